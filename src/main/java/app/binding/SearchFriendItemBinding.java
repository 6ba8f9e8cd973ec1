package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Binds search_friend_item. bind returns an instance only when all 2 child views are found, so
 * every field is non-null.
 */
public final class SearchFriendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final LinearLayout llSearchFriend;

  private SearchFriendItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout searchLayout,
      @NonNull LinearLayout llSearchFriend) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.llSearchFriend = llSearchFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_friend;
      LinearLayout llSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFriend == null) {
        break missingId;
      }

      return new SearchFriendItemBinding((LinearLayout) rootView, searchLayout, llSearchFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
