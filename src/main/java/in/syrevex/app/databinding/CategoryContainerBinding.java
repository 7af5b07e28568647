/*
 * Binds the category_container layout, a LinearLayout root containing a MaterialCardView, an
 * ImageView, a TextView, a FontTextView and three LinearLayouts, to final fields. inflate builds
 * the view tree and hands its root to bind. bind checks the seven ids in order and constructs the
 * object only when all are present; otherwise it throws with the name of the first missing id.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class CategoryContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material library's MaterialCardView, so the layout must use that view class at
   * cardview_box or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardviewBox;

  @NonNull
  public final LinearLayout categoryContent;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final TextView categoryMore;

  @NonNull
  public final FontTextView categoryName;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear21;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private CategoryContainerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardviewBox, @NonNull LinearLayout categoryContent,
      @NonNull ImageView categoryImg, @NonNull TextView categoryMore,
      @NonNull FontTextView categoryName, @NonNull LinearLayout linear15,
      @NonNull LinearLayout linear21) {
    this.rootView = rootView;
    this.cardviewBox = cardviewBox;
    this.categoryContent = categoryContent;
    this.categoryImg = categoryImg;
    this.categoryMore = categoryMore;
    this.categoryName = categoryName;
    this.linear15 = linear15;
    this.linear21 = linear21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag false so the layout root, not the parent, is returned for bind;
   * attachToParent true adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static CategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryContainerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cardview_box;
      MaterialCardView cardviewBox = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBox == null) {
        break missingId;
      }

      id = R.id.category_content;
      LinearLayout categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.category_img;
      ImageView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_more;
      TextView categoryMore = ViewBindings.findChildViewById(rootView, id);
      if (categoryMore == null) {
        break missingId;
      }

      id = R.id.category_name;
      FontTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.linear15;
      LinearLayout linear15 = ViewBindings.findChildViewById(rootView, id);
      if (linear15 == null) {
        break missingId;
      }

      id = R.id.linear21;
      LinearLayout linear21 = ViewBindings.findChildViewById(rootView, id);
      if (linear21 == null) {
        break missingId;
      }

      // The cast requires the category_container root to be a LinearLayout.
      return new CategoryContainerBinding((LinearLayout) rootView, cardviewBox, categoryContent,
          categoryImg, categoryMore, categoryName, linear15, linear21);
    }
    // Example: if cardview_box is found but category_content is not, id is R.id.category_content,
    // the later five lookups are skipped, and getResourceName gives a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
