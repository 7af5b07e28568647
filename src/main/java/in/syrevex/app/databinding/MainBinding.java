/*
 * Binds the main layout, whose root is a LinearLayout, to its single required child,
 * circleimageview1. inflate builds the layout and passes the root to bind. bind checks that one id
 * and either wraps root and child or throws a NullPointerException that names the missing id's
 * resource.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import in.syrevex.app.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleimageview1;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView circleimageview1) {
    this.rootView = rootView;
    this.circleimageview1 = circleimageview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflated root, not the parent, comes back for bind. Attaching is done on
    // the next line, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.circleimageview1;
      CircleImageView circleimageview1 = ViewBindings.findChildViewById(rootView, id);
      if (circleimageview1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when the child was found.
      return new MainBinding((LinearLayout) rootView, circleimageview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
