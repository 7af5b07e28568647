/*
 * Binds the list card layout, whose root is a MaterialCardView, to a RecyclerView and a title text
 * view inside it. inflate builds the layout, optionally attaches it, and passes the root to bind.
 * bind looks up the two required children by id and takes the card from the root itself. It
 * returns a binding only if both children exist; otherwise it throws a NullPointerException that
 * names the first missing id's resource.
 */
package in.syrevex.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class MalMaterialAboutListCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView malCardRecyclerview;

  /**
   * Always the same object as getRoot(), because bind fills it by casting the root and not by an
   * id lookup.
   */
  @NonNull
  public final MaterialCardView malListCard;

  @NonNull
  public final FontTextView malListCardTitle;

  private MalMaterialAboutListCardBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView malCardRecyclerview, @NonNull MaterialCardView malListCard,
      @NonNull FontTextView malListCardTitle) {
    this.rootView = rootView;
    this.malCardRecyclerview = malCardRecyclerview;
    this.malListCard = malListCard;
    this.malListCardTitle = malListCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MalMaterialAboutListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalMaterialAboutListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mal_material_about_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalMaterialAboutListCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mal_card_recyclerview;
      RecyclerView malCardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (malCardRecyclerview == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the card is read from rootView
      // directly. This cast fails with ClassCastException before the title lookup runs if the root
      // is not a MaterialCardView.
      MaterialCardView malListCard = (MaterialCardView) rootView;

      id = R.id.mal_list_card_title;
      FontTextView malListCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (malListCardTitle == null) {
        break missingId;
      }

      // Reached only after both the RecyclerView and the title were found. The root fills both
      // rootView and malListCard.
      return new MalMaterialAboutListCardBinding((MaterialCardView) rootView, malCardRecyclerview,
          malListCard, malListCardTitle);
    }
    // If both children are missing, id still holds R.id.mal_card_recyclerview, the first one
    // searched for, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
