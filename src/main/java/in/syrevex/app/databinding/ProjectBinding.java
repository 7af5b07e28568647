/*
 * Gives typed access to the project layout: a LinearLayout root holding a MaterialCardView, four
 * ImageViews, two LinearLayouts and five FontTextViews. The inflate overloads create the tree and
 * pass it to bind, and bind can also be called on a view inflated elsewhere. bind finds twelve
 * required children by id, one after another, and either returns a holder with all of them or
 * throws a NullPointerException that names the first one absent. Nothing is cached or shared
 * between instances.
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

public final class ProjectBinding implements ViewBinding {
  /**
   * The view passed to bind, not a looked-up child; getRoot returns it for adding to a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardviewHolder;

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
  public final LinearLayout linearLikes;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView txtComments;

  @NonNull
  public final FontTextView txtDownloads;

  @NonNull
  public final FontTextView txtLikes;

  /**
   * Private, so the only way in is bind, which supplies non-null arguments in the same order as
   * the fields.
   */
  private ProjectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardviewHolder, @NonNull ImageView icon,
      @NonNull ImageView iconComments, @NonNull ImageView iconDownloads,
      @NonNull ImageView iconLikes, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearLikes, @NonNull FontTextView subtitle,
      @NonNull FontTextView title, @NonNull FontTextView txtComments,
      @NonNull FontTextView txtDownloads, @NonNull FontTextView txtLikes) {
    this.rootView = rootView;
    this.cardviewHolder = cardviewHolder;
    this.icon = icon;
    this.iconComments = iconComments;
    this.iconDownloads = iconDownloads;
    this.iconLikes = iconLikes;
    this.linear1 = linear1;
    this.linearLikes = linearLikes;
    this.subtitle = subtitle;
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

  @NonNull
  public static ProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; when
   * false, parent only supplies layout params.
   */
  @NonNull
  public static ProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root and not the parent. bind needs
    // that root, and the manual addView below covers the attaching case.
    View root = inflater.inflate(R.layout.project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set. For example, if
    // cardview_holder and icon are found but icon_comments is null, the throw names icon_comments
    // and the nine later lookups never run.
    missingId: {
      id = R.id.cardview_holder;
      MaterialCardView cardviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHolder == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById searches beneath rootView and casts the match on assignment, so a
      // same-id view of another type throws ClassCastException here.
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

      id = R.id.linear_likes;
      LinearLayout linearLikes = ViewBindings.findChildViewById(rootView, id);
      if (linearLikes == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // type fails here with ClassCastException.
      return new ProjectBinding((LinearLayout) rootView, cardviewHolder, icon, iconComments,
          iconDownloads, iconLikes, linear1, linearLikes, subtitle, title, txtComments,
          txtDownloads, txtLikes);
    }
    // getResourceName gives the package:type/entry form of the failing id; the Java label and this
    // local share the name missingId, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
