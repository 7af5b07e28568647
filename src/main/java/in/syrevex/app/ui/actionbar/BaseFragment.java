/*
 * A base screen whose hooks do nothing or return neutral values until a subclass overrides them.
 * ActionBarLayout fills parentLayout, actionBar, fragmentView and containerView when it pushes the
 * screen. Navigation calls forward to parentLayout and do nothing, or return false, while the
 * screen is off the stack. The screen also tracks one visible dialog, so a new dialog replaces the
 * old one and destruction dismisses it.
 */
package in.syrevex.app.ui.actionbar;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import in.syrevex.app.net.SyrevexNet;
import in.syrevex.app.utils.UserConfig;

import java.util.ArrayList;

/**
 * A screen on the ActionBarLayout stack: onFragmentCreate, then createActionBar and createView,
 * then onTransitionAnimationEnd and onBecomeFullyVisible; finishFragment ends it with
 * onFragmentDestroy.
 */
public class BaseFragment {

    protected Bundle arguments;
    protected View fragmentView;
    protected ActionBar actionBar;
    protected int currentAccount = -1;
    protected Dialog visibleDialog;
    /**
     * Set by ActionBarLayout only while the screen is on its stack. It is null before the push and
     * after removal.
     */
    ActionBarLayout parentLayout;
    /**
     * The vertical wrapper of action bar and content that ActionBarLayout attaches and
     * re-attaches.
     */
    View containerView;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public ActionBarLayout getParentLayout() {
        return parentLayout;
    }

    public Activity getParentActivity() {
        // Null whenever the screen is not on a stack, so callers must check the result.
        return parentLayout != null ? parentLayout.getActivity() : null;
    }

    public SyrevexNet getConnectionsManager() {
        return SyrevexNet.getInstance(getParentActivity());
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance();
    }

    /**
     * Returning false makes ActionBarLayout abandon the push before any view is built.
     */
    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        // Overrides should call this so a dialog left open does not outlive the screen.
        dismissCurrentDialog();
    }

    /**
     * An override returning null leaves the container holding only the content view.
     */
    public ActionBar createActionBar(Context context) {
        ActionBar actionBar = new ActionBar(context);
        actionBar.setBackgroundColor(Theme.getColor("actionBarDefault"));
        actionBar.setItemsColor(Theme.getColor("actionBarDefaultIcon"), false);
        return actionBar;
    }

    public View createView(Context context) {
        // Null content leaves the container holding only the action bar.
        return null;
    }

    public void saveSelfArgs(Bundle args) {
    }

    public void restoreSelfArgs(Bundle args) {
    }

    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
    }

    public boolean extendActionMode(Menu menu) {
        return false;
    }

    public ArrayList<ThemeDescription> getThemeDescriptions() {
        return new ArrayList<>();
    }

    public boolean needDelayOpenAnimation() {
        return false;
    }

    protected AnimatorSet onCustomTransitionAnimation(boolean isOpen, Runnable callback) {
        return null;
    }

    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    protected void onBecomeFullyVisible() {
    }

    /**
     * False keeps the screen open on the back button.
     */
    public boolean onBackPressed() {
        return true;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        // False when this screen is detached or the new screen's onFragmentCreate refuses.
        return parentLayout != null && parentLayout.presentFragment(fragment, removeLast);
    }

    public void finishFragment() {
        finishFragment(true);
    }

    public void finishFragment(boolean animated) {
        // Does nothing for a screen that is not on a stack.
        if (parentLayout != null) {
            parentLayout.closeFragment(this);
        }
    }

    /**
     * Shows the dialog in place of the one this screen showed last.
     */
    public Dialog showDialog(Dialog dialog) {
        // Nothing is shown when there is no dialog or the screen is detached.
        if (dialog == null || getParentActivity() == null) {
            return null;
        }
        // The old dialog's dismiss listener may run after visibleDialog already points at the new
        // dialog. The identity check below keeps it from clearing the new one.
        dismissCurrentDialog();
        visibleDialog = dialog;
        visibleDialog.setOnDismissListener(d -> {
            if (visibleDialog == d) {
                visibleDialog = null;
            }
        });
        visibleDialog.show();
        return visibleDialog;
    }

    public void dismissCurrentDialog() {
        if (visibleDialog != null) {
            Dialog dialog = visibleDialog;
            // Cleared before dismiss, so anything the dismiss triggers already sees no current
            // dialog.
            visibleDialog = null;
            dialog.dismiss();
        }
    }
}
