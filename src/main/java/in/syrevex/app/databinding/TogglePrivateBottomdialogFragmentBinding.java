/*
 * Collects the views of the toggle_private_bottomdialog_fragment layout: Material text fields, a
 * continue button, a Lottie animation, two FontTextViews and a dropdown. inflate builds the tree
 * and calls bind, which resolves each required child by id in a fixed order and throws, naming the
 * first one missing. One field, linear1, is not looked up at all. It is the root LinearLayout, so
 * linear1 and getRoot return the same object.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class TogglePrivateBottomdialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout additionalInformation;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText edittextAdditionalInfo;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final FontTextView textview1;

  @NonNull
  public final FontTextView textview2;

  @NonNull
  public final AutoCompleteTextView toggleReasonDropdown;

  @NonNull
  public final TextInputLayout toggleReasonLayout;

  /**
   * Only bind invokes this. It passes the root twice, as rootView and as linear1, and none of the
   * arguments is null.
   */
  private TogglePrivateBottomdialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout additionalInformation, @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText edittextAdditionalInfo, @NonNull LinearLayout linear1,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout slider,
      @NonNull FontTextView textview1, @NonNull FontTextView textview2,
      @NonNull AutoCompleteTextView toggleReasonDropdown,
      @NonNull TextInputLayout toggleReasonLayout) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.btnContinue = btnContinue;
    this.edittextAdditionalInfo = edittextAdditionalInfo;
    this.linear1 = linear1;
    this.lottie = lottie;
    this.slider = slider;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.toggleReasonDropdown = toggleReasonDropdown;
    this.toggleReasonLayout = toggleReasonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogglePrivateBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogglePrivateBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A requested attach goes through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.toggle_private_bottomdialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogglePrivateBottomdialogFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.additional_information;
      // Order matters only for reporting. With both additional_information and slider absent, the
      // block exits here, and the message names additional_information.
      TextInputLayout additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edittext_additional_info;
      TextInputEditText edittextAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (edittextAdditionalInfo == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because the child lookup does not match the
      // root view itself. id is left unchanged, so this step can never be the one reported
      // missing.
      LinearLayout linear1 = (LinearLayout) rootView;

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      id = R.id.toggle_reason_dropdown;
      AutoCompleteTextView toggleReasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (toggleReasonDropdown == null) {
        break missingId;
      }

      id = R.id.toggle_reason_layout;
      TextInputLayout toggleReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleReasonLayout == null) {
        break missingId;
      }

      // This cast and the linear1 cast above are the same cast on the same view, so a root that is
      // not a LinearLayout fails at the earlier one with ClassCastException.
      return new TogglePrivateBottomdialogFragmentBinding((LinearLayout) rootView,
          additionalInformation, btnContinue, edittextAdditionalInfo, linear1, lottie, slider,
          textview1, textview2, toggleReasonDropdown, toggleReasonLayout);
    }
    // At this point id holds the last value assigned before the failing check. getResourceName
    // turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
