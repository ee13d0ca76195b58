/*
 * Reads and writes the SDK's private SharedPreferences file through the context held by the
 * EmbedSDK instance, so every call needs that context to be set first. put keeps Boolean and Long
 * as their own types and anything else as its string form.
 */
package we.studio.embed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The SDK's own SharedPreferences.
 */
final class EmbedSPUtil {
    private static final String NAME = "embed_sdk";

    private EmbedSPUtil() {
    }

    private static SharedPreferences sp() {
        return EmbedSDK.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    static boolean contains(String key) {
        return sp().contains(key);
    }

    /**
     * @return the stored value when it is of the default's type, else the default
     */
    static Object get(String key, Object defaultValue) {
        // Example: a Long stored by put, read with a default of 0L, returns the Long; read with a
        // default of "0", it returns "0" because the stored value is not a String. A null default
        // always returns null.
        Object value = sp().getAll().get(key);
        return defaultValue != null && defaultValue.getClass().isInstance(value) ? value : defaultValue;
    }

    static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Integers, Doubles and null are all stored as strings, null as "null", so reading
            // them back needs a String default.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    static Map<String, ?> getAll() {
        return sp().getAll();
    }
}
