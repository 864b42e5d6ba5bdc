/*
 * Runs when the favourite overlay's shake ends and puts My into its favourites state. It sets the
 * visibility of the four views and puts a new FavouriteFragment in place through replaceFragment.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

import tv.acfun.app.view.widget.OverlayButton$ICallback;

class MyFragment$ShowFavouriteCallback
  implements OverlayButton$ICallback
{
  final MyFragment target;

  MyFragment$ShowFavouriteCallback(MyFragment fragment)
  {
    target = fragment;
  }
  
  @Override
  public final void onShakeEnd()
  {
    // This is the favourites state: history views are hidden and the history overlay is shown, so
    // the next switch goes to history.
    target.historyLinear.setVisibility(View.GONE);
    target.favouriteText.setVisibility(View.VISIBLE);
    target.favouriteOverlay.setVisibility(View.GONE);
    target.historyOverlay.setVisibility(View.VISIBLE);
    // A new FavouriteFragment is built on every switch rather than one being kept.
    FavouriteFragment favouriteFragment = FavouriteFragment.newInstance();
    target.replaceFragment(favouriteFragment);
  }
}
