/*
 * Bottom-sheet for time-limited gift packs: it shows one ViewPager page per pack, a countdown,
 * per-pack and all-pack buy buttons, and hands purchases to PayChannelDialog. checkAndShow and
 * show15 open it on the current activity. onBeforeShow then records the first-open time and picks
 * the low-stage packs, or the high-stage ones once all low-stage packs are bought. It also builds
 * a goods grid per pack and selects the first unbought page. Each page selection runs updatePage,
 * which sets the bottom bar, prices and button state for that pack.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.QuotaGiftBinding;
import app.binding.RoomQuotaGiftPackBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.event.UserStatusChangedEvent;
import app.gift.GiftPackManager;
import app.gift.GoodsManager;
import app.config2.ConfigUtils;
import app.adapter.QuotaGiftPagerAdapter;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.ObservableUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.QuotaGiftItemBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 限时专享礼包
 */
public class QuotaGiftDialog extends PreShowDialog<RoomQuotaGiftPackBinding> implements Consumer<View> {

    /**
     * SpUtils key holding the time checkAndShow last auto-showed the dialog; show15 does not
     * update it.
     */
    public static String ENTER_ROOM_KEY = "ENTERTHEROOMWITHIN7DAYS";
    /**
     * SpUtils key holding the first opening time; the countdown runs from that moment, not from
     * each opening.
     */
    public static String OPEN_TIME_KEY = "QUOTAGIFTPACKACTIVITIESDIALOG_OPENTIME";
    /**
     * checkAndShow stops early unless GiftPackManager reports an unbought pack.
     */
    public static boolean isEnabled() {
        return GiftPackManager.getInstance().hasUnboughtPack();
    }

    /**
     * Static bridge that the inner GoodsViewHolder uses to reach findPosition on its enclosing
     * dialog.
     */
    public static int findPositionOf(QuotaGiftDialog dialog, int bagId) {
        return dialog.findPosition(bagId);
    }

    public static String getEnterRoomKey() {
        return ENTER_ROOM_KEY;
    }

