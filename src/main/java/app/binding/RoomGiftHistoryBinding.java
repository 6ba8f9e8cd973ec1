package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * Binds one gift history entry with seventeen view fields besides the root, all required.
 */
public final class RoomGiftHistoryBinding implements m3.c_2 {
  @g.o0_2
  public final RelativeLayout rootView;

  @g.o0_2
  public final RelativeLayout contentLayout;

  @g.o0_2
  public final TextView centerDescText;

  @g.o0_2
  public final TextView giftNameNumText;

  @g.o0_2
  public final ImageView highBgImage;

  @g.o0_2
  public final ImageView highGiftPicImage;

  @g.o0_2
  public final UserPicView highReceiverPic;

  @g.o0_2
  public final TextView receiverNameText;

  @g.o0_2
  public final UserPicView highSenderPic;

  @g.o0_2
  public final TextView senderNameText;

  @g.o0_2
  public final TextView timeText;

  @g.o0_2
  public final TextView liveText;

  @g.o0_2
  public final LinearLayout liveLayout;

  @g.o0_2
  public final TextView luckBagDescText;

  @g.o0_2
  public final TextView luckBagDescTagText;

  @g.o0_2
  public final TextView luckBagNameText;

  @g.o0_2
  public final LinearLayout bottomTitleLayout;

  @g.o0_2
  public final ImageView topLineImage;

  /**
   * Parameters are grouped by view type and differ from the field order. Several TextView
   * parameters sit side by side, so a swapped argument compiles without error.
   */
  public RoomGiftHistoryBinding(@g.o0_2 RelativeLayout rootView,
      @g.o0_2 ImageView highBgImage, @g.o0_2 ImageView highGiftPicImage,
      @g.o0_2 UserPicView highReceiverPic, @g.o0_2 UserPicView highSenderPic,
      @g.o0_2 ImageView topLineImage, @g.o0_2 LinearLayout bottomTitleLayout,
      @g.o0_2 LinearLayout liveLayout, @g.o0_2 RelativeLayout contentLayout,
      @g.o0_2 TextView centerDescText, @g.o0_2 TextView giftNameNumText,
      @g.o0_2 TextView receiverNameText, @g.o0_2 TextView senderNameText,
      @g.o0_2 TextView timeText, @g.o0_2 TextView liveText,
      @g.o0_2 TextView luckBagDescText, @g.o0_2 TextView luckBagDescTagText,
      @g.o0_2 TextView luckBagNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.centerDescText = centerDescText;
    this.giftNameNumText = giftNameNumText;
    this.highBgImage = highBgImage;
    this.highGiftPicImage = highGiftPicImage;
    this.highReceiverPic = highReceiverPic;
    this.receiverNameText = receiverNameText;
    this.highSenderPic = highSenderPic;
    this.senderNameText = senderNameText;
    this.timeText = timeText;
    this.liveText = liveText;
    this.liveLayout = liveLayout;
    this.luckBagDescText = luckBagDescText;
    this.luckBagDescTagText = luckBagDescTagText;
    this.luckBagNameText = luckBagNameText;
    this.bottomTitleLayout = bottomTitleLayout;
    this.topLineImage = topLineImage;
  }

  @g.o0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static RoomGiftHistoryBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static RoomGiftHistoryBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_gift_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static RoomGiftHistoryBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Sixteen lookups run in order. The first that returns null ends binding and is named in the
    // exception.
    missingId: {
      id = R.Id.iv_high_bg;
      ImageView highBgImage = (ImageView) m3.d_2.a(rootView, id);
      if (highBgImage == null) {
        break missingId;
      }

      id = R.Id.iv_high_gift_pic;
      ImageView highGiftPicImage = (ImageView) m3.d_2.a(rootView, id);
      if (highGiftPicImage == null) {
        break missingId;
      }

      id = R.Id.iv_high_receiver_pic;
      UserPicView highReceiverPic = (UserPicView) m3.d_2.a(rootView, id);
      if (highReceiverPic == null) {
        break missingId;
      }

      id = R.Id.iv_high_sender_pic;
      UserPicView highSenderPic = (UserPicView) m3.d_2.a(rootView, id);
      if (highSenderPic == null) {
        break missingId;
      }

      id = R.Id.iv_top_line;
      ImageView topLineImage = (ImageView) m3.d_2.a(rootView, id);
      if (topLineImage == null) {
        break missingId;
      }

      id = R.Id.ll_high_bottom_title;
      LinearLayout bottomTitleLayout = (LinearLayout) m3.d_2.a(rootView, id);
      if (bottomTitleLayout == null) {
        break missingId;
      }

      id = R.Id.ll_live;
      LinearLayout liveLayout = (LinearLayout) m3.d_2.a(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a looked-up child. It cannot fail here, and it
      // always equals rootView.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.Id.tv_high_center_desc;
      TextView centerDescText = (TextView) m3.d_2.a(rootView, id);
      if (centerDescText == null) {
        break missingId;
      }

      id = R.Id.tv_high_gift_name_num;
      TextView giftNameNumText = (TextView) m3.d_2.a(rootView, id);
      if (giftNameNumText == null) {
        break missingId;
      }

      id = R.Id.tv_high_receiver_name;
      TextView receiverNameText = (TextView) m3.d_2.a(rootView, id);
      if (receiverNameText == null) {
        break missingId;
      }

      id = R.Id.tv_high_sender_name;
      TextView senderNameText = (TextView) m3.d_2.a(rootView, id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R.Id.tv_high_time;
      TextView timeText = (TextView) m3.d_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.Id.tv_live_text;
      TextView liveText = (TextView) m3.d_2.a(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.Id.tv_luck_bag_desc;
      TextView luckBagDescText = (TextView) m3.d_2.a(rootView, id);
      if (luckBagDescText == null) {
        break missingId;
      }

      id = R.Id.tv_luck_bag_desc_tag;
      TextView luckBagDescTagText = (TextView) m3.d_2.a(rootView, id);
      if (luckBagDescTagText == null) {
        break missingId;
      }

      id = R.Id.tv_luck_bag_name;
      TextView luckBagNameText = (TextView) m3.d_2.a(rootView, id);
      if (luckBagNameText == null) {
        break missingId;
      }

      // Arguments follow the constructor's type-grouped order. The root cast throws if the top
      // view is not a RelativeLayout.
      return new RoomGiftHistoryBinding((RelativeLayout) rootView, highBgImage, highGiftPicImage,
          highReceiverPic, highSenderPic, topLineImage, bottomTitleLayout, liveLayout,
          contentLayout, centerDescText, giftNameNumText, receiverNameText, senderNameText,
          timeText, liveText, luckBagDescText, luckBagDescTagText, luckBagNameText);
    }
    // The id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
