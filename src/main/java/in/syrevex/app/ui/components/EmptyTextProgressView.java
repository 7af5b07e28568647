/*
 * A frame that holds a hidden progress spinner for use while a list loads. The spinner sits 48 dp
 * below the top until setShowAtCenter(true) centres it. showProgress makes it visible.
 */
package in.syrevex.app.ui.components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import in.syrevex.app.utils.AndroidUtilities;

/**
 * A placeholder over a list while it loads: showProgress shows a spinner, at the centre or near
 * the top.
 */
public class EmptyTextProgressView extends FrameLayout {

    private final ProgressBar progressBar;

    public EmptyTextProgressView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // Starts hidden and placed at the top, 48 dp down, matching setShowAtCenter(false).
        addView(progressBar, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 48, 0, 0));
    }

    public void setShowAtCenter(boolean value) {
        LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        // Gravity and top margin are both set each time, so switching back and forth restores the
        // top placement exactly.
        layoutParams.gravity = value ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        layoutParams.topMargin = value ? 0 : AndroidUtilities.dp(48);
        progressBar.setLayoutParams(layoutParams);
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }
}
