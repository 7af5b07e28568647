/*
 * Gives typed access to the views of the view_code layout, whose root is a NestedScrollView. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order. bind
 * calls the private constructor only once every lookup has succeeded, so a built instance never
 * holds a null field. Callers either inflate the layout through this class or pass an already
 * inflated root to bind. The resulting object holds only final references, exposed through getRoot
 * and the public fields.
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
import in.syrevex.app.ui.components.SpanTextView;

/**
 * Instances come only from bind, since the constructor is private; each public field is final and
 * set once, so a binding always describes the one view tree it was built from.
 */
public final class ViewCodeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete NestedScrollView type, so callers need
   * no cast to use scrolling methods.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontTextView aboutContent;

  @NonNull
  public final FontTextView aboutTextview;

  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearSeparator;

  @NonNull
  public final LinearLayout linearSeparator2;

  @NonNull
  public final FontTextView textviewAndroidx;

  @NonNull
  public final FontTextView textviewAndroidxContent;

  @NonNull
  public final FontTextView textviewCategory;

  @NonNull
  public final FontTextView textviewCategoryContent;

  @NonNull
  public final FontTextView textviewCode;

  /**
   * The only SpanTextView in this binding; every other text field is a FontTextView, and bind
   * enforces the type through the assignment cast.
   */
  @NonNull
  public final SpanTextView textviewCodeContent;

  @NonNull
  public final FontTextView textviewMoreinfo;

  @NonNull
  public final FontTextView textviewSupport;

  @NonNull
  public final FontTextView textviewSupportContent;

  @NonNull
  public final FontTextView textviewUploaded;

  @NonNull
  public final FontTextView textviewUploadedContent;

  /**
   * Stores views that bind has already verified and performs no checks of its own, so the non-null
   * guarantee rests on bind being its only caller.
   */
  private ViewCodeBinding(@NonNull NestedScrollView rootView, @NonNull FontTextView aboutContent,
      @NonNull FontTextView aboutTextview, @NonNull LinearLayout linearCode,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearSeparator,
      @NonNull LinearLayout linearSeparator2, @NonNull FontTextView textviewAndroidx,
      @NonNull FontTextView textviewAndroidxContent, @NonNull FontTextView textviewCategory,
      @NonNull FontTextView textviewCategoryContent, @NonNull FontTextView textviewCode,
      @NonNull SpanTextView textviewCodeContent, @NonNull FontTextView textviewMoreinfo,
      @NonNull FontTextView textviewSupport, @NonNull FontTextView textviewSupportContent,
      @NonNull FontTextView textviewUploaded, @NonNull FontTextView textviewUploadedContent) {
    this.rootView = rootView;
    this.aboutContent = aboutContent;
    this.aboutTextview = aboutTextview;
    this.linearCode = linearCode;
    this.linearMore = linearMore;
    this.linearSeparator = linearSeparator;
    this.linearSeparator2 = linearSeparator2;
    this.textviewAndroidx = textviewAndroidx;
    this.textviewAndroidxContent = textviewAndroidxContent;
    this.textviewCategory = textviewCategory;
    this.textviewCategoryContent = textviewCategoryContent;
    this.textviewCode = textviewCode;
    this.textviewCodeContent = textviewCodeContent;
    this.textviewMoreinfo = textviewMoreinfo;
    this.textviewSupport = textviewSupport;
    this.textviewSupportContent = textviewSupportContent;
    this.textviewUploaded = textviewUploaded;
    this.textviewUploadedContent = textviewUploadedContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
    // attributes are not applied and the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root, and false is
    // passed so inflate returns the new root rather than parent; bind therefore always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.view_code, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent has to be a
    // real ViewGroup because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id ends the search, so later ids are never
      // checked. Example: if textview_code is missing, the ten lookups before it succeed, id
      // becomes R.id.textview_code, and the break skips the constructor.
      id = R.id.about_content;
      FontTextView aboutContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.about_textview;
      FontTextView aboutTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextview == null) {
        break missingId;
      }

      id = R.id.linear_code;
      LinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.linear_more;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_separator;
      LinearLayout linearSeparator = ViewBindings.findChildViewById(rootView, id);
      if (linearSeparator == null) {
        break missingId;
      }

      id = R.id.linear_separator2;
      LinearLayout linearSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSeparator2 == null) {
        break missingId;
      }

      id = R.id.textview_androidx;
      FontTextView textviewAndroidx = ViewBindings.findChildViewById(rootView, id);
      if (textviewAndroidx == null) {
        break missingId;
      }

      id = R.id.textview_androidx_content;
      FontTextView textviewAndroidxContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewAndroidxContent == null) {
        break missingId;
      }

      id = R.id.textview_category;
      FontTextView textviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategory == null) {
        break missingId;
      }

      id = R.id.textview_category_content;
      FontTextView textviewCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategoryContent == null) {
        break missingId;
      }

      id = R.id.textview_code;
      FontTextView textviewCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewCode == null) {
        break missingId;
      }

      id = R.id.textview_code_content;
      // The generic result is cast to SpanTextView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the break.
      SpanTextView textviewCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewCodeContent == null) {
        break missingId;
      }

      id = R.id.textview_moreinfo;
      FontTextView textviewMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewMoreinfo == null) {
        break missingId;
      }

      id = R.id.textview_support;
      FontTextView textviewSupport = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupport == null) {
        break missingId;
      }

      id = R.id.textview_support_content;
      FontTextView textviewSupportContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportContent == null) {
        break missingId;
      }

      id = R.id.textview_uploaded;
      FontTextView textviewUploaded = ViewBindings.findChildViewById(rootView, id);
      if (textviewUploaded == null) {
        break missingId;
      }

      id = R.id.textview_uploaded_content;
      FontTextView textviewUploadedContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewUploadedContent == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's own NestedScrollView root; a root of any other
      // type throws ClassCastException here, after all children have been found.
      return new ViewCodeBinding((NestedScrollView) rootView, aboutContent, aboutTextview,
          linearCode, linearMore, linearSeparator, linearSeparator2, textviewAndroidx,
          textviewAndroidxContent, textviewCategory, textviewCategoryContent, textviewCode,
          textviewCodeContent, textviewMoreinfo, textviewSupport, textviewSupportContent,
          textviewUploaded, textviewUploadedContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into text of the form
    // package:id/entry, for instance ending in id/textview_code, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view at bind time, rather than leaving
    // a null in a field that is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
