/*
 * Forwards a tap on My's clear text to the static MyFragment.onClearTextClick.
 */
package tv.acfun.app.view.fragment;

import android.view.View;

final class MyFragment$$ViewInjector$OnClearTextClick
  implements View.OnClickListener
{
  final MyFragment target;

  MyFragment$$ViewInjector$OnClearTextClick(MyFragment fragment)
  {
    target = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The target is unused because the click handler is static.
    MyFragment.onClearTextClick();
  }
}
