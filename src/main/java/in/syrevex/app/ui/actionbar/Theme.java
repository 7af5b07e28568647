/*
 * Holds one global colour map filled by index from parallel tables: KEYS against LIGHT or DARK,
 * chosen by currentTheme.isDark. The static block fills it with light values when the class loads.
 * loadTheme reads the night-mode bits of the given context and refills the map, so views built
 * earlier keep the colours they already read. getColor is a plain lookup, and the drawable helpers
 * build press-state selectors.
 */
package in.syrevex.app.ui.actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

/**
 * The colours of the app by key, light or dark after the system's night mode.
 */
public class Theme {

    public static class ThemeInfo {
        public boolean isDark;
    }

    public static ThemeInfo currentTheme = new ThemeInfo();

    /**
     * KEYS, LIGHT and DARK must keep the same length and order, because entry i of each belongs
     * together. The loop below reads values by KEYS' index.
     */
    private static final String[] KEYS = {"actionBarDefault", "actionBarDefaultIcon", "actionBarDefaultTitle",
            "actionBarDefaultSelector", "badge_background", "buttonPrimary", "dialogTextBlack", "imageColor",
            "imageColorSurface", "navigationBarColor", "outlineColor", "windowBackgroundWhite",
            "windowBackgroundWhiteBlackText", "windowBackgroundWhiteBlueHeader", "windowBackgroundWhiteGrayText2",
            "windowBackgroundWhitePlaceholder"};
    private static final int[] LIGHT = {0xffffffff, 0xff212121, 0xff212121, 0x1f000000, 0xff3f51b5, 0xff3f51b5,
            0xff212121, 0xff616161, 0xff3f51b5, 0xffffffff, 0xffbdbdbd, 0xffffffff, 0xff212121, 0xff3f51b5, 0xff757575,
            0xffe0e0e0};
    private static final int[] DARK = {0xff1e1e1e, 0xffeeeeee, 0xffeeeeee, 0x1fffffff, 0xff7986cb, 0xff7986cb,
            0xffeeeeee, 0xffbdbdbd, 0xff9fa8da, 0xff121212, 0xff424242, 0xff121212, 0xffeeeeee, 0xff9fa8da, 0xff9e9e9e,
            0xff2c2c2c};

    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        applyColors();
    }

    public static void loadTheme(Context context) {
        // Only UI_MODE_NIGHT_YES selects dark. Both "no" and "undefined" fall back to light.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        currentTheme.isDark = nightMode == Configuration.UI_MODE_NIGHT_YES;
        applyColors();
    }

    private static void applyColors() {
        int[] values = currentTheme.isDark ? DARK : LIGHT;
        for (int i = 0; i < KEYS.length; i++) {
            colors.put(KEYS[i], values[i]);
        }
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        // An unknown key returns a fixed fallback colour instead of throwing.
        return color != null ? color : 0xffff0000;
    }

    public static Drawable createSimpleSelectorCircleDrawable(int size, int defaultColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches, and the empty set matches
        // everything, so the pressed state must be added first or it would never show.
        drawable.addState(new int[]{android.R.attr.state_pressed}, createCircle(size, pressedColor));
        drawable.addState(new int[]{}, createCircle(size, defaultColor));
        return drawable;
    }

    private static Drawable createCircle(int size, int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setSize(size, size);
        circle.setColor(color);
        return circle;
    }

    public static Drawable getSelectorDrawable(boolean dark) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(dark ? 0x1fffffff : 0x1f000000));
        // The idle state is fully transparent, so only presses tint the view.
        drawable.addState(new int[]{}, new ColorDrawable(0));
        return drawable;
    }
}
