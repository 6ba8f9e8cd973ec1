/*
 * Shows a bottom-sliding payment dialog for buying 豆豆 coins and hands the chosen payment to a
 * PayPresenter. It displays the coin count and the yuan amount, and lets the user pick WeChat
 * (payType 2) or Alipay (payType 3) via accept and selectPayType. The pay button checks the choice
 * before starting payment. The item, payType and amount fields must be set before show, because
 * onBeforeShow reads them; showRecharge does this. The verify callback can preselect a method only
 * while none is chosen. A tap, a back press and a payment start each post a
 * RechargeDialogClosedEvent.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.common.bean.RechargePlatformBeanItem;

import app.binding.RoomPayDialogBinding;

import app.config.AppConfigHolder;

import app.core.ActivityLifecycleTracker;

import app.dialog2.PreShowDialog;

import app.event2.RechargeDialogClosedEvent;

import app.goods.StaticResourceManager;

import app.presenter5.BalancePresenter;

import app.presenter5.RechargePresenter;

import app.util.AppUtils;

import app.util.ClickUtils;

import app.util.DrawableBuilder;

import app.util.NumberFormatUtils;

import app.util.ScreenUtils;

import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import app.userpanel.PayContract;

import app.userpanel.VerifyContract;

public class RechargeDialog extends PreShowDialog<RoomPayDialogBinding> implements VerifyContract.VerifyView, Consumer<View>, PayContract.PayView {
    //支付方式：0 未选择，2 微信，3 支付宝
    public int payType;
    /**
     * Created only when a current activity exists at construction time; the pay button uses it.
     */
    public PayContract.PayPresenter payPresenter;
    /**
     * BalancePresenter with this dialog as its view; onBeforeShow calls its onVerifyDone.
     */
    public BalancePresenter tagPresenter;
    /**
     * When null, the coin count and price are derived from amount instead of an item.
     */
    public RechargeListItemBean item;
    /**
     * Also the base for the 豆豆 count shown when there is no item, and multiplied by 100 before it
     * is sent as the price.
     */
    public int amount;//人民币:元
    public static final int MAX_AMOUNT = 100000;
    /**
     * In yuan; an amount above this is refused when WeChat (payType 2) is selected.
     */
    public static final int ALIPAY_LIMIT = 20000;

    /**
     * Does nothing if no activity is tracked as current; the fields are set before show because
     * onBeforeShow reads them.
     */
    public static void showRecharge(RechargeListItemBean item, int payType, int amount) {
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            RechargeDialog dialog = new RechargeDialog(currentActivity);
            dialog.item = item;
            dialog.payType = payType;
            dialog.amount = amount;
            dialog.show();
        }
    }

    /**
     * Both presenters take this dialog as their view; the pay presenter is also bound to the
     * current activity.
     */
    public RechargeDialog(@NonNull Context context) {
        super(context);
        tagPresenter = new BalancePresenter(this);
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            payPresenter = new RechargePresenter(currentActivity, this);
        }
    }

    @Override
    public void onBeforeShow() {
        // A tap posts a RechargeDialogClosedEvent with a null argument. A back press and a payment start
        // post the same event.
        setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RechargeDialogClosedEvent(null));
            }
        });
        //获取支付相关配置
        RechargePlatformBeanItem rechargePlatform = StaticResourceManager.getInstance().getRechargePlatform();
        // With no platform config, no payment tags are added.
        if (null != rechargePlatform) {
            addTagViews(binding.llAliTags, rechargePlatform.alipayTags);
            addTagViews(binding.llWeixinTags, rechargePlatform.weixinTags);
        }
        if (item != null) {
            // Example: balance 600 and rewardBalance 60 show "660 豆豆"; with a reward of 0 only the
            // balance is shown.
            if (item.rewardBalance == 0) {
                binding.tvCoinNum.setText(String.format("%d 豆豆", item.balance));
            } else {
                int rewardBalance = item.rewardBalance;
                int baseBalance = item.balance;
                binding.tvCoinNum.setText(String.format("%d 豆豆", baseBalance + rewardBalance));
            }
            //金额是外面已经传过来了
        } else {
            //没有商品信息
            int coinRate = AppConfigHolder.getInstance().getUiConfig().getCoinRate();
            // Example: amount 6 with a coin rate of 10 shows "60 豆豆".
            binding.tvCoinNum.setText(String.format("%d 豆豆", amount * coinRate));
        }

        //显示充值金额
        binding.tvMoney.setText(String.format(AppUtils.getStringRes(R.string.yuan_s), NumberFormatUtils.formatWithThousandsSeparators(amount, 0)));

        // Verify results come back through showVerifyState, which may preselect a payment method.
        tagPresenter.onVerifyDone();

        // Both rows route to accept(View), which picks the payment type by view id.
        ClickUtils.bindClickWithFlag(binding.rlWeChat, this, 0);
        ClickUtils.bindClickWithFlag(binding.rlAliPay, this, 0);
        ClickUtils.bindClick(binding.tvPrice, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Checks run in order; the first one that fails shows a toast and stops before any
                // payment starts.
                if (payType == 0) {
                    ToastHelper.showShort("请选择支付方式");
                    return;
                }

                if (item != null
                        && !TextUtils.isEmpty(item.platformType)
                        && item.platformType.contains("3")
                        && !item.platformType.contains("2")
                        && payType == 3) {
                    ToastHelper.showShort("该档位仅能选择支付宝");
                    return;
                }

                // Example: amount 25000 with WeChat selected shows the limit message filled with
                // 20000, and no payment starts.
                if (amount > ALIPAY_LIMIT && payType == 2) {
                    ToastHelper.showShort(String.format(AppUtils.getStringRes(R.string.money_big_only_alipay_desc), ALIPAY_LIMIT));
                    return;
                }

                // Without an item the price is amount × 100 (6 yuan becomes 600); with an item,
                // item.currentPrice is passed unchanged.
                if (item == null) {
                    //没有商品信息的场景,只好输入金额了
                    payPresenter.startPayment(getContext(), null, payType, amount * 100);
                } else {
                    payPresenter.startPayment(getContext(), item, payType, item.currentPrice);
                }
            }
        });
    }

    /**
     * Adds one small white-on-orange label with rounded corners per non-empty tag string, each
     * with an 11dp start margin. A null payTags or a null tag list adds nothing.
     */
    public final void addTagViews(ViewGroup layout, RechargePlatformBeanItem.PayTags payTags) {
        if (payTags == null || payTags.tags == null) {
            return;
        }
        for (String str : payTags.tags) {
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            //添加标签
            TextView textView = new TextView(getContext());
            textView.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            textView.setText(str);
            textView.setTextSize(8);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(ScreenUtils.dpToPx(4),
                    ScreenUtils.dpToPx(1), ScreenUtils.dpToPx(4),
                    ScreenUtils.dpToPx(1));
            DrawableBuilder.create().setSolidColorRes(R.color.c_ff7a00).setRadius(2).buildDrawable(textView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginStart(ScreenUtils.dpToPx(11));
            textView.setLayoutParams(lp);
            layout.addView(textView);
        }
    }

    @Override
    public RoomPayDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomPayDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(final View view) throws Exception {
        // Maps the WeChat row to type 2 and the Alipay row to type 3; other ids are ignored.
        int id = view.getId();
        if (id == R.id.rl_we_chat) {
            selectPayType(2);
        } else if (id == R.id.rl_ali_pay) {
            selectPayType(3);
        }
    }

    /**
     * A repeated selection returns early. Only types 2 and 3 update the two check icons; any other
     * value changes payType without touching them.
     */
    public final void selectPayType(int type) {
        if (payType == type) return;
        payType = type;
        switch (type) {
            case 2:
                binding.ivAlipaySelect.setSelected(false);
                binding.ivWeChatSelect.setSelected(true);
                break;
            case 3:
                binding.ivAlipaySelect.setSelected(true);
                binding.ivWeChatSelect.setSelected(false);
                break;
        }
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the superclass handles the back press, matching the tap and payment-start
        // paths.
        EventBus.getDefault().post(new RechargeDialogClosedEvent(null));
    }

    /**
     * Lets a verify result preselect type 2 or 3 only while the user has made no choice; other
     * states are ignored.
     */
    @Override
    public void showVerifyState(int state) {
        // 如果支付方式已选择,直接返回
        if (payType != 0) return;
        switch (state) {
            case 2:
                selectPayType(2);
                break;
            case 3:
                selectPayType(3);
                break;
        }
    }

    @Override
    public void showVerifyCountdown(int second) {
    }

    @Override
    public void onPayStarted() {
        // The close event is posted before the dialog is dismissed.
        EventBus.getDefault().post(new RechargeDialogClosedEvent(null));
        dismiss();
    }

    @Override
    public void onPayResult(int error) {
        // The error code only produces a failure toast; the dialog stays open.
        AppUtils.showRequestFailedToast(error);
    }
}
