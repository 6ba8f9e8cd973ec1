/*
 * Runs a lucky-draw screen that shows how many draws are left, a marquee of other users' wins, a
 * list of prizes, and buttons to draw, share and open the prize history. The LuckPresenter drives
 * it: initData sends two requests, and the presenter answers through the LuckView methods, which
 * update the binding. A draw click plays an animation, then shows the loading dialog and calls
 * onLuckRefresh. That result arrives in showUserLuckGoodsPage, which adds won items to the
 * session, goods and package managers and lists them in a dialog. One lazily created shareDialog
 * is shared by the toolbar menu icon and the share button.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.ItemSpreadGiftWallBinding;
import app.binding.SpreadApplicationBinding;

import app.presenter5.LuckPresenter;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.AbstractBaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;

import app.constants.GoodsTypeUtils;

import app.dialog2.LoadingDialog;

import io.reactivex.functions.Consumer;

import app.gift.GoodsManager;
import app.gift.PackageManager2;

import app.goods.GoodsNumManager;

import java.util.ArrayList;
import java.util.List;

import app.level.LevelUtils;

import app.dialog4.InfoListDialog;
import app.dialog4.ShareDialog;

import app.login.QqManager;

import app.recycler.AdapterContracts.BaseHolderFactory;
import app.recycler.AdapterContracts.BaseViewHolder2;

import app.session.SessionManager;

import app.config2.ConfigUtils;

import app.userpanel.LuckContract;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import app.wechat.WeChatHelper;

/**
 * 邀请好友
 */
public class SpreadApplicationActivity extends AbstractBaseActivity<LuckPresenter, SpreadApplicationBinding> implements Consumer<View>, LuckContract.LuckView {

    /**
     * Null until the toolbar menu icon or the share button is first clicked; after that both reuse
     * this same instance.
     */
    public ShareDialog shareDialog;

