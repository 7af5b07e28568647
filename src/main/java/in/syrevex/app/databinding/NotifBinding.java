/*
 * Holds typed references to the views of the notif layout under a LinearLayout root: an ImageView,
 * a TabLayout, a FontTextView and four nested LinearLayouts. An instance is built only through
 * bind, reached directly or through either inflate overload. bind looks the seven children up in a
 * fixed order and stops at the first one that is absent.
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

import com.google.android.material.tabs.TabLayout;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class NotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FontTextView textview1;

  /**
   * The argument order must match the call at the end of bind. Four of these parameters are
   * LinearLayouts besides the root, so swapping two of them would still compile and put views in
   * the wrong fields.
   */
  private NotifBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClear,
      @NonNull LinearLayout line, @NonNull LinearLayout linear2, @NonNull LinearLayout linearRoot,
      @NonNull LinearLayout pagerLayout, @NonNull TabLayout tabLayout,
      @NonNull FontTextView textview1) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.line = line;
    this.linear2 = linear2;
    this.linearRoot = linearRoot;
    this.pagerLayout = pagerLayout;
    this.tabLayout = tabLayout;
    this.textview1 = textview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only for layout params, because attachToRoot is false. The
    // addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, it still holds the id that failed. For
    // example, if img_clear through pager_layout are found but tabLayout is not, the break leaves
    // id at R.id.tabLayout and the exception names that resource. The five views already found are
    // dropped.
    missingId: {
      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_root;
      LinearLayout linearRoot = ViewBindings.findChildViewById(rootView, id);
      if (linearRoot == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textview1;
      FontTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      return new NotifBinding((LinearLayout) rootView, imgClear, line, linear2, linearRoot,
          pagerLayout, tabLayout, textview1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
