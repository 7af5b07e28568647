/*
 * Binds the delete_project_bottomdialog_fragment layout: a LinearLayout root holding two Material
 * TextInputLayouts, a TextInputEditText, an AutoCompleteTextView, a MaterialButton, a Lottie
 * animation view, a LinearLayout and two FontTextViews. inflate builds the tree and passes its
 * root to bind. bind resolves nine children by id in field order and throws NullPointerException
 * naming the first one absent. The root is exposed both by getRoot and by the linear1 field, which
 * bind fills by casting instead of by lookup.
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

public final class DeleteProjectBottomdialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, separately from edittextAdditionalInfo. bind does not check that one view
   * sits inside the other.
   */
  @NonNull
  public final TextInputLayout additionalInformation;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Like deleteReasonLayout, this is resolved by an independent lookup from rootView, with no
   * check of how the two are nested.
   */
  @NonNull
  public final AutoCompleteTextView deleteReasonDropdown;

  @NonNull
  public final TextInputLayout deleteReasonLayout;

  @NonNull
  public final TextInputEditText edittextAdditionalInfo;

  /**
   * Same object as rootView, so getRoot() == linear1 for every binding bind returns.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * A plain LinearLayout found by the slider id. The name does not change its type.
   */
  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final FontTextView textview;

  @NonNull
  public final FontTextView textview2;

  private DeleteProjectBottomdialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout additionalInformation, @NonNull MaterialButton btnContinue,
      @NonNull AutoCompleteTextView deleteReasonDropdown,
      @NonNull TextInputLayout deleteReasonLayout,
      @NonNull TextInputEditText edittextAdditionalInfo, @NonNull LinearLayout linear1,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout slider,
      @NonNull FontTextView textview, @NonNull FontTextView textview2) {
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.btnContinue = btnContinue;
    this.deleteReasonDropdown = deleteReasonDropdown;
    this.deleteReasonLayout = deleteReasonLayout;
    this.edittextAdditionalInfo = edittextAdditionalInfo;
    this.linear1 = linear1;
    this.lottie = lottie;
    this.slider = slider;
    this.textview = textview;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteProjectBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout attributes wait for a later parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteProjectBottomdialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind casts, rather than parent.
    // Attaching, when requested, is done by addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.delete_project_bottomdialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the nine ids and whose own class is LinearLayout.
   */
  @NonNull
  public static DeleteProjectBottomdialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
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

      id = R.id.delete_reason_dropdown;
      AutoCompleteTextView deleteReasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (deleteReasonDropdown == null) {
        break missingId;
      }

      id = R.id.delete_reason_layout;
      TextInputLayout deleteReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteReasonLayout == null) {
        break missingId;
      }

      id = R.id.edittext_additional_info;
      TextInputEditText edittextAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (edittextAdditionalInfo == null) {
        break missingId;
      }

      // The field is rootView itself, obtained by casting, because the lookup helper searches only
      // below rootView. id is not updated before this line, so a non-LinearLayout root throws
      // ClassCastException here rather than the missing-view message.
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

      id = R.id.textview;
      FontTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview2;
      FontTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      // All nine lookups succeeded. Several arguments share a type: linear1 and slider,
      // additionalInformation and deleteReasonLayout, textview and textview2. A swap among them
      // would compile, so the order must follow the constructor's parameters.
      return new DeleteProjectBottomdialogFragmentBinding((LinearLayout) rootView,
          additionalInformation, btnContinue, deleteReasonDropdown, deleteReasonLayout,
          edittextAdditionalInfo, linear1, lottie, slider, textview, textview2);
    }
    // For example, a missing lottie view gives a message ending in in.syrevex.app:id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
