/*
 * Holds typed references to the views of the activity_local_song_list layout: a LinearLayout root
 * with a failure view, a RecyclerView, a toolbar and an add-all text. Inflation goes through bind,
 * which fetches the four children by ID in a set order and either builds the binding or throws an
 * exception that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.FailedView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocalSongListBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The failed view.
   */
  @NonNull
  public final FailedView failedView;

  /**
   * The recycler view list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The page toolbar.
   */
  @NonNull
  public final BaseToolBar toolbar;

  /**
   * The add-all text view.
   */
  @NonNull
  public final TextView addAllText;

  public LocalSongListBinding(@NonNull LinearLayout root, @NonNull FailedView failedView,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
      @NonNull TextView addAllText) {
    this.root = root;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.addAllText = addAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocalSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout params; with attachToParent true the
    // root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_local_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalSongListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id set to that lookup, so only the first absent view is
    // reported. For example, if failed_view and tv_add_all are both absent, id stays
    // R.id.failed_view and the later lookups never run.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = (FailedView) ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_all;
      TextView addAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAllText == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-ID error.
      return new LocalSongListBinding((LinearLayout) rootView, failedView, recyclerView, toolbar,
          addAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
