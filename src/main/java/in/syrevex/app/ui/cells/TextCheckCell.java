/*
 * A row with a title and a value line on the left and a switch on the right, plus an optional
 * bottom divider. setTextAndValueAndCheck sets all the content at once and redraws for the
 * divider. isChecked and setChecked read and change the switch, which only displays the state.
 * onDraw draws the divider when the last content call asked for one.
 */
package in.syrevex.app.ui.cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.utils.AndroidUtilities;

/**
 * A settings row: a title, a value line under it and a switch. The row's own click listener
 * decides what a tap does; the switch only shows the state.
 */
public class TextCheckCell extends FrameLayout {

    private final TextView textView;
    private final TextView valueTextView;
    private final Switch checkBox;
    private final Paint dividerPaint = new Paint();
    private boolean needDivider;

    public TextCheckCell(Context context, int padding, boolean dialog) {
        super(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_VERTICAL);
        // The 64 dp right margin keeps the texts clear of the switch; padding sets the left inset
        // here and the switch's right margin below.
        addView(texts, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.START, padding, 0, 64, 0));

        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(Theme.getColor(dialog ? "dialogTextBlack" : "windowBackgroundWhiteBlackText"));
        texts.addView(textView);

        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        texts.addView(valueTextView);

        checkBox = new Switch(context);
        // The switch neither takes taps nor focus, so a tap anywhere lands on the row and its
        // click listener.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0, padding, 0));

        dividerPaint.setColor(Theme.getColor("outlineColor"));
        setMinimumHeight(AndroidUtilities.dp(64));
        // A FrameLayout skips onDraw by default; this lets the divider in onDraw be drawn.
        setWillNotDraw(false);
    }

    public void setDrawCheckRipple(boolean value) {
        // With false the background is removed, so the row shows no touch feedback.
        setBackground(value ? Theme.getSelectorDrawable(Theme.currentTheme.isDark) : null);
    }

    public void setTextAndValueAndCheck(String text, String value, boolean checked, boolean multiline, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        // Unless multiline is set, the value stays on one line and is cut with an ellipsis at its
        // end.
        valueTextView.setSingleLine(!multiline);
        valueTextView.setEllipsize(multiline ? null : TextUtils.TruncateAt.END);
        checkBox.setChecked(checked);
        needDivider = divider;
        // Redraws so a change in needDivider shows at once.
        invalidate();
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line sits on the bottom pixel row (height minus 1) and runs between the start
            // and end padding.
            canvas.drawLine(getPaddingStart(), getHeight() - 1, getWidth() - getPaddingEnd(), getHeight() - 1, dividerPaint);
        }
    }
}
