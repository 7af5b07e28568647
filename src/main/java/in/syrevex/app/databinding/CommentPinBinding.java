/*
 * Binds the comment_pin layout: a MaterialCardView root holding two ImageViews and two
 * FontTextViews. inflate creates the tree and passes its root to bind, which resolves each child
 * by id in turn and throws NullPointerException with the resource name of the first one it cannot
 * find. The root card is exposed twice, through getRoot and the public root field, and both hold
 * the same object.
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

import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class CommentPinBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as the root field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView message;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final FontTextView title;

  private CommentPinBinding(@NonNull MaterialCardView rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView icon, @NonNull FontTextView message, @NonNull MaterialCardView root,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.message = message;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the card itself rather than parent.
    // That is what bind must receive. When attaching is requested it is done by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.comment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPinBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      FontTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // root is rootView itself, so it is taken by casting rather than searched for.
      // findChildViewById looks among rootView's children, and that search does not return
      // rootView.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument and root are the same cast view, so binding.getRoot() == binding.root.
      return new CommentPinBinding((MaterialCardView) rootView, closeIcon, icon, message, root,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
