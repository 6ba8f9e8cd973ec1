/*
 * Keeps one expiry countdown for each of four kinds of worn item (headgear, chat bubble, nickname
 * label, car) as delayed messages on a single main-thread Handler, with one message code per kind.
 * fetchExpiryPackages loads the backpack for the four goods types, picks the first item of each
 * kind whose goodsState is 1, and hands it to that kind's schedule method. Each schedule method
 * first cancels the pending message for its kind, so at most one countdown per kind is queued.
 * When a message fires, the handler zeroes the matching id on the session's own user and posts
 * RefreshUserInfoEvent so subscribers redraw.
 */
package app.gift;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.api.GoodsApi;
import app.userevent.RefreshUserInfoEvent;
import app.session.SessionManager;
import app.util.JsonUtil;
import app.util.Logger;
import observer.ResultObserver;

public class GoodTimerManager {

    public final static String TAG = "GoodTimerManager_";
    public static GoodTimerManager instance;
    /**
     * Message "what" codes, one per item kind; they must stay distinct because removeMessages and
     * the handler switch tell kinds apart only by this value.
     */
    public final static short HEADGEAR_WHAT = 1321;
    public final static short CHAT_BUBBLE_WHAT = 1421;
    public final static short NICKNAME_WHAT = 1521;
    public final static short CAR_WHAT = 1621;

    /**
     * Lazily created shared instance; the first call also builds the Handler field, so it must run
     * on a thread that has a Looper.
     */
    public static GoodTimerManager getInstance() {
        if (instance == null) {
            instance = new GoodTimerManager();
        }
        return instance;
    }

    /**
     * Replaces any queued headgear countdown; a null info only cancels it, and a non-positive time
     * cancels without rescheduling.
     */
    public void scheduleHeadgearExpiry(PackageInfoBean info) {
        handler.removeMessages(HEADGEAR_WHAT);
        if (info == null) {
            Logger.print(TAG, "取消头套过期倒计时");
            return;
        }
        // Items not in state 2 use getGoodsExpireTime, state 2 uses getExpireTime; the value is
        // used directly as a delay in milliseconds, e.g. 60000 fires one minute later.
        long time = info.getGoodsState() != 2 ? info.getGoodsExpireTime() : info.getExpireTime();
        // A zero or negative time schedules nothing, yet the removeMessages above has already
        // dropped the earlier countdown.
        if (time > 0) {
            handler.sendEmptyMessageDelayed(HEADGEAR_WHAT, time);
            Logger.print(TAG, "开始头套过期倒计时：" + time);
        }
    }


    /**
     * Same cancel-then-schedule rule as the headgear method, keyed on CHAT_BUBBLE_WHAT.
     */
    public void scheduleChatBubbleExpiry(PackageInfoBean info) {
        handler.removeMessages(CHAT_BUBBLE_WHAT);
        if (info == null) {
            Logger.print(TAG, "取消聊天气泡过期倒计时");
            return;
        }
        long time = info.getGoodsState() != 2 ? info.getGoodsExpireTime() : info.getExpireTime();
        if (time > 0) {
            handler.sendEmptyMessageDelayed(CHAT_BUBBLE_WHAT, time);
            Logger.print(TAG, "开始聊天气泡过期倒计时：" + time);
        }
    }


    /**
     * Same cancel-then-schedule rule, keyed on NICKNAME_WHAT.
     */
    public void scheduleNicknameExpiry(PackageInfoBean info) {
        handler.removeMessages(NICKNAME_WHAT);
        if (info == null) {
            Logger.print(TAG, "取消昵称挂件过期倒计时");
            return;
        }
        long time = info.getGoodsState() != 2 ? info.getGoodsExpireTime() : info.getExpireTime();
        if (time > 0) {
            handler.sendEmptyMessageDelayed(NICKNAME_WHAT, time);
            Logger.print(TAG, "开始昵称挂件过期倒计时：" + time);
        }
    }


