/*
 * Shows a batch of level rewards as swipeable pages of up to 12 grid cells, four per row. Dot
 * indicators appear when there is more than one page. setRewards drives everything: it splits the
 * list into pages, builds one grid per page through setupPager and buildRewardGrid, binds the
 * pager, chooses between the continue button and the close notice, and sizes the container to the
 * number of rows. Each cell looks its goods up by id in GoodsManager. The continue button asks
 * RewardLevelManager to claim the next reward, then closes.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.QuotaGiftPagerAdapter;
import app.binding.LevelRewardResultDialogBinding;
import app.binding.WealRewardResultBinding;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.gift.GoodsManager;
import app.gift.RewardLevelManager;
import app.recycler.AdapterContracts;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.LevelItemBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LevelRewardDialog extends BaseDialog<LevelRewardResultDialogBinding> implements Consumer<View> {

    /**
     * Keeps the caller's list reference; it is not read again after setRewards.
     */
    public List<LevelItemBean.Reward> rewards;

    @Override
    public void accept(View view) throws Exception {
        int vId = view.getId();
        // The next claim is requested before this dialog closes, so the manager can start the next
        // step while this one goes away.
        if (vId == R.id.tv_continue_claim) {
            RewardLevelManager.getInstance().claimNextReward();
            dismiss();
        }
    }

    @Override
    public LevelRewardResultDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LevelRewardResultDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        // Tapping outside closes the dialog without claiming the next reward.
        setCanceledOnTouchOutside(true);
        ClickUtils.setOnClick(binding.tvContinueClaim, this);
    }

    /**
     * Rewards must not be null, because its size is read right away.
     */
    public void setRewards(List<LevelItemBean.Reward> rewards) {
        this.rewards = rewards;

        List<List<LevelItemBean.Reward>> rewardsList = new ArrayList<>();

        // split into pages of 12, the newest page is inserted first and the list is reversed afterwards
        for (int i = 0; i < rewards.size(); i++) {
            // Each index that is a multiple of 12 opens a new page at the front, so get(0) is
            // always the page being filled. With 26 rewards, pages open at 0, 12 and 24, giving
            // [24–25, 12–23, 0–11] before the reverse. An empty list makes no pages.
            if (i % 12 == 0) {
                rewardsList.add(0, new ArrayList<LevelItemBean.Reward>());
            }
            rewardsList.get(0).add(rewards.get(i));
        }

        // Reversing restores the original order: [0–11, 12–23, 24–25].
        Collections.reverse(rewardsList);

        QuotaGiftPagerAdapter pagerAdapter = new QuotaGiftPagerAdapter(getContext());
        setupPager(pagerAdapter, rewardsList);

        // The pager is bound only after every page has been added to the adapter.
        pagerAdapter.bindViewPager(binding.viewPager);

        // Only one of the two bottom views is visible: continue when the manager reports a
        // claimable reward, the close notice otherwise.
        if (RewardLevelManager.getInstance().hasClaimableReward(0)) {
            binding.tvContinueClaim.setVisibility(View.VISIBLE);
            binding.tvCloseNotify.setVisibility(View.GONE);
        } else {
            binding.tvContinueClaim.setVisibility(View.GONE);
            binding.tvCloseNotify.setVisibility(View.VISIBLE);
        }

        // Each grid row is given 100dp of height.
        int heightPerRow = ScreenUtils.dpToPx(100.0F);

        ViewGroup.LayoutParams layoutParams = binding.rlContainer.getLayoutParams();
        // Maps the total count to rows, capped at three because a page holds at most 12. Examples:
        // 0–4 gives one row; 5–8 gives two rows (5/4 is 1 with a remainder, and 8/4 is 2 with
        // none); 9 and more give three rows, so 26 also gives three.
        if (rewards.size() <= 4) {
            layoutParams.height = heightPerRow;
        } else if (rewards.size() / 4 == 1 && rewards.size() % 4 > 0) {
            layoutParams.height = heightPerRow * 2;
        } else if (rewards.size() / 4 == 2 && rewards.size() % 4 == 0) {
            layoutParams.height = heightPerRow * 2;
        } else {
            layoutParams.height = heightPerRow * 3;
        }
        // The changed height is written back and a new layout pass is requested.
        binding.rlContainer.setLayoutParams(layoutParams);
        binding.rlContainer.requestLayout();
    }


    public final void setupPager(QuotaGiftPagerAdapter pagerAdapter, List<List<LevelItemBean.Reward>> rewardsList) {
        // Each page wraps its grid in a RelativeLayout so a grid narrower than the pager stays
        // horizontally centred. Pages are added with an empty title.
        for (int i = 0; i < rewardsList.size(); i++) {
            EasyRecyclerAndHolderView rewardGrid = buildRewardGrid(rewardsList.get(i));

            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rewardGrid.setLayoutParams(layoutParams);

            relativeLayout.addView(rewardGrid);
            pagerAdapter.addPage(relativeLayout, "");
        }

        // Dots are only built when there are at least two pages. Their sizes and margins are raw
        // pixels, not dp.
        if (rewardsList.size() > 1) {
            for (int i = 0; i < rewardsList.size(); i++) {
                ImageView pointItemImg = new ImageView(getContext());
                LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(15, 15);
                pointParams.rightMargin = 10;
                pointParams.bottomMargin = 15;
                pointItemImg.setLayoutParams(pointParams);
                pointItemImg.setImageDrawable(DrawableBuilder.create().setShapeOval().setSolidColorRes(R.color.c_4dffffff).buildDrawable());
                // The first dot starts white and enabled; the others start translucent and
                // disabled. The scroll handler later swaps only drawables, not the enabled flags.
                if (i == 0) {
                    pointItemImg.setImageDrawable(getContext().getDrawable(R.drawable.oval_fffff));
                    pointItemImg.setEnabled(true);
                } else {
                    pointItemImg.setEnabled(false);
                }
                binding.pointDetail.addView(pointItemImg);
            }

            // On every scroll step, all dots are reset to translucent and then the dot at position
            // is made white. ViewPager reports position as the page at the left of the visible
            // area, so the highlight follows that page during a drag.
            binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int pointItemCount = binding.pointDetail.getChildCount();
                    for (int i = 0; i < pointItemCount; i++) {
                        ((ImageView) binding.pointDetail.getChildAt(i)).setImageDrawable(DrawableBuilder.create().setShapeOval().setSolidColorRes(R.color.c_4dffffff).buildDrawable());
                    }
                    ((ImageView) binding.pointDetail.getChildAt(position)).setImageDrawable(getContext().getDrawable(R.drawable.oval_fffff));

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public EasyRecyclerAndHolderView buildRewardGrid(List<LevelItemBean.Reward> rewards) {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getContext());
        builder.setAutoLoadMore2(false);
        // The span count is min(size, 4), so a page of two rewards gets two columns instead of
        // four with gaps. Pages always hold at least one reward, so the count is never zero.
        if (rewards.size() < 4) {
            builder.setSpanCount(rewards.size());
        } else {
            builder.setSpanCount(4);
        }
        EasyRecyclerAndHolderView gridView = builder.buildWithSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every cell holder comes from RewardCellHolder; the holder type is not used.
        gridView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int holderType, ViewGroup parent) {
                return new RewardCellHolder(parent).getHolder();
            }
        });

        // The page's sub-list is handed to the grid as its data.
        gridView.setNewDate(rewards);
        return gridView;
    }

    public LevelRewardDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Inner holder for one reward cell. Its constructor draws the rounded, outlined gold
     * background once per holder, not on each bind.
     */
    public class RewardCellHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<LevelItemBean.Reward, WealRewardResultBinding> {

        public RewardCellHolder(ViewGroup parent) {
            super(parent);
            DrawableBuilder.create()
                    .setRadius(12.0F)
                    .setStrokeWidth(1.0F)
                    .setStrokeColor("#4dFFED8E")
                    .setSolidColor("#33FFED8E")
                    .buildDrawable(binding.rlGift);
        }


        @Override
        public void onBind(WealRewardResultBinding binding, LevelItemBean.Reward item, int position) {
            // If the goods id is unknown, the cell's views are not touched by this bind.
            GoodsItemBean vo = GoodsManager.getInstance().findGoods(item.goodsId);
            if (vo != null) {
                ImageLoader2.loadImage(binding.ivGiftIcon, ConfigUtils.toFullImageUrl(vo.goodsIoc));
                binding.tvGiftName.setText(vo.getGoodsName());
                // The count is shown with an "x" prefix, so 3 becomes "x3".
                binding.tvGiftNum.setText("x" + item.num);
            }
        }
    }
}
