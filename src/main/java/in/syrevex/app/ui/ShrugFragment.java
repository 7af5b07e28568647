/*
 * Shows one large shrug centred on a themed white background, with only a back button in the bar.
 */
package in.syrevex.app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.BackDrawable;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.LayoutHelper;

/**
 * The screen a second long press on About's version opens: a shrug in the middle.
 */
public class ShrugFragment extends BaseFragment {

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = super.createActionBar(context);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        // Only the back button's id -1 is handled, because the bar gets no other items.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        TextView textView = new TextView(context);
        // The doubled backslash is only Java escaping; the screen shows a single one.
        textView.setText("¯\\_(ツ)_/¯");
        textView.setTextSize(32);
        textView.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        // Wrap-content size with CENTER gravity keeps the text in the middle of the frame on any
        // screen size.
        frameLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        fragmentView = frameLayout;
        return fragmentView;
    }
}
