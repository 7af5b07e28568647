/*
 * Binds one action item row, whose root is a LinearLayout, to its three required children: a
 * subtext view, an image and a main text view. inflate builds the layout, attaches it to a parent
 * only on request, and then always goes through bind. bind looks up the three ids in order, and
 * returns a binding only if all are present. Otherwise it throws a NullPointerException that names
 * the first missing id's resource.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class MalMaterialAboutActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView malActionItemSubtext;

  @NonNull
  public final ImageView malItemImage;

  @NonNull
  public final FontTextView malItemText;

  /**
   * Private, so bind is the only source of instances and every field is known to be non-null.
   */
  private MalMaterialAboutActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView malActionItemSubtext, @NonNull ImageView malItemImage,
      @NonNull FontTextView malItemText) {
    this.rootView = rootView;
    this.malActionItemSubtext = malActionItemSubtext;
    this.malItemImage = malItemImage;
    this.malItemText = malItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MalMaterialAboutActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalMaterialAboutActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row root, and the optional attach happens just below. A
    // parent such as a list passed here gives the row matching LayoutParams.
    View root = inflater.inflate(R.layout.mal_material_about_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalMaterialAboutActionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order is subtext, then image, then text. If both image and text are missing, the break
    // after the image lookup leaves id = R.id.mal_item_image, and the message names only that one.
    missingId: {
      id = R.id.mal_action_item_subtext;
      FontTextView malActionItemSubtext = ViewBindings.findChildViewById(rootView, id);
      if (malActionItemSubtext == null) {
        break missingId;
      }

      id = R.id.mal_item_image;
      ImageView malItemImage = ViewBindings.findChildViewById(rootView, id);
      if (malItemImage == null) {
        break missingId;
      }

      id = R.id.mal_item_text;
      FontTextView malItemText = ViewBindings.findChildViewById(rootView, id);
      if (malItemText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new MalMaterialAboutActionItemBinding((LinearLayout) rootView, malActionItemSubtext,
          malItemImage, malItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
