/*
 * Binds the item_room_message_welcome_words layout: a UserPicView, a nested NickViewBinding for an
 * included view, and a ChatBubbleView under a RelativeLayout root. bind looks up id_iv_head, then
 * the include's root, which it hands to NickViewBinding.bind, then tv_message. It throws on the
 * first ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.userCenter.view.chatbubble.ChatBubbleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomMessageWelcomeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UserPicView idIvHead;

  /**
   * This field is a binding rather than a View, so the included view's children are reached
   * through this object.
   */
  @NonNull
  public final NickViewBinding includeRoomNickView;

  @NonNull
  public final ChatBubbleView tvMessage;

  public RoomMessageWelcomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView idIvHead, @NonNull NickViewBinding includeRoomNickView,
      @NonNull ChatBubbleView tvMessage) {
    this.rootView = rootView;
    this.idIvHead = idIvHead;
    this.includeRoomNickView = includeRoomNickView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_message_welcome_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageWelcomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_iv_head;
      UserPicView idIvHead = ViewBindings.findChildViewById(rootView, id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.include_room_nick_view;
      // The include is found as a plain View by its own ID; its inner views are handled by
      // NickViewBinding.bind on the next step.
      View includeRoomNickView = ViewBindings.findChildViewById(rootView, id);
      if (includeRoomNickView == null) {
        break missingId;
      }
      // This runs before tv_message is checked. Anything this call throws does not go through the
      // missingId path below, which only reports nulls found in this method.
      NickViewBinding binding_includeRoomNickView = NickViewBinding.bind(includeRoomNickView);

      id = R.id.tv_message;
      ChatBubbleView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RoomMessageWelcomeItemBinding((RelativeLayout) rootView, idIvHead,
          binding_includeRoomNickView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
