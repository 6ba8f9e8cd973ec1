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

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import org.libpag.PAGView;

/**
 * Binds level_wealth_anim. bind returns an instance only when all 11 child views are found, so
 * every field is non-null.
 */
public final class LevelWealthAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rotateView;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final PAGView fireworksPag;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final FontTextView descText;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final PAGView levelPag;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final StrokeTextView levelBadge;

  @NonNull
  public final EasyRecyclerAndHolderView rewardList;

  private LevelWealthAnimBinding(@NonNull LinearLayout rootView, @NonNull View rotateView,
      @NonNull View bgView, @NonNull FrameLayout clickArea, @NonNull PAGView fireworksPag,
      @NonNull TextView levelTitle, @NonNull FontTextView descText, @NonNull ImageView rewardIcon,
      @NonNull PAGView levelPag, @NonNull LinearLayout levelContainer,
      @NonNull StrokeTextView levelBadge, @NonNull EasyRecyclerAndHolderView rewardList) {
    this.rootView = rootView;
    this.rotateView = rotateView;
    this.bgView = bgView;
    this.clickArea = clickArea;
    this.fireworksPag = fireworksPag;
    this.levelTitle = levelTitle;
    this.descText = descText;
    this.rewardIcon = rewardIcon;
    this.levelPag = levelPag;
    this.levelContainer = levelContainer;
    this.levelBadge = levelBadge;
    this.rewardList = rewardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelWealthAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelWealthAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.level_wealth_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelWealthAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rotate_view;
      View rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.click_area;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.fireworks_pag;
      PAGView fireworksPag = ViewBindings.findChildViewById(rootView, id);
      if (fireworksPag == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.desc_text;
      FontTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.level_pag;
      PAGView levelPag = ViewBindings.findChildViewById(rootView, id);
      if (levelPag == null) {
        break missingId;
      }

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.level_badge;
      StrokeTextView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.reward_list;
      EasyRecyclerAndHolderView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      return new LevelWealthAnimBinding((LinearLayout) rootView, rotateView, bgView, clickArea,
          fireworksPag, levelTitle, descText, rewardIcon, levelPag, levelContainer, levelBadge,
          rewardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
