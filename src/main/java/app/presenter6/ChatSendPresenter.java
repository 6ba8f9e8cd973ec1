/*
 * Sends a private chat message and reports the outcome to the view. deleteChatMessage chooses the
 * path. When tag is true it sends the bean at once as a resend. Otherwise it first gives the bean
 * an SDK message id: from a local insert through MessageInserter when the IM switch is on, or from
 * the current time when it is off. Message types 1, 15 and 16 go through loadChatHistoryPage and
 * all others through loadChatHistory. Both paths end in handleSendSuccess or handleSendFailure,
 * which read the switch again before updating the view.
 */
package app.presenter6;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import app.net.ImFailEntity;
import app.net.ImLogger;
import app.net.MessageStatus;

import app.service.ImChatMessageBridge;
import app.service.ImMessageBridge;
import app.service.ImSwitchManager;

import app.im2.MessageInserter;

import app.mapping.ConversationData;

import app.callback.DataCallback;

import holder.StringHolder;

import observer.BeanObserver;
import observer.ResultObserver;

import contract2.CustomChatContract;

import model.CustomChatModel;

/**
 * 私聊发送消息
 */
public class ChatSendPresenter extends BasePresenter2<CustomChatContract.CustomChatView> implements CustomChatContract.CustomChatAction {

    /**
     * Set to a CustomChatModel in the constructor; both send paths call through this reference.
     */
    public CustomChatContract.CustomChatSender chatModel;

    public ChatSendPresenter(CustomChatContract.CustomChatView view) {
        super(view);
        chatModel = new CustomChatModel();
    }

    /**
     * When tag is true the bean is resent as it is. It keeps its existing SDK id, and no local
     * insert or id assignment happens.
     */
    @Override
    public void deleteChatMessage(String userId, final CustomChatHistoryBean chatBean, boolean tag) {
        // 类型 1、15、16 走另一个发送接口
        if (tag) {
            // The same three-type check appears in all three branches, so changing the set means
            // editing each one. For example, type 15 goes to sendByMessageTypeAsync and type 2
            // goes to sendByMessageType.
            if (chatBean.messageType == 1
                    || chatBean.messageType == 15
                    || chatBean.messageType == 16) {
                sendByMessageTypeAsync(userId, chatBean, true);
            } else {
                sendByMessageType(userId, chatBean, true);
            }
            return;
        }
        // With the switch on, the message is stored locally first, and the send only starts once
        // the insert succeeds.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            MessageInserter.INSTANCE.insertMessage(
                    userId,
                    chatBean.toChatMessage(),
                    System.currentTimeMillis(),
                    new DataCallback<ConversationData>() {
                        @Override
                        public void onSuccess(ConversationData data) {
                            // The getAvatar value of the insert result becomes the bean's SDK id.
                            // A later resend of this bean passes this id to markRead.
                            chatBean.setSdkMessageId(data.getAvatar());
                            if (chatBean.messageType == 1
                                    || chatBean.messageType == 15
                                    || chatBean.messageType == 16) {
                                sendByMessageTypeAsync(userId, chatBean, false);
                            } else {
                                sendByMessageType(userId, chatBean, false);
                            }
                        }

                        @Override
                        public void onError(@NonNull ImFailEntity failure) {
                            // A failed insert is reported with code -9 as a first send with 0 as
                            // data info, and no send request is made.
                            runOnView(view -> view.showChatItem(-9, chatBean, false, 0));
                        }
                    }
            );
            return;
        }
        // With the switch off, the id is the current time in milliseconds as a string; a time of
        // 123456 becomes "123456".
        chatBean.setSdkMessageId(String.valueOf(System.currentTimeMillis()));
        if (chatBean.messageType == 1
                || chatBean.messageType == 15
                || chatBean.messageType == 16) {
            sendByMessageTypeAsync(userId, chatBean, false);
        } else {
            sendByMessageType(userId, chatBean, false);
        }
    }

    /**
     * tag is passed through unchanged, so the result handlers know whether this call was a resend.
     */
    public final void sendByMessageType(String userId, final CustomChatHistoryBean chatBean, boolean tag) {
        chatModel.loadChatHistory(userId, chatBean, new BeanObserver() {
            @Override
            public void onSuccess(Object resultBean) {
                handleSendSuccess(userId, chatBean, tag);
            }

            @Override
            public void onApiError(ApiException exception) {
                handleSendFailure(userId, chatBean, tag, exception);
            }
        });
    }

    /**
     * Same flow as sendByMessageType, but through loadChatHistoryPage with a ResultObserver; only
     * types 1, 15 and 16 reach it.
     */
    public final void sendByMessageTypeAsync(String userId, final CustomChatHistoryBean chatBean, boolean tag) {
        chatModel.loadChatHistoryPage(userId, chatBean, new ResultObserver() {
            @Override
            public void onSuccess(Object resultBean) {
                handleSendSuccess(userId, chatBean, tag);
            }

            @Override
            public void onApiError(ApiException exception) {
                handleSendFailure(userId, chatBean, tag, exception);
            }
        });
    }


    /**
     * On a resend with the switch off, the message is also marked read through ImMessageBridge.
     * When that succeeds, its id is posted on the default EventBus as a StringHolder. A failed
     * mark is ignored.
     */
    public final void handleSendSuccess(String userId, final CustomChatHistoryBean chatBean, boolean isResend) {
        if (isResend && !ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            ImMessageBridge.INSTANCE.markRead(
                    chatBean.getSdkMessageId(),
                    new DataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            EventBus.getDefault().post(new StringHolder(chatBean.getSdkMessageId()));
                        }

                        @Override
                        public void onError(@NonNull ImFailEntity failure) {
                            // No-op
                        }
                    }
            );
        }
        // Runs on every success, first send or resend, right after any markRead request is
        // started, without waiting for its result.
        runOnView(view -> view.showChatHistory(chatBean, isResend));
    }

    /**
     * Every failure is shown on the view with the API error code and data info. Only a first send
     * with the switch off also records a failed copy of the message.
     */
    public final void handleSendFailure(String userId, final CustomChatHistoryBean chatBean, boolean isResend, ApiException apiException) {
        if (isResend) {
            runOnView(view -> view.showChatItem(apiException.getCode(), chatBean, isResend, apiException.getDataInfo()));
            return;
        }
        runOnView(view -> view.showChatItem(apiException.getCode(), chatBean, isResend, apiException.getDataInfo()));
        // A first send with the switch on went through MessageInserter before the request, so
        // nothing more is recorded here.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            return;
        }
        // Stores the message with status FAIL. On success, the returned id replaces the bean's
        // time-based id and is logged.
        ImChatMessageBridge.INSTANCE.resendMessage(
                userId,
                chatBean.toChatMessage(),
                MessageStatus.FAIL,
                new DataCallback<ConversationData>() {
                    @Override
                    public void onSuccess(ConversationData data) {
                        chatBean.setSdkMessageId(data.getAvatar());
                        ImLogger.INSTANCE.log("insert fail messageID = " + data.getAvatar());
                    }

                    @Override
                    public void onError(@NonNull ImFailEntity failure) {
                        // No-op
                    }
                }
        );
    }
}
