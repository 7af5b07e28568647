/*
 * Binds the exposed_dropdown_workaround layout, whose TextInputLayout root holds a single
 * AutoCompleteTextView child. inflate creates the tree and hands it to bind. bind fetches that
 * child by id and either wraps root and child in a binding or throws a NullPointerException naming
 * the missing id.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.R;

public final class ExposedDropdownWorkaroundBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView workaroundEdittext;

  private ExposedDropdownWorkaroundBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView workaroundEdittext) {
    this.rootView = rootView;
    this.workaroundEdittext = workaroundEdittext;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposedDropdownWorkaroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from the XML, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposedDropdownWorkaroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent triggers a separate addView, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.exposed_dropdown_workaround, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposedDropdownWorkaroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.workaround_edittext;
      AutoCompleteTextView workaroundEdittext = ViewBindings.findChildViewById(rootView, id);
      if (workaroundEdittext == null) {
        break missingId;
      }

      // Assumes the layout root is a TextInputLayout; any other root throws ClassCastException at
      // this cast.
      return new ExposedDropdownWorkaroundBinding((TextInputLayout) rootView, workaroundEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
