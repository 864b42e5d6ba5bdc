package tv.acfun.app.view.activity;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the setting frame with volume and brightness sliders loaded from current values.
 */
final class PlayerActivity$$ViewInjector$OnMoreImageClick implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerActivity$$ViewInjector$OnMoreImageClick(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playeractivity = activity;
        playeractivity.settingFrame.setVisibility(View.VISIBLE);
        playeractivity.unlockShowing = true;
        AudioManager audiomanager = (AudioManager) playeractivity.getSystemService(Context.AUDIO_SERVICE);
        // The slider uses the music stream's own volume steps.
        int i = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int j = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        playeractivity.volumeSeek.setMax(i);
        playeractivity.volumeSeek.setProgress(j);
        // screenBrightness runs 0 to 1 and is negative when unset; scaled to 0 to 255, e.g. 0.5
        // gives 127 after the cast.
        float f = playeractivity.getWindow().getAttributes().screenBrightness * 255F;
        playeractivity.brightnessSeek.setMax(255);
        // No brightness set on the window: fall back to the system setting
        if (f <= 0.0F)
        {
            try
            {
                f = Settings.System.getInt(playeractivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            }
            catch (Settings.SettingNotFoundException settingnotfoundexception)
            {
                // If the setting is missing, f keeps its non-positive value.
                settingnotfoundexception.printStackTrace();
            }
        }
        playeractivity.brightnessSeek.setProgress((int) f);
        playeractivity.setControllerVisible(false);
    }
}
