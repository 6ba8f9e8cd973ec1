/*
 * Gives typed access to the views of the activity_shop_home layout under a FrameLayout root: an
 * egg machine FrameLayout, a name garnish AppAnimView, a UserPicView, a ShopToolBar, a
 * CustomTabLayout, a user name text and a ViewPager, plus four more. bind checks eleven ids in
 * order and throws naming the first one absent, but keeps only seven of the found views and passes
 * them to the constructor. The constructor fills tvSend, tvExchange, tvGoodsTime and llBtContainer
 * itself with findViewById on rootView, so those four are resolved a second time after bind has
 * checked they exist.
 */
package app.binding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.shop.view.ShopToolBar;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ShopHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout eggMachineLayout;

  @NonNull
  public final AppAnimView nameGarnishView;

  @NonNull
  public final UserPicView userPicView;

  @NonNull
  public final ShopToolBar shopToolbar;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodsTime;

  @NonNull
  public final LinearLayout llBtContainer;

  /**
   * Takes only the root and seven views; the remaining four fields are looked up here, so a caller
   * building an instance directly gets whatever findViewById returns for them, null included.
   */
  public ShopHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout eggMachineLayout,
      @NonNull AppAnimView nameGarnishView, @NonNull UserPicView userPicView,
      @NonNull ShopToolBar shopToolbar, @NonNull CustomTabLayout tabLayout,
      @NonNull TextView nameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.eggMachineLayout = eggMachineLayout;
    this.nameGarnishView = nameGarnishView;
    this.userPicView = userPicView;
    this.shopToolbar = shopToolbar;
    this.tabLayout = tabLayout;
    this.nameText = nameText;
    this.viewPager = viewPager;
    // Each assignment casts the found View to the field type, so a view of another type under one
    // of these ids throws ClassCastException during construction.
    this.tvSend = rootView.findViewById(R.id.tv_send);
    this.tvExchange = rootView.findViewById(R.id.tv_exchange);
    this.tvGoodsTime = rootView.findViewById(R.id.tv_goods_time);
    this.llBtContainer = rootView.findViewById(R.id.ll_bt_container);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root; parent only supplies
    // layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_egg_machine;
      FrameLayout eggMachineLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggMachineLayout == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView nameGarnishView = ViewBindings.findChildViewById(rootView, id);
      if (nameGarnishView == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      UserPicView userPicView = ViewBindings.findChildViewById(rootView, id);
      if (userPicView == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // These four lookups only confirm the views exist and discard the result; the constructor
      // finds them again by the same ids.
      id = R.id.tv_send;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_goods_time;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; only the first seven found views are passed on.
      return new ShopHomeBinding((FrameLayout) rootView, eggMachineLayout, nameGarnishView,
          userPicView, shopToolbar, tabLayout, nameText, viewPager);
    }
    // id is the last lookup attempted, which is the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
