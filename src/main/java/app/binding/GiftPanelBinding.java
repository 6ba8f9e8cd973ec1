/*
 * Gives callers typed references to the views of the gift panel layout, so they need no id lookups
 * of their own. The usual path runs through inflate, which inflates R.layout.view_gift_panel and
 * passes the root to bind. bind finds each required child by id and stops at the first absent one
 * with a NullPointerException that names it. Otherwise it passes the root and every found view, in
 * order, into the constructor. The constructor stores those views and then fills a second group of
 * fields itself with findViewById under the same root. All fields are final, so one binding stays
 * tied to the single view tree it was built from.
 */
package app.binding;

import recycler.RecyclerWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.gift.view.GiftPanelEasyRecyclerAndHolderView;
import com.branebex.kuoquan.shop.view.CarPlayView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * Implements ViewBinding, whose only method is getRoot. Apart from view references, an instance
 * holds no state, listeners or logic.
 */
public final class GiftPanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. When the binding comes from bind,
   * rootContainer holds this same object, because bind casts the root for both and looks neither
   * up.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Fields from here through viewPager come from constructor arguments. When built through bind,
   * each one has been found under the root and null-checked before the constructor runs, so all of
   * them refer to real views in that tree.
   */
  @NonNull
  public final AppAnimView aniGiftBanner;

  @NonNull
  public final CarPlayView carPlayView;

  @NonNull
  public final CheckBox cbNotice;

  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final CardView cvPagCard;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flBackground2;

  @NonNull
  public final FrameLayout flBackground3;

  @NonNull
  public final RelativeLayout flBorder;

  @NonNull
  public final FrameLayout flDressUpBanner;

  @NonNull
  public final FrameLayout flFriendState;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final FrameLayout flGiftBanner;

  @NonNull
  public final FrameLayout flGraffitiEnter;

  @NonNull
  public final OvalImageView idOvSender;

  /**
   * Required RecyclerView at id_rv_receiver. rvReceivers further down is a separate field, read
   * from rv_receivers by the constructor and never checked by bind.
   */
  @NonNull
  public final RecyclerView idRvReceiver;

  @NonNull
  public final SexImageView ivGender;

  @NonNull
  public final ImageView ivGiftBannerBg;

  @NonNull
  public final ImageView ivGiftBannerIcon;

  @NonNull
  public final ImageView ivGiftBannerRule;

  @NonNull
  public final ImageView ivGraffitiEnter;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final ImageView ivNoticeInstruction;

  @NonNull
  public final ImageView ivPackageSelect;

  @NonNull
  public final ImageView ivSeeGradeHeadgear;

  /**
   * Declared as a TextView. The element behind R.id.iv_see_grade_lock_wealthLevel must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException before the null
   * check is reached.
   */
  @NonNull
  public final TextView ivSeeGradeLockWealthLevel;

  @NonNull
  public final ImageView ivWonderfulActivities;

  @NonNull
  public final LinearLayout llBtContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDressUp;

  @NonNull
  public final LinearLayout llGiftBannerNaming;

  @NonNull
  public final LinearLayout llGiftNum;

  @NonNull
  public final LinearLayout llGiftPanelContainer;

  @NonNull
  public final LinearLayout llGiftSend;

  @NonNull
  public final LinearLayout llMyBalance;

  @NonNull
  public final LinearLayout llSexCity;

  @NonNull
  public final LinearLayout llWealthLevel;

  @NonNull
  public final ImageView niceIcon;

  @NonNull
  public final AppAnimView pagBackground;

  @NonNull
  public final AppAnimView pagBackground2;

  @NonNull
  public final AppAnimView pagBackground3;

  @NonNull
  public final AppAnimView pagCard;

  @NonNull
  public final AppAnimView pagCardBorder;

  @NonNull
  public final ProgressBar rbProgress;

  @NonNull
  public final RelativeLayout rlBottomCk;

  @NonNull
  public final RelativeLayout rlGiftSendBanner;

  @NonNull
  public final RelativeLayout rlMikeUserList;

  @NonNull
  public final RelativeLayout rlMyPackage;

  @NonNull
  public final RelativeLayout rlQuotagiftpackActivities;

  @NonNull
  public final RelativeLayout rlVoiceCardPreview;

  @NonNull
  public final RelativeLayout rlWealthLevel;

  @NonNull
  public final RelativeLayout rlWonderfulActivities;

  /**
   * Required view at rv_user_list. userList at the end of the list is a different field, read from
   * user_list by the constructor.
   */
  @NonNull
  public final GiftPanelEasyRecyclerAndHolderView rvUserList;

  /**
   * No id lookup fills this field. bind reuses the root view cast to RelativeLayout, so this and
   * rootView are one instance, and a property set through either name shows on both.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Required TabLayout at tab_title. tabLayout further down is a separate field, resolved from
   * tab_layout in the constructor and not required by bind.
   */
  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvAccompanyTime;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBannerSongandgoodsname;

  @NonNull
  public final TextView tvFriendState;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final FontTextView tvGiftBannerDesc;

  @NonNull
  public final TextView tvGiftBannerNaming;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageRedPoint;

  @NonNull
  public final FontTextView tvSend;

  @NonNull
  public final TextView tvTreasureNotifyContent;

  @NonNull
  public final UserInfoExtraView tvUserInfoExtra;

  @NonNull
  public final TextView tvWealthShow;

  @NonNull
  public final TextView tvWealthii;

  @NonNull
  public final UserNameView userNameView;

  /**
   * Declared as a plain View, so only View methods are available without a cast. Any element type
   * at v_circle_question_mark satisfies bind; only its absence fails.
   */
  @NonNull
  public final View vCircleQuestionMark;

  @NonNull
  public final ImageView vDecorateGift;

  @NonNull
  public final ImageView vSend;

  @NonNull
  public final ImageView vUninstallGift;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields from here to the end are not constructor parameters. The constructor fills each one
   * with rootView.findViewById, and bind never checks them, so whether each refers to a view
   * depends only on the layout holding that id.
   */
  @NonNull
  public final FrameLayout flCarPlay;

  @NonNull
  public final FrameLayout flGoodsHeader;

  @NonNull
  public final FrameLayout flVoiceCardCp;

  @NonNull
  public final FrameLayout flVoiceCardSend;

  @NonNull
  public final FrameLayout flWealthLevel;

  @NonNull
  public final AppAnimView ivBannerAnimation;

  @NonNull
  public final ImageView ivBannerAvatar;

  @NonNull
  public final ImageView ivBannerBg;

  @NonNull
  public final ImageView ivBannerExplain;

  @NonNull
  public final ImageView ivBannerGift;

  @NonNull
  public final ImageView ivCardHighlight;

  @NonNull
  public final ImageView ivGoodsPreview;

  @NonNull
  public final UserPicView ivHelperAvatar;

  @NonNull
  public final ImageView ivPackageRedDot;

  /**
   * Like the rest of this group, the generic findViewById result is cast to AppAnimView at
   * assignment. A differently typed element at iv_voice_card_bg therefore throws in the
   * constructor, while an absent one does not.
   */
  @NonNull
  public final AppAnimView ivVoiceCardBg;

  @NonNull
  public final AppAnimView ivVoiceCardBorder;

  @NonNull
  public final AppAnimView ivVoiceCardBottom;

  @NonNull
  public final AppAnimView ivVoiceCardMiddle;

  @NonNull
  public final AppAnimView ivVoiceCardTop;

  @NonNull
  public final LinearLayout llBannerNaming;

  @NonNull
  public final LinearLayout llDressUpActions;

  @NonNull
  public final LinearLayout llGraffitiEnter;

  @NonNull
  public final LinearLayout llPackageTip;

  @NonNull
  public final LinearLayout llPanelContent;

  @NonNull
  public final LinearLayout llReceivers;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llSendBar;

  @NonNull
  public final LinearLayout llSendContainer;

  @NonNull
  public final ProgressBar pbWealth;

  @NonNull
  public final RelativeLayout rlBannerPreview;

  @NonNull
  public final RelativeLayout rlGiftBanner;

  @NonNull
  public final RelativeLayout rlVoiceCard;

  @NonNull
  public final RecyclerView rvReceivers;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBannerContent;

  @NonNull
  public final TextView tvBannerNaming;

  @NonNull
  public final TextView tvBannerNickname;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final UserNameView tvHelperName;

  @NonNull
  public final TextView tvSendTip;

  @NonNull
  public final TextView tvUnlockWealthLevel;

  @NonNull
  public final TextView tvVoiceCardContent;

  @NonNull
  public final TextView tvVoiceCardCopy;

  @NonNull
  public final TextView tvVoiceCardCp;

  @NonNull
  public final TextView tvVoiceCardDesc;

  @NonNull
  public final TextView tvVoiceCardSend;

  @NonNull
  public final TextView tvWealthHint;

  @NonNull
  public final TextView tvWealthLevel;

  /**
   * Last constructor-resolved field. The result of the user_list lookup is assigned to
   * RecyclerWrapper, so any element found there must be compatible with that type or the
   * constructor throws ClassCastException.
   */
  @NonNull
  public final RecyclerWrapper userList;

  /**
   * Takes rootView first and then the bind-checked views, matched by position to the fields above.
   * Many parameters share a type such as TextView, ImageView or LinearLayout, so swapping two
   * arguments still compiles but wires a field to the wrong view. Callers other than bind must
   * keep the declared order exactly.
   */
  public GiftPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppAnimView aniGiftBanner, @NonNull CarPlayView carPlayView,
      @NonNull CheckBox cbNotice, @NonNull ConstraintLayout clCar, @NonNull CardView cvPagCard,
      @NonNull FrameLayout flBackground, @NonNull FrameLayout flBackground2,
      @NonNull FrameLayout flBackground3, @NonNull RelativeLayout flBorder,
      @NonNull FrameLayout flDressUpBanner, @NonNull FrameLayout flFriendState,
      @NonNull FrameLayout flGift, @NonNull FrameLayout flGiftBanner,
      @NonNull FrameLayout flGraffitiEnter, @NonNull OvalImageView idOvSender,
      @NonNull RecyclerView idRvReceiver, @NonNull SexImageView ivGender,
      @NonNull ImageView ivGiftBannerBg, @NonNull ImageView ivGiftBannerIcon,
      @NonNull ImageView ivGiftBannerRule, @NonNull ImageView ivGraffitiEnter,
      @NonNull UserPicView ivHead, @NonNull ImageView ivNoticeInstruction,
      @NonNull ImageView ivPackageSelect, @NonNull ImageView ivSeeGradeHeadgear,
      @NonNull TextView ivSeeGradeLockWealthLevel, @NonNull ImageView ivWonderfulActivities,
      @NonNull LinearLayout llBtContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDressUp, @NonNull LinearLayout llGiftBannerNaming,
      @NonNull LinearLayout llGiftNum, @NonNull LinearLayout llGiftPanelContainer,
      @NonNull LinearLayout llGiftSend, @NonNull LinearLayout llMyBalance,
      @NonNull LinearLayout llSexCity, @NonNull LinearLayout llWealthLevel,
      @NonNull ImageView niceIcon, @NonNull AppAnimView pagBackground,
      @NonNull AppAnimView pagBackground2, @NonNull AppAnimView pagBackground3,
      @NonNull AppAnimView pagCard, @NonNull AppAnimView pagCardBorder,
      @NonNull ProgressBar rbProgress, @NonNull RelativeLayout rlBottomCk,
      @NonNull RelativeLayout rlGiftSendBanner, @NonNull RelativeLayout rlMikeUserList,
      @NonNull RelativeLayout rlMyPackage, @NonNull RelativeLayout rlQuotagiftpackActivities,
      @NonNull RelativeLayout rlVoiceCardPreview, @NonNull RelativeLayout rlWealthLevel,
      @NonNull RelativeLayout rlWonderfulActivities,
      @NonNull GiftPanelEasyRecyclerAndHolderView rvUserList,
      @NonNull RelativeLayout rootContainer, @NonNull TabLayout tabTitle,
      @NonNull TextView tvAccompanyTime, @NonNull TextView tvBalance,
      @NonNull TextView tvBannerSongandgoodsname, @NonNull TextView tvFriendState,
      @NonNull TextView tvGift, @NonNull FontTextView tvGiftBannerDesc,
      @NonNull TextView tvGiftBannerNaming, @NonNull TextView tvGiftNum,
      @NonNull TextView tvId, @NonNull TextView tvLevelName, @NonNull TextView tvNickName,
      @NonNull TextView tvPackage, @NonNull TextView tvPackageRedPoint,
      @NonNull FontTextView tvSend, @NonNull TextView tvTreasureNotifyContent,
      @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull TextView tvWealthShow,
      @NonNull TextView tvWealthii, @NonNull UserNameView userNameView,
      @NonNull View vCircleQuestionMark, @NonNull ImageView vDecorateGift,
      @NonNull ImageView vSend, @NonNull ImageView vUninstallGift,
      @NonNull ViewPager viewPager) {
    // Plain reference assignments: no view is copied or moved, so each field points at the live
    // view inside the tree, and changes made through a field show on screen.
    this.rootView = rootView;
    this.aniGiftBanner = aniGiftBanner;
    this.carPlayView = carPlayView;
    this.cbNotice = cbNotice;
    this.clCar = clCar;
    this.cvPagCard = cvPagCard;
    this.flBackground = flBackground;
    this.flBackground2 = flBackground2;
    this.flBackground3 = flBackground3;
    this.flBorder = flBorder;
    this.flDressUpBanner = flDressUpBanner;
    this.flFriendState = flFriendState;
    this.flGift = flGift;
    this.flGiftBanner = flGiftBanner;
    this.flGraffitiEnter = flGraffitiEnter;
    this.idOvSender = idOvSender;
    this.idRvReceiver = idRvReceiver;
    this.ivGender = ivGender;
    this.ivGiftBannerBg = ivGiftBannerBg;
    this.ivGiftBannerIcon = ivGiftBannerIcon;
    this.ivGiftBannerRule = ivGiftBannerRule;
    this.ivGraffitiEnter = ivGraffitiEnter;
    this.ivHead = ivHead;
    this.ivNoticeInstruction = ivNoticeInstruction;
    this.ivPackageSelect = ivPackageSelect;
    this.ivSeeGradeHeadgear = ivSeeGradeHeadgear;
    this.ivSeeGradeLockWealthLevel = ivSeeGradeLockWealthLevel;
    this.ivWonderfulActivities = ivWonderfulActivities;
    this.llBtContainer = llBtContainer;
    this.llContainer = llContainer;
    this.llDressUp = llDressUp;
    this.llGiftBannerNaming = llGiftBannerNaming;
    this.llGiftNum = llGiftNum;
    this.llGiftPanelContainer = llGiftPanelContainer;
    this.llGiftSend = llGiftSend;
    this.llMyBalance = llMyBalance;
    this.llSexCity = llSexCity;
    this.llWealthLevel = llWealthLevel;
    this.niceIcon = niceIcon;
    this.pagBackground = pagBackground;
    this.pagBackground2 = pagBackground2;
    this.pagBackground3 = pagBackground3;
    this.pagCard = pagCard;
    this.pagCardBorder = pagCardBorder;
    this.rbProgress = rbProgress;
    this.rlBottomCk = rlBottomCk;
    this.rlGiftSendBanner = rlGiftSendBanner;
    this.rlMikeUserList = rlMikeUserList;
    this.rlMyPackage = rlMyPackage;
    this.rlQuotagiftpackActivities = rlQuotagiftpackActivities;
    this.rlVoiceCardPreview = rlVoiceCardPreview;
    this.rlWealthLevel = rlWealthLevel;
    this.rlWonderfulActivities = rlWonderfulActivities;
    this.rvUserList = rvUserList;
    this.rootContainer = rootContainer;
    this.tabTitle = tabTitle;
    this.tvAccompanyTime = tvAccompanyTime;
    this.tvBalance = tvBalance;
    this.tvBannerSongandgoodsname = tvBannerSongandgoodsname;
    this.tvFriendState = tvFriendState;
    this.tvGift = tvGift;
    this.tvGiftBannerDesc = tvGiftBannerDesc;
    this.tvGiftBannerNaming = tvGiftBannerNaming;
    this.tvGiftNum = tvGiftNum;
    this.tvId = tvId;
    this.tvLevelName = tvLevelName;
    this.tvNickName = tvNickName;
    this.tvPackage = tvPackage;
    this.tvPackageRedPoint = tvPackageRedPoint;
    this.tvSend = tvSend;
    this.tvTreasureNotifyContent = tvTreasureNotifyContent;
    this.tvUserInfoExtra = tvUserInfoExtra;
    this.tvWealthShow = tvWealthShow;
    this.tvWealthii = tvWealthii;
    this.userNameView = userNameView;
    this.vCircleQuestionMark = vCircleQuestionMark;
    this.vDecorateGift = vDecorateGift;
    this.vSend = vSend;
    this.vUninstallGift = vUninstallGift;
    this.viewPager = viewPager;
    // The remaining fields are resolved here rather than in bind, after all passed-in fields are
    // set; neither group reads the other, so their order does not matter. findViewById searches
    // rootView itself and then its descendants depth-first and returns the first match. With a
    // duplicated id, the field gets whichever occurrence comes first in that traversal.
    this.flCarPlay = rootView.findViewById(R.id.fl_car_play);
    this.flGoodsHeader = rootView.findViewById(R.id.fl_goods_header);
    this.flVoiceCardCp = rootView.findViewById(R.id.fl_voice_card_cp);
    this.flVoiceCardSend = rootView.findViewById(R.id.fl_voice_card_send);
    this.flWealthLevel = rootView.findViewById(R.id.fl_wealth_level);
    this.ivBannerAnimation = rootView.findViewById(R.id.iv_banner_animation);
    this.ivBannerAvatar = rootView.findViewById(R.id.iv_banner_avatar);
    this.ivBannerBg = rootView.findViewById(R.id.iv_banner_bg);
    this.ivBannerExplain = rootView.findViewById(R.id.iv_banner_explain);
    this.ivBannerGift = rootView.findViewById(R.id.iv_banner_gift);
    this.ivCardHighlight = rootView.findViewById(R.id.iv_card_highlight);
    this.ivGoodsPreview = rootView.findViewById(R.id.iv_goods_preview);
    this.ivHelperAvatar = rootView.findViewById(R.id.iv_helper_avatar);
    this.ivPackageRedDot = rootView.findViewById(R.id.iv_package_red_dot);
    this.ivVoiceCardBg = rootView.findViewById(R.id.iv_voice_card_bg);
    this.ivVoiceCardBorder = rootView.findViewById(R.id.iv_voice_card_border);
    this.ivVoiceCardBottom = rootView.findViewById(R.id.iv_voice_card_bottom);
    this.ivVoiceCardMiddle = rootView.findViewById(R.id.iv_voice_card_middle);
    this.ivVoiceCardTop = rootView.findViewById(R.id.iv_voice_card_top);
    this.llBannerNaming = rootView.findViewById(R.id.ll_banner_naming);
    this.llDressUpActions = rootView.findViewById(R.id.ll_dress_up_actions);
    this.llGraffitiEnter = rootView.findViewById(R.id.ll_graffiti_enter);
    this.llPackageTip = rootView.findViewById(R.id.ll_package_tip);
    this.llPanelContent = rootView.findViewById(R.id.ll_panel_content);
    this.llReceivers = rootView.findViewById(R.id.ll_receivers);
    this.llRecharge = rootView.findViewById(R.id.ll_recharge);
    this.llSendBar = rootView.findViewById(R.id.ll_send_bar);
    this.llSendContainer = rootView.findViewById(R.id.ll_send_container);
    this.pbWealth = rootView.findViewById(R.id.pb_wealth);
    this.rlBannerPreview = rootView.findViewById(R.id.rl_banner_preview);
    this.rlGiftBanner = rootView.findViewById(R.id.rl_gift_banner);
    this.rlVoiceCard = rootView.findViewById(R.id.rl_voice_card);
    this.rvReceivers = rootView.findViewById(R.id.rv_receivers);
    this.tabLayout = rootView.findViewById(R.id.tab_layout);
    this.tvBannerContent = rootView.findViewById(R.id.tv_banner_content);
    this.tvBannerNaming = rootView.findViewById(R.id.tv_banner_naming);
    this.tvBannerNickname = rootView.findViewById(R.id.tv_banner_nickname);
    this.tvBannerText = rootView.findViewById(R.id.tv_banner_text);
    this.tvHelperName = rootView.findViewById(R.id.tv_helper_name);
    this.tvSendTip = rootView.findViewById(R.id.tv_send_tip);
    this.tvUnlockWealthLevel = rootView.findViewById(R.id.tv_unlock_wealth_level);
    this.tvVoiceCardContent = rootView.findViewById(R.id.tv_voice_card_content);
    this.tvVoiceCardCopy = rootView.findViewById(R.id.tv_voice_card_copy);
    this.tvVoiceCardCp = rootView.findViewById(R.id.tv_voice_card_cp);
    this.tvVoiceCardDesc = rootView.findViewById(R.id.tv_voice_card_desc);
    this.tvVoiceCardSend = rootView.findViewById(R.id.tv_voice_card_send);
    this.tvWealthHint = rootView.findViewById(R.id.tv_wealth_hint);
    this.tvWealthLevel = rootView.findViewById(R.id.tv_wealth_level);
    // Final lookup. Once the constructor returns, every field has been assigned once and cannot
    // change, because all of them are final.
    this.userList = rootView.findViewById(R.id.user_list);
  }

  /**
   * Satisfies ViewBinding with the RelativeLayout root, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // After inflate(inflater), this root is in no parent, so the caller must attach it, for
    // example through setContentView or addView.
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no LayoutParams built from its XML layout_* attributes,
   * so its sizing is decided by whichever container the caller later adds it to.
   */
  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, which keeps
    // that overload's single inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates view_gift_panel against parent and optionally attaches it. Even with attachToParent
   * false, a non-null parent lets the inflater build the root's LayoutParams from its layout_*
   * attributes, so the root keeps its XML sizing when added later.
   */
  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on every call. With true, LayoutInflater would return the parent
    // rather than the inflated root, and bind needs the layout's own root. Attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.view_gift_panel, parent, false);
    // addView reuses the LayoutParams the inflater set on root from parent, so the XML sizing
    // holds. This branch needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If bind throws for a missing view, the root has already been
    // added to parent by then.
    return bind(root);
  }

  /**
   * Builds a binding from a root that is already inflated, such as one from LayoutInflater or a
   * recycled item view. rootView must be a RelativeLayout and must hold every required id below
   * it. Each call creates a new binding; nothing is cached on the view, so binding the same root
   * twice yields two objects referencing the same views.
   */
  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A labeled block used as a structured jump. The only way to finish normally is the return
    // inside it, so control reaches the code after the block only through a break. At that point
    // id still holds the identifier of the lookup that failed. Setting id before each lookup is
    // what lets the error name the right view.
    missingId: {
      id = R.id.ani_gift_banner;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null when nothing matches. Its generic result is cast to the
      // local's declared type at assignment, so a match of an unrelated class throws
      // ClassCastException instead of reaching the null check.
      AppAnimView aniGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (aniGiftBanner == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. If ani_gift_banner is present
      // but car_play_view is absent, the break here leaves id equal to R.id.car_play_view, and
      // later ids such as cb_notice are never examined. A layout missing several views therefore
      // reports only the earliest one in this sequence.
      id = R.id.car_play_view;
      CarPlayView carPlayView = ViewBindings.findChildViewById(rootView, id);
      if (carPlayView == null) {
        break missingId;
      }

      id = R.id.cb_notice;
      CheckBox cbNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.cl_car;
      ConstraintLayout clCar = ViewBindings.findChildViewById(rootView, id);
      if (clCar == null) {
        break missingId;
      }

      id = R.id.cv_pag_card;
      CardView cvPagCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPagCard == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.fl_background2;
      FrameLayout flBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (flBackground2 == null) {
        break missingId;
      }

      id = R.id.fl_background3;
      FrameLayout flBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (flBackground3 == null) {
        break missingId;
      }

      id = R.id.fl_border;
      RelativeLayout flBorder = ViewBindings.findChildViewById(rootView, id);
      if (flBorder == null) {
        break missingId;
      }

      id = R.id.fl_dress_up_banner;
      FrameLayout flDressUpBanner = ViewBindings.findChildViewById(rootView, id);
      if (flDressUpBanner == null) {
        break missingId;
      }

      id = R.id.fl_friend_state;
      FrameLayout flFriendState = ViewBindings.findChildViewById(rootView, id);
      if (flFriendState == null) {
        break missingId;
      }

      id = R.id.fl_gift;
      FrameLayout flGift = ViewBindings.findChildViewById(rootView, id);
      if (flGift == null) {
        break missingId;
      }

      id = R.id.fl_gift_banner;
      FrameLayout flGiftBanner = ViewBindings.findChildViewById(rootView, id);
      if (flGiftBanner == null) {
        break missingId;
      }

      id = R.id.fl_graffiti_enter;
      FrameLayout flGraffitiEnter = ViewBindings.findChildViewById(rootView, id);
      if (flGraffitiEnter == null) {
        break missingId;
      }

      id = R.id.id_ov_sender;
      OvalImageView idOvSender = ViewBindings.findChildViewById(rootView, id);
      if (idOvSender == null) {
        break missingId;
      }

      id = R.id.id_rv_receiver;
      RecyclerView idRvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (idRvReceiver == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      SexImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_gift_banner_bg;
      ImageView ivGiftBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_banner_icon;
      ImageView ivGiftBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBannerIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_banner_rule;
      ImageView ivGiftBannerRule = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBannerRule == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_enter;
      ImageView ivGraffitiEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivGraffitiEnter == null) {
        break missingId;
      }

      id = R.id.iv_head;
      UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_notice_instruction;
      ImageView ivNoticeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeInstruction == null) {
        break missingId;
      }

      id = R.id.iv_package_select;
      ImageView ivPackageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageSelect == null) {
        break missingId;
      }

      id = R.id.iv_see_grade_headgear;
      ImageView ivSeeGradeHeadgear = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeGradeHeadgear == null) {
        break missingId;
      }

      // The local is a TextView, matching the field's type. Changing the element at this id to
      // something that is not a TextView turns a clear missing-view error into a
      // ClassCastException.
      id = R.id.iv_see_grade_lock_wealthLevel;
      TextView ivSeeGradeLockWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeGradeLockWealthLevel == null) {
        break missingId;
      }

      id = R.id.iv_wonderful_activities;
      ImageView ivWonderfulActivities = ViewBindings.findChildViewById(rootView, id);
      if (ivWonderfulActivities == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_dress_up;
      LinearLayout llDressUp = ViewBindings.findChildViewById(rootView, id);
      if (llDressUp == null) {
        break missingId;
      }

      id = R.id.ll_gift_banner_naming;
      LinearLayout llGiftBannerNaming = ViewBindings.findChildViewById(rootView, id);
      if (llGiftBannerNaming == null) {
        break missingId;
      }

      id = R.id.ll_gift_num;
      LinearLayout llGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNum == null) {
        break missingId;
      }

      id = R.id.ll_gift_panel_container;
      LinearLayout llGiftPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPanelContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_send;
      LinearLayout llGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (llGiftSend == null) {
        break missingId;
      }

      id = R.id.ll_my_balance;
      LinearLayout llMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMyBalance == null) {
        break missingId;
      }

      id = R.id.ll_sex_city;
      LinearLayout llSexCity = ViewBindings.findChildViewById(rootView, id);
      if (llSexCity == null) {
        break missingId;
      }

      id = R.id.ll_wealth_level;
      LinearLayout llWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (llWealthLevel == null) {
        break missingId;
      }

      id = R.id.nice_icon;
      ImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
      if (niceIcon == null) {
        break missingId;
      }

      id = R.id.pag_background;
      AppAnimView pagBackground = ViewBindings.findChildViewById(rootView, id);
      if (pagBackground == null) {
        break missingId;
      }

      id = R.id.pag_background2;
      AppAnimView pagBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (pagBackground2 == null) {
        break missingId;
      }

      id = R.id.pag_background3;
      AppAnimView pagBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (pagBackground3 == null) {
        break missingId;
      }

      id = R.id.pag_card;
      AppAnimView pagCard = ViewBindings.findChildViewById(rootView, id);
      if (pagCard == null) {
        break missingId;
      }

      id = R.id.pag_card_border;
      AppAnimView pagCardBorder = ViewBindings.findChildViewById(rootView, id);
      if (pagCardBorder == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      ProgressBar rbProgress = ViewBindings.findChildViewById(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.rl_bottom_ck;
      RelativeLayout rlBottomCk = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomCk == null) {
        break missingId;
      }

      id = R.id.rl_gift_send_banner;
      RelativeLayout rlGiftSendBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftSendBanner == null) {
        break missingId;
      }

      id = R.id.rl_mike_user_list;
      RelativeLayout rlMikeUserList = ViewBindings.findChildViewById(rootView, id);
      if (rlMikeUserList == null) {
        break missingId;
      }

      id = R.id.rl_my_package;
      RelativeLayout rlMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlMyPackage == null) {
        break missingId;
      }

      id = R.id.rl_quotagiftpack_activities;
      RelativeLayout rlQuotagiftpackActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotagiftpackActivities == null) {
        break missingId;
      }

      id = R.id.rl_voice_card_preview;
      RelativeLayout rlVoiceCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceCardPreview == null) {
        break missingId;
      }

      id = R.id.rl_wealth_level;
      RelativeLayout rlWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlWealthLevel == null) {
        break missingId;
      }

      id = R.id.rl_wonderful_activities;
      RelativeLayout rlWonderfulActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlWonderfulActivities == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      GiftPanelEasyRecyclerAndHolderView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      // The root is cast here for rootContainer and again in the return. Either cast throws
      // ClassCastException if the inflated root is not a RelativeLayout. id is not reassigned at
      // this step and still names rv_user_list, but no break can happen here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tab_title;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_accompany_time;
      TextView tvAccompanyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyTime == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_banner_songandgoodsname;
      TextView tvBannerSongandgoodsname = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSongandgoodsname == null) {
        break missingId;
      }

      id = R.id.tv_friend_state;
      TextView tvFriendState = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendState == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_banner_desc;
      FontTextView tvGiftBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBannerDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_banner_naming;
      TextView tvGiftBannerNaming = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBannerNaming == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_red_point;
      TextView tvPackageRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      FontTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_treasure_notify_content;
      TextView tvTreasureNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureNotifyContent == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_wealth_show;
      TextView tvWealthShow = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthShow == null) {
        break missingId;
      }

      id = R.id.tv_wealthii;
      TextView tvWealthii = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthii == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      UserNameView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // Declared as View, so an element of any type at v_circle_question_mark passes this step;
      // only absence fails it.
      id = R.id.v_circle_question_mark;
      View vCircleQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (vCircleQuestionMark == null) {
        break missingId;
      }

      id = R.id.v_decorate_gift;
      ImageView vDecorateGift = ViewBindings.findChildViewById(rootView, id);
      if (vDecorateGift == null) {
        break missingId;
      }

      id = R.id.v_send;
      ImageView vSend = ViewBindings.findChildViewById(rootView, id);
      if (vSend == null) {
        break missingId;
      }

      id = R.id.v_uninstall_gift;
      ImageView vUninstallGift = ViewBindings.findChildViewById(rootView, id);
      if (vUninstallGift == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all the earlier lookups found a view
      // of a compatible type.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root and every found view in constructor parameter order. The constructor then
      // runs its own findViewById lookups for the remaining fields under this same root, so those
      // extra lookups happen only when every required view exists.
      return new GiftPanelBinding((RelativeLayout) rootView, aniGiftBanner, carPlayView, cbNotice,
          clCar, cvPagCard, flBackground, flBackground2, flBackground3, flBorder, flDressUpBanner,
          flFriendState, flGift, flGiftBanner, flGraffitiEnter, idOvSender, idRvReceiver, ivGender,
          ivGiftBannerBg, ivGiftBannerIcon, ivGiftBannerRule, ivGraffitiEnter, ivHead,
          ivNoticeInstruction, ivPackageSelect, ivSeeGradeHeadgear, ivSeeGradeLockWealthLevel,
          ivWonderfulActivities, llBtContainer, llContainer, llDressUp, llGiftBannerNaming,
          llGiftNum, llGiftPanelContainer, llGiftSend, llMyBalance, llSexCity, llWealthLevel,
          niceIcon, pagBackground, pagBackground2, pagBackground3, pagCard, pagCardBorder,
          rbProgress, rlBottomCk, rlGiftSendBanner, rlMikeUserList, rlMyPackage,
          rlQuotagiftpackActivities, rlVoiceCardPreview, rlWealthLevel, rlWonderfulActivities,
          rvUserList, rootContainer, tabTitle, tvAccompanyTime, tvBalance, tvBannerSongandgoodsname,
          tvFriendState, tvGift, tvGiftBannerDesc, tvGiftBannerNaming, tvGiftNum, tvId, tvLevelName,
          tvNickName, tvPackage, tvPackageRedPoint, tvSend, tvTreasureNotifyContent,
          tvUserInfoExtra, tvWealthShow, tvWealthii, userNameView, vCircleQuestionMark,
          vDecorateGift, vSend, vUninstallGift, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry form, so a missing tab_title gives a name ending in id/tab_title, which
    // can be matched against the layout file directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind declares no throws clause and callers
    // get no compile-time prompt to handle a layout that lacks a required id. The message is the
    // fixed prefix followed by the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
