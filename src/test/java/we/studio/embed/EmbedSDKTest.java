/*
 * Checks the public EmbedSDK calls under Robolectric: init's effects and which of them happen only
 * once, the black and white lists, event and user properties, the send count of each report
 * family, and debug mode. Counts come from sendsOf in EmbedTestBase; a reported event gives 2
 * unless enabled channels add more, and every expected total below is that count times the number
 * of reports.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.argThat;

import android.app.Activity;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class EmbedSDKTest extends EmbedTestBase {

    @Test
    public void initStartsEventIoReportsTheFirstInstallOnceAndRegistersTheTrackerListener() {
        // The first init sends the first-install report, 2 sends, and starts EventIO.
        assertEquals(2, sendsOf(() -> EmbedSDK.getInstance().init(app)));
        assertNotNull(EventIoHolder.getFired());
        assertEquals(1, TaurusXAdsTracker.getInstance().getListeners().size());
        // a second init only logs
        assertEquals(0, sendsOf(() -> EmbedSDK.getInstance().init(app)));
        // Still one listener: the second init adds none.
        assertEquals(1, TaurusXAdsTracker.getInstance().getListeners().size());
    }

    @Test
    public void initFromAnActivityStartsEventIo() {
        // init also takes an Activity as its context.
        EmbedSDK.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        assertNotNull(EventIoHolder.getFired());
    }

    @Test
    public void theNextLaunchKeepsTheInstallTimeAndReportsNoFirstInstall() throws Exception {
        EmbedSDK.getInstance().init(app);
        long installed = EmbedConstant.FIRST_INSTALL_TIMESTAMP;
        // The sleep would make a fresh timestamp differ, so an equal value after the second init
        // shows the stored install time was kept.
        Thread.sleep(5);
        resetSdk();
        assertEquals(0, sendsOf(() -> EmbedSDK.getInstance().init(app)));
        assertEquals(installed, EmbedConstant.FIRST_INSTALL_TIMESTAMP);
    }

    @Test
    public void blackListDropsItsEventsInBothFormsOnlyWhileEnabled() {
        EmbedSDK.getInstance().enableBlackList(true).init(app);
        EmbedSDK.setBlacklist(Collections.singletonList("banned"));
        // The single-string form adds to the list set just before: banned stays blocked after x is
        // set.
        EmbedSDK.setBlacklist("x");
        assertEquals(0, sendsOfEvent("banned"));
        assertEquals(0, sendsOfEvent("x"));
        assertEquals(2, sendsOfEvent("allowed"));
        // Turning the flag off after init takes effect for the next event.
        EmbedSDK.getInstance().enableBlackList(false);
        assertEquals(2, sendsOfEvent("banned"));
    }

    @Test
    public void whiteListHoldsOtherEventsBackFromTheChannelsOnly() {
        // All four channels are enabled so that a listed event reaches 6 sends.
        EmbedSDK.getInstance().enableWhiteList(true).enableAppsFlyer(true).enableUmeng(true)
                .enableFacebook(true).enableFireBase(true).init(app);
        EmbedSDK.setWhitelist(Arrays.asList("listed"));
        EmbedSDK.setWhitelist("y");
        // GoEvent lib and EventIO, then the four channels
        assertEquals(6, sendsOfEvent("listed"));
        assertEquals(6, sendsOfEvent("y"));
        // An unlisted event still gets its 2 base sends; only the channels are held back.
        assertEquals(2, sendsOfEvent("unlisted"));
        EmbedSDK.getInstance().enableWhiteList(false);
        // With the white list off, every event reaches the channels again.
        assertEquals(6, sendsOfEvent("unlisted"));
    }

    @Test
    public void eventPropertyIsAddedToEveryEventUntilRemoved() {
        EmbedSDK.getInstance().init(app);
        EmbedSDK.setEventProperty(app, "channel", "store");
        EmbedSDK.reportCustomEvent(app, "first", null);
        // The property's key and value appear next to each other in the log.
        assertTrue(logged().contains("channelstore"));
        EmbedSDK.removeEventProperty(app, "channel");
        // Cleared so that the check sees only the second event's lines.
        ShadowLog.clear();
        EmbedSDK.reportCustomEvent(app, "second", null);
        assertFalse(logged().contains("channelstore"));
    }

    @Test
    public void userIdentityGoesToEachEnabledChannel() {
        EmbedSDK.getInstance().init(app);
        // With no channel enabled, neither identity call sends anything.
        assertEquals(0, sendsOf(() -> EmbedSDK.setUserAppId(app, "u42")));
        assertEquals(0, sendsOf(() -> EmbedSDK.setUserProperty(app, "vip", "gold")));
        EmbedSDK.getInstance().enableFireBase(true).enableAppsFlyer(true).enableGoEvent(true);
        // With three channels enabled the user id gives 3 sends, but the user property only 1.
        assertEquals(3, sendsOf(() -> EmbedSDK.setUserAppId(app, "u42")));
        assertEquals(1, sendsOf(() -> EmbedSDK.setUserProperty(app, "vip", "gold")));
        assertTrue(logged().contains("u42"));
        assertTrue(logged().contains("vipgold"));
    }

    @Test
    public void accountEventsReport() {
        EmbedSDK.getInstance().init(app);
        // Six account reports at 2 sends each make 12.
        assertEquals(12, sendsOf(() -> {
            EmbedSDK.reportSignUpSuccess(app, "google");
            EmbedSDK.reportSignUpFailed(app, "google", "network");
            EmbedSDK.reportLogInSuccess(app, "google");
            EmbedSDK.reportLogInFailed(app, "google", "network");
            EmbedSDK.reportLogOutSuccess(app);
            EmbedSDK.reportLogOutFailed(app, "network");
        }));
    }

    @Test
    public void aReasonOverAHundredCharactersIsCutToAHundred() {
        EmbedSDK.getInstance().init(app);
        // A string of 100 r characters.
        String hundred = new String(new char[100]).replace('\0', 'r');
        // Inside the try, TrackManager's static calls are mocked, so verify sees each sendEvent
        // call.
        try (MockedStatic<TrackManager> track = Mockito.mockStatic(TrackManager.class)) {
            // 101 characters, cut to the 100-character string, so both calls match and verify
            // expects 2.
            EmbedSDK.reportLogInFailed(app, "google", hundred + "r");
            EmbedSDK.reportLogInFailed(app, "google", hundred);
            track.verify(() -> TrackManager.sendEvent(any(), anyString(),
                    argThat(value -> value.containsValue(hundred))), Mockito.times(2));
        }
    }

    @Test
    public void purchaseAndSubscriptionEventsReport() {
        EmbedSDK.getInstance().init(app);
        // Eight reports at 2 sends each make 16.
        assertEquals(16, sendsOf(() -> {
            EmbedSDK.reportPurchaseRequest(app, "gems_100", "order1", "0.99");
            EmbedSDK.reportPurchaseSuccess(app, "gems_100", "order1", "0.99");
            EmbedSDK.reportPurchaseFailed(app, "gems_100", "order1", "0.99", "declined");
            EmbedSDK.reportPurchaseCancel(app, "gems_100", "order1", "0.99");
            EmbedSDK.reportSubRequest(app, "vip_month", "order2", "4.99");
            EmbedSDK.reportSubSuccess(app, "vip_month", "order2", "4.99");
            EmbedSDK.reportSubFailed(app, "vip_month", "order2", "4.99", "declined");
            EmbedSDK.reportSubCancel(app, "vip_month", "order2", "4.99");
        }));
    }

    @Test
    public void userAdRewardReports() {
        EmbedSDK.getInstance().init(app);
        // One reward report gives 2 sends.
        assertEquals(2, sendsOf(() -> EmbedSDK.reportUserADReward(app, "RewardedVideo", "level_end", "coins", "watched")));
    }

    @Test
    public void customEventReportsWithItsParamsAndIsDroppedWithoutAName() {
        EmbedSDK.getInstance().init(app);
        assertEquals(2, sendsOf(() -> EmbedSDK.reportCustomEvent(app, "level_up", Collections.singletonMap("level", "3"))));
        assertTrue(logged().contains("level_up"));
        assertTrue(logged().contains("level3"));
        // An empty event name sends nothing even with params.
        assertEquals(0, sendsOf(() -> EmbedSDK.reportCustomEvent(app, "", Collections.singletonMap("level", "3"))));
    }

    @Test
    public void debugModeOnlyLogs() {
        // In debug mode even init's first-install report sends nothing, though Firebase is
        // enabled.
        assertEquals(0, sendsOf(() -> EmbedSDK.getInstance().enableDebugMode(true).enableFireBase(true).init(app)));
        assertEquals(0, sendsOf(() -> {
            EmbedSDK.reportLogInSuccess(app, "google");
            EmbedSDK.reportPurchaseSuccess(app, "gems_100", "order1", "0.99");
            EmbedSDK.reportCustomEvent(app, "level_up", null);
        }));
    }

    @Test
    public void engagementJudgeOffsetAcquireAndAdTriggerReport() {
        EmbedSDK.getInstance().init(app);
        // Called on EmbedImpl directly; four reports at 2 sends each make 8.
        assertEquals(8, sendsOf(() -> {
            EmbedImpl.getInstance().reportEngagement(app, "shop");
            EmbedImpl.getInstance().reportJudge(app, "pass", "3");
            EmbedImpl.getInstance().reportOffsetAcquire(app, "ok");
            EmbedImpl.getInstance().reportADTrigger(app, "ad-1", "success");
        }));
    }
}
