/*
 * Shows a bottom-sheet recharge dialog with a grid of recharge tiers from StaticResourceManager,
 * followed by two Integer rows (1 = custom amount, 2 = recharge now). It also shows the coin
 * balance and wealth-level progress. onBeforeShow wires the views and registers on the EventBus,
 * and dismiss unregisters. selectedItem and payType are shared state: a tier click writes them,
 * and the option rows and updateWealthLevel read them. Before anything is bought, handleClick
 * requires the stored child-pay agreement flag and then agreementChecked; only then does it open
 * CustomWealthDialog or RechargeDialog and close itself.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;
import com.branebex.kuoquan.userCenter.activity.GradeHeadgearActivity;

import app.room.event.AnimationEvent;
import app.binding.DialogChiliRechargePriceItemBinding;
import app.binding.RoomRechargeBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.dialog4.RechargeAgreeDialog;
import app.dialog4.RechargeChildAgreeDialog;
import app.giftevent.GiftSentEvent;
import app.userevent.RefreshUserInfoEvent;
import app.event2.UserStateEvent;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level.model.LevelItem;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.stats.RechargeEvents;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值弹窗
 */
public class RechargeDialog2 extends PreShowDialog<RoomRechargeBinding> {
    /**
     * When false, neither the back key nor the dialog click listener posts UserStateEvent. Only
     * disableCancelable sets it false.
     */
    public boolean cancelable = true;
    /**
     * Kept in step with ivSelectState by toggleAgreement. handleClick will not open a purchase
     * dialog while this is false.
     */
    public boolean agreementChecked = false;
    /**
     * Filled in onBeforeShow and may be null or empty, in which case no tier is preselected.
     */
    public List<RechargeListItemBean> rechargeList;
    /**
     * Matched by reference in RechargeItemHolder.onBind to decide which tier is drawn as selected;
     * stays null when the list is empty.
     */
    public RechargeListItemBean selectedItem;
    /**
     * Set to 3 for an Alipay-only tier and 0 otherwise. It starts at 0 and changes only when a
     * tier is clicked.
     */
    public int payType;

