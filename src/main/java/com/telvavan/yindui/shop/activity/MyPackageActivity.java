/*
 * Shows the items the user owns in four categories (headgear, chat bubble, nickname label and door
 * plate) as tabs of a ViewPager, with a detail panel above for the item chosen in each tab.
 * Loading starts in initViewAndData: the presenter fetches goods types 3, 4, 6 and 7 together, and
 * onPackagesLoaded splits the result by type and hands each list to its fragment. Each fragment
 * reports its selection back through a listener that stores it in one of four info fields and
 * redraws that category's panel. Buttons go through accept to the presenter to wear, remove or
 * decompose an item. The presenter's callbacks then update the cached item, the user record, the
 * equip state and the fragments.
 */
package com.telvavan.yindui.shop.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import presenter.PackagePresenter;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import databinding.ActivityMyPackageBinding;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import adapter.BasePagerAdapter;
import base.PageLifecycle;
import contract.PackageContract;
import dialog.DecomposeDialog;
import dialog.ExchangeResultDialog;
import events.GoodsChangedEvent;
import fragment.BubbleFragment;
import fragment.DoorFragment;
import fragment.HeadFragment;
import fragment.NicknameFragment;
import goods.GoodsCountManager;
import io.reactivex.functions.Consumer;
import manager.Analytics;
import manager.EquipManager;
import manager.GoodsManager;
import net.UrlUtil;
import org.greenrobot.eventbus.EventBus;
import user.UserManager;
import utils.ClickUtil;
import utils.ImageLoader;
import utils.Logger;
import utils.PreferenceManager;
import utils.ResUtil;
import utils.TimeFormatter;
import utils.ToastUtils;
import widget.LoadingDialog;

/**
 * Acts both as the click Consumer for every registered action button and as the PackageView the
 * presenter calls back; the presenter is constructed with this activity as its view.
 */
public class MyPackageActivity extends BaseActivity<ActivityMyPackageBinding> implements Consumer<View>, PackageContract.PackageView {

    /**
     * Action codes passed to the presenter's useGoods; onGoodsUpdated treats an act of 2, the same
     * value as ACTION_UNINSTALL, as a removal and any other value as wearing.
     */
    public static final int ACTION_DRESS_UP = 1;
    public static final int ACTION_UNINSTALL = 2;

    /**
     * Kept so presenter callbacks can be forwarded to the matching tab; each is created once in
     * initFragments.
     */
    private HeadFragment headFragment;
    private BubbleFragment bubbleFragment;
    private NicknameFragment nicknameFragment;
    private DoorFragment doorFragment;

    /**
     * Currently selected item per category, written by the fragment listeners and by
     * onGoodsUpdated; null means nothing is selected, in which case that category's panel and
     * buttons are hidden.
     */
    private PackageInfoBean headInfo;
    private PackageInfoBean bubbleInfo;
    private PackageInfoBean nicknameInfo;
    private PackageInfoBean doorInfo;
    /**
     * Indexed by pager position: 0 head, 1 bubble, 2 nickname, 3 door, matching the order of the
     * adapter titles.
     */
    private final PageLifecycle[] fragments = new PageLifecycle[4];

    private PackagePagerAdapter pagerAdapter;
    private PackagePresenter presenter;

