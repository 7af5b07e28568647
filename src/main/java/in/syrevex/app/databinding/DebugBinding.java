/*
 * Binds the debug layout: a LinearLayout root holding two MaterialButtons, an EditText, two
 * LinearLayouts and five TextViews. inflate creates the tree from R.layout.debug, and bind
 * resolves each child by id, keeping all ten in final public fields. The first absent child stops
 * binding with a NullPointerException carrying its resource name, so a caller never gets a binding
 * with a null field.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.syrevex.app.R;

public final class DebugBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot. bind obtains it by casting the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final EditText edittextReponse;

  @NonNull
  public final LinearLayout lErrorBox;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * Held as MaterialButton, so the view with id txt_restart must be of that class; any other class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final MaterialButton txtRestart;

  private DebugBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSubmit,
      @NonNull EditText edittextReponse, @NonNull LinearLayout lErrorBox,
      @NonNull LinearLayout linear1, @NonNull TextView textview1, @NonNull TextView textview2,
      @NonNull TextView txtError, @NonNull TextView txtLimit, @NonNull TextView txtPrivacy,
      @NonNull MaterialButton txtRestart) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.edittextReponse = edittextReponse;
    this.lErrorBox = lErrorBox;
    this.linear1 = linear1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.txtError = txtError;
    this.txtLimit = txtLimit;
    this.txtPrivacy = txtPrivacy;
    this.txtRestart = txtRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always receives the debug layout's
    // own root. When attachToParent is true the root is added by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all ten ids, including a debug layout inflated
   * elsewhere. The lookups search below rootView, and rootView itself must be a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static DebugBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, button_submit first and txt_restart last. Only the first failure
    // is reported, because the break leaves the block at once.
    missingId: {
      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edittext_reponse;
      EditText edittextReponse = ViewBindings.findChildViewById(rootView, id);
      if (edittextReponse == null) {
        break missingId;
      }

      id = R.id.l_error_box;
      LinearLayout lErrorBox = ViewBindings.findChildViewById(rootView, id);
      if (lErrorBox == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_limit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_restart;
      MaterialButton txtRestart = ViewBindings.findChildViewById(rootView, id);
      if (txtRestart == null) {
        break missingId;
      }

      // Reached only after ten successful lookups. Five arguments are TextViews and two are
      // LinearLayouts, so the order must match the constructor's parameters; swapping two of the
      // same type would still compile.
      return new DebugBinding((LinearLayout) rootView, buttonSubmit, edittextReponse, lErrorBox,
          linear1, textview1, textview2, txtError, txtLimit, txtPrivacy, txtRestart);
    }
    // If txt_limit is the first missing child, the message ends with in.syrevex.app:id/txt_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
