/*
 * Binds a ranking entry whose LinearLayout root contains a head FrameLayout, a crown ImageView and
 * an OvalImageView. Both inflate overloads create the entry from its layout and hand the root to
 * bind. bind looks up id_fl_head, id_iv_crown and id_iv_head in that order, and returns a binding
 * only when all three are present. Otherwise it throws NullPointerException carrying the first
 * missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout headFrame;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final OvalImageView headImage;

  public RoomRankItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout headFrame,
      @NonNull ImageView crownIcon, @NonNull OvalImageView headImage) {
    this.rootView = rootView;
    this.headFrame = headFrame;
    this.crownIcon = crownIcon;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes the root's LayoutParams. The addView
    // below does any attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRankItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so these ids must belong to descendants;
      // nesting among the children themselves does not matter for the lookup.
      id = R.id.id_fl_head;
      FrameLayout headFrame = ViewBindings.findChildViewById(rootView, id);
      if (headFrame == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView crownIcon = ViewBindings.findChildViewById(rootView, id);
      if (crownIcon == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // The cast of the root is deferred until all three children are found, so a missing child is
      // reported before ClassCastException for a root that is not a LinearLayout.
      return new RoomRankItemBinding((LinearLayout) rootView, headFrame, crownIcon, headImage);
    }
    // For example, if id_fl_head and id_iv_crown exist but id_iv_head does not, id still equals
    // R.id.id_iv_head, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
