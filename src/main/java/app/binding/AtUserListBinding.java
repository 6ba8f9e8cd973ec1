/*
 * Holds typed references to the nine required child views of the dialog_at_user_list layout and to
 * its ConstraintLayout root. An instance comes either from inflate, which builds the view tree and
 * passes it to bind, or from bind alone on a tree that already exists. bind checks each required
 * view in a fixed order and creates the binding only when all of them are found. If any is missing
 * it throws, and no instance is made. The fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class AtUserListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleViewFriend;

  @NonNull
  public final RecyclerView recycleViewSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the given views and checks nothing. bind is the path that verifies they were found
   * in one tree.
   */
  public AtUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchContent, @NonNull FrameLayout flSearch,
      @NonNull ImageView icClose, @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recycleViewFriend, @NonNull RecyclerView recycleViewSearch,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flSearch = flSearch;
    this.icClose = icClose;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.recycleViewFriend = recycleViewFriend;
    this.recycleViewSearch = recycleViewSearch;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters by a container.
    // The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters from that parent while leaving the attach step to the lines below.
    View root = inflater.inflate(R.layout.dialog_at_user_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view that was
    // missing. Only a full set reaches the return. Lookups after the first failure never run, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycleView_friend;
      RecyclerView recycleViewFriend = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFriend == null) {
        break missingId;
      }

      id = R.id.recycleView_search;
      RecyclerView recycleViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new AtUserListBinding((ConstraintLayout) rootView, etSearchContent, flSearch, icClose,
          ivSearch, llSearch, recycleViewFriend, recycleViewSearch, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tvTitle yields a message ending in "id/tvTitle" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
