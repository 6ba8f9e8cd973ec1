/*
 * Runs a chain of timed tasks that earn claimable rewards, capped at three unclaimed. startTiming
 * goes through prepareData to load the rule list and the user's progress, then requestRule reports
 * the current rule to the server and, on success, startCountDown runs a CountDownTimer. When it
 * ends, onRuleFinished reports completion, raises availableNum, advances currentRuleNo along the
 * rules' next links and schedules the next rule. claimTimingGift redeems the count, syncs it to
 * the backpack and restarts the chain. timingSession is bumped by stopTiming so that in-flight
 * callbacks and retries from an earlier run give up.
 */
package app.gift;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.TimeConfigInfoBean;
import com.branebex.kuoquan.lantaren.bean.UserTimeDataInfoBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.LantaRenApi;
import app.feature.register.AppRegistrar;
import app.room.ui.RoomOnlineHelper;
import app.util.EventBusUtils;
import app.util.Logger;
import observer.ResultObserver;

public class TimingGiftManager {

    public static TimingGiftManager instance;

    /**
     * Lazily created shared instance; the constructor subscribes it to the event bus, so only one
     * instance should exist.
     */
    public static TimingGiftManager getInstance() {
        if (instance == null) {
            instance = new TimingGiftManager();
        }
        return instance;
    }

    public TimingGiftManager() {
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppRegistrar event) {
        Logger.log(tag,"跨天事件响应");
        if (!isReady()) return;
        if (!LantaRenManager.getInstance().isInRoom()) return;
        handleCrossDay();
        RoomOnlineHelper.INSTANCE.requestGifts(false);
    }

    public final String tag = "TimingGiftManager";
    /**
     * Held weakly so this long-lived singleton does not keep the listening screen alive; a cleared
     * reference makes every notify call a no-op.
     */
    public WeakReference<TimingListener> listenerRef;
    public CountDownTimer countDownTimer;
    /**
     * Bound to the constructing thread's Looper; it carries the delayed refreshes and rule
     * retries, all removed together by cancelTimer.
     */
    public Handler handler = new Handler();
    public TimingState state = new TimingState();
    /**
     * Run counter compared by async callbacks against the value they captured; any stopTiming in
     * between makes them return early.
     */
    private int timingSession;

    /**
     * Fetches fresh user progress even after prepareData succeeds. Nothing starts when maxTaskNum
     * is 0 or three rewards are already waiting; otherwise the rule named by currentRuleNo is
     * requested. Any exception in that step is swallowed.
     */
    public void startTiming() {
        prepareData(new SuccessCallback() {
            @Override
            public void success() {
                LantaRenApi.getUserTimeInfo(new ResultObserver<UserTimeDataInfoBean>() {
                    @Override
                    public void onSuccess(UserTimeDataInfoBean bean) {
                        state.setUserData(bean);
                        if (bean.maxTaskNum == 0) return;
                        if (state.getAvailableNum() == 3) {//最多累积三个
                            stopTiming();
                            return;
                        }
                        try {
                            if (state.currentRule() != null) {
                                requestRule(state.currentRule());
                            }
                        } catch (Throwable e) {}
                    }
                    @Override
                    public void onApiError(ApiException e) {
                        // A failed progress fetch only refreshes the listener; timing is not
                        // retried here.
                        notifyRefresh();
                    }
                });
            }
        });
    }

    /**
     * Calls back once rules and user data are both present, loading whichever is missing. Rules
     * are loaded before user data because setUserData needs firstRule to fill an empty
     * currentRuleNo. If any request fails, the callback never runs.
     */
    public final void prepareData(SuccessCallback callback) {
        if (!isReady()) {
            if (state.firstRule == null) {
                LantaRenApi.getMicrophoneTimeList(new ResultObserver<List<TimeConfigInfoBean>>() {
                    @Override
                    public void onSuccess(List<TimeConfigInfoBean> list) {
                        state.setRules(list);
                        if (state.userData == null)
                            LantaRenApi.getUserTimeInfo(new ResultObserver<UserTimeDataInfoBean>() {
                                @Override
                                public void onSuccess(UserTimeDataInfoBean bean) {
                                    state.setUserData(bean);
                                    notifyRefresh();
                                    callback.success();
                                }
                                @Override
                                public void onApiError(ApiException e) {}
                            });
                        else callback.success();
                    }
                    @Override
                    public void onApiError(ApiException e) {}
                });
            } else if (state.userData == null) {
                LantaRenApi.getUserTimeInfo(new ResultObserver<UserTimeDataInfoBean>() {
                    @Override
                    public void onSuccess(UserTimeDataInfoBean bean) {
                        state.setUserData(bean);
                        notifyRefresh();
                        callback.success();
                    }
                    @Override
                    public void onApiError(ApiException e) {}
                });
            } else callback.success();
        } else callback.success();
    }

