/*
 * Shows the shader view while the drop-down is open and sets it to GONE when it closes, following
 * the isShow flag.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import tv.acfun.app.view.widget.DropDownSelectorList$OnToggleListener;

class BangumiRankActivity$ExtToggleListener implements DropDownSelectorList$OnToggleListener {

	final BangumiRankActivity activity;

    @Override
    public final void onToggle(boolean isShow)
    {
        activity.shader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
	BangumiRankActivity$ExtToggleListener(BangumiRankActivity activity) {
		super();
		this.activity = activity;
	}
}
