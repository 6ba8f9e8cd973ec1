/*
 * Wraps the voice-room HTTP endpoints as static calls that return nothing and report only through
 * the caller's observer. Each request method looks up its endpoint URL in ConfigUtils by a fixed
 * key, sometimes fills room or user ids into that URL with String.format, and builds the request
 * through HttpManager's api service. Most calls then map the response through
 * HttpManager.DataUnwrapper, apply the IoMainSchedulers transformer and subscribe the caller's
 * observer, so results and errors reach the caller only there. Many requests carry user data,
 * which the JSON helpers at the end of the class serialize. Message, picture-upload, admin and
 * attribute requests assemble multipart form bodies here.
 */
package app.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;
import app.rx.IoMainSchedulers;
import app.util.AppUtils;
import app.util.ObservableUtils;
import app.util.JsonUtil;
import app.util.FileUtils;

import io.reactivex.functions.Function;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserContractInfo;
import com.branebex.kuoquan.bussinessModel.api.bean.KeepAliveRespBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.ContractRelationship;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.LuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.RecommendRoomBean;
import com.branebex.kuoquan.lantaren.bean.RedGoodsVersionInfoBean;
import com.branebex.kuoquan.lantaren.bean.RedInfoBean;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.TimeConfigInfoBean;
import com.branebex.kuoquan.lantaren.bean.UserTimeDataInfoBean;
import com.branebex.kuoquan.lantaren.bean.VoiceHornMessageBean;
import com.branebex.kuoquan.lantaren.bean.WinningHistoryBean;
import com.branebex.kuoquan.lantaren.bean.resp.GiftRecordRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.branebex.kuoquan.lantaren.bean.resp.MicInfoListRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomPlayInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSelectTopicBean;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSkyLuckBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;

import com.bumptech.glide.RequestBuilder;

import observer.BeanObserver;
import observer.ResultObserver;

import app.upload.ProgressRequestBody;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;

/**
 * Has no fields and keeps no state between calls. Each request method looks up its URL again on
 * every call rather than storing it, so two calls in a row may hit different URLs if the config
 * value behind the key differs between them.
 */
public class LantaRenApi {

