/*
 * Binds the one-to-one room tool bar: a private-message entry with unread count, emoji, function,
 * gift, mute and room-mute controls, a timing gift view and a message text, all under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind, which casts the root
 * once, looks up ten children in a fixed order and builds the holder only if every one is found.
 * The cast root is passed to the constructor for both rootView and rootView2, so the two fields
 * refer to the same object. A missing child ends the lookups with a NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.TimingGiftView;

public final class RoomToolBar1v1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPrivateMessage;

  /**
   * Same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  @NonNull
  public final ImageView ivEmoj;

  /**
   * Typed as a RelativeLayout, so bind requires the view with id iv_func to be one.
   */
  @NonNull
  public final RelativeLayout ivFunc;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPrivateMessage;

  @NonNull
  public final ImageView ivRoomMute;

  /**
   * Filled from the view with id tg, which must be a TimingGiftView.
   */
  @NonNull
  public final TimingGiftView timingGift;

  @NonNull
  public final TextView tvMessage;

  /**
   * Filled from the view with id tv_unRead_message_num.
   */
  @NonNull
  public final TextView tvUnreadMessageNum;

  public RoomToolBar1v1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPrivateMessage, @NonNull ConstraintLayout rootView2,
      @NonNull ImageView ivEmoj, @NonNull RelativeLayout ivFunc, @NonNull ImageView ivGift,
      @NonNull ImageView ivMute, @NonNull ImageView ivPrivateMessage,
      @NonNull ImageView ivRoomMute, @NonNull TimingGiftView timingGift,
      @NonNull TextView tvMessage, @NonNull TextView tvUnreadMessageNum) {
    this.rootView = rootView;
    this.flPrivateMessage = flPrivateMessage;
    this.rootView2 = rootView2;
    this.ivEmoj = ivEmoj;
    this.ivFunc = ivFunc;
    this.ivGift = ivGift;
    this.ivMute = ivMute;
    this.ivPrivateMessage = ivPrivateMessage;
    this.ivRoomMute = ivRoomMute;
    this.timingGift = timingGift;
    this.tvMessage = tvMessage;
    this.tvUnreadMessageNum = tvUnreadMessageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomToolBar1v1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomToolBar1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens via addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_tool_bar_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomToolBar1v1Binding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so leaving the block reports the first missing child.
    missingId: {
      id = R.id.fl_private_message;
      FrameLayout flPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (flPrivateMessage == null) {
        break missingId;
      }

      // The cast happens once fl_private_message has been found, so a root of another type throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.iv_emoj;
      ImageView ivEmoj = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoj == null) {
        break missingId;
      }

      id = R.id.iv_func;
      RelativeLayout ivFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_private_message;
      ImageView ivPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateMessage == null) {
        break missingId;
      }

      id = R.id.iv_room_mute;
      ImageView ivRoomMute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMute == null) {
        break missingId;
      }

      id = R.id.tg;
      TimingGiftView timingGift = ViewBindings.findChildViewById(rootView, id);
      if (timingGift == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_unRead_message_num;
      TextView tvUnreadMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessageNum == null) {
        break missingId;
      }

      // Because rootView2 fills both root arguments, getRoot() and rootView2 return the same
      // ConstraintLayout.
      return new RoomToolBar1v1Binding(rootView2, flPrivateMessage, rootView2,
          ivEmoj, ivFunc, ivGift, ivMute, ivPrivateMessage, ivRoomMute, timingGift, tvMessage,
          tvUnreadMessageNum);
    }
    // Example: if all views up to iv_gift are present but iv_mute is not, id is R.id.iv_mute and
    // the message ends with its full resource name in package:type/entry form; the lookups after
    // it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
