/*
 * Offers to convert a number of one gift into another goods item while keeping the gift value the
 * same. bindCastItem looks up the target goods, builds a GiftInfo from it, computes how many units
 * result, and fills the text and image views. accept then reports the user's choice to the
 * GiftCastListener and dismisses. bindCastItem must succeed before a cast tap, because accept
 * reads castItem and giftInfo, which only that method sets.
 */
package app.gift2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import app.gift.GiftCastManager;
import app.gift.GiftPanelManager;
import app.gift.GoodsManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GiftCastItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.GiftInfo;

import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import androidx.annotation.NonNull;

import app.binding.DialogGiftCastBinding;

public class GiftCastDialog extends BaseDialog<DialogGiftCastBinding>
        implements Consumer<View> {

    /**
     * Set by bindCastItem and read by accept when the cast button is tapped.
     */
    public GiftInfo giftInfo;
    public int goodsCount;
    public GiftCastManager.GiftCastListener listener;
    public GiftCastItemBean.GiftCastItemData castItem;

    public GiftCastDialog(@NonNull Context context, GiftCastManager.GiftCastListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public DialogGiftCastBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return DialogGiftCastBinding.inflate(inflater, root, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setClickListener(binding.tvCast, this);
        ClickUtils.setClickListener(binding.tvNoCast, this);
        // The container is routed to accept as well, but only the tv_cast and tv_no_cast ids
        // trigger any action there.
        ClickUtils.setClickListener(binding.container, this);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_cast:
                if (listener != null) {
                    // Reports the goods send id from castItem together with the unit count
                    // computed in bindCastItem.
                    listener.onCastSuccess(giftInfo, castItem.getGoodsSendId(), goodsCount);
                }
                dismiss();
                break;

            case R.id.tv_no_cast:
                if (listener != null) {
                    listener.onCastFailed();
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns false and calls onCastFailed if the goods lookup or the GiftInfo creation yields
     * null. It returns true once the views are filled. castItem is stored before the checks, even
     * on failure.
     */
    public boolean bindCastItem(String name, String icon, int giftCount, GiftCastItemBean.GiftCastItemData castItem) {
        this.castItem = castItem;

        GoodsItemBean goodsItem = GoodsManager.getInstance().getGoods(castItem.getGoodsType(), castItem.getGoodsId());
        if (goodsItem == null) {
            listener.onCastFailed();
            return false;
        }

        giftInfo = GiftPanelManager.getInstance().createDefaultGiftInfo(goodsItem, castItem.getGoodsSendId(), goodsItem.goodsWorth, "");
        if (giftInfo == null) {
            listener.onCastFailed();
            return false;
        }

        // Integer division drops any remainder. For example, giftCount 10 with sendNum 3 gives
        // goodsCount 3.
        goodsCount = giftCount / castItem.getSendNum();
        String tip = "你可把 " + name + "x" + giftCount + " 转换成 " + giftInfo.getGoodsName() + "x" + goodsCount + " 礼物价值不变";
        binding.tvDesc.setText(tip);
        binding.tvOldGiftName.setText(name + "x" + giftCount);
        binding.tvNewGiftName.setText(giftInfo.getGoodsName() + "x" + goodsCount);
        // Both icon paths go through ConfigUtils.toFullImageUrl before they are loaded into the
        // image views.
        ImageLoader2.load(binding.ivOldGift, ConfigUtils.toFullImageUrl(icon));
        ImageLoader2.load(binding.ivNewGift, ConfigUtils.toFullImageUrl(giftInfo.getGoodsIcon()));

        return true;
    }
}
