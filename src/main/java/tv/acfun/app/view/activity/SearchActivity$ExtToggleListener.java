/*
 * Keeps the header and list in step with the drop-down opening and closing. On open it shows the
 * shader and gives whichever header is selected the theme color and an up arrow. On close both
 * headers go back to the normal color and a down arrow, since either may have been highlighted.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import tv.acfun.animation.R;
import tv.acfun.app.view.widget.DropDownOptionList$OnToggleListener;

/**
 * 回调接口实现类:根据下拉式列表打开与收起，修改UI
 *
 */
class SearchActivity$ExtToggleListener implements DropDownOptionList$OnToggleListener {

	final SearchActivity activity;

	SearchActivity$ExtToggleListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onToggle(boolean isExpanded) {
		activity.shader.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
		if (isExpanded)
			switch (activity.dropDownOptionList.selectedHeader.getId())
			{
			case R.id.order_by_select: 
				activity.viewHolder.orderByText.setTextColor(activity.getResources().getColor(R.color.theme));
				activity.viewHolder.orderByArrow.setImageResource(R.drawable.icon_arrow_up);
				break;

			case R.id.search_content_select: 
				activity.viewHolder.searchContentText.setTextColor(activity.getResources().getColor(R.color.theme));
				activity.viewHolder.searchContentArrow.setImageResource(R.drawable.icon_arrow_up);
				break;
			}
		else
		{
			activity.viewHolder.orderByText.setTextColor(activity.getResources().getColor(R.color.primary_text));
			activity.viewHolder.orderByArrow.setImageResource(R.drawable.icon_arrow_down);
			activity.viewHolder.searchContentText.setTextColor(activity.getResources().getColor(R.color.primary_text));
			activity.viewHolder.searchContentArrow.setImageResource(R.drawable.icon_arrow_down);
		}
		// The list is disabled while the panel is open, so taps on the list behind the shader do
		// not open items.
		activity.singleTypeResultList.setEnabled(!isExpanded);
	}
}
