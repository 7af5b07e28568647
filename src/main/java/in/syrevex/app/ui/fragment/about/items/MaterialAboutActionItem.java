/*
 * An about row that can react to clicks, built through its Builder, whose setters write straight
 * into the one item that build() returns. bind() can run on a recycled view that showed another
 * row, so it sets the text, colours, visibility, icon, listeners and background every time,
 * including clearing whatever is unset. setOnLongClickAction sits on the item itself, so a long
 * click can still be added after build().
 */
package in.syrevex.app.ui.fragment.about.items;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;

import in.syrevex.app.R;
import in.syrevex.app.databinding.MalMaterialAboutActionItemBinding;
import in.syrevex.app.ui.actionbar.Theme;

/**
 * A row with an optional icon (a drawable or an image URL), a text and a dim sub-text; a click and
 * a long click run their actions.
 */
public class MaterialAboutActionItem extends MaterialAboutItem {

    private CharSequence text;
    private CharSequence subText;
    private Drawable icon;
    private String iconUrl;
    private MaterialAboutItemOnClickAction onClickAction;
    private MaterialAboutItemOnClickAction onLongClickAction;

    public MaterialAboutActionItem setOnLongClickAction(MaterialAboutItemOnClickAction action) {
        onLongClickAction = action;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.mal_material_about_action_item;
    }

    @Override
    public void bind(View view) {
        MalMaterialAboutActionItemBinding binding = MalMaterialAboutActionItemBinding.bind(view);
        binding.malItemText.setText(text);
        binding.malItemText.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        binding.malItemText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        binding.malActionItemSubtext.setText(subText);
        binding.malActionItemSubtext.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        binding.malActionItemSubtext.setVisibility(subText != null ? View.VISIBLE : View.GONE);
        // A URL takes precedence over a drawable: Glide loads the URL, and the drawable is not
        // used.
        if (iconUrl != null) {
            Glide.with(view).load(iconUrl).into(binding.malItemImage);
        } else {
            binding.malItemImage.setImageDrawable(icon);
        }
        // The image is shown when either source is set and is GONE when neither is.
        binding.malItemImage.setVisibility(icon != null || iconUrl != null ? View.VISIBLE : View.GONE);

        // With no action the listener is set to null, which clears any listener left on the view
        // by an earlier row.
        view.setOnClickListener(onClickAction != null ? v -> onClickAction.onClick() : null);
        view.setOnLongClickListener(onLongClickAction != null ? v -> {
            onLongClickAction.onClick();
            // Returning true consumes the long click, so no normal click follows it.
            return true;
        } : null);
        // setOnClickListener makes a view clickable, so clickable and long-clickable are set
        // afterwards to match whether each action exists.
        view.setClickable(onClickAction != null);
        view.setLongClickable(onLongClickAction != null);
        // Only rows that react get the theme's selector as press feedback; rows with no action get
        // no background.
        view.setBackground(onClickAction != null || onLongClickAction != null ? Theme.getSelectorDrawable(Theme.currentTheme.isDark) : null);
    }

    public static class Builder {

        /**
         * Each Builder holds a single item, so calling build() twice returns the same object, and
         * setter calls made after build() still change it.
         */
        private final MaterialAboutActionItem item = new MaterialAboutActionItem();

        public Builder icon(Drawable icon) {
            item.icon = icon;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            item.iconUrl = iconUrl;
            return this;
        }

        public Builder text(CharSequence text) {
            item.text = text;
            return this;
        }

        public Builder subText(CharSequence subText) {
            item.subText = subText;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction action) {
            item.onClickAction = action;
            return this;
        }

        public MaterialAboutActionItem build() {
            return item;
        }
    }
}
