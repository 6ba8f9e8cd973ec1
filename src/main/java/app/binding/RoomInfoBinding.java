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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of the slice_room_info layout. Every field is set once in the constructor, and
 * bind either fills all of them or throws, so no field is null.
 */
public final class RoomInfoBinding implements c_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final FrameLayout flRank;

  @o0_2
  public final ImageView ivClose;

  @o0_2
  public final ImageView ivGotoRank;

  @o0_2
  public final ImageView ivLock;

  @o0_2
  public final ImageView ivMore;

  @o0_2
  public final LinearLayout llName;

  @o0_2
  public final RelativeLayout rlRank;

  @o0_2
  public final RelativeLayout rlContainer;

  @o0_2
  public final TextView tvFollow;

  @o0_2
  public final FontTextView tvFollowNum;

  @o0_2
  public final TextView tvNoRankData;

  @o0_2
  public final TextView tvRandomInvitation;

  @o0_2
  public final TextView tvRoomName;

  @o0_2
  public final LinearLayout llFans;

  public RoomInfoBinding(@o0_2 RelativeLayout rootView, @o0_2 FrameLayout flRank,
      @o0_2 ImageView ivClose, @o0_2 ImageView ivGotoRank, @o0_2 ImageView ivLock,
      @o0_2 ImageView ivMore, @o0_2 LinearLayout llName, @o0_2 RelativeLayout rlRank,
      @o0_2 RelativeLayout rlContainer, @o0_2 TextView tvFollow,
      @o0_2 FontTextView tvFollowNum, @o0_2 TextView tvNoRankData,
      @o0_2 TextView tvRandomInvitation, @o0_2 TextView tvRoomName,
      @o0_2 LinearLayout llFans) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RoomInfoBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to apply against
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RoomInfoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. The parent
    // only supplies layout params here, and attaching is done below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.slice_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RoomInfoBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in this order and stop at the first null. Reordering them changes which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.id_fl_rank;
      FrameLayout flRank = d_2.a(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView ivClose = d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.id_iv_goto_rank;
      ImageView ivGotoRank = d_2.a(rootView, id);
      if (ivGotoRank == null) {
        break missingId;
      }

      id = R.id.id_iv_lock;
      ImageView ivLock = d_2.a(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.id_iv_more;
      ImageView ivMore = d_2.a(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.id_ll_name;
      LinearLayout llName = d_2.a(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.id_rl_rank;
      RelativeLayout rlRank = d_2.a(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      // rlContainer is the root itself, not a child, so it and rootView are the same object. A
      // root that is not a RelativeLayout throws ClassCastException here, before the later lookups
      // run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.id_tv_follow;
      TextView tvFollow = d_2.a(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.id_tv_follow_num;
      FontTextView tvFollowNum = d_2.a(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.id_tv_no_rank_data;
      TextView tvNoRankData = d_2.a(rootView, id);
      if (tvNoRankData == null) {
        break missingId;
      }

      id = R.id.id_tv_random_invitation;
      TextView tvRandomInvitation = d_2.a(rootView, id);
      if (tvRandomInvitation == null) {
        break missingId;
      }

      id = R.id.id_tv_room_name;
      TextView tvRoomName = d_2.a(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = d_2.a(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      return new RoomInfoBinding((RelativeLayout) rootView, flRank, ivClose, ivGotoRank, ivLock,
          ivMore, llName, rlRank, rlContainer, tvFollow, tvFollowNum, tvNoRankData,
          tvRandomInvitation, tvRoomName, llFans);
    }
    // Only reached through a break, so id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
