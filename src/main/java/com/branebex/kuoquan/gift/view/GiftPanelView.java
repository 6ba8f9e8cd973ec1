/*
 * Implements a bottom gift panel: it loads gift tabs from StaticResourceManager, shows them as one
 * grid page per tab in a ViewPager with a package page added last, and sends the chosen gift to
 * the chosen receivers. selectedGifts keeps one SelectedGift per tab type. A grid click stores the
 * choice and calls selectTab, which resets the send bar, the preview header and the receiver lists
 * through updateGiftInfo, updateSendHint and refreshPackageSelection. panelMode, read from XML in
 * initPanel, decides which parts exist: only mode SHORT_VALUE_2 builds micUsers and the receiver
 * row, and mode SHORT_VALUE_4 ignores selectedGifts.put and hides the send controls. sendGift
 * passes permission, balance, VIP, noble and receiver checks before GiftCastManager reports the
 * outcome to the GiftSendCallback, and while attached the view listens on EventBus to refresh
 * packages, balance and tabs.
 */
package com.branebex.kuoquan.gift.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import holder.BaseBindingHolder;

import app.room.event.AnimationEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfigHolder;

import com.google.android.material.tabs.TabLayout;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.ChuanYunJianItem;
import com.branebex.kuoquan.common.bean.DressShopItem;
import com.branebex.kuoquan.common.bean.DressShopSectionItem;
import com.branebex.kuoquan.common.bean.GiftItemBean;
import com.branebex.kuoquan.common.bean.GoldShopItem;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.LabelItemBean;
import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.GiftInfo;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.shop.view.CarPlayView;
import com.branebex.kuoquan.userCenter.activity.GradeHeadgearActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.dialog.SpeakersAndMessagesDialog;

import app.dialog2.ConfirmDialog;
import app.dialog2.ConfirmDialog2;

import manager.ConfigManager;
import push.PushChannelManager;

import app.contract3.SeatUserContract;

import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;

import app.binding.GiftListItemBinding;
import app.binding.GiftPanelBinding;
import app.binding.ItemGiftPanelUserBinding;
import app.binding.PopCircleQuestionMarkBinding;
import app.binding.SendGiftReceiversBinding;

import app.dialog6.GoodsDialog;
import app.dialog6.QuotaGiftDialog;
import app.dialog6.RechargeDialog2;
import dialog.RedPacketDialog;
import app.dialog6.WonderfulActivitiesDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.GiftPanelRefreshEvent;
import app.giftevent.GiftSentEvent;
import app.event.LuckTimesChangedEvent;
import events.PackageChangedEvent;
import app.userevent.RefreshUserInfoEvent;
import app.event.UserStatusChangedEvent;

import app.presenter2.MicUserPresenter;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import mibevik.GiftPanelContract;

import giftpresenter.GiftSenderPresenter;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import goods.GoodsTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.level.LevelManager;
import app.level.LevelUtils;

import app.core.ActivityLifecycleTracker;

import luckbag.LuckBagPresenter;

import app.gift.GiftCastManager;
import app.gift.GiftPanelManager;
import app.gift.GoldShopCache;
import app.gift.GoodsManager;
import app.gift.LabelManager;
import app.gift.PackageManager2;
import app.gift.LantaRenManager;
import app.gift.VoiceSwitchManager;

import app.base.BasePresenter;

import app.level2.LevelData;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

import androidx.viewpager.widget.PagerAdapter;

import ui.popup.BindingPopup;
import ui.popup.TextPopup;

import com.lxj.xpopup.XPopup;

import recycler.RecyclerWrapper;

import roomevents.CloseRoomPanelsEvent;
import roomevents.GiftPanelHiddenEvent;
import roomevents.GiftSendRequestEvent;
import roomevents.MicUsersChangedEvent;
import app.event2.PackageReadEvent;
import app.event2.ShowGiftPanelEvent;
import roomevents.SwitchGiftTabEvent;

import io.reactivex.functions.Consumer;

import app.session.SessionManager;

import app.stats.GiftEvents;
import app.stats.LotteryEvents;

import urls.UrlUtils;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import utils.ParseUtils;
import app.util.PriceTextUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastHelper;
import app.util.UserItemUtil;

import vip.VipInfo;

import vipdialog.VipOpenDialog;

import app.base.Bindable;

import app.level.model.LevelItem;

public class GiftPanelView extends FrameLayout implements Consumer<View>, SeatUserContract.SeatUserView, GiftPanelContract.GiftView, Bindable<GiftPanelBinding> {
    /**
     * Values that panelMode is compared against. initPanel reads panelMode from the
     * GiftPanelView_panelMode attribute, defaulting to SHORT_VALUE_2, but only when attrs is
     * non-null. The one-argument constructor leaves panelMode at 0, which matches none of these,
     * so that view takes every branch written for "not SHORT_VALUE_2" and "not SHORT_VALUE_4".
     */
    public static final short SHORT_VALUE_1 = 1;
    public static final short SHORT_VALUE_2 = 2;
    public static final short SHORT_VALUE_3 = 3;
    public static final short SHORT_VALUE_4 = 4;
    public static final int INT_VALUE_1 = 1;
    public static final int INT_VALUE_2 = 2;
    public Context context;
    /**
     * Self user built once when the view is created. updateSendHint puts this same instance at the
     * head of micUsers and into selectedReceivers for dress-up gifts. removeSelfFromLists removes
     * entries by the session user id, not by identity, so any copy of self is cleared.
     */
    public UserInfo selfUser = UserInfo.buildSelf();
    public GiftPanelBinding binding;
    /**
     * XML flag; when true, shownPackages reads getGroupedPackagesWithLuck instead of
     * getGroupedPackages.
     */
    public boolean isPackageAlt;
    public ReceiverAdapter receiverAdapter;
    /**
     * XML flag; loadGiftList drops gifts whose special type is 3 unless it is true.
     */
    public boolean allowSpecialGift;
    public Animation openAnimation, closeAnimation;
    public ScaleAnimation clickScaleAnimation;
    public SeatUserContract.SeatUserSource micUserSource;
    public LuckBagPresenter bagPresenter;
    public List<UserInfo> micUsers;
    /**
     * Placeholder receiver with user id 0 that stands for every mic user. applyShowEvent creates
     * it lazily and puts it at the front of micUsers while the chosen gift can go to several
     * users. getAllMicPosition finds it by id so that gallery positions can skip over it.
     */
    public UserInfo allMicUser;
    /**
     * Marker receiver with id -1. updateSelectedUser makes it selectedUser when two or more mic
     * users are chosen but not all of them. sendGiftToSelected then expands it into the real
     * targets through getMultipleMicUsers.
     */
    public UserInfo allSeatUser = new UserInfo().setUserId(-1);
    /**
     * 房间内多选的接收用户
     */
    public List<UserInfo> selectedReceivers = new ArrayList<>();

    /**
     * Current send target, read by sendGift, buildTrackParams and the send checks. Besides a real
     * user it can hold allMicUser (id 0) or allSeatUser (id -1). Mode SHORT_VALUE_2 refuses to
     * send while it is null.
     */
    public UserInfo selectedUser;
    /**
     * True when applyShowEvent received a fixed receiver. The receiver list then holds only that
     * user, and updateSendHint, updateSelectedUser, refreshPackageSelection and selectDecorateUser
     * return early, so the fixed target is not replaced.
     */
    public boolean noSpecificReceiver;

    /**
     * Per tab type, the gifts whose time window has started; these lists back the grid pages. The
     * LinkedHashMap keeps insertion order, and hasGoods treats any entry as goods being available.
     */
    public Map<Integer, List<BaseGiftPanelBean>> startedByTab = new LinkedHashMap<>();
    /**
     * Per tab type, the time-limited gifts that have not started yet. refreshCountdown moves them
     * into startedByTab once their start time passes.
     */
    public Map<Integer, List<BaseGiftPanelBean>> notStartedByTab = new HashMap<>();

    public TextPopup noticeDialog;

    /**
     * Pager pages in display order: one grid page per giftTabs entry, then the package page from
     * addPackagePage. Several methods take pageViews.get(size - 1) to be the package page.
     * refreshGiftTabs treats size > giftTabs.size() as a sign that the package page already
     * exists.
     */
    public List<View> pageViews = new ArrayList<>();
    public GiftPagerAdapter pagerAdapter;
    /**
     * Grid adapters keyed by tab type. Package categories are keyed by the hash of their category
     * key, the same value stored in each item's tabType, so refreshes and clicks can find the
     * adapter from an item.
     */
    public SparseArray<GiftGridAdapter> gridAdapters = new SparseArray<>();
    /**
     * Gift tabs in the order their pages were added. Index i here matches TabLayout tab i and
     * pageViews page i, and both the page listener and the SwitchGiftTabEvent handler depend on
     * that.
     */
    public List<GiftTab> giftTabs = new ArrayList<>();
    /**
     * Current choice per tab type. put is overridden so that nothing is stored in mode
     * SHORT_VALUE_4, and getSelectGift keeps returning null in that mode. The check reads
     * panelMode at each call, after initPanel has set it.
     */
    public SparseArray<SelectedGift> selectedGifts = new SparseArray<SelectedGift>() {
        @Override
        public void put(int key, SelectedGift value) {
            // A null value passed by refreshCountdown also goes through here, which removes the
            // tab's choice in the other modes.
            if (panelMode == SHORT_VALUE_4) return;
            super.put(key, value);
        }
    };
    public GiftPanelContract.GiftSender giftSender;
    /**
     * These three are copied from ShowGiftPanelEvent in applyShowEvent and passed unchanged to
     * GiftSendCallback.onSendGift.
     */
    public boolean multiSendEnabled;
    public int seatCount;
    public int maxSendCount;
    public GiftSendCallback giftSendCallback;
    public SendUserProvider sendUserProvider;
    public int panelMode;

    /**
     * XML flag; when set, removeChuanYunItems strips goods listed by getChuanYunJianList from the
     * downloaded tabs before they are read.
     */
    public boolean filterChuanYun;

    public NoticeClickListener noticeClickListener;
    public Animation bannerAnimation;
    public GiftClickListener giftClickListener;
    /**
     * Gallery index, already shifted past allMicUser by updateHighlight. MicUserViewHolder
     * compares it with its bound position to decide which avatar plays the animated headgear; -1
     * means nothing is highlighted yet.
     */
    public int highlightedPosition = -1;

    /**
     * Every constructor goes through initPanel. Only the attribute-taking ones pass attrs, so XML
     * flags such as panelMode apply only to inflated views.
     */
    public GiftPanelView(@NonNull Context context) {
        super(context);
        initPanel(context, null);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPanel(context, attrs);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanel(context, attrs);
    }

    /**
     * Returns the index of the first id-0 user (allMicUser) in micUsers. When there is none, or
     * micUsers is null, it returns Integer.MAX_VALUE, so the callers' "position >= result" tests
     * are false and no shift happens. Example: [all, A, B] gives 0, and [self, all, A] gives 1.
     */
    private int getAllMicPosition() {
        List<UserInfo> micUsers = this.micUsers;
        if (micUsers == null) return Integer.MAX_VALUE;
        int allMicPosition = Integer.MAX_VALUE;
        for (int i = 0; i < micUsers.size(); i++) {
            UserInfo userInfo = micUsers.get(i);
            if (userInfo.getUserId() == 0) {
                allMicPosition = i;
                break;
            }
        }
        return allMicPosition;
    }

