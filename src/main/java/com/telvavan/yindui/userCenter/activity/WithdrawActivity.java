/*
 * Handles withdrawals from the diamond balance. On start it loads the balance, the list of pending
 * withdrawals and the signing (account) info, then keeps an entered amount in step with the text
 * field. Amounts are converted between diamonds and display units by exchangeRate. The submit
 * button checks the amount against the minimum and maximum, then opens VerifyIdentityActivity. The
 * CodeVerifiedEvent that screen posts triggers the withdraw call, and the outcome goes back to it
 * as a ResultEvent.
 */
package com.telvavan.yindui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNull;
import annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.userCenter.bean.DiamondWithdrawListBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import dialog.ConfirmDialog;
import dialog.LoadingDialog;

import eventbus.EventBus;
import eventbus.Subscribe;

import functions.ClickConsumer;

import holder.BaseViewHolder;

import java.util.List;

import manager.GlobalItemManager;
import manager.GoodsCountManager;

import org.greenrobot.eventbus.ThreadMode;

import util.ClickUtil;
import util.NumberUtil;
import util.ResUtil;
import util.TimeFormatter;
import util.ToastUtils;

import viewbinding.WithdrawBinding;
import viewbinding.WithdrawItemBinding;

import walletcontract.ShopContract;
import walletcontract.WithdrawContract;

import walletdialog.WithdrawSuccessDialog;

import walletpresenter.ShopPresenterImpl;
import walletpresenter.WithdrawPresenterImpl;

import withdrawevent.CodeVerifiedEvent;
import withdrawevent.ResultEvent;

public class WithdrawActivity extends BaseActivity<WithdrawBinding> implements ClickConsumer<View>, WithdrawContract.WithdrawView, ShopContract.ShopView {

    private static final short REQUEST_WITHDRAW_SIGN = 1123;
    private WithdrawContract.WithdrawPresenter withdrawPresenter;
    private ShopContract.ShopPresenter balancePresenter;
    private WithdrawAdapter withdrawAdapter;

    private List<DiamondWithdrawListBean> withdrawList;
    private WithdrawSignBean signInfo;

    /**
     * Defaults used when GlobalItemManager has no global item; otherwise both are replaced in
     * initViewAndData.
     */
    private int minWithdrawNum = 50;
    /**
     * Holds the number parsed from the input field. It is set to 0 when parsing fails, and tv_max
     * sets it directly.
     */
    private int inputDiamonds;
    private float exchangeRate = 0.005f;
    /**
     * Diamond balance rounded down to a multiple of 10 and then multiplied by exchangeRate; see
     * refreshBalance.
     */
    private int maxWithdrawable;

    @Override
    public WithdrawBinding createBinding() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        withdrawPresenter = new WithdrawPresenterImpl(this);
        balancePresenter = new ShopPresenterImpl(this);

