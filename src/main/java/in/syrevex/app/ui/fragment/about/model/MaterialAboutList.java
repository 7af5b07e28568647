/*
 * Holds the ordered cards of an about screen. Its Builder only makes an empty list, and cards are
 * added with addCard.
 */
package in.syrevex.app.ui.fragment.about.model;

import java.util.ArrayList;

/**
 * The cards of an about screen, in order.
 */
public class MaterialAboutList {

    private final ArrayList<MaterialAboutCard> cards = new ArrayList<>();

    public MaterialAboutList addCard(MaterialAboutCard card) {
        cards.add(card);
        return this;
    }

    /**
     * Returns the list itself, and the fragment's adapter keeps this same list.
     */
    public ArrayList<MaterialAboutCard> getCards() {
        return cards;
    }

    public static class Builder {

        public MaterialAboutList build() {
            return new MaterialAboutList();
        }
    }
}
