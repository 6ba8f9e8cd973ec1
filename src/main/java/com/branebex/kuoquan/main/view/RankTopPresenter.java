package com.branebex.kuoquan.main.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.friend.activity.GlobalNotifyHomeActivity;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.binding.HomeVoiceTopBinding;
import app.contract.RankingContract;
import app.contract2.GlobalNotifyContract;
import app.im.GoodsNoticeMessage;
import app.presenter.NotifyListPresenter;
import app.presenter4.RankPresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.util.ClickUtils;
import io.reactivex.functions.Consumer;

/**
 * Top row of the home room list: the global broadcast strip (tapping it opens the notice list)
 * and the heads of the first ranking tab's top three. Broadcasts come from the room list's
 * GoodsNoticeMessage events and, on every poll, from the latest global notice.
 */
public class RankTopPresenter extends BaseViewHolder2<Object, HomeVoiceTopBinding>
        implements GlobalNotifyContract.GlobalNotifyView, RankingContract.View2, Consumer<View> {

    public final NotifyListPresenter notifyPresenter;
    public final RankPresenter rankPresenter;
    public final BroadcastQueue broadcastQueue = new BroadcastQueue();
    /**
     * Time of the last ranking answer; a resume reloads the ranking only when it is over 2 s old.
     */
    public long lastRankTime;

    public RankTopPresenter(HomeVoiceTopBinding binding) {
        super(binding);
        binding.easyrecyclerandholderview.setTag(0);
        notifyPresenter = new NotifyListPresenter(this);
        rankPresenter = new RankPresenter(this);
        ClickUtils.setOnClick(binding.flGlobalContainer, this);
        startPolling();
    }

    @Override
    public void bindData(Object data, int position) {
    }

    /**
     * Reloads the latest global notice and the ranking heads (pull-to-refresh of the room list).
     */
    public void startPolling() {
        notifyPresenter.onNotifyRefresh();
        rankPresenter.loadRankingList(binding.easyrecyclerandholderview);
    }

    public void enqueueBroadcast(GoodsNoticeMessage message) {
        broadcastQueue.enqueue(message);
    }

    /**
     * Hidden pauses the broadcast queue and drops what arrives meanwhile; shown again resumes it
     * and reloads a ranking older than 2 s.
     */
    public void onVisibilityChanged(boolean hidden) {
        broadcastQueue.setPaused(hidden);
        if (!hidden && System.currentTimeMillis() - lastRankTime > 2000) {
            rankPresenter.loadRankingList(binding.easyrecyclerandholderview);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.fl_global_container) {
            view.getContext().startActivity(new android.content.Intent(view.getContext(), GlobalNotifyHomeActivity.class));
        }
    }

    //////////////////////////////// global notices

    /**
     * Only the newest notice becomes a broadcast.
     */
    @Override
    public void showNewNotify(List<GlobalNotifyBean> list) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return;
        }
        GlobalNotifyBean bean = list.get(0);
        GoodsNoticeMessage message = new GoodsNoticeMessage("{}");
        message.goodsId = bean.getGoodsId();
        message.goodsType = bean.getGoodsType();
        message.goodsNum = bean.getNum();
        message.bagId = bean.getBagId();
        message.roomId = bean.getRoomId();
        message.sceneType = bean.getSceneType();
        message.goodsWorth = bean.getGoodsWorth();
        message.noticeType = bean.getNoticeType();
        message.highLightType = bean.getHighLightType();
        message.highLightLevel = bean.getHighLightLevel();
        message.globalNoticeMessage = bean.getGlobalNoticeMessage();
        if (bean.getUser() != null) message.user = bean.getUser().toUserInfo();
        if (bean.getToUser() != null) message.toUser = bean.getToUser().toUserInfo();
        broadcastQueue.enqueue(message);
    }

    @Override
    public void showNotifyList(List<GlobalNotifyBean> list, boolean state) {
    }

    @Override
    public void showNotifyCount(int count) {
    }

    @Override
    public void appendNotify(List<GlobalNotifyBean> list, boolean state) {
    }

    @Override
    public void showNotifyIndex(int index) {
    }

    @Override
    public void showNotifyStatus(int code) {
    }

    //////////////////////////////// ranking

    @Override
    public void showRankingItems(EasyRecyclerAndHolderView list, RankingInfoBean valueOf) {
    }

    @Override
    public void showRankingCount(EasyRecyclerAndHolderView list, int size) {
    }

    @Override
    public void showRankTargetItems(EasyRecyclerAndHolderView list, RankTargetsInfoBean valueOf) {
        lastRankTime = System.currentTimeMillis();
        RankTopHolderPresenter.showRankHeads(binding.idFlRank, valueOf);
    }

    @Override
    public void showRankTargets(EasyRecyclerAndHolderView list, int valueOf) {
        lastRankTime = System.currentTimeMillis();
    }

    /**
     * Shows queued broadcasts one at a time: the first 1 s after it enters an empty queue, then
     * one every 3 s until the queue is empty. The new view replaces the ones shown.
     */
    public class BroadcastQueue implements Handler.Callback {
        public final List<GoodsNoticeMessage> pending = new ArrayList<>();
        public final Handler handler = new Handler(Looper.getMainLooper(), this);
        public boolean paused;

        public void enqueue(GoodsNoticeMessage message) {
            if (paused) {
                return;
            }
            pending.add(message);
            if (pending.size() == 1) {
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (!pending.isEmpty()) {
                show(pending.remove(0));
                handler.sendEmptyMessageDelayed(0, 3000);
            }
            return true;
        }

        public final void show(GoodsNoticeMessage message) {
            BroadCastReplaceView view = new BroadCastReplaceView(binding.getRoot().getContext());
            view.setData(message);
            boolean gradeChange = false;
            for (int i = binding.flGlobalTag.getChildCount() - 1; i >= 0; i--) {
                BroadCastReplaceView child = (BroadCastReplaceView) binding.flGlobalTag.getChildAt(i);
                GoodsNoticeMessage shown = child.getMessage();
                // Once a different notice type is seen, the tag animates for the rest too.
                if (shown == null || shown.noticeType != message.noticeType) {
                    gradeChange = true;
                }
                child.gradeChange = gradeChange;
                child.setListener(new BroadCastReplaceView.OnAnimationEndListener() {
                    @Override
                    public void onEnd(BroadCastReplaceView ended) {
                        ended.clearData();
                        binding.flGlobalTag.removeView(ended);
                    }
                });
            }
            view.gradeChange = gradeChange;
            binding.flGlobalTag.addView(view);
            view.show();
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
            if (paused) {
                handler.removeCallbacksAndMessages(null);
            } else {
                // What was queued before the pause is dropped; the chain restarts after 1 s.
                pending.clear();
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }
}
