/*
 * Binds the content layout, whose root is a CoordinatorLayout, to the RecyclerView it must
 * contain. inflate builds the hierarchy, attaches it only when asked, and then calls bind. bind
 * looks up the RecyclerView by id and returns a binding if it is found. Otherwise it throws a
 * NullPointerException that names the missing id's resource.
 */
package in.syrevex.app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;

public final class MalMaterialAboutContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView malRecyclerview;

  private MalMaterialAboutContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView malRecyclerview) {
    this.rootView = rootView;
    this.malRecyclerview = malRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MalMaterialAboutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalMaterialAboutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the CoordinatorLayout root rather than the parent.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.mal_material_about_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalMaterialAboutContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mal_recyclerview;
      RecyclerView malRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (malRecyclerview == null) {
        break missingId;
      }

      // The only check is the one RecyclerView lookup above. The root's type is checked just by
      // this cast, which throws ClassCastException for any other kind of view.
      return new MalMaterialAboutContentBinding((CoordinatorLayout) rootView, malRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
