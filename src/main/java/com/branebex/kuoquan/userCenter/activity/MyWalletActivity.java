/*
 * Runs the wallet screen, which shows coin and diamond balances, fixed recharge tiers, a custom
 * amount field, two pay-method rows and an agreement box, and hands a chosen payment to the pay
 * presenter. initViews creates three presenters, and their callbacks return through the view
 * interfaces to refresh balances, dismiss the loading dialog or toast errors. Payments start from
 * startRecharge for a custom amount or from RechargeViewHolder.recharge for a tier. Both paths
 * read the shared payType and agreement state and reopen themselves after each confirming dialog.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import app.binding.ActivityMyWalletBinding;
import app.binding.ItemChiliRechargePriceBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog4.RechargeAgreeDialog;
import app.dialog4.RechargeChildAgreeDialog;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.presenter5.BalancePresenter;
import app.presenter5.GoodsNumPresenter2;
import app.presenter5.RechargePresenter;
import app.session.SessionManager;
import app.stats.RechargeEvents;
import app.userpanel.GoodsNumContract2;
import app.userpanel.PayContract;
import app.userpanel.VerifyContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.Logger;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastHelper;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.RechargeListItemBean;
import com.branebex.kuoquan.common.bean.RechargePlatformBeanItem;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import app.recycler.AdapterContracts.BaseViewHolder2;

import org.greenrobot.eventbus.ThreadMode;

import event.RechargeRefreshEvent;

import java.util.List;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding>
        implements Consumer<View>, PayContract.PayView, GoodsNumContract2.GoodsNumView, VerifyContract.VerifyView {
    /**
     * Custom amounts above this, in the whole units the user types, are refused when pay type 2
     * (the WeChat row) is chosen; tier payments are not checked against it.
     */
    public static final int ALIPAY_LIMIT = 20000;
    /**
     * Typed amounts above this are written back as this value by onAmountChanged.
     */
    public static final int MAX_AMOUNT = 50000;
    public static final int LARGE_AMOUNT = 100_000;

    public RechargeAdapter rechargeAdapter;
    public PayContract.PayPresenter payPresenter;
    public GoodsNumContract2.GoodsNumPresenter orderPresenter;
    public BalancePresenter walletPresenter;

    /**
     * Fixed recharge tiers from StaticResourceManager; may be null, which the adapter treats as an
     * empty list.
     */
    public List<RechargeListItemBean> rechargeList;
    /**
     * 0 means no method chosen; selectPayType sets 2 for the WeChat row and 3 for the Alipay row.
     */
    public int payType;
    /**
     * Last parsed custom amount in whole units; startRecharge multiplies it by 100 before paying.
     */
    public int rechargeAmount;
    /**
     * Coins per unit of custom amount, used only for the preview text.
     */
    public int coinRatio;
    /**
     * Mirror of ivSelectState's selected state, kept in step by toggleAgreement; tier payments
     * read this field while startRecharge reads the view itself.
     */
    public boolean agreeChecked = false;

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuText(getString(R.string.text_bill), view -> openBill(view));
    }

    @Override
    public ActivityMyWalletBinding createBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter();
        binding.recyclerView.setAdapter(rechargeAdapter);

        // The withdraw switch both shows the diamond label and decides whether the diamond
        // container gets a click handler at all.
        boolean withdrawEnabled = StaticResourceManager.getInstance().getGlobalItem().isWithdraw_switch();
        binding.idTvDiamond.setVisibility(withdrawEnabled ? View.VISIBLE : View.GONE);
        ClickUtils.bindClick(binding.llCoinContainer, this);
        ClickUtils.bindClick(binding.tvCustomPrice, this);
        if (withdrawEnabled) {
            ClickUtils.bindClick(binding.llDiamondContainer, this);
        }
        ClickUtils.bindClickWithMode(binding.rlWeChat, this, 0);
        ClickUtils.bindClickWithMode(binding.rlAliPay, this, 0);

        coinRatio = AppConfigHolder.getInstance().getUiConfig().getCoinRate();
        rechargeList = StaticResourceManager.getInstance().getRechargeLists();
        // The adapter was attached before rechargeList was assigned, so it is told to redraw with
        // the loaded tiers.
        rechargeAdapter.notifyDataSetChanged();

        binding.tvRechargeTip.setText(String.format(AppUtils.getStringRes(R.string.my_wallet_recharge_tip), AppUtils.getStringRes(R.string.gongzhonghao_name)));

        payPresenter = new RechargePresenter(this, this);
        orderPresenter = new GoodsNumPresenter2(this);
        walletPresenter = new BalancePresenter(this);
        walletPresenter.onVerifyDone();
        RechargeEvents.INSTANCE.reportRechargePage(false, rechargeList != null && !rechargeList.isEmpty());

        binding.etCustomPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes through the amount parser, including the capped value that
                // onAmountChanged writes back itself.
                onAmountChanged(s);
            }
        });

        // Starts with the custom button disabled and zero shown until a valid amount is typed.
        resetAmountUi();
        // The loading dialog is dismissed when showGoodsCount or showGoodsNumList reports back.
        LoadingDialog.showLoading();
        orderPresenter.release();

        RechargePlatformBeanItem rechargePlatform = StaticResourceManager.getInstance().getRechargePlatform();
        // Tag rows are filled only when the platform config is present; addTagViews also skips
        // null tag lists.
        if (rechargePlatform != null) {
            addTagViews(binding.llAliTags, rechargePlatform.alipayTags);
            addTagViews(binding.llWeixinTags, rechargePlatform.weixinTags);
        }

        setupDisclaimer();

        binding.ivSelectState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAgreement();
            }
        });
    }

    public final void addTagViews(ViewGroup tagsLayout, RechargePlatformBeanItem.PayTags platformTags) {
        if (platformTags == null || platformTags.tags == null) {
            return;
        }
        for (String tag : platformTags.tags) {
            // Blank tags are skipped so no empty badge is drawn.
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            // Each tag becomes a small centred badge with 4 dp by 1 dp padding, a rounded solid
            // background and an 11 dp start margin so badges sit apart in the row.
            TextView label = new TextView(this);
            label.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            label.setText(tag);
            label.setTextSize(8);
            label.setGravity(Gravity.CENTER);
            label.setPadding(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(1), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(1));
            DrawableBuilder.create()
                    .setSolidColorRes(R.color.c_ff7a00)
                    .setRadius(2)
                    .buildDrawable(label);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(ScreenUtils.dpToPx(11));
            label.setLayoutParams(params);
            tagsLayout.addView(label);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payPresenter != null) {
            // Lets the pay presenter release what it holds once the screen is gone.
            payPresenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeRefreshEvent event) {
        // Delivered on the main thread, so the tier list can be redrawn directly; the null check
        // covers an event arriving before initViews.
        if (rechargeAdapter != null) {
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (payPresenter != null) {
            // Runs on every start, not only the first, so items are reloaded whenever the screen
            // becomes visible again.
            payPresenter.loadItems();
        }
    }

    @Override
    public void onPayResult(int id) {
        // -10 and 60017 get their own messages; any other code goes to the shared request-failed
        // toast.
        switch (id) {
            case -10:
                ToastHelper.showShort("获取订单状态失败");
                break;
            case 60017:
                ToastHelper.showShort("支付方式不支持该档位");
                break;
            default:
                AppUtils.showRequestFailedToast(id);
        }
    }

    @Override
    public void showVerifyCountdown(int time) {
    }

    @Override
    public void onPayStarted() {
        // Only re-reads the shown balances from GoodsNumManager.
        refreshBalance();
    }

    @Override
    public void showVerifyState(int verifyState) {
        // A preset applies only while no method has been picked, so it never overrides the user's
        // choice; states other than 2 and 3 change nothing.
        if (payType != 0) {
            return;
        }
        switch (verifyState) {
            case 3:
                selectPayType(3);
                break;
            case 2:
                selectPayType(2);
                break;
        }
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void showGoodsCount(int num) {
        LoadingDialog.getInstance(this).dismiss();
        refreshBalance();
    }

    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> beans) {
        LoadingDialog.getInstance(this).dismiss();
        // The list is stored in GoodsNumManager first because refreshBalance reads the balance
        // texts from there.
        GoodsNumManager.getInstance().setGoodsList(beans);
        refreshBalance();
    }

    private void openBill(View view) throws Exception {
        navigator.startActivity(BillActivity.class);
    }

    @Override
    public void accept(View v) throws Exception {
        // Coin and diamond entries need a bound phone and show the bind dialog otherwise; the
        // custom price button starts a custom payment, and the two rows pick the pay type.
        switch (v.getId()) {
            case R.id.ll_coin_container:
                if (!isMobileBound()) {
                    showBindPhoneDialog();
                    return;
                }
                navigator.startActivity(ExchangeGoldActivity.class);
                break;
            case R.id.ll_diamond_container:
                // Rechecks the withdraw switch at click time; the container was bound only if the
                // switch was on during initViews.
                if (StaticResourceManager.getInstance().getGlobalItem().isWithdraw_switch()) {
                    if (!isMobileBound()) {
                        showBindPhoneDialog();
                        return;
                    }
                    navigator.startActivity(WithdrawActivity.class);
                }
                break;
            case R.id.tv_custom_price:
                startRecharge();
                break;
            case R.id.rl_we_chat:
                selectPayType(2);
                break;
            case R.id.rl_ali_pay:
                selectPayType(3);
                break;
        }
    }

    public final void selectPayType(int which) {
        // Re-selecting the current method does nothing; values other than 2 or 3 are stored
        // without touching either check icon.
        if (payType == which) {
            return;
        }

        payType = which;
        switch (which) {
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

    public final void toggleAgreement() {
        // The new state is taken from the view and written back to it, so after this call
        // agreeChecked and ivSelectState agree.
        agreeChecked = !binding.ivSelectState.isSelected();
        binding.ivSelectState.setSelected(agreeChecked);
    }

    public final void setupDisclaimer() {
        binding.tvRechargeAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the disclaimer page whose address is looked up from config by a key held
                // in a string resource.
                RoomNavigator.openWebView(MyWalletActivity.this,
                        ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_disclaimer_recharge)));
            }
        });
    }

    public final void startRecharge() {
        // Gates run in order: pay method, child-pay consent flag, agreement box, then the WeChat
        // amount limit; each dialog's confirm calls startRecharge again so every earlier gate is
        // checked anew.
        if (payType == 0) {
            ToastHelper.showShort("请选择支付方式");
            return;
        }

        // Consent is read from SpUtils under RECHARGE_CHILD_PAY_AGREE, with false when the key is
        // missing.
        if (!SpUtils.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false)) {
            RechargeChildAgreeDialog dialog = new RechargeChildAgreeDialog(this);
            dialog.setCallback(new app.dialog4.AgreeCallback() {
                @Override
                public void onConfirm() {
                    startRecharge();
                }
            });
            dialog.show();
            return;
        }

        // Confirming the agreement dialog ticks the box through toggleAgreement before retrying;
        // closing it only shows a reminder.
        if (!binding.ivSelectState.isSelected()) {
            RechargeAgreeDialog dialog = new RechargeAgreeDialog(this);
            dialog.setClickCallBack(new RechargeAgreeDialog.DialogCallback() {
                @Override
                public void onClose() {
                    ToastHelper.showLong(AppUtils.getStringRes(R.string.text_please_read_and_check_the_agreement));
                }

                @Override
                public void onConfirm() {
                    toggleAgreement();
                    startRecharge();
                }
            });
            dialog.show();
            return;
        }

        // For example, 25000 with pay type 2 is refused with a message naming 20000, while the
        // same amount with type 3 passes.
        if (rechargeAmount > ALIPAY_LIMIT && payType == 2) {
            ToastHelper.showShort(String.format(AppUtils.getStringRes(R.string.money_big_only_alipay_desc), ALIPAY_LIMIT));
            return;
        }

        Logger.log("Recharge", "--------------------------------");
        Logger.log("Recharge", "我的钱包-充值");
        // No tier bean is passed; the typed amount is multiplied by 100 to match the unit of a
        // tier's currentPrice, which bindData divides by 100 for display, so 30 typed becomes
        // 3000.
        payPresenter.startPayment(MyWalletActivity.this, null, payType, rechargeAmount * 100);
    }

    public final boolean isMobileBound() {
        User selfUser = SessionManager.getInstance().getSelfUser();
        if (selfUser != null) {
            // A missing session user counts as unbound, as does an empty mobile.
            return !TextUtils.isEmpty(selfUser.mobile);
        }
        return false;
    }

    public final void resetAmountUi() {
        binding.tvCustomPrice.setEnabled(false);
        binding.tvCustomPrice.setText(String.format(AppUtils.getStringRes(R.string.yuan_s), "0"));
        binding.tvCustomWealthNum.setText("最低输入1元");
    }

    public final void showBindPhoneDialog() {
        TwoButtonDialog confirmDialog = new TwoButtonDialog(this);
        confirmDialog.setExtraText("当前账号未绑定手机号");
        confirmDialog.setSubtitle(getString(R.string.go_bind));
        confirmDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog) {
                navigator.startActivity(BindPhoneActivity.class);
            }
        });
        confirmDialog.show();
    }

    public final void refreshBalance() {
        // Both balance texts are taken ready-formatted from GoodsNumManager.
        binding.tvCoinBalance.setText(GoodsNumManager.getInstance().getNumOfType100Text());
        binding.tvDiamondBalance.setText(GoodsNumManager.getInstance().getNumOfType101Text());
    }

    public final void onAmountChanged(Editable s) {
        // Empty input resets the preview and disables the custom button.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            resetAmountUi();
            return;
        }
        String text = s.toString();
        try {
            // ColorUtils.parseInt does the parsing; any exception from it lands in the catch below
            // and resets the preview.
            rechargeAmount = ColorUtils.parseInt(text);
            // Over the cap, the field is rewritten to 50000 and the cursor moved to its end;
            // setText fires afterTextChanged again, which re-parses the capped text and sets
            // rechargeAmount to 50000 before this call continues.
            if (rechargeAmount > MAX_AMOUNT) {
                ToastHelper.showShort("充值额度已达上限");
                binding.etCustomPrice.setText("" + MAX_AMOUNT);
                binding.etCustomPrice.setSelection(binding.etCustomPrice.length());
            }

            // Zero or negative amounts are treated like empty input. For 10 typed and a coinRatio
            // of 100, the preview text gets 1000 coins and 10 as its two values.
            if (rechargeAmount > 0) {
                binding.tvCustomPrice.setText(String.format(AppUtils.getStringRes(R.string.yuan_s),
                        NumberFormatUtils.formatWithThousandsSeparators(rechargeAmount, 0)));
                binding.tvCustomWealthNum.setText(String.format(AppUtils.getStringRes(R.string.add_custom_wealth_num),
                        rechargeAmount * coinRatio,
                        rechargeAmount));
                binding.tvCustomPrice.setEnabled(true);
            } else {
                resetAmountUi();
            }
        } catch (Exception ex) {
            resetAmountUi();
        }
    }

    /**
     * Reads rechargeList straight from the activity, so any change to that list needs
     * notifyDataSetChanged, as initViews and onEvent call.
     */
    public class RechargeAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindData(rechargeList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemChiliRechargePriceBinding binding = ItemChiliRechargePriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RechargeViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return rechargeList == null ? 0 : rechargeList.size();
        }
    }

    /**
     * Binds one tier row and starts its payment; onlyAlipay records whether the bound tier was
     * shown as Alipay-only, for recharge to check.
     */
    public class RechargeViewHolder extends BaseViewHolder2<RechargeListItemBean, ItemChiliRechargePriceBinding> {
        public boolean onlyAlipay;

        public RechargeViewHolder(ItemChiliRechargePriceBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(RechargeListItemBean itemBean, int position) {
            // A tier with no reward shows just the balance, otherwise balance and reward joined by
            // " + ", so 600 and 60 give "600 + 60" while the wealth text shows their sum of 660.
            if (itemBean.rewardBalance == 0) {
                binding.coinNum.setText(NumberFormatUtils.formatWithThousandsSeparators(itemBean.balance, 0));
            } else {
                binding.coinNum.setText(NumberFormatUtils.formatWithThousandsSeparators(itemBean.balance, 0)
                        + " + " + NumberFormatUtils.formatWithThousandsSeparators(itemBean.rewardBalance, 0));
            }
            binding.wealthNum.setText(String.format(AppUtils.getStringRes(R.string.add_wealth_num), itemBean.balance + itemBean.rewardBalance));
            // currentPrice is in hundredths, so 600 is displayed as 6 with no decimals.
            double cny = itemBean.getCurrentPrice() / 100f;
            binding.price.setText(String.format(AppUtils.getStringRes(R.string.yuan_s),
                    NumberFormatUtils.formatWithThousandsSeparators(cny, 0)));

            // A recycled holder keeps its old tag, so the tag is hidden first, and onlyAlipay is
            // rewritten on every path below.
            binding.tag.setVisibility(View.INVISIBLE);
            boolean hasFirstTag = false;
            if (SessionManager.getInstance().firstChargeTasks != null) {
                for (FirstRechargeStateBeanRecord bean : SessionManager.getInstance().firstChargeTasks) {
                    // A first-recharge task matches when its money equals the tier's
                    // originalPrice. A completed match stops the scan and leaves the tag as set so
                    // far. An open match shows a first-recharge tag whose text depends on taskId,
                    // and scanning goes on, so a later open match overwrites it.
                    if (itemBean.originalPrice == bean.money) {
                        if (bean.state == true) {
                            break;
                        } else {
                            hasFirstTag = true;
                            onlyAlipay = false;
                            binding.tag.setVisibility(View.VISIBLE);
                            binding.tag.setBackgroundResource(R.drawable.bg_f04e62_r4);
                            binding.tag.setText(AppUtils.getStringRes(R.string.first_recharge));
                            switch (bean.taskId) {
                                case "recharge_100":
                                    onlyAlipay = false;
                                    binding.tag.setText(AppUtils.getStringRes(R.string.first_recharge));
                                    break;
                                case "recharge_600":
                                    binding.tag.setText(AppUtils.getStringRes(R.string.first_month_recharge));
                                    break;
                                case "recharge_3000":
                                    binding.tag.setText(AppUtils.getStringRes(R.string.first_week_recharge));
                                    break;
                            }
                        }
                    }
                }
            }
            // Without an open first-recharge task, the tag falls back to the Alipay-only badge or
            // stays hidden.
            if (!hasFirstTag) {
                // Alipay only: platform types contain 3 but not 2
                if (!TextUtils.isEmpty(itemBean.platformType) && itemBean.platformType.contains("3")
                        && !itemBean.platformType.contains("2")) {
                    binding.tag.setVisibility(View.VISIBLE);
                    binding.tag.setBackgroundResource(R.drawable.bg_00aaef_r4);
                    binding.tag.setText(AppUtils.getStringRes(R.string.only_alipay));
                    onlyAlipay = true;
                } else {
                    binding.tag.setVisibility(View.INVISIBLE);
                    onlyAlipay = false;
                }
            }

            // The handler captures this row's bean, so a recycled view pays for the tier it
            // currently shows.
            ClickUtils.bindClick(binding.price, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    recharge(itemBean);
                }
            });
        }

        public final void recharge(RechargeListItemBean itemBean) {
            // Same consent and agreement gates as startRecharge, re-entered after each confirming
            // dialog, except that the agreement is read from agreeChecked and an Alipay-only tier
            // demands pay type 3.
            if (payType == 0) {
                ToastHelper.showShort("请选择支付方式");
                return;
            } else if (onlyAlipay && payType != 3) {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.this_select_only_alipay));
                return;
            }

            if (!SpUtils.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false)) {
                RechargeChildAgreeDialog dialog = new RechargeChildAgreeDialog(MyWalletActivity.this);
                dialog.setCallback(new app.dialog4.AgreeCallback() {
                    @Override
                    public void onConfirm() {
                        recharge(itemBean);
                    }
                });
                dialog.show();
                return;
            }

            if (!agreeChecked) {
                RechargeAgreeDialog dialog = new RechargeAgreeDialog(MyWalletActivity.this);
                dialog.setClickCallBack(new RechargeAgreeDialog.DialogCallback() {
                    @Override
                    public void onClose() {
                        ToastHelper.showLong(AppUtils.getStringRes(R.string.text_please_read_and_check_the_agreement));
                    }

                    @Override
                    public void onConfirm() {
                        toggleAgreement();
                        recharge(itemBean);
                    }
                });
                dialog.show();
                return;
            }

            Logger.log("Recharge", "--------------------------------");
            Logger.log("Recharge", "我的钱包-充值");
            // Tier payments pass the bean itself along with its currentPrice unchanged.
            payPresenter.startPayment(MyWalletActivity.this, itemBean, payType, itemBean.currentPrice);
        }
    }
}
