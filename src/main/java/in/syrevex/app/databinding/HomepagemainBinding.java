/*
 * Binds the homepagemain layout: a FrameLayout root holding a FloatingActionButton, a
 * NestedScrollView, a LinearLayout and a SwipeRefreshLayout. inflate builds the tree from that
 * layout and passes it to bind. bind finds the four children by id, in field order, and builds the
 * binding. If a child is missing, it throws a NullPointerException naming the first missing id.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.syrevex.app.R;

/**
 * Every field is final, non-null and set once through the private constructor, which is reached
 * only from bind.
 */
public final class HomepagemainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton homeFab;

  @NonNull
  public final NestedScrollView linear19;

  @NonNull
  public final LinearLayout linearMainHome;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout1;

  private HomepagemainBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton homeFab, @NonNull NestedScrollView linear19,
      @NonNull LinearLayout linearMainHome, @NonNull SwipeRefreshLayout swiperefreshlayout1) {
    this.rootView = rootView;
    this.homeFab = homeFab;
    this.linear19 = linear19;
    this.linearMainHome = linearMainHome;
    this.swiperefreshlayout1 = swiperefreshlayout1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepagemainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepagemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. addView follows only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.homepagemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepagemainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the order home_fab, linear19, linear_main_home, swiperefreshlayout1. Example:
    // if the last two were both missing, the error names only linear_main_home.
    missingId: {
      id = R.id.home_fab;
      FloatingActionButton homeFab = ViewBindings.findChildViewById(rootView, id);
      if (homeFab == null) {
        break missingId;
      }

      id = R.id.linear19;
      NestedScrollView linear19 = ViewBindings.findChildViewById(rootView, id);
      if (linear19 == null) {
        break missingId;
      }

      id = R.id.linear_main_home;
      LinearLayout linearMainHome = ViewBindings.findChildViewById(rootView, id);
      if (linearMainHome == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout1;
      SwipeRefreshLayout swiperefreshlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. The four children
      // have distinct types, so a misordered argument would not compile.
      return new HomepagemainBinding((FrameLayout) rootView, homeFab, linear19, linearMainHome,
          swiperefreshlayout1);
    }
    // Runs only after a break, with id holding the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
