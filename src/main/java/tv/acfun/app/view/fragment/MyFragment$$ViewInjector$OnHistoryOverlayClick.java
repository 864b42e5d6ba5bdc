/*
 * Switches My to history when the history overlay is tapped. The overlay shakes, and when the
 * shake ends ShowHistoryCallback swaps the views and the fragment.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

import tv.acfun.app.view.widget.OverlayButton;

final class MyFragment$$ViewInjector$OnHistoryOverlayClick
  implements View.OnClickListener
{
  final MyFragment target;

  MyFragment$$ViewInjector$OnHistoryOverlayClick(MyFragment fragment)
  {
    target = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    OverlayButton button = (OverlayButton)view;
    // Taps during a running shake are ignored, so a shake switches to history at most once.
    if (!button.shaking) {
      button.shake(new MyFragment$ShowHistoryCallback(target));
    }
  }
}