    /**
     * Sends roomId and userId as separate arguments to the refresh_organ_token endpoint. The
     * unwrapped String payload goes to the observer, and nothing here keeps the token, so storing
     * or reusing it is up to the observer.
     */
    public static void refreshOrganToken(int roomId,int userId, ResultObserver<String> observer){
        String url = ConfigUtils.getConfigValue("refresh_organ_token");
        HttpManager.getInstance().getApiService()
                .refreshOrganToken(url,roomId,userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The last argument is always an empty string. The call sends one keep-alive and stops,
     * because nothing here schedules a repeat, so a steady heartbeat must come from whoever calls
     * this method again.
     */
    public static void keepVoiceAlive(int roomId, int userType, int userId, ResultObserver<KeepAliveRespBean> observer) {
        String url = ConfigUtils.getConfigValue("voice_keep");
        HttpManager.getInstance().getApiService()
                .keepVoiceAlive(url, roomId, userType, userId, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void joinLantaRen(int roomId, int userType, String extra1, String extra2, UserInfo roomHost,
                                     JSONObject roomContractInfo, int singleVoiceType, ResultObserver<Object> observer) {

        // With no contract info, the server receives the plain full user JSON of roomHost.
        // Otherwise every contract key is copied over that JSON, so a contract key that shares a
        // name with a user field replaces that field in the joined payload. roomHost must be
        // non-null in both branches.
        String userJson = roomContractInfo == null ? toUserJsonString(roomHost) : mergeUserInfoJson(roomHost, roomContractInfo);
        String url = ConfigUtils.getConfigValue("voice_join");
        HttpManager.getInstance().getApiService()
                .joinVoice(url, roomId, userType, extra1, extra2, singleVoiceType, userJson)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getVoiceUserList(int roomId, int page, int pageSize, int userType,
                                        ResultObserver<UserInfoPageRespBean> observer) {
        // The config value is a format template. roomId is first turned into a string, so room 42
        // fills the placeholder with "42". page, pageSize and userType are sent as separate
        // arguments instead of being formatted into the URL.
        String url = String.format(ConfigUtils.getConfigValue("voice_user_list"), "" + roomId);
        HttpManager.getInstance().getApiService()
                .getVoiceUserList(url, page, pageSize, userType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the full user JSON of user rather than just its id. user must therefore be non-null,
     * because toUserJson calls its getters outside any null check and only catches JSONException.
     */
    public static void followVoice(int roomId, int userType, UserInfo user, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_follow");
        HttpManager.getInstance().getApiService()
                .followVoice(url, roomId, userType, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Builds the same payload shape as followVoice and differs only in the voice_unfollow key, so
     * any change to how the user is described should be made in both.
     */
    public static void unfollowVoice(int roomId, int userType, UserInfo user, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_unfollow");
        HttpManager.getInstance().getApiService()
                .unfollowVoice(url, roomId, userType, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The target's id is sent on its own and again inside a one-element JSON array built by
     * usersToJsonArray, giving "[{...}]". The time value is passed unchanged, with no unit
     * conversion here.
     */
    public static void kickFromVoice(int roomId, int roomType, UserInfo user, long time, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_kick");
        HttpManager.getInstance().getApiService()
                .kickFromVoice(url, roomId, roomType, user.getUserId(), time, usersToJsonArray(new UserInfo[]{user}))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Unlike kickFromVoice, the target id arrives as a separate String, kickType is a String too,
     * and the user goes out as a single JSON object rather than an array.
     */
    public static void unkickVoice(int roomId, String userId, String kickType, UserInfo user, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_unkick");
        HttpManager.getInstance().getApiService()
                .unkickFromVoice(url, roomId, userId, kickType, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the leaving user's full JSON together with the room and user type. The observer is
     * raw-typed, so whatever DataUnwrapper yields is passed through without a declared type.
     */
    public static void leaveVoice(int roomId, int userType, UserInfo user, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_out");
        HttpManager.getInstance().getApiService()
                .leaveVoice(url, roomId, userType, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * userIds goes out as one string with no splitting, trimming or validation here, so an empty
     * string is sent as it is.
     */
    public static void updateUserList(String userIds, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_list_update");
        HttpManager.getInstance().getApiService()
                .updateUserList(url, userIds)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getUserList(ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_list");
        // the answer is the comma-joined ids updateUserList sent (ConversationListManager), not users
        HttpManager.getInstance().getApiService()
                .request(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Does nothing unless userType is 7. The request is handed to ObservableUtils.subscribeWithDefaultRetry with no
     * observer, so the caller never learns whether it succeeded.
     */
    public static void setUserVoiceState(int roomId, int userType, int destUserId, boolean add) {
        if (userType != 7) {
            return;
        }
        String url;
        // add only chooses between the open and close endpoints. Both branches then send the same
        // arguments, with an empty trailing string.
        if (add) {
            url = ConfigUtils.getConfigValue("user_voice_open");
        } else {
            url = ConfigUtils.getConfigValue("user_voice_close");
        }

        ObservableUtils.subscribeWithDefaultRetry(HttpManager.getInstance().getApiService()
                .setUserVoiceState(url, roomId, userType, destUserId, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer()), 2);
    }

    /**
     * Asks for the ContractRelationship between the room and the given user. The observer is typed
     * to that bean, so a change to the response shape shows up there.
     */
    public static void getRelationshipInfo(int roomId, int userId,ResultObserver<ContractRelationship>observer){
        String url = ConfigUtils.getConfigValue("relationship_info");
        HttpManager.getInstance().getApiService()
                .getRelationshipInfo(url,roomId,userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void sendContractReceive(UserInfo roomHost,String applyId,String contractType,UserInfo contractHost, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_relation_contract_receive");

        // Holds the contract host's nickname under "n" and the room host's under "tn". A
        // JSONException is only printed, so the request still goes out with whichever keys were
        // set before the failure.
        JSONObject extra = new JSONObject();
        try {
            extra.put("n", contractHost.getNickName());
            extra.put("tn", roomHost.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // roomHost's id is the only user id passed directly, even though the extra also names
        // contractHost. Both users must be non-null, because their getters are called without
        // checks.
        HttpManager.getInstance().getApiService()
                .sendContractReceive(url, roomHost.getUserId(), applyId, contractType, extra.toString())
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Uses the same pattern as getVoiceUserList: roomId is formatted into the URL template as a
     * string, and position travels as its own argument.
     */
    public static void getMicrophoneList(int roomId, int position, ResultObserver<List<MicInfoListRespBean>> observer) {
        String url = String.format(ConfigUtils.getConfigValue("voice_microphone_list"), "" + roomId);
        HttpManager.getInstance().getApiService()
                .getMicInfoList(url, position)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the chosen user's full JSON together with the talk type and microphone index.
     * selectUserInfo must be non-null.
     */
    public static void selectVoiceTalk(int roomId, int talkType, int microphoneIndex, UserInfo selectUserInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_talk_select");
        HttpManager.getInstance().getApiService()
                .selectVoiceTalk(url, roomId, talkType, microphoneIndex, toUserJsonString(selectUserInfo))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * type is forwarded as it is. The observer receives the list of RoomSelectTopicBean entries
     * after unwrapping.
     */
    public static void getSelectTalkList(int roomId, int type, ResultObserver<List<RoomSelectTopicBean>> observer) {
        String url = ConfigUtils.getConfigValue("voice_select_talk_list");
        HttpManager.getInstance().getApiService()
                .getSelectTalkList(url, roomId, type)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getVoiceUser(int roomId, int destUserType, int userId, ResultObserver<UserInfoRespBean> observer) {
        // The template takes three placeholders in the order room id, destination user type and
        // user id, each converted to a string first. For example, 42, 1 and 7 fill it as "42", "1"
        // and "7". No further arguments are sent.
        String url = String.format(ConfigUtils.getConfigValue("voice_user"), "" + roomId, "" + destUserType, "" + userId);
        HttpManager.getInstance().getApiService()
                .getVoiceUser(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Every value is packed into a multipart form part instead of separate parameters. Numbers are
     * converted with + "", while content and messageExtras go in unchanged.
     */
    public static void sendVoiceMessage(int roomId, int roomType, int userType, int messageType, String content,
                                        String messageExtras, ResultObserver<String> observer) {
        String url = ConfigUtils.getConfigValue("voice_message");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_id", roomId + "");
        builder.addFormDataPart("room_type", roomType + "");
        builder.addFormDataPart("user_id", userType + "");
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("message_type", messageType + "");
        builder.addFormDataPart("message_extern", messageExtras);
        // FORM sets the body to multipart/form-data. OkHttp's builder otherwise defaults to
        // multipart/mixed, which form-style endpoints usually do not accept.
        builder.setType(MultipartBody.FORM);

        HttpManager.getInstance().getApiService()
                .sendVoiceMessage(url, builder.build())
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void sendVoiceMessageWithUser(int roomId, int roomType, UserInfo destUserInfo, int userType, int messageType,
                                                String content, ResultObserver<String> observer) {
        // The contract looked up belongs to destUserInfo, because RoomUserCache returns the top
        // contract for that user's id. The extra JSON itself, however, describes the current user
        // from UserInfo.buildSelf combined with that contract.
        RoomContractInfo contractInfo = RoomUserCache.getInstance().getTopContract(destUserInfo.getUserId());
        sendVoiceMessage(roomId, roomType, userType, messageType, content,
                UserInfo.buildSelf().toExtraJson(null, contractInfo).toString(), observer);
    }

    public static void sendVoiceMessageWithPic(int roomId, int roomType, UserInfo destUserInfo, int userType, int messageType,
                                               File picFile, BeanObserver<String> observer) {
        // Here the extra JSON describes destUserInfo, not the sender, together with that user's
        // top cached contract.
        RoomContractInfo contractInfo = RoomUserCache.getInstance().getTopContract(destUserInfo.getUserId());
        String url = ConfigUtils.getConfigValue("voice_message");
        // The picture is labelled image/jpg whatever its real format. It is wrapped in
        // ProgressRequestBody together with the same observer that later receives the result.
        RequestBody picRequestBody = RequestBody.create(MediaType.parse("image/jpg"), picFile);
        ProgressRequestBody picProgressRequestBody = new ProgressRequestBody<String>(picRequestBody, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The part's file name is passed through FileUtils.escapeUnicode before it is used. The
        // picture is the only part in this multipart body.
        builder.addFormDataPart("pic", FileUtils.escapeUnicode(picFile.getName()), picProgressRequestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        // The message type is fixed at 3 here and does not come from the messageType parameter.
        // roomId, roomType and userType travel as separate arguments next to the multipart body.
        HttpManager.getInstance().getApiService()
                .sendVoiceMessageWithPic(url, roomId, roomType, userType, 3, destUserInfo.toExtraJson(null, contractInfo).toString(), multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void sendVoiceHorn(int roomId, int userType, String message, int messageType, List<AtUser> mentionedUsers,
                                     String extras, ResultObserver<ArrayList<VoiceHornResponse>> observer) {
        // A null or empty mentionedUsers list becomes an empty string, so an empty list and a
        // missing one look the same to the server. Otherwise the list is serialized with
        // JsonUtil.toJson.
        String mentionedUsersJson = mentionedUsers == null || mentionedUsers.size() <= 0 ? "" : JsonUtil.toJson(mentionedUsers);

        String url = ConfigUtils.getConfigValue("voice_horn_message");
        HttpManager.getInstance().getApiService()
                .sendVoiceHorn(url, roomId, userType, message, messageType, mentionedUsersJson, extras)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * musicType is forwarded as it is, and an empty string fills the last argument. playVoiceMusic
     * is the matching start call.
     */
    public static void stopVoiceMusic(int roomId, int musicType, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_music_stop");
        HttpManager.getInstance().getApiService()
                .stopVoiceMusic(url, roomId, musicType, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * room_id and room_type come from LantaRenManager's current room, not from the caller.
     * room_attr is added only when contract info is given, and tags only when adminUserIds is
     * non-empty.
     */
    public static void updateVoiceAdmin(String adminUserIds, UserInfo opUserInfo, JSONObject roomContractInfo,
                                        ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_admin_update");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_id", String.valueOf(LantaRenManager.getInstance().getRoomId()));
        builder.addFormDataPart("room_type", String.valueOf(LantaRenManager.getInstance().getRoomType()));

        if (roomContractInfo != null) {
            builder.addFormDataPart("room_attr", roomContractInfo.toString());
        }

        // The operator is described by full user JSON under message_extern, so opUserInfo must be
        // non-null. This part is always added, unlike room_attr and tags.
        builder.addFormDataPart("message_extern", toUserJsonString(opUserInfo));

        if (!TextUtils.isEmpty(adminUserIds)) {
            builder.addFormDataPart("tags", adminUserIds);
        }

        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService()
                .updateVoiceAdmin(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Passes the raw api observable to ObservableUtils.subscribeWithDefaultRetry, without
     * DataUnwrapper or the scheduler transformer. There is no observer, so the caller never learns
     * whether the result reached the server.
     */
    public static void sendRandomInvitationResult(int roomId, String userId, int mode) {
        String url = ConfigUtils.getConfigValue("voice_random_invitation_result");
        ObservableUtils.subscribeWithDefaultRetry(HttpManager.getInstance().getApiService()
                .sendRandomInvitationResult(url, roomId, userId, mode));
    }

    /**
     * Unlike sendRandomInvitationResult, this goes through the usual unwrap-and-schedule chain and
     * reports to the observer.
     */
    public static void sendRandomInvitation(int roomId, String userId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_random_invitation");
        HttpManager.getInstance().getApiService()
                .sendRandomInvitation(url, roomId, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the invited user's id separately and again inside that user's full JSON, along with
     * the seat position and invite type.
     */
    public static void inviteMicrophone(int roomId, int inviteType, UserInfo user, int position, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_invite");
        HttpManager.getInstance().getApiService()
                .inviteMicrophone(url, roomId, inviteType, user.getUserId(), position, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the applicant's full JSON together with the talk type and microphone index.
     * applyUserInfo must be non-null.
     */
    public static void applyTalk(int roomId, int talkType, int microphoneIndex, UserInfo applyUserInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_talk_apply");
        HttpManager.getInstance().getApiService()
                .applyTalk(url, roomId, talkType, microphoneIndex, toUserJsonString(applyUserInfo))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The user leaving the microphone is described by full JSON. No user id is sent separately,
     * unlike inviteMicrophone.
     */
    public static void downMicrophone(int roomId, int microphoneIndex, UserInfo user,
                                      ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_down");
        HttpManager.getInstance().getApiService()
                .downMicrophone(url, roomId, microphoneIndex, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void upMicrophoneWithGift(int roomId, int microphoneIndex, int userId, boolean isEmbrace, UserInfo user,
                                            ResultObserver observer) {
        String url;
        // isEmbrace only chooses the endpoint. Both branches send the same arguments, so the two
        // modes differ only in their URL.
        if (isEmbrace) {
            url = ConfigUtils.getConfigValue("microphone_embrace_up_gift");
        } else {
            url = ConfigUtils.getConfigValue("voice_microphone_up_with_gift");
        }
        HttpManager.getInstance().getApiService()
                .upMicrophone(url, roomId, microphoneIndex, userId, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void cleanMicrophoneFire(int microphoneIndex, int roomId, int sendType, int track, ResultObserver observer) {
        String url;
        String url1 = ConfigUtils.getConfigValue("voice_microphone_clean_fire");
        // Only index 2 switches to the voice_microphone_clean_gift endpoint. Any other index, such
        // as 0 or 5, uses voice_microphone_clean_fire. The index itself is never sent; only
        // roomId, sendType and track are.
        if (microphoneIndex == 2) {
            url = ConfigUtils.getConfigValue("voice_microphone_clean_gift");
        } else {
            url = url1;
        }
        HttpManager.getInstance().getApiService()
                .cleanMicrophoneFire(url, roomId, sendType, track)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the microphone index and user id with an empty trailing string. unlockMicrophone
     * builds the identical request against the unlock key.
     */
    public static void lockMicrophone(int roomId, int microphoneIndex, int userId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_lock");
        HttpManager.getInstance().getApiService()
                .lockMicrophone(url, roomId, microphoneIndex, userId, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void unlockMicrophone(int roomId, int microphoneIndex, int userId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_unlock");
        HttpManager.getInstance().getApiService()
                .unlockMicrophone(url, roomId, microphoneIndex, userId, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * position and microphoneIndex are separate arguments here and both reach the server.
     * banMicrophoneVoice and unbanMicrophoneVoice differ only in their key.
     */
    public static void banMicrophoneVoice(int roomId, int position, int microphoneIndex, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_voice_ban");
        HttpManager.getInstance().getApiService()
                .banMicrophoneVoice(url, roomId, position, microphoneIndex, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void unbanMicrophoneVoice(int roomId, int position, int microphoneIndex, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_voice_unban");
        HttpManager.getInstance().getApiService()
                .unbanMicrophoneVoice(url, roomId, position, microphoneIndex, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Reads the task_time_config key even though the method is named for microphone times. The
     * observer receives the unwrapped TimeConfigInfoBean list.
     */
    public static void getMicrophoneTimeList(ResultObserver<List<TimeConfigInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("task_time_config");
        HttpManager.getInstance().getApiService()
                .getTimeConfig(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * time is passed as a long with no conversion. endMicrophoneTime sends the same request
     * without it.
     */
    public static void startMicrophoneTime(int roomId, int microphoneIndex, int userId, long time,
                                           ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_time_start");
        HttpManager.getInstance().getApiService()
                .startMicrophoneTime(url, roomId, microphoneIndex, userId, time, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void endMicrophoneTime(int roomId, int microphoneIndex, int userId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_time_end");
        HttpManager.getInstance().getApiService()
                .endMicrophoneTime(url, roomId, microphoneIndex, userId, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Takes no arguments, so the server decides whose time data is returned. The result arrives as
     * a UserTimeDataInfoBean.
     */
    public static void getUserTimeInfo(ResultObserver<UserTimeDataInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("task_user_time_info");
        HttpManager.getInstance().getApiService()
                .getUserTimeInfo(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * position is converted to a string, so 3 becomes "3". time is already a string and is not
     * parsed here. The observer receives a Long result.
     */
    public static void updateUserTime(int position, String time, ResultObserver<Long> observer) {
        String url = ConfigUtils.getConfigValue("task_update_user_time");
        HttpManager.getInstance().getApiService()
                .updateUserTime(url, position + "", time)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends no arguments. The observer is raw-typed, so any payload is passed through as it comes.
     */
    public static void receiveTimeReward(ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("task_receive_time_reward");
        HttpManager.getInstance().getApiService()
                .receiveTimeReward(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the embraced user's id separately and again inside that user's full JSON, along with
     * the embrace type.
     */
    public static void embraceMicrophone(int roomId, int microphoneIndex, UserInfo user, int microphoneEmbraceType,
                                         ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_embrace");
        HttpManager.getInstance().getApiService()
                .embraceMicrophone(url, roomId, microphoneIndex, user.getUserId(), microphoneEmbraceType, toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Uses the same one-element JSON array as kickFromVoice but carries no time value.
     */
    public static void kickFromMicrophone(int roomId, int microphoneIndex, UserInfo user, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_kick");
        HttpManager.getInstance().getApiService()
                .kickFromMicrophone(url, roomId, microphoneIndex, user.getUserId(), usersToJsonArray(new UserInfo[]{user}))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * gid is forwarded as it is, and the observer receives a String result.
     */
    public static void updateGame(String gid, ResultObserver<String> observer) {
        String url = ConfigUtils.getConfigValue("voice_update_game");
        HttpManager.getInstance().getApiService()
                .updateGame(url, gid)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Both revoke calls send roomId with the microphone serial as a String. The name variant
     * differs only in its key.
     */
    public static void revokeCleanMicrophonePic(int roomId, String microphoneSerial, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_clean_microphone_pic");
        HttpManager.getInstance().getApiService()
                .revokeCleanMicrophonePic(url, roomId, microphoneSerial)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeCleanMicrophoneName(int roomId, String microphoneSerial, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_clean_microphone_name");
        HttpManager.getInstance().getApiService()
                .revokeCleanMicrophoneName(url, roomId, microphoneSerial)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void uploadMicrophonePic(int roomId, String roomType, int microphoneIndex, File microphonePic, BeanObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_pic");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // With a null picture, no microphone_pic part is added, yet room, type, index and the
        // current user's JSON are still sent.
        if (microphonePic != null) {
            RequestBody picRequestBody = RequestBody.create(MediaType.parse("image/jpg"), microphonePic);
            ProgressRequestBody picProgressRequestBody = new ProgressRequestBody<>(picRequestBody, observer);
            builder.addFormDataPart("microphone_pic", FileUtils.escapeUnicode(microphonePic.getName()), picProgressRequestBody);
        }
        builder.addFormDataPart("room_id", String.valueOf(roomId));
        builder.addFormDataPart("room_type", roomType);
        builder.addFormDataPart("microphone_index", String.valueOf(microphoneIndex));

        // message_extern describes the current user from UserInfo.buildSelf, not whoever sits on
        // that microphone.
        UserInfo userInfo = UserInfo.buildSelf();
        builder.addFormDataPart("message_extern", toUserJsonString(userInfo));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        HttpManager.getInstance().getApiService()
                .uploadMicrophonePic(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends only the room and serial with an empty trailing string. The new status is not a
     * parameter, so the server decides it.
     */
    public static void setMicrophoneDisplayStatus(int roomId, String microphoneSerial, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_display_status");
        HttpManager.getInstance().getApiService()
                .setMicrophoneDisplayStatus(url, roomId, microphoneSerial, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void setTemporaryRecommend(int roomId, int microphoneSerial, long time, ResultObserver<Object> observer) {
        // A time of exactly 0 calls the cancel endpoint without any time. Any other value,
        // negative ones included, sets a recommendation for that time.
        if (time == 0) {
            String url = ConfigUtils.getConfigValue("cancel_temporary_recommend");
            HttpManager.getInstance().getApiService()
                    .cancelTemporaryRecommend(url, roomId, microphoneSerial)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(observer);
        } else {
            String url = ConfigUtils.getConfigValue("temporary_recommend");
            HttpManager.getInstance().getApiService()
                    .temporaryRecommend(url, roomId, microphoneSerial, time)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(observer);
        }
    }

    /**
     * The index is sent as a string, together with operateType, the new name and the current
     * user's JSON from buildSelf.
     */
    public static void setMicrophoneName(int roomId, int microphoneIndex, int operateType, String microphoneName, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_microphone_name");
        HttpManager.getInstance().getApiService()
                .setMicrophoneName(url, roomId, String.valueOf(microphoneIndex), operateType, microphoneName, toUserJsonString(UserInfo.buildSelf()))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * peroid is forwarded as it is spelled. The result is a list of GiftRecordRespBean.
     */
    public static void getRoomSendRank(int roomId, int peroid, ResultObserver<List<GiftRecordRespBean>> observer) {
        String url = ConfigUtils.getConfigValue("rank_room_send");
        HttpManager.getInstance().getApiService()
                .getRoomGiftSendRank(url, roomId, peroid)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Always sends "0" as the second argument, so callers cannot change it.
     */
    public static void getRedGoods(ResultObserver<RedGoodsVersionInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("red_goods");
        HttpManager.getInstance().getApiService()
                .getRedGoods(url, "0")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the room and microphone index only. The observer is raw-typed.
     */
    public static void cleanRankRoomSend(int roomId, int microphoneIndex, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("rank_room_send_clean");
        HttpManager.getInstance().getApiService()
                .cleanRankRoomSend(url, roomId, microphoneIndex)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Takes no arguments and yields a list of Integer values.
     */
    public static void getWeekGoodsList(ResultObserver<List<Integer>> observer) {
        String url = ConfigUtils.getConfigValue("rank_week_goods_list");
        HttpManager.getInstance().getApiService()
                .getWeekGoodsList(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The userId string and userInfo are independent arguments, and nothing checks that they name
     * the same user.
     */
    public static void getConsumeRank(int roomId, String userId, int microphoneIndex, UserInfo userInfo,
                                      ResultObserver<List<RankingListRespBean>> observer) {
        String url = ConfigUtils.getConfigValue("voice_consume_rank");
        HttpManager.getInstance().getApiService()
                .getConsumeRank(url, roomId, userId, microphoneIndex, toUserJsonString(userInfo))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getHornMessageList(ResultObserver<ArrayList<VoiceHornMessageBean>> observer) {
        String url = ConfigUtils.getConfigValue("voice_horn_message_list");
        HttpManager.getInstance().getApiService()
                .getHornMessageList(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the target's id and full JSON. subAdmin builds the same request against
     * voice_admin_sub.
     */
    public static void addAdmin(int roomId, int addType, UserInfo destUserInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_admin_add");
        HttpManager.getInstance().getApiService()
                .addAdmin(url, roomId, addType, destUserInfo.getUserId(), toUserJsonString(destUserInfo))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void subAdmin(int roomId, int subType, UserInfo destUserInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_admin_sub");
        HttpManager.getInstance().getApiService()
                .subAdmin(url, roomId, subType, destUserInfo.getUserId(), toUserJsonString(destUserInfo))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends a two-element JSON array with the operator first and the target second. Both must be
     * non-null, because each is passed to toUserJson.
     */
    public static void banMessage(int roomId, int roomType, int microphoneIndex, long banTime, UserInfo opUserInfo,
                                  UserInfo destUserInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_message_ban");
        HttpManager.getInstance().getApiService()
                .banMessage(url, roomId, roomType, microphoneIndex, banTime, usersToJsonArray(new UserInfo[]{opUserInfo, destUserInfo}))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Uses the same operator-then-target array order as banMessage.
     */
    public static void unbanMessage(int roomId, int roomType, int microphoneIndex, UserInfo opUserInfo,
                                    UserInfo destUserInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_message_unban");
        HttpManager.getInstance().getApiService()
                .unbanMessage(url, roomId, roomType, microphoneIndex, usersToJsonArray(new UserInfo[]{opUserInfo, destUserInfo}))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Shares the voice_message_ban endpoint with banMessage but sends a reason text instead of the
     * users' JSON.
     */
    public static void banMessageWithReason(int roomId, int roomType, int microphoneIndex, long banTime, String reason,
                                            ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("voice_message_ban");
        HttpManager.getInstance().getApiService()
                .banMessageWithReason(url, roomId, roomType, microphoneIndex, banTime, reason)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Bans by numeric user id for a banTime passed unchanged, with no room involved.
     */
    public static void banUserHornMessage(int userId, long banTime, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("ban_user_horn_message");
        HttpManager.getInstance().getApiService()
                .banUserHornMessage(url, userId, banTime)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Shares the voice_message_unban endpoint with unbanMessage, identifying the target by a
     * String id plus a reason.
     */
    public static void unbanMessageWithReason(int roomId, int roomType, String userId, String reason, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("voice_message_unban");
        HttpManager.getInstance().getApiService()
                .unbanMessageWithReason(url, roomId, roomType, userId, reason)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * userId is a long here, and microphoneIndex is a String, unlike most other methods in this
     * class.
     */
    public static void revokeDisableMicrophone(int roomId, long userId, String microphoneIndex,
                                               ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_disable_microphone");
        HttpManager.getInstance().getApiService()
                .revokeDisableMicrophone(url, roomId, userId, microphoneIndex)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getUserAdminList(int roomId, int addType, ResultObserver<List<UserInfoRespBean>> observer) {
        // roomId is handed to String.format as an int, while most other templates receive it
        // already converted to a String. It is also sent again as its own argument.
        String url = String.format(ConfigUtils.getConfigValue("voice_user_admin_list"), roomId);
        HttpManager.getInstance().getApiService()
                .getUserAdminList(url, roomId, addType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Builds the URL the same way as getUserAdminList, but from the voice_system_admin_list
     * template.
     */
    public static void getSystemAdminList(int roomId, int addType, ResultObserver<List<UserInfoRespBean>> observer) {
        String url = String.format(ConfigUtils.getConfigValue("voice_system_admin_list"), roomId);
        HttpManager.getInstance().getApiService()
                .getSystemAdminList(url, roomId, addType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void recommendWallContent(int roomId, int position, String content, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_recommend_content");
        HttpManager.getInstance().getApiService()
                .recommendWallContent(url, roomId, position, content)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void openWall(int roomId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_open");
        HttpManager.getInstance().getApiService()
                .openWall(url, roomId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void upWall(int roomId, int microphoneIndex, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_up");
        HttpManager.getInstance().getApiService()
                .upWall(url, roomId, microphoneIndex)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void downWall(int roomId, int microphoneIndex, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_down");
        HttpManager.getInstance().getApiService()
                .downWall(url, roomId, microphoneIndex)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void closeWall(int roomId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_close");
        HttpManager.getInstance().getApiService()
                .closeWall(url, roomId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getVoiceWallList(int roomId, ResultObserver<List<RingWallBean>> observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_list");
        HttpManager.getInstance().getApiService()
                .getVoiceWallList(url, roomId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getSingleSearchRecommend(ResultObserver<List<RecommendRoomBean>> observer) {
        String url = ConfigUtils.getConfigValue("voice_single_search_recommend");
        HttpManager.getInstance().getApiService()
                .getSingleSearchRecommend(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * roomId fills the voice_user_black_list2 template as a string. orderBy, paging and addType go
     * as separate arguments, and the result is paged.
     */
    public static void getVoiceBlackList(int roomId, String orderBy, int pageNum, int pageSize, int addType, ResultObserver<PageBean<UserInfoRespBean>> observer) {
        String url = String.format(ConfigUtils.getConfigValue("voice_user_black_list2"), String.valueOf(roomId));
        HttpManager.getInstance().getApiService()
                .getUserBlackList2(url, orderBy, pageNum, pageSize, addType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Follows the same template pattern as getVoiceBlackList and adds banType and microphoneIndex
     * as filters.
     */
    public static void getUserBanList(int roomId, int banType, int microphoneIndex, int pageNum, int pageSize,
                                      ResultObserver<PageBean<UserInfoRespBean>> observer) {
        String url = String.format(ConfigUtils.getConfigValue("voice_user_ban_list"), String.valueOf(roomId));
        HttpManager.getInstance().getApiService()
                .getUserBanList(url, banType, microphoneIndex, pageNum, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getLuckRoomRank(ResultObserver<RoomLuckRanksInfoBean> observer,boolean schedulerMain) {
        String url = String.format(ConfigUtils.getConfigValue("luck_room_rank"));
        // li is declared as a raw Observable so that the optional compose can reassign it.
        Observable li = HttpManager.getInstance().getApiService()
                .getLuckRoomRank(url)
                .map(new HttpManager.DataUnwrapper<>());
        // When schedulerMain is false, the chain is subscribed without the IoMainSchedulers
        // transformer, so the observer receives callbacks on whatever thread the api observable
        // uses. loadLuckRoomRank passes true.
        if (schedulerMain){
            li = li.compose(IoMainSchedulers.getTransformer());
        }
        li.subscribe(observer);
    }

    /**
     * Builds the same optional-scheduler chain as getLuckRoomRank, for the user ranking.
     * loadLuckUserRank always passes true.
     */
    public static void getLuckUserRank(ResultObserver<UserLuckRanksInfoBean> observer, boolean schedulerMain) {
        String url = String.format(ConfigUtils.getConfigValue("luck_user_rank"));
        Observable li = HttpManager.getInstance().getApiService()
                .getLuckUserRank(url)
                .map(new HttpManager.DataUnwrapper<>());
        if (schedulerMain){
            li = li.compose(IoMainSchedulers.getTransformer());
        }
        li.subscribe(observer);
    }

    public static void getLuckTimes(int userId, ResultObserver<UserLuckTimesInfoBean> observer) {
        String url = String.format(ConfigUtils.getConfigValue("luck_times"));
        HttpManager.getInstance().getApiService()
                .getLuckTimes(url, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Turns the unwrapped prize list into turntable data: names, prices as strings and one bitmap
     * per prize, all in list order, plus the list itself and a draw-position mapping.
     */
    public static void getLuckGoods(int userId, ResultObserver<LuckGoodsTurntableDatas> observer) {
        String url = String.format(ConfigUtils.getConfigValue("luck_goods"));

        HttpManager.getInstance().getApiService()
                .getLuckGoods(url, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .map(new Function<List<LuckGoodsInfoBean>, LuckGoodsTurntableDatas>() {
                    @Override
                    public LuckGoodsTurntableDatas apply(List<LuckGoodsInfoBean> value) throws Exception {
                        ArrayList<String> decs = new ArrayList<>();
                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                        ArrayList<String> prices = new ArrayList<>();
                        int index = 0;
                        // Maps each drawPosition to the index of its prize in the list. If two
                        // prizes share a drawPosition, the later index overwrites the earlier one,
                        // so the mapping can hold fewer entries than the list.
                        Map<Integer,Integer> drawPositionmapping = new HashMap<>();
                        for (LuckGoodsInfoBean value1 : value) {
                            decs.add(value1.getName());
                            prices.add(value1.getGoodsPrice() + "");

                            Bitmap btm;
                            // Glide's get() blocks the thread running this map until the image
                            // arrives, so with N prizes the loads happen one after another before
                            // anything reaches the observer.
                            try {
                                // loads the prize image synchronously, scaled to 200x200
                                btm = (Bitmap) ((RequestBuilder) Glide.with(App.appContext).asBitmap()
                                        .load(ConfigUtils.toFullImageUrl(value1.getPic()))
                                        .override(200, 200))
                                        .submit().get();
                            } catch (Throwable ex) {
                                // Any Throwable from the load falls back to the round launcher
                                // icon. This keeps bitmaps the same length as decs and prices, so
                                // the three lists stay aligned by index.
                                btm = AppUtils.decodeBitmapResource(R.mipmap.ic_launcher_round);
                            }
                            bitmaps.add(btm);
                            drawPositionmapping.put(value1.getDrawPosition(),index);
                            index++;
                        }
                        // HashMap entries come out in no defined order, so they are sorted by list
                        // index. For example, drawPositions 3, 1 and 2 give the entries (3,0),
                        // (1,1) and (2,2), pairing each list position with its draw slot.
                        ArrayList<Map.Entry<Integer, Integer>> ls = new ArrayList<>(drawPositionmapping.entrySet());
                        Collections.sort(ls, new Comparator<Map.Entry<Integer, Integer>>() {
                            @Override
                            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                                return o1.getValue().compareTo(o2.getValue());
                            }
                        });
                        // An empty prize list yields empty name, price and bitmap lists and an
                        // empty mapping rather than an error.
                        LuckGoodsTurntableDatas datas = new LuckGoodsTurntableDatas();
                        datas.setBitmaps(bitmaps);
                        datas.setDecs(decs);
                        datas.setPrices(prices);
                        datas.setLuckGoodsInfoBeans(value);
                        datas.setDrawPositionmapping(ls);
                        return datas;
                    }
                })
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Forwards type, count and times unchanged. The observer receives a UserLuckGoodsInfoBean.
     */
    public static void drawLuckRoom(int userId, int type, int count, int times, ResultObserver<UserLuckGoodsInfoBean> observer) {
        String url = String.format(ConfigUtils.getConfigValue("luck_room_draw"));
        HttpManager.getInstance().getApiService()
                .drawLuckRoom(url, userId, type, count, times)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the goods id and count. The result is a GoodsNumInfoBean.
     */
    public static void buyGoods(int goodsId, int goodsCount, ResultObserver<GoodsNumInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_buy");
        HttpManager.getInstance().getApiService()
                .buyGoods(url, goodsId, goodsCount)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Pages through the user's prize history. getLuckUserHistoryGroup is the grouped variant and
     * returns WinningHistoryBean pages.
     */
    public static void getLuckUserHistory(String userId, int pageIndex, int pageSize,
                                          ResultObserver<PageBean<LuckGoodsInfoBean>> observer) {
        String url = String.format(ConfigUtils.getConfigValue("luck_user_history"));
        HttpManager.getInstance().getApiService()
                .getLuckUserHistory(url, userId, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getLuckUserHistoryGroup(String userId, int pageIndex, int pageSize,
                                               ResultObserver<PageBean<WinningHistoryBean>> observer){
        String url = ConfigUtils.getConfigValue("luck_user_history_group");
        HttpManager.getInstance().getApiService()
                .getLuckUserHistoryGroup(url,userId,pageIndex,pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * background must be non-null, because it is read for both the body and its name. It is sent
     * as image/jpg under room_pic with progress reported through the observer.
     */
    public static void updateBackground(File background, BeanObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("voice_update_background");
        RequestBody picRequestBody = RequestBody.create(MediaType.parse("image/jpg"), background);
        ProgressRequestBody picProgressRequestBody = new ProgressRequestBody<Object>(picRequestBody, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_pic", FileUtils.escapeUnicode(background.getName()), picProgressRequestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        HttpManager.getInstance().getApiService()
                .updateBackground(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * roomId fills the URL template as a string, and roomType travels as its own argument.
     */
    public static void getVoiceInfo(int roomId, int roomType, ResultObserver<RoomInfo> observer) {
        String url = String.format(ConfigUtils.getConfigValue("voice_info"), "" + roomId);

        // 房间信息
        HttpManager.getInstance().getApiService()
                .getVoiceInfo(url, roomType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Calls the api method resetRoomNoticeBefore under the revoke_reset_room_notice key.
     */
    public static void revokeResetRoomNotice(int roomId, int roomType, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_room_notice");
        HttpManager.getInstance().getApiService()
                .resetRoomNoticeBefore(url, roomId, roomType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * musicInfo is passed as an opaque string, and loopType is forwarded without a check.
     */
    public static void playVoiceMusic(int roomId, int musicType, int loopType, String musicInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_music");
        HttpManager.getInstance().getApiService()
                .playVoiceMusic(url, roomId, musicType, loopType, musicInfo)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void addLantaRenAttr(String attr, int roomId, String adminUserIds, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("voice_add");
        // Puts attr under "1" and roomId as a string under "2", so room 42 is stored as "42". A
        // JSONException is only printed.
        JSONObject extra = new JSONObject();
        try {
            extra.put("1", attr);
            extra.put("2", roomId + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_attr", extra.toString());

        // tags is added only for a non-empty adminUserIds, so both null and "" leave it out.
        if (!TextUtils.isEmpty(adminUserIds)) {
            builder.addFormDataPart("tags", adminUserIds);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        HttpManager.getInstance().getApiService()
                .addLantaRenAttr(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The config key is read as voice_paly_list, spelled that way, and userType is a String here.
     */
    public static void getPlayList(int roomId, String userType, ResultObserver<List<RoomPlayInfo>> observer) {
        String url = ConfigUtils.getConfigValue("voice_paly_list");
        HttpManager.getInstance().getApiService()
                .getVoicePlayList(url, roomId, userType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Returns one RingWallBean for the given user in the room.
     */
    public static void getUserRoomWallInfo(int roomId, int userId, ResultObserver<RingWallBean> observer) {
        String url = ConfigUtils.getConfigValue("user_room_wall_info");
        HttpManager.getInstance().getApiService()
                .getUserRoomWallInfo(url, roomId, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * keyword is sent as it is, with paging. The result is a page of RingWallBean.
     */
    public static void searchUserRoomWall(int roomId, String keyword, int pageIndex, int pageSize,
                                          ResultObserver<PageBean<RingWallBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_room_wall_search");
        HttpManager.getInstance().getApiService()
                .getUserRoomWallSearch(url, roomId, keyword, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Always subscribes with the main-thread transformer. Use getLuckUserRank directly to skip it.
     */
    public static void loadLuckUserRank(ResultObserver<UserLuckRanksInfoBean> observer) {
        getLuckUserRank(observer, true);
    }

    public static void loadLuckRoomRank(ResultObserver<RoomLuckRanksInfoBean> observer) {
        getLuckRoomRank(observer, true);
    }

    /**
     * image is passed as a string, and the inviting user goes out as full JSON.
     */
    public static void sendInvitation(int roomId, String userId, String image, UserInfo invitation, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_invitation");
        HttpManager.getInstance().getApiService()
                .sendInvitation(url, roomId, userId, image, toUserJsonString(invitation))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Takes no arguments and yields one RecommendRoomBean.
     */
    public static void enterSingleVoice(ResultObserver<RecommendRoomBean> observer) {
        String url = ConfigUtils.getConfigValue("voice_single_enter");
        HttpManager.getInstance().getApiService()
                .enterSingleVoice(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the refusing user's full JSON, with the second integer forwarded as it is.
     */
    public static void refuseMicrophoneInvite(int roomId, int musicType, UserInfo user, ResultObserver observer){
        String url = ConfigUtils.getConfigValue("voice_microphone_invite_refuse");
        HttpManager.getInstance().getApiService()
                .refuseMicrophoneInvite(url,roomId,musicType,toUserJsonString(user))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The Integer result arrives through the observer.
     */
    public static void getRandomButton(int roomId, String userId, ResultObserver<Integer> observer){
        String url = ConfigUtils.getConfigValue("voice_random_button");
        HttpManager.getInstance().getApiService()
                .getRandomButton(url,roomId,userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRankState(int roomId, int peroid, int position, ResultObserver observer){
        String url = ConfigUtils.getConfigValue("rank_rank_state");
        HttpManager.getInstance().getApiService()
                .getRankState(url,roomId,peroid,position)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * pirid and screenType are forwarded unchanged.
     */
    public static void sendBackgroundChoice(int roomId, String pirid, int screenType, ResultObserver<Object> observer){
        String url = ConfigUtils.getConfigValue("voice_background_choice");
        HttpManager.getInstance().getApiService()
                .sendBackgroundChoice(url,roomId,pirid,screenType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * The red, open and user-list calls all identify their target by redId as a String.
     */
    public static void getRedTime(String redId, ResultObserver<Integer> observer){
        String url = ConfigUtils.getConfigValue("red_time");
        HttpManager.getInstance().getApiService()
                .getRedTime(url,redId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRedRoomList(int pageNum, int pageSize, ResultObserver<List<RedInfoBean>> observer){
        String url = ConfigUtils.getConfigValue("red_room_list");
        HttpManager.getInstance().getApiService()
                .getRedRoomList(url,pageNum,pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRedUserList(String redId, ResultObserver<List<RoomSkyLuckBean>> observer){
        String url = ConfigUtils.getConfigValue("red_user_list");
        HttpManager.getInstance().getApiService()
                .getRedUserList(url,redId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void openRed(String redId, ResultObserver<Integer> observer){
        String url = ConfigUtils.getConfigValue("red_open");
        HttpManager.getInstance().getApiService()
                .openRed(url,redId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Deletes by the message id mid.
     */
    public static void deleteHornMessage(String mid, ResultObserver<Object> observer){
        String url = ConfigUtils.getConfigValue("del_horn_message");
        HttpManager.getInstance().getApiService()
                .deleteHornMessage(url,mid)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Starts from the full user JSON and copies every key of json on top of it, so on a name clash
     * the value from json wins. If an exception hits mid-copy, the keys copied so far remain and
     * the string is still returned. json must not be null; joinLantaRen checks this before
     * calling.
     */
    public static String mergeUserInfoJson(UserInfo userInfo, JSONObject json) {
        JSONObject userInfoJson = toUserJson(userInfo);

        try {
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                // get returns the stored object itself, so nested JSONObject or JSONArray values
                // stay nested in the merged output instead of turning into strings.
                Object value = json.get(key);
                userInfoJson.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfoJson.toString();
    }

    /**
     * Builds the full user description that most requests in this class send. userInfo must be
     * non-null. A JSONException stops filling at that key, and the partly filled object is still
     * returned.
     */
    public static JSONObject toUserJson(UserInfo userInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userInfo.getUserId());
            json.put("userDesc", userInfo.getUserDesc());
            json.put("surfing", userInfo.getSurfing());
            json.put("nickName", userInfo.getNickName());
            json.put("headPic", userInfo.getHeadPic());
            // passLevelList holds the level list as a JSON string produced by JsonUtil, not as a
            // nested array.
            json.put("passLevelList", JsonUtil.toJson(userInfo.getLevelList()));
            json.put("birthday", userInfo.getBirthday());
            json.put("sex", userInfo.getSex());
            json.put("carId", userInfo.getCarId());
            json.put("headgearId", userInfo.getHeadgearId());
            json.put("headgearId", userInfo.getHeadgearId());
            json.put("chatBubbleId", userInfo.getChatBubbleId());
            json.put("nickPendantId", userInfo.getNickPendantId());
            json.put("voiceCardId", userInfo.getVoiceCardId());
            json.put("goodsSendBannerId", userInfo.getGoodsSendBannerId());
            json.put("vipState", userInfo.isVipState());
            json.put("vipType", userInfo.getVipType());
            json.put("intro", userInfo.getIntro());
            json.put("userType", userInfo.getUserType());
            json.put("newUser", userInfo.isNewUser());
            json.put("gifType", userInfo.getGifType());
            json.put("weight", userInfo.getWeight());
            json.put("height", userInfo.getHeight());
            json.put("labels", userInfo.getLabels());
            json.put("messageBanTime", userInfo.getMessageBanTime());
            json.put("currentIntoVoiceTips",userInfo.getCurrentIntoVoiceTips());
            // duration is written only when positive, so 0 or a negative value leaves the key out
            // instead of sending it.
            if (userInfo.getDuration() > 0){
                json.put("duration",userInfo.getDuration());
            }

            // A null contract list adds no "cl" key at all, while an empty list gives "cl": [].
            // Each entry uses the short keys t, l and ct for type, level and creation time.
            if (userInfo.getContractList() != null) {
                JSONArray json2 = new JSONArray();
                for (CacheUserContractInfo contractInfo : userInfo.getContractList()) {
                    JSONObject json3 = new JSONObject();
                    // "uid" is always the other party of the contract
                    if (contractInfo.getUserId() != userInfo.getUserId()) {
                        // For example, for user 10, a contract from 10 to 20 gives uid 20, and one
                        // from 30 to 10 gives uid 30.
                        json3.put("uid", contractInfo.getUserId());
                    } else {
                        json3.put("uid", contractInfo.getToUserId());
                    }

                    json3.put("t", contractInfo.getContractType());
                    json3.put("l", contractInfo.getContractLevel());
                    json3.put("ct", contractInfo.getCreatTime());
                    json2.put(json3);
                }
                json.put("cl", json2);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Writes only the five identity fields, with no levels, contracts or decoration ids.
     * toBasicUserJsonString returns its string form.
     */
    public static JSONObject toBasicUserJson(UserInfo userInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userInfo.getUserId());
            json.put("userDesc", userInfo.getUserDesc());
            json.put("surfing", userInfo.getSurfing());
            json.put("nickName", userInfo.getNickName());
            json.put("headPic", userInfo.getHeadPic());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Starts from the full user JSON and adds applyMessage. A JSONException is only printed, and
     * the string is returned anyway.
     */
    public static String buildApplyMessageJson(UserInfo user, String applyMessage) {
        JSONObject json = toUserJson(user);
        try {
            json.put("applyMessage", applyMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static String toUserJsonString(UserInfo userInfo) {
        return toUserJson(userInfo).toString();
    }

    public static String toBasicUserJsonString(UserInfo userInfo) {
        return toBasicUserJson(userInfo).toString();
    }

    /**
     * Keeps the input order, so {op, dest} becomes [opJson, destJson]. An empty array gives "[]",
     * and a null element fails inside toUserJson.
     */
    public static String usersToJsonArray(UserInfo[] users) {
        JSONArray array = new JSONArray();
        for (UserInfo userInfo : users) {
            array.put(toUserJson(userInfo));
        }
        return array.toString();
    }
}
