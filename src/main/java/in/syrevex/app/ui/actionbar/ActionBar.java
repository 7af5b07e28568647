/*
 * A FrameLayout whose back button, title and menu are created on first use and added as children,
 * with its height fixed in onMeasure. The colour from setItemsColor is kept in itemsColor and
 * applied again whenever the back button or title is created or changed, so these calls can come
 * in any order. Clicks go through one listener field, which the back button calls with -1.
 */
package in.syrevex.app.ui.actionbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import in.syrevex.app.ui.components.LayoutHelper;
import in.syrevex.app.utils.AndroidUtilities;

/**
 * The bar above a screen: back button, title and menu items. Clicks go to the
 * ActionBarMenuOnItemClick with the item's id, -1 for the back button.
 */
public class ActionBar extends FrameLayout {

    /**
     * The empty default means a listener ignores any id it does not handle.
     */
    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    private ImageView backButtonImageView;
    private TextView titleTextView;
    private ActionBarMenu menu;
    private boolean occupyStatusBar;
    private boolean addToContainer = true;
    private int itemsColor;
    /**
     * Package-visible, so other classes in this package can send item clicks through it; null
     * until set, which the back button checks for.
     */
    ActionBarMenuOnItemClick actionBarMenuOnItemClick;

    public ActionBar(Context context) {
        super(context);
    }

    public static int getCurrentActionBarHeight() {
        // 56 dp on phones and 64 dp on tablets, converted to pixels.
        return AndroidUtilities.dp(AndroidUtilities.isTablet() ? 64 : 56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With occupyStatusBar the status bar height is added to the bar height, matching the top
        // padding set in setOccupyStatusBar, so the children keep the full bar height below the
        // status bar.
        int height = getCurrentActionBarHeight() + (occupyStatusBar ? AndroidUtilities.statusBarHeight : 0);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setOccupyStatusBar(boolean value) {
        occupyStatusBar = value;
        // The top padding moves the children below the status bar area that the bar now covers.
        setPadding(0, occupyStatusBar ? AndroidUtilities.statusBarHeight : 0, 0, 0);
    }

    public void setCastShadows(boolean value) {
        setElevation(value ? AndroidUtilities.dp(2) : 0);
    }

    public void setAddToContainer(boolean value) {
        // Only stored and returned here; the default is true.
        addToContainer = value;
    }

    public boolean getAddToContainer() {
        return addToContainer;
    }

    public void setBackButtonDrawable(Drawable drawable) {
        // Created once; later calls only swap the drawable.
        if (backButtonImageView == null) {
            backButtonImageView = new ImageView(getContext());
            backButtonImageView.setScaleType(ImageView.ScaleType.CENTER);
            backButtonImageView.setContentDescription("Back");
            backButtonImageView.setOnClickListener(v -> {
                if (actionBarMenuOnItemClick != null) {
                    actionBarMenuOnItemClick.onItemClick(-1);
                }
            });
            // 54 dp wide, full bar height, pinned to the start edge.
            addView(backButtonImageView, LayoutHelper.createFrame(54, LayoutHelper.MATCH_PARENT, Gravity.START | Gravity.TOP));
        }
        backButtonImageView.setImageDrawable(drawable);
        // A newly created view starts uncoloured, so the stored colour is applied right away.
        applyItemsColor();
    }

    public void setTitle(CharSequence title) {
        if (titleTextView == null) {
            titleTextView = new TextView(getContext());
            titleTextView.setTextSize(18);
            titleTextView.setSingleLine(true);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
            // The 64 dp margins on each side keep the title clear of the 54 dp back button and of
            // the menu at the end.
            addView(titleTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.START | Gravity.TOP, 64, 0, 64, 0));
        }
        titleTextView.setText(title);
        applyItemsColor();
    }

    public void setItemsColor(int color, boolean isActionMode) {
        itemsColor = color;
        applyItemsColor();
    }

    private void applyItemsColor() {
        if (backButtonImageView != null) {
            backButtonImageView.setColorFilter(new PorterDuffColorFilter(itemsColor, PorterDuff.Mode.SRC_IN));
        }
        if (titleTextView != null) {
            titleTextView.setTextColor(itemsColor);
        }
    }

    public ActionBarMenu createMenu() {
        if (menu == null) {
            // Created once and pinned to the end edge; the menu is given this bar.
            menu = new ActionBarMenu(getContext(), this);
            addView(menu, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.END | Gravity.TOP));
        }
        return menu;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }
}
