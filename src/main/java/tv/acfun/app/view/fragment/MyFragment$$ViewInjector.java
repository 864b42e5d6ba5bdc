/*
 * Binds views from a MyFragment layout to its fields and click handlers, and clears those fields
 * again. inject first runs the base class binding, then finds each required view by id in source.
 * It casts each view to its field's type and attaches click listeners that wrap the fragment.
 * reset follows the same order: base class first, then this fragment's own fields.
 */
package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment$$ViewInjector;
import tv.acfun.app.view.widget.OverlayButton;

public class MyFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, MyFragment fragment, Object source)
  {
    BaseFragment$$ViewInjector.inject(finder, fragment, source);
    // The description passed to findRequiredView names the field or method, and ButterKnife uses
    // it in the error it raises when the id is missing from source.
    View view = finder.findRequiredView(source, R.id.history_linear, "field 'historyLinear'");
    fragment.historyLinear = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.favourite_text, "field 'favouriteText'");
    fragment.favouriteText = ((TextView)view);
    view = finder.findRequiredView(source, R.id.favourite_overlay, "field 'favouriteOverlay' and method 'onFavouriteOverlayClick'");
    fragment.favouriteOverlay = ((OverlayButton)view);
    view.setOnClickListener(new MyFragment$$ViewInjector$OnFavouriteOverlayClick(fragment));
    view = finder.findRequiredView(source, R.id.history_overlay, "field 'historyOverlay' and method 'onHistoryOverlayClick'");
    fragment.historyOverlay = ((OverlayButton)view);
    view.setOnClickListener(new MyFragment$$ViewInjector$OnHistoryOverlayClick(fragment));
    // clear_text is looked up only to attach a click listener, so no fragment field is assigned
    // for it.
    View clearView = finder.findRequiredView(source, R.id.clear_text, "method 'onClearTextClick'");
    clearView.setOnClickListener(new MyFragment$$ViewInjector$OnClearTextClick(fragment));
  }
  
  public static void reset(MyFragment fragment)
  {
    BaseFragment$$ViewInjector.reset(fragment);
    fragment.historyLinear = null;
    fragment.favouriteText = null;
    fragment.favouriteOverlay = null;
    fragment.historyOverlay = null;
  }
}
