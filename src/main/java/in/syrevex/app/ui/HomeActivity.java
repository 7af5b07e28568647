/*
 * Builds a centred column of buttons, each of which opens a screen on top of this one: the
 * signed-in user's profile, an upload screen and the about screen.
 */
package in.syrevex.app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import in.syrevex.app.ui.actionbar.ActionBar;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.components.LayoutHelper;

/**
 * The start screen: one button for each place the app leads to.
 */
public class HomeActivity extends BaseFragment {

    @Override
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = super.createActionBar(context);
        actionBar.setTitle("Syrevex");
        return actionBar;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        addButton(layout, "My profile").setOnClickListener(v -> presentFragment(ProfileActivity2.newInstance(getUserConfig().getId())));
        MaterialButton upload = addButton(layout, "Upload project");
        // The upload button is kept in a local so its own listener can hand it to UploadActivity.
        upload.setOnClickListener(v -> presentFragment(new UploadActivity(upload)));
        addButton(layout, "About").setOnClickListener(v -> presentFragment(new AboutActivity()));
        fragmentView = layout;
        return fragmentView;
    }

    private MaterialButton addButton(LinearLayout layout, String text) {
        MaterialButton button = new MaterialButton(layout.getContext());
        button.setText(text);
        // Each button is 240 wide and as tall as its text, centred across, with 8 above and below.
        // It is returned so the caller can attach a listener.
        layout.addView(button, LayoutHelper.createLinear(240, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 8));
        return button;
    }
}
