/*
 * Sends each SDK message to android.util.Log under the tag EmbedSDK, which EmbedExample filters
 * on; only the error level carries a Throwable.
 */
package we.studio.embed;

import android.util.Log;

/**
 * The SDK's log, on android.util.Log under one tag.
 */
final class EmbedLog {
    static final String TAG = "EmbedSDK";

    private EmbedLog() {
    }

    static void v(String msg) {
        Log.v(TAG, msg);
    }

    static void d(String msg) {
        Log.d(TAG, msg);
    }

    static void i(String msg) {
        Log.i(TAG, msg);
    }

    static void w(String msg) {
        Log.w(TAG, msg);
    }

    static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
