/*
 * Shows the signed-in user's bag of wearable decorations in four tabs: headgear, chat bubble,
 * nickname label and door badge. initViews builds the four list fragments and asks
 * PackagePresenter for goods types "3,4,6,7". showPackages then sorts the reply by type and hands
 * each fragment its list. When a fragment reports a selection, the matching field is set and a
 * render method fills that tab's detail panel. Button taps reach accept, which calls the presenter
 * and shows a loading dialog. The presenter answers through setCount or showGoodsNum, which update
 * the session user, expiry timers and the panels.
 */
package com.branebex.kuoquan.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.reactivex.functions.Consumer;

import app.gift.GoodTimerManager;
import app.gift.GoodsManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

import app.callbacks.GoodsNumCallbacks;

import app.goods.GoodsNumManager;

import app.shop.dialog.GoodsBuyDialog;
import app.shop.dialog.TextDialog;

import app.config.AppConfigHolder;

import app.dialog2.LoadingDialog;

import app.session.SessionManager;

import app.ui.base.BaseFragment;

import app.shop.bag.DoorPackageFragment;
import app.shop.bag.PackageFragment;
import app.shop.bag.PropPackageFragment;
import app.shop.bag.PropPackageFragment2;

import app.presenter3.PackagePresenter;

import app.binding.MyPackageBinding;

import app.config2.ConfigUtils;

import org.greenrobot.eventbus.EventBus;

import app.userevent.RefreshUserInfoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click consumer for every button registered through ClickUtils and as the
 * GoodsNumView that PackagePresenter reports back to. Each of the four categories has a fragment
 * field, a selected-item field and a render method, and the same pattern repeats for each one.
 */
