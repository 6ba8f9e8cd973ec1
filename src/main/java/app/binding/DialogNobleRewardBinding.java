/*
 * Binds the dialog_noble_reward layout: a MaxHeightRecyclerView plus confirm and title TextViews
 * under a LinearLayout root. inflate produces the tree and passes it to bind. bind resolves the
 * three IDs in order and either builds the binding or throws a NullPointerException with the first
 * missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.level.view.MaxHeightRecyclerView;

public final class DialogNobleRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Argument order is recyclerView, confirm, title, as bind supplies them; confirm and title are
   * both TextViews, so swapping them compiles unnoticed.
   */
  public DialogNobleRewardBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView confirm,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is done by addView and requires parent
    // to be non-null when requested.
    View root = inflater.inflate(R.layout.dialog_noble_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The generic lookup result is cast on assignment, so a view of another class under
      // recycler_view would raise a ClassCastException rather than reach the null check.
      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups return views; the root must be a LinearLayout for the
      // cast to succeed.
      return new DialogNobleRewardBinding((LinearLayout) rootView, recyclerView, confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
