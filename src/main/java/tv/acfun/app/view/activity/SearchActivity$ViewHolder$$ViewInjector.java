package tv.acfun.app.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.acfun.animation.R;

/**
 * Binds the drop-down header views into SearchActivity$ViewHolder.
 */
public class SearchActivity$ViewHolder$$ViewInjector
{

	/**
	 * All nine views are required; if any is missing from the header layout, building the
	 * ViewHolder throws.
	 */
	public static void inject(butterknife.ButterKnife.Finder finder, SearchActivity$ViewHolder searchactivity_viewholder, Object obj)
	{
		searchactivity_viewholder.orderBySelectLayout = (RelativeLayout)finder.findRequiredView(obj, R.id.order_by_select, "field 'orderBySelectLayout'");
		searchactivity_viewholder.orderByText = (TextView)finder.findRequiredView(obj, R.id.order_by_text, "field 'orderByText'");
		searchactivity_viewholder.orderByArrow = (ImageView)finder.findRequiredView(obj, R.id.order_by_image, "field 'orderByArrow'");
		searchactivity_viewholder.searchContentSelect = (RelativeLayout)finder.findRequiredView(obj, R.id.search_content_select, "field 'searchContentSelect'");
		searchactivity_viewholder.searchContentText = (TextView)finder.findRequiredView(obj, R.id.search_content_text, "field 'searchContentText'");
		searchactivity_viewholder.searchContentArrow = (ImageView)finder.findRequiredView(obj, R.id.search_content_image, "field 'searchContentArrow'");
		searchactivity_viewholder.searchChannelSelect = (RelativeLayout)finder.findRequiredView(obj, R.id.search_channel_select, "field 'searchChannelSelect'");
		searchactivity_viewholder.searchChannelText = (TextView)finder.findRequiredView(obj, R.id.search_channel_text, "field 'searchChannelText'");
		searchactivity_viewholder.searchChannelImage = (ImageView)finder.findRequiredView(obj, R.id.search_channel_image, "field 'searchChannelImage'");
	}

	/**
	 * Nulls every field that inject set.
	 */
	public static void reset(SearchActivity$ViewHolder searchactivity_viewholder)
	{
		searchactivity_viewholder.orderBySelectLayout = null;
		searchactivity_viewholder.orderByText = null;
		searchactivity_viewholder.orderByArrow = null;
		searchactivity_viewholder.searchContentSelect = null;
		searchactivity_viewholder.searchContentText = null;
		searchactivity_viewholder.searchContentArrow = null;
		searchactivity_viewholder.searchChannelSelect = null;
		searchactivity_viewholder.searchChannelText = null;
		searchactivity_viewholder.searchChannelImage = null;
	}
}
