package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;
import in.syrevex.app.ui.components.SpanTextView;

/**
 * The type User notifcell binding.
 */
public final class UserNotifcellBinding implements ViewBinding {
  /**
   * Top element of R.layout.user_notifcell. bind casts the given view to LinearLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Content.
   */
  @NonNull
  public final SpanTextView content;

  /**
   * The Icon.
   */
  @NonNull
  public final ShapeableImageView icon;

  /**
   * The Linear 1.
   */
  @NonNull
  public final LinearLayout linear1;

  /**
   * The Linear 2.
   */
  @NonNull
  public final LinearLayout linear2;

  /**
   * The Title.
   */
  @NonNull
  public final FontTextView title;

  private UserNotifcellBinding(@NonNull LinearLayout rootView, @NonNull SpanTextView content,
      @NonNull ShapeableImageView icon, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate user notifcell binding.
   *
   * @param inflater the inflater
   * @return the user notifcell binding
   */
  @NonNull
  public static UserNotifcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate user notifcell binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the user notifcell binding
   */
  @NonNull
  public static UserNotifcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the cell's own root, not the
    // parent. The addView below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_notifcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind user notifcell binding.
   *
   * @param rootView the root view
   * @return the user notifcell binding
   */
  @NonNull
  public static UserNotifcellBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The first of the five lookups to return null breaks out here with id still holding that
    // view's id. The remaining lookups are not tried.
    missingId: {
      id = R.id.content;
      // Matches only below rootView. A view with this id but another class fails this assignment
      // with a ClassCastException.
      SpanTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UserNotifcellBinding((LinearLayout) rootView, content, icon, linear1, linear2,
          title);
    }
    // The name has the form package:id/entry, for example ending in ":id/title" when only the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
