/*
 * Keeps the event properties as string pairs in a second private SharedPreferences file, reached
 * through the EmbedSDK instance's context; put overwrites an existing key, and getAll returns
 * every pair still stored.
 */
package we.studio.embed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The event properties' own SharedPreferences: each is added to every event until removed.
 */
final class EventSPUtil {
    private static final String NAME = "embed_event_property";

    private EventSPUtil() {
    }

    private static SharedPreferences sp() {
        return EmbedSDK.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    static Map<String, ?> getAll() {
        return sp().getAll();
    }
}
