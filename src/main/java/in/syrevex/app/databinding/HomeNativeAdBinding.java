/*
 * Binds the home_native_ad layout, whose root is a Google Mobile Ads NativeAdView, to nine
 * children: a MaterialButton, four FontTextViews, an AdChoicesView, two ImageViews and a
 * MediaView. As in the other bindings here, both inflate overloads end in bind. bind looks the
 * children up by id in field order and throws on the first one absent. The class only collects
 * references; it neither registers these views with the NativeAdView nor fills them with ad
 * content.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

/**
 * All nine fields are final and non-null once constructed. getRoot returns the NativeAdView that
 * directly or indirectly contains them.
 */
public final class HomeNativeAdBinding implements ViewBinding {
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

  private HomeNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialButton adActionButton, @NonNull FontTextView adAdvertiser,
      @NonNull FontTextView adBody, @NonNull AdChoicesView adChoices,
      @NonNull ImageView adChoicesImage, @NonNull ImageView adIcon, @NonNull MediaView adMedia,
      @NonNull FontTextView adName, @NonNull FontTextView adPrice) {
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
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's XML layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment is a separate addView that runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNativeAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break leaves the block with id naming the view not found. Falling through to the return
    // means every lookup succeeded.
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

      // The root must be a NativeAdView, or this cast throws ClassCastException. Four
      // FontTextViews and two ImageViews share types, so their argument order must match the
      // constructor exactly; a swap would compile but bind the wrong views.
      return new HomeNativeAdBinding((NativeAdView) rootView, adActionButton, adAdvertiser, adBody,
          adChoices, adChoicesImage, adIcon, adMedia, adName, adPrice);
    }
    // Example: a tree lacking ad_media passes the first six lookups and breaks at the seventh. The
    // exception then names ad_media, not any earlier id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
