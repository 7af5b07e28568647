/*
 * A centred 48 dp indeterminate progress bar tinted with the theme's header colour; toggle shows
 * or removes the whole cell.
 */
package in.syrevex.app.ui.cells;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.LayoutHelper;

/**
 * A loading indicator centred in its area; toggle shows or hides it.
 */
public class LoadingCell extends FrameLayout {

    public LoadingCell(Context context) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Theme.getColor("windowBackgroundWhiteBlueHeader")));
        addView(progressBar, LayoutHelper.createFrame(48, 48, Gravity.CENTER));
    }

    public void toggle(boolean show) {
        // GONE rather than INVISIBLE, so a hidden cell also gives up its space in the layout.
        setVisibility(show ? VISIBLE : GONE);
    }
}
