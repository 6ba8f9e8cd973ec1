/*
 * Shows a result dialog that lists treasure-chest rewards in a grid of up to four columns. A
 * static entry point finds the current activity, builds the dialog, fills it through bindData and
 * then shows it. bindData copies the rewards into rewardList and sizes the list, and onBeforeShow
 * later reads that list to feed the grid and choose its column count. When type is 1 and box
 * details are given, extra header and footer views appear, with a two-colour summary line and a
 * link that opens a configured web page. The enter and exit animations both have their child
 * animations set to 500 ms.
 */
package app.gift2;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.gift.bean.TreasureChestShowBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;

import app.dialog2.PreShowDialog;

import app.util.AppUtils;
import app.util.RoomNavigator;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.recycler.AdapterContracts;
import app.gift.holder.TreasureChestItemBinder;
import app.binding.TreasureChestResultBinding;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TreasureChestDialog extends PreShowDialog<TreasureChestResultBinding> {

    /**
     * Holds the copy of the rewards made in bindData. It stays null until bindData runs, and in
     * that case onBeforeShow leaves the grid empty.
     */
    public List<TreasureChestShowBean> rewardList;


    public static void showDialog(List<TreasureChestShowBean> list, int type, RollResultBean.LuckTreasureBoxBean treasureChestDetailBean) {
        // If no current activity is tracked, the call does nothing and no dialog appears.
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            TreasureChestDialog dialog = new TreasureChestDialog(activity);
            // bindData must run before show(), because onBeforeShow reads the rewardList that
            // bindData stores.
            dialog.bindData(list, type, treasureChestDetailBean);
            dialog.show();
        }
    }

    @Override
    public TreasureChestResultBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return TreasureChestResultBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public Animation getEnterAnimation() {
        return enterAnimation();
    }

    @Override
    public Animation getExitAnimation() {
        return exitAnimation();
    }

    @Override
    public void onBeforeShow() {
        // 颜色渐变
        applyGradient(binding.ftvTitle);
        binding.easyrecyclerandholderview.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int i, ViewGroup viewGroup) {
                return new TreasureChestItemBinder(viewGroup).createHolder();
            }
        });
        addGridDecoration(binding.easyrecyclerandholderview);
        // With fewer than four rewards the column count equals the reward count, so 3 rewards fill
        // one row of 3. Four or more rewards use 4 columns and add a 10 dp left padding to the
        // inner RecyclerView.
        if (rewardList != null) {
            binding.easyrecyclerandholderview.setNewDate(rewardList);
            if (rewardList.size() < 4) {
                binding.easyrecyclerandholderview.setGridLayoutCount(rewardList.size());
            } else {
                binding.easyrecyclerandholderview.setGridLayoutCount(4);
                binding.easyrecyclerandholderview.getRecyclerView().setPadding(ScreenUtils.dpToPx(10), 0, 0, 0);
            }
        }
    }

    public final void addGridDecoration(EasyRecyclerAndHolderView recyclerView) {
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Negative offsets pull the four columns toward each other, and a lone item gets
                // no offsets. The column is the adapter position modulo 4, so position 6 is column
                // 2 and loses 10 dp on both sides.
                if (recyclerView.getList().size() == 1) {
                    return;
                }
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.right = ScreenUtils.dpToPx(-5);
                } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                    outRect.left = ScreenUtils.dpToPx(-5);
                    outRect.right = ScreenUtils.dpToPx(-10);
                } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
                    outRect.left = ScreenUtils.dpToPx(-10);
                    outRect.right = ScreenUtils.dpToPx(-10);
                } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
                    outRect.left = ScreenUtils.dpToPx(-15);
                }
            }

        });
    }

    @NonNull
    public final SpannableStringBuilder buildRewardText(List<TreasureChestShowBean> giftValue, RollResultBean.LuckTreasureBoxBean treasureChestDetailBean) {
        String tag1 = "总共使用价值 ";
        String tag2 = treasureChestDetailBean.showConsumeDetailWorth + "豆豆 ";
        String tag3 = "的" + treasureChestDetailBean.goodsName;
        String tag4 = " " + treasureChestDetailBean.useNum + "次\n";
        String tag5 = "获得 ";
        // The total is the per-use worth times the use count, so a worth of 100 with 3 uses gives
        // 300.
        int totalAmount = treasureChestDetailBean.showConsumeDetailWorth * treasureChestDetailBean.useNum;
        String tag6 = totalAmount + "豆豆 ";
        String tag7 = "等值礼物";


        // 合并文本
        String fullText = tag1 + tag2 + tag3 + tag4 + tag5 + tag6 + tag7;
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);

        // 设置颜色
        int start = 0;

        // tag1 → 白色
        int tag1Len = tag1.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
                start, start + tag1Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start += tag1Len;

        // tag2 → 主色
        int tag2Len = tag2.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
                start, start + tag2Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start += tag2Len;

        // tag3 → 白色
        int tag3Len = tag3.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
                start, start + tag3Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start += tag3Len;

        // tag4 → 主色
        int tag4Len = tag4.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
                start, start + tag4Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start += tag4Len;

        // tag5 → 白色
        int tag5Len = tag5.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
                start, start + tag5Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start += tag5Len;

        // tag6 → 主色
        int tag6Len = tag6.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)),
                start, start + tag6Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start += tag6Len;

        // tag7 → 白色
        int tag7Len = tag7.length();
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffffff)),
                start, start + tag7Len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final Animation exitAnimation() {
        // The animation loads from the application context. The resource must have a set as its
        // root, because setAnimDuration casts the result to AnimationSet.
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_dialog_exit_default);
        setAnimDuration(animation);
        return animation;
    }

    public final Animation enterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_dialog_enter_default);
        setAnimDuration(animation);
        return animation;
    }

    public final void bindData(List<TreasureChestShowBean> giftValue, int type, RollResultBean.LuckTreasureBoxBean treasureChestDetailBean) {
        int itemWidth;
        // Details show only for type 1 with a non-null detail bean. Otherwise the four detail
        // views are hidden and items are sized at 95 dp instead of 116 dp.
        if (type == 1 && treasureChestDetailBean != null) {
            itemWidth = ScreenUtils.dpToPx(116);
            binding.llBottomDesc.setVisibility(View.VISIBLE);
            binding.llBoxTitle.setVisibility(View.VISIBLE);
            binding.tvBoxPriceDesc.setVisibility(View.VISIBLE);
            binding.tvBoxRuleBottom.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(binding.tvBottomRuleClick, this::onOpenDocClick);
            SpannableStringBuilder giftStr = buildRewardText(giftValue, treasureChestDetailBean);
            binding.tvBoxPriceDesc.setText(giftStr);
            binding.tvBoxName.setText(treasureChestDetailBean.goodsName);
        } else {
            itemWidth = ScreenUtils.dpToPx(95);
            binding.llBottomDesc.setVisibility(View.GONE);
            binding.llBoxTitle.setVisibility(View.GONE);
            binding.tvBoxPriceDesc.setVisibility(View.GONE);
            binding.tvBoxRuleBottom.setVisibility(View.GONE);
        }

        // Because the list is copied, later changes to the caller's list do not reach the grid.
        List<TreasureChestShowBean> list = new ArrayList<>(giftValue);
        this.rewardList = list;

        // The row count is the item count divided by 4, rounded up. For example, 9 items give 2 +
        // 1 = 3 rows, and an empty list gives 0 rows and a zero height.
        int h = list.size() / 4 + (list.size() % 4 > 0 ? 1 : 0);
        int rvH;
        // Above two rows, the height is capped at two rows plus a third of a row, so the list
        // scrolls. With items 300 px wide, that is 600 + 100 = 700 px.
        if (h > 2) {
            rvH = itemWidth * 2 + itemWidth / 3;
        } else {
            rvH = h * itemWidth;
        }
        // The cast assumes the grid's parent is a FrameLayout; any other layout params type throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.easyrecyclerandholderview.getLayoutParams();
        layoutParams.height = rvH;
        binding.easyrecyclerandholderview.setLayoutParams(layoutParams);
    }

    public void applyGradient(TextView textView) {
        // The gradient runs top to bottom, from y 0 down to one text-size height. CLAMP keeps the
        // end colour for any pixels below that point.
        LinearGradient shader = new LinearGradient(
                0, 0, 0, textView.getPaint().getTextSize(), // 渐变方向：从上到下
                AppUtils.getColor2(R.color.c_ccd9fc), // 渐变起始颜色
                AppUtils.getColor2(R.color.c_39a2ff), // 渐变结束颜色
                Shader.TileMode.CLAMP
        );
        textView.getPaint().setShader(shader); // 设置渐变
        textView.invalidate(); // 刷新 TextView
    }

    public final void setAnimDuration(Animation animation) {
        // Only the child animations get the 500 ms duration. An animation that is not a set makes
        // this cast throw ClassCastException.
        List<Animation> animations = ((AnimationSet) animation).getAnimations();
        for (Animation anim : animations) {
            anim.setDuration(500);
        }
    }

    public TreasureChestDialog(@NonNull Context context) {
        super(context);
    }

    private void onOpenDocClick(View v) throws Exception {
        // The page address is read from the config key v_blindBoxDoc and opened through
        // RoomNavigator.openWebView.
        RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue("v_blindBoxDoc"));
    }
}
