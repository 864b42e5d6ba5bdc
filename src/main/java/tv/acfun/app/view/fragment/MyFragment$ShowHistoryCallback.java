/*
 * Runs when the history overlay's shake ends and puts My into its history state. It sets the
 * visibility of the four views and puts a new HistoryFragment in place through replaceFragment.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

import tv.acfun.app.view.widget.OverlayButton$ICallback;

class MyFragment$ShowHistoryCallback
  implements OverlayButton$ICallback
{
  final MyFragment target;

  MyFragment$ShowHistoryCallback(MyFragment fragment)
  {
    target = fragment;
  }
  
  @Override
  public final void onShakeEnd()
  {
    // This is the history state, the mirror of the favourites switch: the favourite overlay is
    // shown, so the next switch returns to favourites.
    target.historyLinear.setVisibility(View.VISIBLE);
    target.favouriteText.setVisibility(View.GONE);
    target.favouriteOverlay.setVisibility(View.VISIBLE);
    target.historyOverlay.setVisibility(View.GONE);
    // A new HistoryFragment is built on every switch rather than one being kept.
    HistoryFragment historyFragment = HistoryFragment.newInstance();
    target.replaceFragment(historyFragment);
  }
}
