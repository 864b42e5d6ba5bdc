/*
 * Supplies a pager with four fragments created once in the constructor. Their order there fixes
 * the page positions, and every page title is an empty string.
 */
package tv.acfun.app.control.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.acfun.app.view.fragment.CategoryFragment;
import tv.acfun.app.view.fragment.MoreFragment;
import tv.acfun.app.view.fragment.MyFragment;
import tv.acfun.app.view.fragment.RecommendFragment;

public class MainItemAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = null;

	@SuppressWarnings("deprecation")
	public MainItemAdapter(FragmentManager fm) {
		super(fm);
		fragments = new ArrayList<Fragment>();
		// The fragments are built eagerly, and getItem returns these same instances rather than
		// creating new ones.
		fragments.add(RecommendFragment.newInstance());
		fragments.add(CategoryFragment.newInstance());
		fragments.add(MyFragment.newInstance());
		fragments.add(MoreFragment.newInstance());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}
}
