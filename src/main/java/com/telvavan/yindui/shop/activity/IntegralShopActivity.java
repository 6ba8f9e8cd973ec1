/*
 * Shows a points shop made of a goods list loaded by ShopExchangePresenter, an optional image
 * banner, and a header showing the current integral text. An exchange starts from an item's
 * button, which opens an IntegralShopTranslateDialog. Its onTranslate callback calls
 * presenter.exchangeGoods and stores the dialog so onExchangeSuccess can dismiss it. On success,
 * the bag goods, success tip, header and user info are updated, and an UploadContract(true) is
 * passed to xp.c_2.f().q. Banner auto-play follows onResume and onPause.
 */
package com.telvavan.yindui.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cj.ShopExchangePresenter;

import ck.UploadContract;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.IntegralBannerItemBean;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.youth.banner.loader.ImageLoaderInterface;

import df.UrlUtil;

import java.util.List;

import mf.UserInfoManager;

import nm.g_2;

import og.TipDialog;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.DrawableBuilder;
import uj.ImageLoader;
import uj.Logger;
import uj.ResUtil;
import uj.ToastUtils;

import we.EasyRecyclerAdapter;

import wi.ExchangeContract;

import zg.ActivityIntegralShopBinding;
import zg.ItemIntegralShopBinding;

