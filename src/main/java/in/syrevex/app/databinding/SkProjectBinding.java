/*
 * Wraps the sk_project layout in typed view references. The two inflate methods build the view
 * tree and hand it to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;

public final class SkProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * binding is ever null.
   */
  private SkProjectBinding(@NonNull LinearLayout rootView, @NonNull CardView cardviewRoot,
      @NonNull ImageView icon, @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linearHead, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardviewRoot = cardviewRoot;
    this.icon = icon;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.linear1 = linear1;
    this.linearHead = linearHead;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below.
    // For that reason parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sk_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkProjectBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardview_root;
      // Lookups run in this fixed order and stop at the first miss. For example, if the card is
      // present but the icon is absent, id still holds R.id.icon, and the message ends with that
      // id's full resource name in package:type/entry form.
      CardView cardviewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRoot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_head;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException instead of a missing-id error.
      return new SkProjectBinding((LinearLayout) rootView, cardviewRoot, icon, imgDown, imgUp,
          linear1, linearHead, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
