package com.mirelin.sp_HD_SPPhotoFrames_photoframes_hd;

import android.content.Context;

/**
 * Keeps the home screen's tap count, which paces the interstitial; 0 before it is first set.
 */
public class SharedPreferencesManager {
    private static final String PREFS_NAME = "photoframes";
    /**
     * This stored key name is kept on the device; renaming it restarts the count at 0.
     */
    private static final String KEY_COUNT = "some_count";

    public static int getTapCount(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0);
    }

    public static void setTapCount(Context context, int value) {
        // apply writes to disk in the background, but a read in this process right after already
        // sees the value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_COUNT, value).apply();
    }
}
