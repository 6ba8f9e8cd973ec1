/*
 * Lets the user withdraw money against the type-101 goods balance, paid to a signed account.
 * initViews reads the rate and minimum from the global item, wires the amount field and clicks,
 * and asks both presenters for sign info, pending withdrawals and the balance. Results come back
 * through the view callbacks, which fill signInfo, withdrawList and maxAmount. A withdraw click
 * checks the amount against minWithdraw and maxAmount and opens identity verification. A later
 * VerifyCodeEvent sends the request, converting money back to goods with rate, while the inner
 * adapter lists pending withdrawals, which can be called back.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.binding.WithdrawBillBinding;
import app.binding.WithdrawBinding;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog4.WithdrawSuccessDialog;
import app.event.RefreshEvent;
import app.event.VerifyCodeEvent;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.presenter5.GoodsNumPresenter2;
import app.presenter5.WithdrawPresenter;
import app.userpanel.DiamondWithdrawContract;
import app.userpanel.GoodsNumContract2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.NumberFormatUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.userCenter.bean.DiamondWithdrawListBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity<WithdrawBinding> implements Consumer<View>, DiamondWithdrawContract.DiamondWithdrawView, GoodsNumContract2.GoodsNumView {
    /**
     * Request code passed when opening WithdrawSignActivity and matched in onActivityResult.
     */
    public static final short REQUEST_SIGN = 1123;

    /**
     * Money that can be withdrawn, set only by refreshBalance; it stays 0 until a balance callback
     * arrives, so any positive amount entered before then counts as too large.
     */
    public int maxAmount = 0;
    /**
     * Minimum withdrawal in money units; the default is kept when no global item is available.
     */
    public int minWithdraw = 50;
    /**
     * Money per goods unit of type 101, used both ways: goods times rate gives money, money
     * divided by rate gives goods.
     */
    public float rate = 0.005f;

    public WithdrawSignBean signInfo;  // 当前签约信息
    /**
     * Last amount parsed from the input field, in the same money units as maxAmount and
     * minWithdraw; 0 when the text does not parse.
     */
    public int diamondAmount;

    public DiamondWithdrawContract.DiamondWithdrawPresenter presenter;
    public List<DiamondWithdrawListBean> withdrawList;
    public WithdrawAdapter adapter;
    public GoodsNumContract2.GoodsNumPresenter goodsPresenter;


    /**
     * Sets up the presenters and the input, then starts loading; the loading dialog stays up until
     * a presenter callback dismisses it.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter = new WithdrawPresenter(this);
        goodsPresenter = new GoodsNumPresenter2(this);
        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobalItem();
        if (globalItemBean != null) {
            rate = globalItemBean.getGoodsPrice(101);
            // The global minimum is in goods, so it is converted to money and truncated, e.g.
            // 10000 goods at rate 0.005 gives a minimum of 50.
            minWithdraw = (int) (globalItemBean.getMinWithdrawNum(101) * rate);
        }
        binding.tvWithdrawTip.setText(String.format(AppUtils.getStringRes(R.string.text_withdraw_tip),
                NumberFormatUtils.formatWithThousandsSeparators(rate, 3), minWithdraw, String.format(AppUtils.getStringRes(R.string.my_wallet_recharge_tip), AppUtils.getStringRes(R.string.gongzhonghao_name))));
        binding.etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reparses on every edit, including the programmatic setText calls in accept, so
            // diamondAmount always follows the field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    diamondAmount = 0;
                    binding.tvWithdraw.setEnabled(false);
                } else {
                    try {
                        // Empty or non-numeric text throws here and lands in the catch, which
                        // zeroes the amount and disables the button.
                        diamondAmount = ColorUtils.parseInt(s.toString());
                        binding.tvWithdraw.setText(String.format(getString(R.string.text_can_withdraw_money), diamondAmount));
                        // The tag is set by refreshSignStatus; false means the account is under
                        // review or rejected, so typing must not re-enable withdrawal then, while
                        // null means no sign status has been applied yet.
                        if (binding.ivAccountEdit.getTag() == null || (boolean)binding.ivAccountEdit.getTag()) {
                            binding.tvWithdraw.setEnabled(true);
                        }
                    } catch (Exception e) {
                        diamondAmount = 0;
                        binding.tvWithdraw.setEnabled(false);
                    }
                }
            }
        });

        ClickUtils.bindClick(binding.tvDiamondsExchangeTv, this);
        ClickUtils.bindClick(binding.ivAccountEdit, this);
        ClickUtils.bindClick(binding.tvWithdraw, this);
        ClickUtils.bindClick(binding.tvMax, this);

        LoadingDialog.getInstance(this).show();
        // Requests that end up in the balance callbacks are made here and in onWithdrawSelected
        // and onRefresh; the sign list answer drives whether the sign screen opens.
        goodsPresenter.release();
        presenter.onWithdrawSelected(1);
        presenter.onRefresh();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // The toolbar menu opens the withdrawal bill history.
        toolBar.setMenuText(getString(R.string.text_bill), v -> showBill(v));
    }

    private void showBill(View v) throws Exception {
        navigator.open(BillActivity.class);
    }


    @Override
    public WithdrawBinding createBinding() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign flow closes the page when no sign info exists, because withdrawal
        // cannot proceed without sign info.
        if (requestCode == REQUEST_SIGN) {
            if (resultCode == RESULT_OK) {
                LoadingDialog.getInstance(this).show();
                // After a successful sign flow the sign list is fetched again, which reaches
                // showSignList and refreshSignStatus.
                presenter.onRefresh();//认证完之后刷新
            } else if (resultCode == RESULT_CANCELED && signInfo == null) {
                finish();
            }
        }
    }

    /**
     * Shows the signed account and gates the withdraw button by review state; the tag on the edit
     * icon records the gate for the text watcher.
     */
    private void refreshSignStatus() {
        binding.tvAccountName.setText(signInfo.name);
        binding.tvAccountNum.setText(signInfo.account);
        // 3-审核中, 4-审核失败
        switch (signInfo.state) {
            case 3:
                binding.tvExamineState.setVisibility(View.VISIBLE);
                binding.tvExamineState.setText("审核中");
                binding.ivAccountEdit.setTag(false);
                binding.tvWithdraw.setEnabled(false);
                // While under review the account cannot be edited, so the edit icon is hidden;
                // after a failed review it stays visible so the user can resubmit.
                binding.ivAccountEdit.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvExamineState.setVisibility(View.VISIBLE);
                binding.tvExamineState.setText("审核失败");
                binding.ivAccountEdit.setTag(false);
                binding.tvWithdraw.setEnabled(false);
                binding.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
            default:
                binding.tvExamineState.setVisibility(View.GONE);
                binding.ivAccountEdit.setTag(true);
                binding.tvWithdraw.setEnabled(true);
                binding.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void showSignList(List<WithdrawSignBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        // Only the first entry is used as the current account; an empty or null list sends the
        // user to sign first.
        if (list != null && list.size() != 0) {
            signInfo = list.get(0);
            refreshSignStatus();
        } else {
            navigator.openForResult(WithdrawSignActivity.class, REQUEST_SIGN);
            ToastHelper.showShort("请先完成提现认证");
        }

    }

    @Override
    public void showWithdrawList(List<DiamondWithdrawListBean> list) {
        if (list == null || list.size() == 0) {
            binding.llWithdrawListContainer.setVisibility(View.GONE);
        } else {
            // The adapter has no data of its own and reads this field, so replacing the list needs
            // a new adapter or a notify call.
            withdrawList = list;
            binding.llWithdrawListContainer.setVisibility(View.VISIBLE);
            binding.recyclerViewWithdrawList.setLayoutManager(new LinearLayoutManager(this));
            adapter = new WithdrawAdapter();
            binding.recyclerViewWithdrawList.setAdapter(adapter);
        }
    }

    @Override
    public void showWithdrawLimit(int num) {
        // Hides the pending list whatever num is passed.
        binding.llWithdrawListContainer.setVisibility(View.GONE);
    }

    /**
     * Removes the pending withdrawal whose userExtractId matches, then hides the container once
     * the list is empty.
     */
    @Override
    public void showWithdrawFee(int userExtractId) {
        LoadingDialog.getInstance(this).dismiss();
        goodsPresenter.release();
        if (withdrawList == null || withdrawList.size() == 0) {
            binding.llWithdrawListContainer.setVisibility(View.GONE);
            return;
        }

        // pos stays -1 when no entry matches, in which case nothing is removed or notified.
        int pos = -1;
        for (int i=0;i<withdrawList.size();i++) {
            if (userExtractId == withdrawList.get(i).userExtractId) {
                pos = i;
                break;
            }
        }
        if (pos >= 0){
            withdrawList.remove(pos);
            // adapter is non-null here because showWithdrawList sets it together with a non-empty
            // withdrawList.
            adapter.notifyItemRemoved(pos);
        }

        if (withdrawList == null || withdrawList.size() == 0) {
            binding.llWithdrawListContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWithdrawDone(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // This result code has its own message string; every other code goes to the shared failure
        // toast.
        if (code == 60031) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.withdraw_failed_60031));
        } else {
            AppUtils.showRequestFailedToast(code);
        }

    }

    @Override
    public void showWithdrawCount(int count) {
        EventBus.getDefault().post(new RefreshEvent(count));
    }

    @Override
    public void showWithdrawGoods(List<GoodsNumInfoBean> list) {
        // A successful withdrawal updates stored goods counts first, so the dialog below shows the
        // new balance.
        AppUtils.applyGoodsNumInfoList(list);
        EventBus.getDefault().post(new RefreshEvent(0));
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(this);
        // Closing the success dialog closes the page.
        dialog.setDismissListener(new WithdrawSuccessDialog.DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.setWithdrawInfo(diamondAmount, GoodsNumManager.getInstance().getNumOfType101(),
                signInfo.account, System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void showWithdrawError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void accept(View v) throws Exception {
        // Single click handler for the four views bound in initViews.
        switch (v.getId()) {
            case R.id.iv_account_edit:
                if (signInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DATA", signInfo);
                    // When signed, the current sign info is passed under INTENT_DATA so the sign
                    // screen opens prefilled.
                    navigator.openWithDataForResult(WithdrawSignActivity.class, bundle, REQUEST_SIGN);
                } else {
                    navigator.openForResult(WithdrawSignActivity.class, REQUEST_SIGN);
                }
                break;
            case R.id.tv_withdraw:
                if (signInfo == null) {
                    ToastHelper.showShort("签约信息异常");
                    return;
                }
                // An amount over maxAmount is reset to maxAmount, or to minWithdraw when the
                // balance is below the minimum, e.g. max 6 and min 50 gives 50 with a low balance
                // toast.
                if (diamondAmount > maxAmount) {
                    diamondAmount = maxAmount >= minWithdraw ? maxAmount : minWithdraw;
                    binding.etWithdrawNum.setText(String.valueOf(diamondAmount));
                    binding.etWithdrawNum.setSelection(String.valueOf(diamondAmount).length());
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.diamond_balance_less));
                } else if (diamondAmount < minWithdraw) {
                    diamondAmount = minWithdraw;
                    binding.etWithdrawNum.setText(String.valueOf(diamondAmount));
                    binding.etWithdrawNum.setSelection(String.valueOf(diamondAmount).length());
                    ToastHelper.showShort(String.format(getString(R.string.min_withdraw_diamond_tip), minWithdraw));
                } else {
                     // The withdrawal itself is sent only after verification, through the
                     // VerifyCodeEvent handled in onEvent.
                     navigator.open(VerifyIdentityActivity.class);
                }
                break;
            case R.id.tv_diamonds_exchange_tv:
                navigator.open(ExchangeGoldActivity.class);
                break;
            case R.id.tv_max:
                // Fills the field with the whole withdrawable amount; the text watcher then
                // reparses it.
                diamondAmount = maxAmount;
                binding.etWithdrawNum.setText(String.valueOf(diamondAmount));
                binding.etWithdrawNum.setSelection(String.valueOf(diamondAmount).length());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCodeEvent event) {
        // Converts the money amount back to goods and truncates, e.g. 50 at rate 0.005 is 10000
        // goods.
        int count = (int) (diamondAmount / rate);
        presenter.requestWithdraw(signInfo.accountId, count, 101, event.code, 7);
    }


    /**
     * Derives maxAmount from the stored type-101 count, floored to a multiple of 10 before
     * converting, e.g. 1234 becomes 1230 and at rate 0.005 gives 6.15, truncated to 6.
     */
    private void refreshBalance() {
        int num = GoodsNumManager.getInstance().getNumOfType101();
        // 余额向下取整到10的倍数
        int remain = num % 10;
        if (remain != 0) {
            num -= remain;
        }
        maxAmount = (int) (num * rate);
        binding.tvDiamondsBalance.setText(GoodsNumManager.getInstance().getNumOfType101Text());
        binding.etWithdrawNum.setHint(String.format("可提现金额%d元", maxAmount));
    }

    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> list) {
        // Stores the fresh goods list before recomputing, so refreshBalance reads the updated
        // count.
        GoodsNumManager.getInstance().setGoodsList(list);
        refreshBalance();
    }

    @Override
    public void showGoodsCount(int count) {
        refreshBalance();
    }


    public class WithdrawViewHolder extends BaseViewHolder2<DiamondWithdrawListBean, WithdrawBillBinding> {

        public WithdrawViewHolder(WithdrawBillBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(DiamondWithdrawListBean item, int position) {
            binding.tvTime.setText(TimeUtils.formatDateTime(item.createTime));
            binding.tvWithdrawDesc.setText("提现" + item.money + "元");
            // The stored money is converted back to goods for display, shown with a minus sign and
            // no decimals.
            double count = item.money / rate;
            binding.tvWithdrawNum.setText("-" + NumberFormatUtils.formatWithThousandsSeparators(count, 0));

            ClickUtils.bindClick(binding.llCallbackWithdraw, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(WithdrawActivity.this);
                    twoButtonDialog.setExtraText(AppUtils.getStringRes(R.string.withdraw_diamond_confirm));
                    twoButtonDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(TwoButtonDialog twoButtonDialog) {
                            LoadingDialog.getInstance(WithdrawActivity.this).show();
                            // Asks to call back this withdrawal; the row is removed in
                            // showWithdrawFee when it is called with this userExtractId.
                            presenter.onWithdrawFailed(item.userExtractId, item.extractNo);
                        }
                    });
                    twoButtonDialog.show();
                }
            });
        }
    }

    public class WithdrawAdapter extends RecyclerView.Adapter<BaseViewHolder2> {


        @Override
        public int getItemCount() {
            // A null list counts as empty so the adapter can be attached before any data exists.
            return withdrawList == null ? 0 : withdrawList.size();
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WithdrawViewHolder(
                    WithdrawBillBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(withdrawList.get(position), position);
        }


    }
}
