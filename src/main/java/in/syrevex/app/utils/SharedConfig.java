package in.syrevex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import in.syrevex.app.MyApplication;

/**
 * Values from the server's status file and the lists fetched with them, kept in "server_data".
 */
public class SharedConfig {

    /**
     * Glide signature of the own profile picture; a new value reloads it.
     */
    public static Object profileSignature = String.valueOf(System.currentTimeMillis());

    private static SharedPreferences getPreferences() {
        return MyApplication.applicationContext.getSharedPreferences("server_data", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return getPreferences().getString(key, null);
    }
}
