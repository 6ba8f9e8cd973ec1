/*
 * Binds the view_bordcast_replace layout to a RelativeLayout root and ten typed children, among
 * them two OvalImageView pictures and four text views. inflate creates the layout and hands it to
 * bind, and bind can also be called on a view that was inflated elsewhere. bind searches for the
 * children one at a time in declaration order. The first child it cannot find stops binding with a
 * NullPointerException that names that child's id, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BroadcastReplaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBroadcastTag;

  @NonNull
  public final OvalImageView ivReceiverPic;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final OvalImageView ivSenderPic;

  @NonNull
  public final LinearLayout llGlobalNotify;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSongTag;

  public BroadcastReplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBroadcastTag, @NonNull OvalImageView ivReceiverPic,
      @NonNull ImageView ivRight, @NonNull OvalImageView ivSenderPic,
      @NonNull LinearLayout llGlobalNotify, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvGiftName, @NonNull TextView tvReceiverName, @NonNull TextView tvSendName,
      @NonNull TextView tvSongTag) {
    this.rootView = rootView;
    this.ivBroadcastTag = ivBroadcastTag;
    this.ivReceiverPic = ivReceiverPic;
    this.ivRight = ivRight;
    this.ivSenderPic = ivSenderPic;
    this.llGlobalNotify = llGlobalNotify;
    this.rlContent = rlContent;
    this.tvGiftName = tvGiftName;
    this.tvReceiverName = tvReceiverName;
    this.tvSendName = tvSendName;
    this.tvSongTag = tvSongTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root has no parent and no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, when present, only shapes the root's
    // layout parameters. With attachToParent true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.view_bordcast_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and then checks for null. A break leaves the block with id pointing at
    // the view that was not found. Example: if both iv_right and tv_song_tag were absent, id would
    // stop at iv_right, because it is checked third and the search ends there.
    missingId: {
      id = R.id.iv_broadcast_tag;
      ImageView ivBroadcastTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcastTag == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      OvalImageView ivReceiverPic = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverPic == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_sender_pic;
      OvalImageView ivSenderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPic == null) {
        break missingId;
      }

      id = R.id.ll_global_notify;
      LinearLayout llGlobalNotify = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalNotify == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_song_tag;
      TextView tvSongTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTag == null) {
        break missingId;
      }

      // All ten children were found, so the root is cast to RelativeLayout and every reference is
      // passed in constructor order. A root of another type throws ClassCastException.
      return new BroadcastReplaceBinding((RelativeLayout) rootView, ivBroadcastTag, ivReceiverPic,
          ivRight, ivSenderPic, llGlobalNotify, rlContent, tvGiftName, tvReceiverName, tvSendName,
          tvSongTag);
    }
    // getResourceName turns the failing id into a readable name for the message, and the exception
    // always carries the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
