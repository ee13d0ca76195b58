package we.studio.embed;

import android.app.Application;
import android.util.Log;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Robolectric keeps static fields from one test to the next: each test starts from a fresh SDK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EmbedTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSdk() throws Exception {
        // Clearing isInit and the singletons makes the next init() build them again instead of
        // keeping state from an earlier test.
        setStatic(EmbedSDK.class, "isInit", false);
        setStatic(EmbedSDK.class, "mContext", null);
        setStatic(EmbedSDK.class, "sEmbedSDK", null);
        setStatic(EmbedImpl.class, "sEmbedImpl", null);
        setStatic(TimerHandler.class, "sTimerHandler", null);
        setStatic(RewardedVideoAdDataHelper.class, "sInstance", null);
        setStatic(RemoteConfigManager.class, "sFetchTime", null);
        // Empty, not null: no event counts as disabled until a config is fetched.
        setStatic(RemoteConfigManager.class, "sDisabledEvents", Collections.emptySet());
        // The EventIO stub keeps the last fired holder in a static, so it is cleared as well.
        setStatic(EventIoHolder.class, "sFired", null);
        // Every boolean flag on EmbedConstant goes back to false, so a flag one test enabled is
        // off in the next.
        for (Field field : EmbedConstant.class.getDeclaredFields()) {
            if (field.getType() == boolean.class) {
                field.set(null, false);
            }
        }
        // 24 * 60 * 60 = 86,400 seconds for both units; tests shorten them with setExpiredTimeUnit
        // and setRefreshConfigTimeUnit.
        EmbedConstant.EVENT_EXPIRED_TIME_UNIT = 24 * 60 * 60;
        EmbedConstant.REFRESH_CONFIG_TIME_UNIT = 24 * 60 * 60;
        EmbedConstant.EVENT_EXPIRED_CONFIG_URL = null;
        EmbedConstant.eventExpiredDate = 0;
        ((List<?>) getStatic(TrackManager.class, "mBlacklist")).clear();
        ((List<String>) getStatic(TrackManager.class, "mWhiteList")).removeIf(name -> !name.isEmpty());
        // The tracker is a static singleton, so without this, listeners that earlier tests
        // registered would also get the callbacks.
        TaurusXAdsTracker.getInstance().getListeners().clear();
    }

    /**
     * getDeclaredField finds only fields declared on that exact class and otherwise throws
     * NoSuchFieldException; setAccessible opens private fields.
     */
    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** What the SDK logged under its tag. */
    protected static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EmbedLog.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Each send to the GoEvent lib, EventIO or a third-party channel ends in a logged failure to find
     * that SDK: the count of those failures is the count of sends.
     */
    protected static int sends() {
        int sends = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EmbedLog.TAG)) {
            if (item.type == Log.VERBOSE && item.msg.startsWith(ClassNotFoundException.class.getName())) {
                sends++;
            }
        }
        return sends;
    }

    /** The sends that the action made. */
    protected static int sendsOf(Runnable action) {
        // Logs pile up within a test, so only the difference counts this action's sends.
        int before = sends();
        action.run();
        return sends() - before;
    }

    /** The sends that a custom event of that name made. */
    protected int sendsOfEvent(String name) {
        return sendsOf(() -> EmbedSDK.reportCustomEvent(app, name, null));
    }

    /** Delivers a tracker callback as the ad SDK would. */
    protected static void deliver(Consumer<SimpleTrackerListener> callback) {
        TaurusXAdsTracker.getInstance().getListeners().forEach(callback);
    }
}
