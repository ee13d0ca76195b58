package we.studio.embed.example;

import android.app.Activity;
import android.app.Application;

import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.function.Consumer;

import we.studio.embed.EmbedSDK;

/**
 * Runs ExampleApp with Robolectric as its host: one screen, an interstitial ad that the user clicks,
 * a few reports, then prints what the SDK logged. Run it with: mvn -q test -Dtest=EmbedExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class EmbedExample {
    /**
     * Hands a callback to every listener registered with the ad SDK's tracker, the way the ad SDK
     * would. ExampleApp's init registers the SDK's listener there.
     */
    private static void adSdk(Consumer<SimpleTrackerListener> callback) {
        TaurusXAdsTracker.getInstance().getListeners().forEach(callback);
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the screen to resumed, so the app is in the foreground from here on.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        // the ad SDK's part: an interstitial is requested, loaded, shown and clicked
        TrackerInfo ad = new TrackerInfo(2.5f, 1, "network-unit-1", 2, "unit-1", "Main interstitial");
        adSdk(l -> l.onAdRequest(ad));
        adSdk(l -> l.onAdLoaded(ad));
        adSdk(l -> l.onAdShown(ad));
        // 800 ms is within the 2000 ms EC threshold, so the click also sends the EC event.
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        adSdk(l -> l.onAdClicked(ad));
        // the click leaves the app, and the user comes back 3 s later
        screen.pause().stop();
        // 3 s is within the 5000 ms BR threshold, so coming back sends the BR event after app
        // start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        screen.restart().resume();

        EmbedSDK.reportLogInSuccess(app, "google");
        EmbedSDK.reportPurchaseSuccess(app, "gems_100", "order-1", "0.99");
        EmbedSDK.reportCustomEvent(app, "level_up", Collections.singletonMap("level", "3"));
        // ExampleApp blacklists this event, so it is dropped.
        EmbedSDK.reportCustomEvent(app, "cheat_detected", null);

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // the SDK's own log, and its lines through the ad SDK's LogUtil (their tag is hidden: "")
            if (item.tag.equals("EmbedSDK") || item.tag.isEmpty()) {
                // Log types run from VERBOSE = 2 to ERROR = 6, so type - 1 picks the matching
                // letter, e.g. 4 -> 'I'.
                System.out.println("?VDIWE".charAt(item.type - 1) + "/" + item.tag + ": " + item.msg);
            }
        }
    }
}
