/*
 * Stores playback and danmaku choices in the private "setting" SharedPreferences file behind a
 * lazily built singleton. Each getter supplies its own default for an unset key. Each setter
 * writes one key with apply(), so later reads in this process see the new value at once while the
 * disk write finishes in the background.
 */
package tv.acfun.app.model.sp;

import android.content.Context;
import android.content.SharedPreferences;

import tv.acfun.app.control.util.DeviceUtil;

/**
 * The user's settings, kept in the "setting" preferences.
 */
public class SettingHelper {

    private static SettingHelper instance;

    public SharedPreferences preferences;

    private SettingHelper(Context context) {
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static synchronized SettingHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SettingHelper(context);
        }
        return instance;
    }

    /**
     * Index of the video quality, 0 (lowest) to 2.
     */
    public int getQuality() {
        // No range check is made, so whatever int was stored comes back unchanged.
        return preferences.getInt("quality", 0);
    }

    /**
     * Values outside 0 to 2 are stored as given.
     */
    public void setQuality(int quality) {
        preferences.edit().putInt("quality", quality).apply();
    }

    /**
     * Index of the decoder, 0 or 1.
     */
    public int getDecoder() {
        return preferences.getInt("decoder", 0);
    }

    public void setDecoder(int decoder) {
        preferences.edit().putInt("decoder", decoder).apply();
    }

    /**
     * Index of the danmaku text size, 0 to 3; unset, it is 2 on tablets and 1 elsewhere.
     */
    public int getDanmakuSize(Context context) {
        // The default is worked out again on every read while the key is unset: a device
        // DeviceUtil classes as a tablet gets 2 and any other gets 1. Once a value is stored, it
        // wins on every device.
        return preferences.getInt("danmakusize", DeviceUtil.isTablet(context) ? 2 : 1);
    }

    public boolean isDanmakuEnabled() {
        // Defaults to true, so danmaku stays on until setDanmakuEnabled(false) is called.
        return preferences.getBoolean("danmakuenabled", true);
    }

    public void setDanmakuEnabled(boolean enabled) {
        preferences.edit().putBoolean("danmakuenabled", enabled).apply();
    }
}