    /**
     * Returns the tag of the selected category title in the package page's side strip;
     * addPackagePage sets that tag to the category key's hash. Returns 0 when no title is
     * selected. Requires the package page to be the last entry of pageViews.
     */
    private int getCurrentChildPage() {
        ViewGroup tabContainer = pageViews.get(pageViews.size() - 1).findViewById(R.id.tab_titles);
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View view = tabContainer.getChildAt(i);
            if (view.isSelected()) {
                return (int) view.getTag();
            }
        }
        return 0;
    }

    /**
     * Attaches a horizontal GalleryLayoutManager to the preview user list and wires up scaling,
     * selection and spacing. initPanel ignores the return value because attach already installs
     * the manager.
     */
    private GalleryLayoutManager getLayoutManager() {
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        layoutManager.attach(binding.userList.getRecyclerView());
        layoutManager.setItemTransformer(new GalleryLayoutManager.ItemTransformer() {
            @Override
            public void transformItem(GalleryLayoutManager recyclerView, View child, float offset) {
                child.setPivotX(child.getWidth() / 2.0f);
                child.setPivotY(child.getHeight() / 2.0f);
                // Items shrink with their distance from the centre: offset 0 keeps scale 1.0,
                // offset 0.5 gives 0.7 and offset 1 gives 0.4.
                float scale = 1 - Math.abs(offset) * 0.6f;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        });
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // updateHighlight converts the gallery position into a micUsers index and redraws
                // only when that index changes.
                updateHighlight(position);
            }
        });
        binding.userList.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Negative 18dp left and right insets make neighbouring avatars overlap the
                // centred one.
                outRect.left = -ScreenUtils.dpToPx(18);
                outRect.right = -ScreenUtils.dpToPx(18);
            }
        });
        return layoutManager;
    }

    /**
     * Finds the SelectedGift for the page the user is looking at. On the package page the key is
     * the tag of the selected category title, falling back to 10021 when none is found or the
     * lookup throws. Otherwise the key is the tag of the selected TabLayout tab. Returns null when
     * nothing is stored for that key or no tab is selected.
     */
    private SelectedGift getSelectGift() {
        int tabType = -1;
        // The selected state of tvPackage is the panel's flag for "package page is showing";
        // setSendAllState sets it from the main pager's page listener.
        if (binding.tvPackage.isSelected()) {
            tabType = 10021;
            try {
                LinearLayout tabContainer = pageViews.get(pageViews.size() - 1).findViewById(R.id.tab_titles);
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    View view = tabContainer.getChildAt(i);
                    if (view.isSelected()) {
                        tabType = (int) view.getTag();
                    }
                }
            } catch (Throwable e) {
            }
        } else {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition());
            if (tab != null) {
                tabType = (int) tab.getTag();
            }
        }
        return selectedGifts.get(tabType);
    }

    /**
     * Choice within one tab. position is the index in that tab's adapter list.
     * GiftItemViewHolder.bind compares it with the cell's own position to draw the selected
     * background, so it must be resynced whenever the list changes.
     */
    public static class SelectedGift {
        public BaseGiftPanelBean gift;
        public int tabType;
        public int position;
    }

    /**
     * Writes the picked quantity to tvGiftNum; sendGift parses that text as the count whenever
     * llGiftNum is visible.
     */
    private void onNumberSelected(GiftNumSelectPopup popup, int selectedNum) {
        binding.tvGiftNum.setText(selectedNum + "");
        popup.dismiss();
    }

    /**
     * Sorts ascending by getSortNumValue, counting null as 0. Example: sort values 3 and 5 return
     * -2, so 3 comes first.
     */
    public static int compareBySortNum(BaseGiftPanelBean o1, BaseGiftPanelBean o2) {
        return (o1 == null ? 0 : o1.getSortNumValue()) - (o2 != null ? o2.getSortNumValue() : 0);
    }

    /**
     * Only moves the pager; the page-change listener added in loadGiftPanel then updates the tabs
     * and the selection.
     */
    public void selectFirstTab() {
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Asks the main pager's adapter to recount its pages. Does nothing before loadGiftPanel has
     * set an adapter.
     */
    public void refreshPager() {
        if (binding.viewPager != null) {
            if (binding.viewPager.getAdapter() != null) {
                binding.viewPager.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 自己不是房主且房主不在麦上时 将房主加到列表首位
     */
    public void addOwnerToList(List<UserInfo> users) {
        // applyShowEvent calls this in mode SHORT_VALUE_2 with the on-mic list. An owner on the
        // mic is already in that list, so the owner is prepended only when self is not the owner
        // and the owner is off the mic. Expects getRoomInfo() to be non-null.
        UserInfo owner = LantaRenManager.getInstance().getRoomInfo().getOwner();
        if (!isOwnerOrOnMic()) {
            users.add(0, owner);
        }
    }

    /**
     * Also runs on GiftSentEvent, so the balance text and the wealth progress update after a send
     * completes.
     */
    public void refreshBalance() {
        binding.tvBalance.setText(GoodsNumManager.getInstance().getNumOfType100Text());
        updateWealthLevel();
    }

    /**
     * Builds the box tab (type 10022) from the cached gold shop items. Each item whose goods
     * GoodsManager knows becomes a GiftInfo priced at the item's consumed goods count; items with
     * unknown goods are skipped. The tab is registered once the cache is non-empty, even if every
     * item is then skipped.
     */
    public final void addGoldBoxTab(Map<Integer, List<BaseGiftPanelBean>> map) {
        // 财富值未达到配置值时不显示宝箱
        if (ConfigManager.getInstance().getShopConfig().getBoxUnlockScore() > LevelUtils.getScoreOfType(SessionManager.getInstance().getUserLevels(), (byte) 1)) {
            return;
        }
        Collection collection = GoldShopCache.getInstance().getSortedItems();
        if (collection != null && collection.size() != 0) {
            GiftTab tab = new GiftTab();
            tab.tabName = "宝箱";
            tab.tabType = 10022;
            giftTabs.add(tab);
            List<BaseGiftPanelBean> gifts = new ArrayList<>();
            for (GoldShopItem item : (Collection<GoldShopItem>) collection) {
                GoodsItemBean goods = GoodsManager.getInstance().findGoods(item.getGoodsId());
                if (goods == null) {
                    continue;
                }
                GiftInfo info = new GiftInfo();
                info.setGoodsInfo(goods);
                info.setGoodsPrice(item.getConsumeGoodsNum());
                info.setGoodsSendId(item.getGoodsId());
                info.setLabelId(item.getLabelId());
                info.setTabType(10022);
                info.setLuckType(goods.goodsType);
                gifts.add(info);
                // The first kept item becomes the tab's default choice when the tab has none;
                // gifts.size() - 1 is its index at that moment, which is 0.
                if (selectedGifts.get(tab.tabType) == null) {
                    SelectedGift selectGift = new SelectedGift();
                    selectGift.gift = info;
                    selectGift.tabType = tab.tabType;
                    selectGift.position = gifts.size() - 1;
                    selectedGifts.put(tab.tabType, selectGift);
                }
            }
            map.put(tab.tabType, gifts);
        }
    }

    /**
     * Shows the selected mount's animation in the preview area. release stops the previous
     * animation first. onPlayFinished reloads the same goods, so the animation loops until
     * hideHeaderAnimations releases it.
     */
    public final void showCarPlay(BaseGiftPanelBean gift) {
        binding.flCarPlay.setVisibility(View.VISIBLE);
        UserInfo self = UserInfo.buildSelf();
        binding.carPlayView.release();
        binding.carPlayView.loadAndPlay(gift.getGoodsId(), self);
        binding.carPlayView.setCarPlayCallback(new CarPlayView.CarPlayCallback() {
            @Override
            public void onPlayFinished() {
                binding.carPlayView.loadAndPlay(gift.getGoodsId(), self);
            }
        });
    }

    /**
     * Builds the dress-up shop tab (type 10023) from both the shop item list and the section list,
     * keeping only goods that GoodsManager knows, then sorts by sortNum ascending. The tab and its
     * page exist only when at least one item remains.
     */
    public final void addDressTab(Map<Integer, List<BaseGiftPanelBean>> map) {
        GiftTab tab = new GiftTab();
        tab.tabName = "装扮";
        tab.tabType = 10023;
        List gifts = new ArrayList<>();
        List<DressShopItem> shopItems = StaticResourceManager.getInstance().getDressShopItems();
        if (shopItems != null && shopItems.size() != 0) {
            for (DressShopItem item : shopItems) {
                GoodsItemBean goods = GoodsManager.getInstance().findGoods(item.getGoodsId());
                if (goods == null) {
                    continue;
                }
                GiftInfo info = new GiftInfo();
                info.setGoodsShopId(item.getGoodsShopId());
                info.setExpireTime(item.getGoodsEndTime());
                info.setGoodsExpireTime(item.getGoodsExpireTime());
                info.setGoodsStartTime(item.getGoodsStartTime());
                info.setGoodsInfo(goods);
                info.setGoodsPrice(item.getConsumeGoodsNum());
                info.setGoodsSendId(item.getGoodsId());
                info.setLabelId(item.getLabelId());
                info.setSortNum(item.getSortNum());
                info.setTabType(10023);
                gifts.add(info);
            }
        }
        List<DressShopSectionItem> sectionItems = StaticResourceManager.getInstance().getDressShopSections();
        if (sectionItems != null && sectionItems.size() != 0) {
            for (DressShopSectionItem item : sectionItems) {
                GoodsItemBean goods = GoodsManager.getInstance().findGoods(item.getGoodsId());
                if (goods == null) {
                    continue;
                }
                GiftInfo info = new GiftInfo();
                info.setExpireTime(item.getGoodsEndTime());
                info.setGoodsShopId(item.getGoodsShopId());
                info.setGoodsExpireTime(item.getGoodsExpireTime());
                info.setGoodsStartTime(item.getGoodsStartTime());
                info.setGoodsInfo(goods);
                info.setGoodsPrice(item.getConsumeGoodsNum());
                info.setGoodsSendId(item.getGoodsId());
                info.setLabelId(item.getLabelId());
                info.setTabType(10023);
                info.setSortNum(item.getSortNum());
                gifts.add(info);
            }
        }
        // The sort runs before the default choice is taken below, so the default is the item with
        // the smallest sortNum, not the first item downloaded.
        Collections.sort(gifts, new Comparator<BaseGiftPanelBean>() {
            @Override
            public int compare(BaseGiftPanelBean o1, BaseGiftPanelBean o2) {
                return (o1 == null ? 0 : o1.getSortNum()) - (o2 != null ? o2.getSortNum() : 0);
            }
        });
        if (selectedGifts.get(tab.tabType) == null && gifts.size() > 0) {
            SelectedGift selectGift = new SelectedGift();
            selectGift.gift = (BaseGiftPanelBean) gifts.get(0);
            selectGift.tabType = tab.tabType;
            selectGift.position = 0;
            selectedGifts.put(tab.tabType, selectGift);
        }
        if (gifts.size() > 0) {
            map.put(tab.tabType, gifts);
            giftTabs.add(tab);
        }
    }

    /**
     * Recomputes the stored index after a tab's list was replaced. indexOf returns -1 when the
     * chosen gift is no longer present, so no cell draws as selected.
     */
    private void syncSelectedPosition(int tabType, List<BaseGiftPanelBean> gifts) {
        SelectedGift selectGift = selectedGifts.get(tabType);
        if (selectGift != null && selectGift.gift != null) {
            selectGift.position = gifts.indexOf(selectGift.gift);
        }
    }

    /**
     * 移除已过期的限时礼物 并加入已开始的限时礼物
     */
    public final void refreshCountdown() {
        // Runs on show() and when a cell's countdown reaches zero. Nothing happens when there are
        // no started lists. The second pass, which promotes gifts that have not started, also
        // requires startedByTab to be non-empty.
        if (startedByTab.size() == 0) {
            return;
        }
        // First pass: drop gifts past their end limit. If a dropped gift is the tab's choice
        // (matched by goods id), the choice is cleared.
        for (Integer tabType : startedByTab.keySet()) {
            List<BaseGiftPanelBean> gifts = startedByTab.get(tabType);
            if (gifts != null && gifts.size() != 0) {
                List<BaseGiftPanelBean> remaining = new ArrayList<>();
                boolean changed = false;
                for (BaseGiftPanelBean gift : gifts) {
                    if (gift.isOverEndLimit()) {
                        SelectedGift selectGift = selectedGifts.get(tabType.intValue());
                        if (selectGift != null) {
                            BaseGiftPanelBean selected = selectGift.gift;
                            if (selected != null && selected.getGoodsId() == gift.getGoodsId()) {
                                selectedGifts.put(tabType, null);
                            }
                        }
                        changed = true;
                        continue;
                    }
                    remaining.add(gift);
                }
                // Only a tab that changed gets a new list, a resynced index and an adapter update.
                if (changed) {
                    startedByTab.put(tabType, remaining);
                    syncSelectedPosition(tabType, remaining);
                    GiftGridAdapter adapter = gridAdapters.get(tabType.intValue());
                    if (adapter != null) {
                        adapter.setItems(remaining);
                    }
                }
            }
        }
        // Second pass: gifts whose start time has passed and whose end has not come are moved into
        // the started list. That list is then re-sorted with compareBySortNum so they take their
        // sort position.
        if (notStartedByTab.size() != 0 && startedByTab.size() != 0) {
            for (Integer tabType : notStartedByTab.keySet()) {
                List<BaseGiftPanelBean> gifts = notStartedByTab.get(tabType);
                if (gifts != null && gifts.size() != 0) {
                    List started = new ArrayList<>();
                    List<BaseGiftPanelBean> notStarted = new ArrayList<>();
                    for (BaseGiftPanelBean gift : gifts) {
                        if (gift.timeIsStart() && !gift.isOverEndLimit()) {
                            started.add(gift);
                            continue;
                        }
                        notStarted.add(gift);
                    }
                    if (started.size() > 0) {
                        List merged = startedByTab.get(tabType);
                        // A tab that so far has only future gifts has no started list yet, so one
                        // is created here.
                        if (merged == null) {
                            merged = new ArrayList<>();
                        }
                        merged.addAll(started);
                        Collections.sort(merged, (o1, o2) -> compareBySortNum((BaseGiftPanelBean) o1, (BaseGiftPanelBean) o2));
                        notStartedByTab.put(tabType, notStarted);
                        startedByTab.put(tabType, merged);
                        syncSelectedPosition(tabType, merged);
                        GiftGridAdapter adapter = gridAdapters.get(tabType.intValue());
                        if (adapter != null) {
                            adapter.setItems(merged);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the package page: a side strip of category titles next to a vertical pager with one
     * grid per category. key.hashCode() turns each category key into a tab type, which tags the
     * title, keys the adapter and is stored on every item. Each category's default choice is its
     * first item, replaced by any worn dress-up item (goods state 1); when several are worn, the
     * last one wins.
     */
    public final void addPackagePage(Map<String, List<PackageInfoBean>> packages) {
        ArrayList pages = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.pager_package_panel, null, false);
        LinearLayout tabContainer = (LinearLayout) view.findViewById(R.id.tab_titles);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        VerticalViewPager pager = (VerticalViewPager) view.findViewById(R.id.view_pager);
        for (Map.Entry<String, List<PackageInfoBean>> entry : packages.entrySet()) {
            String key = entry.getKey();
            List<BaseGiftPanelBean> items = new ArrayList<>();
            for (PackageInfoBean item : entry.getValue()) {
                // Writes the category hash into the item so that clicks and refreshes reach the
                // same selectedGifts slot and grid adapter.
                item.tabType = key.hashCode();
                items.add(item);
                if (selectedGifts.get(key.hashCode()) == null) {
                    SelectedGift selectGift = new SelectedGift();
                    selectGift.gift = item;
                    selectGift.tabType = key.hashCode();
                    selectGift.position = items.size() - 1;
                    selectedGifts.put(key.hashCode(), selectGift);
                }
                // 已佩戴的装扮默认选中
                if (item.isDressUp() && item.getGoodsState() == 1) {
                    SelectedGift selectGift = new SelectedGift();
                    selectGift.gift = item;
                    selectGift.tabType = key.hashCode();
                    selectGift.position = items.size() - 1;
                    selectedGifts.put(key.hashCode(), selectGift);
                }
            }
            TextView titleView = new TextView(context);
            titleView.setTextSize(12.0F);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(40.0F)));
            titleView.setGravity(Gravity.CENTER);
            titleView.setTag(Integer.valueOf(key.hashCode()));
            // The title text comes from the tab that owns the first goods type in the
            // comma-separated key.
            titleView.setText(PackageManager2.getInstance().findTabByGoodsType(ParseUtils.toInt(key.split(",")[0])).tabName);
            DrawableBuilder builder = DrawableBuilder.create();
            titleView.setSelected(false);
            // The first category in PackageManager2's tab list gets rounded top corners and the
            // last gets rounded bottom corners. The first category's starting selection and pink
            // text are applied further down, after the selector is built.
            if (PackageManager2.getInstance().getTabs().get(0).getGoodsTypesToKey().equals(key)) {
                builder.setTopLeftRadius(10.0F).setTopRightRadius(10.0F);
            } else if (PackageManager2.getInstance().isLastTab(key)) {
                builder.setBottomLeftRadius(10.0F).setBottomRightRadius(10.0F);
                titleView.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                titleView.setSelected(false);
            } else {
                titleView.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                titleView.setSelected(false);
            }
            builder.setSolidColorRes(R.color.c_33eb53c3).selected();
            builder.setSolidColorRes(R.color.c_0dffffff).normal();
            builder.buildSelector(titleView);
            if (PackageManager2.getInstance().getTabs().get(0).getGoodsTypesToKey().equals(key)) {
                titleView.setSelected(true);
                titleView.setTextColor(AppUtils.getColor2(R.color.c_eb53c3));
            }
            ClickUtils.setOnClick(titleView, new Consumer<View>() {
                @Override
                public void accept(View clicked) throws Exception {
                    // The tag is an Integer, whose hashCode is its own value, so this equals the
                    // category key's hash. The loop finds that category's index in
                    // PackageManager2's tab list and moves the vertical pager to it, which assumes
                    // the pages were added in the same order as that list.
                    int hashCode = clicked.getTag().hashCode();
                    for (int i = 0; i < PackageManager2.getInstance().getTabs().size(); i++) {
                        if (hashCode == PackageManager2.getInstance().getTabs().get(i).getGoodsTypesToKey().hashCode()) {
                            ((RecyclerView) ((View) pages.get(i)).findViewById(R.id.recycler_view_item)).scrollToPosition(i);
                            pager.setCurrentItem(i);
                        }
                    }
                }
            });
            tabContainer.addView(titleView);
            addGiftPage(pages, items, key.hashCode(), 4);
        }
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Marks only the title at the new position as selected, so getCurrentChildPage
                // (used by selectTab(10021)) reports this category.
                int childCount = tabContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    TextView child = (TextView) tabContainer.getChildAt(i);
                    if (position == i) {
                        child.setTextColor(AppUtils.getColor2(R.color.c_eb53c3));
                        child.setSelected(true);
                    } else {
                        child.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        child.setSelected(false);
                    }
                }
                // Applies the choice stored for the newly shown category to the send bar and the
                // receivers.
                selectTab(10021);
                // 前两页滚到顶部 最后两页滚到底部
                try {
                    // Keeps the title strip in view. Example with 6 categories: positions 0 and 1
                    // scroll to the top, 4 and 5 scroll to the bottom, and 2 and 3 leave the
                    // scroll where it is.
                    if (position == 0 || position == 1) {
                        scrollView.fullScroll(View.FOCUS_UP);
                    } else if (position == childCount - 1 || position == childCount - 2) {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }
        });
        pager.setAdapter(new GiftPagerAdapter(pages));
        // Added after the gift pages, so the package page is last in pageViews as the rest of the
        // class expects.
        pageViews.add(view);
    }

    /**
     * Prepares the receivers each time the panel is opened from an event, and requires micUsers
     * and receiverAdapter, which only mode SHORT_VALUE_2 creates. When the event carries a
     * receiver, the list is just that user. Otherwise the list is rebuilt from the mic state, with
     * allMicUser first when the current gift can go to several users.
     */
    public void applyShowEvent(ShowGiftPanelEvent event) {
        multiSendEnabled = event.multiSend;
        seatCount = event.seatCount;
        maxSendCount = event.maxSendCount;
        // The PackageReadEvent handler in this class then refreshes the package red dot from
        // SpUtils.
        if (binding.tvPackage.isSelected()) {
            EventBus.getDefault().post(new PackageReadEvent(false));
        }
        micUsers.clear();
        selectedUser = event.receiver;
        // A receiver in the event locks the panel to that user; see noSpecificReceiver.
        noSpecificReceiver = selectedUser != null;
        selectedReceivers.clear();
        if (selectedUser == null) {
            // In mic mode 1 the list comes from micUserSource with the first entry matching self
            // removed, and no allMicUser entry is added.
            if (LantaRenManager.getInstance().getMicMode() == 1) {
                List<UserInfo> users = micUserSource.getUserList();
                micUsers.addAll(users);
                for (UserInfo userInfo : micUsers) {
                    if (userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                        micUsers.remove(userInfo);
                        break;
                    }
                }
            } else {
                // allMicUser is created once and reused, so reference and equality checks such as
                // micUsers.contains(allMicUser) and the receiver click's selectedUser != item keep
                // working across openings.
                if (allMicUser == null) {
                    allMicUser = new UserInfo();
                    allMicUser.setUserId(0);
                }
                // With no choice yet, the all-mic entry is shown; with a choice, it is shown only
                // when canSendToUser allows several receivers.
                SelectedGift selectGift = getSelectGift();
                if (selectGift == null) {
                    micUsers.add(allMicUser);
                } else if (canSendToUser(selectGift.gift)) {
                    micUsers.add(allMicUser);
                }
                List<UserInfo> users = getMicUsersExcept(event.receiver);
                // Resulting order: allMicUser, then the owner when added, then the other on-mic
                // users, for example [all, owner, A, B].
                if (panelMode == SHORT_VALUE_2 && !noSpecificReceiver) {
                    addOwnerToList(users);
                }
                micUsers.addAll(users);
                if (selectGift != null) {
                    updateSendHint(selectGift.gift);
                }
            }
        } else {
            micUsers.add(event.receiver);
        }
        // An empty list hides the receiver row; otherwise the row and the preview gallery are
        // redrawn from micUsers.
        if (micUsers.size() <= 0) {
            binding.llReceivers.setVisibility(View.GONE);
        } else {
            binding.llReceivers.setVisibility(View.VISIBLE);
            receiverAdapter.notifyDataSetChanged();
            binding.userList.refresh();
        }
        // When the stored choice is a package dress-up item or a dress-up shop item (type 10023),
        // its tab is selected again so that the dress-up receiver rules run on the new receiver
        // list.
        if (getSelectGift() != null && getSelectGift().gift != null && getSelectGift().gift.isPackage()
                && getSelectGift().gift.isDressUp()) {
            selectTab(10021);
        }
        if (getSelectGift() != null && getSelectGift().gift != null && getSelectGift().gift.getTabType() == 10023) {
            selectTab(10023);
        }
    }

    /**
     * Turns the downloaded tab list into giftTabs, startedByTab and notStartedByTab. It then adds
     * the box and dress-up tabs and inflates one five-column grid page per tab. giftTabs and
     * pageViews are appended to without clearing, so each call adds another set of tabs and pages.
     */
    private void loadGiftList(List<GiftItemBean> items) {
        if (items == null) return;
        startedByTab.clear();
        notStartedByTab.clear();
        removeChuanYunItems(items);
        for (GiftItemBean tabItem : items) {
            if (tabItem.goods == null || tabItem.goods.size() == 0) {
                continue;
            }
            // "vip" tabs are hidden while VoiceSwitchManager is disabled, as are gifts with a
            // positive vipLevel further down.
            if ("vip".equalsIgnoreCase(tabItem.goodsSendTypeName) && !VoiceSwitchManager.INSTANCE.isEnabled()) {
                continue;
            }

            // goodsSendShowScene holds one character per panel mode, "1" meaning visible. Mode 1
            // reads index 0, mode 2 index 1, mode 3 index 2, and any other mode index 0. Example:
            // "101" shows the tab in modes 1 and 3 and hides it in mode 2. An empty string shows
            // the tab in every mode.
            if (!TextUtils.isEmpty(tabItem.goodsSendShowScene)) {
                int index = 0;
                switch (panelMode) {
                    case 1:
                        index = 0;
                        break;
                    case 2:
                        index = 1;
                        break;
                    case 3:
                        index = 2;
                        break;
                }
                String visible = tabItem.goodsSendShowScene.substring(index, index + 1);
                if (!"1".equals(visible)) {
                    continue;
                }
            }
            // The tab is registered before its gifts are filtered, so a tab whose gifts are all
            // filtered out still gets a page, showing the empty text.
            GiftTab tab = new GiftTab();
            tab.tabName = tabItem.goodsSendTypeName;
            tab.tabType = tabItem.goodsSendTypeId;
            giftTabs.add(tab);
            List<BaseGiftPanelBean> started = new ArrayList<>();
            List<BaseGiftPanelBean> notStarted = new ArrayList<>();
            for (GiftItemBean.GiftItemData giftItem : tabItem.goods) {
                // A gift is skipped when it is past its end, VIP-only while the switch is off,
                // unknown to GiftPanelManager, noble-only while VIP display is off, or special
                // type 3 without allowSpecialGift.
                if (giftItem.isOverEndLimit())
                    continue;

                if (giftItem.vipLevel > 0 && !VoiceSwitchManager.INSTANCE.isEnabled())
                    continue;

                GiftInfo gift = GiftPanelManager.getInstance().getGiftInfo(giftItem.goodsId, tabItem.goodsSendTypeId);
                if (gift == null)
                    continue;
                if (!AppConfigHolder.getInstance().getUiConfig().isVipVisible() && gift.getNobleUseLevelScore() > 0)
                    continue;

                if (gift.getSpecialType() == 3 && !allowSpecialGift)
                    continue;

                // Copies the time window and the vip level onto the GiftInfo. refreshCountdown
                // later reads that window from the GiftInfo through isOverEndLimit and
                // timeIsStart.
                GiftPanelManager.getInstance().applyTimeLimit(gift,
                        giftItem.timeLimitGoods,
                        giftItem.timeLimitStartTime,
                        giftItem.timeLimitEndTime,
                        giftItem.vipLevel);
                gift.updateSortValue(giftItem.sortNum);
                gift.setTabType(tabItem.goodsSendTypeId);
                if (!giftItem.timeIsStart()) {
                    notStarted.add(gift);
                    continue;
                }
                started.add(gift);
                // The first started gift becomes the tab's default choice; gifts that have not
                // started never become the default here.
                if (selectedGifts.get(tab.tabType) == null) {
                    SelectedGift selectGift = new SelectedGift();
                    selectGift.gift = gift;
                    selectGift.tabType = tab.tabType;
                    selectGift.position = started.size() - 1;
                    selectedGifts.put(tab.tabType, selectGift);
                }
            }
            notStartedByTab.put(tabItem.goodsSendTypeId, notStarted);
            startedByTab.put(tabItem.goodsSendTypeId, started);

        }

        // The box and dress-up tabs come after the downloaded tabs, so they are the last TabLayout
        // tabs, just before the package page.
        addGoldBoxTab(startedByTab);
        addDressTab(startedByTab);

        // 循环添加礼物分页View到pageViews
        for (int i = 0; i < giftTabs.size(); i++) {
            // Page order equals giftTabs order. Every tab in giftTabs has a startedByTab entry,
            // put either by the loop above or by the add methods.
            addGiftPage(pageViews, startedByTab.get(giftTabs.get(i).tabType), giftTabs.get(i).tabType, 5);
        }

    }

    /**
     * The keyboard does not resize the popup, and the number field can take typed input.
     */
    public final GiftNumSelectPopup createNumberPopup() {
        GiftNumSelectPopup popup = new GiftNumSelectPopup(getContext());
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The listener writes the number into tvGiftNum and then dismisses this popup.
        popup.setListener(num -> onNumberSelected(popup, num));
        return popup;
    }

    /**
     * The first call builds the package page; later calls only refresh it. Example: with 4 gift
     * tabs, 4 pages means there is no package page yet, while 5 pages means it exists and
     * refreshPackages runs.
     */
    public final void refreshGiftTabs() {
        if (giftTabs != null && pageViews.size() > giftTabs.size()) {
            refreshPackages();
        } else {
            addPackagePage(shownPackages());
        }
    }

    /** The grouped packages the panel shows. */
    private Map<String, List<PackageInfoBean>> shownPackages() {
        // Source of package lists for both addPackagePage and refreshPackages, so the mode filter
        // below applies to both.
        Map<String, List<PackageInfoBean>> packages;
        if (isPackageAlt) {
            packages = PackageManager2.getInstance().getGroupedPackagesWithLuck();
        } else {
            packages = PackageManager2.getInstance().getGroupedPackages();
        }
        // In mode SHORT_VALUE_4 the lists are trimmed in place through their iterators: a package
        // item is removed when it is not in goods state 2, or is restricted, headgear or of tab
        // type 10022.
        if (panelMode == SHORT_VALUE_4) {
            for (Map.Entry<String, List<PackageInfoBean>> entry : packages.entrySet()) {
                Iterator<PackageInfoBean> iterator = entry.getValue().iterator();
                while (iterator.hasNext()) {
                    BaseGiftPanelBean item = iterator.next();
                    if (item.isPackage() && item instanceof PackageInfoBean && (((PackageInfoBean) item)
                            .getGoodsState() != 2 || isRestrictedPackage(item) || item.isHeadgear() || item.getTabType() == 10022)) {
                        iterator.remove();
                    }
                }
            }
        }
        return packages;
    }

    /**
     * Sets up the view in a fixed order. The XML flags come first because the presenters and every
     * later branch read panelMode. Then come the binding (needed by updateWealthLevel and the
     * click wiring), the mode-specific receiver row, the click handlers, the preview gallery, and
     * finally the asynchronous gift load.
     */
    public final void initPanel(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftPanelView);
            panelMode = typedArray.getInt(R.styleable.GiftPanelView_panelMode, SHORT_VALUE_2);
            isPackageAlt = typedArray.getBoolean(R.styleable.GiftPanelView_isPackageAlt, false);
            allowSpecialGift = typedArray.getBoolean(R.styleable.GiftPanelView_allowSpecialGift, false);
            filterChuanYun = typedArray.getBoolean(R.styleable.GiftPanelView_filterChuanYun, false);
            typedArray.recycle();
        }

        // The luck bag presenter is given the room mode; sendGift lets it handle treasure chests
        // before any other check.
        bagPresenter = new LuckBagPresenter(context);
        bagPresenter.setRoomMode(panelMode);

        giftSender = new GiftSenderPresenter(this);
        binding = createBinding(context, this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(binding.getRoot(), params);

        updateWealthLevel();
        // Only this mode gets the horizontal receiver row, its adapter, micUsers and the mic-user
        // presenter. Other modes dim the background, hide the receiver row and leave micUsers
        // null.
        if (panelMode == SHORT_VALUE_2) {
            binding.rvReceivers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            receiverAdapter = new ReceiverAdapter();
            binding.rvReceivers.setAdapter(receiverAdapter);
            micUsers = new ArrayList<>();
            micUserSource = (SeatUserContract.SeatUserSource) App.getInstance().getServiceWithCallback(MicUserPresenter.class, this);
        } else {
            setBackgroundColor(AppUtils.getColor2(R.color.c_80000000));
            binding.llReceivers.setVisibility(View.GONE);
        }
        // Taps that reach the panel view itself close the panel.
        ClickUtils.setOnClick(this, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                hide();
            }
        });

        binding.tvBalance.setText(GoodsNumManager.getInstance().getNumOfType100Text());
        /*设置点击监听*/
        ClickUtils.setOnClick(binding.rlGiftBanner, this);
        ClickUtils.setOnClick(binding.llMyBalance, this);
        ClickUtils.setOnClick(binding.rlMyPackage, this);
        ClickUtils.setOnClick(binding.tvSend, this);
        ClickUtils.setOnClick(binding.ivGraffitiEnter, this);
        ClickUtils.setOnClick(binding.llGiftNum, this);
        ClickUtils.setOnClick(binding.llRecharge, this);
        ClickUtils.setOnClick(binding.ivNoticeInstruction, this);
        ClickUtils.setOnClick(binding.ivWonderfulActivities, this);
        ClickUtils.setOnClick(binding.vDecorateGift, this);
        ClickUtils.setOnClick(binding.vUninstallGift, this);
        ClickUtils.setOnClick(binding.vSend, this);
        ClickUtils.setOnClick(binding.vCircleQuestionMark, this);
        ClickUtils.setOnClick(binding.ivSeeGradeHeadgear, this);
        ClickUtils.setOnClick(binding.rlQuotagiftpackActivities, this);
        ClickUtils.setOnClick(binding.tvUnlockWealthLevel, this);
        ClickUtils.setOnClick(binding.tvWealthShow, this);
        // The notice checkbox is restored from a per-user preference key, default checked;
        // sendGift writes the same key after each send.
        String id;
        if (SessionManager.getInstance().getSelfUser() != null) {
            id = String.valueOf(SessionManager.getInstance().getSelfUser().userId);
        } else {
            id = "";
        }
        binding.cbNotice.setChecked(SpUtils.getInstance().getBooleanOrDefault("gift_notice_checked_" + id, true));
        noticeDialog = new TextPopup(getContext());
        noticeDialog.setMessage(R.string.text_notice_intro);
        // Adapts the preview gallery to micUsers. allMicUser never gets a preview avatar, so the
        // count drops by one, and positions at or past it are shifted by one when reading the
        // list.
        binding.userList.setHolderFactory(new RecyclerWrapper.HolderFactory() {
            @Override
            public long getItemId(int position) {
                if (position >= getAllMicPosition()) { // 跳过allMicUser
                    return super.getItemId(position + 1);
                }
                return super.getItemId(position);
            }

            @Override
            public int getItemCount() {
                SelectedGift selectedGift = getSelectGift();
                if (selectedGift != null && selectedGift.gift != null && selectedGift.gift.isPackage()) {
                    return 1;
                }
                // Example: micUsers [all, A, B] gives 2 items, and preview positions 0 and 1 read
                // A and B at indexes 1 and 2. A package choice always shows exactly one item.
                return (getAllMicPosition() == Integer.MAX_VALUE ? super.getItemCount() : super.getItemCount() - 1);
            }

            @Override
            public void onBindHolder(@NonNull RecyclerWrapper.Holder holder, int position) {
                // Mode SHORT_VALUE_4 binds nothing.
                if (panelMode == SHORT_VALUE_4) {
                    return;
                }
                /*观众送礼入口 展示送礼人*/
                if (panelMode != SHORT_VALUE_2) {
                    // Other modes besides SHORT_VALUE_2 show the sender from sendUserProvider,
                    // which must be set before binding. A package dress-up choice whose goods
                    // state is not 2, or that is flagged restricted, previews on selfUser instead.
                    UserInfo sendUserInfo = sendUserProvider.getSendUser();
                    SelectedGift selectedGift = getSelectGift();
                    if (selectedGift != null &&
                            selectedGift.gift != null &&
                            selectedGift.gift.isPackage() &&
                            selectedGift.gift.isDressUp() &&
                            selectedGift.gift instanceof PackageInfoBean &&
                            (((PackageInfoBean) selectedGift.gift).getGoodsState() != 2 || ((PackageInfoBean) selectedGift.gift).isRestrictedGoods())) {
                        holder.setData(selfUser, position);
                        return;
                    }
                    holder.setData(sendUserInfo, position);
                    return;
                }
                // A fixed receiver always previews on that user.
                if (noSpecificReceiver) {
                    holder.bind(selectedUser, position);
                    return;
                }
                // A package choice previews on the first selected receiver; when the selection is
                // empty, get(0) throws and the item is left unbound.
                SelectedGift selectedGift = getSelectGift();
                if (selectedGift != null && selectedGift.gift != null && selectedGift.gift.isPackage()) {
                    try {
                        holder.setData(selectedReceivers.get(0), position);
                    } catch (Throwable e) {
                        // ignored
                    }
                    return;
                }
                super.onBindHolder(holder, (getAllMicPosition() != Integer.MAX_VALUE && position >= getAllMicPosition()) ? position + 1 : position);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public RecyclerWrapper.Holder createHolder(int viewType, ViewGroup parent) {
                return new MicUserViewHolder(parent, GiftPanelView.this).build();
            }
        });
        // Called for its side effect of attaching the gallery layout manager.
        getLayoutManager();
        // micUsers is handed to the gallery; later code edits micUsers in place and calls
        // userList.refresh() to redraw.
        if (panelMode == SHORT_VALUE_2) {
            binding.userList.setList(micUsers);
        } else if (panelMode == SHORT_VALUE_4) {
            binding.flGoodsHeader.setVisibility(View.GONE);
            binding.llGraffitiEnter.setVisibility(View.GONE);
            binding.rlWonderfulActivities.setVisibility(View.GONE);
        } else {
            // Other modes get a one-item list. The binder above ignores the item in these modes
            // and shows the sendUserProvider user.
            List<UserInfo> list = new ArrayList<>();
            list.add(selectedUser);
            binding.userList.setList(list);
        }

        // Starts the asynchronous load; the pager and the TabLayout stay empty until it succeeds.
        loadGiftPanel();
        // The activities entry shows only when WonderfulActivitiesDialog has activities and the
        // mode is not SHORT_VALUE_4. The quota entry below also needs mode SHORT_VALUE_2.
        if (WonderfulActivitiesDialog.hasVisibleActivities()) {
            if (panelMode != SHORT_VALUE_4) {
                binding.rlWonderfulActivities.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rlWonderfulActivities.setVisibility(View.GONE);
        }
        if (QuotaGiftDialog.isEnabled() && panelMode == SHORT_VALUE_2) {
            binding.rlQuotagiftpackActivities.setVisibility(View.VISIBLE);
        } else {
            binding.rlQuotagiftpackActivities.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the gift tabs. On success it builds every page, installs the pager adapter and
     * creates one TabLayout tab per gift tab. The package page gets no TabLayout tab; it is
     * reached by swiping past the last tab, by the package button or by SwitchGiftTabEvent. An API
     * error leaves the panel empty.
     */
    public final void loadGiftPanel() {
        StaticResourceManager.getInstance().requestGiftItems(new ResultObserver<List<GiftItemBean>>() {
            @Override
            public void onSuccess(List<GiftItemBean> giftItems) {
                loadGiftList(giftItems);
                // The package page is built after loadGiftList so that it lands last in pageViews.
                refreshGiftTabs();
                pagerAdapter = new GiftPagerAdapter(pageViews);
                binding.viewPager.setAdapter(pagerAdapter);

                //处理 礼物子页面 滑动与礼物分类标签 的关联
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        int tabType;
                        // The last page is the package page. It sets the package flag, sets both
                        // tab text colours to the same dim colour so no gift tab looks selected,
                        // and applies the current category's choice through selectTab(10021).
                        if (position == pagerAdapter.getCount() - 1) {  //背包页
                            setSendAllState(true);
                            selectTab(10021);
                            tabType = 10021;
                            binding.tabLayout.setTabTextColors(AppUtils.getColor2(R.color.c_80ffffff), AppUtils.getColor2(R.color.c_80ffffff));
                            binding.tabLayout.setSelectedTabIndicatorColor(AppUtils.getColor2(R.color.c_010827));
                        } else {
                            binding.tabLayout.setTabTextColors(AppUtils.getColor2(R.color.c_80ffffff), AppUtils.getColor2(R.color.c_gift_tab_color));
                            binding.tabLayout.setSelectedTabIndicatorColor(AppUtils.getColor2(R.color.c_gift_tab_color));
                            setSendAllState(false);
                            // Page i maps to TabLayout tab i because the tabs are created from
                            // giftTabs in page order. A missing tab is treated as the package
                            // type.
                            TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                            if (tab != null) {
                                tabType = (int) tab.getTag();
                                selectTab(tabType);
                                tab.select();
                            } else {
                                tabType = 10021;
                            }
                        }
                        // The package help icon shows only on the package page.
                        if (tabType == 10021) {
                            binding.vCircleQuestionMark.setVisibility(View.VISIBLE);
                        } else {
                            binding.vCircleQuestionMark.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Each tag carries the tab type, so getSelectGift can key selectedGifts by the
                // selected tab.
                for (int p = 0; p < giftTabs.size(); p++) {
                    TabLayout.Tab tab = binding.tabLayout.newTab();
                    tab.setText(giftTabs.get(p).tabName);
                    tab.setTag(giftTabs.get(p).tabType);
                    binding.tabLayout.addTab(tab);
                }
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
        // Tab clicks move the pager. The position check makes the tab.select() call from the page
        // listener a no-op here.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }
        });

        // Runs right after requestGiftItems returns, but giftTabs is filled only inside onSuccess,
        // so this selects the first tab only if onSuccess has already run by then.
        if (giftTabs.size() > 0) {
            selectTab(giftTabs.get(0).tabType);
        }
    }

    /**
     * Serves a fixed list of page views. instantiateItem also notifies the page's grid adapter, so
     * the page redraws with its latest items when attached.
     */
    public class GiftPagerAdapter extends PagerAdapter {
        public List<View> pages;

        public GiftPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        /**
         * A page without a recycler or adapter is skipped through the catch.
         */
        public final void refreshRecycler(View page) {
            try {
                RecyclerView rv = page.findViewById(R.id.recycler_view_item);
                rv.getAdapter().notifyDataSetChanged(); // 刷新
            } catch (Throwable th) {
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            refreshRecycler(pages.get(position)); // 刷新
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Whether the gift can go to several receivers, which also decides whether the all-mic entry
     * is offered. Null counts as yes; package dress-up items and goods types 112, 17 and 24 count
     * as no.
     */
    public final boolean canSendToUser(BaseGiftPanelBean gift) {
        if (gift == null)
            return true;
        if (gift.isPackage() && gift.isDressUp()) {
            return false;
        }
        switch (gift.getGoodsType()) {
            case 112:
            case 17:
            case 24:
                return false;
        }
        return true;
    }

    /**
     * 获取多选发送 赠送的人
     */
    public List<UserInfo> getMultipleMicUsers() {
        // Collects the multi-selected receivers still present in micUsers, leaving out allMicUser;
        // contains relies on UserInfo equality. sendGiftToSelected uses it for the id 0 and id -1
        // targets.
        List<UserInfo> users = new ArrayList<>();
        for (UserInfo user : selectedReceivers) {
            /*排除allMicUser*/
            if (user.getUserId() == 0) continue;
            if (micUsers.contains(user)) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * Click dispatcher for the controls registered in initPanel, switching on the view id.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // The graffiti button sends through sendGiftToSelected, which posts a
            // GiftSendRequestEvent instead of calling GiftCastManager.
            case R.id.iv_graffiti_enter: {
                sendGiftToSelected();
            }
            break;
            case R.id.iv_notice_instruction: {
                // Mode SHORT_VALUE_4 hands the tap to the registered notice listener; other modes
                // show the notice popup 69dp above the anchor.
                if (panelMode == SHORT_VALUE_4) {
                    if (noticeClickListener != null) {
                        noticeClickListener.onNoticeClick();
                    }
                } else {
                    noticeDialog.showAt(view, 0, -ScreenUtils.dpToPx(69));
                }
            }
            break;
            case R.id.tv_wealth_show:
            case R.id.iv_see_grade_headgear: {
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_ID", "" + SessionManager.getInstance().getSelfUser().userId);
                RoomNavigator.startActivityWithBundle(context, GradeHeadgearActivity.class, bundle);
            }
            break;
            case R.id.iv_see_grade_lock_wealthLevel: {
                RechargeDialog2.showOnCurrentActivity();
            }
            break;
            case R.id.iv_wonderful_activities: {
                WonderfulActivitiesDialog.showIfAvailable();
                hide();
                EventBus.getDefault().post(new CloseRoomPanelsEvent());
                EventBus.getDefault().post(new GiftPanelHiddenEvent());
            }
            break;
            case R.id.ll_gift_num: { // 选择数量
                // The quantity popup gets the package item's owned count, or 0 for shop gifts.
                int goodsNum = 0;
                if (getSelectGift() != null && getSelectGift().gift != null && getSelectGift().gift instanceof PackageInfoBean) {
                    goodsNum = ((PackageInfoBean) getSelectGift().gift).getGoodsNum();
                }
                GiftNumSelectPopup selectPopup = createNumberPopup();
                selectPopup.showAtAnchor(binding.llGiftNum, goodsNum);
            }
            break;
            case R.id.ll_my_balance: { // 充值
                RechargeDialog2.showOnCurrentActivity();
                if (panelMode == SHORT_VALUE_4) return;
                hide();
            }
            break;
            case R.id.rl_my_package: { // 切换到背包页签
                // The package page is the last pager page, so jumping to getCount() - 1 opens it.
                if (pagerAdapter != null) {
                    binding.viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                }
            }
            break;
            case R.id.rl_quotagiftpack_activities: {
                QuotaGiftDialog.show15();
                hide();
                EventBus.getDefault().post(new CloseRoomPanelsEvent());
                EventBus.getDefault().post(new GiftPanelHiddenEvent());
            }
            break;
            case R.id.tv_send:
            case R.id.v_send: { // 发送礼物
                sendGift();
            }
            break;
            case R.id.v_circle_question_mark: { // 背包说明
                try {
                    PopCircleQuestionMarkBinding popBinding = PopCircleQuestionMarkBinding.inflate(LayoutInflater.from(getContext()), null, false);
                    String backpackInstructions = StaticResourceManager.getInstance().getGlobalItem().backpack_instructions;
                    popBinding.contentText.setText(backpackInstructions);
                    PopupWindow popupWindow = new BindingPopup<>(getContext(), popBinding);
                    popupWindow.setWidth(ScreenUtils.getRealScreenWidth());
                    popupWindow.setHeight(ScreenUtils.dpToPx(170));
                    popupWindow.showAsDropDown(view, 0, ScreenUtils.dpToPx(5));
                } catch (Throwable throwable) {

                }
            }
            break;
            case R.id.v_decorate_gift: { // 佩戴
                SelectedGift selectedGift = getSelectGift();
                if (selectedGift != null) {
                    BaseGiftPanelBean gift = selectedGift.gift;
                    if (gift != null && gift.isPackage() && gift.isDressUp() && gift instanceof PackageInfoBean) {
                        // On success, scans the category's grid list for items in goods state 1
                        // and makes each one the choice, so when several match, the last one ends
                        // up selected. The package page choice is applied again if it is showing.
                        // An API error leaves the current choice.
                        PackageManager2.getInstance().useGoodsWithCallback(((PackageInfoBean) gift).getUserGoodsId(), gift.getGoodsId(), gift.getGoodsType(), "", new ResultObserver() {
                            @Override
                            public void onSuccess(Object o) {
                                // 选中佩戴中的礼物
                                GiftGridAdapter adapter = gridAdapters.get(gift.getTabType());
                                for (int i = 0; i < adapter.items.size(); i++) {
                                    BaseGiftPanelBean bean = adapter.items.get(i);
                                    if (bean instanceof PackageInfoBean && ((PackageInfoBean) bean).getGoodsState() == 1) {
                                        SelectedGift selectGift = new SelectedGift();
                                        selectGift.gift = bean;
                                        selectGift.position = i;
                                        selectGift.tabType = bean.getTabType();
                                        selectedGifts.put(bean.getTabType(), selectGift);
                                        adapter.notifyDataSetChanged();
                                        if (binding.tvPackage.isSelected()) {
                                            selectTab(10021);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onApiError(ApiException e) {

                            }
                        });
                    }
                }
            }
            break;
            case R.id.v_uninstall_gift: { // 卸下
                SelectedGift selectedGift = getSelectGift();
                if (selectedGift != null) {
                    BaseGiftPanelBean gift = selectedGift.gift;
                    if (gift != null && gift.isPackage() && gift.isDressUp() && gift instanceof PackageInfoBean) {
                        // On success, selects the first item with the same goods id whose state is
                        // neither 1 nor 2, then stops. If there is no such item, the choice stays.
                        PackageManager2.getInstance().unequipGoods(((PackageInfoBean) gift).getUserGoodsId(), gift.getGoodsId(), gift.getGoodsType(), new ResultObserver() {
                            @Override
                            public void onSuccess(Object o) {
                                // 找到和该礼物相同id且已卸下的礼物并选中
                                GiftGridAdapter adapter = gridAdapters.get(gift.getTabType());
                                for (int i = 0; i < adapter.items.size(); i++) {
                                    BaseGiftPanelBean bean = adapter.items.get(i);
                                    if (bean instanceof PackageInfoBean && bean.getGoodsId() == gift.getGoodsId()) {
                                        int goodsState = ((PackageInfoBean) bean).getGoodsState();
                                        if (goodsState != 1 && goodsState != 2) {
                                            SelectedGift selectGift = new SelectedGift();
                                            selectGift.gift = bean;
                                            selectGift.position = i;
                                            selectGift.tabType = bean.getTabType();
                                            selectedGifts.put(bean.getTabType(), selectGift);
                                            adapter.notifyDataSetChanged();
                                            if (binding.tvPackage.isSelected()) {
                                                selectTab(10021);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onApiError(ApiException e) {

                            }
                        });
                    }
                }
            }
            break;
            default:
                break;

        }
    }

    public void setLabelColor(@ColorInt int color) {
        binding.tvBalance.setTextColor(color);
    }

    /**
     * Shows the goods just bought, applies the new goods counts and reloads the package lists.
     */
    @Override
    public void showGoodsDialog(@NonNull BaseGiftPanelBean gift, int nextTipTimes, @NonNull GoodsNumInfoBean numInfoBean) {
        GoodsDialog goodsDialog = new GoodsDialog(getContext());
        goodsDialog.bindGoods(gift.getGoodsInfo(), nextTipTimes);
        goodsDialog.show();
        UserItemUtil.update(numInfoBean, true);
        PackageManager2.getInstance().reloadPackages(false);
    }

    /**
     * Detaches from the mic-user presenter and releases the luck bag presenter; the owner of the
     * panel calls this when discarding it.
     */
    public void release() {
        if (micUserSource != null) ((BasePresenter) micUserSource).detachView(this);
        if (bagPresenter != null) bagPresenter.release();
    }

    /**
     * Both the selected state of tvPackage and the package tip follow the flag. Much of the class
     * reads tvPackage.isSelected() to know that the package page is active.
     */
    public final void setSendAllState(boolean isSelected) {
        if (isSelected) {
            binding.tvPackage.setSelected(true);
            binding.llPackageTip.setVisibility(VISIBLE);
        } else {
            binding.tvPackage.setSelected(false);
            binding.llPackageTip.setVisibility(GONE);
        }
    }

    /**
     * Runs on every hide, so the next opening starts at quantity 1.
     */
    public void resetNumber() {
        binding.tvGiftNum.setText("1");
    }

    /**
     * Inflates one grid page for a tab and registers its adapter in gridAdapters under tabType,
     * replacing any earlier adapter with that key. The page is then appended to the given list.
     * Any exception leaves the page out.
     */
    public final void addGiftPage(List<View> pageViews, List<BaseGiftPanelBean> gifts, int tabType, int
            spanCount) {
        try {
            View giftPageView = LayoutInflater.from(context).inflate(R.layout.pager_gift_panel, null, false);
            RecyclerView giftRV = giftPageView.findViewById(R.id.recycler_view_item);
            TextView empty = giftPageView.findViewById(R.id.tv_no_data);
            // The empty text depends on which package category the tab type matches. The
            // categories holding goods types 6, 3 and 118 have their own messages; everything else
            // gets the generic one.
            if (tabType == PackageManager2.getInstance().findTabByGoodsType(6).getGoodsTypesToKey().hashCode()) {
                empty.setText("还没有聊天气泡哦～");
            } else if (tabType == PackageManager2.getInstance().findTabByGoodsType(3).getGoodsTypesToKey().hashCode()) {
                empty.setText("还没有头套挂件哦～");
            } else if (tabType == PackageManager2.getInstance().findTabByGoodsType(118).getGoodsTypesToKey().hashCode()) {
                empty.setText("还没有送礼横幅～");
            } else {
                empty.setText("还没有礼物哦～");

            }

            giftRV.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            GiftGridAdapter adapter = new GiftGridAdapter(giftPageView, gifts);
            gridAdapters.put(tabType, adapter);
            giftRV.setAdapter(adapter);
            pageViews.add(giftPageView);

        } catch (Throwable throwable) {

        }

    }

    /**
     * Re-reads package data into the existing category adapters, looked up by the key's hash. A
     * key without a page from addPackagePage (none built yet, or a new category) is skipped.
     */
    public void refreshPackages() {
        // Lists come from shownPackages, so the mode SHORT_VALUE_4 trimming also applies on
        // refresh.
        Map<String, List<PackageInfoBean>> packages = shownPackages();
        // 刷新包裹页内的选中项
        for (Map.Entry<String, List<PackageInfoBean>> entry : packages.entrySet()) {
            String key = entry.getKey();
            List<BaseGiftPanelBean> items = new ArrayList<>();
            boolean hasSelected = false;

            List<PackageInfoBean> value = entry.getValue();
            for (PackageInfoBean item : value) {
                item.tabType = key.hashCode();
                items.add(item);
                // An empty slot takes this item. A slot whose chosen gift has the same goods send
                // id is rebound to this fresh object and its new index, so the slot no longer
                // holds the object from before the reload.
                if (selectedGifts.get(item.getTabType()) == null) {
                    SelectedGift selectGift = new SelectedGift();
                    selectGift.gift = item;
                    selectGift.position = items.size() - 1;
                    selectGift.tabType = key.hashCode();
                    selectedGifts.put(item.getTabType(), selectGift);
                    hasSelected = true;
                } else if (selectedGifts.get(item.getTabType()).gift.getGoodsSendId() == item.getGoodsSendId()) {
                    selectedGifts.get(item.getTabType()).gift = item;
                    selectedGifts.get(item.getTabType()).tabType = item.getTabType();
                    selectedGifts.get(item.getTabType()).position = items.size() - 1;
                    hasSelected = true;
                }
            }
            // If no item matched, the category's first item becomes the choice, replacing the
            // previous one.
            if (!hasSelected && value.size() > 0) {
                // 选中当前tab下的第一个礼物
                PackageInfoBean gift = value.get(0);
                SelectedGift selectGift = new SelectedGift();
                selectGift.gift = gift;
                selectGift.position = 0;
                selectGift.tabType = gift.tabType;
                selectedGifts.put(gift.getTabType(), selectGift);
            }
            GiftGridAdapter adapter = gridAdapters.get(key.hashCode());
            if (adapter != null) {
                adapter.setItems(items);
            }
            // This sits inside the loop, so the current category's choice is applied again after
            // each category is refreshed.
            if (binding.tvPackage.isSelected()) {
                selectTab(10021);
            }
        }

    }

    /**
     * Adjusts self's place in the receiver lists for the chosen gift, only in mode SHORT_VALUE_2
     * without a fixed receiver. Dress-up gifts put selfUser first in micUsers and select it; other
     * gifts remove self. Expects a non-null gift.
     */
    public final void updateSendHint(BaseGiftPanelBean selectGift) {
        if (panelMode != SHORT_VALUE_2) return;
        if (noSpecificReceiver) return;
        // 装扮礼物可以赠送给自己
        if (selectGift.isDressUp()) {
            // Removing first keeps self from appearing twice when this runs again for another
            // dress-up gift.
            removeSelfFromLists();
            micUsers.add(0, selfUser);
            selectedReceivers.add(selfUser);
            updateSelectedUser();
        } else {
            removeSelfFromLists();
        }
        try {
            receiverAdapter.notifyDataSetChanged();
            binding.userList.refresh();
        } catch (Throwable th) {

        }

    }

    /**
     * Turns selectedReceivers into selectedUser. No receivers gives null. One receiver gives that
     * user, or allMicUser when the gift can go to several users and that user is the only real mic
     * user. Several receivers give allMicUser when every real mic user is chosen, otherwise
     * allSeatUser. Example: with micUsers [all, A, B], choosing [A, B] gives allMicUser and
     * choosing [A] gives A.
     */
    public final void updateSelectedUser() {
        if (noSpecificReceiver) return;
        // 根据多选结果 决定当前的发送目标
        final SelectedGift selectGift = getSelectGift();
        if (selectedReceivers.size() == 0) {
            selectedUser = null;
        } else if (selectedReceivers.size() == 1) {
            if (selectGift != null && selectGift.gift != null && !canSendToUser(selectGift.gift)) {
                selectedUser = selectedReceivers.get(0);
            } else {
                boolean isAllSelected = true;
                for (UserInfo userInfo : micUsers) {
                    if (userInfo.getUserId() == 0)
                        continue; // 跳过 allMicUser
                    if (!selectedReceivers.contains(userInfo)) {
                        // 判断是否全部选中
                        isAllSelected = false;
                        break;
                    }
                }
                if (isAllSelected) {
                    selectedUser = allMicUser;
                } else {
                    selectedUser = selectedReceivers.get(0);
                }
            }

        } else {
            boolean isAllSelected = true;
            for (UserInfo userInfo : micUsers) {
                if (userInfo.getUserId() == 0)
                    continue; // 跳过 allMicUser
                if (!selectedReceivers.contains(userInfo)) {
                    // 判断是否全部选中
                    isAllSelected = false;
                    break;
                }
            }
            if (isAllSelected) {
                // 如果全选中了--显示all
                selectedUser = allMicUser;
            } else {
                selectedUser = allSeatUser;
            }
        }
    }

    /**
     * Matches by user id against the live mic list from LantaRenManager.
     */
    public final boolean isOnMic(UserInfo user) {
        for (MicInfo micInfo : LantaRenManager.getInstance().getMicList()) {
            UserInfo micUser = micInfo.getMicUser();
            if (micUser != null && micUser.getUserId() == user.getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Permission and receiver checks used on sendGift's package red-packet path. Each failure
     * reports an intercept code and shows a toast.
     */
    public final boolean checkPermissionAndUser(SelectedGift selectGift) {
        if (!PushChannelManager.getInstance().getFallbackChannel().isGranted()) {
            GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.PERMISSIONS_INTERCEPT.getCode(), buildTrackParams(selectGift.gift));
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return false;
        }
        /* 无用户选择无法发送礼物 */
        if (panelMode == SHORT_VALUE_2 && selectedUser == null) {
            GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.NO_SELECT_USER.getCode(), buildTrackParams(selectGift.gift));
            ToastHelper.showShortResource(R.string.text_select_user);
            return false;
        }
        return true;
    }

    /**
     * Applies a tab's stored choice to the whole panel; for 10021 the key is the current package
     * category. With a choice it updates the send bar, graffiti button, banner, preview header,
     * quantity widget and all-mic entry. With no choice it hides the send bar.
     */
    public final void selectTab(int tab) {
        SelectedGift selectGift = selectedGifts.get(tab);
        if (tab == 10021) {
            selectGift = selectedGifts.get(getCurrentChildPage());
        }
        if (selectGift != null && selectGift.gift != null) {
            updateGiftInfo(selectGift.gift);
            if (panelMode == SHORT_VALUE_2) {
                GoodsItemBean goodsInfo = selectGift.gift.getGoodsInfo();
                // The graffiti entry appears only in mode SHORT_VALUE_2, and only for goods with
                // handPaintedStatus 1.
                if (goodsInfo != null && goodsInfo.handPaintedStatus == 1) {
                    binding.ivGraffitiEnter.setVisibility(View.VISIBLE);
                } else {
                    binding.ivGraffitiEnter.setVisibility(View.GONE);
                }
            }

            // A banner with bannerStatus 1 is shown; any other banner state fades the banner out.
            GoodsItemBean.GoodsBannerInfo bannerInfo = selectGift.gift.getGiftBanner();
            //礼物横幅
            if (bannerInfo != null && bannerInfo.bannerStatus == 1) {
                showGiftBanner(bannerInfo, selectGift.gift);
            } else {
                hideBannerAnimation();
            }

            //头套 气泡 语音卡 送礼横幅 座驾
            if (!selectGift.gift.isDressUp() && !selectGift.gift.isVoiceCard() && !selectGift.gift.isGiftBanner() && !selectGift.gift.isGiftCar()) {
                hideHeaderAnimations();
            } else {
                showBannerByType(selectGift.gift);
            }

            // Multi-receiver gifts hide the quantity widget for special types 1, 2 and 3, for
            // goods type 15 on the package type 10021, and for package goods type 26. The all-mic
            // entry is put back at the front if it is missing.
            if (canSendToUser(selectGift.gift)) {
                // 控制数量组件的显示隐藏
                if (selectGift.gift.getSpecialType() != 1
                        && selectGift.gift.getSpecialType() != 3
                        && selectGift.gift.getSpecialType() != 2) {
                    if (selectGift.gift.getGoodsType() == 15 && selectGift.gift.getTabType() == 10021) {
                        binding.llGiftNum.setVisibility(View.GONE);
                    } else if (selectGift.gift.getGoodsType() == 26 && selectGift.gift.isPackage()) {
                        binding.llGiftNum.setVisibility(View.GONE);
                    } else {
                        binding.llGiftNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.llGiftNum.setVisibility(View.GONE);
                }
                if (!noSpecificReceiver) {
                    if (allMicUser != null && !micUsers.contains(allMicUser)) {
                        micUsers.add(0, allMicUser);
                        receiverAdapter.notifyDataSetChanged();
                        binding.userList.refresh();
                    }
                    updateSendHint(selectGift.gift);
                }
            } else {
                // Single-target gifts show the quantity only for shop goods type 24. The all-mic
                // entry is removed, and a previous all selection is cleared along with the
                // multi-selection.
                if (selectGift.gift.getGoodsType() == 24 && !selectGift.gift.isPackage()) {
                    binding.llGiftNum.setVisibility(View.VISIBLE);
                } else {
                    binding.llGiftNum.setVisibility(View.GONE);
                }
                updateSendHint(selectGift.gift);

                if (allMicUser != null && micUsers.contains(allMicUser)) {
                    micUsers.remove(allMicUser);
                    // 之前勾选all的话 取消其选中状态
                    if (selectedUser != null && selectedUser.equals(allMicUser)) {
                        selectedUser = null;
                    }
                    selectedReceivers.clear();
                    updateSelectedUser();
                    receiverAdapter.notifyDataSetChanged();
                }

            }

            // The package receiver rules run last, after the lists above were adjusted.
            refreshPackageSelection(selectGift.gift, tab);
            if (selectGift.gift.isPackage()) {
                EventBus.getDefault().post(new PackageReadEvent(false));
            }
            return;
        }
        // Without a choice the send bar is hidden and the package receiver lists are redrawn.
        updateGiftInfo(null);
        refreshPackageSelection(null, tab);
    }

    /**
     * Only for the package type, in mode SHORT_VALUE_2 without a fixed receiver, this limits
     * receivers for dress-up items. Restricted items select only self, a multi-selection keeps its
     * first user, and otherwise the first micUsers entry is chosen. selectedUser is not recomputed
     * here.
     */
    public final void refreshPackageSelection(BaseGiftPanelBean pickedGift, int tab) {
        if (panelMode != SHORT_VALUE_2) return;
        if (noSpecificReceiver) return;
        if (tab != 10021) return; // 非包裹 tab
        if (pickedGift == null) {
            updateGiftInfo(pickedGift);
            receiverAdapter.notifyDataSetChanged();
            binding.userList.refresh();
            return;
        }
        if (pickedGift.isPackage() && pickedGift.isDressUp()) {
            if (pickedGift instanceof PackageInfoBean) {
                if (isRestrictedPackage()) {
                    /*受限道具只选择自己*/
                    selectedReceivers.clear();
                    for (UserInfo userInfo : micUsers) {
                        if (userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                            selectedReceivers.add(userInfo);
                            break;
                        }
                    }

                } else if (selectedReceivers.size() > 1) {
                    // 装扮不支持多选 只保留第一个
                    final UserInfo temp = selectedReceivers.get(0);
                    selectedReceivers.clear();
                    selectedReceivers.add(temp);
                } else if (micUsers.size() > 0) {
                    final UserInfo temp = micUsers.get(0);
                    selectedReceivers.clear();
                    selectedReceivers.add(temp);
                }
            }
            updateGiftInfo(pickedGift);

            receiverAdapter.notifyDataSetChanged();
            binding.userList.refresh();
        }
    }

    /**
     * For the dress-up shop type 10023, selects self when self is in micUsers. If self is absent,
     * the selection is left cleared and selectedUser keeps its old value.
     */
    public final void selectDecorateUser(BaseGiftPanelBean selectGift, int tab) {
        if (panelMode != SHORT_VALUE_2) return;
        if (noSpecificReceiver) return;
        if (tab != 10023) return; // 非装扮 tab

        selectedReceivers.clear();
        for (UserInfo userInfo : micUsers) {
            if (userInfo.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                selectedReceivers.add(userInfo);
                selectedUser = selectedReceivers.get(0);
                return;
            }
        }
    }

    /**
     * Sets up the send bar for a gift. Mode SHORT_VALUE_4 shows only the bar. Null hides the bar
     * (INVISIBLE keeps its space) and the preview header. Otherwise the button text, tip and
     * receiver row depend on the special type and goods type; package dress-up items then get
     * wear, remove and send buttons, and shop gifts get a wealth-level lock check.
     */
    public void updateGiftInfo(BaseGiftPanelBean selectGift) {

        if (panelMode == SHORT_VALUE_4) {
            binding.llSendContainer.setVisibility(GONE);
            binding.llDressUpActions.setVisibility(GONE);
            binding.ivSeeGradeHeadgear.setVisibility(GONE);
            binding.llSendBar.setVisibility(VISIBLE);
            return;
        }

        if (selectGift == null) {
            binding.llSendBar.setVisibility(View.INVISIBLE);
            hideHeaderAnimations();
            return;
        }

        binding.llSendBar.setVisibility(View.VISIBLE);
        binding.tvSendTip.setVisibility(View.GONE);
        binding.rvReceivers.setVisibility(View.VISIBLE);
        binding.cbNotice.setVisibility(View.VISIBLE);
        binding.ivNoticeInstruction.setVisibility(View.VISIBLE);
        // Special types 1 and 2 only get the "use" label. Goods types 14 and 15 hide the receivers
        // and the notice and show a tip. Types 24 and 26 are bought from the shop and used from
        // the package. Everything else is a plain send.
        if (selectGift.getSpecialType() != 1 && selectGift.getSpecialType() != 2) {
            if (selectGift.getGoodsType() != 14 && selectGift.getGoodsType() != 15) {
                if (selectGift.getGoodsType() == 24) {
                    binding.cbNotice.setVisibility(View.GONE);
                    binding.ivNoticeInstruction.setVisibility(View.GONE);
                    if (selectGift.isPackage()) {
                        binding.rvReceivers.setVisibility(View.VISIBLE);
                        binding.tvSendTip.setVisibility(View.GONE);
                        binding.tvSend.setText(AppUtils.getStringRes(R.string.text_message_send));
                    } else {
                        binding.rvReceivers.setVisibility(View.GONE);
                        binding.tvSendTip.setVisibility(View.VISIBLE);
                        binding.tvSendTip.setText("购买成功后可在「背包」中使用");
                        binding.tvSend.setText(AppUtils.getStringRes(R.string.shop_gift));
                    }
                } else if (selectGift.getGoodsType() == 26) {
                    binding.cbNotice.setVisibility(View.GONE);
                    binding.ivNoticeInstruction.setVisibility(View.GONE);
                    binding.rvReceivers.setVisibility(View.GONE);
                    if (selectGift.isPackage()) {
                        binding.tvSendTip.setVisibility(View.GONE);
                        binding.tvSend.setText(AppUtils.getStringRes(R.string.use));
                    } else {
                        binding.tvSendTip.setVisibility(View.VISIBLE);
                        binding.tvSendTip.setText("购买成功后可在「背包」中使用");
                        binding.tvSend.setText(AppUtils.getStringRes(R.string.shop_gift));
                    }
                } else {
                    binding.tvSend.setText(AppUtils.getStringRes(R.string.text_message_send));
                }
            } else {
                binding.tvSendTip.setVisibility(View.VISIBLE);
                binding.rvReceivers.setVisibility(View.GONE);
                binding.cbNotice.setVisibility(View.GONE);
                binding.ivNoticeInstruction.setVisibility(View.GONE);
                if (selectGift.isPackage()) {
                    binding.tvSendTip.setText("点击「使用」可领取奖励");
                    binding.tvSend.setText(AppUtils.getStringRes(R.string.use));
                } else {
                    binding.tvSend.setText(AppUtils.getStringRes(R.string.shop_gift));
                    binding.tvSendTip.setText("购买成功后可在「背包」中使用");
                }
            }
        } else {
            binding.tvSend.setText(AppUtils.getStringRes(R.string.use));
        }
        if (selectGift.isPackage()) {
            if (selectGift.isDressUp()) {
                binding.ivSeeGradeHeadgear.setVisibility(View.GONE);
                binding.tvUnlockWealthLevel.setVisibility(View.GONE);
                binding.llDressUpActions.setVisibility(View.VISIBLE);
                binding.llSendContainer.setVisibility(View.GONE);
                if (selectGift.isLevelHeadSeat()) {
                    binding.llDressUpActions.setVisibility(View.GONE);
                    binding.llSendContainer.setVisibility(View.GONE);
                    binding.ivSeeGradeHeadgear.setVisibility(View.VISIBLE);
                }
                if (selectGift instanceof PackageInfoBean) {
                    int goodsState = ((PackageInfoBean) selectGift).getGoodsState();
                    boolean isSelf = isSelfSelected();
                    // State 1 offers remove only, state 2 offers send and wear, and other states
                    // offer wear only; the receiver and restriction checks below can hide more.
                    if (goodsState == 1) {//佩戴中
                        binding.vUninstallGift.setVisibility(View.VISIBLE);
                        binding.vDecorateGift.setVisibility(View.GONE);
                        binding.vSend.setVisibility(View.GONE);
                    } else if (goodsState == 2) {
                        binding.vSend.setVisibility(View.VISIBLE);
                        binding.vUninstallGift.setVisibility(View.GONE);
                        binding.vDecorateGift.setVisibility(View.VISIBLE);
                    } else {
                        binding.vSend.setVisibility(View.GONE);
                        binding.vUninstallGift.setVisibility(View.GONE);
                        binding.vDecorateGift.setVisibility(View.VISIBLE);
                    }
                    // With self as receiver, send is hidden; with someone else in mode
                    // SHORT_VALUE_2, wear and remove are hidden. The restriction check below
                    // decides the final state of send.
                    if (isSelf) {
                        binding.vSend.setVisibility(View.GONE);
                    } else if (panelMode == SHORT_VALUE_2) {
                        binding.vUninstallGift.setVisibility(View.GONE);
                        binding.vDecorateGift.setVisibility(View.GONE);
                    }
                    if (isRestrictedPackage()) {
                        binding.vSend.setVisibility(View.GONE);
                        binding.vSend.setClickable(false);
                    } else {
                        binding.vSend.setVisibility(View.VISIBLE);
                        binding.vSend.setClickable(true);
                        if (isSelf) binding.vSend.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.llSendContainer.setVisibility(View.VISIBLE);
                binding.llDressUpActions.setVisibility(View.GONE);
                binding.tvSend.setBackgroundResource(R.drawable.bg_gradient_fa4a6f_ce4ce6_r24);
                binding.tvSend.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.ivSeeGradeHeadgear.setVisibility(View.GONE);
                binding.tvUnlockWealthLevel.setVisibility(View.GONE);
            }
        } else {
            binding.llSendContainer.setVisibility(View.VISIBLE);
            binding.llDressUpActions.setVisibility(View.GONE);
            binding.ivSeeGradeHeadgear.setVisibility(View.GONE);
            binding.tvUnlockWealthLevel.setVisibility(View.GONE);
            binding.tvSend.setBackgroundResource(R.drawable.bg_main_r100);
            binding.tvSend.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
            // 财富等级不足时提示去充值解锁
            LevelItem level = LevelManager.getInstance().getWealthLevel(UserInfo.buildSelf().getWealthLevel());
            // For shop gifts whose wealth stage is above the user's stage, the send controls are
            // replaced by an unlock hint.
            if (level != null && level.getStage() < selectGift.getWealthLevelStage()) {
                binding.tvUnlockWealthLevel.setVisibility(View.VISIBLE);
                binding.llDressUpActions.setVisibility(View.GONE);
                binding.llSendContainer.setVisibility(View.GONE);
                String stageName = LevelManager.getInstance().getWealthLevelByStage(selectGift.getWealthLevelStage()).getStageName();
                String unlockHint = String.format(AppUtils.getStringRes(R.string.text_unlock_go_recharge), stageName);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(unlockHint);
                // The colour starts after the full-width comma; for example "A，B" colours "B".
                // With no comma indexOf gives -1, so index is 0 and the whole hint is coloured.
                int index = unlockHint.indexOf("，") + 1;
                spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), index, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvUnlockWealthLevel.setText(spannableStringBuilder);
            }
        }
        updateSendHintFor(selectGift);
    }

    /**
     * In mode SHORT_VALUE_1 the receiver row is shown only for goods types 14 and 15.
     */
    public final void updateSendHintFor(BaseGiftPanelBean selectGift) {
        if (panelMode == SHORT_VALUE_1) {
            if (selectGift.getGoodsType() == 14 || selectGift.getGoodsType() == 15) {
                binding.llReceivers.setVisibility(View.VISIBLE);
            } else {
                binding.llReceivers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes every entry with self's id from both lists, using iterators so removal during the
     * walk is allowed. Does nothing when micUsers is null, as in modes other than SHORT_VALUE_2.
     */
    public final void removeSelfFromLists() {
        if (micUsers == null) {
            return;
        }
        Iterator<UserInfo> receiverIterator = selectedReceivers.iterator();
        while (receiverIterator.hasNext()) {
            if (receiverIterator.next().getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                receiverIterator.remove();
            }
        }
        Iterator<UserInfo> micIterator = micUsers.iterator();
        while (micIterator.hasNext()) {
            if (micIterator.next().getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                micIterator.remove();
            }
        }
    }

    /**
     * Sends or buys the current choice after a chain of gates, each of which can return early:
     * treasure chest, goods type 24, VIP level, noble level, special types 1 and 2, goods type 26,
     * permission and receiver. Only then does GiftCastManager run, and its outcome reaches
     * giftSendCallback; without a callback nothing is sent. With no choice it shows a "select
     * gift" toast.
     */
    public final void sendGift() {
        final SelectedGift selectGift = getSelectGift();
        if (selectGift != null && selectGift.gift != null) {
            GiftEvents.INSTANCE.reportClickGift(buildTrackParams(selectGift.gift));
            int giftNum;
            // The quantity comes from tvGiftNum only while the quantity widget is visible; when it
            // is hidden, the quantity is 1.
            if (binding.llGiftNum.getVisibility() == View.VISIBLE) {
                giftNum = ParseUtils.toInt(binding.tvGiftNum.getText().toString());
            } else {
                giftNum = 1;
            }
            // If the luck bag presenter takes the chest, sending stops here.
            if (bagPresenter.handleTreasureChest(selectGift.gift, giftNum)) {
                GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.TREASURE_CHEST.getCode(), buildTrackParams(selectGift.gift));
                return;
            }
            // Goods type 24 from the package opens a RedPacketDialog bound to this panel and
            // closes the panel. From the shop it is bought if the balance allows. Example: price
            // 100 and quantity 5 need at least 500 in getNumOfType100().
            if (selectGift.gift.getGoodsType() == 24) {
                if (binding.tvPackage.isSelected()) {
                    if (!checkPermissionAndUser(selectGift))
                        return;
                    // 从包裹选择
                    RedPacketDialog redPacketDialog = new RedPacketDialog(getContext());
                    redPacketDialog.panel = this;
                    redPacketDialog.setData(panelMode, selectedUser, selectGift.gift);
                    redPacketDialog.show();
                    hide();
                } else {
                    // 从商店里选择
                    if (GoodsNumManager.getInstance().getNumOfType100() < selectGift.gift.getGoodsPrice() * giftNum) {
                        AppUtils.showBalanceInsufficientDialog(getContext());
                        return;
                    }
                    giftSender.buyGoods(selectGift.gift, giftNum);
                }
                return;
            }

            // VIP members below the required level get a toast; non-members get the VIP opening
            // dialog.
            if (!LevelManager.getInstance().isVipEnough(selectGift.gift.getVipUseLevel())) {
                if (SessionManager.getInstance().getSelfUser().vipState) {
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.vip_level_less));
                } else {
                    new VipOpenDialog(ActivityLifecycleTracker.getInstance().getCurrentActivity(), 4, String.valueOf(SessionManager.getInstance().getSelfUser().userId)).show();
                }
                return;
            }
            // Below the noble score, a dialog offers the nobility web page and passes the required
            // level as _nobility.
            if (!LevelManager.getInstance().isCharmEnough(selectGift.gift.getNobleUseLevelScore())) {
                final LevelData nobleInfo = LevelManager.getInstance().getNobleLevelByScore(selectGift.gift.getNobleUseLevelScore());
                final ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
                confirmDialog.setConfirmText(AppUtils.getStringRes(R.string.see_noble_power));
                confirmDialog.setTitleAndContent("贵族专属礼物", String.format("开通%s后使用", nobleInfo.getLevelName()));
                confirmDialog.setListener(new ConfirmDialog2.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        final HashMap<String, String> map = new HashMap<>();
                        map.put("_nobility", String.valueOf(nobleInfo.getLevel()));
                        RoomNavigator.openWebViewWithParams(getContext(), UrlUtils.getWebUrl("nobility"), map);
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.NOBLE_INTERCEPT.getCode(), buildTrackParams(selectGift.gift));
                return;
            }
            // Special type 1 opens RollMachineActivity and type 2 opens the lottery panel (the
            // context must be a BaseActivity); neither sends.
            switch (selectGift.gift.getSpecialType()) {
                case 1:
                    Intent intent = new Intent(getContext(), RollMachineActivity.class);
                    getContext().startActivity(intent);
                    GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.GACHA_INTERCEPT.getCode(), buildTrackParams(null));
                    break;
                case 2:
                    RoomLuckDrawPannelActivity.openSlideUpWithSource((BaseActivity) context, LotteryEvents.LotteryFrom.GIFT);
                    GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.ROOM_LOTTERY_INTERCEPT.getCode(), buildTrackParams(null));
                    break;
                default:
                    // Goods type 26 from the shop is bought through buyGoods after the balance
                    // check. From the package it opens the speakers dialog and closes the room
                    // panels.
                    if (selectGift.gift.getGoodsType() == 26) {
                        GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.HORN_INTERCEPT.getCode(), buildTrackParams(null));

                        if (!binding.tvPackage.isSelected()) {
                            if (GoodsNumManager.getInstance().getNumOfType100() < selectGift.gift.getGoodsPrice() * giftNum) {
                                AppUtils.showBalanceInsufficientDialog(getContext());
                                return;
                            }
                            giftSender.buyGoods(selectGift.gift, giftNum);
                            return;
                        }
                        showSpeakersDialog();
                        hide();
                        EventBus.getDefault().post(new CloseRoomPanelsEvent());
                        EventBus.getDefault().post(new GiftPanelHiddenEvent());
                        return;
                    }
                    if (selectGift.gift.getGoodsType() == 112 || selectGift.gift.getGoodsType() == 17) {
                        GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.RELATION_CARD_INTERCEPT.getCode(), buildTrackParams(null));
                    }
                    // These are the same permission and receiver checks as checkPermissionAndUser,
                    // but they report with no goods.
                    if (!PushChannelManager.getInstance().getFallbackChannel().isGranted()) {
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                        GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.PERMISSIONS_INTERCEPT.getCode(), buildTrackParams(null));
                        return;
                    }
                    if (panelMode == SHORT_VALUE_2 && selectedUser == null) {
                        ToastHelper.showShortResource(R.string.text_select_user);
                        GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.NO_SELECT_USER.getCode(), buildTrackParams(null));
                        return;
                    }
                    if (giftSendCallback != null) {
                        final int finalNum;
                        if (binding.llGiftNum.getVisibility() == View.VISIBLE) {
                            finalNum = ParseUtils.toInt(binding.tvGiftNum.getText().toString());
                        } else {
                            finalNum = 1;
                        }
                        final int notifyState = binding.cbNotice.isChecked() ? 1 : 0;
                        GiftEvents.INSTANCE.reportRequest(buildTrackParams(selectGift.gift));
                        // Package sends cast the package item. Dress-up items are sent one at a
                        // time, and the send stops when fewer are owned. Example: quantity 3 with
                        // 2 owned shows the package limit toast.
                        if (binding.tvPackage.isSelected()) {
                            final PackageInfoBean packageInfoBean = (PackageInfoBean) selectGift.gift;
                            // 装扮一次只能送一个
                            final int sendNum = packageInfoBean.isDressUp() ? 1 : finalNum;
                            if (packageInfoBean.getGoodsNum() < sendNum) {
                                ToastHelper.showShortResource(R.string.text_package_limit);
                                return;
                            }
                            // onCastSuccess passes the converted gift, id and quantity. onCastFailed
                            // sends the package item as is. The second flag reports which of the
                            // two happened.
                            GiftCastManager.getInstance().sendPackageGift(packageInfoBean, sendNum, new GiftCastManager.GiftCastListener() {
                                @Override
                                public void onCastSuccess(GiftInfo giftInfo, int goodsSendId, int num) {
                                    giftSendCallback.onSendGift(giftInfo, num, true, true, goodsSendId, notifyState, selectedUser, multiSendEnabled, seatCount, maxSendCount);
                                }

                                @Override
                                public void onCastFailed() {
                                    giftSendCallback.onSendGift(packageInfoBean, sendNum, true, false, packageInfoBean.getGoodsSendId(), notifyState, selectedUser, multiSendEnabled, seatCount, maxSendCount);
                                }
                            });
                        } else {
                            GiftCastManager.getInstance().sendShopGift(selectGift.gift, finalNum, new GiftCastManager.GiftCastListener() {
                                @Override
                                public void onCastSuccess(GiftInfo giftInfo, int goodsSendId, int num) {
                                    giftSendCallback.onSendGift(giftInfo, num, false, true, goodsSendId, notifyState, selectedUser, multiSendEnabled, seatCount, maxSendCount);
                                }

                                @Override
                                public void onCastFailed() {
                                    BaseGiftPanelBean gift = selectGift.gift;
                                    giftSendCallback.onSendGift(gift, finalNum, false, false, gift.getGoodsSendId(), notifyState, selectedUser, multiSendEnabled, seatCount, maxSendCount);
                                }
                            });
                        }
                        // Saves the notice checkbox per user; initPanel reads it back when a panel
                        // is next created.
                        SpUtils.getInstance().putBoolean("gift_notice_checked_" + SessionManager.getInstance().getSelfUser().userId, binding.cbNotice.isChecked());
                    }
                    break;
            }
        } else {
            ToastHelper.showShortResource(R.string.text_select_gift);
            GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.NO_SELECT_GIFT.getCode(), buildTrackParams(null));

        }
    }

    /**
     * Send path of the graffiti button. Instead of casting, it posts a GiftSendRequestEvent with a
     * receiver array and closes the panel. allMicUser (id 0) and allSeatUser (id -1) expand into
     * getMultipleMicUsers, and the mic flag is 1 only for id 0.
     */
    public final void sendGiftToSelected() {
        if (!PushChannelManager.getInstance().getFallbackChannel().isGranted()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        if (panelMode == SHORT_VALUE_2 && selectedUser == null) {
            ToastHelper.showShortResource(R.string.text_select_user);
            GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.NO_SELECT_USER.getCode(), buildTrackParams(null));

            return;
        }
        final SelectedGift selectGift = getSelectGift();
        if (selectGift != null && selectGift.gift != null) {
            UserInfo[] users;
            boolean isMic = true;
            if (selectedUser.getUserId() == 0) {
                users = getMultipleMicUsers().toArray(new UserInfo[0]);
            } else {
                if (selectedUser.getUserId() == -1) {
                    users = getMultipleMicUsers().toArray(new UserInfo[0]);
                } else {
                    users = new UserInfo[]{selectedUser};
                }
                isMic = false;
            }
            // An expansion that yields no users is treated the same as having no receiver.
            if (users.length == 0) {
                ToastHelper.showShortResource(R.string.text_select_user);
                GiftEvents.INSTANCE.reportIntercept(GiftEvents.GiftInterceptCode.NO_SELECT_USER.getCode(), buildTrackParams(null));

                return;
            }

            // The notice checkbox goes into the event's fourth argument, 1 when checked.
            final boolean isPrivate = binding.cbNotice.isChecked();
            EventBus.getDefault().post(new GiftSendRequestEvent(selectGift.gift, users, isMic ? 1 : 0, isPrivate ? 1 : 0));
            hide();
        } else {
            ToastHelper.showShortResource(R.string.text_select_gift);
        }
    }

    /**
     * Builds the tracking string "roomId#roomType#goodsId#receiverId", writing 0 for a missing
     * room or gift and "null" for no receiver. Example: no room, no gift and no receiver give
     * "0#0#0#null".
     */
    public final String buildTrackParams(BaseGiftPanelBean gift) {
        StringBuilder sb = new StringBuilder();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            sb.append("0#");
            sb.append("0#");
        } else {
            sb.append(roomInfo.getRoomId());
            sb.append("#");
            sb.append(roomInfo.getRoomType());
            sb.append("#");
        }
        if (gift == null) {
            sb.append("0#");
        } else {
            sb.append(gift.getGoodsId());
            sb.append("#");
        }
        if (selectedUser == null) {
            sb.append("null");
        } else {
            sb.append(selectedUser.getUserId());
        }
        return sb.toString();
    }

    /**
     * Closes the panel. Passing any argument hides it at once; passing none plays the slide-out on
     * the content and sets GONE after 200ms. Both paths reset the quantity to 1, post
     * GiftPanelHiddenEvent and notify the top BaseActivity.
     */
    public void hide(boolean... none) {
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        if (none.length > 0) {
            setVisibility(View.GONE);
        } else {
            binding.llPanelContent.setVisibility(View.INVISIBLE);
            binding.llPanelContent.startAnimation(closeAnimation);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    GiftPanelView.this.setVisibility(View.GONE);
                    binding.llPanelContent.setVisibility(View.INVISIBLE);
                }
            }, 200);
        }
        resetNumber();
        EventBus.getDefault().post(new GiftPanelHiddenEvent());
        Activity curActivity = AppUtils.getTopActivity();
        if (curActivity instanceof BaseActivity) {
            ((BaseActivity) curActivity).onGiftPanelHide();
        }
    }

    /**
     * With filterChuanYun set, removes from each tab every gift whose goods id appears in the
     * ChuanYunJian list. It edits the downloaded lists in place, before loadGiftList reads them.
     */
    public final void removeChuanYunItems(List<GiftItemBean> tabs) {
        if (!filterChuanYun)
            return;
        List<ChuanYunJianItem> items = StaticResourceManager.getInstance().getChuanYunJianList();
        for (GiftItemBean tab : tabs) {
            if (tab.goods != null) {
                Iterator<GiftItemBean.GiftItemData> iterator = tab.goods.iterator();
                while (iterator.hasNext()) {
                    GiftItemBean.GiftItemData item = iterator.next();
                    for (ChuanYunJianItem chuanyun : items) {
                        if (item.goodsId == chuanyun.getGoodsId()) {
                            iterator.remove();
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the on-mic users other than self and, when userInfo is given, other than the user
     * with userInfo's id.
     */
    public List<UserInfo> getMicUsersExcept(UserInfo userInfo) {
        List<UserInfo> users = new ArrayList<>();
        for (MicInfo micInfo : LantaRenManager.getInstance().getMicList()) {
            if (micInfo.getMicUser() != null && micInfo.getMicUser().getUserId() != SessionManager.getInstance().getSelfUser().userId &&
                    (userInfo == null || micInfo.getMicUser().getUserId() != userInfo.getUserId())) {
                users.add(micInfo.getMicUser());
            }
        }
        return users;
    }

    @Override
    public void onError(int code) {
        // Code 60003 shows the balance dialog and refreshes goods counts from the server; other
        // codes show the generic failure toast.
        if (code == 60003) {
            AppUtils.showBalanceInsufficientDialog(getContext());
            GoodsNumManager.getInstance().refreshFromServer();
        } else {
            AppUtils.showRequestFailedToast(code);
        }

    }

    /**
     * Supplies the sender shown in the preview gallery in modes other than SHORT_VALUE_2 and
     * SHORT_VALUE_4.
     */
    public interface SendUserProvider {
        UserInfo getSendUser();
    }

    public void setOnClickNotice(GiftPanelView.NoticeClickListener listener) {
        noticeClickListener = listener;
    }

    public interface NoticeClickListener {
        void onNoticeClick();
    }

    public interface GiftClickListener {
        void onGiftClicked(BaseGiftPanelBean gift);
    }

    /**
     * Receives each cast outcome from sendGift. receiver is selectedUser when the callback runs,
     * which can be allMicUser or allSeatUser rather than a real user.
     */
    public interface GiftSendCallback {
        void onSendGift(BaseGiftPanelBean gift, int num, boolean fromPackage, boolean converted, int goodsSendId,
                int notifyState, UserInfo receiver, boolean multiSend, int seatCount, int maxSendCount);
    }

    /**
     * Name shown on the TabLayout tab, and the tab type that keys selectedGifts, startedByTab and
     * gridAdapters.
     */
    public static class GiftTab {
        public String tabName;
        public int tabType;
    }

    public void setGiftClickBack(GiftClickListener callBack) {
        this.giftClickListener = callBack;
    }

    /**
     * Only replaces selectedUser; nothing is redrawn and the receiver lists are not touched.
     */
    public void setReceiver(UserInfo user) {
        selectedUser = user;
    }

    /**
     * 设置送礼横幅预览
     */
    public void applyRoomBanner(GoodsItemBean goodsInfo) {
        // Fills the banner preview with self's avatar and name and with colours from the goods'
        // voice card resource. The first two characters of the text take songColor and the rest
        // take nichengColor. Any failure is swallowed and can leave the preview partly filled.
        try {
            String avatarUrl = UrlUtils.getImageUrl(SessionManager.getInstance().getSelfUser().getHeadPic());
            ImageLoader2.loadCircle(binding.ivBannerAvatar, avatarUrl);
            VoiceCardResourceItem.VoiceCard roomBannerResource = GoodsManager.getInstance().loadVoiceCard(goodsInfo.goodsId);
            String songContentColor = roomBannerResource.songColor;
            String userNameColor = roomBannerResource.nichengColor;
            // 设置背景动画
            binding.ivBannerAnimation.showLocalResource(roomBannerResource.roomBannerAnimation, -1);

            binding.tvBannerNickname.setText(SessionManager.getInstance().getSelfUser().nickName);
            binding.tvBannerNickname.setTextColor(ParseUtils.parseColor(userNameColor));
            SpannableStringBuilder spanString = new SpannableStringBuilder("送 圈圈");
            spanString.setSpan(new ForegroundColorSpan(ParseUtils.parseColor(songContentColor)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(ParseUtils.parseColor(userNameColor)), 2, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvBannerText.setText(spanString);
        } catch (Throwable throwable) {
        }
    }

    /**
     * 设置语音卡预览样式
     */
    public void applyVoiceCard(GoodsItemBean goodsInfo) {

        // Null goods leaves the card as it is. A missing voice card resource hides the card and
        // clears every layer. Otherwise sample helper text is filled in, and themeFontColor 1
        // chooses dark text on light backgrounds, any other value light text.
        if (goodsInfo == null) return;
        VoiceCardResourceItem.VoiceCard voiceCardResource = GoodsManager.getInstance().loadVoiceCard(goodsInfo.goodsId);
        if (voiceCardResource == null) {
            binding.rlVoiceCard.setVisibility(View.GONE);
            binding.ivVoiceCardBottom.clear();
            binding.ivVoiceCardMiddle.clear();
            binding.ivVoiceCardTop.clear();
            binding.ivVoiceCardBg.clear();
            binding.ivVoiceCardBorder.clear();
            return;
        }
        binding.ivHelperAvatar.setPic(R.mipmap.ic_app_helper);
        binding.tvHelperName.setNameForId(AppUtils.getStringRes(R.string.chili_helper), 0);
        binding.tvVoiceCardContent.setText(AppUtils.getStringRes(R.string.accompany) + " 520" + AppUtils.getStringRes(R.string.sky));
        binding.rlVoiceCard.setVisibility(View.VISIBLE);
        binding.tvVoiceCardSend.setBackgroundResource(R.drawable.bg_ffffff_stroke_ffcc45_r24);
        binding.tvVoiceCardSend.setTextColor(AppUtils.getColor2(R.color.c_242323));
        binding.tvVoiceCardSend.setText(AppUtils.getStringRes(R.string.text_send_gift));

        binding.flVoiceCardSend.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
        binding.tvVoiceCardCp.setBackgroundResource(R.drawable.bg_main_r100);
        binding.tvVoiceCardCp.setText(AppUtils.getStringRes(R.string.chu_cp));
        binding.flVoiceCardCp.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));

        if (voiceCardResource.themeFontColor == 1) {
            AppUtils.setDrawableEndWithPadding(binding.tvVoiceCardCopy, "", R.mipmap.icon_copy2, 6);
            binding.tvVoiceCardCopy.setTextColor(Color.parseColor("#222222"));
            binding.tvVoiceCardCopy.setBackgroundResource(R.drawable.bg_80ffffff_r10);
            binding.tvVoiceCardDesc.setTextColor(Color.parseColor("#666666"));
            binding.tvHelperName.setDefaultColor(Color.parseColor("#222222"));
            binding.tvVoiceCardContent.setTextColor(Color.parseColor("#222222"));
            DrawableBuilder.create().setRadius(16).setSolidColor("#80FFFFFF").buildDrawable(binding.tvVoiceCardCopy, binding.tvVoiceCardContent);
        } else {
            AppUtils.setDrawableEnd(binding.tvVoiceCardCopy, "", R.mipmap.icon_copy);
            binding.tvVoiceCardCopy.setBackgroundResource(R.drawable.bg_1affffff_r10);
            binding.tvVoiceCardCopy.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvVoiceCardDesc.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.tvVoiceCardContent.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvHelperName.setDefaultColor(AppUtils.getColor2(R.color.c_ffffff));
            DrawableBuilder.create().setRadius(16).setSolidColor("#1aFFFFFF").buildDrawable(binding.tvVoiceCardCopy, binding.tvVoiceCardContent);
        }

        applyVoiceCardTheme(voiceCardResource);
    }

    /**
     * 语音卡样式 不同语音卡之间的切换
     */
    public final void applyVoiceCardTheme(VoiceCardResourceItem.VoiceCard voiceCardResource) {
        // Redraws the card layers for one resource; the border is cleared first because only some
        // branches set it. With an empty cardBg the highlight shows only when cardBgHigh exists,
        // which then becomes the background, with cardBorderHigh as the border. Otherwise cardBg
        // is the background with cardBorderMedium as the border. Send and CP button images apply
        // only when their paths are real files.
        binding.ivVoiceCardBorder.clear();
        binding.ivVoiceCardBottom.showLocalResource(voiceCardResource.bottomBg, -1);
        if (TextUtils.isEmpty(voiceCardResource.cardBg)) {
            binding.ivVoiceCardBg.showLocalResource(voiceCardResource.cardBg, -1);
            binding.ivCardHighlight.setVisibility(GONE);
            if (!TextUtils.isEmpty(voiceCardResource.cardBgHigh)) {
                binding.ivCardHighlight.setVisibility(VISIBLE);
                binding.ivVoiceCardBg.showLocalResource(voiceCardResource.cardBgHigh, -1);
            }
            if (!TextUtils.isEmpty(voiceCardResource.cardBorderHigh)) {
                binding.ivVoiceCardBorder.showLocalResource(voiceCardResource.cardBorderHigh, -1);
            }

        } else {
            binding.ivCardHighlight.setVisibility(VISIBLE);
            binding.ivVoiceCardBg.showLocalResource(voiceCardResource.cardBg, -1);
            if (!TextUtils.isEmpty(voiceCardResource.cardBorderMedium)) {
                binding.ivVoiceCardBorder.showLocalResource(voiceCardResource.cardBorderMedium, -1);
            }
        }

        binding.ivVoiceCardTop.showLocalResource(voiceCardResource.topBg, -1);
        binding.ivVoiceCardMiddle.showLocalResource(voiceCardResource.middleBgNew, -1);
        if (!TextUtils.isEmpty(voiceCardResource.sendButton) && new File(voiceCardResource.sendButton).isFile()) {
            binding.flVoiceCardSend.setBackground(Drawable.createFromPath(voiceCardResource.sendButton));
            binding.tvVoiceCardSend.setText(AppUtils.getStringRes(R.string.text_send_gift));
            binding.tvVoiceCardSend.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvVoiceCardSend.setBackgroundResource(R.color.c_transparent);
        }
        if (!TextUtils.isEmpty(voiceCardResource.cpButton) && new File(voiceCardResource.cpButton).isFile()) {
            binding.flVoiceCardCp.setBackground(Drawable.createFromPath(voiceCardResource.cpButton));
            binding.tvVoiceCardCp.setBackgroundResource(R.color.c_transparent);
        }

    }

    /**
     * 是否选中了自己
     */
    public final boolean isSelfSelected() {
        // True when selectedUser, or any multi-selected receiver, has self's id.
        int selfId = SessionManager.getInstance().getSelfUser().userId;
        if (selectedUser != null && selectedUser.getUserId() == selfId)
            return true;
        if (selectedReceivers != null) {
            for (UserInfo selectedUser2 : selectedReceivers) {
                if (selectedUser2.getUserId() == selfId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 头饰预览中的麦上用户头像
     */
    public class MicUserViewHolder extends RecyclerWrapper.Holder.Builder<UserInfo, ItemGiftPanelUserBinding> {
        public GiftPanelView panel;

        public MicUserViewHolder(ViewGroup parent, GiftPanelView panel) {
            super(parent);
            this.panel = panel;
        }

        /**
         * Draws one preview avatar with the chosen goods. In mode SHORT_VALUE_2, unselected users
         * are loaded with 0 in place of the first goods id. The highlighted position loads
         * animated and other positions load static. Self gets a level number for level headgear
         * goods that are not level head seats, hidden at level 0.
         */
        @Override
        public void onBind(ItemGiftPanelUserBinding binding, UserInfo user, int position) {
            try {
                SelectedGift selectGift = getSelectGift();
                if (selectGift != null) {
                    BaseGiftPanelBean gift = selectGift.gift;
                    if (gift != null) {
                        if (!isUserSelected(user.getUserId()) && panelMode == SHORT_VALUE_2) {
                            binding.headgearView.load(user.getHeadPic(), user.getUserState(), 0, gift.getGoodsId(), user.isNewUser());
                        } else if (highlightedPosition == position) {
                            binding.headgearView.load(user.getHeadPic(), user.getUserState(), gift.getGoodsId(), gift.getGoodsId(), user.isNewUser());
                        } else {
                            binding.headgearView.loadStatic(user.getHeadPic(), user.getUserState(), gift.getGoodsId(), gift.getGoodsId(), user.isNewUser());
                        }
                        if (SessionManager.getInstance().isSelf(user.getUserId()) && !gift.isLevelHeadSeat() && StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(gift.getGoodsId())) {
                            LevelItem currentWealthInfo = LevelManager.getInstance().getWealthLevel(LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1));
                            int currentWealthNo = currentWealthInfo.getLevelNumber();
                            if (currentWealthNo == 0) {
                                binding.tvLevel.setVisibility(View.GONE);
                            } else {
                                binding.tvLevel.setBorderSize(ScreenUtils.spToPx(4));
                                binding.tvLevel.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));
                                binding.tvLevel.setTextColor(ParseUtils.parseColor(currentWealthInfo.getColors()[0]));
                                binding.tvLevel.setText(currentWealthNo + "");
                                binding.tvLevel.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.tvLevel.setVisibility(View.GONE);
                        }
                    }
                }
                // Tapping an avatar scrolls the gallery to it; positions past allMicUser are
                // reduced by one to become gallery positions. Errors are ignored.
                ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        try {
                            int targetPosition = position >= getAllMicPosition() ? position - 1 : position;
                            holder.getListView().getRecyclerView().getChildLayoutPosition(binding.getRoot());
                            holder.getListView().getRecyclerView().smoothScrollToPosition(targetPosition);
                        } catch (Throwable e) {
                            //ignored
                        }
                    }
                });
            } catch (Throwable th) {
            }

        }
    }

    /**
     * Grid adapter for one tab. It keeps its own copy of the gift list, and getItemCount switches
     * between the grid and the empty text as a side effect.
     */
    public class GiftGridAdapter extends RecyclerView.Adapter<BaseBindingHolder> {
        public List<BaseGiftPanelBean> items;
        public RecyclerView recyclerView;
        public TextView emptyView;

        public GiftGridAdapter(View pageView, List<BaseGiftPanelBean> gifts) {
            items = new ArrayList<>();
            items.clear();
            items.addAll(gifts);
            recyclerView = (RecyclerView) pageView.findViewById(R.id.recycler_view_item);
            emptyView = (TextView) pageView.findViewById(R.id.tv_no_data);
        }

        /**
         * Replaces the list. notifyDataSetChanged is posted to the panel's message queue so it
         * runs after the current call, while getItemCount is called right away to update the empty
         * view.
         */
        public void setItems(List<BaseGiftPanelBean> gifts) {
            items.clear();
            items.addAll(gifts);
            GiftPanelView.this.post(() -> notifyDataSetChanged());
            getItemCount();
        }

        @Override
        public int getItemCount() {
            if (items != null && items.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseBindingHolder holder, int position) {
            try {
                holder.bind(items.get(position), position);
            } catch (Throwable e) {
            }
        }

        @NonNull
        @Override
        public BaseBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftItemViewHolder(GiftListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * One gift cell. Limited gifts get a single-thread scheduler that ticks each second through
     * CountdownTask. The scheduler is stopped on rebind and on detach and started again on
     * reattach, so cells off screen hold no thread.
     */
    public class GiftItemViewHolder extends BaseBindingHolder<BaseGiftPanelBean, GiftListItemBinding> {
        /**
         * Non-null only while a countdown runs for currentGift.
         */
        public ScheduledExecutorService executorService;
        public BaseGiftPanelBean currentGift;

        public GiftItemViewHolder(GiftListItemBinding binding) {
            super(binding);
            DrawableBuilder
                    .create().setRadius(4)
                    .setSolidColorRes(R.color.c_1b428e).normal()
                    .setSolidColorRes(R.color.c_0091ff).selected()
                    .buildSelector(this.binding.tvState);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A limited gift cell resumes its timer when it is shown again.
                    if (executorService == null && currentGift != null && currentGift.isLimitGift()
                            && currentGift.getSpecialType() != 1 && currentGift.getSpecialType() != 2) {
                        executorService = Executors.newScheduledThreadPool(1);
                        executorService.scheduleAtFixedRate(new CountdownTask(), 0, 1, TimeUnit.SECONDS);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (executorService != null) {
                        executorService.shutdownNow();
                        executorService = null;
                    }
                }
            });
        }

        /**
         * Binds the cell. It stops any running countdown, then fills the icon, name, price and
         * badges by special type. Special types 1 and 2 are coupons, and the item is cast to
         * PackageInfoBean for the count. Last it draws the selected background and installs the
         * click handler.
         */
        @Override
        public void bind(BaseGiftPanelBean item, int pos) {
            currentGift = item;
            if (item.getWealthLevelStage() > 0) {
                LevelItem levelItem = LevelManager.getInstance().getWealthLevelByStage(item.getWealthLevelStage());
                File lockFile = new File(StoragePaths.getLevelDir(), levelItem.getIconFile());
                ImageLoader2.load(binding.ivWealthLock, lockFile);
                binding.ivWealthLock.setVisibility(View.VISIBLE);
            } else {
                binding.ivWealthLock.setVisibility(View.GONE);
            }
            binding.tvState.setVisibility(View.GONE);
            binding.tvExpire.setVisibility(View.GONE);
            if (executorService != null) {
                executorService.shutdownNow();
                executorService = null;
            }
            switch (item.getSpecialType()) {
                case 1:
                    binding.tvSecondTitle.setVisibility(View.INVISIBLE);
                    binding.tvPrice.setVisibility(View.INVISIBLE);
                    binding.ivLabel.setVisibility(View.INVISIBLE);
                    binding.tvCount.setVisibility(View.VISIBLE);
                    binding.ivGiftIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
                    binding.tvCount.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                    binding.tvName.setText(AppUtils.getStringRes(R.string.roll_egg_coupon));
                    break;
                case 2:
                    binding.tvSecondTitle.setVisibility(View.INVISIBLE);
                    binding.tvPrice.setVisibility(View.INVISIBLE);
                    binding.ivLabel.setVisibility(View.INVISIBLE);
                    binding.tvCount.setVisibility(View.VISIBLE);
                    binding.ivGiftIcon.setImageResource(R.mipmap.ic_gift_panel_room_roll);
                    binding.tvCount.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                    binding.tvName.setText(AppUtils.getStringRes(R.string.room_roll_coupon));
                    break;
                default:
                    if (!TextUtils.isEmpty(item.getGoodsSecondTitle()) && item.isShowGoodsSecondTitle()) {
                        binding.tvSecondTitle.setVisibility(View.VISIBLE);
                        binding.tvSecondTitle.setText(item.getGoodsSecondTitle());
                    } else {
                        binding.tvSecondTitle.setVisibility(View.INVISIBLE);
                    }
                    if (executorService != null) {
                        executorService.shutdownNow();
                        executorService = null;
                    }
                    // Limited gifts replace the second title with the countdown. The executor is
                    // assigned before CountdownTask is constructed, so the task captures this
                    // executor.
                    if (item.isLimitGift()) {
                        binding.tvSecondTitle.setVisibility(View.INVISIBLE);
                        // 限时礼物
                        binding.tvCountdown.setVisibility(View.VISIBLE);
                        executorService = Executors.newScheduledThreadPool(1);
                        executorService.scheduleAtFixedRate(new CountdownTask(), 0, 1, TimeUnit.SECONDS);
                    } else {
                        binding.tvCountdown.setVisibility(View.INVISIBLE);
                    }
                    binding.ivGiftIcon.setVisibility(View.VISIBLE);
                    // Level head seats are dimmed and get a lock; level headgear hides the price.
                    if (item.isLevelHeadSeat()) {
                        binding.ivLevelLock.setVisibility(View.VISIBLE);
                        binding.ivGiftIcon.setAlpha(0.5f);
                        binding.ivLevelHeadgear.setVisibility(View.VISIBLE);
                        binding.llPriceInfo.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivLevelLock.setVisibility(View.GONE);
                        binding.ivGiftIcon.setAlpha(1f);
                        if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(item.getGoodsId())) {
                            binding.llPriceInfo.setVisibility(View.INVISIBLE);
                            binding.ivLevelHeadgear.setVisibility(View.VISIBLE);
                        } else {
                            binding.llPriceInfo.setVisibility(View.VISIBLE);
                            binding.ivLevelHeadgear.setVisibility(View.GONE);
                        }
                    }
                    ImageLoader2.loadImageWithDefaultCtx(GiftPanelView.this.getContext(), binding.ivGiftIcon, UrlUtils.getImageUrl(item.getGoodsIcon()));
                    binding.tvName.setText(item.getGoodsName());

                    // Price area, in order: below the noble score it shows the noble lock icon,
                    // falling back to the gold price when the level has no name or its icon file
                    // is missing. Below the VIP level it shows a VIP unlock label, or for level 0
                    // the price only when isPayable. Otherwise it shows the gold price.
                    if (!LevelManager.getInstance().isCharmEnough(item.getNobleUseLevelScore())) {
                        // 不满足贵族
                        final LevelData nobleInfo = LevelManager.getInstance().getNobleLevelByScore(item.getNobleUseLevelScore());
                        if (TextUtils.isEmpty(nobleInfo.getLevelName())) {
                            // 显示金币
                            binding.tvPrice.setVisibility(View.VISIBLE);
                            binding.ivNoble.setVisibility(View.INVISIBLE);
                            binding.llVipUnlock.setVisibility(View.INVISIBLE);
                            binding.tvPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                        } else {
                            binding.tvPrice.setVisibility(View.INVISIBLE);
                            binding.ivNoble.setVisibility(View.VISIBLE);
                            binding.llVipUnlock.setVisibility(View.INVISIBLE);
                            // 贵族图标不存在时显示金币
                            File imageFile = new File(StoragePaths.getLevelDir(), nobleInfo.getGiftLock());
                            if (imageFile.exists()) {
                                ImageLoader2.load(binding.ivNoble, imageFile, 0);
                            } else {
                                binding.tvPrice.setVisibility(View.VISIBLE);
                                binding.ivNoble.setVisibility(View.INVISIBLE);
                                binding.tvPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                            }
                        }
                    } else {
                        if (!LevelManager.getInstance().isVipEnough(item.getVipUseLevel())) {
                            binding.tvPrice.setVisibility(View.INVISIBLE);
                            binding.ivNoble.setVisibility(View.INVISIBLE);

                            VipInfo vipInfo = LevelManager.getInstance().getVipLevel(item.getVipUseLevel());
                            if (vipInfo.getLevel() == 0) {
                                binding.llVipUnlock.setVisibility(View.INVISIBLE);
                                if (isPayable(item)) {
                                    binding.tvPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                                    binding.tvPrice.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvPrice.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                binding.llVipUnlock.setVisibility(View.VISIBLE);
                                binding.tvVipUnlock.setText(String.format(AppUtils.getStringRes(R.string.vip_d_unlock), vipInfo.getLevel()));
                            }
                        } else {
                            // 显示金币
                            binding.tvPrice.setVisibility(View.VISIBLE);
                            binding.ivNoble.setVisibility(View.INVISIBLE);
                            binding.llVipUnlock.setVisibility(View.INVISIBLE);
                            binding.tvPrice.setText(String.format(AppUtils.getStringRes(R.string.gold_d), item.getGoodsPrice()));
                        }
                    }

                    // Package dress-up items show their wear state and remaining time. State 1 is
                    // tagged as worn, state 2 and level headgear get no tag, and other states get
                    // the enabled tag.
                    if (item.isDressUp()) {
                        if (item instanceof PackageInfoBean) {
                            PackageInfoBean packageInfoBean = (PackageInfoBean) item;
                            int goodsState = (packageInfoBean).getGoodsState(); //1佩戴中 2可用
                            if (goodsState == 1) {
                                binding.tvState.setVisibility(View.VISIBLE);
                                binding.tvState.setText("佩戴中");
                                binding.tvState.setSelected(true);
                            } else {
                                if (goodsState == 2 || StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(item.getGoodsId())) {
                                    binding.tvState.setVisibility(View.GONE);
                                } else {
                                    binding.tvState.setVisibility(View.VISIBLE);
                                    binding.tvState.setText("已启用");
                                    binding.tvState.setSelected(false);
                                }
                            }
                            // The "剩余" prefix is added or removed depending on the state, and not
                            // added to text containing "永久". The branch below then overwrites the
                            // text with the formatted expiry.
                            if (goodsState != 2) {
                                if (!binding.tvPrice.getText().toString().contains("永久")) {
                                    binding.tvPrice.setText("剩余" + binding.tvPrice.getText().toString());
                                }
                            } else {
                                binding.tvPrice.setText(binding.tvPrice.getText().toString().replace("剩余", ""));
                            }
                            // State 2 with expireTime 0 shows the "forever" string. Otherwise the
                            // remaining time is formatted with the part from the last non-digit
                            // index shrunk to 0.9 size.
                            if (((PackageInfoBean) item).getGoodsState() == 2) {
                                if (((PackageInfoBean) item).getExpireTime() == 0) {
                                    binding.tvPrice.setText(AppUtils.getStringRes(R.string.forever));
                                } else {
                                    String time = TimeUtils.formatRemaining(((PackageInfoBean) item).getExpireTime());
                                    SpannableString spannableString = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
                                    binding.tvPrice.setText(spannableString);
                                }
                            } else {
                                String time = TimeUtils.formatRemaining(((PackageInfoBean) item).getGoodsExpireTime());
                                SpannableString spannableString = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
                                if (!spannableString.toString().contains("永久")) {
                                    binding.tvPrice.setText("剩余" + spannableString);
                                } else {
                                    binding.tvPrice.setText(spannableString);
                                }

                            }
                        }

                        binding.starView.setVisibility(View.VISIBLE);
                        // The star count comes from the goods grade; a failed lookup leaves the
                        // stars as they were.
                        try {
                            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(item.getGoodsId());
                            int goodsGrade = goodsItemBean.getGoodsGrade();
                            binding.starView.setStartCount(goodsGrade);
                        } catch (Throwable th) {
                        }
                        binding.tvExpire.setVisibility(View.VISIBLE);
                        String time = TimeUtils.formatRemaining(item.getGoodsExpireTime());
                        SpannableString spannableString = PriceTextUtils.setRelativeSizeSpanFrom(time, 0.9f, PriceTextUtils.getLastNonDigitIndex(time));
                        binding.tvExpire.setText(spannableString);
                    } else {
                        binding.starView.setVisibility(View.GONE);
                    }
                    // The label icon needs a label id that LabelManager knows; system goods in the
                    // package never show one.
                    if (TextUtils.isEmpty(item.getLabelId())) {
                        binding.ivLabel.setVisibility(View.INVISIBLE);
                    } else {
                        LabelItemBean bean = LabelManager.getInstance().getLabel(item.getLabelId());
                        if (bean == null) {
                            binding.ivLabel.setVisibility(View.INVISIBLE);
                        } else {
                            if (item.isPackage() && AppUtils.isSystemGoods(item.getGoodsType())) {
                                binding.ivLabel.setVisibility(View.INVISIBLE);

                            } else {
                                binding.ivLabel.setVisibility(View.VISIBLE);
                                ImageLoader2.load(binding.ivLabel, UrlUtils.getResourceUrl(bean.labelIcon));
                            }

                        }
                    }
                    // 如果是包裹礼物
                    if (item.isPackage()) {
                        // Package cells show the owned count for goods types 2 and 24 and for
                        // state 2 items, but never for level head seats or level headgear; shop
                        // cells never show a count.
                        binding.tvExpire.setVisibility(View.GONE);
                        binding.tvCount.setText(String.valueOf(((PackageInfoBean) item).getGoodsNum()));
                        if (((PackageInfoBean) item).getGoodsType() == 2 || ((PackageInfoBean) item).getGoodsType() == 24) {
                            binding.tvCount.setVisibility(View.VISIBLE);
                        } else {
                            if (((PackageInfoBean) item).getGoodsState() == 2) {
                                binding.tvCount.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvCount.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (item.isLevelHeadSeat() || StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(item.getGoodsId())) {
                            binding.tvCount.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        binding.tvCount.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // 选中项背景
            SelectedGift selectedGift = selectedGifts.get(item.getTabType());
            // The highlight is decided only by comparing SelectedGift.position with this cell's
            // position, not by the gift's identity.
            if (selectedGift != null && selectedGift.gift != null) {
                if (selectedGift.position == pos) {
                    if (item.isPackage()) {
                        itemView.setBackgroundResource(R.drawable.bg_gift_panel_package_select);
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
                    }
                } else {
                    itemView.setBackgroundResource(0);
                }
            } else {
                itemView.setBackgroundResource(0);
            }
            // A click plays one shared scale animation on the icon, created on first use.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickScaleAnimation == null) {
                        clickScaleAnimation = new ScaleAnimation(0.45f, 1.0f, 0.45f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        clickScaleAnimation.setDuration(500);
                        clickScaleAnimation.setInterpolator(new OvershootInterpolator());
                    }
                    binding.ivGiftIcon.startAnimation(clickScaleAnimation);
                    // Mode SHORT_VALUE_4 only reports the click and flashes the background for
                    // 200ms; no selection is stored.
                    if (panelMode == SHORT_VALUE_4) {
                        if (giftClickListener != null) {
                            giftClickListener.onGiftClicked(item);
                        }
                        DrawableBuilder.create().setRadius(8).setSolidColorRes(R.color.c_1affffff).buildDrawable(itemView);
                        itemView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                itemView.setBackgroundResource(0);
                            }
                        }, 200);
                        return;
                    }
                    // Stores the new choice, creating the slot if needed, applies the tab again
                    // and redraws only the old and new cells. Tapping the cell that is already
                    // selected does nothing.
                    final int tabType = item.getTabType();
                    SelectedGift selectedGift = selectedGifts.get(tabType);
                    int oldPosition = -1;
                    if (selectedGift != null) {
                        oldPosition = selectedGift.position;
                    } else {
                        selectedGift = new SelectedGift();
                        selectedGift.tabType = tabType;
                        selectedGifts.put(tabType, selectedGift);
                    }
                    if (oldPosition == pos) return; // 没有变化
                    selectedGifts.get(tabType).gift = item;
                    selectedGifts.get(tabType).position = pos;
                    selectTab(tabType);
                    if (oldPosition >= 0) {
                        gridAdapters.get(tabType).notifyItemChanged(oldPosition);
                    }
                    gridAdapters.get(tabType).notifyItemChanged(pos);
                }
            });
        }

        /**
         * For level-0 VIP goods the price is shown when there is no goods info or the price is at
         * least 1.
         */
        public final boolean isPayable(BaseGiftPanelBean gift) {
            return gift.getGoodsInfo() == null || gift.getGoodsPrice() >= 1;
        }

        /**
         * Countdown tick. It captures the cell's gift and executor when created and stops itself
         * once the cell shows another gift.
         */
        public class CountdownTask implements Runnable {
            private final BaseGiftPanelBean gift = currentGift;
            private final ScheduledExecutorService service = executorService;

            @Override
            public void run() {
                if (gift == null || currentGift != gift) {
                    service.shutdown();
                    return;
                }
                // Remaining milliseconds until the limit. UI changes are posted to the main thread
                // because this runs on the scheduler thread.
                final long delta = gift.getLimitOverTimer() - System.currentTimeMillis();
                // At expiry the timer stops and the panel's lists are refreshed on the main
                // thread, where currentGift is cleared.
                if (delta <= 0) {
                    service.shutdown();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The fields are cleared only if the cell still holds this executor
                            // and gift, because a rebind may already have started another
                            // countdown.
                            if (executorService == service) {
                                executorService = null;
                            }
                            if (currentGift == gift) {
                                currentGift = null;
                            }
                            refreshCountdown();
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvCountdown.setText(TimeUtils.formatCountdown(delta));
                    }
                });
            }
        }

    }

    /**
     * 接收礼物的用户列表
     */
    public class ReceiverAdapter extends RecyclerView.Adapter<BaseBindingHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseBindingHolder holder, int position) {
            // A restricted package choice without a fixed receiver shows one row bound to the
            // first micUsers entry; otherwise rows map one to one onto micUsers.
            if (isRestrictedPackage() && !noSpecificReceiver) {
                /*受限道具只显示第一个用户*/
                for (UserInfo userInfo : micUsers) {
                    holder.bind(userInfo, position);
                    return;
                }
            }

            holder.bind(micUsers.get(position), position);
        }

        @Override
        public int getItemCount() {
            if (isRestrictedPackage() && !noSpecificReceiver) {
                return 1;
            }
            return micUsers.size();
        }

        @NonNull
        @Override
        public BaseBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReceiverViewHolder(SendGiftReceiversBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * One receiver avatar with its mic number, role tag and selection border.
     */
    public class ReceiverViewHolder extends BaseBindingHolder<UserInfo, SendGiftReceiversBinding> {

        public ReceiverViewHolder(SendGiftReceiversBinding binding) {
            super(binding);
            DrawableBuilder.create() //选中状态0091FF
                    .setStrokeWidthAndColorRes(1.0f, R.color.c_text_main_color).setSolidColorRes(R.color.c_222224).normal()
                    .setStrokeWidth(0).setSolidColorRes(R.color.c_0091ff).selected()
                    .buildSelector(this.binding.tvMicIndex);

        }

        @Override
        public void bind(UserInfo item, int pos) {
            // Mic label: getMicIndex -1 gives 1, index 0 hides the label, and any index n of 1 or
            // more shows n+1 (index 3 shows 4). bindReceiverItem can overwrite this in mode
            // SHORT_VALUE_2.
            int index = LantaRenManager.getInstance().getMicIndex(item.getUserId());
            int position = -1;
            if (index == -1) {
                position = 1;
            } else if (index >= 1) {
                position = index + 1;
            }
            if (position > 0) {
                binding.tvMicIndex.setText(position + "");
                binding.tvMicIndex.setVisibility(View.VISIBLE);
            } else {
                binding.tvMicIndex.setVisibility(View.GONE);
            }

            if (panelMode == SHORT_VALUE_2) {
                bindReceiverItem(position, item, this, selectedReceivers);
            }
            // Id 0 is allMicUser, which shows the all icon instead of an avatar.
            if (item.getUserId() == 0) {
                binding.ivAvatar.setVisibility(GONE);
                binding.ivAllMic.setVisibility(VISIBLE);
            } else {
                ImageLoader2.loadCircle(binding.ivAvatar, UrlUtils.getImageUrl(item.getHeadPic()));
                binding.ivAllMic.setVisibility(GONE);
                binding.ivAvatar.setVisibility(VISIBLE);
            }
            //默认未选中
            binding.flAvatarBorder.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_un_select);
            binding.ivSelected.setVisibility(View.GONE);
            binding.tvMicIndex.setSelected(false);
            // Mode SHORT_VALUE_2 without a fixed receiver uses multi-selection. A row is
            // highlighted when it is in selectedReceivers or when selectedUser is allMicUser.
            if (panelMode == SHORT_VALUE_2 && !noSpecificReceiver) {
                if (selectedReceivers.contains(item) || (selectedUser != null && selectedUser.getUserId() == 0)) {
                    binding.flAvatarBorder.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (item.getUserId() != 0) binding.tvMicIndex.setSelected(true);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSelectGift() == null) { //没有选择礼物
                            return;
                        }
                        // Tapping all selects every other micUsers entry, unless all is already
                        // the target, in which case the selection is cleared.
                        if (item.getUserId() == 0) {  //All
                            if (selectedUser != item) {
                                List<UserInfo> users = new ArrayList<>(micUsers);
                                users.remove(item);
                                selectedReceivers.clear();
                                selectedReceivers.addAll(users);
                            } else {
                                selectedReceivers.clear();
                            }

                        } else if (selectedReceivers.contains(item)) {
                            // Tapping a selected receiver deselects it, except for package
                            // dress-up or package type 24 choices, which keep their single
                            // receiver.
                            if (getSelectGift() != null && getSelectGift().gift != null) {
                                if (getSelectGift().gift.isPackage() && getSelectGift().gift.isDressUp()) {
                                    return;
                                }
                                if (getSelectGift().gift.isPackage() && getSelectGift().gift.getGoodsType() == 24) {
                                    return;
                                }
                                selectedReceivers.remove(item);
                            }
                        } else {
                            // Single-receiver goods types and those package choices replace the
                            // selection instead of adding to it.
                            SelectedGift selectedGift = getSelectGift();
                            if (selectedGift != null && selectedGift.gift != null) {
                                // 只能单选的礼物 先清空已选
                                if (GoodsTypes.INSTANCE.isSingleReceiverType(selectedGift.gift.getGoodsType()) || (selectedGift.gift.isPackage() && selectedGift.gift.isDressUp()) || (selectedGift.gift.isPackage() && selectedGift.gift.getGoodsType() == 24)) {
                                    selectedReceivers.clear();
                                }
                            }
                            selectedReceivers.add(item);
                        }
                        /*更新发送的目标对象*/
                        updateSelectedUser();
                        // After the change, the target, both lists and the send bar are
                        // recomputed.
                        receiverAdapter.notifyDataSetChanged();
                        GiftPanelView.this.binding.userList.refresh();
                        if (getSelectGift() == null) {
                            updateGiftInfo(null);
                        } else {
                            updateGiftInfo(getSelectGift().gift);
                        }

                        try {
                            int allMicPosition = getAllMicPosition();
                            int p = pos;
                            // Converts the row position to a gallery position: all maps to 0, and
                            // rows past all shift down by one. Example: with all at 0, row 2
                            // scrolls to 1.
                            p = p == allMicPosition ? 0 : p > allMicPosition ? p - 1 : p;
                            GiftPanelView.this.binding.userList.getRecyclerView().smoothScrollToPosition(p);
                            GiftPanelView.this.binding.userList.refresh();
                        } catch (Throwable th) {
                        }
                    }
                });
            } else {
                // Other modes use single selection through selectedUser, toggled off by tapping
                // the same row again.
                if (item.equals(selectedUser) || (selectedUser != null && selectedUser.getUserId() == 0)) {
                    binding.flAvatarBorder.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (item.getUserId() != 0) binding.tvMicIndex.setSelected(true);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSelectGift() == null) return;
                        if (selectedUser == item) {
                            selectedUser = null;
                        } else {
                            selectedUser = item;
                        }

                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

    }

    /**
     * Role tags for mode SHORT_VALUE_2. In mic index mode the label is position - 1 (getMicIndex 2
     * gives position 3 and label 2), and the owner gets a tag instead, reading owner or leave.
     * Otherwise an owner on the mic is labelled 1 and an owner off the mic gets the leave tag.
     * Self gets its own tag unless a receiver is fixed.
     */
    public final void bindReceiverItem(int position, UserInfo item, ReceiverViewHolder holder, List<UserInfo> selectedReceivers) {
        holder.binding.ivLeave.setVisibility(View.GONE);
        holder.binding.tvRoleTag.setVisibility(GONE);
        DrawableBuilder.create().setRadius(7).setStrokeWidthAndColorRes(1f, R.color.c_ffffff).setSolidColorRes(R.color.c_222224).normal().setStrokeWidth(0).setSolidColorRes(R.color.c_0091ff).selected().buildSelector(holder.binding.tvRoleTag);
        if (LantaRenManager.getInstance().isMicIndexMode()) {
            holder.binding.tvMicIndex.setText((position - 1) + "");
            if (item.getUserId() == LantaRenManager.getInstance().getRoomOwnerId()) {
                holder.binding.tvMicIndex.setVisibility(View.GONE);
                holder.binding.tvRoleTag.setVisibility(View.VISIBLE);
                if (isOnMic(item)) {
                    holder.binding.ivLeave.setVisibility(View.GONE);
                    holder.binding.tvRoleTag.setText(AppUtils.getStringRes(R.string.text_room_owner));
                } else {
                    // 房主不在麦上 显示离开
                    holder.binding.ivLeave.setVisibility(View.VISIBLE);
                    holder.binding.tvRoleTag.setText(AppUtils.getStringRes(R.string.text_leave));
                }
                if (!selectedReceivers.contains(item)) {
                    if (selectedUser != null && selectedUser.getUserId() == item.getUserId()) {
                        holder.binding.tvRoleTag.setSelected(true);
                    } else {
                        holder.binding.tvRoleTag.setSelected(false);
                    }
                } else {
                    holder.binding.tvRoleTag.setSelected(true);
                }
            } else {
                holder.binding.ivLeave.setVisibility(View.GONE);
                holder.binding.tvRoleTag.setVisibility(GONE);
            }
        } else {
            if (item.getUserId() == LantaRenManager.getInstance().getRoomOwnerId()) {
                if (isOnMic(item)) {
                    holder.binding.tvRoleTag.setVisibility(View.GONE);
                    holder.binding.ivLeave.setVisibility(View.GONE);
                    holder.binding.tvMicIndex.setText("1");
                    holder.binding.tvMicIndex.setVisibility(View.VISIBLE);
                } else {
                    // 房主不在麦上 显示离开
                    holder.binding.tvRoleTag.setVisibility(View.VISIBLE);
                    holder.binding.tvMicIndex.setVisibility(View.GONE);
                    holder.binding.ivLeave.setVisibility(View.VISIBLE);
                    holder.binding.tvRoleTag.setText(AppUtils.getStringRes(R.string.text_leave));
                    holder.binding.tvRoleTag.setSelected(false);
                }
                if (selectedReceivers.contains(item)) {
                    holder.binding.tvRoleTag.setSelected(true);
                } else {
                    holder.binding.tvRoleTag.setSelected(false);
                }
            }
        }
        // 自己显示
        if (item.isSelf()) {
            // Self off the mic is tagged as self; self on the mic as room owner is tagged as
            // owner. The tag's selected state follows selectedReceivers.
            if (noSpecificReceiver) {
                return;
            }
            if (!isOnMic(item)) {
                holder.binding.tvRoleTag.setText("自己");
                holder.binding.tvRoleTag.setVisibility(View.VISIBLE);
                holder.binding.tvMicIndex.setVisibility(View.GONE);
            } else if (LantaRenManager.getInstance().isRoomOwner()) {
                holder.binding.tvRoleTag.setText("房主");
                holder.binding.tvRoleTag.setVisibility(View.VISIBLE);
                holder.binding.tvMicIndex.setVisibility(View.GONE);
            }
            if (selectedReceivers.contains(item)) {
                holder.binding.tvRoleTag.setSelected(true);
            } else {
                holder.binding.tvRoleTag.setSelected(false);
            }


        }
    }

    /**
     * Hides the banner preview and the mount at once. The header and the voice card fade out and
     * become GONE when their animations end, and the card also clears its layers then.
     */
    public final void hideHeaderAnimations() {
        binding.rlBannerPreview.setVisibility(View.GONE);
        binding.carPlayView.release();
        binding.flCarPlay.setVisibility(View.GONE);
        if (binding.flGoodsHeader.getVisibility() == View.VISIBLE) {
            Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_hide);
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.flGoodsHeader.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.flGoodsHeader.startAnimation(hideAnim);
        }
        if (binding.rlVoiceCard.getVisibility() == View.VISIBLE) {
            Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_hide);
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rlVoiceCard.setVisibility(View.GONE);
                    binding.ivVoiceCardBottom.clear();
                    binding.ivVoiceCardMiddle.clear();
                    binding.ivVoiceCardTop.clear();
                    binding.ivVoiceCardBg.clear();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.rlVoiceCard.startAnimation(hideAnim);
        }
    }

    public final void hideBannerAnimation() {
        // Fades the gift banner out only if it is visible.
        if (binding.rlGiftBanner.getVisibility() != View.VISIBLE) return;
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_hide);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.rlGiftBanner.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.rlGiftBanner.startAnimation(hideAnim);
    }

    /**
     * Opens the panel; passing any argument skips the slide-in. refreshCountdown then drops gifts
     * that ended while the panel was hidden.
     */
    public void show(boolean... silent) {
        setVisibility(View.VISIBLE);
        if (silent.length == 0) {
            //设置动画
            binding.llPanelContent.setVisibility(View.VISIBLE);
            if (openAnimation == null) {
                openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
            }
            binding.llPanelContent.startAnimation(openAnimation);
        }

        refreshCountdown();
        Activity curActivity = AppUtils.getTopActivity();
        if (curActivity instanceof BaseActivity) {
            ((BaseActivity) curActivity).onGiftPanelShow();
        }
    }

    public final void updateRedDot() {
        // The red dot follows the "REFRESH_ONGIFPACKAGREADCHANGEDEVENT" preference; the
        // PackageReadEvent handler below applies the same rule.
        if (SpUtils.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.ivPackageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.ivPackageRedDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 大喇叭发送弹窗
     */
    public final void showSpeakersDialog() {
        // The speakers dialog is shown as an in-view XPopup that stays open on outside touches and
        // moves up with the keyboard.
        SpeakersAndMessagesDialog speakersAndMessagesDialog = new SpeakersAndMessagesDialog(getContext(), 1);
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(Boolean.TRUE)
                .hasShadowBg(false)
                .isViewMode(true)
                .asCustom(speakersAndMessagesDialog)
                .show();
    }

    /**
     * True when self is the room owner or the owner holds a mic; addOwnerToList skips the owner in
     * both cases.
     */
    public final boolean isOwnerOrOnMic() {
        UserInfo owner = LantaRenManager.getInstance().getRoomInfo().getOwner();
        User user = SessionManager.getInstance().getSelfUser();
        if (owner.getUserId() == user.userId) {
            return true;
        }
        if (isOnMic(owner)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        // The EventBus subscription is tied to window attachment, so events posted while the view
        // is detached are not received.
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /*礼包数量变化刷新界面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        // Package counts changed, so the category grids and choices are rebuilt from
        // PackageManager2.
        refreshPackages();
    }

    /*礼包已读未读状态*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageReadEvent event) {
        if (SpUtils.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT"))
            binding.ivPackageRedDot.setVisibility(View.VISIBLE);
        else
            binding.ivPackageRedDot.setVisibility(View.INVISIBLE);
    }

    /**
     * Converts a gallery position to a micUsers index, adding one at or past allMicUser, and
     * redraws the gallery only when the index changes. Example: with all at 0, gallery position 0
     * becomes 1.
     */
    public final synchronized void updateHighlight(int position) {
        try {
            if (getAllMicPosition() != Integer.MAX_VALUE && position >= getAllMicPosition()) {
                // 有allMicUser占位 位置加一
                position++;
            }
            if (highlightedPosition == position) return;
            this.highlightedPosition = position;
            binding.userList.getAdapter().notifyDataSetChanged();
        } catch (Throwable th) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStatusChangedEvent event) {

    }

    /**
     * 房间内用户上麦位置变化
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicUsersChangedEvent event) {
        // Only rebinds the rows; applyShowEvent is what rebuilds micUsers.
        RecyclerView.Adapter adapter = receiverAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent event) {
        // Type 1 applies the current choice and the wealth display again.
        if (event.type == 1) {
            SelectedGift selectGift = getSelectGift();
            if (selectGift != null) {
                updateGiftInfo(selectGift.gift);
            }
            updateWealthLevel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        updateWealthLevel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftPanelRefreshEvent event) {
        refreshPackages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LuckTimesChangedEvent event) {
        refreshPackages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchGiftTabEvent event) {
        // Ignored until the gift tabs are loaded. 10021 jumps to the last page and clicks either
        // the headgear category (goods type 3) or the first category. Other types select the page
        // of the matching gift tab. Errors are swallowed.
        if (giftTabs == null || giftTabs.size() == 0) return;
        try {
            if (event.tabType == 10021) {
                binding.viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
                ViewGroup tabContainer = pageViews.get(pageViews.size() - 1).findViewById(R.id.tab_titles);
                if (event.selectHeadgear) {
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        View view = tabContainer.getChildAt(i);
                        if (view != null && ((int) view.getTag()) == PackageManager2.getInstance().findTabByGoodsType(3).getGoodsTypesToKey().hashCode()) {
                            view.performClick();
                        }
                    }
                } else {
                    tabContainer.getChildAt(0).performClick();
                }
            } else {
                // 遍历tab找到位置
                for (int i = 0; i < giftTabs.size(); i++) {
                    if (event.tabType == giftTabs.get(i).tabType) {
                        binding.viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    public boolean hasGoods() {
        return startedByTab.size() > 0;
    }

    public void setGiftPanelCallback(GiftSendCallback callback) {
        giftSendCallback = callback;
    }

    public void setGiftPanelSendUserInfoCallback(GiftPanelView.SendUserProvider sendUserProvider) {
        this.sendUserProvider = sendUserProvider;
    }

    /**
     * Returns 1 or 0 from the notice checkbox, the same value sendGift passes as notifyState.
     */
    public int getNotifyState() {
        return binding.cbNotice.isChecked() ? 1 : 0;
    }

    @Override
    public GiftPanelBinding createBinding(Context context, ViewGroup parent) {
        // Inflated without attaching; initPanel adds the root at the bottom itself.
        return GiftPanelBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * 是否为受限的背包装扮
     */
    public final boolean isRestrictedPackage(BaseGiftPanelBean... bean) {
        // Uses the item passed in or, with no argument, the current choice. Restricted means a
        // package dress-up PackageInfoBean whose state is not 2 or that is flagged restricted.
        BaseGiftPanelBean selectGift;
        if (bean.length > 0) {
            selectGift = bean[0];
        } else {
            SelectedGift gift = getSelectGift();
            selectGift = gift != null ? gift.gift != null ? gift.gift : null : null;
        }
        if (selectGift != null &&
                selectGift.isDressUp() &&
                selectGift.isPackage() &&
                selectGift instanceof PackageInfoBean &&
                ((((PackageInfoBean) selectGift).getGoodsState() != 2) || ((PackageInfoBean) selectGift).isRestrictedGoods())) {
            return true;
        }
        return false;
    }

    /**
     * 判定用户是否被选中
     * 用于区分头像选中样式的显示
     */
    public final boolean isUserSelected(int userId) {
        if (selectedReceivers == null)
            return false;

        // Matches selectedReceivers by id. With a fixed receiver other than id 0, every user
        // counts as selected, so every preview avatar uses the selected style.
        for (UserInfo receiver : selectedReceivers) {
            if (receiver.getUserId() == userId)
                return true;
        }

        if (noSpecificReceiver && selectedUser != null && selectedUser.getUserId() != 0) {
            return true;
        }

        return false;
    }

    @Override
    public void onSeatUsers(List<UserInfo> users) {

    }

    @Override
    public void onUserInfo(UserInfo userInfo) {

    }

    @Override
    public void onVersionChanged(int ver) {

    }

    public final void showBannerByType(BaseGiftPanelBean gift) {

        // Switches the preview header to the kind of goods: headgear shows the user gallery,
        // bubbles a circle image, voice cards the card, banners the banner preview, and mounts the
        // car play. The header or card then fades in if hidden; in mode SHORT_VALUE_4 the
        // animation runs but visibility is not set.
        if (gift.isHeadgear()) { //头套
            binding.rlBannerPreview.setVisibility(View.GONE);
            String goodsPic = UrlUtils.getImageUrl(gift.getGoodsIcon());
            ImageLoader2.loadCircle(binding.ivGoodsPreview, goodsPic);
            binding.userList.setVisibility(View.VISIBLE);
            binding.userList.refresh();
            binding.ivGoodsPreview.setVisibility(View.GONE);
            binding.flCarPlay.setVisibility(View.GONE);
            binding.ivVoiceCardBottom.clear();
            binding.ivVoiceCardMiddle.clear();
            binding.ivVoiceCardTop.clear();
            binding.ivVoiceCardBg.clear();
            binding.rlVoiceCard.setVisibility(View.GONE);
        } else if (gift.isBubble()) { //气泡
            binding.rlBannerPreview.setVisibility(View.GONE);
            String goodsPic = UrlUtils.getResourceUrl(gift.getGoodsIcon());
            ImageLoader2.loadCircle(binding.ivGoodsPreview, goodsPic);
            binding.ivGoodsPreview.setVisibility(View.VISIBLE);
            binding.userList.setVisibility(View.GONE);
            binding.flCarPlay.setVisibility(View.GONE);
            binding.ivVoiceCardBottom.clear();
            binding.ivVoiceCardMiddle.clear();
            binding.ivVoiceCardTop.clear();
            binding.ivVoiceCardBg.clear();
            binding.rlVoiceCard.setVisibility(View.GONE);
        } else if (gift.isVoiceCard()) {//语音卡
            binding.rlBannerPreview.setVisibility(View.GONE);
            binding.userList.setVisibility(View.GONE);
            binding.ivGoodsPreview.setVisibility(View.GONE);
            binding.flCarPlay.setVisibility(View.GONE);
            applyVoiceCard(gift.getGoodsInfo());
        } else if (gift.isGiftBanner()) { //送礼横幅
            applyRoomBanner(gift.getGoodsInfo());
            binding.rlBannerPreview.setVisibility(View.VISIBLE);
            binding.userList.setVisibility(View.GONE);
            binding.ivGoodsPreview.setVisibility(View.GONE);
            binding.flCarPlay.setVisibility(View.GONE);
            binding.ivVoiceCardBottom.clear();
            binding.ivVoiceCardMiddle.clear();
            binding.ivVoiceCardTop.clear();
            binding.ivVoiceCardBg.clear();
            binding.rlVoiceCard.setVisibility(View.GONE);
        } else if (gift.isGiftCar()) {//座驾
            binding.rlBannerPreview.setVisibility(View.GONE);
            binding.rlVoiceCard.setVisibility(View.GONE);
            binding.userList.setVisibility(View.GONE);
            binding.ivGoodsPreview.setVisibility(View.GONE);
            showCarPlay(gift);
        }

        if (binding.flGoodsHeader.getVisibility() != View.VISIBLE && !gift.isVoiceCard()) {
            if (panelMode != SHORT_VALUE_4) {
                binding.flGoodsHeader.setVisibility(View.VISIBLE);
            }
            Animation openAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_show);
            openAnim.setFillAfter(true);
            binding.flGoodsHeader.startAnimation(openAnim);
        }

        if (binding.rlVoiceCard.getVisibility() != View.VISIBLE && gift.isVoiceCard()) {
            if (panelMode != SHORT_VALUE_4) {
                binding.rlVoiceCard.setVisibility(View.VISIBLE);
            }
            Animation openAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_show);
            openAnim.setFillAfter(true);
            binding.rlVoiceCard.startAnimation(openAnim);
        }
    }

    public final void showGiftBanner(GoodsItemBean.GoodsBannerInfo bannerInfo, BaseGiftPanelBean gift) {
        // Shows the gift banner with its background, icon and text. The naming text and the
        // explain link appear only when their status is 1 and their content is non-empty. The show
        // animation is loaded once and reused.
        if (panelMode == SHORT_VALUE_4) return;
        binding.rlGiftBanner.setVisibility(View.VISIBLE);
        if (bannerAnimation == null) {
            bannerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_show);
            bannerAnimation.setFillAfter(true);
        }
        ImageLoader2.load(binding.ivBannerBg, UrlUtils.getResourceUrl(bannerInfo.bannerBackgroundIcon));
        ImageLoader2.load(binding.ivBannerGift, UrlUtils.getImageUrl(gift.getGoodsIcon()));
        binding.tvBannerContent.setText(bannerInfo.bannerContent);
        if (bannerInfo.namingStatus == 1 && !TextUtils.isEmpty(bannerInfo.namingContent)) {
            binding.llBannerNaming.setVisibility(View.VISIBLE);
            binding.tvBannerNaming.setText(bannerInfo.namingContent);
        } else {
            binding.llBannerNaming.setVisibility(View.GONE);
        }

        if (bannerInfo.explainStatus == 1 && !TextUtils.isEmpty(bannerInfo.explainLink)) {
            binding.ivBannerExplain.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(binding.ivBannerExplain, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openWebView(getContext(), UrlUtils.getWebUrl(bannerInfo.explainLink));
                }
            });
        } else {
            binding.ivBannerExplain.setVisibility(View.GONE);
            binding.ivBannerExplain.setOnClickListener(null);
        }

        binding.rlGiftBanner.startAnimation(bannerAnimation);
    }

    /**
     * Shows the background for the wealth stage (0 to 6; stage 0 also hides the level text), the
     * level name without its stage name, and progress toward the next level's score.
     */
    public final void updateWealthLevel() {
        binding.tvWealthLevel.setVisibility(View.VISIBLE);
        //显示当前等级
        int currentWealthLevel = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        LevelItem currentWealthInfo = LevelManager.getInstance().getWealthLevel(currentWealthLevel);
        if (currentWealthInfo != null) {
            switch (currentWealthInfo.getStage()) {
                case 0:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_0);
                    binding.tvWealthLevel.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_1);
                    break;
                case 2:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_2);
                    break;
                case 3:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_3);
                    break;
                case 4:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_4);
                    break;
                case 5:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_5);
                    break;
                case 6:
                    binding.flWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_6);
                    break;
            }
            try {
                binding.tvWealthLevel.setText(currentWealthInfo.getFullName().replace(currentWealthInfo.getStageName(), ""));
            } catch (Throwable th) {

            }
        }

        //显示 进度条 和文字
        int currentWealthScore = LevelUtils.getScoreOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        int nextLevelScore = LevelManager.getInstance().getWealthScore(currentWealthLevel + 1);
        // Example: a score of 300 toward 1200 sets progress 25 and a gap of 900. Reaching the next
        // level's score hides the bar and shows the max-level text.
        if (currentWealthScore >= nextLevelScore) {
            binding.pbWealth.setVisibility(View.GONE);
            binding.tvWealthHint.setText("恭喜已达满级！");
        } else {
            binding.pbWealth.setProgress((int) ((currentWealthScore / (double) nextLevelScore) * 100));
            binding.pbWealth.setVisibility(View.VISIBLE);
            String nowLevelApproaching = String.format("距离升级还差%d", nextLevelScore - currentWealthScore);
            binding.tvWealthHint.setText(nowLevelApproaching);
        }
    }

}
