/*
 * The top bar of the shop screens inflates its binding into itself and routes clicks on four views
 * to back navigation, a package menu, a recharge dialog and the package screen. It refreshes two
 * currency counts whenever a GiftSentEvent arrives. It builds itself only when its context is a
 * BaseActivity; otherwise binding stays null and no click listeners are set. EventBus registration
 * follows window attachment, so events are delivered only while the bar is attached.
 */
package com.branebex.kuoquan.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.shop.activity.MyPackageActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;

import app.base.Bindable;

import app.dialog2.ListDialog;

import app.util.AppUtils;
import app.util.ClickUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.goods.GoodsNumManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.ShopToolbarBinding;

import app.giftevent.GiftSentEvent;

import app.dialog6.RechargeDialog2;

public class ShopToolBar extends FrameLayout implements Consumer<View>, Bindable<ShopToolbarBinding> {

    /**
     * This stays null until init finds a BaseActivity, and onEvent checks for that before using
     * it.
     */
    public ShopToolbarBinding binding;
    /**
     * It is taken from the constructor's context and used for back presses, navigator calls and as
     * the owner of the menu dialog.
     */
    public BaseActivity activity;

    public ShopToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The root is inflated without attaching because init adds it itself with addView.
     */
    @Override
    public ShopToolbarBinding createBinding(Context context, ViewGroup parent) {
        return ShopToolbarBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * One click handler serves every view registered in init, and the views are told apart by id.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                // Back is skipped while the activity is finishing, so it is not sent to a screen
                // that is already closing.
                if (activity != null && !activity.isFinishing()) activity.onBackPressed();
                break;
            case R.id.fl_top_bar_fragment:// 装饰碎片
                showPackageMenu();
                break;
            case R.id.fl_top_bar_gold:// 充值金币
                RechargeDialog2.showOnCurrentActivity();
                break;
            case R.id.ll_my_package:// 我的背包
                activity.navigator.navigateTo(MyPackageActivity.class);
                break;
            default:// do nothing
                break;
        }
    }

    public final void showPackageMenu() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // Values 1 and 2 are the keys onItemSelected matches on, and the labels come from string
        // resources.
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.package_decompose), 1L));
        items.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.get_shop), 2L));
        ListDialog listDialog = new ListDialog(activity, AppUtils.getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int pos) {
                // Value 1 opens the package screen and value 2 the roll machine screen. Any other
                // value, and a cancel, do nothing.
                if (item.value == 1) {
                    activity.navigator.navigateTo(MyPackageActivity.class);
                } else if (item.value == 2) {
                    activity.navigator.navigateTo(RollMachineActivity.class);
                }
            }

            @Override
            public void onCancel() {
                //UNUSED
            }
        });
        listDialog.addHeader("装扮碎片，可以通过分解装扮获取");
        listDialog.show();
    }

    /**
     * The binding, the root view and the click listeners are all set up only inside a
     * BaseActivity, and attrs is never read.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (context instanceof BaseActivity) activity = (BaseActivity) context;
        if (activity == null) return;
        // Passing this as the parent lets the inflater give the root layout params that suit this
        // FrameLayout before addView attaches it.
        binding = createBinding(context, this);
        addView(binding.getRoot());

        // Each registered view reports its clicks to accept through this Consumer.
        ClickUtils.addClickListener(binding.backIcon, this);
        ClickUtils.addClickListener(binding.myPackage, this);
        ClickUtils.addClickListener(binding.topBarGold, this);
        ClickUtils.addClickListener(binding.topBarFragment, this);
    }

    /**
     * 设置标志
     *
     * @param flag
     */
    public void setFlagVisible(boolean flag) {
        // Shows or removes the red dot on the package entry, and GONE also frees its space.
        if (flag) {
            binding.myPackageRedPoint.setVisibility(VISIBLE);
        } else {
            binding.myPackageRedPoint.setVisibility(GONE);
        }
    }

    public void onRefresh() {
    }

    /**
     * 隐藏ShopToolBar 设定第一个位置的视图
     */
    public void hideFirstView() {
        binding.topBarFragment.setVisibility(GONE);

    }

    /**
     * 隐藏ShopToolBar 设定第二个位置的视图
     */
    public void hideSecondView() {
        binding.myPackage.setVisibility(GONE);
    }

    /**
     * 隐藏ShopToolBar 设定第三个位置的视图
     */
    public void hideThirdView() {
        // The third position holds the roll view, and showThirdView undoes this.
        binding.topBarRoll.setVisibility(GONE);
    }

    /**
     * 显示ShopToolBar 设定第三个位置的视图
     */
    public void showThirdView() {
        binding.topBarRoll.setVisibility(VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps the pair balanced across
        // repeated attach and detach cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * It runs on the main thread because it sets view text, and the binding check covers a bar
     * built outside a BaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        if (binding == null) return;
        refreshGoldText();
        refreshDiamondText();
    }

    /**
     * 刷新装饰碎片的文字。
     */
    public void refreshGoldText() {
        // Sets the fragment count view to the text GoodsNumManager gives for type 106.
        binding.myFragmentNum.setText(GoodsNumManager.getInstance().getNumOfType106Text());
    }

    /**
     * 刷新充值金币文字。
     */
    public void refreshDiamondText() {
        // Sets the gold count view to the text GoodsNumManager gives for type 100.
        binding.myGoldNum.setText(GoodsNumManager.getInstance().getNumOfType100Text());
    }

    /**
     * 设置背包数量
     *
     * @param count 背包数量
     */
    public void setPackageCount(int count) {
        // The count is shown as plain decimal text, so 3 becomes "3".
        binding.rollNum.setText(String.valueOf(count));
    }

}
