/*
 * Click listener for the more image. It loads the current music-stream volume and the window or
 * system brightness into the two sliders, so they start at the live values, and then hides the
 * controller. OnSettingFrameClick closes the frame again.
 */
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
        activity.settingFrame.setVisibility(View.VISIBLE);
        // unlockShowing marks the setting frame as open; OnSettingFrameClick clears it.
        activity.unlockShowing = true;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The slider uses the music stream's own volume steps.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The max is set before the progress because a SeekBar clamps progress to its current max.
        activity.volumeSeek.setMax(maxVolume);
        activity.volumeSeek.setProgress(volume);
        // screenBrightness runs 0 to 1 and is negative when unset; scaled to 0 to 255, e.g. 0.5
        // gives 127 after the cast.
        float brightness = activity.getWindow().getAttributes().screenBrightness * 255F;
        // Brightness follows the same order: the max of 255 is set first.
        activity.brightnessSeek.setMax(255);
        // No brightness set on the window: fall back to the system setting
        if (brightness <= 0.0F)
        {
            try
            {
                // The system value is already on the 0 to 255 scale, so it is stored as read.
                brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            }
            catch (Settings.SettingNotFoundException e)
            {
                // If the setting is missing, brightness keeps its non-positive value.
                e.printStackTrace();
            }
        }
        // A negative value left after a missing setting is clamped to 0 by the SeekBar.
        activity.brightnessSeek.setProgress((int) brightness);
        activity.setControllerVisible(false);
    }
}
