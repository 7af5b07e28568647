/*
 * Keeps a stack of BaseFragment screens and shows only the top one, filling this frame.
 * presentFragment runs a screen's create callbacks, wraps its action bar and content view in a
 * vertical container, pushes it and makes that container the frame's only child. closeFragment
 * pops the screen and re-attaches the container saved in the previous screen's containerView. Each
 * fragment's parentLayout points here while it is on the stack and is cleared when
 * removeFragmentFromStack destroys it.
 */
package in.syrevex.app.ui.actionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import in.syrevex.app.ui.components.LayoutHelper;

import java.util.ArrayList;

/**
 * The stack of screens inside LaunchActivity; the top screen's view fills it.
 */
public class ActionBarLayout extends FrameLayout {

    private final Activity activity;
    /**
     * Ordered bottom to top, so the last element is the visible screen. Changing the list directly
     * skips onFragmentDestroy and the view swap.
     */
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        // Set before onFragmentCreate so the screen can already reach the activity during
        // creation; it is cleared again if creation refuses.
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            fragment.parentLayout = null;
            return false;
        }
        // The action bar must exist before the check below decides whether it goes into the
        // container.
        fragment.actionBar = fragment.createActionBar(activity);
        View view = fragment.createView(activity);
        fragment.fragmentView = view;

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        if (fragment.actionBar != null && fragment.actionBar.getAddToContainer()) {
            container.addView(fragment.actionBar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }
        if (view != null) {
            // A View can have only one parent, so a view kept from an earlier container is
            // detached first or addView would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Height 0 with weight 1 gives the content all the space left under the action bar.
            container.addView(view, new LinearLayout.LayoutParams(LayoutHelper.MATCH_PARENT, 0, 1.0f));
        }
        fragment.containerView = container;

        // Read before the push, so previous is the screen that sits under the new one.
        BaseFragment previous = getLastFragment();
        fragmentsStack.add(fragment);
        // Screens below keep their containers detached until closeFragment adds one back.
        removeAllViews();
        addView(container, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // With removeLast the stack keeps its size. For example, [A, B] presenting C gives [A, C],
        // and B's onFragmentDestroy runs after C is already shown.
        if (removeLast && previous != null) {
            removeFragmentFromStack(previous);
        }
        fragment.onTransitionAnimationEnd(true, false);
        fragment.onBecomeFullyVisible();
        return true;
    }

    /**
     * Ends the screen; under it the previous one shows again, and with none left the activity ends.
     */
    public void closeFragment(BaseFragment fragment) {
        // Closing a screen that is not on top only drops it from the stack and leaves the visible
        // view alone.
        boolean wasLast = fragment == getLastFragment();
        removeFragmentFromStack(fragment);
        if (!wasLast) {
            return;
        }
        removeAllViews();
        BaseFragment previous = getLastFragment();
        if (previous == null) {
            activity.finish();
            return;
        }
        // previous.containerView is the container its own presentFragment built. backward=true
        // tells the screen it is being returned to.
        addView(previous.containerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        previous.onTransitionAnimationEnd(true, true);
        previous.onBecomeFullyVisible();
    }

    public void removeFragmentFromStack(BaseFragment fragment) {
        // remove returns false for a fragment that is not on the stack, so the destroy callbacks
        // run at most once per screen.
        if (fragmentsStack.remove(fragment)) {
            fragment.onFragmentDestroy();
            fragment.parentLayout = null;
        }
    }

    public void removeAllFragments() {
        while (!fragmentsStack.isEmpty()) {
            // Pops from the top, so screens are destroyed top to bottom.
            removeFragmentFromStack(fragmentsStack.get(fragmentsStack.size() - 1));
        }
        // removeFragmentFromStack leaves views attached, so the frame is emptied here.
        removeAllViews();
    }
}
