package in.syrevex.app.ui.actionbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.LinearLayout;

import in.syrevex.app.ui.components.LayoutHelper;

public class ActionBarMenu extends LinearLayout {

    private final ActionBar parentActionBar;
    private int iconColor;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        setOrientation(HORIZONTAL);
        parentActionBar = actionBar;
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this, id);
        item.setImageResource(icon);
        item.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        addView(item, LayoutHelper.createLinear(48, LayoutHelper.MATCH_PARENT));
        return item;
    }

    void onItemClick(int id) {
        if (parentActionBar.actionBarMenuOnItemClick != null) {
            parentActionBar.actionBarMenuOnItemClick.onItemClick(id);
        }
    }

    void setIconColor(int color) {
        iconColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ((ActionBarMenuItem) child).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }
}
