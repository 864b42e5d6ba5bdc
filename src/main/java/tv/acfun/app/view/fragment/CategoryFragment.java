/*
 * Lists the available categories in a grid. Once the base fragment reports its content ready, the
 * fragment requests the tag list, and the callback shows the loading state first. It then shows an
 * empty state on failure or on an empty list; otherwise it builds categoryAdapter and puts it on
 * the grid. The grid's item click handler reads categories through that same adapter field.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.InjectView;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment;
import tv.acfun.app.control.adapter.CategoryItemAdapter;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.CategorysCallback;
import tv.acfun.app.model.bean.Category;

public class CategoryFragment extends BaseFragment
{
	public static CategoryFragment newInstance()
	{
		return new CategoryFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_category, container, false);
	}

	@InjectView(R.id.category_grid)
	GridView categoryGrid;
	@InjectView(R.id.search_edit)
	EditText searchEdit;
	CategoryItemAdapter categoryAdapter;

	@Override
	protected final void onContentReady(Bundle savedInstanceState)
	{
		super.onContentReady(savedInstanceState);
		ApiHelper helper = ApiHelper.getInstance(getActivity().getApplicationContext());
		// The request carries the base fragment's requestTag and targets the tag list path under
		// the root URL.
		helper.get(requestTag, helper.domainHelper.getRootUrl() + "/apiserver2/tag/list", new ExtCategorysCallback());
	}

	private class ExtCategorysCallback extends CategorysCallback
	{
		@Override
		public final void onStart()
		{
			super.onStart();
			layoutHolder.showLoading();
		}

		@Override
		public final void onFailure(int code, String message)
		{
			super.onFailure(code, message);
			layoutHolder.showEmpty();
			// Failure shows the empty state and reports the code and message in a toast.
			ToastUtil.showError(getActivity().getApplicationContext(), code, message);
		}

		@Override
		public final void onCategoriesLoaded(List<Category> list)
		{
			super.onCategoriesLoaded(list);

			// An empty list is shown like a failure, but without a toast.
			if (list.size() == 0)
			{
				layoutHolder.showEmpty();
			}
			else
			{
				layoutHolder.showContent();
				// The adapter is kept in a field, and not just set on the grid, because the click
				// handler looks categories up through it.
				categoryAdapter = new CategoryItemAdapter(getActivity().getApplicationContext(), list);
				categoryGrid.setAdapter(categoryAdapter);
			}
		}
	}
}
