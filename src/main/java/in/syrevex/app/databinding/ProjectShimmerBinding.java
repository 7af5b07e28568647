/*
 * Wraps the project_shimmer layout: both inflate overloads build the view tree and pass it to
 * bind, which finds the four required children once and stores them with the root in final fields.
 * bind can also be called directly on a tree inflated elsewhere, provided its top element is a
 * LinearLayout.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;

public final class ProjectShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewHolder;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  private ProjectShimmerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardviewHolder,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3) {
    this.rootView = rootView;
    this.cardviewHolder = cardviewHolder;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater derive layout params from parent;
    // attachment happens only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.project_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched; if
    // linear2 is absent, id is R.id.linear2, linear3 is never searched, and the message names
    // linear2.
    missingId: {
      id = R.id.cardview_holder;
      CardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      return new ProjectShimmerBinding((LinearLayout) rootView, cardviewHolder, linear1, linear2,
          linear3);
    }
    // getResourceName gives the qualified package:type/entry form, such as
    // in.syrevex.app:id/linear2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
