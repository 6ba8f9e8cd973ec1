/*
 * Fills one row of a treasure-chest result list from a TreasureChestShowBean. onBind first looks
 * the item up in GoodsManager to get its picture and name. It then writes the worth, the count,
 * the type tag and the expiry label, and picks colours and a frame background by goods type. Two
 * DrawableBuilder instances collect the tag and count backgrounds during the type switch and are
 * built after it, so a case only needs to set colours. A few types replace the looked-up picture
 * and name with bean fields or bundled resources, and the tag's side padding is chosen last from
 * the final tag text length.
 */
package app.gift.holder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import app.binding.TreasureResultGiftBinding;
import app.constants.GoodsTypeUtils;
import app.gift.GoodsManager;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.config2.ConfigUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.TreasureChestShowBean;

import java.util.Arrays;

public class TreasureChestItemBinder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<TreasureChestShowBean, TreasureResultGiftBinding> {

    public TreasureChestItemBinder(ViewGroup parent) {
        super(parent);
    }

    /**
     * Runs for every bound row, so each view must be set on every path. The else branches that
     * clear the picture and name, hide the worth or hide the day label undo state left by a
     * previous bean when a row is reused.
     */
    @Override
    public void onBind(TreasureResultGiftBinding binding, TreasureChestShowBean bean, int position) {
        binding.tagPositive.setVisibility(View.VISIBLE);
        // The tag gets rounded bottom corners and the count label rounded left corners; their
        // colours are only added later by the type switch.
        DrawableBuilder tagPositiveBuilder = DrawableBuilder.create().setBottomRightRadius(7).setBottomLeftRadius(8);
        DrawableBuilder tvGiftNumBuilder = DrawableBuilder.create().setBottomLeftRadius(6).setTopLeftRadius(6);
        // goods is null when the manager has no such entry. The picture and name are then cleared
        // unless a type case below sets them.
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(bean.goodsType, bean.goodsId);
        if (goods != null) {
            // The icon is requested through toResizedImageUrl with 200, while type 111 later loads
            // bean.pic through toFullImageUrl over it.
            ImageLoader2.load(binding.ivGiftPic, ConfigUtils.toResizedImageUrl(goods.getGoodsIoc(), 200));
            binding.tvGiftName.setText(goods.getGoodsName());
        } else {
            binding.ivGiftPic.setImageDrawable(null);
            binding.tvGiftName.setText("");
        }
        if (bean.showWorth) {
            binding.tvGiftWorth.setVisibility(View.VISIBLE);
            // For goodsWorth 520, first is "520" and all is "520" plus the unit suffix. Indices 0
            // to 3 get the main colour and 3 to the end the translucent white colour, so only the
            // number is coloured.
            String first = String.valueOf(bean.goodsWorth);
            String all = first + "豆豆";
            SpannableStringBuilder builder = new SpannableStringBuilder(all);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color));
            builder.setSpan(redSpan, 0, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(AppUtils.getColor2(R.color.c_80ffffff));
            builder.setSpan(whiteSpan, first.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvGiftWorth.setText(builder);
        } else {
            binding.tvGiftWorth.setVisibility(View.GONE);
        }
        // The count is prefixed with x, so num 3 shows x3.
        binding.tvGiftNum.setText("x" + bean.num);
        // This tag text may be replaced below when whereabouts is 3, and its final length decides
        // the tag padding at the end.
        binding.tvGoodTag.setText(GoodsTypeUtils.INSTANCE.getTypeName(bean.goodsType));
        binding.tagPositive.setVisibility(View.VISIBLE);
        // Types in this list show no expiry label at all. Every other type shows one, and an
        // expiry time of 0 shows the forever string in the main text colour.
        if (Arrays.asList(100, 10, 2, 101, 111, 107, 106, 15, 14).contains(bean.goodsType)) {
            binding.tvGoodDay.setVisibility(View.GONE);
        } else {
            binding.tvGoodDay.setVisibility(View.VISIBLE);
            long dues = bean.goodsExpireTime;
            //渲染有效期
            if (dues == 0) {
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
            } else {
                // A non-zero time is formatted by TimeUtils.formatExpireTime, and a 0.9 relative
                // size span is applied from the index that getLastNonDigitIndex returns for that
                // text.
                String yxq = TimeUtils.formatExpireTime(dues);
                SpannableString tapContent = PriceTextUtils.setRelativeSizeSpanFrom(yxq, 0.9f, PriceTextUtils.getLastNonDigitIndex(yxq));
                binding.tvGoodDay.setText(tapContent);
            }
        }
        // This switch runs after tagPositive was made visible above, so hiding it in the 14 and 15
        // case is what takes effect.
        switch (bean.goodsType) {
            case 3:
            case 4:
            case 6:
            case 7:
            case 12:
                tagPositiveBuilder.setSolidColorRes(R.color.c_ff6fa6);
                tvGiftNumBuilder.setSolidColorRes(R.color.c_66ff6fa6);
                tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ff64c3);
                break;
            case 10:
                tvGiftNumBuilder.setSolidColorRes(R.color.c_6632c3ff);
                tagPositiveBuilder.setSolidColorRes(R.color.c_32c3ff);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                break;
            case 111:
                // Overrides the looked-up picture and name with the bean's own pic and goodsName,
                // so this type still shows an image and name when GoodsManager has no entry.
                ImageLoader2.load(binding.ivGiftPic, ConfigUtils.toFullImageUrl(bean.pic));
                tvGiftNumBuilder.setSolidColorRes(R.color.c_6632c3ff);
                tagPositiveBuilder.setSolidColorRes(R.color.c_32c3ff);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                binding.tvGiftName.setText(bean.goodsName);
                break;
            case 14:
            case 15:
                binding.tagPositive.setVisibility(View.GONE);
                tagPositiveBuilder.setSolidColorRes(R.color.c_ffcc45);
                tvGiftNumBuilder.setSolidColorRes(R.color.c_80ffcc45);
                tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ffcc45);
                break;
            case 107:
                tvGiftNumBuilder.setSolidColorRes(R.color.c_6600b313);
                tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);
                tagPositiveBuilder.setSolidColorRes(R.color.c_00b313);
                // Types 107 and 106 use a bundled mipmap and a fixed name, overriding whatever the
                // GoodsManager lookup set above.
                binding.ivGiftPic.setImageResource(R.mipmap.icon_integral);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_00b313);
                binding.tvGiftName.setText("幸运草");
                break;
            case 106:
                binding.ivGiftPic.setImageResource(R.mipmap.ic_fragment);
                tagPositiveBuilder.setSolidColorRes(R.color.c_32c3ff);
                tvGiftNumBuilder.setSolidColorRes(R.color.c_6632c3ff);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                binding.tvGiftName.setText("碎片");
                break;
            default:
                // Other types are coloured by the looked-up goodsNoticeType: 2 or 3, then 1, then
                // any other value each get their own palette and frame. With no goods entry, no
                // colour or frame is set here.
                if (goods != null) {
                    switch (goods.goodsNoticeType) {
                        case 2:
                        case 3:
                            tagPositiveBuilder.setSolidColorRes(R.color.c_ffcc45);
                            tvGiftNumBuilder.setSolidColorRes(R.color.c_80ffcc45);
                            tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);
                            binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ffcc45);
                            break;
                        case 1:
                            tagPositiveBuilder.setSolidColorRes(R.color.c_8307c2);
                            tvGiftNumBuilder.setSolidColorRes(R.color.c_66a335ef);
                            tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);
                            binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_a3353f);
                            break;
                        default:
                            tagPositiveBuilder.setSolidColorRes(R.color.c_0070dd);
                            tvGiftNumBuilder.setSolidColorRes(R.color.c_660070dd);
                            tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);
                            binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_0070dd);
                            break;
                    }
                }
                break;
        }

        // whereabouts 3 replaces the type tag text before the padding check, so the replacement's
        // length decides the padding.
        if (bean.whereabouts == 3) {
            binding.tvGoodTag.setText("点亮礼物");
            tagPositiveBuilder.buildDrawable(binding.tagPositive);
        }
        // These unconditional builds apply the chosen colours on every path, including cases 10,
        // 111 and 106, which set colours without building.
        tagPositiveBuilder.buildDrawable(binding.tagPositive);
        tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);

        //设置字符四字以上padding设置
        boolean isMoreThanTwoChinese = binding.tvGoodTag.getText().toString().length() >= 4;
        if (isMoreThanTwoChinese) {
            binding.tagPositive.setPadding(ScreenUtils.dpToPx(4), 0, ScreenUtils.dpToPx(4), 0);
        } else {
            binding.tagPositive.setPadding(ScreenUtils.dpToPx(8), 0, ScreenUtils.dpToPx(8), 0);
        }
    }
}
