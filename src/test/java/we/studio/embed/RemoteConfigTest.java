/*
 * Checks what the SDK does with the remote config it fetches, served by a local HTTP server that
 * starts before each test and stops after it. The config drops the events it disables, stores its
 * expiry date, and is fetched again once the refresh time unit has passed. Each test first runs
 * fetchTheConfig: it sets the server's URL, reports one event so the fetch starts, then polls
 * until the disabled event counts as dropped. The second test also checks that events past the
 * expiry since install reach fewer channels.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

public class RemoteConfigTest extends EmbedTestBase {
    /**
     * Every request gets this body, and the tests check its expiry date of 3 and its one disabled
     * event.
     */
    private static final String CONFIG = "{\"expiredDate\": 3, \"disabledEvents\": [\"dropped_event\"]}";
    private final AtomicInteger fetches = new AtomicInteger();
    private HttpServer server;
    private String url;

    @Before
    public void serveTheConfig() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/config.json", exchange -> {
            // Counts requests, so a test can check that one fetch happened and then a second one.
            fetches.incrementAndGet();
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/config.json";
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    /**
     * Polls every 20 ms and fails the test once 10 s have passed without the condition holding.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    private void fetchTheConfig() throws InterruptedException {
        EmbedSDK.getInstance().setEventExpiredConfigUrl(url);
        EmbedSDK.reportCustomEvent(app, "any_event", null);
        // The fetch finishes asynchronously, so the test waits until the disabled event is
        // reported as dropped.
        await(() -> RemoteConfigManager.disableReportEvent("dropped_event"));
    }

    @Test
    public void fetchedConfigDropsItsEventsKeepsItsExpiryAndIsRefreshedAfterItsTimeUnit() throws Exception {
        EmbedSDK.getInstance().setRefreshConfigTimeUnit(60).init(app);
        fetchTheConfig();
        assertEquals(0, sendsOfEvent("dropped_event"));
        // Two sends, to the GoEvent lib and EventIO, because Firebase is not enabled here.
        assertEquals(2, sendsOfEvent("kept_event"));
        assertEquals(3L, EmbedConstant.eventExpiredDate);
        assertEquals(3L, EmbedSPUtil.get(StringFog.decrypt(""), 0L));
        assertEquals(1, fetches.get());
        // 61 s is past the 60 s refresh unit set above, so the next event starts a second fetch.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        sendsOfEvent("kept_event");
        await(() -> fetches.get() == 2);
    }

    @Test
    public void eventsPastTheExpirySinceInstallNoLongerReachTheChannels() throws Exception {
        EmbedSDK.getInstance().enableEventExpired(true).enableFireBase(true).setExpiredTimeUnit(1).init(app);
        fetchTheConfig();
        // installed just now, expiring 3 s after install: GoEvent lib, EventIO and Firebase
        assertEquals(3, sendsOfEvent("level_up"));
        // Moves the install time back 10,000 ms, well past expiry (3 × 1 s), so the count falls
        // from 3 to 2.
        EmbedConstant.FIRST_INSTALL_TIMESTAMP -= 10_000;
        assertEquals(2, sendsOfEvent("level_up"));
        // With expiry off, the expired event again reaches all three channels.
        EmbedSDK.getInstance().enableEventExpired(false);
        assertEquals(3, sendsOfEvent("level_up"));
    }
}
