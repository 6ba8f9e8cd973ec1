/*
 * Builds and holds typed references to the views of the private-chat screen layout, so callers
 * need not look each one up by id. Either inflate overload inflates the layout resource and hands
 * its root to bind. bind finds every required child by id, wraps three included sub-layouts in
 * their own binding classes, and passes everything to the constructor. bind stops at the first
 * child it cannot find and throws, so any instance it returns had all of its looked-up views
 * found. The object keeps no state beyond these final references, and the views stay in the
 * hierarchy they were inflated into.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.chat.view.CpNumView;
import com.branebex.kuoquan.chat.view.ForbiddenWordsView;
import com.branebex.kuoquan.common.views.EditTextWithScrollView;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;
import com.branebex.kuoquan.lantaren.view.TopicPanelView;

import org.libpag.PAGView;

/**
 * Every field is final and assigned once in the constructor, so an instance always points at the
 * views of the one hierarchy it was bound to. A fresh inflation needs a fresh instance.
 */
public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind fills this field and rootLayout with the same
   * object, so either can be used.
   */
  @NonNull
  public final KPSwitchRootFrameLayout rootView;

  @NonNull
  public final CpNumView cpView;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditTextWithScrollView etRemark;

  @NonNull
  public final FrameLayout flChatFace;

  @NonNull
  public final FrameLayout flHistoricalPhotos;

  /**
   * Named with the fl prefix but typed as LinearLayout, as is flJoinRoom. Go by the field type,
   * not the prefix, when calling layout-specific methods.
   */
  @NonNull
  public final LinearLayout flInputContentMask;

  @NonNull
  public final LinearLayout flJoinRoom;

  @NonNull
  public final FrameLayout flMenuGift;

  @NonNull
  public final FrameLayout flMenuGiftMask;

  @NonNull
  public final FrameLayout flMenuRingWall;

  @NonNull
  public final FrameLayout flMenuTopic;

  @NonNull
  public final FrameLayout flMessageList;

  @NonNull
  public final FrameLayout flTextInput;

  /**
   * A nested binding for an included sub-layout rather than a bare view. It is built from the view
   * found under fl_user_ban_desc, and its inner views are reached through this object.
   */
  @NonNull
  public final IncludeBanViewBinding flUserBanDesc;

  @NonNull
  public final GiftPanelView giftPanel;

  @NonNull
  public final ImageView idChatChildMenuRemarks;

  @NonNull
  public final ImageView idChatChildMenuRingWall;

  @NonNull
  public final ImageView idChatChildMenuTopic;

  /**
   * Like flUserBanDesc, this is a nested binding, here built from the view found under
   * il_historical_photos. It is separate from flHistoricalPhotos, which is a plain FrameLayout
   * bound by its own id.
   */
  @NonNull
  public final IncludeChatRecentPhotosBinding ilHistoricalPhotos;

  /**
   * ivChangeClose1 through ivChangeClose5 are five distinct fields, each bound to its own id, not
   * an array. Code that handles them as a group must name each one.
   */
  @NonNull
  public final ImageView ivChangeClose1;

  @NonNull
  public final ImageView ivChangeClose2;

  @NonNull
  public final ImageView ivChangeClose3;

  @NonNull
  public final ImageView ivChangeClose4;

  @NonNull
  public final ImageView ivChangeClose5;

  @NonNull
  public final ImageView ivChangeVoiceKeyboard;

  @NonNull
  public final ImageView ivChartRemarkes;

  @NonNull
  public final ImageView ivCloseRemarks;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMenuAlbum;

  @NonNull
  public final ImageView ivMenuCamera;

  @NonNull
  public final ImageView ivMenuGift;

  @NonNull
  public final ImageView ivMenuGiftMask;

  @NonNull
  public final ImageView ivMenuRingWall;

  @NonNull
  public final ImageView ivMenuRingWallClose;

  @NonNull
  public final ImageView ivMenuTopic;

  @NonNull
  public final ImageView ivOpenFace;

  /**
   * Despite the iv prefix this is a PAGView from libpag, not an ImageView, so ImageView methods
   * are not available on it.
   */
  @NonNull
  public final PAGView ivUpMic;

  /**
   * Despite the ll prefix this is a nested binding built from the view with id ll_chat_face, not a
   * LinearLayout. flChatFace is a different FrameLayout found separately.
   */
  @NonNull
  public final ChatFaceBinding llChatFace;

  @NonNull
  public final LinearLayout llChatInput;

  @NonNull
  public final LinearLayout llInputContent;

  /**
   * Typed as the KPSwitch panel layout rather than a plain LinearLayout, so code can use that
   * class's own methods without casting.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout llPanelContainer;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llSubTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGifList;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  /**
   * Despite the rl prefix this is a LinearLayout. The other rl fields are RelativeLayouts, so the
   * prefix does not tell the type.
   */
  @NonNull
  public final LinearLayout rlChartUnreadmessagecount;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlRingWallMenuChilds;

  @NonNull
  public final RelativeLayout rlTopBanner;

  /**
   * Not looked up by id. bind sets it by casting the root, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final KPSwitchRootFrameLayout rootLayout;

  @NonNull
  public final ImageView toolBarBack;

  @NonNull
  public final ImageView toolBarMenuIcon;

  @NonNull
  public final TextViewDrawable toolBarSubTitle;

  @NonNull
  public final UserNameView toolBarTitle;

  @NonNull
  public final TextView tvFriendTime;

  @NonNull
  public final TextView tvGifListClose;

  @NonNull
  public final TextView tvInRoom;

  @NonNull
  public final TextView tvNotRedMessageNum;

  @NonNull
  public final TextView tvRemarkMore;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvSendVoice;

  @NonNull
  public final TextView tvUpmic;

  @NonNull
  public final ForbiddenWordsView viewForbiddenWords;

  @NonNull
  public final TopicPanelView viewTopicPanel;

  /**
   * Stores each reference as given, with no check. The NonNull annotations are hints for tooling
   * and are not enforced at run time, so a caller building an instance directly, instead of
   * through bind, must supply non-null views itself. Many adjacent parameters share a type, such
   * as the runs of ImageView and TextView, so a swapped argument still compiles.
   */
  public ActivityPrivateChatBinding(@NonNull KPSwitchRootFrameLayout rootView,
      @NonNull CpNumView cpView, @NonNull EditText etInputContent,
      @NonNull EditTextWithScrollView etRemark, @NonNull FrameLayout flChatFace,
      @NonNull FrameLayout flHistoricalPhotos, @NonNull LinearLayout flInputContentMask,
      @NonNull LinearLayout flJoinRoom, @NonNull FrameLayout flMenuGift,
      @NonNull FrameLayout flMenuGiftMask, @NonNull FrameLayout flMenuRingWall,
      @NonNull FrameLayout flMenuTopic, @NonNull FrameLayout flMessageList,
      @NonNull FrameLayout flTextInput, @NonNull IncludeBanViewBinding flUserBanDesc,
      @NonNull GiftPanelView giftPanel, @NonNull ImageView idChatChildMenuRemarks,
      @NonNull ImageView idChatChildMenuRingWall, @NonNull ImageView idChatChildMenuTopic,
      @NonNull IncludeChatRecentPhotosBinding ilHistoricalPhotos, @NonNull ImageView ivChangeClose1,
      @NonNull ImageView ivChangeClose2, @NonNull ImageView ivChangeClose3,
      @NonNull ImageView ivChangeClose4, @NonNull ImageView ivChangeClose5,
      @NonNull ImageView ivChangeVoiceKeyboard, @NonNull ImageView ivChartRemarkes,
      @NonNull ImageView ivCloseRemarks, @NonNull ImageView ivLock, @NonNull ImageView ivMenuAlbum,
      @NonNull ImageView ivMenuCamera, @NonNull ImageView ivMenuGift,
      @NonNull ImageView ivMenuGiftMask, @NonNull ImageView ivMenuRingWall,
      @NonNull ImageView ivMenuRingWallClose, @NonNull ImageView ivMenuTopic,
      @NonNull ImageView ivOpenFace, @NonNull PAGView ivUpMic, @NonNull ChatFaceBinding llChatFace,
      @NonNull LinearLayout llChatInput, @NonNull LinearLayout llInputContent,
      @NonNull KPSwitchPanelLinearLayout llPanelContainer, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llSubTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewGifList, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rlChartUnreadmessagecount, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlRingWallMenuChilds, @NonNull RelativeLayout rlTopBanner,
      @NonNull KPSwitchRootFrameLayout rootLayout, @NonNull ImageView toolBarBack,
      @NonNull ImageView toolBarMenuIcon, @NonNull TextViewDrawable toolBarSubTitle,
      @NonNull UserNameView toolBarTitle, @NonNull TextView tvFriendTime,
      @NonNull TextView tvGifListClose, @NonNull TextView tvInRoom,
      @NonNull TextView tvNotRedMessageNum, @NonNull TextView tvRemarkMore,
      @NonNull TextView tvRoomName, @NonNull TextView tvSendMessage, @NonNull TextView tvSendVoice,
      @NonNull TextView tvUpmic, @NonNull ForbiddenWordsView viewForbiddenWords,
      @NonNull TopicPanelView viewTopicPanel) {
    // Assignments follow the field order. Each field is final, so this is the only place these
    // references can be set.
    this.rootView = rootView;
    this.cpView = cpView;
    this.etInputContent = etInputContent;
    this.etRemark = etRemark;
    this.flChatFace = flChatFace;
    this.flHistoricalPhotos = flHistoricalPhotos;
    this.flInputContentMask = flInputContentMask;
    this.flJoinRoom = flJoinRoom;
    this.flMenuGift = flMenuGift;
    this.flMenuGiftMask = flMenuGiftMask;
    this.flMenuRingWall = flMenuRingWall;
    this.flMenuTopic = flMenuTopic;
    this.flMessageList = flMessageList;
    this.flTextInput = flTextInput;
    this.flUserBanDesc = flUserBanDesc;
    this.giftPanel = giftPanel;
    this.idChatChildMenuRemarks = idChatChildMenuRemarks;
    this.idChatChildMenuRingWall = idChatChildMenuRingWall;
    this.idChatChildMenuTopic = idChatChildMenuTopic;
    this.ilHistoricalPhotos = ilHistoricalPhotos;
    this.ivChangeClose1 = ivChangeClose1;
    this.ivChangeClose2 = ivChangeClose2;
    this.ivChangeClose3 = ivChangeClose3;
    this.ivChangeClose4 = ivChangeClose4;
    this.ivChangeClose5 = ivChangeClose5;
    this.ivChangeVoiceKeyboard = ivChangeVoiceKeyboard;
    this.ivChartRemarkes = ivChartRemarkes;
    this.ivCloseRemarks = ivCloseRemarks;
    this.ivLock = ivLock;
    this.ivMenuAlbum = ivMenuAlbum;
    this.ivMenuCamera = ivMenuCamera;
    this.ivMenuGift = ivMenuGift;
    this.ivMenuGiftMask = ivMenuGiftMask;
    this.ivMenuRingWall = ivMenuRingWall;
    this.ivMenuRingWallClose = ivMenuRingWallClose;
    this.ivMenuTopic = ivMenuTopic;
    this.ivOpenFace = ivOpenFace;
    this.ivUpMic = ivUpMic;
    this.llChatFace = llChatFace;
    this.llChatInput = llChatInput;
    this.llInputContent = llInputContent;
    this.llPanelContainer = llPanelContainer;
    this.llRemarks = llRemarks;
    this.llSubTitle = llSubTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewGifList = recyclerViewGifList;
    this.refreshLayout = refreshLayout;
    this.rlChartUnreadmessagecount = rlChartUnreadmessagecount;
    this.rlContent = rlContent;
    this.rlRingWallMenuChilds = rlRingWallMenuChilds;
    this.rlTopBanner = rlTopBanner;
    this.rootLayout = rootLayout;
    this.toolBarBack = toolBarBack;
    this.toolBarMenuIcon = toolBarMenuIcon;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarTitle = toolBarTitle;
    this.tvFriendTime = tvFriendTime;
    this.tvGifListClose = tvGifListClose;
    this.tvInRoom = tvInRoom;
    this.tvNotRedMessageNum = tvNotRedMessageNum;
    this.tvRemarkMore = tvRemarkMore;
    this.tvRoomName = tvRoomName;
    this.tvSendMessage = tvSendMessage;
    this.tvSendVoice = tvSendVoice;
    this.tvUpmic = tvUpmic;
    this.viewForbiddenWords = viewForbiddenWords;
    this.viewTopicPanel = viewTopicPanel;
  }

  /**
   * Narrows the ViewBinding return type to KPSwitchRootFrameLayout. This is the view a caller
   * attaches or sets as content after using the no-parent inflate.
   */
  @Override
  @NonNull
  public KPSwitchRootFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. The caller attaches it, for example with setContentView.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView
   * below.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent. A non-null parent is still used to generate matching layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. This happens before bind, so the view stays
      // added even if bind then throws for a missing view.
      parent.addView(root);
    }
    // Binds the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id, in field-name order, and builds the binding.
   * rootView must be a KPSwitchRootFrameLayout; otherwise the cast near the end throws
   * ClassCastException, but only after every earlier lookup has succeeded. Throws
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each lookup so that, when a lookup
    // fails and control leaves the block, it still names the view that was missing.
    int id;
    // Labeled block used as a forward jump. Every failed lookup breaks out to the error path after
    // the block, while full success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      id = R.id.cp_view;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. The generic result is cast to the declared type, so a view
      // with this id but of another class throws ClassCastException instead of reaching the
      // missing-id path.
      CpNumView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditTextWithScrollView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fl_chat_face;
      FrameLayout flChatFace = ViewBindings.findChildViewById(rootView, id);
      if (flChatFace == null) {
        break missingId;
      }

      id = R.id.fl_historical_photos;
      FrameLayout flHistoricalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (flHistoricalPhotos == null) {
        break missingId;
      }

      id = R.id.fl_input_content_mask;
      LinearLayout flInputContentMask = ViewBindings.findChildViewById(rootView, id);
      if (flInputContentMask == null) {
        break missingId;
      }

      id = R.id.fl_join_room;
      LinearLayout flJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (flJoinRoom == null) {
        break missingId;
      }

      id = R.id.fl_menu_gift;
      FrameLayout flMenuGift = ViewBindings.findChildViewById(rootView, id);
      if (flMenuGift == null) {
        break missingId;
      }

      id = R.id.fl_menu_gift_mask;
      FrameLayout flMenuGiftMask = ViewBindings.findChildViewById(rootView, id);
      if (flMenuGiftMask == null) {
        break missingId;
      }

      id = R.id.fl_menu_ring_wall;
      FrameLayout flMenuRingWall = ViewBindings.findChildViewById(rootView, id);
      if (flMenuRingWall == null) {
        break missingId;
      }

      id = R.id.fl_menu_topic;
      FrameLayout flMenuTopic = ViewBindings.findChildViewById(rootView, id);
      if (flMenuTopic == null) {
        break missingId;
      }

      id = R.id.fl_message_list;
      FrameLayout flMessageList = ViewBindings.findChildViewById(rootView, id);
      if (flMessageList == null) {
        break missingId;
      }

      id = R.id.fl_text_input;
      FrameLayout flTextInput = ViewBindings.findChildViewById(rootView, id);
      if (flTextInput == null) {
        break missingId;
      }

      id = R.id.fl_user_ban_desc;
      // Included layouts are looked up as plain View, because the found view is not stored
      // directly but wrapped below.
      View flUserBanDesc = ViewBindings.findChildViewById(rootView, id);
      if (flUserBanDesc == null) {
        break missingId;
      }
      // The include's root view goes to the nested binding's own bind, which resolves the views
      // inside that sub-layout. The constructor receives the nested object, not the raw view.
      IncludeBanViewBinding binding_flUserBanDesc = IncludeBanViewBinding.bind(flUserBanDesc);

      id = R.id.gift_panel;
      GiftPanelView giftPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.id.id_chat_child_menu_remarks;
      ImageView idChatChildMenuRemarks = ViewBindings.findChildViewById(rootView, id);
      if (idChatChildMenuRemarks == null) {
        break missingId;
      }

      id = R.id.id_chat_child_menu_ring_wall;
      ImageView idChatChildMenuRingWall = ViewBindings.findChildViewById(rootView, id);
      if (idChatChildMenuRingWall == null) {
        break missingId;
      }

      id = R.id.id_chat_child_menu_topic;
      ImageView idChatChildMenuTopic = ViewBindings.findChildViewById(rootView, id);
      if (idChatChildMenuTopic == null) {
        break missingId;
      }

      id = R.id.il_historical_photos;
      View ilHistoricalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ilHistoricalPhotos == null) {
        break missingId;
      }
      // Same pattern as the ban-description include: the found view is wrapped, and only the
      // nested binding is stored.
      IncludeChatRecentPhotosBinding binding_ilHistoricalPhotos = IncludeChatRecentPhotosBinding.bind(ilHistoricalPhotos);

      id = R.id.iv_change_close1;
      ImageView ivChangeClose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClose1 == null) {
        break missingId;
      }

      id = R.id.iv_change_close2;
      ImageView ivChangeClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClose2 == null) {
        break missingId;
      }

      id = R.id.iv_change_close3;
      ImageView ivChangeClose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClose3 == null) {
        break missingId;
      }

      id = R.id.iv_change_close4;
      ImageView ivChangeClose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClose4 == null) {
        break missingId;
      }

      id = R.id.iv_change_close5;
      ImageView ivChangeClose5 = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClose5 == null) {
        break missingId;
      }

      id = R.id.iv_change_voice_keyboard;
      ImageView ivChangeVoiceKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVoiceKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_chart_remarkes;
      ImageView ivChartRemarkes = ViewBindings.findChildViewById(rootView, id);
      if (ivChartRemarkes == null) {
        break missingId;
      }

      id = R.id.iv_close_remarks;
      ImageView ivCloseRemarks = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRemarks == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_menu_album;
      ImageView ivMenuAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuAlbum == null) {
        break missingId;
      }

      id = R.id.iv_menu_camera;
      ImageView ivMenuCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCamera == null) {
        break missingId;
      }

      id = R.id.iv_menu_gift;
      ImageView ivMenuGift = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuGift == null) {
        break missingId;
      }

      id = R.id.iv_menu_gift_mask;
      ImageView ivMenuGiftMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuGiftMask == null) {
        break missingId;
      }

      id = R.id.iv_menu_ring_wall;
      ImageView ivMenuRingWall = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRingWall == null) {
        break missingId;
      }

      id = R.id.iv_menu_ring_wall_close;
      ImageView ivMenuRingWallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRingWallClose == null) {
        break missingId;
      }

      id = R.id.iv_menu_topic;
      ImageView ivMenuTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTopic == null) {
        break missingId;
      }

      id = R.id.iv_open_face;
      ImageView ivOpenFace = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFace == null) {
        break missingId;
      }

      id = R.id.iv_up_mic;
      // A PAGView is required under iv_up_mic. An ImageView carrying this id would fail the cast
      // at this assignment.
      PAGView ivUpMic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.ll_chat_face;
      View llChatFace = ViewBindings.findChildViewById(rootView, id);
      if (llChatFace == null) {
        break missingId;
      }
      // Third and last included layout. The llChatFace field ends up holding this binding, not the
      // View found on the line above.
      ChatFaceBinding binding_llChatFace = ChatFaceBinding.bind(llChatFace);

      id = R.id.ll_chat_input;
      LinearLayout llChatInput = ViewBindings.findChildViewById(rootView, id);
      if (llChatInput == null) {
        break missingId;
      }

      id = R.id.ll_input_content;
      LinearLayout llInputContent = ViewBindings.findChildViewById(rootView, id);
      if (llInputContent == null) {
        break missingId;
      }

      id = R.id.ll_panel_container;
      // Must be a KPSwitchPanelLinearLayout. A plain LinearLayout with this id would fail the cast
      // at this assignment rather than report a missing view.
      KPSwitchPanelLinearLayout llPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPanelContainer == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_sub_title;
      LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_gif_list;
      RecyclerView recyclerViewGifList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGifList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_chart_unreadmessagecount;
      LinearLayout rlChartUnreadmessagecount = ViewBindings.findChildViewById(rootView, id);
      if (rlChartUnreadmessagecount == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_ring_wall_menu_childs;
      RelativeLayout rlRingWallMenuChilds = ViewBindings.findChildViewById(rootView, id);
      if (rlRingWallMenuChilds == null) {
        break missingId;
      }

      id = R.id.rl_top_banner;
      RelativeLayout rlTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBanner == null) {
        break missingId;
      }

      // The root fills the rootLayout field by a cast, not a lookup, because the child search
      // never matches rootView itself. The cast runs only after all prior lookups succeed, so when
      // the root has the wrong type and an earlier view is also missing, the missing view is
      // reported first.
      KPSwitchRootFrameLayout rootLayout = (KPSwitchRootFrameLayout) rootView;

      id = R.id.toolBarBack;
      ImageView toolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      ImageView toolBarMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMenuIcon == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      TextViewDrawable toolBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      UserNameView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_time;
      TextView tvFriendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTime == null) {
        break missingId;
      }

      id = R.id.tv_gif_list_close;
      TextView tvGifListClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGifListClose == null) {
        break missingId;
      }

      id = R.id.tv_in_room;
      TextView tvInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInRoom == null) {
        break missingId;
      }

      id = R.id.tv_not_red_message_num;
      TextView tvNotRedMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRedMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_remark_more;
      TextView tvRemarkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkMore == null) {
        break missingId;
      }

      id = R.id.tv_roomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_voice;
      TextView tvSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVoice == null) {
        break missingId;
      }

      id = R.id.tv_upmic;
      TextView tvUpmic = ViewBindings.findChildViewById(rootView, id);
      if (tvUpmic == null) {
        break missingId;
      }

      id = R.id.view_forbidden_words;
      ForbiddenWordsView viewForbiddenWords = ViewBindings.findChildViewById(rootView, id);
      if (viewForbiddenWords == null) {
        break missingId;
      }

      // Last lookup in the chain. Passing it leads straight to the constructor call, with no
      // further checks.
      id = R.id.view_topic_panel;
      TopicPanelView viewTopicPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicPanel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast a second time for the
      // rootView parameter, and rootLayout is that same object, so both fields refer to one view.
      return new ActivityPrivateChatBinding((KPSwitchRootFrameLayout) rootView, cpView,
          etInputContent, etRemark, flChatFace, flHistoricalPhotos, flInputContentMask, flJoinRoom,
          flMenuGift, flMenuGiftMask, flMenuRingWall, flMenuTopic, flMessageList, flTextInput,
          binding_flUserBanDesc, giftPanel, idChatChildMenuRemarks, idChatChildMenuRingWall,
          idChatChildMenuTopic, binding_ilHistoricalPhotos, ivChangeClose1, ivChangeClose2,
          ivChangeClose3, ivChangeClose4, ivChangeClose5, ivChangeVoiceKeyboard, ivChartRemarkes,
          ivCloseRemarks, ivLock, ivMenuAlbum, ivMenuCamera, ivMenuGift, ivMenuGiftMask,
          ivMenuRingWall, ivMenuRingWallClose, ivMenuTopic, ivOpenFace, ivUpMic, binding_llChatFace,
          llChatInput, llInputContent, llPanelContainer, llRemarks, llSubTitle, recyclerView,
          recyclerViewGifList, refreshLayout, rlChartUnreadmessagecount, rlContent,
          rlRingWallMenuChilds, rlTopBanner, rootLayout, toolBarBack, toolBarMenuIcon,
          toolBarSubTitle, toolBarTitle, tvFriendTime, tvGifListClose, tvInRoom,
          tvNotRedMessageNum, tvRemarkMore, tvRoomName, tvSendMessage, tvSendVoice, tvUpmic,
          viewForbiddenWords, viewTopicPanel);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    // Control reaches here only through a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so callers of bind and
    // inflate are not forced to catch it. A layout lacking any of these ids fails at bind time
    // instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
