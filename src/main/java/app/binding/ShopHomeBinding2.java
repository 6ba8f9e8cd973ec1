/*
 * Binds layout activity_shop_home_guigui, a FrameLayout root with a ShopToolBar, a
 * CustomTabLayout, a ViewPager, user picture and name views, and several text views, to final
 * fields. inflate builds the tree and ends in bind. bind can also wrap a root inflated elsewhere.
 * bind resolves ten ids in declaration order and builds the binding only if all are present;
 * otherwise it throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.shop.view.ShopToolBar;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopHomeBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * An AppAnimView despite the iv prefix; it is found by id iv_name_garnish.
   */
  @NonNull
  public final AppAnimView ivNameGarnish;

  /**
   * A UserPicView found by id iv_user_pic; if that view is another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final UserPicView ivUserPic;

  @NonNull
  public final LinearLayout llBtContainer;

  @NonNull
  public final ShopToolBar shopToolbar;

  /**
   * Found by the camel-case id tabLayout, unlike the snake-case ids used for the other views.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodsTime;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUserName;

  /**
   * A ViewPager from androidx.viewpager, found by id view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Four TextView parameters sit next to each other, so the order of the call in bind must match
   * this signature; a swap compiles but binds the wrong text.
   */
  public ShopHomeBinding2(@NonNull FrameLayout root, @NonNull AppAnimView ivNameGarnish,
      @NonNull UserPicView ivUserPic, @NonNull LinearLayout llBtContainer,
      @NonNull ShopToolBar shopToolbar, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView tvExchange, @NonNull TextView tvGoodsTime, @NonNull TextView tvSend,
      @NonNull TextView tvUserName, @NonNull ViewPager viewPager) {
    this.root = root;
    this.ivNameGarnish = ivNameGarnish;
    this.ivUserPic = ivUserPic;
    this.llBtContainer = llBtContainer;
    this.shopToolbar = shopToolbar;
    this.tabLayout = tabLayout;
    this.tvExchange = tvExchange;
    this.tvGoodsTime = tvGoodsTime;
    this.tvSend = tvSend;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that only attachToParent decides whether the root is
    // added.
    View root = inflater.inflate(R.layout.activity_shop_home_guigui, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches below rootView and skips rootView itself, so the root cannot stand in
      // for any of these views.
      id = R.id.iv_name_garnish;
      AppAnimView ivNameGarnish = ViewBindings.findChildViewById(rootView, id);
      if (ivNameGarnish == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shopToolbar == null) {
        break missingId;
      }

      // Changing this id to snake case in the layout would require the same change here, or bind
      // throws with the old name.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_goods_time;
      TextView tvGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTime == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new ShopHomeBinding2((FrameLayout) rootView, ivNameGarnish, ivUserPic, llBtContainer,
          shopToolbar, tabLayout, tvExchange, tvGoodsTime, tvSend, tvUserName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException with the resource name appended, for example
    // ending in id/view_pager when only the pager is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
