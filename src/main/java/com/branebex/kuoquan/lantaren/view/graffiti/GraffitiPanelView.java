/*
 * Implements a bottom panel where the user picks a gift and draws it as graffiti, keeping a
 * running stroke count and bean cost until the drawing can be sent. init inflates the binding,
 * wires the click handlers, the page indicator and the draw view listener, then builds the pager
 * and loads gifts. Gifts are split into pages of five; each ViewPager page is a horizontal
 * RecyclerView whose GiftPageAdapter reads its slice from the shared pages list. Draw, undo and
 * clear events from GraffitiDrawView update strokeCount, totalCost and per-item use counts, then
 * refresh the send button text and the affected cells. show must run before drawing, since it sets
 * selectedGift and multiplier.
 */
package com.branebex.kuoquan.lantaren.view.graffiti;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gift.GiftPanelManager;
import app.gift.LabelManager;
import app.gift.PackageManager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.LabelItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.NumberFormatUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.StoragePaths;

import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;

import app.binding.GraffitiPanelBinding;
import app.binding.ItemGraffitiPanelDataBinding;

import app.config2.ConfigUtils;

import app.dialog6.RechargeDialog2;

import app.level.LevelManager;
import app.level2.LevelData;

import app.session.SessionManager;

import app.recycler.AdapterContracts.BaseViewHolder2;

import ui.popup.TextPopup;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own clicks as an RxJava Consumer<View>, registered on six buttons in init and
 * dispatched by view id in accept.
 */
public class GraffitiPanelView extends FrameLayout implements Consumer<View> {

    // 每页显示的礼物数量
    public static final short ITEMS_PER_PAGE = 5;
    // 发送所需的默认最少涂鸦数量
    public static final short DEFAULT_MIN_NUM = 10;

    public GraffitiPanelBinding binding;
    public GraffitiPanelCallback callback;

    public List<BaseGiftPanelBean> gifts;
    public List<List<BaseGiftPanelBean>> pages;
    public GraffitiPagerAdapter pagerAdapter;

    /**
     * Index of the page whose dot is selected; onPageSelected clears that dot before selecting the
     * new one.
     */
    public int currentPage;
    public Animation openAnimation;
    public Animation closeAnimation;

    public TextPopup tipPopup;
    /**
     * Strokes needed before sending is enabled; replaced in init by the global item's
     * hand_painted_min_num when that is non-empty.
     */
    public int minDrawNum = DEFAULT_MIN_NUM;

    /**
     * Drawing events recorded: each onDrawn adds one, and each onUndo subtracts the removed
     * entry's giftNum.
     */
    public int strokeCount;
    /**
     * Beans needed for the non-package strokes drawn; package items add to their use count instead
     * of to this total.
     */
    public int totalCost;
    public BaseGiftPanelBean selectedGift;

    /**
     * Per-stroke unit passed in by show and forwarded to the draw view; it scales both cost and
     * package use counts.
     */
    public int multiplier;

    public GraffitiPanelView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_graffiti_close: { // 隐藏涂鸦面板
                binding.graffitiDrawView.clearGraffiti();
                hidePanel();
                break;
            }

            case R.id.iv_graffiti_revoke: { // 撤销
                binding.graffitiDrawView.undoLast();
                break;
            }

            case R.id.iv_graffiti_del: { // 清空涂鸦
                binding.graffitiDrawView.clearGraffiti();
                break;
            }

            case R.id.iv_graffiti_notice_desc: { // 涂鸦提示信息
                if (tipPopup == null) {
                    tipPopup = new TextPopup(getContext());
                    tipPopup.setMessage(R.string.text_notice_intro);
                }
                // The popup is created once and reused; the negative y offset of 69dp shifts it
                // upward relative to the info icon.
                tipPopup.showAt(v, 0, -ScreenUtils.dpToPx(69.0F));
                break;
            }

            case R.id.ll_my_balance: { // 显示充值弹框
                RechargeDialog2.showOnCurrentActivity();
                hidePanel();
                break;
            }

