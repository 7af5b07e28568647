/*
 * Binds a layout whose LinearLayout root holds a CardView, an ImageView and four LinearLayouts,
 * keeping each as a final field. The inflate overloads create the view tree and pass its root to
 * bind. Bind looks up the six children in a fixed order and either builds the binding or throws
 * for the first ID it cannot find. Callers then reach the views through the fields and the root
 * through getRoot.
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

public final class IncludeViewTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewHolder;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearChips;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearTopContainer;

  private IncludeViewTopBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewHolder, @NonNull ImageView icon, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearChips, @NonNull LinearLayout linearDownload,
      @NonNull LinearLayout linearTopContainer) {
    this.rootView = rootView;
    this.cardviewHolder = cardviewHolder;
    this.icon = icon;
    this.linear1 = linear1;
    this.linearChips = linearChips;
    this.linearDownload = linearDownload;
    this.linearTopContainer = linearTopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_view_top, parent, false);
    // The root is added here, not by the inflater, so a null parent with attachToParent true fails
    // on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cardview_holder;
      CardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      // For example, if linear_chips and linear_download are both absent, id still holds
      // R.id.linear_chips at the break, so only linear_chips is named in the error.
      id = R.id.linear_chips;
      LinearLayout linearChips = ViewBindings.findChildViewById(rootView, id);
      if (linearChips == null) {
        break missingId;
      }

      id = R.id.linear_download;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linear_top_container;
      LinearLayout linearTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTopContainer == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout.
      return new IncludeViewTopBinding((LinearLayout) rootView, cardviewHolder, icon, linear1,
          linearChips, linearDownload, linearTopContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
