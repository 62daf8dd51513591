/*
 * Reads and writes the app's single private shared-preferences file, named "cache", where every
 * value is stored as a string. Non-string values go in as their Gson JSON form, and getBoolean
 * parses the stored text back. Writes use apply(), so they update memory at once and reach disk
 * later.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's local cache: strings kept in shared preferences; any other value is kept as its JSON.
 */
public class CacheHelper {

    private static final String FILE = "cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        String value = getString(context, key, null);
        // put stores a Boolean as the JSON text "true" or "false", which parseBoolean reads back.
        // Any other stored text, such as "yes", reads as false, not as the default.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public static void put(Context context, String key, Object value) {
        // A String is stored as it is, not JSON-quoted, so getString returns it unchanged. A null
        // value is passed on to putString, which removes the key.
        String text = value == null || value instanceof String ? (String) value : new Gson().toJson(value);
        prefs(context).edit().putString(key, text).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
