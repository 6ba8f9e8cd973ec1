package app.bridge;

import app.api.LantaRenApi;
import app.contract3.UserInfoContract;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import observer.ResultObserver;

/**
 * User Info Bridge
 */
public class UserListBridge implements UserInfoContract.UserInfoCall {

    /**
     * All filter and paging values are forwarded unchanged.
     */
    @Override
    public void getVoiceBlackList(int position, String keyword, int keywordType,
                                  int page, int roomId,
                                  ResultObserver<PageBean<UserInfoRespBean>> callback) {
        LantaRenApi.getVoiceBlackList(position, keyword, keywordType, page, roomId, callback);
    }

    /**
     * The room's type and the user ids ("3,7,9") arrive as strings; the ids go as user_id and the type
     * as kick_type (as the kick sends it), with a UserInfo from UserInfo.buildSelf().
     */
    @Override
    public void unkickVoice(int fromUserId, String microphonePosition, String roomId,
                            ResultObserver callback) {
        LantaRenApi.unkickVoice(fromUserId, roomId, microphonePosition,
                UserInfo.buildSelf(), callback);
    }
}