    @Override
    public ActivityMyPackageBinding createBinding() {
        return ActivityMyPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {

        // initFragments must run before the presenter is created and the load requested, so the
        // four fragment fields are set by the time onPackagesLoaded forwards the split lists to
        // them.
        initFragments();
        binding.nsvCenter.reset();
        final User user = UserManager.getInstance().getUser();
        // Without a signed-in user the header avatar, name and label keep their layout defaults.
        if (user != null) {
            binding.vUsercenterAvatar.setUserInfo(user.getSex(), user.getHeadPic(), user.newUser);
            // The headgear is looked up in the local goods catalog by the user's stored headgear
            // id, so the avatar shows what is worn before any package data arrives.
            binding.vUsercenterAvatar.setDynamicHeadgear(GoodsManager.getInstance()
                    .getHeadgearGoods(user.headgearId));
            binding.tvUsercenterName.setText(user.nickName);
            binding.vNicknameLabel.setLabelById(user.nicknameLabelId, 7, 0);
        }
        binding.nsvCenter.startRefresh();
        binding.nsvCenter.stopLoading();
        // Shown before the request; onPackagesLoaded, onPackageFailed and onRequestFailed each
        // dismiss it.
        LoadingDialog.create(this).show();
        presenter = new PackagePresenter(this);
        // The comma list names the four goods types that onPackagesLoaded later buckets: 3 head, 4
        // door, 6 bubble, 7 nickname.
        presenter.loadPackages("3,4,6,7", 0, false);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        super.initToolBar(toolBar);
        // For a VIP account the toolbar is made visible and the nsvCenter view hidden; other
        // accounts keep whatever the base class set up.
        if (AccountManager.getInstance().getUser().isVip()) {
            toolBar.setVisibility(View.VISIBLE);
            binding.nsvCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the "new_packagegood" preference flag every time the page returns to the
        // foreground, not only on first open.
        PreferenceManager.getInstance().putBoolean("new_packagegood", false);
    }

    /**
     * Registers all twelve action buttons (wear, remove and decompose for each category) with this
     * activity as click consumer. It builds the four fragments with listeners that copy their
     * selection into the info fields and redraw the panel, then wires the pager and tab strip.
     */
    public void initFragments() {
        ClickUtil.setClickListener(binding.tvHeadDecompose, this);
        ClickUtil.setClickListener(binding.tvHeadDressup, this);
        ClickUtil.setClickListener(binding.tvHeadUninstall, this);

        ClickUtil.setClickListener(binding.tvDoorDecompose, this);
        ClickUtil.setClickListener(binding.tvDoorDressup, this);
        ClickUtil.setClickListener(binding.tvDoorUninstall, this);

        ClickUtil.setClickListener(binding.tvBubbleDecompose, this);
        ClickUtil.setClickListener(binding.tvBubbleDressup, this);
        ClickUtil.setClickListener(binding.tvBubbleUninstall, this);

        ClickUtil.setClickListener(binding.tvNikeDecompose, this);
        ClickUtil.setClickListener(binding.tvNikeDressup, this);
        ClickUtil.setClickListener(binding.tvNikeUninstall, this);

        headFragment = HeadFragment.newInstance();
        // The flag from the head fragment is passed straight to bindHead, where it only has an
        // effect when no head item is selected.
        headFragment.setOnChangeListener(new HeadFragment.OnHeadChangeListener() {
            @Override
            public void onHeadChanged(PackageInfoBean packageInfoBean, boolean useDefaultHead) {
                headInfo = packageInfoBean;
                bindHead(useDefaultHead);
            }
        });
        fragments[0] = headFragment;

        bubbleFragment = BubbleFragment.newInstance();
        bubbleFragment.setOnChangeListener(new BubbleFragment.OnBubbleChangeListener() {
            @Override
            public void onBubbleChanged(PackageInfoBean packageInfoBean) {
                bubbleInfo = packageInfoBean;
                bindBubble();
            }
        });
        fragments[1] = bubbleFragment;

        nicknameFragment = NicknameFragment.newInstance();
        nicknameFragment.setOnChangeListener(new NicknameFragment.OnNicknameChangeListener() {
            @Override
            public void onNicknameChanged(PackageInfoBean packageInfoBean) {
                nicknameInfo = packageInfoBean;
                bindNickname();
            }
        });
        fragments[2] = nicknameFragment;

        doorFragment = DoorFragment.newInstance();
        doorFragment.setOnChangeListener(new DoorFragment.OnDoorChangeListener() {
            @Override
            public void onDoorChanged(PackageInfoBean doorbean) {
                doorInfo = doorbean;
                bindDoor();
            }
        });
        fragments[3] = doorFragment;

        pagerAdapter = new PackagePagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of 3 keeps every other page alive from any selected tab, so no
        // fragment is torn down on a tab switch and their listeners and loaded lists stay in
        // place.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Redraws the bubble panel from bubbleInfo. Like the other bind methods it first rewrites the
     * shared tvExpire line, so whichever category was bound last owns that text.
     */
    private void bindBubble() {
        bindExpireText(bubbleInfo);
        if (bubbleInfo == null) {
            binding.niscBubble.setVisibility(View.GONE);
            binding.tvBubbleUninstall.setVisibility(View.GONE);
            binding.tvBubbleDressup.setVisibility(View.GONE);
            binding.tvBubbleDecompose.setVisibility(View.GONE);
        } else {
            binding.niscBubble.setVisibility(View.VISIBLE);
            ImageLoader.display(binding.ivBubblePic, UrlUtil.getFullUrl(bubbleInfo.getGoodsIoc()));
            binding.tvTitleBubble.setText(bubbleInfo.getGoodsName());
            // If the catalog has no entry for this goods id, tvBubbleCount is left untouched and
            // keeps the text it had before.
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getBubbleGoods(bubbleInfo.getGoodsId());
            if (goodsItemBean != null) {
                binding.tvBubbleCount.setText(goodsItemBean.getGoodsDesc() + "");
            }
            // Grade is zero-based on the bean and one-based in the bar: grade 0 sets a count of 1,
            // grade 2 a count of 3.
            binding.barBubbleDegree.setStartCount(bubbleInfo.getGoodsGrade() + 1);
            binding.tvBubbleNum.setText(bubbleInfo.getGoodsNum() + "");
            // State 1 offers the wear button and any other state offers the remove button, so
            // exactly one of the two is visible for a selected item.
            if (bubbleInfo.getGoodsState() == 1) {
                binding.tvBubbleDressup.setVisibility(View.VISIBLE);
                binding.tvBubbleUninstall.setVisibility(View.GONE);
            } else {
                binding.tvBubbleDressup.setVisibility(View.GONE);
                binding.tvBubbleUninstall.setVisibility(View.VISIBLE);
            }
            // The decompose button appears only when the bean's decomposed flag equals 1.
            if (bubbleInfo.getDecomposed() == 1) {
                binding.tvBubbleDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.tvBubbleDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same rules as bindBubble to the door panel; a missing catalog entry likewise
     * leaves tvDoorCount unchanged.
     */
    private void bindDoor() {
        bindExpireText(doorInfo);
        if (doorInfo == null) {
            binding.niscDoor.setVisibility(View.GONE);
            binding.tvDoorUninstall.setVisibility(View.GONE);
            binding.tvDoorDressup.setVisibility(View.GONE);
            binding.tvDoorDecompose.setVisibility(View.GONE);
        } else {
            binding.niscDoor.setVisibility(View.VISIBLE);
            ImageLoader.display(binding.ivDoorPic, UrlUtil.getFullUrl(doorInfo.getGoodsIoc()));
            binding.tvTitleDoor.setText(doorInfo.getGoodsName());
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getDoorGoods(doorInfo.getGoodsId());
            if (goodsItemBean != null) {
                binding.tvDoorCount.setText(goodsItemBean.getGoodsDesc());
            }
            binding.barDoorDegree.setStartCount(doorInfo.getGoodsGrade() + 1);
            binding.tvDoorNum.setText(String.valueOf(doorInfo.getGoodsNum()));
            if (doorInfo.getGoodsState() == 1) {
                binding.tvDoorDressup.setVisibility(View.VISIBLE);
                binding.tvDoorUninstall.setVisibility(View.GONE);
            } else {
                binding.tvDoorDressup.setVisibility(View.GONE);
                binding.tvDoorUninstall.setVisibility(View.VISIBLE);
            }
            if (doorInfo.getDecomposed() == 1) {
                binding.tvDoorDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.tvDoorDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the head panel and the header avatar's headgear from headInfo.
     */
    private void bindHead(boolean useDefaultHead) {
        bindExpireText(headInfo);
        if (headInfo == null) {
            binding.niscHead.setVisibility(View.GONE);
            binding.tvHeadUninstall.setVisibility(View.GONE);
            binding.tvHeadDressup.setVisibility(View.GONE);
            binding.tvHeadDecompose.setVisibility(View.GONE);
            // With useDefaultHead true the avatar keeps whatever headgear it already shows.
            if (!useDefaultHead) {
                // 去掉头像挂件
                binding.vUsercenterAvatar.setDynamicHeadgear(null);
            }
        } else {
            binding.niscHead.setVisibility(View.VISIBLE);
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getHeadgearGoods(headInfo.getGoodsId());
            // Unlike the other panels, a catalog hit also previews the item on the header avatar;
            // without one the avatar is left as it was.
            if (goodsItemBean != null) {
                binding.vUsercenterAvatar.setDynamicHeadgear(goodsItemBean);
                binding.tvHeadCount.setText(goodsItemBean.getGoodsDesc());
            }
            ImageLoader.display(binding.ivHeadPic, UrlUtil.getFullUrl(headInfo.getGoodsIoc()));
            binding.tvTiitleHead.setText(headInfo.getGoodsName());
            binding.tvHeadNum.setText(String.valueOf(headInfo.getGoodsNum()));
            binding.barHeadDegree.setStartCount(headInfo.getGoodsGrade() + 1);
            if (headInfo.getGoodsState() == 1) {
                binding.tvHeadDressup.setVisibility(View.VISIBLE);
                binding.tvHeadUninstall.setVisibility(View.GONE);
            } else {
                binding.tvHeadDressup.setVisibility(View.GONE);
                binding.tvHeadUninstall.setVisibility(View.VISIBLE);
            }
            if (headInfo.getDecomposed() == 1) {
                binding.tvHeadDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.tvHeadDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the nickname panel; a catalog hit also applies the label to vNicknameLabel in the
     * header, so the selected label is previewed next to the user name.
     */
    private void bindNickname() {
        bindExpireText(nicknameInfo);
        if (nicknameInfo == null) {
            binding.niscNickname.setVisibility(View.GONE);
            binding.tvNikeUninstall.setVisibility(View.GONE);
            binding.tvNikeDressup.setVisibility(View.GONE);
            binding.tvNikeDecompose.setVisibility(View.GONE);
        } else {
            binding.niscNickname.setVisibility(View.VISIBLE);
            ImageLoader.display(binding.ivNickNamePic, UrlUtil.getFullUrl(nicknameInfo.getGoodsIoc()));
            binding.tvNikeTitle.setText(nicknameInfo.getGoodsName());
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getNicknameGoods(nicknameInfo.getGoodsId());
            if (goodsItemBean != null) {
                binding.vNicknameLabel.setLabel(goodsItemBean, 0);
                binding.tvNikeCount.setText(goodsItemBean.getGoodsDesc());
            }
            binding.barNikeDegree.setStartCount(nicknameInfo.getGoodsGrade() + 1);
            binding.tvNickNum.setText(String.valueOf(nicknameInfo.getGoodsNum()));
            if (nicknameInfo.getGoodsState() == 1) {
                binding.tvNikeDressup.setVisibility(View.VISIBLE);
                binding.tvNikeUninstall.setVisibility(View.GONE);
            } else {
                binding.tvNikeDressup.setVisibility(View.GONE);
                binding.tvNikeUninstall.setVisibility(View.VISIBLE);
            }
            if (nicknameInfo.getDecomposed() == 1) {
                binding.tvNikeDecompose.setVisibility(View.VISIBLE);
            } else {
                binding.tvNikeDecompose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the expiry line shared by all four panels. A null bean blanks it in the sub-title
     * colour; otherwise the main text colour is used.
     */
    private void bindExpireText(PackageInfoBean packageInfoBean) {
        if (packageInfoBean == null) {
            binding.tvExpire.setTextColor(ResUtil.getColor(R.color.c_sub_title));
            binding.tvExpire.setText("");
            return;
        }
        binding.tvExpire.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
        // Items in state 2 take their time from getExpireTime, where 0 selects the fixed
        // permanent-validity text and any other value is formatted into the wear-duration
        // template; other states use getGoodsExpireTime instead.
        if (packageInfoBean.getGoodsState() == 2) {
            if (packageInfoBean.getExpireTime() == 0) {
                binding.tvExpire.setText("永久有效");
            } else {
                binding.tvExpire.setText(String.format("佩戴%s后失效", TimeFormatter.format(packageInfoBean.getExpireTime())));
            }
        } else {
            // For other states the formatted result itself is inspected: if TimeFormatter's output
            // contains the permanent marker, the fixed permanent text replaces the template.
            String s = TimeFormatter.format(packageInfoBean.getGoodsExpireTime());
            if (s.contains("永久")) {
                binding.tvExpire.setText("永久有效");
            } else {
                binding.tvExpire.setText(String.format("佩戴%s后失效", s));
            }
        }
    }


    /**
     * Dispatches each registered click by view id. Wear and remove call useGoods directly and show
     * the loading dialog. Decompose first checks that the selected item exists in the local
     * catalog, then opens a DecomposeDialog whose confirmation calls decomposeGoods.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.id_head_tv_decompose:
                // The catalog check runs only when an item is selected; the toast and early return
                // skip both the dialog and the analytics event.
                if (headInfo != null && GoodsManager.getInstance().getHeadgearGoods(headInfo.getGoodsId()) == null) {
                    ToastUtils.showToast(R.string.resource_get_error_reset_app);
                    return;
                }
                // The confirmation callback reads headInfo's goods type when the user confirms,
                // not when the dialog opens, so it uses whichever head selection is current at
                // that moment.
                DecomposeDialog.create(this).setGoodsInfo(headInfo).setOnDecomposeListener(new DecomposeDialog.OnDecomposeListener() {
                    @Override
                    public void onDecompose(int user_goods_id, int goods_exchange_num) {
                        LoadingDialog.create(MyPackageActivity.this).show();
                        presenter.decomposeGoods(user_goods_id,
                                goods_exchange_num,
                                MyPackageActivity.this.headInfo.getGoodsType());
                    }
                }).show();
                // Logged as soon as the dialog is opened, whether or not the user goes on to
                // confirm.
                Analytics.getInstance().onEvent("package_decompose");
                break;
            case R.id.id_head_tv_dressup:
                // With no head item selected a toast is shown and no request is sent.
                if (headInfo == null) {
                    ToastUtils.showToast("请重新选择");
                    return;
                } else {
                    presenter.useGoods(headInfo.getUserGoodsId(), ACTION_DRESS_UP, headInfo.getGoodsType());
                    LoadingDialog.create(this).show();
                }
                break;
            // A remove also logs the package_uninstall event; the wear buttons log nothing.
            case R.id.id_head_tv_uninstall://头饰卸下
                presenter.useGoods(headInfo.getUserGoodsId(), ACTION_UNINSTALL, headInfo.getGoodsType());
                LoadingDialog.create(this).show();
                Analytics.getInstance().onEvent("package_uninstall");
                break;
            // Door, nickname and bubble decompose follow the head pattern, with their own toast
            // text when the catalog lookup fails and the goods type read from their own info field
            // at confirmation time.
            case R.id.id_door_tv_decompose:
                if (doorInfo != null && GoodsManager.getInstance().getDoorGoods(doorInfo.getGoodsId()) == null) {
                    ToastUtils.showToast("物品过期");
                    return;
                }
                DecomposeDialog.create(this).setGoodsInfo(doorInfo).setOnDecomposeListener(new DecomposeDialog.OnDecomposeListener() {
                    @Override
                    public void onDecompose(int user_goods_id, int goods_exchange_num) {
                        LoadingDialog.create(MyPackageActivity.this).show();
                        presenter.decomposeGoods(user_goods_id,
                                goods_exchange_num,
                                MyPackageActivity.this.doorInfo.getGoodsType());
                    }
                }).show();
                Analytics.getInstance().onEvent("package_decompose");
                break;
            case R.id.id_door_tv_dressup:
                LoadingDialog.create(this).show();
                presenter.useGoods(doorInfo.getUserGoodsId(), ACTION_DRESS_UP, doorInfo.getGoodsType());
                break;
            case R.id.id_door_tv_uninstall:
                presenter.useGoods(doorInfo.getUserGoodsId(), ACTION_UNINSTALL, doorInfo.getGoodsType());
                LoadingDialog.create(this).show();
                Analytics.getInstance().onEvent("package_uninstall");
                break;
            case R.id.id_nike_tv_decompose:
                if (nicknameInfo != null && GoodsManager.getInstance().getNicknameGoods(nicknameInfo.getGoodsId()) == null) {
                    ToastUtils.showToast("物品过期");
                    return;
                }
                DecomposeDialog.create(this).setGoodsInfo(nicknameInfo).setOnDecomposeListener(new DecomposeDialog.OnDecomposeListener() {
                    @Override
                    public void onDecompose(int user_goods_id, int goods_exchange_num) {
                        LoadingDialog.create(MyPackageActivity.this).show();
                        presenter.decomposeGoods(user_goods_id,
                                goods_exchange_num,
                                MyPackageActivity.this.nicknameInfo.getGoodsType());

                    }
                }).show();
                Analytics.getInstance().onEvent("package_decompose");
                break;
            case R.id.id_nike_tv_dressup:
                LoadingDialog.create(this).show();
                presenter.useGoods(nicknameInfo.getUserGoodsId(), ACTION_DRESS_UP, nicknameInfo.getGoodsType());
                break;
            case R.id.id_nike_tv_uninstall://昵称卸下
                presenter.useGoods(nicknameInfo.getUserGoodsId(), ACTION_UNINSTALL, nicknameInfo.getGoodsType());
                LoadingDialog.create(this).show();
                Analytics.getInstance().onEvent("package_uninstall");
                break;
            case R.id.id_bubble_tv_decompose:
                if (bubbleInfo != null && GoodsManager.getInstance().getBubbleGoods(bubbleInfo.getGoodsId()) == null) {
                    ToastUtils.showToast("物品过期");
                    return;
                }

                DecomposeDialog.create(this).setGoodsInfo(bubbleInfo).setOnDecomposeListener(new DecomposeDialog.OnDecomposeListener() {
                    @Override
                    public void onDecompose(int user_goods_id, int goods_exchange_num) {
                        LoadingDialog.create(MyPackageActivity.this).show();
                        presenter.decomposeGoods(user_goods_id,
                                goods_exchange_num,
                                MyPackageActivity.this.bubbleInfo.getGoodsType());
                    }
                }).show();
                Analytics.getInstance().onEvent("package_decompose");
                break;

            case R.id.id_bubble_tv_dressup:
                LoadingDialog.create(this).show();
                presenter.useGoods(bubbleInfo.getUserGoodsId(), ACTION_DRESS_UP, bubbleInfo.getGoodsType());
                break;
            case R.id.id_bubble_tv_uninstall://气泡卸下
                presenter.useGoods(bubbleInfo.getUserGoodsId(), ACTION_UNINSTALL, bubbleInfo.getGoodsType());
                LoadingDialog.create(this).show();
                Analytics.getInstance().onEvent("package_uninstall");
                break;
            default:
                break;
        }
    }


    /**
     * Splits the combined result by goods type into four lists and hands each to its fragment;
     * beans of any other type are dropped. An empty result still forwards four empty lists, so
     * every tab is called.
     */
    @Override
    public void onPackagesLoaded(List<PackageInfoBean> resultList) {
        LoadingDialog.create(this).dismiss();
        List<PackageInfoBean> headData = new ArrayList<>();
        List<PackageInfoBean> doorData = new ArrayList<>();
        List<PackageInfoBean> bubbleData = new ArrayList<>();
        List<PackageInfoBean> nickData = new ArrayList<>();
        // Each bean is tested against all four types; since a type can match only one test, each
        // bean lands in at most one list.
        for (PackageInfoBean bean : resultList) {
            if (3 == bean.getGoodsType()) {
                headData.add(bean);
            }
            if (4 == bean.getGoodsType()) {
                doorData.add(bean);
            }
            if (6 == bean.getGoodsType()) {
                bubbleData.add(bean);
            }
            if (7 == bean.getGoodsType()) {
                nickData.add(bean);
            }
        }

        doorFragment.onPackagesLoaded(doorData);
        headFragment.onPackagesLoaded(headData);
        bubbleFragment.onPackagesLoaded(bubbleData);
        nicknameFragment.onPackagesLoaded(nickData);
    }

    /**
     * Both failure callbacks only close the loading dialog; the fragments receive nothing.
     * onRequestFailed also logs the status.
     */
    @Override
    public void onPackageFailed(int code) {
        LoadingDialog.create(this).dismiss();
    }

    @Override
    public void onRequestFailed(int status) {
        Logger.logError(status);
        LoadingDialog.create(this).dismiss();
    }

    /**
     * Handles a finished decompose. It updates the global count for goods of type 106 from the
     * returned list, notifies the fragment of the decomposed category, then shows a result dialog
     * for the item selected in that category.
     */
    @Override
    public void onDecomposed(List<GoodsNumInfoBean> goods_info, int goodsType, int goods_exchange_num) {
        LoadingDialog.create(this).dismiss();
        for (GoodsNumInfoBean bean : goods_info) {
            // Each type-106 entry replaces the GoodsCountManager total and posts a
            // GoodsChangedEvent; if several such entries arrive, the last count wins and one event
            // is posted per entry.
            if (bean.getGoodsType() == 106) {
                GoodsCountManager.getInstance().setGoodsNum(bean.getGoodsNum());
                EventBus.getDefault().post(new GoodsChangedEvent());
            }
        }
        binding.nsvCenter.stopLoading();
        // The selected bean for the decomposed type supplies the name and per-unit fragment count;
        // an unmatched type, or no selection in that category, returns before any dialog.
        PackageInfoBean infoBean = null;
        if (3 == goodsType) {
            infoBean = headInfo;
            // The fragment receives null rather than goods_info; it only gets the type and the
            // quantity.
            headFragment.onDecomposed(null, goodsType, goods_exchange_num);
        } else if (4 == goodsType) {
            infoBean = doorInfo;
            doorFragment.onDecomposed(null, goodsType, goods_exchange_num);
        } else if (6 == goodsType) {
            infoBean = bubbleInfo;
            bubbleFragment.onDecomposed(null, goodsType, goods_exchange_num);
        } else if (7 == goodsType) {
            infoBean = nicknameInfo;
            nicknameFragment.onDecomposed(null, goodsType, goods_exchange_num);
        }

        if (infoBean == null) {
            return;
        }

        ExchangeResultDialog resultDialog = ExchangeResultDialog.create(this);
        resultDialog.setGoodsName(infoBean.getGoodsName());
        // Fragments gained are the quantity times the per-unit fragments: decomposing 3 items with
        // fragmentsNum 5 shows "15".
        resultDialog.setFragmentsText(String.valueOf(goods_exchange_num * infoBean.getFragmentsNum()));
        resultDialog.show();
    }

    @Override
    public void onExchangeFailed(int code) {
        LoadingDialog.create(this).dismiss();
    }

    /**
     * Reacts to a successful wear (act other than 2) or remove (act 2). For head, bubble and
     * nickname it first mirrors the change into the cached User and EquipManager and posts
     * GoodsChangedEvent; the door type touches neither and posts nothing.
     */
    @Override
    public void onGoodsUpdated(int goodsType, int act) {
        if (act == 2) {
            ToastUtils.showToast("取消装扮成功");
        } else {
            ToastUtils.showToast("佩戴成功");
        }
        if (3 == goodsType) {
            if (act == 2) {//2代表卸下物品  1 代表装扮物品
                UserManager.getInstance().getUser().headgearId = 0;
                EquipManager.getInstance().setHeadgear(null);
            } else {
                // headInfo is read here before it is set to null further down; reversing that
                // order would store null.
                UserManager.getInstance().getUser().headgearId = headInfo.getGoodsId();
                EquipManager.getInstance().setHeadgear(headInfo);
            }
            EventBus.getDefault().post(new GoodsChangedEvent());
            if (act == 2) {
                // On remove the cached bean is kept, marked state 2 and redrawn, so the panel
                // stays on the same item.
                if (headInfo != null) {
                    headInfo.setGoodsState(2);
                    bindHead(true);
                    LoadingDialog.create(this).dismiss();
                    // These three lines must come after bindHead, which would otherwise leave the
                    // expiry text and the avatar headgear as drawn from the still-selected bean.
                    binding.tvExpire.setTextColor(ResUtil.getColor(R.color.c_sub_title));
                    binding.tvExpire.setText("");
                    binding.vUsercenterAvatar.setDynamicHeadgear(null);
                }
            } else {
                // On wear the selection is dropped and the fragment asked to reload; headInfo
                // stays null until the fragment's change listener sets it again.
                headInfo = null;
                headFragment.refreshData();
            }
        } else if (4 == goodsType) {
            // Door follows the same remove and wear handling as head, without the avatar and
            // expiry overrides.
            if (act == 2) {
                if (doorInfo != null) {
                    doorInfo.setGoodsState(2);
                    bindDoor();
                    LoadingDialog.create(this).dismiss();
                }
            } else {
                doorInfo = null;
                doorFragment.refreshData();
            }
        } else if (6 == goodsType) {
            if (act == 2) {
                // Bubble and nickname repeat the head pattern, writing chatBubbleId or
                // nicknameLabelId; on wear the id is read from the bean before that bean is
                // cleared below.
                UserManager.getInstance().getUser().chatBubbleId = 0;
                EquipManager.getInstance().setChatBubble(null);
            } else {
                UserManager.getInstance().getUser().chatBubbleId = bubbleInfo.getGoodsId();
                EquipManager.getInstance().setChatBubble(bubbleInfo);
            }
            EventBus.getDefault().post(new GoodsChangedEvent());
            if (act == 2) {
                if (bubbleInfo != null) {
                    bubbleInfo.setGoodsState(2);
                    bindBubble();
                    LoadingDialog.create(this).dismiss();
                }
            } else {
                bubbleInfo = null;
                bubbleFragment.refreshData();
            }
        } else if (7 == goodsType) {
            if (act == 2) {
                UserManager.getInstance().getUser().nicknameLabelId = 0;
                EquipManager.getInstance().setNicknameLabel(null);
            } else {
                UserManager.getInstance().getUser().nicknameLabelId = nicknameInfo.getGoodsId();
                EquipManager.getInstance().setNicknameLabel(nicknameInfo);
            }
            EventBus.getDefault().post(new GoodsChangedEvent());
            if (act == 2) {
                if (nicknameInfo != null) {
                    nicknameInfo.setGoodsState(2);
                    bindNickname();
                    LoadingDialog.create(this).dismiss();
                }
            } else {
                nicknameInfo = null;
                nicknameFragment.refreshData();
            }
        }


    }


    /**
     * Supplies the four fragments to the ViewPager; as an inner class it reads the activity's
     * fragments array directly.
     */
    public class PackagePagerAdapter extends BasePagerAdapter {

        /**
         * The order must match the fragments array indexes, since getPageTitle and getItem share
         * the same position.
         */
        private final String[] titles = {"头像挂件", "聊天气泡", "昵称标签", "房间门牌"};

        public PackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position is 0 to 3, one page per title, so the door fragment in slot 3 is the last.
            return fragments[position];
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // one page per title, the door page last
        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no adapter state to restore.
            return null;
        }
    }
}
