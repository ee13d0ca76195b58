/*
 * disableReportEvent is the only entry point: each call first checks whether a fetch is due, then
 * answers from the set of the last completed fetch, so calls made before the background thread
 * finishes answer false. A completed fetch updates EmbedConstant.eventExpiredDate, persists it
 * through EmbedSPUtil and swaps in a new disabled set; a failed fetch changes neither.
 */
package we.studio.embed;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The remote config at EmbedConstant.EVENT_EXPIRED_CONFIG_URL, fetched in the background once a
 * process and again every REFRESH_CONFIG_TIME_UNIT seconds, in the form
 * {"expiredDate": 30, "disabledEvents": ["event_name"]}: the expired date in EVENT_EXPIRED_TIME_UNITs
 * since install, and the events that are no longer reported.
 */
class RemoteConfigManager {
    /**
     * volatile so the set assigned on the fetch thread is seen by reporting threads; the set is
     * replaced whole and not changed in place.
     */
    private static volatile Set<String> sDisabledEvents = Collections.emptySet();
    /**
     * Null until the first fetch starts; read and written only inside the synchronized
     * refreshIfDue.
     */
    private static Long sFetchTime;

    /**
     * @return true when the last fetched config lists the event
     */
    static boolean disableReportEvent(String eventName) {
        refreshIfDue();
        return sDisabledEvents.contains(eventName);
    }

    private static synchronized void refreshIfDue() {
        final String url = EmbedConstant.EVENT_EXPIRED_CONFIG_URL;
        long now = SystemClock.elapsedRealtime();
        // Example: with the default REFRESH_CONFIG_TIME_UNIT of 86400 s, a call 3600000 ms after
        // the last fetch began returns at once, while one 86400000 ms or more after starts a new
        // fetch. An empty URL never fetches.
        if (TextUtils.isEmpty(url)
                || sFetchTime != null && now - sFetchTime < EmbedConstant.REFRESH_CONFIG_TIME_UNIT * 1000) {
            return;
        }
        // Recorded before the thread starts, so calls during a slow fetch start no second one, and
        // a failed fetch is retried only a full interval later.
        sFetchTime = now;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url);
            }
        }).start();
    }

    private static void fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    body.append(line);
                }
            }
            EmbedLog.d(body.toString());
            JSONObject config = new JSONObject(body.toString());
            // A missing expiredDate gives 0, which getExpiredDateMillis treats as no expiry.
            long expiredDate = config.optLong("expiredDate", 0);
            Set<String> disabledEvents = new HashSet<>();
            JSONArray events = config.optJSONArray("disabledEvents");
            // A missing or non-array disabledEvents gives an empty set, which enables every event
            // again.
            for (int i = 0; events != null && i < events.length(); i++) {
                disabledEvents.add(events.getString(i));
            }
            // Stored as a Long, so EmbedSPUtil.get returns it only for a Long default.
            EmbedSPUtil.put(StringFog.decrypt(""), expiredDate);
            EmbedConstant.eventExpiredDate = expiredDate;
            sDisabledEvents = disabledEvents;
        } catch (IOException | JSONException e) {
            EmbedLog.e(url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
