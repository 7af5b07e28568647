package in.syrevex.app.ui.actionbar;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * A screen's note that a view's colour, picked by the flag, follows a theme key. The theme is set
 * once at start, so nothing applies these notes later.
 */
public class ThemeDescription {

    public static final int FLAG_BACKGROUND = 1;
    public static final int FLAG_TEXTCOLOR = 2;
    public static final int FLAG_AB_TITLECOLOR = 4;
    public static final int FLAG_AB_SELECTORCOLOR = 8;

    public interface ThemeDescriptionDelegate {
        void didSetColor();
    }

    public ThemeDescription(View view, int flags, Class[] classes, Object unused1, Object unused2, ThemeDescriptionDelegate delegate, String key) {
        this(view, flags, classes, null, null, null, delegate, key);
    }

    public ThemeDescription(View view, int flags, Class[] classes, String[] classesFields, Object unused1, Object unused2, ThemeDescriptionDelegate delegate, String key) {
    }

    public static void setElevation(MaterialCardView cardView, int elevation, int color, String key) {
        if (cardView == null) {
            return;
        }
        cardView.setCardElevation(elevation);
        cardView.setCardBackgroundColor(color);
    }
}
