package we.studio.embed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taurusx.ads.core.api.tracker.TrackerInfo;

/**
 * A rewarded video's call-show comes before the ad SDK has filled in the ad's content: the show is
 * handed on once the ad's own screen, the next activity to resume, is up.
 */
class RewardedVideoAdDataHelper {
    private static RewardedVideoAdDataHelper sInstance;
    private boolean mInited;
    private LineItemCallShowListener mListener;

    /**
     * Not thread-safe past creation: mListener is read and written without a lock.
     */
    static synchronized RewardedVideoAdDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RewardedVideoAdDataHelper();
        }
        return sInstance;
    }

    /**
     * @return true for a rewarded video whose content the ad SDK has not filled in yet
     */
    boolean isTargetNetwork(TrackerInfo trackerInfo) {
        return trackerInfo.getAdType() == ADs.TYPE_REWARDED_VIDEO && trackerInfo.getAdContentInfo() == null;
    }

    /**
     * init registers a new callback on every call, so callers check this first.
     */
    boolean hasInited() {
        return mInited;
    }

    void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Taken and cleared before the call, so only the first resume after registration
                // hands the show on.
                LineItemCallShowListener listener = mListener;
                mListener = null;
                if (listener != null) {
                    // Passes the listener's own TrackerInfo. By that resume the ad SDK has filled
                    // in its content.
                    listener.updateTrackInfo(listener.mTrackerInfo);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        mInited = true;
    }

    /**
     * Only one show waits at a time: registering again before a resume replaces it.
     */
    void registerLineItemCallShowListener(LineItemCallShowListener listener) {
        mListener = listener;
    }

    public static abstract class LineItemCallShowListener {
        private final TrackerInfo mTrackerInfo;

        public LineItemCallShowListener(TrackerInfo trackerInfo) {
            mTrackerInfo = trackerInfo;
        }

        public abstract void updateTrackInfo(TrackerInfo trackerInfo);
    }
}
