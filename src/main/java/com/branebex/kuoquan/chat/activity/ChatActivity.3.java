package com.branebex.kuoquan.chat.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.FriendIceItemBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.ActivityPrivateChatBinding;
import app.binding.ChatOtherMessageBinding;
import app.binding.ItemChatSelfMessageBinding;
import app.binding.ItemChatSystemNotifyBinding;

import contract2.CustomChatContract;
import contract2.MibeVik;
import contract2.UserContract;

import app.contract2.ComplexEditContract;
import app.contract2.SignatureContract;

import holder.ChatHistoryHolder;
import holder.ChatHistoryHolderTwo;
import holder.ChatHistoryIntHolder;
import holder.ChatHistoryIntHolderTwo;
import holder.StringHolder;
import holder.StringHolderTwo;
import holder.StringLongHolder;

import app.recycler.AdapterContracts.BaseViewHolder2;

import app.chat2.ChatHistoryList;
import app.chat2.RecordButton;
import chatinput.BubbleHelper;
import chatinput.ChatInputHelper;
import chatinput.ChatInputListener;
import chat.menu.ChatMessageMenu;
import chat.menu.RecentPhotoPopup;
import event.IntValueEvent;
import app.model.PlaceholderMarker;
import app.model.PredecessorsChangedEvent;
import payload.EmptyPayloadEvent;
import app.model.payload.TextPayload;
import app.net.ImLogger;
import app.net.ImFailEntity;
import app.net.MessageStatus;
import app.service.ImClient;
import app.service.ImMessageBridge;
import app.service.ImConversationBridge;
import app.service.ImSwitchManager;
import app.api.LantaRenApi;
import app.session.SessionManager;
import app.mapping.ConversationData;
import app.callback.DataCallback;
import app.callback.CompletionCallback;
import observer.ResultObserver;
import app.conversation.ConversationInfo;

