package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.QuotaResultGiftsBinding;
import app.dialog2.BaseDialog;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import com.branebex.kuoquan.common.bean.QuotaGiftItemBean;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.functions.Consumer;

public class GoodsGiftDialog extends BaseDialog<QuotaResultGiftsBinding> {

    public GoodsGiftDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 展示额度礼物
     *
     * @param goodsGift 礼物数据
     */
    public static void showQuotaGifts(List<QuotaGiftItemBean.GoodsInfoBean> goodsGift) {
        // With no top activity nothing is shown and the list is dropped.
        Activity activity = AppUtils.getTopActivity();
        if (activity != null) {
            GoodsGiftDialog dialog = new GoodsGiftDialog(activity);
            dialog.bindGoods(goodsGift);
            dialog.show();
        }
    }

    public final void bindGoods(List<QuotaGiftItemBean.GoodsInfoBean> bindGoods) {
       // 设置所有 item 的总宽度
        int totalWidth = ScreenUtils.dpToPx(324f);
        // 设置单个 item 的宽度
        int itemWidth = ScreenUtils.dpToPx(72f);

        // 计算动态间距
        int itemCount = bindGoods.size();
        // The gap left after four 72dp items is shared across itemCount-1 gaps, at most three (a row
        // holds four). Example: 324dp - 4*72dp = 36dp, which gives 12dp each for 4 items or more, and
        // 36dp for 2. One item or none gets 0. Integer division drops the remainder.
        int itemSpacing = itemCount > 1 ? (totalWidth - 4 * itemWidth) / (Math.min(itemCount, 4) - 1) : 0;  // 动态计算间距

        // 添加间距控制
        binding.easyrecyclerandholderview.getRecyclerView().addItemDecoration(new GridSpacingDecoration(itemCount, totalWidth, itemWidth, itemSpacing));

        // 更新数据
        binding.easyrecyclerandholderview.setNewDate(bindGoods);
    }

    @Override
    public void setupListeners() {
        // Outside touches close this dialog.
        setCanceledOnTouchOutside(true);

        ClickUtils.setOnClick(binding.vClose, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });

        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                // Every view type uses the same GoodsViewHolder.
                return new GoodsViewHolder(parent).getHolder();
            }
        });
    }

    @Override
    public QuotaResultGiftsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return QuotaResultGiftsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
