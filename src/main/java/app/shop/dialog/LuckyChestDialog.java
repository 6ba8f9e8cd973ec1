/*
 * Shows a dialog for exchanging a chest-type shop item. A grid lists the pack contents, a tip line
 * describes the reward, and a quantity field with plus and minus buttons drives a total cost of
 * quantity times getConsumeGoodsNum. The buttons change quantity and rewrite the field through
 * refreshCount; typing sets quantity through a watcher and runs only updatePrice. Confirm compares
 * the total with getNumOfType107. If the total exceeds it, a TipDialog2 linking to
 * RoomLuckDrawPannelActivity opens; otherwise the item and quantity go to OnConfirmListener. The
 * constructor takes every input, so no setter calls are needed before show.
 */
package app.shop.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.gift.GoodsManager;
import app.constants.GoodsTypeUtils;
import app.config2.ConfigUtils;
import app.binding.ExchangeChestBinding;
import app.dialog2.PreShowDialog;
import app.dialog2.TipDialog2;
import app.goods.GoodsNumManager;
import app.stats.LotteryEvents;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.NumberUtils;
import app.util.PriceTextUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class LuckyChestDialog extends PreShowDialog<ExchangeChestBinding> implements Consumer<View> {

    public interface OnConfirmListener {
        void onConfirm(ShopInfoBean shopInfo, int count);
    }

    public OnConfirmListener listener;
    public ShopInfoBean goods;
    public List<GoodsPack.GoodsPackContent> contents;
    /**
     * Shown in the tip for goods type 15 as the count followed by 个.
     */
    public int itemCount;
    public ContentAdapter adapter = null;
    /**
     * Kept at 1 or more by both the watcher and decrease.
     */
    public int quantity = 1;
    /**
     * Upper limit on grid rows applied by resizeList.
     */
    public int maxRows = 3;

    public LuckyChestDialog(@NonNull Context context, ShopInfoBean goods,
                            List<GoodsPack.GoodsPackContent> contents, int itemCount, OnConfirmListener listener) {
        super(context);

        this.goods = goods;
        this.listener = listener;
        this.contents = contents;
        this.itemCount = itemCount;
    }

    @Override
    public ExchangeChestBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ExchangeChestBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.setOnClick(binding.tvReduce, this);
        ClickUtils.setOnClick(binding.tvIncrease, this);
        ClickUtils.setOnClick(binding.tvCancel, this);
        ClickUtils.setOnClick(binding.tvConfirm, this);
        binding.tvExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString();
                if (TextUtils.isEmpty(numStr)) {
                    quantity = 1;
                } else {
                    quantity = NumberUtils.parseInt(numStr);
                    if (quantity < 1) {
                        quantity = 1;
                    }
                }
                updatePrice();
            }
        });

        // Order matters: refreshCount writes the field, which fires the watcher installed above,
        // so quantity is re-parsed from its own text and the price is set twice.
        setupTip();
        setupList();
        refreshCount();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_reduce:
                decrease();
                break;

            case R.id.tv_increase:
                increase();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    public final void confirm() {
        // An empty field is reset to 1; the watcher has already made quantity 1 in that case, so
        // the cost below uses 1.
        if (binding.tvExchangeNum.getText().length() < 1) {
            binding.tvExchangeNum.setText("1");
        }
        // For example, quantity 4 at 30 each needs 120; with 100 available, the failure tip
        // appears and nothing is confirmed.
        int totalCount = quantity * goods.getConsumeGoodsNum();
        if (GoodsNumManager.getInstance().getNumOfType107() < totalCount) {
            TipDialog2 dialog = TipDialog2.createLuckyExchangeFail(getContext());
            dialog.setListener(new TipDialog2.TipListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Closes the tip before opening RoomLuckDrawPannelActivity with the LUCKROOM
                    // source; this dialog itself stays open.
                    RoomLuckDrawPannelActivity.startFromActivity(getOwnerActivity(), LotteryEvents.LotteryFrom.LUCKROOM);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        // With a null listener, confirm does nothing further, and this dialog is not dismissed
        // here in either case.
        if (listener != null) {
            listener.onConfirm(goods, quantity);
        }
    }

    public final void increase() {
        // No upper bound; refreshCount turns the total red once it exceeds the available count.
        ++quantity;
        refreshCount();
    }

    public final void decrease() {
        --quantity;
        if (quantity < 1) {
            quantity = 1;
        }
        refreshCount();
    }

    /**
     * Grows the grid only for more than 4 items giving more than 2 full rows of 4, capped at
     * maxRows. For example, 9 items give 2 rows and no change; 12 give 3 rows of 90dp each; 20
     * give 5 rows, capped to 3.
     */
    public final void resizeList(List<GoodsPack.GoodsPackContent> list) {
        if (list != null && list.size() > 4) {
            int rows = list.size() / 4;
            if (rows > 2) {
                if (rows > maxRows) {
                    rows = maxRows;
                }
                final int listHeight = ScreenUtils.dpToPx(90) * rows;
                ViewGroup.LayoutParams params = binding.grid.getLayoutParams();
                if (params != null) {
                    params.height = listHeight;
                    binding.grid.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * The adapter is created once, and later calls only resize. Its setItems ignores a null or
     * empty list, leaving the grid empty.
     */
    public final void setupList() {
        if (adapter == null) {
            adapter = new ContentAdapter();
            adapter.setItems(contents);
            binding.grid.setAdapter(adapter);
        }
        resizeList(contents);
    }

    /**
     * Unlike updatePrice, this also writes quantity back into the field, which fires the watcher
     * again.
     */
    public final void refreshCount() {
        int totalCount = quantity * goods.getConsumeGoodsNum();
        binding.tvExchangeNum.setText(String.valueOf(quantity));
        binding.tvTotalPrice.setText(String.valueOf(totalCount));
        // Colored c_e02020 when the cost exceeds the available count, otherwise c_ffffff.
        if (totalCount > GoodsNumManager.getInstance().getNumOfType107()) {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_e02020));
        } else {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffffff));
        }
    }

    public final void updatePrice() {
        int totalCount = quantity * goods.getConsumeGoodsNum();
        binding.tvTotalPrice.setText(String.valueOf(totalCount));
        if (totalCount > GoodsNumManager.getInstance().getNumOfType107()) {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_e02020));
        } else {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffffff));
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void setupTip() {
        int tipRes;
        int tipKeyRes;
        if (goods.getGoodsType() == 15) {
            tipRes = R.string.lucky_chest_option_tip;
            tipKeyRes = R.string.lucky_chest_option_tip_key;
        } else {
            tipRes = R.string.lucky_chest_random_tip;
            tipKeyRes = R.string.lucky_chest_random_tip_key;
        }
        try {
            String tip = getContext().getString(tipRes);
            String tipKey = getContext().getString(tipKeyRes);
            if (goods.getGoodsType() == 15) {
                tipKey = itemCount + "个";
                tip = String.format(tip, tipKey);
            }
            int start = tip.indexOf(tipKey);
            int end = start + tipKey.length();
            binding.tvTip.setText(
                    PriceTextUtils.setColorSpan(
                            tip,
                            ContextCompat.getColor(getContext(), R.color.c_bt_main_color),
                            start,
                            end
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds its own copy of the contents and binds each one to item_luck_room_chest, resolving
     * name and icon by goods type.
     */
    public class ContentAdapter extends BaseAdapter {

        private final ArrayList<GoodsPack.GoodsPackContent> items = new ArrayList<>();

        public ContentAdapter() {
        }

        /**
         * A null or empty list is ignored, so any previous items stay.
         */
        public void setItems(List<GoodsPack.GoodsPackContent> items) {
            if (items == null || items.isEmpty()) {
                return;
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_luck_room_chest, viewGroup, false);
                view.setTag(view);
            } else {
                view = (View) view.getTag();
            }
            final TextView tvGoodsDuration =
                    (TextView) view.findViewById(R.id.tv_goods_duration);
            final TextView tvGoodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
            final TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
            final TextView tvGoodsTypeName =
                    (TextView) view.findViewById(R.id.tv_goods_type_name);
            final ImageView ivGiftIcon = (ImageView) view.findViewById(R.id.iv_gift_icon);

            final GoodsPack.GoodsPackContent content = items.get(i);
            // Looked up for every row, but only the default branch below reads it.
            final GoodsItemBean gift =
                    GoodsManager.getInstance().getGoods(content.goodsType, content.goodsId);

            String giftName = null;String giftIcon = null;

            // Types 106 and 107 pass a null name and icon to showGoods. Type 111 uses the
            // content's own name and picture. All other types use the GoodsManager record.
            switch (content.goodsType){
                case 106:
                case 107:
                    break;
                case 111:
                    giftName = content.goodsName;
                    giftIcon = ConfigUtils.toFullImageUrl(content.pic);
                    break;
                default:
                    giftName = gift.getGoodsName();
                    giftIcon = ConfigUtils.toFullImageUrl(gift.getGoodsIoc());
                    break;
            }
            GoodsTypeUtils.INSTANCE.showGoods(content.goodsType, giftName, tvGiftName, giftIcon,
                    ivGiftIcon);
            // The duration shows only for a positive expire time, and the count only when
            // positive, written as x3 for 3.
            if (content.goodsExpireTime > 0) {
                tvGoodsDuration.setText(content.getDuration());
                tvGoodsDuration.setVisibility(View.VISIBLE);
            } else {
                tvGoodsDuration.setVisibility(View.GONE);
            }

            if (content.num > 0) {
                tvGoodsNum.setVisibility(View.VISIBLE);
                tvGoodsNum.setText("x" + content.num);
            } else {
                tvGoodsNum.setVisibility(View.GONE);
            }
            (tvGoodsTypeName).setText(GoodsTypeUtils.INSTANCE.getTypeName(content.goodsType));
            // A light-type content replaces the type name with a fixed label.
            if (content.isLight()) {
                (tvGoodsTypeName).setText("点亮礼物");
            }
            return view;
        }
    }
}
