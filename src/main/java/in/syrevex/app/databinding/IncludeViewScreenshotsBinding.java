/*
 * Binds a layout whose root is a LinearLayout holding a CardView and an ImageView, exposing both
 * as final fields. Either inflate overload inflates the layout and hands the root to bind, which
 * finds each child by ID and throws naming the first one absent; getRoot returns the root given to
 * bind.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;

public final class IncludeViewScreenshotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final ImageView imageview;

  private IncludeViewScreenshotsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardview1, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewScreenshotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from it.
    // The view is added afterwards only when asked, so parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.include_view_screenshots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewScreenshotsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the constructor.
    missingId: {
      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new IncludeViewScreenshotsBinding((LinearLayout) rootView, cardview1, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
