/*
 * Wraps the views of the mentions_item layout: a ShapeableImageView and a FontTextView under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each required child by id
 * and either builds the holder or throws, naming the first view it could not find. So a returned
 * instance always has both fields set.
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

import com.google.android.material.imageview.ShapeableImageView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class MentionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final FontTextView textviewName;

  /**
   * Private, so bind is the only way to get an instance, and every reference passed in has already
   * been found non-null.
   */
  private MentionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull FontTextView textviewName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // by hand just after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mentions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.textview_name;
      FontTextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. A root of another type passes both
      // lookups and then throws ClassCastException here.
      return new MentionsItemBinding((LinearLayout) rootView, imgProfile, textviewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
