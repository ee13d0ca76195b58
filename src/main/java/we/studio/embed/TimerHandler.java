package we.studio.embed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;

/**
 * Times the EC span (ad shown -> clicked) and the BR span (ad clicked -> back in the app).
 * A started timer keeps its flag and the ad's params in EmbedSPUtil, where EmbedImpl reads them;
 * a start time of 0 means that the timer is not running, and interrupting it does nothing.
 */
class TimerHandler {
    private static TimerHandler sTimerHandler;
    private final Context mContext;
    private long mECStartTime;
    private long mBRStartTime;

    /**
     * Keeps the application context, so the static instance holds no activity.
     */
    private TimerHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept. Later contexts are ignored.
     */
    static synchronized TimerHandler getInstance(Context context) {
        if (sTimerHandler == null) {
            sTimerHandler = new TimerHandler(context);
        }
        return sTimerHandler;
    }

    /**
     * Starting again while the timer runs moves its start time forward.
     */
    void startECTimer(Map<String, String> params) {
        mECStartTime = SystemClock.elapsedRealtime();
        start(params, mECStartTime);
    }

    void interruptECTimer() {
        if (mECStartTime != 0) {
            // elapsedRealtime is not moved by wall-clock changes. For example, a start at 10,000
            // and an interrupt at 10,800 pass 800 ms.
            EmbedImpl.interruptECTimer(mContext, SystemClock.elapsedRealtime() - mECStartTime);
            // Cleared, so a second interrupt sends nothing until the next start.
            mECStartTime = 0;
        }
    }

    void startBRTimer(Map<String, String> params) {
        mBRStartTime = SystemClock.elapsedRealtime();
        start(params, mBRStartTime);
    }

    void interruptBRTimer() {
        if (mBRStartTime != 0) {
            EmbedImpl.interruptBRTimer(mContext, SystemClock.elapsedRealtime() - mBRStartTime);
            mBRStartTime = 0;
        }
    }

    private static void start(Map<String, String> params, long startTime) {
        // the flag first, then each param under the key prefix that EmbedImpl reads
        EmbedSPUtil.put(StringFog.decrypt(""), String.valueOf(startTime));
        for (Map.Entry<String, String> param : params.entrySet()) {
            EmbedSPUtil.put(StringFog.decrypt("") + param.getKey(), param.getValue());
        }
    }
}
