/*
 * Drives the top block of a home screen: a banner that shows global gift notices one at a time,
 * and an overlapping stack of up to three ranking avatars. At construction it binds click handlers
 * and creates a rank presenter and a notify presenter, then requests one notice. Each notice comes
 * back through addGlobalNotify, becomes a BroadcastMessage and enters BroadcastQueue. The queue
 * uses a Handler to pace the messages onto flGlobalTag. Rank results arrive in addRank. Tick
 * callbacks and setQueuePaused can schedule further reloads, and lastRankTime links the two paths.
 */
package com.branebex.kuoquan.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import util.ClickBinder;
import util.DensityUtil;
import app.util.ImageLoader2;
import util.MainThreadExecutor;

import butterknife.BindView;

import resource.ImageUrlResolver;

import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.friend.activity.GlobalNotifyHomeActivity;
import com.telvavan.yindui.main.activity.WealthRankingListActivity;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.R;

import org.jetbrains.annotations.NotNull;

import callback.ClickConsumer;

import java.util.ArrayList;
import java.util.List;

import broadcast.BroadcastMessage;

import app.contract3.RankContract;

import holders.BaseHolder;

import app.contract2.GlobalNotifyContract;

import app.presenter4.RankPresenter;

import notifypresenter.GlobalNotifyPresenter;

