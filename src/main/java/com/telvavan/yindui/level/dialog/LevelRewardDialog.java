/*
 * Shows a dialog listing level-up reward items in a grid, each with a spinning background, an
 * icon, a count and a name. showRewards flattens the item lists of several reward groups into one
 * list. The inner adapter binds that list through LevelRewardHolder, and the grid's span lookup
 * reads the same list to size its cells. Any dismiss, whether from the confirm button or from
 * showRewards finding nothing, posts a LevelUpdateEvent on the event bus.
 */
package com.telvavan.yindui.level.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.UrlUtils;

import base.BaseDialog;

import bus.EventBus;

import butterknife.BindView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.level.bean.NobleRewardInfo;
import com.telvavan.yindui.userCenter.view.TryGridLayoutManager;

import event.LevelUpdateEvent;

import holder.BaseHolder;

import listener.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import utils.ImageUtils;
import utils.ResUtils;
import utils.ViewUtils;

/**
 * 等级奖励弹窗
 */
public class LevelRewardDialog extends BaseDialog implements ViewClickListener<View> {

    @BindView(R.id.tv_title)
    public TextView         tvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView     recyclerView;
    @BindView(R.id.tv_confirm)
    public TextView         tvConfirm;
    /**
     * Flattened reward items shared by showRewards, the adapter and the span lookup; in this class
     * it is only ever appended to.
     */
    public List<NobleRewardInfo.NobleRewardItem> rewards = new ArrayList<>();
    public LevelRewardAdapter                    adapter;
    /**
     * One animation instance built in setupViews and started on every bound item background.
     */
    public RotateAnimation                       rotateAnimation;

    public LevelRewardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView(ViewGroup container) {
        return getLayoutInflater().inflate(R.layout.dialog_noble_reward, container, false);
    }

    @Override
    public void setupViews() {
        ViewUtils.setOnClick(tvConfirm, this);
        adapter = new LevelRewardAdapter();
        // Twelve columns let 1, 2, 3 and 4 items per row all divide evenly; each item's span
        // depends on the total item count, not on its position.
        int spanCount = 12;
        GridLayoutManager gridLayoutManager = new TryGridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked: 1 item spans 12 (full width), 2 items span 6 each, 3 span 4 each, and 4
                // or more span 3, so 5 items give a row of four and a second row holding one.
                if (rewards.size() == 1) {
                    return spanCount;
                } else if (rewards.size() == 2) {
                    return spanCount / 2;
                } else if (rewards.size() == 3) {
                    return spanCount / 3;
                } else {
                    return spanCount / 4;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        initRotateAnimation();
    }

    private void initRotateAnimation() {
        // A full turn from 0 to 360 degrees around the view's own centre (pivot 0.5 of width and
        // height), repeating forever at constant speed, one turn every 10,000 ms.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                                              Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(10000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after every dismiss, so a listener for LevelUpdateEvent is notified whether the
        // user confirmed or showRewards closed the dialog for lack of items.
        EventBus.getDefault().post(new LevelUpdateEvent());
    }

    @Override
    public void onClick(View v) throws Exception {
        if (v.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    /**
     * Uses adapter and tvTitle, so setupViews and view binding must already have happened; the
     * reward suffix is appended to the given title.
     */
    public void showRewards(String title, List<NobleRewardInfo> rewards) {
        for (NobleRewardInfo reward : rewards) {
            // Groups whose reward list is null or empty are skipped; the rest are appended in
            // order.
            if (reward.reward != null && reward.reward.size() > 0) {
                this.rewards.addAll(reward.reward);
            }
        }
        // With no items the dialog is never shown, but dismiss still runs and posts
        // LevelUpdateEvent so the caller's flow continues.
        if (this.rewards.size() == 0) {
            dismiss();
            return;
        }
        tvTitle.setText(String.format("%s奖励", title));
        adapter.notifyDataSetChanged();
        show();
    }

    public class LevelRewardAdapter extends RecyclerView.Adapter<BaseHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
            holder.bindData(rewards.get(position), position);

        }

        @Override
        public int getItemCount() {
            return rewards == null ? 0 : rewards.size();
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LevelRewardHolder(R.layout.item_noble_reward_content, parent);
        }
    }

    public class LevelRewardHolder extends BaseHolder<NobleRewardInfo.NobleRewardItem> {

        @BindView(R.id.iv_gift_icon)
        public ImageView ivGiftIcon;
        @BindView(R.id.tv_gift_num)
        public TextView  tvGiftNum;
        @BindView(R.id.tv_gift_name)
        public TextView  tvGiftName;
        @BindView(R.id.view_bg)
        public View      viewBg;

        public LevelRewardHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        public void bindData(NobleRewardInfo.NobleRewardItem data, int position) {
            // Restarts the shared rotation on this item's background each time the holder is
            // bound, including when a recycled holder is rebound.
            viewBg.startAnimation(rotateAnimation);
            ImageUtils.loadUrl(ivGiftIcon, UrlUtils.getImageUrl(data.pic));
            tvGiftNum.setText(String.format(ResUtils.getString(R.string.x_d), data.num));
            tvGiftName.setText(data.name);
        }
    }
}
