/*
 * Shows a dialog for exchanging a shop item in a chosen count. The total cost is the count times
 * the per-item consume number, checked against the value from GoodsNumManager getNumOfType107.
 * showExchangeDialog builds the dialog on the tracked current activity. onBeforeShow wires the
 * four buttons, fills the item views and installs a text watcher that keeps the total in step with
 * the input field. Clicks arrive through accept: confirm either opens a failure dialog linking to
 * RoomLuckDrawPannelActivity or hands the count to OnExchangeListener. The per-item cost is read
 * back from fragmentNumText, so that view is filled before any price calculation.
 */
package app.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DialogIntegralshopTranslateBinding;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.dialog2.CommonDialog;
import app.dialog2.PreShowDialog;
import app.goods.GoodsNumManager;
import app.stats.LotteryEvents;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.NumberUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;

import androidx.annotation.NonNull;

public class GiftExchangeDialog extends PreShowDialog<DialogIntegralshopTranslateBinding> implements Consumer<View> {

    /**
     * Receives the confirmed exchange together with the dialog, because submit never dismisses it
     * and closing is left to the handler.
     */
    public interface OnExchangeListener {
        void onExchange(GiftExchangeDialog dialog, ShopInfoBean shopInfo, int count);
    }

    public OnExchangeListener listener;

    public ShopInfoBean shopInfo;

    /**
     * Snapshot of the field taken just before each edit, used by afterTextChanged to roll back an
     * entry that grows too long.
     */
    public String inputText;

    public GiftExchangeDialog(@NonNull Context context) {
        super(context);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    public static void showExchangeDialog(ShopInfoBean shopInfo, OnExchangeListener listener) {
        // When no activity is tracked, nothing is shown and the listener is never called.
        final Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            GiftExchangeDialog dialog = new GiftExchangeDialog(activity);
            dialog.setListener(listener);
            dialog.setShopInfo(shopInfo);
            dialog.show();
        }
    }

    @Override
    public DialogIntegralshopTranslateBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogIntegralshopTranslateBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.setOnClick(binding.confirmButton, this);
        ClickUtils.setOnClick(binding.cancelButton, this);
        // Increase and reduce are registered with a 200 ms delay argument, while confirm and
        // cancel use the plain click helper.
        ClickUtils.setOnClickWithDelay(binding.increaseButton, this, 200);
        ClickUtils.setOnClickWithDelay(binding.reduceButton, this, 200);
        // Without shopInfo, the per-item cost is parsed from whatever text the layout gives
        // fragmentNumText.
        if (shopInfo != null) {
            ImageLoader2.loadImage(
                    binding.headgearIcon,
                    ConfigUtils.toFullImageUrl(shopInfo.getGoodsPic()));
            binding.headgearNameText.setText(shopInfo.getGoodsName());
            // The per-item cost is kept only as text here and parsed back by every price
            // calculation, so it must be set before updateTotalPrice below.
            binding.fragmentNumText.setText("" + shopInfo.getConsumeGoodsNum());
        }
        updateTotalPrice();
        // Puts the cursor after any preset text.
        binding.exchangeInput.setSelection(binding.exchangeInput.getText().length());
        binding.exchangeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
                inputText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input is capped at four characters: typing a fifth, as in 12345, shows a toast
                // and restores the earlier text. That setText re-enters this watcher with the
                // four-character value, which takes the else branch and refreshes the price.
                if (editable.length() > 4) {
                    ToastHelper.showShort("您输入的数量过大");
                    if (inputText != null) {
                        binding.exchangeInput.setText(inputText);
                    }
                } else {
                    // Keeps the cursor at the end after every accepted edit, including text
                    // written by changeCount.
                    binding.exchangeInput.setSelection(
                            binding.exchangeInput.getText().length());
                    updateTotalPrice();
                }
            }
        });
    }

    @Override
    public void accept(View v) throws Exception {
        // Dispatches on view id; any id not listed is ignored.
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;

            case R.id.id_tv_confirm:
                // An empty field or exactly "0" makes confirm do nothing and leaves the dialog
                // open.
                if (binding.exchangeInput.getText()
                        .toString()
                        .equals("")
                        || binding.exchangeInput.getText()
                        .toString()
                        .equals("0")) {
                    return;
                }
                // When the cost exceeds the balance, a CommonDialog replaces submission. Its left
                // button opens RoomLuckDrawPannelActivity with the GIFT source, and this dialog
                // stays open underneath.
                if (isCoinInsufficient()) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setTitleText("兑换失败");
                    dialog.setExtraText("幸运星数量不足,请去幸运大转盘获取");
                    dialog.showLeftButton();
                    dialog.setLeftListener(new CommonDialog.LeftListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            RoomLuckDrawPannelActivity.startFromActivity(getOwnerActivity(),
                                    LotteryEvents.LotteryFrom.GIFT);
                        }
                    });
                    dialog.show();
                    return;
                }
                submit();
                break;

            case R.id.tv_increase:
                changeCount(true);
                break;

            case R.id.tv_reduce:
                changeCount(false);
                break;
        }
    }

    /**
     * True when count times per-item cost exceeds getNumOfType107. For example, 3 items at 50 each
     * cost 150, which is insufficient against 120. An empty field counts as zero.
     */
    public final boolean isCoinInsufficient() {
        int count = NumberUtils.parseInt(
                binding.exchangeInput.getText().toString().equals("") ? "0" : binding.exchangeInput.getText()
                        .toString());
        int total = count * NumberUtils.parseInt(binding.fragmentNumText.getText()
                .toString());
        return total > GoodsNumManager.getInstance()
                .getNumOfType107();
    }

    /**
     * Shows count times per-item cost, colored c_e02020 when insufficient and c_242323 otherwise.
     */
    public final void updateTotalPrice() {
        int count = NumberUtils.parseInt(
                binding.exchangeInput.getText().toString().equals("") ? "0" : binding.exchangeInput.getText()
                        .toString());
        int total = count * NumberUtils.parseInt(binding.fragmentNumText.getText()
                .toString());
        binding.totalPriceText.setText(String.valueOf(total));
        if (isCoinInsufficient()) {
            binding.totalPriceText.setTextColor(AppUtils.getColor2(R.color.c_e02020));
        } else {
            binding.totalPriceText.setTextColor(AppUtils.getColor2(R.color.c_242323));
        }
    }

    /**
     * Steps the count by one and refuses results below 1, so reducing from 1 does nothing.
     * Increasing is blocked when the current count's cost already exceeds the balance; decreasing
     * is not. The new text passes through the watcher, which refreshes the price.
     */
    public final void changeCount(boolean isIncrease) {
        int count = NumberUtils.parseInt(
                binding.exchangeInput.getText().toString().equals("") ? "0" : binding.exchangeInput.getText()
                        .toString());
        count = isIncrease ? count + 1 : count - 1;
        if (count < 1) {
            return;
        }
        if (!isCoinInsufficient() || !isIncrease) {
            binding.exchangeInput.setText(count + "");
        }
    }

    public final void submit() {
        if (listener != null) {
            // Parses the field directly; accept has already turned away empty and "0" text before
            // reaching here.
            int count = NumberUtils.parseInt(binding.exchangeInput.getText().toString());
            listener.onExchange(this, shopInfo, count);
        }
    }

    public void setListener(OnExchangeListener listener) {
        this.listener = listener;
    }

    public final void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }
}
