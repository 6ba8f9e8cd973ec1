/*
 * Lets the user turn diamonds into gold. On start it shows a loading dialog and asks the shop
 * presenter for goods counts. Either goods callback stores the counts and refreshes diamondCount,
 * which bounds every later input. A text watcher recomputes gold as the user types, enables the
 * exchange button only once the amount reaches minDiamond, and clamps the entry to the balance.
 * The exchange-all click fills in the balance rounded down to roundStep. The exchange click either
 * rounds the entry down or submits it; the exchange presenter's callbacks then show a success
 * dialog or an error toast.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import config.GlobalConfigManager;
import config.GoodsCountManager;

import contract.ExchangeContract;
import contract.ShopContract;

import databinding.ExchangeGoldBinding;

import dialog.ExchangeSuccessDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import loading.LoadingDialog;

import presenter.ExchangePresenter;
import presenter.ShopPresenterImpl;

import utils.ClickUtil;
import utils.NumberFormatUtil;
import utils.ResUtil;
import utils.ToastUtils;

public class ExchangeGoldActivity extends BaseActivity<ExchangeGoldBinding> implements Consumer<View>, ExchangeContract.ExchangeView, ShopContract.ShopView {

    /**
     * Submitted amounts must be a whole multiple of this; both click paths round down to it, so 57
     * becomes 50.
     */
    private static final short roundStep = 10;  //最小值与递增值
    /**
     * Below this amount the exchange button stays disabled and exchange-all is refused; it is also
     * shown in the rule text.
     */
    private int minDiamond = 10;        //最低成交量
    /**
     * Divisor from diamonds to gold; it keeps 2 unless the global config carries a
     * conversion_proportion.
     */
    private int conversionRate = 2;     //当前兑换比例
    /**
     * Last value computed by the text watcher, so the success dialog shows the gold for whatever
     * the field held when the request went out.
     */
    private int goldAmount;             //数值金币
    private int diamondCount;       //钻石数量
    /**
     * Set just before the request is sent so onExchangeSuccess can show the submitted amount.
     */
    private int exchangedDiamond;   //已提交兑换的钻石数量
    private ExchangePresenter exchangePresenter;
    private ShopContract.ShopPresenter goodsPresenter;

    /**
     * Takes a View so the method reference fits the Consumer<View> the toolbar menu expects; the
     * view is not used.
     */
    private void openBill(View view) throws Exception {
        activityHelper.start(BillActivity.class);
    }

    @Override
    public void onGoodsError(int errorCode) {
        // Even on failure the text is refreshed from counts already held by GoodsCountManager, so
        // diamondCount stays at the last stored value.
        LoadingDialog.create(this).dismiss();
        updateDiamondText();
    }

    @Override
    public void onGoodsLoaded(List<GoodsNumInfoBean> goodNums) {
        LoadingDialog.create(this).dismiss();
        // Must be saved before updateDiamondText, which reads the count back from the manager.
        GoodsCountManager.getInstance().saveGoods(goodNums);
        updateDiamondText();
    }

    /**
     * Besides the label, this sets diamondCount, which the text watcher and exchange-all use for
     * clamping; it stays 0 until the first goods callback.
     */
    private void updateDiamondText() {
        diamondCount = GoodsCountManager.getInstance().getDiamondCount();
        binding.tvDiamondNum.setText(NumberFormatUtil.format(diamondCount, 0));
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuTextAndShow(getString(R.string.text_bill), this::openBill);
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        goodsPresenter = new ShopPresenterImpl(this);
        // Enabled only by the text watcher once a valid amount is typed.
        binding.btExchange.setEnabled(false);
        exchangePresenter = new ExchangePresenter(this);
        binding.etDiamondNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    goldAmount = 0;
                    binding.tvGoldNum.setText(String.valueOf(goldAmount));
                    binding.tvGoldNumTotal.setText(String.valueOf(goldAmount));
                    binding.btExchange.setEnabled(false);
                    return;
                }
                double currentValue = Double.valueOf(s.toString());
                // A zero entry clears the field; that reruns this watcher through the empty branch
                // above.
                if (currentValue == 0) {
                    goldAmount = 0;
                    binding.etDiamondNum.setText("");
                    binding.tvGoldNum.setText(String.valueOf(goldAmount));
                    binding.tvGoldNumTotal.setText(String.valueOf(goldAmount));
                    binding.btExchange.setEnabled(false);
                    return;
                }
                // Integer cast truncates: 25 diamonds at rate 2 gives 12.5, shown as 12 gold.
                goldAmount = (int) (currentValue / conversionRate);
                binding.tvGoldNum.setText(NumberFormatUtil.format(goldAmount, 0));
                binding.tvGoldNumTotal.setText(NumberFormatUtil.format(goldAmount, 0));
                if(currentValue < minDiamond) {
                    binding.btExchange.setEnabled(false);
                    // Even below the minimum the entry is clamped: with a balance of 5, typing 8
                    // rewrites the field to 5, which reruns this watcher.
                    if(currentValue > diamondCount) {
                        binding.etDiamondNum.setText(String.valueOf(diamondCount));
                    }
                }else {
                    binding.btExchange.setEnabled(true);
                    double amount = Double.valueOf(s.toString());
                    // With a balance of 35, typing 40 rewrites the field to 35 and moves the
                    // cursor to the end; the rerun watcher then shows 17 gold.
                    if(amount > diamondCount) {
                        binding.etDiamondNum.setText(String.valueOf(diamondCount));
                        binding.etDiamondNum.setSelection(String.valueOf(diamondCount).length());
                    }else if(amount < 0) {
                        binding.etDiamondNum.setText("");
                    }
                }

            }
        });
        binding.etDiamondNum.setHint(String.format(ResUtil.getString(R.string.exchange_num_must_even_d), roundStep));
        // Both views route their clicks to accept(View).
        ClickUtil.bindClick(binding.tvExchangeAll, this);
        ClickUtil.bindClick(binding.btExchange, this);
        GlobalItemBean globalItemBean = GlobalConfigManager.getInstance().getGlobalItem();
        if (globalItemBean == null || TextUtils.isEmpty(globalItemBean.conversion_proportion)) {
            binding.tvExchangeRule.setVisibility(View.GONE);
        } else {
            binding.tvExchangeRule.setVisibility(View.VISIBLE);
            // The same 101 argument is passed to exchangeGold when submitting.
            conversionRate = globalItemBean.getConversionScale(101);
            binding.tvExchangeRule.setText(String.format(ResUtil.getString(R.string.exchange_diamond_rule_desc), conversionRate, minDiamond));
        }
        // Dismissed in onGoodsLoaded or onGoodsError.
        LoadingDialog.create(this).show();
        goodsPresenter.loadGoods();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.bt_exchange:
                // The button is enabled only after the watcher saw an amount of at least
                // minDiamond.
                int num = Integer.parseInt(binding.etDiamondNum.getText().toString());
                int value = num % roundStep;
                if (value != 0) {
                    ToastUtils.showToast(String.format(ResUtil.getString(R.string.exchange_num_must_even_d), roundStep));
                    // Entering 47 leaves remainder 7: the field becomes 40 and nothing is sent, so
                    // the user must press again to submit.
                    int newValue = num - value;
                    binding.etDiamondNum.setText(String.valueOf(newValue));
                    try {
                        // Any exception from moving the cursor is ignored.
                        binding.etDiamondNum.setSelection(String.valueOf(newValue).length());
                    } catch (Exception e) {
                    }
                } else {
                    LoadingDialog.create(this).show();
                    // Stored before the call so the success dialog can show it.
                    exchangedDiamond = num;
                    exchangePresenter.exchangeGold(num, 101);
                }
                break;
            case R.id.tv_exchange_all:
                if(diamondCount < minDiamond) {
                    ToastUtils.showToast(R.string.diamond_less_change_failed);
                    return;
                }
                int num1 = diamondCount;
                int value1 = num1 % roundStep;
                // A balance of 137 becomes 130; setting the text runs the watcher, which shows 65
                // gold at rate 2.
                num1 = num1 - value1;
                binding.etDiamondNum.setText(String.valueOf(num1));
                try {
                    binding.etDiamondNum.setSelection(String.valueOf(num1).length());
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onExchangeSuccess(List<GoodsNumInfoBean> bean) {
        LoadingDialog.create(this).dismiss();
        ResUtil.cacheGoods(bean);
        // Closing the dialog finishes the activity.
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this);
        dialog.setOnCloseListener(new ExchangeSuccessDialog.CloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
        // Diamonds shown are the amount submitted for the exchange.
        dialog.setInfo(NumberFormatUtil.format(goldAmount, 0), NumberFormatUtil.format(exchangedDiamond, 0), GoodsCountManager.getInstance().getBalance(), System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onExchangeError(int errorCode) {
        LoadingDialog.create(this).dismiss();
        // One specific error code gets a fixed toast; every other code goes to ResUtil.showError.
        if (errorCode != 60003) {
            ResUtil.showError(errorCode);
        } else {
            ToastUtils.showToast("钻石不足，请检查");
        }
    }

    @Override
    public ExchangeGoldBinding createBinding() {
        return ExchangeGoldBinding.inflate(getLayoutInflater());
    }
}
