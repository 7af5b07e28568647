/*
 * Binds the report_bottomdialog_fragment layout, whose root is a NestedScrollView holding ten
 * required children: two TextInputLayouts, a TextInputEditText, a dropdown, a button, a Lottie
 * animation view, two FontTextViews and two LinearLayouts. inflate creates the tree and passes it
 * to bind, which resolves every child before constructing the instance. A missing child aborts
 * with NullPointerException naming its ID. The resulting final fields give callers direct access
 * to these controls.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class ReportBottomdialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout additionalInformation;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText edittextReason;

  @NonNull
  public final LottieAnimationView lottie3;

  @NonNull
  public final MaterialAutoCompleteTextView reportReasonDropdown;

  @NonNull
  public final TextInputLayout reportReasonLayout;

  /**
   * Distinct from the private rootView field: this is the child with ID rootview found inside the
   * scroll view, not the root itself; the two names differ only in letter case.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final FontTextView textview1;

  @NonNull
  public final FontTextView textview2;

  private ReportBottomdialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout additionalInformation, @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText edittextReason, @NonNull LottieAnimationView lottie3,
      @NonNull MaterialAutoCompleteTextView reportReasonDropdown,
      @NonNull TextInputLayout reportReasonLayout, @NonNull LinearLayout rootview,
      @NonNull LinearLayout slider, @NonNull FontTextView textview1,
      @NonNull FontTextView textview2) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.btnContinue = btnContinue;
    this.edittextReason = edittextReason;
    this.lottie3 = lottie3;
    this.reportReasonDropdown = reportReasonDropdown;
    this.reportReasonLayout = reportReasonLayout;
    this.rootview = rootview;
    this.slider = slider;
    this.textview1 = textview1;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the NestedScrollView root; attachment is
    // left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_bottomdialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBottomdialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If edittext_reason and slider are both missing, the break after the edittext_reason lookup
    // leaves id at R.id.edittext_reason and slider is never searched.
    missingId: {
      id = R.id.additional_information;
      TextInputLayout additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edittext_reason;
      TextInputEditText edittextReason = ViewBindings.findChildViewById(rootView, id);
      if (edittextReason == null) {
        break missingId;
      }

      id = R.id.lottie3;
      LottieAnimationView lottie3 = ViewBindings.findChildViewById(rootView, id);
      if (lottie3 == null) {
        break missingId;
      }

      id = R.id.report_reason_dropdown;
      // The declared type fixes the expected class: a view with ID report_reason_dropdown that is
      // not a MaterialAutoCompleteTextView fails with ClassCastException, not the missing-view
      // exception.
      MaterialAutoCompleteTextView reportReasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonDropdown == null) {
        break missingId;
      }

      id = R.id.report_reason_layout;
      TextInputLayout reportReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonLayout == null) {
        break missingId;
      }

      id = R.id.rootview;
      // findChildViewById searches only the descendants of rootView, so the root itself cannot
      // satisfy this lookup.
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.textview1;
      FontTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      FontTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; otherwise
      // ClassCastException is thrown even though every child lookup succeeded.
      return new ReportBottomdialogFragmentBinding((NestedScrollView) rootView,
          additionalInformation, btnContinue, edittextReason, lottie3, reportReasonDropdown,
          reportReasonLayout, rootview, slider, textview1, textview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
