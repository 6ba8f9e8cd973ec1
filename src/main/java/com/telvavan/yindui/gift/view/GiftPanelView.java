/*
 * Builds and drives a bottom gift panel: a ViewPager of five-column gift grids, one page per gift
 * category tab, an optional treasure-box tab and a final backpack page, plus a receiver strip and
 * a send button. Construction reads layout attributes, builds every page once through setupPager,
 * and keeps one SelectedGift per tab id in selectedGifts so each page remembers its highlighted
 * gift; the ids 10021 (backpack) and 10022 (treasure box) share that key space with server
 * category ids. Selecting a page or a gift runs selectTab, which restyles the send button, banner,
 * count selector and the "everyone" receiver entry. In MODE_MULTI, onReceiverChanged fills
 * receiverUsers, taps on receivers edit selectedReceivers, and updateSelectedUser folds them into
 * selectedUser, which both send paths read. EventBus events, delivered only while attached,
 * refresh the balance, the backpack page and the current page.
 */
package com.telvavan.yindui.gift.view;

import ak.UploadContract;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ck.GiftListRefreshEvent;
import ck.GiftPageSelectEvent;
import ck.PackageReadEvent;
import ck.ReceiverChangedEvent;
import ck.SendGiftEvent;
import ck.WonderfulActivitiesClosedEvent;
import ck.WonderfulActivitiesOpenedEvent;

import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.ChuanYunJianItem;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.common.bean.GoldShopItem;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.LabelItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.GiftInfo;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import df.UrlUtil;

import e.NonNull;
import e.Nullable;

import hk.UploadPresenterImpl;

import ih.GiftPanelHelper;

import ij.GiftListChangedEvent;
import ij.GoodsChangedEvent;
import ij.PackageChangedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mf.Analytics;
import mf.GiftInfoManager;
import mf.GiftSendManager;
import mf.GoodsManager;
import mf.LabelManager;
import mf.RoomManager;
import mf.ShopManager;
import mf.UserInfoManager;

import mh.NumberPopup;

import nm.ClickConsumer;

import oe.BindingFactory;

import oh.ResourceManager;

import org.greenrobot.eventbus.ThreadMode;

import ug.NoticePopup;

import uj.ClickUtil;
import uj.DensityUtils;
import uj.DialogUtil;
import uj.DrawableBuilder;
import uj.EventBusHelper;
import uj.ImageLoader;
import uj.PreferenceManager;
import uj.ResUtil;
import uj.StoragePathUtil;
import uj.ToastUtils;

import ue.UserManager;

import ve.BaseViewHolder;

import wj.AccountManager;

import xp.EventBus;
import xp.Subscribe;

import zg.GiftItemBinding;
import zg.GiftPanelBinding;
import zg.ReceiverItemBinding;

import bk.BalanceManager;
import bk.WonderfulActivityManager;

import je.Presenter;

import ki.PermissionManager;

import og.NobleDialog;

import qg.GiftManager;
import qg.GoodsCountManager;

import sh.ResourceInfo;

/**
 * Implements ClickConsumer so every panel button registered in initView routes to accept,
 * UploadView so the upload presenter can bind to it, and BindingFactory so initView inflates its
 * layout through createBinding.
 */
