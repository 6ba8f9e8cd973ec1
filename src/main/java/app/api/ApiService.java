/*
 * Declares HTTP calls as a Retrofit interface: Retrofit generates the implementation, and each
 * method turns its arguments into one request aimed at its url, with the reply decoded by the
 * configured converter into the BaseBean envelope, or into WeChatUserInfoBean for the single
 * fixed-address call. Every method returns an RxJava 2 Observable, so no request leaves until
 * something subscribes. @Field values go into a form body, @Query values are appended to the url,
 * and @Body arguments are sent either as a ready MultipartBody or as a converted object. The
 * methods share no state, and Java resolves overloaded names from argument types.
 */
package app.api;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.bussinessModel.api.bean.ContractLevelResult;
import com.branebex.kuoquan.bussinessModel.api.bean.FriendTitleInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.GiftSendRespBean;
import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.bussinessModel.api.bean.ImToken;
import com.branebex.kuoquan.bussinessModel.api.bean.InviteMxResultBean;
import com.branebex.kuoquan.bussinessModel.api.bean.KeepAliveRespBean;
import com.branebex.kuoquan.bussinessModel.api.bean.MxMatchRoomResultBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserFriendListInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserSimpleInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.request.DeleteAccompanyTimeReq;
import com.branebex.kuoquan.bussinessModel.api.bean.request.InviteCpConnectReq;
import com.branebex.kuoquan.bussinessModel.api.bean.request.OpenChestReq;
import com.branebex.kuoquan.bussinessModel.api.bean.request.UserStayRoomInfoReq;
import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.chat.bean.StationMessageData;
import com.branebex.kuoquan.common.bean.ContractRelationship;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.common.bean.StaticResourceBean;
import com.branebex.kuoquan.friend.bean.ApplyListBean;
import com.branebex.kuoquan.friend.bean.FriendNumBean;
import com.branebex.kuoquan.friend.bean.SearchFriendBean;
import com.branebex.kuoquan.friend.bean.resp.FriendActiveTimeBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.friend.bean.resp.FriendListInfoBean;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.gift.bean.TreasureBean;
import com.branebex.kuoquan.login.bean.BindPhoneBean;
import com.branebex.kuoquan.login.bean.TokenBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.login.bean.UserOperatedLog;
import com.branebex.kuoquan.main.bean.AutoGraphBean;
import com.branebex.kuoquan.main.bean.ConnectCpBean;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.main.bean.ContactsBean;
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
import com.branebex.kuoquan.main.bean.UpdateUserLablesBean;
import com.branebex.kuoquan.main.bean.UserApplyNumBean;
import com.branebex.kuoquan.main.bean.UserMatchBean;
import com.branebex.kuoquan.main.bean.UserTaskInfoBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;
import com.branebex.kuoquan.userCenter.bean.BillDealingsBean;
import com.branebex.kuoquan.userCenter.bean.BillRespBean;
import com.branebex.kuoquan.userCenter.bean.BlackListBean;
import com.branebex.kuoquan.userCenter.bean.CancelAccountCdBean;
import com.branebex.kuoquan.userCenter.bean.ComplexSubmitBody;
import com.branebex.kuoquan.userCenter.bean.DiamondWithdrawListBean;
import com.branebex.kuoquan.userCenter.bean.Fans;
import com.branebex.kuoquan.userCenter.bean.GiftWallBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsRewardStatusBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;
import com.branebex.kuoquan.userCenter.bean.LevelReward;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.userCenter.bean.LuckHistoryInfoBean;
import com.branebex.kuoquan.userCenter.bean.NewAccompanyBean;
import com.branebex.kuoquan.userCenter.bean.PackageListBean;
import com.branebex.kuoquan.userCenter.bean.PayOrderBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.userCenter.bean.UserWorthTopInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractWaitProcessBean;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;
import com.branebex.kuoquan.userCenter.bean.resp.MySubordinateBean;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;
import com.branebex.kuoquan.vip.bean.AccessNumBean;
import com.branebex.kuoquan.vip.bean.MembershipBean;
import com.branebex.kuoquan.vip.bean.VipUserBean;
import com.branebex.kuoquan.vip.bean.VisitorDataBean;
import com.branebex.kuoquan.vip.bean.VisitorTotalBean;
import com.branebex.kuoquan.lantaren.bean.RecommendRoomBean;
import com.branebex.kuoquan.lantaren.bean.RedGoodsVersionInfoBean;
import com.branebex.kuoquan.lantaren.bean.RedInfoBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.RoomOnlineDanmuBean;
import com.branebex.kuoquan.lantaren.bean.RoomOnlineListRsp;
import com.branebex.kuoquan.lantaren.bean.RoomOnlineShowListRsp;
import com.branebex.kuoquan.lantaren.bean.TimeConfigInfoBean;
import com.branebex.kuoquan.lantaren.bean.UserTimeDataInfoBean;
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean;
import com.branebex.kuoquan.lantaren.bean.WinningHistoryBean;
import com.branebex.kuoquan.lantaren.bean.resp.GiftRecordRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.MicInfoListRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomPlayInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSkyLuckBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;
import com.branebex.kuoquan.wxapi.bean.WeChatUserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service. Except for getWeChatUserInfo, every call takes the full request URL as its first argument.
 */
public interface ApiService {
    /**
     * Form POST in which room_id and time are primitives, so they always appear in the body as
     * decimal text; roomId 7 and time 60000 give room_id=7 and time=60000. message_extern is left
     * out of the body when it is null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomTime(@Url String url, @Field("room_id") int roomId, @Field("time") long time,
            @Field("message_extern") String messageExtern);

    /**
     * Both ids are ints, so both are always sent. The payload is a single GoodsNumInfoBean,
     * whereas exchangeShopGoods and exchangeUserGoods return a list of the same bean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendGoodsBySendId(@Url String url, @Field("goods_send_id") int goodsSendId,
            @Field("goods_num") int goodsNum);

    /**
     * GET with no parameters besides the url, so any query string has to be built into url
     * already. The payload is read as a String.
     */
    @GET
    Observable<BaseBean<String>> fetchSimpleText(@Url String url);

    /**
     * No parameters. userSignList returns the same List<WithdrawSignBean> shape from its own url.
     */
    @GET
    Observable<BaseBean<List<WithdrawSignBean>>> getWithdrawSignList(@Url String url);

    /**
     * POST whose three values go in the url's query string, not the body; Retrofit sends an empty
     * body because POST needs one. user_goods_unique is omitted when null. The overload taking
     * (String, String, int) sends form fields instead, and Java picks between the two by argument
     * types.
     */
    @POST
    Observable<BaseBean<Object>> updateGoodsState(@Url String url, @Query("user_goods_id") int userGoodsId,
            @Query("goods_state") int goodsState, @Query("user_goods_unique") String userGoodsUnique);

    /**
     * The url is the only per-call input, and Retrofit sends an empty body for this POST.
     * getMxInvitationRoomInfo returns the same MxMatchRoomResultBean type through a GET.
     */
    @POST
    Observable<BaseBean<MxMatchRoomResultBean>> matchMxRoom(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> querySignStatus(@Url String url, @Field("signDate") String signDate,
            @Field("userId") String userId);

    /**
     * user_attr and deviceInfo are opaque strings assembled by the caller. A null drops only its
     * own field. updateUserAttr sends user_attr alone.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserAttrAndDevice(@Url String url, @Field("user_attr") String userAttr,
            @Field("deviceInfo") String deviceInfo);

    /**
     * Raw BaseBean: no payload type is declared, so only the envelope is typed. user_ids is
     * appended to the url's query, after any query the url already holds, and the POST body is
     * empty.
     */
    @POST
    Observable<BaseBean> addRoomFind(@Url String url, @Query("user_ids") String userIds);

    /**
     * Adds the static header upload_or_download with value 1. A MultipartBody is already a
     * RequestBody, so Retrofit sends it unchanged with its own multipart content type and
     * boundary, and no converter touches it.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadFileFour(@Url String url, @Body MultipartBody body);

    /**
     * Paged GET in which all three ints are always appended; extractState 1, index 0 and length 20
     * give extract_state=1&index=0&length=20. extractInfoList returns the same page type but uses
     * the query names type, index and length.
     */
    @GET
    Observable<BaseBean<PageBean<DiamondWithdrawListBean>>> getDiamondWithdrawPage(@Url String url,
            @Query("extract_state") int extractState, @Query("index") int index, @Query("length") int length);

    /**
     * to_user_id is a String, so a null drops it and the request goes out with the url alone.
     * productList returns the same List<MembershipBean> shape.
     */
    @GET
    Observable<BaseBean<List<MembershipBean>>> getMembershipList(@Url String url, @Query("to_user_id") String toUserId);

    /**
     * room_type and user_ids are Strings here and each drops out when null, while room_id is an
     * int and always sent. setRoomUsersState sends exactly the same four fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> muteRoomUsers(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType,
            @Field("user_ids") String userIds, @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getCacheVoiceUserInfo returns the same CurrentRoomInfo type from its own
     * url.
     */
    @GET
    Observable<BaseBean<CurrentRoomInfo>> getCurrentRoomInfo(@Url String url);

    /**
     * Single-field form. With a null deviceInfo the POST still goes out, with an empty form body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportDeviceInfo(@Url String url, @Field("deviceInfo") String deviceInfo);

    /**
     * Only the url selects which count comes back. getTotalUserVisitedNum returns the same
     * AccessNumBean type.
     */
    @GET
    Observable<BaseBean<AccessNumBean>> getAccessNum(@Url String url);

    /**
     * POST with all four values in the query string and an empty body. user_id is an int and
     * always present; draw_key, state and message_extern are each dropped when null. Raw BaseBean,
     * so the payload is untyped.
     */
    @POST
    Observable<BaseBean> updateDrawState(@Url String url, @Query("user_id") int userId, @Query("draw_key") String drawKey,
            @Query("state") String state, @Query("message_extern") String messageExtern);

    /**
     * user_id is always sent. room_name is form-encoded, so a name containing & or = is escaped
     * and cannot split into extra fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateRoomName(@Url String url, @Field("user_id") int userId,
            @Field("room_name") String roomName, @Field("message_extern") String messageExtern);

    /**
     * Multipart POST that, unlike uploadFile, carries no upload_or_download header. The reply is a
     * raw BaseBean.
     */
    @POST
    Observable<BaseBean> uploadFileTwo(@Url String url, @Body MultipartBody body);

    /**
     * Parameterless GET. revenueGoods returns the same List<GiftWallBean> shape.
     */
    @GET
    Observable<BaseBean<List<GiftWallBean>>> getGiftWallList(@Url String url);

    /**
     * The count is a boxed Integer inside the envelope, so it must be null-checked before unboxing
     * to int.
     */
    @GET
    Observable<BaseBean<Integer>> getNewFlagCount(@Url String url);

    /**
     * One form field. A null code yields an empty form body, not an error from Retrofit.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> bindInvitationCode(@Url String url, @Field("invitation_code") String invitationCode);

    /**
     * Every argument except message_extern is an int and is always in the body. Room 5, type 1,
     * user 9 and seat 2 give room_id=5&room_type=1&user_id=9&microphone_index=2.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> muteMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * accessHidden is a boolean, so it goes out as the text true or false. toUserId and visitType
     * are ints and always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setVisitPrivacy(@Url String url, @Field("toUserId") int toUserId,
            @Field("visitType") int visitType, @Field("accessHidden") boolean accessHidden);

    /**
     * The reply is typed RoomOnlineListRsp, the same type getRoomOnlineList and
     * queryRoomOnlineList return. Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomOnlineListRsp>> consumeUserGift(@Url String url, @Field("user_gift_id") int userGiftId,
            @Field("consume_flag") int consumeFlag);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfoBean> getWeChatUserInfo(@Query("access_token") String accessToken,
            @Query("openid") String openid, @Query("lang") String lang);

    /**
     * The value arrives as a boxed Long, which may need a null check. optType and ruleNo are
     * camelCase field names, and either one is absent from the form when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> queryRuleValue(@Url String url, @Field("optType") String optType,
            @Field("ruleNo") String ruleNo);

    /**
     * Generic form POST carrying one id string. What gets deleted is decided solely by the url.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteById(@Url String url, @Field("id") String id);

    /**
     * user_id is always sent. The fields and the ConnectCpBean reply match inviteCpConnect(String,
     * int, String), so only the url separates the two.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ConnectCpBean>> connectCp(@Url String url, @Field("user_id") int userId,
            @Field("message_extern") String messageExtern);

    /**
     * The query names goodsId and goodsType are sent exactly as written, camelCase included.
     * getGoodsPack sends the same pair and returns GoodsPack instead.
     */
    @GET
    Observable<BaseBean<ContractRelationship>> getContractRelationship(@Url String url, @Query("goodsId") int goodsId,
            @Query("goodsType") int goodsType);

    /**
     * days is always sent. The element type is the nested RepairSignInfoBean.SignGoodsInfoBean,
     * the same type doDailySign returns.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RepairSignInfoBean.SignGoodsInfoBean>>> getRepairSignGoods(@Url String url,
            @Field("days") int days);

    /**
     * The header is named CylaRa and its value is kickRoomUser. The same header name appears on
     * joinRoom, leaveRoom, keepAlive, takeMicUp, takeMicDown, kickMicUser and getMicInfoList, each
     * with its own action as the value.
     */
    @FormUrlEncoded
    @Headers("CylaRa:kickRoomUser")
    @POST
    Observable<BaseBean> kickRoomUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("time") long time, @Field("message_extern") String messageExtern);

    /**
     * POST with user_id in the query and an empty body. A null userId leaves only the url.
     */
    @POST
    Observable<BaseBean<List<UserWorthTopInfoBean>>> getUserWorthTopList(@Url String url,
            @Query("user_id") String userId);

    /**
     * Unlike setRoomTime, this sends room_type and has no message_extern. All three values are
     * primitives and always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateRoomTime(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("time") long time);

    /**
     * Both ints are always sent; shop item 3 and count 2 give
     * goods_shop_id=3&goods_exchange_num=2. exchangeShopGoodsForUser adds a receiver and
     * message_extern to the same pair.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeShopGoods(@Url String url,
            @Field("goods_shop_id") int goodsShopId, @Field("goods_exchange_num") int goodsExchangeNum);

    /**
     * Parameterless GET. userRelationRewardData returns the same PartnerNewGiftStateBean.
     */
    @GET
    Observable<BaseBean<PartnerNewGiftStateBean>> getPartnerNewGiftState(@Url String url);

    /**
     * The payload is declared as ArrayList, not List, so callers get that concrete class. room_id,
     * gift_id and horn_message_index are always sent; content, horn_message_extend and
     * message_extern drop out when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ArrayList<VoiceHornResponse>>> sendVoiceHorn(@Url String url, @Field("room_id") int roomId,
            @Field("gift_id") int giftId, @Field("content") String content,
            @Field("horn_message_index") int hornMessageIndex, @Field("horn_message_extend") String hornMessageExtend,
            @Field("message_extern") String messageExtern);

    /**
     * level_type and reward_status are always appended. levelRewardList returns the same element
     * type but sends user_id in place of reward_status.
     */
    @GET
    Observable<BaseBean<List<GoodsRewardStatusBean>>> getGoodsRewardStatus(@Url String url,
            @Query("level_type") int levelType, @Query("reward_status") int rewardStatus);

