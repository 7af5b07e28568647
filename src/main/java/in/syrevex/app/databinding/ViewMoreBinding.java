/*
 * Wraps the view_more layout, rooted at a LinearLayout, in an object whose eighteen public fields
 * refer to its required child views. Control flows from either inflate overload into bind, which
 * resolves each id in turn and reaches the private constructor only when every id is present. A
 * missing view ends in an exception that names it. The object keeps no other state, so the fields
 * and getRoot return exactly the references captured during bind.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;
import in.syrevex.app.ui.components.SpanTextView;

/**
 * With no public constructor, outside code gets instances only from bind or the inflate overloads,
 * and each path checks every child before building the object.
 */
public final class ViewMoreBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; getRoot returns it with its concrete type, so callers can use
   * LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearSeparator;

  @NonNull
  public final LinearLayout linearSeparator1;

  @NonNull
  public final LinearLayout linearWhatsnew;

  @NonNull
  public final FontTextView textviewAbout;

  /**
   * The one SpanTextView among these fields; its siblings are FontTextView, and the cast at its
   * assignment in bind enforces this type.
   */
  @NonNull
  public final SpanTextView textviewAboutContent;

  @NonNull
  public final FontTextView textviewDownloads;

  @NonNull
  public final FontTextView textviewDownloadsCount;

  @NonNull
  public final FontTextView textviewMoreinfo;

  @NonNull
  public final FontTextView textviewReleased;

  @NonNull
  public final FontTextView textviewReleasedContent;

  @NonNull
  public final FontTextView textviewUpdated;

  @NonNull
  public final FontTextView textviewUpdatedOn;

  @NonNull
  public final FontTextView textviewUploaded;

  @NonNull
  public final FontTextView textviewUploadedContent;

  @NonNull
  public final FontTextView textviewWhatsnew;

  @NonNull
  public final FontTextView textviewWhatsnewContent;

  /**
   * Only assigns fields; since bind is its sole caller and has already rejected nulls, no argument
   * here can be null.
   */
  private ViewMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearAbout,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearSeparator,
      @NonNull LinearLayout linearSeparator1, @NonNull LinearLayout linearWhatsnew,
      @NonNull FontTextView textviewAbout, @NonNull SpanTextView textviewAboutContent,
      @NonNull FontTextView textviewDownloads, @NonNull FontTextView textviewDownloadsCount,
      @NonNull FontTextView textviewMoreinfo, @NonNull FontTextView textviewReleased,
      @NonNull FontTextView textviewReleasedContent, @NonNull FontTextView textviewUpdated,
      @NonNull FontTextView textviewUpdatedOn, @NonNull FontTextView textviewUploaded,
      @NonNull FontTextView textviewUploadedContent, @NonNull FontTextView textviewWhatsnew,
      @NonNull FontTextView textviewWhatsnewContent) {
    this.rootView = rootView;
    this.linearAbout = linearAbout;
    this.linearMore = linearMore;
    this.linearSeparator = linearSeparator;
    this.linearSeparator1 = linearSeparator1;
    this.linearWhatsnew = linearWhatsnew;
    this.textviewAbout = textviewAbout;
    this.textviewAboutContent = textviewAboutContent;
    this.textviewDownloads = textviewDownloads;
    this.textviewDownloadsCount = textviewDownloadsCount;
    this.textviewMoreinfo = textviewMoreinfo;
    this.textviewReleased = textviewReleased;
    this.textviewReleasedContent = textviewReleasedContent;
    this.textviewUpdated = textviewUpdated;
    this.textviewUpdatedOn = textviewUpdatedOn;
    this.textviewUploaded = textviewUploaded;
    this.textviewUploadedContent = textviewUploadedContent;
    this.textviewWhatsnew = textviewWhatsnew;
    this.textviewWhatsnewContent = textviewWhatsnewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes produce no LayoutParams, so whoever
    // later adds the root to a container must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, while a
    // non-null parent still lets the inflater build matching LayoutParams for it.
    View root = inflater.inflate(R.layout.view_more, parent, false);
    // Attachment happens after inflation, so the binding still wraps the layout root; with
    // attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order here sets which missing view gets reported: only the first null is named, even
      // if several ids are absent.
      id = R.id.linear_about;
      LinearLayout linearAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearAbout == null) {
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

      id = R.id.linear_separator1;
      LinearLayout linearSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (linearSeparator1 == null) {
        break missingId;
      }

      id = R.id.linear_whatsnew;
      LinearLayout linearWhatsnew = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsnew == null) {
        break missingId;
      }

      id = R.id.textview_about;
      FontTextView textviewAbout = ViewBindings.findChildViewById(rootView, id);
      if (textviewAbout == null) {
        break missingId;
      }

      id = R.id.textview_about_content;
      // The assignment casts the generic lookup result to SpanTextView, so a view of another class
      // under this id throws ClassCastException rather than breaking out of the block.
      SpanTextView textviewAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewAboutContent == null) {
        break missingId;
      }

      id = R.id.textview_downloads;
      FontTextView textviewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (textviewDownloads == null) {
        break missingId;
      }

      id = R.id.textview_downloads_count;
      FontTextView textviewDownloadsCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewDownloadsCount == null) {
        break missingId;
      }

      id = R.id.textview_moreinfo;
      FontTextView textviewMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewMoreinfo == null) {
        break missingId;
      }

      // Example: if textview_released is absent, the ten lookups above it succeed, id is left as
      // R.id.textview_released, and none of the seven lookups after it run.
      id = R.id.textview_released;
      FontTextView textviewReleased = ViewBindings.findChildViewById(rootView, id);
      if (textviewReleased == null) {
        break missingId;
      }

      id = R.id.textview_released_content;
      FontTextView textviewReleasedContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewReleasedContent == null) {
        break missingId;
      }

      id = R.id.textview_updated;
      FontTextView textviewUpdated = ViewBindings.findChildViewById(rootView, id);
      if (textviewUpdated == null) {
        break missingId;
      }

      id = R.id.textview_updated_on;
      FontTextView textviewUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewUpdatedOn == null) {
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

      id = R.id.textview_whatsnew;
      FontTextView textviewWhatsnew = ViewBindings.findChildViewById(rootView, id);
      if (textviewWhatsnew == null) {
        break missingId;
      }

      id = R.id.textview_whatsnew_content;
      FontTextView textviewWhatsnewContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewWhatsnewContent == null) {
        break missingId;
      }

      // Casting rootView assumes it is the LinearLayout root of view_more; a root of another type
      // throws ClassCastException here, even though every child was found.
      return new ViewMoreBinding((LinearLayout) rootView, linearAbout, linearMore, linearSeparator,
          linearSeparator1, linearWhatsnew, textviewAbout, textviewAboutContent, textviewDownloads,
          textviewDownloadsCount, textviewMoreinfo, textviewReleased, textviewReleasedContent,
          textviewUpdated, textviewUpdatedOn, textviewUploaded, textviewUploadedContent,
          textviewWhatsnew, textviewWhatsnewContent);
    }
    // Reached only when some lookup broke out; the resource name has the form package:id/entry,
    // for example ending in id/textview_released in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a binding from ever existing with a null field, so a layout missing one of
    // these views fails on the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
