/*
 * Gives typed access to the profile_new layout. Its ConstraintLayout root holds a round profile
 * image, a badge image, several LinearLayouts, a FrameLayout and a set of FontTextViews. inflate
 * builds the tree under an optional parent and hands it to bind. bind fetches fifteen children by
 * id in a fixed order and stops at the first one missing. Callers read the public final fields and
 * use getRoot to place the tree in a hierarchy, and each instance holds only its own view
 * references.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class ProfileNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; unlike the child fields, it is the view passed
   * to bind rather than one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout linear9;

  @NonNull
  public final LinearLayout linearStatus;

  /**
   * Only the reference is held here; the binding puts nothing inside this container.
   */
  @NonNull
  public final FrameLayout listviewContainer;

  @NonNull
  public final ImageView profileBadge;

  @NonNull
  public final FontTextView textview5;

  @NonNull
  public final FontTextView textview7;

  @NonNull
  public final FontTextView textview9;

  @NonNull
  public final FontTextView textviewBio;

  @NonNull
  public final FontTextView textviewName;

  @NonNull
  public final FontTextView txtDownloads;

  @NonNull
  public final FontTextView txtLikes;

  @NonNull
  public final FontTextView txtProjects;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ProfileNewBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout linear7, @NonNull LinearLayout linear8, @NonNull LinearLayout linear9,
      @NonNull LinearLayout linearStatus, @NonNull FrameLayout listviewContainer,
      @NonNull ImageView profileBadge, @NonNull FontTextView textview5,
      @NonNull FontTextView textview7, @NonNull FontTextView textview9,
      @NonNull FontTextView textviewBio, @NonNull FontTextView textviewName,
      @NonNull FontTextView txtDownloads, @NonNull FontTextView txtLikes,
      @NonNull FontTextView txtProjects) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.linear7 = linear7;
    this.linear8 = linear8;
    this.linear9 = linear9;
    this.linearStatus = linearStatus;
    this.listviewContainer = listviewContainer;
    this.profileBadge = profileBadge;
    this.textview5 = textview5;
    this.textview7 = textview7;
    this.textview9 = textview9;
    this.textviewBio = textviewBio;
    this.textviewName = textviewName;
    this.txtDownloads = txtDownloads;
    this.txtLikes = txtLikes;
    this.txtProjects = txtProjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root equal to the layout's own root,
    // which bind needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, and each failure breaks to the throw below with id still
    // set. For example, if linear8 is absent, only img_profile and linear7 have been found, and
    // the message names linear8.
    missingId: {
      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linear8;
      LinearLayout linear8 = ViewBindings.findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.linear9;
      LinearLayout linear9 = ViewBindings.findChildViewById(rootView, id);
      if (linear9 == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.listview_container;
      FrameLayout listviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listviewContainer == null) {
        break missingId;
      }

      id = R.id.profile_badge;
      ImageView profileBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileBadge == null) {
        break missingId;
      }

      id = R.id.textview5;
      // findChildViewById returns a generic View subtype that is cast when assigned, so a view
      // with this id that is not a FontTextView fails with ClassCastException rather than the
      // missing-view message.
      FontTextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview7;
      FontTextView textview7 = ViewBindings.findChildViewById(rootView, id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.textview9;
      FontTextView textview9 = ViewBindings.findChildViewById(rootView, id);
      if (textview9 == null) {
        break missingId;
      }

      id = R.id.textview_bio;
      FontTextView textviewBio = ViewBindings.findChildViewById(rootView, id);
      if (textviewBio == null) {
        break missingId;
      }

      id = R.id.textview_name;
      FontTextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.txt_downloads;
      FontTextView txtDownloads = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloads == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      FontTextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_projects;
      FontTextView txtProjects = ViewBindings.findChildViewById(rootView, id);
      if (txtProjects == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed, so a wrong root type is
      // reported as a ClassCastException after a full search.
      return new ProfileNewBinding((ConstraintLayout) rootView, imgProfile, linear7, linear8,
          linear9, linearStatus, listviewContainer, profileBadge, textview5, textview7, textview9,
          textviewBio, textviewName, txtDownloads, txtLikes, txtProjects);
    }
    // Reached only through a break; id then holds the first absent view's resource, turned into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
