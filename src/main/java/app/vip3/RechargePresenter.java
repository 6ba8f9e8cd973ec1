/*
 * Drives the membership purchase flow: it creates a server order, launches WeChat or Alipay
 * payment, then waits for the result and reports how the order ended. Results come back on two
 * paths: Alipay SDK results arrive as MSG_PAY_RESULT messages on timeoutHandler, and WeChat and
 * Alipay page results arrive as EventBus events. Both paths notify the server, then branch to
 * paySucceeded or payFailed. The shared fields orderId, vipMonths, sourceTag and platformType
 * carry one purchase across these callbacks, and payFailed clears them. A delayed MSG_PAY_TIMEOUT
 * message makes sure the server is told the order ended even when no result arrives.
 */
package app.vip3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import app.api.UserApi;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.im3.MembershipPayReporter;
import app.im3.MembershipReporter;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;
import app.vip2.VipContract;
import app.wechat.WeChatHelper;

import app.base.presenter.BasePresenter2;

import com.alipay.sdk.app.PayTask;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.userCenter.bean.AliPayResult;
import com.branebex.kuoquan.userCenter.bean.PayOrderBean;
import com.branebex.kuoquan.vip.bean.MembershipBean;
import com.branebex.kuoquan.vip.bean.VipUserBean;

import observer.ResultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vipevent.AlipayMembershipPayResultEvent;
import vipevent.BuyMembershipSuccessEvent;
import vipevent.GiftMembershipSuccessEvent;

import sms.RechargeSmsSender;

import event.PageDestroyedEvent;
import app.userevent.RefreshUserInfoEvent;
import event.WeChatPayEvent;