    /**
     * Same cancel-then-schedule rule, keyed on CAR_WHAT.
     */
    public void scheduleCarExpiry(PackageInfoBean info) {
        handler.removeMessages(CAR_WHAT);
        if (info == null) {
            Logger.print(TAG, "取消座驾过期倒计时");
            return;
        }
        long time = info.getGoodsState() != 2 ? info.getGoodsExpireTime() : info.getExpireTime();
        if (time > 0) {
            handler.sendEmptyMessageDelayed(CAR_WHAT, time);
            Logger.print(TAG, "开始座驾过期倒计时：" + time);
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this manager, so
     * every expiry callback runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each case clears only the local copy of the worn id on the self user and then
            // broadcasts a refresh; no server call is made here.
            switch (msg.what) {
                case HEADGEAR_WHAT:
                    Logger.print(TAG, "头套已过期，删除佩戴中的头套");
                    SessionManager.getInstance().getSelfUser().headgearId = 0;
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    break;
                case CHAT_BUBBLE_WHAT:
                    Logger.print(TAG, "聊天气泡已过期，删除佩戴中的聊天气泡");
                    SessionManager.getInstance().getSelfUser().chatBubbleId = 0;
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    break;
                case NICKNAME_WHAT:
                    Logger.print(TAG, "昵称挂件已过期，删除佩戴中的聊天气泡");
                    SessionManager.getInstance().getSelfUser().nicknameLabelId = 0;
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    break;
                case CAR_WHAT:
                    Logger.print(TAG, "座驾已过期，删除座驾");
                    SessionManager.getInstance().getSelfUser().carId = 0;
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                    break;
            }
        }
    };

    /**
     * 从背包业务获取过期时间
     */
    public void fetchExpiryPackages() {
        // Requests goods types 3, 6, 7 and 12 in one call; the response map is keyed by the type
        // number as a string.
        GoodsApi.getGoodsTypes("3,6,7,12", 0, false, new ResultObserver<HashMap>() {
            @Override
            public void onSuccess(HashMap map) {
                // A missing key leaves that kind's existing countdown untouched.
                Object listObj = map.get(String.valueOf(3));// 头套
                if (listObj != null) {
                    // The value is an untyped object from the generic map, so it is serialized
                    // back to JSON and parsed into PackageInfoBean items.
                    List<PackageInfoBean> list = JsonUtil.jsonToArrayList(JsonUtil.toJson(listObj), PackageInfoBean.class);
                    for (PackageInfoBean bean : list) {
                        // Only the first item in state 1 is scheduled; the break stops at it. With
                        // no such item, schedule is not called and any earlier countdown keeps
                        // running.
                        if (bean.getGoodsState() == 1) {
                            scheduleHeadgearExpiry(bean);// 开始倒计时
                            break;
                        }
                    }
                }
                listObj = map.get(String.valueOf(6));// 聊天气泡
                if (listObj != null) {
                    List<PackageInfoBean> list = JsonUtil.jsonToArrayList(JsonUtil.toJson(listObj), PackageInfoBean.class);
                    for (PackageInfoBean bean : list) {
                        if (bean.getGoodsState() == 1) {
                            scheduleChatBubbleExpiry(bean);
                            break;
                        }
                    }
                }
                listObj = map.get(String.valueOf(7));// 昵称挂件
                if (listObj != null) {
                    List<PackageInfoBean> list = JsonUtil.jsonToArrayList(JsonUtil.toJson(listObj), PackageInfoBean.class);
                    for (PackageInfoBean bean : list) {
                        if (bean.getGoodsState() == 1) {
                            scheduleNicknameExpiry(bean);
                            break;
                        }
                    }
                }
                listObj = map.get(String.valueOf(12));// 座驾
                if (listObj != null) {
                    List<PackageInfoBean> list = JsonUtil.jsonToArrayList(JsonUtil.toJson(listObj), PackageInfoBean.class);
                    for (PackageInfoBean bean : list) {
                        if (bean.getGoodsState() == 1) {
                            scheduleCarExpiry(bean);
                            break;
                        }
                    }
                }
            }

            // A failed request changes no countdown.
            @Override
            public void onApiError(ApiException e) {
                return;
            }
        });
    }


}
