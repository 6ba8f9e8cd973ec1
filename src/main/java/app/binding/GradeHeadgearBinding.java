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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * Holds typed references to the views of the activity_grade_headgear layout. Instances come from
 * inflate or bind, which check every referenced view before construction, so each field is
 * non-null once built. The constructor itself checks nothing.
 */
public final class GradeHeadgearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout flTopBg;

  @NonNull
  public final ImageView ivSelectLevel1;

  @NonNull
  public final ImageView ivSelectLevel2;

  @NonNull
  public final ImageView ivSelectLevel3;

  @NonNull
  public final ImageView ivSelectLevel4;

  @NonNull
  public final ImageView ivSelectLevel5;

  @NonNull
  public final ImageView ivSelectLevel6;

  @NonNull
  public final ImageView ivWealthLevelRightsBg;

  @NonNull
  public final ImageView ivWearBackSelect;

  @NonNull
  public final ImageView ivWearHeadSelect;

  @NonNull
  public final LinearLayout llBackContent;

  @NonNull
  public final LinearLayout llContainerLock;

  @NonNull
  public final LinearLayout llHeadBackClicks;

  @NonNull
  public final LinearLayout llHeadContent;

  @NonNull
  public final UserPicView niPic;

  @NonNull
  public final RelativeLayout rlHeadFrame;

  @NonNull
  public final RelativeLayout rlSelectLevel1;

  @NonNull
  public final RelativeLayout rlSelectLevel2;

  @NonNull
  public final RelativeLayout rlSelectLevel3;

  @NonNull
  public final RelativeLayout rlSelectLevel4;

  @NonNull
  public final RelativeLayout rlSelectLevel5;

  @NonNull
  public final RelativeLayout rlSelectLevel6;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RelativeLayout seekBar;

  @NonNull
  public final StrokeTextView stWealthLevelName;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvSelectLevel1;

  @NonNull
  public final TextView tvSelectLevel2;

  @NonNull
  public final TextView tvSelectLevel3;

  @NonNull
  public final TextView tvSelectLevel4;

  @NonNull
  public final TextView tvSelectLevel5;

  @NonNull
  public final TextView tvSelectLevel6;

  @NonNull
  public final View vHasUnclaimed1;

  @NonNull
  public final View vHasUnclaimed2;

  @NonNull
  public final View vHasUnclaimed3;

  @NonNull
  public final View vHasUnclaimed4;

  @NonNull
  public final View vHasUnclaimed5;

  @NonNull
  public final View vHasUnclaimed6;

  @NonNull
  public final ViewPager viewPagerLevelTitle;

  /**
   * Parameter order must match the call at the end of bind exactly. Many neighbouring parameters
   * share a type, so a swapped pair would still compile and only show up as wrong views at run
   * time.
   */
  public GradeHeadgearBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview, @NonNull FrameLayout flToolbar,
      @NonNull FrameLayout flTopBg, @NonNull ImageView ivSelectLevel1,
      @NonNull ImageView ivSelectLevel2, @NonNull ImageView ivSelectLevel3,
      @NonNull ImageView ivSelectLevel4, @NonNull ImageView ivSelectLevel5,
      @NonNull ImageView ivSelectLevel6, @NonNull ImageView ivWealthLevelRightsBg,
      @NonNull ImageView ivWearBackSelect, @NonNull ImageView ivWearHeadSelect,
      @NonNull LinearLayout llBackContent, @NonNull LinearLayout llContainerLock,
      @NonNull LinearLayout llHeadBackClicks, @NonNull LinearLayout llHeadContent,
      @NonNull UserPicView niPic, @NonNull RelativeLayout rlHeadFrame,
      @NonNull RelativeLayout rlSelectLevel1, @NonNull RelativeLayout rlSelectLevel2,
      @NonNull RelativeLayout rlSelectLevel3, @NonNull RelativeLayout rlSelectLevel4,
      @NonNull RelativeLayout rlSelectLevel5, @NonNull RelativeLayout rlSelectLevel6,
      @NonNull NestedScrollView scrollLayout, @NonNull RelativeLayout seekBar,
      @NonNull StrokeTextView stWealthLevelName, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvSelectLevel1,
      @NonNull TextView tvSelectLevel2, @NonNull TextView tvSelectLevel3,
      @NonNull TextView tvSelectLevel4, @NonNull TextView tvSelectLevel5,
      @NonNull TextView tvSelectLevel6, @NonNull View vHasUnclaimed1, @NonNull View vHasUnclaimed2,
      @NonNull View vHasUnclaimed3, @NonNull View vHasUnclaimed4, @NonNull View vHasUnclaimed5,
      @NonNull View vHasUnclaimed6, @NonNull ViewPager viewPagerLevelTitle) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.flToolbar = flToolbar;
    this.flTopBg = flTopBg;
    this.ivSelectLevel1 = ivSelectLevel1;
    this.ivSelectLevel2 = ivSelectLevel2;
    this.ivSelectLevel3 = ivSelectLevel3;
    this.ivSelectLevel4 = ivSelectLevel4;
    this.ivSelectLevel5 = ivSelectLevel5;
    this.ivSelectLevel6 = ivSelectLevel6;
    this.ivWealthLevelRightsBg = ivWealthLevelRightsBg;
    this.ivWearBackSelect = ivWearBackSelect;
    this.ivWearHeadSelect = ivWearHeadSelect;
    this.llBackContent = llBackContent;
    this.llContainerLock = llContainerLock;
    this.llHeadBackClicks = llHeadBackClicks;
    this.llHeadContent = llHeadContent;
    this.niPic = niPic;
    this.rlHeadFrame = rlHeadFrame;
    this.rlSelectLevel1 = rlSelectLevel1;
    this.rlSelectLevel2 = rlSelectLevel2;
    this.rlSelectLevel3 = rlSelectLevel3;
    this.rlSelectLevel4 = rlSelectLevel4;
    this.rlSelectLevel5 = rlSelectLevel5;
    this.rlSelectLevel6 = rlSelectLevel6;
    this.scrollLayout = scrollLayout;
    this.seekBar = seekBar;
    this.stWealthLevelName = stWealthLevelName;
    this.toolbar = toolbar;
    this.tvLevelDesc = tvLevelDesc;
    this.tvSelectLevel1 = tvSelectLevel1;
    this.tvSelectLevel2 = tvSelectLevel2;
    this.tvSelectLevel3 = tvSelectLevel3;
    this.tvSelectLevel4 = tvSelectLevel4;
    this.tvSelectLevel5 = tvSelectLevel5;
    this.tvSelectLevel6 = tvSelectLevel6;
    this.vHasUnclaimed1 = vHasUnclaimed1;
    this.vHasUnclaimed2 = vHasUnclaimed2;
    this.vHasUnclaimed3 = vHasUnclaimed3;
    this.vHasUnclaimed4 = vHasUnclaimed4;
    this.vHasUnclaimed5 = vHasUnclaimed5;
    this.vHasUnclaimed6 = vHasUnclaimed6;
    this.viewPagerLevelTitle = viewPagerLevelTitle;
  }

  /**
   * Returns the layout's outer LinearLayout, the view to pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until it is added somewhere.
   */
  @NonNull
  public static GradeHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards. This way bind
   * receives the layout's own root rather than the parent. Passing parent still lets the inflater
   * build layout params that fit that parent. Passing true with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static GradeHeadgearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grade_headgear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and stops at the first one that is
   * absent. rootView must be the root of activity_grade_headgear; a root of another type makes the
   * LinearLayout cast at the end throw ClassCastException.
   */
  @NonNull
  public static GradeHeadgearBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block ends in a return,
    // so the throw runs only after a break.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.fl_top_bg;
      FrameLayout flTopBg = ViewBindings.findChildViewById(rootView, id);
      if (flTopBg == null) {
        break missingId;
      }

      id = R.id.iv_select_level1;
      ImageView ivSelectLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_select_level2;
      ImageView ivSelectLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_select_level3;
      ImageView ivSelectLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_select_level4;
      ImageView ivSelectLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLevel4 == null) {
        break missingId;
      }

      id = R.id.iv_select_level5;
      ImageView ivSelectLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLevel5 == null) {
        break missingId;
      }

      id = R.id.iv_select_level6;
      ImageView ivSelectLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLevel6 == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level_rights_bg;
      ImageView ivWealthLevelRightsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelRightsBg == null) {
        break missingId;
      }

      id = R.id.iv_wear_back_select;
      ImageView ivWearBackSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWearBackSelect == null) {
        break missingId;
      }

      id = R.id.iv_wear_head_select;
      ImageView ivWearHeadSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWearHeadSelect == null) {
        break missingId;
      }

      id = R.id.ll_back_content;
      LinearLayout llBackContent = ViewBindings.findChildViewById(rootView, id);
      if (llBackContent == null) {
        break missingId;
      }

      id = R.id.ll_container_lock;
      LinearLayout llContainerLock = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLock == null) {
        break missingId;
      }

      id = R.id.ll_head_back_clicks;
      LinearLayout llHeadBackClicks = ViewBindings.findChildViewById(rootView, id);
      if (llHeadBackClicks == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      LinearLayout llHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.ni_pic;
      UserPicView niPic = ViewBindings.findChildViewById(rootView, id);
      if (niPic == null) {
        break missingId;
      }

      id = R.id.rl_head_frame;
      RelativeLayout rlHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadFrame == null) {
        break missingId;
      }

      id = R.id.rl_select_level1;
      RelativeLayout rlSelectLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLevel1 == null) {
        break missingId;
      }

      id = R.id.rl_select_level2;
      RelativeLayout rlSelectLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLevel2 == null) {
        break missingId;
      }

      id = R.id.rl_select_level3;
      RelativeLayout rlSelectLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLevel3 == null) {
        break missingId;
      }

      id = R.id.rl_select_level4;
      RelativeLayout rlSelectLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLevel4 == null) {
        break missingId;
      }

      id = R.id.rl_select_level5;
      RelativeLayout rlSelectLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLevel5 == null) {
        break missingId;
      }

      id = R.id.rl_select_level6;
      RelativeLayout rlSelectLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectLevel6 == null) {
        break missingId;
      }

      // This id comes from the io.rong.imlib R class rather than the app's. The scroll view is
      // found only if the layout gives it that same id value.
      id = com.branebex.kuoquan.R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RelativeLayout seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.st_wealth_level_name;
      StrokeTextView stWealthLevelName = ViewBindings.findChildViewById(rootView, id);
      if (stWealthLevelName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_level1;
      TextView tvSelectLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_select_level2;
      TextView tvSelectLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_select_level3;
      TextView tvSelectLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_select_level4;
      TextView tvSelectLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_select_level5;
      TextView tvSelectLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_select_level6;
      TextView tvSelectLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLevel6 == null) {
        break missingId;
      }

      id = R.id.v_has_unclaimed_1;
      View vHasUnclaimed1 = ViewBindings.findChildViewById(rootView, id);
      if (vHasUnclaimed1 == null) {
        break missingId;
      }

      id = R.id.v_has_unclaimed_2;
      View vHasUnclaimed2 = ViewBindings.findChildViewById(rootView, id);
      if (vHasUnclaimed2 == null) {
        break missingId;
      }

      id = R.id.v_has_unclaimed_3;
      View vHasUnclaimed3 = ViewBindings.findChildViewById(rootView, id);
      if (vHasUnclaimed3 == null) {
        break missingId;
      }

      id = R.id.v_has_unclaimed_4;
      View vHasUnclaimed4 = ViewBindings.findChildViewById(rootView, id);
      if (vHasUnclaimed4 == null) {
        break missingId;
      }

      id = R.id.v_has_unclaimed_5;
      View vHasUnclaimed5 = ViewBindings.findChildViewById(rootView, id);
      if (vHasUnclaimed5 == null) {
        break missingId;
      }

      id = R.id.v_has_unclaimed_6;
      View vHasUnclaimed6 = ViewBindings.findChildViewById(rootView, id);
      if (vHasUnclaimed6 == null) {
        break missingId;
      }

      id = R.id.view_pager_Level_title;
      ViewPager viewPagerLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLevelTitle == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups succeeded.
      return new GradeHeadgearBinding((LinearLayout) rootView, easyrecyclerandholderview, flToolbar,
          flTopBg, ivSelectLevel1, ivSelectLevel2, ivSelectLevel3, ivSelectLevel4, ivSelectLevel5,
          ivSelectLevel6, ivWealthLevelRightsBg, ivWearBackSelect, ivWearHeadSelect, llBackContent,
          llContainerLock, llHeadBackClicks, llHeadContent, niPic, rlHeadFrame, rlSelectLevel1,
          rlSelectLevel2, rlSelectLevel3, rlSelectLevel4, rlSelectLevel5, rlSelectLevel6,
          scrollLayout, seekBar, stWealthLevelName, toolbar, tvLevelDesc, tvSelectLevel1,
          tvSelectLevel2, tvSelectLevel3, tvSelectLevel4, tvSelectLevel5, tvSelectLevel6,
          vHasUnclaimed1, vHasUnclaimed2, vHasUnclaimed3, vHasUnclaimed4, vHasUnclaimed5,
          vHasUnclaimed6, viewPagerLevelTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, in keeping with the non-null contract on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
