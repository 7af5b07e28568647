/*
 * Binds the offline_view layout under a LinearLayout root: an ImageView, two FontTextViews and two
 * MaterialButtons. Callers either inflate the layout or pass an existing root to bind. bind fills
 * each field or throws, naming the first required view it did not find.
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

import com.google.android.material.button.MaterialButton;

import in.syrevex.app.R;
import in.syrevex.app.ui.components.FontTextView;

public final class OfflineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview1;

  /**
   * Holds the same object as getRoot(), because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final FontTextView offlineDesc;

  @NonNull
  public final FontTextView offlineTitle;

  @NonNull
  public final MaterialButton reconnectButton;

  @NonNull
  public final MaterialButton swmanagerButton;

  private OfflineViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview1,
      @NonNull LinearLayout linear2, @NonNull FontTextView offlineDesc,
      @NonNull FontTextView offlineTitle, @NonNull MaterialButton reconnectButton,
      @NonNull MaterialButton swmanagerButton) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.linear2 = linear2;
    this.offlineDesc = offlineDesc;
    this.offlineTitle = offlineTitle;
    this.reconnectButton = reconnectButton;
    this.swmanagerButton = swmanagerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only contributes layout params. The explicit addView
    // below handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.offline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root is reused as linear2. This field can never
      // be the one reported missing, and id still holds R.id.imageview1 until the next assignment.
      LinearLayout linear2 = (LinearLayout) rootView;

      id = R.id.offline_desc;
      FontTextView offlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (offlineDesc == null) {
        break missingId;
      }

      id = R.id.offline_title;
      FontTextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.reconnect_button;
      MaterialButton reconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (reconnectButton == null) {
        break missingId;
      }

      // This is the last lookup. If both buttons were absent, only reconnect_button would be
      // named, since the first break ends the search.
      id = R.id.swmanager_button;
      MaterialButton swmanagerButton = ViewBindings.findChildViewById(rootView, id);
      if (swmanagerButton == null) {
        break missingId;
      }

      return new OfflineViewBinding((LinearLayout) rootView, imageview1, linear2, offlineDesc,
          offlineTitle, reconnectButton, swmanagerButton);
    }
    // id holds whichever of the five looked-up ids failed; linear2 can never be the cause of
    // reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
