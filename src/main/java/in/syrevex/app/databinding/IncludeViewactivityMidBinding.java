/*
 * Binds a layout with a LinearLayout root that holds an AdView, a MaterialCardView, a
 * SpanTextView, two ImageViews, six LinearLayouts and three FontTextViews, each kept as a final
 * field. The inflate overloads build the view tree and pass its root to bind, which must find all
 * fourteen children before it constructs the binding. A missing child stops bind at the first ID
 * not found, in the order the lookups are written, and bind throws naming that ID. Once built, the
 * fields and getRoot give the same view instances for the life of the binding.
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

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;
import in.syrevex.app.ui.components.SpanTextView;

public final class IncludeViewactivityMidBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AdView is bound like any other child; nothing here loads or configures it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final MaterialCardView cardviewDescription;

  @NonNull
  public final SpanTextView description;

  @NonNull
  public final ImageView imageviewComments;

  @NonNull
  public final ImageView imageviewReadmore;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linearComments;

  @NonNull
  public final LinearLayout linearScreenshots;

  @NonNull
  public final FontTextView textviewComments;

  @NonNull
  public final FontTextView textviewMore;

  @NonNull
  public final FontTextView whatsnew;

  private IncludeViewactivityMidBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull MaterialCardView cardviewDescription, @NonNull SpanTextView description,
      @NonNull ImageView imageviewComments, @NonNull ImageView imageviewReadmore,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linear3, @NonNull LinearLayout linear4,
      @NonNull LinearLayout linear5, @NonNull LinearLayout linearComments,
      @NonNull LinearLayout linearScreenshots, @NonNull FontTextView textviewComments,
      @NonNull FontTextView textviewMore, @NonNull FontTextView whatsnew) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardviewDescription = cardviewDescription;
    this.description = description;
    this.imageviewComments = imageviewComments;
    this.imageviewReadmore = imageviewReadmore;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linearComments = linearComments;
    this.linearScreenshots = linearScreenshots;
    this.textviewComments = textviewComments;
    this.textviewMore = textviewMore;
    this.whatsnew = whatsnew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewactivityMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewactivityMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; attaching is left to the check
    // below so both overloads go through bind.
    View root = inflater.inflate(R.layout.include_viewactivity_mid, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewactivityMidBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Leaving the block by break means a lookup failed; falling through is impossible because the
    // block ends in a return.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardview_description;
      // findChildViewById returns the view typed by the assignment, so a view with this ID of
      // another class fails with a ClassCastException rather than returning null.
      MaterialCardView cardviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardviewDescription == null) {
        break missingId;
      }

      id = R.id.description;
      SpanTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageview_comments;
      ImageView imageviewComments = ViewBindings.findChildViewById(rootView, id);
      if (imageviewComments == null) {
        break missingId;
      }

      id = R.id.imageview_readmore;
      ImageView imageviewReadmore = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReadmore == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      // linear_comments is checked before linear_screenshots, so if both are absent the error
      // names linear_comments.
      id = R.id.linear_comments;
      LinearLayout linearComments = ViewBindings.findChildViewById(rootView, id);
      if (linearComments == null) {
        break missingId;
      }

      id = R.id.linear_screenshots;
      LinearLayout linearScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (linearScreenshots == null) {
        break missingId;
      }

      id = R.id.textview_comments;
      FontTextView textviewComments = ViewBindings.findChildViewById(rootView, id);
      if (textviewComments == null) {
        break missingId;
      }

      id = R.id.textview_more;
      FontTextView textviewMore = ViewBindings.findChildViewById(rootView, id);
      if (textviewMore == null) {
        break missingId;
      }

      id = R.id.whatsnew;
      FontTextView whatsnew = ViewBindings.findChildViewById(rootView, id);
      if (whatsnew == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share the
      // LinearLayout type, so a swap would still compile.
      return new IncludeViewactivityMidBinding((LinearLayout) rootView, adView, cardviewDescription,
          description, imageviewComments, imageviewReadmore, linear2, linear3, linear4, linear5,
          linearComments, linearScreenshots, textviewComments, textviewMore, whatsnew);
    }
    // Reached only after a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
