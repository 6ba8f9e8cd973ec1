/*
 * Binds item_room_gift_history, a RelativeLayout root holding three ImageViews, two UserPicViews,
 * two LinearLayouts and nine TextViews. The inflate overloads build the tree and defer to bind,
 * which resolves sixteen children by id in a fixed order. The one field not looked up,
 * contentLayout, is the root itself. A binding is returned only when every lookup succeeds; the
 * first miss ends the method with a NullPointerException naming that id. Field order, constructor
 * parameter order and lookup order all differ, so edits must follow each list separately.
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
import com.branebex.kuoquan.userCenter.view.UserPicView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomGiftHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView centerDescText;

  @NonNull
  public final TextView giftNameNumText;

  @NonNull
  public final ImageView highBgImage;

  @NonNull
  public final ImageView highGiftPicImage;

  /**
   * highReceiverPic and highSenderPic share the UserPicView type, so their lookups differ only by
   * id.
   */
  @NonNull
  public final UserPicView highReceiverPic;

  @NonNull
  public final TextView receiverNameText;

  @NonNull
  public final UserPicView highSenderPic;

  @NonNull
  public final TextView senderNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView luckBagDescText;

  @NonNull
  public final TextView luckBagDescTagText;

  @NonNull
  public final TextView luckBagNameText;

  @NonNull
  public final LinearLayout bottomTitleLayout;

  @NonNull
  public final ImageView topLineImage;

  /**
   * Parameters run in lookup order, not field order, with contentLayout placed after liveLayout.
   * With nine TextView parameters in a row, a swap would still compile, so match this list by
   * name.
   */
  public RoomGiftHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView highBgImage, @NonNull ImageView highGiftPicImage,
      @NonNull UserPicView highReceiverPic, @NonNull UserPicView highSenderPic,
      @NonNull ImageView topLineImage, @NonNull LinearLayout bottomTitleLayout,
      @NonNull LinearLayout liveLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView centerDescText, @NonNull TextView giftNameNumText,
      @NonNull TextView receiverNameText, @NonNull TextView senderNameText,
      @NonNull TextView timeText, @NonNull TextView liveText,
      @NonNull TextView luckBagDescText, @NonNull TextView luckBagDescTagText,
      @NonNull TextView luckBagNameText) {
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

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; passing it with false still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.item_room_gift_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Sixteen lookups follow. For example, if only tv_high_time is missing, the first eleven pass
    // and id stays at tv_high_time. The remaining four text views are never searched.
    missingId: {
      id = R.id.iv_high_bg;
      ImageView highBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (highBgImage == null) {
        break missingId;
      }

      id = R.id.iv_high_gift_pic;
      ImageView highGiftPicImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (highGiftPicImage == null) {
        break missingId;
      }

      id = R.id.iv_high_receiver_pic;
      // UserPicView results are cast like the others; a different view class under this id throws
      // ClassCastException instead of the missing-view error.
      UserPicView highReceiverPic = (UserPicView) ViewBindings.findChildViewById(rootView, id);
      if (highReceiverPic == null) {
        break missingId;
      }

      id = R.id.iv_high_sender_pic;
      UserPicView highSenderPic = (UserPicView) ViewBindings.findChildViewById(rootView, id);
      if (highSenderPic == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView topLineImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLineImage == null) {
        break missingId;
      }

      id = R.id.ll_high_bottom_title;
      LinearLayout bottomTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout liveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      // The root doubles as the content layout. This step does not change id, so a later failure
      // still reports the next looked-up id. A root of another type throws ClassCastException
      // here, before the text views are searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_high_center_desc;
      TextView centerDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerDescText == null) {
        break missingId;
      }

      id = R.id.tv_high_gift_name_num;
      TextView giftNameNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftNameNumText == null) {
        break missingId;
      }

      id = R.id.tv_high_receiver_name;
      TextView receiverNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiverNameText == null) {
        break missingId;
      }

      id = R.id.tv_high_sender_name;
      TextView senderNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R.id.tv_high_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_live_text;
      TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.tv_luck_bag_desc;
      TextView luckBagDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (luckBagDescText == null) {
        break missingId;
      }

      id = R.id.tv_luck_bag_desc_tag;
      TextView luckBagDescTagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (luckBagDescTagText == null) {
        break missingId;
      }

      id = R.id.tv_luck_bag_name;
      TextView luckBagNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (luckBagNameText == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once as contentLayout, both the same
      // RelativeLayout.
      return new RoomGiftHistoryBinding((RelativeLayout) rootView, highBgImage, highGiftPicImage,
          highReceiverPic, highSenderPic, topLineImage, bottomTitleLayout, liveLayout,
          contentLayout, centerDescText, giftNameNumText, receiverNameText, senderNameText,
          timeText, liveText, luckBagDescText, luckBagDescTagText, luckBagNameText);
    }
    // Reached only through a break, so id names the first missing view, never one after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
