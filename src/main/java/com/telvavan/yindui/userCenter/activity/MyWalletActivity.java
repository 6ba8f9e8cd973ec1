/*
 * Runs the wallet screen: it shows the coin and reward balances, a list of preset recharge tiers,
 * a custom-amount field and two payment-method rows, and starts payments through the recharge
 * presenter. initViewAndData binds the clicks, loads the tier list from RechargeDataManager and
 * asks the balance and shop presenters for data. Their callbacks dismiss the loading dialog and
 * redraw the balances from GoodsCountManager. The chosen payment method is kept in payType, which
 * the custom-amount button and every tier row share; 0 means none is chosen, and that blocks
 * paying. Each pay path first checks the child-payment agreement preference, then payType, before
 * it calls pay.
 */
package com.telvavan.yindui.userCenter.activity;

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

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.common.bean.RechargePlatformBeanItem;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import e.j0_2;
import e.k0_2;

import gj.BalanceContract;
import gj.RechargeContract;
import gj.ShopContract;

import hj.ChildPayAgreementDialog;

import java.util.List;

import nj.BalancePresenterImpl;
import nj.RechargePresenterImpl;
import nj.ShopPresenterImpl;

import nm.g_2;

import og.ConfirmDialog;
import og.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import qg.GoodsCountManager;
import qg.RechargeDataManager;

import ij.RefreshEvent;

import ue.UserManager;

import ve.BaseViewHolder;

import wj.AccountManager;

import uj.ClickUtil;
import uj.DensityUtils;
import uj.DrawableBuilder;
import uj.Logger;
import uj.NumberUtils;
import uj.PreferenceManager;
import uj.ResUtil;
import uj.ToastUtils;

import xp.l_2;

import zg.ActivityMyWalletBinding;
import zg.ItemRechargeBinding;

public class MyWalletActivity extends BaseActivity<ActivityMyWalletBinding> implements g_2<View>, RechargeContract.RechargeView, ShopContract.ShopView, BalanceContract.BalanceView {

    private RechargeAdapter rechargeAdapter;
    private List<RechargeListItemBean> rechargeList;
    private RechargeContract.RechargePresenter payPresenter;
    private ShopContract.ShopPresenter goodsPresenter;
    private BalancePresenterImpl balancePresenter;

    /**
     * Ceiling for the custom amount, in yuan; onAmountInput replaces any larger input with this
     * value.
     */
    private static final int RECHARGE_MAX_AMOUNT = 50000;
    private final static int MAX_AMOUNT_LIMIT = 100000;

    /**
     * Selected payment method: 0 until a row is chosen, 3 after the Alipay row, 2 after the WeChat
     * row.
     */
    private int payType;
    /**
     * rewardRate is read once from the account in initViewAndData. rechargeAmount is the last
     * custom amount parsed, in yuan, and it keeps its old value when the input is empty or cannot
     * be parsed.
     */
    private int rewardRate, rechargeAmount;

    /**
     * When payType is 2, a custom amount above this many yuan is refused with a toast.
     */
    private final static int ALIPAY_MAX_AMOUNT = 20000;

    /**
     * Builds one small label per non-empty tag: 8sp white text on a rounded orange background,
     * with an 11dp start margin. A null holder or a null tag list adds nothing.
     */
    private void addPlatformTags(ViewGroup container, RechargePlatformBeanItem.RechargeTags tags) {
        if (tags == null || tags.tags == null) {
            return;
        }

        for (String tag : tags.tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            final TextView tagText = new TextView(this);
            tagText.setTextColor(ResUtil.getColor(R.color.c_ffffff));
            tagText.setText(tag);
            tagText.setTextSize(8);
            tagText.setGravity(Gravity.CENTER);
            tagText.setPadding(DensityUtils.dp2px(4), DensityUtils.dp2px(1), DensityUtils.dp2px(4), DensityUtils.dp2px(1));
            DrawableBuilder.create().solidColor(R.color.c_ff7a00).cornerRadius(2).applyTo(tagText);
            final LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tagParams.setMarginStart(DensityUtils.dp2px(11));
            tagText.setLayoutParams(tagParams);

            container.addView(tagText);
        }
    }

    /**
     * Stores the new type and moves the check mark to the matching row; choosing the type that is
     * already selected does nothing.
     */
    private void selectPayType(int type) {
        if (payType == type) {
            return;
        }
        payType = type;
        // A type other than 2 or 3 is still stored, but both check marks stay as they were.
        if (type != 3) {
            if (type != 2) {
                return;
            }
            binding.aliPayCheck.setSelected(false);
            binding.weChatCheck.setSelected(true);
        } else {
            binding.aliPayCheck.setSelected(true);
            binding.weChatCheck.setSelected(false);
        }
    }

