/*
 * Shows a user's wealth levels as a paged row of stage cards. For the chosen stage it also shows
 * six stage dots, the level headgear and background options, a privileges image, a list of reward
 * boxes per level and a lock ladder. initViews builds mLevelItems and then loads the user detail,
 * either from the session or through the presenter. bindUserDetail stores mDetailBean, builds the
 * pages and selects the user's own stage. Later page swipes, RewardStatusChangedEvent and the
 * headgear callbacks all run selectLevel again. selectLevel, LevelItemHolder and the nested
 * holders all read mDetailBean, so it must be set before any stage is selected.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import app.binding.GradeHeadgearBinding;
import app.binding.LevelGiftItemBinding;
import app.binding.LevelStageItemBinding;
import app.binding.LevelStageTitleBinding;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.dialog4.WearNotifyDialog;
import app.userevent.RefreshUserInfoEvent;
import app.event.RewardStatusChangedEvent;
import app.gift.GoodsManager;
import app.gift.RewardLevelManager;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level.model.LevelItem;
import app.adapter.QuotaGiftPagerAdapter;
import holder.BaseBindingHolder;
import app.presenter5.SwitchPresenter;
import app.presenter5.UserDetailPresenter;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.userpanel.ToggleContract;
import app.userpanel.UserDetailContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.NumberFormatUtils;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.SvgaUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.LevelItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import observer.ResultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the UserDetailView callbacks, only showUserDetail and showLevel do anything; all the others
 * have empty bodies.
 */
