/*
 * Gives typed access to the project_list layout: a LinearLayout root holding a MaterialCardView,
 * four ImageViews, three LinearLayouts and six FontTextViews. Compared with ProjectBinding, it
 * adds category, linear2 and textviewSize and has no subtitle. inflate creates the tree and passes
 * it to bind, which resolves fourteen required children by id in declaration order. bind returns a
 * holder only when every one of them is present and throws on the first gap. Callers then read the
 * public final fields directly.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class ProjectListBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot; it is never searched for by id, because the
   * child lookup covers only its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardviewHolder;

  @NonNull
  public final FontTextView category;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconComments;

  @NonNull
  public final ImageView iconDownloads;

  @NonNull
  public final ImageView iconLikes;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearLikes;

  @NonNull
  public final FontTextView textviewSize;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView txtComments;

  @NonNull
  public final FontTextView txtDownloads;

  @NonNull
  public final FontTextView txtLikes;

  /**
   * Private; bind is the only caller and passes each found view in field order, so no field can be
   * null after construction.
   */
  private ProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardviewHolder, @NonNull FontTextView category,
      @NonNull ImageView icon, @NonNull ImageView iconComments, @NonNull ImageView iconDownloads,
      @NonNull ImageView iconLikes, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linearLikes, @NonNull FontTextView textviewSize,
      @NonNull FontTextView title, @NonNull FontTextView txtComments,
      @NonNull FontTextView txtDownloads, @NonNull FontTextView txtLikes) {
    this.rootView = rootView;
    this.cardviewHolder = cardviewHolder;
    this.category = category;
    this.icon = icon;
    this.iconComments = iconComments;
    this.iconDownloads = iconDownloads;
    this.iconLikes = iconLikes;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linearLikes = linearLikes;
    this.textviewSize = textviewSize;
    this.title = title;
    this.txtComments = txtComments;
    this.txtDownloads = txtDownloads;
    this.txtLikes = txtLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent and leaves the view unattached; it is
   * equivalent to passing null and false.
   */
  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it; with false,
   * parent is used only for layout params.
   */
  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. Attaching through the
    // inflater would return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The id local is reassigned before each lookup, so when a break leaves this block it names
    // the view that failed. For example, a layout lacking textview_size but containing every
    // earlier view breaks on the tenth lookup, and the message names textview_size.
    missingId: {
      id = R.id.cardview_holder;
      MaterialCardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = R.id.category;
      // The generic return of findChildViewById is cast to FontTextView on assignment, so a view
      // with this id of another type throws ClassCastException instead of the missing-view error.
      FontTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_comments;
      ImageView iconComments = ViewBindings.findChildViewById(rootView, id);
      if (iconComments == null) {
        break missingId;
      }

      id = R.id.icon_downloads;
      ImageView iconDownloads = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloads == null) {
        break missingId;
      }

      id = R.id.icon_likes;
      ImageView iconLikes = ViewBindings.findChildViewById(rootView, id);
      if (iconLikes == null) {
        break missingId;
      }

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

      id = R.id.linear_likes;
      LinearLayout linearLikes = ViewBindings.findChildViewById(rootView, id);
      if (linearLikes == null) {
        break missingId;
      }

      id = R.id.textview_size;
      FontTextView textviewSize = ViewBindings.findChildViewById(rootView, id);
      if (textviewSize == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_comments;
      FontTextView txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txt_downloads;
      FontTextView txtDownloads = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloads == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      FontTextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout surfaces here as ClassCastException.
      return new ProjectListBinding((LinearLayout) rootView, cardviewHolder, category, icon,
          iconComments, iconDownloads, iconLikes, linear1, linear2, linearLikes, textviewSize,
          title, txtComments, txtDownloads, txtLikes);
    }
    // Reached only through a break with id holding the absent view's resource. getResourceName
    // turns it into its package:type/entry name, and that name becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
