/*
 * Binds the slice_room_info layout and holds final references to its RelativeLayout root and
 * fourteen other views, one of which is the root again under the name rlContainer. inflate
 * inflates without attaching, adds the root to parent when asked, and hands off to bind. bind
 * looks up thirteen children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent, so a binding it returns has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGotoRank;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rlRank;

  /**
   * Same object as rootView. It is not looked up by id, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final FontTextView tvFollowNum;

  @NonNull
  public final TextView tvNoRankData;

  @NonNull
  public final TextView tvRandomInvitation;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final LinearLayout llFans;

  public RoomInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRank,
      @NonNull ImageView ivClose, @NonNull ImageView ivGotoRank, @NonNull ImageView ivLock,
      @NonNull ImageView ivMore, @NonNull LinearLayout llName, @NonNull RelativeLayout rlRank,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvFollow,
      @NonNull FontTextView tvFollowNum, @NonNull TextView tvNoRankData,
      @NonNull TextView tvRandomInvitation, @NonNull TextView tvRoomName,
      @NonNull LinearLayout llFans) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.ivClose = ivClose;
    this.ivGotoRank = ivGotoRank;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.llName = llName;
    this.rlRank = rlRank;
    this.rlContainer = rlContainer;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvNoRankData = tvNoRankData;
    this.tvRandomInvitation = tvRandomInvitation;
    this.tvRoomName = tvRoomName;
    this.llFans = llFans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The addView below attaches instead, and it
    // throws if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.slice_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that failed.
    // The order is the field order, and only the first absence is reported. For example, with
    // id_iv_lock and ll_fans both absent, the message names id_iv_lock and ll_fans is never
    // searched.
    missingId: {
      // Every id here except ll_fans carries an id_ prefix that the field names drop.
      id = R.id.id_fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.id_iv_goto_rank;
      ImageView ivGotoRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoRank == null) {
        break missingId;
      }

      id = R.id.id_iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.id_iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.id_ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.id_rl_rank;
      RelativeLayout rlRank = ViewBindings.findChildViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      // Taken from rootView by cast, not found by id. A root that is not a RelativeLayout throws
      // ClassCastException at this point, before the later lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.id_tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.id_tv_follow_num;
      // findChildViewById is generic, so the type check happens at this assignment. A view of
      // another class under id_tv_follow_num throws ClassCastException, not the missing-view
      // error.
      FontTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.id_tv_no_rank_data;
      TextView tvNoRankData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRankData == null) {
        break missingId;
      }

      id = R.id.id_tv_random_invitation;
      TextView tvRandomInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomInvitation == null) {
        break missingId;
      }

      id = R.id.id_tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, giving the same object as rlContainer.
      return new RoomInfoBinding((RelativeLayout) rootView, flRank, ivClose, ivGotoRank, ivLock,
          ivMore, llName, rlRank, rlContainer, tvFollow, tvFollowNum, tvNoRankData,
          tvRandomInvitation, tvRoomName, llFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
