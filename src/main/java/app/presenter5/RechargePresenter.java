/*
 * Drives recharge payments: it creates a server order for a chosen tier or a custom amount,
 * launches Alipay or WeChat for it, and waits for the result through a Handler message or EventBus
 * events. The pending order's ID lives in outTradeNo. A reported success arms a timeout message,
 * and the timeout, a failure, a gift-sent event or a user-status event clears the ID and dismisses
 * the loading dialog. When payments are switched off, the flow opens a web recharge page instead.
 * The constructor registers with EventBus and WeChatHelper, and onDestroy undoes both.
 */
package app.presenter5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.base.presenter.BasePresenter2;
import app.bridge2.PayOrderApiImpl;
import org.greenrobot.eventbus.Subscribe;
import app.gift.GiftPackManager;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.giftevent.GiftSentEvent;
import app.event.PayResultEvent;
import app.event.UserStatusChangedEvent;
import app.im3.ThirdPartyPayReporter;
import app.stats.RechargeEvents;
import app.userpanel.PayContract;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.FuncSwitchUtils;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.ToastHelper;
import app.wechat.WeChatHelper;

import com.alipay.sdk.app.PayTask;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.userCenter.bean.AliPayResult;
import com.branebex.kuoquan.userCenter.bean.PayOrderBean;

import java.util.HashMap;
import java.util.Map;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

public class RechargePresenter extends BasePresenter2<PayContract.PayView> implements PayContract.PayPresenter {

    /**
     * These are failure types passed to onThirdPayFailed: CANCEL and NETWORK get their own toasts,
     * and any other value gets the generic failure toast. PayResultEvent results are passed in
     * unchanged, so an event result of 2 counts as a cancel.
     */
    public static final int PAY_TYPE_CANCEL = 2;
    public static final int PAY_TYPE_ERROR = 3;
    public static final int PAY_TYPE_NETWORK = 4;
    /**
     * These are message codes for payHandler. PAY_SDK carries an Alipay result map, and
     * PAY_TIMEOUT_WHAT (5120) fires when no final outcome arrived in time.
     */
    public static final int PAY_SDK = 1;
    public static final int PAY_TIMEOUT_WHAT = 1024 * 5;

    public final String wxPayTag = "wxpay";
    public final String aliPayTag = "alipay";
    public final String nowPayTag = "nowpay";

    public PayContract.PayModel rechargeModel;

    /**
     * Set when the web recharge page is opened, so a later GiftSentEvent still shows the success
     * toast even though no outTradeNo was recorded.
     */
    public boolean isRechargePending;
    /**
     * onDestroy nulls this field, and the callbacks check it before dismissing the dialog.
     */
    public Activity activity;

    /**
     * lastPayType is the method of the current order (2 for WeChat, 3 for Alipay, as
     * checkPayInstalled and startThirdPay treat them) and tags the analytics reports. payType
     * picks the reporter in reportPayResult and onPayError, and onItemSelected sets it to 0.
     */
    public int lastPayType;
    public int payType;
    /**
     * Coins expected from the current order; it is computed when the order is created and reset to
     * 0 on failure.
     */
    public int rechargeAmount;
    /**
     * ID of the order awaiting a result; empty or null means none is pending, which is how every
     * TextUtils.isEmpty check here reads it.
     */
    public String outTradeNo;

