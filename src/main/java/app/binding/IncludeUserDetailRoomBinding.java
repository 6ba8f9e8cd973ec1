package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds include_user_detail_room. bind returns an instance only when all 26 child views are
 * found, so every field is non-null.
 */
public final class IncludeUserDetailRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout userRoomLayout;

  @NonNull
  public final FrameLayout currentRoomLayout;

  @NonNull
  public final ImageView currentRoomPic;

  @NonNull
  public final FrameLayout currentRoomTagLayout;

  @NonNull
  public final TextView currentRoomTagName;

  @NonNull
  public final ImageView currentRoomDoorImage;

  @NonNull
  public final SVGAImageView currentRoomDoorSvga;

  @NonNull
  public final View currentRoomDoorDefault;

  @NonNull
  public final TextView currentRoomOnlineNum;

  @NonNull
  public final FrameLayout currentRoomOnlineLayout;

  @NonNull
  public final ImageView currentRoomHotIcon;

  @NonNull
  public final TextView currentRoomOwnerSex;

  @NonNull
  public final TextView currentRoomName;

  @NonNull
  public final View currentRoomLock;

  @NonNull
  public final FrameLayout userRoomTagLayout;

  @NonNull
  public final TextView userRoomTagName;

  @NonNull
  public final ImageView userRoomPic;

  @NonNull
  public final TextView userRoomName;

  @NonNull
  public final TextView userRoomOwnerSex;

  @NonNull
  public final ImageView userRoomDoorImage;

  @NonNull
  public final SVGAImageView userRoomDoorSvga;

  @NonNull
  public final View userRoomDoorDefault;

  @NonNull
  public final TextView userRoomOnlineNum;

  @NonNull
  public final FrameLayout userRoomOnlineLayout;

  @NonNull
  public final ImageView userRoomHotIcon;

  @NonNull
  public final View userRoomLock;

  private IncludeUserDetailRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout userRoomLayout, @NonNull FrameLayout currentRoomLayout,
      @NonNull ImageView currentRoomPic, @NonNull FrameLayout currentRoomTagLayout,
      @NonNull TextView currentRoomTagName, @NonNull ImageView currentRoomDoorImage,
      @NonNull SVGAImageView currentRoomDoorSvga, @NonNull View currentRoomDoorDefault,
      @NonNull TextView currentRoomOnlineNum, @NonNull FrameLayout currentRoomOnlineLayout,
      @NonNull ImageView currentRoomHotIcon, @NonNull TextView currentRoomOwnerSex,
      @NonNull TextView currentRoomName, @NonNull View currentRoomLock,
      @NonNull FrameLayout userRoomTagLayout, @NonNull TextView userRoomTagName,
      @NonNull ImageView userRoomPic, @NonNull TextView userRoomName,
      @NonNull TextView userRoomOwnerSex, @NonNull ImageView userRoomDoorImage,
      @NonNull SVGAImageView userRoomDoorSvga, @NonNull View userRoomDoorDefault,
      @NonNull TextView userRoomOnlineNum, @NonNull FrameLayout userRoomOnlineLayout,
      @NonNull ImageView userRoomHotIcon, @NonNull View userRoomLock) {
    this.rootView = rootView;
    this.userRoomLayout = userRoomLayout;
    this.currentRoomLayout = currentRoomLayout;
    this.currentRoomPic = currentRoomPic;
    this.currentRoomTagLayout = currentRoomTagLayout;
    this.currentRoomTagName = currentRoomTagName;
    this.currentRoomDoorImage = currentRoomDoorImage;
    this.currentRoomDoorSvga = currentRoomDoorSvga;
    this.currentRoomDoorDefault = currentRoomDoorDefault;
    this.currentRoomOnlineNum = currentRoomOnlineNum;
    this.currentRoomOnlineLayout = currentRoomOnlineLayout;
    this.currentRoomHotIcon = currentRoomHotIcon;
    this.currentRoomOwnerSex = currentRoomOwnerSex;
    this.currentRoomName = currentRoomName;
    this.currentRoomLock = currentRoomLock;
    this.userRoomTagLayout = userRoomTagLayout;
    this.userRoomTagName = userRoomTagName;
    this.userRoomPic = userRoomPic;
    this.userRoomName = userRoomName;
    this.userRoomOwnerSex = userRoomOwnerSex;
    this.userRoomDoorImage = userRoomDoorImage;
    this.userRoomDoorSvga = userRoomDoorSvga;
    this.userRoomDoorDefault = userRoomDoorDefault;
    this.userRoomOnlineNum = userRoomOnlineNum;
    this.userRoomOnlineLayout = userRoomOnlineLayout;
    this.userRoomHotIcon = userRoomHotIcon;
    this.userRoomLock = userRoomLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_user_detail_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserDetailRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_room_layout;
      FrameLayout userRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRoomLayout == null) {
        break missingId;
      }

      id = R.id.current_room_layout;
      FrameLayout currentRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomLayout == null) {
        break missingId;
      }

      id = R.id.current_room_pic;
      ImageView currentRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomPic == null) {
        break missingId;
      }

      id = R.id.current_room_tag_layout;
      FrameLayout currentRoomTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomTagLayout == null) {
        break missingId;
      }

      id = R.id.current_room_tag_name;
      TextView currentRoomTagName = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomTagName == null) {
        break missingId;
      }

      id = R.id.current_room_door_image;
      ImageView currentRoomDoorImage = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomDoorImage == null) {
        break missingId;
      }

      id = R.id.current_room_door_svga;
      SVGAImageView currentRoomDoorSvga = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomDoorSvga == null) {
        break missingId;
      }

      id = R.id.current_room_door_default;
      View currentRoomDoorDefault = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomDoorDefault == null) {
        break missingId;
      }

      id = R.id.current_room_online_num;
      TextView currentRoomOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomOnlineNum == null) {
        break missingId;
      }

      id = R.id.current_room_online_layout;
      FrameLayout currentRoomOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomOnlineLayout == null) {
        break missingId;
      }

      id = R.id.current_room_hot_icon;
      ImageView currentRoomHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomHotIcon == null) {
        break missingId;
      }

      id = R.id.current_room_owner_sex;
      TextView currentRoomOwnerSex = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomOwnerSex == null) {
        break missingId;
      }

      id = R.id.current_room_name;
      TextView currentRoomName = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomName == null) {
        break missingId;
      }

      id = R.id.current_room_lock;
      View currentRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (currentRoomLock == null) {
        break missingId;
      }

      id = R.id.user_room_tag_layout;
      FrameLayout userRoomTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRoomTagLayout == null) {
        break missingId;
      }

      id = R.id.user_room_tag_name;
      TextView userRoomTagName = ViewBindings.findChildViewById(rootView, id);
      if (userRoomTagName == null) {
        break missingId;
      }

      id = R.id.user_room_pic;
      ImageView userRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (userRoomPic == null) {
        break missingId;
      }

      id = R.id.user_room_name;
      TextView userRoomName = ViewBindings.findChildViewById(rootView, id);
      if (userRoomName == null) {
        break missingId;
      }

      id = R.id.user_room_owner_sex;
      TextView userRoomOwnerSex = ViewBindings.findChildViewById(rootView, id);
      if (userRoomOwnerSex == null) {
        break missingId;
      }

      id = R.id.user_room_door_image;
      ImageView userRoomDoorImage = ViewBindings.findChildViewById(rootView, id);
      if (userRoomDoorImage == null) {
        break missingId;
      }

      id = R.id.user_room_door_svga;
      SVGAImageView userRoomDoorSvga = ViewBindings.findChildViewById(rootView, id);
      if (userRoomDoorSvga == null) {
        break missingId;
      }

      id = R.id.user_room_door_default;
      View userRoomDoorDefault = ViewBindings.findChildViewById(rootView, id);
      if (userRoomDoorDefault == null) {
        break missingId;
      }

      id = R.id.user_room_online_num;
      TextView userRoomOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (userRoomOnlineNum == null) {
        break missingId;
      }

      id = R.id.user_room_online_layout;
      FrameLayout userRoomOnlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRoomOnlineLayout == null) {
        break missingId;
      }

      id = R.id.user_room_hot_icon;
      ImageView userRoomHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRoomHotIcon == null) {
        break missingId;
      }

      id = R.id.user_room_lock;
      View userRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (userRoomLock == null) {
        break missingId;
      }

      return new IncludeUserDetailRoomBinding((LinearLayout) rootView, userRoomLayout,
          currentRoomLayout, currentRoomPic, currentRoomTagLayout, currentRoomTagName,
          currentRoomDoorImage, currentRoomDoorSvga, currentRoomDoorDefault, currentRoomOnlineNum,
          currentRoomOnlineLayout, currentRoomHotIcon, currentRoomOwnerSex, currentRoomName,
          currentRoomLock, userRoomTagLayout, userRoomTagName, userRoomPic, userRoomName,
          userRoomOwnerSex, userRoomDoorImage, userRoomDoorSvga, userRoomDoorDefault,
          userRoomOnlineNum, userRoomOnlineLayout, userRoomHotIcon, userRoomLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