        GlobalItemBean globalBean = GlobalItemManager.getInstance().getGlobalItem();
        if (globalBean != null) {
            exchangeRate = globalBean.getGoodsPrice(101);
            // The minimum is the configured value for 101 scaled by the same rate: for example,
            // 10000 × 0.005 gives 50.
            minWithdrawNum = (int) (globalBean.getMinWithdrawNum(101) * exchangeRate);
        }
        binding.tvWithdrawTip.setText(String.format(ResUtil.getString(R.string.text_withdraw_tip), NumberUtil.format(exchangeRate, 3), minWithdrawNum, String.format(ResUtil.getString(R.string.my_wallet_recharge_tip), ResUtil.getString(R.string.gongzhonghao_name))));
        binding.etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that does not parse as an int, including an empty field, lands in the
                // catch. There the amount becomes 0 and the submit button is disabled.
                if (s == null) {
                    inputDiamonds = 0;
                    binding.tvWithdraw.setEnabled(false);
                } else {
                    try {
                        inputDiamonds = Integer.parseInt(s.toString());
                        binding.tvWithdraw.setText(String.format(getString(R.string
                                .text_can_withdraw_money), inputDiamonds));
                        // The tag is null until sign info loads and is set by refreshSignStatus.
                        // The button is enabled only while it is null or true. A false tag leaves
                        // the button's enabled state unchanged.
                        if (binding.ivAccountEdit.getTag() == null ||
                                (boolean) binding.ivAccountEdit.getTag()) {
                            binding.tvWithdraw.setEnabled(true);
                        }
                    } catch (Exception e) {
                        inputDiamonds = 0;
                        binding.tvWithdraw.setEnabled(false);
                    }
                }
            }

        });

        ClickUtil.setOnClick(binding.tvDiamondsExchangeTv, this);
        ClickUtil.setOnClick(binding.ivAccountEdit, this);
        ClickUtil.setOnClick(binding.tvWithdraw, this);
        ClickUtil.setOnClick(binding.tvMax, this);

        // A single loading dialog covers the three startup requests. onSignLoaded or
        // onRequestError dismiss it, while the balance callbacks do not.
        LoadingDialog.with(this).show();
        // 余额
        balancePresenter.getBalance();
        // 获取提现列表
        withdrawPresenter.getWithdrawList(1);
        // 获取签约信息
        withdrawPresenter.getSignInfo();
    }

    private void refreshBalance() {
        // Example: 1237 diamonds loses its remainder of 7 and becomes 1230. At rate 0.005 that
        // gives 6.15, which the int cast truncates to 6.
        int count = GoodsCountManager.getInstance().getDiamondCount();
        int remainder = count % 10;
        if (remainder != 0) {
            count = count - remainder;
        }
        maxWithdrawable = count;
        maxWithdrawable = (int) (maxWithdrawable * exchangeRate);

        binding.tvBalance.setText(GoodsCountManager.getInstance().getDiamondText());
        binding.etWithdrawNum.setHint(String.format("可提现金额%d元", maxWithdrawable));
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setMenuTextAndShow(getString(R.string.text_bill),
                view -> onBillClick(view));
    }

    private void onBillClick(View view) throws Exception {
        activityHelper.start(BillActivity.class);
    }

    @Override
    public void onBalanceLoaded(List<GoodsNumInfoBean> balanceBean) {
        GoodsCountManager.getInstance().setGoodsList(balanceBean);
        refreshBalance();
    }

    @Override
    public void onBalanceError(int errCode) {
        refreshBalance();
    }

    /**
     * State 3 hides the edit icon and state 4 keeps it visible. Both set the tag to false, which
     * stops afterTextChanged from enabling the submit button. Every other state hides the review
     * label and sets the tag to true.
     */
    private void refreshSignStatus() {
        binding.tvAccountName.setText(signInfo.name);
        binding.tvAccountNumber.setText(signInfo.account);
        switch (signInfo.state) {
            case 3:
                binding.tvExamineState.setVisibility(View.VISIBLE);
                binding.tvExamineState.setText("审核中");
                binding.ivAccountEdit.setTag(false);
                binding.ivAccountEdit.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvExamineState.setVisibility(View.VISIBLE);
                binding.tvExamineState.setText("审核失败");
                binding.ivAccountEdit.setTag(false);
                binding.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
            default:
                binding.tvExamineState.setVisibility(View.GONE);
                binding.ivAccountEdit.setTag(true);
                binding.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSignLoaded(List<WithdrawSignBean> dataList) {
        LoadingDialog.with(this).dismiss();
        // With no signing record, the signing screen opens for a result. onActivityResult then
        // reloads on RESULT_OK or closes this activity on RESULT_CANCELED.
        if (dataList == null || dataList.size() == 0) {
            activityHelper.startForResult(WithdrawSignActivity.class, REQUEST_WITHDRAW_SIGN);
            ToastUtils.showText("请先完成提现认证");
        } else {
            // Only the first record is used, for display and for the accountId and account sent on
            // withdrawal.
            signInfo = dataList.get(0);
            refreshSignStatus();
        }
    }

    @Override
    public void onWithdrawSuccess(List<GoodsNumInfoBean> balanceBean) {
        ResUtil.updateBalance(balanceBean);
        // VerifyIdentityActivity finishes on code 0 from this event, leaving the success dialog on
        // this screen.
        EventBus.getDefault().post(new ResultEvent(0));
        WithdrawSuccessDialog successDialog = new WithdrawSuccessDialog(this);
        successDialog.setOnFinishListener(new WithdrawSuccessDialog.FinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        // The dialog gets the submitted amount, the diamond count after ResUtil.updateBalance, the
        // account and the current time in milliseconds.
        successDialog.setData(inputDiamonds,
                GoodsCountManager.getInstance().getDiamondCount(), signInfo.account,
                System.currentTimeMillis());
        successDialog.show();
    }

    @Override
    public void onWithdrawError(int errCode) {
        LoadingDialog.with(this).dismiss();
        // Only 60031 has its own message. Other codes use the generic error toast.
        if (errCode == 60031) {
            ToastUtils.showText(ResUtil.getString(R.string.withdraw_failed_60031));
        } else {
            ResUtil.showErrorToast(errCode);
        }
    }

    @Override
    public void onWithdrawListLoaded(List<DiamondWithdrawListBean> dataList) {
        // An empty or null list hides the section and keeps any previous withdrawList and adapter.
        if (dataList == null || dataList.size() == 0) {
            binding.llWithdrawList.setVisibility(View.GONE);
            return;
        }
        withdrawList = dataList;
        binding.llWithdrawList.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are created on each load, and the adapter reads
        // withdrawList directly.
        binding.rvWithdrawList.setLayoutManager(new LinearLayoutManager(this));
        withdrawAdapter = new WithdrawAdapter();
        binding.rvWithdrawList.setAdapter(withdrawAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handles results from both the startup redirect and the edit icon. Other result codes
            // change nothing.
            case REQUEST_WITHDRAW_SIGN:
                if (resultCode == RESULT_OK) {
                    LoadingDialog.with(this).show();
                    withdrawPresenter.getSignInfo();
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeVerifiedEvent event) {
        // The entered amount is converted back to diamonds by dividing by the rate: 6 / 0.005
        // gives 1200. The code from the verification screen goes along with it.
        withdrawPresenter.withdraw(signInfo.accountId, (int) ((float) inputDiamonds / exchangeRate), 101, event.code, 7);
    }

    @Override
    public void onEventFailed(int event) {
        // Forwards the failure code to VerifyIdentityActivity, whose onEvent dismisses its dialog
        // and shows the matching message.
        EventBus.getDefault().post(new ResultEvent(event));
    }

    @Override
    public void onEmpty(int event) {
        binding.llWithdrawList.setVisibility(View.GONE);
    }

    public class WithdrawAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            return new WithdrawHolder(WithdrawItemBinding.inflate(LayoutInflater.from(parent
                    .getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Each holder reads its entry from withdrawList by position, so removals must keep the
            // list and the adapter notifications in step, as onOrderDeleted does.
            holder.bind(withdrawList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return withdrawList == null ? 0 : withdrawList.size();
        }
    }

    public class WithdrawHolder extends
            BaseViewHolder<DiamondWithdrawListBean, WithdrawItemBinding> {

        public WithdrawHolder(WithdrawItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(DiamondWithdrawListBean item, int position) {
            itemBinding.tvTime.setText(TimeFormatter.format(item.createTime));
            itemBinding.tvMoney.setText("提现" + item.money + "元");
            // Money is converted back to diamonds and shown without decimals: 5 at rate 0.005
            // shows as -1000.
            double diamonds = item.money / exchangeRate;
            itemBinding.tvDiamonds.setText("-" + NumberUtil.format(diamonds, 0));
            ClickUtil.setOnClick(itemBinding.tvCancel, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    ConfirmDialog confirm = new ConfirmDialog(WithdrawActivity.this);
                    confirm.setContent(ResUtil.getString(R.string.withdraw_diamond_confirm));
                    confirm.setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            LoadingDialog.with(WithdrawActivity.this).show();
                            // The result arrives in onOrderDeleted, or in an error callback.
                            withdrawPresenter.cancelWithdraw(item.userExtractId, item.extractNo);
                        }
                    });
                    confirm.show();
                }
            });
        }
    }

    @Override
    public void onRequestError(int errCode) {
        LoadingDialog.with(this).dismiss();
        ResUtil.showErrorToast(errCode);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_max:
                // Fills the field with the current maximum and moves the cursor to its end. The
                // field's watcher then parses the same number back.
                inputDiamonds = maxWithdrawable;
                binding.etWithdrawNum.setText(String.valueOf(inputDiamonds));
                binding.etWithdrawNum.setSelection(String.valueOf(inputDiamonds).length());
                break;
            case R.id.tv_withdraw:
                if (signInfo == null) {
                    ToastUtils.showText("签约信息异常");
                    return;
                }
                // An amount above the maximum is replaced by the larger of the minimum and the
                // maximum. An amount below the minimum is raised to it. Each case shows a toast
                // and stops before verification.
                if (inputDiamonds > maxWithdrawable) {
                    inputDiamonds = minWithdrawNum > maxWithdrawable ? minWithdrawNum : maxWithdrawable;
                    binding.etWithdrawNum.setText(String.valueOf(inputDiamonds));
                    binding.etWithdrawNum.setSelection(String.valueOf(inputDiamonds).length());
                    ToastUtils.showText(ResUtil.getString(R.string.diamond_balance_less));
                    return;
                }
                if (inputDiamonds < minWithdrawNum) {
                    inputDiamonds = minWithdrawNum;
                    binding.etWithdrawNum.setText(String.valueOf(inputDiamonds));
                    binding.etWithdrawNum.setSelection(String.valueOf(inputDiamonds).length());
                    ToastUtils.showText(String.format(getString(R.string.min_withdraw_diamond_tip), minWithdrawNum));
                    return;
                }
                // Past these checks the withdrawal is not sent yet. It waits for
                // VerifyIdentityActivity to post a CodeVerifiedEvent.
                activityHelper.start(VerifyIdentityActivity.class);
                break;
            case R.id.tv_diamonds_exchange_tv:
                activityHelper.start(ExchangeGoldActivity.class);
                break;
            case R.id.iv_account_edit:
                // With sign info present it is passed so the signing screen can open with the
                // current record. Both paths return through onActivityResult with
                // REQUEST_WITHDRAW_SIGN.
                if (signInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DATA", signInfo);
                    activityHelper.startForResult(WithdrawSignActivity.class, bundle,
                            REQUEST_WITHDRAW_SIGN);
                } else {
                    activityHelper.startForResult(WithdrawSignActivity.class, REQUEST_WITHDRAW_SIGN);
                }
                break;
        }
    }

    @Override
    public void onOrderDeleted(int orderId) {
        LoadingDialog.with(this).dismiss();

        // Balance is requested again because cancelling a withdrawal changes the diamond count,
        // and the new maximum follows from it.
        balancePresenter.getBalance();//计算剩余钻石余额

        if (withdrawList == null || withdrawList.size() == 0) {
            binding.llWithdrawList.setVisibility(View.GONE);
            return;
        }
        int removeIndex = -1;
        // Matches the returned id against userExtractId and removes only the first matching entry.
        // With no match, the list is left alone.
        for (int i = 0; i < withdrawList.size(); i++) {
            if (orderId == withdrawList.get(i).userExtractId) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            withdrawList.remove(removeIndex);
            withdrawAdapter.notifyItemRemoved(removeIndex);
        }
        // Checked again after removal so that deleting the last entry hides the section.
        if (withdrawList == null || withdrawList.size() == 0) {
            binding.llWithdrawList.setVisibility(View.GONE);
        }
    }
}
