/*
 * Binds the comments_items layout: a LinearLayout root with ten children of chip, image,
 * LinearLayout and text types. inflate creates the view tree from R.layout.comments_items, and
 * bind resolves the children one by one. It stops at the first missing id and throws
 * NullPointerException with that id's resource name. findChildViewById returns its result through
 * a generic type, so a view of a different class under one of these ids fails with
 * ClassCastException at the assignment instead.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;
import in.syrevex.app.ui.components.SpanTextView;

public final class CommentsItemsBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot. bind casts it instead of looking it up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipRole;

  @NonNull
  public final ImageView commentUserBadge;

  @NonNull
  public final ShapeableImageView imageviewProfile;

  @NonNull
  public final ImageView imageviewUserBadge;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Typed as SpanTextView, unlike the FontTextView text fields below. The view under
   * textview_comment must be of that class for bind to succeed.
   */
  @NonNull
  public final SpanTextView textviewComment;

  @NonNull
  public final FontTextView textviewError;

  @NonNull
  public final FontTextView textviewName;

  @NonNull
  public final FontTextView textviewTime;

  private CommentsItemsBinding(@NonNull LinearLayout rootView, @NonNull Chip chipRole,
      @NonNull ImageView commentUserBadge, @NonNull ShapeableImageView imageviewProfile,
      @NonNull ImageView imageviewUserBadge, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull SpanTextView textviewComment,
      @NonNull FontTextView textviewError, @NonNull FontTextView textviewName,
      @NonNull FontTextView textviewTime) {
    this.rootView = rootView;
    this.chipRole = chipRole;
    this.commentUserBadge = commentUserBadge;
    this.imageviewProfile = imageviewProfile;
    this.imageviewUserBadge = imageviewUserBadge;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.textviewComment = textviewComment;
    this.textviewError = textviewError;
    this.textviewName = textviewName;
    this.textviewTime = textviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout root that bind
    // expects. Attaching, when asked, goes through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.comments_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if textview_error is missing, id equals R.id.textview_error, and the lookups
    // for textview_name and textview_time never run.
    missingId: {
      id = R.id.chip_role;
      Chip chipRole = ViewBindings.findChildViewById(rootView, id);
      if (chipRole == null) {
        break missingId;
      }

      id = R.id.comment_user_badge;
      ImageView commentUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (commentUserBadge == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      ShapeableImageView imageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.imageview_user_badge;
      ImageView imageviewUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageviewUserBadge == null) {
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

      id = R.id.textview_comment;
      SpanTextView textviewComment = ViewBindings.findChildViewById(rootView, id);
      if (textviewComment == null) {
        break missingId;
      }

      id = R.id.textview_error;
      FontTextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      id = R.id.textview_name;
      FontTextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_time;
      FontTextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      // All ten children were found. linear1 and linear2, and textviewError, textviewName and
      // textviewTime, share types, so their argument order must follow the constructor; a swap
      // would compile unnoticed.
      return new CommentsItemsBinding((LinearLayout) rootView, chipRole, commentUserBadge,
          imageviewProfile, imageviewUserBadge, linear1, linear2, textviewComment, textviewError,
          textviewName, textviewTime);
    }
    // getResourceName gives the full name, for example in.syrevex.app:id/textview_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
