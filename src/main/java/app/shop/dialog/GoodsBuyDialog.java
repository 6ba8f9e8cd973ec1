/*
 * Shows a dialog for choosing how many units of a package item to act on. A range seek bar bounded
 * by the item's goods number, plus minus and plus buttons, set the count. Each seek bar change
 * shows the count and the count times getFragmentsNum. onBeforeShow also fills the icon, the name
 * with an optional grade label, and an expiry badge. On confirm, OnBuyListener receives
 * getUserGoodsId and the displayed count, and the dialog closes. setGoodsInfo must be called
 * before show, because onBeforeShow reads goodsInfo without a null check.
 */
package app.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.gift.GoodsManager;
import app.config2.ConfigUtils;
import app.dialog2.PreShowDialog;
import app.binding.DecomposeHeadDialogBinding;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.NumberUtils;
import app.util.PriceTextUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.jaygoo.widget.RangeSeekBar;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;

import androidx.annotation.NonNull;

import com.jaygoo.widget.OnRangeChangedListener;

public class GoodsBuyDialog extends PreShowDialog<DecomposeHeadDialogBinding> implements Consumer<View>, OnRangeChangedListener {
    public PackageInfoBean goodsInfo;


    public GoodsBuyDialog(@NonNull Context context) {
        super(context);
    }

    public static GoodsBuyDialog newInstance(Activity activity) {
        GoodsBuyDialog dialog = new GoodsBuyDialog(activity);
        return dialog;
    }

    @Override
    public DecomposeHeadDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        DecomposeHeadDialogBinding dialogTaskBinding = DecomposeHeadDialogBinding.inflate(inflater, parent, false);
        // The root gets a background with a 1-width c_333f5c stroke, c_010827 fill and radius 16.
        DrawableBuilder drawableBuilder = DrawableBuilder.create();
        drawableBuilder.setStrokeWidthAndColorRes(1, R.color.c_333f5c);
        drawableBuilder.setSolidColorRes(R.color.c_010827)
                .setRadius(16)
                .buildDrawable(dialogTaskBinding.getRoot());
        return dialogTaskBinding;
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        binding.seekBar.setOnRangeChangedListener(this);
        ClickUtils.setOnClick(binding.idTvConfirm, this);
        ClickUtils.setOnClick(binding.idTvCancel, this);
        ClickUtils.setOnClickWithDelay(binding.tvMinus, this,0);
        ClickUtils.setOnClickWithDelay(binding.ivCircle, this,0);
        // The bar runs from 0 to the owned goods number and is given that many steps.
        binding.seekBar.setRange(0, goodsInfo.getGoodsNum());
        ImageLoader2.loadImage(binding.ivIcon,ConfigUtils.toFullImageUrl(goodsInfo.getGoodsIoc()));
        binding.seekBar.setSteps( goodsInfo.getGoodsNum());
        // Starts at one unit; onRangeChanged also pushes any value below 1 back to 1.
        binding.seekBar.setProgress(1);

        // The grade label comes from GoodsManager's record for this type and id, while the star
        // count uses goodsInfo's own grade plus one.
        int level = GoodsManager.getInstance().getGoods(goodsInfo.getGoodsType(),goodsInfo.getGoodsId()).getGoodsGrade();
        binding.slvHeadStars.setStartCount(goodsInfo.getGoodsGrade()+1);
        String shopLevel = "";
        // Grades 1 to 5 map to string resources; any other grade leaves shopLevel empty, so the
        // plain name is shown.
        switch (level) {
            case 1:
                shopLevel = AppUtils.getStringRes(R.string.shop_level_1);
                break;
            case 2:
                shopLevel = AppUtils.getStringRes(R.string.shop_level_2);
                break;
            case 3:
                shopLevel = AppUtils.getStringRes(R.string.shop_level_3);
                break;
            case 4:
                shopLevel = AppUtils.getStringRes(R.string.shop_level_4);
                break;
            case 5:
                shopLevel = AppUtils.getStringRes(R.string.shop_level_5);
                break;
        }

        if (TextUtils.isEmpty(shopLevel)) {
            binding.idTextContentname.setText(goodsInfo.getGoodsName());
        } else {
            // The original name's length is passed as the span start, which is the index where the
            // appended label begins.
            String goodsName = goodsInfo.getGoodsName() + String.format(" (%s)", shopLevel);
            SpannableString spannableString = PriceTextUtils.setColorSpanFrom(goodsName, AppUtils.getColor2(R.color.c_999999), goodsInfo.getGoodsName().length());
            binding.idTextContentname.setText(spannableString);
        }

        // State 2 with expire time 0 gets the forever badge. State 2 with any other time, and
        // every other state, show the formatted expiry with a 0.9 relative size span starting at
        // getLastNonDigitIndex.
        if(goodsInfo.getGoodsState()==2){
            if(goodsInfo.getExpireTime()==0){ // 永久
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
            }else{
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String day = TimeUtils.formatExpireTime(goodsInfo.getExpireTime());
                SpannableString spannableString = PriceTextUtils.setRelativeSizeSpanFrom(day,0.9f,PriceTextUtils.getLastNonDigitIndex(day));
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                binding.tvGoodDay.setText(spannableString);
            }
        }else{
            binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
            String day = TimeUtils.formatExpireTime(goodsInfo.getExpireTime());
            SpannableString spannableString = PriceTextUtils.setRelativeSizeSpanFrom(day,0.9f,PriceTextUtils.getLastNonDigitIndex(day));
            binding.tvGoodDay.setText(spannableString);
        }

    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // The left thumb value is truncated to an int. Values below 1 are reset through
        // setProgress, which reports a fresh change.
        int targetAmount = (int) leftValue;
        if (leftValue >= 1){
            binding.idTextCout.setText(targetAmount+"");
            // For example, 3 units at 20 fragments each shows 60.
            binding.idTextFragmentcount.setText(targetAmount*goodsInfo.getFragmentsNum()+"");
        }else {
            view.setProgress(1);
        }

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_minus:{
                // Minus steps down only while the value is above 1; plus steps up only while it is
                // below getMaxProgress.
                if(binding.seekBar.getRangeSeekBarState()[0].value>1){
                    binding.seekBar.setProgress((int) binding.seekBar.getRangeSeekBarState()[0].value-1);
                }
            }
                break;
            case R.id.iv_circle:{
                if(binding.seekBar.getRangeSeekBarState()[0].value<binding.seekBar.getMaxProgress()){
                    binding.seekBar.setProgress((int) binding.seekBar.getRangeSeekBarState()[0].value+1);
                }
            }
                break;
            case R.id.id_tv_cancel:
                cancel();
                break;
            case R.id.id_tv_confirm:
                // Sends the displayed count rather than the raw thumb value. listener is used
                // without a null check, so setOnBuyListener must be called before confirming.
                listener.onBuy(goodsInfo.getUserGoodsId(),NumberUtils.parseInt(binding.idTextCout.getText().toString()));
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface OnBuyListener {
        void onBuy( int goodsId, int num);
    }


    public GoodsBuyDialog setGoodsInfo(PackageInfoBean targetList) {
        this.goodsInfo = targetList;
        return this;
    }

    public OnBuyListener listener;

    public GoodsBuyDialog setOnBuyListener(OnBuyListener listener) {
        this.listener = listener;
        return this;
    }
}
