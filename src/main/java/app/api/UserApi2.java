/*
 * Static request helpers for user-related backend calls: tags, profile pictures and uploads,
 * visitors, contracts and relations, balances and goods histories, recharge orders, reports and
 * moderation actions. Nearly every method follows the same path. It looks up its endpoint URL in
 * ConfigUtils by a fixed key, calls the matching method on HttpManager's API service, and maps the
 * response through HttpManager.DataUnwrapper. It then applies the IoMainSchedulers transformer and
 * subscribes the caller's observer, so callers get results only through the observer they pass in.
 * The class keeps no state; where a request needs the signed-in user's id, it reads it from
 * SessionManager at call time. Some methods build multipart forms or JSON bodies, and several join
 * lists into comma-separated strings before sending.
 */
package app.api;

import android.text.TextUtils;

import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.ContractLevelResult;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.bussinessModel.api.bean.request.DeleteAccompanyTimeReq;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserOperatedLog;
import com.branebex.kuoquan.main.bean.ContactsBean;
import com.branebex.kuoquan.main.bean.UpdateUserLablesBean;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;
import com.branebex.kuoquan.userCenter.bean.BillDealingsBean;
import com.branebex.kuoquan.userCenter.bean.BillRespBean;
import com.branebex.kuoquan.userCenter.bean.BlackListBean;
import com.branebex.kuoquan.userCenter.bean.CancelAccountCdBean;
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
import com.branebex.kuoquan.userCenter.bean.PicListBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserLuckGoodsInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractWaitProcessBean;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;
import com.branebex.kuoquan.userCenter.bean.resp.MySubordinateBean;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;
import com.branebex.kuoquan.vip.bean.VisitorDataBean;
import com.branebex.kuoquan.vip.bean.VisitorTotalBean;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;
import app.session.SessionManager;
import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.FileUtils;
import app.util.ObservableUtils;
import app.util.ColorUtils;

import observer.BeanObserver;
import observer.ResultObserver;

import app.upload.ProgressRequestBody;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * Holds only static methods and no fields, so calls need no instance and share nothing beyond the
 * HttpManager, SessionManager and ConfigUtils singletons they read. Apart from buildUserInfoJson,
 * every method returns void.
 */
public class UserApi2 {

