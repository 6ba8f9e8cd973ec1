/*
 * Gives typed access to the item_wealth_rankinglist_title layout: a LinearLayout root and thirteen
 * children. The children are two FrameLayouts, a user name view, a Lottie animation view, an oval
 * image, two images, two RelativeLayouts, a font text, two plain views and a text view. inflate
 * builds the tree from the layout, and bind resolves every child by id in declaration order, from
 * fl_online_state through v_top_marker. The first id that resolves to null ends the lookup and is
 * named in a NullPointerException, so a returned binding holds no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserNameView;

public final class WealthRankingTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final ImageView ivRankingTop;

  @NonNull
  public final ImageView ivWealthIcon;

  @NonNull
  public final RelativeLayout rlNodateTag;

  @NonNull
  public final RelativeLayout rlRankingTopBar;

  @NonNull
  public final FontTextView tvIdWealth;

  /**
   * vBotomMarker and vTopMarker are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vBotomMarker;

  @NonNull
  public final TextView vBotomMarkerText;

  @NonNull
  public final View vTopMarker;

  /**
   * Assigns all fourteen views without checks; bind verifies each child before calling here.
   * Several parameters share a type (two FrameLayouts, two ImageViews, two RelativeLayouts, two
   * plain Views), so swapping two arguments of the same type still compiles.
   */
  public WealthRankingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flPic, @NonNull UserNameView idTvName,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull OvalImageView ivPic,
      @NonNull ImageView ivRankingTop, @NonNull ImageView ivWealthIcon,
      @NonNull RelativeLayout rlNodateTag, @NonNull RelativeLayout rlRankingTopBar,
      @NonNull FontTextView tvIdWealth, @NonNull View vBotomMarker,
      @NonNull TextView vBotomMarkerText, @NonNull View vTopMarker) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.flPic = flPic;
    this.idTvName = idTvName;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivPic = ivPic;
    this.ivRankingTop = ivRankingTop;
    this.ivWealthIcon = ivWealthIcon;
    this.rlNodateTag = rlNodateTag;
    this.rlRankingTopBar = rlRankingTopBar;
    this.tvIdWealth = tvIdWealth;
    this.vBotomMarker = vBotomMarker;
    this.vBotomMarkerText = vBotomMarkerText;
    this.vTopMarker = vTopMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, then adds it to parent only
    // when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthRankingTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Thirteen lookups run in sequence. Each null result breaks out of this block with id left at
    // that view's resource id, and no later lookup runs.
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineState == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_ranking_top;
      ImageView ivRankingTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingTop == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      ImageView ivWealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthIcon == null) {
        break missingId;
      }

      id = R.id.rl_nodate_tag;
      RelativeLayout rlNodateTag = ViewBindings.findChildViewById(rootView, id);
      if (rlNodateTag == null) {
        break missingId;
      }

      id = R.id.rl_ranking_top_bar;
      RelativeLayout rlRankingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlRankingTopBar == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      FontTextView tvIdWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvIdWealth == null) {
        break missingId;
      }

      id = R.id.v_botom_marker;
      View vBotomMarker = ViewBindings.findChildViewById(rootView, id);
      if (vBotomMarker == null) {
        break missingId;
      }

      id = R.id.v_botom_marker_text;
      TextView vBotomMarkerText = ViewBindings.findChildViewById(rootView, id);
      if (vBotomMarkerText == null) {
        break missingId;
      }

      id = R.id.v_top_marker;
      View vTopMarker = ViewBindings.findChildViewById(rootView, id);
      if (vTopMarker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces here as ClassCastException.
      return new WealthRankingTitleBinding((LinearLayout) rootView, flOnlineState, flPic, idTvName,
          ivOnlineAnim, ivPic, ivRankingTop, ivWealthIcon, rlNodateTag, rlRankingTopBar, tvIdWealth,
          vBotomMarker, vBotomMarkerText, vTopMarker);
    }
    // For example, if every view up to tv_id_wealth is found but v_botom_marker is missing, the
    // message names v_botom_marker, and the marker text and top marker are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
