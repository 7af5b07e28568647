/*
 * Gives typed, final references to the views of the login layout so callers use fields instead of
 * their own id lookups. Callers either call inflate, which builds the layout and passes its root
 * to bind, or call bind directly on a hierarchy that is already inflated. bind looks up 24
 * required children by id in a fixed order and treats the root itself as a 25th view. Only when
 * every lookup succeeds does it call the private constructor. Otherwise it throws an exception
 * that names the first id it could not find, so no partly filled binding is ever returned.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding always points at the same view objects for its whole life.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as linearLayout, because bind passes the cast
   * root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView imageview12;

  @NonNull
  public final ImageView imageview13;

  @NonNull
  public final LinearLayout lGoCreate;

  @NonNull
  public final LinearLayout linear3rdlinks;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final FrameLayout linearGo;

  /**
   * Not found by an id lookup. It is the root view itself, so it is always identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final FontTextView textview8;

  @NonNull
  public final FontTextView textview9;

  @NonNull
  public final TextView textviewButtonGo;

  @NonNull
  public final FontTextView textviewForgot;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final FontTextView txtAgreement;

  @NonNull
  public final FontTextView txtContact;

  @NonNull
  public final FontTextView txtPrivacy;

  @NonNull
  public final FontTextView txtTerms;

  @NonNull
  public final ScrollView vscrollHome;

  /**
   * Only stores its arguments. All null checks and type choices happen in bind before this runs.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull ImageView imageview12, @NonNull ImageView imageview13,
      @NonNull LinearLayout lGoCreate, @NonNull LinearLayout linear3rdlinks,
      @NonNull LinearLayout linear7, @NonNull FrameLayout linearGo,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearMain,
      @NonNull FontTextView textview8, @NonNull FontTextView textview9,
      @NonNull TextView textviewButtonGo, @NonNull FontTextView textviewForgot,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUsername,
      @NonNull FontTextView txtAgreement, @NonNull FontTextView txtContact,
      @NonNull FontTextView txtPrivacy, @NonNull FontTextView txtTerms,
      @NonNull ScrollView vscrollHome) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imageview12 = imageview12;
    this.imageview13 = imageview13;
    this.lGoCreate = lGoCreate;
    this.linear3rdlinks = linear3rdlinks;
    this.linear7 = linear7;
    this.linearGo = linearGo;
    this.linearLayout = linearLayout;
    this.linearMain = linearMain;
    this.textview8 = textview8;
    this.textview9 = textview9;
    this.textviewButtonGo = textviewButtonGo;
    this.textviewForgot = textviewForgot;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.txtAgreement = txtAgreement;
    this.txtContact = txtContact;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    this.vscrollHome = vscrollHome;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_ attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and the
   * parent is null, parent.addView throws.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here, even when the view should be attached. With true, LayoutInflater
    // returns the parent rather than the inflated root, and bind needs the root. The parent is
    // still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.login, parent, false);
    // Adding the view after inflation has the same effect as attachToRoot true, but keeps root
    // pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on any view inflated from this layout, for example a root that was inflated
   * elsewhere. rootView must be a ConstraintLayout, or the casts at the end throw
   * ClassCastException.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each check that fails leaves this labelled block with id still set to the view just searched
    // for. The return at the bottom of the block is reached only if none of the checks fail.
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, and returns null
      // if rootView is not a ViewGroup. Any null result counts as a missing view.
      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imageview12;
      ImageView imageview12 = ViewBindings.findChildViewById(rootView, id);
      if (imageview12 == null) {
        break missingId;
      }

      id = R.id.imageview13;
      ImageView imageview13 = ViewBindings.findChildViewById(rootView, id);
      if (imageview13 == null) {
        break missingId;
      }

      id = R.id.l_go_create;
      LinearLayout lGoCreate = ViewBindings.findChildViewById(rootView, id);
      if (lGoCreate == null) {
        break missingId;
      }

      id = R.id.linear_3rdlinks;
      LinearLayout linear3rdlinks = ViewBindings.findChildViewById(rootView, id);
      if (linear3rdlinks == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linear_go;
      FrameLayout linearGo = ViewBindings.findChildViewById(rootView, id);
      if (linearGo == null) {
        break missingId;
      }

      // Taken straight from rootView rather than looked up, because findChildViewById never
      // matches the root itself. It needs no null check, since rootView is already non-null.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.linear_main;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.textview8;
      FontTextView textview8 = ViewBindings.findChildViewById(rootView, id);
      if (textview8 == null) {
        break missingId;
      }

      id = R.id.textview9;
      FontTextView textview9 = ViewBindings.findChildViewById(rootView, id);
      if (textview9 == null) {
        break missingId;
      }

      id = R.id.textview_button_go;
      TextView textviewButtonGo = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonGo == null) {
        break missingId;
      }

      id = R.id.textview_forgot;
      FontTextView textviewForgot = ViewBindings.findChildViewById(rootView, id);
      if (textviewForgot == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      FontTextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      FontTextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      FontTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      FontTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.vscroll_home;
      ScrollView vscrollHome = ViewBindings.findChildViewById(rootView, id);
      if (vscrollHome == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null views, so every @NonNull field holds a
      // real view. rootView is cast again here to fill both the private root field and
      // linearLayout.
      return new LoginBinding((ConstraintLayout) rootView, etConfirmPassword, etEmail, etPassword,
          etUsername, imageview12, imageview13, lGoCreate, linear3rdlinks, linear7, linearGo,
          linearLayout, linearMain, textview8, textview9, textviewButtonGo, textviewForgot,
          tilConfirmPassword, tilEmail, tilPassword, tilUsername, txtAgreement, txtContact,
          txtPrivacy, txtTerms, vscrollHome);
    }
    // Reached only through a break, so id is the missing view's id. The name has the form
    // "package:type/entry", e.g. "in.syrevex.app:id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported. For example, if both et_email and et_password are absent,
    // the break after the et_email lookup leaves id = R.id.et_email, and et_password is never
    // searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
