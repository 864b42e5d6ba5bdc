/*
 * Sends the typed danmaku. After a length check and a rate limit, it posts the text to the danmaku
 * socket as a post action and draws a local white copy on the surface if danmaku are enabled. It
 * then clears and closes the input and resumes playback. danmakuSentTime persists across clicks
 * and drives the rate limit.
 */
package tv.acfun.app.view.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

import tv.acfun.animation.R;
import tv.acfun.app.model.bean.PostDanmakuCommand;
import tv.acfun.app.model.bean.ServerMessage;
import tv.acfun.app.model.sp.SigninHelper;

final class PlayerActivity$$ViewInjector$OnSendClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnSendClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String text = activity.danmakuEdit.getText().toString().trim();
        // Read once so the rate check and the stored send time use the same instant.
        long now = System.currentTimeMillis();
        // Length is taken after trim, so " a " is rejected as too short.
        if (text.length() < 2)
        {
            activity.showMessage(R.string.activity_player_danmaku_too_short);
            return;
        }
        // Limits sending to one danmaku about every three seconds
        if (now - activity.danmakuSentTime < 2900L)
        {
            // For example, with the last send at 10000 ms, a tap at 12800 gives 2800 and is
            // refused, while a tap at 12900 gives exactly 2900 and goes through.
            activity.showMessage(R.string.activity_player_danmaku_too_frequency);
            return;
        }
        // All three must hold: the socket is non-null, it is open, and the connected flag is set;
        // otherwise nothing reaches the server.
        if (activity.danmakuSocket != null && activity.danmakuSocket.isOpen() && activity.danmakuConnected)
        {
            // Position goes out in seconds as a string, e.g. 83500 ms becomes "83.5".
            PostDanmakuCommand command = PostDanmakuCommand.create(text, String.valueOf(activity.playerVideo.getCurrentPosition() / 1000F), SigninHelper.getInstance(activity.getApplicationContext()).getUid());
            ServerMessage message = new ServerMessage();
            // The command is serialized to JSON and nested as a string inside the message JSON.
            message.payload = JSON.toJSONString(command);
            message.action = "post";
            activity.danmakuSocket.send(JSON.toJSONString(message));
            activity.showMessage(R.string.activity_player_send_danmaku_success);
        }
        // The local copy is shown even when the socket is not connected; only the success message
        // depends on the socket.
        if (activity.settingHelper.isDanmakuEnabled())
        {
            // Created from the surface width; its time is the current position in milliseconds,
            // unlike the seconds string sent to the server.
            BaseDanmaku danmaku = DanmakuFactory.createDanmaku(1, activity.danmakuSurface.getWidth());
            danmaku.text = text;
            // ARGB values: opaque white text with an opaque black shadow.
            danmaku.textColor = 0xffffffff;
            danmaku.textShadowColor = 0xff000000;
            danmaku.time = activity.playerVideo.getCurrentPosition();
            activity.danmakuSurface.addDanmaku(danmaku);
        }
        // Stored only after both checks pass, so rejected attempts do not restart the wait.
        activity.danmakuSentTime = now;
        activity.danmakuEdit.setText("");
        activity.hideDanmakuFrame();
        activity.toggleSoftInput();
        // Closing matches the cancel path in OnDanmakuSurfaceClick, plus clearing the text and
        // hiding the controller.
        activity.setControllerVisible(false);
        activity.resumePlayback();
    }
}
