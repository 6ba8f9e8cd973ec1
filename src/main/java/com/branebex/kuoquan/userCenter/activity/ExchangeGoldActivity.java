/*
 * Lets the user trade diamonds, counted by GoodsNumManager as goods type 101, for gold at a
 * level-based rate. On start it reads the rate and rule text from the global item, shows a loading
 * dialog and calls billPresenter.release(). The balance callbacks dismiss that dialog and cache
 * the type 101 count in diamondCount. A text watcher turns each entry into a floored gold
 * estimate, enables the button only from minDiamond up, and caps entries at the balance. The
 * button requires a multiple of EXCHANGE_UNIT before exchangePresenter sends the request, and a
 * success shows a summary dialog that finishes the activity.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.NumberFormatUtils;
import app.util.NumberUtils;
import app.util.ToastHelper;

import app.dialog2.LoadingDialog;
import app.dialog4.ExchangeSuccessDialog;

import app.binding.ExchangeGoldBinding;

import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;

import app.level.LevelManager;

import app.presenter5.GoodsNumPresenter;
import app.presenter5.GoodsNumPresenter2;

import app.session.SessionManager;

import app.span.CenteredImageSpan;

import app.userpanel.GoodsNumContract;
import app.userpanel.GoodsNumContract2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.level.model.LevelItem;

import java.util.List;

/**
 * The activity is the view for both goods-count contracts and the single click consumer for the
 * "exchange all" text, the exchange button and the toolbar.
 */
public class ExchangeGoldActivity extends BaseActivity<ExchangeGoldBinding> implements Consumer<View>, GoodsNumContract.GoodsNumView, GoodsNumContract2.GoodsNumView {


    /**
     * Amounts must be whole multiples of this: "exchange all" and the button handler round down to
     * it, and the field hint shows it.
     */
    public static final short EXCHANGE_UNIT = 10;

    /**
     * Entries below this keep the button disabled and make "exchange all" refuse. It is also
     * inserted into the rule text.
     */
    public int minDiamond = 10; //兑换的最小钻石数量

    public int diamondCount; //总共钻石数量
    /**
     * Kept at 0.7 when the global item has no conversion proportion. Otherwise initViews replaces
     * it with the level proportion divided by 100.
     */
    public float conversionRate = 0.7f; //兑换比率
    /**
     * Written by the text watcher and reused by the success dialog, so the summary shows the last
     * estimate.
     */
    public float goldAmount; //可兑换出的金币数量

    public GoodsNumContract2.GoodsNumPresenter billPresenter;

    /**
     * The count argument is ignored. The balance is read again from GoodsNumManager.
     */
    @Override
    public void showGoodsCount(int count) {
        LoadingDialog.getInstance(ExchangeGoldActivity.this).dismiss();
        refreshDiamondCount();
    }

    /**
     * diamondCount also caps the input field and is the base for "exchange all", so it must be
     * refreshed before either of those is used.
     */
    public final void refreshDiamondCount() {
        diamondCount = GoodsNumManager.getInstance().getNumOfType101();
        binding.tvPawBalance.setText(NumberFormatUtils.formatWithThousandsSeparators(diamondCount, 0));
    }

    /**
     * The list is stored first so that refreshDiamondCount reads the new type 101 count.
     */
    @Override
    public void showGoodsNumList(List<GoodsNumInfoBean> list) {
        LoadingDialog.getInstance(ExchangeGoldActivity.this).dismiss();
        GoodsNumManager.getInstance().setGoodsList(list);
        refreshDiamondCount();
    }


    @Override
    public void showGoodsNumError(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60003 gets the "not enough diamonds" toast. Every other code goes to the shared
        // request-failure toast.
        if (errCode == 60003) {
            ToastHelper.showShort("钻石不足，请检查");
        } else {
            AppUtils.showRequestFailedToast(errCode);
        }
    }