public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding> implements
        DataCallback<List<ConversationData>>,
        CustomChatContract.CustomChatView, Consumer<View>,
        ChatInputListener.InputCallback,
        RecordButton.OnRecordFinishListener,
        SignatureContract.SignatureView,
        MibeVik.GiftView,
        CropRequest.CropCallback,
        UserContract.UserView,
        GiftPanelView.SendUserProvider,
        ComplexEditContract.ComplexEditView {


    /**
     * The stored value differs from the constant's name. Whatever puts or reads this extra must
     * use the same string.
     */
    public static final String DATA_MESSAGE_BUNDLE_KEY = "DATA_MESSAGE_BUNDER";

    public boolean isKeyboardShown = false;

    /**
     * This is computed once when the class loads and converted from 220 dp to pixels.
     */
    public static final int PANEL_HEIGHT = ScreenUtils.dpToPx(220.0F);

    public CustomChatContract.CustomChatAction chatPresenter;

    public MibeVik.GiftActions giftPresenter;

    public List<FriendIceItemBean> friendIceItems;

    public ComplexEditContract.ComplexEditListener friendPresenterB;

    public SignatureContract.SignatureListener featurePresenter;

    public boolean needScrollToBottom;
    public BubbleHelper bubbleHelper;

    public boolean isRecording;
    public ChatMessageMenu chatHelper;
    public CustomChatHistoryBean currentMessage;
    public String chatId;
    public FriendInfoBean friendInfo;
    public ChatMessageAdapter messageAdapter;
    public ChatHistoryList messageList;
    public ChatInputHelper inputHelper;
    public RecordButton recordButton;
    public boolean extraFlag;
    public String currentText = "";


    @Override
    public void showGiftNum(int num) {
        // The num argument is ignored. The counter shows the friend's integral, so friendInfo must
        // already be loaded.
        mBinding.cpNumView.setValue(friendInfo.getFriendIntegral(), false);
    }

    @Override
    public void showBalance(int balance) {

    }

    public final void initRecentPhotos() {

        bubbleHelper = new BubbleHelper(new BubbleHelper.BubbleCallback() {
            @Override
            public void onSelect(String text) {
                // The panel is hidden before the selected text is sent as a message with type 4.
                hideZenviVio();
                sendGifMessage(text, 4);
            }
        }, friendIceItems);

    }

    public RecentPhotoPopup audioPlayer;

    @Override
    public UserInfo getSendUser() {
        return friendInfo.getUser();
    }

    public final void requestHistory(String from) {

        // History is fetched in pages of 50 starting at from. Results arrive in onSuccess through
        // this activity.
        ImMessageBridge.INSTANCE.fetchHistory(chatId, from, 50, this);

    }

    @Override
    public void onSuccess(List<ConversationData> messages) {
        // History is appended only once the conversation info loads and is non-null. On a load
        // error the fetched messages are dropped.
        ImConversationBridge.INSTANCE.loadConversation(chatId, new DataCallback<ConversationInfo>() {
            @Override
            public void onSuccess(ConversationInfo data) {
                if (data != null) {
                    appendMessages(data, messages);

                }
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {

            }
        });
    }

    public final void sendImageFile(String photoPath) {
        ImageLoader2.load(new File(photoPath), new ResultObserver<File>() {
            @Override
            public void onSuccess(File file) {

                CustomChatHistoryBean chatBean = CustomChatHistoryBean.createSelfImgMessage(photoPath);
                chatBean.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf(chatBean.duration, 0));
                chatBean.toSystemMessage();
                // With the switch off, the image is not shown locally here, but the bean is still
                // passed to the presenter.
                if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                    messageList.addMessage(chatBean);
                    messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                    mBinding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
                }

                chatPresenter.deleteChatMessage(chatId, chatBean, false);

            }

            @Override
            public void onApiError(ApiException e) {
                ToastHelper.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void showGiftCount(int num) {
        mBinding.inRoomText.setVisibility(View.GONE);
    }

    @Override
    public void appendText(String face) {
        mBinding.inputEditText.append(face + "");
    }

    @Override
    public void showRoomInfo(CurrentRoomInfo data) {
        showRoomBanner(data);
    }

    @Override
    public void onFailure(Throwable e) {
        ToastHelper.showShort(e.getMessage());
    }

    @Override
    public void onRecordFinished(String filePath, int seconds) {
        sendVoiceMessage(filePath, seconds);
    }

    public class SystemViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ChatOtherMessageBinding> {

        public SystemViewHolder(ChatOtherMessageBinding binding) {
            super(binding);
        }

        private boolean bindLongClick(CustomChatHistoryBean data, View view) {

            // A single menu is created lazily and shared by all holders. Each long click rebinds
            // it to that message and its current adapter position.
            if (chatHelper == null) {
                chatHelper = new ChatMessageMenu(ChatActivity.this, chatId);
            }

            chatHelper.bindMessage(false, data, getAdapterPosition());

            chatHelper.showAboveAnchor(binding.flAllMessage);

            return false;
        }

    }

    public class ChatMessageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_TEXT:
                    return new MessageAdapter(ItemChatSystemNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_IMAGE:
                    return new ActivityRef(ItemChatSelfMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case TYPE_SYSTEM:
                    return new SystemViewHolder(ChatOtherMessageBinding.inflateWithParent(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {

            holder.bindItem(messageList.getMessages().get(position), position);

        }

        @Override
        public int getItemCount() {

            return messageList.getMessages().size();

        }

        /**
         * messageItemType 1 maps to image, 2 to system, and every other value to text.
         */
        @Override
        public int getItemViewType(int position) {
            switch (messageList.getMessages().get(position).messageItemType) {
                case 1:
                    return TYPE_IMAGE;
                case 2:
                    return TYPE_SYSTEM;
                default:
                    return TYPE_TEXT;
            }
        }

        /**
         * getItemViewType only returns these three values, so the default branch in
         * onCreateViewHolder is never reached from this adapter.
         */
        public static final int TYPE_TEXT = 1111;
        public static final int TYPE_IMAGE = 2222;
        public static final int TYPE_SYSTEM = 3333;



    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public ActivityPrivateChatBinding createViewBinding() {
        return ActivityPrivateChatBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean copy) {

        // An event belongs to this chat only if the peer sent it, or if the current user sent it
        // and its target is the peer. Anything else is logged and dropped before it touches the
        // list.
        if (!(copy.sendUserId.equals(chatId) || (SessionManager.getInstance().getUserIdString().equals(copy.sendUserId) && copy.getTargetUid().equals(chatId)))) {
            ImLogger.INSTANCE.log("not match uid,chat uid = " + chatId + ", " + copy.getTargetUid() + "," + copy.sendUserId);

            return;
        }


        // Only the first message with state 2 after the flag was cleared is marked new. The flag
        // then stays set, so later ones are not.
        if (!isKeyboardShown && copy.messageState == 2) {
            copy.isNewMessage = true;
            isKeyboardShown = true;
        }

        // This branch runs only for peer messages whose SDK message exists and reports not sent.
        // With the switch on, a time is passed instead of the message: the later of receiveTime
        // and sendTime plus 10000, e.g. 1000 and 1500 give 11500.
        if (copy.sendUserId.equals(chatId) && copy.getSdkMessage() != null && !copy.getSdkMessage().isSent()) {
            if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                ImClient.INSTANCE.sendMessage(chatId, Math.max(copy.receiveTime, copy.sendTime) + 10000L);
            } else {
                ImClient.INSTANCE.sendMessage(chatId, copy.getSdkMessage());
            }

        }

        // The list is appended first, so the inserted index and the scroll target are both the new
        // last position, itemCount - 1.
        messageList.addMessage(copy);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);

        mBinding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

        // The conversation is marked read only after the message is shown.
        ImConversationBridge.INSTANCE.markConversationRead(chatId);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueEvent sexChanged) {

        // Only events whose value equals chatId parsed as an int refresh the counter.
        if (sexChanged.value != ColorUtils.parseInt(chatId)) {
            return;
        }

        refreshCpNum();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPayloadEvent sexChanged) {

        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringLongHolder sexChanged) {

        // Read receipts for other chats are ignored.
        if (!sexChanged.text.equals(chatId)) {
            return;
        }


        int changed = 0;

        // This walks from the newest message back and stops at the first READ one, on the rule
        // that everything older is already read. Failed messages are skipped and stay FAIL.
        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {

            CustomChatHistoryBean temp = messageList.getMessages().get(i);

            if (temp.isMatchSendState(MessageStatus.READ)) {
                break;
            }


            if (!temp.isMatchSendState(MessageStatus.FAIL)) {
                changed++;
                messageList.getMessages().get(i).changeSendState(MessageStatus.READ);
            }
        }

        // A full refresh happens only if at least one state changed.
        if (changed > 0)
            messageAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryIntHolder data) {

        isRecording = true;
        messageList.removeMessage(data.chatHistory);
        // The removed position comes from the event, not from a lookup. It must match where the
        // removed message sat in the list, or the adapter and the list diverge.
        messageAdapter.notifyItemRemoved(data.value);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder data) {

        isRecording = true;

        int index = -1;
        boolean match;

        // The search runs from the newest message, so only the newest message with this id is
        // removed. If there is no match, nothing happens.
        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {

            match = messageList.getMessages().get(i).isMessageIdMatch(data.value);

            if (match) {
                index = i;
                break;
            }

        }

        if (index != -1) {

            messageList.removeMessageAt(index);
            messageAdapter.notifyItemRemoved(index);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryHolder chatHistory) {

        if (!ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            return;
        }

        needScrollToBottom = true;

        messageList.addMessage(chatHistory.chatHistory);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);

        mBinding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChatHistoryIntHolderTwo holder) {

        needScrollToBottom = true;
        // On success, the slot at the position the event carries is replaced by a local system
        // notice. The position is not looked up again after the async call.
        ImMessageBridge.INSTANCE.recallMessage(holder.chatHistory.getSdkMessageId(),  111, new CompletionCallback() {
            @Override
            public void onSuccess() {

                CustomChatHistoryBean systemMessage = CustomChatHistoryBean.createSystemMessage(getString(R.string.self_withdraw_message));

                messageList.setMessage(holder.value, systemMessage);
                messageAdapter.notifyItemChanged(holder.value);

            }

            @Override
            public void onError(@NonNull ImFailEntity error) {

                ToastHelper.showShortResource(R.string.text_room_op_error);

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryHolderTwo chatHistory) {

        needScrollToBottom = true;


        // -5 marks that no message with the same id was found
        int index = -5;

        // The search runs from the oldest message, and only the first message with the same JSON
        // id is replaced.
        for (int i = 0; i < messageList.getMessages().size(); i++) {

            if (chatHistory.chatHistory.getJsonMessageId().equals(messageList.getMessages().get(i).getJsonMessageId())) {
                index = i;
                break;
            }
        }

        if (index == -5)
            return;

        messageList.setMessage(index, chatHistory.chatHistory);
        messageAdapter.notifyItemChanged(index);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPayload payload) {

        isRecording = true;
        // Remarks are not stored when the title view is missing, so the friend info and the title
        // stay in step.
        if (mBinding.toolBarTitle == null) {
            return;
        }
        if (null == friendInfo) return;
        friendInfo.setRemarks(payload.message);
        updateTitle();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolderTwo data) {

        // The numeric value is compared as text with each SDK message id. Only the newest match
        // gets receiveState 444.
        String discountId = String.valueOf(data.value);

        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {

            if (messageList.getMessages().get(i).getSdkMessageId().equals(discountId)) {
                messageList.getMessages().get(i).receiveState = 444;
                messageAdapter.notifyItemChanged(i);
                break;
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker data) {

        loadFriendInfo();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PredecessorsChangedEvent data) {

        loadFriendInfo();

    }


    // Keeps the newest message visible when the layout shrinks, e.g. when the keyboard opens
    private void scrollToBottomIfNeeded(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // A smaller bottom than before means the layout shrank. Growth is ignored, so the user's
        // scroll position is kept.
        if (bottom < oldBottom) {

            mBinding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

        }

    }
}
