/*
 * Runs a prize-draw screen. initData asks the presenter for the prize list and the first history
 * page, which fill a recycler of prize cards, a marquee of past wins and the remaining-draw count.
 * A draw starts only after the draw button's animation ends; it shows the shared LoadingDialog,
 * which showLuckResult or onError closes. Each won item is added to the matching local count store
 * before the result dialog opens, and the returned draw count then decides which buttons show. One
 * share dialog, made on first use, serves both the toolbar icon and the bottom share button.
 */
package com.telvavan.yindui.userCenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import df.UrlUtil;

import gj.SpreadContract;

import hj.LuckResultDialog;
import hj.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import mf.UserInfoManager;
import mf.Analytics;
import mf.GoodsManager;

import nj.SpreadPresenter;

import nm.Consumer;

import og.LoadingDialog;

import oh.UserLevelUtil;

import ok.ActivityHolder;

import qg.GoodsCountManager;

import ue.UserManager;

import uj.ClickUtil;
import uj.ImageLoader;
import uj.ResUtil;

import we.EasyRecyclerAdapter;

import zg.SpreadApplicationBinding;
import zg.PrizeItemBinding;

import zh.ActivityBinder;

/**
 * 推广app页面
 */
public class SpreadApplicationActivity extends AbstractBaseActivity<SpreadPresenter,
        SpreadApplicationBinding> implements Consumer<View>, SpreadContract.SpreadView {

    /**
     * Created by whichever share entry is tapped first and reused after that, so both entries show
     * the same dialog.
     */
    private ShareDialog luckDialog;

    @Override
    public SpreadApplicationBinding createBinding() {
        return SpreadApplicationBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onDestroy() {
        // Releases the ActivityHolder attach and ActivityBinder bind made in initView; the two
        // must stay paired.
        super.onDestroy();
        ActivityHolder.getInstance().detach();
        ActivityBinder.getInstance().unbind();
    }




    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setTitleColor(R.color.c_text_main_color);
        toolbar.setTitle(ResUtil.getString(R.string.share_app));
        toolbar.setBackIcon(R.mipmap.ic_back_white);
        toolbar.setRightIcon(R.mipmap.ic_spread, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (luckDialog == null)
                    luckDialog = new ShareDialog(SpreadApplicationActivity.this);
                luckDialog.show();
                Analytics.getInstance().report("mine_shareapp_topinvite_click");
            }
        });
        // In the non-default style, a solid background and white title replace the transparent
        // background and title color set above; the default style keeps those and only sets the
        // line color.
        if(!ResUtil.isDefaultStyle()){
            toolbar.setBackgroundColor(ResUtil.getColor(R.color.c_00DBB4));
            toolbar.setTitleColor(R.color.c_ffffff);
        }else {
            toolbar.setLineColor(R.color.c_line_color);
        }

    }

    @Override
    public void initView() {
        ActivityHolder.getInstance().attach(this);
        ActivityBinder.getInstance().bind(this);
        ClickUtil.setOnClick(binding.ivButtonCheckone, this);
        ClickUtil.setOnClick(binding.tvButtonPrizehistory, this);
        ClickUtil.setOnClick(binding.ivShareMoney, this);
        // Every view type gets a PrizeItemHolder, because viewType is not read.
        binding.rvPrize.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new PrizeItemHolderFactory(parent).create();
            }
        });

    }

    @Override
    public void initData() {
        // Results come back in showLuckGoods and showLuckHistory; their failure callbacks are
        // empty, so the views keep their layout state.
        presenter.loadLuckGoods();
        presenter.loadLuckHistory(1);

    }



    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_button_checkone:
                // The draw request is sent in onAnimationEnd, so each tap plays the button
                // animation before the loading dialog and presenter.drawLuck.
                Animation animation =
                        AnimationUtils.loadAnimation(this, R.anim.anim_dialog_bottom_open_enter);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        LoadingDialog.getInstance(SpreadApplicationActivity.this).show();
                        presenter.drawLuck();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                binding.ivButtonCheckone.startAnimation(animation);
                Analytics.getInstance().report("mine_shareapp_openBox_click");
                break;
            case R.id.iv_share_money:
                if (luckDialog == null)
                    luckDialog = new ShareDialog(this);
                luckDialog.show();
                Analytics.getInstance().report("mine_shareapp_bottominvite_click");
                break;
            case R.id.tv_button_prizehistory:
                activityHelper.startActivity(PrizeHistoryActivity.class);
                break;
        }
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> luckHistoryInfoBeanList) {
        List<String> luckHistoryList = new ArrayList<>();
        for (LuckHistoryInfoBean item : luckHistoryInfoBeanList) {
            // Each marquee line fills text_roll_tile with the winner's nickname, the prize name
            // and the count, in that order.
            luckHistoryList.add(String.format(getBaseContext().getResources().getString(R.string.text_roll_tile), item.getUser().getNickName(), item.getName(), item.getNum()));
        }
        binding.marqueeView.startWithList(luckHistoryList);
    }

    @Override
    public void showLuckResult(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        LoadingDialog.getInstance(this).dismiss();
        // The anonymous subclass returns this preloaded animation as the dialog's enter animation.
        Animation enterAnimation =
                AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_dialog_bottom_open_enter);
        LuckResultDialog luckResultDialog = new LuckResultDialog(this) {
            @Override
            public Animation getEnterAnimation() {
                return enterAnimation;
            }
        };
        // Each won item updates local state by its goods type before it is listed. Type 110 raises
        // the level value picked by goods id 1 or 2. Type 100 adds to coins and type 101 to
        // diamonds. Types 2 and 112 add the item only when GoodsManager knows it. For example,
        // type 100 with num 50 raises 200 coins to 250.
        for (UserLuckGoodsInfoBean.LuckInfoBean bean : userLuckGoodsInfoBean.getLuckList()) {
            if (bean.getGoodsType() == 110) {
                if (bean.getGoodsId() == 2) {
                    List<UserLevelBean> userLevelList = UserManager.getInstance().getLevelList();
                    UserLevelUtil.setLevelTwoValue(userLevelList, UserLevelUtil.getLevelTwoValue(userLevelList) + bean.getNum());
                } else if (bean.getGoodsId() == 1) {
                    List<UserLevelBean> userLevelList = UserManager.getInstance().getLevelList();
                    UserLevelUtil.setLevelOneValue(userLevelList, UserLevelUtil.getLevelOneValue(userLevelList) + bean.getNum());
                }
            }
            if (bean.getGoodsType() == 100) {
                GoodsCountManager goodsCount = GoodsCountManager.getInstance();
                goodsCount.setCoinCount(goodsCount.getCoinCount() + bean.getNum());
            }
            if (bean.getGoodsType() == 101) {
                GoodsCountManager goodsCount = GoodsCountManager.getInstance();
                goodsCount.setDiamondCount(goodsCount.getDiamondCount() + bean.getNum());
            }
            if (bean.getGoodsType() == 2 || bean.getGoodsType() == 112) {
                GoodsItemBean mGoodsItemBean = GoodsManager.getInstance().getGoods(bean.getGoodsType(), bean.getGoodsId());
                if (mGoodsItemBean != null) {
                    UserInfoManager.getInstance().addGoods(mGoodsItemBean, bean.getNum());
                }
            }
            // A positive count shows as name, x and count, for example Box x3; zero or negative
            // shows the name alone.
            if (bean.getNum() > 0) {
                luckResultDialog.addItem(bean.getName() + "x" + bean.getNum(), bean.getPic());
            } else {
                luckResultDialog.addItem(bean.getName(), bean.getPic());
            }
        }

        luckResultDialog.show();
        // The draw count comes from the result, so the buttons switch to the share state once it
        // reaches zero.
        updateLuckTimes(userLuckGoodsInfoBean.getLuckTimes());
    }

    @Override
    public void showLuckGoods(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        updateLuckTimes(userLuckGoodsInfoBean.getLuckTimes());
        binding.rvPrize.setNewDate(userLuckGoodsInfoBean.getLuckList());
        updateLuckTimes(userLuckGoodsInfoBean.getLuckTimes());

    }

    @Override
    public void onError(int code) {
        // Only closes the loading dialog; the draw count and buttons stay as they were.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onLuckGoodsFailed(int code) {
    }

    @Override
    public void onLuckHistoryFailed(int code) {
    }

    //显示剩余抽奖次数
    private void updateLuckTimes(int luckTimes) {
        binding.tvLuckCount.setText(String.format(getBaseContext().
                getResources().getString(R.string.text_have_luckcount), luckTimes + ""));
        // Above zero, the draw button and its tip show while the no-draw view and share button
        // hide; zero or below swaps both pairs, so draw and share are never offered together.
        if (luckTimes > 0) {
            binding.ivButtonCheckone.setVisibility(View.VISIBLE);
            binding.checkoneTipView.setVisibility(View.VISIBLE);
            binding.noLuckView.setVisibility(View.INVISIBLE);
            binding.ivShareMoney.setVisibility(View.INVISIBLE);
        } else {
            binding.ivButtonCheckone.setVisibility(View.INVISIBLE);
            binding.checkoneTipView.setVisibility(View.INVISIBLE);
            binding.noLuckView.setVisibility(View.VISIBLE);
            binding.ivShareMoney.setVisibility(View.VISIBLE);
        }
    }


    public class PrizeItemHolderFactory extends EasyRecyclerAdapter.ViewHolder.BaseFactory {

        public PrizeItemHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder create() {
            return new PrizeItemHolder(PrizeItemBinding.inflate(inflater, parent, false));
        }

        public class PrizeItemHolder extends EasyRecyclerAdapter.ViewHolder
                <UserLuckGoodsInfoBean.LuckInfoBean, PrizeItemBinding> {


            public PrizeItemHolder(PrizeItemBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * The pic value is resolved to a full image URL through UrlUtil before loading, and
             * the prize name is shown with it.
             */
            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean data, int position) {
                ImageLoader.loadImage(viewBinding.ivPrize,
                        UrlUtil.getImageUrl(data.getPic()));
                viewBinding.tvPrizeName.setText(data.getName());
            }

        }
    }

}
