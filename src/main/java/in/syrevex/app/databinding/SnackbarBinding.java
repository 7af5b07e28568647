/*
 * Gives typed access to the snackbar layout's background container and text view. inflate builds
 * the tree and passes it to bind, which resolves both children by id in turn and throws, naming
 * the first one absent.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout snackbarBg;

  @NonNull
  public final TextView snackbarText;

  /**
   * Called only from bind once both lookups succeed, so both public fields are non-null.
   */
  private SnackbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout snackbarBg,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarBg = snackbarBg;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The optional addView below does the
    // attaching instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.snackbar_bg;
      // If this lookup fails, the text view is never searched for, and the error names snackbar_bg
      // only.
      LinearLayout snackbarBg = ViewBindings.findChildViewById(rootView, id);
      if (snackbarBg == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout. Both children were found among its
      // descendants, not as the root itself.
      return new SnackbarBinding((LinearLayout) rootView, snackbarBg, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
