/*
 * Binds the item_room_message_gift layout, exposing five directly found child views plus a nested
 * NickViewBinding for an included sub-layout. bind checks the five plain ids first, then the
 * include's id. Only after that does it wrap the included view in its own binding, so the outer
 * and nested bindings share one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomMessageGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView idIvGift;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final TextView idTvNum;

  @NonNull
  public final TextView idTvReceiver;

  @NonNull
  public final TextView idTvSend;

  /**
   * A binding rather than a View: the included layout is reached through this object, which is
   * built from the view found under R.id.include_room_nick_view.
   */
  @NonNull
  public final NickViewBinding includeRoomNickView;

  public RoomMessageGiftBinding(@NonNull RelativeLayout root, @NonNull ImageView idIvGift,
      @NonNull UserPicView idIvHead, @NonNull TextView idTvNum, @NonNull TextView idTvReceiver,
      @NonNull TextView idTvSend, @NonNull NickViewBinding includeRoomNickView) {
    this.root = root;
    this.idIvGift = idIvGift;
    this.idIvHead = idIvHead;
    this.idTvNum = idTvNum;
    this.idTvReceiver = idTvReceiver;
    this.idTvSend = idTvSend;
    this.includeRoomNickView = includeRoomNickView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For a layout lacking id_tv_num, the break occurs with id equal to R.id.id_tv_num, so neither
    // the later ids nor the include are examined.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView idIvGift = ViewBindings.findChildViewById(rootView, id);
      if (idIvGift == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_num;
      TextView idTvNum = ViewBindings.findChildViewById(rootView, id);
      if (idTvNum == null) {
        break missingId;
      }

      id = R.id.id_tv_receiver;
      TextView idTvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (idTvReceiver == null) {
        break missingId;
      }

      id = R.id.id_tv_send;
      TextView idTvSend = ViewBindings.findChildViewById(rootView, id);
      if (idTvSend == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      // The include is fetched as a plain View because only its id is checked here. Its inner
      // children are left to NickViewBinding.bind on the next step.
      View includeRoomNickView = ViewBindings.findChildViewById(rootView, id);
      if (includeRoomNickView == null) {
        break missingId;
      }
      // Runs only after the include's id check passed, so it always receives a non-null view.
      // Anything it throws propagates directly and bypasses the missing-id message below.
      NickViewBinding binding_includeRoomNickView = NickViewBinding.bind(includeRoomNickView);

      return new RoomMessageGiftBinding((RelativeLayout) rootView, idIvGift, idIvHead, idTvNum,
          idTvReceiver, idTvSend, binding_includeRoomNickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
