/*
 * Inflates the fragment_my layout and, from onContentReady, places a new FavouriteFragment into
 * the holder_frame container through replaceFragment. Clicks on clear_text are not handled here;
 * they post an empty event through EventHelper for other listeners to react to.
 */
package tv.acfun.app.view.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment;
import tv.acfun.app.control.helper.EventHelper;
import tv.acfun.app.view.widget.OverlayButton;

/**
 * 我的Fragment
 */
public class MyFragment extends BaseFragment {

	@InjectView(R.id.history_linear)
	public LinearLayout historyLinear;

	@InjectView(R.id.favourite_text)
	public TextView favouriteText;

	@InjectView(R.id.favourite_overlay)
	public OverlayButton favouriteOverlay;

	@InjectView(R.id.history_overlay)
	public OverlayButton historyOverlay;

	/**
	 * No argument Bundle is set, so the instance carries no initial state.
	 */
	public static MyFragment newInstance() {
		MyFragment fragment = new MyFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to container itself.
		View rootView = inflater.inflate(R.layout.fragment_my, container, false);
		return rootView;
	}

	@Override
	protected final void onContentReady(Bundle savedInstanceState) {
		super.onContentReady(savedInstanceState);
		// 初始化进入到 收藏页面
		FavouriteFragment fragment = FavouriteFragment.newInstance();
		replaceFragment(fragment);

	}

	@OnClick(R.id.clear_text)
	public static void onClearTextClick() {
		EventHelper.getInstance().post(new MyFragment$OnClearTextClickEvent());
	}

	/**
	 * Swaps whatever sits in holder_frame for the given fragment with an open transition; a null
	 * argument does nothing. commit schedules the transaction rather than running it at once.
	 */
	void replaceFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.holder_frame, fragment)
				.commit();
	}
}
