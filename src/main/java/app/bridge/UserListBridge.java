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
     * The ids and position arrive as strings, unlike the int roomId of getVoiceBlackList. They are
     * forwarded unchanged with a UserInfo from UserInfo.buildSelf().
     */
    @Override
    public void unkickVoice(int fromUserId, String microphonePosition, String roomId,
                            ResultObserver callback) {
        LantaRenApi.unkickVoice(fromUserId, microphonePosition, roomId,
                UserInfo.buildSelf(), callback);
    }
}