    /**
     * A missing user or an empty mobile field both count as not bound.
     */
    private boolean isPhoneBound() {
        final User user = UserManager.getInstance().getUser();
        return user != null && !TextUtils.isEmpty(user.mobile);
    }

    private void openBillPage(View v) throws Exception {
        navigator.startActivity(BillActivity.class);
    }

    /**
     * Disabling the custom price view stops its clicks from reaching accept, so the stale
     * rechargeAmount cannot be paid.
     */
    private void resetAmountHint() {
        binding.customPriceText.setEnabled(false);
        binding.customPriceText.setText(String.format(ResUtil.getString(R.string.yuan_s), "0"));
        binding.amountHintText.setText("最低输入1元");
    }

    private void showBindPhoneDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("当前账号未绑定手机号");
        confirmDialog.setConfirmText(getString(R.string.go_bind));
        confirmDialog.setConfirmListener(dialog -> navigator.startActivity(BindPhoneActivity.class));
        confirmDialog.show();
    }

    /**
     * Returns true, after showing the agreement dialog, while the stored flag is unset; callers
     * then stop the payment.
     */
    private boolean showChildPayAgreementDialog() {
        if (!PreferenceManager.getInstance().getBoolean("RECHARGE_CHILD_PAY_AGREE", false)) {
            new ChildPayAgreementDialog(this).show();
            return true;
        }
        return false;
    }

    /**
     * Balances are read from GoodsCountManager, so they reflect whatever goods list it last
     * received.
     */
    private void refreshBalance() {
        binding.balanceText.setText(GoodsCountManager.getInstance().getBalance());
        binding.rewardBalanceText.setText(GoodsCountManager.getInstance().getRewardBalance());
    }

    /**
     * Called after every edit of the amount field. An empty field, a value of 0 or less, or text
     * that fails to parse all end in resetAmountHint. Otherwise the value is capped and shown on
     * the button.
     */
    private void onAmountInput(Editable s) {
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            final String src = s.toString();
            try {
                rechargeAmount = Integer.parseInt(src);
                if (rechargeAmount > RECHARGE_MAX_AMOUNT) {
                    ToastUtils.show("充值额度已达上限");
                    // setText runs the watcher again with "50000". For example, typing 60000 shows
                    // the toast, the nested call stores 50000 in rechargeAmount, and the rest of
                    // this call then shows 50000 too.
                    binding.amountInput.setText(String.valueOf(RECHARGE_MAX_AMOUNT));
                    binding.amountInput.setSelection(binding.amountInput.length());
                }
                if (rechargeAmount > 0) {
                    binding.customPriceText.setText(String.format(ResUtil.getString(R.string.yuan_s), NumberUtils.formatNumber(rechargeAmount, 0)));
                    // The hint shows the reward as amount times rewardRate; for example, 10 yuan
                    // at a rate of 10 gives 100.
                    binding.amountHintText.setText(String.format(ResUtil.getString(R.string.add_custom_wealth_num), rechargeAmount * rewardRate, rechargeAmount));
                    binding.customPriceText.setEnabled(true);
                } else {
                    resetAmountHint();
                }
            } catch (Exception ignored) {
                resetAmountHint();
            }
        } else {
            resetAmountHint();
        }
    }

    @Override
    public void onPayCancel(int payType) {
    }

    /**
     * The parameter carries an error code here. Two codes get their own toast, and any other code
     * goes to ResUtil.showErrorCode.
     */
    @Override
    public void onPayError(int payType) {
        switch (payType) {
            case -10:
                ToastUtils.show("获取订单状态失败");
                break;
            case 60017:
                ToastUtils.show("支付方式不支持该档位");
                break;
            default:
                ResUtil.showErrorCode(payType);
                break;
        }
    }

    @Override
    public void onPayTypeChanged(int type) {
        // A method suggested by the presenter applies only while the user has chosen none, so it
        // never overrides a choice.
        if (payType != 0) {
            return;
        }
        switch (type) {
            case 2:
                selectPayType(2);
                break;
            case 3:
                selectPayType(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGoodsLoadFailed(int code) {
        // The dialog shown in initViewAndData is dismissed on failure as well, and the balances
        // are still redrawn from the cached values.
        LoadingDialog.getInstance(this).dismiss();
        refreshBalance();
    }

    @Override
    public void onGoodsLoaded(List<GoodsNumInfoBean> goodsList) {
        LoadingDialog.getInstance(this).dismiss();
        // The list is stored before refreshBalance reads the balances from the same manager.
        GoodsCountManager.getInstance().setGoodsList(goodsList);
        refreshBalance();
    }

    @Override
    public void initViewAndData(@k0_2 Bundle saveInstanceState) {
        // The adapter is attached while rechargeList is still null; getItemCount reports 0 until
        // the list is assigned and notifyDataSetChanged runs below.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter();
        binding.recyclerView.setAdapter(rechargeAdapter);

        ClickUtil.bindClick(binding.coinContainer, this);
        ClickUtil.bindClick(binding.customPriceText, this);
        ClickUtil.bindClick(binding.diamondContainer, this);
        // The two payment rows pass an interval of 0, unlike the other views bound with bindClick.
        ClickUtil.bindClickWithInterval(binding.aliPayLayout, this, 0);
        ClickUtil.bindClickWithInterval(binding.weChatLayout, this, 0);

        // The rate is read once here, so later account changes do not alter the hint on this
        // screen.
        rewardRate = AccountManager.getInstance().getUserInfo().getRewardRate();

        rechargeList = RechargeDataManager.getInstance().getRechargeList();
        rechargeAdapter.notifyDataSetChanged();

        binding.tipText.setText(String.format(ResUtil.getString(R.string.my_wallet_recharge_tip), ResUtil.getString(R.string.gongzhonghao_name)));

        payPresenter = new RechargePresenterImpl(this, this);
        goodsPresenter = new ShopPresenterImpl(this);
        balancePresenter = new BalancePresenterImpl(this);
        // The result comes back through onBalanceRefresh.
        balancePresenter.loadBalance();


        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountInput(s);
            }
        });
        // Runs before any input, so the custom price button starts disabled with a zero price.
        resetAmountHint();

        // Shown before the request; onGoodsLoaded or onGoodsLoadFailed dismisses it.
        LoadingDialog.getInstance(this).show();
        goodsPresenter.loadData();

        // With no platform item, neither payment row gets tags.
        final RechargePlatformBeanItem item = RechargeDataManager.getInstance().getPlatformItem();
        if (item != null) {
            addPlatformTags(binding.alipayTagsContainer, item.alipayTags);
            addPlatformTags(binding.weixinTagsContainer, item.weixinTags);
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuTextAndShow(getString(R.string.text_bill), v -> openBillPage(v));
    }

    @Override
    public ActivityMyWalletBinding createBinding() {
        return ActivityMyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBalanceRefresh() {
        refreshBalance();
    }

    /**
     * The recharge presenter gets onDestroy here and start in onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
    }

    /**
     * EventBus subscriber delivered on the main thread. It rebinds every row so the first-recharge
     * tags follow the current states.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (rechargeAdapter != null) {
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (payPresenter != null) {
            payPresenter.start();
        }
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * Click dispatcher for the views bound in initViewAndData.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.ll_coin_container:
                // Both the coin and diamond containers need a bound phone and show the bind prompt
                // otherwise.
                if (!isPhoneBound()) {
                    showBindPhoneDialog();
                } else {
                    navigator.startActivity(ExchangeGoldActivity.class);
                }
                break;
            case R.id.ll_diamond_container:
                if (!isPhoneBound()) {
                    showBindPhoneDialog();
                } else {
                    navigator.startActivity(WithdrawActivity.class);
                }
                break;
            case R.id.rl_ali_pay:
                selectPayType(3);
                break;
            case R.id.rl_we_chat:
                selectPayType(2);
                break;
            case R.id.tv_custom_price:
                if (showChildPayAgreementDialog()) {
                    return;
                }

                if (payType == 0) {
                    ToastUtils.show("请选择支付方式");
                } else if (rechargeAmount > ALIPAY_MAX_AMOUNT && payType == 2) {
                    ToastUtils.show(String.format(ResUtil.getString(R.string.money_big_only_alipay_desc), ALIPAY_MAX_AMOUNT));
                } else {
                    Logger.info("Recharge", "--------------------------------");
                    Logger.info("Recharge", "我的钱包-充值");
                    // rechargeAmount is in yuan, so it is multiplied by 100; 88 yuan sends 8800,
                    // the same hundredths unit as item.currentPrice in the tier rows. No item is
                    // passed for a custom amount.
                    payPresenter.pay(this, null, payType, rechargeAmount * 100);
                }
                break;
            default:
        }
    }

    public class RechargeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @j0_2
        @Override
        public BaseViewHolder onCreateViewHolder(@j0_2 ViewGroup parent, int viewType) {
            return new RechargeItemHolder(ItemRechargeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@j0_2 BaseViewHolder holder, int position) {
            holder.bindItem(rechargeList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows rather than an exception.
            return rechargeList == null ? 0 : rechargeList.size();
        }
    }

    public class RechargeItemHolder extends BaseViewHolder<RechargeListItemBean, ItemRechargeBinding> {

        /**
         * Holders are recycled across tiers, so every path through bindItem rewrites this flag
         * before the click listener reads it.
         */
        private boolean onlyAlipay;

        public RechargeItemHolder(ItemRechargeBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RechargeListItemBean item, int position) {
            // When a tier has a reward part, it is shown as "balance + reward"; otherwise only the
            // balance is shown.
            if (item.rewardBalance == 0) {
                binding.balanceText.setText(NumberUtils.formatNumber(item.balance, 0));
            } else {
                binding.balanceText.setText(NumberUtils.formatNumber(item.balance, 0) + " + " + NumberUtils.formatNumber(item.rewardBalance, 0));
            }
            binding.wealthText.setText(String.format(ResUtil.getString(R.string.add_wealth_num), item.balance + item.rewardBalance));
            // currentPrice is in hundredths; for example, 600 becomes 6.0 and is shown with no
            // decimals.
            double price = item.getCurrentPrice() / 100.0f;
            binding.priceText.setText(String.format(ResUtil.getString(R.string.yuan_s), NumberUtils.formatNumber(price, 0)));
            // Hidden by default; the branches below show it only for a first-recharge or
            // Alipay-only tier.
            binding.tagText.setVisibility(View.INVISIBLE);

            boolean flag = false;
            // 优先判断是否命中首充档位
            if (UserManager.getInstance().firstRechargeStates != null) {
                for (FirstRechargeStateBeanRecord state : UserManager.getInstance().firstRechargeStates) {
                    // price判断是为了确定具体匹配到哪一个首冲档位
                    if (item.originalPrice == state.money) {
                        // A tier whose state is true ends the loop unmarked, so it falls through
                        // to the Alipay-only check below. The loop does not stop on an unclaimed
                        // match, so a later matching state can overwrite the label.
                        if (state.state) {
                            break;
                        }
                        binding.tagText.setVisibility(View.VISIBLE);
                        binding.tagText.setBackgroundResource(R.drawable.bg_f04e62_r4);
                        binding.tagText.setText(ResUtil.getString(R.string.first_recharge));

                        // The label depends on taskId; an unlisted taskId keeps the generic
                        // first-recharge text set just above.
                        switch (state.taskId) {
                            case "recharge_100":
                                onlyAlipay = false;
                                binding.tagText.setText(ResUtil.getString(R.string.first_recharge));
                                break;
                            case "recharge_600":
                                binding.tagText.setText(ResUtil.getString(R.string.first_month_recharge));
                                break;
                            case "recharge_3000":
                                binding.tagText.setText(ResUtil.getString(R.string.first_week_recharge));
                                break;
                        }
                        onlyAlipay = false;
                        flag = true;
                    }
                }
            }

            if (!flag) {
                // 判断是否是Alipay only
                if (!TextUtils.isEmpty(item.platformType) && item.platformType.contains("3") && !item.platformType.contains("2")) {
                    binding.tagText.setVisibility(View.VISIBLE);
                    binding.tagText.setBackgroundResource(R.drawable.bg_00aaef_r4);
                    binding.tagText.setText(ResUtil.getString(R.string.only_alipay));
                    onlyAlipay = true;
                } else {
                    binding.tagText.setVisibility(View.INVISIBLE);
                    onlyAlipay = false;
                }
            }

            // The listener is rebound on every bind and captures this item, so a recycled holder
            // pays for the tier it now shows.
            ClickUtil.bindClick(binding.priceText, new g_2<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (showChildPayAgreementDialog()) {
                        return;
                    }

                    if (payType == 0) {
                        ToastUtils.show("请选择支付方式");
                    } else if (onlyAlipay && payType != 3) {
                        ToastUtils.show(ResUtil.getString(R.string.this_select_only_alipay));
                    } else {
                        Logger.info("Recharge", "--------------------------------");
                        Logger.info("Recharge", "我的钱包-充值");
                        // The tier's own currentPrice is sent unchanged, already in hundredths.
                        payPresenter.pay(MyWalletActivity.this, item, payType, item.currentPrice);
                    }
                }
            });
        }
    }
}