            case R.id.tv_graffiti_send: { // 发送
                // Blocks sending when the cost exceeds the balance GoodsNumManager reports for
                // type 100, the same figure updateBalance shows.
                if (totalCost > GoodsNumManager.getInstance().getNumOfType100()) {
                    AppUtils.showBalanceInsufficientDialog(getContext());
                    return;
                }
                if (callback != null) {
                    // The callback receives the list returned by clone() on the draw view's
                    // result, not the draw view's own reference.
                    List graffitiResult = (List) binding.graffitiDrawView.getGraffitiResult().clone();
                    callback.onGraffitiSend(graffitiResult, totalCost);
                }
                break;
            }
        }
    }

    /**
     * Below minDrawNum strokes the button is disabled and shows the stroke requirement. Otherwise
     * the text is "需要 " (3 chars), the formatted cost, then " 豆豆", colored in three spans: if the
     * cost text is 5 chars, it spans 3 to 8 and is red when over the balance, main color when not.
     */
    public final void updateSendButton() {
        if (strokeCount < minDrawNum) {
            binding.tvGraffitiSend.setEnabled(false);
            binding.needText.setText(String.format(AppUtils.getStringRes(R.string.need_draw_send_d), minDrawNum));
        } else {
            binding.tvGraffitiSend.setEnabled(true);
            String balance = NumberFormatUtils.formatWithThousandsSeparators(totalCost, 0);
            SpannableStringBuilder builder = new SpannableStringBuilder("需要 " + balance + " 豆豆");
            builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (totalCost > GoodsNumManager.getInstance().getNumOfType100()) {
                builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_fa5959)), 3, 3 + balance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), 3, 3 + balance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)), 3 + balance.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.needText.setText(builder);
        }
    }

    public void hidePanel() {
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.panelRoot.startAnimation(closeAnimation);
        // Waits 200 ms so the slide-out animation can play before the panel is set GONE and
        // panelRoot INVISIBLE.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
                binding.panelRoot.setVisibility(View.INVISIBLE);
            }
        }, 200);
    }

    /**
     * Package items from PackageManager2 come first, followed by GiftPanelManager's beans. With no
     * gifts at all it returns before building pages, so pages and the dots keep their previous
     * state.
     */
    public synchronized void loadGifts() {
        gifts = new ArrayList<>();
        List<PackageInfoBean> packages = PackageManager2.getInstance().getHandPaintedPackages();
        List<BaseGiftPanelBean> panelBeans = GiftPanelManager.getInstance().getPanelBeans();
        if (packages != null && packages.size() > 0) {
            gifts.addAll(packages);
        }
        if (panelBeans != null && panelBeans.size() > 0) {
            gifts.addAll(panelBeans);
        }
        if (gifts == null || gifts.size() == 0) {
            return;
        }

        pages = new ArrayList<>();
        // Starts a new page at every index divisible by five. For example, 12 gifts start pages at
        // 0, 5 and 10, giving pages of 5, 5 and 2.
        for (int i = 0; i < gifts.size(); i++) {
            List<BaseGiftPanelBean> page;
            if (i == 0 || i % ITEMS_PER_PAGE == 0) {
                page = new ArrayList<>();
                pages.add(page);
            } else {
                page = pages.get(pages.size() - 1);
            }
            page.add(gifts.get(i));
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        refreshPageIndicator();
    }

    /**
     * Rebuilds one 6dp dot with 2dp side margins per page and selects only the first.
     */
    public final void refreshPageIndicator() {
        binding.dotContainer.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dotView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenUtils.dpToPx(6.0F), ScreenUtils.dpToPx(6.0F));
            layoutParams.leftMargin = ScreenUtils.dpToPx(2.0F);
            layoutParams.rightMargin = ScreenUtils.dpToPx(2.0F);
            dotView.setLayoutParams(layoutParams);
            dotView.setBackgroundResource(R.drawable.selector_dot);
            if (i == 0) {
                dotView.setSelected(true);
            } else {
                dotView.setSelected(false);
            }
            binding.dotContainer.addView(dotView);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        // The binding is inflated first because every later step in init reaches views through it.
        binding = GraffitiPanelBinding.inflate(LayoutInflater.from(context), this, true);
        // init component
        ClickUtils.setOnClick(binding.ivGraffitiClose, this);
        ClickUtils.setOnClick(binding.ivGraffitiDel, this);
        ClickUtils.setOnClickWithInterval(binding.ivGraffitiNoticeDesc, this, 0);
        ClickUtils.setOnClick(binding.ivGraffitiRevoke, this);
        ClickUtils.setOnClick(binding.llMyBalance, this);
        ClickUtils.setOnClick(binding.tvGraffitiSend, this);

        // The notice checkbox state is read per user from SpUtils under a key suffixed with the
        // user id, defaulting to checked.
        boolean isBtnSelect = SpUtils.getInstance().getBooleanOrDefault("gift_notice_checked_" + SessionManager.getInstance().getSelfUser().userId, true);
        binding.noticeCheckBox.setChecked(isBtnSelect);

        // change dot = select number
        binding.graffitiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.dotContainer.getChildAt(currentPage).setSelected(false);
                binding.dotContainer.getChildAt(position).setSelected(true);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 涂鸦控件回调
        binding.graffitiDrawView.setOnGraffitiChangedListener(new GraffitiDrawView.GraffitiChangedListener() {
            @Override
            public void onDrawn(int goodsId, boolean isPackage, int count) {
                binding.tipText.setVisibility(View.GONE);
                strokeCount++;
                if (isPackage) {
                    for (BaseGiftPanelBean gift : gifts) {
                        if (gift.getGoodsId() == goodsId) {
                            // 包裹物品，数量由涂鸦数量决定
                            gift.setGraffitiUseNum(((PackageInfoBean) gift).getGraffitiUseNum() + multiplier);
                            pagerAdapter.notifyGoodsChanged(true, goodsId);
                            break;
                        }
                    }
                } else {
                    totalCost += count * multiplier;
                }

                updateSendButton();
            }

            @Override
            public void onUndo(GraffitiBean removed) {
                // The tip text returns once the count falls back to zero.
                strokeCount -= removed.giftNum;
                if (strokeCount == 0) { // 提示清空涂鸦
                    binding.tipText.setVisibility(View.VISIBLE);
                } else {
                    binding.tipText.setVisibility(View.GONE);
                }

                if (removed.isPackage()) {
                    for (BaseGiftPanelBean gift : gifts) {
                        if (gift.getGoodsId() == removed.goodsId) {
                            // 包裹物品，数量由涂鸦数量决定
                            gift.setGraffitiUseNum(((PackageInfoBean) gift).getGraffitiUseNum() - removed.giftNum * multiplier);
                            pagerAdapter.notifyGoodsChanged(true, removed.goodsId);
                            break;
                        }
                    }
                } else {
                    // Reverses a non-package stroke; e.g. price 100, giftNum 3, multiplier 2
                    // subtracts 600.
                    totalCost -= removed.goodsPrice * removed.giftNum * multiplier;
                }

                updateSendButton();
            }

            @Override
            public void onCleared() {
                binding.tipText.setVisibility(View.VISIBLE);
                strokeCount = 0;
                totalCost = 0;
                updateSendButton();
                // 清空手绘礼物使用数量
                for (BaseGiftPanelBean gift : gifts) {
                    if (gift.getTabType() == 10021) {
                        gift.setGraffitiUseNum(0);
                    }
                }
                pagerAdapter.notifyDataSetChanged();
            }
        });
        // The adapter must exist before loadGifts, which notifies it after building pages.
        pagerAdapter = new GraffitiPagerAdapter();
        binding.graffitiPager.setAdapter(pagerAdapter);
        // Keeping up to 999 pages alive means pageRecyclers holds a RecyclerView for every page,
        // which notifyGoodsChanged and notifyDataSetChanged look up by index.
        binding.graffitiPager.setOffscreenPageLimit(999);
        loadGifts();
        updateBalance();

        // The minimum is read after loadGifts, so the initial need text uses the configured value
        // when one is present.
        GlobalItemBean item = StaticResourceManager.getInstance().getGlobalItem();
        if (item != null && !TextUtils.isEmpty(item.hand_painted_min_num)) {
            minDrawNum = ColorUtils.parseInt(item.hand_painted_min_num);
        }
        binding.needText.setText(String.format(AppUtils.getStringRes(R.string.need_draw_send_d), minDrawNum));
    }

    /**
     * Two gifts match only when they share a goods id and both or neither have tab type 10021.
     * Equal ids with tab types 10021 and another value do not match, so package and non-package
     * entries stay distinct.
     */
    public boolean isSameGift(BaseGiftPanelBean gift1, BaseGiftPanelBean gift2) {
        if (gift1.getGoodsId() != gift2.getGoodsId()) {
            return false;
        } else if (gift1.getTabType() == 10021 && gift2.getTabType() == 10021) {
            return true;
        } else return gift1.getTabType() != 10021 && gift2.getTabType() != 10021;
    }

    /**
     * Refreshing the adapter redraws the selection border on the new gift; the draw view is told
     * whether it is a package item and what unit to use per stroke.
     */
    public void show(BaseGiftPanelBean gift, int multiplier) {
        selectedGift = gift;
        this.multiplier = multiplier;

        setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
        binding.panelRoot.setVisibility(View.VISIBLE);

        // 准备选中的礼物
        binding.graffitiDrawView.prepareGift(selectedGift, selectedGift.getTabType() == 10021);
        binding.graffitiDrawView.setUnitNum(multiplier);
        if (openAnimation == null) {
            openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.panelRoot.startAnimation(openAnimation);
    }

    public void setGraffitiPanelCallback(GraffitiPanelCallback callback) {
        this.callback = callback;
    }

    public void updateBalance() {
        binding.balanceText.setText(GoodsNumManager.getInstance().getNumOfType100Text());
    }

    public class GraffitiPagerAdapter extends PagerAdapter {
        /**
         * Maps a page position to its RecyclerView; entries are added in instantiateItem and
         * removed in destroyItem.
         */
        public HashMap<Integer, RecyclerView> pageRecyclers;

        public GraffitiPagerAdapter() {
            pageRecyclers = new HashMap<>();
        }

        /**
         * Scans every page for entries with the goods id whose package-ness matches isPackage and
         * rebinds just that cell.
         */
        public void notifyGoodsChanged(boolean isPackage, int goodsId) {
            for (int i = 0; i < pages.size(); i++) {
                for (int j = 0; j < pages.get(i).size(); j++) {
                    if (pages.get(i).get(j).getGoodsId() != goodsId) {
                        continue;
                    }

                    if ((isPackage && pages.get(i).get(j).getTabType() == 10021)
                            || (!isPackage && pages.get(i).get(j).getTabType() != 10021)) {
                        RecyclerView recyclerView = pageRecyclers.get(i);
                        recyclerView.getAdapter().notifyItemChanged(j);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pageRecyclers.remove(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new GiftPageAdapter(position));
            container.addView(recyclerView);
            pageRecyclers.put(position, recyclerView);
            return recyclerView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            Collection<RecyclerView> collections = pageRecyclers.values();
            for (RecyclerView collection : collections) {
                collection.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public class GiftPageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public int pageIndex;

        public GiftPageAdapter(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public int getItemCount() {
            // When pages has fewer entries than this index, the index wraps by modulo; e.g. index
            // 3 with 2 pages becomes 1.
            if (pages.size() <= pageIndex) {
                pageIndex = pageIndex % pages.size();
            }
            return pages.get(pageIndex).size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(pages.get(pageIndex).get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftViewHolder(ItemGraffitiPanelDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class GiftViewHolder extends BaseViewHolder2<BaseGiftPanelBean, ItemGraffitiPanelDataBinding> {

        public GiftViewHolder(ItemGraffitiPanelDataBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(BaseGiftPanelBean gift, int position) {
            // The second title shows only when it is non-empty and the gift allows it; INVISIBLE
            // keeps the cell layout stable.
            if (!TextUtils.isEmpty(gift.getGoodsSecondTitle()) && gift.isShowGoodsSecondTitle()) {
                binding.tvGiftDesc.setVisibility(VISIBLE);
                binding.tvGiftDesc.setText(gift.getGoodsSecondTitle());
            } else {
                binding.tvGiftDesc.setVisibility(INVISIBLE);
            }
            ImageLoader2.loadImageWithDefaultCtx(getContext(), binding.ivGiftIcon, ConfigUtils.toFullImageUrl(gift.getGoodsIcon()));
            binding.tvGiftName.setText(gift.getGoodsName());
            // Price shows when the user's charm meets the gift's noble score. Otherwise the lock
            // image from the level directory shows, but the price comes back if the noble level
            // has no name or the lock file is missing.
            if (LevelManager.getInstance().isCharmEnough(gift.getNobleUseLevelScore())) {
                binding.tvGiftPrice.setVisibility(View.VISIBLE);
                binding.ivNobleLock.setVisibility(View.INVISIBLE);
                binding.tvGiftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), gift.getGoodsPrice()));
            } else {
                LevelData bean = LevelManager.getInstance().getNobleLevelByScore(gift.getNobleUseLevelScore());
                if (TextUtils.isEmpty(bean.getLevelName())) {
                    binding.tvGiftPrice.setVisibility(View.VISIBLE);
                    binding.ivNobleLock.setVisibility(View.INVISIBLE);
                    binding.tvGiftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), gift.getGoodsPrice()));
                } else {
                    binding.tvGiftPrice.setVisibility(View.INVISIBLE);
                    binding.ivNobleLock.setVisibility(View.VISIBLE);

                    File file = new File(StoragePaths.getLevelDir(), bean.getGiftLock());
                    if (file.exists()) {
                        ImageLoader2.load(binding.ivNobleLock, file, 0);
                    } else {
                        binding.tvGiftPrice.setVisibility(View.VISIBLE);
                        binding.ivNobleLock.setVisibility(View.INVISIBLE);
                        binding.tvGiftPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), gift.getGoodsPrice()));
                    }

                }
            }
            // The tag icon shows only when a label id is set and LabelManager finds it.
            if (TextUtils.isEmpty(gift.getLabelId())) {
                binding.ivGiftTag.setVisibility(View.INVISIBLE);
            } else {
                LabelItemBean item = LabelManager.getInstance().getLabel(gift.getLabelId());
                if (item == null) {
                    binding.ivGiftTag.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivGiftTag.setVisibility(View.VISIBLE);
                    ImageLoader2.load(binding.ivGiftTag, ConfigUtils.toFullImageUrl(item.labelIcon));
                }
            }

            // Tab-10021 items are cast to PackageInfoBean and show stock minus graffiti use; e.g.
            // 20 owned with 6 used shows 14.
            if (gift.getTabType() == 10021) {
                PackageInfoBean packageInfo = (PackageInfoBean) gift;
                int remain = packageInfo.getGoodsNum() - packageInfo.getGraffitiUseNum();
                binding.tvGiftNum.setText(String.valueOf(remain));
                binding.tvGiftNum.setVisibility(VISIBLE);
            } else {
                binding.tvGiftNum.setVisibility(INVISIBLE);
            }


            if (isSameGift(selectedGift, gift)) { // 选中时添加边框
                itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
            } else {
                itemView.setBackgroundResource(0);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected gift does nothing; tapping another selects it, primes
                    // the draw view, and refreshes every page to move the border.
                    if (isSameGift(selectedGift, gift)) {
                        return;
                    }
                    selectedGift = gift;
                    GraffitiPanelView.this.binding.graffitiDrawView.prepareGift(selectedGift, gift.getTabType() == 10021);
                    pagerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives the drawn graffiti entries and the bean cost when sending passes the balance check.
     */
    public interface GraffitiPanelCallback {

        void onGraffitiSend(List<GraffitiBean> graffitiList, int totalBeanCost);
    }
}
