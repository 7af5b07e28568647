/*
 * Binds the upgrade_plans_info layout to typed fields: two card views, two price texts and two
 * buttons. inflate creates the tree and hands it to bind, which searches the ScrollView's
 * descendants for six required ids in turn. The first absent id stops the search and is named in a
 * NullPointerException; otherwise a binding holding all six views is returned.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class UpgradePlansInfoBinding implements ViewBinding {
  /**
   * The root is a ScrollView, unlike the LinearLayout roots of most bindings here, so getRoot is
   * typed to match.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton removeAdsButton;

  @NonNull
  public final CardView removeAdsCardview;

  @NonNull
  public final FontTextView removeAdsPrice;

  @NonNull
  public final CardView vipCardview;

  @NonNull
  public final FontTextView vipPrice;

  @NonNull
  public final MaterialButton vipSubscribeButton;

  /**
   * bind is the only caller, so every instance holds six non-null views plus the root.
   */
  private UpgradePlansInfoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton removeAdsButton, @NonNull CardView removeAdsCardview,
      @NonNull FontTextView removeAdsPrice, @NonNull CardView vipCardview,
      @NonNull FontTextView vipPrice, @NonNull MaterialButton vipSubscribeButton) {
    this.rootView = rootView;
    this.removeAdsButton = removeAdsButton;
    this.removeAdsCardview = removeAdsCardview;
    this.removeAdsPrice = removeAdsPrice;
    this.vipCardview = vipCardview;
    this.vipPrice = vipPrice;
    this.vipSubscribeButton = vipSubscribeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePlansInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePlansInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it only on request and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.upgrade_plans_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePlansInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.remove_ads_button;
      // For example, if every remove-ads view is present but vip_price is absent, the block exits
      // at that check, and the message names vip_price.
      MaterialButton removeAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsButton == null) {
        break missingId;
      }

      id = R.id.remove_ads_cardview;
      CardView removeAdsCardview = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsCardview == null) {
        break missingId;
      }

      id = R.id.remove_ads_price;
      FontTextView removeAdsPrice = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsPrice == null) {
        break missingId;
      }

      id = R.id.vip_cardview;
      CardView vipCardview = ViewBindings.findChildViewById(rootView, id);
      if (vipCardview == null) {
        break missingId;
      }

      id = R.id.vip_price;
      FontTextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_subscribe_button;
      MaterialButton vipSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (vipSubscribeButton == null) {
        break missingId;
      }

      // Casting to ScrollView fails with ClassCastException if bind is given a view of another
      // type.
      return new UpgradePlansInfoBinding((ScrollView) rootView, removeAdsButton, removeAdsCardview,
          removeAdsPrice, vipCardview, vipPrice, vipSubscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
