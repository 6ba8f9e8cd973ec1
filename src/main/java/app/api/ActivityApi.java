/*
 * Static wrappers around the app's API service, each feeding its result to a caller-supplied or
 * internal ResultObserver. Most methods follow one pattern: read an endpoint value from
 * ConfigUtils under a fixed key, pass it with the call's arguments to the matching method on
 * HttpManager's ApiService, unwrap the payload with HttpManager.DataUnwrapper, compose a scheduler
 * transformer and subscribe. A few methods differ. Some use ObservableUtils.subscribeWithRetry
 * instead of a transformer, some skip unwrapping, and some subscribe their own observer and act on
 * the answer themselves. Room-list results are post-processed before delivery, and
 * buildUserInfoJson serialises the self user for the connect-invite requests.
 */
package app.api;

import android.text.TextUtils;

import app.gift.PackageManager2;

import app.config2.ConfigUtils;
import app.config2.HttpManager;

import app.rx.IoMainSchedulers;
import app.rx.MainThreadSchedulers;

import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ObservableUtils;

import io.reactivex.functions.Function;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserContractInfo;
import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.bussinessModel.api.bean.MxMatchRoomResultBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserSimpleInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.request.InviteCpConnectReq;
import com.branebex.kuoquan.bussinessModel.api.bean.request.UserStayRoomInfoReq;
import com.branebex.kuoquan.common.bean.StaticResourceBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.AutoGraphBean;
import com.branebex.kuoquan.main.bean.ConnectCpBean;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.FirstChargeTask;
import com.branebex.kuoquan.main.bean.FirstRechargeStateBeanRecord;
import com.branebex.kuoquan.main.bean.FollowRoomBean;
import com.branebex.kuoquan.main.bean.InviteMeLianMicBean;
import com.branebex.kuoquan.main.bean.OnlineNumBean;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;
import com.branebex.kuoquan.main.bean.RoomListRespBean;
import com.branebex.kuoquan.main.bean.TaskRewardGoodsBean;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;
import com.branebex.kuoquan.main.bean.UserTaskInfoBean;
import com.branebex.kuoquan.main.view.AcrossNightRedTimerView;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import androidx.annotation.NonNull;

import observer.ResultObserver;

import push.PushChannelManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class has no fields, so nothing here carries state between calls;
 * the only shared inputs are the HttpManager singleton, ConfigUtils values and whatever
 * UserInfo.buildSelf() returns at call time.
 */
public class ActivityApi {

