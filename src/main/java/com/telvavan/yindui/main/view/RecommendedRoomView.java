/*
 * Shows a list of recommended rooms that RecommendPresenter loads, with this view as the
 * presenter's listener. Each load result or refresh timeout schedules one more refresh 20 seconds
 * later, but only while auto refresh is on and the view is visible. resume turns auto refresh on
 * and pause turns it off. The single room tile shows a loading dialog and asks the presenter for a
 * match. onMatchResult then joins the matched room or shows a toast.
 */
package com.telvavan.yindui.main.view;

import ak.RecommendRoomManager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.lantaren.bean.RecommendRoomBean;

import df.UrlUtil;

import e.NonNull;
import e.Nullable;

import hk.RecommendPresenter;

import java.util.List;

import nm.ClickConsumer;

import og.LoadingDialog;

import qg.DataManager;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.DensityUtils;
import uj.DrawableBuilder;
import uj.ImageLoader;
import uj.ToastUtils;

import we.EasyRecyclerAdapter;

import zg.RecommendRoomItemBinding;
import zg.RecommendRoomsBinding;

public class RecommendedRoomView extends FrameLayout implements ClickConsumer<View>, RecommendRoomManager.RecommendListener {

    /**
     * Set by resume and cleared by pause; while false, no refresh is scheduled.
     */
    private boolean autoRefresh;

    public RecommendRoomsBinding binding;

    /**
     * Any message triggers a refresh, since its what value is never checked; the no-argument
     * Handler binds to the looper of the thread that builds the view.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (presenter != null) {
                presenter.refresh();
            }
        }
    };

    /**
     * Read once at construction and used by resolveTagName to map tag ids to names.
     */
    private List<RoomTypeTagItemBean> roomTypeTags;
    private RecommendPresenter presenter;

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.rl_commmend_single_room:
                // The dialog is dismissed again in onMatchResult or onRequestFailed.
                LoadingDialog.show(getContext());
                presenter.matchRoom();
                break;
            default:
                break;
        }
    }

    public RecommendedRoomView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendedRoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedRoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The tags must be loaded before initView, because initView ends with a refresh whose
        // results are bound through resolveTagName.
        roomTypeTags = DataManager.getInstance().getRoomTypeTags();
        initView(context);
    }

    private void initView(Context context) {
        presenter = new RecommendPresenter(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = RecommendRoomsBinding.inflate(inflater, null, false);
        addView(binding.getRoot());
        binding.roomList.setViewHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int type, ViewGroup parent) {
                return new RecommendRoomHolder(parent).build();
            }
        });
        ViewGroup recyclerView = binding.roomList.getRecyclerView();
        recyclerView.setFadingEdgeLength(DensityUtils.dp(40.0f));
        recyclerView.setHorizontalFadingEdgeEnabled(true);
        recyclerView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.item_animation_from_right)));
        ClickUtil.bindClick(binding.singleRoomView, this);
        // This first refresh runs at construction whether or not auto refresh is on.
        presenter.refresh();
    }


    public class RecommendRoomHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<RecommendRoomBean, RecommendRoomItemBinding> {

        public RecommendRoomHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void bindItem(RecommendRoomItemBinding binding, RecommendRoomBean data, int position) {

            DrawableBuilder background = DrawableBuilder.create().cornerRadius(20.0f);
            DrawableBuilder.GradientElement gradientElement = background.addGradientColor(R.color.c_ff3dc8);
            gradientElement.setStartOrientation();
            gradientElement = background.addGradientColor(R.color.c_32c5ff);
            gradientElement.setEndOrientation();
            background.into(binding.sexView);

            List<String> roomTags = data.roomTags;
            // With no tags, both the tag text and its gradient background are hidden.
            if (roomTags != null && roomTags.size() > 0) {
                binding.tagText.setText(resolveTagName(data));
                binding.tagText.setVisibility(VISIBLE);
                binding.sexView.setVisibility(VISIBLE);
            } else {
                binding.sexView.setVisibility(GONE);
                binding.tagText.setVisibility(GONE);
            }

            // A sex of 1 picks the man board and leaves sexView unselected; any other value picks
            // the woman board and selects it.
            if (data.sex == 1) {
                binding.bgView.setBackgroundResource(R.mipmap.bord_recommend_sex_man);
                binding.sexView.setSelected(false);
            } else {
                binding.bgView.setBackgroundResource(R.mipmap.bord_recommend_sex_woman);
                binding.sexView.setSelected(true);
            }

            ImageLoader.display(binding.avatarView, UrlUtil.getFullUrl(data.headPic));

            // Rebinds the click on each bind, so a recycled item view joins the room of the data
            // it now shows.
            ClickUtil.bindClick(itemView, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    DialogUtil.joinRoom(data.roomId);
                }
            });
        }
    }

    /**
     * Finds the tag type that matches the room's roomType, then the tag whose id equals the room's
     * first tag id, and returns that tag's name. Example: roomType 2 with roomTags ["7"] returns
     * the name of tag "7" under type 2, and returns the fallback text when nothing matches.
     */
    private String resolveTagName(RecommendRoomBean data) {
        if (data.roomTags.size() == 0) return "处CP";
        for (RoomTypeTagItemBean itemBean : roomTypeTags) {
            if (data.roomType == itemBean.getRoomType() && data.roomTags.size() > 0) {
                String tagId = data.roomTags.get(0);
                for (RoomTypeTagItemBean.TagInfoBeansBean bean : itemBean.getTagInfoBeans()) {
                    if (bean.getRoomTagId().equals(tagId)) {
                        return bean.getName();
                    }
                }
            }
        }
        return "处CP";
    }

    /**
     * 推荐房间数据回调
     */
    @Override
    public void onRecommendLoaded(List<RecommendRoomBean> data) {
        // The timer is reset before the null check, so a null result still schedules the next
        // refresh.
        resetRefreshTimer();
        if (data != null) {
            binding.roomList.setNewDate(data);
            binding.roomList.getRecyclerView().getLayoutManager().g2(0);
            binding.roomList.getRecyclerView().startLayoutAnimation();
        }
    }

    public void resetRefreshTimer() {
        if (!autoRefresh) {
            return;
        }
        if (getVisibility() == VISIBLE) {
            // Clearing pending messages first keeps at most one scheduled refresh at a time.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler.sendEmptyMessageDelayed(0, 20000);
        }
    }

    @Override
    public void onRequestFailed(int code) {
        // Only dismisses the dialog; no refresh is scheduled here.
        LoadingDialog.dismiss(getContext());
    }

    public void resume() {
        // Refreshes at once only while visible. Later refreshes are scheduled from
        // onRecommendLoaded or onRefreshTimeout.
        autoRefresh = true;
        if (getVisibility() == VISIBLE) {
            presenter.refresh();
        }
    }

    @Override
    public void onRefreshTimeout(int code) {
        resetRefreshTimer();
    }

    @Override
    public void onMatchResult(RecommendRoomBean recommendRoomBean) {
        LoadingDialog.dismiss(getContext());
        if (recommendRoomBean != null) {
            DialogUtil.joinRoom(recommendRoomBean.roomId);
        } else {
            // A null match result means no room was found.
            ToastUtils.show("当前匹配不成功，请稍后重试");
        }
    }

    public void pause() {
        autoRefresh = false;
        // Removes the pending refresh so no load starts while paused.
        refreshHandler.removeCallbacksAndMessages(null);
    }
}
