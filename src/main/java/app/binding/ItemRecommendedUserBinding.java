/*
 * Binds the layout item_view_recommended_user, which has a RelativeLayout root and a single
 * RecommendedUserView found beneath it by id. Both inflate overloads end in bind, which returns
 * the binding or throws NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.view.RecommendedUserView;

public final class ItemRecommendedUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecommendedUserView idRecommendedUserView;

  public ItemRecommendedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendedUserView idRecommendedUserView) {
    this.rootView = rootView;
    this.idRecommendedUserView = idRecommendedUserView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here and attaching happens below. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_recommended_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_recommended_user_view;
      // This is the only lookup, so reaching the return means the one required child exists. That
      // child must be a descendant of the root, because the root itself is never matched. The root
      // must be a RelativeLayout, or the cast in the return throws ClassCastException.
      RecommendedUserView idRecommendedUserView = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendedUserView == null) {
        break missingId;
      }

      return new ItemRecommendedUserBinding((RelativeLayout) rootView, idRecommendedUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
