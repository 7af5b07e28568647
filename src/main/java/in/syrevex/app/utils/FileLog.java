/*
 * Writes debug, warning and error messages to Logcat under one tag; e(Throwable) logs an empty
 * message together with the throwable's stack trace.
 */
package in.syrevex.app.utils;

import android.util.Log;

public class FileLog {

    private static final String TAG = "syrevex";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
