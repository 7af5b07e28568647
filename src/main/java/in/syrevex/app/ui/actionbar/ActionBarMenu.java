/*
 * A horizontal row of icon items for an action bar. Each ActionBarMenuItem reports taps through
 * onItemClick, which forwards the id to the owning ActionBar's actionBarMenuOnItemClick listener
 * when one is set.
 */
package in.syrevex.app.ui.actionbar;

import android.content.Context;
import android.widget.LinearLayout;

import in.syrevex.app.ui.components.LayoutHelper;

public class ActionBarMenu extends LinearLayout {

    private final ActionBar parentActionBar;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        setOrientation(HORIZONTAL);
        parentActionBar = actionBar;
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this, id);
        item.setImageResource(icon);
        // Each item is 48 wide and as tall as the bar.
        addView(item, LayoutHelper.createLinear(48, LayoutHelper.MATCH_PARENT));
        return item;
    }

    void onItemClick(int id) {
        if (parentActionBar.actionBarMenuOnItemClick != null) {
            parentActionBar.actionBarMenuOnItemClick.onItemClick(id);
        }
    }
}