    /**
     * Carries the upload_or_download:1 header, like uploadFileFour. The multipart body is sent
     * unchanged and the reply is a raw BaseBean.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean> uploadFile(@Url String url, @Body MultipartBody body);

    /**
     * user_id and bind_type are ints and always present; code is omitted when null.
     * unbindAccountType sends the same two ints without a code.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> bindAccountCode(@Url String url, @Field("user_id") int userId,
            @Field("code") String code, @Field("bind_type") int bindType);

    /**
     * ban_time is a long, so a value beyond the int range, such as 3000000000, is sent exactly as
     * written.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUserByTime(@Url String url, @Field("user_id") int userId,
            @Field("room_id") int roomId, @Field("ban_time") long banTime);

    /**
     * Both ids are ints and always appended to the query.
     */
    @GET
    Observable<BaseBean<List<RoomOnlineDanmuBean>>> getRoomOnlineDanmu(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * POST that puts room_game in the query string and sends an empty body. The payload is a
     * String.
     */
    @POST
    Observable<BaseBean<String>> setRoomGame(@Url String url, @Query("room_game") String roomGame);

    /**
     * Sends the same field set as replaceUserPic and updateUserPicByIndex (user_id, pic,
     * message_extern), so the url alone tells the three apart on the wire.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserPic(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getCpConnectList returns the same List<ConnectCpBean> shape.
     */
    @GET
    Observable<BaseBean<List<ConnectCpBean>>> getConnectCpList(@Url String url);

    /**
     * user_id is a String here, so it is dropped when null, whereas int ids elsewhere are always
     * sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserNote(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getFriendApplyNum returns the same UserApplyNumBean.
     */
    @GET
    Observable<BaseBean<UserApplyNumBean>> getUserApplyNum(@Url String url);

    @GET
    Observable<BaseBean<List<User>>> getUserList(@Url String url);

    /**
     * The fields (room_id, room_type, microphone_index, message_extern) match openMicrophoneSeat,
     * lockMicrophone, unlockMicrophone and removeMicUser, so the url decides which seat action is
     * taken.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> closeMicrophoneSeat(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * Single field user_attr. updateUserAttrAndDevice adds deviceInfo to it, and initUserAttr adds
     * message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserAttr(@Url String url, @Field("user_attr") String userAttr);

    /**
     * room_id is always sent; message_extern is omitted when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> closeRoom(@Url String url, @Field("room_id") int roomId,
            @Field("message_extern") String messageExtern);

    /**
     * bind_type is a String here. Each of the four strings is omitted when null, so passing null
     * for old_code sends only the other three fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BindPhoneBean>> bindPhone(@Url String url, @Field("bind_type") String bindType,
            @Field("mobile") String mobile, @Field("code") String code, @Field("old_code") String oldCode);

    /**
     * The element type LableInfoBean is also the one userTagList and updateUserLables return.
     */
    @GET
    Observable<BaseBean<List<LableInfoBean>>> getLableList(@Url String url);

    /**
     * user_id is a String query value and drops out when null. contractPosition returns the same
     * element type through a form POST.
     */
    @GET
    Observable<BaseBean<List<ContractPitBean>>> getContractPitList(@Url String url, @Query("user_id") String userId);

    /**
     * Both ints are always appended. The reply element RedInfoBean is shared with getRedRoomList.
     */
    @GET
    Observable<BaseBean<List<RedInfoBean>>> getRedInfoList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * Parameterless GET whose payload is an untyped Object.
     */
    @GET
    Observable<BaseBean<Object>> triggerTask(@Url String url);

    /**
     * Boxed Integer count, so it must be null-checked before use as an int.
     */
    @GET
    Observable<BaseBean<Integer>> getCount(@Url String url);

    /**
     * PUT with user_id in the query. Retrofit supplies an empty body because PUT requires one.
     */
    @PUT
    Observable<BaseBean<ConnectCpBean>> updateConnectCp(@Url String url, @Query("user_id") int userId);

    /**
     * The field name deviceToken is camelCase. submitDeviceToken sends its value under the name
     * token and has the same String payload.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> registerDeviceToken(@Url String url, @Field("deviceToken") String deviceToken);

    /**
     * The element type is the nested RoomListRespBean.CylaRaInfo, which getVoiceSearchRecommend
     * also returns.
     */
    @GET
    Observable<BaseBean<List<RoomListRespBean.CylaRaInfo>>> getCylaRaList(@Url String url);

    /**
     * The flag comes back as a boxed Boolean, so it needs a null check before unboxing; key drops
     * when null. checkConfigEnabled has exactly this shape.
     */
    @GET
    Observable<BaseBean<Boolean>> getBooleanConfig(@Url String url, @Query("key") String key);

    /**
     * Multipart POST with no upload_or_download header and a raw BaseBean reply, the same as
     * uploadFileTwo and uploadLogFile.
     */
    @POST
    Observable<BaseBean> uploadFileThree(@Url String url, @Body MultipartBody body);

    /**
     * All three ints are always appended; visitType 1, index 0 and length 30 give
     * visit_type=1&index=0&length=30.
     */
    @GET
    Observable<BaseBean<VisitorDataBean>> getVisitorPage(@Url String url, @Query("visit_type") int visitType,
            @Query("index") int index, @Query("length") int length);

    /**
     * product_id is omitted when null. productAgreementCreate sends the same single field and
     * returns the same PayOrderBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createPayOrder(@Url String url, @Field("product_id") String productId);

    /**
     * Both indexes are ints and always sent; 0 and 2 give user_pic_index=0&user_pic_to_index=2.
     * moveUserPic sends a similar pair under different names.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> swapUserPic(@Url String url, @Field("user_pic_index") int userPicIndex,
            @Field("user_pic_to_index") int userPicToIndex);

    /**
     * Sent as a POST, but every value sits in the query string and the body is empty.
     * message_extern is omitted when null; the three ints are always present.
     */
    @POST
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomUserInfo(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("user_id") int userId,
            @Query("message_extern") String messageExtern);

    /**
     * room_type is a String and drops when null. The field set is the same as muteRoomUsers.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setRoomUsersState(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") String roomType, @Field("user_ids") String userIds,
            @Field("message_extern") String messageExtern);

    /**
     * Both ints are always appended. getRoomGiftSendRank returns the same element type but sends a
     * peroid value instead of room_type.
     */
    @GET
    Observable<BaseBean<List<GiftRecordRespBean>>> getGiftRecords(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * POST with no parameters, so the body is empty. refreshUserLuckGoods and luckDraw have
     * exactly this shape and reply type.
     */
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> getUserLuckGoods(@Url String url);

    /**
     * Four values, with message_extern the only one that can be dropped (when null).
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setRoomUserType(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * type, self_user_id and request_code are always appended; trust_result and did drop out when
     * null.
     */
    @GET
    Observable<BaseBean<Object>> verifyIdentity(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("request_code") int requestCode,
            @Query("trust_result") String trustResult, @Query("did") String did);

    /**
     * The UserOperatedLog object is turned into the request body by the configured converter.
     * userOperatedLog sends the same type from its own url.
     */
    @POST
    Observable<BaseBean<Object>> reportOperatedLog(@Url String url, @Body UserOperatedLog userOperatedLog);

    /**
     * Both ids are ints and always sent. removeRoomAdmin has the same two fields, and
     * setRoomManager and removeRoomManager also send them with an Object reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> addRoomAdmin(@Url String url, @Field("room_id") int roomId, @Field("user_id") int userId);

    /**
     * A paged read sent as a form POST, with user_id, index and length always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MySubordinateBean>> getMySubordinates(@Url String url, @Field("user_id") int userId,
            @Field("index") int index, @Field("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> replaceUserPic(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String messageExtern);

    /**
     * room_type is an int here and always sent, whereas setRoomUsersState sends it as a droppable
     * String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomUsersGroup(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds,
            @Field("message_extern") String messageExtern);

    /**
     * room_id and user_id are Strings and drop when null; apply_type is always sent. The fields
     * match the six-argument applyFriend, except that the note goes out as message rather than
     * apply_message.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyRoomJoin(@Url String url, @Field("room_id") String roomId,
            @Field("user_id") String userId, @Field("apply_type") int applyType, @Field("message") String message,
            @Field("message_extern") String messageExtern);

    /**
     * One form field, draw_key, which is omitted when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> claimDraw(@Url String url, @Field("draw_key") String drawKey);

    /**
     * GET with an untyped reply. The reward is identified only by the url.
     */
    @GET
    Observable<BaseBean<Object>> getReward(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbindAccountType(@Url String url, @Field("user_id") int userId,
            @Field("bind_type") int bindType);

    /**
     * description is form-encoded and dropped when null; user_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserDescription(@Url String url, @Field("user_id") int userId,
            @Field("description") String description, @Field("message_extern") String messageExtern);

    /**
     * The payload is a raw HashMap, so its keys and values are untyped and need casts on use.
     * getGoodsTypeMap has the same shape and query name.
     */
    @GET
    Observable<BaseBean<HashMap>> getGoodsMap(@Url String url, @Query("goods_type") int goodsType);

    /**
     * Sends the same fields as kickRoomUser but without the CylaRa header.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> forbidRoomUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("time") long time, @Field("message_extern") String messageExtern);

    /**
     * phone is the only field and is omitted when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkPhone(@Url String url, @Field("phone") String phone);

    /**
     * Same fields as pinRoomTalk; the url decides whether the talk is deleted or pinned. talk_id
     * is an int and always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> deleteRoomTalk(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("talk_id") int talkId, @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. visitedNum returns the same VisitorTotalBean.
     */
    @GET
    Observable<BaseBean<VisitorTotalBean>> getVisitorTotal(@Url String url);

    /**
     * title_version is an int and always appended, so 0 is sent as title_version=0.
     */
    @GET
    Observable<BaseBean<FriendTitleInfoBean>> getFriendTitleInfo(@Url String url,
            @Query("title_version") int titleVersion);

    /**
     * POST with every value in the query string and an empty body. room_type is a String here.
     * microphone_name is query-encoded, so characters like & or # in a name cannot break the url.
     */
    @POST
    Observable<BaseBean> setMicName(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType,
            @Query("microphone_index") int microphoneIndex, @Query("microphone_name") String microphoneName,
            @Query("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<RecommendRoomBean>>> getRecommendRooms(@Url String url);

    /**
     * Same shape as fetchSimpleText: url only, String payload.
     */
    @GET
    Observable<BaseBean<String>> fetchTextContent(@Url String url);

    /**
     * red_id drops when null. getRedUserList returns the same List<RoomSkyLuckBean> shape.
     */
    @GET
    Observable<BaseBean<List<RoomSkyLuckBean>>> getRedSkyLuck(@Url String url, @Query("red_id") String redId);

    /**
     * OpenChestReq is converted into the body. openGoodsPack sends the same request type and gets
     * the same TreasureBean reply.
     */
    @POST
    Observable<BaseBean<TreasureBean>> openTreasureChest(@Url String url, @Body OpenChestReq openChestReq);

    /**
     * All three ints are always appended. getGoodsWall returns the same page type using the names
     * page, page_size and params.
     */
    @GET
    Observable<BaseBean<PageBean<GlobalNotifyBean>>> getGlobalNotifyPage(@Url String url,
            @Query("global_type") int globalType, @Query("index") int index, @Query("length") int length);

    /**
     * user_id and gift_id are always sent; confession_message and message_extern each drop when
     * null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendConfession(@Url String url, @Field("user_id") int userId,
            @Field("gift_id") int giftId, @Field("confession_message") String confessionMessage,
            @Field("message_extern") String messageExtern);

    /**
     * A PUT with user_id in the query and an empty body. acceptCpConnect returns the same
     * InviteMeLianMicBean through a form POST.
     */
    @PUT
    Observable<BaseBean<InviteMeLianMicBean>> getInviteMeLianMic(@Url String url, @Query("user_id") int userId);

    /**
     * type and self_user_id are always appended; content and contract_type drop out when null.
     */
    @GET
    Observable<BaseBean<Object>> queryContractStatus(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("content") String content,
            @Query("contract_type") String contractType);

    /**
     * time is a long and always appended, so 0 goes out as time=0 rather than being omitted.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendInfoBean>>> getUserFriendList(@Url String url,
            @Query("time") long time);

    /**
     * The four ints are always sent; content and pic drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportUser(@Url String url, @Field("type") int type,
            @Field("self_user_id") int selfUserId, @Field("userId") int userId, @Field("reportType") int reportType,
            @Field("content") String content, @Field("pic") String pic);

    /**
     * user_id is a String and drops when null, leaving an empty form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteUserRecord(@Url String url, @Field("user_id") String userId);

    /**
     * year, month, index and length are always appended. getGoldBill, getDiamondBill,
     * getIncomeBill and getExpenseBill take the same four query names and return BillRespBean too.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getMonthlyBill(@Url String url, @Query("year") int year,
            @Query("month") int month, @Query("index") int index, @Query("length") int length);

    /**
     * balance and goods_type are always sent; the account and SMS strings each drop when null, and
     * sms_type is always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> withdrawBalance(@Url String url, @Field("balance") int balance,
            @Field("account_type") String accountType, @Field("account_id") String accountId,
            @Field("goods_type") int goodsType, @Field("sms_code") String smsCode, @Field("sms_type") int smsType);

    /**
     * Ten fields. The ints and send_times_id are always sent, and a long like 1234567890123 goes
     * out in full decimal; user_ids and message_extern drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendGiftToRoomUsers(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds, @Field("gift_id") int giftId,
            @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState,
            @Field("index") int index, @Field("message_extern") String messageExtern);

    /**
     * groupId is a camelCase query name and drops when null. getTaskGroupList returns the same
     * element type under task_group.
     */
    @GET
    Observable<BaseBean<List<UserTaskInfoBean>>> getUserTaskList(@Url String url, @Query("groupId") String groupId);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getTargetsAll(@Url String url);

    /**
     * Both ints are always appended to the query.
     */
    @GET
    Observable<BaseBean<RoomOnlineShowListRsp>> getRoomShowList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * Multipart POST without the upload_or_download header, with a String payload.
     * uploadFileWithHeader and uploadPicture return String as well but do carry that header.
     */
    @POST
    Observable<BaseBean<String>> uploadPic(@Url String url, @Body MultipartBody body);

    /**
     * DELETE with room_id in the query and no body. Raw BaseBean reply.
     */
    @DELETE
    Observable<BaseBean> removeFollow(@Url String url, @Query("room_id") int roomId);

    /**
     * length is always appended; is_contract_friend is a boolean sent as true or false.
     */
    @GET
    Observable<BaseBean<List<RecommendUser>>> getRecommendUsers(@Url String url, @Query("length") int length,
            @Query("is_contract_friend") boolean isContractFriend);

    /**
     * index and length are always appended.
     */
    @GET
    Observable<BaseBean<VisitorDataBean>> getVisitorSimpleList(@Url String url, @Query("index") int index,
            @Query("length") int length);

    /**
     * POST without parameters, so the body is empty and only the url varies.
     */
    @POST
    Observable<BaseBean<Object>> createSocialStatusSex(@Url String url);

    @GET
    Observable<BaseBean<List<FriendInfoBean>>> getFriendList(@Url String url);

    /**
     * Empty-body POST with an Object reply, the same shape as postAction, postRequest,
     * requestWithUrl and request.
     */
    @POST
    Observable<BaseBean<Object>> postEmptyAction(@Url String url);

    /**
     * Fields match closeMicrophoneSeat; the reply is a raw BaseBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> removeMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<VipUserBean>>> getVipUserList(@Url String url);

    /**
     * title drops when null; user_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> updateUserTitle(@Url String url, @Field("user_id") int userId, @Field("title") String title,
            @Field("message_extern") String messageExtern);

    /**
     * The last field is named extern here, not message_extern, and it drops when null. The three
     * ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> inviteMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("extern") String extern);

    /**
     * days is always sent. claimDaysReward, repairDailySignInfo and getRepairSignGoods each post a
     * single days field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> claimDaysReward(@Url String url, @Field("days") int days);

    /**
     * A form body sent with PUT: traceId and deviceId each drop when null. updateTrace sends
     * traceId with userId instead.
     */
    @FormUrlEncoded
    @PUT
    Observable<BaseBean<Object>> reportTrace(@Url String url, @Field("traceId") String traceId,
            @Field("deviceId") String deviceId);

    /**
     * room_type is a String and drops when null; room_id is always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> closeRoomType(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") String roomType);

    /**
     * A single opaque string field, which is omitted when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportAppTrace(@Url String url, @Field("app_trace_str") String appTraceStr);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserPicByIndex(@Url String url, @Field("user_id") int userId,
            @Field("pic") String pic, @Field("message_extern") String messageExtern);

    /**
     * Same fields as closeMicrophoneSeat; only the url differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> openMicrophoneSeat(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getWeeklyRanking, getWeekRankSendList and getWeekRankRevenueList return
     * the same RankingInfoBean.
     */
    @GET
    Observable<BaseBean<RankingInfoBean>> getRankingInfo(@Url String url);

    /**
     * Thirteen fields. kq_wall_send_goods is sent as true or false, every int always appears, and
     * the three strings each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendGoodsToRoomUser(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds,
            @Field("goods_dress_num") int goodsDressNum, @Field("goods_send_type") int goodsSendType,
            @Field("index") int index, @Field("global_notice_state") int globalNoticeState,
            @Field("message_extern") String messageExtern, @Field("kq_wall_send_goods") boolean kqWallSendGoods,
            @Field("kq_wall_send_goods_info") String kqWallSendGoodsInfo, @Field("goods_shop_id") int goodsShopId,
            @Field("user_goods_id") int userGoodsId);

    /**
     * ban_time is a long sent in full; reason drops when null. banUserByTime has the same fields
     * minus reason.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUserWithReason(@Url String url, @Field("user_id") int userId,
            @Field("room_id") int roomId, @Field("ban_time") long banTime, @Field("reason") String reason);

    /**
     * content and tags drop when null, so a search with neither sends only index and length.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> searchRooms(@Url String url, @Query("content") String content,
            @Query("tags") String tags, @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<RankingInfoBean>> getWeeklyRanking(@Url String url);

    /**
     * The CylaRa header carries keepAlive. microphone_index is always sent, since it is an int.
     */
    @FormUrlEncoded
    @Headers("CylaRa:keepAlive")
    @POST
    Observable<BaseBean<KeepAliveRespBean>> keepAlive(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * password is an ordinary form field and is omitted when null. check_room_type is an int and
     * is always sent. The CylaRa header carries joinRoom.
     */
    @FormUrlEncoded
    @Headers("CylaRa:joinRoom")
    @POST
    Observable<BaseBean<Object>> joinRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("password") String password, @Field("action_id") String actionId,
            @Field("check_room_type") int checkRoomType, @Field("message_extern") String messageExtern);

    /**
     * All ids are ints and always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeRoomUser(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("message_extern") String messageExtern);

    /**
     * room_type is a String and drops when null; surfing, index and length are always appended.
     * getSurfingUsers sends the same names with room_type as an int.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getRoomUserPage(@Url String url,
            @Query("room_type") String roomType, @Query("surfing") int surfing, @Query("index") int index,
            @Query("length") int length);

    @GET
    Observable<BaseBean<List<NewAccompanyBean>>> getNewAccompanyList(@Url String url);

    /**
     * The four ints are always sent; confession_message and message_extern drop when null.
     * sendConfession omits the room fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendRoomConfession(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId, @Field("gift_id") int giftId,
            @Field("confession_message") String confessionMessage, @Field("message_extern") String messageExtern);

    /**
     * Six ints, all appended on every call.
     */
    @GET
    Observable<BaseBean<Object>> getRoomNumInfo(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("local_room_num") int localRoomNum, @Query("room_num") int roomNum);

    /**
     * Carries the CylaRa header with value takeMicUp. The fields match openMicrophoneSeat; only
     * the header and url differ.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicUp")
    @POST
    Observable<BaseBean> takeMicUp(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    /**
     * The field name idHashCode is sent exactly as written and dropped when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkIdHash(@Url String url, @Field("idHashCode") String idHashCode);

    /**
     * room_id and room_type are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setRoomEnter(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    /**
     * ComplexSubmitBody is converted into the body. sendApplyGoods sends the same type.
     */
    @POST
    Observable<BaseBean<Object>> submitComplexForm(@Url String url, @Body ComplexSubmitBody complexSubmitBody);

    /**
     * Same fields as updateUserTitle and updateUserRemarks, with about in place of title; raw
     * BaseBean reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> updateUserAbout(@Url String url, @Field("user_id") int userId, @Field("about") String about,
            @Field("message_extern") String messageExtern);

    /**
     * Payload is a list of strings. getVoiceSearchHosts has the same shape.
     */
    @GET
    Observable<BaseBean<List<String>>> getIpUrls(@Url String url);

    @GET
    Observable<BaseBean<Boolean>> checkConfigEnabled(@Url String url, @Query("key") String key);

    /**
     * Both ints are always appended. getSelectTalkList returns the same element type but uses the
     * name type instead of room_type.
     */
    @GET
    Observable<BaseBean<List<RoomSelectTopicBean>>> getRoomSelectTopics(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * code is an int and always sent. The overload (int, String, int) sends cmd, validation_code
     * and type instead; Java picks by argument count.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkCode(@Url String url, @Field("code") int code);

    /**
     * goodsId and goodsType are always appended. The same pair goes to getContractRelationship.
     */
    @GET
    Observable<BaseBean<GoodsPack>> getGoodsPack(@Url String url, @Query("goodsId") int goodsId,
            @Query("goodsType") int goodsType);

    /**
     * user_ids drops when null, leaving an empty form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeUsers(@Url String url, @Field("user_ids") String userIds);

    /**
     * time is a long sent in full; the three ints are always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setMicTime(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("time") long time,
            @Field("message_extern") String messageExtern);

    /**
     * user_id and ban_time are always sent; reason drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUser(@Url String url, @Field("user_id") int userId, @Field("ban_time") long banTime,
            @Field("reason") String reason);

    /**
     * is_index goes out as true or false; tag_id drops when null, while index and length are
     * always present.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> getRoomList(@Url String url, @Query("index") int index,
            @Query("length") int length, @Query("is_index") boolean isIndex, @Query("tag_id") String tagId);

    /**
     * The room state comes back as a String payload.
     */
    @GET
    Observable<BaseBean<String>> getRoomStatus(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * The three ints are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeShopGoodsForUser(@Url String url,
            @Field("goods_shop_id") int goodsShopId, @Field("goods_exchange_num") int goodsExchangeNum,
            @Field("goods_receive_user_id") int goodsReceiveUserId, @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getUserTimeInfo returns the same UserTimeDataInfoBean.
     */
    @GET
    Observable<BaseBean<UserTimeDataInfoBean>> getUserTimeData(@Url String url);

    /**
     * third_data is a String and drops when null; register_type is always sent. loginThird also
     * returns TokenBean, using id and type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<TokenBean>> thirdLogin(@Url String url, @Field("third_data") String thirdData,
            @Field("register_type") int registerType);

    /**
     * Both ints are always sent; times 10 and num 1 give times=10&num=1.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> rollPrize(@Url String url, @Field("times") int times, @Field("num") int num);

    /**
     * Parameterless GET. cancelNeedTime returns the same CancelAccountCdBean.
     */
    @GET
    Observable<BaseBean<CancelAccountCdBean>> getCancelAccountCd(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getRankTargetsDetail(@Url String url);

    /**
     * recommend_content drops when null; both ids are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> recommendRoomUser(@Url String url, @Field("room_id") int roomId, @Field("user_id") int userId,
            @Field("recommend_content") String recommendContent);

    /**
     * Parameterless GET. getLuckUserRank returns the same UserLuckRanksInfoBean.
     */
    @GET
    Observable<BaseBean<UserLuckRanksInfoBean>> getUserLuckRanks(@Url String url);

    /**
     * Same fields as closeMicrophoneSeat, but the reply is typed BaseBean<Object>.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> lockMicrophone(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    /**
     * Same fields as takeMicDown, without its CylaRa header.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> endSession(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getFriendCount returns the same FriendNumBean.
     */
    @GET
    Observable<BaseBean<FriendNumBean>> getFriendNum(@Url String url);

    /**
     * POST with user_id and message_extern in the query and an empty body; message_extern is
     * omitted when null.
     */
    @POST
    Observable<BaseBean> blockUser(@Url String url, @Query("user_id") int userId,
            @Query("message_extern") String messageExtern);

    /**
     * message_id, user_id and message_extern are Strings, and each drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteMessage(@Url String url, @Field("message_id") String messageId,
            @Field("user_id") String userId, @Field("message_extern") String messageExtern);

    /**
     * Carries the CylaRa header with value takeMicDown. The fields are the same as leaveRoom and
     * endSession.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicDown")
    @POST
    Observable<BaseBean> takeMicDown(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    /**
     * user_ids and message_extern each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelUsers(@Url String url, @Field("user_ids") String userIds,
            @Field("message_extern") String messageExtern);

    /**
     * time is a long and always sent, together with three ints.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomUserTime(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId, @Field("time") long time,
            @Field("message_extern") String messageExtern);

    /**
     * index, length and balance_type are always appended.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getBalanceBill(@Url String url, @Query("index") int index,
            @Query("length") int length, @Query("balance_type") int balanceType);

    /**
     * goods_id is a String here and drops when null; goods_type is always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> useGoods(@Url String url, @Field("goods_id") String goodsId,
            @Field("goods_type") int goodsType);

    /**
     * type and user_id are always appended.
     */
    @GET
    Observable<BaseBean<Object>> getUserStatus(@Url String url, @Query("type") int type, @Query("user_id") int userId);

    /**
     * The ints sex, min_age, max_age, index and length are always appended, so an unset filter has
     * to be sent as some number; content and city drop when null.
     */
    @GET
    Observable<BaseBean<PageBean<UserSimpleInfoBean>>> searchUsers(@Url String url, @Query("content") String content,
            @Query("sex") int sex, @Query("city") String city, @Query("min_age") int minAge,
            @Query("max_age") int maxAge, @Query("index") int index, @Query("length") int length);

    /**
     * A read sent as a form POST; both ints are always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RoomOnlineListRsp>> getRoomOnlineList(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType);

    /**
     * DeleteAccompanyTimeReq is converted into the body. deleteRoomTime sends the same type.
     */
    @POST
    Observable<BaseBean<Object>> deleteAccompanyTime(@Url String url,
            @Body DeleteAccompanyTimeReq deleteAccompanyTimeReq);

    /**
     * Multipart POST with no header and an Object payload.
     */
    @POST
    Observable<BaseBean<Object>> submitMultipart(@Url String url, @Body MultipartBody body);

    /**
     * order_no and client_result_code each drop when null. Raw BaseBean reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> confirmOrder(@Url String url, @Field("order_no") String orderNo,
            @Field("client_result_code") String clientResultCode);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomManager(@Url String url, @Field("room_id") int roomId,
            @Field("user_id") int userId);

    /**
     * A form body sent with PUT. reportTrace sends deviceId where this sends userId.
     */
    @FormUrlEncoded
    @PUT
    Observable<BaseBean<Object>> updateTrace(@Url String url, @Field("traceId") String traceId,
            @Field("userId") String userId);

    /**
     * time is a long and always appended.
     */
    @GET
    Observable<BaseBean<ApplyListBean>> getApplyList(@Url String url, @Query("time") long time);

    /**
     * user_id, sort_type, index and length are ints; time_stamp is a long; all five are always
     * appended.
     */
    @GET
    Observable<BaseBean<HighlightsTimeBean>> getHighlightsTime(@Url String url, @Query("user_id") int userId,
            @Query("time_stamp") long timeStamp, @Query("sort_type") int sortType, @Query("index") int index,
            @Query("length") int length);

    /**
     * userId is a camelCase field name and drops when null. getSignInfo returns the same
     * AutoGraphBean through a GET using user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<AutoGraphBean>> getAutoGraph(@Url String url, @Field("userId") String userId);

    /**
     * v is a String query value and drops when null.
     */
    @GET
    Observable<BaseBean<HostUrlBean>> getHostUrl(@Url String url, @Query("v") String v);

    @GET
    Observable<BaseBean<List<RingWallBean>>> getRingWallList(@Url String url, @Query("room_id") int roomId);

    @GET
    Observable<BaseBean<StaticResourceBean>> getStaticResource(@Url String url);

    /**
     * Five ints plus message_extern, which drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> joinMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    /**
     * The three ints are always sent, and there is no message_extern field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> switchMicSeat(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex);

    @FormUrlEncoded
    @POST
    Observable<BaseBean> updateUserRemarks(@Url String url, @Field("user_id") int userId,
            @Field("remarks") String remarks, @Field("message_extern") String messageExtern);

    /**
     * Parameterless GET. getTimeConfig returns the same list type.
     */
    @GET
    Observable<BaseBean<List<TimeConfigInfoBean>>> getTimeConfigs(@Url String url);

    /**
     * Carries upload_or_download:1 and returns a String payload.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> uploadFileWithHeader(@Url String url, @Body MultipartBody body);

    /**
     * GET in which type and result are always appended while event_name and params drop when null.
     * The overload (int, int) is a form POST with type and user_id; Java picks by argument count.
     */
    @GET
    Observable<BaseBean<Object>> reportEvent(@Url String url, @Query("type") int type,
            @Query("event_name") String eventName, @Query("params") String params, @Query("result") int result);

    /**
     * time is a long and always appended. followList returns the same MyFollowRespBean.
     */
    @GET
    Observable<BaseBean<MyFollowRespBean>> getMyFollowList(@Url String url, @Query("time") long time);

    /**
     * Parameterless GET. cacheUserDetail returns the same UserDetailBean.
     */
    @GET
    Observable<BaseBean<UserDetailBean>> getUserDetail(@Url String url);

    /**
     * Same raw HashMap shape and goods_type name as getGoodsMap.
     */
    @GET
    Observable<BaseBean<HashMap>> getGoodsTypeMap(@Url String url, @Query("goods_type") int goodsType);

    /**
     * Same query names as searchUsers but returns SearchFriendBean; the int filters are always
     * sent.
     */
    @GET
    Observable<BaseBean<SearchFriendBean>> searchFriends(@Url String url, @Query("content") String content,
            @Query("sex") int sex, @Query("city") String city, @Query("min_age") int minAge,
            @Query("max_age") int maxAge, @Query("index") int index, @Query("length") int length);

    /**
     * Both the camelCase roomType and the snake_case room_type are sent, each from its own
     * argument, along with roomId and reportType; content and pic drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportRoomContent(@Url String url, @Field("roomType") int reportRoomType,
            @Field("self_user_id") int selfUserId, @Field("roomId") int roomId, @Field("room_type") int roomType,
            @Field("reportType") int reportType, @Field("content") String content, @Field("pic") String pic);

    /**
     * Parameterless GET returning a list of GoodsNumInfoBean.
     */
    @GET
    Observable<BaseBean<List<GoodsNumInfoBean>>> getSignGoods(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> clearUserNote(@Url String url, @Field("user_id") String userId);

    /**
     * tag_info drops when null. addUserTag returns the same LableInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<LableInfoBean>> createTag(@Url String url, @Field("tag_info") String tagInfo);

    /**
     * hand_painted_info and message_extern drop when null; the four ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendHandPaintedGift(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds,
            @Field("global_notice_state") int globalNoticeState, @Field("index") int index,
            @Field("hand_painted_info") String handPaintedInfo, @Field("message_extern") String messageExtern);

    /**
     * POST with user_id and ban_time in the query string and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> setUserBanTime(@Url String url, @Query("user_id") int userId,
            @Query("ban_time") long banTime);

    /**
     * user_id is always sent. getUserMatchingPercentage returns the same UserMatchBean through a
     * GET.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserMatchBean>> matchUser(@Url String url, @Field("user_id") int userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> clearUserFlag(@Url String url, @Field("user_id") int userId);

    /**
     * POST without parameters and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> expandPcLink(@Url String url);

    /**
     * A raw HashMap reply from a POST whose values sit in the query: decomposed is always sent,
     * send goes as true or false, and goods_types drops when null. The overload (int, int) is a
     * form POST that returns a list.
     */
    @POST
    Observable<BaseBean<HashMap>> decomposeGoods(@Url String url, @Query("goods_types") String goodsTypes,
            @Query("decomposed") int decomposed, @Query("send") boolean send);

    /**
     * Parameterless GET. getSelfRoom returns the same RoomInfo.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getRoomInfo(@Url String url);

    @GET
    Observable<BaseBean<List<FirstRechargeStateBeanRecord>>> getFirstRechargeList(@Url String url);

    /**
     * Both ints are always appended. getUserRoomWallInfo has the same query names and reply type.
     */
    @GET
    Observable<BaseBean<RingWallBean>> getUserRingWall(@Url String url, @Query("room_id") int roomId,
            @Query("user_id") int userId);

    /**
     * Just the two ints, with no message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> leaveRoomMode(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType);

    /**
     * POST with both ints in the query and an empty body.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeUserGoods(@Url String url,
            @Query("user_goods_id") int userGoodsId, @Query("goods_exchange_num") int goodsExchangeNum);

    /**
     * time is a long and always appended.
     */
    @GET
    Observable<BaseBean<FriendActiveTimeBean>> getFriendActiveTime(@Url String url, @Query("time") long time);

    /**
     * platform_type, recharge_type and money are always sent; pay_data drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createRechargeOrder(@Url String url, @Field("platform_type") int platformType,
            @Field("recharge_type") int rechargeType, @Field("money") int money, @Field("pay_data") String payData);

    @GET
    Observable<BaseBean<FriendNumBean>> getFriendCount(@Url String url);

    /**
     * UpdateUserLablesBean is converted into the body. updateUserTags sends the same type but
     * returns Object.
     */
    @POST
    Observable<BaseBean<List<LableInfoBean>>> updateUserLables(@Url String url,
            @Body UpdateUserLablesBean updateUserLablesBean);

    /**
     * user_pic_index is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteUserPic(@Url String url, @Field("user_pic_index") int userPicIndex);

    /**
     * user_contract_ids is a single string and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteContracts(@Url String url, @Field("user_contract_ids") String userContractIds);

    /**
     * luck_type is a String here and drops when null; index and length are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<WinningHistoryBean>>> getWinningHistory(@Url String url,
            @Query("luck_type") String luckType, @Query("index") int index, @Query("length") int length);

    /**
     * days is always sent; the reply is the full RepairSignInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> repairDailySignInfo(@Url String url, @Field("days") int days);

    /**
     * Three-argument overload: user_id and message_extern each drop when null. The six-argument
     * form adds room and apply fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyFriend(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String messageExtern);

    /**
     * room_type is a String and drops when null; isAgree is always sent, so 0 and 1 both reach the
     * server.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> handleRoomApply(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") String roomType, @Field("isAgree") int isAgree);

    /**
     * room_type is always appended. getVoiceInfo has the same shape.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getRoomInfoByType(@Url String url, @Query("room_type") int roomType);

    /**
     * mobile drops when null. sendMobileCode has the same single field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendSmsCode(@Url String url, @Field("mobile") String mobile);

    /**
     * user_id is a String here and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<User>> getUser(@Url String url, @Field("user_id") String userId);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<InviteMxResultBean>> inviteMx(@Url String url, @Field("user_id") int userId,
            @Field("room_id") int roomId);

    /**
     * Same fields as takeMicDown and resetRoomMic.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> clearRoomMessages(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("message_extern") String messageExtern);

    /**
     * room_id is always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomNotice(@Url String url, @Field("room_id") int roomId,
            @Field("message_extern") String messageExtern);

    /**
     * version is a long and always appended.
     */
    @GET
    Observable<BaseBean<ContractLevelResult>> getContractLevel(@Url String url, @Query("version") long version);

    /**
     * POST with all four ints in the query and an empty body.
     */
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> drawLuckGoods(@Url String url,
            @Query("times") int times, @Query("num") int num, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    @POST
    Observable<BaseBean<Object>> postAction(@Url String url);

    /**
     * red_id drops when null, and the count arrives as a boxed Integer.
     */
    @GET
    Observable<BaseBean<Integer>> getUserRedKeyCount(@Url String url, @Query("red_id") String redId);

    /**
     * A GET: id drops when null while is_show is always appended.
     */
    @GET
    Observable<BaseBean<Object>> setShowState(@Url String url, @Query("id") String id, @Query("is_show") int isShow);

    /**
     * Both strings each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeFriendApply(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeRoomManager(@Url String url, @Field("room_id") int roomId,
            @Field("user_id") int userId);

    @GET
    Observable<BaseBean<RecommendRoomBean>> getRecommendRoom(@Url String url);

    @POST
    Observable<BaseBean<Object>> postRequest(@Url String url);

    /**
     * All four ints are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getSurfingUsers(@Url String url, @Query("room_type") int roomType,
            @Query("surfing") int surfing, @Query("index") int index, @Query("length") int length);

    /**
     * type and the three ids are always appended; local_microphone and microphone drop when null.
     */
    @GET
    Observable<BaseBean<Object>> reportMicInfo(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("local_microphone") String localMicrophone, @Query("microphone") String microphone);

    /**
     * Three ints, always appended.
     */
    @GET
    Observable<BaseBean<Object>> checkCpType(@Url String url, @Query("type") int type, @Query("user_id") int userId,
            @Query("cp_type") int cpType);

    /**
     * LevelReward is converted into the body. levelReward sends the same type.
     */
    @POST
    Observable<BaseBean<Object>> claimLevelReward(@Url String url, @Body LevelReward levelReward);

    @FormUrlEncoded
    @POST
    Observable<BaseBean> resetRoomMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    /**
     * to_user_id is a String and drops when null; every int is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendGoodsToUser(@Url String url, @Field("to_user_id") String toUserId,
            @Field("goods_shop_id") int goodsShopId, @Field("user_goods_id") int userGoodsId,
            @Field("goods_dress_num") int goodsDressNum, @Field("goods_send_type") int goodsSendType,
            @Field("global_notice_state") int globalNoticeState, @Field("message_extern") String messageExtern);

    /**
     * content drops when null; room_id, index and length are always present.
     */
    @GET
    Observable<BaseBean<PageBean<RingWallBean>>> getRingWallPage(@Url String url, @Query("room_id") int roomId,
            @Query("content") String content, @Query("index") int index, @Query("length") int length);

    /**
     * A GET with an Object reply; the url alone carries the request.
     */
    @GET
    Observable<BaseBean<Object>> logoutUser(@Url String url);

    /**
     * delete_type is a byte, sent as its decimal text, so (byte) 2 becomes delete_type=2.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteFriend(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String messageExtern, @Field("delete_type") byte deleteType);

    /**
     * index and length are always appended. blackList returns the same BlackListBean using
     * page_index and page_size.
     */
    @GET
    Observable<BaseBean<BlackListBean>> getBlackList(@Url String url, @Query("index") int index,
            @Query("length") int length);

    /**
     * index and length are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<AccompanyTimeBean>>> getAccountPage(@Url String url, @Query("index") int index,
            @Query("length") int length);

    /**
     * recharge_type is a String and drops when null.
     */
    @GET
    Observable<BaseBean<Object>> getRechargeStatus(@Url String url, @Query("recharge_type") String rechargeType);

    /**
     * goods_types is a single int here and is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PackageListBean>> getPackageList(@Url String url, @Field("goods_types") int goodsTypes);

    @GET
    Observable<BaseBean<BillRespBean>> getGoldBill(@Url String url, @Query("year") int year, @Query("month") int month,
            @Query("index") int index, @Query("length") int length);

    /**
     * Multipart POST without the upload_or_download header.
     */
    @POST
    Observable<BaseBean> uploadLogFile(@Url String url, @Body MultipartBody body);

    /**
     * Same fields as querySignStatus and getSignDateGoods; only the url and reply type differ.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> recordSignDate(@Url String url, @Field("signDate") String signDate,
            @Field("userId") String userId);

    /**
     * Parameterless GET. contractUnReceive returns the same list type.
     */
    @GET
    Observable<BaseBean<List<ContractWaitProcessBean>>> getContractWaitList(@Url String url);

    /**
     * Both ints are always appended. getRoomUserListSimple has exactly this shape.
     */
    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomUserList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<List<FollowRoomBean>>> getFollowRoomList(@Url String url);

    /**
     * extract_no drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> redeemExtractNo(@Url String url, @Field("extract_no") String extractNo);

    /**
     * The payload is an ArrayList. getHornMessageList has the same shape.
     */
    @GET
    Observable<BaseBean<ArrayList<VoiceHornMessageBean>>> getVoiceHornMessages(@Url String url);

    @GET
    Observable<BaseBean<BillRespBean>> getDiamondBill(@Url String url, @Query("year") int year,
            @Query("month") int month, @Query("index") int index, @Query("length") int length);

    /**
     * room_type is a String here; the count is a boxed Integer.
     */
    @GET
    Observable<BaseBean<Integer>> getRoomCount(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") String roomType);

    @GET
    Observable<BaseBean<OnlineNumBean>> getOnlineNum(@Url String url);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteToRoom(@Url String url, @Field("room_id") int roomId,
            @Field("user_id") int userId);

    /**
     * InviteCpConnectReq is converted into the body, and the payload maps Integer keys to
     * JSONObject values. postCpConnectUsers has exactly this shape.
     */
    @POST
    Observable<BaseBean<Map<Integer, JSONObject>>> inviteCpConnect(@Url String url,
            @Body InviteCpConnectReq inviteCpConnectReq);

    /**
     * DELETE with both ints in the query and no body.
     */
    @DELETE
    Observable<BaseBean<Object>> deleteUserTag(@Url String url, @Query("user_tag_id") int userTagId,
            @Query("user_id") int userId);

    /**
     * music_id and the room ints are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setRoomMusic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("music_id") int musicId, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<MyFollowRespBean.RoomShowInfoBean>>> getFollowRoomShowList(@Url String url);

    /**
     * display_status_str and message_extern each drop when null, and the reply is typed
     * RepairSignInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> updateDisplayStatus(@Url String url, @Field("room_id") int roomId,
            @Field("display_status_str") String displayStatusStr, @Field("message_extern") String messageExtern);

    /**
     * UserStayRoomInfoReq is converted into the body. getFriendsStayRoomInfo sends the same type
     * and gets the same reply.
     */
    @POST
    Observable<BaseBean<List<ConnectCpBeanCombination>>> getCpConnectCombination(@Url String url,
            @Body UserStayRoomInfoReq userStayRoomInfoReq);

    /**
     * is_contract_friend goes out as true or false; index and length are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<RecommendUser>>> getRecommendUserPage(@Url String url, @Query("index") int index,
            @Query("length") int length, @Query("is_contract_friend") boolean isContractFriend);

    /**
     * task_ids is one string and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FirstChargeTask>>> getFirstChargeTasks(@Url String url, @Field("task_ids") String taskIds);

    @GET
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewards(@Url String url, @Query("groupId") String groupId);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeBalance(@Url String url, @Field("balance") int balance,
            @Field("goods_type") int goodsType);

    /**
     * A paged read as a form POST; all three ints are always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<UserPraiseListBean>>> getPraiseList(@Url String url, @Field("user_id") int userId,
            @Field("index") int index, @Field("length") int length);

    /**
     * recharge_no and pay_data each drop when null; the three ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createBagRechargeOrder(@Url String url, @Field("platform_type") int platformType,
            @Field("recharge_type") int rechargeType, @Field("recharge_no") String rechargeNo,
            @Field("pay_data") String payData, @Field("bag_id") int bagId);

    /**
     * Carries the CylaRa header with value getMicInfoList; annotation order does not matter to
     * Retrofit. room_type is always appended.
     */
    @GET
    @Headers("CylaRa:getMicInfoList")
    Observable<BaseBean<List<MicInfoListRespBean>>> getMicInfoList(@Url String url, @Query("room_type") int roomType);

    /**
     * luck_type is always appended. luckHistory returns the same list type through a form POST
     * using type.
     */
    @GET
    Observable<BaseBean<List<LuckHistoryInfoBean>>> getLuckHistory(@Url String url, @Query("luck_type") int luckType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> redeemBagNo(@Url String url, @Field("code") String code);

    /**
     * Three ints, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> lockGoods(@Url String url, @Field("goods_id") int goodsId,
            @Field("goods_type") int goodsType, @Field("lock_level") int lockLevel);

    /**
     * sex and role are always appended.
     */
    @GET
    Observable<BaseBean<List<UserSimpleInfoBean>>> getUsersBySexAndRole(@Url String url, @Query("sex") int sex,
            @Query("role") int role);

    /**
     * POST without parameters and an empty body; raw BaseBean reply.
     */
    @POST
    Observable<BaseBean> convertLevelPointsToNobility(@Url String url);

    /**
     * DELETE with user_id in the query.
     */
    @DELETE
    Observable<BaseBean<Object>> removeUser(@Url String url, @Query("user_id") int userId);

    /**
     * Mixes query values with a multipart body: room_id, room_type, user_id and message_type are
     * always appended to the url, message_extern is appended only when non-null, and the file
     * parts travel in the body. It carries the upload_or_download:1 header.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> uploadFileOne(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("user_id") int userId, @Query("message_type") int messageType,
            @Query("message_extern") String messageExtern, @Body MultipartBody body);

    /**
     * Nine fields, with the ints and send_times_id always present. sendWallGiftToRoomUser adds the
     * two kq_wall fields.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendGiftToRoomUser(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId, @Field("gift_id") int giftId,
            @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState,
            @Field("message_extern") String messageExtern);

    /**
     * time is a long and always appended.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendApplyInfoBean>>> getFriendApplyList(@Url String url,
            @Query("time") long time);

    /**
     * POST with user_goods_ids in the query, dropped when null, and an empty body.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> useUserGoods(@Url String url,
            @Query("user_goods_ids") String userGoodsIds);

    /**
     * time is a long and always appended.
     */
    @GET
    Observable<BaseBean<FriendListInfoBean>> getFriendListInfo(@Url String url, @Query("time") long time);

    /**
     * Same fields as lockMicrophone.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockMicrophone(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomUserListSimple(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * luck_type is a String here; index and length are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckGoodsPage(@Url String url,
            @Query("luck_type") String luckType, @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<BillRespBean>> getIncomeBill(@Url String url, @Query("year") int year,
            @Query("month") int month, @Query("index") int index, @Query("length") int length);

    /**
     * nick_name is form-encoded and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateNickName(@Url String url, @Field("user_id") int userId,
            @Field("nick_name") String nickName, @Field("message_extern") String messageExtern);

    /**
     * user_id is a String here and drops when null, while the four ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendGiftToUser(@Url String url, @Field("user_id") String userId,
            @Field("gift_id") int giftId, @Field("gift_num") int giftNum, @Field("goods_send_type") int goodsSendType,
            @Field("global_notice_state") int globalNoticeState, @Field("message_extern") String messageExtern);

    /**
     * red_id drops when null; the result is a boxed Integer. openRed has exactly this shape.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> openRedPacket(@Url String url, @Field("red_id") String redId);

    /**
     * Only room_id is sent, and it is always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> dismissRoom(@Url String url, @Field("room_id") int roomId);

    /**
     * Carries the CylaRa header with value kickMicUser.
     */
    @FormUrlEncoded
    @Headers("CylaRa:kickMicUser")
    @POST
    Observable<BaseBean> kickMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * user_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelConnectCp(@Url String url, @Field("user_id") int userId);

    @GET
    Observable<BaseBean<RoomLuckRanksInfoBean>> getRoomLuckRanks(@Url String url);

    /**
     * Same two ints as addRoomAdmin.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> removeRoomAdmin(@Url String url, @Field("room_id") int roomId, @Field("user_id") int userId);

    /**
     * Parameterless GET. getDailySignList returns the same DailySignInfoBean.
     */
    @GET
    Observable<BaseBean<DailySignInfoBean>> getDailySignInfo(@Url String url);

    /**
     * A GET with a raw BaseBean reply.
     */
    @GET
    Observable<BaseBean> checkFlow(@Url String url);

    /**
     * Same fields as querySignStatus; the payload is a list of goods.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> getSignDateGoods(@Url String url, @Field("signDate") String signDate,
            @Field("userId") String userId);

    /**
     * Five ints with camelCase names, all always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> rollGoodsDraw(@Url String url, @Field("goodsId") int goodsId,
            @Field("goodsNum") int goodsNum, @Field("goodsType") int goodsType, @Field("roomId") int roomId,
            @Field("roomType") int roomType);

    @GET
    Observable<BaseBean<BillRespBean>> getExpenseBill(@Url String url, @Query("year") int year,
            @Query("month") int month, @Query("index") int index, @Query("length") int length);

    /**
     * horn_message_id drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateVoiceHornState(@Url String url, @Field("horn_message_id") String hornMessageId);

    /**
     * Parameterless GET. getVoiceUser returns the same UserInfoRespBean.
     */
    @GET
    Observable<BaseBean<UserInfoRespBean>> getUserInfo(@Url String url);

    /**
     * Three ints, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> setRankShowType(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("rank_show_type") int rankShowType);

    /**
     * position_id and toUserId are ints and always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setPosition(@Url String url, @Field("position_id") int positionId,
            @Field("toUserId") int toUserId);

    /**
     * name and cardNo each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> verifyRealName(@Url String url, @Field("name") String name,
            @Field("cardNo") String cardNo);

    /**
     * The three ints and reportType are always sent; content drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportUserContent(@Url String url, @Field("type") int type,
            @Field("self_user_id") int selfUserId, @Field("userId") int userId, @Field("content") String content,
            @Field("reportType") int reportType);

    /**
     * Carries upload_or_download:1 and returns an Object payload.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadAttachment(@Url String url, @Body MultipartBody body);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getRankTargetsSummary(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getRankTargetsAll(@Url String url);

    /**
     * user_id is always appended. contractList returns the same list type using type.
     */
    @GET
    Observable<BaseBean<List<UserContractInfoBean>>> getUserContractInfo(@Url String url, @Query("user_id") int userId);

    @GET
    Observable<BaseBean<List<LuckGoodsInfoBean>>> getLuckGoodsList(@Url String url, @Query("luck_type") int luckType);

    /**
     * A PUT with user_id in the query and an empty body, returning ConnectCpBean like
     * updateConnectCp.
     */
    @PUT
    Observable<BaseBean<ConnectCpBean>> getConnectCpByUser(@Url String url, @Query("user_id") int userId);

    /**
     * Both strings each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> bindMobileType(@Url String url, @Field("mobile") String mobile,
            @Field("bind_type") String bindType);

    /**
     * Parameterless GET returning a list of boxed Integers. getWeekGoodsList has the same shape.
     */
    @GET
    Observable<BaseBean<List<Integer>>> getIdList(@Url String url);

    /**
     * room_type is a String and drops when null.
     */
    @GET
    Observable<BaseBean<List<RoomPlayInfo>>> getRoomPlayInfo(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") String roomType);

    /**
     * user_id is always sent; raw BaseBean reply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> removeUserMessageApply(@Url String url, @Field("user_id") int userId);

    /**
     * DELETE with both ints in the query.
     */
    @DELETE
    Observable<BaseBean<Object>> deleteRoomRecord(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * DELETE with no parameters.
     */
    @DELETE
    Observable<BaseBean<Object>> deleteCurrentToken(@Url String url);

    /**
     * The payload is a map of string-keyed string maps. getResource has exactly this shape.
     */
    @GET
    Observable<BaseBean<Map<String, Map<String, String>>>> getConfigMap(@Url String url);

    /**
     * order_no drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> queryOrder(@Url String url, @Field("order_no") String orderNo);

    /**
     * room_type and message_extern are Strings that drop when null; room_id and rank_type are
     * always appended.
     */
    @GET
    Observable<BaseBean<List<RankingListRespBean>>> getRankingList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") String roomType, @Query("rank_type") int rankType,
            @Query("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<UserInfoPageRespBean>> getRoomUserInfoPage(@Url String url, @Query("room_type") int roomType,
            @Query("index") int index, @Query("length") int length);

    /**
     * product_id and to_user_id drop when null; num and order_type are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createProductOrder(@Url String url, @Field("product_id") String productId,
            @Field("to_user_id") String toUserId, @Field("num") int num, @Field("order_type") int orderType);

    /**
     * id drops when null while user_id is always appended.
     */
    @GET
    Observable<BaseBean<HighlightsTimeSingle>> getHighlightsTimeSingle(@Url String url, @Query("user_id") int userId,
            @Query("id") String id);

    /**
     * Same query names and reply type as getRoomOnlineList, but sent as a GET.
     */
    @GET
    Observable<BaseBean<RoomOnlineListRsp>> queryRoomOnlineList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * tags and action_id each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateTags(@Url String url, @Field("tags") String tags,
            @Field("action_id") String actionId);

    /**
     * ContactsBean is converted into the body.
     */
    @POST
    Observable<BaseBean<Object>> uploadContacts(@Url String url, @Body ContactsBean contactsBean);

    /**
     * Parameterless GET. getChatTokenWithThirdId returns the same ImToken.
     */
    @GET
    Observable<BaseBean<ImToken>> getImToken(@Url String url);

    /**
     * version is a long and always appended.
     */
    @GET
    Observable<BaseBean<StationMessageData>> getStationMessages(@Url String url, @Query("version") long version);

    /**
     * os is always sent; deviceId, oaid and imei each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportDeviceIds(@Url String url, @Field("deviceId") String deviceId,
            @Field("oaid") String oaid, @Field("imei") String imei, @Field("os") int os);

    /**
     * Only room_id is sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> closeRoomSeat(@Url String url, @Field("room_id") int roomId);

    /**
     * sort_type, index and length are always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillDealingsBean>> getBillDealings(@Url String url, @Field("sort_type") int sortType,
            @Field("index") int index, @Field("length") int length);

    /**
     * time is a long; time, index and length are all always appended.
     */
    @GET
    Observable<BaseBean<PageBean<Fans>>> getFansPage(@Url String url, @Query("time") long time,
            @Query("index") int index, @Query("length") int length);

    /**
     * version is a String here and drops when null. getRedGoods has exactly this shape.
     */
    @GET
    Observable<BaseBean<RedGoodsVersionInfoBean>> getRedGoodsVersionInfo(@Url String url,
            @Query("version") String version);

    /**
     * luck_type is always appended.
     */
    @GET
    Observable<BaseBean<UserLuckTimesInfoBean>> getLuckTimes(@Url String url, @Query("luck_type") int luckType);

    /**
     * The CylaRa header carries leaveRoom. The signature matches takeMicDown, so only the url
     * and the header tell the two apart.
     */
    @FormUrlEncoded
    @Headers("CylaRa:leaveRoom")
    @POST
    Observable<BaseBean> leaveRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String messageExtern);

    /**
     * Same empty-body POST shape as getUserLuckGoods.
     */
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> refreshUserLuckGoods(@Url String url);

    /**
     * room_back_id is a String and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomBackground(@Url String url, @Field("room_id") int roomId,
            @Field("room_back_id") String roomBackId, @Field("room_type") int roomType);

    /**
     * user_id drops when null. getLevelList returns the same list type using type.
     */
    @GET
    Observable<BaseBean<List<UserLevelBean>>> getUserLevelList(@Url String url, @Query("user_id") String userId);

    /**
     * kq_wall_send_goods goes out as true or false; kq_wall_send_goods_info and message_extern
     * drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendWallGiftToRoomUser(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId, @Field("gift_id") int giftId,
            @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int globalNoticeState,
            @Field("message_extern") String messageExtern, @Field("kq_wall_send_goods") boolean kqWallSendGoods,
            @Field("kq_wall_send_goods_info") String kqWallSendGoodsInfo);

    /**
     * shop_type is always appended. getShopGoodsByType returns the same list type using typ_id.
     */
    @GET
    Observable<BaseBean<List<ShopInfoBean>>> getShopList(@Url String url, @Query("shop_type") int shopType);

    /**
     * Same fields as deleteRoomTalk.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean> pinRoomTalk(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("talk_id") int talkId, @Field("message_extern") String messageExtern);

    /**
     * user_task_id is a String and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewardById(@Url String url,
            @Field("user_task_id") String userTaskId);

    /**
     * index and length are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckGoodsRecords(@Url String url, @Query("index") int index,
            @Query("length") int length);

    /**
     * order_no and out_trade_no each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> productOrderFinish(@Url String url, @Field("order_no") String orderNo, @Field("out_trade_no") String outTradeNo);

    @GET
    Observable<BaseBean<AccessNumBean>> getTotalUserVisitedNum(@Url String url);

    /**
     * query drops when null, leaving a bare GET.
     */
    @GET
    Observable<BaseBean<List<MembershipBean>>> productList(@Url String url, @Query("query") String query);

    @GET
    Observable<BaseBean<List<VipUserBean>>> vipSubscribes(@Url String url);

    /**
     * Same single field and reply type as createPayOrder.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> productAgreementCreate(@Url String url, @Field("product_id") String productId);

    /**
     * product_id, vip_group and the two ints are sent; the Strings drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> productOrderCreate(@Url String url, @Field("product_id") String productId, @Field("vip_group") String vipGroup, @Field("amount") int amount, @Field("pay_channel") int payChannel);

    /**
     * Both ints are always sent and the reply is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> refreshOrganToken(@Url String url, @Field("room_id") int roomId, @Field("user_id") int userId);

    /**
     * Returns KeepAliveRespBean like keepAlive, but without the CylaRa header, and sends user_type
     * and user_id instead of room_type and microphone_index.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<KeepAliveRespBean>> keepVoiceAlive(@Url String url, @Field("room_id") int roomId, @Field("user_type") int userType, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * single_voice_type and user_type are always sent; extra1, extra2 and user_json each drop when
     * null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> joinVoice(@Url String url, @Field("room_id") int roomId, @Field("user_type") int userType, @Field("extra1") String extra1, @Field("extra2") String extra2, @Field("single_voice_type") int singleVoiceType, @Field("user_json") String userJson);

    /**
     * Same query names and reply type as getRoomUserInfoPage.
     */
    @GET
    Observable<BaseBean<UserInfoPageRespBean>> getVoiceUserList(@Url String url, @Query("room_type") int roomType, @Query("index") int index, @Query("length") int length); // as RoomUserCache passes them: type, first index 0, up to 5000

    /**
     * Same fields as unfollowVoice and leaveVoice; only the url differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> followVoice(@Url String url, @Field("room_id") int roomId, @Field("user_type") int userType, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unfollowVoice(@Url String url, @Field("room_id") int roomId, @Field("user_type") int userType, @Field("message_extern") String messageExtern);

    /**
     * time is a long and always sent along with three ints.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> kickFromVoice(@Url String url, @Field("room_id") int roomId, @Field("kick_type") int kickType, @Field("user_id") int userId, @Field("time") long time, @Field("message_extern") String messageExtern);

    /**
     * user_id and kick_type are Strings here and drop when null, unlike the int versions in
     * kickFromVoice.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unkickFromVoice(@Url String url, @Field("room_id") int roomId, @Field("user_id") String userId, @Field("kick_type") String kickType, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> leaveVoice(@Url String url, @Field("room_id") int roomId, @Field("user_type") int userType, @Field("message_extern") String messageExtern);

    /**
     * user_ids drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserList(@Url String url, @Field("user_ids") String userIds);

    /**
     * Three ints are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserVoiceState(@Url String url, @Field("room_id") int roomId, @Field("user_type") int userType, @Field("dest_user_id") int destUserId, @Field("message_extern") String messageExtern);

    /**
     * Both ints are always appended.
     */
    @GET
    Observable<BaseBean<ContractRelationship>> getRelationshipInfo(@Url String url, @Query("room_id") int roomId, @Query("user_id") int userId);

    /**
     * apply_id and contract_type are Strings that drop when null; user_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendContractReceive(@Url String url, @Field("user_id") int userId, @Field("apply_id") String applyId, @Field("contract_type") String contractType, @Field("message_extern") String messageExtern);

    /**
     * Same fields as applyTalk; only the url differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> selectVoiceTalk(@Url String url, @Field("room_id") int roomId, @Field("talk_type") int talkType, @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<RoomSelectTopicBean>>> getSelectTalkList(@Url String url, @Query("room_id") int roomId, @Query("type") int type);

    @GET
    Observable<BaseBean<UserInfoRespBean>> getVoiceUser(@Url String url);

    /**
     * Multipart POST returning a String, without the upload_or_download header.
     */
    @POST
    Observable<BaseBean<String>> sendVoiceMessage(@Url String url, @Body MultipartBody body);

    /**
     * Sends the same query names as uploadFileOne plus a multipart body, but without its header.
     */
    @POST
    Observable<BaseBean<String>> sendVoiceMessageWithPic(@Url String url, @Query("room_id") int roomId, @Query("room_type") int roomType, @Query("user_id") int userType, @Query("message_type") int messageType, @Query("message_extern") String messageExtras, @Body MultipartBody multipartBody);

    /**
     * music_type is always sent. refuseMicrophoneInvite sends the same three names.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> stopVoiceMusic(@Url String url, @Field("room_id") int roomId, @Field("music_type") int musicType, @Field("message_extern") String messageExtern);

    /**
     * Multipart POST with an Object reply. updateBackground, addLantaRenAttr, sendUserMessage and
     * userSign have the same shape.
     */
    @POST
    Observable<BaseBean<Object>> updateVoiceAdmin(@Url String url, @Body MultipartBody multipartBody);

    /**
     * mode is always sent; user_id drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendRandomInvitationResult(@Url String url, @Field("room_id") int roomId, @Field("user_id") String userId, @Field("mode") int mode);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendRandomInvitation(@Url String url, @Field("room_id") int roomId, @Field("user_id") String userId);

    /**
     * Four ints are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteMicrophone(@Url String url, @Field("room_id") int roomId, @Field("invite_type") int inviteType, @Field("user_id") int userId, @Field("position") int position, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyTalk(@Url String url, @Field("room_id") int roomId, @Field("talk_type") int talkType, @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    /**
     * room_id and microphone_index are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> downMicrophone(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> upMicrophone(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * Three ints, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanMicrophoneFire(@Url String url, @Field("room_id") int roomId, @Field("send_type") int sendType, @Field("track") int track);

    /**
     * Same fields as unbanMicrophoneVoice; only the url differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMicrophoneVoice(@Url String url, @Field("room_id") int roomId, @Field("position") int position, @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMicrophoneVoice(@Url String url, @Field("room_id") int roomId, @Field("position") int position, @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<TimeConfigInfoBean>>> getTimeConfig(@Url String url);

    /**
     * time is a long and always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> startMicrophoneTime(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex, @Field("user_id") int userId, @Field("time") long time, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> endMicrophoneTime(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<UserTimeDataInfoBean>> getUserTimeInfo(@Url String url);

    /**
     * position and time are Strings here and each drops when null; the result is a boxed Long.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> updateUserTime(@Url String url, @Field("position") String position, @Field("time") String time);

    /**
     * POST with no parameters and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> receiveTimeReward(@Url String url);

    /**
     * Four ints are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> embraceMicrophone(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex, @Field("user_id") int userId, @Field("microphone_embrace_type") int microphoneEmbraceType, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> kickFromMicrophone(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * gid drops when null, and the reply payload is a String.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> updateGame(@Url String url, @Field("gid") String gid);

    /**
     * Same fields as revokeCleanMicrophoneName.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCleanMicrophonePic(@Url String url, @Field("room_id") int roomId, @Field("microphone_serial") String microphoneSerial);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeCleanMicrophoneName(@Url String url, @Field("room_id") int roomId, @Field("microphone_serial") String microphoneSerial);

    /**
     * Carries upload_or_download:1.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadMicrophonePic(@Url String url, @Body MultipartBody multipartBody);

    /**
     * microphone_serial is a String here and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicrophoneDisplayStatus(@Url String url, @Field("room_id") int roomId, @Field("microphone_serial") String microphoneSerial, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelTemporaryRecommend(@Url String url, @Field("room_id") int roomId, @Field("microphone_serial") int microphoneSerial);

    /**
     * microphone_serial is an int here, and time is a long; all three are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> temporaryRecommend(@Url String url, @Field("room_id") int roomId, @Field("microphone_serial") int microphoneSerial, @Field("time") long time);

    /**
     * microphone_index is a String here and drops when null; operate_type is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicrophoneName(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") String microphoneIndex, @Field("operate_type") int operateType, @Field("microphone_name") String microphoneName, @Field("message_extern") String messageExtern);

    /**
     * peroid is sent under exactly that name and is always appended.
     */
    @GET
    Observable<BaseBean<List<GiftRecordRespBean>>> getRoomGiftSendRank(@Url String url, @Query("room_id") int roomId, @Query("peroid") int peroid);

    @GET
    Observable<BaseBean<RedGoodsVersionInfoBean>> getRedGoods(@Url String url, @Query("version") String version);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanRankRoomSend(@Url String url, @Field("room_id") int roomId, @Field("microphone_index") int microphoneIndex);

    @GET
    Observable<BaseBean<List<Integer>>> getWeekGoodsList(@Url String url);

    /**
     * user_id and message_extern are Strings that drop when null.
     */
    @GET
    Observable<BaseBean<List<RankingListRespBean>>> getConsumeRank(@Url String url, @Query("room_id") int roomId, @Query("user_id") String userId, @Query("microphone_index") int microphoneIndex, @Query("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<ArrayList<VoiceHornMessageBean>>> getHornMessageList(@Url String url);

    /**
     * Same fields as subAdmin, with add_type in place of sub_type.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> addAdmin(@Url String url, @Field("room_id") int roomId, @Field("add_type") int addType, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subAdmin(@Url String url, @Field("room_id") int roomId, @Field("sub_type") int subType, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * ban_time is a long; four numbers are always sent. unbanMessage omits ban_time.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMessage(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex, @Field("ban_time") long banTime, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMessage(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banMessageWithReason(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") int microphoneIndex, @Field("ban_time") long banTime, @Field("reason") String reason);

    /**
     * Both values are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUserHornMessage(@Url String url, @Field("user_id") int userId, @Field("ban_time") long banTime);

    /**
     * user_id and reason are Strings that drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbanMessageWithReason(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType, @Field("user_id") String userId, @Field("reason") String reason);

    /**
     * user_id is a long here and microphone_index a String that drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeDisableMicrophone(@Url String url, @Field("room_id") int roomId, @Field("user_id") long userId, @Field("microphone_index") String microphoneIndex);

    /**
     * Same query names and reply type as getSystemAdminList.
     */
    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getUserAdminList(@Url String url, @Query("room_id") int roomId, @Query("add_type") int addType);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getSystemAdminList(@Url String url, @Query("room_id") int roomId, @Query("add_type") int addType);

    /**
     * content drops when null; room_id and position are always sent. The GET overload takes two
     * ints only.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> recommendWallContent(@Url String url, @Field("room_id") int roomId, @Field("position") int position, @Field("content") String content);

    /**
     * Only room_id is sent. closeWall has exactly this shape.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> openWall(@Url String url, @Field("room_id") int roomId);

    /**
     * upWall and downWall send identical fields; only the url differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> upWall(@Url String url, @Field("room_id") int roomId, @Field("user_id") int userId); // its callers pass the user (RingWallManager)

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> downWall(@Url String url, @Field("room_id") int roomId, @Field("user_id") int userId); // its callers pass the user (RingWallManager)

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> closeWall(@Url String url, @Field("room_id") int roomId);

    /**
     * room_id is always appended.
     */
    @GET
    Observable<BaseBean<List<RingWallBean>>> getVoiceWallList(@Url String url, @Query("room_id") int roomId);

    @GET
    Observable<BaseBean<List<RecommendRoomBean>>> getSingleSearchRecommend(@Url String url);

    /**
     * kick_type is a String and drops when null; surfing, page_num and page_size are always
     * appended.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getUserBlackList2(@Url String url, @Query("kick_type") String roomType, @Query("surfing") int surfing, @Query("page_num") int pageNum, @Query("page_size") int pageSize); // as its callers fill them (UserInfoContract)

    /**
     * All four ints are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getUserBanList(@Url String url, @Query("ban_type") int banType, @Query("microphone_index") int microphoneIndex, @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET
    Observable<BaseBean<RoomLuckRanksInfoBean>> getLuckRoomRank(@Url String url);

    @GET
    Observable<BaseBean<UserLuckRanksInfoBean>> getLuckUserRank(@Url String url);

    /**
     * user_id is always appended.
     */
    @GET
    Observable<BaseBean<List<LuckGoodsInfoBean>>> getLuckGoods(@Url String url, @Query("user_id") int userId);

    /**
     * Four ints, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> drawLuckRoom(@Url String url, @Field("user_id") int userId, @Field("type") int type, @Field("count") int count, @Field("times") int times);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> buyGoods(@Url String url, @Field("goods_id") int goodsId, @Field("goods_count") int goodsCount);

    /**
     * user_id drops when null; page_index and page_size are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckUserHistory(@Url String url, @Query("user_id") String userId, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET
    Observable<BaseBean<PageBean<WinningHistoryBean>>> getLuckUserHistoryGroup(@Url String url, @Query("user_id") String userId, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @POST
    Observable<BaseBean<Object>> updateBackground(@Url String url, @Body MultipartBody multipartBody);

    /**
     * Same shape as getRoomInfoByType.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getVoiceInfo(@Url String url, @Query("room_type") int roomType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> resetRoomNoticeBefore(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType);

    /**
     * music_info drops when null; three ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> playVoiceMusic(@Url String url, @Field("room_id") int roomId, @Field("music_type") int musicType, @Field("loop_type") int loopType, @Field("music_info") String musicInfo);

    @POST
    Observable<BaseBean<Object>> addLantaRenAttr(@Url String url, @Body MultipartBody multipartBody);

    /**
     * user_type is a String here and drops when null.
     */
    @GET
    Observable<BaseBean<List<RoomPlayInfo>>> getVoicePlayList(@Url String url, @Query("room_id") int roomId, @Query("user_type") String userType);

    @GET
    Observable<BaseBean<RingWallBean>> getUserRoomWallInfo(@Url String url, @Query("room_id") int roomId, @Query("user_id") int userId);

    /**
     * keyword drops when null; room_id and the page values are always present.
     */
    @GET
    Observable<BaseBean<PageBean<RingWallBean>>> getUserRoomWallSearch(@Url String url, @Query("room_id") int roomId, @Query("keyword") String keyword, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * room_type and user_id are Strings that drop when null; room_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendInvitation(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType, @Field("user_id") String userId, @Field("message_extern") String messageExtern); // as RoomInviteFragment passes them: room, its type, the friend invited

    /**
     * POST without parameters, returning a RecommendRoomBean.
     */
    @POST
    Observable<BaseBean<RecommendRoomBean>> enterSingleVoice(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> refuseMicrophoneInvite(@Url String url, @Field("room_id") int roomId, @Field("music_type") int musicType, @Field("message_extern") String messageExtern);

    /**
     * user_id drops when null; the result is a boxed Integer.
     */
    @GET
    Observable<BaseBean<Integer>> getRandomButton(@Url String url, @Query("room_id") int roomId, @Query("user_id") String userId);

    /**
     * Three ints, always appended, including peroid as spelled.
     */
    @GET
    Observable<BaseBean<Object>> getRankState(@Url String url, @Query("room_id") int roomId, @Query("peroid") int peroid, @Query("position") int position);

    /**
     * pirid drops when null; screen_type is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendBackgroundChoice(@Url String url, @Field("room_id") int roomId, @Field("pirid") String pirid, @Field("screen_type") int screenType);

    /**
     * red_id drops when null; boxed Integer result.
     */
    @GET
    Observable<BaseBean<Integer>> getRedTime(@Url String url, @Query("red_id") String redId);

    /**
     * page_num and page_size are always appended.
     */
    @GET
    Observable<BaseBean<List<RedInfoBean>>> getRedRoomList(@Url String url, @Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET
    Observable<BaseBean<List<RoomSkyLuckBean>>> getRedUserList(@Url String url, @Query("red_id") String redId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> openRed(@Url String url, @Field("red_id") String redId);

    /**
     * mid drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteHornMessage(@Url String url, @Field("mid") String mid);

    /**
     * room_id is a String here and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> drawGoods(@Url String url, @Field("room_id") String roomId);

    /**
     * Parameterless GET returning a boxed Integer.
     */
    @GET
    Observable<BaseBean<Integer>> getCacheUserVoice(@Url String url);

    @GET
    Observable<BaseBean<CurrentRoomInfo>> getCacheVoiceUserInfo(@Url String url);

    /**
     * state is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateFriendIntegralState(@Url String url, @Field("state") int state);

    @POST
    Observable<BaseBean<Object>> sendUserMessage(@Url String url, @Body MultipartBody multipartBody);

    /**
     * Three strings, each dropped when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> rollbackMessage(@Url String url, @Field("msg_id") String msgId, @Field("to_id") String toId, @Field("message_extern") String messageExtern);

    /**
     * country_id, page, size, type and tab are always appended; nick_name and start_date drop when
     * null.
     */
    @GET
    Observable<BaseBean<SearchFriendBean>> searchFriend(@Url String url, @Query("nick_name") String nickName, @Query("country_id") int countryId, @Query("start_date") String startDate, @Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("tab") int tab);

    /**
     * user_id and gift_price are always sent; msg and message_extern drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> userConfessionGift(@Url String url, @Field("user_id") int userId, @Field("gift_price") int giftPrice, @Field("msg") String msg, @Field("message_extern") String messageExtern);

    /**
     * user_id and all_app_user_with_vip are Strings that drop when null; the four ints are always
     * sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> userDress(@Url String url, @Field("user_id") String userId, @Field("goods_shop_id") int goodsShopId, @Field("user_goods_id") int userGoodsId, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("goods_num") int goodsNum, @Field("all_app_user_with_vip") String allAppUserWithVip);

    /**
     * Same as userDress but with price in place of goods_shop_id and user_goods_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> userGift(@Url String url, @Field("user_id") String userId, @Field("price") int price, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("goods_num") int goodsNum, @Field("all_app_user_with_vip") String allAppUserWithVip);

    /**
     * Thirteen fields. is_send_shard_card goes out as true or false, every int is always sent, and
     * the three Strings each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> voiceDressSend(@Url String url, @Field("room_id") int roomId, @Field("goods_id") int goodsId, @Field("all_app_user_with_vip") String allAppUserWithVip, @Field("gift_num") int giftNum, @Field("gift_tab") int giftTab, @Field("sender") int sender, @Field("tou_xiang_account_id") int touXiangAccountId, @Field("message_extern") String messageExtern, @Field("is_send_shard_card") boolean isSendShardCard, @Field("goods_send_source") String goodsSendSource, @Field("goods_shop_id") int goodsShopId, @Field("user_goods_id") int userGoodsId);

    /**
     * luck_id is a long and send_shard_card a boolean sent as true or false.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> voiceGiftWithShardCard(@Url String url, @Field("room_id") int roomId, @Field("goods_id") int goodsId, @Field("user_id") int userId, @Field("gift_money") int giftMoney, @Field("gift_num") int giftNum, @Field("luck_id") long luckId, @Field("gift_tab") int giftTab, @Field("tou_xiang_account_id") int touXiangAccountId, @Field("message_extern") String messageExtern, @Field("send_shard_card") boolean sendShardCard, @Field("goods_send_source") String goodsSendSource);

    /**
     * voiceGiftWithShardCard sends the same fields plus send_shard_card and goods_send_source.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> voiceGift(@Url String url, @Field("room_id") int roomId, @Field("goods_id") int goodsId, @Field("user_id") int userId, @Field("gift_money") int giftMoney, @Field("gift_num") int giftNum, @Field("luck_id") long luckId, @Field("gift_tab") int giftTab, @Field("tou_xiang_account_id") int touXiangAccountId, @Field("message_extern") String messageExtern);

    /**
     * all_app_user_with_vip drops when null; luck_id is a long; sender and the other ints are
     * always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> voiceGifts(@Url String url, @Field("room_id") int roomId, @Field("goods_id") int goodsId, @Field("all_app_user_with_vip") String allAppUserWithVip, @Field("gift_money") int giftMoney, @Field("gift_num") int giftNum, @Field("luck_id") long luckId, @Field("gift_tab") int giftTab, @Field("tou_xiang_account_id") int touXiangAccountId, @Field("sender") int sender, @Field("message_extern") String messageExtern);

    /**
     * painted_data and all_app_user_with_vip drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> handPaintedGifts(@Url String url, @Field("room_id") int roomId, @Field("goods_id") int goodsId, @Field("all_app_user_with_vip") String allAppUserWithVip, @Field("gift_money") int giftMoney, @Field("gift_num") int giftNum, @Field("painted_data") String paintedData, @Field("message_extern") String messageExtern);

    /**
     * tou_xiang_group_id is a String here and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> voiceConfessionGift(@Url String url, @Field("room_id") int roomId, @Field("goods_id") int goodsId, @Field("user_id") int userId, @Field("tou_xiang_account_id") int touXiangAccountId, @Field("tou_xiang_group_id") String touXiangGroupId, @Field("message_extern") String messageExtern);

    /**
     * user_id drops when null.
     */
    @GET
    Observable<BaseBean<AutoGraphBean>> getSignInfo(@Url String url, @Query("user_id") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> checkSign(@Url String url, @Field("user_id") String userId, @Field("user_id") String userId1);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> reDoSign(@Url String url, @Field("user_id") String userId, @Field("user_id") String userId1);

    /**
     * Parameterless GET. getDailySignInfo returns the same DailySignInfoBean.
     */
    @GET
    Observable<BaseBean<DailySignInfoBean>> getDailySignList(@Url String url);

    /**
     * id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> doCumulativeSign(@Url String url, @Field("id") int id);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> doSign(@Url String url, @Field("user_id") String userId, @Field("user_id") String userId1);

    /**
     * id is always sent; the reply is RepairSignInfoBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> reDoDailySign(@Url String url, @Field("id") int id);

    /**
     * id is always sent; the reply element type is shared with getRepairSignGoods.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RepairSignInfoBean.SignGoodsInfoBean>>> doDailySign(@Url String url, @Field("id") int id);

    @GET
    Observable<BaseBean<RankingInfoBean>> getWeekRankSendList(@Url String url);

    @GET
    Observable<BaseBean<RankingInfoBean>> getWeekRankRevenueList(@Url String url);

    /**
     * Parameterless GET. getDayRankRevenueList, getWeekRankSendTargets and
     * getWeekRankRevenueTargets return the same RankTargetsInfoBean.
     */
    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getDayRankSendList(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getDayRankRevenueList(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWeekRankSendTargets(@Url String url);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWeekRankRevenueTargets(@Url String url);

    /**
     * user_id drops when null.
     */
    @GET
    Observable<BaseBean<List<FirstChargeTask>>> getUserTaskInfo(@Url String url, @Query("user_id") String userId);

    /**
     * mode and room_id are Strings here and each drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> voiceMatch(@Url String url, @Field("mode") String mode, @Field("room_id") String roomId);

    @POST
    Observable<BaseBean<Object>> voiceMatchOut(@Url String url);

    @GET
    Observable<BaseBean<MxMatchRoomResultBean>> getMxInvitationRoomInfo(@Url String url);

    @POST
    Observable<BaseBean<Object>> requestWithUrl(@Url String url);

    /**
     * limit and page are always appended.
     */
    @GET
    Observable<BaseBean<InviteMxResultBean>> getMxRoomOwnersInvitation(@Url String url, @Query("limit") int limit, @Query("page") int page);

    @GET
    Observable<BaseBean<UserApplyNumBean>> getFriendApplyNum(@Url String url);

    @GET
    Observable<BaseBean<List<FriendInfoBean>>> getFriendRoomList(@Url String url);

    /**
     * uid drops when null.
     */
    @GET
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewardInfo(@Url String url, @Query("uid") String uid);

    /**
     * task_type drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> receiveTaskGoods(@Url String url, @Field("task_type") String taskType);

    @GET
    Observable<BaseBean<List<UserTaskInfoBean>>> getTaskGroupList(@Url String url, @Query("task_group") String taskGroup);

    @GET
    Observable<BaseBean<Object>> getTaskRedDotTips(@Url String url);

    @GET
    Observable<BaseBean<Integer>> getVoiceWelcome(@Url String url);

    @GET
    Observable<BaseBean<List<String>>> getVoiceSearchHosts(@Url String url);

    @GET
    Observable<BaseBean<List<RoomListRespBean.CylaRaInfo>>> getVoiceSearchRecommend(@Url String url);

    @GET
    Observable<BaseBean<List<FirstRechargeStateBeanRecord>>> getFirstRechargeRecords(@Url String url);

    @GET
    Observable<BaseBean<OnlineNumBean>> getFriendRoomFirst(@Url String url);

    @GET
    Observable<BaseBean<List<FollowRoomBean>>> getFriendListInRoom(@Url String url);

    @POST
    Observable<BaseBean<List<ConnectCpBeanCombination>>> getFriendsStayRoomInfo(@Url String url, @Body UserStayRoomInfoReq userStayRoomInfoReq);

    /**
     * user_id is always appended.
     */
    @GET
    Observable<BaseBean<UserMatchBean>> getUserMatchingPercentage(@Url String url, @Query("user_id") int userId);

    /**
     * page_index and page_size are always appended.
     */
    @GET
    Observable<BaseBean<List<UserSimpleInfoBean>>> getFindCpList(@Url String url, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET
    Observable<BaseBean<List<ConnectCpBean>>> getCpConnectList(@Url String url);

    @POST
    Observable<BaseBean<Map<Integer, JSONObject>>> postCpConnectUsers(@Url String url, @Body InviteCpConnectReq inviteCpConnectReq);

    /**
     * Same field and reply type as delayCpConnect.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ConnectCpBean>> cancelCpConnect(@Url String url, @Field("other_user_id") int otherUserId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<ConnectCpBean>> delayCpConnect(@Url String url, @Field("other_user_id") int otherUserId);

    /**
     * keyword and message_extern drop when null; page_index and page_size are always appended.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> searchVoiceRooms(@Url String url, @Query("keyword") String keyword, @Query("message_extern") String messageExtern, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * target_user_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<InviteMeLianMicBean>> acceptCpConnect(@Url String url, @Field("target_user_id") int targetUserId);

    /**
     * m_room_id drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> shareActivity(@Url String url, @Field("m_room_id") String mRoomId);

    /**
     * goods_id is a String here and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> decomposeGoodsList(@Url String url, @Field("goods_id") String goodsId);

    /**
     * typ_id is sent under exactly that name; the raw HashMap reply is untyped.
     */
    @GET
    Observable<BaseBean<HashMap>> getShopGoods(@Url String url, @Query("typ_id") int typId);

    @GET
    Observable<BaseBean<List<ShopInfoBean>>> getShopGoodsByType(@Url String url, @Query("typ_id") int typId);

    /**
     * type_ids drops when null; position is always appended and is_home_page goes out as true or
     * false.
     */
    @GET
    Observable<BaseBean<HashMap>> getGoodsTypes(@Url String url, @Query("type_ids") String typeIds, @Query("position") int position, @Query("is_home_page") boolean isHomePage);

    /**
     * type is always appended; raw HashMap reply.
     */
    @GET
    Observable<BaseBean<HashMap>> getLuckBalanceGoods(@Url String url, @Query("type") int type);

    /**
     * num is a String here and drops when null, while from, to and good_id are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> giveGoods(@Url String url, @Field("from") int from, @Field("to") int to, @Field("good_id") int goodId, @Field("num") String num);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> drawLuck(@Url String url, @Field("type_id") int typeId, @Field("power") int power);

    @POST
    Observable<BaseBean<Object>> levelReward(@Url String url, @Body LevelReward levelReward);

    /**
     * Both ints are always appended.
     */
    @GET
    Observable<BaseBean<List<GoodsRewardStatusBean>>> levelRewardList(@Url String url, @Query("level_type") int levelType, @Query("user_id") int userId);

    /**
     * content and contact drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportIdea(@Url String url, @Field("type") int type, @Field("user_id") int userId, @Field("content") String content, @Field("contact") String contact);

    @GET
    Observable<BaseBean<List<NewAccompanyBean>>> roomTimeBadge(@Url String url);

    /**
     * type is a String here and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<LableInfoBean>> addUserTag(@Url String url, @Field("type") String type);

    /**
     * list is one string and drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postJoinedList(@Url String url, @Field("list") String list);

    @GET
    Observable<BaseBean<List<LableInfoBean>>> userTagList(@Url String url);

    @POST
    Observable<BaseBean<Object>> updateUserTags(@Url String url, @Body UpdateUserLablesBean bean);

    /**
     * Boxed Boolean result; white_type drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Boolean>> userWhite(@Url String url, @Field("white_type") String whiteType);

    @GET
    Observable<BaseBean<UserDetailBean>> cacheUserDetail(@Url String url);

    /**
     * Carries upload_or_download:1.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadAppraisalFile(@Url String url, @Body MultipartBody multipartBody);

    /**
     * Three ints in the form body, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<VisitorDataBean>> visitorListByVisitType(@Url String url, @Field("visitor_type") int visitorType, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    /**
     * page_index and page_size are always appended.
     */
    @GET
    Observable<BaseBean<VisitorDataBean>> visitorList(@Url String url, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @GET
    Observable<BaseBean<VisitorTotalBean>> visitedNum(@Url String url);

    /**
     * Carries upload_or_download:1 and returns a String.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> uploadPicture(@Url String url, @Body MultipartBody multipartBody);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> loginMode(@Url String url, @Field("mode") int mode, @Field("type") int type);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> moveUserPic(@Url String url, @Field("pic_index") int picIndex, @Field("move_position") int movePosition);

    @POST
    Observable<BaseBean<Object>> modifyUserPicLocation(@Url String url);

    /**
     * cmd drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelAccount(@Url String url, @Field("cmd") String cmd);

    @GET
    Observable<BaseBean<Object>> cancelAccountMessage(@Url String url);

    @GET
    Observable<BaseBean<Object>> packageOverCount(@Url String url);

    /**
     * type is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> userClick(@Url String url, @Field("type") int type);

    /**
     * Three ints, always appended.
     */
    @GET
    Observable<BaseBean<PageBean<DiamondWithdrawListBean>>> extractInfoList(@Url String url, @Query("type") int type, @Query("index") int index, @Query("length") int length);

    /**
     * type is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PackageListBean>> goodsTypes(@Url String url, @Field("type") int type);

    /**
     * Four ints in the form body, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillRespBean>> balanceHistory(@Url String url, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("page_num") int pageNum, @Field("page_size") int pageSize);

    /**
     * Same fields as reportDownloadUser; only the url differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportDownloadActive(@Url String url, @Field("channel_id") String channelId, @Field("android_id") String androidId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportDownloadUser(@Url String url, @Field("channel_id") String channelId, @Field("android_id") String androidId);

    @GET
    Observable<BaseBean<List<GoodsNumInfoBean>>> goodsBalance(@Url String url);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> balanceConversion(@Url String url, @Field("type") int type, @Field("amount") int amount);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportAction(@Url String url, @Field("type") int type, @Field("user_id") int userId, @Field("type") int type2, @Field("target_id") int targetId, @Field("reason_id") int reasonId, @Field("year_month") int yearMonth);

    /**
     * content and op_rid drop when null; three ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportOp(@Url String url, @Field("type") int type, @Field("user_id") int userId, @Field("target_id") int targetId, @Field("content") String content, @Field("op_rid") String opRid);

    /**
     * room_online and up_mic_online are Strings that drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportRoomOnline(@Url String url, @Field("type") int type, @Field("user_id") int userId, @Field("room_id") int roomId, @Field("room_code") int roomCode, @Field("room_online") String roomOnline, @Field("up_mic_online") String upMicOnline);

    /**
     * Three ints, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockGoods(@Url String url, @Field("goods_id") int goodsId, @Field("type_id") int typeId, @Field("price") int price);

    /**
     * Same fields as bullionHistory, sendGoodsHistory and othersBalanceHistory.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillRespBean>> revenueGoodsHistory(@Url String url, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    /**
     * user_id is a long here and always appended.
     */
    @GET
    Observable<BaseBean<MyFollowRespBean>> followList(@Url String url, @Query("user_id") long userId);

    @GET
    Observable<BaseBean<List<MyFollowRespBean.RoomShowInfoBean>>> viewHistory(@Url String url);

    /**
     * focus_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteViewHistory(@Url String url, @Field("focus_id") int focusId);

    /**
     * w_id is always sent; user_id drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<HighlightsTimeSingle>> userHighlightInfo(@Url String url, @Field("w_id") int wId, @Field("user_id") String userId);

    /**
     * userid is a long; all five numbers are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<HighlightsTimeBean>> userHighlightPage(@Url String url, @Field("status_arr") int statusArr, @Field("userid") long userid, @Field("page_type") int pageType, @Field("page_size") int pageSize, @Field("page_index") int pageIndex);

    /**
     * high_light_time_id drops when null; status is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserHighlightStatus(@Url String url, @Field("high_light_time_id") String highLightTimeId, @Field("status") int status);

    /**
     * POST with no parameters and an empty body.
     */
    @POST
    Observable<BaseBean<Object>> deleteAllRoomTime(@Url String url);

    @POST
    Observable<BaseBean<Object>> deleteRoomTime(@Url String url, @Body DeleteAccompanyTimeReq body);

    /**
     * Both ints are always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<AccompanyTimeBean>>> roomTimeTop(@Url String url, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    /**
     * user_id is a long and always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ContractLevelResult>> contractLevel(@Url String url, @Field("user_id") long userId);

    @GET
    Observable<BaseBean<List<ContractWaitProcessBean>>> contractUnReceive(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<ContractPitBean>>> contractPosition(@Url String url, @Field("user_id") String userId);

    /**
     * position is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeContract(@Url String url, @Field("position") int position, @Field("message_extern") String messageExtern);

    @GET
    Observable<BaseBean<List<UserContractInfoBean>>> contractList(@Url String url, @Query("type") int type);

    /**
     * relation_ids drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> userRelationSort(@Url String url, @Field("relation_ids") String relationIds);

    /**
     * Both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockRelationPosition(@Url String url, @Field("id") int id, @Field("position") int position);

    /**
     * Same fields as revokeResetVoiceBack, revokeResetUserPicture, revokeResetDescription and
     * revokeResetRoomName.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetNickName(@Url String url, @Field("user_id") int userId, @Field("value") String value, @Field("message_extern") String messageExtern);

    /**
     * Sends extra where its sibling calls send message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetUserBack(@Url String url, @Field("user_id") int userId, @Field("value") String value, @Field("extra") String extra);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetVoiceBack(@Url String url, @Field("user_id") int userId, @Field("value") String value, @Field("message_extern") String messageExtern);

    /**
     * credit_duration is a long; all three values are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeUpdateRoomCreditLevel(@Url String url, @Field("room_code") int roomCode, @Field("credit_level") int creditLevel, @Field("credit_duration") long creditDuration);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetUserPicture(@Url String url, @Field("user_id") int userId, @Field("value") String value, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetDescription(@Url String url, @Field("user_id") int userId, @Field("value") String value, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> rechargeSms(@Url String url, @Field("report_id") String reportId);

    /**
     * page_index and page_size are always appended.
     */
    @GET
    Observable<BaseBean<BlackListBean>> blackList(@Url String url, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillRespBean>> bullionHistory(@Url String url, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    @POST
    Observable<BaseBean<Object>> userSign(@Url String url, @Body MultipartBody multipartBody);

    /**
     * Three ints, always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<UserPraiseListBean>>> relationLikeTop(@Url String url, @Field("rank_type") int rankType, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    /**
     * reason and pic_list drop when null; the five ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportVoice(@Url String url, @Field("type") int type, @Field("user_id") int userId, @Field("room_code") int roomCode, @Field("word_id") int wordId, @Field("report_type") int reportType, @Field("reason") String reason, @Field("pic_list") String picList);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> rechargeFinish(@Url String url, @Field("out_trade_no") String outTradeNo);

    /**
     * Three ints are always sent; message_extern drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createCustomRecharge(@Url String url, @Field("goods_id") int goodsId, @Field("goods_price") int goodsPrice, @Field("goods_pay_type") int goodsPayType, @Field("message_extern") String messageExtern);

    /**
     * rechage_goods_id and rechage_goods_price are sent under exactly those names; recharge_status
     * and message_extern drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createRecharge(@Url String url, @Field("rechage_goods_id") int rechageGoodsId, @Field("rechage_goods_price") int rechageGoodsPrice, @Field("recharge_status") String rechargeStatus, @Field("message_extern") String messageExtern, @Field("recharge_goods_pay_type") int rechargeGoodsPayType);

    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> luckDraw(@Url String url);

    @GET
    Observable<BaseBean<UserLuckGoodsInfoBean>> luckInfo(@Url String url);

    /**
     * Both ints are always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> luckUserHistory(@Url String url, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<LuckHistoryInfoBean>>> luckHistory(@Url String url, @Field("type") int type);

    /**
     * Three ints, always appended.
     */
    @GET
    Observable<BaseBean<MySubordinateBean>> invitationCommissionList(@Url String url, @Query("type") int type, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * goods_num, goods_type and goods_wid are always sent; the three Strings drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> changeCash(@Url String url, @Field("goods_num") int goodsNum, @Field("cash_type") String cashType, @Field("goods_id") String goodsId, @Field("goods_type") int goodsType, @Field("cash") String cash, @Field("goods_wid") int goodsWid);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillRespBean>> sendGoodsHistory(@Url String url, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> bindingUser(@Url String url, @Field("user_id") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillRespBean>> othersBalanceHistory(@Url String url, @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetRoomName(@Url String url, @Field("user_id") int userId, @Field("value") String value, @Field("message_extern") String messageExtern);

    /**
     * notice is an int here and always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeResetRoomNotice(@Url String url, @Field("user_id") int userId, @Field("notice") int notice);

    @GET
    Observable<BaseBean<List<WithdrawSignBean>>> userSignList(@Url String url);

    @GET
    Observable<BaseBean<List<GiftWallBean>>> revenueGoods(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> postValue(@Url String url, @Field("user_ids") String userIds);

    /**
     * has_attention goes out as true or false.
     */
    @GET
    Observable<BaseBean<PageBean<RecommendUser>>> possibleKnowList(@Url String url, @Query("page_index") int pageIndex, @Query("page_size") int pageSize, @Query("has_attention") boolean hasAttention);

    /**
     * size is always appended and random goes out as true or false.
     */
    @GET
    Observable<BaseBean<List<RecommendUser>>> possibleKnowRandomList(@Url String url, @Query("size") int size, @Query("random") boolean random);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removePossibleKnow(@Url String url, @Field("to_user_id") int toUserId);

    /**
     * Three ints are always sent; text drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportPrivateMessage(@Url String url, @Field("type") int type, @Field("user_id2") int userId2, @Field("user_id") int userId, @Field("text") String text, @Field("is_screenshot") int isScreenshot);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteConfessionMessage(@Url String url, @Field("message_id") String messageId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> relationRevenueWorthTop(@Url String url, @Field("ref_info") String refInfo);

    @GET
    Observable<BaseBean<PartnerNewGiftStateBean>> userRelationRewardData(@Url String url);

    /**
     * user_id is a long; page and page_size are always appended.
     */
    @GET
    Observable<BaseBean<PageBean<Fans>>> followUserList(@Url String url, @Query("user_id") long userId, @Query("page") int page, @Query("page_size") int pageSize);

    @POST
    Observable<BaseBean<Object>> userOperatedLog(@Url String url, @Body UserOperatedLog operatedLog);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> defaultRechargeType(@Url String url, @Field("recharge_type") String rechargeType);

    @GET
    Observable<BaseBean<CancelAccountCdBean>> cancelNeedTime(@Url String url);

    /**
     * duration is a long; reason drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeProhibitRoom(@Url String url, @Field("target_id") int targetId, @Field("room_code") int roomCode, @Field("duration") long duration, @Field("reason") String reason);

    /**
     * user_id and duration are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeProhibitUser(@Url String url, @Field("user_id") int userId, @Field("duration") long duration, @Field("reason") String reason);

    /**
     * token and data each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> wyCheck(@Url String url, @Field("token") String token, @Field("data") String data);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> revokeExtract(@Url String url, @Field("extract_id") String extractId);

    /**
     * Three ints, always in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillRespBean>> rankUserBalance(@Url String url, @Field("type") int type, @Field("page_index") int pageIndex, @Field("page_size") int pageSize);

    /**
     * Same fields as likeFriendApply.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> handleFriendApply(@Url String url, @Field("apply_id") String applyId, @Field("message_extern") String messageExtern);

    @POST
    Observable<BaseBean<Object>> sendApplyGoods(@Url String url, @Body ComplexSubmitBody body);

    /**
     * friend_ids and message_extern each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subscribeFriends(@Url String url, @Field("friend_ids") String friendIds, @Field("message_extern") String messageExtern);

    /**
     * POST without parameters and an empty body. cleanAllFriendApplies has exactly this shape.
     */
    @POST
    Observable<BaseBean<Object>> cleanAllDeletedFriends(@Url String url);

    @POST
    Observable<BaseBean<Object>> cleanAllFriendApplies(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanFriendApply(@Url String url, @Field("apply_id") String applyId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cleanDeletedFriend(@Url String url, @Field("user_id") int userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subFriendById(@Url String url, @Field("id") String id, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> likeFriendApply(@Url String url, @Field("apply_id") String applyId, @Field("message_extern") String messageExtern);

    /**
     * timestamp is a long and always appended.
     */
    @GET
    Observable<BaseBean<ApplyListBean>> getApplyGoodsList(@Url String url, @Query("timestamp") long timestamp);

    /**
     * offset is a long and always appended. getFriendAllList uses the same name.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendApplyInfoBean>>> getFriendApplyToList(@Url String url, @Query("offset") long offset);

    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendInfoBean>>> getFriendSubList(@Url String url, @Query("timestamp") long timestamp);

    @GET
    Observable<BaseBean<FriendListInfoBean>> getFriendAllList(@Url String url, @Query("offset") long offset);

    /**
     * Three ints, always appended.
     */
    @GET
    Observable<BaseBean<PageBean<GlobalNotifyBean>>> getGoodsWall(@Url String url, @Query("page") int page, @Query("page_size") int pageSize, @Query("params") int params);

    @GET
    Observable<BaseBean<FriendTitleInfoBean>> getFriendTitles(@Url String url, @Query("friend_id") int friendId);

    /**
     * sub_type is a byte sent as its decimal text.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> subFriend(@Url String url, @Field("friend_id") String friendId, @Field("message_extern") String messageExtern, @Field("sub_type") byte subType);

    /**
     * Same fields as setFriendRemarks and setFriendTitle, with about as the text field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendAbout(@Url String url, @Field("friend_id") int friendId, @Field("about") String about, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendRemarks(@Url String url, @Field("friend_id") int friendId, @Field("remarks") String remarks, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendTitle(@Url String url, @Field("friend_id") int friendId, @Field("title") String title, @Field("message_extern") String messageExtern);

    /**
     * Four strings, each dropped when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BindPhoneBean>> bindMobile(@Url String url, @Field("member_id") String memberId, @Field("mobile") String mobile, @Field("code") String code, @Field("country") String country);

    @GET
    Observable<BaseBean<Object>> getSelf(@Url String url);

    @GET
    Observable<BaseBean<RoomInfo>> getSelfRoom(@Url String url);

    @GET
    Observable<BaseBean<List<UserLevelBean>>> getLevelList(@Url String url, @Query("type") String type);

    /**
     * Boxed Boolean result; member_id drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Boolean>> checkWhiteUser(@Url String url, @Field("member_id") String memberId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendMobileCode(@Url String url, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendBindMobileCode(@Url String url, @Field("mobile") String mobile, @Field("member_id") String memberId);

    /**
     * type and is_screenshot are always sent; id and content drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> report(@Url String url, @Field("type") int type, @Field("id") String id, @Field("content") String content, @Field("is_screenshot") int isScreenshot);

    @POST
    Observable<BaseBean<Object>> request(@Url String url);

    @GET
    Observable<BaseBean<ImToken>> getChatTokenWithThirdId(@Url String url);

    @GET
    Observable<BaseBean<String>> getChatToken(@Url String url);

    /**
     * Both strings each drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> initUserAttr(@Url String url, @Field("user_attr") String userAttr, @Field("message_extern") String messageExtern);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<User>> selectUser(@Url String url, @Field("step") String step);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> skipUserAttr(@Url String url, @Field("message_extern") String messageExtern);

    /**
     * id drops when null; type is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<TokenBean>> loginThird(@Url String url, @Field("id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> submitDeviceToken(@Url String url, @Field("token") String token);

    /**
     * platform is always sent; the three strings drop when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportAdvertDevice(@Url String url, @Field("device_id") String deviceId, @Field("oaid") String oaid, @Field("device_model") String deviceModel, @Field("platform") int platform);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkOldMobileCode(@Url String url, @Field("old_mobile_code") String oldMobileCode);

    @GET
    Observable<BaseBean<Map<String, Map<String, String>>>> getResource(@Url String url);

    /**
     * Five ints, always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> rollLuckyTreasure(@Url String url, @Field("good_id") int goodId, @Field("cost_type") int costType, @Field("gift_id") int giftId, @Field("quantity") int quantity, @Field("user_id") int userId);

    /**
     * Same request type and reply as openTreasureChest.
     */
    @POST
    Observable<BaseBean<TreasureBean>> openGoodsPack(@Url String url, @Body OpenChestReq openChestReq);

    /**
     * Form overload: user_id is always sent. The body overload takes an InviteCpConnectReq and
     * returns a map.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<ConnectCpBean>> inviteCpConnect(@Url String url, @Field("user_id") int userId, @Field("message_extern") String messageExtern);

    /**
     * Six-argument overload: apply_type is always sent, and every String drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyFriend(@Url String url, @Field("room_id") String roomId, @Field("user_id") String userId, @Field("apply_type") int applyType, @Field("apply_message") String applyMessage, @Field("message_extern") String messageExtern);

    /**
     * Form overload returning a list; both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> decomposeGoods(@Url String url, @Field("id") int id, @Field("num") int num);

    /**
     * cmd and type are always sent; validation_code drops when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkCode(@Url String url, @Field("cmd") int cmd, @Field("validation_code") String validationCode, @Field("type") int type);

    /**
     * Form POST overload of reportEvent; both ints are always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportEvent(@Url String url, @Field("type") int type, @Field("user_id") int userId);

    /**
     * GET overload of recommendWallContent with two paging ints.
     */
    @GET
    Observable<BaseBean<Object>> recommendWallContent(@Url String url, @Query("page_index") int pageIndex, @Query("page_size") int pageSize);

    /**
     * Form overload: goods_id is a String that drops when null, and state is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateGoodsState(@Url String url, @Field("goods_id") String goodsId, @Field("state") int state);

    /** Login code for the in-room game; url is the configured "sud_login" address. */
    @GET
    Observable<BaseBean<String>> getSudLoginCode(@Url String url);
}
