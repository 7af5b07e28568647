/*
 * Binds a title item row, whose root is a LinearLayout, to its three required children: a
 * description text, an image and a main text view. inflate builds the layout, attaches it only on
 * request, and then calls bind. bind checks the three ids in order, and returns a binding only
 * when all are found. Otherwise it throws a NullPointerException that names the first missing id's
 * resource.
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

public final class MalMaterialAboutTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView malItemDesc;

  @NonNull
  public final ImageView malItemImage;

  @NonNull
  public final FontTextView malItemText;

  private MalMaterialAboutTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView malItemDesc, @NonNull ImageView malItemImage,
      @NonNull FontTextView malItemText) {
    this.rootView = rootView;
    this.malItemDesc = malItemDesc;
    this.malItemImage = malItemImage;
    this.malItemText = malItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MalMaterialAboutTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalMaterialAboutTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root. A non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.mal_material_about_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalMaterialAboutTitleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The image and text ids here match the ones the action item binding uses. That works
      // because each lookup searches only under the given rootView, so ids from other layouts
      // cannot match.
      id = R.id.mal_item_desc;
      FontTextView malItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (malItemDesc == null) {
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

      // Reached only once all three lookups are non-null. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new MalMaterialAboutTitleItemBinding((LinearLayout) rootView, malItemDesc,
          malItemImage, malItemText);
    }
    // Runs only after a break, so id is the first id not found. For example, with only
    // mal_item_desc missing, the name is built from R.id.mal_item_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