    /**
     * Does nothing when the tracker reports no current activity.
     */
    public static void showOnCurrentActivity() {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            RechargeDialog2 dialog = new RechargeDialog2(activity);
            dialog.show();
        }
    }

    /**
     * Clears cancelable before show, so back presses and dialog clicks never post UserStateEvent
     * for this instance.
     */
    public static void showNonCancelable() {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            RechargeDialog2 dialog = new RechargeDialog2(activity);
            dialog.disableCancelable();
            dialog.show();
        }
    }

    public void disableCancelable() {
        this.cancelable = false;
    }

    /**
     * Uses the RoomLuckDialog theme.
     */
    public RechargeDialog2(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    @Override
    public RoomRechargeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomRechargeBinding.inflate(inflater, parent, false);
    }

    /**
     * Slides the sheet up from the bottom when it opens; getExitAnimation slides it back down.
     */
    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Lets the base class close the dialog first, then posts UserStateEvent with null only when
     * cancelable.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.cancelable)
            EventBus.getDefault().post(new UserStateEvent(null));
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.bindClick(binding.tvWealthShow, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                Bundle bundle = new Bundle();
                // The numeric user id is turned into a string by concatenating it with an empty
                // string.
                bundle.putString("DATA_USER_ID", SessionManager.getInstance().getSelfUser().userId + "");
                RoomNavigator.startActivityWithBundle(getContext(), GradeHeadgearActivity.class, bundle);
            }
        });
        // Mirrors onBackPressed: a click through this listener posts UserStateEvent with null only
        // when cancelable.
        this.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable)
                    EventBus.getDefault().post(new UserStateEvent(null));
            }
        });
        // Subscribes to GiftSentEvent, AnimationEvent and RefreshUserInfoEvent; dismiss removes
        // the subscription.
        EventBusUtils.register(this);
        this.refreshUserName();
        binding.tvBalance.setText(GoodsNumManager.getInstance().getNumOfType100Text());
        // Registered for Integer items, so the two option rows use OptionHolder while the tier
        // beans use the default RechargeItemHolder factory.
        binding.easyRecyclerAndHolderView.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new OptionHolder(parent).getHolder();
            }
        });
        binding.easyRecyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup group) {
                return new RechargeItemHolder(group).getHolder();
            }
        });
        // The first tier is preselected, so the recharge-now row and the progress preview have a
        // price before any click.
        rechargeList = StaticResourceManager.getInstance().getRechargeLists();
        if (rechargeList != null && rechargeList.size() > 0)
            this.selectedItem = rechargeList.get(0);
        // The second argument records whether any tiers were available to show.
        RechargeEvents.INSTANCE.reportRechargePage(true, rechargeList != null && !rechargeList.isEmpty());
        binding.easyRecyclerAndHolderView.setNewDate(rechargeList);
        // Appends the custom-amount row (1) and the recharge-now row (2) after all tiers.
        binding.easyRecyclerAndHolderView.addItem(1);
        binding.easyRecyclerAndHolderView.addItem(2);
        // Only the recharge-now row takes two spans; tiers and the custom row take one. For
        // example, with six tiers, position 7 holds 2 and gets span 2.
        binding.easyRecyclerAndHolderView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = binding.easyRecyclerAndHolderView.getItem(position);
                return item instanceof Integer && (Integer) item == 2 ? 2 : 1;
            }
        });
        // Switching to diamond exchange opens that dialog and closes this one.
        ClickUtils.bindClick(binding.idTvExchange, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                DiamondExchangeDialog.showDialog();
                dismiss();
            }
        });
        this.updateWealthLevel();
        this.bindClickListeners();
    }

    /**
     * Draws one recharge tier. isOnlyAlipay is per holder: onBind recomputes it, and the click
     * listener bound there reads it.
     */
    public class RechargeItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<RechargeListItemBean, DialogChiliRechargePriceItemBinding> {
        public boolean isOnlyAlipay = false;

        public RechargeItemHolder(ViewGroup parent) {
            super(parent);
            binding.llContent.setVisibility(View.VISIBLE);
            // The normal state is a translucent fill. The selected state adds a 1-unit blue
            // stroke, driven by setSelected in onBind.
            DrawableBuilder builder = DrawableBuilder.create().setRadius(8);
            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setStrokeWidthAndColorRes(1, R.color.c_0091ff).selected();
            builder.buildSelector(binding.getRoot());
            // The tag and the reward badge are rounded on opposite corners so they sit in opposite
            // corners of the card.
            DrawableBuilder.create()
                    .setSolidColorRes(R.color.c_0091ff)
                    .setTopLeftRadius(8)
                    .setBottomRightRadius(8)
                    .buildDrawable(binding.tvTag);
            DrawableBuilder.create()
                    .setSolidColorRes(R.color.c_0091ff)
                    .setBottomLeftRadius(8)
                    .setTopRightRadius(8)
                    .buildDrawable(binding.tvRewardbalance);
        }

        @Override
        public void onBind(DialogChiliRechargePriceItemBinding binding, RechargeListItemBean item, int position) {
            // Compared by identity, so only the exact bean held in selectedItem is highlighted.
            if (item == selectedItem) {
                binding.getRoot().setSelected(true);
            } else {
                binding.getRoot().setSelected(false);
            }
            // A reward of 0 hides the badge; otherwise it reads "送" plus the amount, e.g. "送50".
            if (item.rewardBalance == 0) {
                binding.tvRewardbalance.setVisibility(View.GONE);
            } else {
                binding.tvRewardbalance.setVisibility(View.VISIBLE);
                binding.tvRewardbalance.setText("送" + item.rewardBalance);
            }
            binding.tvCoinNum.setText(item.balance + "");
            // The current price is divided by 100 and truncated toward zero, so 650 shows as 6 and
            // 99 as 0.
            int coinNum = (int) (item.getCurrentPrice() / 100f);
            binding.tvPrice.setText(String.format(AppUtils.getStringRes(R.string.yuan_s), coinNum + ""));
            boolean hasTag = false;
            binding.tvTag.setVisibility(View.INVISIBLE);
            // Looks for a first-charge task whose money equals this tier's original price. A
            // finished task stops the scan with no tag, leaving the Alipay check to decide. An
            // unfinished task shows the tag, and an unknown taskId keeps whatever text the view
            // already had.
            if (SessionManager.getInstance().firstChargeTasks != null) {
                for (FirstRechargeStateBeanRecord record : SessionManager.getInstance().firstChargeTasks
                ) {
                    if (item.originalPrice == record.money) {
                        if (record.state) {
                            break;
                        } else {
                            binding.tvTag.setVisibility(View.VISIBLE);
                            isOnlyAlipay = false;
                            switch (record.taskId) {
                                case "recharge_100":
                                    binding.tvTag.setText("每日首充");
                                    isOnlyAlipay = false;
                                    break;
                                case "recharge_3000":
                                    binding.tvTag.setText("每周首充");
                                    break;
                                case "recharge_600":
                                    binding.tvTag.setText("每月首充");
                                    break;
                            }
                            hasTag = true;
                        }
                    }
                }
            }
            if (!hasTag) {
                // Alipay-only means platformType contains "3" but not "2": "3" gets the tag and
                // "2,3" does not. A first-charge tag takes priority over this check.
                if (!TextUtils.isEmpty(item.platformType) && item.platformType.contains("3") && !item.platformType.contains("2")) {
                    binding.tvTag.setVisibility(View.VISIBLE);
                    binding.tvTag.setBackgroundResource(R.drawable.bg_00aaef_r4);
                    binding.tvTag.setText(AppUtils.getStringRes(R.string.only_alipay));
                    isOnlyAlipay = true;
                } else {
                    binding.tvTag.setVisibility(View.INVISIBLE);
                    isOnlyAlipay = false;
                }
            }

            // A click stores the tier and its pay type. It then refreshes the whole list so every
            // tier redraws its selection and the recharge-now row recomputes its price and hint,
            // and finally updates the progress preview.
            ClickUtils.bindClick(binding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedItem = item;
                    // 仅支持支付宝的档位使用支付方式 3
                    payType = isOnlyAlipay ? 3 : 0;
                    holder.getRecyclerView2().refresh();
                    RechargeDialog2.this.updateWealthLevel();
                }
            });
        }
    }

    /**
     * Despite the name, this only rewrites the balance text from GoodsNumManager.
     */
    public final void refreshUserName() {
        binding.tvBalance.setText(GoodsNumManager.getInstance().getNumOfType100Text());
    }

    /**
     * Draws the two extra rows: 1 is the custom-amount button and 2 is the recharge-now button
     * priced from selectedItem.
     */
    public class OptionHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Integer, DialogChiliRechargePriceItemBinding> {
        public OptionHolder(ViewGroup parent) {
            super(parent);
            binding.customQuota.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBind(DialogChiliRechargePriceItemBinding binding, Integer option, int position) {
            DrawableBuilder builder = DrawableBuilder.create().setRadius(8);
            if (option == 1) {
                // 自定义
                binding.customQuota.setText("自定义额度");
                builder.setSolidColorRes(R.color.c_1affffff);
                builder.buildDrawable(binding.getRoot());
            } else if (option == 2) {
                // 立即充值
                if (selectedItem != null) {
                    // Binding row 2 also refreshes the wealth hint, so the hint follows every
                    // selection change that triggers a list refresh.
                    int coinNum = (int) (selectedItem.getCurrentPrice() / 100f);
                    binding.customQuota.setText("立即充值" + String.format(AppUtils.getStringRes(R.string.yuan_s), coinNum + ""));
                    RechargeDialog2.this.updateWealthHint(coinNum);
                }
                builder.setSolidColorRes(R.color.c_0091ff);
                builder.buildDrawable(binding.getRoot());
            }

            ClickUtils.bindClick(binding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    handleClick(option);
                }
            });
        }

        /**
         * Checks run in a fixed order: the stored child-pay agreement flag, then the agreement
         * checkbox, then the action. Each confirm callback calls handleClick again, so all checks
         * re-run from the top.
         */
        public final void handleClick(Integer option) {
            if (!SpUtils.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false)) {
                RechargeChildAgreeDialog childAgreeDialog = new RechargeChildAgreeDialog(RechargeDialog2.this.getContext());
                childAgreeDialog.setCallback(new app.dialog4.AgreeCallback() {
                    @Override
                    public void onConfirm() {
                        handleClick(option);
                    }
                });
                childAgreeDialog.show();
                return;
            } else if (!agreementChecked) {
                RechargeAgreeDialog dialog = new RechargeAgreeDialog(RechargeDialog2.this.getContext());
                dialog.setClickCallBack(new RechargeAgreeDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Because agreementChecked and the checkbox are kept in step, the checkbox
                        // is unselected here and toggling sets it to true before the retry.
                        RechargeDialog2.this.toggleAgreement();
                        handleClick(option);
                    }

                    @Override
                    public void onClose() {
                        // Closing without agreeing only shows a toast; nothing is bought.
                        ToastHelper.showLong(AppUtils.getStringRes(R.string.text_please_read_and_check_the_agreement));
                    }
                });
                dialog.show();
                return;
            }
            // Option 1 hands off to the custom-amount dialog. Option 2 passes the tier, payType
            // and truncated yuan amount to RechargeDialog. With no selected tier, option 2 does
            // nothing and this dialog stays open.
            if (option == 1) {
                CustomWealthDialog.showDialog();
                RechargeDialog2.this.dismiss();
            } else if (option == 2) {
                if (selectedItem != null) {
                    RechargeDialog.showRecharge(selectedItem, payType, (int) (selectedItem.getCurrentPrice() / 100f));
                    RechargeDialog2.this.dismiss();
                }
            }
        }
    }

    /**
     * After a gift is sent, the balance and the level progress are both refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        refreshUserName();
        this.updateWealthLevel();
    }

    /**
     * The new value comes from the checkbox view's current state, so the field and the icon always
     * end up equal.
     */
    public final void toggleAgreement() {
        this.agreementChecked = !binding.ivSelectState.isSelected();
        binding.ivSelectState.setSelected(agreementChecked);
    }

    /**
     * Formats the hint with coin rate times yuan and the yuan amount, e.g. rate 10 and 6 yuan
     * gives 60 and 6.
     */
    public final void updateWealthHint(int coinNum) {
        int rate = AppConfigHolder.getInstance().getUiConfig().getCoinRate();
        String text = AppUtils.getStringRes(R.string.add_custom_wealth_num);
        binding.tvCustomWealthNum.setText(String.format(text, rate * coinNum, coinNum));
    }

    /**
     * Unregistering after dismiss stops event handlers from touching this dialog's views once it
     * is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtils.unregister(this);
    }

    /**
     * The agreement text opens a web page at the configured disclaimer address, and the checkbox
     * icon toggles agreementChecked.
     */
    public final void bindClickListeners() {
        binding.tvRechargeAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转充值协议
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_disclaimer_recharge)));
            }
        });
        binding.ivSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAgreement();
            }
        });
    }

    /**
     * Reads the type-1 level and score from the session. Levels 0 to 6 choose a background, and
     * any other level keeps the current one. Level 0 also hides the level name.
     */
    public final void updateWealthLevel() {
        int level = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        LevelItem currentLvItem = LevelManager.getInstance().getWealthLevel(level);
        if (currentLvItem != null) {
            switch (currentLvItem.getLevel()) {
                case 0:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_0);
                    binding.tvLevelName.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_1);
                    break;
                case 2:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_2);
                    break;
                case 3:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_3);
                    break;
                case 4:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_4);
                    break;
                case 5:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_5);
                    break;
                case 6:
                    binding.llWealthLevel.setBackgroundResource(R.mipmap.bg_wealth_level_6);
                    break;
                default:
                    break;
            }
            try {
                // The shown name is the level name with the stage name removed; any exception,
                // such as a null name, is swallowed and leaves the old text.
                String upgradeText = currentLvItem.getLevelName().replace(currentLvItem.getStageName(), "");
                binding.tvLevelName.setText(upgradeText);
            } catch (Throwable t) {
            }
        }

        int score = LevelUtils.getScoreOfType(SessionManager.getInstance().getUserLevels(), (byte) 1);
        int nextLvScore = LevelUtils.getLevelByScore(1, level + 1);
        // When the score has reached the next threshold, the bar is hidden and a max-level message
        // is shown. A threshold of 0 takes this branch, so the divisions below never divide by
        // zero.
        if (score >= nextLvScore) {
            binding.rbProgress.setVisibility(View.GONE);
            binding.tvWealthII.setText("恭喜已达满级！");
        } else {
            int coinNum = selectedItem == null ? 0 : (int) (selectedItem.getCurrentPrice() / 100f);
            // Primary progress is the current percentage, e.g. score 300 of 1000 gives 30.
            binding.rbProgress.setProgress((int) ((score / (nextLvScore * 1.0)) * 100));
            // 充值当前档位后预计达到的进度
            int wealthNum = score + coinNum * AppConfigHolder.getInstance().getUiConfig().getCoinRate();
            // Secondary progress previews the level after buying the selected tier. For example, 6
            // yuan at rate 10 adds 60, giving 360 of 1000, or 36.
            int secondaryProgress = (int) ((wealthNum / (nextLvScore * 1.0)) * 100);
            binding.rbProgress.setSecondaryProgress(secondaryProgress);
            binding.rbProgress.setVisibility(View.VISIBLE);
            // Shows the remaining score, e.g. 1000 - 300 = 700.
            String tip = String.format("距离升级还差%d", nextLvScore - score);
            binding.tvWealthII.setText(tip);
        }
    }

    /**
     * Only AnimationEvent type 1 refreshes the level display; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnimationEvent event) {
        if (event.type == 1) {
            this.updateWealthLevel();
        }
    }

    /**
     * Any user-info refresh re-reads the level and score from the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        this.updateWealthLevel();
    }

}