public class MyPackageActivity extends BaseActivity<MyPackageBinding> implements
        Consumer<View>, GoodsNumCallbacks.GoodsNumView {

    /**
     * Created in setupViews and stored at slot 0 of presenters2. showPackages, setCount and
     * showGoodsNum all call into it.
     */
    public PackageFragment headgearPresenter;
    /**
     * The headgear item chosen in the headgear fragment, or null when nothing is selected. Null
     * hides the detail panel. setCount clears it after a successful dress-up.
     */
    public PackageInfoBean headgear;

    /**
     * Fills the headgear detail panel from the headgear field. isBuy only matters when headgear is
     * null: false also clears the avatar preview, true leaves the preview showing. Stars are grade
     * plus one, so grade 2 shows 3 stars. Any goodsState other than 1 shows the dress-up button
     * instead of the uninstall button.
     */
    public final void renderHeadgear(boolean isBuy) {
        // All four tabs share the single binding.time view, so whichever panel was rendered last
        // decides the expiry text shown.
        updateExpireText(headgear);

        if (headgear == null) {
            binding.headInfo.setVisibility(View.GONE);
            binding.headDressup.setVisibility(View.GONE);
            binding.headUninstall.setVisibility(View.GONE);
            binding.headDecompose.setVisibility(View.GONE);
            // setCount calls this with true after an uninstall, so the avatar preview is left for
            // setCount to clear itself.
            if (!isBuy) {
                binding.userPic.setDynamicHeadgear(null);
            }
        } else {
            binding.headInfo.setVisibility(View.VISIBLE);
            // If the catalogue has no entry for this id, the avatar preview and description keep
            // whatever they showed before.
            GoodsItemBean bean = GoodsManager.getInstance().getGoodsOfType3(headgear.getGoodsId());
            if (bean != null) {
                binding.userPic.setDynamicHeadgear(bean);
                binding.headIconDescribe.setText(bean.getGoodsDesc());
            }
            ImageLoader2.loadImage(binding.headIcon, ConfigUtils.toFullImageUrl(headgear.getGoodsIoc()));
            binding.headIconName.setText(headgear.getGoodsName());
            binding.headIconNumber.setText(String.valueOf(headgear.getGoodsNum()));
            // The stars view takes a 1-based count while grade is 0-based, hence the +1.
            binding.headStars.setStartCount(headgear.getGoodsGrade() + 1);

            // State 1 is treated as worn, so only uninstall is offered. setCount sets state 2
            // after an uninstall, which brings the dress-up button back.
            if (headgear.getGoodsState() == 1) {
                binding.headUninstall.setVisibility(View.VISIBLE);
                binding.headDressup.setVisibility(View.GONE);
            } else {
                binding.headUninstall.setVisibility(View.GONE);
                binding.headDressup.setVisibility(View.VISIBLE);
            }

            // The decompose button appears only when decomposed is exactly 1.
            if (headgear.getDecomposed() == 1) {
                binding.headDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.headDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fragment for the door badge tab, stored at slot 3 of presenters2.
     */
    public DoorPackageFragment doorPresenter;
    /**
     * Selected door badge, or null. It follows the same rules as headgear.
     */
    public PackageInfoBean doorBadge;

    /**
     * Fragment for the chat bubble tab, stored at slot 1 of presenters2.
     */
    public PropPackageFragment chatBubblePresenter;
    /**
     * Selected chat bubble, or null. setCount reads it after a dress-up to store its goods id on
     * the session user.
     */
    public PackageInfoBean chatBubble;

    /**
     * Fragment for the nickname label tab, stored at slot 2 of presenters2.
     */
    public PropPackageFragment2 nicknameLabelPresenter;
    /**
     * Selected nickname label, or null. It is rendered both in its detail panel and on the
     * nameGarnish preview.
     */
    public PackageInfoBean nicknameLabel;
    // 0头饰,1气泡,2昵称标签,3门牌
    public final BaseFragment[] presenters2 = new BaseFragment[4];

    /**
     * Pages over presenters2. It is created in setupViews only after all four slots are filled,
     * because getItem reads that array.
     */
    public PackageTabAdapter tabAdapter;

    // 我的背包
    public PackagePresenter packagePresenter;

    /**
     * Sent as actionType to updateGoodsNum and echoed back in setCount. setCount treats any value
     * other than ACTION_UNINSTALL as a dress-up.
     */
    public static final int ACTION_DRESS_UP = 1;
    public static final int ACTION_UNINSTALL = 2;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setupViews();
        binding.shopToolbar.hideSecondView();
        User user = SessionManager.getInstance().getSelfUser();
        // With no session user, the avatar, name and label header stay unset. The rest of the page
        // still loads.
        if (user != null) {
            binding.userPic.setAvatarOnly(user.getSex(), user.getHeadPic(), user.newUser);
            binding.userPic.setDynamicHeadgear(GoodsManager.getInstance().getGoodsOfType3(user.headgearId));
            binding.userName.setText(user.nickName);
            binding.nameGarnish.showGoodsById(user.nicknameLabelId, 7, 0);
        }
        // Both balances are refreshed once here. showGoodsNum refreshes gold again after a
        // decomposition.
        binding.shopToolbar.refreshDiamondText();
        binding.shopToolbar.refreshGoldText();
        LoadingDialog.getInstance(this).show();
        packagePresenter = new PackagePresenter(this);
        // The type list matches the four goods types that showPackages sorts into tabs.
        packagePresenter.showGoodsDialog("3,4,6,7", 0, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "new_packagegood" preference is reset to false each time the page comes to the
        // foreground, not only on first open.
        SpUtils.getInstance().putBoolean("new_packagegood", false);
    }

    @Override
    public MyPackageBinding createBinding() {
        // BaseActivity uses this binding as the binding field that every other method here reads.
        return MyPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar baseToolBar) {
        // The custom shopToolbar stays visible unless the UI config asks for the default toolbar.
        // In that case the base toolbar is shown and the custom one hidden.
        super.initToolBar(baseToolBar);
        if (AppConfigHolder.getInstance().getUiConfig().useDefaultToolbar()) {
            baseToolBar.setVisibility(View.VISIBLE);
            binding.shopToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * With null input the text is emptied and greyed. Otherwise the source depends on state. State
     * 2 reads getExpireTime, where 0 gives the permanent label and any other value goes through
     * the "佩戴%s后失效" template. Every other state formats getGoodsExpireTime and checks the result
     * for "永久". For example, state 2 with expireTime 0 shows "永久有效".
     */
    public final void updateExpireText(PackageInfoBean goodsInfo) {
        if (goodsInfo == null) {
            binding.time.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
            binding.time.setText("");
        } else {
            binding.time.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
            if (goodsInfo.getGoodsState() == 2) {
                if (goodsInfo.getExpireTime() == 0) {
                    binding.time.setText("永久有效");
                } else {
                    binding.time.setText(String.format("佩戴%s后失效", TimeUtils.formatTime(goodsInfo.getExpireTime())));
                }
            } else {
                // This branch decides permanence from TimeUtils' formatted text, not from a
                // numeric zero check like the state-2 branch.
                String text = TimeUtils.formatTime(goodsInfo.getGoodsExpireTime());
                if (text.contains("永久")) {
                    binding.time.setText("永久有效");
                } else {
                    binding.time.setText(String.format("佩戴%s后失效", text));
                }
            }
        }
    }

    /**
     * Registers twelve buttons, three per category, then builds the four fragments in index order
     * so that presenters2 lines up with the adapter's titles. Each selection listener stores the
     * chosen bean and re-renders only its own panel.
     */
    public void setupViews() {
        ClickUtils.setOnClick(binding.headDecompose, this);
        ClickUtils.setOnClick(binding.headDressup, this);
        ClickUtils.setOnClick(binding.headUninstall, this);

        ClickUtils.setOnClick(binding.doorDecompose, this);
        ClickUtils.setOnClick(binding.doorDressup, this);
        ClickUtils.setOnClick(binding.doorUninstall, this);

        ClickUtils.setOnClick(binding.bubbleDecompose, this);
        ClickUtils.setOnClick(binding.bubbleDressup, this);
        ClickUtils.setOnClick(binding.bubbleUninstall, this);

        ClickUtils.setOnClick(binding.nikeDecompose, this);
        ClickUtils.setOnClick(binding.nikeDressup, this);
        ClickUtils.setOnClick(binding.nikeUninstall, this);

        headgearPresenter = PackageFragment.newInstance();
        // A selection from the headgear list arrives here with isBuy passed straight through to
        // renderHeadgear.
        headgearPresenter.setSelectListener(new PackageFragment.PackageSelectListener() {
            @Override
            public void onSelected(PackageInfoBean bean, boolean isBuy) {
                headgear = bean;
                renderHeadgear(isBuy);
            }
        });
        presenters2[0] = headgearPresenter;

        chatBubblePresenter = PropPackageFragment.newInstance();
        // Chat bubble selections replace chatBubble and redraw its panel.
        chatBubblePresenter.setListener(new PropPackageFragment.PackageSelectListener() {
            @Override
            public void onPackageSelected(PackageInfoBean bean) {
                chatBubble = bean;
                renderChatBubble();
            }
        });
        presenters2[1] = chatBubblePresenter;

        nicknameLabelPresenter = PropPackageFragment2.newInstance();
        // Nickname label selections replace nicknameLabel and redraw its panel.
        nicknameLabelPresenter.setSelectListener(new PropPackageFragment2.PropSelectListener() {
            @Override
            public void onSelected(PackageInfoBean bean) {
                nicknameLabel = bean;
                renderNicknameLabel();
            }
        });
        presenters2[2] = nicknameLabelPresenter;

        doorPresenter = DoorPackageFragment.newInstance();
        // Door badge selections replace doorBadge and redraw its panel.
        doorPresenter.setListener(new DoorPackageFragment.DoorSelectListener() {
            @Override
            public void onDoorSelected(PackageInfoBean bean) {
                doorBadge = bean;
                renderDoorBadge();
            }
        });
        presenters2[3] = doorPresenter;

        tabAdapter = new PackageTabAdapter(getSupportFragmentManager());
        // With four pages, an offscreen limit of 3 keeps every page alive. The fragment fields
        // therefore stay attached when showPackages or setCount call them from any tab.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(tabAdapter);
        // The tab labels come from PackageTabAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Non-static inner class, so it can return the activity's prebuilt fragments rather than
     * creating new ones.
     */
    public class PackageTabAdapter extends FragmentPagerAdapter {
        public PackageTabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The order must match the presenters2 slots: headgear, bubble, nickname label, door
         * badge.
         */
        public final String[] titles = new String[]{
                "头像挂件",
                "聊天气泡",
                "昵称标签",
                "房间门牌"
        };

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already held by the activity. FragmentPagerAdapter only calls
            // this for positions it has no fragment for yet.
            return presenters2[position];
        }

        @Override
        public int getCount() {
            // One page per title gives 4 pages, so positions passed to getItem() and getPageTitle()
            // are 0 to 3.
            return titles.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // The adapter saves no state of its own.
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed the same way as getItem, so a title always labels its own fragment.
            return titles[position];
        }
    }

    @Override
    public void showPackages(List<PackageInfoBean> packageList) {
        LoadingDialog.getInstance(this).dismiss();
        List<PackageInfoBean> headgearList = new ArrayList<>();
        List<PackageInfoBean> doorList = new ArrayList<>();
        List<PackageInfoBean> bubbleList = new ArrayList<>();
        List<PackageInfoBean> nikeList = new ArrayList<>();
        for (PackageInfoBean bean : packageList) {
            if (3 == bean.getGoodsType()) {
                headgearList.add(bean);
            }
            if (4 == bean.getGoodsType()) {
                doorList.add(bean);
            }
            if (6 == bean.getGoodsType()) {
                bubbleList.add(bean);
            }
            if (7 == bean.getGoodsType()) {
                nikeList.add(bean);
            }
        }

        // Every fragment receives its list, including empty ones, so a tab whose items are gone is
        // also refreshed.
        doorPresenter.showPackages(doorList);
        headgearPresenter.showPackages(headgearList);
        chatBubblePresenter.showPackages(bubbleList);
        nicknameLabelPresenter.showPackages(nikeList);
    }

    @Override
    public void showCount(int count) {
        // Only logs the count and ends the loading state. No view is updated.
        Logger.log(count);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void setCount(int goodsType, int actionType) {
        if (actionType == ACTION_UNINSTALL) {
            ToastHelper.showShort("取消装扮成功");
        } else {
            ToastHelper.showShort("佩戴成功");
        }
        switch (goodsType) {
            case 3:
                // 头饰
                if (actionType == ACTION_UNINSTALL) {
                    // 取出装扮后修改本地头饰 id 为 0
                    SessionManager.getInstance().getSelfUser().headgearId = 0;
                    // Uninstall passes null, and dress-up passes the worn item, to the same
                    // scheduler.
                    GoodTimerManager.getInstance().scheduleHeadgearExpiry(null);
                } else {
                    // This reads the current headgear, so the selection must still be the item the
                    // request was sent for.
                    SessionManager.getInstance().getSelfUser().headgearId = headgear.getGoodsId();
                    GoodTimerManager.getInstance().scheduleHeadgearExpiry(headgear);
                }

                // Posted for both actions so that listeners re-read the session user's new
                // headgearId.
                EventBus.getDefault().post(new RefreshUserInfoEvent());

                if (actionType == ACTION_UNINSTALL) {
                    // 取出装扮 选中 物品不移除装扮区域
                    if (headgear != null) {
                        // Setting state 2 makes renderHeadgear offer dress-up again instead of
                        // uninstall.
                        headgear.setGoodsState(2);
                        renderHeadgear(true);
                        LoadingDialog.getInstance(this).dismiss();
                        // These lines must follow renderHeadgear. It has just drawn the preview
                        // and expiry text for the non-null headgear, and this clears them.
                        binding.time.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                        binding.time.setText("");
                        binding.userPic.setDynamicHeadgear(null);
                    }
                } else {
                    // 装扮
                    // 移除选中
                    headgear = null;
                    // The field is cleared before the reload, so a later tap on dress-up needs a
                    // fresh selection from the reloaded list.
                    headgearPresenter.requestPackages();
                }
                break;
            case 4:
                // 门牌
                if (actionType == ACTION_UNINSTALL) {
                    // 取出装扮 选中 物品不移除装扮区域
                    if (doorBadge != null) {
                        doorBadge.setGoodsState(2);
                        renderDoorBadge();
                        LoadingDialog.getInstance(this).dismiss();
                    }
                } else {
                    // 装扮
                    // 移除选中
                    doorBadge = null;
                    // The door tab reloads so the worn state comes from the server.
                    doorPresenter.requestPackages();
                }
                break;
            case 6:
                // 气泡
                if (actionType == ACTION_UNINSTALL) {
                    // 取出装扮后修改本地气泡 id 为 0
                    SessionManager.getInstance().getSelfUser().chatBubbleId = 0;
                    GoodTimerManager.getInstance().scheduleChatBubbleExpiry(null);
                } else {
                    // Only the dress-up path dereferences chatBubble. The uninstall path below
                    // null-checks it.
                    SessionManager.getInstance().getSelfUser().chatBubbleId = chatBubble.getGoodsId();
                    GoodTimerManager.getInstance().scheduleChatBubbleExpiry(chatBubble);
                }
                // Posted after the session user's chatBubbleId changes so that other screens
                // redraw.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                if (actionType == ACTION_UNINSTALL) {
                    if (chatBubble != null) {
                        chatBubble.setGoodsState(2);
                        renderChatBubble();
                        LoadingDialog.getInstance(this).dismiss();
                    }
                } else {
                    // 装扮
                    // 移除选中
                    chatBubble = null;
                    // The bubble tab reloads after the selection is cleared.
                    chatBubblePresenter.requestPackages();
                }
                break;
            case 7:
                // 昵称名牌
                if (actionType == ACTION_UNINSTALL) {
                    // 取出装扮后修改本地昵称名牌 id 为 0
                    SessionManager.getInstance().getSelfUser().nicknameLabelId = 0;
                    GoodTimerManager.getInstance().scheduleNicknameExpiry(null);
                } else {
                    // Stores the label's goods id on the session user, which initViews reads for
                    // nameGarnish on the next open.
                    SessionManager.getInstance().getSelfUser().nicknameLabelId = nicknameLabel.getGoodsId();
                    GoodTimerManager.getInstance().scheduleNicknameExpiry(nicknameLabel);
                }
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                if (actionType == ACTION_UNINSTALL) {
                    if (nicknameLabel != null) {
                        nicknameLabel.setGoodsState(2);
                        renderNicknameLabel();
                        LoadingDialog.getInstance(this).dismiss();
                    }
                } else {
                    // 装扮
                    // 移除选中
                    nicknameLabel = null;
                    // The nickname label tab reloads after the selection is cleared.
                    nicknameLabelPresenter.requestPackages();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> numInfoBeans, int goodsType, int num) {
        LoadingDialog.getInstance(this).dismiss();
        for (GoodsNumInfoBean bean : numInfoBeans) {
            if (bean.getGoodsType() == 106) {
                GoodsNumManager.getInstance().setNumOfType106(bean.getGoodsNum());
                EventBus.getDefault().post(new RefreshUserInfoEvent());
            }
        }
        // The gold balance is refreshed even when no type-106 entry came back.
        binding.shopToolbar.refreshGoldText();
        PackageInfoBean goodsInfo = null;
        switch (goodsType) {
            case 3:
                goodsInfo = headgear;
                headgearPresenter.showGoodsNum(null, goodsType, num);
                break;
            case 4:
                goodsInfo = doorBadge;
                doorPresenter.showGoodsNum(null, goodsType, num);
                break;
            case 6:
                goodsInfo = chatBubble;
                chatBubblePresenter.showGoodsNum(null, goodsType, num);
                break;
            case 7:
                goodsInfo = nicknameLabel;
                nicknameLabelPresenter.showGoodsNum(null, goodsType, num);
                break;
            // For unknown types goodsInfo stays null, so the method returns below without showing
            // a dialog.
            default:
        }
        if (goodsInfo == null) {
            return;
        }
        TextDialog textDialog = TextDialog.newInstance(this);
        textDialog.setTitle(goodsInfo.getGoodsName());
        // Concatenation with "" turns the int product into the dialog message.
        textDialog.setMessage(num * goodsInfo.getFragmentsNum() + "");
        textDialog.show();
    }

    @Override
    public void showPackageTab(int i) {
        // Only ends the loading state. The tab index is ignored.
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Same layout rules as renderHeadgear, but there is no avatar preview and no isBuy handling.
     * With null it only hides the panel and the three buttons.
     */
    public final void renderChatBubble() {
        updateExpireText(chatBubble);
        if (chatBubble == null) {
            binding.bubbleInfo.setVisibility(View.GONE);
            binding.bubbleDressup.setVisibility(View.GONE);
            binding.bubbleUninstall.setVisibility(View.GONE);
            binding.bubbleDecompose.setVisibility(View.GONE);
        } else {
            binding.bubbleInfo.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.bubbleIcon, ConfigUtils.toFullImageUrl(chatBubble.getGoodsIoc()));
            binding.bubbleIconName.setText(chatBubble.getGoodsName());
            // Without a catalogue entry, the description keeps its previous text.
            GoodsItemBean bubbleBean = GoodsManager.getInstance().getGoodsOfType6(chatBubble.getGoodsId());
            if (bubbleBean != null) {
                binding.bubbleIconDescribe.setText(bubbleBean.getGoodsDesc() + "");
            }
            // The 0-based grade becomes a 1-based star count, as for headgear.
            binding.bubbleStars.setStartCount(chatBubble.getGoodsGrade() + 1);
            binding.bubbleIconNumber.setText(chatBubble.getGoodsNum() + "");

            // Bubble buttons follow the same state-1 rule as headgear.
            if (chatBubble.getGoodsState() == 1) {
                binding.bubbleUninstall.setVisibility(View.VISIBLE);
                binding.bubbleDressup.setVisibility(View.GONE);
            } else {
                binding.bubbleUninstall.setVisibility(View.GONE);
                binding.bubbleDressup.setVisibility(View.VISIBLE);
            }

            if (chatBubble.getDecomposed() == 1) {
                binding.bubbleDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.bubbleDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also previews the label on the nameGarnish header when the catalogue has the item. That
     * preview is not cleared when the selection becomes null.
     */
    public final void renderNicknameLabel() {
        updateExpireText(nicknameLabel);
        if (nicknameLabel == null) {
            binding.nikeInfo.setVisibility(View.GONE);
            binding.nikeDressup.setVisibility(View.GONE);
            binding.nikeUninstall.setVisibility(View.GONE);
            binding.nikeDecompose.setVisibility(View.GONE);
        } else {
            binding.nikeInfo.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.nikeIcon, ConfigUtils.toFullImageUrl(nicknameLabel.getGoodsIoc()));
            binding.nikeIconName.setText(nicknameLabel.getGoodsName());
            GoodsItemBean nickBean = GoodsManager.getInstance().getGoodsOfType7(nicknameLabel.getGoodsId());
            if (nickBean != null) {
                // Replaces the label that initViews put on nameGarnish from the session user's
                // nicknameLabelId.
                binding.nameGarnish.showGoods(nickBean, 0);
                binding.nikeIconDescribe.setText(nickBean.getGoodsDesc());
            }
            binding.nikeStars.setStartCount(nicknameLabel.getGoodsGrade() + 1);
            binding.nikeIconNumber.setText(nicknameLabel.getGoodsNum() + "");

            // Label buttons follow the same state-1 rule.
            if (nicknameLabel.getGoodsState() == 1) {
                binding.nikeUninstall.setVisibility(View.VISIBLE);
                binding.nikeDressup.setVisibility(View.GONE);
            } else {
                binding.nikeUninstall.setVisibility(View.GONE);
                binding.nikeDressup.setVisibility(View.VISIBLE);
            }

            if (nicknameLabel.getDecomposed() == 1) {
                binding.nikeDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.nikeDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same panel rules as the other categories, with no header preview.
     */
    public final void renderDoorBadge() {
        updateExpireText(doorBadge);
        if (doorBadge == null) {
            binding.doorInfo.setVisibility(View.GONE);
            binding.doorDressup.setVisibility(View.GONE);
            binding.doorUninstall.setVisibility(View.GONE);
            binding.doorDecompose.setVisibility(View.GONE);
        } else {
            binding.doorInfo.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(binding.doorIcon,
                    ConfigUtils.toFullImageUrl(doorBadge.getGoodsIoc()));
            binding.doorIconName.setText(doorBadge.getGoodsName());
            // Door badges are looked up with the type-4 catalogue accessor. The other categories
            // use type 3, 6 or 7.
            GoodsItemBean doorBean = GoodsManager.getInstance().getGoodsOfType4(doorBadge.getGoodsId());
            if (doorBean != null) {
                binding.doorIconDescribe.setText(doorBean.getGoodsDesc());
            }
            binding.doorStars.setStartCount(doorBadge.getGoodsGrade() + 1);
            binding.doorIconNumber.setText(doorBadge.getGoodsNum() + "");

            // Door buttons follow the same state-1 rule.
            if (doorBadge.getGoodsState() == 1) {
                binding.doorUninstall.setVisibility(View.VISIBLE);
                binding.doorDressup.setVisibility(View.GONE);
            } else {
                binding.doorUninstall.setVisibility(View.GONE);
                binding.doorDressup.setVisibility(View.VISIBLE);
            }

            if (doorBadge.getDecomposed() == 1) {
                binding.doorDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.doorDecompose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.id_head_tv_dressup: {
                // 佩戴
                if (headgear == null) {
                    ToastHelper.showShort("请重新选择");
                    return;
                }
                // actionType and goodsType come back in setCount and choose the branch there.
                packagePresenter.updateGoodsNum(headgear.getUserGoodsId(), ACTION_DRESS_UP, headgear.getGoodsType());
                LoadingDialog.getInstance(this).show();
                break;
            }
            case R.id.id_head_tv_uninstall:
                // 取出装扮
                packagePresenter.updateGoodsNum(headgear.getUserGoodsId(), ACTION_UNINSTALL, headgear.getGoodsType());
                LoadingDialog.getInstance(this).show();
                break;
            // A missing catalogue entry stops here with a string-resource toast. The other
            // categories use a literal toast.
            case R.id.id_head_tv_decompose:
                if (headgear != null) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsOfType3(headgear.getGoodsId());
                    if (goodsItemBean == null) {
                        ToastHelper.showShortResource(R.string.resource_get_error_reset_app);
                        return;
                    }
                }
                // 分解
                GoodsBuyDialog.newInstance(this).setGoodsInfo(headgear)
                        .setOnBuyListener(new GoodsBuyDialog.OnBuyListener() {
                            // Reads headgear when the user confirms, not when the dialog opened,
                            // so the current selection decides the goods type.
                            @Override
                            public void onBuy(int goodsNum, int choseGoodsFragmentNum) {
                                LoadingDialog.getInstance(MyPackageActivity.this).show();
                                // While the dialog is open, the choices are passed on unchanged.
                                // The loading dialog shown just before is dismissed in
                                // showGoodsNum.
                                packagePresenter.updateGoodsCount(goodsNum, choseGoodsFragmentNum, headgear.getGoodsType());
                            }
                        }).show();
                break;
            case R.id.id_door_tv_dressup: {
                // 佩戴
                LoadingDialog.getInstance(this).show();
                packagePresenter.updateGoodsNum(doorBadge.getUserGoodsId(), ACTION_DRESS_UP, doorBadge.getGoodsType());
                break;
            }
            case R.id.id_door_tv_uninstall:
                // 取出装扮
                packagePresenter.updateGoodsNum(doorBadge.getUserGoodsId(), ACTION_UNINSTALL, doorBadge.getGoodsType());
                LoadingDialog.getInstance(this).show();
                break;
            case R.id.id_door_tv_decompose:
                // The door check uses the type-4 catalogue and a literal toast.
                if (doorBadge != null) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsOfType4(doorBadge.getGoodsId());
                    if (goodsItemBean == null) {
                        ToastHelper.showShort("物品过期");
                        return;
                    }
                }
                // 分解
                GoodsBuyDialog.newInstance(this).setGoodsInfo(doorBadge)
                        .setOnBuyListener(new GoodsBuyDialog.OnBuyListener() {
                            @Override
                            public void onBuy(int goodsNum, int choseGoodsFragmentNum) {
                                LoadingDialog.getInstance(MyPackageActivity.this).show();
                                // The door badge's goodsType is read at confirm time, as with
                                // headgear.
                                packagePresenter.updateGoodsCount(goodsNum, choseGoodsFragmentNum, doorBadge.getGoodsType());
                            }
                        }).show();
                break;
            case R.id.id_bubble_tv_dressup: {
                // 佩戴
                LoadingDialog.getInstance(this).show();
                // Bubble dress-up reports back through setCount case 6.
                packagePresenter.updateGoodsNum(chatBubble.getUserGoodsId(), ACTION_DRESS_UP, chatBubble.getGoodsType());
                break;
            }
            case R.id.id_bubble_tv_uninstall:
                // 取出装扮
                packagePresenter.updateGoodsNum(chatBubble.getUserGoodsId(), ACTION_UNINSTALL, chatBubble.getGoodsType());
                LoadingDialog.getInstance(this).show();
                break;
            case R.id.id_bubble_tv_decompose:
                if (chatBubble != null) {
                    // The bubble check uses the type-6 catalogue.
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsOfType6(chatBubble.getGoodsId());
                    if (goodsItemBean == null) {
                        ToastHelper.showShort("物品过期");
                        return;
                    }
                }
                // 分解
                GoodsBuyDialog.newInstance(this).setGoodsInfo(chatBubble)
                        .setOnBuyListener(new GoodsBuyDialog.OnBuyListener() {
                            @Override
                            public void onBuy(int goodsNum, int choseGoodsFragmentNum) {
                                LoadingDialog.getInstance(MyPackageActivity.this).show();
                                // Routes the decomposition under the bubble's goods type.
                                packagePresenter.updateGoodsCount(goodsNum, choseGoodsFragmentNum, chatBubble.getGoodsType());
                            }
                        }).show();
                break;
            case R.id.id_nike_tv_dressup: {
                // 佩戴
                LoadingDialog.getInstance(this).show();
                // Label dress-up reports back through setCount case 7.
                packagePresenter.updateGoodsNum(nicknameLabel.getUserGoodsId(), ACTION_DRESS_UP, nicknameLabel.getGoodsType());
                break;
            }
            case R.id.id_nike_tv_uninstall:
                // 取出装扮
                packagePresenter.updateGoodsNum(nicknameLabel.getUserGoodsId(), ACTION_UNINSTALL,
                        nicknameLabel.getGoodsType());
                LoadingDialog.getInstance(this).show();
                break;
            case R.id.id_nike_tv_decompose:
                if (nicknameLabel != null) {
                    // The label check uses the type-7 catalogue.
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsOfType7(nicknameLabel.getGoodsId());
                    if (goodsItemBean == null) {
                        ToastHelper.showShort("物品过期");
                        return;
                    }
                }
                // 分解
                GoodsBuyDialog.newInstance(this).setGoodsInfo(nicknameLabel)
                        .setOnBuyListener(new GoodsBuyDialog.OnBuyListener() {
                            @Override
                            public void onBuy(int goodsNum, int choseGoodsFragmentNum) {
                                LoadingDialog.getInstance(MyPackageActivity.this).show();
                                // Routes the decomposition under the label's goods type, so
                                // showGoodsNum opens the label's result dialog.
                                packagePresenter.updateGoodsCount(goodsNum, choseGoodsFragmentNum, nicknameLabel.getGoodsType());
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBuyResult(int i) {
        LoadingDialog.getInstance(this).dismiss();
    }
}
