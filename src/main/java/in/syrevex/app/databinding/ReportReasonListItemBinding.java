/*
 * Binds the report_reason_list_item layout, whose whole tree is a single FontTextView root with no
 * children to look up, so bind only checks for null and casts.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class ReportReasonListItemBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private ReportReasonListItemBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportReasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_reason_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReasonListItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, so a null view fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any class other than FontTextView or a subclass throws ClassCastException.
    return new ReportReasonListItemBinding((FontTextView) rootView);
  }
}