    @Override
    public ExchangeGoldBinding createBinding() {
        return ExchangeGoldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        billPresenter = new GoodsNumPresenter2(this);

        // Only the text watcher enables the button, once an entry reaches minDiamond.
        binding.btExchange.setEnabled(false);
        exchangePresenter = new GoodsNumPresenter(this);

        binding.etExchangeChiliNum.addTextChangedListener(new TextWatcher() {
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
                    binding.tvCanGetGoldNum.setText("0");
                    binding.tvCanGetWealthNum.setText("0");
                    binding.btExchange.setEnabled(false);
                    return;
                }

                int diamondNum = NumberUtils.parseInt(s.toString());
                // Clearing the field re-enters the watcher with empty text, which repeats the
                // reset.
                if (diamondNum == 0) {
                    goldAmount = 0;
                    binding.etExchangeChiliNum.setText("");
                    binding.tvCanGetGoldNum.setText("0");
                    binding.tvCanGetWealthNum.setText("0");
                    binding.btExchange.setEnabled(false);
                    return;
                }

                // Example at 0.7: an entry of 25 gives 17.5, floored to 17.
                goldAmount = (float) Math.floor(diamondNum * conversionRate);

                binding.tvCanGetGoldNum.setText(NumberFormatUtils.formatWithThousandsSeparators(goldAmount, 0));
                binding.tvCanGetWealthNum.setText(NumberFormatUtils.formatWithThousandsSeparators(goldAmount, 0));
                if (diamondNum < minDiamond) {
                    binding.btExchange.setEnabled(false);

                    // This is reached only when the balance is below minDiamond. With a balance of
                    // 5, typing 8 rewrites the field to 5, and setText runs the watcher again.
                    if (diamondNum > diamondCount)
                        binding.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                    return;
                } else {
                    binding.btExchange.setEnabled(true);
                }

                Double diamond = Double.valueOf(s.toString());
                // Example: with a balance of 120, typing 150 rewrites the field to 120 and puts
                // the cursor at the end. The rerun of the watcher then shows 84 gold at 0.7.
                if (diamond > diamondCount) {
                    binding.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                    binding.etExchangeChiliNum.setSelection(String.valueOf(diamondCount).length());
                } else if (diamond < 0L) {
                    binding.etExchangeChiliNum.setText("");
                }

            }
        });

        binding.etExchangeChiliNum.setHint(String.format(AppUtils.getStringRes(R.string.exchange_num_must_even_d), EXCHANGE_UNIT));
        ClickUtils.bindClick(binding.tvExchangeAll, this);
        ClickUtils.bindClick(binding.btExchange, this);

        GlobalItemBean globalItem = StaticResourceManager.getInstance().getGlobalItem();
        // Without a conversion proportion, the rule text is hidden and the default rate stays.
        if (globalItem == null || TextUtils.isEmpty(globalItem.wealth_level_conversion_proportion)) {
            binding.tvExchangeRuleDesc.setVisibility(View.GONE);
        } else {
            binding.tvExchangeRuleDesc.setVisibility(View.VISIBLE);

            // Example: a proportion of 70 gives a rate of 0.7.
            conversionRate = globalItem.getConversionProportionByLevel() / 100f;
            UserInfo userInfo = UserInfo.buildSelf();

            LevelItem levelItem = LevelManager.getInstance().getWealthLevel(userInfo.getWealthLevel());
            String levelStr = "";
            // A missing level item or level 0 is shown as "无" (none).
            if (levelItem == null || levelItem.getLevel() == 0) {
                levelStr += "无";
            } else {
                levelStr += levelItem.getName();
            }

            // The format arguments are the level name, the rate as a truncated whole percent (0.7
            // gives 70), a literal "%" passed as an argument, and minDiamond.
            SpannableStringBuilder sbBuilder = new SpannableStringBuilder(String.format(
                    AppUtils.getStringRes(R.string.exchange_diamond_rule_desc)
                    , levelStr, (int) (conversionRate * 100), "%", minDiamond));
            sbBuilder.append(" ");
            // The " [icon] " placeholder between start and end is drawn as the question-mark icon.
            // The same range carries the click span.
            int start = sbBuilder.length();
            sbBuilder.append(" [icon] ");
            int end = sbBuilder.length();
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_circle_question_mark);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            sbBuilder.setSpan(new CenteredImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A tap opens GradeHeadgearActivity with the own user id, as a string, under
            // DATA_USER_ID.
            sbBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_USER_ID", "" + SessionManager.getInstance().getSelfUser().userId);
                    navigator.openWithBundle(GradeHeadgearActivity.class,bundle);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sbBuilder.append(" ");
            binding.tvExchangeRuleDesc.setText(sbBuilder);
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            binding.tvExchangeRuleDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The dialog stays up until showGoodsCount, showGoodsNumList or showGoodsNumError
        // dismisses it.
        LoadingDialog.getInstance(this).show();
        billPresenter.release();

    }

    /**
     * Applies the returned counts app-wide through AppUtils, then shows the summary. Dismissing
     * the summary finishes the activity.
     */
    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> numList) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.applyGoodsNumInfoList(numList);


        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this);
        dialog.setDismissListener(new ExchangeSuccessDialog.ExchangeDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        // If parsing throws, the summary shows 0 diamonds.
        int num = 0;
        try {
            num = NumberUtils.parseInt(binding.etExchangeChiliNum.getText().toString());
        } catch (Throwable e) {
        }
        // The summary receives the gold estimate, the diamonds entered, the new balance text from
        // GoodsNumManager, and the current time.
        dialog.showExchangeResult(
                NumberFormatUtils.formatWithThousandsSeparators(goldAmount, 0),
                num + "",
                GoodsNumManager.getInstance().getNumOfType101Text(),
                System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_exchange_all: {
                if (diamondCount < minDiamond) {
                    ToastHelper.showShortResource(R.string.diamond_less_change_failed);
                    return;
                }
                // Rounds the balance down to the unit: 127 becomes 120. setText lets the watcher
                // recompute the estimate.
                int sub = diamondCount % EXCHANGE_UNIT;
                int exchangeCount = diamondCount - sub;
                binding.etExchangeChiliNum.setText(String.valueOf(exchangeCount));
                try {
                    binding.etExchangeChiliNum.setSelection(String.valueOf(exchangeCount).length());
                } catch (Exception e) {
                }
            }
            break;
            case R.id.bt_exchange: {
                int chiliNum = NumberUtils.parseInt(binding.etExchangeChiliNum.getText().toString());
                // Example: 125 leaves 5, so a toast is shown, the field becomes 120 and nothing is
                // sent. A second tap sends 120.
                int sub = chiliNum % EXCHANGE_UNIT;
                if (sub != 0) {
                    ToastHelper.showShort(
                            String.format(AppUtils.getStringRes(R.string.exchange_num_must_even_d), EXCHANGE_UNIT));
                    int res = chiliNum - sub;
                    binding.etExchangeChiliNum.setText(String.valueOf(res));
                    try {
                        binding.etExchangeChiliNum.setSelection(String.valueOf(res).length());
                    } catch (Exception e) {
                    }
                    return;
                }
                LoadingDialog.getInstance(ExchangeGoldActivity.this).show();

                // Sends the amount with goods type 101. The loading dialog stays up until
                // showGoodsNum or showGoodsNumError dismisses it.
                exchangePresenter.onGoodsNumChanged(chiliNum, 101);
            }
            break;
        }
    }

    public GoodsNumPresenter exchangePresenter;

    private void openBill(View v) throws Exception {
        navigator.open(BillActivity.class);
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        // The toolbar menu text opens BillActivity through openBill.
        toolbar.setMenuText(getString(R.string.text_bill), this::openBill);
    }
}
