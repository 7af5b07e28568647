/*
 * Binds the bottomnav layout, a LinearLayout root holding five LinearLayouts, four ImageViews, one
 * BadgeImageView and four TextViews, to final fields. inflate creates the view tree and passes its
 * root to bind. bind resolves all fourteen child ids in sequence and either builds the object or
 * throws, naming the first id it could not find. The structure matches the other bindings here and
 * differs only in the layout, the field types and the root class.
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

import in.syrevex.app.R;
import in.syrevex.app.ui.components.BadgeImageView;

public final class BottomnavBinding implements ViewBinding {
  /**
   * Root of the inflated layout; held privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAll;

  /**
   * Typed as BadgeImageView, so bind needs the view at img_announcement to be that class; the
   * lookup result is assigned to this type, and a view of another class would fail with
   * ClassCastException.
   */
  @NonNull
  public final BadgeImageView imgAnnouncement;

  @NonNull
  public final ImageView imgCategories;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearAnnouncement;

  @NonNull
  public final LinearLayout linearCategories;

  @NonNull
  public final LinearLayout linearHome;

  /**
   * Comes from the child lookup in bind and is a separate field from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView txtBtAll;

  @NonNull
  public final TextView txtBtCategories;

  @NonNull
  public final TextView txtBtHome;

  @NonNull
  public final TextView txtBtNews;

  /**
   * Reached only from bind, which has already checked that every argument is non-null.
   */
  private BottomnavBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAll,
      @NonNull BadgeImageView imgAnnouncement, @NonNull ImageView imgCategories,
      @NonNull ImageView imgDot, @NonNull ImageView imgHome, @NonNull LinearLayout linearAll,
      @NonNull LinearLayout linearAnnouncement, @NonNull LinearLayout linearCategories,
      @NonNull LinearLayout linearHome, @NonNull LinearLayout linearRoot, @NonNull TextView txtBtAll,
      @NonNull TextView txtBtCategories, @NonNull TextView txtBtHome, @NonNull TextView txtBtNews) {
    this.rootView = rootView;
    this.imgAll = imgAll;
    this.imgAnnouncement = imgAnnouncement;
    this.imgCategories = imgCategories;
    this.imgDot = imgDot;
    this.imgHome = imgHome;
    this.linearAll = linearAll;
    this.linearAnnouncement = linearAnnouncement;
    this.linearCategories = linearCategories;
    this.linearHome = linearHome;
    this.linearRoot = linearRoot;
    this.txtBtAll = txtBtAll;
    this.txtBtCategories = txtBtCategories;
    this.txtBtHome = txtBtHome;
    this.txtBtNews = txtBtNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static BottomnavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and attaches by hand, so the returned
   * root is the layout's own LinearLayout; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static BottomnavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomnav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomnavBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the error path knows which view was missing.
    int id;
    // Leaving this block by break means a lookup failed; the return at its end is reached only
    // when all fourteen views exist.
    missingId: {
      id = R.id.img_all;
      ImageView imgAll = ViewBindings.findChildViewById(rootView, id);
      if (imgAll == null) {
        break missingId;
      }

      id = R.id.img_announcement;
      BadgeImageView imgAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.img_categories;
      ImageView imgCategories = ViewBindings.findChildViewById(rootView, id);
      if (imgCategories == null) {
        break missingId;
      }

      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.linear_all;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
        break missingId;
      }

      id = R.id.linear_announcement;
      LinearLayout linearAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (linearAnnouncement == null) {
        break missingId;
      }

      id = R.id.linear_categories;
      LinearLayout linearCategories = ViewBindings.findChildViewById(rootView, id);
      if (linearCategories == null) {
        break missingId;
      }

      id = R.id.linear_home;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linear_root;
      LinearLayout linearRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.txt_bt_all;
      TextView txtBtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtBtAll == null) {
        break missingId;
      }

      id = R.id.txt_bt_categories;
      TextView txtBtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtBtCategories == null) {
        break missingId;
      }

      id = R.id.txt_bt_home;
      TextView txtBtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtBtHome == null) {
        break missingId;
      }

      id = R.id.txt_bt_news;
      TextView txtBtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtBtNews == null) {
        break missingId;
      }

      // The cast requires the bottomnav root to be a LinearLayout.
      return new BottomnavBinding((LinearLayout) rootView, imgAll, imgAnnouncement, imgCategories,
          imgDot, imgHome, linearAll, linearAnnouncement, linearCategories, linearHome, linearRoot,
          txtBtAll, txtBtCategories, txtBtHome, txtBtNews);
    }
    // Example: with img_all, img_announcement and img_categories found but img_dot absent, id
    // holds R.id.img_dot, the remaining ten lookups never run, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
