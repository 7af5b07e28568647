/*
 * Binds the notificationcell layout to typed fields: a MaterialCardView, an ImageView, a
 * SpanTextView message, two FontTextViews and several LinearLayouts. inflate creates the view tree
 * and hands it to bind. bind resolves nine children by id, one after another. It returns a holder
 * whose fields are all non-null, or throws naming the first id it could not resolve.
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

import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;
import in.syrevex.app.ui.components.SpanTextView;

public final class NotificationcellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linearSeparator;

  @NonNull
  public final SpanTextView message;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final FontTextView title;

  /**
   * Parameter order here must match the call in bind exactly. Four LinearLayout and two
   * FontTextView arguments share types with their neighbours, so a reordering would still compile
   * and put views in the wrong fields.
   */
  private NotificationcellBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull ImageView image, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linearSeparator, @NonNull SpanTextView message,
      @NonNull FontTextView time, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linearSeparator = linearSeparator;
    this.message = message;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so its root keeps the params computed for parent. It
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.notificationcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationcellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from cardview1 to title, and the first failure wins. For example,
    // with everything present but time, id is R.id.time at the break and the exception names it,
    // even if title is also missing.
    missingId: {
      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear_separator;
      LinearLayout linearSeparator = ViewBindings.findChildViewById(rootView, id);
      if (linearSeparator == null) {
        break missingId;
      }

      id = R.id.message;
      SpanTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Binding a view of another type
      // passes every lookup and then throws ClassCastException here.
      return new NotificationcellBinding((LinearLayout) rootView, cardview1, image, linear1, linear2,
          linear3, linearSeparator, message, time, title);
    }
    // Only reached through a break. id then names the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