import vipdata.VipDataSourceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargePresenter extends BasePresenter2<VipContract.VipView> implements VipContract.VipPresenter {

    /**
     * Nulled in onDestroy, so every later use either checks for null first or calls
     * LoadingDialog.getInstance with whatever value is current.
     */
    public Activity activity;
    /**
     * 充值来源
     */
    public String sourceTag;
    /**
     * 订单号
     */
    public String orderId;
    /**
     * 订单包含的开通月数，开通会员成功之后有用
     */
    public int vipMonths;
    /**
     * 支付方式
     */
    public int platformType;
    /**
     * 来源类型
     */
    public int entryType;
    /**
     * 是否已通过网页发起充值
     */
    public boolean smsPending;

    /**
     * Message code for an Alipay SDK result; msg.obj then holds the Map returned by PayTask.payV2.
     */
    public static final int MSG_PAY_RESULT = 1;
    /**
     * Message code for the wait-for-result timeout. It differs from MSG_PAY_RESULT so
     * handleMessage can tell the two apart, and removeMessages can cancel only the timeout.
     */
    public static final int MSG_PAY_TIMEOUT = 1024 * 5;

    /**
     * PAY_CANCEL, PAY_FAILED and PAY_REPEATED are the codes payFailed switches on to pick its
     * toast text.
     */
    public static final int PAY_CANCEL = 2;
    public static final int PAY_FAILED = 3;
    public static final int PAY_REPEATED = 4;

    /**
     * Repository for every server call this presenter makes: order creation, result notification,
     * and loading memberships and VIP users.
     */
    public VipContract.VipDataSource orderRepo;

    /**
     * Runs on the main looper, so the Alipay worker thread can hand its result over and the UI
     * work in both branches happens on the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_TIMEOUT:
                    // A timeout with no current order, for example after payFailed has cleared
                    // orderId, does nothing.
                    if (TextUtils.isEmpty(orderId)) {
                        return;
                    }
                    Logger.info("Recharge", "等待第三方支付结果超时，订单ID：" + orderId);
                    // An empty state string tells the server the order ended without a known
                    // payment result.
                    showRechargeDialog(orderId, "");
                    if (activity != null) {
                        LoadingDialog.getInstance(activity).dismiss();
                    }
                    // Status -10 is what the view receives when no payment result arrived in time.
                    postAction(this::showTimeout);
                    break;
                case MSG_PAY_RESULT:
                    // 支付宝支付结果回调消息
                    Log.e("alipay","============payresult:"+msg.obj);
                    // Wraps the raw Alipay result map so its resultStatus can be read.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // The server is notified only when there is a current order. The report and
                    // the success or failure branch below run either way.
                    if (!TextUtils.isEmpty(orderId)) {
                        showRechargeDialog(orderId, resultStatus);
                    }
                    // The order of arguments here (status, then orderId) differs from the
                    // payFailed report, which passes the order id and then the error code.
                    MembershipReporter.INSTANCE.reportThirdPartyPay(platformType, resultStatus, orderId);
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySucceeded();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payFailed(PAY_CANCEL);
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        payFailed(PAY_REPEATED);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        payFailed(PAY_FAILED);
                    }
                    break;
            }
        }

        // Used through postAction, so it runs only when a view is attached.
        private void showTimeout(VipContract.VipView view) {
            view.showVipStatus(-10);
        }
    };

    public final boolean standalone;

    /**
     * Registers on EventBus straight away, so the payment result events reach this instance until
     * onDestroy unregisters it.
     */
    public RechargePresenter(Activity activity, VipContract.VipView view, boolean standalone) {
        super(view);
        this.orderRepo = new VipDataSourceImpl();
        this.activity = activity;
        this.standalone = standalone;
        EventBusUtils.register(this);
        // Binds the WeChat helper to this activity; the same call is repeated whenever a
        // PageDestroyedEvent arrives.
        initThirdPartySdk();
    }


    @Override
    public void pay(Context context, final MembershipBean membershipBean, final int platformType, final String sourceTag, int num, final int orderWay) {
        Logger.debug("Recharge", "platformType：" + platformType);
        // Only platform types 2 (WeChat) and 3 (Alipay) get as far as order creation; any other
        // type dismisses the loading dialog and shows status -11.
        if (platformType != 2 && platformType != 3) {
            Logger.debug("Recharge", "支付失败，暂不支持的平台类型：" + platformType);
            if (activity != null) {
                LoadingDialog.getInstance(activity).dismiss();
            }
            postAction(v -> v.showVipStatus(-11));
            return;
        }

        //先创建订单
        createOrder(membershipBean, platformType, sourceTag, num, orderWay);
    }

    @Override
    public void showRechargeDialog(String orderId, String state) {
        // Despite its name, this sends no dialog; it tells the server the order ended with the
        // given state. The log uses the field orderId, while the request uses the parameter.
        Logger.info("Recharge", "通知服务端订单结束，订单ID：" + this.orderId);
        // 通知服务器，订单结束
        orderRepo.queryPayResult(orderId, state, new ResultObserver() {
            @Override
            public void onApiError(ApiException exception) {
                Logger.info("Recharge", "通知服务端订单结束，请求失败：" + exception.getCode());
                // When the notification fails, a recharge SMS may be sent in its place, subject to
                // the once-per-user-per-day check.
                sendRechargeSmsIfNeeded();
                MembershipPayReporter.INSTANCE.reportEndOrder(platformType, RechargePresenter.this.orderId, exception.getCode());
            }

            @Override
            public void onSuccess(Object bean) {
                Logger.info("Recharge", "通知服务端订单结束，请求成功");
                // Once the server has been told, the pending timeout is cancelled so it does not
                // notify the server a second time with an empty state.
                if (timeoutHandler != null) {
                    timeoutHandler.removeMessages(MSG_PAY_TIMEOUT);
                }
                MembershipPayReporter.INSTANCE.reportEndOrder(platformType, RechargePresenter.this.orderId, 0);
            }
        });
    }

    @Override
    public void loadData() {
        // Restarts a 15-second wait, but only while an order is in progress. removeMessages first
        // means repeated calls never stack several timeouts.
        if (!TextUtils.isEmpty(orderId)) {
            // 开始等待超时计时，防止支付结果长时间未收到
            timeoutHandler.removeMessages(MSG_PAY_TIMEOUT);
            timeoutHandler.sendEmptyMessageDelayed(MSG_PAY_TIMEOUT, 15_000L);
        }
    }

    @Override
    public void onPaySuccess(final MembershipBean membership, final int platformType, final String sourceTag, int num, int orderWay) {
        // The install check uses the platformType argument, while the payment that follows uses
        // the membership's own platform type.
        if (!checkPayAppInstalled(platformType)) {
            return;
        }

        MembershipReporter.INSTANCE.reportMembershipClick(entryType, membership.getPlatformType());
        this.sourceTag = sourceTag;
        // 显示加载框
        LoadingDialog.getInstance(activity).show();
        // Stored here because the result callbacks and reports read platformType later, after this
        // call returns.
        this.platformType = membership.getPlatformType();
        pay(activity, membership, membership.getPlatformType(), sourceTag, num, orderWay);
    }

    /**
     * 创建会员或包月订单
     *
     * @param membershipBean 要付费的会员(包月)项
     * @param platformType   支付方式
     * @param sourceTag      开通来源
     */
    public void createOrder(final MembershipBean membershipBean, final int platformType, final String sourceTag, int num, int orderWay) {
        // Months granted by the order, e.g. a product worth 3 months bought with num 2 gives
        // vipMonths 6; showPayResult later displays this value.
        vipMonths = MembershipBean.getVipMonth(membershipBean.getProductType()) * num;
        // checkProduceType decides the order kind sent to the server, and it also decides later
        // which returned number becomes orderId.
        orderRepo.createPayOrder(platformType, membershipBean.getProductId(), MembershipBean.checkProduceType(membershipBean.getProductType()), sourceTag, num, orderWay,
                new ResultObserver<PayOrderBean>() {
                    @Override
                    public void onApiError(ApiException exception) {
                        Logger.info("Recharge", "创建订单失败，code：" + exception.getCode());
                        if (activity != null) {
                            LoadingDialog.getInstance(activity).dismiss();
                        }
                        MembershipPayReporter.INSTANCE.reportCreateOrder(platformType, membershipBean.getProductId(), exception.getCode());
                        MembershipReporter.INSTANCE.reportPrivilegeOrder(entryType, exception.getCode(), sourceTag);
                        postAction(v -> showCreateOrderError(exception, v));
                    }

                    @Override
                    public void onSuccess(final PayOrderBean payOrderBeans) {
                        // A success with a null body is treated like a failure: the loading dialog
                        // is closed and status -9 is shown.
                        if (payOrderBeans == null) {
                            Logger.info("Recharge", "创建订单失败， payOrderBeans = null");
                            if (activity != null) {
                                LoadingDialog.getInstance(activity).dismiss();
                            }
                            postAction(this::showPayOrderEmpty);
                            return;
                        }

                        // Must run before the report below, because invokePlatformPay is what sets
                        // orderId to the number this new order returned.
                        invokePlatformPay(payOrderBeans, platformType, membershipBean);
                        MembershipPayReporter.INSTANCE.reportCreateOrder(platformType, orderId, 0);
                        MembershipReporter.INSTANCE.reportPrivilegeOrder(entryType, platformType, sourceTag);
                    }

                    private void showCreateOrderError(final ApiException exception, VipContract.VipView v) {
                        v.showVipStatus(exception.getCode());
                    }

                    private void showPayOrderEmpty(VipContract.VipView v) {
                        v.showVipStatus(-9);
                    }
                });
    }

    /**
     * Loads the membership list for the given argument and passes it, or the error code, to the
     * view.
     */
    @Override
    public void showMessage(String message) {
        // 请求会员列表
        orderRepo.loadMembership(message, new ResultObserver<List<MembershipBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                postAction(v -> v.showLoadError(exception.getCode()));
            }

            @Override
            public void onSuccess(final List<MembershipBean> membershipBeans) {
                postAction(v -> v.showMembershipList(membershipBeans));
            }
        });
    }

    /**
     * Stores the argument as entryType, which the click, order and pay-finished reports then send.
     */
    @Override
    public void onPayError(final int errorCode) {
        this.entryType = errorCode;
    }

    /**
     * Fetches the VIP user list for the view. API errors are ignored, so the view receives nothing
     * on failure.
     */
    @Override
    public void hideLoading() {
        // 获取会员用户列表
        orderRepo.loadVipUsers(new ResultObserver<List<VipUserBean>>() {
            @Override
            public void onApiError(ApiException exception) {
            }

            @Override
            public void onSuccess(final List<VipUserBean> vipUserBeans) {
                postAction(v -> v.showVipUsers(vipUserBeans));
            }
        });
    }

    public final void initThirdPartySdk() {
        WeChatHelper.getInstance().attachContext(activity);
    }

    /**
     * 调用第三方支付
     */
    public final void invokePlatformPay(PayOrderBean payOrderBeans, final int platformType, MembershipBean membershipBean) {
        // Agreement-type products are tracked by agreement number, all others by order number.
        // This value is the orderId that results are matched and reported against.
        this.orderId = MembershipBean.checkProduceType(membershipBean.getProductType()) ?
                payOrderBeans.getAgreementNo() : payOrderBeans.getOrderNo();
        Logger.info("Recharge", "创建订单成功，订单ID：" + this.orderId);
        Logger.info("Recharge", "开始唤起第三方支付,支付方式：" + platformType);
        switch (platformType) {
            case 2:
            // Type 16 is sent through the same WeChat request as type 2; the result returns later
            // as a WeChatPayEvent.
            case 16:
                WeChatHelper.getInstance().sendPayRequest(payOrderBeans);
                break;
            case 3:
                // Page mode opens the returned parameter as a URL in another app with request code
                // 1111. The result is then expected through AlipayMembershipPayResultEvent, not
                // through the handler.
                if (payOrderBeans.getInvokeMode().equals("page")) {
                    if (activity == null) {
                        return;
                    }
                    Uri uri = Uri.parse(payOrderBeans.getInvokeParam());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivityForResult(intent, 1111);
                    LoadingDialog.getInstance(activity).dismiss();
                } else {

                    // payV2 returns only when the Alipay flow ends, so it runs on a separate
                    // thread and its result map is posted to the main-looper handler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the worker thread because onDestroy may have nulled
                            // activity before the thread started.
                            if (activity == null) {
                                return;
                            }
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(payOrderBeans.getInvokeParam(), true);

                            Message msg = new Message();
                            msg.what = MSG_PAY_RESULT;
                            msg.obj = result;
                            if (timeoutHandler != null) {
                                timeoutHandler.sendMessage(msg);
                            }
                        }
                    };

                    // 在子线程中发起支付宝支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
                break;

            // Reached for any platform type other than 2, 3 or 16; status -9 is the same one shown
            // for an empty order.
            default:
                Logger.debug("Recharge", "创建订单成功，未知的platformType");
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                postAction(v -> v.showVipStatus(-9));
                break;
        }
    }

    /**
     * Web-based recharge path: it records that a recharge is pending, sets vipMonths as
     * createOrder does, and opens a configured web page with the order parameters instead of
     * calling an SDK.
     */
    public final void trackRechargeEvent(Context context, MembershipBean membershipBean, int platformType, String flag, int num, int orderWay) {
        smsPending = true;
        // 更新月份
        vipMonths = MembershipBean.getVipMonth(membershipBean.getProductType()) * num;
        // 开始充值
        HashMap<String, String> rechargeParam = new HashMap<>();
        rechargeParam.put("platform_type", String.valueOf(platformType));
        rechargeParam.put("product_id", String.valueOf(membershipBean.getProductId()));
        // The flag argument is sent as the recipient user id.
        rechargeParam.put("to_user_id", flag);
        rechargeParam.put("order_type", String.valueOf(orderWay));
        rechargeParam.put("num", String.valueOf(num));
        RoomNavigator.openWebViewWithParams(
                context,
                ConfigUtils.getConfigValue("2011rechargeMobileVIP"),
                rechargeParam);
    }

    /**
     * Releases everything the constructor took: the WeChat registration, the EventBus subscription
     * and any pending timeout. Nulling activity stops later callbacks from touching the destroyed
     * page.
     */
    @Override
    public void onDestroy() {
        // 反注册事件
        WeChatHelper.getInstance().unregister();
        EventBusUtils.unregister(this);
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_PAY_TIMEOUT);
        }
        activity = null;
    }

    // 有页面被销毁时重新初始化第三方SDK
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageDestroyedEvent event) {
        // Rebinding after another page is destroyed keeps the WeChat helper attached to this
        // presenter's activity.
        Logger.debug("Recharge", "有页面被销毁，重新初始化第三方SDK");
        initThirdPartySdk();
    }

    /**
     * 发送充值短信，如果尚未处理
     */
    public final void sendRechargeSmsIfNeeded() {
        // The stored flag is compared with the user's mobile followed by today's date as yyyyMMdd.
        // Only when they match is the SMS skipped. This method never writes that flag.
        String currentUser = SessionManager.getInstance().getSelfUser().mobile;
        String flag = SpUtils.getInstance().getString("KEY_SEND_RECHARGE_SMS");
        String time = DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
        if (!flag.equals(currentUser + time)) {
            RechargeSmsSender.INSTANCE.send();
        }
    }

    /**
     * 第三方支付失败
     */
    public final void payFailed(int errorCode) {
        // Ends the current purchase: it closes the loading dialog and cancels the timeout, so the
        // server is not notified again with an empty state.
        if (activity != null) {
            LoadingDialog.getInstance(activity).dismiss();
        }
        // 暂停超时计算
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_PAY_TIMEOUT);
        }
        Logger.info("Recharge", "第三方支付失败，订单ID：" + this.orderId + "---失败原因：" + errorCode);
        // The order id is kept before the fields are reset, so the report at the end still names
        // the failed order.
        String failedOrderId = this.orderId;
        this.orderId = "";
        this.vipMonths = 0;
        this.sourceTag = "";
        // Codes 2, 3 and 4 pick their own messages, and every other code shows the generic failure
        // text; WeChat result codes are passed straight in here.
        switch (errorCode) {
            case PAY_CANCEL:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_recharge_cancel));
                break;
            case PAY_FAILED:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_recharge_failed));
                break;
            case PAY_REPEATED:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.recharge_work_quick_desc));
                break;
            default:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_recharge_failed));
                break;
        }
        // 发送充值短信的尝试
        sendRechargeSmsIfNeeded();
        MembershipPayReporter.INSTANCE.reportThirdPartyPay(platformType, failedOrderId, errorCode);
    }

    /**
     * 第三方支付成功
     */
    public final void paySucceeded() {
        // A successful result is not the end of the order: the timeout is restarted at 30 seconds,
        // so the server still hears the order ended if no success event arrives.
        Logger.info("Recharge", "第三方支付成功，订单ID：" + this.orderId);
        // 停止等待支付结果超时
        timeoutHandler.removeMessages(MSG_PAY_TIMEOUT);
        // 30秒后仍未结束则通知服务端订单结束
        timeoutHandler.sendEmptyMessageDelayed(MSG_PAY_TIMEOUT, 30_000L);
        MembershipPayReporter.INSTANCE.reportThirdPartyPay(platformType, orderId, 0);
        MembershipReporter.INSTANCE.reportPayFinished(entryType, platformType, sourceTag);
    }

    /**
     * Returns false and shows an install prompt only when WeChat (type 2) or Alipay (type 3) is
     * missing; any other type passes.
     */
    public final boolean checkPayAppInstalled(int platformType) {
        boolean canPay = true;
        if (platformType == 2 && !WeChatHelper.getInstance().getApi().isWXAppInstalled()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_weChat));
            canPay = false;
        } else if (platformType == 3 && !AppUtils.isAlipayInstalled(App.appContext)) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_alipay));
            canPay = false;
        }

        return canPay;
    }

    // 微信支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatPayEvent wxResultEvent) {
        // The report runs for every event, even when no order is in progress.
        MembershipReporter.INSTANCE.reportThirdPartyPay(platformType, String.valueOf(wxResultEvent.resultCode), orderId);
        if (!TextUtils.isEmpty(orderId)) {
            showRechargeDialog(orderId, String.valueOf(wxResultEvent.resultCode));
        }
        // Only resultCode 1 counts as success; every other code goes to payFailed unchanged.
        switch (wxResultEvent.resultCode) {
            case 1:
                paySucceeded();
                break;

            default:
                payFailed(wxResultEvent.resultCode);
                break;
        }
    }

    // 支付宝会员支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlipayMembershipPayResultEvent payResultEvent) {
        Logger.debug("Recharge", "PayResultEvent 支付宝会员支付结果Event");
        MembershipReporter.INSTANCE.reportThirdPartyPay(platformType, String.valueOf(payResultEvent.resultCode), orderId);
        // The server is notified only when the event belongs to the current order, so a result for
        // an older order does not end the current one.
        if (!TextUtils.isEmpty(orderId) && payResultEvent.orderId.equals(orderId)) {
            showRechargeDialog(orderId, String.valueOf(payResultEvent.resultCode));
        }
        // Either code 10000 or a status of "Success" (any letter case) counts as success.
        if (payResultEvent.resultCode == 10000 || payResultEvent.resultStatus.equalsIgnoreCase("Success")) {
            paySucceeded();
        } else {
            payFailed(payResultEvent.resultCode);
        }
    }

    // 购买会员开通成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyMembershipSuccessEvent successEvent) {
        Logger.debug("Recharge", "购买会员 开通会员成功，订单ID :" + orderId);
        MembershipReporter.INSTANCE.reportOpenSuccess(1, sourceTag);
        // An empty sourceTag means a self-purchase: a toast, then a reload of the user data, which
        // ends in showPayResult.
        if (TextUtils.isEmpty(sourceTag)) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.text_membership_open_success));
            updateUserInfo();
        }
    }

    // 赠送会员开通成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftMembershipSuccessEvent giftSuccessEvent) {
        // 暂停等待支付成功超时计数
        timeoutHandler.removeMessages(MSG_PAY_TIMEOUT);
        // Unlike a purchase, a gift success does nothing visible when sourceTag is empty.
        // Otherwise the view is shown vipMonths directly, with no reload of user data.
        Logger.debug("Recharge", "赠送会员 开通会员成功，订单ID:" + orderId);
        MembershipReporter.INSTANCE.reportOpenSuccess(2, sourceTag);
        if (TextUtils.isEmpty(sourceTag)) {
            return;
        }
        ToastHelper.showShort(AppUtils.getStringRes(R.string.text_membership_open_success));
        postAction(this::showMonthsRecharged);
        LoadingDialog.getInstance(activity).dismiss();
    }

    /**
     * 开通会员成功，立刻更新用户会员信息
     */
    public void updateUserInfo() {
        // First of two chained requests: it saves the fresh self user, then refreshUserInfo loads
        // the levels. Either failure only closes the loading dialog.
        UserApi.getSelf(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                Logger.debug("Recharge", "更新用户信息成功，发送《RefreshSelfUserInfoEvent》");
                // Converts the untyped response to a User by sending it through JSON and back.
                User user = JsonUtil.fromJson(JsonUtil.toJson(bean), User.class);
                // 刷新用户信息
                SessionManager.getInstance().saveSelfUser(user);
                refreshUserInfo();
            }

            @Override
            public void onApiError(ApiException exception) {
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                Logger.debug("Recharge", "刷新自己的用户信息失败::code:" + exception.getCode());
            }
        });
    }

    /**
     * 刷新用户等级信息
     */
    public void refreshUserInfo() {
        // Uses the user id just saved by updateUserInfo, so it must run after that save.
        UserApi.getLevelList(String.valueOf(SessionManager.getInstance().getSelfUser().userId), new ResultObserver<List<UserLevelBean>>() {
            @Override
            public void onSuccess(List<UserLevelBean> bean) {
                SessionManager.getInstance().setUserLevels(bean);
                // Tells other screens that the user data has changed, before this view gets its
                // own result.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                Logger.debug("Recharge", "购买会员 刷新用户数据成功，订单ID :" + orderId);
                postAction(this::showRechargedMonths);
            }

            @Override
            public void onApiError(ApiException exception) {
                if (activity != null) {
                    LoadingDialog.getInstance(activity).dismiss();
                }
                Logger.debug("Recharge", "刷新自己的用户信息失败::code:" + exception.getCode());
            }

            private void showRechargedMonths(VipContract.VipView v) {
                v.showPayResult(vipMonths);
            }
        });
    }

    /**
     * Shown from the gift success path; it passes the same vipMonths value that refreshUserInfo
     * shows after a purchase.
     */
    private void showMonthsRecharged(VipContract.VipView v) {
        v.showPayResult(vipMonths);
    }
}
