/*
 * Binds and clears the nine views of the drop-down header held by SearchActivity$ViewHolder.
 * inject finds each view by resource id inside the given source through ButterKnife's Finder and
 * casts it to its field's type. A missing id makes findRequiredView fail with the quoted field
 * name. reset nulls the same nine fields.
 */
package tv.acfun.app.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class SearchActivity$ViewHolder$$ViewInjector
{

	public static void inject(ButterKnife.Finder finder, SearchActivity$ViewHolder holder, Object source)
	{
		// The order-by and search-content layout ids bound here are the ones
		// ExtSelectChangeListener and ExtToggleListener compare against the selected header's id.
		holder.orderBySelectLayout = (RelativeLayout)finder.findRequiredView(source, R.id.order_by_select, "field 'orderBySelectLayout'");
		holder.orderByText = (TextView)finder.findRequiredView(source, R.id.order_by_text, "field 'orderByText'");
		holder.orderByArrow = (ImageView)finder.findRequiredView(source, R.id.order_by_image, "field 'orderByArrow'");
		holder.searchContentSelect = (RelativeLayout)finder.findRequiredView(source, R.id.search_content_select, "field 'searchContentSelect'");
		holder.searchContentText = (TextView)finder.findRequiredView(source, R.id.search_content_text, "field 'searchContentText'");
		holder.searchContentArrow = (ImageView)finder.findRequiredView(source, R.id.search_content_image, "field 'searchContentArrow'");
		holder.searchChannelSelect = (RelativeLayout)finder.findRequiredView(source, R.id.search_channel_select, "field 'searchChannelSelect'");
		holder.searchChannelText = (TextView)finder.findRequiredView(source, R.id.search_channel_text, "field 'searchChannelText'");
		holder.searchChannelImage = (ImageView)finder.findRequiredView(source, R.id.search_channel_image, "field 'searchChannelImage'");
	}

	public static void reset(SearchActivity$ViewHolder holder)
	{
		holder.orderBySelectLayout = null;
		holder.orderByText = null;
		holder.orderByArrow = null;
		holder.searchContentSelect = null;
		holder.searchContentText = null;
		holder.searchContentArrow = null;
		holder.searchChannelSelect = null;
		holder.searchChannelText = null;
		holder.searchChannelImage = null;
	}
}
