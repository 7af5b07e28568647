/*
 * Static helpers for UI work: converting dp to pixels, posting to the main thread, toasts and
 * snackbars, cached typefaces, hiding the keyboard, text field colours and system bar flags. Most
 * of them read resources through MyApplication.applicationContext, so that context has to be set
 * before their first call. statusBarHeight stays 0 until fillStatusBarHeight finds the system's
 * dimension.
 */
package in.syrevex.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.MyApplication;
import in.syrevex.app.ui.actionbar.Theme;

import java.util.HashMap;

public class AndroidUtilities {

    /**
     * In pixels, and written only by fillStatusBarHeight.
     */
    public static int statusBarHeight = 0;
    /**
     * Typefaces keyed by asset path; every access happens inside synchronized(typefaceCache).
     */
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static int dp(float value) {
        // A value of 0 returns at once, without reading the display metrics.
        if (value == 0) {
            return 0;
        }
        // Rounds up, so any fraction of a pixel becomes a whole pixel: at density 2.75, dp(1) is
        // ceil(2.75) = 3. Negative values round toward zero, so -1 at the same density gives -2.
        return (int) Math.ceil(MyApplication.applicationContext.getResources().getDisplayMetrics().density * value);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // Each call makes a new Handler on the main looper. The runnable always goes to the end of
        // the main queue, even when called from the main thread, so it never runs inline.
        Handler handler = new Handler(Looper.getMainLooper());
        if (delay == 0) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, delay);
        }
    }

    public static void showToast(CharSequence text) {
        Toast.makeText(MyApplication.applicationContext, text, Toast.LENGTH_SHORT).show();
    }

    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(assetPath);
            // On a miss the font is loaded from assets. A failed load returns Typeface.DEFAULT
            // without caching it, so the next call tries the asset again.
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(MyApplication.applicationContext.getAssets(), assetPath);
                } catch (Exception e) {
                    FileLog.e(e);
                    return Typeface.DEFAULT;
                }
                typefaceCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    public static boolean isTablet() {
        // Uses the smallest screen width, so the answer does not change with rotation; 600dp or
        // more counts as a tablet.
        return MyApplication.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setUpperHintColor(int color, TextInputLayout layout) {
        layout.setHintTextColor(ColorStateList.valueOf(color));
    }

    public static void setDefaultOutlineColor(TextInputLayout layout) {
        // States are matched in order: a focused box uses the blue header colour, and the empty
        // state set matches every other case and uses outlineColor.
        layout.setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[]{}},
                new int[]{Theme.getColor("windowBackgroundWhiteBlueHeader"), Theme.getColor("outlineColor")}));
    }

    public static void showSnackbar(View anchor, String text) {
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }

    public static void setLightStatusBar(Window window, boolean enable) {
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, enable);
    }

    public static void setLightNavigationBar(Window window, boolean enable) {
        setSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, enable);
    }

    private static void setSystemUiFlag(Window window, int flag, boolean enable) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Sets or clears only the one bit and keeps the other system UI flags. For example, with
        // flags 0x2010, clearing the light status bar bit 0x2000 leaves 0x0010.
        decorView.setSystemUiVisibility(enable ? flags | flag : flags & ~flag);
    }

    public static void fillStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and statusBarHeight is then left
        // unchanged.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
    }
}
