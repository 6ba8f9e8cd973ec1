package app.contract3;

import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;
import observer.BeanObserver;
import observer.ResultObserver;

/**
 * Contract for sending in a room: text, pictures, welcomes and horn messages.
 */
public interface MessagePresenterApi {

    interface MessageCall {

        void sendVoiceHorn(int hornType, int roomId, String content, int level, List<AtUser> atUsers,
                           String extra, ResultObserver<ArrayList<VoiceHornResponse>> callback);

        void sendVoiceMessageWithPic(int roomId, int targetUserId, UserInfo sender, File imageFile,
                                     BeanObserver<String> callback);

        void sendVoiceMessageWithUser(int roomId, int receiverId, UserInfo sender, ResultObserver callback);

        void sendVoiceMessage(int roomId, int msgType, String subType, String content, ResultObserver callback);
    }

    interface MessageActions {

        void sendWelcome(UserInfo otherUser);

        void sendHorn(int size, String content, int atUserType, List<AtUser> atUserList);

        void sendImage(File file);

        void sendText(String content, List<AtUser> atUsers);
    }

    interface MessageView extends BaseView {

        void onHornSent(ArrayList<VoiceHornResponse> voiceHornList);

        void onHornError(int code);

        /**
         * A text or picture message failed with this code.
         */
        void onSendErrorCode(int code);

        /**
         * The welcome could not be sent.
         */
        void onUserActionFailed(int code);

        void onTextSent(String message);

        /**
         * A picture was sent: its url and the local path.
         */
        void onSendText(String message, String senderId);

        /**
         * The picture upload answered with an error code.
         */
        void onFileUploaded(File file, int type);

        /**
         * The welcome was sent.
         */
        void onRequestFinished();

        void onNetworkError();
    }
}
