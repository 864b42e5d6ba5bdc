/*
 * Entry point for writing a danmaku: it pauses playback, then opens either the input frame or,
 * when the sign-in token is not valid, the sign-in frame. For the input frame it builds hotkeys
 * from recent danmaku in the parser and gives them to danmakuAdapter, which OnDanmakuGridItemClick
 * reads on a tap. OnSendClick or OnDanmakuSurfaceClick later closes the input and resumes
 * playback; OnCancelSigninClick does the same for the sign-in frame.
 */
package tv.acfun.app.view.activity;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakuIterator;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import tv.acfun.app.control.helper.DanmakuHelper;
import tv.acfun.app.control.helper.LogHelper;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.model.sp.SigninHelper;

/**
 * Opens danmaku input with hotkey suggestions, or the sign-in frame if the token is invalid;
 * playback is paused on both paths.
 */
final class PlayerActivity$$ViewInjector$OnSendDanmakuImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnSendDanmakuImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<String> hotkeys = null;
        activity.pausePlayback();
        if (SigninHelper.getInstance(activity.getApplicationContext()).isTokenValid()) {
            activity.setControllerVisible(false);
            DanmakuHelper.getInstance(activity.getApplicationContext());
            BaseDanmakuParser parser = activity.danmakuParser;
            // Without a parser or timer, hotkeys stays null and the adapter is given null.
            if (parser != null && parser.getTimer() != null)
            {
                // Early in the video the start is clamped, e.g. at 50000 ms from is 0, not -70000.
                long now = parser.getTimer().currMillisecond;
                // Hotkeys are taken from the danmakus of the last two minutes
                long from = Math.max(0L, now - 120000L);
                LogHelper.warn("DanmakuHelper", "getDanmakuHotkeyBackward from:" + UnitUtil.formatDuration(from) + " to:" + UnitUtil.formatDuration(now));
                // sub selects the parser's danmaku whose times fall between from and now.
                IDanmakus danmakus = parser.getDanmakus().sub(from, now);
                if (danmakus != null && danmakus.size() != 0)
                {
                    // Copied into a list so it can be walked backwards by index.
                    List<BaseDanmaku> danmakuList = new ArrayList<>();
                    IDanmakuIterator iterator = danmakus.iterator();
                    while (iterator.hasNext())
                    {
                        danmakuList.add(iterator.next());
                    }
                    hotkeys = new ArrayList<>();
                    // Newest first: at most 5 distinct texts of 2 to 10 characters
                    int i = danmakuList.size() - 1;
                    int added = 0;
                    // Stops after five texts are added or the list runs out; repeated texts do not
                    // count toward the five.
                    for (; added < 5 && i >= 0; i--)
                    {
                        // For example, newest to oldest texts "aa", "b", "aa", "cc" give ["aa",
                        // "cc"]: "b" is too short and the second "aa" is a repeat.
                        BaseDanmaku danmaku = danmakuList.get(i);
                        // Null or empty text is skipped before its length is read.
                        if (!TextUtils.isEmpty(danmaku.text) && danmaku.text.length() >= 2 && danmaku.text.length() <= 10)
                        {
                            String text = danmaku.text;
                            if (!hotkeys.contains(text))
                            {
                                hotkeys.add(text);
                                added++;
                            }
                        }
                    }
                }
            }
            // Adapter is refreshed before the frame is shown so old hotkeys do not appear.
            activity.danmakuAdapter.fillItems(hotkeys);
            activity.danmakuAdapter.notifyDataSetChanged();
            activity.danmakuFrame.setVisibility(View.VISIBLE);
            // Focus goes to the edit so typing starts there.
            activity.danmakuEdit.requestFocus();
            // The flag is set along with the visibility; OnDanmakuSurfaceClick tests the
            // visibility, not this flag.
            activity.danmakuFrameShowing = true;
        } else
        {
            activity.signinFrame.setVisibility(View.VISIBLE);
            // Focus starts on the username field, which OnSigninClick reads together with
            // passwordEdit.
            activity.usernameEdit.requestFocus();
            activity.signinShowing = true;
            // Controller is hidden so it does not cover the sign-in frame.
            activity.setControllerVisible(false);
        }
    }
}
