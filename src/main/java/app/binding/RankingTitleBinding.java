/*
 * Binds the item_wealth_rankinglist_title_kuoquan layout: a LinearLayout root with eighteen child
 * views. They include three name FontTextViews, three OvalImageView pictures and their container
 * layouts, a CustomTabLayout, a BaseToolBar and two TextViews. The inflate overloads create the
 * tree and pass its root to bind. bind resolves every child in a fixed order and builds the
 * binding only if all eighteen are present. Callers read the public final fields, and the binding
 * holds no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

public final class RankingTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView ftChampionName;

  @NonNull
  public final FontTextView ftRunnerUpName;

  @NonNull
  public final FontTextView ftSecondRunnerUpName;

  @NonNull
  public final ImageView ivAnCrown;

  @NonNull
  public final OvalImageView ivChampionPic;

  @NonNull
  public final OvalImageView ivRunnerUpPic;

  @NonNull
  public final OvalImageView ivSecondRunnerUpPic;

  @NonNull
  public final LinearLayout llChampion;

  /**
   * Held as a RelativeLayout. findChildViewById casts without checking, so bind throws
   * ClassCastException if the view under this ID is of another type.
   */
  @NonNull
  public final RelativeLayout llNodateTag;

  @NonNull
  public final LinearLayout llRunnerUp;

  @NonNull
  public final LinearLayout llSecondRunnerUp;

  @NonNull
  public final LinearLayout llTopBg;

  /**
   * Looked up by ID among the root's descendants, so it is a separate view from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rankingTitle;

  @NonNull
  public final RelativeLayout rlChampion;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView vBotomMarkerText;

  /**
   * Stores the views as given, without checking them. Several parameters share a type, so the
   * argument order in bind must match this list exactly; a swap would still compile and bind the
   * wrong view.
   */
  public RankingTitleBinding(@NonNull LinearLayout rootView, @NonNull FontTextView ftChampionName,
      @NonNull FontTextView ftRunnerUpName, @NonNull FontTextView ftSecondRunnerUpName,
      @NonNull ImageView ivAnCrown, @NonNull OvalImageView ivChampionPic,
      @NonNull OvalImageView ivRunnerUpPic, @NonNull OvalImageView ivSecondRunnerUpPic,
      @NonNull LinearLayout llChampion, @NonNull RelativeLayout llNodateTag,
      @NonNull LinearLayout llRunnerUp, @NonNull LinearLayout llSecondRunnerUp,
      @NonNull LinearLayout llTopBg, @NonNull LinearLayout rankingTitle,
      @NonNull RelativeLayout rlChampion, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvCountDown,
      @NonNull TextView vBotomMarkerText) {
    this.rootView = rootView;
    this.ftChampionName = ftChampionName;
    this.ftRunnerUpName = ftRunnerUpName;
    this.ftSecondRunnerUpName = ftSecondRunnerUpName;
    this.ivAnCrown = ivAnCrown;
    this.ivChampionPic = ivChampionPic;
    this.ivRunnerUpPic = ivRunnerUpPic;
    this.ivSecondRunnerUpPic = ivSecondRunnerUpPic;
    this.llChampion = llChampion;
    this.llNodateTag = llNodateTag;
    this.llRunnerUp = llRunnerUp;
    this.llSecondRunnerUp = llSecondRunnerUp;
    this.llTopBg = llTopBg;
    this.rankingTitle = rankingTitle;
    this.rlChampion = rlChampion;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCountDown = tvCountDown;
    this.vBotomMarkerText = vBotomMarkerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // item root. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist_title_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingTitleBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups run in field order, and the first null breaks out with id still set to
    // that view's ID. For example, if ll_top_bg is missing, the eleven lookups before it succeed,
    // the six after it are skipped, and the message names ll_top_bg.
    missingId: {
      id = R.id.ft_champion_name;
      FontTextView ftChampionName = ViewBindings.findChildViewById(rootView, id);
      if (ftChampionName == null) {
        break missingId;
      }

      id = R.id.ft_runner_up_name;
      FontTextView ftRunnerUpName = ViewBindings.findChildViewById(rootView, id);
      if (ftRunnerUpName == null) {
        break missingId;
      }

      id = R.id.ft_second_runner_up_name;
      FontTextView ftSecondRunnerUpName = ViewBindings.findChildViewById(rootView, id);
      if (ftSecondRunnerUpName == null) {
        break missingId;
      }

      id = R.id.iv_an_crown;
      ImageView ivAnCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivAnCrown == null) {
        break missingId;
      }

      id = R.id.iv_champion_pic;
      OvalImageView ivChampionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionPic == null) {
        break missingId;
      }

      id = R.id.iv_runner_up_pic;
      OvalImageView ivRunnerUpPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRunnerUpPic == null) {
        break missingId;
      }

      id = R.id.iv_second_runner_up_pic;
      OvalImageView ivSecondRunnerUpPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRunnerUpPic == null) {
        break missingId;
      }

      id = R.id.ll_champion;
      LinearLayout llChampion = ViewBindings.findChildViewById(rootView, id);
      if (llChampion == null) {
        break missingId;
      }

      id = R.id.ll_nodate_tag;
      // A view of another type under ll_nodate_tag fails the unchecked generic cast on this
      // assignment rather than producing null.
      RelativeLayout llNodateTag = ViewBindings.findChildViewById(rootView, id);
      if (llNodateTag == null) {
        break missingId;
      }

      id = R.id.ll_runner_up;
      LinearLayout llRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (llRunnerUp == null) {
        break missingId;
      }

      id = R.id.ll_second_runner_up;
      LinearLayout llSecondRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRunnerUp == null) {
        break missingId;
      }

      id = R.id.ll_top_bg;
      LinearLayout llTopBg = ViewBindings.findChildViewById(rootView, id);
      if (llTopBg == null) {
        break missingId;
      }

      id = R.id.ranking_title;
      // The search covers only the root's descendants, so this never matches the root itself.
      LinearLayout rankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitle == null) {
        break missingId;
      }

      id = R.id.rl_champion;
      RelativeLayout rlChampion = ViewBindings.findChildViewById(rootView, id);
      if (rlChampion == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.v_botom_marker_text;
      TextView vBotomMarkerText = ViewBindings.findChildViewById(rootView, id);
      if (vBotomMarkerText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new RankingTitleBinding((LinearLayout) rootView, ftChampionName, ftRunnerUpName,
          ftSecondRunnerUpName, ivAnCrown, ivChampionPic, ivRunnerUpPic, ivSecondRunnerUpPic,
          llChampion, llNodateTag, llRunnerUp, llSecondRunnerUp, llTopBg, rankingTitle, rlChampion,
          tabLayout, toolbar, tvCountDown, vBotomMarkerText);
    }
    // getResourceName turns the failed ID into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
