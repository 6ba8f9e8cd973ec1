/*
 * Binds the item_black_list_content layout: a RelativeLayout root holding an oval image, a
 * selection-state image, a name in a FontTextView and a second text view. inflate creates the tree
 * and routes it through bind, which requires all four children by id before constructing the
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ItemBlackListContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as OvalImageView, so the view under iv_pic in this layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvUserSurfing;

  public ItemBlackListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull OvalImageView ivPic, @NonNull ImageView ivSelectState, @NonNull FontTextView tvName,
      @NonNull TextView tvUserSurfing) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelectState = ivSelectState;
    this.tvName = tvName;
    this.tvUserSurfing = tvUserSurfing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The root is added to it only when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.item_black_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // A null result from any lookup jumps past the return, leaving id set to that lookup's id
      // for the message below.
      id = R.id.iv_pic;
      OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView tvUserSurfing = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSurfing == null) {
        break missingId;
      }

      // The root cast and the four children all come from the same rootView, so the binding
      // describes exactly the tree that was passed in.
      return new ItemBlackListContentBinding((RelativeLayout) rootView, ivPic, ivSelectState,
          tvName, tvUserSurfing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