    /**
     * Both the rule chain and user progress are needed before currentRule or findRule can be used.
     */
    public final boolean isReady() {
        return state.userData != null && state.firstRule != null;
    }

    public interface SuccessCallback {
        void success();
    }

    /**
     * Type 1 tells the server the rule has started; the countdown begins only in RuleFetchCallback
     * once the server accepts.
     */
    public final void requestRule(TimeConfigInfoBean rule) {
        LantaRenApi.updateUserTime(1, rule.getRuleNo(), new RuleFetchCallback(this, rule));
    }

    /**
     * Cancels any earlier timer so only one countdown runs. The period is the rule time in seconds
     * times 1000, e.g. 300 becomes 300000 ms, and ticks every 10 ms store the remaining time.
     */
    public final void startCountDown(TimeConfigInfoBean rule) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        long period = rule.getTime() * 1000L;
        state.setPeriod(period);
        countDownTimer = new CountDownTimer(period, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                state.setRemainingMillis((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Progress is cleared before reporting completion, so listeners see an idle bar
                // while the server call is in flight.
                state.reset();
                onRuleFinished(rule);
            }
        }.start();

        state.setRunning(true);
        // The listener refresh is posted 500 ms later so the first ticks have filled
        // remainingMillis.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        }, 500);

        Logger.log(tag, "正在运行项目" + state.currentRule().getRuleNo());
    }

    /**
     * Stops everything at the cap of three waiting rewards and does nothing while a countdown
     * runs. If no rule matches currentRuleNo, as after the last rule, nothing starts.
     */
    public final void scheduleCurrentRule() {
        // 累计上限
        if (state.getAvailableNum() == 3) {
            stopTiming();
            return;
        }

        if (state.isRunning()) return;

        TimeConfigInfoBean rule = state.findRule(state.userData.currentRuleNo);
        if (rule != null) {
            startCountDown(rule);
        }
    }

