/*
 * Binds the textinput_workaround layout, whose root is a Material TextInputLayout holding one
 * required TextInputEditText. inflate creates the tree, bind finds the edit text by id, and
 * getRoot returns the layout itself.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.R;

public final class TextinputWorkaroundBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText workaroundEdittext;

  /**
   * Reached only from bind after the edit text was found, so workaroundEdittext is never null on
   * an instance.
   */
  private TextinputWorkaroundBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText workaroundEdittext) {
    this.rootView = rootView;
    this.workaroundEdittext = workaroundEdittext;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextinputWorkaroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextinputWorkaroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textinput_workaround, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextinputWorkaroundBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.workaround_edittext;
      // Only one id is checked, so any failure reports workaround_edittext.
      TextInputEditText workaroundEdittext = ViewBindings.findChildViewById(rootView, id);
      if (workaroundEdittext == null) {
        break missingId;
      }

      // The cast requires a TextInputLayout root; binding any other view type throws
      // ClassCastException here.
      return new TextinputWorkaroundBinding((TextInputLayout) rootView, workaroundEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
