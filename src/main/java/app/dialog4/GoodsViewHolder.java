/*
 * Binds one entry of the quota gift grid into an item view with a rounded, bordered background.
 * Entries of type 100 get a fixed 豆豆 label and a bundled coin icon. Every other type is looked up
 * in GoodsManager by goodsId, which supplies its name and icon and decides whether the expiry date
 * is shown.
 */
package app.dialog4;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.QuotaGiftItemBean;

import app.binding.QuotaGiftResultItemBinding;
import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.TimeUtils;

import android.view.View;
import android.view.ViewGroup;

public class GoodsViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<QuotaGiftItemBean.GoodsInfoBean, QuotaGiftResultItemBinding> {

    public GoodsViewHolder(ViewGroup parent) {
        super(parent);
        // The background is built once per holder and applied to the item root, so binding never
        // has to restyle it.
        DrawableBuilder drawableBuilder = DrawableBuilder.create().setRadius(8f);
        drawableBuilder.setStrokeWidth(1f);
        drawableBuilder.setSolidColor("#66000000");
        drawableBuilder.setStrokeColor("#B2FFFFFF");
        drawableBuilder.buildDrawable(binding.getRoot());
    }

    @Override
    public void onBind(QuotaGiftResultItemBinding binding, QuotaGiftItemBean.GoodsInfoBean goodsBean, int position) {
        // The date view is hidden first because holders are recycled. It becomes visible again
        // only when the goods is found and its type passes hasMatchingGoodsTypeKey.
        binding.goodDay.setVisibility(View.GONE);
        if (100 == goodsBean.goodsType) {
            // For example, goodsNum 5 gives the label 豆豆*5.
            binding.giftName.setText("豆豆*" + goodsBean.goodsNum);
            ImageLoader2.loadImage(binding.giftIcon, R.mipmap.ic_gold_coin_gift);
        } else {
            GoodsItemBean goods = GoodsManager.getInstance().findGoods(goodsBean.goodsId);
            if (goods != null) {
                if (AppUtils.hasMatchingGoodsTypeKey(goods.goodsType)) {
                    binding.goodDay.setVisibility(View.VISIBLE);
                }
                ImageLoader2.loadImage(binding.giftIcon, ConfigUtils.toFullImageUrl(goods.goodsIoc));
                binding.giftName.setText(goods.goodsName +"*"+ goodsBean.goodsNum);
                String formattedDate = TimeUtils.formatExpireDate(goodsBean.goodsExpireTime);
                binding.goodDay.setText(formattedDate);
            } else {
                // For an unknown goodsId all three views are cleared, so a recycled holder shows
                // no stale name, icon or date.
                binding.giftName.setText("");
                binding.giftIcon.setImageDrawable(null);
                binding.goodDay.setText("");
            }
        }
    }
}
