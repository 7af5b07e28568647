package in.syrevex.app.ui.fragment.about.items;

/**
 * What a click (or long click) on an about item does.
 */
public interface MaterialAboutItemOnClickAction {
    void onClick();
}
