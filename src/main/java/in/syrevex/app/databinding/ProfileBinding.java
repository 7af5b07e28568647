/*
 * Binds the profile layout, whose root is a NestedScrollView, to twenty typed fields: a
 * CircleImageView, nine LinearLayouts and ten FontTextViews. inflate builds the tree, and bind
 * resolves each field by id in a fixed order. bind returns a fully populated holder or throws on
 * the first id it cannot find. Because of the different root type, getRoot returns
 * NestedScrollView and bind casts the root to it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class ProfileBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView, so the layout's root must be that type or the cast in bind
   * fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView imageviewProfile;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear10;

  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout linear9;

  @NonNull
  public final LinearLayout linearProjects;

  @NonNull
  public final LinearLayout linearStatus;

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
  public final FontTextView textviewProjectsTitle;

  @NonNull
  public final FontTextView textviewRole;

  @NonNull
  public final FontTextView txtDownloads;

  @NonNull
  public final FontTextView txtLikes;

  @NonNull
  public final FontTextView txtProjects;

  /**
   * There are nine LinearLayout and ten FontTextView parameters. Their order has to match the call
   * at the end of bind, since a swap within a run of the same type still compiles.
   */
  private ProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView imageviewProfile, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear10, @NonNull LinearLayout linear11, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear7, @NonNull LinearLayout linear8, @NonNull LinearLayout linear9,
      @NonNull LinearLayout linearProjects, @NonNull LinearLayout linearStatus,
      @NonNull FontTextView textview5, @NonNull FontTextView textview7,
      @NonNull FontTextView textview9, @NonNull FontTextView textviewBio,
      @NonNull FontTextView textviewName, @NonNull FontTextView textviewProjectsTitle,
      @NonNull FontTextView textviewRole, @NonNull FontTextView txtDownloads,
      @NonNull FontTextView txtLikes, @NonNull FontTextView txtProjects) {
    this.rootView = rootView;
    this.imageviewProfile = imageviewProfile;
    this.linear1 = linear1;
    this.linear10 = linear10;
    this.linear11 = linear11;
    this.linear2 = linear2;
    this.linear7 = linear7;
    this.linear8 = linear8;
    this.linear9 = linear9;
    this.linearProjects = linearProjects;
    this.linearStatus = linearStatus;
    this.textview5 = textview5;
    this.textview7 = textview7;
    this.textview9 = textview9;
    this.textviewBio = textviewBio;
    this.textviewName = textviewName;
    this.textviewProjectsTitle = textviewProjectsTitle;
    this.textviewRole = textviewRole;
    this.txtDownloads = txtDownloads;
    this.txtLikes = txtLikes;
    this.txtProjects = txtProjects;
  }

  /**
   * The narrowed return type lets callers use NestedScrollView methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. attachToParent true
    // then adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty lookups run in the order of the fields, with id updated before each, so a break
    // leaves id on the failing one. For example, if every view through textview_bio exists but
    // textview_name does not, id is R.id.textview_name and the five later lookups never run.
    missingId: {
      id = R.id.imageview_profile;
      CircleImageView imageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      // Field order sorts names as strings, so linear10 and linear11 are searched before linear2.
      // That order decides which id is reported when several are missing: with linear10 and
      // linear2 both absent, linear10 is named.
      id = R.id.linear10;
      LinearLayout linear10 = ViewBindings.findChildViewById(rootView, id);
      if (linear10 == null) {
        break missingId;
      }

      id = R.id.linear11;
      LinearLayout linear11 = ViewBindings.findChildViewById(rootView, id);
      if (linear11 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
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

      id = R.id.linear_projects;
      LinearLayout linearProjects = ViewBindings.findChildViewById(rootView, id);
      if (linearProjects == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.textview5;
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

      id = R.id.textview_projects_title;
      FontTextView textviewProjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewProjectsTitle == null) {
        break missingId;
      }

      id = R.id.textview_role;
      FontTextView textviewRole = ViewBindings.findChildViewById(rootView, id);
      if (textviewRole == null) {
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
      // This is the last required view. Getting past this check means the holder can be built with
      // no null fields.
      FontTextView txtProjects = ViewBindings.findChildViewById(rootView, id);
      if (txtProjects == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root to be a
      // NestedScrollView and throws ClassCastException otherwise.
      return new ProfileBinding((NestedScrollView) rootView, imageviewProfile, linear1, linear10,
          linear11, linear2, linear7, linear8, linear9, linearProjects, linearStatus, textview5,
          textview7, textview9, textviewBio, textviewName, textviewProjectsTitle, textviewRole,
          txtDownloads, txtLikes, txtProjects);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example,
    // the message ends in id/txt_likes when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
