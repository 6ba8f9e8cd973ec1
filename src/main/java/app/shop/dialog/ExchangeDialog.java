/*
 * Lets the user choose how many units of a shop item to exchange and shows the total cost. Before
 * the choice goes to an ExchangeListener, the total is checked against the amount held in
 * GoodsNumManager. bindGoods fills the item views and resets the count to 1. onBeforeShow sends
 * button clicks to accept and attaches a text watcher that caps the entry at four characters and
 * recomputes the total on every change. The quantity field is the only record of the count: the
 * plus and minus buttons, the stock check and the total all reparse its text along with the
 * per-unit cost shown in fragmentNumText. When stock is short, confirm opens a prompt that leads
 * to the lucky draw screen instead of exchanging.
 */
package app.shop.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;

import app.binding.LuckRoomExchangeBinding;
import app.config2.ConfigUtils;
import app.constants.GoodsTypeUtils;
import app.dialog2.ConfirmDialog2;
import app.dialog2.PreShowDialog;
import app.goods.GoodsNumManager;
import app.stats.LotteryEvents;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class ExchangeDialog extends PreShowDialog<LuckRoomExchangeBinding> implements Consumer<View> {
    
    public interface ExchangeListener {
        void onExchange(ShopInfoBean goods, int count);
    }
    
    /**
     * Set by bindGoods and passed back unchanged to the listener; it stays null if bindGoods got
     * null.
     */
    public ShopInfoBean goods;
    public ExchangeListener exchangeListener;
    /**
     * Text before the latest edit, captured by the watcher so an over-long entry can be rolled
     * back.
     */
    public String lastText;
    
    public ExchangeDialog(@NonNull Context context) {
        super(context);
        // A touch outside the dialog does not close it; the cancel button dismisses it.
        setCanceledOnTouchOutside(false);
    }
    
    @Override
    public LuckRoomExchangeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LuckRoomExchangeBinding.inflate(inflater, parent, false);
    }
    
    @Override
    public void onBeforeShow() {
        ClickUtils.setClick(binding.confirmText, this);
        ClickUtils.setClick(binding.cancelText, this);
        // Increase and reduce use the delayed click helper with 200, unlike confirm and cancel.
        ClickUtils.setClickWithDelay(binding.increaseText, this, 200);
        ClickUtils.setClickWithDelay(binding.reduceText, this, 200);
        
        binding.exchangeNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // More than four characters, such as 12345, shows a too-large toast and restores
                // the previous text. That restore is itself a text change and runs through this
                // watcher again.
                if (s.length() > 4) {
                    ToastUtils.show("您输入的数量过大");
                    if (lastText != null) {
                        binding.exchangeNumInput.setText(lastText);
                    }
                } else {
                    // Keeps the cursor at the end after each change, including programmatic
                    // setText calls, then refreshes the total.
                    binding.exchangeNumInput.setSelection(binding.exchangeNumInput.getText().length());
                    updateTotal();
                }
            }
        });
    }
    
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            
            case R.id.tv_reduce:
                adjustCount(false);
                break;
            
            case R.id.tv_increase:
                adjustCount(true);
                break;
            
            case R.id.id_tv_confirm:
                // An empty field is read as 0, and a count of 0 returns with no exchange and no
                // warning.
                String countStr = binding.exchangeNumInput.getText().toString().equals("") 
                    ? "0" : binding.exchangeNumInput.getText().toString();
                if (countStr.equals("") || countStr.equals("0")) {
                    return;
                }
                
                if (isInsufficientStock()) {
                    ConfirmDialog2 dialog = new ConfirmDialog2(getContext());
                    dialog.setTitleAndContent("兑换失败", "幸运星数量不足,请去幸运大转盘获取");
                    dialog.setConfirmText("去获取");
                    dialog.setListener(new ConfirmDialog2.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            // Closes the prompt and opens the lucky draw panel from the owner
                            // activity, tagged as coming from the lucky room.
                            RoomLuckDrawPannelActivity.startFromActivity(getOwnerActivity(), 
                                LotteryEvents.LotteryFrom.LUCKROOM);
                        }
                        
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    confirmExchange();
                }
                break;
        }
    }
    
    /**
     * Count times per-unit cost is compared with the held amount. For example, 3 × 5 = 15 against
     * 12 held is insufficient; a total equal to the held amount passes.
     */
    public final boolean isInsufficientStock() {
        String countStr = binding.exchangeNumInput.getText().toString().equals("") 
            ? "0" : binding.exchangeNumInput.getText().toString();
        int total = ColorUtils.parseInt(countStr) 
            * ColorUtils.parseInt(binding.fragmentNumText.getText().toString());
        return total > GoodsNumManager.getInstance().getNumOfType107();
    }
    
    public final void updateTotal() {
        String countStr = binding.exchangeNumInput.getText().toString().equals("") 
            ? "0" : binding.exchangeNumInput.getText().toString();
        int total = ColorUtils.parseInt(countStr) 
            * ColorUtils.parseInt(binding.fragmentNumText.getText().toString());
        binding.totalPriceText.setText("" + total);
        
        // The colour is set on every update, so the total changes back as soon as the count fits
        // the held amount again.
        if (isInsufficientStock()) {
            binding.totalPriceText.setTextColor(AppUtils.getColor2(R.color.c_e02020));
        } else {
            binding.totalPriceText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        }
    }
    
    public final void adjustCount(boolean increase) {
        String countStr = binding.exchangeNumInput.getText().toString().equals("") 
            ? "0" : binding.exchangeNumInput.getText().toString();
        int current = ColorUtils.parseInt(countStr);
        
        if (increase) {
            current++;
        } else {
            current--;
        }
        
        // Reducing from 1 stops here, so the buttons never take the count below 1.
        if (current < 1) return;
        // The stock check uses the count after this step is applied.
        if (increase && current * ColorUtils.parseInt(binding.fragmentNumText.getText().toString())
            > GoodsNumManager.getInstance().getNumOfType107()) return;
        
        // Writing the count fires the text watcher, which recomputes the total. Only increases are
        // stock-checked. For example, with count 2, unit cost 5 and 12 held, increasing to 3 needs
        // 15 and is refused, while reducing always works above 1.
        binding.exchangeNumInput.setText("" + current);
    }
    
    public final void confirmExchange() {
        if (exchangeListener != null) {
            // The field is reparsed at confirm time, so a count typed by hand is used as well.
            // Without a listener the confirm tap has no effect.
            int count = ColorUtils.parseInt(binding.exchangeNumInput.getText().toString());
            exchangeListener.onExchange(goods, count);
        }
    }
    
    public void bindGoods(ShopInfoBean goods) {
        this.goods = goods;
        if (goods != null) {
            ImageLoader2.loadImage(binding.headgearIcon, 
                ConfigUtils.toFullImageUrl(goods.getGoodsPic()));
            binding.headgearNameText.setText(goods.getGoodsName());
            // The per-unit cost is stored only as text in this view; every later calculation
            // parses it back from here.
            binding.fragmentNumText.setText("" + goods.getConsumeGoodsNum());
            binding.goodsTypeNameText.setText(GoodsTypeUtils.instance.getName(goods.getGoodsType()));
        }
        // Each bind resets the count to 1. The direct updateTotal call refreshes the total whether
        // or not the watcher from onBeforeShow is attached yet.
        binding.exchangeNumInput.setText("1");
        updateTotal();
    }
    
    public void setExchangeListener(ExchangeListener listener) {
        this.exchangeListener = listener;
    }
}