    @Override
    public void initToolBar(BaseToolBar bar) {
        bar.setBackgroundToolbar(R.color.c_transparent);
        bar.setTitleColor(R.color.c_text_main_color);
        bar.setTitle(AppUtils.getStringRes(R.string.share_app));
        bar.setBackIcon(R.mipmap.ic_back_white);
        // The menu icon opens the shared share dialog, creating it on the first click.
        bar.setMenuIcon(R.mipmap.ic_spread, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (shareDialog == null)
                    shareDialog = new ShareDialog(SpreadApplicationActivity.this);
                shareDialog.show();
            }
        });
        // When isFeatureAvailable is false, the transparent background set above is replaced by a
        // solid color and a white title; otherwise only the divider line color is set.
        if (!AppUtils.isFeatureAvailable()) {
            bar.setBackgroundColor(AppUtils.getColor2(R.color.c_00DBB4));
            bar.setTitleColor(R.color.c_ffffff);
        } else {
            bar.setLineColor(R.color.c_line_color);
        }
    }

    @Override
    public void initData() {
        // Asks for the start state and for page 1; the answers come back asynchronously through
        // the LuckView callbacks below.
        presenter.onLuckStart();
        presenter.onLuckPage(1);
    }

    @Override
    public void initViews() {
        // The WeChat and QQ helpers are bound to this activity here and released in onDestroy, so
        // their use matches the activity's lifetime.
        WeChatHelper.getInstance().attachContext(this);
        QqManager.getInstance().init(this);

        // All three views send their clicks to accept(View), which chooses the action by view id.
        ClickUtils.bindClick(binding.ivButtonCheckone, this);
        ClickUtils.bindClick(binding.ivShareMoney, this);
        ClickUtils.bindClick(binding.tvButtonPrizehistory, this);

        // Every row gets the same holder type whatever its position, built through
        // LuckGoodsFactory.
        binding.weaList.setHolderFactory(new BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForView(int position, ViewGroup parent) {
                return new LuckGoodsFactory(parent).createHolder();
            }
        });

    }

    @Override
    public SpreadApplicationBinding createBinding() {
        return SpreadApplicationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLuckState(int state) {
        // Dismisses the shared loading dialog shown before a draw request.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showLuckCount(int luckCount) {
    }

    /**
     * Writes the count into the text template and switches between two view sets. With luckCount 1
     * or more, the draw button and the colored wealth image show, and the gray image and the share
     * button hide. With 0 or less it is the reverse, so the share button takes the place of the
     * draw button. INVISIBLE keeps the layout space of hidden views.
     */
    public final void showLuckCount2(int luckCount) {
        // The count is turned into a String before it is passed to the resource template.
        binding.tvLuckyprizeNum.setText(String.format(getBaseContext().getResources().getString(R.string.text_have_luckcount), luckCount + ""));

        if (luckCount > 0) {
            binding.ivButtonCheckone.setVisibility(View.VISIBLE);
            binding.ivWealthShow.setVisibility(View.VISIBLE);
            binding.ivWealthAsh.setVisibility(View.INVISIBLE);
            binding.ivShareMoney.setVisibility(View.INVISIBLE);
        } else {
            binding.ivButtonCheckone.setVisibility(View.INVISIBLE);
            binding.ivWealthShow.setVisibility(View.INVISIBLE);
            binding.ivWealthAsh.setVisibility(View.VISIBLE);
            binding.ivShareMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLuckEmpty(int emptyCount) {

    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> history) {
        // Builds one marquee line per history entry from text_roll_tile, filled with nickname,
        // prize name and count in that order; each entry's getUser() must be non-null.
        List<String> packageList = new ArrayList<>();
        for (LuckHistoryInfoBean bean : history) {
            String goods = String.format(getBaseContext().getResources().getString(R.string.text_roll_tile), bean.getUser().getNickName(), bean.getName(), bean.getNum());
            packageList.add(goods);
        }
        binding.marqueeView.startWithList(packageList);
    }

    @Override
    public void showUserLuckGoods(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        // Sets the draw count and replaces the prize list with the list from the response.
        showLuckCount2(userLuckGoodsInfoBean.getLuckTimes());
        binding.weaList.setNewDate(userLuckGoodsInfoBean.getLuckList());

        showLuckCount2(userLuckGoodsInfoBean.getLuckTimes());
    }

    @Override
    public void showUserLuckGoodsPage(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        // Handles a draw result: the loading dialog shown by the draw click is dismissed first.
        LoadingDialog.getInstance(this).dismiss();
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_dialog_bottom_open_enter);
        // The dialog subclass returns the bottom-enter animation loaded above as its enter
        // animation.
        InfoListDialog dialog = new InfoListDialog(this) {
            @Override
            public Animation getEnterAnimation() {
                return animation;
            }
        };

        // Updates local state for each prize so counts reflect the win at once. Goods type 110
        // adds num to the session's charm score for goods id 2, or to its wealth score for goods
        // id 1. Types 100 and 101 add num to their GoodsNumManager counters; for example, a count
        // of 3 plus a prize num of 5 stores 8. These are separate ifs, so one prize can match more
        // than one branch.
        for (UserLuckGoodsInfoBean.LuckInfoBean bean : userLuckGoodsInfoBean.getLuckList()) {
            if (bean.getGoodsType() == 110) {
                if (bean.getGoodsId() == 2) {
                    List<UserLevelBean> mUserLevels = SessionManager.getInstance().getUserLevels();
                    LevelUtils.setCharmScore(mUserLevels, LevelUtils.getCharmScore(mUserLevels) + bean.getNum());
                } else if (bean.getGoodsId() == 1) {
                    List<UserLevelBean> mUserLevels = SessionManager.getInstance().getUserLevels();
                    LevelUtils.setWealthScore(mUserLevels, LevelUtils.getWealthScore(mUserLevels) + bean.getNum());
                }
            }

            if (bean.getGoodsType() == 100) {
                GoodsNumManager.getInstance().setNumOfType100(GoodsNumManager.getInstance().getNumOfType100() + bean.getNum());
            }
            if (bean.getGoodsType() == 101) {
                GoodsNumManager.getInstance().setNumOfType101(GoodsNumManager.getInstance().getNumOfType101() + bean.getNum());
            }
            // Type 2, or any type that GoodsTypeUtils.checker accepts, is looked up in
            // GoodsManager. The item is added to PackageManager2 with count num only when the
            // lookup returns non-null.
            if (bean.getGoodsType() == 2 || GoodsTypeUtils.checker.isValidType(bean.getGoodsType())) {
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId());
                if (goodsItemBean != null) {
                    PackageManager2.getInstance().addPackage(goodsItemBean, bean.getNum());
                }
            }

            // A prize with num 3 gets the label name + "x3"; with num 0 or less only the name is
            // shown.
            if (bean.getNum() > 0)
                dialog.addItem(bean.getName() + "x" + bean.getNum(), bean.getPic());
            else
                dialog.addItem(bean.getName(), bean.getPic());
        }
        dialog.show();

        // The draw count is refreshed from the same response after the dialog is shown.
        showLuckCount2(userLuckGoodsInfoBean.getLuckTimes());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WeChatHelper.getInstance().unregister();
        QqManager.getInstance().release();
    }

    /**
     * Click dispatcher for the draw, prize-history and share views bound in initViews.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_button_checkone:
                // The draw request is sent only in onAnimationEnd, so the button animation
                // finishes before the loading dialog appears. The dialog is dismissed by the
                // LuckView callbacks that call dismiss.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_dialog_bottom_open_enter);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        LoadingDialog.getInstance(SpreadApplicationActivity.this).show();
                        presenter.onLuckRefresh();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.ivButtonCheckone.startAnimation(animation);
                break;
            case R.id.tv_button_prizehistory:
                navigator.startActivity(PrizeHistoryActivity.class);
                break;
            case R.id.iv_share_money:
                // Uses the same lazily created share dialog as the toolbar menu icon.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                shareDialog.show();
                break;
        }
    }

    /**
     * Creates list holders by inflating the item layout with the inflater and parent from
     * HolderCreator, without attaching it to the parent.
     */
    public class LuckGoodsFactory extends BaseViewHolder2.HolderCreator {

        public LuckGoodsFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new LuckGoodsHolder(ItemSpreadGiftWallBinding.inflate(inflater, parent, false));
        }

        /**
         * Binds one prize: its picture and its name.
         */
        public class LuckGoodsHolder extends BaseViewHolder2<UserLuckGoodsInfoBean.LuckInfoBean, ItemSpreadGiftWallBinding> {

            public LuckGoodsHolder(ItemSpreadGiftWallBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean bean, int position) {
                // The stored pic value is passed through ConfigUtils.toFullImageUrl before it is
                // loaded.
                ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toFullImageUrl(bean.getPic()));
                binding.tvTitle.setText(bean.getName());
            }
        }
    }
}
