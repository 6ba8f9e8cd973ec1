/*
 * Binds the item_onlice_cp layout to a set of typed fields: a RelativeLayout root, an avatar view,
 * three text views, two image views, two linear containers and a font text view. inflate creates
 * the view tree and then calls bind. bind looks up nine child ids one after another in a single
 * labeled block. Any null lookup jumps past the constructor call to code that throws with the
 * missing id's resource name, so callers either get every view or an exception, never a partial
 * binding. Holding the views here avoids repeated id searches each time an item is populated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ItemOnliceCpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UserPicView itemAvatarIv;

  @NonNull
  public final TextView itemNumOnlineTv;

  @NonNull
  public final TextView itemNumTv;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final LinearLayout llOnlineNum;

  @NonNull
  public final LinearLayout llRoomName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final FontTextView tvUserName;

  /**
   * Takes already-resolved views and stores them without checks. Building a binding outside bind
   * relies on the caller to pass the matching views from one inflated item.
   */
  public ItemOnliceCpBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView itemAvatarIv, @NonNull TextView itemNumOnlineTv,
      @NonNull TextView itemNumTv, @NonNull ImageView ivLock, @NonNull ImageView ivMaster,
      @NonNull LinearLayout llOnlineNum, @NonNull LinearLayout llRoomName,
      @NonNull TextView tvRoomName, @NonNull FontTextView tvUserName) {
    this.rootView = rootView;
    this.itemAvatarIv = itemAvatarIv;
    this.itemNumOnlineTv = itemNumOnlineTv;
    this.itemNumTv = itemNumTv;
    this.ivLock = ivLock;
    this.ivMaster = ivMaster;
    this.llOnlineNum = llOnlineNum;
    this.llRoomName = llRoomName;
    this.tvRoomName = tvRoomName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnliceCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnliceCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only supplies layout parameters, and
    // attaching happens in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_onlice_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnliceCpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one exit: break skips the return, and
    // execution falls through to the throw after the block.
    missingId: {
      id = R.id.item_avatar_iv;
      UserPicView itemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarIv == null) {
        break missingId;
      }

      id = R.id.item_num_online_tv;
      TextView itemNumOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumOnlineTv == null) {
        break missingId;
      }

      id = R.id.item_num_tv;
      TextView itemNumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumTv == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_master;
      ImageView ivMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivMaster == null) {
        break missingId;
      }

      // ll_online_num and ll_room_name are fetched as LinearLayout containers alongside the text
      // views they hold, so callers can show or hide a whole row at once.
      id = R.id.ll_online_num;
      LinearLayout llOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineNum == null) {
        break missingId;
      }

      id = R.id.ll_room_name;
      LinearLayout llRoomName = ViewBindings.findChildViewById(rootView, id);
      if (llRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and ClassCastException results if the layout's root is
      // another type.
      return new ItemOnliceCpBinding((RelativeLayout) rootView, itemAvatarIv, itemNumOnlineTv,
          itemNumTv, ivLock, ivMaster, llOnlineNum, llRoomName, tvRoomName, tvUserName);
    }
    // For example, a layout missing only iv_lock passes the first three lookups, breaks with id
    // equal to R.id.iv_lock, and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
