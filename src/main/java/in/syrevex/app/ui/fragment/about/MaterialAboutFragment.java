/*
 * Shows an about screen as a vertical RecyclerView of cards, each card holding its own vertical
 * RecyclerView of rows. createView must run before start(), because start() reaches the
 * RecyclerView through the binding that createView inflates. CardAdapter binds one card per
 * position and gives that card's inner list a fresh ItemAdapter. ItemAdapter uses each row's
 * layout resource as its view type, so bind() only has to fill an already inflated view. Both
 * adapters keep the very ArrayList objects the model getters return, so cards or items added to
 * them later appear once the list is refreshed.
 */
package in.syrevex.app.ui.fragment.about;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.syrevex.app.databinding.MalMaterialAboutContentBinding;
import in.syrevex.app.databinding.MalMaterialAboutListCardBinding;
import in.syrevex.app.ui.actionbar.BaseFragment;
import in.syrevex.app.ui.actionbar.Theme;
import in.syrevex.app.ui.fragment.about.items.MaterialAboutItem;
import in.syrevex.app.ui.fragment.about.model.MaterialAboutCard;
import in.syrevex.app.ui.fragment.about.model.MaterialAboutList;

import java.util.ArrayList;

/**
 * A screen listing the cards of getMaterialAboutList. start() builds the list and keeps it hidden;
 * after cards were added, refreshMaterialAboutList() binds them again and displayList() shows them.
 */
public abstract class MaterialAboutFragment extends BaseFragment {

    /**
     * Set in createView and null until then, so start(), refreshMaterialAboutList and displayList
     * throw a NullPointerException if called before it.
     */
    private MalMaterialAboutContentBinding binding;
    /**
     * Null until start() runs; getList() hands it out so callers can add cards after the screen is
     * built.
     */
    private MaterialAboutList list;

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    @Override
    public View createView(Context context) {
        binding = MalMaterialAboutContentBinding.inflate(LayoutInflater.from(context));
        binding.malRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        fragmentView = binding.getRoot();
        return fragmentView;
    }

    public void start() {
        list = getMaterialAboutList(getParentActivity());
        // The adapter keeps the list's own card ArrayList rather than a copy, which is why addCard
        // followed by refreshMaterialAboutList shows the new cards.
        binding.malRecyclerview.setAdapter(new CardAdapter(list.getCards()));
        // INVISIBLE, unlike GONE, keeps the RecyclerView laid out and taking its space while
        // hidden.
        binding.malRecyclerview.setVisibility(View.INVISIBLE);
    }

    public MaterialAboutList getList() {
        return list;
    }

    public void refreshMaterialAboutList() {
        // Rebinds every card, and each rebind makes a new ItemAdapter, so changes to a card's
        // items show as well. getAdapter() is null until start() has run.
        binding.malRecyclerview.getAdapter().notifyDataSetChanged();
    }

    public void displayList() {
        binding.malRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * A bare holder: both adapters reach their views through itemView and look them up again on
     * each bind.
     */
    private static class Holder extends RecyclerView.ViewHolder {

        Holder(View view) {
            super(view);
        }
    }

    private static class CardAdapter extends RecyclerView.Adapter<Holder> {

        private final ArrayList<MaterialAboutCard> cards;

        CardAdapter(ArrayList<MaterialAboutCard> cards) {
            this.cards = cards;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            MalMaterialAboutListCardBinding cardBinding = MalMaterialAboutListCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The inner list gets its layout manager once, when the card view is made; only its
            // adapter is replaced on each bind.
            cardBinding.malCardRecyclerview.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return new Holder(cardBinding.getRoot());
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MaterialAboutCard card = cards.get(position);
            // The card's views are looked up again on the possibly recycled view instead of
            // keeping a binding in the holder.
            MalMaterialAboutListCardBinding cardBinding = MalMaterialAboutListCardBinding.bind(holder.itemView);
            // A card colour of 0 means none was set, so the layout's own background is left as it
            // is.
            if (card.getCardColor() != 0) {
                cardBinding.malListCard.setCardBackgroundColor(card.getCardColor());
            }
            cardBinding.malListCardTitle.setText(card.getTitle());
            // A title colour of 0 falls back to the theme's windowBackgroundWhiteBlueHeader
            // colour.
            cardBinding.malListCardTitle.setTextColor(card.getTitleColor() != 0 ? card.getTitleColor() : Theme.getColor("windowBackgroundWhiteBlueHeader"));
            // A null title hides the title view with GONE, so it takes no space on the card.
            cardBinding.malListCardTitle.setVisibility(card.getTitle() != null ? View.VISIBLE : View.GONE);
            cardBinding.malCardRecyclerview.setAdapter(new ItemAdapter(card.getItems()));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

    private static class ItemAdapter extends RecyclerView.Adapter<Holder> {

        private final ArrayList<MaterialAboutItem> items;

        ItemAdapter(ArrayList<MaterialAboutItem> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource id doubles as the view type, so onCreateViewHolder receives it
            // as viewType and inflates it directly. For example, an action row returns
            // R.layout.mal_material_about_action_item.
            return items.get(position).getLayout();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The row fills the inflated view itself; the adapter knows nothing about the kinds of
            // rows.
            items.get(position).bind(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
