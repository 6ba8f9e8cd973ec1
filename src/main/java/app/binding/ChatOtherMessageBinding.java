/*
 * Holds typed references to the views of one chat item layout so callers can reach them without
 * repeated lookups. A caller either calls inflate, which creates the view tree and passes its root
 * to bind, or passes an already inflated root straight to bind. bind looks up each required child
 * by resource id in a fixed order, and only when all are found does it build an instance through
 * the constructor. The first id that cannot be found stops binding with a NullPointerException
 * naming that id. After construction nothing changes: every field is final and refers into the one
 * view tree under rootView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.AnimationGifView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.userCenter.view.chatbubble.ChatBubbleView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this type. The class
 * does no work after bind returns, so view state such as visibility or text lives in the views
 * themselves and is shared with anything else that holds them.
 */
public final class ChatOtherMessageBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is typed RelativeLayout because bind casts the passed
   * root to that type, and it is what getRoot returns and what a container adds to the screen.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field from here on is a view found by id under rootView, not rootView itself. Once bind
   * has succeeded each one is non-null, so callers need no null checks before using it.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flAllMessage;

  @NonNull
  public final FrameLayout flChatReceiveGift;

  @NonNull
  public final FrameLayout flReceiveGiftPic;

  /**
   * Typed LinearLayout to match the lookup in bind. Changing the element type in the layout means
   * changing this field, the constructor parameter and the local in bind together, or binding
   * fails at the cast.
   */
  @NonNull
  public final LinearLayout flRingWall;

  @NonNull
  public final TextView ftContentDesc;

  @NonNull
  public final ImageView ivChatReceiveGift;

  /**
   * ivHead and ivPic are both UserPicView but come from the separate ids iv_head and iv_pic, so
   * they are distinct views.
   */
  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final ImageView ivInviteRoomLock;

  @NonNull
  public final NiceImageView ivInviteRoomPic;

  @NonNull
  public final AnimationGifView ivMessageGif;

  @NonNull
  public final ImageView ivMessageImg;

  @NonNull
  public final ImageView ivMessageNewFriendGif;

  @NonNull
  public final ImageView ivMessageSendState;

  @NonNull
  public final ImageView ivMessageVoiceState;

  @NonNull
  public final NiceImageView ivNewUserGiftPic;

  @NonNull
  public final ImageView ivOtherMessageVoiceRead;

  @NonNull
  public final UserPicView ivPic;

  @NonNull
  public final ImageView ivReceiveGiftPic;

  @NonNull
  public final SexImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  /**
   * Typed RelativeLayout, so code that sets its layout params or adds rules to it must use
   * RelativeLayout's types.
   */
  @NonNull
  public final RelativeLayout llInviteDepth;

  @NonNull
  public final LinearLayout llInviteDepthController;

  @NonNull
  public final LinearLayout llMessageTopic;

  @NonNull
  public final LinearLayout llNewUserGift;

  @NonNull
  public final LinearLayout llOtherMessageVoice;

  @NonNull
  public final LinearLayout llOtherMessageVoiceContainer;

  @NonNull
  public final LinearLayout llRingWall;

  @NonNull
  public final RelativeLayout rlInviteRoom;

  @NonNull
  public final TextView tvApplyCp;

  @NonNull
  public final TextView tvApplyWallCp;

  @NonNull
  public final TextView tvCallSendGift;

  @NonNull
  public final TextView tvInviteDepthCancel;

  @NonNull
  public final TextView tvInviteDepthConfirm;

  @NonNull
  public final TextView tvInviteRoomName;

  @NonNull
  public final TextView tvInviteRoomOwner;

  @NonNull
  public final TextView tvInviteRoomTitle;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed ChatBubbleView, not TextView, so the calls available on it are whatever that class
   * provides.
   */
  @NonNull
  public final ChatBubbleView tvMessageText;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTopicContent;

  @NonNull
  public final TextView tvMessageVoiceTime;

  /**
   * Typed FontTextView. Any font handling it offers comes from that class, not from this binding.
   */
  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final TextView tvNewUserGiftGet;

  @NonNull
  public final TextView tvNewUserGiftName;

  @NonNull
  public final TextView tvNewUserGiftTitle;

  @NonNull
  public final TextView tvReceiveGiftName;

  @NonNull
  public final TextView tvReceiveGiftTitle;

  @NonNull
  public final TextView tvReceiveGiftWorth;

  @NonNull
  public final TextView tvSafeTip;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipPay;

  @NonNull
  public final TextView tvVipTips;

  /**
   * Parameters are positional and follow the alphabetical order of the layout ids, from cl_vip
   * through tv_vip_tips. Many share a type, most often TextView, so swapping two of them still
   * compiles and silently binds the wrong view. Keep this order in step with the fields, with
   * bind's locals and with the call at the end of bind.
   */
  public ChatOtherMessageBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clVip,
      @NonNull FrameLayout flAllMessage, @NonNull FrameLayout flChatReceiveGift,
      @NonNull FrameLayout flReceiveGiftPic, @NonNull LinearLayout flRingWall,
      @NonNull TextView ftContentDesc, @NonNull ImageView ivChatReceiveGift,
      @NonNull UserPicView ivHead, @NonNull ImageView ivInviteRoomLock,
      @NonNull NiceImageView ivInviteRoomPic, @NonNull AnimationGifView ivMessageGif,
      @NonNull ImageView ivMessageImg, @NonNull ImageView ivMessageNewFriendGif,
      @NonNull ImageView ivMessageSendState, @NonNull ImageView ivMessageVoiceState,
      @NonNull NiceImageView ivNewUserGiftPic, @NonNull ImageView ivOtherMessageVoiceRead,
      @NonNull UserPicView ivPic, @NonNull ImageView ivReceiveGiftPic, @NonNull SexImageView ivSex,
      @NonNull AppCompatImageView ivVipIcon, @NonNull RelativeLayout llInviteDepth,
      @NonNull LinearLayout llInviteDepthController, @NonNull LinearLayout llMessageTopic,
      @NonNull LinearLayout llNewUserGift, @NonNull LinearLayout llOtherMessageVoice,
      @NonNull LinearLayout llOtherMessageVoiceContainer, @NonNull LinearLayout llRingWall,
      @NonNull RelativeLayout rlInviteRoom, @NonNull TextView tvApplyCp,
      @NonNull TextView tvApplyWallCp, @NonNull TextView tvCallSendGift,
      @NonNull TextView tvInviteDepthCancel, @NonNull TextView tvInviteDepthConfirm,
      @NonNull TextView tvInviteRoomName, @NonNull TextView tvInviteRoomOwner,
      @NonNull TextView tvInviteRoomTitle, @NonNull TextView tvLocation,
      @NonNull ChatBubbleView tvMessageText, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTopicContent, @NonNull TextView tvMessageVoiceTime,
      @NonNull FontTextView tvName, @NonNull TextView tvNewUserGiftGet,
      @NonNull TextView tvNewUserGiftName, @NonNull TextView tvNewUserGiftTitle,
      @NonNull TextView tvReceiveGiftName, @NonNull TextView tvReceiveGiftTitle,
      @NonNull TextView tvReceiveGiftWorth, @NonNull TextView tvSafeTip,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipPay, @NonNull TextView tvVipTips) {
    // The constructor only stores references and checks nothing. Non-null values are guaranteed
    // only when it is reached through bind, which rejects any missing view before calling it.
    this.rootView = rootView;
    this.clVip = clVip;
    this.flAllMessage = flAllMessage;
    this.flChatReceiveGift = flChatReceiveGift;
    this.flReceiveGiftPic = flReceiveGiftPic;
    this.flRingWall = flRingWall;
    this.ftContentDesc = ftContentDesc;
    this.ivChatReceiveGift = ivChatReceiveGift;
    this.ivHead = ivHead;
    this.ivInviteRoomLock = ivInviteRoomLock;
    this.ivInviteRoomPic = ivInviteRoomPic;
    this.ivMessageGif = ivMessageGif;
    this.ivMessageImg = ivMessageImg;
    this.ivMessageNewFriendGif = ivMessageNewFriendGif;
    this.ivMessageSendState = ivMessageSendState;
    this.ivMessageVoiceState = ivMessageVoiceState;
    this.ivNewUserGiftPic = ivNewUserGiftPic;
    this.ivOtherMessageVoiceRead = ivOtherMessageVoiceRead;
    this.ivPic = ivPic;
    this.ivReceiveGiftPic = ivReceiveGiftPic;
    this.ivSex = ivSex;
    this.ivVipIcon = ivVipIcon;
    this.llInviteDepth = llInviteDepth;
    this.llInviteDepthController = llInviteDepthController;
    this.llMessageTopic = llMessageTopic;
    this.llNewUserGift = llNewUserGift;
    this.llOtherMessageVoice = llOtherMessageVoice;
    this.llOtherMessageVoiceContainer = llOtherMessageVoiceContainer;
    this.llRingWall = llRingWall;
    this.rlInviteRoom = rlInviteRoom;
    this.tvApplyCp = tvApplyCp;
    this.tvApplyWallCp = tvApplyWallCp;
    this.tvCallSendGift = tvCallSendGift;
    this.tvInviteDepthCancel = tvInviteDepthCancel;
    this.tvInviteDepthConfirm = tvInviteDepthConfirm;
    this.tvInviteRoomName = tvInviteRoomName;
    this.tvInviteRoomOwner = tvInviteRoomOwner;
    this.tvInviteRoomTitle = tvInviteRoomTitle;
    this.tvLocation = tvLocation;
    this.tvMessageText = tvMessageText;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTopicContent = tvMessageTopicContent;
    this.tvMessageVoiceTime = tvMessageVoiceTime;
    this.tvName = tvName;
    this.tvNewUserGiftGet = tvNewUserGiftGet;
    this.tvNewUserGiftName = tvNewUserGiftName;
    this.tvNewUserGiftTitle = tvNewUserGiftTitle;
    this.tvReceiveGiftName = tvReceiveGiftName;
    this.tvReceiveGiftTitle = tvReceiveGiftTitle;
    this.tvReceiveGiftWorth = tvReceiveGiftWorth;
    this.tvSafeTip = tvSafeTip;
    this.tvVipDesc = tvVipDesc;
    this.tvVipPay = tvVipPay;
    this.tvVipTips = tvVipTips;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower RelativeLayout type, so
   * callers get the root's real type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height have no parent to
   * produce LayoutParams from. The container that later receives the root supplies its own
   * defaults, and nothing is attached.
   */
  @NonNull
  public static ChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Even when not attaching, a non-null
   * parent is used to build LayoutParams for the root that match that container type.
   */
  @NonNull
  public static ChatOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when the caller wants attaching. With true,
    // LayoutInflater returns the parent instead of the inflated layout, and bind would then search
    // and cast the wrong view. Passing parent here still yields matching LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.item_chat_other_message, parent, false);
    // Attaching is done by hand after inflating so that the value handed to bind stays the
    // layout's own root. This branch calls addView directly on parent, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent, the exception from bind propagates to the caller. With
    // attachToParent true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of item_chat_other_message. A view missing any required
   * id fails with NullPointerException. A root that is not a RelativeLayout fails with
   * ClassCastException, but only after every lookup has succeeded. No partly filled binding is
   * ever returned.
   */
  @NonNull
  public static ChatOtherMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed. The code after the block reports that id.
    int id;
    // Every failed lookup breaks out of this labelled block. Falling through to its end means each
    // view was found, and the method returns from inside the block. The label lives in a different
    // namespace from the String variable of the same name below, so the two do not clash.
    missingId: {
      // Each step assigns id before its lookup, so a break leaves the failing id in place.
      // Example: if cl_vip is found but fl_all_message is not, id equals R.id.fl_all_message at
      // the break and the message names fl_all_message. Later lookups are never tried, so only the
      // first missing view in this order is reported.
      id = R.id.cl_vip;
      // findChildViewById looks among the views beneath rootView and is generic, so the target
      // type comes from this assignment. If an id exists but belongs to a view of another class,
      // the checked cast here throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.fl_all_message;
      FrameLayout flAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (flAllMessage == null) {
        break missingId;
      }

      id = R.id.fl_chat_receive_gift;
      FrameLayout flChatReceiveGift = ViewBindings.findChildViewById(rootView, id);
      if (flChatReceiveGift == null) {
        break missingId;
      }

      id = R.id.fl_receive_gift_pic;
      FrameLayout flReceiveGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (flReceiveGiftPic == null) {
        break missingId;
      }

      id = R.id.fl_ring_wall;
      LinearLayout flRingWall = ViewBindings.findChildViewById(rootView, id);
      if (flRingWall == null) {
        break missingId;
      }

      id = R.id.ft_content_desc;
      TextView ftContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftContentDesc == null) {
        break missingId;
      }

      id = R.id.iv_chat_receive_gift;
      ImageView ivChatReceiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivChatReceiveGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_invite_room_lock;
      ImageView ivInviteRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteRoomLock == null) {
        break missingId;
      }

      id = R.id.iv_invite_room_pic;
      NiceImageView ivInviteRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteRoomPic == null) {
        break missingId;
      }

      id = R.id.iv_message_gif;
      AnimationGifView ivMessageGif = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageGif == null) {
        break missingId;
      }

      id = R.id.iv_message_img;
      ImageView ivMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImg == null) {
        break missingId;
      }

      id = R.id.iv_message_new_friend_gif;
      ImageView ivMessageNewFriendGif = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNewFriendGif == null) {
        break missingId;
      }

      id = R.id.iv_message_send_state;
      ImageView ivMessageSendState = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSendState == null) {
        break missingId;
      }

      id = R.id.iv_message_voice_state;
      ImageView ivMessageVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageVoiceState == null) {
        break missingId;
      }

      id = R.id.iv_new_user_gift_pic;
      NiceImageView ivNewUserGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_other_message_voice_read;
      ImageView ivOtherMessageVoiceRead = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherMessageVoiceRead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_receive_gift_pic;
      ImageView ivReceiveGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_invite_depth;
      RelativeLayout llInviteDepth = ViewBindings.findChildViewById(rootView, id);
      if (llInviteDepth == null) {
        break missingId;
      }

      id = R.id.ll_invite_depth_controller;
      LinearLayout llInviteDepthController = ViewBindings.findChildViewById(rootView, id);
      if (llInviteDepthController == null) {
        break missingId;
      }

      id = R.id.ll_message_topic;
      LinearLayout llMessageTopic = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTopic == null) {
        break missingId;
      }

      id = R.id.ll_new_user_gift;
      LinearLayout llNewUserGift = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserGift == null) {
        break missingId;
      }

      id = R.id.ll_other_message_voice;
      LinearLayout llOtherMessageVoice = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMessageVoice == null) {
        break missingId;
      }

      id = R.id.ll_other_message_voice_container;
      LinearLayout llOtherMessageVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMessageVoiceContainer == null) {
        break missingId;
      }

      id = R.id.ll_ring_wall;
      LinearLayout llRingWall = ViewBindings.findChildViewById(rootView, id);
      if (llRingWall == null) {
        break missingId;
      }

      id = R.id.rl_invite_room;
      RelativeLayout rlInviteRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteRoom == null) {
        break missingId;
      }

      id = R.id.tv_apply_cp;
      TextView tvApplyCp = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCp == null) {
        break missingId;
      }

      id = R.id.tv_apply_wall_cp;
      TextView tvApplyWallCp = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyWallCp == null) {
        break missingId;
      }

      id = R.id.tv_call_send_gift;
      TextView tvCallSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSendGift == null) {
        break missingId;
      }

      id = R.id.tv_invite_depth_cancel;
      TextView tvInviteDepthCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDepthCancel == null) {
        break missingId;
      }

      id = R.id.tv_invite_depth_confirm;
      TextView tvInviteDepthConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDepthConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_name;
      TextView tvInviteRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRoomName == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_owner;
      TextView tvInviteRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRoomOwner == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_title;
      TextView tvInviteRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Looked up as ChatBubbleView, so the element with this id in the layout must be that class
      // or a subclass of it.
      id = R.id.tv_message_text;
      ChatBubbleView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_topic_content;
      TextView tvMessageTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_message_voice_time;
      TextView tvMessageVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVoiceTime == null) {
        break missingId;
      }

      // Looked up as FontTextView, so the element in the layout must be that class or a subclass
      // of it, not a plain TextView.
      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_get;
      TextView tvNewUserGiftGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserGiftGet == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_name;
      TextView tvNewUserGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserGiftName == null) {
        break missingId;
      }

      id = R.id.tv_new_user_gift_title;
      TextView tvNewUserGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_name;
      TextView tvReceiveGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_title;
      TextView tvReceiveGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_gift_worth;
      TextView tvReceiveGiftWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveGiftWorth == null) {
        break missingId;
      }

      id = R.id.tv_safe_tip;
      TextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay;
      TextView tvVipPay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay == null) {
        break missingId;
      }

      // Last lookup in the block. If it succeeds, control falls through to the constructor call
      // instead of reaching the exception code below.
      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast of rootView
      // is the one place a wrong root type surfaces. The arguments must stay in the constructor's
      // parameter order, because the compiler catches type mismatches but not two TextViews
      // swapped.
      return new ChatOtherMessageBinding((RelativeLayout) rootView, clVip, flAllMessage,
          flChatReceiveGift, flReceiveGiftPic, flRingWall, ftContentDesc, ivChatReceiveGift,
          ivHead, ivInviteRoomLock, ivInviteRoomPic, ivMessageGif, ivMessageImg,
          ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState, ivNewUserGiftPic,
          ivOtherMessageVoiceRead, ivPic, ivReceiveGiftPic, ivSex, ivVipIcon, llInviteDepth,
          llInviteDepthController, llMessageTopic, llNewUserGift, llOtherMessageVoice,
          llOtherMessageVoiceContainer, llRingWall, rlInviteRoom, tvApplyCp, tvApplyWallCp,
          tvCallSendGift, tvInviteDepthCancel, tvInviteDepthConfirm, tvInviteRoomName,
          tvInviteRoomOwner, tvInviteRoomTitle, tvLocation, tvMessageText, tvMessageTime,
          tvMessageTopicContent, tvMessageVoiceTime, tvName, tvNewUserGiftGet, tvNewUserGiftName,
          tvNewUserGiftTitle, tvReceiveGiftName, tvReceiveGiftTitle, tvReceiveGiftWorth, tvSafeTip,
          tvVipDesc, tvVipPay, tvVipTips);
    }
    // Resolves the number back to its full resource name, e.g. "com.branebex.kuoquan:id/cl_vip", so
    // the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever receiving a partial binding. The
    // exception is unchecked, so neither inflate nor bind declares it, and a mismatch between the
    // layout and this class shows up at runtime the first time bind runs on that layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
