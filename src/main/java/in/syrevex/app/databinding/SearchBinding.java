/*
 * Binds the search layout: a LinearLayout root with ten required children, among them an EditText,
 * three ImageViews, a ChipGroup, a Chip, a CardView, a FrameLayout and two LinearLayouts. Both
 * inflate overloads end in bind, which looks up every child by ID. bind stops at the first absent
 * child with a NullPointerException naming it; otherwise it builds an instance whose public final
 * fields never change.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import in.syrevex.app.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewSearch;

  @NonNull
  public final ChipGroup chipFilters;

  @NonNull
  public final Chip chipProjects;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linearChips;

  /**
   * bind assigns the view with ID linear_main here, so that view must be a FrameLayout, not a
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout linearMain;

  @NonNull
  public final LinearLayout linearsearch;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull CardView cardviewSearch,
      @NonNull ChipGroup chipFilters, @NonNull Chip chipProjects, @NonNull EditText edittextSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgFilter, @NonNull ImageView imgSearch,
      @NonNull LinearLayout linearChips, @NonNull FrameLayout linearMain,
      @NonNull LinearLayout linearsearch) {
    this.rootView = rootView;
    this.cardviewSearch = cardviewSearch;
    this.chipFilters = chipFilters;
    this.chipProjects = chipProjects;
    this.edittextSearch = edittextSearch;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.linearChips = linearChips;
    this.linearMain = linearMain;
    this.linearsearch = linearsearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the IDs, so with both img_filter and linear_main
    // missing, the break after img_filter leaves id at R.id.img_filter and the message names it.
    missingId: {
      id = R.id.cardview_search;
      CardView cardviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSearch == null) {
        break missingId;
      }

      id = R.id.chip_filters;
      ChipGroup chipFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipFilters == null) {
        break missingId;
      }

      // Finds the view with ID chip_projects anywhere under the root; it need not be a direct
      // child.
      id = R.id.chip_projects;
      Chip chipProjects = ViewBindings.findChildViewById(rootView, id);
      if (chipProjects == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      // The target type is checked only at assignment; a view with ID edittext_search of another
      // class throws ClassCastException, not the missing-view exception.
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.linear_chips;
      LinearLayout linearChips = ViewBindings.findChildViewById(rootView, id);
      if (linearChips == null) {
        break missingId;
      }

      id = R.id.linear_main;
      FrameLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linearsearch;
      LinearLayout linearsearch = ViewBindings.findChildViewById(rootView, id);
      if (linearsearch == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, cardviewSearch, chipFilters, chipProjects,
          edittextSearch, imgBack, imgFilter, imgSearch, linearChips, linearMain, linearsearch);
    }
    // For the case above the message ends with in.syrevex.app:id/img_filter, the qualified
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