    /**
     * Sends level_type and levels together in a LevelReward bean as the request body, not as
     * separate parameters.
     */
    public static void receiveLevelReward(int level_type, List<String> levels, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("level_reward");

        LevelReward levelReward=new LevelReward();
        levelReward.setLevel_type(level_type);
        levelReward.setLevels(levels);

        HttpManager.getInstance().getApiService().levelReward(url,levelReward)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取等级奖励列表
     *
     * @param level_type
     * @param observer
     */
    public static void getLevelRewardList(int level_type, int userId, ResultObserver<List<GoodsRewardStatusBean>> observer) {
        String url = ConfigUtils.getConfigValue("level_reward_list");

        // level_type and userId are passed straight to the API method. The observer receives the
        // unwrapped list of GoodsRewardStatusBean.
        HttpManager.getInstance().getApiService().levelRewardList(url, level_type, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Sends the fixed leading code 2, then the signed-in user's id, the content and the contact.
     * getSelfUser() must return a user here, because its userId is read without the null fallback
     * used in reportOp.
     */
    public static void reportIdea(String content, String contact, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("report_idea");
        HttpManager.getInstance().getApiService().reportIdea(url, 2, SessionManager.getInstance().getSelfUser().userId, content, contact)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRoomTimeBadge(ResultObserver<List<NewAccompanyBean>> observer) {
        // Only the configured URL is sent; the unwrapped list of NewAccompanyBean goes to the
        // observer.
        String url = ConfigUtils.getConfigValue("room_time_badge_user");
        HttpManager.getInstance().getApiService().roomTimeBadge(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Identifies the tag to remove by the integer userId and type. addUserTag, by contrast, takes
     * its type as a String.
     */
    public static void deleteUserTag(int userId, int type, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_tag_del");
        HttpManager.getInstance().getApiService().deleteUserTag(url, userId, type)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void addUserTag(String type, ResultObserver<LableInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("user_tag_add");
        // The explicit LableInfoBean type argument matches the observer, so the one LableInfoBean
        // returned for the new tag reaches the caller.
        HttpManager.getInstance().getApiService().addUserTag(url, type)
                .map(new HttpManager.DataUnwrapper<LableInfoBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 请求地址由调用方直接传入，列表各项后加逗号拼接提交
     *
     * @param type 请求地址
     * @param mLabels
     * @param observer
     */
    public static void requestWithList(String type, List<String> mLabels, ResultObserver observer) {
        // Every item is followed by a comma, the last one included. For example, ["a","b"] is sent
        // as "a,b," and an empty list as "". A null list throws NullPointerException in the loop
        // before any request is made.
        StringBuilder strBuf = new StringBuilder();
        for (String s : mLabels) {
            strBuf.append(s).append(",");
        }
        // The type argument is used as the request URL itself, not as a ConfigUtils key, so
        // callers must pass a full endpoint.
        HttpManager.getInstance().getApiService().postJoinedList(type, strBuf.toString())
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取用户标签列表
     *
     * @param observer
     */
    public static void getUserTagList(ResultObserver<List<LableInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_tag_list");
        // Fetches all of the user's tags with no paging arguments.
        HttpManager.getInstance().getApiService().userTagList(url)
                .map(new HttpManager.DataUnwrapper<List<LableInfoBean>>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void updateUserTags(UpdateUserLablesBean bean, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_tag_list_update");
        // The whole UpdateUserLablesBean is handed to the API method as the body; nothing here
        // changes its contents.
        HttpManager.getInstance().getApiService().updateUserTags(url, bean)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void checkUserWhite(ResultObserver<Boolean> observer) {
        String url = ConfigUtils.getConfigValue("user_white");
        // The only value sent besides the URL is the fixed string "stage_package". The observer
        // gets the unwrapped Boolean.
        HttpManager.getInstance().getApiService().userWhite(url, "stage_package")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 获取用户详情
     *
     * @param userId
     * @param observer
     */
    public static void getCacheUserDetail(String userId, ResultObserver<UserDetailBean> observer) {
        // Validation runs before any network work. If ColorUtils.parseInt gives 0 or less, or the
        // string is empty, the observer's onFailure receives an ApiException with code -9. The
        // method then returns without subscribing anything.
        if (ColorUtils.parseInt(userId) <= 0 || userId.isEmpty()) {
            observer.onFailure(new ApiException(-9, "userid < 0"));
            return;
        }
        // The config value is a format template, and String.format puts userId into it. The
        // template needs a placeholder such as %s for the id to appear in the URL.
        String url = String.format(ConfigUtils.getConfigValue("cache_user_detail"), userId);
        HttpManager.getInstance().getApiService().cacheUserDetail(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void uploadAppraisalFile(long time, int module, File file, final BeanObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("appraisal_file_upload");
        // The file is always labelled text/plain, whatever its real content.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), file);
        // ProgressRequestBody is given the observer alongside the file body. The same observer
        // also subscribes to the response below.
        ProgressRequestBody<Object> progressRequestBody = new ProgressRequestBody<>(requestBody, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file name goes through FileUtils.escapeUnicode before it is put in the part
        // header.
        builder.addFormDataPart("file", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        // time and module travel as separate form parts holding their decimal string values. For
        // example, a module of 3 is sent as "3".
        builder.addFormDataPart("time", String.valueOf(time));
        builder.addFormDataPart("module", String.valueOf(module));
        // Setting the FORM type gives a multipart/form-data body, which the file part and field
        // parts above rely on.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService().uploadAppraisalFile(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 查询用户的访客信息
     *
     * @param observer
     */
    public static void getVisitorList(int type, int visitTodayOrHistory, int pageIndex, int pageSize, ResultObserver<VisitorDataBean> observer) {
        // Values 2 and 3 use a separate endpoint that takes a visitorType code. Every other value
        // picks one of several URLs for the plain visitorList call.
        if (visitTodayOrHistory == 3 || visitTodayOrHistory == 2) {
            String url = ConfigUtils.getConfigValue("list_visitor_by_visit_type");
            int visitorType;
            // Translates the selector into the visitorType sent to the server. A selector of 2
            // sends 3, and a selector of 3 sends 7.
            if (visitTodayOrHistory == 2) {
                visitorType = 3;
            } else {
                visitorType = 7;
            }
            // The visitorType-based call carries paging as pageIndex and pageSize after the code.
            HttpManager.getInstance().getApiService().visitorListByVisitType(url, visitorType, pageIndex, pageSize)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(observer);
        } else {
            String url = null;
            switch (visitTodayOrHistory) {
                case 0:
                    // type only matters in this case: type 2 reads list_visitor, and any other
                    // type reads my_visit.
                    url = ConfigUtils.getConfigValue(type == 2 ? "list_visitor" : "my_visit");
                    break;
                case 1:
                    url = ConfigUtils.getConfigValue("list_today_visitor");
                    break;
                case 4:
                    // A selector of 4 uses the list_hidden_visit endpoint.
                    url = ConfigUtils.getConfigValue("list_hidden_visit");
                    break;
                default:
                    // Any unlisted selector, such as 5 or -1, falls back to list_visitor, so
                    // unexpected values still produce a request.
                    url = ConfigUtils.getConfigValue("list_visitor");
                    break;
            }
            // Every case except 2 and 3 uses the same visitorList call with only paging arguments.
            // The chosen URL alone tells them apart.
            HttpManager.getInstance().getApiService().visitorList(url, pageIndex, pageSize)
                    .map(new HttpManager.DataUnwrapper<>())
                    .compose(IoMainSchedulers.getTransformer())
                    .subscribe(observer);
        }
    }

    public static void getVisitedNum(ResultObserver<VisitorTotalBean> observer) {
        // Returns the visitor totals as a single VisitorTotalBean, with no paging.
        String url = ConfigUtils.getConfigValue("list_user_visited_num");
        HttpManager.getInstance().getApiService().visitedNum(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void uploadPicture(int picAddType, File headPic, final BeanObserver<String> observer) {
        String url = ConfigUtils.getConfigValue("picture_fileUpload");
        // The picture is labelled image/jpg and sent in the "file" part, with picAddType as a
        // separate form field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), headPic);
        // As in the other uploads, the BeanObserver is given to ProgressRequestBody and also
        // subscribes to the final result.
        ProgressRequestBody<String> progressRequestBody = new ProgressRequestBody<String>(requestBody, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", FileUtils.escapeUnicode(headPic.getName()), progressRequestBody);
        builder.addFormDataPart("picAddType", String.valueOf(picAddType));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService().uploadPicture(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void updateUserAttr(String attr, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_update_attr");
        // attr is passed through unchanged; the caller is responsible for its format.
        HttpManager.getInstance().getApiService().updateUserAttr(url, attr)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * Builds the user snapshot that removeContract sends as a JSON string. Fields are read from
     * info through its getters, so info must not be null.
     */
    public static JSONObject buildUserInfoJson(UserInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key. A null nickName, headPic or
            // intro is therefore simply missing from the result.
            jsonObject.put("userId", info.getUserId());
            jsonObject.put("surfing", info.getSurfing());
            jsonObject.put("nickName", info.getNickName());
            jsonObject.put("headPic", info.getHeadPic());
            // The level list is stored as a JSON string produced by JsonUtil.toJson, so the
            // receiver finds serialized text under passLevelList, not a nested array.
            jsonObject.put("passLevelList", JsonUtil.toJson(info.getLevelList()));
            jsonObject.put("birthday", info.getBirthday());
            jsonObject.put("sex", info.getSex());
            jsonObject.put("carId", info.getCarId());
            jsonObject.put("headgearId", info.getHeadgearId());
            jsonObject.put("intro", info.getIntro());
            // duration is written only when positive. A value of 0 or less leaves the key out
            // entirely.
            if (info.getDuration() > 0) {
                jsonObject.put("duration", info.getDuration());
            }
        } catch (JSONException e) {
            // A JSONException is printed and swallowed. The object is returned holding whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }
    public static void setLoginMode(int mode, int type, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_login_mode");
        // mode and type are forwarded as given; no checking is done here.
        HttpManager.getInstance().getApiService().loginMode(url, mode, type)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 用户添加/修改个人相册图片
     *
     * @param picIndex 图片序号
     * @param photo
     * @param observer
     */
    public static void uploadUserPic(int picIndex, File photo, final BeanObserver<String> observer) {
        String url = ConfigUtils.getConfigValue("user_pic_upload");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), photo);
        ProgressRequestBody<String> progressRequestBody = new ProgressRequestBody<String>(requestBody, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Uses the same service method as uploadPicture but a different config key and part names.
        // The file goes in "user_pic" and its album slot in "user_pic_index".
        builder.addFormDataPart("user_pic", FileUtils.escapeUnicode(photo.getName()), progressRequestBody);
        builder.addFormDataPart("user_pic_index", String.valueOf(picIndex));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService().uploadPicture(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 移动相册图片
     *
     * @param picIndex 图片序号
     * @param observer
     */
    public static void moveUserPic(int picIndex, int movePosition, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_pic_move");

        // Sends the picture's current index and the target position, so both must refer to the
        // same album ordering the server holds.
        HttpManager.getInstance().getApiService().moveUserPic(url, picIndex, movePosition)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void modifyUserPicLocation(ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_pic_modify_location");

        // Only the configured URL is sent; there are no parameters.
        HttpManager.getInstance().getApiService().modifyUserPicLocation(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 用户删除相册图片
     *
     * @param picIndex 图片序号
     * @param observer
     */
    public static void deleteUserPic(int picIndex, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_pic_del");
        // The picture to delete is identified only by its index.
        HttpManager.getInstance().getApiService().deleteUserPic(url, picIndex)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 校验验证码
     *
     * @param validationCode 验证码
     * @param observer
     */
    public static void checkCode(int cmd, String validationCode, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_check_code");
        // The fixed value 4 is always sent after cmd and the code, whatever the caller's command.
        HttpManager.getInstance().getApiService().checkCode(url, cmd, validationCode, 4)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 用户注销账户
     *
     * @param cmd
     * @param observer
     */
    public static void cancelAccount(String cmd, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_cancel_account");
        // cmd is sent as a String as given.
        HttpManager.getInstance().getApiService().cancelAccount(url, cmd)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getCancelAccountMessage(ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_cancel_message");
        // Uses an untyped ResultObserver, so the unwrapped data reaches the caller without a
        // declared element type.
        HttpManager.getInstance().getApiService().cancelAccountMessage(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getPackageOverCount(ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_package_over_count");
        // Uses an untyped observer; no parameters beyond the URL.
        HttpManager.getInstance().getApiService().packageOverCount(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportUserClick(int type, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_click");
        // The integer type is the only value reported.
        HttpManager.getInstance().getApiService().userClick(url, type)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }


    /**
     * 更换背景墙
     *
     * @param file 图片文件，为空时不附带图片
     * @param observer
     */
    public static void updateBackground(File file, final BeanObserver observer) {
        String url = ConfigUtils.getConfigValue("user_update_background");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // When file is null, no file part is added and the form is built without it. Otherwise the
        // image goes in "user_pic" with media type image/jpg and a progress-wrapped body.
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // The untyped BeanObserver is passed into a ProgressRequestBody declared for String,
            // the same observer that subscribes below.
            ProgressRequestBody<String> progressRequestBody = new ProgressRequestBody<>(requestBody, observer);
            builder.addFormDataPart("user_pic", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService().updateBackground(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getWithdrawList(int type, ResultObserver<PageBean<DiamondWithdrawListBean>> observer) {
        String url = ConfigUtils.getConfigValue("recharge_list_extract_info");
        // Always requests with the fixed values 0 and 500 after type, so callers cannot choose
        // paging for this list.
        HttpManager.getInstance().getApiService().extractInfoList(url, type, 0, 500)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getGoodsTypes(int type, ResultObserver<PackageListBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_types");
        // The observer receives the unwrapped PackageListBean for the given type.
        HttpManager.getInstance().getApiService().goodsTypes(url, type)
                .map(new HttpManager.DataUnwrapper<PackageListBean>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getBalanceHistory(int pageNum, int pageSize, ResultObserver<BillRespBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_balance_history");
        // The two fixed -1 values come before the paging arguments. The same pattern is used by
        // the bullion, revenue, sent-goods and others' balance histories.
        HttpManager.getInstance().getApiService().balanceHistory(url, -1, -1, pageNum, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportDownloadActive(String channelId, Observer<?> emitter, int retryNum) {
        String url = ConfigUtils.getConfigValue("download_trace_report_active");
        // Skips DataUnwrapper and the scheduler transformer. It hands the raw observable, the
        // caller's Observer and retryNum to ObservableUtils.subscribeWithRetry. The Android id is
        // read from AppInfo at the time of the call.
        ObservableUtils.subscribeWithRetry(HttpManager.getInstance().getApiService()
                .reportDownloadActive(url, channelId, AppInfo.getAndroidId()), emitter, retryNum);
    }

    public static void reportDownloadUser(String channelId,String androidId, Observer<?> emitter,int retryNum) {
        String url = ConfigUtils.getConfigValue("download_trace_report_user");
        // Same as reportDownloadActive, except the caller supplies androidId instead of reading it
        // from AppInfo.
        ObservableUtils.subscribeWithRetry(HttpManager.getInstance().getApiService()
                .reportDownloadUser(url, channelId,androidId), emitter,retryNum);
    }

    /**
     * 获取用户仓库余额
     *
     * @param observer
     */
    public static void getGoodsBalance(ResultObserver<List<GoodsNumInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("goods_balance");
        // The unwrapped list of GoodsNumInfoBean balances goes to the observer.
        HttpManager.getInstance().getApiService().goodsBalance(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 仓库货币转换
     *
     * @param observer
     */
    public static void convertBalance(int type, int amount, ResultObserver<List<GoodsNumInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("goods_balance_conversion_new");
        // Sends type and amount. The observer has the same List<GoodsNumInfoBean> type as
        // getGoodsBalance, so one handler can take either result.
        HttpManager.getInstance().getApiService().balanceConversion(url, type, amount)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportUserAction(int type, int targetId, int reasonId, int yearMonth, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("report");
        // Posts to the shared "report" endpoint with leading code 5. It reads getSelfUser().userId
        // directly, so a signed-in user is required.
        HttpManager.getInstance().getApiService().reportAction(url, 5, SessionManager.getInstance().getSelfUser().userId, type, targetId, reasonId, yearMonth)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportOp(String content, int targetId, String opRid, ResultObserver observer) {
        // Falls back to user id 0 when no user is signed in, so this report is still sent. It uses
        // code 6 on the shared "report" endpoint.
        int userId = SessionManager.getInstance().getSelfUser() != null ? SessionManager.getInstance().getSelfUser().userId : 0;
        String url = ConfigUtils.getConfigValue("report");
        HttpManager.getInstance().getApiService().reportOp(url, 6, userId, targetId, content, opRid)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 未登录时不上报
     */
    public static void reportUserEvent() {
        // Computes the same null-safe id as reportOp. But here a missing user, or a user whose id
        // is 0, means nothing is sent at all.
        int userId = SessionManager.getInstance().getSelfUser() != null ? SessionManager.getInstance().getSelfUser().userId : 0;
        if (userId == 0) {
            return;
        }
        String url = ConfigUtils.getConfigValue("report");
        // There is no caller observer. The request goes to
        // ObservableUtils.subscribeWithDefaultRetry with code 12 and the second argument 8.
        ObservableUtils.subscribeWithDefaultRetry(HttpManager.getInstance().getApiService().reportEvent(url, 12, userId), 8);
    }

    public static void reportRoomOnline(int roomId, int roomCode, List<MicInfo> roomOnline, List<MicInfo> upMicOnLineList,
                          ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("report");
        // Uses code 4 on the shared "report" endpoint. Both MicInfo lists are serialized to JSON
        // strings by JsonUtil before being sent.
        HttpManager.getInstance().getApiService().reportRoomOnline(url, 4, SessionManager.getInstance().getSelfUser().userId,
                roomId, roomCode, JsonUtil.toJson(roomOnline), JsonUtil.toJson(upMicOnLineList))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void unlockGoods(int goodsId, int typeId, int price, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("goods_unlock");
        // goodsId, typeId and price are forwarded in that order.
        HttpManager.getInstance().getApiService().unlockGoods(url, goodsId, typeId, price)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRevenueGoodsHistory(int pageIndex, int pageSize, ResultObserver<BillRespBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_revenue_goods_history");
        // Uses the same fixed -1, -1 leading arguments as getBalanceHistory, with the caller's
        // pageIndex and pageSize after them.
        HttpManager.getInstance().getApiService().revenueGoodsHistory(url, -1, -1,  pageIndex,pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getFollowList(long userId, ResultObserver<MyFollowRespBean> observer) {
        String url = ConfigUtils.getConfigValue("voice_follow_list");
        // Takes a long userId and returns the whole MyFollowRespBean, not a page.
        HttpManager.getInstance().getApiService().followList(url, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 浏览历史
     *
     * @param observer
     */
    public static void getViewHistory(ResultObserver<List<MyFollowRespBean.RoomShowInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("voice_view_history");
        // The result is a list of the nested MyFollowRespBean.RoomShowInfoBean type.
        HttpManager.getInstance().getApiService().viewHistory(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 删除浏览历史
     *
     * @param observer
     */
    public static void deleteViewHistory(int focusId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_view_history_del");
        // The entry to remove is identified by focusId.
        HttpManager.getInstance().getApiService().deleteViewHistory(url, focusId)
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getUserHighlightInfo(int wId, String userId, ResultObserver<HighlightsTimeSingle> observer) {
        String url = ConfigUtils.getConfigValue("get_user_high_light_info");
        // wId is an int, while userId is passed as a String here.
        HttpManager.getInstance().getApiService().userHighlightInfo(url, wId, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getUserHighlightPage(int statusArr, long userid, int pageType, int pageSize, int pageIndex, ResultObserver<HighlightsTimeBean> observer) {
        String url = ConfigUtils.getConfigValue("get_user_high_light_page");
        // Argument order matters, because every value after the URL is a plain number: statusArr,
        // userid, pageType, pageSize, pageIndex.
        HttpManager.getInstance().getApiService().userHighlightPage(url, statusArr, userid, pageType, pageSize, pageIndex)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void updateUserHighlightStatus(String highLightTimeId, int status, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("update_user_high_light_status");
        // The record id is a String and the new status an int; the result is unwrapped as Object.
        HttpManager.getInstance().getApiService().updateUserHighlightStatus(url, highLightTimeId, status)
                .map(new HttpManager.DataUnwrapper<Object>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void deleteAllRoomTime(ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("room_time_delete_all");
        // Deletes every entry at once with no ids, unlike deleteRoomTime.
        HttpManager.getInstance().getApiService().deleteAllRoomTime(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void deleteRoomTime(List<String> roomTimeIds, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("room_time_delete_v2");
        // The ids are wrapped in a DeleteAccompanyTimeReq, which becomes the request body.
        HttpManager.getInstance().getApiService().deleteRoomTime(url, new DeleteAccompanyTimeReq(roomTimeIds))
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRoomTimeTop(int pageIndex, int pageSize, ResultObserver<PageBean<AccompanyTimeBean>> observer) {
        String url = ConfigUtils.getConfigValue("room_time_top");
        // Returns one page of AccompanyTimeBean wrapped in a PageBean.
        HttpManager.getInstance().getApiService().roomTimeTop(url, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getContractLevel(long userId, ResultObserver<ContractLevelResult> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_contract_level");
        // The level is requested for the given long userId.
        HttpManager.getInstance().getApiService().contractLevel(url, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getUnreceivedContracts(ResultObserver<List<ContractWaitProcessBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_contract_un_receive");
        // Only the configured URL is sent; the result is a list of ContractWaitProcessBean.
        HttpManager.getInstance().getApiService().contractUnReceive(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getContractPosition(String userId, ResultObserver<List<ContractPitBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_contract_position");
        // userId is passed here as a String, while getContractLevel takes a long.
        HttpManager.getInstance().getApiService().contractPosition(url,userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void removeContract(int position, UserInfo userInfo,ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_relation_contract_remove");
        // The user info is sent as the string form of buildUserInfoJson. That means userInfo must
        // not be null, and its fields follow that method's rules for null and zero values.
        HttpManager.getInstance().getApiService().removeContract(url, position,
                buildUserInfoJson(userInfo).toString())

                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getContractList(int type, ResultObserver<List<UserContractInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_contract");
        // type picks which contract list the server returns; the value is forwarded unchanged.
        HttpManager.getInstance().getApiService().contractList(url, type)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRelationWorth(int sortType, int index, int length, ResultObserver<BillDealingsBean> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_worth");
        // Paging here uses index and length instead of pageIndex and pageSize.
        HttpManager.getInstance().getApiService().getBillDealings(url, sortType, index, length)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void sortRelation(List<UserContractInfoBean> list, ResultObserver<Object> observer) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the contract ids with commas between them and none at the end. For example, ids
        // 12, 7, 30 become "12,7,30", one id becomes "12" and an empty list becomes "". The list
        // order is the order sent.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i).getUserContractId());
            } else {
                stringBuilder.append(list.get(i).getUserContractId());
                stringBuilder.append(",");
            }
        }
        String url = ConfigUtils.getConfigValue("user_relation_sort");
        HttpManager.getInstance().getApiService().userRelationSort(url, stringBuilder.toString())
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void unlockRelationPosition(int id, int position, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_unlock_position");
        // Sends both the id and the position to unlock.
        HttpManager.getInstance().getApiService().unlockRelationPosition(url, id, position)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetNickName(int userId, String value, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_nick_name");
        // The fixed empty string fills the last argument. The other revoke-reset calls do the
        // same, except revokeResetUserBack, which passes the caller's extra.
        HttpManager.getInstance().getApiService().revokeResetNickName(url, userId, value, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetUserBack(int userId, String value, String extra, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_user_back");
        // The only revoke-reset helper that forwards a caller-supplied extra value.
        HttpManager.getInstance().getApiService().revokeResetUserBack(url, userId, value, extra)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetVoiceBack(int userId, String value, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_voice_back");
        // Same shape as revokeResetNickName on its own endpoint, with the fixed empty last
        // argument.
        HttpManager.getInstance().getApiService().revokeResetVoiceBack(url, userId, value, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeUpdateRoomCreditLevel(int roomCode, int creditLevel, long creditDuration, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_update_room_credit_level");
        // creditDuration is a long, passed together with roomCode and creditLevel.
        HttpManager.getInstance().getApiService().revokeUpdateRoomCreditLevel(url, roomCode, creditLevel, creditDuration)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetUserBackWall(int userId, String value, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_user_back_wall");
        // Shares the revokeResetUserPicture service method with revokeResetUserHead. Only the
        // config key differs.
        HttpManager.getInstance().getApiService().revokeResetUserPicture(url, userId, value, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetDescription(int userId, String value, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_description");
        // Same shape as revokeResetNickName, on the description endpoint.
        HttpManager.getInstance().getApiService().revokeResetDescription(url, userId, value, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetUserHead(int userId, String value, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_user_head");
        // Same service method as revokeResetUserBackWall, reached through the
        // revoke_reset_user_head key.
        HttpManager.getInstance().getApiService().revokeResetUserPicture(url, userId, value, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void sendRechargeSms(String reportId, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("recharge_sms");
        // Sends only the reportId.
        HttpManager.getInstance().getApiService().rechargeSms(url, reportId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getBlackList(int pageIndex, int pageSize, ResultObserver<BlackListBean> observer) {
        String url = ConfigUtils.getConfigValue("user_black_list");
        // A paged request that returns a BlackListBean.
        HttpManager.getInstance().getApiService().blackList(url, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getBullionHistory(int pageIndex, int pageSize, ResultObserver<BillRespBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_bullion_history");
        // Same fixed -1, -1 pattern as getBalanceHistory, on the bullion history endpoint.
        HttpManager.getInstance().getApiService().bullionHistory(url, -1, -1, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void submitUserSign(String name, String idNumber, String mobile, String accountNumber, String accountName, String signPicKind,
                          String signPic, String signBackPic, String signStartPeriod, String signEndPeriod, ResultObserver observer) {
        // Builds a form made only of text parts; no file is uploaded here. signPic and signBackPic
        // are strings sent as info_page and emblem_page.
        String url = ConfigUtils.getConfigValue("recharge_user_sign");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("id_number", idNumber);
        builder.addFormDataPart("phone", mobile);
        // The Java names and form names do not line up one to one. accountNumber is sent as
        // account_type and accountName as account, so keep this mapping when renaming anything.
        builder.addFormDataPart("account_type", accountNumber);
        builder.addFormDataPart("account", accountName);
        builder.addFormDataPart("sign_type", signPicKind);
        builder.addFormDataPart("info_page", signPic);
        builder.addFormDataPart("emblem_page", signBackPic);
        builder.addFormDataPart("expiry_start", signStartPeriod);
        builder.addFormDataPart("expiry_end", signEndPeriod);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService().userSign(url, multipartBody)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRelationLikeTop(int rankType, int pageIndex, int pageSize, ResultObserver<PageBean<UserPraiseListBean>> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_lick_top");
        // rankType comes before the paging arguments; the result is a PageBean of
        // UserPraiseListBean.
        HttpManager.getInstance().getApiService().relationLikeTop(url, rankType, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportUser(int userId, int reportType, String reason, List<PicListBean> picList, ResultObserver observer) {
        StringBuffer stringBuffer = new StringBuffer();
        // A null or empty picList sends "". Otherwise each non-empty URL is added followed by a
        // comma, and blank ones are skipped. For example, ["u1", "", "u2"] becomes "u1,u2,".
        if (picList != null && picList.size() > 0) {
            for (PicListBean bean : picList) {
                if (!TextUtils.isEmpty(bean.url)) {
                    stringBuffer.append(bean.url).append(",");
                }
            }
        }
        String url = ConfigUtils.getConfigValue("report_user");
        // Uses leading code 1 and reads getSelfUser().userId directly, so a signed-in user is
        // required.
        HttpManager.getInstance().getApiService().reportUser(url, 1, SessionManager.getInstance().getSelfUser().userId, userId, reportType, reason, stringBuffer.toString())
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportVoice(int roomCode, int wordId, int reportType, String reason, List<PicListBean> picList, ResultObserver observer) {
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the picture URLs in the same way as reportUser, keeping the trailing comma.
        if (picList != null && picList.size() > 0) {
            for (PicListBean bean : picList) {
                if (!TextUtils.isEmpty(bean.url)) {
                    stringBuffer.append(bean.url).append(",");
                }
            }
        }
        String url = ConfigUtils.getConfigValue("report_voice");
        // Uses leading code 3, with the signed-in user's id followed by roomCode and wordId.
        HttpManager.getInstance().getApiService().reportVoice(url, 3, SessionManager.getInstance().getSelfUser().userId,
                roomCode, wordId, reportType, reason, stringBuffer.toString())
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void recommendWallContent(int pageIndex, int pageSize, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("voice_wall_recommend_content_admin");
        // Paging only; the untyped observer receives the unwrapped data.
        HttpManager.getInstance().getApiService().recommendWallContent(url, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void finishRecharge(String outTradeNo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("recharge_finish");
        // Reports completion for the order identified by outTradeNo.
        HttpManager.getInstance().getApiService().rechargeFinish(url, outTradeNo)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void createCustomRecharge(int goodsId, int goodsPrice, int goodsPayType, ResultObserver<PayOrderBean> observer) {
        String url = ConfigUtils.getConfigValue("recharge_create_custom");
        // The fixed empty string is sent after the pay type.
        HttpManager.getInstance().getApiService().createRechargeOrder(url, goodsId, goodsPrice, goodsPayType, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void createRecharge(int rechageGoodsId, int rechageGoodsPrice, String rechargeStatus, int rechargeGoodsPayType, ResultObserver<PayOrderBean> observer) {
        String url = ConfigUtils.getConfigValue("recharge_create");
        // Argument order differs from createCustomRecharge: rechargeStatus comes before the fixed
        // empty string, and the pay type comes last.
        HttpManager.getInstance().getApiService().createBagRechargeOrder(url, rechageGoodsId, rechageGoodsPrice, rechargeStatus, "", rechargeGoodsPayType)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void luckDraw(ResultObserver<UserLuckGoodsInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("luck_draw");
        // luckDraw and getLuckInfo both return a UserLuckGoodsInfoBean, from different endpoints.
        HttpManager.getInstance().getApiService().luckDraw(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getLuckInfo(ResultObserver<UserLuckGoodsInfoBean> observer) {
        String url = ConfigUtils.getConfigValue("luck");
        // Reads the current state without any parameters.
        HttpManager.getInstance().getApiService().luckInfo(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getLuckUserHistory(int pageIndex, int pageSize, ResultObserver<PageBean<LuckGoodsInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("luck_user_history");
        // A paged list of LuckGoodsInfoBean wrapped in a PageBean.
        HttpManager.getInstance().getApiService().luckUserHistory(url, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getLuckHistory(int type, ResultObserver<List<LuckHistoryInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("luck_history");
        // type is the only filter; there is no paging.
        HttpManager.getInstance().getApiService().luckHistory(url, type)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getInvitationCommissionList(int type, int pageIndex, int pageSize, ResultObserver<MySubordinateBean> observer) {
        String url = ConfigUtils.getConfigValue("invitation_commission_list");
        // type comes before the paging arguments; the result is a MySubordinateBean.
        HttpManager.getInstance().getApiService().invitationCommissionList(url, type, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void changeGoodsToCash(String goodsId, int goodsNum, int goodsType, String cash, int goodsWId, ResultObserver<List<GoodsNumInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("goods_change_cash");
        // The service call takes the values in a different order from this method. goodsNum comes
        // first, then the fixed "2", then goodsId, goodsType, cash and goodsWId.
        HttpManager.getInstance().getApiService().changeCash(url, goodsNum, "2", goodsId, goodsType, cash, goodsWId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getSendGoodsHistory(int pageIndex, int pageSize, ResultObserver<BillRespBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_send_goods_history");
        // Same fixed -1, -1 pattern as getBalanceHistory, on the sent-goods history endpoint.
        HttpManager.getInstance().getApiService().sendGoodsHistory(url, -1, -1, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void bindingUser(String userId, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("bindingUser");
        // The target user id is sent as a String.
        HttpManager.getInstance().getApiService().bindingUser(url, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getOthersBalanceHistory(int pageIndex, int pageSize, ResultObserver<BillRespBean> observer) {
        String url = ConfigUtils.getConfigValue("goods_others_balance_history");
        // Same fixed -1, -1 pattern, on the others' balance history endpoint.
        HttpManager.getInstance().getApiService().othersBalanceHistory(url, -1, -1, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetRoomName(int userId, String value, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_room_name");
        // Sends the fixed empty last argument, like the other revoke-reset helpers.
        HttpManager.getInstance().getApiService().revokeResetRoomName(url, userId, value, "")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeResetRoomNotice(int userId, int notice, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_reset_room_notice");
        // Unlike the other revoke-reset calls, it takes an int notice and no trailing extra
        // argument.
        HttpManager.getInstance().getApiService().revokeResetRoomNotice(url, userId, notice)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getUserSignList(ResultObserver<List<WithdrawSignBean>> observer) {
        String url = ConfigUtils.getConfigValue("recharge_list_user_sign");
        // Only the configured URL is sent; the result is a list of WithdrawSignBean.
        HttpManager.getInstance().getApiService().userSignList(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getGiftWall(ResultObserver<List<GiftWallBean>> observer) {
        String url = ConfigUtils.getConfigValue("goods_revenue_goods");
        // Reads the goods_revenue_goods endpoint, and the result is handed over as a list of
        // GiftWallBean.
        HttpManager.getInstance().getApiService().revenueGoods(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    /**
     * 请求地址由调用方直接传入
     *
     * @param roomCode 请求地址
     * @param userIdList
     * @param observer
     */
    public static void requestWithValue(String roomCode, String userIdList, ResultObserver observer) {
        // roomCode is used as the request URL itself, not as a config key, and userIdList is sent
        // as the single value.
        HttpManager.getInstance().getApiService().postValue(roomCode,userIdList.toString())
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }


    public static void getPossibleKnowList(int pageIndex, int pageSize, boolean hasAttention, ResultObserver<PageBean<RecommendUser>> observer) {
        String url = ConfigUtils.getConfigValue("recommend_possible_know_list");
        // hasAttention is forwarded as a boolean together with the paging arguments.
        HttpManager.getInstance().getApiService().possibleKnowList(url, pageIndex, pageSize, hasAttention)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getPossibleKnowRandomList(ResultObserver<List<RecommendUser>> observer) {
        String url = ConfigUtils.getConfigValue("recommend_possible_know_random_list");
        // Always asks with the fixed values 20 and true; callers cannot change them.
        HttpManager.getInstance().getApiService().possibleKnowRandomList(url, 20, true)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void removePossibleKnow(int toUserId, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("recommend_possible_know_remove");
        // Only toUserId is sent.
        HttpManager.getInstance().getApiService().removePossibleKnow(url, toUserId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void uploadContacts(ContactsBean contactsBean, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("recommend_contacts_friend_upload");
        // The whole ContactsBean is handed to the API method as the body.
        HttpManager.getInstance().getApiService().uploadContacts(url, contactsBean)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportPrivateMessage(int userId, String text, ResultObserver observer) {
        // The reporter's id falls back to 0 when no user is signed in. The reported user is the
        // userId argument, and the request uses code 9 and a trailing 0.
        int userId2 = SessionManager.getInstance().getSelfUser() != null ? SessionManager.getInstance().getSelfUser().userId : 0;
        String url = ConfigUtils.getConfigValue("report_private_message");
        HttpManager.getInstance().getApiService().reportPrivateMessage(url, 9, userId2,
                userId, text, 0)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void deleteConfessionMessage(String messageId, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("del_confession_message");
        // The message is identified by its String id.
        HttpManager.getInstance().getApiService().deleteConfessionMessage(url, messageId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void topRelationRevenueWorth(String refInfo, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("user_relation_revenue_worth_top");
        // refInfo is passed through unchanged.
        HttpManager.getInstance().getApiService().relationRevenueWorthTop(url, refInfo)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRelationRewardData(ResultObserver<PartnerNewGiftStateBean> observer) {
        String url = ConfigUtils.getConfigValue("user_relation_user_reward_data");
        // Returns a single PartnerNewGiftStateBean with no parameters.
        HttpManager.getInstance().getApiService().userRelationRewardData(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getFollowUserList(long userId, int page, int pageSize, ResultObserver<BaseBean<PageBean<Fans>>> observer) {
        String url = ConfigUtils.getConfigValue("voice_follow_user_list");
        // Uses HttpManager.ResponseFilter instead of DataUnwrapper. The observer's type keeps the
        // BaseBean envelope around the PageBean of Fans.
        HttpManager.getInstance().getApiService().followUserList(url, userId, page, pageSize)
                .map(new HttpManager.ResponseFilter<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void reportOperatedLog(int operatedType, ResultObserver<Object> observer) {
        // The operation is sent as a UserOperatedLog bean body. Its userId is read from
        // getSelfUser() directly, so a signed-in user is required.
        UserOperatedLog operatedLog = new UserOperatedLog();
        operatedLog.setUserId(SessionManager.getInstance().getSelfUser().userId);
        operatedLog.setOperatedType(operatedType);
        String url = ConfigUtils.getConfigValue("user_operated_log");
        HttpManager.getInstance().getApiService().userOperatedLog(url, operatedLog)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getDefaultRechargeType(ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("default_recharge_type");
        // Always sends the fixed string "1" with the request.
        HttpManager.getInstance().getApiService().defaultRechargeType(url, "1")
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void updateGoodsState(String goodsId, int state, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("goods_update_state");
        // goodsId is a String and state an int, both forwarded unchanged.
        HttpManager.getInstance().getApiService().updateGoodsState(url, goodsId, state)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getCancelAccountTime(ResultObserver<CancelAccountCdBean> observer) {
        String url = ConfigUtils.getConfigValue("user_cancel_need_time");
        // The result is unwrapped into a CancelAccountCdBean.
        HttpManager.getInstance().getApiService().cancelNeedTime(url)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeProhibitRoom(int targetId, int roomCode, long duration, String reason, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_prohibit_room");
        // duration is a long and reason a free-text String, sent after targetId and roomCode.
        HttpManager.getInstance().getApiService().revokeProhibitRoom(url, targetId, roomCode, duration, reason)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeProhibitUser(int userId, long duration, String reason, ResultObserver observer) {
        String url = ConfigUtils.getConfigValue("revoke_prohibit_user");
        // Same as revokeProhibitRoom without a room: userId, duration and reason.
        HttpManager.getInstance().getApiService().revokeProhibitUser(url, userId, duration, reason)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void wyCheck(String token, String data, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("wy_check");
        // token and data are forwarded unchanged to the wy_check endpoint.
        HttpManager.getInstance().getApiService().wyCheck(url, token, data)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void revokeExtract(String extractId, ResultObserver<Object> observer) {
        String url = ConfigUtils.getConfigValue("recharge_revoke_extract");
        // The withdrawal to revoke is identified by its String extractId.
        HttpManager.getInstance().getApiService().revokeExtract(url, extractId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    public static void getRankUserBalance(int type, int pageIndex, int pageSize, ResultObserver<BillRespBean> observer) {
        String url = ConfigUtils.getConfigValue("rank_user_balance");
        // type comes before the paging arguments, and the result uses the same BillRespBean type
        // as the history calls.
        HttpManager.getInstance().getApiService().rankUserBalance(url, type, pageIndex, pageSize)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

}