public class HomeVoiceTopHolder extends BaseHolder<Object>
        implements ClickConsumer<View>, RankContract.RankView, GlobalNotifyContract.NotifyView {

    /**
     * This count is passed to every notify request, and addGlobalNotify reads only the first item
     * returned.
     */
    public static final short MAX_VISIBLE_ROWS = 1;
    @BindView(R.id.easyrecyclerandholderview)
    public EasyRecyclerAndHolderView easyrecyclerandholderview;

    @BindView(R.id.fl_global_container)
    public FrameLayout flGlobalContainer;

    @BindView(R.id.fl_global_tag)
    public FrameLayout flGlobalTag;


    @BindView(R.id.id_fl_rank)
    public FrameLayout idFlRank;

    @BindView(R.id.id_iv_goto_rank)
    public RelativeLayout idIvGotoRank;

    /**
     * This is how many delayed rank reloads onRefreshTick may still schedule. It starts at 3 and
     * is never reset, so every tick after the third does nothing.
     */
    public int refreshLeft = 3;

    /**
     * This is the same three-use limit, applied to the delayed notify requests that onRankTick
     * schedules.
     */
    public int tickLeft = 3;

    /**
     * Holds the time of the latest addRank call in milliseconds, recorded even when the result is
     * empty. setQueuePaused compares against it.
     */
    public long lastRankTime;

    public RankPresenter refreshHelper;
    public GlobalNotifyContract.Presenter presenter;

    /**
     * The queue is created in a field initializer, so its Handler is tied to the Looper of the
     * thread that constructs the holder.
     */
    public BroadcastQueue broadcastQueue = new BroadcastQueue();

    public final Context context;

    public HomeVoiceTopHolder(Context context, ViewGroup parent) {
        super(R.layout.view_home_voice_top, parent);
        this.context = context;
        // initView dereferences the bound view fields, so it runs only after the superclass
        // constructor has returned.
        initView();
    }

    private void initView() {
        ClickBinder.bind(flGlobalContainer, this);
        ClickBinder.bind(idIvGotoRank, this);
        refreshHelper = new RankPresenter(this);

        easyrecyclerandholderview.setTag(0);
        presenter = new GlobalNotifyPresenter(this);
        // This first request fires during construction, and its result is delivered to
        // addGlobalNotify.
        presenter.requestNotifyList(MAX_VISIBLE_ROWS);
    }

    ////////////////////////////////// presenter refresh
    private void refreshPresenter() {
        presenter.requestNotifyList(MAX_VISIBLE_ROWS);
    }


    //////////////////////////////// refresh and tick
    @Override
    public void onRefreshTick(EasyRecyclerAndHolderView view, int tick) {
        if (refreshLeft > 0) {
            refreshLeft--;
            // Each permitted tick reloads the ranking 3 seconds later. For example, with
            // refreshLeft at 3, ticks one to three each schedule a reload and later ticks are
            // ignored.
            MainThreadExecutor.postDelayed(() -> refreshHelper.loadRank(easyrecyclerandholderview), 3000);
        }
    }

    @Override
    public void onRankTick(int tick) {
        if (tickLeft > 0) {
            tickLeft--;
            // Despite the callback's name, this schedules a notify-list request rather than a rank
            // load.
            MainThreadExecutor.postDelayed(() -> presenter.requestNotifyList(MAX_VISIBLE_ROWS), 3000);
        }
    }

    public void refresh() {
        refreshPresenter();
    }

    /////////////////////////////////////回调


    @Override
    public void addGlobalNotify(List<GlobalNotifyBean> notify, boolean counted) {
        // A null or empty list is ignored. Otherwise only the first entry becomes a banner
        // message.
        if ((notify == null) || (notify.size() <= 0))
            return;
        GlobalNotifyBean notifyBean = notify.get(0);
        if (notifyBean == null)
            return;
        // All received notices get grade 1. The grade is later compared in showBroadcast to decide
        // the grade-change flag.
        BroadcastMessage broadcast = new BroadcastMessage("");
        broadcast.goodsNum = notifyBean.getNum();
        broadcast.user = notifyBean.getUser().toUserInfo();
        broadcast.toUser = notifyBean.getToUser().toUserInfo();
        broadcast.goodsId = notifyBean.getGoodsId();
        broadcast.goodsType = notifyBean.getGoodsType();
        broadcast.grade = 1;
        // If the queue is paused, enqueue discards the message.
        broadcastQueue.enqueue(broadcast);
    }

    @Override
    public void onClick(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.fl_global_container) {
            context.startActivity(new Intent(context, GlobalNotifyHomeActivity.class));
        } else if (id == R.id.id_iv_goto_rank) {
            context.startActivity(new Intent(context, WealthRankingListActivity.class));
        }
    }

    @Override
    public void onNotifyListLoaded(List<GlobalNotifyBean> notifyList, boolean counted) {
    }

    @Override
    public void onNotifyListUpdated(List<GlobalNotifyBean> notifyList) {
    }

    /**
     * Lets callers push broadcasts from other sources through the same pacing and pause rules.
     */
    public void enqueueBroadcast(BroadcastMessage broadcast) {
        broadcastQueue.enqueue(broadcast);
    }

    @Override
    public void onTabSelected(int currentTab) {
    }

    @Override
    public void onPageChanged(int currentTab) {
    }

    @Override
    public void addRank(EasyRecyclerAndHolderView easyRecyclerAndHolderView, RankTargetsInfoBean rankTargetsBean) {
        // The time is recorded before the empty check, so even an empty result counts as a recent
        // load for setQueuePaused.
        lastRankTime = System.currentTimeMillis();
        if (rankTargetsBean.getRankTargetInfoBeanList() == null
                || rankTargetsBean.getRankTargetInfoBeanList().size() == 0)
            return;
        List<RankTargetsInfoBean.RankTargetInfoBean> rankTargetInfoBeanList = rankTargetsBean.getRankTargetInfoBeanList();
        // Old avatars are removed only once non-empty data has arrived, so an empty result leaves
        // the previous stack on screen.
        idFlRank.removeAllViews();
        // The loop counts down from the last of at most three entries. With five entries,
        // min(3,5)-1 gives 2, so i runs 2, 1, 0. The first-ranked avatar is added last and
        // therefore drawn on top.
        for (int i = Math.min(3, rankTargetInfoBeanList.size()) - 1; i >= 0; i--) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_voice_top_rank, idFlRank, false);
            ImageView ivCrown = view.findViewById(R.id.id_iv_crown);
            ImageView ivHead = view.findViewById(R.id.id_iv_head);
            FrameLayout flHead = view.findViewById(R.id.id_fl_head);

            // Index 0 keeps a zero left margin and is the only entry with a crown image.
            if (i == 0) {
                ivCrown.setImageResource(R.mipmap.img_gold_crown);
                flHead.setBackgroundResource(R.drawable.border_room_rank_one);
            }

            if (i == 1) {
                flHead.setBackgroundResource(R.drawable.border_oval_cccccc_2dp);

                // The cast holds because the view was inflated with idFlRank as its parent, though
                // not attached. The 16 dp and 32 dp margins fan indexes 1 and 2 to the right,
                // behind index 0.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dpToPx(16);
                view.setLayoutParams(layoutParams);
            }
            if (i == 2) {
                flHead.setBackgroundResource(R.drawable.border_oval_f0a14e_2dp);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dpToPx(32);
                view.setLayoutParams(layoutParams);
            }

            // The picture path is resolved to a URL before loading, and the default oval image is
            // used as the placeholder.
            ImageLoader2.loadImage(ivHead, ImageUrlResolver.resolve(rankTargetInfoBeanList.get(i).getPic()), R.mipmap.ic_pic_default_oval);
            idFlRank.addView(view);
        }
    }

    /**
     * On resume, the ranking is reloaded only if more than 2000 ms have passed since the last
     * addRank call.
     */
    public void setQueuePaused(boolean paused) {
        broadcastQueue.setPaused(paused);
        if (!paused) {
            if (System.currentTimeMillis() - lastRankTime > 2000)
                refreshHelper.loadRank(easyrecyclerandholderview);
        }
    }

    /**
     * Shows queued messages one at a time: the first after 1 second, then one every 3 seconds
     * while items remain. When a tick finds the list empty the chain stops, and the next enqueue
     * starts it again.
     */
    public class BroadcastQueue implements Handler.Callback {

        public final List<BroadcastMessage> pending = new ArrayList<>();
        public Handler handler;
        public boolean paused;

        public BroadcastQueue() {
            this.handler = new Handler(this);
        }

        /**
         * remove(0) on an empty list throws IndexOutOfBoundsException. The exception is swallowed
         * and null is returned, which ends the display chain.
         */
        private BroadcastMessage poll() {
            BroadcastMessage result = null;
            try {
                result = pending.remove(0);
            } catch (Throwable ignored) {
            }
            return result;
        }

        public void enqueue(BroadcastMessage broadcast) {
            if (paused)
                return;
            // Only an add to an empty list starts a new chain. Cancelling pending messages first
            // keeps a single tick in flight. When items are already waiting, a tick is already
            // scheduled and the new item simply joins the line.
            if (pending.size() == 0) {
                pending.add(broadcast);
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 1000);
            } else
                pending.add(broadcast);
        }

        @Override
        public boolean handleMessage(@NotNull Message msg) {
            // Returning false lets the plain Handler's own handleMessage run too, and that method
            // is empty.
            BroadcastMessage broadcast = poll();
            if (broadcast != null) {
                showBroadcast(broadcast);
                // The next tick is scheduled only after a message has been shown, which produces
                // the 3-second spacing.
                handler.sendEmptyMessageDelayed(0, 3000);
            }
            return false;
        }

        private void showBroadcast(BroadcastMessage broadcast) {
            BroadCastReplaceView broadcastView = new BroadCastReplaceView(context);
            broadcastView.setData(broadcast);
            boolean isChange = false;

            // Every view already shown exits and is removed in its exit callback, so the new view
            // takes its place.
            if (flGlobalTag.getChildCount() > 0) {
                for (int i = 0; i < flGlobalTag.getChildCount(); i++) {
                    BroadCastReplaceView child = (BroadCastReplaceView) flGlobalTag.getChildAt(i);
                    BroadcastMessage message = child.getMessage();
                    // once a grade change is seen it stays set for the remaining children
                    if (message == null || message.grade != broadcast.grade)
                        isChange = true;
                    // The flag is set per child before its exit begins, so each exiting view knows
                    // whether the incoming message changes grade.
                    child.setGradeChange(isChange);
                    // Each old view is reset and detached inside its own exit callback rather than
                    // here.
                    child.exit(broadcastView1 -> {
                        broadcastView1.reset();
                        flGlobalTag.removeView(broadcastView1);
                    });
                }
            }
            // The new view gets the final flag, which is true if any existing child had no message
            // or a different grade.
            broadcastView.setGradeChange(isChange);
            flGlobalTag.addView(broadcastView);
            broadcastView.show();

        }

        private void clear() {
            pending.clear();
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
            if (paused) {
                // Pausing cancels every scheduled tick, and any enqueue made while paused is
                // dropped.
                handler.removeCallbacksAndMessages(null);
            } else {
                // Resuming discards messages left from before the pause, then schedules a tick in
                // 1 second. That tick shows only what was enqueued during that second.
                clear();
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }

    }
}
