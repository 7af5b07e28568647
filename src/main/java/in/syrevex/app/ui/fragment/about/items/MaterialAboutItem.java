package in.syrevex.app.ui.fragment.about.items;

import android.view.View;

/**
 * A row of an about card: its layout (the row's view type) and how it fills a view of it.
 */
public abstract class MaterialAboutItem {

    public abstract int getLayout();

    public abstract void bind(View view);
}
