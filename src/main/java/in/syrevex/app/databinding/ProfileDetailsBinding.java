/*
 * Gives typed access to the profile_details layout: a LinearLayout root, a round profile image,
 * and name and bio edit texts with their input layouts. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks
 * up each required child by id and stores all of them in one immutable holder. The root doubles as
 * the content field, and the first missing child stops binding with a NullPointerException that
 * names its id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.syrevex.app.R;

public final class ProfileDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root itself, because the child search covers only
   * the views beneath the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText edittextBio;

  @NonNull
  public final TextInputEditText edittextName;

  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final TextInputLayout tilBio;

  @NonNull
  public final TextInputLayout tilName;

  private ProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextInputEditText edittextBio, @NonNull TextInputEditText edittextName,
      @NonNull CircleImageView profile, @NonNull TextInputLayout tilBio,
      @NonNull TextInputLayout tilName) {
    this.rootView = rootView;
    this.content = content;
    this.edittextBio = edittextBio;
    this.edittextName = edittextName;
    this.profile = profile;
    this.tilBio = tilBio;
    this.tilName = tilName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the inflated root even when attachToParent is false; when
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand means root is always the layout's own
    // root view. LayoutInflater returns the parent instead when it attaches, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labeled block on its first null, so id still holds the
    // failing resource. For example, if edittext_bio is found but edittext_name is not, the
    // message names edittext_name and the later views are never searched.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-child check.
      LinearLayout content = (LinearLayout) rootView;
      id = R.id.edittext_bio;
      TextInputEditText edittextBio = ViewBindings.findChildViewById(rootView, id);
      if (edittextBio == null) {
        break missingId;
      }

      id = R.id.edittext_name;
      TextInputEditText edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.profile;
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.til_bio;
      TextInputLayout tilBio = ViewBindings.findChildViewById(rootView, id);
      if (tilBio == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      return new ProfileDetailsBinding((LinearLayout) rootView, content, edittextBio,
          edittextName, profile, tilBio, tilName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
