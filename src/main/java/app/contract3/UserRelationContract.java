/*
 * Declares the message-ban state of one user in a room. UserRelationCall bans for a duration,
 * unbans, and reads the user's record, and UserRelationActions triggers those requests.
 * UserRelationView gets the ban state, per-user success or error codes and an update on the self
 * user's own ban.
 */
package app.contract3;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface UserRelationContract {
    interface UserRelationCall {

        void banMessage(int roomId, int roomType, UserInfo fromUser, long banDuration, ResultObserver callback);

        void getVoiceUser(int roomId, int roomType, int userId, ResultObserver<UserInfoRespBean> callback);

        void unbanMessage(int roomId, int roomType, UserInfo fromUser, ResultObserver callback);
    }

    interface UserRelationActions {

        void loadBanState(int userId);

        void banUser(UserInfo userInfo);

        void unbanUser(UserInfo userInfo);
    }

    interface UserRelationView extends BaseView {

        /**
         * Whether the user is banned from sending messages.
         */
        void setBanState(boolean banned);

        void onBanStateError();

        void onBanSuccess(int userId);

        /**
         * Ban and unban results carry the userId, so the view can match each reply to the user it
         * asked about.
         */
        void onBanError(int userId, int code);

        void onUnbanSuccess(int userId);

        void onUnbanError(int userId, int code);

        /**
         * The room's operation message set or lifted the self user's message ban.
         */
        void setMessageBan(boolean banned);
    }
}
