/*
 * Static wrappers for friend requests: applying, accepting, refusing and liking applies,
 * subscribing to friends, clearing records, reading lists, counts and titles, searching users, and
 * setting a friend's remarks, about text and title. Most methods read an endpoint URL from
 * ConfigUtils by key and call the matching ApiService method. They then unwrap the result with
 * HttpManager.DataUnwrapper, apply the IoMainSchedulers transformer and subscribe the caller's
 * ResultObserver. Many attach the current user, serialized by LantaRenApi.toUserJsonString from
 * UserInfo.buildSelf(), as an extra argument. Only applyFriend branches: it sends either a plain
 * application or one carrying goods, and after a goods send succeeds it refreshes local draft,
 * package and goods-count state.
 */
package app.api;

import android.os.Handler;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.gift.PackageManager2;
import app.gift.panel.ComplexSubmitPopup;
import app.goods.GoodsNumManager;
import app.rx.IoMainSchedulers;
import app.util.NumberUtils;

import observer.ResultObserver;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.FriendTitleInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendListInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserSimpleInfoBean;
import com.branebex.kuoquan.chat.bean.StationMessageData;
import com.branebex.kuoquan.friend.bean.ApplyListBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.friend.bean.FriendNumBean;
import com.branebex.kuoquan.friend.bean.resp.FriendActiveTimeBean;
import com.branebex.kuoquan.friend.bean.resp.FriendListInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.ComplexSubmitBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendApi {

    /**
     * 同意互相喜欢
     *
     * @param applyId 申请id
     */
    public static void agreeFriendLike(String applyId, ResultObserver observer) {
        // Accepting and refusing a mutual like and accepting a friend apply all go through
        // handleFriendApply; only the configured URL key and, for agreeFriend, the extra JSON
        // differ.
        String url = ConfigUtils.getConfigValue("friend_like_agree");
        HttpManager.getInstance().getApiService()
                .handleFriendApply(url, applyId, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 同意申请好友
     *
     * @param applyId 申请id
     * @param applyMessage 申请留言
     */
    public static void agreeFriend(String applyId, String applyMessage, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_agree");
        // The extra argument combines the current user and the apply message through
        // LantaRenApi.buildApplyMessageJson, not the user JSON alone.
        HttpManager.getInstance().getApiService()
                .handleFriendApply(url, applyId, LantaRenApi.buildApplyMessageJson(UserInfo.buildSelf(), applyMessage))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 申请添加好友
     *
     * @param applyType 申请类型
     * @param applyMessage 申请留言
     */
    public static void applyFriend(String roomId, String userId, int applyType, String applyMessage, List<ComplexSubmitBean> data, int isGlobalNotice, ResultObserver observer) {

        // data must not be null, since size() is called on it; an empty list takes the plain
        // friend_apply path below, while any goods switch to the friend_apply_goods_send endpoint
        // with a body object.
        if (data.size() > 0) {
            Iterator<ComplexSubmitBean> iterator = data.iterator();
            ArrayList<ComplexSubmitBody.GoodSimple> goods = new ArrayList<>();

            while (iterator.hasNext()) {
                // Any throwable while converting an item, such as a null giftPanelBean, is passed
                // to the observer's onError and no request is sent.
                try {
                    ComplexSubmitBean next = iterator.next();
                    ComplexSubmitBody.GoodSimple good = new ComplexSubmitBody.GoodSimple();
                    good.goodsShopId = next.giftPanelBean.getGoodsShopId();
                    good.goodsSendId = next.giftPanelBean.getGoodsSendId();
                    good.goodsId = next.giftPanelBean.getGoodsId();
                    good.userGoodsId = next.giftPanelBean.getUserGoodsId();
                    good.goodsNum = next.num;
                    // Package-panel items get send type 2 and others 1; for example, a package
                    // item with num 3 becomes goodsNum 3, goodsSendType 2.
                    good.goodsSendType = next.giftPanelBean.isPackage() ? 2 : 1;
                    // Each good gets the current user's JSON, built again for every item.
                    good.messageExtern = LantaRenApi.toUserJsonString(UserInfo.buildSelf());

                    goods.add(good);
                } catch (Throwable throwable) {
                    observer.onError(throwable);
                    return;
                }
            }

            ComplexSubmitBody body = new ComplexSubmitBody();
            // roomId and userId arrive as strings and are parsed with NumberUtils.parseInt for the
            // body, whereas the plain path below sends them as strings.
            body.roomId = NumberUtils.parseInt(roomId);
            body.applyMessage = applyMessage;
            body.applyType = applyType;
            body.userId = NumberUtils.parseInt(userId);
            body.extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf());
            body.globalNoticeState = isGlobalNotice;
            body.goods = goods;
            String url = ConfigUtils.getConfigValue("friend_apply_goods_send");
            HttpManager.getInstance().getApiService()
                    .sendApplyGoods(url, body)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(new ResultObserver<Object>() {
                        @Override
                        public void onSuccess(Object response) {
                            // new Handler() binds to the Looper of the thread running onSuccess,
                            // which must have one. The refresh runs 500 ms later, while the
                            // caller's onSuccess below runs at once, so callers see success before
                            // the draft is cleared and packages reload.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The draft key is the target userId as text; a null userId
                                    // gives the key "null".
                                    ComplexSubmitPopup.clearDraft("" + userId);
                                    PackageManager2.getInstance().reloadPackages(false);
                                    GoodsNumManager.getInstance().refreshFromServer();
                                }
                            }, 500L);
                            observer.onSuccess(response);
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            observer.onApiError(e);
                        }
                    });

        } else {
            // Without goods the application sends roomId and userId as the given strings, plus the
            // current user's JSON.
            String url = ConfigUtils.getConfigValue("friend_apply");
            HttpManager.getInstance().getApiService()
                    .applyFriend(url, roomId, userId, applyType, applyMessage, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(observer);
        }
    }

    /**
     * 订阅好友列表 列表
     *
     * @param friendId 用户id
     */
    public static void subscribeFriends(List<String> friendId, ResultObserver<Object> obs) {
        // A comma follows every id, so ["3", "7"] becomes "3,7," with a trailing comma, an empty
        // list sends an empty string, and a null list throws before any request.
        StringBuilder builder = new StringBuilder();
        for (String id : friendId) {
            builder.append(id);
            builder.append(",");
        }
        String url = ConfigUtils.getConfigValue("friend_subs");
        HttpManager.getInstance().getApiService()
                .subscribeFriends(url, builder.toString(), LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(obs);
    }

    /**
     * 清除已删除的好友记录
     */
    public static void cleanAllDeletedFriends(ResultObserver observer) {
        // Clears all deleted-friend records at once; cleanDeletedFriend below clears one by user
        // id.
        String url = ConfigUtils.getConfigValue("friend_delete_clean_all");
        HttpManager.getInstance().getApiService()
                .cleanAllDeletedFriends(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 清除全部好友申请
     */
    public static void cleanAllFriendApplies(ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_apply_clean_all");
        HttpManager.getInstance().getApiService()
                .cleanAllFriendApplies(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 清除好友申请
     */
    public static void cleanFriendApply(String applyId, ResultObserver observer) {
        // Clears a single apply by its id, where cleanAllFriendApplies clears them all.
        String url = ConfigUtils.getConfigValue("friend_apply_clean");
        HttpManager.getInstance().getApiService()
                .cleanFriendApply(url, applyId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 清除已删除的好友记录
     */
    public static void cleanDeletedFriend(int userId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_delete_clean");
        HttpManager.getInstance().getApiService()
                .cleanDeletedFriend(url, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 订阅好友 收集好友
     *
     * @param id 用户id
     */

    public static void subFriendById(int id, String extra, ResultObserver obs) {
        String url = ConfigUtils.getConfigValue("friend_sub");
        // The int id is sent as its decimal string; subFriend below uses the same friend_sub key
        // but a different service method.
        HttpManager.getInstance().getApiService()
                .subFriendById(url, String.valueOf(id),LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(obs);
    }

    /**
     * 喜欢好友
     *
     * @param applyId 申请id
     */
    public static void likeFriendApply(String applyId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_like_apply");
        // Sends the apply id with the current user's JSON.
        HttpManager.getInstance().getApiService()
                .likeFriendApply(url, applyId, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 申请好友礼包列表
     *
     */
    public static void getFriendApplyGoodsList(ResultObserver<ApplyListBean> observer) {
        String url = ConfigUtils.getConfigValue("friend_apply_goods_list");
        // The second argument is fixed at 0L, so callers cannot choose it, unlike the offset given
        // to getFriendApplyToList.
        HttpManager.getInstance().getApiService()
                .getApplyGoodsList(url, 0L)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 好友申请列表
     *
     */
    public static void getFriendApplyToList(long offset, ResultObserver<UserFriendListInfoBean<UserFriendApplyInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("friend_apply_to_list");
        HttpManager.getInstance().getApiService()
                .getFriendApplyToList(url, offset)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取好友订阅 列表
     *
     */
    public static void getFriendSubList(ResultObserver<UserFriendListInfoBean<UserFriendInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("friend_sub_list");
        // Like getFriendApplyGoodsList, this passes a fixed 0L.
        HttpManager.getInstance().getApiService()
                .getFriendSubList(url, 0L)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 好友活跃时间
     *
     * @param friendId 好友id
     */
    public static void getFriendActiveTime(long friendId, ResultObserver<FriendActiveTimeBean> observer) {
        String url = ConfigUtils.getConfigValue("friend_time");
        // friendId is a long here, while most other friend calls take an int or a string id.
        HttpManager.getInstance().getApiService()
                .getFriendActiveTime(url, friendId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 所有好友列表
     *
     */
    public static void getFriendAllList(long offset, ResultObserver<FriendListInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("friend_all_list");
        // offset is forwarded unchanged for paging through the full friend list.
        HttpManager.getInstance().getApiService()
                .getFriendAllList(url, offset)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 好友的数量
     *
     */
    public static void getFriendNum(ResultObserver<FriendNumBean> observer) {
        String url = ConfigUtils.getConfigValue("friend_num");
        HttpManager.getInstance().getApiService()
                .getFriendNum(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取物品墙信息
     */
    public static void getGoodsWall(int page, int pageSize, int params, ResultObserver<PageBean<GlobalNotifyBean>> observer) {
        String url = ConfigUtils.getConfigValue("goods_wall");
        // page, pageSize and params are forwarded without checks; the result arrives as a PageBean
        // of GlobalNotifyBean.
        HttpManager.getInstance().getApiService()
                .getGoodsWall(url, page, pageSize, params)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取好友可设置的头衔列表信息
     *
     * @param friendId 好友id
     */
    public static void getFriendTitles(int friendId, ResultObserver<FriendTitleInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("friend_titles");
        HttpManager.getInstance().getApiService()
                .getFriendTitles(url, friendId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 拒绝互相喜欢
     *
     * @param applyId 申请id
     */
    public static void refuseFriendLike(String applyId, ResultObserver observer) {
        // Same call as agreeFriendLike, differing only in the configured URL key.
        String url = ConfigUtils.getConfigValue("friend_like_refuse");
        HttpManager.getInstance().getApiService()
                .handleFriendApply(url, applyId, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取通知消息列表
     *
     * @param msgId 消息id  Long类型
     */
    public static void getStationMessages(long msgId, ResultObserver<StationMessageData> obs) {
        String url = ConfigUtils.getConfigValue("list_message");
        // msgId is forwarded as a long, and the unwrapped StationMessageData goes to obs.
        HttpManager.getInstance().getApiService()
                .getStationMessages(url, msgId)
                .map(new HttpManager.DataUnwrapper<>())
                .subscribe(obs);
    }


    /**
     * 搜索用户
     */
    public static void searchUsers(String content, int sex, String region, int ageMin, int ageMax, int page, int pageSize,
                                   ResultObserver<PageBean<UserSimpleInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_search");
        // No range check is made, so ageMin above ageMax or a zero pageSize reaches the server
        // unchanged.
        HttpManager.getInstance().getApiService()
                .searchUsers(url, content, sex, region, ageMin, ageMax, page, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 订阅好友
     */
    public static void subFriend(String friendId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_sub");
        // The byte 1 is passed as given, together with the current user's JSON.
        HttpManager.getInstance().getApiService()
                .subFriend(url, friendId, LantaRenApi.toUserJsonString(UserInfo.buildSelf()), (byte) 1)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 设置好友个性签名
     */
    public static void setFriendAbout(int friendId, String about, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_about");
        // This and the two setters below send friendId, the new text and the current user's JSON;
        // the text is not checked or trimmed here.
        HttpManager.getInstance().getApiService()
                .setFriendAbout(url, friendId, about, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 设置好友备注
     *
     * @param friendId 好友id
     */
    public static void setFriendRemarks(int friendId, String remarks, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_remarks");
        // Same shape as setFriendAbout, with the friend_remarks key.
        HttpManager.getInstance().getApiService()
                .setFriendRemarks(url, friendId, remarks, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 设置好友头衔
     *
     * @param friendId 好友id
     */
    public static void setFriendTitle(int friendId, String title, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("friend_title");
        // Same shape as setFriendAbout, with the friend_title key.
        HttpManager.getInstance().getApiService()
                .setFriendTitle(url, friendId, title, LantaRenApi.toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }
}