    /**
     * Sends the self user id, turned into a String by concatenating it with "", after the
     * "signInfo" config value; the observer receives the unwrapped AutoGraphBean.
     */
    public static void getSignInfo(final ResultObserver<AutoGraphBean> observer) {
        String signInfo = ConfigUtils.getConfigValue("signInfo");
        HttpManager.getInstance().getApiService().getSignInfo(signInfo, UserInfo.buildSelf().getUserId() + "")
                .map(new HttpManager.DataUnwrapper<AutoGraphBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Sends two ids after the "checkSign" value, in this order: the userId argument, then the self
     * id from UserInfo.buildSelf() as a String; the payload unwraps to an Integer.
     */
    public static void checkSign(String userId, final ResultObserver<Integer> observer) {
        String checkSign = ConfigUtils.getConfigValue("checkSign");
        HttpManager.getInstance().getApiService().checkSign(checkSign, userId, UserInfo.buildSelf().getUserId() + "")
                .map(new HttpManager.DataUnwrapper<Integer>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Same argument shape as checkSign but under the "reDoSign" key; the payload unwraps to a list
     * of GoodsNumInfoBean.
     */
    public static void redoSign(String userId, final ResultObserver<List<GoodsNumInfoBean>> observer) {
        String reDoSign = ConfigUtils.getConfigValue("reDoSign");
        HttpManager.getInstance().getApiService().reDoSign(reDoSign, userId, UserInfo.buildSelf().getUserId() + "")
                .map(new HttpManager.DataUnwrapper<List<GoodsNumInfoBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Takes no user argument; only the "getDailySignList" config value is sent.
     */
    public static void getDailySignList(final ResultObserver<DailySignInfoBean> observer) {
        String getDailySignList = ConfigUtils.getConfigValue("getDailySignList");
        HttpManager.getInstance().getApiService().getDailySignList(getDailySignList)
                .map(new HttpManager.DataUnwrapper<DailySignInfoBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * The config key is "doCumulSign", not the method's name; the raw observer receives the
     * unwrapped payload as a plain Object.
     */
    public static void doCumulativeSign(int id, final ResultObserver observer) {
        String doCumulativeSign = ConfigUtils.getConfigValue("doCumulSign");
        HttpManager.getInstance().getApiService().doCumulativeSign(doCumulativeSign, id)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Mirrors checkSign's arguments, the given userId followed by the self id, under the "doSign"
     * key, with an untyped result.
     */
    public static void doSign(String userId, final ResultObserver observer) {
        String doSign = ConfigUtils.getConfigValue("doSign");
        HttpManager.getInstance().getApiService().doSign(doSign, userId, UserInfo.buildSelf().getUserId() + "")
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Reads key "reDoDailySign" and passes only the numeric id, with no user ids.
     */
    public static void redoDailySign(int id, final ResultObserver<RepairSignInfoBean> observer) {
        String reDoSign = ConfigUtils.getConfigValue("reDoDailySign");
        HttpManager.getInstance().getApiService().reDoDailySign(reDoSign, id)
                .map(new HttpManager.DataUnwrapper<RepairSignInfoBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * The key read is "doDailySign" even though the local is named reDoSign; the payload unwraps
     * to a list of SignGoodsInfoBean.
     */
    public static void doDailySign(int id, final ResultObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> observer) {
        String reDoSign = ConfigUtils.getConfigValue("doDailySign");
        HttpManager.getInstance().getApiService().doDailySign(reDoSign, id)
                .map(new HttpManager.DataUnwrapper<List<RepairSignInfoBean.SignGoodsInfoBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * 排行版发送榜
     *
     * @param observer
     */
    public static void getWeekRankSendInfo(final ResultObserver<RankingInfoBean> observer) {
        // Shares the "rank_week_rank_send_list" value with getWeekRankSendTargets; the two differ
        // only in the ApiService method called and the result type, RankingInfoBean here versus
        // RankTargetsInfoBean there.
        String rank_week_rank_send_url = ConfigUtils.getConfigValue("rank_week_rank_send_list");

        HttpManager.getInstance().getApiService().getWeekRankSendList(rank_week_rank_send_url)
                .map(new HttpManager.DataUnwrapper<RankingInfoBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * 排行版收益榜
     *
     * @param observer
     */
    public static void getWeekRankRevenue(final ResultObserver<RankingInfoBean> observer) {
        // Shares the "rank_week_rank_revenue_list" value with getWeekRankRevenueTargets, with the
        // same split of ApiService method and bean type as the send pair.
        String rank_week_rank_send_url = ConfigUtils.getConfigValue("rank_week_rank_revenue_list");
        HttpManager.getInstance().getApiService().getWeekRankRevenueList(rank_week_rank_send_url)
                .map(new HttpManager.DataUnwrapper<RankingInfoBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * Day send ranking, read under "rank_day_rank_send_list" and unwrapped as RankTargetsInfoBean.
     */
    public static void getDayRankSendList(final ResultObserver<RankTargetsInfoBean> observer) {
        String rank_day_rank_send_url = ConfigUtils.getConfigValue("rank_day_rank_send_list");
        HttpManager.getInstance().getApiService().getDayRankSendList(rank_day_rank_send_url)
                .map(new HttpManager.DataUnwrapper<RankTargetsInfoBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Day revenue counterpart of getDayRankSendList, under "rank_day_rank_revenue_list".
     */
    public static void getDayRankRevenueList(final ResultObserver<RankTargetsInfoBean> observer) {
        String rank_day_rank_revenue_url = ConfigUtils.getConfigValue("rank_day_rank_revenue_list");
        HttpManager.getInstance().getApiService().getDayRankRevenueList(rank_day_rank_revenue_url)
                .map(new HttpManager.DataUnwrapper<RankTargetsInfoBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Same config value as getWeekRankSendInfo, but it goes through getWeekRankSendTargets and
     * unwraps as RankTargetsInfoBean.
     */
    public static void getWeekRankSendTargets(final ResultObserver<RankTargetsInfoBean> observer) {
        String rank_week_rank_send_url = ConfigUtils.getConfigValue("rank_week_rank_send_list");
        HttpManager.getInstance().getApiService().getWeekRankSendTargets(rank_week_rank_send_url)
                .map(new HttpManager.DataUnwrapper<RankTargetsInfoBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Revenue counterpart of getWeekRankSendTargets, reusing the "rank_week_rank_revenue_list"
     * value.
     */
    public static void getWeekRankRevenueTargets(final ResultObserver<RankTargetsInfoBean> observer) {
        String rank_week_rank_send_url = ConfigUtils.getConfigValue("rank_week_rank_revenue_list");
        HttpManager.getInstance().getApiService().getWeekRankRevenueTargets(rank_week_rank_send_url)
                .map(new HttpManager.DataUnwrapper<RankTargetsInfoBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取用户任务信息
     *
     * @param userId
     * @param observer
     */
    public static void getUserTaskInfo(String userId, final ResultObserver<List<FirstChargeTask>> observer) {
        String task_user_task_info_url = ConfigUtils.getConfigValue("task_user_task_info");
        // Unlike most methods here, no IoMainSchedulers transformer is composed. The unwrapped
        // stream and the observer go to ObservableUtils.subscribeWithRetry with a count of 10, so
        // any threading and repeat behaviour comes from that helper.
        ObservableUtils.subscribeWithRetry(HttpManager.getInstance().getApiService().getUserTaskInfo(task_user_task_info_url, userId)
                .map(new HttpManager.DataUnwrapper<List<FirstChargeTask>>()), observer, 10);
    }

    public static void startVoiceMatch(String mode, long roomId, final ResultObserver observer) {
        String voice_match_url = ConfigUtils.getConfigValue("voice_match");
        // roomId is a long sent as text through concatenation, so 12345 goes out as "12345"; mode
        // is passed unchanged.
        HttpManager.getInstance().getApiService().voiceMatch(voice_match_url, mode, roomId + "")
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void cancelVoiceMatch(final ResultObserver observer) {
        String voice_match_out_url = ConfigUtils.getConfigValue("voice_match_out");
        // Sends only the "voice_match_out" value; the observer gets an untyped result.
        HttpManager.getInstance().getApiService().voiceMatchOut(voice_match_out_url)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getMxInvitationRoomInfo(final ResultObserver<MxMatchRoomResultBean> observer) {
        String mx_get_invitaion_room_info_url = ConfigUtils.getConfigValue("mx_get_invitation_room_info");
        // Reads "mx_get_invitation_room_info" and unwraps the payload as an MxMatchRoomResultBean.
        HttpManager.getInstance().getApiService().getMxInvitationRoomInfo(mx_get_invitaion_room_info_url)
                .map(new HttpManager.DataUnwrapper<MxMatchRoomResultBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    //获取房间匹配信息

    public static void getMxMatchingRoom(final ResultObserver<Object> observer) {
        String mx_match_room_info_url = ConfigUtils.getConfigValue("mx_matching_room");
        // Goes through the generic requestWithUrl, which takes only the config value; the payload
        // stays an untyped Object for the caller to inspect.
        HttpManager.getInstance().getApiService().requestWithUrl(mx_match_room_info_url)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getMxRoomOwnersInvitation(int limit, int page, final ResultObserver<InviteMxResultBean> observer) {
        String mx_room_owners_invitation_url = ConfigUtils.getConfigValue("mx_room_owners_invitation");
        // limit and page are passed through in that order with no range checks here, so any paging
        // bounds are left to the server.
        HttpManager.getInstance().getApiService().getMxRoomOwnersInvitation(mx_room_owners_invitation_url, limit, page)
                .map(new HttpManager.DataUnwrapper<InviteMxResultBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getFriendApplyNum(final ResultObserver<UserApplyNumBean> observer) {
        String friend_apply_num_url = ConfigUtils.getConfigValue("friend_apply_num");
        // Reads "friend_apply_num" and unwraps a UserApplyNumBean.
        HttpManager.getInstance().getApiService().getFriendApplyNum(friend_apply_num_url)
                .map(new HttpManager.DataUnwrapper<UserApplyNumBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getFriendRoomList(final ResultObserver<List<FriendInfoBean>> observer) {
        String friend_room_list_url = ConfigUtils.getConfigValue("friend_room_list");
        // Reads "friend_room_list" and unwraps a list of FriendInfoBean.
        HttpManager.getInstance().getApiService().getFriendRoomList(friend_room_list_url)
                .map(new HttpManager.DataUnwrapper<List<FriendInfoBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getTaskRewardInfo(String uid, final ResultObserver<List<TaskRewardGoodsBean>> observer) {
        String task_list_task_reward_infor_url = ConfigUtils.getConfigValue("task_list_task_reward_info");
        // The uid string is passed exactly as given, not taken from UserInfo.buildSelf().
        HttpManager.getInstance().getApiService().getTaskRewardInfo(task_list_task_reward_infor_url, uid)
                .map(new HttpManager.DataUnwrapper<List<TaskRewardGoodsBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void receiveTaskGoods(String taskType, final ResultObserver observer) {
        String task_receive_goods_url = ConfigUtils.getConfigValue("task_receive_goods");
        // taskType is passed through as a String; the result arrives untyped.
        HttpManager.getInstance().getApiService().receiveTaskGoods(task_receive_goods_url, taskType)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }


    /**
     * Fire-and-forget. The method subscribes its own ResultObserver whose onApiError and onSuccess
     * are both empty, so callers get no result and a failure is dropped.
     */
    public static void initUserTask() {
        String task_user_init_url = ConfigUtils.getConfigValue("task_user_init");
        HttpManager.getInstance().getApiService().requestWithUrl(task_user_init_url)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object baseResponseModel) {
                    }
                });
    }

    public static void getTaskGroupList(final ResultObserver<List<UserTaskInfoBean>> observer) {
        String task_group_list_url = ConfigUtils.getConfigValue("task_group_list_user_info");
        // The second argument is the fixed string "get_goods_80", so every call asks for that same
        // task group.
        HttpManager.getInstance().getApiService().getTaskGroupList(task_group_list_url, "get_goods_80")
                .map(new HttpManager.DataUnwrapper<List<UserTaskInfoBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }


    /**
     * Fetches the "task_red_dot_tips" value through subscribeWithRetry with a count of 3 and turns
     * the answer into showing or hiding AcrossNightRedTimerView; API errors fall into the empty
     * onApiError and change nothing.
     */
    public static void checkTaskRedDot() {
        String voice_welcome_url = ConfigUtils.getConfigValue("task_red_dot_tips");
        ObservableUtils.subscribeWithRetry(HttpManager.getInstance().getApiService().getTaskRedDotTips(voice_welcome_url)
                .map(new HttpManager.DataUnwrapper<Object>()), new ResultObserver() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(Object o) {
                // The try catches every Throwable. A null key or value, whose toString call
                // throws, or a view call that throws, ends the handler silently.
                try {
                    // A payload that is not a Map is ignored, leaving the red timer in whatever
                    // state it was.
                    if (o instanceof Map) {
                        Map tipMap = (Map) o;
                        Iterator it = tipMap.entrySet().iterator();
                        // Only the first entry in the Map's iteration order is read, so later
                        // entries never affect the view.
                        if (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            // Key and value are compared as strings, so a Boolean true arrives as
                            // "true". For example, {"1": true} shows the timer, {"1": false} or
                            // {"1": "no"} hides it, and {"2": true} leaves it untouched.
                            String taskType = entry.getKey().toString();
                            String isNotice = entry.getValue().toString();
                            if (taskType.equals("1")) {
                                if (isNotice.equals("true")) {
                                    AcrossNightRedTimerView.showRedTimer();
                                } else {
                                    AcrossNightRedTimerView.hideRedTimer();
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // nothing
                }

            }
        }, 3);
    }

    public static void getVoiceWelcome(final ResultObserver<Integer> observer) {
        String voice_welcome_url = ConfigUtils.getConfigValue("voice_welcome");
        // Reads "voice_welcome" and unwraps the payload as an Integer.
        HttpManager.getInstance().getApiService().getVoiceWelcome(voice_welcome_url)
                .map(new HttpManager.DataUnwrapper<Integer>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getVoiceSearchHosts(final ResultObserver<List<String>> observer) {
        String voice_search_host_url = ConfigUtils.getConfigValue("voice_search_host");
        // Reads "voice_search_host" and unwraps the payload as a list of plain strings.
        HttpManager.getInstance().getApiService().getVoiceSearchHosts(voice_search_host_url)
                .map(new HttpManager.DataUnwrapper<List<String>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getVoiceSearchRecommend(final ResultObserver<List<RoomListRespBean.CylaRaInfo>> observer) {
        // The key is "voice_search_recommend" even though the local is named after the host
        // lookup; the payload unwraps to room info entries.
        String voice_search_host_url = ConfigUtils.getConfigValue("voice_search_recommend");
        HttpManager.getInstance().getApiService().getVoiceSearchRecommend(voice_search_host_url)
                .map(new HttpManager.DataUnwrapper<List<RoomListRespBean.CylaRaInfo>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getFirstRechargeRecords(final ResultObserver<List<FirstRechargeStateBeanRecord>> observer) {
        String goods_user_first_recharge_record_url = ConfigUtils.getConfigValue("goods_user_first_recharge_record");
        // Reads "goods_user_first_recharge_record" and unwraps a list of
        // FirstRechargeStateBeanRecord.
        HttpManager.getInstance().getApiService().getFirstRechargeRecords(goods_user_first_recharge_record_url)
                .map(new HttpManager.DataUnwrapper<List<FirstRechargeStateBeanRecord>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }


    public static void getFriendRoomFirst(final ResultObserver<OnlineNumBean> observer) {
        String friend_room_first_url = ConfigUtils.getConfigValue("friend_room_first");
        // Reads "friend_room_first" and unwraps an OnlineNumBean.
        HttpManager.getInstance().getApiService().getFriendRoomFirst(friend_room_first_url)
                .map(new HttpManager.DataUnwrapper<OnlineNumBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }


    public static void getFriendRoomsInRoom(final ResultObserver<List<FollowRoomBean>> observer) {
        String friend_list_inroom_url = ConfigUtils.getConfigValue("friend_list_inroom");
        // Reads "friend_list_inroom" and unwraps a list of FollowRoomBean.
        HttpManager.getInstance().getApiService().getFriendListInRoom(friend_list_inroom_url)
                .map(new HttpManager.DataUnwrapper<List<FollowRoomBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getFriendsStayRoomInfo(List<String> userIds, final ResultObserver<List<ConnectCpBeanCombination>> observer) {
        // The id list is wrapped in a UserStayRoomInfoReq and sent as the request object, under
        // the "friends_stay_room_info_v2" key.
        UserStayRoomInfoReq userStayRoomInfoReq = new UserStayRoomInfoReq(userIds);
        String friends_stay_room_info_url = ConfigUtils.getConfigValue("friends_stay_room_info_v2");
        HttpManager.getInstance().getApiService().getFriendsStayRoomInfo(friends_stay_room_info_url, userStayRoomInfoReq)
                .map(new HttpManager.DataUnwrapper<List<ConnectCpBeanCombination>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getUserMatchingPercentage(int userId, final ResultObserver<UserMatchBean> observer) {
        String user_matching_percentage_url = ConfigUtils.getConfigValue("user_matching_percentage");
        // userId is an int here, unlike the String ids in the sign calls.
        HttpManager.getInstance().getApiService().getUserMatchingPercentage(user_matching_percentage_url, userId)
                .map(new HttpManager.DataUnwrapper<UserMatchBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void getFindCpList(int pageIndex, int pageSize, final ResultObserver<List<UserSimpleInfoBean>> observer) {
        // The config key is not a literal: it is the string resource key_home_find_cp read through
        // AppUtils, and that text is then looked up in ConfigUtils. pageIndex precedes pageSize.
        String findCpUrl = ConfigUtils.getConfigValue(AppUtils.getStringRes(com.branebex.kuoquan.R.string.key_home_find_cp));
        HttpManager.getInstance().getApiService().getFindCpList(findCpUrl, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<List<UserSimpleInfoBean>>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    /**
     * 获取静态资源
     *
     * @param fileName
     * @param observer
     */
    public static void getStaticResource(String fileName, final ResultObserver<StaticResourceBean> observer) {
        // fileName goes straight to getStaticResource without any ConfigUtils lookup, and the
        // MainThreadSchedulers transformer is composed instead of IoMainSchedulers.
        HttpManager.getInstance().getApiService().getStaticResource(fileName)
                .map(new HttpManager.DataUnwrapper<StaticResourceBean>())
                .compose(MainThreadSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取cp连麦列表
     *
     * @param observer
     */
    public static void getCpConnectList(final ResultObserver<List<ConnectCpBean>> observer) {
        // Reads "get_cp_connect" and unwraps a list of ConnectCpBean.
        String googCpNameUrl = ConfigUtils.getConfigValue("get_cp_connect");
        HttpManager.getInstance().getApiService().getCpConnectList(googCpNameUrl)
                .map(new HttpManager.DataUnwrapper<List<ConnectCpBean>>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);

    }

    /**
     * 批量 邀请连麦
     *
     * @param observer
     */
    public static void batchInviteCpConnect(ArrayList<Integer> userList, final ResultObserver<Map<Integer, JSONObject>> observer) {
        String cp_connect_batch_invite_v2 = ConfigUtils.getConfigValue("cp_connect_batch_invite_v2");
        // The request pairs the id list with buildUserInfoJsonString of the self user, so the
        // whole self profile travels as one JSON string; the payload unwraps to a map keyed by
        // Integer.
        InviteCpConnectReq inviteCpConnectReq = new InviteCpConnectReq(userList, buildUserInfoJsonString(UserInfo.buildSelf()));
        HttpManager.getInstance().getApiService().postCpConnectUsers(cp_connect_batch_invite_v2, inviteCpConnectReq)
                .map(new HttpManager.DataUnwrapper<Map<Integer, JSONObject>>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 取消 连麦
     *
     * @param observer
     */
    public static void cancelCpConnect(int otherUserId, final ResultObserver<ConnectCpBean> observer) {
        String cpConnectCancelUrl = ConfigUtils.getConfigValue("cp_connect_cancel");
        // Sends only the other user's id under "cp_connect_cancel"; the response unwraps to a
        // ConnectCpBean.
        HttpManager.getInstance().getApiService().cancelCpConnect(cpConnectCancelUrl, otherUserId)
                .map(new HttpManager.DataUnwrapper<ConnectCpBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);

    }

    /**
     * 延迟 连麦
     *
     * @param observer
     */
    public static void delayCpConnect(int otherUserId, final ResultObserver<ConnectCpBean> observer) {
        String cpConnectDelayUrl = ConfigUtils.getConfigValue("cp_connect_delay");
        // Same shape as cancelCpConnect but under the "cp_connect_delay" key.
        HttpManager.getInstance().getApiService().delayCpConnect(cpConnectDelayUrl, otherUserId)
                .map(new HttpManager.DataUnwrapper<ConnectCpBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }


    public static void inviteCpConnect(int otherUserId, final ResultObserver<ConnectCpBean> observer) {
        String cpConnectInviteUrl = ConfigUtils.getConfigValue("cp_connect_invite");
        // The single invite passes the self profile JSON string as its own argument, not inside a
        // request object as the batch call does.
        HttpManager.getInstance().getApiService().inviteCpConnect(cpConnectInviteUrl, otherUserId, buildUserInfoJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<ConnectCpBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void cancelCpConnectUsers(ArrayList<Integer> userList, final ResultObserver observer) {

        String cpConnectInviteCancelUrl = ConfigUtils.getConfigValue("cp_connect_cancel_users_v2");
        // Builds the same InviteCpConnectReq and calls the same postCpConnectUsers as
        // batchInviteCpConnect, differing only in the "cp_connect_cancel_users_v2" key.
        InviteCpConnectReq inviteCpConnectReq = new InviteCpConnectReq(userList, buildUserInfoJsonString(UserInfo.buildSelf()));
        // No DataUnwrapper is mapped here, so the observer receives the service's response object
        // as returned, not an unwrapped payload.
        HttpManager.getInstance().getApiService().postCpConnectUsers(cpConnectInviteCancelUrl, inviteCpConnectReq)
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);


    }

    public static void searchVoiceRooms(String keyword, int pageIndex, int pageSize, final ResultObserver<RoomListRespBean> observer) {
        String voiceSearchUrl = ConfigUtils.getConfigValue("voice_search");
        // keyword fills the first search slot and an empty string the second;
        // searchVoiceRoomsByKeyword swaps these, and both then run loadFriendPictures on the
        // unwrapped result.
        HttpManager.getInstance().getApiService().searchVoiceRooms(voiceSearchUrl, keyword, "", pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<RoomListRespBean>())
                .map(ActivityApi::loadFriendPictures)
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }

    public static void searchVoiceRoomsByKeyword(String keyword, int pageIndex, int pageSize, final ResultObserver<RoomListRespBean> observer) {

        String voiceSearchUrl = ConfigUtils.getConfigValue("voice_search");
        // Same endpoint as searchVoiceRooms with keyword moved to the second slot; unlike
        // getRoomList, friends are not sorted before pictures load.
        HttpManager.getInstance().getApiService().searchVoiceRooms(voiceSearchUrl, "", keyword, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<RoomListRespBean>())
                .map(ActivityApi::loadFriendPictures)
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);
    }


    public static void acceptCpConnect(int targetUserId, final ResultObserver<InviteMeLianMicBean> observer) {
        String cpConnectAcceptUrl = ConfigUtils.getConfigValue("cp_connect_accept");
        // Sends targetUserId under "cp_connect_accept" and unwraps an InviteMeLianMicBean.
        HttpManager.getInstance().getApiService().acceptCpConnect(cpConnectAcceptUrl, targetUserId).map(new HttpManager.DataUnwrapper<InviteMeLianMicBean>())
                .compose(IoMainSchedulers.getTransformer()).subscribe(observer);

    }

    /**
     * The step getRoomList takes for the same rows (CylaRaHolderFactory draws each friend's
     * picture): uriToDrawable on every friend of a room.
     */
    static RoomListRespBean loadFriendPictures(RoomListRespBean roomListRespBean) {
        // The list is iterated directly, so a null list throws NullPointerException; inside an
        // RxJava map step that surfaces as the observer's onError. Rooms with a null or empty
        // friendsInfoList are skipped.
        for (RoomListRespBean.CylaRaInfo roomInfo : roomListRespBean.list) {
            if (roomInfo.friendsInfoList != null && roomInfo.friendsInfoList.size() > 0) {
                for (RoomListRespBean.FriendsInfo friendsInfo : roomInfo.friendsInfoList) {
                    friendsInfo.uriToDrawable();
                }
            }
        }
        // The same instance is returned, changed in place, which lets this method serve as a map
        // step by method reference.
        return roomListRespBean;
    }

    public static void getRoomList(int pageIndex, int size, boolean isPrivate, String searchKey, final
    ResultObserver<RoomListRespBean> observer) {
        // The config key comes from the PushChannelManager fallback channel's getVoiceListKey, so
        // which endpoint is read depends on the channel that call returns.
        String voice_list = ConfigUtils.getConfigValue(PushChannelManager.getInstance().getFallbackChannel().getVoiceListKey());
        // Arguments go out in the order pageIndex, size, isPrivate, searchKey.
        HttpManager.getInstance().getApiService().getRoomList(voice_list, pageIndex, size, isPrivate, searchKey)
                .map(new HttpManager.DataUnwrapper<RoomListRespBean>())
                .map(new Function<RoomListRespBean, RoomListRespBean>() {
                    @Override
                    public RoomListRespBean apply(@NonNull RoomListRespBean roomListRespBean) throws Exception {
                        // Each room's friendsInfoList is sorted in place before any pictures load;
                        // rooms with a null list are skipped.
                        for (RoomListRespBean.CylaRaInfo roomInfo : roomListRespBean.list) {
                            // Collections.sort is stable, so friends the comparator treats as
                            // equal keep their incoming order.
                            if (roomInfo.friendsInfoList != null) {
                                // Friends whose microphoneIndex is above zero or exactly -1 sort
                                // ahead of those at 0. Within each group, the larger time comes
                                // first. An index below -1 sorts after both groups, and such
                                // entries compare as equal to each other.
                                Collections.sort(roomInfo.friendsInfoList, new Comparator<RoomListRespBean.FriendsInfo>() {
                                    @Override
                                    public int compare(RoomListRespBean.FriendsInfo o1, RoomListRespBean.FriendsInfo o2) {

                                        // Indices below -1 are checked first. Both below -1 gives
                                        // 1 - 1 = 0, only o1 below gives 1 - 0 = 1 and moves o1
                                        // later, and only o2 below gives 0 - 1 = -1. For example,
                                        // o1 at -3 against o2 at 5 returns 1.
                                        if (o1.microphoneIndex < -1 || o2.microphoneIndex < -1) {
                                            return (o1.microphoneIndex < -1 ? 1 : 0) - (o2.microphoneIndex < -1 ? 1 : 0);
                                        }
                                        // Past the first test each index is -1, 0 or positive. The
                                        // next checks split these into the active group, -1 or
                                        // positive, and the 0 group; an active entry always
                                        // precedes a 0 entry.
                                        if (o1.microphoneIndex == 0 && (o2.microphoneIndex > 0 || o2.microphoneIndex == -1)) {
                                            return 1;
                                        }
                                        if ((o1.microphoneIndex > 0 || o1.microphoneIndex == -1) && o2.microphoneIndex == 0) {
                                            return -1;
                                        }
                                        if ((o1.microphoneIndex > 0 || o1.microphoneIndex == -1) && (o2.microphoneIndex > 0 || o2.microphoneIndex == -1)) {
                                            // Within the active group the larger microphoneTime
                                            // goes first, using comparisons rather than
                                            // subtraction. Times 200 and 150 return -1, putting
                                            // 200 first; the index values themselves are not
                                            // compared, so 3 and -1 with equal times tie.
                                            return o1.microphoneTime > o2.microphoneTime ? -1 : (o1.microphoneTime < o2.microphoneTime ? 1 : 0);
                                        }
                                        if (o1.microphoneIndex == 0 && o2.microphoneIndex == 0) {
                                            // Within the 0 group the larger joinTime goes first;
                                            // joinTime 90 against 120 returns 1, so 120 leads.
                                            return o1.joinTime > o2.joinTime ? -1 : (o1.joinTime < o2.joinTime ? 1 : 0);
                                        }
                                        return 0;
                                    }
                                });
                            }
                        }

                        // Runs only after every room is sorted and does the same per-friend
                        // uriToDrawable work as loadFriendPictures.
                        for (RoomListRespBean.CylaRaInfo roomInfo : roomListRespBean.list) {
                            if (roomInfo.friendsInfoList != null && roomInfo.friendsInfoList.size() > 0) {
                                for (RoomListRespBean.FriendsInfo friendsInfo : roomInfo.friendsInfoList) {
                                    friendsInfo.uriToDrawable();
                                }

                            }
                        }
                        return roomListRespBean;
                    }
                })
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Serialises a UserInfo into a JSONObject for the CP connect requests. A JSONException stops
     * filling at the failing put, is printed, and the partly filled object is still returned, so
     * callers never get null.
     */
    public static JSONObject buildUserInfoJson(UserInfo userInfo) {
        JSONObject json = new JSONObject();
        try {
            // Where a getter returns a null object, Android's JSONObject.put removes that name
            // rather than storing null, so the key is absent from the output.
            json.put("userId", userInfo.getUserId());
            json.put("surfing", userInfo.getSurfing());
            json.put("nickName", userInfo.getNickName());
            json.put("headPic", userInfo.getHeadPic());
            // The level list is first converted by JsonUtil.toJson and the converted value is what
            // gets stored under "passLevelList".
            json.put("passLevelList", JsonUtil.toJson(userInfo.getLevelList()));
            json.put("birthday", userInfo.getBirthday());
            json.put("sex", userInfo.getSex());
            json.put("carId", userInfo.getCarId());
            json.put("headgearId", userInfo.getHeadgearId());
            json.put("chatBubbleId", userInfo.getChatBubbleId());
            json.put("nickPendantId", userInfo.getNickPendantId());
            json.put("intro", userInfo.getIntro());
            json.put("userType", userInfo.getUserType());
            json.put("newUser", userInfo.isNewUser());
            json.put("gifType", userInfo.getGifType());
            json.put("weight", userInfo.getWeight());
            json.put("height", userInfo.getHeight());
            json.put("labels", userInfo.getLabels()); // todo: 这里没有处理为 json array 可能会有问题
            json.put("messageBanTime", userInfo.getMessageBanTime());
            json.put("currentIntoVoiceTips", userInfo.getCurrentIntoVoiceTips());
            // "duration" is written only when above zero; 0 or a negative value leaves the key out
            // entirely.
            if (userInfo.getDuration() > 0) {
                json.put("duration", userInfo.getDuration());
            }

            // "cl" is written only when the contract list is non-null; an empty list still
            // produces an empty array.
            if (userInfo.getContractList() != null) {
                JSONArray contractArray = new JSONArray();
                for (CacheUserContractInfo contractInfo : userInfo.getContractList()) {
                    JSONObject contractJson = new JSONObject();
                    // Stores the party other than this user. With self id 100, a contract from 100
                    // to 200 writes uid 200, and a contract from 300 to 100 writes uid 300.
                    if (contractInfo.getUserId() != userInfo.getUserId()) {
                        contractJson.put("uid", contractInfo.getUserId()); //联系人
                    } else {
                        contractJson.put("uid", contractInfo.getToUserId()); //联系人
                    }
                    contractJson.put("t", contractInfo.getContractType());    //关系
                    contractJson.put("l", contractInfo.getContractLevel());   //等级
                    contractJson.put("ct", contractInfo.getCreatTime()); //结契时间

                    contractArray.put(contractJson);
                }
                // Added after the loop, so "cl" always holds every contract's entry, in list
                // order.
                json.put("cl", contractArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the compact JSON text of buildUserInfoJson; the single and batch invite calls and
     * the batch cancel send this string.
     */
    public static String buildUserInfoJsonString(UserInfo userInfo) {
        return buildUserInfoJson(userInfo).toString();
    }

    public static void shareActivity(String mRoomId) {
        // TextUtils.isEmpty is true for both null and "", so neither sends a request.
        if (TextUtils.isEmpty(mRoomId)) {
            return;
        }
        String activity_share_url = ConfigUtils.getConfigValue("activity_share");
        // The response is not run through DataUnwrapper, and subscribeWithRetry gets no count
        // argument here, unlike the other calls to it in this class.
        ObservableUtils.subscribeWithRetry(HttpManager.getInstance().getApiService()
                        .shareActivity(activity_share_url, mRoomId),
                new ResultObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // A successful share triggers PackageManager2 to reload packages with
                        // false; API errors go to the empty onApiError and change nothing.
                        PackageManager2.getInstance().reloadPackages(false);
                    }

                    @Override
                    public void onApiError(ApiException exception) {

                    }
                });
    }

}