public class GiftPanelView extends FrameLayout implements ClickConsumer<View>, UploadContract.UploadView,
        BindingFactory<GiftPanelBinding>
{
    /**
     * TYPE_ROOM_ROLL also serves as a scene value in loadGiftTabs, where it picks the third
     * character of a category's show-scene flags.
     */
    public static final short TYPE_ROLL_MACHINE = 1;
    public static final short TYPE_LUCK_DRAW    = 2;
    public static final short TYPE_ROOM_ROLL    = 3;

    /**
     * Scene values read from the styleable attribute at index 0. MODE_MULTI enables the receiver
     * strip, the upload presenter and receiver selection; any other scene hides the receivers row
     * and gives the panel a dimmed backdrop.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI  = 2;

    private Context                     context;
    private GiftPanelHelper             panelHelper;
    /**
     * Receives the result of ordinary sends from sendGift; while it is null, sendGift stops after
     * its permission and receiver checks without sending.
     */
    private GiftPanelCallback           callback;    // 点击了发送
    /**
     * Keys are tab ids (a category id, 10021 for the backpack, 10022 for the treasure box); each
     * entry is the highlighted gift of that page and its index in the page's list, which
     * GiftViewHolder compares with adapter positions to draw the highlight.
     */
    private SparseArray<SelectedGift>   selectedGifts = new SparseArray<>();  //存放每页选择的数据,礼物下标为tabtype，进行缓存
    /**
     * Created on the first gift tap and reused by every later tap on any page.
     */
    private ScaleAnimation              clickAnimation;
    private GiftPanelBinding            binding;
    /**
     * Bound only in MODE_MULTI; onReceiverChanged asks it for the room's user list in room mode 1,
     * and release unbinds it.
     */
    private UploadContract.UploadPresenter userManager;
    /**
     * Pager adapter over pageViews; after setupPager its last position is the backpack page.
     */
    private GiftPagerAdapter            packageAdapter;
    /**
     * Adapter for the receiver strip over receiverUsers; created only in MODE_MULTI.
     */
    private ReceiverAdapter             receiverAdapter;
    /**
     * Resolved receiver read by both send paths: null for none, allUsersItem (id 0) for everyone,
     * placeholderUser (id -1) for a pick of several, otherwise the one user.
     */
    private UserInfo                    selectedUser;    //选中的用户，可选择1个用户 、除我以为所有人或指定的某一个人
    /**
     * Synthetic "everyone" entry with user id 0, created lazily in onReceiverChanged and kept
     * first in receiverUsers only while the selected gift allows it.
     */
    private UserInfo                    allUsersItem;
    /**
     * When true the backpack page lists getPackageList, otherwise getAllPackageList; both
     * loadPackageTab and updateSelectedUserAndPackages follow it.
     */
    private boolean                     showPackage;
    /**
     * Gifts of special type 3 are dropped from category pages unless this is true.
     */
    private boolean                     showSpecialGifts;
    /**
     * Applied by filterOutChuanYunJian before any tab is built, so a category emptied by it gets
     * no tab.
     */
    private boolean                     filterChuanYunJian; // 是否过滤掉传云箭
    private Animation                          showAnimation, hideAnimation;
    private Animation                          headerShowAnimation;
    private NumberPopup                        numberPopup;
    private NoticePopup                        noticePopup;
    /**
     * Stays 0 when the view is built without attributes, which takes the non-multi path in
     * initView and reads the first show-scene flag in loadGiftTabs.
     */
    private int                                scene;
    /**
     * Grid adapters keyed by the same tab ids as selectedGifts, so a tap or a backpack refresh can
     * reach the adapter of the page it changes.
     */
    private SparseArray<GiftPageAdapter>       gridAdapters  = new SparseArray<>();
    /**
     * Page views in pager order: one per entry of tabs, then the backpack page last.
     */
    private List<View>                         pageViews     = new ArrayList<>();
    /**
     * Category tabs followed by the treasure tab; index i here is both TabLayout position i and
     * pager page i.
     */
    private List<GiftTab>                      tabs          = new ArrayList<>();
    /**
     * Rows of the receiver strip; created only in MODE_MULTI, so code that reads it is reached
     * from receiver events, receiver taps or paths guarded by allUsersItem.
     */
    private List<UserInfo>                     receiverUsers;
    /**
     * Users picked in the receiver strip, in tap order; updateSelectedUser reduces this list to
     * selectedUser.
     */
    private List<UserInfo>                     selectedReceivers = new ArrayList<>();
    /**
     * Set by onReceiverChanged when the event names a user; it switches the strip to single
     * selection and makes updateSelectedUser a no-op.
     */
    private boolean                            singleUserMode;  //是否是单人操作，默认false
    /**
     * Marker with id -1 that updateSelectedUser assigns when several but not all receivers are
     * picked, telling sendToMultipleUsers to read selectedReceivers instead.
     */
    private UserInfo                           placeholderUser = new UserInfo().setUserId(-1);

    /**
     * Without attributes the scene stays 0, so this constructor builds the non-multi panel with
     * default flags.
     */
    public GiftPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Both attribute-taking constructors pass attrs to initView, which reads the scene and the
     * three flags from them.
     */
    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Mirrors the number popup's choice into the count label; sendGift later parses that label
     * back into an int.
     */
    private void setNumberText(int number) {
        binding.tvGiftNum.setText("" + number);
    }

    /**
     * Built lazily on the first tap of the count selector; INPUT_METHOD_NEEDED lets the popup take
     * keyboard input while SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing under it.
     */
    private void initNumberPopup() {
        numberPopup = new NumberPopup(getContext());
        numberPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        numberPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        numberPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        numberPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        numberPopup.setOnNumberChangeListener(number -> setNumberText(number));
    }

    /**
     * Order matters: attributes must be read before GiftPanelHelper receives the scene and before
     * the scene branch below, and the binding must exist before any view setup and before
     * setupPager inflates the pages.
     */
    private void initView(Context context, AttributeSet attrs)
    {
        // Kept for inflating pages later and for the activity cast in sendGift.
        this.context = context;
        if (attrs != null) {
            // 参数初始化
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftPanelView);
            // Styleable values are read by position: 0 scene, 1 ChuanYunJian filter flag, 2
            // backpack source flag, 3 special-gift flag.
            scene = typedArray.getInt(0, MODE_MULTI);
            showPackage = typedArray.getBoolean(2, false);
            showSpecialGifts = typedArray.getBoolean(3, false);
            filterChuanYunJian = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }
        panelHelper = new GiftPanelHelper(context);
        panelHelper.setScene(scene);
        // createBinding inflates without attaching; the root is then added with WRAP_CONTENT size
        // and anchored to the bottom of this FrameLayout.
        binding = this.createBinding(context, this);

        LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        addView(binding.getRoot(), lp);

        // Only the multi scene sets up the horizontal receiver strip, its adapter, receiverUsers
        // and the upload presenter.
        if (scene == MODE_MULTI) {
            // 礼物接收者列表
            binding.rvReceivers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            receiverAdapter = new ReceiverAdapter();
            binding.rvReceivers.setAdapter(receiverAdapter);
            receiverUsers = new ArrayList<>();
            userManager = (UploadContract.UploadPresenter) App.getInstance().createPresenter(UploadPresenterImpl.class, this);

            // A tap on this root view, outside the panel content, closes the panel; both scenes
            // install the same handler.
            ClickUtil.setOnClick(this, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    hidePanel();
                }
            });

        } else {
            // 点击空白处关闭面板
            setBackgroundColor(ResUtil.getColor(R.color.c_80000000));
            // The receivers row starts hidden outside the multi scene; updateRollButton shows it
            // again for goods types 14 and 15.
            binding.llReceivers.setVisibility(View.GONE);
            ClickUtil.setOnClick(this, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    hidePanel();
                }
            });
        }
        // 余额
        binding.tvBalance.setText(GoodsCountManager.getInstance().getGoodsCount());
        // 监听事件
        ClickUtil.setOnClick(binding.llBannerHeader, this);
        ClickUtil.setOnClick(binding.llMyBalance, this);
        ClickUtil.setOnClick(binding.llPanelBar, this);
        // 发送按钮
        ClickUtil.setOnClick(binding.tvSend, this);
        ClickUtil.setOnClick(binding.ivGraffitiEnter, this);
        // 数量选择
        ClickUtil.setOnClick(binding.llGiftNum, this);
        ClickUtil.setOnClick(binding.rlMyPackage, this);
        ClickUtil.setOnClick(binding.ivNoticeInstruction, this);
        ClickUtil.setOnClick(binding.ivWonderfulActivities, this);

        // The notice checkbox state is stored per user under this key and defaults to checked;
        // sendGift writes it back after each send.
        String userId = UserManager.getInstance().getCurrentUser() != null ? String.valueOf(UserManager.getInstance().getCurrentUser().userId) : "" ;
        String item = "gift_notice_checked_" + userId;
        binding.cbShowNotice.setChecked(PreferenceManager.getInstance().getBoolean(item, true));
        //说明框
        noticePopup = new NoticePopup(getContext());
        // Built once and shown from the instruction icon in accept.
        noticePopup.setContent(R.string.text_notice_intro);

        // Pages are built only here, once per view; later backpack changes go through
        // updateSelectedUserAndPackages instead of rebuilding.
        setupPager();
        if (WonderfulActivityManager.isEnabled()) {
            binding.rlWonderfulActivities.setVisibility(View.VISIBLE);
        } else {
            binding.rlWonderfulActivities.setVisibility(View.GONE);
        }
    }

    /**
     * Builds every category page, then the backpack page, so the backpack is always the last pager
     * item. Tabs are created only for entries in tabs, which keeps TabLayout positions equal to
     * pager positions for all pages but the last. The two listeners keep pager and tabs in step.
     */
    private void setupPager() {
        loadGiftTabs();
        loadPackageTab();
        packageAdapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(packageAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The backpack page has no TabLayout tab, so the indicator turns transparent and
                // both text colors match, leaving no tab looking selected while the backpack label
                // takes the selected state.
                if (position == packageAdapter.getCount() - 1) {
                    // 当前是背包
                    setPackageTabSelected(true);
                    selectTab(10021);
                    binding.tabLayout.setSelectedTabIndicatorColor(ResUtil.getColor(R.color.c_transparent));
                    binding.tabLayout.setTabTextColors(ResUtil.getColor(R.color.c_80ffffff),
                            ResUtil.getColor(R.color.c_80ffffff));
                } else {
                    binding.tabLayout.setSelectedTabIndicatorColor(ResUtil.getColor(R.color.c_gift_tab_color));
                    binding.tabLayout.setTabTextColors(ResUtil.getColor(R.color.c_80ffffff),
                            ResUtil.getColor(R.color.c_gift_tab_color));
                    setPackageTabSelected(false);
                    //选中对应的tab
                    TabLayout.Tab gifttab = binding.tabLayout.getTabAt(position);
                    if (gifttab != null) {
                        // The page index equals the tab index here, and the tag holds the tab id
                        // used as the selectedGifts key.
                        int tabType = (int) gifttab.getTag();
                        selectTab(tabType);
                        gifttab.select();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabs.get(i).title);
            // The tag carries tabId so onPageSelected and getSelectGift can map a tab back to its
            // selectedGifts entry.
            tab.setTag(tabs.get(i).tabId);
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The guard stops the pager and tab listeners from re-triggering each other when
                // onPageSelected calls select.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection also moves the pager: while the backpack page is shown the last
                // category tab stays selected, so tapping it again must still switch pages.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }
        });
        // Page 0 is shown without an onPageSelected callback, so its default gift has to be
        // applied here.
        if (tabs.size() > 0) {
            selectTab(tabs.get(0).tabId);
        }
    }

    /**
     * Returns true when the current user owns the room or when the owner sits on a mic;
     * addOwnerIfNeeded adds the owner as a receiver only when neither holds. Expects a room and a
     * logged-in user.
     */
    private boolean isSelfOwner() {
        UserInfo owner = RoomManager.getInstance().getRoomInfo().getOwner();
        User user = UserManager.getInstance().getCurrentUser();
        if (owner.getUserId() == user.userId) {
            return true;
        }
        if (isOnMic(owner)) {
            return true;
        }
        return false;
    }

    /**
     * Linear scan of the mic list comparing user ids; empty seats are skipped.
     */
    private boolean isOnMic(UserInfo userInfo) {
        List<MicInfo> mics = RoomManager.getInstance().getMicList();
        for (MicInfo micInfo : mics) {
            if (micInfo.getMicUser() != null && micInfo.getMicUser().getUserId() == userInfo.getUserId()) {
                return true;
            }
        }
        return false;
    }

    private void loadPackageTab() {
        // Once pageViews holds more pages than tabs the backpack page already exists, so only its
        // list is refreshed and no second page is added.
        if (tabs != null && pageViews.size() > tabs.size()) {
            updateSelectedUserAndPackages();
            return;
        }
        // The same source choice is repeated in updateSelectedUserAndPackages so both paths list
        // the same items.
        List<PackageInfoBean> packageList = showPackage ? UserInfoManager.getInstance()
                .getPackageList() : UserInfoManager.getInstance().getAllPackageList();
        List<BaseGiftPanelBean> tabGiftList = new ArrayList<>();
        for (PackageInfoBean packageInfoBean : packageList) {
            tabGiftList.add(packageInfoBean);
            // The default backpack selection is stored under 10021, the key getSelectGift and
            // selectTab use for this page.
            if (selectedGifts.get(packageInfoBean.getTabType()) == null) {
                SelectedGift sg = new SelectedGift();
                sg.gift = packageInfoBean;
                sg.tabType = 10021;
                sg.position = tabGiftList.size() - 1;
                selectedGifts.put(10021, sg);
            }
        }
        addGiftPage(tabGiftList, 10021);
    }

    /**
     * Turns the category list into tabs and page lists: categories with no goods are skipped,
     * categories may be hidden for the current scene by their show-scene flags, and each kept gift
     * comes from GiftInfoManager. Lists are collected by title and turned into pages in tab order
     * after the treasure tab is appended.
     */
    private void loadGiftTabs()
    {
        Map<String, List<BaseGiftPanelBean>> giftPanelBeanMap = new HashMap<>();
        //首先获取礼物分类
        List<GiftItemBean> giftItemBeans = GiftManager.getInstance().getGiftItemList();
        // Without category data neither category nor treasure pages are created, leaving only the
        // backpack page.
        if (giftItemBeans == null) {
            return;
        }
        // Filtering runs before the empty-goods check below, so a category emptied by it is
        // skipped.
        filterOutChuanYunJian(giftItemBeans);
        int typeScene;
        for (GiftItemBean giftTypeItem : giftItemBeans) {
            List<GiftItemBean.GiftItemData> categoryItemDatas = giftTypeItem.goods; //每个子分类下面的礼物集合
            if(categoryItemDatas == null || categoryItemDatas.size() == 0) continue;
            // Show-scene flags hold one character per scene: index 0 single, 1 multi, 2 room roll.
            // With flags "101" a MODE_MULTI panel reads index 1, finds "0" and skips the category,
            // while MODE_SINGLE reads "1" and keeps it. An empty string shows the category in
            // every scene; a non-empty one needs at least typeScene + 1 characters.
            if (!TextUtils.isEmpty(giftTypeItem.goodsSendShowScene)) {
                switch (scene) {
                    case MODE_SINGLE:
                        typeScene = 0;
                        break ;
                    case MODE_MULTI:
                        typeScene = 1;
                        break ;
                    case TYPE_ROOM_ROLL:
                        typeScene = 2;
                        break ;
                default:
                        typeScene = 0;
                }
                if (!"1".equals(giftTypeItem.goodsSendShowScene.substring(typeScene, typeScene + 1))) {
                    continue;
                }
            }
            // The tab is added even if every gift in it is filtered out below; its page then shows
            // the no-data text.
            GiftTab giftTab = new GiftTab();
            giftTab.title = giftTypeItem.goodsSendTypeName;
            giftTab.tabId = giftTypeItem.goodsSendTypeId;
            tabs.add(giftTab);
            //获取分类里面包含得礼物
            List<BaseGiftPanelBean> tabGiftList = new ArrayList<>();
            for (GiftItemBean.GiftItemData item : giftTypeItem.goods) {
                GiftInfo giftInfo = GiftInfoManager.getInstance().getGiftInfo(item.goodsId, giftTypeItem.goodsSendTypeId);
                // A gift is kept only if GiftInfoManager knows it for this category, it is not
                // noble-only for an account without noble rights, and it is not special type 3
                // unless showSpecialGifts is set.
                if (giftInfo != null) {
                    //贵族礼物要特殊处理
                    if (!AccountManager.getInstance().getAccount().hasNobleRight() && giftInfo.getNobleUseLevelScore() > 0) {
                        continue;
                    }
                    if (giftInfo.getSpecialType() == 3 && !showSpecialGifts) {
                        // 未开启时不显示特殊礼物
                        continue;
                    }
                    tabGiftList.add(giftInfo);
                    // The tab type stamped on the gift is how GiftViewHolder later finds this
                    // page's selection and adapter.
                    giftInfo.setTabType(giftTypeItem.goodsSendTypeId);
                    //当前分类如果没有点击礼物，将第一个设置为默认礼物
                    if (selectedGifts.get(giftTab.tabId) == null) {
                        SelectedGift sg = new SelectedGift();
                        sg.gift = giftInfo;
                        sg.tabType = giftTab.tabId;
                        // The recorded index is the gift's position in this page's list, which
                        // matches its adapter position in the grid.
                        sg.position = tabGiftList.size() - 1;
                        selectedGifts.put(giftTab.tabId, sg);
                    }
                }
            }
            // Pages look their list up by title below, so the title is what links a tab to its
            // list.
            giftPanelBeanMap.put(giftTypeItem.goodsSendTypeName, tabGiftList);
        }
        // The treasure tab is appended after all category tabs, so its page sits just before the
        // backpack page.
        addTreasureTab(giftPanelBeanMap);

        for (int i = 0; i < tabs.size(); i++) {
            addGiftPage(giftPanelBeanMap.get(tabs.get(i).title), tabs.get(i).tabId);
        }
    }

    /**
     * 添加宝箱tab
     */
    private void addTreasureTab(Map<String, List<BaseGiftPanelBean>> giftPanelBeanMap) {
        // The treasure tab appears only when the shop has items; each item becomes a GiftInfo with
        // tab type 10022, items without goods data are skipped, and the first kept item becomes
        // the default selection.
        Collection<GoldShopItem> giftList = ShopManager.getInstance().getShopItems();
        if (giftList != null && giftList.size() != 0) {
            GiftTab giftTab = new GiftTab();
            giftTab.title = "宝箱";
            giftTab.tabId = 10022;
            tabs.add(giftTab);
            List<BaseGiftPanelBean> tabGiftList = new ArrayList<>();
            for (GoldShopItem item : giftList) {
                GoodsItemBean info = GoodsManager.getInstance().getGoodsItem(item.getGoodsId());
                if (info == null) {
                    continue;
                }
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setGoodsInfo(info);
                // The grid's price text reads this consume count.
                giftInfo.setGoodsPrice(item.getConsumeGoodsNum());
                giftInfo.setGoodsSendId(item.getGoodsId());
                giftInfo.setLabelId(item.getLabelId());
                giftInfo.setTabType(10022);
                giftInfo.setLuckType(info.goodsType);
                tabGiftList.add(giftInfo);
                //当前分类如果没有点击礼物，将第一个设置为默认礼物
                if (selectedGifts.get(giftTab.tabId) == null) {
                    SelectedGift sg = new SelectedGift();
                    sg.gift = giftInfo;
                    sg.tabType = giftTab.tabId;
                    sg.position = tabGiftList.size() - 1;
                    selectedGifts.put(giftTab.tabId, sg);
                }
            }
            giftPanelBeanMap.put(giftTab.title, tabGiftList);
        }
    }

    private void addGiftPage(List<BaseGiftPanelBean> giftTabs, int tabType)
    {
        // Inflates one page, registers its adapter under tabType so taps and refreshes can reach
        // it, and appends the view to pageViews; pages must be added in pager order. A non-empty
        // list shows the grid and an empty one shows the no-data text.
        View giftTabView = LayoutInflater.from(context).inflate(R.layout.pager_gift_panel, null, false);
        RecyclerView rvItem = (RecyclerView) giftTabView.findViewById(R.id.recycler_view_item);
        TextView tvNoData = (TextView) giftTabView.findViewById(R.id.tv_no_data);
        // Five gifts per row.
        rvItem.setLayoutManager(new GridLayoutManager(getContext(), 5));

        GiftPageAdapter adapter = new GiftPageAdapter(giftTabs);
        gridAdapters.put(tabType, adapter);
        rvItem.setAdapter(adapter);
        if (giftTabs == null || giftTabs.size() > 0) {
            rvItem.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            rvItem.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        pageViews.add(giftTabView);
    }

    //设置是否选择背包
    private void setPackageTabSelected(boolean select) {
        // The selected state of tvMyPackage is the flag getSelectGift, sendGift and
        // onReceiverChanged read to tell whether the backpack page is active.
        if (select) {
            binding.tvMyPackage.setSelected(true);
            binding.packageIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.tvMyPackage.setSelected(false);
            binding.packageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * selectedGifts是每页有默认选中的礼物，最后点击的礼物
     * gridAdapters 是每页选中礼物的高亮
     */
    private void selectTab(int tabId)
    {
        // Applies the stored selection of a tab to the shared controls: send button, graffiti
        // entry, banner header, count selector and the "everyone" receiver. Nothing changes if the
        // tab has no stored gift, so an empty page leaves the previous controls in place.
        SelectedGift sg = selectedGifts.get(tabId);
        if (sg != null) {
            BaseGiftPanelBean giftInfo = sg.gift;
            if (giftInfo != null) {
                updateRollButtonFor(giftInfo);
                if (scene == MODE_MULTI) {
                    GoodsItemBean goodsInfo = giftInfo.getGoodsInfo();
                    // In the multi scene the graffiti entry, which starts sendToMultipleUsers,
                    // appears only for goods with hand-painted status 1.
                    if (goodsInfo != null && goodsInfo.handPaintedStatus == 1) {
                        binding.ivGraffitiEnter.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivGraffitiEnter.setVisibility(View.GONE);
                    }
                }
                GoodsItemBean.GoodsBannerInfo banner = giftInfo.getGiftBanner();
                // The banner shows only when bannerStatus is 1; its show animation is loaded once
                // and held at its end state by setFillAfter.
                if (banner != null && banner.bannerStatus == 1) {
                    binding.llBannerHeader.setVisibility(VISIBLE);
                    if (headerShowAnimation == null) {
                        headerShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_show);
                        headerShowAnimation.setFillAfter(true);
                    }
                    ImageLoader.loadImage(binding.ivBannerBg, UrlUtil.toFullUrl(banner.bannerBackgroundIcon));
                    ImageLoader.loadImage(binding.ivBannerGift, UrlUtil.toFullUrl(giftInfo.getGoodsIcon()));
                    binding.tvBannerContent.setText(banner.bannerContent);
                    if (banner.namingStatus == 1 && !TextUtils.isEmpty(banner.namingContent)) {
                        binding.llNaming.setVisibility(View.VISIBLE);
                        binding.tvNamingContent.setText(banner.namingContent);
                    } else {
                        binding.llNaming.setVisibility(View.GONE);
                    }
                    if (banner.explainStatus == 1 && !TextUtils.isEmpty(banner.explainLink)) {
                        binding.ivBannerExplain.setVisibility(View.VISIBLE);
                        // The explain handler is replaced on every selection so it opens the
                        // current banner's link.
                        ClickUtil.setOnClick(binding.ivBannerExplain, new ClickConsumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                DialogUtil.openUrl(getContext(), UrlUtil.toLinkUrl(banner.explainLink));
                            }
                        });
                    } else {
                        binding.ivBannerExplain.setVisibility(View.GONE);
                        binding.ivBannerExplain.setOnClickListener(null);
                    }
                    binding.llBannerHeader.startAnimation(headerShowAnimation);
                } else {
                    hideHeaderBanner();
                }
                // canSendGift is false only for goods type 112, which hides the count selector and
                // removes the "everyone" entry. For other gifts, special types 1 to 3 and backpack
                // items of goods type 15 also hide the selector, so sendGift sends them one at a
                // time.
                if (canSendGift(giftInfo)) {
                    if (giftInfo.getSpecialType() == 1 ||
                            giftInfo.getSpecialType() == 3 ||
                            giftInfo.getSpecialType() == 2) {
                        binding.llGiftNum.setVisibility(View.GONE);
                    } else if (giftInfo.getGoodsType() == 15 && giftInfo.getTabType() == 10021) {
                        binding.llGiftNum.setVisibility(View.GONE);

                    } else {
                        binding.llGiftNum.setVisibility(View.VISIBLE);
                    }
                    // 选择所有人的时候需要回显
                    if (allUsersItem != null && !receiverUsers.contains(allUsersItem)) {
                        // Restores "everyone" at the front when switching back from a type 112
                        // gift; allUsersItem stays null until onReceiverChanged builds it.
                        receiverUsers.add(0, allUsersItem);
                        receiverAdapter.notifyDataSetChanged();
                    }
                } else {
                    binding.llGiftNum.setVisibility(View.GONE);
                    // Removing the entry also drops selectedUser if it was "everyone" and clears
                    // all picked receivers, then recomputes selectedUser, so no earlier pick
                    // carries over into a type 112 send.
                    if (allUsersItem != null && receiverUsers.contains(allUsersItem)) {
                        receiverUsers.remove(allUsersItem);
                        if (selectedUser != null && selectedUser.equals(allUsersItem)) {
                            selectedUser = null;
                        }
                        selectedReceivers.clear();
                        updateSelectedUser();
                        receiverAdapter.notifyDataSetChanged();
                    }
                }
                // Opening the backpack posts a PackageReadEvent; this view's own subscriber then
                // refreshes the red dot from preferences.
                if (tabId == 10021) {
                    EventBus.getDefault().post(new PackageReadEvent(false));
                }
            }
        }
    }

    private void hideHeaderBanner() {
        // Plays the hide animation only when the header is visible and sets it GONE when the
        // animation ends, so repeated calls while hidden do nothing.
        if (binding.llBannerHeader.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.llBannerHeader.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.llBannerHeader.startAnimation(animation);
    }

    private SelectedGift getSelectGift() {
        int tabType;
        // The backpack flag wins over the TabLayout selection because the last category tab stays
        // selected while the backpack page is shown. With no selected tab the key becomes -1.
        if (binding.tvMyPackage.isSelected()) {
            tabType = 10021;
        } else {
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            tabType = tab != null ? (Integer) tab.getTag() : -1;
        }
        return selectedGifts.get(tabType);
    }

    /**
     * Only in the single scene: goods types 14 and 15 bring back the receivers row that initView
     * hid, and any other gift hides it again.
     */
    private void updateRollButton(BaseGiftPanelBean giftInfo) {
        if (scene == MODE_SINGLE) {
            if (giftInfo.getGoodsType() == 14 || giftInfo.getGoodsType() == 15) {
                binding.llReceivers.setVisibility(View.VISIBLE);
            } else {
                binding.llReceivers.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the send button's label and hint from the gift: special types 1 and 2 read "use";
     * goods types 14 and 15 hide receivers and the notice checkbox and show a hint whose text
     * depends on whether the gift is a backpack item (use) or not (buy); everything else reads
     * "send". Backpack items also get the gradient button style.
     */
    public void updateRollButtonFor(BaseGiftPanelBean giftInfo) {
        if (giftInfo.getSpecialType() == 1 || giftInfo.getSpecialType() == 2) {
            binding.tvSend.setText(ResUtil.getString(R.string.use));
            binding.tvBoxHint.setVisibility(View.GONE);
            binding.rvReceivers.setVisibility(View.VISIBLE);
            binding.cbShowNotice.setVisibility(View.VISIBLE);
            binding.ivNoticeInstruction.setVisibility(View.VISIBLE);
        } else if (giftInfo.getGoodsType() == 14 || giftInfo.getGoodsType() == 15) {
            binding.rvReceivers.setVisibility(View.GONE);
            binding.cbShowNotice.setVisibility(View.GONE);
            binding.tvBoxHint.setVisibility(View.VISIBLE);
            binding.ivNoticeInstruction.setVisibility(View.GONE);
            if (giftInfo.getTabType() == 10021) {
                binding.tvBoxHint.setText("点击「使用」可领取奖励");
                binding.tvSend.setText(ResUtil.getString(R.string.use));
            } else {
                binding.tvSend.setText(ResUtil.getString(R.string.shop_gift));
                binding.tvBoxHint.setText("购买成功后可在「背包」中使用");
            }

        } else {
            binding.tvBoxHint.setVisibility(View.GONE);
            binding.rvReceivers.setVisibility(View.VISIBLE);
            binding.cbShowNotice.setVisibility(View.VISIBLE);
            binding.ivNoticeInstruction.setVisibility(View.VISIBLE);
            binding.tvSend.setText(ResUtil.getString(R.string.text_message_send));
        }

        if (giftInfo.getTabType() == 10021) {
            binding.tvSend.setBackgroundResource(R.drawable.bg_gradient_fa4a6f_ce4ce6_r24);
            binding.tvSend.setTextColor(ResUtil.getColor(R.color.c_ffffff));
        } else {
            binding.tvSend.setBackgroundResource(R.drawable.bg_main_r100);
            binding.tvSend.setTextColor(ResUtil.getColor(R.color.c_text_color_black));
        }
        updateRollButton(giftInfo);
    }

    /**
     * Called by hidePanel, so each opening of the panel starts at a count of 1.
     */
    public void resetNumber() {
        binding.tvGiftNum.setText("1");
    }

    @Override
    public void onRoomUsersLoaded(List<UserInfo> roomUsers) {
    }

    @Override
    public void onUserKicked(int userId) {

    }

    /**
     * 发送礼物包括礼物接收者和礼物数量
     */
    private void sendGift() {
        // Runs checks in order: a gift must be selected, the count is read, panelHelper may stop
        // the send, noble access is checked, then special types 1 and 2 open their own screens and
        // every other gift goes through GiftSendManager, whose result is forwarded to callback.
        SelectedGift selectedGift = getSelectGift();
        if (selectedGift == null || selectedGift.gift == null) {
            ToastUtils.showToast(R.string.text_select_gift);
            return;
        }

        // The count defaults to one and is parsed from the label only while the selector is
        // visible; a true result from panelHelper.checkCanSend with that count ends the send.
        int giftCount = 1;
        if (binding.llGiftNum.getVisibility() == VISIBLE) {
            String numberStr = binding.tvGiftNum.getText().toString();
            giftCount = Integer.parseInt(numberStr);
        }

        // 检查是否可以发送
        if (panelHelper.checkCanSend(selectedGift.gift, giftCount)) return;

        // Gifts above the user's noble level open a dialog whose confirm button opens the nobility
        // page, passing the required level's id as _nobility.
        if (!ResourceManager.getInstance()
                .checkNobleAccess(selectedGift.gift.getNobleUseLevelScore())) {
            ResourceInfo resourceInfo = ResourceManager.getInstance()
                    .getNobleResource(selectedGift.gift.getNobleUseLevelScore());
            //显示贵族对话框
            NobleDialog dialog = new NobleDialog(getContext());
            dialog.setTitle(ResUtil.getString(R.string.see_noble_power));
            dialog.setContent("贵族专属礼物", String.format("开通%s后使用", resourceInfo.getName()));
            dialog.setListener(new NobleDialog.OnNobleClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("_nobility", String.valueOf(resourceInfo.getId()));
                    DialogUtil
                            .openUrl(getContext(), UrlUtil.toLinkUrl("nobility"), params);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        //过滤特殊的礼物
        switch (selectedGift.gift.getSpecialType()) {
            case 1:
                Intent intent = new Intent(getContext(), RollMachineActivity.class);
                getContext().startActivity(intent);
                break;
            case 2:
                // Requires the view's context to be a BaseActivity.
                RoomLuckDrawPannelActivity.open((BaseActivity) context);
                break;
            default:
                // 权限不够不能发礼物
                if (!PermissionManager.getInstance().getPermissions().isGranted()) {
                    ToastUtils.showToast(ResUtil.getString(R.string.permission_less));
                    return;
                }
                // The multi scene needs a resolved receiver; the single scene sends with
                // selectedUser possibly null.
                if (scene == MODE_MULTI && selectedUser == null) {
                    ToastUtils.showToast(R.string.text_select_user);
                    return;
                }
                if (callback != null) {
                    int sendNum = 1;
                    if (binding.llGiftNum.getVisibility() == VISIBLE) {
                        sendNum = Integer.parseInt(binding.tvGiftNum.getText().toString());
                    }
                    final int isShowMessage = binding.cbShowNotice.isChecked() ? 1 : 0;
                    // Backpack sends check the stored quantity first; for example 3 items with a
                    // count of 5 shows the limit toast and sends nothing.
                    if (binding.tvMyPackage.isSelected()) {
                        PackageInfoBean giftPackGoodsInfo = (PackageInfoBean) selectedGift.gift;
                        if (giftPackGoodsInfo.getGoodsNum() < sendNum) {
                            ToastUtils.showToast(R.string.text_package_limit);
                            return;
                        }
                        final int finalSendNum = sendNum;
                        GiftSendManager.getInstance()
                                .sendPackageGift(giftPackGoodsInfo, sendNum, new GiftSendManager.GiftSendCallback() {
                                    @Override
                                    public void onSuccess(GiftInfo goodsInfo, int castGoodsSendId, int sendNum) {
                                        // routeToService carries the outcome: true with the
                                        // callback's cast id on success, false with the gift's own
                                        // send id on failure. selectedUser is read when the result
                                        // arrives, not when the send started.
                                        callback.onSendGift(goodsInfo, sendNum, true, true,
                                                castGoodsSendId, isShowMessage, selectedUser);
                                    }

                                    @Override
                                    public void onFailure() {
                                        callback.onSendGift(giftPackGoodsInfo, finalSendNum, true, false,
                                                giftPackGoodsInfo.getGoodsSendId(), isShowMessage, selectedUser);
                                    }
                                });
                    } else {
                        final int finalSendNum = sendNum;
                        GiftSendManager.getInstance()
                                .sendGift(selectedGift.gift, sendNum, new GiftSendManager.GiftSendCallback() {
                                    @Override
                                    public void onSuccess(GiftInfo goodsInfo, int castGoodsSendId, int sendNum) {
                                        callback.onSendGift(goodsInfo, sendNum, false, true,
                                                castGoodsSendId, isShowMessage, selectedUser);
                                    }

                                    @Override
                                    public void onFailure() {
                                        callback.onSendGift(selectedGift.gift, finalSendNum, false, false,
                                                selectedGift.gift.getGoodsSendId(), isShowMessage,
                                                selectedUser);
                                    }
                                });
                    }
                    // 记录是否显示发送气泡
                    String userId = String.valueOf(UserManager.getInstance().getCurrentUser().userId);
                    // The checkbox state is saved only after a send reaches GiftSendManager, under
                    // the same per-user key initView reads.
                    String item = "gift_notice_checked_" + userId;
                    PreferenceManager.getInstance().putBoolean(item, binding.cbShowNotice.isChecked());
                }
                break;
        }
    }

    /**
     * 发送给选择的用户
     */
    private void sendToMultipleUsers() {
        // 权限不够不能发礼物
        if (!PermissionManager.getInstance().getPermissions().isGranted()) {
            ToastUtils.showToast(ResUtil.getString(R.string.permission_less));
            return;
        }

        // Graffiti path: turns selectedUser into a receiver array and posts SendGiftEvent instead
        // of calling GiftSendManager, then closes the panel. Id 0 sends to the picked receivers
        // with mode 1, id -1 sends to the picked receivers with mode 0, and any other id sends to
        // that one user.
        if (scene == MODE_MULTI && selectedUser == null) {
            ToastUtils.showToast(R.string.text_select_user);
            return;
        }
        SelectedGift selectedGift = getSelectGift();
        if (selectedGift == null || selectedGift.gift == null) {
            ToastUtils.showToast(R.string.text_select_gift);
            return;
        }
        // 选择所有人，同麦上人都选中，排除0，自己不选
        UserInfo[] selectUser ;
        int selectMode = 0;
        // For receivers [everyone, A, B] after tapping "everyone", selectedReceivers is [A, B] and
        // selectedUser has id 0, so the array is {A, B} with mode 1.
        if (selectedUser.getUserId() == 0) {
            // 所有麦上的人
            selectUser = getMultipleMicUsers().toArray(new UserInfo[0]);
            selectMode = 1;
        } else if (selectedUser.getUserId() != -1) {
            // 单个用户
            selectUser = new UserInfo[]{selectedUser};
        } else {
            // 可选用户中选中多个并不是全部人，排除了自己
            selectUser = getMultipleMicUsers().toArray(new UserInfo[0]);
        }
        // An empty array, for example when every picked user has left receiverUsers, stops the
        // send with the select-user toast.
        if (selectUser.length == 0) {
            ToastUtils.showToast(R.string.text_select_user);
            return;
        }
        final int isShowMessage = binding.cbShowNotice.isChecked() ? 1 : 0;
        // 多选涂鸦
        EventBus.getDefault()
                .post(new SendGiftEvent(selectedGift.gift, selectUser, selectMode, isShowMessage));
        hidePanel();
    }

    /**
     * Null counts as sendable so an empty page keeps the "everyone" entry; only goods type 112 is
     * excluded.
     */
    private boolean canSendGift(BaseGiftPanelBean gift) {
        if (gift == null) return true;
        return gift.getGoodsType() != 112;
    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {

    }

    /**
     * 初始化接收者的数据
     */
    public void onReceiverChanged(ReceiverChangedEvent event) {
        // Rebuilds receiverUsers for a new target. A named user makes the strip show only that
        // user and turns on singleUserMode. With no user, room mode 1 lists every room user from
        // the presenter except the current user; other modes list "everyone" when the gift allows
        // it, then the owner if needed, then the other mic users. Needs the multi scene, where
        // receiverUsers and userManager exist.
        if (binding.tvMyPackage.isSelected()) {
            EventBus.getDefault().post(new PackageReadEvent(false));
        }
        receiverUsers.clear();
        selectedUser = event.userInfo;
        // 选中单人，不显示多选框等
        singleUserMode = selectedUser != null;
        selectedReceivers.clear();
        if ((selectedUser == null)) {
            //所有人
            if (RoomManager.getInstance().getRoomMode() == 1) {
                // The presenter's list is copied into receiverUsers, so the removal below leaves
                // the presenter's list as it was.
                List<UserInfo> roomUsers = userManager.getRoomUsers();
                receiverUsers.addAll(roomUsers);
                // Breaking right after the removal ends the loop before the iterator sees the
                // changed list.
                for (UserInfo user : receiverUsers) {
                    if (user.getUserId() == UserManager.getInstance().getCurrentUser().userId) {
                        receiverUsers.remove(user);
                        break;
                    }
                }
            } else {
                if (allUsersItem == null) {
                    allUsersItem = new UserInfo();
                    allUsersItem.setUserId(0);
                }
                // 房间赠送
                SelectedGift gift = getSelectGift();
                // With no stored gift the entry is shown; with a type 112 gift it is left out.
                if (gift == null) {
                    receiverUsers.add(allUsersItem);
                } else if (canSendGift(gift.gift)) {
                    receiverUsers.add(allUsersItem);
                }
                // event.userInfo is null in this branch, so only the current user is excluded.
                List<UserInfo> otherMicUsers = getOtherMicUsers(event.userInfo);
                if (scene == MODE_MULTI && !singleUserMode) {
                    addOwnerIfNeeded(otherMicUsers);
                }
                receiverUsers.addAll(otherMicUsers);
            }
        } else {
            //指定用户
            receiverUsers.add(event.userInfo);
        }

        // An empty strip is hidden; the adapter is notified only when rows exist.
        if (receiverUsers.size() <= 0) {
            binding.llReceivers.setVisibility(View.GONE);
        } else {
            binding.llReceivers.setVisibility(View.VISIBLE);
            receiverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prepends the room owner when the current user is not the owner and the owner holds no mic,
     * so an off-mic owner can still receive gifts.
     */
    public void addOwnerIfNeeded(List<UserInfo> mics) {
        UserInfo owner = RoomManager.getInstance().getRoomInfo().getOwner();
        if (!isSelfOwner()) {
            // 主持人不在麦上
            mics.add(0, owner);
        }
    }

    /**
     * Collects occupied mic seats in mic order, skipping the current user and, when given, the
     * excluded user.
     */
    public List<UserInfo> getOtherMicUsers(UserInfo exclude) {
        List<UserInfo> userList = new ArrayList<>();
        List<MicInfo> allMics = RoomManager.getInstance().getMicList();
        //获取麦上除开自己和排除对象的人
        for (MicInfo info : allMics) {
            if (info.getMicUser() != null && info.getMicUser().getUserId() != UserManager.getInstance().getCurrentUser().userId
                    && (exclude == null || info.getMicUser().getUserId() != exclude.getUserId())) {
                userList.add(info.getMicUser());
            }
        }
        return userList;
    }

    /**
     * Keeps picked receivers in pick order, dropping the "everyone" entry and anyone no longer in
     * receiverUsers.
     */
    public List<UserInfo> getMultipleMicUsers() {
        ArrayList<UserInfo> users = new ArrayList<>();
        for (UserInfo userInfo : selectedReceivers) {
            if (userInfo.getUserId() != 0 && receiverUsers.contains(userInfo)) {
                users.add(userInfo);
            }
        }
        return users;
    }

    /**
     * Folds selectedReceivers into selectedUser: none picked gives null; a pick covering every
     * real receiver gives allUsersItem; one pick gives that user; several but not all give
     * placeholderUser. For a type 112 gift a single pick is always that user. With receivers
     * [everyone, A, B], picking A gives A and picking A and B gives everyone; with [everyone, A]
     * picking A already counts as everyone.
     */
    private void updateSelectedUser() {
        if (singleUserMode) {
            return;
        }
        SelectedGift gift = getSelectGift();
        boolean isBasedPerson = (gift != null && gift.gift != null && gift.gift.getGoodsType() == 112);

        if (selectedReceivers.size() == 0) {
            /**
             * 如果选中的接收名单就是可选接收人列表，就当做全选处理
             * 除了自己以外的所有如果都被选了，就是全麦赠送
             * 如果选中的接收名单只有一个，就当做赠送给单人
             * 否则就是指定了几个麦上用户赠送
             */
            // 没有选择任何reveiver名单
            selectedUser = null;
        } else if (selectedReceivers.size() == 1 && !isBasedPerson) {
            // 选中名单中只有一个人时，检查是否是全麦上的人
            boolean isAll = true;
            // The "everyone" entry (id 0) is ignored when checking whether every receiver is
            // covered.
            for (UserInfo user : receiverUsers) {
                if (user.getUserId() != 0 && !selectedReceivers.contains(user)) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                selectedUser = allUsersItem;
            } else {
                selectedUser = selectedReceivers.get(0);
            }
        } else {
            //多于一个人被选中，或只选中一人且是类型112的礼物
            if (selectedReceivers.size() == 1) {
                // A type 112 gift resolves its single pick directly, so it never becomes
                // "everyone".
                selectedUser = selectedReceivers.get(0);
            } else {
                // Same coverage check as above; with receivers [everyone, A, B, C], picking A and
                // B leaves C out and yields placeholderUser.
                boolean isAll = true;
                for (UserInfo user : receiverUsers) {
                    if (user.getUserId() != 0 && !selectedReceivers.contains(user)) {
                        isAll = false;
                        break;
                    }
                }
                if (isAll) {
                    //如果多余一个人选中，且排除没有选中的人，就是全麦赠送
                    selectedUser = allUsersItem;
                } else {
                    //既不是一个是单选，且选中了用户，就指定
                    selectedUser = placeholderUser;
                }
            }
        }
    }

    /**
     * The red dot follows whether the preference key exists, not its value.
     */
    private void refreshPackageRedDot() {
        if (PreferenceManager.getInstance().contains("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.ivPackageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.ivPackageRedDot.setVisibility(View.INVISIBLE);
        }
    }

    //滚动到第一页
    public void scrollToFirstPage() {
        // Page 0 is the first category tab, or the backpack when no tabs were built.
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * The subscribers below receive events only between attach and detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsChangedEvent event) {
        // Balance is set once in initView and refreshed here whenever goods change.
        refreshBalanceText();
    }

    /**
     * Unbinds the upload presenter, present only in the multi scene, and releases the helper;
     * EventBus unregistration happens separately on detach.
     */
    public void release() {
        if (userManager != null) {
            ((Presenter) userManager).unbindView(this);
        }
        if (panelHelper != null) {
            panelHelper.release();
        }
    }

    /**
     * PagerAdapter's default getItemPosition keeps existing pages, so this refreshes the page
     * count while grid contents change through setGifts.
     */
    public void refreshPager() {
        if (binding.viewPager != null && binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setGiftPanelCallback(GiftPanelCallback callback)
    {
        // Must be set before sending ordinary gifts; sendGift skips the send while it is null.
        this.callback = callback;
    }

    /**
     * Slides the content up from the bottom; the animation is loaded once and reused on later
     * openings.
     */
    public void show() {
        setVisibility(VISIBLE);
        binding.llPanelContent.setVisibility(VISIBLE);
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.llPanelContent.startAnimation(showAnimation);
    }

    /**
     * Starts the slide-down and hides the view after a fixed 200 ms delay rather than on an
     * animation callback; the count resets at once.
     */
    public void hidePanel() {
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.llPanelContent.startAnimation(hideAnimation);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.llPanelContent.setVisibility(INVISIBLE);
            }
        },200L);
        resetNumber();
    }

    /**
     * 刷新接收者列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftListRefreshEvent event)
    {
        // receiverAdapter is null outside the multi scene.
        if (receiverAdapter != null) {
            receiverAdapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        // Backpack contents changed, so the backpack page list and its selection are rebuilt.
        updateSelectedUserAndPackages();
    }

    /**
     * 背包更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftListChangedEvent event) {
        // Only the backpack page is rebuilt; category pages keep the lists built at construction.
        updateSelectedUserAndPackages();
    }

    /**
     * 切换到对应的礼物页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftPageSelectEvent event) {
        // With no tabs the request is ignored, even one aimed at the backpack.
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        if (event.tabType == 10021) {
            // The backpack is the last page; other ids map to the tab index, which equals the page
            // index. Unknown ids leave the page unchanged.
            binding.viewPager.setCurrentItem(packageAdapter.getCount() - 1);
        } else {
            for (int i = 0; i < tabs.size(); i++) {
                if (event.tabType == tabs.get(i).tabId) {
                    binding.viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageReadEvent event) {
        if (PreferenceManager.getInstance().contains("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.ivPackageRedDot.setVisibility(View.VISIBLE);
        } else {
            binding.ivPackageRedDot.setVisibility(INVISIBLE);
        }
    }


    //重新刷新背包列表
    public void updateSelectedUserAndPackages()
    {
        // Rebuilds only the backpack page: its list, its stored selection and its empty-state
        // views. A stored selection moves to the new index of the item with the same send id; if
        // none matches, the first item is selected. With the old selection on send id 7, a new
        // list [5, 7] keeps it at position 1, while [5, 9] selects 5 at position 0. Requires the
        // backpack page to exist.
        List<PackageInfoBean> packageList = showPackage ? UserInfoManager.getInstance()
                .getPackageList() : UserInfoManager.getInstance().getAllPackageList();
        List<BaseGiftPanelBean> tabGiftList = new ArrayList<>();
        boolean isExist = false;
        for (PackageInfoBean packageInfoBean : packageList) {
            tabGiftList.add(packageInfoBean);
            if (selectedGifts.get(packageInfoBean.getTabType()) == null) {
                SelectedGift sg = new SelectedGift();
                sg.gift = packageInfoBean;
                sg.position = tabGiftList.size() - 1;
                sg.tabType = 10021;
                selectedGifts.put(packageInfoBean.getTabType(), sg);
            } else if (selectedGifts.get(packageInfoBean.getTabType()).gift.getGoodsSendId() ==
                    packageInfoBean.getGoodsSendId()) {
                selectedGifts.get(packageInfoBean.getTabType()).gift = packageInfoBean;
                selectedGifts.get(packageInfoBean.getTabType()).tabType = 10021;
                selectedGifts.get(packageInfoBean.getTabType()).position = tabGiftList.size() - 1;
            } else continue;
            // isExist is set when an entry was created or matched; a mismatch reaches continue and
            // leaves it unchanged.
            isExist = true;
        }
        if (!isExist && packageList.size() > 0) {
            SelectedGift sg = new SelectedGift();
            sg.gift = packageList.get(0);
            sg.position = 0;
            sg.tabType = 10021;
            selectedGifts.put(packageList.get(0).getTabType(), sg);
        }
        // The backpack adapter is the one registered under 10021, and its view is the last page.
        gridAdapters.get(10021).setGifts(tabGiftList);
        View packageView = pageViews.get(pageViews.size() - 1);
        RecyclerView rvItem = (RecyclerView) packageView.findViewById(R.id.recycler_view_item);
        TextView tvNoData = (TextView) packageView.findViewById(R.id.tv_no_data);
        if (tabGiftList.size() > 0) {
            rvItem.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            rvItem.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        // Reapplies the selection so the send button and count selector match the refreshed item.
        if (binding.tvMyPackage.isSelected()) {
            selectTab(10021);
        }
    }

    public void refreshBalanceText() {
        binding.tvBalance.setText(GoodsCountManager.getInstance().getGoodsCount());
    }

    //过滤传云箭
    private void filterOutChuanYunJian(List<GiftItemBean> giftPanelData) {
        // When the flag is set, removes from each category's goods every item whose goodsId
        // appears in GiftManager's ChuanYunJian list, editing the passed goods lists through their
        // iterators.
        if (filterChuanYunJian) {
            List<ChuanYunJianItem> chuanYunJianItems = GiftManager.getInstance().getChuanYunJianList();
            for (GiftItemBean item : giftPanelData) {
                Iterator<GiftItemBean.GiftItemData> dataIterator = item.goods.iterator();
                while (dataIterator.hasNext()) {
                    GiftItemBean.GiftItemData data = dataIterator.next();
                    for (ChuanYunJianItem chuanYunJianItem : chuanYunJianItems) {
                        if (data.goodsId == chuanYunJianItem.getGoodsId()) {
                            dataIterator.remove();
                        }
                    }
                }
            }
        }
    }

    // 设置接收者的麦位序号和房主标签
    private void applyReceiverItem(int micId, UserInfo userInfo, ReceiverViewHolder receiverViewHolder,
                                   List<UserInfo> receivers) {
        // Draws the mic number and host tag for one receiver row. With an owner seat, numbers
        // shift down by one and the owner's row shows a host tag instead, reading owner when on a
        // mic and leave with a mask otherwise. Without an owner seat the owner shows number 1 on a
        // mic and the leave tag otherwise. The tag is selected when the owner is among the picked
        // receivers.
        ReceiverItemBinding itemBinding = receiverViewHolder.viewBinding;
        itemBinding.ivLeaveMask.setVisibility(View.GONE);
        itemBinding.tvHostTag.setVisibility(View.GONE);
        // Host tag border: white when normal, main color when selected, so the setSelected calls
        // below switch it.
        DrawableBuilder builder = DrawableBuilder.create().setCornerRadius(7.0F).setSolidColor(R.color.c_222224);
        builder.setStroke(1.0F, R.color.c_ffffff).buildNormal();
        builder.setStroke(1.0F, R.color.c_bt_main_color).buildSelected();
        builder.applyTo(itemBinding.tvHostTag);
        if (RoomManager.getInstance().hasOwnerSeat()) {
            // Example: bindData turns mic index 3 into micNum 4, shown here as 3.
            itemBinding.tvMicNumber.setText("" + (micId - 1));
            if (userInfo.getUserId() == RoomManager.getInstance().getRoomInfo().getUserId()) {
                itemBinding.tvMicNumber.setVisibility(View.GONE);
                itemBinding.tvHostTag.setVisibility(View.VISIBLE);
                if (isOnMic(userInfo)) {
                    itemBinding.ivLeaveMask.setVisibility(View.GONE);
                    itemBinding.tvHostTag.setText(ResUtil.getString(R.string.text_room_owner));
                } else {
                    itemBinding.ivLeaveMask.setVisibility(View.VISIBLE);
                    itemBinding.tvHostTag.setText(ResUtil.getString(R.string.text_leave));
                }
                // With an owner seat the tag is also selected when selectedUser is the owner, even
                // if the owner was not picked.
                if (!receivers.contains(userInfo)) {
                    if (selectedUser == null || selectedUser.getUserId() != userInfo.getUserId()) {
                        itemBinding.tvHostTag.setSelected(false);
                        return;
                    }
                }
                itemBinding.tvHostTag.setSelected(true);
            } else {
                itemBinding.ivLeaveMask.setVisibility(View.GONE);
                itemBinding.tvHostTag.setVisibility(View.GONE);
            }
        } else if (userInfo.getUserId() == RoomManager.getInstance().getRoomInfo().getUserId()) {
            if (isOnMic(userInfo)) {
                itemBinding.tvHostTag.setVisibility(View.GONE);
                itemBinding.ivLeaveMask.setVisibility(View.GONE);
                itemBinding.tvMicNumber.setText("1");
                itemBinding.tvMicNumber.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvHostTag.setVisibility(View.VISIBLE);
                itemBinding.tvMicNumber.setVisibility(View.GONE);
                itemBinding.ivLeaveMask.setVisibility(View.VISIBLE);
                itemBinding.tvHostTag.setText(ResUtil.getString(R.string.text_leave));
                itemBinding.tvHostTag.setSelected(false);
            }
            if (receivers.contains(userInfo)) {
                itemBinding.tvHostTag.setSelected(true);
            } else {
                itemBinding.tvHostTag.setSelected(false);
            }
        }
    }

    @Override
    public GiftPanelBinding createBinding(Context context, ViewGroup parent) {
        return GiftPanelBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * Routes every click registered with this view as consumer by view id; registered ids with no
     * case, such as the banner header and panel bar, fall through without action.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_wonderful_activities:
                // Marks the activities entry read, closes the panel, then posts the opened and
                // closed events back to back.
                WonderfulActivityManager.markRead();
                hidePanel();
                EventBus.getDefault().post(new WonderfulActivitiesOpenedEvent());
                EventBus.getDefault().post(new WonderfulActivitiesClosedEvent());
                break;
            case R.id.ll_my_balance:
                BalanceManager.openRecharge();
                hidePanel();
                Analytics.getInstance().trackEvent("giftboard_rechargeBtn_click");
                break;
            case R.id.tv_send:
                sendGift();
                break;
            case R.id.ll_gift_num:
                if (numberPopup == null) {
                    initNumberPopup();
                }
                // The popup is built on the first tap and anchored to the count selector.
                numberPopup.showPopup(binding.llGiftNum);
                Analytics.getInstance().trackEvent("giftboard_selectNum_click");
                break;
            case R.id.rl_my_package:
                if (packageAdapter != null) {
                    // The backpack is always the last pager page.
                    binding.viewPager.setCurrentItem(packageAdapter.getCount() - 1);
                }
                break;
            case R.id.iv_notice_instruction:
                // Shows the notice popup with a vertical offset of -69 dp from the icon.
                noticePopup.showAt(view, 0, -DensityUtils.dpToPx(69));
                break;
            case R.id.iv_graffiti_enter:
                sendToMultipleUsers();
                break;
        }
    }
    /**
     * Serves the prebuilt views in pageViews directly; instantiateItem attaches the stored view
     * and destroyItem detaches it, so each page keeps its RecyclerView and adapter across swipes.
     */
    public class GiftPagerAdapter extends PagerAdapter
    {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Grid adapter for one page; setGifts swaps the list and redraws every cell, which the
     * backpack refresh uses.
     */
    public class GiftPageAdapter extends RecyclerView.Adapter<BaseViewHolder>
    {
        private List<BaseGiftPanelBean> gifts;

        public GiftPageAdapter(List<BaseGiftPanelBean> gifts) {
            this.gifts = gifts;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftViewHolder(GiftItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindData(gifts.get(position), position);
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        public void setGifts(List<BaseGiftPanelBean> gifts) {
            this.gifts = gifts;
            notifyDataSetChanged();
        }
    }

    /**
     * Cell holder whose click handler reads and updates the outer selectedGifts and gridAdapters.
     */
    public class GiftViewHolder extends BaseViewHolder<BaseGiftPanelBean, GiftItemBinding> {
        public GiftViewHolder(GiftItemBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Fills a cell from its bean, then highlights it when its position matches the stored
         * selection for its tab type. Special types 1 and 2 are coupons drawn with a fixed icon,
         * name and the backpack quantity, so those beans must be PackageInfoBean.
         */
        @Override
        public void bindData(BaseGiftPanelBean giftData, int position) {
            switch (giftData.getSpecialType()) {
                case 1:
                    viewBinding.tvSecondTitle.setVisibility(View.INVISIBLE);
                    viewBinding.tvPrice.setVisibility(View.INVISIBLE);
                    viewBinding.ivLabel.setVisibility(View.INVISIBLE);
                    viewBinding.tvGoodsNum.setVisibility(View.VISIBLE);
                    viewBinding.ivGiftIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
                    viewBinding.tvGoodsNum.setText(String.valueOf(((PackageInfoBean)giftData).getGoodsNum()));  //背包得数量
                    viewBinding.tvGiftName.setText(ResUtil.getString(R.string.roll_egg_coupon));
                    break;
                case 2:
                    viewBinding.tvSecondTitle.setVisibility(View.INVISIBLE);
                    viewBinding.tvPrice.setVisibility(View.INVISIBLE);
                    viewBinding.ivLabel.setVisibility(View.INVISIBLE);
                    viewBinding.tvGoodsNum.setVisibility(View.VISIBLE);
                    viewBinding.ivGiftIcon.setImageResource(R.mipmap.ic_gift_panel_room_roll);
                    viewBinding.tvGoodsNum.setText(String.valueOf(((PackageInfoBean)giftData).getGoodsNum()));
                    viewBinding.tvGiftName.setText(ResUtil.getString(R.string.room_roll_coupon));
                    break;
                default:
                    // 设置第二名字段
                    if (!TextUtils.isEmpty(giftData.getGoodsSecondTitle()) && giftData
                            .isShowGoodsSecondTitle()) {
                        viewBinding.tvSecondTitle.setVisibility(View.VISIBLE);
                        viewBinding.tvSecondTitle.setText(giftData.getGoodsSecondTitle());
                    } else {
                        viewBinding.tvSecondTitle.setVisibility(View.INVISIBLE);
                    }
                    // 礼物图标
                    ImageLoader.loadImage(getContext(), viewBinding.ivGiftIcon, UrlUtil.toFullUrl(giftData.getGoodsIcon()));
                    // 礼物名称
                    viewBinding.tvGiftName.setText(giftData.getGoodsName());
                    // 礼物花费
                    if(ResourceManager.getInstance().checkNobleAccess(giftData.getNobleUseLevelScore())) {
                        viewBinding.tvPrice.setVisibility(View.VISIBLE);
                        viewBinding.ivNobleTag.setVisibility(View.INVISIBLE);
                        viewBinding.tvPrice.setText(String.format(ResUtil.getString(R.string.gold_d), giftData.getGoodsPrice()));
                    }else{
                        // Without noble access the tag image replaces the price only when the
                        // level has a name and its file is already downloaded; every other case
                        // falls back to the price.
                        ResourceInfo resourceInfo = ResourceManager.getInstance().getNobleResource(giftData.getNobleUseLevelScore());
                        if(TextUtils.isEmpty(resourceInfo.getName())) {
                            viewBinding.tvPrice.setVisibility(View.VISIBLE);
                            viewBinding.ivNobleTag.setVisibility(View.INVISIBLE);
                            viewBinding.tvPrice.setText(String.format(ResUtil.getString(R.string.gold_d), giftData.getGoodsPrice()));
                        }else{
                            viewBinding.tvPrice.setVisibility(View.INVISIBLE);
                            viewBinding.ivNobleTag.setVisibility(View.VISIBLE);
                            File file = new File(StoragePathUtil.getDownloadDir(), resourceInfo.getFileName());
                            if(file.exists()) {
                                ImageLoader.loadFile(viewBinding.ivNobleTag, file, 0);
                            }else {
                                viewBinding.tvPrice.setVisibility(View.VISIBLE);
                                viewBinding.ivNobleTag.setVisibility(View.INVISIBLE);
                                viewBinding.tvPrice.setText(String.format(ResUtil.getString(R.string.gold_d), giftData.getGoodsPrice()));
                            }
                        }
                    }
                    //设置标签
                    if(TextUtils.isEmpty(giftData.getLabelId())) {
                        viewBinding.ivLabel.setVisibility(View.INVISIBLE);
                    }else {
                        LabelItemBean labelItemBean = LabelManager.getInstance().getLabel(giftData.getLabelId());
                        if(labelItemBean == null) {
                            viewBinding.ivLabel.setVisibility(View.INVISIBLE);
                        }else{
                            viewBinding.ivLabel.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(viewBinding.ivLabel, UrlUtil.toFullUrl(labelItemBean.labelIcon));
                        }
                    }

                    // Backpack cells also show the owned quantity; this cast requires backpack
                    // beans to be PackageInfoBean.
                    if (giftData.getTabType() == 10021) {
                        viewBinding.tvGoodsNum.setText(String.valueOf(((PackageInfoBean) giftData).getGoodsNum()));
                        viewBinding.tvGoodsNum.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.tvGoodsNum.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // The highlight is matched by position within the page, which is why the backpack
            // refresh also updates position.
            SelectedGift sg = selectedGifts.get(giftData.getTabType());
            if (sg != null && sg.gift != null) {
                // 当前页有选中礼物时比较位置
                if (sg.position == position) {
                    if (giftData.getTabType() == 10021) {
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
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickAnimation == null) {
                        // Scales from 45% to full size around the center over 500 ms with
                        // overshoot; the one instance is shared by all cells.
                        clickAnimation = new ScaleAnimation(0.45f, 1.0f, 0.45f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        clickAnimation.setDuration(500);
                        clickAnimation.setInterpolator(new OvershootInterpolator());
                    }
                    viewBinding.ivGiftIcon.startAnimation(clickAnimation);
                    int tabType = giftData.getTabType();
                    int selectedPosition = selectedGifts.get(tabType).position;
                    // Tapping the already selected cell only replays the animation.
                    if (selectedPosition == position) return;
                    selectedGifts.get(tabType).gift = giftData;
                    selectedGifts.get(tabType).position = position;
                    // selectTab restyles the shared controls before the old and new cells redraw
                    // their backgrounds.
                    selectTab(tabType);
                    gridAdapters.get(tabType).notifyItemChanged(selectedPosition);
                    gridAdapters.get(tabType).notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * 赠送列表得适配器
     */
    public class ReceiverAdapter extends RecyclerView.Adapter<BaseViewHolder>
    {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReceiverViewHolder(ReceiverItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Rows come straight from receiverUsers, so callers change that list and then notify.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindData(receiverUsers.get(position), position);
        }

        @Override
        public int getItemCount() {
            return receiverUsers.size();
        }
    }
    public class ReceiverViewHolder extends BaseViewHolder<UserInfo, ReceiverItemBinding> {
        public ReceiverViewHolder(ReceiverItemBinding viewBinding) {
            // Mic number background: main text color border when normal, main color when selected,
            // on the same fill, so setSelected in bindData switches the border.
            super(viewBinding);
            //[生效状态，边框颜色] 和 背景色默认c_222224
            DrawableBuilder.create()
                    .withDefaults()
                    .setStroke(1, R.color.c_text_main_color)
                    .setSolidColor(R.color.c_222224)
                    .buildNormal()
                    .setStroke(1, R.color.c_bt_main_color)
                    .setSolidColor(R.color.c_222224)
                    .buildSelected()
                    .applyTo(viewBinding.tvMicNumber);
        }

        @Override
        public void bindData(UserInfo user, int position) {
            int micIndex = RoomManager.getInstance().getMicIndex(user.getUserId());
            // Maps the mic index to a display number: -1 gives 1, 0 or any other value below 1
            // gives -1 and hides the label, and index n from 1 up gives n + 1. For example index 2
            // shows 3.
            int micNum = micIndex == -1 ? 1 : (micIndex < 1 ? -1 : micIndex + 1);
            if (micNum > 0) {
                viewBinding.tvMicNumber.setText("" + micNum);
                viewBinding.tvMicNumber.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvMicNumber.setVisibility(View.GONE);
            }
            // 房间内切换赠送用户
            if (scene == MODE_MULTI) {
                // In the multi scene applyReceiverItem may override the number and add the host
                // tag.
                applyReceiverItem(micNum, user, this, selectedReceivers);
            }
            //用户头像
            if (user.getUserId() == 0) {
                // Id 0 is the "everyone" entry, drawn with its own icon instead of an avatar.
                viewBinding.ivAvatar.setVisibility(View.GONE);
                viewBinding.ivAllUsers.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadCircleImage(viewBinding.ivAvatar, UrlUtil.toFullUrl(user.getHeadPic()));
                viewBinding.ivAllUsers.setVisibility(View.GONE);
                viewBinding.ivAvatar.setVisibility(View.VISIBLE);
            }
            // 重置状态
            viewBinding.flAvatarFrame.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_un_select);
            // Rows are recycled, so the selected look is reset before it is reapplied.
            viewBinding.ivReceiverMark.setVisibility(View.GONE);
            viewBinding.tvMicNumber.setSelected(false);
            if (scene == MODE_MULTI && !singleUserMode) {
                // When selectedUser is "everyone", every row including the entry itself is drawn
                // selected.
                if (selectedReceivers.contains(user) || (
                        selectedUser != null && selectedUser.getUserId() == 0)) {
                    // 设置选中
                    viewBinding.flAvatarFrame.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (user.getUserId() != 0) {
                        viewBinding.tvMicNumber.setSelected(true);
                    }
                }
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping "everyone" picks every other row, or clears the picks when
                        // "everyone" is already the resolved receiver; the comparison is by
                        // identity with allUsersItem.
                        if (user.getUserId() == 0) {
                            // 选择所有人
                            if (selectedUser != user) {
                                // 排除“所有人”这一项
                                ArrayList<UserInfo> users = new ArrayList<>(receiverUsers);
                                users.remove(user);
                                selectedReceivers.clear();
                                selectedReceivers.addAll(users);
                            } else {
                                selectedReceivers.clear();
                            }
                        } else {
                            if (selectedReceivers.contains(user)) {
                                // 移除选中的用户
                                selectedReceivers.remove(user);
                            } else {
                                // 类型112的礼物只能选一个人
                                SelectedGift gift = getSelectGift();
                                // Type 112 gifts allow one receiver, so a new pick replaces the
                                // previous one.
                                if (gift != null && gift.gift != null && gift.gift.getGoodsType() == 112) {
                                    selectedReceivers.clear();
                                }
                                // 添加选中的用户
                                selectedReceivers.add(user);
                            }
                        }
                        // selectedUser is recomputed after every tap, then all rows redraw.
                        updateSelectedUser();
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                //单人赠送时
                if (user.equals(selectedUser) || (selectedUser != null && selectedUser.getUserId() == 0)) {
                    // 设置选中
                    viewBinding.flAvatarFrame.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (user.getUserId() != 0) {
                        viewBinding.tvMicNumber.setSelected(true);
                    }
                }
                // Single scene or single-user mode: tapping a row selects it, or clears
                // selectedUser if it was already selected, compared by identity.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedUser == user) {
                            selectedUser = null;
                        } else {
                            selectedUser = user;
                        }
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    //记录每页的选择图片，刷新界面返回，将存储得选中礼物的位置进行默认选中
    public static class SelectedGift
    {
        /**
         * gift and position are updated together on each tap and on backpack refresh; position
         * indexes the page's list.
         */
        public BaseGiftPanelBean gift;
        public int position;
        public int tabType; //记录点击得礼物得type
    }

    /**
     * Called from sendGift's GiftSendManager callbacks: onPackage tells whether the gift came from
     * the backpack, routeToService is true on success and false on failure, and receivers is
     * selectedUser as read when the result arrives.
     */
    public interface GiftPanelCallback
    {
        void onSendGift(BaseGiftPanelBean giftInfo, int num, //发出的礼物数量
                        boolean onPackage, boolean routeToService, int castGoodsSendId,
                        int isShowMessage, UserInfo receivers);
    }
    /**
     * title keys the page list in loadGiftTabs and labels the TabLayout tab; tabId is the tab's
     * tag and the key in selectedGifts and gridAdapters.
     */
    public static class GiftTab {
        public String title;
        public int tabId;
    }
}
