/*
 * Gives callers typed, non-null references to the views of the upload layout, so screen code can
 * reach them without its own id lookups. Control runs one way: either inflate overload builds the
 * tree from R.layout.upload, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each required child by id, stops at the first one that is absent, and only after all 33
 * are found calls the private constructor. The constructor is reachable only through bind, so
 * every instance has every field set. The fields point into the view tree that was bound and hold
 * no other state.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

/**
 * The type Upload binding.
 */
public final class UploadBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout; getRoot returns it so the
   * caller can attach it as a screen's content view or add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Cardview category.
   */
  @NonNull
  public final MaterialCardView cardviewCategory;

  /**
   * The Cardview choose.
   */
  @NonNull
  public final MaterialCardView cardviewChoose;

  /**
   * The Cardview icon.
   */
  @NonNull
  public final MaterialCardView cardviewIcon;

  /**
   * The Cardview screenshots.
   */
  @NonNull
  public final MaterialCardView cardviewScreenshots;

  /**
   * The Content.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * The Font text view.
   */
  @NonNull
  public final FontTextView fontTextView;

  /**
   * The Icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The Imageview choose.
   */
  @NonNull
  public final ImageView imageviewChoose;

  /**
   * The Imageview choose add.
   */
  @NonNull
  public final ImageView imageviewChooseAdd;

  /**
   * The Imageview pick.
   */
  @NonNull
  public final ImageView imageviewPick;

  /**
   * The Img category.
   */
  @NonNull
  public final ImageView imgCategory;

  /**
   * The Img category choose.
   */
  @NonNull
  public final ImageView imgCategoryChoose;

  /**
   * The Linear 1.
   */
  @NonNull
  public final LinearLayout linear1;

  /**
   * The Linear 2.
   */
  @NonNull
  public final LinearLayout linear2;

  /**
   * The Linear category.
   */
  @NonNull
  public final LinearLayout linearCategory;

  /**
   * The Linear choose.
   */
  @NonNull
  public final LinearLayout linearChoose;

  /**
   * The Linear choose 1.
   */
  @NonNull
  public final LinearLayout linearChoose1;

  /**
   * The Linear choose 2.
   */
  @NonNull
  public final LinearLayout linearChoose2;

  /**
   * The Notif.
   */
  @NonNull
  public final LinearLayout notif;

  /**
   * The Scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The Textinputlayout description.
   */
  @NonNull
  public final TextInputLayout textinputlayoutDescription;

  /**
   * The Textinputlayout title.
   */
  @NonNull
  public final TextInputLayout textinputlayoutTitle;

  /**
   * The Textinputlayout whatsnew.
   */
  @NonNull
  public final TextInputLayout textinputlayoutWhatsnew;

  /**
   * The Textview 1.
   */
  @NonNull
  public final TextView textview1;

  /**
   * The Textview app title.
   */
  @NonNull
  public final FontTextView textviewAppTitle;

  /**
   * The Textview category.
   */
  @NonNull
  public final FontTextView textviewCategory;

  /**
   * The Textview choose.
   */
  @NonNull
  public final FontTextView textviewChoose;

  /**
   * The Textview icon.
   */
  @NonNull
  public final FontTextView textviewIcon;

  /**
   * The Textview pick.
   */
  @NonNull
  public final FontTextView textviewPick;

  /**
   * The Txt header category.
   */
  @NonNull
  public final TextView txtHeaderCategory;

  /**
   * The Txt header project files.
   */
  @NonNull
  public final TextView txtHeaderProjectFiles;

  /**
   * The Upload limit warning.
   */
  @NonNull
  public final FontTextView uploadLimitWarning;

  /**
   * The Warning icon.
   */
  @NonNull
  public final AppCompatImageView warningIcon;

  private UploadBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardviewCategory,
      @NonNull MaterialCardView cardviewChoose, @NonNull MaterialCardView cardviewIcon,
      @NonNull MaterialCardView cardviewScreenshots, @NonNull LinearLayout content,
      @NonNull FontTextView fontTextView, @NonNull ImageView icon,
      @NonNull ImageView imageviewChoose, @NonNull ImageView imageviewChooseAdd,
      @NonNull ImageView imageviewPick, @NonNull ImageView imgCategory,
      @NonNull ImageView imgCategoryChoose, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearCategory,
      @NonNull LinearLayout linearChoose, @NonNull LinearLayout linearChoose1,
      @NonNull LinearLayout linearChoose2, @NonNull LinearLayout notif,
      @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout textinputlayoutDescription,
      @NonNull TextInputLayout textinputlayoutTitle,
      @NonNull TextInputLayout textinputlayoutWhatsnew, @NonNull TextView textview1,
      @NonNull FontTextView textviewAppTitle, @NonNull FontTextView textviewCategory,
      @NonNull FontTextView textviewChoose, @NonNull FontTextView textviewIcon,
      @NonNull FontTextView textviewPick, @NonNull TextView txtHeaderCategory,
      @NonNull TextView txtHeaderProjectFiles, @NonNull FontTextView uploadLimitWarning,
      @NonNull AppCompatImageView warningIcon) {
    // Plain assignments with no checks of their own; the null checks happen earlier, in bind,
    // before this constructor is reached.
    this.rootView = rootView;
    this.cardviewCategory = cardviewCategory;
    this.cardviewChoose = cardviewChoose;
    this.cardviewIcon = cardviewIcon;
    this.cardviewScreenshots = cardviewScreenshots;
    this.content = content;
    this.fontTextView = fontTextView;
    this.icon = icon;
    this.imageviewChoose = imageviewChoose;
    this.imageviewChooseAdd = imageviewChooseAdd;
    this.imageviewPick = imageviewPick;
    this.imgCategory = imgCategory;
    this.imgCategoryChoose = imgCategoryChoose;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linearCategory = linearCategory;
    this.linearChoose = linearChoose;
    this.linearChoose1 = linearChoose1;
    this.linearChoose2 = linearChoose2;
    this.notif = notif;
    this.scrollView = scrollView;
    this.textinputlayoutDescription = textinputlayoutDescription;
    this.textinputlayoutTitle = textinputlayoutTitle;
    this.textinputlayoutWhatsnew = textinputlayoutWhatsnew;
    this.textview1 = textview1;
    this.textviewAppTitle = textviewAppTitle;
    this.textviewCategory = textviewCategory;
    this.textviewChoose = textviewChoose;
    this.textviewIcon = textviewIcon;
    this.textviewPick = textviewPick;
    this.txtHeaderCategory = txtHeaderCategory;
    this.txtHeaderProjectFiles = txtHeaderProjectFiles;
    this.uploadLimitWarning = uploadLimitWarning;
    this.warningIcon = warningIcon;
  }

  /**
   * Satisfies ViewBinding and narrows the return type from View to LinearLayout, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate upload binding.
   *
   * @param inflater the inflater
   * @return the upload binding
   */
  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams built from its layout attributes,
    // so the caller must supply them when adding it somewhere by hand.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate upload binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the upload binding
   */
  @NonNull
  public static UploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams suited to it, while
    // attaching stays false so inflate returns the layout's own root rather than the parent; bind
    // needs that root, and a true here would hand it the parent instead.
    View root = inflater.inflate(R.layout.upload, parent, false);
    // Attaching happens by hand after inflation. A true flag therefore needs a non-null parent,
    // since a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a view tree from either overload is checked exactly
    // as bind checks a view passed in by a caller.
    return bind(root);
  }

  /**
   * Bind upload binding.
   *
   * @param rootView the root view
   * @return the upload binding
   */
  @NonNull
  public static UploadBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A labelled block lets any failed lookup jump straight to the exception below with one break.
    // Falling out of the block normally cannot happen, because its last statement returns.
    missingId: {
      // The checks run in the order written and stop at the first missing view. For example, if
      // the card view for categories is present but the one for choosing is missing, id holds
      // R.id.cardview_choose when the break fires, and no later id is looked up.
      id = R.id.cardview_category;
      // findChildViewById searches the views under rootView and returns null when no view carries
      // the id, which is the case each following if tests.
      MaterialCardView cardviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCategory == null) {
        break missingId;
      }

      id = R.id.cardview_choose;
      MaterialCardView cardviewChoose = ViewBindings.findChildViewById(rootView, id);
      if (cardviewChoose == null) {
        break missingId;
      }

      id = R.id.cardview_icon;
      MaterialCardView cardviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardviewIcon == null) {
        break missingId;
      }

      id = R.id.cardview_screenshots;
      MaterialCardView cardviewScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (cardviewScreenshots == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The type on the left decides which view class the lookup is expected to return. If a view
      // under this id has another class, the assignment fails with a ClassCastException rather
      // than taking the null branch.
      id = R.id.fontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageview_choose;
      ImageView imageviewChoose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChoose == null) {
        break missingId;
      }

      id = R.id.imageview_choose_add;
      ImageView imageviewChooseAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageviewChooseAdd == null) {
        break missingId;
      }

      id = R.id.imageview_pick;
      ImageView imageviewPick = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPick == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.img_category_choose;
      ImageView imgCategoryChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryChoose == null) {
        break missingId;
      }

      // These plain containers are bound like every other view, so removing the id of any one of
      // them from the layout makes every bind of this layout throw.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_category;
      LinearLayout linearCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearCategory == null) {
        break missingId;
      }

      id = R.id.linear_choose;
      LinearLayout linearChoose = ViewBindings.findChildViewById(rootView, id);
      if (linearChoose == null) {
        break missingId;
      }

      id = R.id.linear_choose1;
      LinearLayout linearChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (linearChoose1 == null) {
        break missingId;
      }

      id = R.id.linear_choose2;
      LinearLayout linearChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (linearChoose2 == null) {
        break missingId;
      }

      // Each step follows the same three-part pattern: set id, look up, break on null. A view
      // added to this binding needs all three, plus a field, a constructor parameter and an
      // argument in the return below, kept in the same order.
      id = R.id.notif;
      LinearLayout notif = ViewBindings.findChildViewById(rootView, id);
      if (notif == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textinputlayout_description;
      TextInputLayout textinputlayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutDescription == null) {
        break missingId;
      }

      id = R.id.textinputlayout_title;
      TextInputLayout textinputlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutTitle == null) {
        break missingId;
      }

      id = R.id.textinputlayout_whatsnew;
      TextInputLayout textinputlayoutWhatsnew = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutWhatsnew == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview_app_title;
      FontTextView textviewAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppTitle == null) {
        break missingId;
      }

      id = R.id.textview_category;
      FontTextView textviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategory == null) {
        break missingId;
      }

      id = R.id.textview_choose;
      FontTextView textviewChoose = ViewBindings.findChildViewById(rootView, id);
      if (textviewChoose == null) {
        break missingId;
      }

      id = R.id.textview_icon;
      FontTextView textviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (textviewIcon == null) {
        break missingId;
      }

      id = R.id.textview_pick;
      FontTextView textviewPick = ViewBindings.findChildViewById(rootView, id);
      if (textviewPick == null) {
        break missingId;
      }

      id = R.id.txt_header_category;
      TextView txtHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderCategory == null) {
        break missingId;
      }

      id = R.id.txt_header_project_files;
      TextView txtHeaderProjectFiles = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderProjectFiles == null) {
        break missingId;
      }

      id = R.id.upload_limit_warning;
      FontTextView uploadLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (uploadLimitWarning == null) {
        break missingId;
      }

      // The last required view. Only when this lookup also succeeds does control reach the return
      // and leave the block without the exception.
      id = R.id.warning_icon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The cast assumes the root of the upload layout is a LinearLayout. The earlier lookups only
      // check views below the root, so a root of another class fails here with a
      // ClassCastException. The argument order must match the constructor's parameter order, since
      // several parameters share a type and a swap would still compile.
      return new UploadBinding((LinearLayout) rootView, cardviewCategory, cardviewChoose,
          cardviewIcon, cardviewScreenshots, content, fontTextView, icon, imageviewChoose,
          imageviewChooseAdd, imageviewPick, imgCategory, imgCategoryChoose, linear1, linear2,
          linearCategory, linearChoose, linearChoose1, linearChoose2, notif, scrollView,
          textinputlayoutDescription, textinputlayoutTitle, textinputlayoutWhatsnew, textview1,
          textviewAppTitle, textviewCategory, textviewChoose, textviewIcon, textviewPick,
          txtHeaderCategory, txtHeaderProjectFiles, uploadLimitWarning, warningIcon);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null, and
    // getResourceName turns that number into the readable package, type and entry name of the
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the resource, so a
    // layout that differs from this binding fails at bind time rather than later in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
