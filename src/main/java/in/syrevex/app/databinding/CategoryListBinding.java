/*
 * Binds the category_list layout, a LinearLayout root with an ImageView, a nested LinearLayout and
 * a FontTextView, to final fields. Both inflate paths end in bind, which resolves the three ids in
 * order and returns an instance only if all of them exist.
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

public final class CategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview1;

  /**
   * A LinearLayout found inside the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final FontTextView textview1;

  private CategoryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview1,
      @NonNull LinearLayout linear1, @NonNull FontTextView textview1) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.linear1 = linear1;
    this.textview1 = textview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone inflation with no parent and no attach, so the root gets no container layout
   * params.
   */
  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report the failing id.
    int id;
    missingId: {
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      FontTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // The cast requires the category_list root to be a LinearLayout.
      return new CategoryListBinding((LinearLayout) rootView, imageview1, linear1, textview1);
    }
    // Example: with imageview1 present and linear1 missing, the lookups stop at linear1, textview1
    // is never searched, and the exception names linear1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
