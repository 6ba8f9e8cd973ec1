/*
 * Binds the item_chat_self_message layout to thirty-nine typed child views plus its root. inflate
 * builds the view tree, optionally adds it to a parent, and hands it to bind. bind resolves each
 * child by ID in a fixed order and stops at the first one not found; only when all are present
 * does it call the constructor that stores them. The binding holds no other state: its fields are
 * final references into one tree, so callers change what is shown by writing to those views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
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

public final class ItemChatSelfMessageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a
   * RelativeLayout. getRoot returns this same object with its specific type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.cl_vip. Every field is final and set once by the constructor, so a binding
   * always points at the same views. Showing new content means changing those views, not the
   * fields.
   */
  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Four FrameLayouts come from fl_ IDs. This one is from R.id.fl_all_message; the next three are
   * from fl_chat_send_gift, fl_ring_wall and fl_send_gift_pic, in that order.
   */
  @NonNull
  public final FrameLayout allMessageLayout;

  @NonNull
  public final FrameLayout chatSendGiftLayout;

  @NonNull
  public final FrameLayout ringWallLayout;

  @NonNull
  public final FrameLayout sendGiftPicLayout;

  /**
   * Resolved from R.id.ft_content_desc but typed TextView. The lookup returns whatever view
   * carries the ID, and the implicit cast on assignment throws ClassCastException if that view is
   * not a TextView.
   */
  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final ImageView chatSendGiftIcon;

  /**
   * From R.id.iv_head. pic below is a separate UserPicView from R.id.iv_pic, so the two are
   * distinct lookups and can be different views.
   */
  @NonNull
  public final UserPicView head;

  @NonNull
  public final ImageView inviteRoomLock;

  /**
   * The only NiceImageView here, from R.id.iv_invite_room_pic. The other invite-room fields are
   * the ImageView inviteRoomLock above and the name, owner and title TextViews further down.
   */
  @NonNull
  public final NiceImageView inviteRoomPic;

  /**
   * From R.id.iv_message_gif as an AnimationGifView. messageNewFriendGif below is a plain
   * ImageView from R.id.iv_message_new_friend_gif, so only this field offers AnimationGifView
   * methods.
   */
  @NonNull
  public final AnimationGifView messageGif;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final ImageView messageNewFriendGif;

  @NonNull
  public final ImageView messageSendState;

  @NonNull
  public final ImageView messageVoiceState;

  @NonNull
  public final UserPicView pic;

  @NonNull
  public final ImageView sendGiftPic;

  @NonNull
  public final SexImageView sex;

  /**
   * From R.id.iv_vip_icon as an AppCompatImageView. That class is an ImageView subclass, so
   * ImageView calls work on it too.
   */
  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * From R.id.lin. LinearLayoutCompat extends ViewGroup, not LinearLayout, so it cannot be passed
   * where a LinearLayout is expected.
   */
  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * From R.id.ll_invite_depth yet typed RelativeLayout. The declared type, not the ID prefix,
   * decides what the layout must contain for bind to succeed.
   */
  @NonNull
  public final RelativeLayout inviteDepthLayout;

  @NonNull
  public final LinearLayout messageTopicLayout;

  @NonNull
  public final LinearLayout messageVoiceLayout;

  @NonNull
  public final RelativeLayout inviteRoomLayout;

  @NonNull
  public final TextView inviteRoomName;

  @NonNull
  public final TextView inviteRoomOwner;

  @NonNull
  public final TextView inviteRoomTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView messageReadState;

  /**
   * From R.id.tv_message_text, typed ChatBubbleView rather than TextView, so the message body is
   * reached through that class.
   */
  @NonNull
  public final ChatBubbleView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTopicContent;

  @NonNull
  public final TextView messageVoiceTime;

  /**
   * From R.id.tv_name as a FontTextView. The other fields from tv_ IDs are plain TextViews, except
   * messageText.
   */
  @NonNull
  public final FontTextView name;

  @NonNull
  public final TextView sendGiftName;

  @NonNull
  public final TextView sendGiftTitle;

  @NonNull
  public final TextView sendGiftWorth;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView vipTips;

  /**
   * Takes all forty views by position in field order, with no null checks. Many neighbours share a
   * type, so a swapped pair still compiles and silently binds the wrong view. bind supplies them
   * in the matching order.
   */
  public ItemChatSelfMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout vipLayout, @NonNull FrameLayout allMessageLayout,
      @NonNull FrameLayout chatSendGiftLayout, @NonNull FrameLayout ringWallLayout,
      @NonNull FrameLayout sendGiftPicLayout, @NonNull TextView contentDesc,
      @NonNull ImageView chatSendGiftIcon, @NonNull UserPicView head,
      @NonNull ImageView inviteRoomLock, @NonNull NiceImageView inviteRoomPic,
      @NonNull AnimationGifView messageGif, @NonNull ImageView messageImg,
      @NonNull ImageView messageNewFriendGif, @NonNull ImageView messageSendState,
      @NonNull ImageView messageVoiceState, @NonNull UserPicView pic,
      @NonNull ImageView sendGiftPic, @NonNull SexImageView sex,
      @NonNull AppCompatImageView vipIcon, @NonNull LinearLayoutCompat linear,
      @NonNull RelativeLayout inviteDepthLayout, @NonNull LinearLayout messageTopicLayout,
      @NonNull LinearLayout messageVoiceLayout, @NonNull RelativeLayout inviteRoomLayout,
      @NonNull TextView inviteRoomName, @NonNull TextView inviteRoomOwner,
      @NonNull TextView inviteRoomTitle, @NonNull TextView location,
      @NonNull TextView messageReadState, @NonNull ChatBubbleView messageText,
      @NonNull TextView messageTime, @NonNull TextView messageTopicContent,
      @NonNull TextView messageVoiceTime, @NonNull FontTextView name,
      @NonNull TextView sendGiftName, @NonNull TextView sendGiftTitle,
      @NonNull TextView sendGiftWorth, @NonNull TextView vipDesc, @NonNull TextView vipTips) {
    this.rootView = rootView;
    this.vipLayout = vipLayout;
    this.allMessageLayout = allMessageLayout;
    this.chatSendGiftLayout = chatSendGiftLayout;
    this.ringWallLayout = ringWallLayout;
    this.sendGiftPicLayout = sendGiftPicLayout;
    this.contentDesc = contentDesc;
    this.chatSendGiftIcon = chatSendGiftIcon;
    this.head = head;
    this.inviteRoomLock = inviteRoomLock;
    this.inviteRoomPic = inviteRoomPic;
    this.messageGif = messageGif;
    this.messageImg = messageImg;
    this.messageNewFriendGif = messageNewFriendGif;
    this.messageSendState = messageSendState;
    this.messageVoiceState = messageVoiceState;
    this.pic = pic;
    this.sendGiftPic = sendGiftPic;
    this.sex = sex;
    this.vipIcon = vipIcon;
    this.linear = linear;
    this.inviteDepthLayout = inviteDepthLayout;
    this.messageTopicLayout = messageTopicLayout;
    this.messageVoiceLayout = messageVoiceLayout;
    this.inviteRoomLayout = inviteRoomLayout;
    this.inviteRoomName = inviteRoomName;
    this.inviteRoomOwner = inviteRoomOwner;
    this.inviteRoomTitle = inviteRoomTitle;
    this.location = location;
    this.messageReadState = messageReadState;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageTopicContent = messageTopicContent;
    this.messageVoiceTime = messageVoiceTime;
    this.name = name;
    this.sendGiftName = sendGiftName;
    this.sendGiftTitle = sendGiftTitle;
    this.sendGiftWorth = sendGiftWorth;
    this.vipDesc = vipDesc;
    this.vipTips = vipTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
    // methods without casting.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes get no parent
   * LayoutParams. Use the three-argument form when a parent exists.
   */
  @NonNull
  public static ItemChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false, so it only shapes the root's LayoutParams. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_self_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSelfMessageBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing ends in an exception naming its ID.
    int id;
    // id is assigned just before each lookup and read after the block ends, so on any break it
    // names the view that failed. The return inside the block is the only success path.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both cl_vip and tv_vip_tips
      // were absent, only cl_vip would be reported, and fixing it would reveal the next.
      id = R.id.cl_vip;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.fl_all_message;
      FrameLayout allMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (allMessageLayout == null) {
        break missingId;
      }

      id = R.id.fl_chat_send_gift;
      FrameLayout chatSendGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSendGiftLayout == null) {
        break missingId;
      }

      id = R.id.fl_ring_wall;
      FrameLayout ringWallLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringWallLayout == null) {
        break missingId;
      }

      id = R.id.fl_send_gift_pic;
      FrameLayout sendGiftPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftPicLayout == null) {
        break missingId;
      }

      id = R.id.ft_content_desc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.iv_chat_send_gift;
      ImageView chatSendGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatSendGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Assigning the generic lookup to a UserPicView means that if iv_head exists but is another
      // class, the failure is a ClassCastException here, not the NullPointerException below.
      UserPicView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_invite_room_lock;
      ImageView inviteRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomLock == null) {
        break missingId;
      }

      id = R.id.iv_invite_room_pic;
      NiceImageView inviteRoomPic = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomPic == null) {
        break missingId;
      }

      id = R.id.iv_message_gif;
      AnimationGifView messageGif = ViewBindings.findChildViewById(rootView, id);
      if (messageGif == null) {
        break missingId;
      }

      id = R.id.iv_message_img;
      ImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.iv_message_new_friend_gif;
      ImageView messageNewFriendGif = ViewBindings.findChildViewById(rootView, id);
      if (messageNewFriendGif == null) {
        break missingId;
      }

      id = R.id.iv_message_send_state;
      ImageView messageSendState = ViewBindings.findChildViewById(rootView, id);
      if (messageSendState == null) {
        break missingId;
      }

      id = R.id.iv_message_voice_state;
      ImageView messageVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (messageVoiceState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      UserPicView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.iv_send_gift_pic;
      ImageView sendGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // R.id.lin feeds the field named linear. Field names here do not always echo the ID, so
      // trace a view from the XML by its ID.
      id = R.id.lin;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll_invite_depth;
      RelativeLayout inviteDepthLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteDepthLayout == null) {
        break missingId;
      }

      id = R.id.ll_message_topic;
      LinearLayout messageTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTopicLayout == null) {
        break missingId;
      }

      id = R.id.ll_message_voice;
      LinearLayout messageVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageVoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_invite_room;
      RelativeLayout inviteRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomLayout == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_name;
      TextView inviteRoomName = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomName == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_owner;
      TextView inviteRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomOwner == null) {
        break missingId;
      }

      id = R.id.tv_invite_room_title;
      TextView inviteRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_message_read_state;
      TextView messageReadState = ViewBindings.findChildViewById(rootView, id);
      if (messageReadState == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      // Cast to ChatBubbleView. If tv_message_text is missing, the exception below names it and
      // none of the later lookups runs.
      ChatBubbleView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_topic_content;
      TextView messageTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_message_voice_time;
      TextView messageVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (messageVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_name;
      TextView sendGiftName = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftName == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_title;
      TextView sendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_worth;
      TextView sendGiftWorth = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftWorth == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all thirty-nine children were found beneath
      // rootView.
      id = R.id.tv_vip_tips;
      TextView vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // RelativeLayout only here, after every child lookup has succeeded, so a wrong root type
      // shows up as ClassCastException only when all the children exist.
      return new ItemChatSelfMessageBinding((RelativeLayout) rootView, vipLayout, allMessageLayout,
          chatSendGiftLayout, ringWallLayout, sendGiftPicLayout, contentDesc, chatSendGiftIcon,
          head, inviteRoomLock, inviteRoomPic, messageGif, messageImg, messageNewFriendGif,
          messageSendState, messageVoiceState, pic, sendGiftPic, sex, vipIcon, linear,
          inviteDepthLayout, messageTopicLayout, messageVoiceLayout, inviteRoomLayout, inviteRoomName,
          inviteRoomOwner, inviteRoomTitle, location, messageReadState, messageText, messageTime,
          messageTopicContent, messageVoiceTime, name, sendGiftName, sendGiftTitle, sendGiftWorth,
          vipDesc, vipTips);
    }
    // Converts the numeric ID to its full resource name of the form package:id/entry. For example,
    // a missing tv_vip_tips gives a message ending in id/tv_vip_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
