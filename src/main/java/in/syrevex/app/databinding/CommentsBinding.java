/*
 * Binds the comments layout, a LinearLayout root holding a comment EditText, two ImageViews and
 * four nested LinearLayouts. inflate builds the view tree from R.layout.comments, and bind checks
 * seven children by id in field order. It throws NullPointerException with the resource name of
 * the first child that is absent. Fields are final and set once in the private constructor, so a
 * binding always refers to the views of one inflated tree; inflating again gives new views and a
 * new binding.
 */
package in.syrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.syrevex.app.R;

public final class CommentsBinding implements ViewBinding {
  /**
   * The layout root. It is not among the seven looked-up children: bind takes it by casting, which
   * throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so if it is missing, bind reports edittext_comment even when later children
   * are missing too.
   */
  @NonNull
  public final EditText edittextComment;

  @NonNull
  public final ImageView imageviewCommands;

  @NonNull
  public final ImageView imageviewSend;

  @NonNull
  public final LinearLayout linearCommands;

  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearShadow;

  private CommentsBinding(@NonNull LinearLayout rootView, @NonNull EditText edittextComment,
      @NonNull ImageView imageviewCommands, @NonNull ImageView imageviewSend,
      @NonNull LinearLayout linearCommands, @NonNull LinearLayout linearComment,
      @NonNull LinearLayout linearContent, @NonNull LinearLayout linearShadow) {
    this.rootView = rootView;
    this.edittextComment = edittextComment;
    this.imageviewCommands = imageviewCommands;
    this.imageviewSend = imageviewSend;
    this.linearCommands = linearCommands;
    this.linearComment = linearComment;
    this.linearContent = linearContent;
    this.linearShadow = linearShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent is. The tree is added to parent below
    // rather than by the inflater, so bind always gets the layout's own root and never parent.
    View root = inflater.inflate(R.layout.comments, parent, false);
    // attachToParent set to true with a null parent fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.edittext_comment;
      EditText edittextComment = ViewBindings.findChildViewById(rootView, id);
      if (edittextComment == null) {
        break missingId;
      }

      id = R.id.imageview_commands;
      ImageView imageviewCommands = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCommands == null) {
        break missingId;
      }

      id = R.id.imageview_send;
      ImageView imageviewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSend == null) {
        break missingId;
      }

      id = R.id.linear_commands;
      LinearLayout linearCommands = ViewBindings.findChildViewById(rootView, id);
      if (linearCommands == null) {
        break missingId;
      }

      id = R.id.linear_comment;
      LinearLayout linearComment = ViewBindings.findChildViewById(rootView, id);
      if (linearComment == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_shadow;
      LinearLayout linearShadow = ViewBindings.findChildViewById(rootView, id);
      if (linearShadow == null) {
        break missingId;
      }

      // All seven lookups passed. Four arguments share the LinearLayout type and two share
      // ImageView, so their order must match the constructor exactly; a swap would still compile.
      return new CommentsBinding((LinearLayout) rootView, edittextComment, imageviewCommands,
          imageviewSend, linearCommands, linearComment, linearContent, linearShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
