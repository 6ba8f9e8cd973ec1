/*
 * Lucky-room shop screen: a ShopGoodsPresenter fills a recycler of goods cards, and each card
 * offers an exchange and, where allowed, a present. Exchanging a chest first fetches its contents
 * over HTTP and opens a LuckyChestDialog; other goods open one reused ExchangeDialog. Both dialogs
 * show a loading dialog and submit through purchasePresenter.selectShop. The presenter answers
 * through the ShopGoodsView methods, and showShopDetail closes the loading and goods dialogs,
 * applies the returned counts, shows a success tip and reloads packages. A banner from
 * StaticResourceManager autoplays only between onResume and onPause, and the balance text is read
 * again on resume and by each initView call.
 */
package com.branebex.kuoquan.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import app.binding.ActivityLuckRoomBinding;
import app.binding.LuckRoomItemBinding;
import app.callbacks.ShopGoodsCallbacks;
import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.constants.GoodsTypeUtils;
import app.dialog2.LoadingDialog;
import app.dialog2.TipDialog2;
import app.event2.PackageReadEvent;
import app.gift.PackageManager2;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import observer.ResultObserver;
import app.presenter3.ShopGoodsPresenter;
import app.recycler.AdapterContracts;
import app.rx.IoMainSchedulers;
import app.shop.dialog.ExchangeDialog;
import app.shop.dialog.LuckyChestDialog;
import app.stats.LotteryEvents;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.IntegralBannerItemBean;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LuckRoomActivity extends BaseActivity<ActivityLuckRoomBinding> implements Consumer<View>, ShopGoodsCallbacks.ShopGoodsView {

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> giftNumBeans) {

    }

    /**
     * Created first in initViews; both exchange dialogs and the chest dialog submit through its
     * selectShop.
     */
    public ShopGoodsPresenter purchasePresenter;

    /**
     * Created on the first non-chest exchange and kept afterwards, then bound again to whichever
     * goods was tapped.
     */
    public ExchangeDialog goodsDialog;
    /**
     * Replaced on every chest fetch; the previous one is dismissed first so only one is open.
     */
    public LuckyChestDialog packDialog;

    @Override
    public void showShopList(List<ShopInfoBean> shops) {
        // A null or empty list shows the recycler's failed-loading state instead of setting data.
        if (null == shops || shops.size() == 0) {
            binding.recyclerView.showFailedLoading();
            return;
        }
        binding.recyclerView.setNewDate(shops);
    }

    @Override
    public void showShopDetail(ShopInfoBean shop, int goodsPosition, List<GoodsNumInfoBean> goodsNumInfoBeans) {
        // Closes the loading dialog, applies the returned counts, shows the result tip, then
        // dismisses whichever goods dialogs exist. initView reads the balance text again, and
        // after the package reload a PackageReadEvent goes out on the default EventBus to any
        // subscriber.
        LoadingDialog.dismissLoading(this);
        AppUtils.applyGoodsNumInfoList(goodsNumInfoBeans);

        showGoodsResult(shop, goodsPosition);
        if (goodsDialog != null) {
            goodsDialog.dismiss();
        }
        if (packDialog != null) {
            packDialog.dismiss();
        }
        initView();
        PackageManager2.getInstance().reloadPackages(false);
        EventBus.getDefault().post(new PackageReadEvent(true));
    }

    @Override
    public void showGoods(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        // Only closes the loading dialog; the list passed in is not used.
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showBuySuccess(int id) {
    }

    @Override
    public void showBuyFailure(int id) {
        binding.recyclerView.showFailedLoading();
    }

    @Override
    public void showCartCount(int num) {
        // num is handed to the request-failure toast as its code, then the loading dialog closes.
        AppUtils.showRequestFailedToast(num);
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public ActivityLuckRoomBinding createBinding() {
        return ActivityLuckRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        purchasePresenter = new ShopGoodsPresenter(this);
        purchasePresenter.removeGoods(5);
        // initView only sets toolbar views, the back click and the balance text, so calling it
        // again from showShopDetail and showGoodsResult just applies them again.
        initView();

        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup viewGroup) {
                return new GoodsItemFactory(viewGroup).createHolder();
            }
        });

        // Each banner item is an IntegralBannerItemBean. Its pic is turned into a full URL for
        // loading, and a tap opens its targetUrl as a deep link.
        binding.banner.setImageLoader(new ImageLoaderInterface() {

            @Override
            public void displayImage(Context context, Object obj, View view) {
                ImageView img = (ImageView) view;
                IntegralBannerItemBean news = (IntegralBannerItemBean) obj;
                ImageLoader2.load(img, ConfigUtils.toFullImageUrl(news.pic));
                ClickUtils.setOnClick(view, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        RoomNavigator.handleDeepLink(LuckRoomActivity.this, news.targetUrl);
                    }
                });
            }

            @Override
            public View createImageView(Context context) {
                NiceImageView imageView = new NiceImageView(context);
                imageView.setCornerRadius(16);
                return imageView;
            }
        });
        binding.banner.setIndicatorGravity(6);
        List<IntegralBannerItemBean> banners = StaticResourceManager.getInstance().getIntegralBanners();
        // The banner shows only when StaticResourceManager returns at least one item. Otherwise it
        // is hidden and the list gets side margins instead.
        if(banners != null  && banners.size() > 0 ){
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setImages(banners);
            binding.banner.start();
        }else {
            //如果banner不加载，则调整recycleview margin，使卡片被以左右边距显示
            binding.banner.setVisibility(View.GONE);
            // Posted so it runs after the recycler is attached and has layout params. Those params
            // are cast to LinearLayout params, and a margin of 4dp is set on the left and right.
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                    if (null != params) {
                        int margin = ScreenUtils.dpToPx(4.0F);
                        params.setMargins(margin, 0, margin, 0);
                    }
                }
            });
        }
    }

    /**
     * Applies the transparent toolbar look, the white back icon, the back click and the current
     * balance text from GoodsNumManager.
     */
    public void initView() {
        ClickUtils.setOnClick(binding.backButton, this);

        DrawableBuilder.create()
                .setRadius(12.0F)
                .setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.integralLayout);
        binding.toolbarTitle.setText(AppUtils.getStringRes(R.string.luck_room));
        binding.toolbarBackground.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
        binding.backButton.setImageResource(R.mipmap.ic_back_white);
        binding.toolbarTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
        binding.toolbarLine.setVisibility(View.GONE);
        binding.integralText.setText(GoodsNumManager.getInstance().getNumOfType107Text());
    }


    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the screen is paused and restarts in onResume, so the banner only
        // scrolls while this screen is in front.
        stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
        // Reads the balance again on every resume, so a balance that changed while this screen was
        // paused shows on return.
        binding.integralText.setText(GoodsNumManager.getInstance().getNumOfType107Text());
    }

    public void startBanner() {
        Logger.debug("启动首页Banner");
        binding.banner.startAutoPlay();
    }

    public void stopBanner() {
        Logger.debug("停止首页Banner");
        binding.banner.stopAutoPlay();
    }

    public final void showGoodsResult(ShopInfoBean shop, int goodsPosition) {
        // The tip text is the goods name, then "x", then goodsPosition; for example name "Rose"
        // with 3 gives "Rosex3".
        String content = shop.getGoodsName() + "x" + goodsPosition;
        TipDialog2.createLuckyExchangeSuccess(LuckRoomActivity.this,
                content).show();
        initView();
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the back button registered in initView reaches here; any other id does nothing.
        switch (v.getId()) {
            case R.id.toolBarBack:
                finish();
                break;
        }
    }


    /**
     * Shows the loading dialog and picks the endpoint from config: goods type 14 uses the
     * get_box_gift entry, and any other type uses get_goods_pack. On success the loading dialog
     * closes, and when both the response and its content list are non-null the chest dialog opens
     * with the response's chooseNum. A null response or list only closes the loading dialog. On an
     * API error the loading dialog closes and a toast shows the error code.
     */
    public final void fetchGoodsPack(final ShopInfoBean shop) {
        LoadingDialog.showLoading(this);
        String httpApiForGetPack = ConfigUtils.getConfigValue("get_goods_pack");
        if (14 == shop.getGoodsType()) {
            httpApiForGetPack = ConfigUtils.getConfigValue("get_box_gift");
        }

        HttpManager.getInstance().getApiService()
                .getGoodsPack(httpApiForGetPack, shop.getGoodsId(), shop.getGoodsType())
                .map(new HttpManager.DataUnwrapper<GoodsPack>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(new ResultObserver<GoodsPack>() {
                    @Override
                    public void onSuccess(GoodsPack response) {
                        LoadingDialog.dismissLoading(LuckRoomActivity.this);
                        if (null != response) {
                            List<GoodsPack.GoodsPackContent> packList = response.goodsPackContentList;
                            if (packList != null) {
                                int chooseNum = response.chooseNum;
                                showPackDialog(shop, packList, chooseNum);
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        LoadingDialog.dismissLoading(LuckRoomActivity.this);
                        AppUtils.showRequestFailedToast(e.getCode());
                    }
                });
    }


    /**
     * Builds a new dialog for the given goods, contents and choose count. Confirming shows the
     * loading dialog and submits the goods and count from the callback through selectShop, the
     * same path a normal exchange uses.
     */
    public final void showPackDialog(ShopInfoBean shopInfoBean, List<GoodsPack.GoodsPackContent> list, int num) {
        if (packDialog != null) {
            packDialog.dismiss();
        }
        packDialog = new LuckyChestDialog(LuckRoomActivity.this, shopInfoBean, list, num, new LuckyChestDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ShopInfoBean shopInfoBean, int count) {
                LoadingDialog.showLoading(LuckRoomActivity.this);
                purchasePresenter.selectShop(shopInfoBean, count);
            }
        });
        packDialog.show();
    }

    /**
     * An inner class, so its holders and handlers reach the activity's dialogs, presenter and
     * binding-independent helpers.
     */
    public class GoodsItemFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public GoodsItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new GoodsViewHolder(LuckRoomItemBinding.inflate(inflater, parent, false));
        }

        public void onGoodsClick(ShopInfoBean entity, int position) {
            // Chests take the fetch path. Other goods reuse one ExchangeDialog, which is created
            // with its listener on first use and bound to entity on every tap.
            if (entity.isChest()) {
                fetchGoodsPack(entity);
            } else {
                if (goodsDialog == null) {
                    goodsDialog = new ExchangeDialog(LuckRoomActivity.this);
                    goodsDialog.setExchangeListener(new ExchangeDialog.ExchangeListener() {
                        @Override
                        public void onExchange(ShopInfoBean shopInfoBean, int count) {
                            LoadingDialog.showLoading(LuckRoomActivity.this);
                            purchasePresenter.selectShop(shopInfoBean, count);
                        }
                    });
                }
                goodsDialog.bindGoods(entity);
                goodsDialog.show();
            }
        }

        public final void presentGoods(View view, ShopInfoBean entity) {
            // Compares the goods' consume count with the type-107 balance from GoodsNumManager. If
            // the balance is lower, for example 30 against a cost of 50, a fail tip offers to open
            // the lottery panel, tagged as coming from the luck room. Only when the balance covers
            // the cost, equal amounts included, does RelationWallActivity open for the goods.
            int consumeGoodsNum = entity.getConsumeGoodsNum();
            int totalIntegralCount = GoodsNumManager.getInstance().getNumOfType107();
            if (totalIntegralCount < consumeGoodsNum) {
                TipDialog2 luckExchangeFailDialog = TipDialog2.createLuckyExchangeFail(LuckRoomActivity.this);
                luckExchangeFailDialog.setListener(new TipDialog2.TipListener() {
                    @Override
                    public void onConfirm() {
                        luckExchangeFailDialog.dismiss();
                        RoomLuckDrawPannelActivity.openSlideUpWithSource(LuckRoomActivity.this, LotteryEvents.LotteryFrom.LUCKROOM);
                    }

                    @Override
                    public void onCancel() {
                        luckExchangeFailDialog.dismiss();
                    }
                });
                luckExchangeFailDialog.show();

                return;
            }
            RelationWallActivity.launch(LuckRoomActivity.this.navigator, entity);
        }

        public class GoodsViewHolder extends AdapterContracts.BaseViewHolder2<ShopInfoBean, LuckRoomItemBinding> {

            public GoodsViewHolder(LuckRoomItemBinding b) {
                super(b);
            }

            @Override
            public void bindData(final ShopInfoBean entity, final int position) {
                // goodsUpState 1 shows the tag icon; any other value hides it.
                if (entity.getGoodsUpState() == 1) {
                    binding.tagIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.tagIcon.setVisibility(View.GONE);
                }
                // Expiry shows only for a positive end time less than 30 days past now. That limit
                // is 30L*24*3600*1000 = 2,592,000,000 ms, which is above the int maximum, so the L
                // keeps the product a long. For example, an end time 5 days ahead gives remaining
                // = 432,000,000 ms, which is formatted and followed by the suffix.
                long remaining = entity.getGoodsEndTime() - System.currentTimeMillis();
                if (entity.getGoodsEndTime() > 0 && entity.getGoodsEndTime() - System.currentTimeMillis() < 30L * 24 * 3600 * 1000) { //一个月内才展示
                    binding.expireTime.setVisibility(View.VISIBLE);
                    String text = TimeUtils.formatDuration(remaining);
                    binding.expireTime.setText(text + "后下架");
                } else {
                    binding.expireTime.setVisibility(View.GONE);
                }
                ImageLoader2.load(binding.giftIcon, ConfigUtils.toFullImageUrl(entity.getGoodsPic()));
                binding.giftName.setText(entity.getGoodsName());
                binding.goodsPrice.setText(entity.getPrice());
                //判断商品是否有等价金币
                if (entity.getGoodsType() == 2) {
                    binding.goodWorth.setText(String.format(AppUtils.getStringRes(R.string.worth_gold_d), entity.getGoodsWorth()));
                } else {
                    if (entity.getGoodsWorth() > 0) {
                        binding.goodWorth.setText(String.format(AppUtils.getStringRes(R.string.worth_gold_d), entity.getGoodsWorth()));
                    } else {
                        binding.goodWorth.setText("");
                    }
                }
                // Listeners are set on every bind, so a recycled holder's buttons act on the
                // entity it currently shows.
                ClickUtils.setOnClick(binding.exchange, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        onGoodsClick(entity, position);
                    }
                });
                // The present button shows only for goods whose canPresent is true; otherwise it
                // stays hidden and keeps no new listener.
                if (entity.canPresent()) {
                    binding.present.setVisibility(View.VISIBLE);
                    ClickUtils.setOnClick(binding.present, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            presentGoods(v, entity);
                        }
                    });
                } else {
                    binding.present.setVisibility(View.GONE);
                }
                // The type label shows only when GoodsTypeUtils returns a non-empty name for the
                // goods type.
                String typeName = GoodsTypeUtils.INSTANCE.getTypeName(entity.getGoodsType());
                if (!TextUtils.isEmpty(typeName)) {
                    binding.goodsTypeName.setText(typeName);
                    binding.goodsTypeName.setVisibility(View.VISIBLE);
                } else {
                    binding.goodsTypeName.setVisibility(View.GONE);
                }
            }
        }
    }
}
