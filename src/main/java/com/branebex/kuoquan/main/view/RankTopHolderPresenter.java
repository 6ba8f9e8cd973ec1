package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;

import java.util.List;

import app.binding.HomeRankingBinding;
import app.config2.ConfigUtils;
import app.contract.RankingContract;
import app.presenter4.RankPresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

/**
 * Ranking row of the home room list (shown when the leaderboard is in recommend mode): the heads
 * of the top three of the first ranking tab. Every bind reloads the ranking.
 */
public class RankTopHolderPresenter extends BaseViewHolder2<Object, HomeRankingBinding> implements RankingContract.View2 {

    public RankPresenter rankPresenter;

    public RankTopHolderPresenter(HomeRankingBinding binding) {
        super(binding);
        // The tag picks the ranking tab the presenter loads; 0 is the first one.
        binding.easyrecyclerandholderview.setTag(0);
        rankPresenter = new RankPresenter(this);
    }

    @Override
    public void bindData(Object data, int position) {
        rankPresenter.loadRankingList(binding.easyrecyclerandholderview);
    }

    @Override
    public void showRankingItems(EasyRecyclerAndHolderView list, RankingInfoBean valueOf) {
    }

    @Override
    public void showRankingCount(EasyRecyclerAndHolderView list, int size) {
    }

    @Override
    public void showRankTargetItems(EasyRecyclerAndHolderView list, RankTargetsInfoBean valueOf) {
        showRankHeads(binding.idFlRank, valueOf);
    }

    @Override
    public void showRankTargets(EasyRecyclerAndHolderView list, int valueOf) {
    }

    /**
     * Draws up to three overlapping heads into container, rank 0 last so it is on top: rank 0 with
     * the gold crown, ranks 1 and 2 moved 16 dp and 32 dp to the right. An empty ranking leaves
     * the container as it is.
     */
    public static void showRankHeads(FrameLayout container, RankTargetsInfoBean bean) {
        if (bean == null || bean.getRankTargetInfoBeanList() == null || bean.getRankTargetInfoBeanList().isEmpty()) {
            return;
        }
        List<RankTargetsInfoBean.RankTargetInfoBean> targets = bean.getRankTargetInfoBeanList();
        Context context = container.getContext();
        container.removeAllViews();
        for (int i = Math.min(3, targets.size()) - 1; i >= 0; i--) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_voice_top_rank, container, false);
            ImageView ivCrown = view.findViewById(R.id.id_iv_crown);
            ImageView ivHead = view.findViewById(R.id.id_iv_head);
            FrameLayout flHead = view.findViewById(R.id.id_fl_head);
            if (i == 0) {
                ivCrown.setImageResource(R.mipmap.img_gold_crown);
                flHead.setBackgroundResource(R.drawable.border_room_rank_one);
            } else {
                flHead.setBackgroundResource(i == 1 ? R.drawable.border_oval_cccccc_2dp : R.drawable.border_oval_f0a14e_2dp);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dpToPx(16 * i);
                view.setLayoutParams(layoutParams);
            }
            ImageLoader2.loadImage(ivHead, ConfigUtils.toThumbnailUrl(targets.get(i).getPic()), R.mipmap.ic_pic_default_oval);
            container.addView(view);
        }
    }
}