public class IntegralShopActivity extends BaseActivity<ActivityIntegralShopBinding> implements
        g_2<View>,
        ExchangeContract.View {

    private ShopExchangePresenter presenter;
    /**
     * Assigned in onTranslate after the exchange request is sent; onExchangeSuccess dismisses it,
     * so it must be set by the time that callback runs.
     */
    private xi.IntegralShopTranslateDialog translateDialog;

    @Override
    public ActivityIntegralShopBinding createBinding() {
        return ActivityIntegralShopBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@e.k0_2 Bundle savedInstanceState) {
        presenter = new ShopExchangePresenter(this);
        // Goods arrive through onGoodsListLoaded; onGoodsListFailed leaves the list as it is.
        presenter.getGoodsList(5);
        // Called here and again after each exchange so the integral text stays current.
        refreshHeader();
        binding.rvGoods.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createHolder(int type, ViewGroup parent) {
                return new ShopItemFactory(parent).create();
            }
        });
        binding.banner.setImageLoader(new ImageLoaderInterface<View>() {

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // imageView comes from createImageView below, and path is an element of the list
                // passed to setImages, which is why both casts hold.
                ImageView       imageView1 = (ImageView) imageView;
                IntegralBannerItemBean loadBean  = (IntegralBannerItemBean) path;
                ImageLoader.loadUrl(imageView1, UrlUtil.getFullUrl(loadBean.pic));

                // Each banner image opens its own bean's targetUrl when tapped.
                ClickUtil.setOnClick(imageView, new g_2<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        DialogUtil.openUrl(IntegralShopActivity.this, loadBean.targetUrl);
                    }
                });
            }

            @Override
            public View createImageView(Context context) {
                NiceImageView niceImageView = new NiceImageView(context);
                niceImageView.setCornerRadius(16);
                return niceImageView;
            }
        });
        binding.banner.setIndicatorGravity(6);
        List<IntegralBannerItemBean> imageArrs = qg.BannerManager.getInstance()
                                                                  .getIntegralBannerList();
        // A null or empty banner list hides the banner, so start runs only when there are images.
        if (imageArrs != null && imageArrs.size() > 0) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setImages(imageArrs);
            binding.banner.start();
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the toolbar back button is registered with this listener, in refreshHeader.
        switch (v.getId()) {
            case R.id.toolBarBack:
                finish();
                break;
        }
    }

    @Override
    public void onGoodsListLoaded(List<ShopInfoBean> resultList) {
        binding.rvGoods.setNewDate(resultList);
    }

    @Override
    public void onExchangeFailed(int code) {
        // Shows the same generic error message whatever the code.
        ToastUtils.showRes(R.string.text_room_op_error);
    }

    private void showExchangeSuccess(ShopInfoBean data, int calculationNumber) {
        TipDialog dialog = new TipDialog(this);
        dialog.setTitleText("兑换成功");
        // For example, a goods name Rose with 3 bought gives Rosex3 followed by the fixed suffix.
        dialog.setContentText(data.getGoodsName() + "x" + calculationNumber + "已经放入背包");
        dialog.setOnConfirmListener(new TipDialog.OnConfirmListener() {
            @Override
            public void onConfirm(TipDialog conversionStatusDialog) {
                conversionStatusDialog.dismiss();
            }
        });
        dialog.show();
        refreshHeader();
    }

    @Override
    public void onExchangeSuccess(ShopInfoBean data, int buyMany, List<GoodsNumInfoBean> bagShopList) {
        // Stores the returned bag goods through ResUtil before the success tip is shown.
        ResUtil.updateBagGoods(bagShopList);
        showExchangeSuccess(data, buyMany);
        // Dismissed here, so the quantity dialog closes only once an exchange succeeds and stays
        // open after onExchangeFailed.
        translateDialog.dismiss();
        refreshHeader();
        UserInfoManager.getInstance()
                                .refreshUserInfo(false);
        xp.c_2.f()
             .q(new UploadContract(true));
    }

    @Override
    public void onGoodsNumUpdated(List<GoodsNumInfoBean> bagShopList) {

    }

    @Override
    public void onGoodsNumLoaded(List<GoodsNumInfoBean> bagShopList) {
    }

    @Override
    public void onGoodsListFailed(int code) {

    }

    @Override
    public void onGoodsNumFailed(int code) {

    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    public class ShopItemFactory extends EasyRecyclerAdapter.ViewHolder.Factory {

        public ShopItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder create() {
            return new ShopItemHolder(ItemIntegralShopBinding.inflate(inflater, parent, false));
        }

        public class ShopItemHolder extends EasyRecyclerAdapter.ViewHolder<ShopInfoBean, ItemIntegralShopBinding> {

            public ShopItemHolder(ItemIntegralShopBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void onBind(ShopInfoBean data, int position) {
                // Reset to visible first because holders are reused and case 0 hides it; state
                // values other than 0, 1 or 2 leave it visible with whatever image it showed last.
                itemBinding.ivUpState.setVisibility(View.VISIBLE);
                switch (data.getGoodsUpState()) {
                    case 0:
                        itemBinding.ivUpState.setVisibility(View.GONE);
                        break;
                    case 1:
                        ImageLoader.loadResource(itemBinding.ivUpState,
                                R.mipmap.icon_new_up_jia);
                        break;
                    case 2:
                        ImageLoader.loadResource(itemBinding.ivUpState,
                                R.mipmap.icon_estimate_down_jia);
                        break;
                }
                ImageLoader.loadUrl(itemBinding.ivGoodsPic, UrlUtil.getFullUrl(data.getGoodsPic()));
                itemBinding.tvGoodsName.setText(data.getGoodsName());
                itemBinding.tvConsumeNum.setText(data.getConsumeGoodsNum() + "");

                // The listener is set again on every bind, so it captures the item currently bound
                // rather than an earlier one.
                ClickUtil.setOnClick(itemBinding.tvExchange, new g_2<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        xi.IntegralShopTranslateDialog.showDialog(data, new xi.IntegralShopTranslateDialog.OnTranslateListener() {
                            @Override
                            public void onTranslate(xi.IntegralShopTranslateDialog dialog,
                                                    ShopInfoBean data,
                                                    int number) {
                                presenter.exchangeGoods(data, number);
                                // Kept so onExchangeSuccess can close this dialog.
                                translateDialog = dialog;
                            }
                        });
                    }
                });
            }
        }
    }

    public void refreshHeader() {
        ClickUtil.setOnClick(binding.toolBarBack, this);
        DrawableBuilder.create()
                                  .radius(12.0F)
                                  .solidColor(R.color.c_33ffffff)
                                  .into(binding.llIntegral);

        binding.toolBarTitle.setText("幸运小屋");
        binding.toolBar.setBackgroundColor(ResUtil.getColor(R.color.c_transparent));
        binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
        binding.toolBarTitle.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
        binding.toolBarMenu.setVisibility(View.GONE);
        // The text is read from GoodsCountManager at call time, so the header shows whatever count
        // it holds when refreshHeader runs.
        binding.tvIntegral.setText(qg.GoodsCountManager.getInstance()
                                                 .getIntegralText());
    }

    public void startBanner() {
        Logger.log("启动首页Banner");
        binding.banner.startAutoPlay();
    }

    public void stopBanner() {
        Logger.log("停止首页Banner");
        binding.banner.stopAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops while the screen is paused and onResume restarts it, even when the
        // banner is hidden.
        stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
    }
}
