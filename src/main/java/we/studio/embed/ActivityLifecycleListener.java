package we.studio.embed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities: each time the app comes to the foreground it reports app start
 * and interrupts the BR timer (the user came back after clicking an ad).
 */
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Goes from 0 to 1 only when the app comes to the foreground. Later screens that start while
     * it is above 0 report nothing.
     */
    private int mStartedActivities;

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is checked before it is raised, so only the first start reports app start. A
        // BR timer that is not running ignores the interrupt.
        if (mStartedActivities++ == 0) {
            EmbedImpl.getInstance().reportAppStart(activity.getApplicationContext());
            TimerHandler.getInstance(activity).interruptBRTimer();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When this reaches 0 the app has left the foreground, and the next start counts as a
        // return.
        mStartedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
