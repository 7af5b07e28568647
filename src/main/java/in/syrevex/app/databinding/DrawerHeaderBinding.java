/*
 * Wraps the drawer_header layout in an object whose final fields point at its profile image, email
 * and name views. Both inflate overloads build the view tree and end in bind, and callers with an
 * already inflated view can call bind directly. bind resolves each child once and throws if any is
 * absent, so no field is ever null.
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

import de.hdodenhof.circleimageview.CircleImageView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final FontTextView txtEmail;

  @NonNull
  public final FontTextView txtName;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout linearProfile, @NonNull FontTextView txtEmail,
      @NonNull FontTextView txtName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.linearProfile = linearProfile;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only supplies layout params. Attaching is
    // done separately on request, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Not looked up by id: linearProfile is the root view itself, so it and getRoot() are the
      // same LinearLayout. Any other root type fails this cast with ClassCastException.
      LinearLayout linearProfile = (LinearLayout) rootView;

      id = R.id.txt_email;
      FontTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      FontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, imgProfile, linearProfile, txtEmail,
          txtName);
    }
    // Reached only after a break, with id still naming the first view not found. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
