/*
 * Binds the projectviewpager layout, which holds two CardViews, two ImageViews, two FontTextViews
 * and two nested LinearLayouts beneath a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind, which resolves all eight children in a fixed order. Only after every
 * lookup succeeds does bind build the instance, so a caller never receives a partly filled
 * binding. Callers then read or update those views through the public final fields.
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
import in.syrevex.app.ui.components.FontTextView;

public final class ProjectviewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardviewHolder;

  @NonNull
  public final FontTextView category;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageviewBanner;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final FontTextView textview2;

  private ProjectviewpagerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1,
      @NonNull CardView cardviewHolder, @NonNull FontTextView category, @NonNull ImageView icon,
      @NonNull ImageView imageviewBanner, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull FontTextView textview2) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardviewHolder = cardviewHolder;
    this.category = category;
    this.icon = icon;
    this.imageviewBanner = imageviewBanner;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root joins parent only through the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.projectviewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectviewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // When several children are missing, only the first in this order is reported, because the
    // first break skips every later lookup; with both cardview_holder and icon absent, the message
    // names cardview_holder.
    missingId: {
      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview_holder;
      CardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = R.id.category;
      // findChildViewById returns its result typed by the target variable, so a view with ID
      // category of another class throws ClassCastException at this assignment rather than the
      // missing-view exception.
      FontTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageview_banner;
      ImageView imageviewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBanner == null) {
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

      id = R.id.textview2;
      FontTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      // All eight lookups have succeeded here, so every @NonNull field receives a non-null view.
      return new ProjectviewpagerBinding((LinearLayout) rootView, cardview1, cardviewHolder,
          category, icon, imageviewBanner, linear1, linear2, textview2);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
