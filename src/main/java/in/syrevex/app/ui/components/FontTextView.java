package in.syrevex.app.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import in.syrevex.app.utils.AndroidUtilities;

/**
 * A TextView in the app's font: bold text takes opensans_bold, other text opensans_medium.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean bold = getTypeface() != null && getTypeface().isBold();
        setTypeface(AndroidUtilities.getTypeface(bold ? "fonts/opensans_bold.ttf" : "fonts/opensans_medium.ttf"));
    }
}
