/*
 * Gives typed access to the fifteen required child views of the roll machine screen layout under a
 * FrameLayout root. They include paired one-roll and ten-roll image, animation and count views,
 * plus containers, a marquee and a shop toolbar. The inflate overloads build the tree from the
 * layout resource and pass it to bind. bind can also be used on a root inflated elsewhere. Every
 * child is mandatory: bind walks them in a fixed order and throws on the first one absent, so no
 * field of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.shop.view.ShopToolBar;

public final class RollMachineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRollContainer;

  /**
   * The one-roll and ten-roll controls come in parallel pairs: each count has a plain image, a
   * resource image, an SVGAImageView and a FontTextView count field.
   */
  @NonNull
  public final ImageView ivRollOne;

  @NonNull
  public final ImageView ivRollOneResource;

  @NonNull
  public final ImageView ivRollTen;

  @NonNull
  public final ImageView ivRollTenResource;

  @NonNull
  public final LinearLayout llPrizePreview;

  @NonNull
  public final LinearLayout llRollContainer;

  @NonNull
  public final LinearLayout llRollHelp;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ShopToolBar shopToolbar;

  @NonNull
  public final SVGAImageView svgaRollPlayOne;

  @NonNull
  public final SVGAImageView svgaRollPlayTen;

  /**
   * The third SVGAImageView, bound under the svga_roll_ready id and separate from the two
   * per-count play views.
   */
  @NonNull
  public final SVGAImageView svgaRollReady;

  @NonNull
  public final FontTextView tvRollOneNum;

  @NonNull
  public final FontTextView tvRollTenNum;

  /**
   * Takes views that are already resolved and does no lookup or null check of its own. Code that
   * builds a binding directly instead of through bind must therefore supply views that meet the
   * NonNull annotations.
   */
  public RollMachineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRollContainer, @NonNull ImageView ivRollOne,
      @NonNull ImageView ivRollOneResource, @NonNull ImageView ivRollTen,
      @NonNull ImageView ivRollTenResource, @NonNull LinearLayout llPrizePreview,
      @NonNull LinearLayout llRollContainer, @NonNull LinearLayout llRollHelp,
      @NonNull MarqueeView marqueeView, @NonNull ShopToolBar shopToolbar,
      @NonNull SVGAImageView svgaRollPlayOne, @NonNull SVGAImageView svgaRollPlayTen,
      @NonNull SVGAImageView svgaRollReady, @NonNull FontTextView tvRollOneNum,
      @NonNull FontTextView tvRollTenNum) {
    this.rootView = rootView;
    this.flRollContainer = flRollContainer;
    this.ivRollOne = ivRollOne;
    this.ivRollOneResource = ivRollOneResource;
    this.ivRollTen = ivRollTen;
    this.ivRollTenResource = ivRollTenResource;
    this.llPrizePreview = llPrizePreview;
    this.llRollContainer = llRollContainer;
    this.llRollHelp = llRollHelp;
    this.marqueeView = marqueeView;
    this.shopToolbar = shopToolbar;
    this.svgaRollPlayOne = svgaRollPlayOne;
    this.svgaRollPlayTen = svgaRollPlayTen;
    this.svgaRollReady = svgaRollReady;
    this.tvRollOneNum = tvRollOneNum;
    this.tvRollTenNum = tvRollTenNum;
  }

  /**
   * Returns the root narrowed to FrameLayout, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_roll_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is updated before every lookup, so a break carries the failing id out of the block.
    // Counting in order, marqueeView is the ninth lookup. If it and tv_roll_ten_num are both
    // absent, the first eight lookups succeed, the ninth breaks, and the message names marqueeView
    // even though a later view is missing too.
    missingId: {
      id = R.id.fl_roll_container;
      FrameLayout flRollContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRollContainer == null) {
        break missingId;
      }

      id = R.id.iv_roll_one;
      ImageView ivRollOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRollOne == null) {
        break missingId;
      }

      id = R.id.iv_roll_one_resource;
      ImageView ivRollOneResource = ViewBindings.findChildViewById(rootView, id);
      if (ivRollOneResource == null) {
        break missingId;
      }

      id = R.id.iv_roll_ten;
      ImageView ivRollTen = ViewBindings.findChildViewById(rootView, id);
      if (ivRollTen == null) {
        break missingId;
      }

      id = R.id.iv_roll_ten_resource;
      ImageView ivRollTenResource = ViewBindings.findChildViewById(rootView, id);
      if (ivRollTenResource == null) {
        break missingId;
      }

      id = R.id.ll_prize_preview;
      LinearLayout llPrizePreview = ViewBindings.findChildViewById(rootView, id);
      if (llPrizePreview == null) {
        break missingId;
      }

      id = R.id.ll_roll_container;
      LinearLayout llRollContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRollContainer == null) {
        break missingId;
      }

      id = R.id.ll_roll_help;
      LinearLayout llRollHelp = ViewBindings.findChildViewById(rootView, id);
      if (llRollHelp == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it; it has to match the layout's id
      // exactly to be found.
      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      // The lookup is generic, so its result is assigned as ShopToolBar with an implicit cast; a
      // view of another type under this id fails with ClassCastException at this line instead of
      // reaching the null check.
      ShopToolBar shopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.svga_roll_play_one;
      SVGAImageView svgaRollPlayOne = ViewBindings.findChildViewById(rootView, id);
      if (svgaRollPlayOne == null) {
        break missingId;
      }

      id = R.id.svga_roll_play_ten;
      SVGAImageView svgaRollPlayTen = ViewBindings.findChildViewById(rootView, id);
      if (svgaRollPlayTen == null) {
        break missingId;
      }

      id = R.id.svga_roll_ready;
      SVGAImageView svgaRollReady = ViewBindings.findChildViewById(rootView, id);
      if (svgaRollReady == null) {
        break missingId;
      }

      id = R.id.tv_roll_one_num;
      FontTextView tvRollOneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRollOneNum == null) {
        break missingId;
      }

      id = R.id.tv_roll_ten_num;
      FontTextView tvRollTenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRollTenNum == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast still requires the root itself to be a
      // FrameLayout.
      return new RollMachineBinding((FrameLayout) rootView, flRollContainer, ivRollOne,
          ivRollOneResource, ivRollTen, ivRollTenResource, llPrizePreview, llRollContainer,
          llRollHelp, marqueeView, shopToolbar, svgaRollPlayOne, svgaRollPlayTen, svgaRollReady,
          tvRollOneNum, tvRollTenNum);
    }
    // Only reachable through a break; turns the saved numeric id into its resource name so the
    // exception shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
