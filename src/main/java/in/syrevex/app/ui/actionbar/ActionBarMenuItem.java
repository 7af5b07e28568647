/*
 * Pairs an ImageView with a PopupMenu anchored to it. Direct taps and popup choices both end in
 * ActionBarMenu.onItemClick, so one listener handles item and sub-item ids.
 */
package in.syrevex.app.ui.actionbar;

import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupMenu;

/**
 * A menu icon. With sub-items a tap opens them in a popup; without, the tap reports the item's id.
 */
public class ActionBarMenuItem extends ImageView {

    private final PopupMenu popupMenu;
    /**
     * Becomes true on the first addSubItem and never goes back.
     */
    private boolean hasSubItems;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int id) {
        super(context);
        setId(id);
        setScaleType(ScaleType.CENTER);
        popupMenu = new PopupMenu(context, this);
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            menu.onItemClick(menuItem.getItemId());
            return true;
        });
        setOnClickListener(v -> {
            if (hasSubItems) {
                popupMenu.show();
            } else {
                menu.onItemClick(id);
            }
        });
    }

    public void addSubItem(int id, CharSequence text) {
        hasSubItems = true;
        // The order value is the current count, so sub-items show in the order they were added.
        popupMenu.getMenu().add(0, id, popupMenu.getMenu().size(), text);
    }
}
