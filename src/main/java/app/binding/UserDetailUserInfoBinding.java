/*
 * Collects typed references to the views of the item_user_detail_user_info layout, a LinearLayout
 * root with frames, images, PAG and SVGA animation views, text views and one included sub-layout.
 * Each inflate overload inflates the tree and hands its root to bind. bind resolves every child by
 * id in a fixed order, hands the included section to IncludeUserDetailRoomBinding.bind, and passes
 * all references positionally to the constructor. A missing id makes bind throw before
 * construction, so every field of a returned instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;

import org.libpag.PAGView;

public final class UserDetailUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from er_user_lables; the id spelling must stay as it is in the layout for the lookup
   * to succeed.
   */
  @NonNull
  public final EasyRecyclerAndHolderView userLabels;

  /**
   * The seven FrameLayout fields map as follows: charmFrame to fl_charm, pagCharmFrame to
   * fl_pag_charm, pagWealthFrame to fl_pag_wealth, picFrame to fl_pic, praiseFrame to fl_praise,
   * headerContainer to fl_user_header_container, and wealthFrame to fl_wealth.
   */
  @NonNull
  public final FrameLayout charmFrame;

  @NonNull
  public final FrameLayout pagCharmFrame;

  @NonNull
  public final FrameLayout pagWealthFrame;

  @NonNull
  public final FrameLayout picFrame;

  @NonNull
  public final FrameLayout praiseFrame;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout wealthFrame;

  /**
   * Holds the included layout's own binding, not a View. It is built from the view carrying
   * include_user_detail_room, so that section's views are reached through this object.
   */
  @NonNull
  public final IncludeUserDetailRoomBinding includeUserDetail;

  /**
   * The image fields map as follows: picView to iv_pic, praiseIcon to iv_praise, sexIcon to
   * iv_sex, picBgIcon to iv_user_pic_bg, and wealthIcon to iv_wealth.
   */
  @NonNull
  public final UserPicView picView;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final SexImageView sexIcon;

  @NonNull
  public final ImageView picBgIcon;

  @NonNull
  public final ImageView wealthIcon;

  /**
   * The LinearLayout fields accompanyInfo, friendInfo and titleBg map to ll_accompany_info,
   * ll_friend_info and ll_user_title_bg.
   */
  @NonNull
  public final LinearLayout accompanyInfo;

  @NonNull
  public final LinearLayout friendInfo;

  @NonNull
  public final LinearLayout titleBg;

  /**
   * charmPag, wealthPag and picBgPag map to pag_charm, pag_wealth and pg_user_pic_bg. The declared
   * types differ: charmPag is a plain ImageView, while the other two are PAGView.
   */
  @NonNull
  public final ImageView charmPag;

  @NonNull
  public final PAGView wealthPag;

  @NonNull
  public final PAGView picBgPag;

  /**
   * Mapped from st_wealth_level_name; praiseSvga below comes from svga_praise.
   */
  @NonNull
  public final StrokeTextView wealthLevelName;

  @NonNull
  public final SVGAImageView praiseSvga;

  @NonNull
  public final TextView accompanyTime;

  /**
   * charmLevel, charmScore, wealthLevel and wealthScore are FontTextView and map to the matching
   * tv_ ids. The layout must declare that class at those ids, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FontTextView charmLevel;

  @NonNull
  public final FontTextView charmScore;

  @NonNull
  public final TextView cpNum;

  @NonNull
  public final TextView knowledgeTime;

  @NonNull
  public final TextView knowledgeDate;

  /**
   * lastLoginTime, nickName and userInfoExtra use the custom classes TextViewDrawable,
   * UserNameView and UserInfoExtraView, mapped from tv_last_login_time, tv_nick_name and
   * tv_user_info_extra.
   */
  @NonNull
  public final TextViewDrawable lastLoginTime;

  @NonNull
  public final UserNameView nickName;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final UserInfoExtraView userInfoExtra;

  @NonNull
  public final TextView userSurfing;

  @NonNull
  public final FontTextView wealthLevel;

  @NonNull
  public final FontTextView wealthScore;

  /**
   * Mapped from v_has_unclaimed and typed only as View, so any element class at that id satisfies
   * the lookup.
   */
  @NonNull
  public final View unclaimedView;

  /**
   * Every child reference plus the root is passed positionally, and many share a type:
   * FrameLayout, ImageView, TextView and FontTextView each appear several times. Reordering
   * arguments at the call in bind still compiles, yet wires views to the wrong fields, so the
   * parameter order, the assignments and that call must stay aligned.
   */
  public UserDetailUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView userLabels, @NonNull FrameLayout charmFrame,
      @NonNull FrameLayout pagCharmFrame, @NonNull FrameLayout pagWealthFrame,
      @NonNull FrameLayout picFrame, @NonNull FrameLayout praiseFrame,
      @NonNull FrameLayout headerContainer, @NonNull FrameLayout wealthFrame,
      @NonNull IncludeUserDetailRoomBinding includeUserDetail, @NonNull UserPicView picView,
      @NonNull ImageView praiseIcon, @NonNull SexImageView sexIcon, @NonNull ImageView picBgIcon,
      @NonNull ImageView wealthIcon, @NonNull LinearLayout accompanyInfo,
      @NonNull LinearLayout friendInfo, @NonNull LinearLayout titleBg, @NonNull ImageView charmPag,
      @NonNull PAGView wealthPag, @NonNull PAGView picBgPag,
      @NonNull StrokeTextView wealthLevelName, @NonNull SVGAImageView praiseSvga,
      @NonNull TextView accompanyTime, @NonNull FontTextView charmLevel,
      @NonNull FontTextView charmScore, @NonNull TextView cpNum, @NonNull TextView knowledgeTime,
      @NonNull TextView knowledgeDate,
      @NonNull TextViewDrawable lastLoginTime, @NonNull UserNameView nickName,
      @NonNull TextView praiseNum, @NonNull TextView userDesc,
      @NonNull UserInfoExtraView userInfoExtra, @NonNull TextView userSurfing,
      @NonNull FontTextView wealthLevel, @NonNull FontTextView wealthScore,
      @NonNull View unclaimedView) {
    this.rootView = rootView;
    this.userLabels = userLabels;
    this.charmFrame = charmFrame;
    this.pagCharmFrame = pagCharmFrame;
    this.pagWealthFrame = pagWealthFrame;
    this.picFrame = picFrame;
    this.praiseFrame = praiseFrame;
    this.headerContainer = headerContainer;
    this.wealthFrame = wealthFrame;
    this.includeUserDetail = includeUserDetail;
    this.picView = picView;
    this.praiseIcon = praiseIcon;
    this.sexIcon = sexIcon;
    this.picBgIcon = picBgIcon;
    this.wealthIcon = wealthIcon;
    this.accompanyInfo = accompanyInfo;
    this.friendInfo = friendInfo;
    this.titleBg = titleBg;
    this.charmPag = charmPag;
    this.wealthPag = wealthPag;
    this.picBgPag = picBgPag;
    this.wealthLevelName = wealthLevelName;
    this.praiseSvga = praiseSvga;
    this.accompanyTime = accompanyTime;
    this.charmLevel = charmLevel;
    this.charmScore = charmScore;
    this.cpNum = cpNum;
    this.knowledgeTime = knowledgeTime;
    this.knowledgeDate = knowledgeDate;
    this.lastLoginTime = lastLoginTime;
    this.nickName = nickName;
    this.praiseNum = praiseNum;
    this.userDesc = userDesc;
    this.userInfoExtra = userInfoExtra;
    this.userSurfing = userSurfing;
    this.wealthLevel = wealthLevel;
    this.wealthScore = wealthScore;
    this.unclaimedView = unclaimedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the caller
    // must attach and size the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated LinearLayout is returned rather than the parent.
    // Attaching happens separately below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_user_detail_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null, so the error path sees the first
    // absent id in this order. For example, with fl_pic missing, the four lookups before it
    // succeed, the fifth breaks, and the message names fl_pic.
    missingId: {
      id = R.id.er_user_lables;
      // The result type is inferred from the assignment. An element of another class at a bound id
      // fails with ClassCastException at that line, not with the missing-view message.
      EasyRecyclerAndHolderView userLabels = ViewBindings.findChildViewById(rootView, id);
      if (userLabels == null) {
        break missingId;
      }

      id = R.id.fl_charm;
      FrameLayout charmFrame = ViewBindings.findChildViewById(rootView, id);
      if (charmFrame == null) {
        break missingId;
      }

      id = R.id.fl_pag_charm;
      FrameLayout pagCharmFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagCharmFrame == null) {
        break missingId;
      }

      id = R.id.fl_pag_wealth;
      FrameLayout pagWealthFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagWealthFrame == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout picFrame = ViewBindings.findChildViewById(rootView, id);
      if (picFrame == null) {
        break missingId;
      }

      id = R.id.fl_praise;
      FrameLayout praiseFrame = ViewBindings.findChildViewById(rootView, id);
      if (praiseFrame == null) {
        break missingId;
      }

      id = R.id.fl_user_header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.fl_wealth;
      FrameLayout wealthFrame = ViewBindings.findChildViewById(rootView, id);
      if (wealthFrame == null) {
        break missingId;
      }

      // An include's id replaces the id of the included root, so the included section is found
      // here by the include id. The nested binding is built only once this view exists.
      id = R.id.include_user_detail_room;
      View includeUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeUserDetail == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates directly from this call instead of
      // going through the missingId path. It is raised before iv_pic and the later ids are
      // checked.
      IncludeUserDetailRoomBinding binding_includeUserDetail =
          IncludeUserDetailRoomBinding.bind(includeUserDetail);

      id = R.id.iv_pic;
      UserPicView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_bg;
      ImageView picBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (picBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth;
      ImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthIcon == null) {
        break missingId;
      }

      id = R.id.ll_accompany_info;
      LinearLayout accompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (accompanyInfo == null) {
        break missingId;
      }

      id = R.id.ll_friend_info;
      LinearLayout friendInfo = ViewBindings.findChildViewById(rootView, id);
      if (friendInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_title_bg;
      LinearLayout titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.pag_charm;
      ImageView charmPag = ViewBindings.findChildViewById(rootView, id);
      if (charmPag == null) {
        break missingId;
      }

      id = R.id.pag_wealth;
      PAGView wealthPag = ViewBindings.findChildViewById(rootView, id);
      if (wealthPag == null) {
        break missingId;
      }

      id = R.id.pg_user_pic_bg;
      PAGView picBgPag = ViewBindings.findChildViewById(rootView, id);
      if (picBgPag == null) {
        break missingId;
      }

      id = R.id.st_wealth_level_name;
      StrokeTextView wealthLevelName = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelName == null) {
        break missingId;
      }

      id = R.id.svga_praise;
      SVGAImageView praiseSvga = ViewBindings.findChildViewById(rootView, id);
      if (praiseSvga == null) {
        break missingId;
      }

      id = R.id.tv_accompany_time;
      TextView accompanyTime = ViewBindings.findChildViewById(rootView, id);
      if (accompanyTime == null) {
        break missingId;
      }

      id = R.id.tv_charm_level;
      FontTextView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.tv_charm_score;
      FontTextView charmScore = ViewBindings.findChildViewById(rootView, id);
      if (charmScore == null) {
        break missingId;
      }

      id = R.id.tv_cp_num;
      TextView cpNum = ViewBindings.findChildViewById(rootView, id);
      if (cpNum == null) {
        break missingId;
      }

      // Both tv_knowledge_time and tv_knowledge_date are required; the layout must keep both ids,
      // not only one of them.
      id = R.id.tv_knowledge_time;
      TextView knowledgeTime = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTime == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_date;
      TextView knowledgeDate = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeDate == null) {
        break missingId;
      }

      id = R.id.tv_last_login_time;
      TextViewDrawable lastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      UserNameView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView praiseNum = ViewBindings.findChildViewById(rootView, id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView userInfoExtra = ViewBindings.findChildViewById(rootView, id);
      if (userInfoExtra == null) {
        break missingId;
      }

      id = R.id.tv_user_surfing;
      TextView userSurfing = ViewBindings.findChildViewById(rootView, id);
      if (userSurfing == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level;
      FontTextView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      id = R.id.tv_wealth_score;
      FontTextView wealthScore = ViewBindings.findChildViewById(rootView, id);
      if (wealthScore == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every local is non-null and construction cannot
      // take the error path.
      id = R.id.v_has_unclaimed;
      View unclaimedView = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedView == null) {
        break missingId;
      }

      // The LinearLayout cast matches the root that inflate produces. Any other root passed
      // straight to bind fails here after all the lookups have already succeeded.
      return new UserDetailUserInfoBinding((LinearLayout) rootView, userLabels, charmFrame,
          pagCharmFrame, pagWealthFrame, picFrame, praiseFrame, headerContainer, wealthFrame,
          binding_includeUserDetail, picView, praiseIcon, sexIcon, picBgIcon, wealthIcon,
          accompanyInfo, friendInfo, titleBg, charmPag, wealthPag, picBgPag, wealthLevelName,
          praiseSvga, accompanyTime, charmLevel, charmScore, cpNum, knowledgeTime, knowledgeDate, lastLoginTime,
          nickName, praiseNum, userDesc, userInfoExtra, userSurfing, wealthLevel, wealthScore,
          unclaimedView);
    }
    // The id is resolved to its full resource name so the message identifies the missing view.
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
