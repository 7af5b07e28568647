/*
 * Holds typed references to the views of the about_badges_bottomdialog_fragment layout, whose root
 * is a NestedScrollView containing title and description FontTextView pairs, two LinearLayouts and
 * three further text views. Callers get an instance through inflate, which inflates the layout and
 * hands its root to bind, or by calling bind directly on a view that is already inflated. bind
 * looks up all seventeen child ids in a fixed order and constructs the object only when every one
 * is found. Otherwise it throws, so an existing instance never holds a missing view.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class AboutBadgesBottomdialogFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which returns it with
   * its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public child fields are final and assigned once in the constructor; each comes from the
   * bind lookup for the matching id, for example adminDescription from R.id.admin_description.
   */
  @NonNull
  public final FontTextView adminDescription;

  @NonNull
  public final FontTextView adminTitle;

  @NonNull
  public final FontTextView betaTesterDescription;

  @NonNull
  public final FontTextView betaTesterTitle;

  @NonNull
  public final FontTextView developerDescription;

  @NonNull
  public final FontTextView developerTitle;

  @NonNull
  public final LinearLayout linearBackground;

  @NonNull
  public final FontTextView moderatorDescription;

  @NonNull
  public final FontTextView moderatorTitle;

  @NonNull
  public final FontTextView premiumDescription;

  @NonNull
  public final FontTextView premiumTitle;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final FontTextView textview;

  @NonNull
  public final FontTextView textview2;

  @NonNull
  public final FontTextView textview3;

  @NonNull
  public final FontTextView verifiedDescription;

  @NonNull
  public final FontTextView verifiedTitle;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded; the argument order must match the call in bind.
   */
  private AboutBadgesBottomdialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView adminDescription, @NonNull FontTextView adminTitle,
      @NonNull FontTextView betaTesterDescription, @NonNull FontTextView betaTesterTitle,
      @NonNull FontTextView developerDescription, @NonNull FontTextView developerTitle,
      @NonNull LinearLayout linearBackground, @NonNull FontTextView moderatorDescription,
      @NonNull FontTextView moderatorTitle, @NonNull FontTextView premiumDescription,
      @NonNull FontTextView premiumTitle, @NonNull LinearLayout slider,
      @NonNull FontTextView textview, @NonNull FontTextView textview2,
      @NonNull FontTextView textview3, @NonNull FontTextView verifiedDescription,
      @NonNull FontTextView verifiedTitle) {
    this.rootView = rootView;
    this.adminDescription = adminDescription;
    this.adminTitle = adminTitle;
    this.betaTesterDescription = betaTesterDescription;
    this.betaTesterTitle = betaTesterTitle;
    this.developerDescription = developerDescription;
    this.developerTitle = developerTitle;
    this.linearBackground = linearBackground;
    this.moderatorDescription = moderatorDescription;
    this.moderatorTitle = moderatorTitle;
    this.premiumDescription = premiumDescription;
    this.premiumTitle = premiumTitle;
    this.slider = slider;
    this.textview = textview;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.verifiedDescription = verifiedDescription;
    this.verifiedTitle = verifiedTitle;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers can use NestedScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone view: there is no parent, so the root gets no layout params from a
   * container and is attached to nothing.
   */
  @NonNull
  public static AboutBadgesBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag fixed at false so the inflater returns the layout's own root
   * rather than the parent, which is what bind needs; parent is still passed so the root's layout
   * params are made for it. When attachToParent is true the root is added by hand, which requires
   * a non-null parent.
   */
  @NonNull
  public static AboutBadgesBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_badges_bottomdialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, such as a root inflated elsewhere; the
   * root must itself be a NestedScrollView or the cast at the end fails.
   */
  @NonNull
  public static AboutBadgesBottomdialogFragmentBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so when a lookup returns null it still holds the id that
    // failed.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below it.
    missingId: {
      id = R.id.admin_description;
      // ViewBindings.findChildViewById searches the views inside the root and returns null when
      // none has this id.
      FontTextView adminDescription = ViewBindings.findChildViewById(rootView, id);
      if (adminDescription == null) {
        break missingId;
      }

      id = R.id.admin_title;
      FontTextView adminTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminTitle == null) {
        break missingId;
      }

      id = R.id.beta_tester_description;
      FontTextView betaTesterDescription = ViewBindings.findChildViewById(rootView, id);
      if (betaTesterDescription == null) {
        break missingId;
      }

      id = R.id.beta_tester_title;
      FontTextView betaTesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (betaTesterTitle == null) {
        break missingId;
      }

      id = R.id.developer_description;
      FontTextView developerDescription = ViewBindings.findChildViewById(rootView, id);
      if (developerDescription == null) {
        break missingId;
      }

      id = R.id.developer_title;
      FontTextView developerTitle = ViewBindings.findChildViewById(rootView, id);
      if (developerTitle == null) {
        break missingId;
      }

      id = R.id.linear_background;
      LinearLayout linearBackground = ViewBindings.findChildViewById(rootView, id);
      if (linearBackground == null) {
        break missingId;
      }

      id = R.id.moderator_description;
      FontTextView moderatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (moderatorDescription == null) {
        break missingId;
      }

      id = R.id.moderator_title;
      FontTextView moderatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (moderatorTitle == null) {
        break missingId;
      }

      id = R.id.premium_description;
      FontTextView premiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescription == null) {
        break missingId;
      }

      id = R.id.premium_title;
      FontTextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textview;
      FontTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview2;
      FontTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      FontTextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.verified_description;
      FontTextView verifiedDescription = ViewBindings.findChildViewById(rootView, id);
      if (verifiedDescription == null) {
        break missingId;
      }

      id = R.id.verified_title;
      FontTextView verifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a different root type throws
      // ClassCastException here.
      return new AboutBadgesBottomdialogFragmentBinding((NestedScrollView) rootView,
          adminDescription, adminTitle, betaTesterDescription, betaTesterTitle,
          developerDescription, developerTitle, linearBackground, moderatorDescription,
          moderatorTitle, premiumDescription, premiumTitle, slider, textview, textview2, textview3,
          verifiedDescription, verifiedTitle);
    }
    // Example: if admin_description and admin_title are present but beta_tester_description is
    // missing, id is R.id.beta_tester_description here, and getResourceName turns it into its full
    // resource name for the message; only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException at bind time rather than as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
