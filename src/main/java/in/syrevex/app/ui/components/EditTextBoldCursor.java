/*
 * An EditText that redraws its cursor in the current text colour on API 29 and up, and that can
 * swap its hint colour when it gains or loses focus. The swap needs setTransformHintToHeader(true)
 * and a header colour from setHeaderHintColor. On losing focus, the hint goes back to the colour
 * it had when the view was built.
 */
package in.syrevex.app.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;

import in.syrevex.app.utils.AndroidUtilities;

/**
 * An EditText with a 2 dp cursor in the text colour; with transformHintToHeader its hint takes the
 * header colour while the field has the focus.
 */
public class EditTextBoldCursor extends EditText {

    private boolean transformHintToHeader;
    private int headerHintColor;
    private int hintColor;

    public EditTextBoldCursor(Context context) {
        super(context);
        // Read once at construction, so this is the hint colour that focus loss restores.
        hintColor = getCurrentHintTextColor();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // setTextCursorDrawable only exists from API 29, so on older versions the cursor keeps its
        // default look.
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(AndroidUtilities.dp(2), 0);
            setTextCursorDrawable(cursor);
        }
    }

    public void setTransformHintToHeader(boolean value) {
        transformHintToHeader = value;
    }

    public void setHeaderHintColor(int color) {
        headerHintColor = color;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (transformHintToHeader) {
            // Before setHeaderHintColor is called, headerHintColor is 0.
            setHintTextColor(focused ? headerHintColor : hintColor);
        }
    }
}
