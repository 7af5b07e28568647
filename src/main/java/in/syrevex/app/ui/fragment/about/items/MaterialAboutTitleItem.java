/*
 * A title row whose text and icon are fixed in the constructor; bind() fills the title layout from
 * them every time it runs.
 */
package in.syrevex.app.ui.fragment.about.items;

import android.graphics.drawable.Drawable;
import android.view.View;

import in.syrevex.app.R;
import in.syrevex.app.databinding.MalMaterialAboutTitleItemBinding;
import in.syrevex.app.ui.actionbar.Theme;

/**
 * The big row with an icon and a title at the top of a card.
 */
public class MaterialAboutTitleItem extends MaterialAboutItem {

    private final CharSequence text;
    private final Drawable icon;

    public MaterialAboutTitleItem(CharSequence text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }

    @Override
    public int getLayout() {
        return R.layout.mal_material_about_title_item;
    }

    @Override
    public void bind(View view) {
        MalMaterialAboutTitleItemBinding binding = MalMaterialAboutTitleItemBinding.bind(view);
        binding.malItemText.setText(text);
        binding.malItemText.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        // The icon is set even when it is null, which clears any image left on a recycled view.
        binding.malItemImage.setImageDrawable(icon);
        // The layout's description view is always hidden, because this row has no text for it.
        binding.malItemDesc.setVisibility(View.GONE);
    }
}
