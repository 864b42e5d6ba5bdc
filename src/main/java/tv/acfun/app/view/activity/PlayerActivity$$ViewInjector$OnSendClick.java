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
        PlayerActivity playeractivity = activity;
        String s = playeractivity.danmakuEdit.getText().toString().trim();
        long l = System.currentTimeMillis();
        // Length is taken after trim, so " a " is rejected as too short.
        if (s.length() < 2)
        {
            playeractivity.showMessage(R.string.activity_player_danmaku_too_short);
            return;
        }
        // Limits sending to one danmaku about every three seconds
        if (l - playeractivity.danmakuSentTime < 2900L)
        {
            playeractivity.showMessage(R.string.activity_player_danmaku_too_frequency);
            return;
        }
        if (playeractivity.danmakuSocket != null && playeractivity.danmakuSocket.isOpen() && playeractivity.danmakuConnected)
        {
            // Position goes out in seconds as a string, e.g. 83500 ms becomes "83.5".
            PostDanmakuCommand postdanmakucommand = PostDanmakuCommand.create(s, String.valueOf(playeractivity.playerVideo.getCurrentPosition() / 1000F), SigninHelper.getInstance(playeractivity.getApplicationContext()).getUid());
            ServerMessage servermessage = new ServerMessage();
            // The command is serialized to JSON and nested as a string inside the message JSON.
            servermessage.payload = JSON.toJSONString(postdanmakucommand);
            servermessage.action = "post";
            playeractivity.danmakuSocket.send(JSON.toJSONString(servermessage));
            playeractivity.showMessage(R.string.activity_player_send_danmaku_success);
        }
        // The local copy is shown even when the socket is not connected; only the success message
        // depends on the socket.
        if (playeractivity.settingHelper.isDanmakuEnabled())
        {
            BaseDanmaku basedanmaku = DanmakuFactory.createDanmaku(1, playeractivity.danmakuSurface.getWidth());
            basedanmaku.text = s;
            basedanmaku.textColor = 0xffffffff;
            basedanmaku.textShadowColor = 0xff000000;
            basedanmaku.time = playeractivity.playerVideo.getCurrentPosition();
            playeractivity.danmakuSurface.addDanmaku(basedanmaku);
        }
        // Stored only after both checks pass, so rejected attempts do not restart the wait.
        playeractivity.danmakuSentTime = l;
        playeractivity.danmakuEdit.setText("");
        playeractivity.hideDanmakuFrame();
        playeractivity.toggleSoftInput();
        playeractivity.setControllerVisible(false);
        playeractivity.resumePlayback();
    }
}
