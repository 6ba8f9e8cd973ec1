/*
 * Turns chat-room actions (a welcome to another user, a horn, an image, a text) into model calls
 * and maps each outcome to a view callback. Every action reads the current room from
 * LantaRenManager, builds the sender with UserInfo.buildSelf and hands the model an anonymous
 * observer. Text and image sends first check the fallback push channel's permission and stop with
 * a toast if it is missing. Successful welcome and text sends also post a locally built
 * RoomMessage on the EventBus, so subscribers receive a copy of what was sent.
 */
package app.presenter2;

import app.bridge.VoiceHornBridge;
import app.contract3.MessagePresenterApi;
import app.event2.RoomMessageEvent;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;
import push.PushChannelManager;
import app.report.RoomReporter;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ToastHelper;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;
import com.branebex.kuoquan.lantaren.bean.RoomMessage;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import observer.BeanObserver;
import observer.ResultObserver;
import app.presenter5.ViewAction;

/**
 * Sends chat-room actions through the model and hands every result to the view through runOnView.
 * Room id and type are read from LantaRenManager at call time, not stored.
 */
public class ChatPresenter extends BasePresenter2<MessagePresenterApi.MessageView> implements MessagePresenterApi.MessageActions {

    /**
     * Set in the constructor and never reassigned in this class; being public and non-final, it
     * can still be replaced from outside.
     */
    public MessagePresenterApi.MessageCall model;

    public ChatPresenter(MessagePresenterApi.MessageView view) {
        super(view);
        model = new VoiceHornBridge();
    }

    @Override
    public void sendWelcome(final UserInfo otherUser) {
        // Room id and type are read once, before the request; the callbacks never read them again.
        final int roomId = LantaRenManager.getInstance().getRoomId();
        final int roomType = LantaRenManager.getInstance().getRoomType();
        // The click is reported with an empty first argument and the current time before the
        // request is made, so it is recorded even when the send later fails.
        RoomReporter.INSTANCE.reportRoomShareKqkClick("", System.currentTimeMillis());
        model.sendVoiceMessageWithUser(roomId, roomType, otherUser, new ResultObserver() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        view.onUserActionFailed(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                // The success report takes the same form as the click report, with a fresh
                // timestamp.
                RoomReporter.INSTANCE.reportRoomShareKqkSuccess("", System.currentTimeMillis());
                RoomMessage message = new RoomMessage();
                UserInfo self = UserInfo.buildSelf();
                // The echoed content is the other user serialized to JSON, not text; type 48 keeps
                // it apart from the text echo built in sendText, which uses type 1.
                message.setContent(JsonUtil.toJson(otherUser));
                message.setSender(self);
                message.setMessageType(48);
                // Posted before the view hears that the request finished.
                EventBus.getDefault().post(new RoomMessageEvent(message));
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        view.onRequestFinished();
                    }
                });
            }
        });
    }

    /**
     * Unlike sendText and sendImage, there is no push-permission check, and only the room id is
     * sent, not the type. The at-user list is passed twice: as its own argument and to toExtraJson
     * together with the top contract.
     */
    @Override
    public void sendHorn(int size, final String content, int atUserType, final List<AtUser> atUserList) {
        int roomId = LantaRenManager.getInstance().getRoomId();
        // The top contract is looked up by the signed-in user's id and only reaches the model
        // through the extra JSON.
        RoomContractInfo topContract = RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId);
        model.sendVoiceHorn(roomId, size, content, atUserType, atUserList, UserInfo.buildSelf().toExtraJson(atUserList, topContract).toString(), new ResultObserver<ArrayList<VoiceHornResponse>>() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        view.onHornError(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(final ArrayList<VoiceHornResponse> listBean) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        // The whole response list is handed to the view unchanged.
                        view.onHornSent(listBean);
                    }
                });
            }
        });
    }

    /**
     * The three observer callbacks map to three view calls: an API error goes to onSendErrorCode,
     * an error code goes to onFileUploaded with the file, and a returned URL goes to onSendText
     * with the local path.
     */
    @Override
    public void sendImage(final File file) {
        // Without the fallback channel's permission, only a toast is shown and the method returns;
        // nothing is sent and the view gets no callback.
        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        UserInfo self = UserInfo.buildSelf();
        model.sendVoiceMessageWithPic(roomId, roomType, self, file, new BeanObserver<String>() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        view.onSendErrorCode(e.getCode());
                    }
                });
            }

            @Override
            public void onErrorCode(final int code) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        // The captured File is passed back together with the code.
                        view.onFileUploaded(file, code);
                    }
                });
            }

            @Override
            public void onSuccess(final String url) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        // The server URL and the local file path are passed together, so the view
                        // has both the remote and the local form of the image.
                        view.onSendText(url, file.getPath());
                    }
                });
            }
        });

    }

    /**
     * Uses the same permission gate as sendImage. topContract is captured once, before the
     * request, and that same object goes into both the extra JSON sent to the server and the local
     * echo, so the two agree even if the cache changes in the meantime.
     */
    @Override
    public void sendText(final String content, final List<AtUser> atUsers) {

        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        RoomContractInfo topContract = RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId);
        model.sendVoiceMessage(roomId, roomType, content, UserInfo.buildSelf().toExtraJson(atUsers, topContract).toString(), new ResultObserver() {
            @Override
            public void onApiError(final ApiException e) {
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        view.onSendErrorCode(e.getCode());
                    }
                });
            }

            @Override
            public void onSuccess(Object object) {
                // The echo carries the raw content, the at-user list and the contract, with type
                // 1; the welcome echo uses 48 instead.
                RoomMessage message = new RoomMessage();
                UserInfo self = UserInfo.buildSelf();
                message.setContent(content);
                message.setSender(self);
                message.setMessageType(1);
                message.setAtUserList(atUsers);
                message.setContractInfo(topContract);
                EventBus.getDefault().post(new RoomMessageEvent(message));
                runOnView(new ViewAction<MessagePresenterApi.MessageView>() {
                    @Override
                    public void run(MessagePresenterApi.MessageView view) {
                        // onTextSent gets the content that was sent; the response object is
                        // ignored.
                        view.onTextSent(content);
                    }
                });
            }
        });
    }
}
