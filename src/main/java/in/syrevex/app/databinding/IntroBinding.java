/*
 * Binds a layout whose root is a NestedScrollView, exposing a MaterialButton, four ImageViews, a
 * ConstraintLayout and eight FontTextViews as final fields. Both inflate overloads inflate the
 * layout and hand the root to bind. Bind looks up the fourteen children in a fixed order and
 * builds the binding only if each is found. When one is missing, bind stops at it and throws with
 * its resource name, so later children are never checked.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class IntroBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, unlike the LinearLayout roots of the other bindings here, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imgAnimations;

  @NonNull
  public final ImageView imgNetwork;

  @NonNull
  public final ImageView imgThemes;

  /**
   * Typed ConstraintLayout, so the view with ID linear2 in this layout must be one; the same ID is
   * a LinearLayout in IncludeViewactivityMidBinding, and each class checks only its own layout.
   */
  @NonNull
  public final ConstraintLayout linear2;

  @NonNull
  public final FontTextView textview1;

  @NonNull
  public final FontTextView textview10;

  @NonNull
  public final FontTextView textview4;

  @NonNull
  public final FontTextView textview5;

  @NonNull
  public final FontTextView textview6;

  @NonNull
  public final FontTextView textview7;

  @NonNull
  public final FontTextView textview8;

  @NonNull
  public final FontTextView textview9;

  private IntroBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton getStartedButton, @NonNull ImageView imageview1,
      @NonNull ImageView imgAnimations, @NonNull ImageView imgNetwork,
      @NonNull ImageView imgThemes, @NonNull ConstraintLayout linear2,
      @NonNull FontTextView textview1, @NonNull FontTextView textview10,
      @NonNull FontTextView textview4, @NonNull FontTextView textview5,
      @NonNull FontTextView textview6, @NonNull FontTextView textview7,
      @NonNull FontTextView textview8, @NonNull FontTextView textview9) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.imageview1 = imageview1;
    this.imgAnimations = imgAnimations;
    this.imgNetwork = imgNetwork;
    this.imgThemes = imgThemes;
    this.linear2 = linear2;
    this.textview1 = textview1;
    this.textview10 = textview10;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.textview8 = textview8;
    this.textview9 = textview9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Every lookup that returns null breaks here with id naming the failed view; only a full run
    // reaches the return.
    missingId: {
      id = R.id.get_started_button;
      // If a view with this ID exists but is not a MaterialButton, the typed assignment throws a
      // ClassCastException instead of breaking.
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.img_animations;
      ImageView imgAnimations = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimations == null) {
        break missingId;
      }

      id = R.id.img_network;
      ImageView imgNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgNetwork == null) {
        break missingId;
      }

      id = R.id.img_themes;
      ImageView imgThemes = ViewBindings.findChildViewById(rootView, id);
      if (imgThemes == null) {
        break missingId;
      }

      id = R.id.linear2;
      ConstraintLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.textview1;
      FontTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // Lookups run in written order, so textview10 is checked before textview4; with both absent
      // the error names textview10.
      id = R.id.textview10;
      FontTextView textview10 = ViewBindings.findChildViewById(rootView, id);
      if (textview10 == null) {
        break missingId;
      }

      id = R.id.textview4;
      FontTextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      FontTextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      FontTextView textview6 = ViewBindings.findChildViewById(rootView, id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.textview7;
      FontTextView textview7 = ViewBindings.findChildViewById(rootView, id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.textview8;
      FontTextView textview8 = ViewBindings.findChildViewById(rootView, id);
      if (textview8 == null) {
        break missingId;
      }

      id = R.id.textview9;
      FontTextView textview9 = ViewBindings.findChildViewById(rootView, id);
      if (textview9 == null) {
        break missingId;
      }

      // Casting requires the bound root itself to be a NestedScrollView; another root type throws
      // a ClassCastException.
      return new IntroBinding((NestedScrollView) rootView, getStartedButton, imageview1,
          imgAnimations, imgNetwork, imgThemes, linear2, textview1, textview10, textview4, textview5,
          textview6, textview7, textview8, textview9);
    }
    // getResourceName yields the full name of the ID for the message; the exception is a
    // NullPointerException carrying that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
