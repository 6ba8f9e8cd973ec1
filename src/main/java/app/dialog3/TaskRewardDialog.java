/*
 * Dialog that lists task reward items in a recycler view. Each row shows the item's icon and name
 * from the local goods catalogue, the amount, either the remaining time or a permanent label, and
 * the item kind. showTaskRewards builds the dialog on the current activity, passes in the list and
 * shows it. onBeforeShow installs the row factory and makes the bottom image the only way to
 * close. A static counter read through isShownLimitReached and cleared by resetShownCount is
 * shared across instances.
 */
package app.dialog3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;

import app.binding.FirstSlideNumBinding;
import app.binding.SlideFirstItemBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.gift.GoodsManager;
import app.config2.ConfigUtils;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PriceTextUtils;
import app.util.TimeUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.main.bean.TaskRewardGoodsBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class TaskRewardDialog extends PreShowDialog<FirstSlideNumBinding> {
    public TaskRewardDialog(@NonNull Context context) {
        super(context);
    }

    public final void setRewards(List<TaskRewardGoodsBean> taskRewardGoodsBeans) {
        // Hands the list to the recycler view. showTaskRewards calls this before show, so the data
        // is set before onBeforeShow installs the row factory.
        binding.easyRecyclerAndHolderView.setNewDate(taskRewardGoodsBeans);
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        binding.easyRecyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                // A new factory is built for each holder request. viewType is ignored, so every
                // row uses the same layout.
                return new TaskRewardHolderFactory(parent).createHolder();
            }
        });
        // Outside touches are disabled, so this bottom image is the only control that closes the
        // dialog.
        ClickUtils.setClickListener(binding.ivButtom, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public FirstSlideNumBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FirstSlideNumBinding.inflate(inflater, parent, false);
    }

    /**
     * Static, so it counts across all instances until resetShownCount sets it back to 0.
     */
    public static int shownCount = 0;

    /**
     * Increments before comparing, so it returns true on exactly the 30th call since the last
     * reset. Call 31 and later return false again until the counter is reset.
     */
    public static boolean isShownLimitReached() {
        shownCount++;
        return shownCount == 30;
    }

    public static void resetShownCount() {
        shownCount = 0;
    }

    @Override
    public Animation getEnterAnimation() {
        // Runs the entrance effect itself: the root view scales from half size to full on both
        // axes over 1 s with a bounce, started right here. The method then returns null rather
        // than an Animation.
        final View view = getRootView();
        List<Animator> animators = new ArrayList<Animator>();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f);
        animators.add(scaleY);
        animators.add(scaleX);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.setInterpolator(new BounceInterpolator());
        set.playTogether(animators);
        set.start();
        return null;
    }

    public static void showTaskRewards(List<TaskRewardGoodsBean> list) {
        // When no activity is tracked, no dialog is shown.
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            TaskRewardDialog dialog = new TaskRewardDialog(currentActivity);
            dialog.setRewards(list);
            dialog.show();
        }
    }

    public static class TaskRewardHolderFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public TaskRewardHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            // Rows are SlideFirstItemBinding layouts, built from the inflater and parent held by
            // the HolderCreator base.
            return new TaskRewardViewHolder(SlideFirstItemBinding.inflate(inflater, parent, false));
        }

        public static class TaskRewardViewHolder extends AdapterContracts.BaseViewHolder2<TaskRewardGoodsBean, SlideFirstItemBinding> {

            public TaskRewardViewHolder(SlideFirstItemBinding dataBinding) {
                super(dataBinding);
                // The day label gets a rounded bottom-right background here, but bindData replaces
                // it with a drawable resource for every row.
                DrawableBuilder.create().setBottomRightRadius(4).setSolidColorRes(R.color.c_ffcc45).buildDrawable(dataBinding.tvGoodDay);
                DrawableBuilder.create().setRadius(4).setStrokeWidthAndColorRes(1, R.color.c_ffcc45).buildDrawable(dataBinding.idRlContent);
            }

            @Override
            public void bindData(TaskRewardGoodsBean data, int position) {
                // Name and icon come from the local goods catalogue and are cleared when it does not
                // know the id. Count, expiry and type always come from the reward itself.
                GoodsItemBean goodsBean = GoodsManager.getInstance().findGoods(data.goodsId);
                if(goodsBean != null) {
                    ImageLoader2.load(binding.ivHeadgearIcon, ConfigUtils.toResizedImageUrl(goodsBean.getGoodsIoc(), 200));
                    binding.tvGoodsName.setText(goodsBean.goodsName);
                } else {
                    binding.ivHeadgearIcon.setImageDrawable(null);
                    binding.tvGoodsName.setText("");
                }

                binding.tvHeadgearCount.setText("x"+data.goodsNum);
                // An expiry of 0 is shown as permanent, with the black text colour.
                if(data.goodsExpire == 0){
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    binding.tvGoodDay.setText(AppUtils.getStringRes(R.string.forever));

                }else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    // Remaining-time text. The part starting at the index from getLastNonDigitIndex
                    // is drawn at 0.9 of normal size.
                    String dayStr = TimeUtils.formatRemaining(data.goodsExpire);
                    SpannableString span = PriceTextUtils.setRelativeSizeSpanFrom(dayStr, 0.9f, PriceTextUtils.getLastNonDigitIndex(dayStr));
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    binding.tvGoodDay.setText(span);
                }

                //礼物种类：2礼物，3头像挂件，4门牌，5积分物品，6聊天气泡，7昵称挂件
                String str = "";
                // Any goods type outside 2 to 7 leaves the type label empty.
                switch (data.goodsType){
                    case 2:
                        str += "礼物";
                        break;
                    case 3:
                        str += "头像挂件";
                        break;
                    case 4:
                        str += "门牌";
                        break;
                    case 5:
                        str += "积分物品";
                        break;
                    case 6:
                        str += "聊天气泡";
                        break;
                    case 7:
                        str += "昵称挂件";
                        break;

                }
                binding.tvGoodsType.setText(str);
            }
        }
    }
}