    /**
     * Pack availability is checked now, but the weekly throttle is read inside the delayed
     * runnable, when the dialog is about to open.
     */
    public static void checkAndShow() {
        if (!isEnabled()) {
            return;
        }
        // 延迟1000ms弹出
        ObservableUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, a show stored 8 days ago gives a difference of 691200000 ms, above
                // 604800000, so the dialog opens again; one stored 6 days ago does not.
                long lastShow = SpUtils.getInstance().getLong(getEnterRoomKey());
                // 距上次显示超过7天
                if (System.currentTimeMillis() - lastShow > 604800000L) {
                    // 1.弹出弹窗
                    Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                    if (activity != null) {
                        // The time is saved only after a dialog was created, so when no activity
                        // is tracked a later call can try again.
                        new QuotaGiftDialog(activity).show();
                        // 2.保存显示的时间
                        SpUtils.getInstance().putLong(getEnterRoomKey(), System.currentTimeMillis());
                    }
                }
            }
        }, 1000L);
    }

    public static void show15() {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            new QuotaGiftDialog(activity).show();
        }
    }

    /**
     * Set by updateBackground to the low-stage or high-stage list; buildItemViews adds one page
     * per entry in the same order, and updatePage and accept index this list by pager position.
     */
    public List<GiftPackManager.GiftPackItem> gifts;
    public List<EasyRecyclerAndHolderView> itemViews;
    /**
     * Created once in onBeforeShow and cancelled in dismiss.
     */
    public CountDownTimer countDownTimer;
    public long remainMillis;
    /**
     * Holds the all-pack from GiftPackManager, not the current page; the all-pay button and
     * hasPurchasable use it.
     */
    public GiftPackManager.GiftPackItem selectedGift;
    /**
     * True while low-stage packs are shown; updatePage then switches the bottom bar by purchase
     * state.
     */
    public boolean isNormalMode = true;

    public QuotaGiftDialog(@NonNull Context context) {
        super(context);
        // Paired with the unregister in dismiss; while registered, a UserStatusChangedEvent closes
        // the dialog.
        EventBusUtils.register(this);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public RoomQuotaGiftPackBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomQuotaGiftPackBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStatusChangedEvent event) {
        dismiss();
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtils.unregister(this);
        // Stops the ticks so the timer no longer writes into this dialog's views after it closes.
        countDownTimer.cancel();
    }

    @Override
    public void onBeforeShow() {
        // A tap that reaches the root view dismisses, which also cancels the timer and unregisters
        // from EventBus.
        ClickUtils.bindClick(binding.rootView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
        // 开启弹窗时间
        if (SpUtils.getInstance().getLong(OPEN_TIME_KEY) == 0L) {
            // Stored once; later openings keep the first value, so reopening does not restart the
            // countdown.
            SpUtils.getInstance().putLong(OPEN_TIME_KEY, System.currentTimeMillis());
        }
        // 倒计时剩余的毫秒值
        remainMillis = GiftPackManager.getInstance().countDownMillis + SpUtils.getInstance().getLong(OPEN_TIME_KEY) - System.currentTimeMillis();
        ClickUtils.bindClick(binding.giftPackOneTagLayout, this);
        ClickUtils.bindClick(binding.giftPackTwoTagLayout, this);
        ClickUtils.bindClick(binding.giftPackThreeTagLayout, this);
        ClickUtils.bindClick(binding.closeView, this);

        // 不允许点击背景取消弹窗
        setCanceledOnTouchOutside(false);

        // 初始化全部独享
        selectedGift = GiftPackManager.getInstance().allPack;

        // Must run before buildItemViews and selectFirstUnbought, because it sets the gifts list
        // and isNormalMode that they rely on.
        updateBackground();

        final QuotaGiftPagerAdapter pagerAdapter = new QuotaGiftPagerAdapter(getContext());

        // 全部独享多少元
        binding.allPayText.setText(String.format("%s元\n全部购买", selectedGift.getCurrentPriceText()));

        // 创建所有礼物view
        itemViews = buildItemViews(pagerAdapter, gifts);

        pagerAdapter.bindViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the first three pages have a highlight tab; other indices leave the tabs
                // unchanged but still refresh through updatePage.
                if (i == 0) {
                    binding.giftPackOneLayout.setVisibility(View.VISIBLE);
                    binding.giftPackTwoLayout.setVisibility(View.GONE);
                    binding.giftPackThreeLayout.setVisibility(View.GONE);
                } else if (i == 1) {
                    binding.giftPackOneLayout.setVisibility(View.GONE);
                    binding.giftPackTwoLayout.setVisibility(View.VISIBLE);
                    binding.giftPackThreeLayout.setVisibility(View.GONE);
                } else if (i ==2){
                    binding.giftPackOneLayout.setVisibility(View.GONE);
                    binding.giftPackTwoLayout.setVisibility(View.GONE);
                    binding.giftPackThreeLayout.setVisibility(View.VISIBLE);
                }
                updatePage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 找到第一个未购买的礼包，如果全部购买了就停留在当前页
        selectFirstUnbought(null);
        // Called directly because selectFirstUnbought may leave the page where it is, in which
        // case no page-selected callback fills in the prices and bottom bar.
        updatePage(binding.viewPager.getCurrentItem());

        if (countDownTimer == null) {
            // For example, with countDownMillis of 86400000 and a first opening 3 hours ago,
            // remainMillis is 86400000 − 10800000 = 75600000, so ticks run every second for 21
            // hours.
            countDownTimer = new CountDownTimer(remainMillis, 1000) {
                @Override
                public void onFinish() {
                    binding.countDownText.setVisibility(View.GONE);
                    binding.countDown2Text.setVisibility(View.GONE);
                }

                @Override
                public void onTick(long mills) {
                    // Both labels get the same text; updateButtons decides whether they are
                    // visible.
                    String time = TimeUtils.formatCountdown(mills);
                    binding.countDownText.setText(String.format("剩余%s", time));
                    binding.countDown2Text.setText(String.format("剩余%s", time));
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Switches the sheet between the low-stage set and, once isAllBought is true, the high-stage
     * set, with matching images and panel colour.
     */
    public final void updateBackground() {
        List<GiftPackManager.GiftPackItem> lowStagePacks = GiftPackManager.getInstance().lowStagePacks;
        List<GiftPackManager.GiftPackItem> highStagePacks = GiftPackManager.getInstance().highStagePacks;

        if (!isAllBought()) {
           isNormalMode = true;
           gifts = lowStagePacks;
            binding.giftPackOneLayout.setBackgroundResource(R.mipmap.bt_quogiftpack_one);
            binding.giftPackTwoLayout.setBackgroundResource(R.mipmap.bt_quogiftpack_two);
            binding.giftPackThreeLayout.setBackgroundResource(R.mipmap.bt_quogiftpack_three);
            binding.payBottomLayout.setBackgroundResource(R.mipmap.bt_panic_buying);
            binding.contentLayout.setBackgroundResource(R.mipmap.bg_quotagiftpack_01);
            DrawableBuilder.create().setRadius(8).setSolidColor("#993B2AA4").buildDrawable(binding.giftsContentLayout);
        } else {
            isNormalMode = false;
            gifts = highStagePacks;
            binding.giftPackOneLayout.setBackgroundResource(R.mipmap.bt_quogiftpack_senior_one);
            binding.giftPackTwoLayout.setBackgroundResource(R.mipmap.bt_quogiftpack_senior_two);
            binding.giftPackThreeLayout.setBackgroundResource(R.mipmap.bt_quogiftpack_senior_three);
            binding.payBottomLayout.setBackgroundResource(R.mipmap.bt_panic_buying_super);
            binding.contentLayout.setBackgroundResource(R.mipmap.bg_quotagiftpack_02);
            DrawableBuilder.create().setRadius(8).setSolidColor("#997A1515").buildDrawable(binding.giftsContentLayout);

        }

        // Only the first three packs get a price tab label; a shorter list leaves the remaining
        // tabs as they were.
        for (int i = 0; i < gifts.size(); i++){
            if(i == 0){
                binding.giftPackOneText.setText(gifts.get(0).getCurrentPriceText() + "元") ;
            }else if(i == 1){
                binding.giftPackTwoText.setText(gifts.get(1).getCurrentPriceText() + "元") ;
            }else if(i == 2){
                binding.giftPackThreeText.setText(gifts.get(2).getCurrentPriceText() + "元") ;
            }

        }

    }

    @Override
    public void accept(View v) throws Exception {
        // One handler serves the tabs, the close button and the pay buttons bound in updatePage.
        switch (v.getId()) {
            // The all-pay button always buys selectedGift, whatever page is showing.
            case R.id.tv_all_pay:
                // 全部购买的支付弹窗
                PayChannelDialog.show16(selectedGift);
                break;
            case R.id.ll_pay_bottom:
            case R.id.ll_pay_bottom2:
                // Any failure, such as a pager position past the end of gifts, is swallowed and
                // the tap does nothing.
                try {
                    // A bought page only shows a toast; the payment dialog opens only for unbought
                    // packs.
                    if (gifts.get(binding.viewPager.getCurrentItem()).bought){
                        ToastHelper.showShort("此礼包已购买");
                        return;
                    }
                    PayChannelDialog.show16(gifts.get(binding.viewPager.getCurrentItem()));
                } catch (Throwable ignored) {
                }
                break;
            case R.id.v_close:
                dismiss();
                break;

            // The page change set here runs onPageSelected, which applies the same highlight again
            // and calls updatePage.
            case R.id.fl_quogiftpack_one_tag:
                 binding.giftPackOneLayout.setVisibility(View.VISIBLE);
                 binding.giftPackTwoLayout.setVisibility(View.GONE);
                 binding.giftPackThreeLayout.setVisibility(View.GONE);
                 binding.viewPager.setCurrentItem(0);
                 break;
            case R.id.fl_quogiftpack_two_tag:
                binding.giftPackOneLayout.setVisibility(View.GONE);
                binding.giftPackTwoLayout.setVisibility(View.VISIBLE);
                binding.giftPackThreeLayout.setVisibility(View.GONE);
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.fl_quogiftpack_three_tag:
                binding.giftPackOneLayout.setVisibility(View.GONE);
                binding.giftPackTwoLayout.setVisibility(View.GONE);
                binding.giftPackThreeLayout.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 创建礼物
     */
    public EasyRecyclerAndHolderView createGoodsView(GiftPackManager.GiftPackItem pack) {
        // Builds one page: a goods grid whose cells come from GoodsViewHolder.
        EasyRecyclerAndHolderView giftTypeView = EasyRecyclerAndHolderView.Builder.create(getContext())
                .build();

        giftTypeView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new GoodsViewHolder(parent).getHolder();
            }
        });

        // Packs without quotaGift get no column count and no spacing decoration.
        if (pack.quotaGift != null) {
            int totalWidth = ScreenUtils.dpToPx(290);
            List<QuotaGiftItemBean.GoodsInfoBean> goodsInfoBeanList = pack.quotaGift.getGoodsInfoBeanList();
            // More than six goods switch to four 64 dp columns; six or fewer use three 80 dp
            // columns, the same split GoodsViewHolder uses for cell width.
            if (goodsInfoBeanList.size() > 6) {
                giftTypeView.setGridLayoutCount(4);
                // For example, with 7 goods the gap is (290 − 4 × 64) / 3 = 11 dp. With 3 goods in
                // the branch below it is (290 − 3 × 80) / 2 = 25 dp. Both are computed in pixels
                // after conversion.
                int width = ScreenUtils.dpToPx(64);
                // 每个间隔宽度 = (总宽度 - itemWidth * 列数) / (列数 - 1)
                int itemGap = (totalWidth - width * 4) / 3;
                // The decoration receives the goods count first and the 290 dp width second;
                // GoodsItemDecoration stores them in totalWidth and gridWidth.
                giftTypeView.getRecyclerView().addItemDecoration(new GoodsItemDecoration(goodsInfoBeanList.size(), totalWidth, width, itemGap));
            } else {
                giftTypeView.setGridLayoutCount(3);
                int width = ScreenUtils.dpToPx(80);
                // With 1 or 2 goods the divisor max(min(n, 3) − 1, 1) is 1, so the gap is (290 −
                // 240) / 1 = 50 dp; the max keeps a single item from dividing by zero.
                int itemGap = (totalWidth - width * 3) / Math.max(Math.min(goodsInfoBeanList.size(), 3) - 1, 1);
                giftTypeView.getRecyclerView().addItemDecoration(new GoodsItemDecoration(goodsInfoBeanList.size(), totalWidth, width, itemGap));
            }
        }

        return giftTypeView;
    }

    /**
     * 低级礼包返回 10 + 下标，高级礼包返回 20 + 下标，找不到返回 0
     */
    public final int findPosition(int bagId) {
        // For example, the second low-stage pack yields 11 and the first high-stage pack 20;
        // setItemBackground splits the code with / 10 and % 10, so only indices 0 to 9 decode as
        // intended. Low-stage packs are searched first, so a bagId in both lists gets the
        // low-stage code.
        List<GiftPackManager.GiftPackItem> lowStagePacks = GiftPackManager.getInstance().lowStagePacks;
        List<GiftPackManager.GiftPackItem> highStagePacks = GiftPackManager.getInstance().highStagePacks;
        for (int i = 0; i < lowStagePacks.size(); i++) {
            if (lowStagePacks.get(i).bagId == bagId) {
                return 10 + i;
            }
        }
        for (int i = 0; i < highStagePacks.size(); i++) {
            if (highStagePacks.get(i).bagId == bagId) {
                return 20 + i;
            }
        }
        return 0;
    }

    /**
     * Creates one page per pack in list order, adds each to the pager adapter and returns the
     * views in that same order.
     */
    public final List<EasyRecyclerAndHolderView> buildItemViews(QuotaGiftPagerAdapter pagerAdapter, List<GiftPackManager.GiftPackItem> gifts) {
        final List<EasyRecyclerAndHolderView> itemViews = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            GiftPackManager.GiftPackItem pack = gifts.get(i);
            EasyRecyclerAndHolderView view = createGoodsView(pack);
            // setItemBackground reads this bagId tag back to find which pack a cell belongs to.
            view.setTag(pack.bagId);
            if (pack.quotaGift != null) {
                // Packs without quotaGift still get a page, with no data set, so page indices keep
                // matching gifts.
                view.setNewDate(pack.quotaGift.getGoodsInfoBeanList());
            }
            pagerAdapter.addPage(view);
            itemViews.add(view);
        }
        return itemViews;
    }

    /**
     * 是否低级礼包全部购买了
     */
    public final boolean isAllBought() {
        // An empty low-stage list counts as all bought, which selects the high-stage set.
        List<GiftPackManager.GiftPackItem> lowStagePacks = GiftPackManager.getInstance().lowStagePacks;
        for (GiftPackManager.GiftPackItem pack : lowStagePacks) {
            if (!pack.bought) {
                return false;
            }
        }
        return true;
    }

    /**
     * 指定礼包是否在低级礼包中，或是全部独享礼包
     */
    public final boolean containsGift(GiftPackManager.GiftPackItem pack) {
        // Any exception, such as a null pack, yields false.
        try {
            List<GiftPackManager.GiftPackItem> lowStagePacks = GiftPackManager.getInstance().lowStagePacks;
            for (GiftPackManager.GiftPackItem another : lowStagePacks) {
                if (another.bagId == pack.bagId) {
                    return true;
                }
            }
            if (selectedGift.bagId == pack.bagId) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
    /**
     * With null, moves to the first unbought pack in gifts and leaves the page unchanged if all
     * are bought. With a pack, it does the same only when that pack is low-stage or the all-pack
     * while the first shown pack is neither, which is the case when the high-stage set is on
     * screen.
     */
    public final void selectFirstUnbought(GiftPackManager.GiftPackItem nextToLow) {
        if (nextToLow == null) {
            for (int i = 0; i < gifts.size(); i++) {
                if (!gifts.get(i).bought) {
                    binding.viewPager.setCurrentItem(i);
                    return;
                }
            }
        } else {
            // This branch needs a non-empty gifts list.
            GiftPackManager.GiftPackItem firstHigh = gifts.get(0);
            // 指定礼包属于低级或全部独享礼包，而当前第一个礼包不属于时，选中第一个未购买的礼包
            if (containsGift(nextToLow)) {
                if (!containsGift(firstHigh)) {
                    for (int i = 0; i < gifts.size(); i++) {
                        if (!gifts.get(i).bought) {
                            binding.viewPager.setCurrentItem(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 检测全部独享或低级礼包是否有已购买了的
     */
    public final boolean hasPurchasable() {
        // updatePage uses this in normal mode to show payBottomLayout once any such purchase
        // exists, and bottomsLayout before that.
        if (selectedGift.bought) {
            return true;
        }
        for (GiftPackManager.GiftPackItem ele : GiftPackManager.getInstance().lowStagePacks) {
            if (ele.bought) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exceptions, for example a page index past the end of gifts, are swallowed and leave the
     * views partly updated.
     */
    public void updatePage(int i) {
        try {
            // Normal mode shows bottomsLayout until the first purchase and payBottomLayout after
            // it; high-stage mode always shows payBottomLayout.
            if (isNormalMode) {
                if (hasPurchasable()) {
                    binding.payBottomLayout.setVisibility(View.VISIBLE);
                    binding.bottomsLayout.setVisibility(View.GONE);
                } else {
                    binding.payBottomLayout.setVisibility(View.GONE);
                    binding.bottomsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.payBottomLayout.setVisibility(View.VISIBLE);
                binding.bottomsLayout.setVisibility(View.GONE);
            }
            // 更新界面
            GiftPackManager.GiftPackItem page = gifts.get(i);
            // The views named currentPrice show the original price and the originalPrice ones show
            // the sale price; both bottom variants get the same pair.
            binding.currentPriceText.setText("原价" + page.getOriginalPriceText());
            binding.originalPriceText.setText(page.getCurrentPriceText() + "元抢购");

            binding.currentPrice2Text.setText("原价" + page.getOriginalPriceText());
            binding.originalPrice2Text.setText(page.getCurrentPriceText() + "元抢购");

            // Bindings are repeated on every page change; accept reads the current page at tap
            // time, so the handler does not depend on which page bound it.
            ClickUtils.bindClick(binding.payBottomLayout, this);
            ClickUtils.bindClick(binding.payBottom2Layout, this);
            ClickUtils.bindClick(binding.allPayText, this);


            updateButtons(page);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 显示按钮
     */
    public final void updateButtons(GiftPackManager.GiftPackItem page) {
        // The all-pay button is also dimmed and disabled when the current page's pack is bought,
        // even though that button buys selectedGift.
        if (page.bought) {
            binding.payBottomLayout.setAlpha(0.5f);
            binding.payBottom2Layout.setAlpha(0.5f);
            binding.allPayText.setAlpha(0.5f);

            binding.allPayText.setClickable(false);
            binding.countDownText.setVisibility(View.GONE);
            binding.countDown2Text.setVisibility(View.GONE);
        } else {
            // 倒计时未结束时显示剩余时间
            if (containsGift(page)) {
                // Countdown labels are shown only for low-stage packs and the all-pack, and only
                // while the window started at the first opening is still open.
                if (GiftPackManager.getInstance().countDownMillis + SpUtils.getInstance().getLong(OPEN_TIME_KEY) - System.currentTimeMillis() > 0L) {
                    binding.countDownText.setVisibility(View.VISIBLE);
                    binding.countDown2Text.setVisibility(View.VISIBLE);
                }
            }
            binding.payBottomLayout.setAlpha(1f);
            binding.payBottom2Layout.setAlpha(1f);
            binding.allPayText.setAlpha(1f);

        }
    }

    /**
     * Binds one goods cell; its width depends on the item count and its background on the pack it
     * belongs to.
     */
    public class GoodsViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<QuotaGiftItemBean.GoodsInfoBean, QuotaGiftBinding> {
        public GoodsViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(QuotaGiftBinding binding, QuotaGiftItemBean.GoodsInfoBean bean, int position) {
            // Same six-item threshold as createGoodsView, so the cell width matches the column
            // count chosen there.
            if (holder.getRecyclerView2().getList().size() > 6) {
                // 大于6个item，每行四个
                ViewGroup.LayoutParams layoutParams = binding.rlContent.getLayoutParams();
                layoutParams.width = ScreenUtils.dpToPx(64);
                binding.rlContent.setLayoutParams(layoutParams);
            } else {
                // 小于等于6个item，每行三个
                ViewGroup.LayoutParams layoutParams = binding.rlContent.getLayoutParams();
                layoutParams.width = ScreenUtils.dpToPx(80);
                binding.rlContent.setLayoutParams(layoutParams);
            }

            binding.tvGoodDay.setVisibility(View.GONE);
            // Type 100 uses a fixed icon and name text and skips the GoodsManager lookup.
            if (100 == bean.goodsType) {
                binding.tvGiftName.setText("豆豆*" + bean.goodsNum);
                ImageLoader2.load(binding.ivGiftIcon, R.mipmap.ic_gold_coin_gift);
            } else {
                // Other types take icon, name and expiry text from the catalogue entry; the expiry
                // label becomes visible only when AppUtils matches the goods type.
                GoodsItemBean goodsItem = GoodsManager.getInstance().findGoods(bean.goodsId);
                // If no entry matches goodsId, this bind sets neither name nor icon.
                if (goodsItem != null) {
                    if (AppUtils.hasMatchingGoodsTypeKey(goodsItem.goodsType)) {
                        binding.tvGoodDay.setVisibility(View.VISIBLE);
                    }
                    ImageLoader2.load(binding.ivGiftIcon, ConfigUtils.toFullImageUrl(goodsItem.goodsIoc));
                    binding.tvGiftName.setText(goodsItem.goodsName + "*" + bean.goodsNum);
                    String time = TimeUtils.formatExpireTime(bean.goodsExpireTime);
                    binding.tvGoodDay.setText(time);
                }
            }
            setItemBackground(binding);
        }

        public final void setItemBackground(QuotaGiftBinding binding) {
            // Reads the list's tag, expected to be the Integer bagId set in buildItemViews, and
            // decodes findPosition's code.
            int position = findPositionOf(QuotaGiftDialog.this, (Integer) holder.getRecyclerView2().getTag());
            int pos = position % 10;
            int key = position / 10;
            // Key 1 means a low-stage pack; any other key, including 0 for an unknown bagId, takes
            // the high-stage colours, and only pack indices 0 to 2 get a background. For example,
            // code 12 gives key 1 and pos 2, the low-stage image background.
            if (key == 1) {
                switch (pos) {
                    case 0:
                        DrawableBuilder.create().setRadius(8).setStrokeWidth(1)
                                .setStrokeColor("#B2FFFFFF")
                                .setSolidColor("#33000000").buildDrawable(binding.rlContent);
                        break;
                    case 1:
                        DrawableBuilder.create().setRadius(8).setStrokeWidth(1)
                                .setStrokeColor("#9DE5FF")
                                .setSolidColor("#663A5BCE").buildDrawable(binding.rlContent);
                        break;
                    case 2:
                        binding.rlContent.setBackgroundResource(R.mipmap.bg_item_quota_gift1);
                        break;
                }
            } else {
                switch (pos) {
                    case 0:
                        DrawableBuilder.create().setRadius(8).setStrokeWidth(1)
                                .setStrokeColor("#B2FFFFFF")
                                .setSolidColor("#33000000").buildDrawable(binding.rlContent);
                        break;
                    case 1:
                        DrawableBuilder.create().setRadius(8).setStrokeWidth(1)
                                .setStrokeColor("#FFF2AF")
                                .setSolidColor("#66803A2B").buildDrawable(binding.rlContent);
                        break;
                    case 2:
                        binding.rlContent.setBackgroundResource(R.mipmap.bg_item_quota_gift2);
                        break;
                }
            }
        }
    }

    /**
     * Spaces grid cells evenly and centres a partly filled last row. Despite the field names,
     * totalWidth holds the goods count passed in by createGoodsView, and gridWidth holds the 290
     * dp row width in pixels.
     */
    public class GoodsItemDecoration extends RecyclerView.ItemDecoration {

        public int totalWidth;
        public int gridWidth;
        public int itemWidth;
        public int itemSpacing;

        public GoodsItemDecoration(int totalWidth, int gridWidth, int itemWidth, int itemSpacing) {
            this.totalWidth = totalWidth;
            this.gridWidth = gridWidth;
            this.itemWidth = itemWidth;
            this.itemSpacing = itemSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Requires a GridLayoutManager; the cast fails otherwise.
            int gridLayoutCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int pos = parent.getChildAdapterPosition(view);

            // 在第几列
            int column = pos % gridLayoutCount;

            // 第一行不给间隔
            if (pos >= gridLayoutCount) {
                outRect.top = ScreenUtils.dpToPx(5);
            }

            // Forces each cell to itemWidth so that the offsets below, which are computed from
            // that width, line up.
            view.getLayoutParams().width = itemWidth;
            // 不满一行时整体居中的偏移，满行为0
            int offsetLeft = getLeftOffset(pos, gridLayoutCount);
            // 左侧间隔按列平均分配: column * itemSpacing / spanCount，再加上居中偏移
            int left = offsetLeft + column * itemSpacing / gridLayoutCount;
            outRect.left = left;

            // 右侧间隔: itemSpacing - (column + 1) * itemSpacing / spanCount
            int right = itemSpacing - ((column + 1) * itemSpacing / gridLayoutCount);
            // The right inset of column c and the left inset of column c + 1 share the term (c +
            // 1) * itemSpacing / spanCount, so neighbours end up exactly itemSpacing apart. For
            // example, with spacing 33 and 4 columns, column 1 gets left 8 and right 33 − 16 = 17,
            // and column 2 gets left 16.
            outRect.right = right;
        }

        /**
         * 用于计算当前行,不够一行的居中处理
         *
         * @param position      当前item的位置
         * @param gridLayoutCount   GridLayoutManager的spanCount
         */
        public final int getLeftOffset(int position, int gridLayoutCount) {
            int rowIndex = getRow(position, gridLayoutCount);
            // Rows that are not a partial last row count as full and get no offset.
            int itemCountInRow = getItemsInRow(rowIndex, gridLayoutCount);
            // For example, with 7 goods in 4 columns, row 1 holds 3. With gridWidth 290, itemWidth
            // 64 and spacing 11 (dp), remainSpace = 290 − (192 + 22) = 76, so the row shifts 38 to
            // the right.
            if (itemCountInRow == gridLayoutCount) {
                // 完整满行，不需要做偏移
                return 0;
            } else {
                // 计算可用空间剩余
                int remainSpace = this.gridWidth - (itemWidth * itemCountInRow + (itemCountInRow -1) * itemSpacing);
                // 剩余空间平分到两侧
                return remainSpace / 2;
            }
        }

        public final int getRow(int position, int gridLayoutCount) {
            return position / gridLayoutCount;
        }

        /**
         * Treats totalWidth as the goods count: a row is full when its end fits within the count,
         * otherwise it holds what remains. For example, 10 goods in 4 columns give rows of 4, 4
         * and 10 − 8 = 2.
         */
        public final int getItemsInRow(int row, int gridLayoutCount) {
            if ((row + 1) * gridLayoutCount <= this.totalWidth) {
                return gridLayoutCount;
            }
            return this.totalWidth - row * gridLayoutCount;
        }
    }

}
