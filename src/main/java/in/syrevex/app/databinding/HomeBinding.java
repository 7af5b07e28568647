/*
 * Binds the home layout, whose RelativeLayout root contains ten required views: a CardView, a
 * NestedScrollView, a CircleImageView, an ImageView, two FrameLayouts, two LinearLayouts and two
 * TextViews. The one-argument inflate forwards to the three-argument one with no parent, and both
 * finish in bind. bind resolves the ten children by id in a fixed order and stops at the first
 * that is missing. It builds the binding only when all ten are found.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import in.syrevex.app.R;

/**
 * Each public field references a view found once in bind. All fields are final and set only by the
 * private constructor, which only bind calls.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewSearch;

  @NonNull
  public final NestedScrollView homeNsv;

  @NonNull
  public final CircleImageView imgAccount;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final FrameLayout linearBottomTabs;

  @NonNull
  public final FrameLayout linearNav;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final LinearLayout linearsearch;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView txtTitle;

  private HomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardviewSearch,
      @NonNull NestedScrollView homeNsv, @NonNull CircleImageView imgAccount,
      @NonNull ImageView imgDrawer, @NonNull FrameLayout linearBottomTabs,
      @NonNull FrameLayout linearNav, @NonNull LinearLayout linearTitle,
      @NonNull LinearLayout linearsearch, @NonNull TextView textview1, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardviewSearch = cardviewSearch;
    this.homeNsv = homeNsv;
    this.imgAccount = imgAccount;
    this.imgDrawer = imgDrawer;
    this.linearBottomTabs = linearBottomTabs;
    this.linearNav = linearNav;
    this.linearTitle = linearTitle;
    this.linearsearch = linearsearch;
    this.textview1 = textview1;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are not applied. The
    // result is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False stops the inflater from attaching. The parent still supplies layout params, and
    // attachment follows only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks to the error path after this block, and success returns from
    // inside it. The code after the block therefore runs only for a missing view. Lookups search
    // beneath rootView.
    missingId: {
      id = R.id.cardview_search;
      CardView cardviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSearch == null) {
        break missingId;
      }

      id = R.id.home_nsv;
      NestedScrollView homeNsv = ViewBindings.findChildViewById(rootView, id);
      if (homeNsv == null) {
        break missingId;
      }

      id = R.id.img_account;
      CircleImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_drawer;
      ImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.linear_bottom_tabs;
      FrameLayout linearBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomTabs == null) {
        break missingId;
      }

      id = R.id.linear_nav;
      FrameLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.linearsearch;
      LinearLayout linearsearch = ViewBindings.findChildViewById(rootView, id);
      if (linearsearch == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. Arguments must follow the
      // constructor's order: same-typed pairs such as linearBottomTabs and linearNav would still
      // compile if swapped, but would bind the wrong views.
      return new HomeBinding((RelativeLayout) rootView, cardviewSearch, homeNsv, imgAccount,
          imgDrawer, linearBottomTabs, linearNav, linearTitle, linearsearch, textview1, txtTitle);
    }
    // Example: if img_drawer were absent, the first three lookups succeed and the fourth breaks
    // with id set to R.id.img_drawer. The message then names img_drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