    public RechargePresenter(Activity activity, PayContract.PayView view) {
        super(view);
        rechargeModel = new PayOrderApiImpl();
        this.activity = activity;
        // Binds WeChatHelper to this activity and registers for EventBus so the @Subscribe methods
        // below receive events; onDestroy undoes both.
        WeChatHelper.getInstance().attachContext(this.activity);
        EventBusUtils.register(this);
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override//handler中处理支付宝的回调结果
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_SDK: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // The server is told the order ended before the status is examined, whatever
                    // the outcome.
                    if (!TextUtils.isEmpty(outTradeNo)) {
                        onPayError(outTradeNo);
                    }
                    // Only "9000" counts as success, and it does not finish the flow:
                    // onThirdPaySuccess starts a 30-second timeout that one of the EventBus
                    // handlers below cancels.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onThirdPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        onThirdPayFailed(PAY_TYPE_CANCEL);
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        onThirdPayFailed(PAY_TYPE_NETWORK);
                    } else {
                        onThirdPayFailed(PAY_TYPE_ERROR);
                    }
                    break;
                }
                case PAY_TIMEOUT_WHAT: {
                    // With no pending order the timeout is stale, because an event or failure
                    // already cleared outTradeNo, so it is ignored.
                    if (TextUtils.isEmpty(outTradeNo)) {
                        return;
                    }
                    Logger.record("Recharge", "等待第三方支付结果超时，订单ID：" + outTradeNo);
                    onPayError(outTradeNo);
                    // Clearing the ID here means a late GiftSentEvent shows its success toast only
                    // if isRechargePending is set.
                    outTradeNo = "";
                    if (activity != null) {
                        LoadingDialog.getInstance(activity).dismiss();
                    }

                    runOnView((view) -> {
                        view.onPayResult(-10);
                    });
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 通知服务端订单结束
     *
     * @param outTradeNo 订单ID
     */
    @Override
    public void onPayError(final String outTradeNo) {
        Logger.record("Recharge", "通知服务端订单结束，订单ID：" + this.outTradeNo);
        // The parameter, not the field, goes to the server and the reports, so the callbacks keep
        // the right ID even after callers clear the field, as the timeout path does right after
        // this call.
        rechargeModel.requestPayStatus(outTradeNo, new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {
                Logger.record("Recharge", "通知服务端订单结束，请求失败：" + e.getCode());
                // payType is read when the reply arrives, not when the request is sent: 0 reports
                // through RechargeEvents and any other value through ThirdPartyPayReporter.
                if (payType == 0) {
                    RechargeEvents.INSTANCE.reportRechargeEndOrder(outTradeNo, String.valueOf(e.getCode()), e.getMessage());
                } else {
                    ThirdPartyPayReporter.INSTANCE.reportOrderResult(outTradeNo, e.getCode(), e.getMessage());
                }
            }

            @Override
            public void onSuccess(Object bean) {
                Logger.record("Recharge", "通知服务端订单结束，请求成功");
                if (payType == 0) {
                    RechargeEvents.INSTANCE.reportRechargeEndOrder(outTradeNo, "0", "");
                } else {
                    ThirdPartyPayReporter.INSTANCE.reportOrderResult(outTradeNo, 0, "");
                }
            }
        });

    }

    /**
     * 按档位创建订单并发起支付
     *
     * @param type 充值方式
     */
    @Override
    public void onItemSelected(final RechargeListItemBean item, final int type) {
        // When the chosen app is missing, the method returns before any dialog or order;
        // checkPayInstalled has already shown the toast.
        if (!checkPayInstalled(type)) {
            return;
        }

        LoadingDialog.getInstance(activity).show();
        // lastPayType must be set before the request, because reportOrder in both callbacks tags
        // the result with it.
        lastPayType = type;
        payType = 0;
        // Example: balance 100 and rewardBalance 10 give rechargeAmount 110.
        rechargeAmount = item.balance + item.rewardBalance;
        Logger.record("Recharge", "创建订单，档位ID:" + item.id + "---支付方式：" + type);

        RechargeEvents.INSTANCE.reportRechargeClickOrder(type, item.id);
        // The tier ID and its bag_id go to the model along with the pay method; on success the
        // returned order goes to startThirdPay, which records its trade number.
        rechargeModel.requestPay(type, 1, item.id, item.bag_id, new ResultObserver<PayOrderBean>() {

            @Override
            public void onApiError(ApiException e) {
                // reportOrder gets the tier ID, not a trade number, so order-creation results are
                // keyed by tier.
                reportOrder(item.id, String.valueOf(e.getCode()));
                Logger.record("Recharge", "创建订单失败，code：" + e.getCode());
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }

                runOnView((view) -> {
                    view.onPayResult(e.getCode());
                });
            }

            @Override
            public void onSuccess(PayOrderBean bean) {
                reportOrder(item.id, "0");
                startThirdPay(bean, type);
            }
        });
    }

    /**
     * 有未完成的订单时重新开始等待支付结果的超时计时
     */
    @Override
    public void loadItems() {
        // Re-arms a 15-second timeout only while an order is pending, removing any earlier timeout
        // message first so just one is queued.
        if (!TextUtils.isEmpty(outTradeNo)) {
            payHandler.removeMessages(PAY_TIMEOUT_WHAT);
            payHandler.sendEmptyMessageDelayed(PAY_TIMEOUT_WHAT, 1000 * 15);
        }
    }

    /**
     * 将档位数据转换为充值档位后创建订单
     */
    @Override
    public void showPaymentDialog(GiftPackManager.GiftPackItem entry, int type) {
        // bagId is taken from the entry itself, not from its recharge tier.
        onItemSelected(new RechargeListItemBean(entry.rechargeBg.getId(), entry.rechargeBg.getBalance(), entry.rechargeBg.getBalanceType(),
                entry.rechargeBg.getCurrentPrice(), entry.rechargeBg.getIndex(), entry.rechargeBg.getOriginalPrice(),
                entry.rechargeBg.getPlatformType(), entry.rechargeBg.getRewardBalance(), entry.rechargeBg.getRechargeType(),
                entry.rechargeBg.getState(), entry.bagId), type);
    }

    /**
     * Callers pass a tier ID or an amount string as the first argument, and lastPayType tags the
     * report.
     */
    public final void reportOrder(String outTradeNo, String code) {
        RechargeEvents.INSTANCE.reportRechargeOrderResult(lastPayType, outTradeNo, code);
    }

    /**
     * 开始第三方充值
     *
     * @param order 订单信息
     * @param type  充值类型
     */
    public final void startThirdPay(final PayOrderBean order, final int type) {
        // The ID is recorded before the pay app is launched, so the failure, timeout and event
        // handlers can all refer to this order.
        outTradeNo = order.getOut_trade_no();
        Logger.record("Recharge", "创建订单成功，订单ID：" + outTradeNo);
        Logger.record("Recharge", "开始唤起第三方支付,支付方式：" + type);
        switch (type) {
            case 3: {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // posts its result map back to payHandler as a PAY_SDK message.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy may have nulled activity while the order was being created;
                        // the attempt is then only reported and no result message is sent.
                        if (activity == null) {
                            RechargeEvents.INSTANCE.reportRechargeAnalysis(outTradeNo, type, "activity is null");
                            return;
                        }

                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(order.getBody(), true);
                        Message msg = new Message();
                        msg.what = PAY_SDK;
                        msg.obj = result;
                        if (payHandler != null)
                            payHandler.sendMessage(msg);
                        else RechargeEvents.INSTANCE.reportRechargeAnalysis(outTradeNo, type, "handler is null");
                    }
                };

                new Thread(payRunnable).start();
                break;
            }
            case 2: {
                // The WeChat outcome is not read here; onEvent(PayResultEvent) handles it when
                // such an event is posted.
                WeChatHelper.getInstance().sendPayRequest(order);
                break;
            }
            default:
                // Other types are only reported, and outTradeNo stays set, so a later loadItems
                // would arm a timeout for this order.
                RechargeEvents.INSTANCE.reportRechargeAnalysis(outTradeNo, type, "unkown type");
                break;
        }

    }

    public final void startH5Recharge(Context context, RechargeListItemBean bean, int type, int amount) {
        isRechargePending = true;
        HashMap<String, String> map = new HashMap<>();
        // Maps the app's pay type to the page's platform code: 3 gives 13, 2 gives 14, and
        // anything else gives 0.
        map.put("platform_type", String.valueOf(type == 3 ? 13 : (type == 2 ? 14 : 0)));

        if (bean != null) {
            rechargeAmount = bean.balance + bean.rewardBalance;
            map.put("recharge_no", String.valueOf(bean.id));
        } else {
            // The amount is divided by 100 with integer division before the coin rate is applied,
            // so 1999 with a rate of 10 gives 19 * 10 = 190.
            rechargeAmount = amount / 100 * AppConfigHolder.getInstance().getUiConfig().getCoinRate();
        }

        // money is the raw amount as passed in, not the converted coin count.
        map.put("money", String.valueOf(amount));
        String url = ConfigUtils.getConfigValue("recharge_mobile");
        RoomNavigator.openWebViewWithParams(context, url, map);

    }

    public final boolean checkPayInstalled(int type) {
        // Either check fails with result "-1" against the current outTradeNo, which at this point
        // may be empty or belong to an earlier order.
        if (type == 2 && !WeChatHelper.getInstance().getApi().isWXAppInstalled()) {
            reportPayResult(type, outTradeNo, "-1");
            ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_weChat));
            return false;
        }
        if (type == 3 && !AppUtils.isAlipayInstalled(App.appContext)) {
            reportPayResult(type, outTradeNo, "-1");
            ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_alipay));
            return false;
        }

        // Types other than 2 and 3 are not checked and always pass.
        return true;
    }

    public final void reportPayResult(int type, String orderId, String result) {
        if (payType == 0) {
            RechargeEvents.INSTANCE.reportRechargeThirdPartyPay(type, orderId, result);
        } else {
            ThirdPartyPayReporter.INSTANCE.reportGiftPay(type, orderId, result);
        }
    }

    /**
     * 第三方支付失败回调
     * @param type 失败原因
     */
    public final void onThirdPayFailed(int type) {

        // The report is sent before outTradeNo is cleared below, so it still carries the failed
        // order's ID.
        reportPayResult(lastPayType, outTradeNo, String.valueOf(type));
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        if (payHandler != null) {
            // Cancels any armed timeout so it cannot report a second result for this failed order.
            payHandler.removeMessages(PAY_TIMEOUT_WHAT);
        }
        Logger.record("Recharge", "第三方支付失败，订单ID：" + outTradeNo + "---失败原因：" + type);

        outTradeNo = "";
        rechargeAmount = 0;

        switch (type) {
            case PAY_TYPE_CANCEL:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_recharge_cancel));
                break;
            case PAY_TYPE_NETWORK:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.recharge_work_quick_desc));
                break;
            default:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_recharge_failed));
                break;
        }

    }

    /**
     * 第三方支付成功回调
     */
    public final void onThirdPaySuccess() {
        Logger.record("Recharge", "第三方支付成功，订单ID：" + outTradeNo);

        // Any older timeout is replaced by a 30-second one, and the order stays pending until an
        // EventBus handler below clears it or the timeout reports -10 to the view.
        payHandler.removeMessages(PAY_TIMEOUT_WHAT);
        payHandler.sendEmptyMessageDelayed(PAY_TIMEOUT_WHAT, 1000 * 30);
        reportPayResult(lastPayType, outTradeNo, "0");
    }


    /**
     * 页面销毁时解绑
     */
    @Override
    public void onDestroy() {
        // Undoes the constructor's registrations and drops a queued timeout, and nulling activity
        // makes later callbacks skip the dialog.
        WeChatHelper.getInstance().unregister();
        EventBusUtils.unregister(this);
        if (payHandler != null) {
            payHandler.removeMessages(PAY_TIMEOUT_WHAT);
        }
        activity = null;
    }

    /**
     * 第三方支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // As in the Alipay path, the server is told the order ended before the result is checked.
        if (!TextUtils.isEmpty(outTradeNo)) {
            onPayError(outTradeNo);
        }

        // Result 1 is success, and any other value becomes the failure type, where 2 and 4 match
        // PAY_TYPE_CANCEL and PAY_TYPE_NETWORK.
        if (event.result == 1) {
            onThirdPaySuccess();
        } else {
            onThirdPayFailed(event.result);
        }
    }

    @Override
    public void startPayment(Context context, RechargeListItemBean bean, int type, int amount) {
        // With payments switched off, every request goes to the web page; otherwise a null tier
        // means a custom amount.
        if (!FuncSwitchUtils.isPayEnabled()) {
            startH5Recharge(context, bean, type, amount);

        } else {
            if (bean == null) {
                onPaySuccess(type, amount);
            } else {
                onItemSelected(bean, type);
            }
        }

    }

    @Override
    public void onPaySuccess(final int type, final int amount) {
        if (!checkPayInstalled(type)) {
            return;
        }
        // lastPayType is set here, but payType is left as it was, unlike in onItemSelected.
        lastPayType = type;

        LoadingDialog.getInstance(activity).show();
        // This is the same conversion as in startH5Recharge: an amount of 500 with a rate of 10
        // gives 5 * 10 = 50.
        rechargeAmount = amount / 100 * AppConfigHolder.getInstance().getUiConfig().getCoinRate();
        Logger.record("Recharge", "创建订单，自定义豆豆数：" + rechargeAmount + "---支付方式：" + type);

        RechargeEvents.INSTANCE.reportRechargeClickOrder(type, String.valueOf(amount));
        rechargeModel.requestPayOrder(type, 1, amount, new ResultObserver<PayOrderBean>() {
            @Override
            public void onApiError(ApiException e) {
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                reportOrder(String.valueOf(amount), String.valueOf(e.getCode()));
                runOnView((view) -> {
                    view.onPayResult(e.getCode());
                });
            }

            @Override
            public void onSuccess(PayOrderBean bean) {
                // Here the order is launched before the creation report, the reverse of
                // onItemSelected, and reportOrder uses the amount string as its ID.
                startThirdPay(bean, type);
                reportOrder(String.valueOf(amount), "0");
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSentEvent event) {
        // The dialog is dismissed whether or not a recharge is under way.
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        // The success toast appears only when a web recharge was opened or an order was pending,
        // so other gift events stay silent.
        if (isRechargePending || !TextUtils.isEmpty(outTradeNo)) {
            isRechargePending = false;
            ToastHelper.showShort(AppUtils.getStringRes(R.string.recharge_success));
        }

        if (payHandler != null) {
            payHandler.removeMessages(PAY_TIMEOUT_WHAT);
        }
        // Clearing the order and its timeout ends the wait started by onThirdPaySuccess, and the
        // view then gets onPayStarted.
        outTradeNo = "";
        runOnView((view) -> {
            view.onPayStarted();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStatusChangedEvent event) {
        // This is the same cleanup as for the gift-sent event, but without the toast and without
        // resetting isRechargePending.
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }

        if (payHandler != null) {
            payHandler.removeMessages(PAY_TIMEOUT_WHAT);
        }
        outTradeNo = "";
        runOnView((view) -> {
            view.onPayStarted();
        });
    }
}
