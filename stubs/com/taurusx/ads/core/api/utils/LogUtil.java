/*
 * Stand-in for the ad SDK's log helper (the ad SDK is not part of this build): a debug line on
 * android.util.Log.
 */
package com.taurusx.ads.core.api.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