    /**
     * Refreshes the new listener at once and again after one second, when pending loads may have
     * finished.
     */
    public void setListener(TimingListener listener) {
        listenerRef = new WeakReference<>(listener);
        notifyRefresh();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyRefresh();
            }
        }, 1000);
    }

    /**
     * notifyRefresh, notifyUpdate and notifyFinished all swallow any exception thrown by the
     * listener.
     */
    public void notifyRefresh() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onRefresh(state);
            }
        } catch (Throwable e) {}
    }

    public void notifyUpdate() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onStateChanged(state);
            }
        } catch (Throwable e) {}
    }

    public void notifyFinished() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onStop();
            }
        } catch (Throwable e) {}
    }

    /**
     * The counter bump must come before any new start so that pending RuleFetchCallback, retry and
     * onRuleFinished continuations see a stale session and stop.
     */
    public final void stopTiming() {
        state.reset();
        state.setRunning(false);//不运行任务
        timingSession++;
        notifyFinished();
        cancelTimer();
    }

    public void stop() {
        stopTiming();
    }

    /**
     * Clears every posted runnable on the handler, including delayed refreshes and rule retries,
     * and then refreshes once so the listener shows the stopped state.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        notifyRefresh();
    }

    /**
     * Both loads start independently; if user data with an empty currentRuleNo arrives before the
     * rules, setUserData drops it.
     */
    public void loadInitialData() {
        loadRules();
        loadUserData();
    }

    public final void loadRules() {
        if (state.firstRule == null) {
            LantaRenApi.getMicrophoneTimeList(new ResultObserver<List<TimeConfigInfoBean>>() {
                @Override
                public void onSuccess(List<TimeConfigInfoBean> list) {
                    state.setRules(list);
                }
                @Override
                public void onApiError(ApiException e) {}
            });
        }
    }

    public final void loadUserData() {
        if (state.userData == null) {
            LantaRenApi.getUserTimeInfo(new ResultObserver<UserTimeDataInfoBean>() {
                @Override
                public void onSuccess(UserTimeDataInfoBean bean) {
                    state.setUserData(bean);
                    notifyRefresh();
                }
                @Override
                public void onApiError(ApiException e) {}
            });
        }
    }

    /**
     * Captures the session before the type 2 completion call. On success the count and current
     * rule advance even if timing was stopped meanwhile, but the next rule starts only for an
     * unchanged session. Example with rules A, B and C: finishing A raises availableNum from 0 to
     * 1 and sets currentRuleNo to B, which scheduleCurrentRule then starts.
     */
    public void onRuleFinished(TimeConfigInfoBean rule) {
        final int session = timingSession;
        LantaRenApi.updateUserTime(2, rule.getRuleNo(), new ResultObserver<Long>() {
            @Override
            public void onSuccess(Long o) {
                state.setRunning(false);
                state.userData.availableNum += 1;

                // 通知 UI：可领取数量变了
                notifyRefresh();

                // 更新当前规则以进入下一轮
                if (rule.next != null) {
                    state.userData.currentRuleNo = rule.next.getRuleNo();
                } else {
                    state.userData.currentRuleNo = "";
                }

                if (session != timingSession) return;
                // A day change flagged during the countdown is applied here by restarting through
                // startTiming, which reloads progress from the server.
                if (state.isCrossDay()) {
                    Logger.log(tag, "跨天关闭任务重新进房");
                    state.setCrossDay(false);
                    startTiming();
                } else {
                    scheduleCurrentRule();
                    Logger.log(tag, "开始调用下一个任务:" + state.userData.currentRuleNo);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure the rule is not counted; with an unchanged session the whole flow
                // restarts from startTiming.
                state.setRunning(false);
                if (session != timingSession) return;
                startTiming();
            }
        });
    }


    /**
     * Does nothing when no reward is waiting. On success it syncs availableNum units of the first
     * rule's goods to the backpack, sets the count to 0 and restarts timing if idle. Example: 3
     * waiting becomes a sync of 3, then 0, and the capped chain can resume.
     */
    public void claimTimingGift() {
        try {
            if (state.getAvailableNum() > 0) {
                LantaRenApi.receiveTimeReward(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // 先记录领取前的物品和数量
                        final int goodsId = state.firstRule.getGoodsId();
                        final int availableNum = state.getAvailableNum();

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyRefresh();
                            }
                        }, 200);

                        List<GoodsNumInfoBean> needSyncList = new ArrayList<>();
                        GoodsNumInfoBean needSync = new GoodsNumInfoBean();

                        // 获取物品信息（用于构造 GoodsNumInfoBean）
                        GoodsItemBean originalGift = GoodsManager.getInstance().findGoods(goodsId);
                        // When the goods id is not in the goods catalogue, nothing is synced, yet
                        // the count is still reset.
                        if (originalGift != null) {
                            needSync.setGoodsId(originalGift.goodsId);
                            needSync.setGoodsNum(availableNum);
                            needSync.setGoodsType(originalGift.goodsType);
                            needSyncList.add(needSync);
                            PackageManager2.getInstance().syncGoodsNums(needSyncList);// 同步给背包
                        }

                        state.resetAvailableNum();
                        notifyUpdate();

                        // 不是正在运行中才可以
                        if (!state.isRunning()) {
                            scheduleCurrentRule();
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {}
                });
            }
        } catch (Throwable e) {}
    }

    /**
     * 监听定时任务
     */
    public interface TimingListener {
        void onStateChanged(TimingState state);
        void onRefresh(TimingState state);
        void onStop();
    }

    /**
     * Shared mutable progress handed to the listener; rules form a singly linked list from
     * firstRule through each bean's next.
     */
    public static class TimingState {
        public TimeConfigInfoBean firstRule;
        public UserTimeDataInfoBean userData;
        public boolean running;
        /**
         * period starts at 1 and reset restores it, keeping it non-zero while no countdown runs.
         */
        public long period = 1, remainingMillis;
        public boolean crossDayPending;// 记录跨天了

        /**
         * Walks the chain from firstRule and returns the first rule whose number equals id, or
         * null.
         */
        public TimeConfigInfoBean findRule(String id) {
            TimeConfigInfoBean current = firstRule;
            while (current != null) {
                if (current.getRuleNo().equals(id)) return current;
                current = current.next;
            }
            return null;
        }

        public int getAvailableNum() {
            return userData == null ? 0 : userData.availableNum;
        }

        public void reset() {
            period = 1;
            remainingMillis = 0;
        }

        /**
         * An empty currentRuleNo is replaced by the first rule's number; without rules the bean is
         * ignored and userData keeps its earlier value.
         */
        public void setUserData(UserTimeDataInfoBean bean) {
            if (TextUtils.isEmpty(bean.currentRuleNo)) {
                if (firstRule == null) return;
                bean.currentRuleNo = firstRule.getRuleNo();
            }
            userData = bean;
        }

        /**
         * Links the beans in list order; an empty list leaves firstRule null, so isReady stays
         * false.
         */
        public void setRules(List<TimeConfigInfoBean> list) {
            firstRule = null;
            TimeConfigInfoBean cur = null;
            for (TimeConfigInfoBean bean : list) {
                if (firstRule == null) {
                    firstRule = bean;
                } else {
                    cur.next = bean;
                }
                cur = bean;
            }
        }

        /**
         * Requires userData to be set; callers check isReady or have just stored it.
         */
        public TimeConfigInfoBean currentRule() {
            return findRule(userData.currentRuleNo);
        }

        public long getPeriod() {
            return period;
        }

        public long getRemainingMillis() {
            return remainingMillis;
        }

        public boolean isCrossDay() {
            return crossDayPending;
        }

        public boolean isRunning() {
            return running;
        }

        public final void resetAvailableNum() {
            userData.availableNum = 0;
        }

        public void setCrossDay(boolean bol) {
            crossDayPending = bol;
        }

        public final void setPeriod(long period) {
            this.period = period;
        }

        public final void setRemainingMillis(int remainingMillis) {
            this.remainingMillis = remainingMillis;
        }

        public void setRunning(boolean bol) {
            running = bol;
        }
    }

    /**
     * Static nested class holding the manager explicitly; it captures the session at creation so a
     * reply after stopTiming is ignored.
     */
    private static class RuleFetchCallback extends ResultObserver<Long> {
        private final TimingGiftManager manager;
        private final TimeConfigInfoBean rule;
        private final int session;

        RuleFetchCallback(TimingGiftManager manager, TimeConfigInfoBean rule) {
            this.manager = manager;
            this.rule = rule;
            this.session = manager.timingSession;
        }

        @Override
        public void onSuccess(Long o) {
            if (session != manager.timingSession) return;
            manager.startCountDown(rule);
        }

        @Override
        public void onApiError(ApiException e) {
            if (session != manager.timingSession) return;
            // Each failure retries after two seconds with a new request, and so a new callback
            // carrying the then-current session; this repeats until success or until cancelTimer
            // clears the handler.
            manager.handler.postDelayed(new RetryRuleTask(this), 2000);
        }

        private static class RetryRuleTask implements Runnable {
            private final RuleFetchCallback callback;

            RetryRuleTask(RuleFetchCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.manager.requestRule(callback.rule);
            }
        }
    }

    /**
     * When idle, timing restarts at once with fresh data; while a countdown runs, only a flag is
     * set, and onRuleFinished uses it once the current rule ends.
     */
    public void handleCrossDay() {
        if (!state.isRunning()) {
            startTiming();
        } else {
            state.setCrossDay(true);
            Logger.log(tag, "标记跨天");
        }
    }

}
