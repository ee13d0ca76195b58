/*
 * Drives the SDK's ad tracking through TaurusX tracker callbacks and activity lifecycles under
 * Robolectric, advancing the virtual clock with ShadowSystemClock to put the EC and BR spans below
 * or above their thresholds. Each test first inits the SDK on the shared app and opens one
 * activity, so the app starts in the foreground. Assertions compare the count that sendsOf returns
 * and search the text from logged().
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class AdTrackingTest extends EmbedTestBase {
    /**
     * One interstitial shared by the tests; its name Main is what the EC test looks for in the
     * log.
     */
    private final TrackerInfo ad = new TrackerInfo(1.5f, 1, "net-unit", ADs.TYPE_INTERSTITIAL, "unit-7", "Main");
    private ActivityController<Activity> activity;

    @Before
    public void initAndOpenTheApp() {
        EmbedSDK.getInstance().init(app);
        // setup() takes the activity through start, so the app is in the foreground before each
        // test body, and a later restart counts as a return.
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    @Test
    public void trackerCallbacksReportTheAdEvents() {
        // Each of the seven reported callbacks gives 2 sends; the click comes 10 s after the show,
        // well past the 2000 ms EC threshold, so no EC event adds to its count.
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdRequest(ad))));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdLoaded(ad))));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdCallShow(ad))));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdShown(ad))));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdClicked(ad))));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdClosed(ad))));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onRewarded(ad))));
        // These four callbacks report nothing.
        assertEquals(0, sendsOf(() -> {
            deliver(l -> l.onAdFailedToLoad(ad));
            deliver(l -> l.onVideoStarted(ad));
            deliver(l -> l.onVideoCompleted(ad));
            deliver(l -> l.onRewardFailed(ad));
        }));
    }

    @Test
    public void rewardedVideoShowWaitsForTheAdScreenAndCarriesItsContent() {
        TrackerInfo video = new TrackerInfo(3f, 2, "net-video", ADs.TYPE_REWARDED_VIDEO, "unit-9", "Reward");
        // A rewarded video with no content yet is held back at call-show, so nothing is sent.
        assertEquals(0, sendsOf(() -> deliver(l -> l.onAdCallShow(video))));
        AdContentInfo content = new AdContentInfo("Title", "Sub", "Body", "Install", "Advertiser", "com.ad.game",
                true, "video", "https://ad.test/click");
        // The content is set on the same TrackerInfo object the held listener keeps, so the
        // delayed report sees it.
        video.setAdContentInfo(content);
        // the ad's screen: the app stays in the foreground, so only the show is reported, once
        assertEquals(2, sendsOf(() -> Robolectric.buildActivity(Activity.class).setup()));
        // The content's string in the log shows that the delayed show carried content set after
        // call-show.
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(item -> item.msg.equals(content.toString())));
        // The held listener is cleared on its first resume, so a further screen sends nothing.
        assertEquals(0, sendsOf(() -> Robolectric.buildActivity(Activity.class).setup()));
    }

    @Test
    public void clickWithinTheECThresholdSendsTheECEventWithTheShownAdsParams() {
        deliver(l -> l.onAdShown(ad));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        // Clearing the log after the show leaves only the click's lines, so the 500 found is the
        // EC span in ms.
        ShadowLog.clear();
        // the EC event, then the click
        assertEquals(4, sendsOf(() -> deliver(l -> l.onAdClicked(ad))));
        assertTrue(logged().contains("500"));
        assertTrue(logged().contains("Main"));
    }

    @Test
    public void clickPastTheECThresholdSendsNoECEvent() {
        deliver(l -> l.onAdShown(ad));
        // 2001 ms is one past the threshold, so only the click's 2 sends remain.
        ShadowSystemClock.advanceBy(Duration.ofMillis(EmbedConstant.getECThreshold() + 1));
        assertEquals(2, sendsOf(() -> deliver(l -> l.onAdClicked(ad))));
    }

    @Test
    public void returnWithinTheBRThresholdAfterAClickSendsTheBREvent() {
        // The click starts the BR timer; stopping the only activity then puts the app in the
        // background.
        deliver(l -> l.onAdClicked(ad));
        activity.pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        ShadowLog.clear();
        // app start, then the BR event
        assertEquals(4, sendsOf(() -> activity.restart()));
        // 1200 ms is the BR span, under the 5000 ms threshold.
        assertTrue(logged().contains("1200"));
        // The return cleared the BR start time, so a second trip away after 1200 ms gives only app
        // start.
        activity.resume().pause().stop();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
        assertEquals(2, sendsOf(() -> activity.restart()));
    }

    @Test
    public void returnPastTheBRThresholdSendsOnlyAppStart() {
        deliver(l -> l.onAdClicked(ad));
        activity.pause().stop();
        // 5001 ms is one past the BR threshold.
        ShadowSystemClock.advanceBy(Duration.ofMillis(EmbedConstant.getBRThreshold() + 1));
        assertEquals(2, sendsOf(() -> activity.restart()));
    }

    @Test
    public void appComingToTheForegroundReportsAppStart() {
        activity.pause().stop();
        // restart takes the started count from 0 to 1, which reports app start.
        assertEquals(2, sendsOf(() -> activity.restart()));
        // a second screen while the app is already in the foreground
        assertEquals(0, sendsOf(() -> Robolectric.buildActivity(Activity.class).setup()));
    }
}
