/*
 * Gives typed access to the seven required children of the item_room_message_gift_upgrade layout,
 * which is rooted in a RelativeLayout: two NiceImageView images and five TextViews. Inflation and
 * binding share one path, because each inflate overload builds the view tree and hands its root to
 * bind. bind resolves the children in a fixed order and either returns a fully populated binding
 * or throws on the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

public final class RoomGiftUpgradeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView gift;

  @NonNull
  public final TextView idRightButton;

  @NonNull
  public final NiceImageView sendUser;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, and five of them share the TextView type. Swapping two of those
   * still compiles, but puts text into the wrong view.
   */
  public RoomGiftUpgradeItemBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView gift,
      @NonNull TextView idRightButton, @NonNull NiceImageView sendUser,
      @NonNull TextView tvContent, @NonNull TextView tvNickName, @NonNull TextView tvSendGift,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gift = gift;
    this.idRightButton = idRightButton;
    this.sendUser = sendUser;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvSendGift = tvSendGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_message_gift_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftUpgradeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on the first null result the break leaves id
    // pointing at the absent view. For example, if tv_nick_name is missing, the lookups from gift
    // through tv_content succeed, and the exception then names tv_nick_name.
    missingId: {
      id = R.id.gift;
      NiceImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.id_right_button;
      TextView idRightButton = ViewBindings.findChildViewById(rootView, id);
      if (idRightButton == null) {
        break missingId;
      }

      id = R.id.send_user;
      NiceImageView sendUser = ViewBindings.findChildViewById(rootView, id);
      if (sendUser == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the root that inflate produces; a caller passing some
      // other root to bind gets ClassCastException.
      return new RoomGiftUpgradeItemBinding((RelativeLayout) rootView, gift, idRightButton,
          sendUser, tvContent, tvNickName, tvSendGift, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    // An id unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
