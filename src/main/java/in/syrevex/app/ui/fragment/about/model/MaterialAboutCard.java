/*
 * Holds one card's data, filled through its Builder, whose setters write into a single card that
 * build() returns. CardAdapter reads these getters on every bind.
 */
package in.syrevex.app.ui.fragment.about.model;

import in.syrevex.app.ui.fragment.about.items.MaterialAboutItem;

import java.util.ArrayList;

/**
 * A card of the about list: an optional title over its items. A colour of 0 keeps the default.
 */
public class MaterialAboutCard {

    private CharSequence title;
    /**
     * 0 means unset, and the title then uses the theme's header colour.
     */
    private int titleColor;
    private int cardColor;
    /**
     * Never null. getItems returns this list itself, so items added to it later appear after the
     * screen is refreshed.
     */
    private final ArrayList<MaterialAboutItem> items = new ArrayList<>();

    public CharSequence getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getCardColor() {
        return cardColor;
    }

    public ArrayList<MaterialAboutItem> getItems() {
        return items;
    }

    public static class Builder {

        private final MaterialAboutCard card = new MaterialAboutCard();

        public Builder title(CharSequence title) {
            card.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            card.titleColor = color;
            return this;
        }

        public Builder cardColor(int color) {
            card.cardColor = color;
            return this;
        }

        /**
         * Items keep the order they were added in, which is their order on the card; adding the
         * same item twice shows it twice.
         */
        public Builder addItem(MaterialAboutItem item) {
            card.items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return card;
        }
    }
}