public class GradeHeadgearActivity extends BaseActivity<GradeHeadgearBinding>
        implements UserDetailContract.UserDetailView {

    /**
     * Bundle key that initViews reads as a String to get the id of the user being viewed.
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";

    /**
     * Holds one LevelItem per distinct levelStage, in ascending stage order. Index i here is also
     * page i of viewPagerLevelTitle, because addLevelViews adds the pages in this order, and
     * onPageSelected depends on that match.
     */
    public ArrayList<LevelItem> mLevelItems = new ArrayList<>();

    public UserDetailContract.UserDetailPresenter mPresenter;
    /**
     * Detail of the viewed user. It stays null until bindUserDetail runs, and the holders and
     * selectLevel read it without a null check. HeadgearSaveCallback and HeadgearBuyCallback
     * overwrite its headgearId.
     */
    public UserDetailBean mDetailBean;

    /**
     * Stays null when the activity starts without a bundle. Each isSelf check passes it through
     * ColorUtils.parseInt.
     */
    public String mUserId;

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        super.initToolBar(toolbar);

        // The help icon opens a web page whose address comes from config, with is_self and
        // to_user_id as parameters. Any Throwable is caught and dropped, so a failure just leaves
        // the tap with no effect.
        toolbar.setMenuIcon(R.mipmap.ic_circle_question_mark, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                try {
                    HashMap<String, String> param = new HashMap<>();

                    // Sends "1" when mUserId parses to the session user's id and "0" otherwise.
                    param.put("is_self", SessionManager.getInstance().isSelf(ColorUtils.parseInt(mUserId)) ? "1" : "0");
                    // to_user_id 被看人
                    param.put("to_user_id", mUserId);

                    RoomNavigator.openWebViewWithParams(GradeHeadgearActivity.this, ConfigUtils.getConfigValue("wealth_rule_kq"), param);
                } catch (Throwable throwable) {

                }
            }
        });
    }


    @Override
    public void showUserDetail(UserDetailBean userDetailBean) {
        // Binds first and only then dismisses the loading dialog that initViews shows before
        // asking the presenter for data.
        bindUserDetail(userDetailBean);
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showContract(UserDetailContractBean contractBean) {

    }

    @Override
    public void showContracts(List<UserDetailContractBean> contractBeans) {

    }

    @Override
    public void showWealth(int total) {

    }

    @Override
    public void showGiftCount(int total) {

    }

    @Override
    public void showPitCount(int total) {

    }

    @Override
    public void showTabState(int type) {

    }

    @Override
    public void showGiftSendResult(BaseGiftPanelBean giftBean, GoodsItemBean goodsBean, int goodsCount, boolean isSettled, GoodsNumInfoBean numInfoBean) {

    }

    @Override
    public void showDetailItems(List<UserDetailItem> items) {

    }

    @Override
    public void showGiftPanel(BaseGiftPanelBean panelBean, int tabPos, boolean isOnlyMyBackpack, GoodsNumInfoBean numInfoBean, int invitePosition) {

    }

    @Override
    public void showAvatarFrame(int frameId) {

    }

    @Override
    public void showLevel(int status) {
        // Only dismisses the loading dialog; the status value is not used.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showRankPosition(int position, int sum) {

    }


    /**
     * Builds one stage title page. It shows how many levels the stage holds, the title background
     * and icon, and either a progress bar or a locked or unlocked text, depending on where the
     * viewed user's current stage falls.
     */
    public class LevelItemHolder extends BaseBindingHolder<LevelItem, LevelStageTitleBinding> {
        public LevelItemHolder(LevelStageTitleBinding binding) {
            super(binding);
        }

        @Override
        public void bind(LevelItem levelItem, int pos) {
            // Safe only after mDetailBean is assigned; addLevelViews, which calls this, is reached
            // only from bindUserDetail after the assignment.
            List<UserLevelBean> levelBeans = mDetailBean.levelList;
            int currentLevel = LevelUtils.getLevelOfType(levelBeans, (byte) 1);
            LevelItem userLevelItem = LevelManager.getInstance().getWealthLevel(currentLevel);
            int count = 0;
            // Counts the config entries that share this page's stage. For example, if wealthList
            // has stages 1, 1, 1, 2, the stage 1 page reads 3 levels.
            for (LevelItemBean.LevelContentBean contentBean : StaticResourceManager.getInstance().getLevelConfig().wealthList) {
                if (contentBean.levelStage == levelItem.getStage()) {
                    count++;
                }
            }

            binding.tvLevelNum.setText(String.format("共有%d个等级", count));

            File background1 = new File(StoragePaths.getLevelDir(), levelItem.getTitleBgFile());
            binding.llLevelTitle.setBackground(Drawable.createFromPath(background1.getAbsolutePath()));

            File icon = new File(StoragePaths.getLevelDir(), levelItem.getIconFile());
            File iconPag = new File(StoragePaths.getLevelDir(), levelItem.getIconPagFile());
            // The animated icon is used when the .pag file exists. Otherwise the static icon is
            // shown, but only when the title background file exists. If neither holds, both icon
            // views are hidden.
            if (iconPag.getAbsolutePath().endsWith(".pag") && iconPag.exists()) {
                binding.ivLevelIcon.setVisibility(View.GONE);
                binding.pgLevelIcon.setVisibility(View.VISIBLE);
                PagUtil.setupView(binding.pgLevelIcon, -1);
                PagUtil.playFromPath(binding.pgLevelIcon, iconPag.getPath());
            } else if (background1.exists()) {
                binding.ivLevelIcon.setVisibility(View.VISIBLE);
                binding.pgLevelIcon.setVisibility(View.GONE);
                ImageLoader2.loadFile(binding.ivLevelIcon, icon);
            } else {
                binding.pgLevelIcon.setVisibility(View.GONE);
                binding.ivLevelIcon.setVisibility(View.GONE);
            }

            //不加载对应等级财富值 显示当前所在等级及信息
            if (userLevelItem.getStage() == levelItem.getStage()) {
                int curScore = LevelUtils.getScoreOfType(mDetailBean.levelList, (byte) 1);

                // Values from getLevelByScore for currentLevel and currentLevel + 1, used as the
                // lower and upper bounds of the first progress value.
                float curLevelScore = LevelUtils.getLevelByScore(1, currentLevel);
                float nextLevelScore = LevelUtils.getLevelByScore(1, currentLevel + 1);

                // With curScore 1500 and bounds 1000 and 2000, this gives (500 / 1000) * 100 = 50.
                binding.rbProgress.setProgress((int) (((curScore - curLevelScore) / (nextLevelScore - curLevelScore)) * 100f));
                binding.rbProgress.setVisibility(View.VISIBLE);

                // The displayed total comes from getWealthScore, formatted with thousands
                // separators and no decimals.
                String wealthValue = NumberFormatUtils.formatWithThousandsSeparators(LevelUtils.getWealthScore(levelBeans), 0);
                int curLevelValue = LevelUtils.getScoreOfType(levelBeans, (byte) 1);
                int nextLevelValue = LevelUtils.getLevelByScore(1, currentLevel + 1);
                // Remaining score is the next level's value minus the current score; for example
                // 2000 - 1500 shows 500.
                String wealth = String.format("当前财富值%s,距离升级还差%d", wealthValue, (nextLevelValue - curLevelValue));
                binding.tvWealthii.setText(wealth);

                binding.rbProgress.setEnabled(false);
                // This later setProgress is the value the bar keeps: the current score over the
                // next level's value. For example, 1500 / 2000 * 100 gives 75.
                binding.rbProgress.setProgress((int) ((double) curLevelValue / (double) (nextLevelValue) * 100d));

                binding.tvLevelName.setText(userLevelItem.getLevelName());

                // When getLevelByScore returns 0 for the next level, the bar is hidden and the
                // remaining-score text is replaced by the all-unlocked text.
                if (nextLevelScore == 0f) {
                    binding.rbProgress.setVisibility(View.INVISIBLE);
                    binding.tvWealthii.setText("当前等级已全部解锁");
                }

            } else if (userLevelItem.getStage() < levelItem.getStage()) {
                binding.tvWealthii.setText("当前等级未解锁");
                binding.rbProgress.setVisibility(View.INVISIBLE);
                binding.tvLevelName.setText(levelItem.getStageName());
            } else {
                binding.tvWealthii.setText("当前等级已全部解锁");
                binding.rbProgress.setVisibility(View.INVISIBLE);
                binding.tvLevelName.setText(levelItem.getStageName());
            }
        }
    }

    @Override
    public GradeHeadgearBinding createBinding() {
        return GradeHeadgearBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Registers this activity so that onEvent receives RewardStatusChangedEvent on the main
        // thread.
        EventBusUtils.register(this);
        mPresenter = new UserDetailPresenter(this);
        // The TreeMap keyed by levelStage keeps one LevelItem per stage, with a later entry for
        // the same stage replacing an earlier one, and iterates in ascending order. For example,
        // stages 2, 1, 1, 3 give items for 1, 2, 3.
        Map<Integer, LevelItem> levels = new TreeMap<>();
        LevelItemBean itemBean = StaticResourceManager.getInstance().getLevelConfig();
        // Without level config no pages can be built, so the activity finishes and returns before
        // registering any listeners.
        if (itemBean == null) {
            finish();
            return;
        }
        for (LevelItemBean.LevelContentBean content : itemBean.wealthList) {
            levels.put(content.levelStage, new LevelItem(content));
        }
        mLevelItems.addAll(levels.values());

        binding.viewPagerLevelTitle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes mLevelItems directly, because the pages were added in the
                // same order.
                LevelItem levelItem = mLevelItems.get(position);
                selectLevel(levelItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without a bundle, mUserId stays null and nothing is bound. On the user's own profile the
        // detail is built at once from the session user. For another user, the presenter is asked
        // and a loading dialog stays up until showUserDetail or showLevel dismisses it.
        if (navigator.getBundle() != null) {
            mUserId = navigator.getBundle().getString(USER_ID_KEY);
            if (SessionManager.getInstance().isSelf(ColorUtils.parseInt(mUserId))) {
                bindUserDetail(UserDetailBean.build(SessionManager.getInstance().getSelfUser()));
            } else {
                mPresenter.onGiftPanelOpen(mUserId);
                LoadingDialog.showLoading();
            }
        }


        binding.scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fades the toolbar over the first 222dp of scroll: alpha = (maxDis - scrollY) /
                // maxDis. If maxDis is 666px, scrollY 333 gives 0.5 and scrollY 0 gives 1.
                int maxDis = ScreenUtils.dpToPx(222);
                float alpha = (float) (maxDis - scrollY) / maxDis;
                binding.flToolbar.setAlpha(alpha);
                Logger.log("scrollY", scrollY);
            }
        });
    }


    /**
     * Inflates and binds one title page per item in mLevelItems order, always passing 0 as the
     * position, so page indexes line up with list indexes.
     */
    public final void addLevelViews(QuotaGiftPagerAdapter adapter) {
        for (LevelItem levelItem : mLevelItems) {
            LevelStageTitleBinding titleBinding = LevelStageTitleBinding.inflate(LayoutInflater.from(this), binding.viewPagerLevelTitle, false);
            LevelItemHolder holder = new LevelItemHolder(titleBinding);
            holder.bind(levelItem, 0);
            adapter.addPage(holder.itemView);
        }
    }

    /**
     * Builds a new pager adapter on every call. It must assign mDetailBean first, because the
     * title pages it binds read that field.
     */
    public final void bindUserDetail(UserDetailBean userDetailBean) {
        mDetailBean = userDetailBean;

        QuotaGiftPagerAdapter pagerAdapter = new QuotaGiftPagerAdapter(this);
        addLevelViews(pagerAdapter);
        pagerAdapter.bindViewPager(binding.viewPagerLevelTitle);

        int level = LevelUtils.getLevelOfType(userDetailBean.levelList, (byte) 1);
        // A level of 0 is treated as level 1, so a user with no wealth level lands on the stage
        // that holds level 1.
        LevelItem userLevelItem = LevelManager.getInstance().getWealthLevel(level != 0 ? level : 1);
        for (int i = 0; i < mLevelItems.size(); i++) {
            LevelItem levelItem = mLevelItems.get(i);
            if (userLevelItem.getStage() == levelItem.getStage()) {
                // Calls selectLevel directly as well as moving the pager, so the detail area is
                // filled even when the page index does not change.
                binding.viewPagerLevelTitle.setCurrentItem(i);
                selectLevel(levelItem);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RewardStatusChangedEvent event) {
        reloadSelectedLevel();
    }


    /**
     * The stage most recently passed to selectLevel; reloadSelectedLevel renders it again.
     */
    public LevelItem mLevelItem;

    /**
     * Renders everything that depends on the chosen stage, against the viewed user's current level
     * in mDetailBean. Earlier output is overwritten or cleared, so the method can run repeatedly
     * for the same or a different stage.
     */
    public final void selectLevel(LevelItem levelItem) {
        mLevelItem = levelItem;
        // On the user's own profile, the headgear and background row is shown only when the chosen
        // stage is the session user's current stage. On someone else's profile its visibility is
        // left unchanged.
        if (SessionManager.getInstance().isSelf(ColorUtils.parseInt(mUserId))) {
            LevelItem myLevelItem = LevelManager.getInstance().getWealthLevel(LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1));
            if (levelItem.getStage() == myLevelItem.getStage()) {
                binding.llHeadBackClicks.setVisibility(View.VISIBLE);
            } else {
                binding.llHeadBackClicks.setVisibility(View.GONE);

            }
        }

        // o is the viewed user's current level item; its stage, kept in state, decides which stage
        // dot counts as obtained.
        LevelItem o = LevelManager.getInstance().getWealthLevel(LevelUtils.getLevelOfType(mDetailBean.levelList, (byte) 1));
        // 状态
        int state = o.getStage();
        // The TreeMap gives the distinct stages in ascending order; each stage drives one dot in
        // the switch below.
        Map<Integer, String> levelStage2Name = new TreeMap<>();
        List<String> titles = new ArrayList<>();
        LevelItemBean levelConfig = StaticResourceManager.getInstance().getLevelConfig();
        for (LevelItemBean.LevelContentBean item : levelConfig.wealthList) {
            levelStage2Name.put(item.levelStage, item.levelStageName);
        }
        for (Map.Entry<Integer, String> entry : levelStage2Name.entrySet()) {
            titles.add(entry.getValue());
        }

        for (final Integer stage : levelStage2Name.keySet()) {
            LevelItemBean.LevelContentBean bean = LevelManager.getInstance().findWealthLevelByStage(stage);
            LevelItem item = new LevelItem(bean);
            // Stages 1 to 6 each style their own dot, label and unclaimed marker; any other stage
            // value has no case and draws nothing. For example, with the viewed user at stage 3
            // and stage 2 selected: dot 2 is 12dp and outlined in stage 2's color, dot 3 is 6dp
            // and filled with stage 3's color, and the rest are 6dp white outlines.
            switch (stage) {
                case 1:
                    // 创建一个圆形的DrawableBuilder
                    DrawableBuilder builder = DrawableBuilder.create();
                    builder.setShapeOval();
                    ViewGroup.LayoutParams lp = binding.ivSelectLevel1.getLayoutParams();
                    ImageView imageView = binding.ivSelectLevel1;
                    // The selected dot is 12dp and its label takes the selected stage's first
                    // color. It is filled with white outline if this is the viewed user's stage,
                    // and outlined in the stage color if not.
                    if (stage == levelItem.getStage()) { // 被选中状态
                        if (stage == state) { // 已获得状态
                            builder.setSolidColor(item.getColors()[0]);
                            builder.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        } else { // 未获得状态
                            builder.setStrokeWidth(1);
                            builder.setStrokeColor(item.getColors()[0]);
                        }
                        lp.height = ScreenUtils.dpToPx(12);
                        lp.width = ScreenUtils.dpToPx(12);
                        imageView.setLayoutParams(lp);
                        String wealthCenterStr = levelItem.getColors()[0];
                        binding.tvSelectLevel1.setTextColor(ColorUtils.parseColor(wealthCenterStr));
                    } else { // 未选中状态
                        binding.tvSelectLevel1.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        if (stage == state) { // 已获得状态
                            builder.setSolidColor(item.getColors()[0]);
                        }
                        builder.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        lp.height = ScreenUtils.dpToPx(6);
                        lp.width = ScreenUtils.dpToPx(6);
                        imageView.setLayoutParams(lp);
                    }
                    // 应用Drawable设置
                    imageView.setImageDrawable(builder.buildDrawable());

                    // The unclaimed marker shows only on the user's own profile and only when
                    // RewardLevelManager reports something claimable in this stage.
                    if (RewardLevelManager.getInstance().hasClaimableStage(stage) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {
                        binding.vHasUnclaimed1.setVisibility(View.VISIBLE);
                    } else {
                        binding.vHasUnclaimed1.setVisibility(View.GONE);
                    }
                    break;
                // Same rules as stage 1, applied to ivSelectLevel2, tvSelectLevel2 and
                // vHasUnclaimed2.
                case 2:
                    // 创建一个圆形的DrawableBuilder
                    DrawableBuilder builder1 = DrawableBuilder.create();
                    builder1.setShapeOval();
                    ViewGroup.LayoutParams lp1 = binding.ivSelectLevel2.getLayoutParams();
                    ImageView imageView1 = binding.ivSelectLevel2;
                    if (stage == levelItem.getStage()) { // 被选中状态
                        if (stage == state) { // 已获得状态
                            builder1.setSolidColor(item.getColors()[0]);
                            builder1.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        } else { // 未获得状态
                            builder1.setStrokeWidth(1);
                            builder1.setStrokeColor(item.getColors()[0]);
                        }
                        lp1.height = ScreenUtils.dpToPx(12);
                        lp1.width = ScreenUtils.dpToPx(12);
                        imageView1.setLayoutParams(lp1);

                        String wealthboxStr = levelItem.getColors()[0];
                        binding.tvSelectLevel2.setTextColor(ColorUtils.parseColor(wealthboxStr));
                    } else { // 未选中状态
                        binding.tvSelectLevel2.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        if (stage == state) { // 已获得状态
                            builder1.setSolidColor(item.getColors()[0]);
                        }
                        builder1.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        lp1.height = ScreenUtils.dpToPx(6);
                        lp1.width = ScreenUtils.dpToPx(6);
                        imageView1.setLayoutParams(lp1);
                    }
                    // 应用Drawable设置
                    imageView1.setImageDrawable(builder1.buildDrawable());
                    if (RewardLevelManager.getInstance().hasClaimableStage(stage) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {
                        binding.vHasUnclaimed2.setVisibility(View.VISIBLE);
                    } else {
                        binding.vHasUnclaimed2.setVisibility(View.GONE);
                    }
                    break;
                // Same rules as stage 1, applied to the stage 3 views.
                case 3:
                    // 创建一个圆形的DrawableBuilder
                    DrawableBuilder builder2 = DrawableBuilder.create();
                    builder2.setShapeOval();
                    ViewGroup.LayoutParams lp2 = binding.ivSelectLevel3.getLayoutParams();
                    ImageView imageView2 = binding.ivSelectLevel3;
                    if (stage == levelItem.getStage()) { // 被选中状态
                        if (stage == state) { // 已获得状态
                            builder2.setSolidColor(item.getColors()[0]);
                            builder2.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        } else { // 未获得状态
                            builder2.setStrokeWidth(1);
                            builder2.setStrokeColor(item.getColors()[0]);
                        }
                        lp2.height = ScreenUtils.dpToPx(12);
                        lp2.width = ScreenUtils.dpToPx(12);
                        imageView2.setLayoutParams(lp2);

                        String wealthboxStr = levelItem.getColors()[0];
                        binding.tvSelectLevel3.setTextColor(ColorUtils.parseColor(wealthboxStr));
                    } else { // 未选中状态
                        binding.tvSelectLevel3.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        if (stage == state) { // 已获得状态
                            builder2.setSolidColor(item.getColors()[0]);
                        }
                        builder2.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        lp2.height = ScreenUtils.dpToPx(6);
                        lp2.width = ScreenUtils.dpToPx(6);
                        imageView2.setLayoutParams(lp2);
                    }
                    // 应用Drawable设置
                    imageView2.setImageDrawable(builder2.buildDrawable());
                    if (RewardLevelManager.getInstance().hasClaimableStage(stage) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {
                        binding.vHasUnclaimed3.setVisibility(View.VISIBLE);
                    } else {
                        binding.vHasUnclaimed3.setVisibility(View.GONE);
                    }
                    break;
                // Same rules as stage 1, for stage 4; the label color is set before the dot
                // drawable, which does not change the result.
                case 4:
                    // 创建一个圆形的DrawableBuilder
                    DrawableBuilder builder3 = DrawableBuilder.create();
                    builder3.setShapeOval();
                    ViewGroup.LayoutParams lp3 = binding.ivSelectLevel4.getLayoutParams();
                    ImageView imageView3 = binding.ivSelectLevel4;
                    if (stage == levelItem.getStage()) { // 被选中状态
                        String wealthCenterStr = levelItem.getColors()[0];
                        binding.tvSelectLevel4.setTextColor(ColorUtils.parseColor(wealthCenterStr));

                        if (stage == state) { // 已获得状态
                            builder3.setSolidColor(item.getColors()[0]);
                            builder3.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        } else { // 未获得状态
                            builder3.setStrokeWidth(1);
                            builder3.setStrokeColor(item.getColors()[0]);
                        }
                        lp3.height = ScreenUtils.dpToPx(12);
                        lp3.width = ScreenUtils.dpToPx(12);
                        imageView3.setLayoutParams(lp3);

                    } else { // 未选中状态
                        binding.tvSelectLevel4.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        if (stage == state) { // 已获得状态
                            builder3.setSolidColor(item.getColors()[0]);
                        }
                        builder3.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        lp3.height = ScreenUtils.dpToPx(6);
                        lp3.width = ScreenUtils.dpToPx(6);
                        imageView3.setLayoutParams(lp3);
                    }
                    // 应用Drawable设置
                    imageView3.setImageDrawable(builder3.buildDrawable());
                    if (RewardLevelManager.getInstance().hasClaimableStage(stage) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {
                        binding.vHasUnclaimed4.setVisibility(View.VISIBLE);
                    } else {
                        binding.vHasUnclaimed4.setVisibility(View.GONE);
                    }
                    break;
                // Same rules as stage 1, applied to the stage 5 views.
                case 5:
                    // 创建一个圆形的DrawableBuilder
                    DrawableBuilder builder4 = DrawableBuilder.create();
                    builder4.setShapeOval();
                    ViewGroup.LayoutParams lp4 = binding.ivSelectLevel5.getLayoutParams();
                    ImageView imageView4 = binding.ivSelectLevel5;
                    if (stage == levelItem.getStage()) { // 被选中状态
                        String wealthCenterStr = levelItem.getColors()[0];
                        binding.tvSelectLevel5.setTextColor(ColorUtils.parseColor(wealthCenterStr));
                        if (stage == state) { // 已获得状态
                            builder4.setSolidColor(item.getColors()[0]);
                            builder4.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        } else { // 未获得状态
                            builder4.setStrokeWidth(1);
                            builder4.setStrokeColor(item.getColors()[0]);
                        }
                        lp4.height = ScreenUtils.dpToPx(12);
                        lp4.width = ScreenUtils.dpToPx(12);
                        imageView4.setLayoutParams(lp4);
                    } else { // 未选中状态
                        binding.tvSelectLevel5.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        if (stage == state) { // 已获得状态
                            builder4.setSolidColor(item.getColors()[0]);
                        }
                        builder4.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        lp4.height = ScreenUtils.dpToPx(6);
                        lp4.width = ScreenUtils.dpToPx(6);
                        imageView4.setLayoutParams(lp4);
                    }
                    // 应用Drawable设置
                    imageView4.setImageDrawable(builder4.buildDrawable());
                    if (RewardLevelManager.getInstance().hasClaimableStage(stage) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {
                        binding.vHasUnclaimed5.setVisibility(View.VISIBLE);
                    } else {
                        binding.vHasUnclaimed5.setVisibility(View.GONE);
                    }
                    break;
                // Same rules as stage 1, applied to the stage 6 views.
                case 6:
                    // 创建一个圆形的DrawableBuilder
                    DrawableBuilder builder5 = DrawableBuilder.create();
                    builder5.setShapeOval();
                    ViewGroup.LayoutParams lp5 = binding.ivSelectLevel6.getLayoutParams();
                    ImageView imageView5 = binding.ivSelectLevel6;
                    if (stage == levelItem.getStage()) { // 被选中状态
                        String wealthCenterStr = levelItem.getColors()[0];
                        binding.tvSelectLevel6.setTextColor(ColorUtils.parseColor(wealthCenterStr));
                        if (stage == state) { // 已获得状态
                            builder5.setSolidColor(item.getColors()[0]);
                            builder5.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        } else { // 未获得状态
                            builder5.setStrokeWidth(1);
                            builder5.setStrokeColor(item.getColors()[0]);
                        }
                        lp5.height = ScreenUtils.dpToPx(12);
                        lp5.width = ScreenUtils.dpToPx(12);
                        imageView5.setLayoutParams(lp5);
                    } else { // 未选中状态
                        binding.tvSelectLevel6.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                        if (stage == state) { // 已获得状态
                            builder5.setSolidColor(item.getColors()[0]);
                        }
                        builder5.setStrokeWidthAndColorRes(1, R.color.c_80ffffff);
                        lp5.height = ScreenUtils.dpToPx(6);
                        lp5.width = ScreenUtils.dpToPx(6);
                        imageView5.setLayoutParams(lp5);
                    }
                    // 应用Drawable设置
                    imageView5.setImageDrawable(builder5.buildDrawable());
                    if (RewardLevelManager.getInstance().hasClaimableStage(stage) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {
                        binding.vHasUnclaimed6.setVisibility(View.VISIBLE);
                    } else {
                        binding.vHasUnclaimed6.setVisibility(View.GONE);
                    }
                    break;
            }
        }


        // headgearId stays 0 unless the viewed user's worn headgear is a level headgear.
        // ivWearHeadSelect mirrors that, and HeadgearClickListener reads it to choose between
        // unequipping and equipping.
        int headgearId = 0;  // 用于存储最终的 headgearId 值

        if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(mDetailBean.headgearId)) {
            headgearId = mDetailBean.headgearId;
            binding.ivWearHeadSelect.setSelected(true);
        } else {
            binding.ivWearHeadSelect.setSelected(false);
        }

        // 显示等级角标
        int icon = 0;
        // The badge number appears only when a level headgear is worn and parseWealthIconId gives
        // a value above 0; its text uses the first color of the viewed user's stage.
        if (StaticResourceManager.getInstance().getGlobalItem().isLevelHeadgear(headgearId)) {
            icon = LevelUtils.parseWealthIconId(o);
            if (icon > 0) {
                binding.stWealthLevelName.setBorderSize(ScreenUtils.spToPx(1));// 设置边框宽度
                binding.stWealthLevelName.setBorderTextColor(AppUtils.getColor2(R.color.c_ffffff));// 设置边框颜色
                binding.stWealthLevelName.setTextColor(ColorUtils.parseColor(o.getColors()[0]));
                binding.stWealthLevelName.setText(icon + "");
                binding.stWealthLevelName.setVisibility(View.VISIBLE);
            } else {
                binding.stWealthLevelName.setVisibility(View.GONE);
            }
        } else {
            binding.stWealthLevelName.setVisibility(View.GONE);
        }
        // 展示头饰
        binding.niPic.setAvatarAndHeadgear(mDetailBean.headPic, mDetailBean.userState, headgearId, mDetailBean.getSex(), mDetailBean.newUser);
        // The listener captures this stage, and the equip and unequip callbacks call selectLevel
        // with it again once the server answers.
        ClickUtils.setOnClick(binding.llHeadContent, new HeadgearClickListener(this, levelItem));

        File background = new File(StoragePaths.getLevelDir(), levelItem.getBackgroundFile());
        // 检查文件是否存在
        if (background.getAbsolutePath().endsWith(".pag") && background.exists()) {
            binding.llBackContent.setVisibility(View.VISIBLE);
        } else {
            binding.llBackContent.setVisibility(View.GONE);
        }

        // The background checkbox reflects the session user's own setting, whoever's profile is
        // shown.
        boolean levelBackgroundUse = SessionManager.getInstance().getSelfUser().getSetting().wealthLevelBackground;

        if (levelBackgroundUse) {
            binding.ivWearBackSelect.setSelected(true);
        } else {
            binding.ivWearBackSelect.setSelected(false);
        }

        ClickUtils.setOnClick(binding.llBackContent, new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                // After the notice dialog is done, the opposite of the current checkbox state is
                // saved. showToggleState then writes the new state into the session settings and
                // the checkbox, and posts RefreshUserInfoEvent.
                WearNotifyDialog.showIfNeeded(new WearNotifyDialog.WearNotifyListener() {
                    @Override
                    public void onDone() {
                        ToggleContract.TogglePresenter presenter = new ToggleContract.TogglePresenter() {

                            @Override
                            public void showToggleResult(String toggleId, boolean toggleState, int togglePos) {

                            }

                            @Override
                            public void showToggleState(String toggleId, boolean toggleState) {
                                SessionManager.getInstance().getSelfUser().getSetting().wealthLevelBackground = toggleState;
                                binding.ivWearBackSelect.setSelected(toggleState);
                                EventBus.getDefault().post(new RefreshUserInfoEvent());
                            }
                        };
                        binding.llBackContent.setTag(presenter);
                        SwitchPresenter toggler = new SwitchPresenter(presenter);
                        // 调用 saveToggle 方法
                        toggler.saveToggle("243", !binding.ivWearBackSelect.isSelected());
                    }
                });
            }
        });


        // The first stage color fills the toolbar and starts a top-to-bottom gradient that fades
        // to transparent behind the header.
        String[] linearColor = levelItem.getColors();
        if (linearColor != null) {
            binding.flToolbar.setBackgroundColor(ColorUtils.parseColor(linearColor[0]));
            DrawableBuilder builder = DrawableBuilder.create()
                    .gradientFromHex(GradientDrawable.Orientation.TOP_BOTTOM, linearColor[0], "#00FFFFFF");
            builder.buildDrawable(binding.flTopBg);
        }

        // 显示等级右侧背景
        File background6 = new File(StoragePaths.getLevelDir(), levelItem.getRightsBgFile());
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
        // which leaves the privileges image empty.
        Bitmap bitmap1 = BitmapFactory.decodeFile(background6.getAbsolutePath());
        binding.ivWealthLevelRightsBg.setImageBitmap(bitmap1);

        binding.tvLevelDesc.setText(String.format("%s专属特权", levelItem.getStageName()));

        // Each row of the reward box list is a WealthBoxHolder.
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int type, ViewGroup parent) {
                return new WealthBoxHolder(parent).getHolder();
            }
        });

        // The config entries of the selected stage, in config order. Both the box list and the
        // lock ladder use them, so their row counts match.
        List<LevelItemBean.LevelContentBean> contents = new ArrayList<>();
        for (LevelItemBean.LevelContentBean item : levelConfig.wealthList) {
            if (item.levelStage == levelItem.getStage()) {
                contents.add(item);
            }
        }
        // The box list receives its data 500ms after this call.
        binding.easyrecyclerandholderview.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.easyrecyclerandholderview.setNewDate(contents);
            }
        }, 500);

        //显示 等级下方锁的样式
        binding.llContainerLock.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            LevelItemBean.LevelContentBean levelItemBean = contents.get(i);
            // 锁图标
            int anInt = LevelUtils.getLevelOfType(mDetailBean.levelList, (byte) 1);
            ImageView imageView = new ImageView(this);

            // A level counts as unlocked when the viewed user's level is at least the entry's
            // level. For example, level 7 against entries 5, 6, 7 and 8 gives three unlocked icons
            // and one lock.
            if (anInt >= levelItemBean.level) {
                imageView.setImageResource(R.mipmap.icon_unlock);
            } else {
                imageView.setImageResource(R.mipmap.icon_lock);
            }

            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(12));
            layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(4));
            imageView.setLayoutParams(layoutParams);

            binding.llContainerLock.addView(imageView);

            // 连接线
            ImageView imageView2 = new ImageView(this);
            // A connector line goes only between lock icons, so n entries produce n icons and n -
            // 1 lines.
            ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(76.5f));
            layoutParams2.setMargins(0, 0, 0, ScreenUtils.dpToPx(4));
            imageView2.setLayoutParams(layoutParams2);
            imageView2.setImageResource(R.mipmap.ic_lock_line);

            // 判断当前索引是否不是列表的最后一项，如果不是，则添加该 ImageView
            if (i != contents.size() - 1) {
                binding.llContainerLock.addView(imageView2);
            }

        }

    }

    /**
     * Renders the last chosen stage again. Any Throwable is dropped, so an event that arrives
     * before any stage or detail is set has no effect.
     */
    public final void reloadSelectedLevel() {
        try {
            selectLevel(mLevelItem);
        } catch (Throwable e) {

        }
    }


    /**
     * One reward cell inside a box row. It reads its level entry from the nested recycler's
     * tagObject, which WealthBoxHolder.onBind sets before handing over the reward list.
     */
    public class RewardHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<LevelItemBean.Reward, LevelGiftItemBinding> {

        public RewardHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(LevelGiftItemBinding binding, LevelItemBean.Reward reward, int position) {
            // The animated frame is hidden first because holders are reused; only the
            // reachable-but-unclaimed branch shows it again.
            binding.unclaimedFrame.setVisibility(View.GONE);
            DrawableBuilder.create()
                    .setRadius(8)
                    .setSolidColorRes(R.color.c_1affffff)
                    .buildDrawable(holder.itemView);

            // The icon loads only when the goods id is known to GoodsManager; otherwise the view
            // keeps whatever it showed before.
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(reward.goodsId);
            if (goodsItemBean != null) {
                ImageLoader2.loadImage(binding.giftIcon, ConfigUtils.toFullImageUrl(goodsItemBean.goodsIoc));
            }
            binding.giftNum.setText("x" + reward.num);
            DrawableBuilder.create()
                    .setTopLeftRadius(8)
                    .setBottomRightRadius(8)
                    .setSolidColorRes(R.color.c_80000000)
                    .buildDrawable(binding.giftNum);

            LevelItemBean.LevelContentBean levelContentBean = (LevelItemBean.LevelContentBean) holder.getRecyclerView2().tagObject;
            // A claimed reward gets the plain background. A reward whose level the viewed user has
            // reached but which is not claimed gets the looping frame. Any other reward gets the
            // plain background.
            if (RewardLevelManager.getInstance().isRewardClaimed(levelContentBean.level, levelContentBean.levelType)) {
                DrawableBuilder.create()
                        .setRadius(8)
                        .setSolidColorRes(R.color.c_1affffff)
                        .buildDrawable(holder.itemView);
            } else if (LevelUtils.getLevelOfType(mDetailBean.levelList, (byte) 1) >= levelContentBean.level) {
                binding.unclaimedFrame.setVisibility(View.VISIBLE);
                SvgaUtils.loadAssetSvgaLoop(binding.unclaimedFrame, "unclaimed_frame.svga");
            } else {
                DrawableBuilder.create()
                        .setRadius(8)
                        .setSolidColorRes(R.color.c_1affffff)
                        .buildDrawable(holder.itemView);
            }
        }
    }


    /**
     * One row per level entry of the stage. It shows the level label, the box title and a nested
     * reward list, picks an open or locked box image by state, and claims the rewards on tap.
     */
    public class WealthBoxHolder extends
            AdapterContracts.BaseViewHolder2.ViewHolderBuilder<LevelItemBean.LevelContentBean, LevelStageItemBinding> {
        public WealthBoxHolder(ViewGroup parent) {
            super(parent);

            // The state label's background is built once here rather than on every bind.
            DrawableBuilder.create()
                    .setTopRightRadius(12)
                    .setBottomLeftRadius(12)
                    .setSolidColorRes(R.color.c_1affffff)
                    .buildDrawable(binding.tvReceiveState);
        }


        @Override
        public void onBind(final LevelStageItemBinding levelBinding, final LevelItemBean.LevelContentBean levelContentBean, int position) {
            // Resets the alpha and the state label before the branches below, because holders are
            // reused between rows.
            levelBinding.easyRecyclerAndHolderView.setAlpha(0.5f);
            levelBinding.tvReceiveState.setVisibility(View.GONE);
            // Strips the stage name from the level name; a levelName of levelStageName plus "3"
            // shows "3".
            levelBinding.tvLevel.setText(levelContentBean.levelName.replace(levelContentBean.levelStageName, ""));
            levelBinding.tvTitle.setText(String.format("获得%s专属宝箱", "" + levelContentBean.levelStageName));
            // Box image file names come from the stage's entry returned by findWealthLevelByStage,
            // not from this row's own entry.
            LevelItemBean.LevelContentBean o = LevelManager.getInstance().findWealthLevelByStage(levelContentBean.levelStage);
            LevelItem item = new LevelItem(o);
            List<LevelItemBean.Reward> rewards = Arrays.asList(levelContentBean.reward);
            levelBinding.easyRecyclerAndHolderView.tagObject = levelContentBean;
            levelBinding.easyRecyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
                @Override
                public AdapterContracts.BaseViewHolder2 createHolderForView(int type, ViewGroup parent) {
                    return new RewardHolder(parent).getHolder();
                }
            });

            levelBinding.easyRecyclerAndHolderView.setVisibility(View.VISIBLE);
            levelBinding.getRoot().setClickable(false);

            levelBinding.easyRecyclerAndHolderView.setNewDate(rewards);

            // Claimed counts only on the user's own profile; elsewhere the row falls through to
            // the level check. For example, with own level 10, a claimed level 8 shows the label
            // dimmed and disabled with the open box image. An unclaimed level 8 is bright and
            // enabled if it has rewards. Level 12 gets the locked image and is disabled.
            if (RewardLevelManager.getInstance().isRewardClaimed(levelContentBean.level, levelContentBean.levelType) && SessionManager.getInstance().isSelf(mDetailBean.userId)) {//已领取
                levelBinding.tvReceiveState.setVisibility(View.VISIBLE);
                levelBinding.easyRecyclerAndHolderView.setAlpha(0.5f);
                levelBinding.getRoot().setEnabled(false);
                Bitmap background = BitmapFactory.decodeFile(new File(StoragePaths.getLevelDir(), item.getBoxOpenBgFile()).getAbsolutePath());
                levelBinding.ivWealthLevelBoxBg.setImageBitmap(background);
            } else if (LevelUtils.getLevelOfType(mDetailBean.levelList, (byte) 1) >= levelContentBean.level) {//未领取但是已达到等级
                levelBinding.easyRecyclerAndHolderView.setAlpha(1.0f);
                if (rewards.size() > 0) {
                    levelBinding.getRoot().setEnabled(true);
                } else {
                    levelBinding.getRoot().setEnabled(false);
                }
                Bitmap background = BitmapFactory.decodeFile(new File(StoragePaths.getLevelDir(), item.getBoxOpenBgFile()).getAbsolutePath());
                levelBinding.ivWealthLevelBoxBg.setImageBitmap(background);
            } else {//未领取且没达到等级
                levelBinding.easyRecyclerAndHolderView.setAlpha(0.5f);
                levelBinding.getRoot().setEnabled(false);
                Bitmap background = BitmapFactory.decodeFile(new File(StoragePaths.getLevelDir(), item.getBoxLockedBgFile()).getAbsolutePath());
                levelBinding.ivWealthLevelBoxBg.setImageBitmap(background);
            }


            ClickUtils.setOnClick(levelBinding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View o) throws Exception {
                    // Taps on another user's profile are ignored.
                    if (!SessionManager.getInstance().isSelf(mDetailBean.userId)) {// 不是自己的无法领
                        return;
                    }
                    LoadingDialog.showLoading();
                    // Sends the level number as a string along with this entry's rewards. On
                    // success, the outer list is refreshed so that rows check their claimed state
                    // again; on error, only the loading dialog closes.
                    RewardLevelManager.getInstance().claimLevelReward(levelContentBean.level + "", Arrays.asList(levelContentBean.reward), new ResultObserver() {
                        @Override
                        public void onSuccess(Object result) {
                            LoadingDialog.dismissLoading();
                            GradeHeadgearActivity.this.binding.easyrecyclerandholderview.notifyAdapterChanged();
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            LoadingDialog.dismissLoading();
                        }
                    });
                }
            });

        }
    }
}
