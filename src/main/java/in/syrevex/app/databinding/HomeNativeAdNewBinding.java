/*
 * Binds the home_native_ad_new layout, whose root is a Google Mobile Ads NativeAdView, to twelve
 * children. The first nine use the same ids and types as HomeNativeAdBinding. Three more are
 * added: a CardView, a FontTextView and a MaterialCardView. Both inflate overloads route through
 * bind, which checks all twelve ids in field order and throws on the first one missing. A
 * construction therefore guarantees every field is non-null.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

/**
 * Holds final references to the twelve children plus the root. Instances come only from bind,
 * because the constructor is private.
 */
public final class HomeNativeAdNewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MaterialButton adActionButton;

  @NonNull
  public final FontTextView adAdvertiser;

  @NonNull
  public final FontTextView adBody;

  @NonNull
  public final AdChoicesView adChoices;

  @NonNull
  public final ImageView adChoicesImage;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final FontTextView adName;

  @NonNull
  public final FontTextView adPrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final MaterialCardView materialCardView;

  private HomeNativeAdNewBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialButton adActionButton, @NonNull FontTextView adAdvertiser,
      @NonNull FontTextView adBody, @NonNull AdChoicesView adChoices,
      @NonNull ImageView adChoicesImage, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull FontTextView adName, @NonNull FontTextView adPrice, @NonNull CardView cardView,
      @NonNull FontTextView fontTextView2, @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.adActionButton = adActionButton;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adChoices = adChoices;
    this.adChoicesImage = adChoicesImage;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adName = adName;
    this.adPrice = adPrice;
    this.cardView = cardView;
    this.fontTextView2 = fontTextView2;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNativeAdNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNativeAdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching. When attachToParent is true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_native_ad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNativeAdNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each null lookup breaks to the error path after the block, keeping id set to that view's id.
    // Only a full set of twelve reaches the return.
    missingId: {
      id = R.id.ad_action_button;
      MaterialButton adActionButton = ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      FontTextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      FontTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_choices;
      AdChoicesView adChoices = ViewBindings.findChildViewById(rootView, id);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.ad_choices_image;
      ImageView adChoicesImage = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesImage == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_name;
      FontTextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_price;
      FontTextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      // The three lookups from here on are the ones HomeNativeAdBinding does not make. Example: a
      // view inflated from home_native_ad passes the first nine checks, then breaks here with id
      // set to R.id.cardView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fontTextView2;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a NativeAdView. Five FontTextViews and two
      // ImageViews share types, so the argument order must track the constructor exactly; a swap
      // compiles silently.
      return new HomeNativeAdNewBinding((NativeAdView) rootView, adActionButton, adAdvertiser,
          adBody, adChoices, adChoicesImage, adIcon, adMedia, adName, adPrice, cardView,
          fontTextView2, materialCardView);
    }
    // getResourceName turns the failing id into a package:type/entry name, so the message shows
    // which of the twelve was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
