/*
 * Shows the items won from a roll as a grid of cards, one per LuckListBean, and closes on the
 * confirm button. setupListeners installs a holder factory and sends confirm clicks to accept.
 * showLuckList then chooses the column count and hands the list to the recycler. Each holder fills
 * its card with the picture, name, star count and an expiry label.
 */
package app.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.shop.bean.RollResultBean;

import app.binding.RollResultBinding;
import app.binding.RollResultItemBinding;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.List;

public class LuckListDialog extends BaseDialog<RollResultBinding> implements Consumer<View> {
    
    public LuckListDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public RollResultBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RollResultBinding.inflate(inflater, parent, false);
    }
    
    @Override
    public void accept(View v) throws Exception {
        // Only the confirm button closes the dialog; any other view sent here is ignored.
        if (v.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }
    
    @Override
    public Animation getExitAnimation() {
        return null;
    }
    
    public static LuckListDialog create(Activity activity) {
        return new LuckListDialog(activity);
    }
    
    public void showLuckList(List<RollResultBean.LuckListBean> luckList) {
        // A single result gets one column; any other size, including an empty list, uses four. A
        // null list throws.
        if (luckList.size() == 1) {
            binding.recyclerView.setGridLayoutCount(1);
        } else {
            binding.recyclerView.setGridLayoutCount(4);
        }
        binding.recyclerView.setNewDate(luckList);
    }
    
    @Override
    public void setupListeners() {
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                // Every view type gets the same LuckItemHolder, so all cards share one item
                // layout.
                return new LuckListFactory(parent).createHolder();
            }
        });
        ClickUtils.setClick(binding.tvConfirm, this);
    }
    
    public class LuckListFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {
        
        public LuckListFactory(ViewGroup parent) {
            super(parent);
        }
        
        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new LuckItemHolder(RollResultItemBinding.inflate(inflater, parent, false));
        }
        
        public class LuckItemHolder extends AdapterContracts.BaseViewHolder2<RollResultBean.LuckListBean, RollResultItemBinding> {
            
            public LuckItemHolder(RollResultItemBinding itemBinding) {
                super(itemBinding);
            }
            
            @Override
            public void bindData(RollResultBean.LuckListBean data, int position) {
                ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toFullImageUrl(data.getPic()));
                binding.tvName.setText(data.getName());
                // Stars are grade + 1, so grade 0 shows one star and grade 3 shows four.
                binding.slvHeadStars.setStartCount(data.getGoodsGrade() + 1);
                // An expiry of 0 gets the forever label with its own background and text colour;
                // any other value is formatted by TimeUtils with the second style.
                if (data.getGoodsExpireTime() == 0) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));
                } else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setText(TimeUtils.formatExpireTime(data.getGoodsExpireTime()));
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                }
            }
        }
    }
}
