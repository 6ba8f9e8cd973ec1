package app.chat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.api.LantaRenApi;
import app.binding.ChatOtherMessageBinding;
import app.binding.ItemChatSelfMessageBinding;
import app.binding.PrivateChatBinding;
import app.binding.RoomMessageChatBinding;
import app.callback.DataCallback;
import app.chat2.ChatHistoryList;
import app.config2.ConfigUtils;
import app.contract2.SignatureContract;
import app.dialog2.LoadingDialog;
import app.gift.FriendManager2;
import app.mapping.ConversationData;
import app.net.ImFailEntity;
import app.net.MessageStatus;
import app.presenter.RemarkPresenter;
import app.presenter6.ChatSendPresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.service.ImMessageBridge;
import app.service.ImSwitchManager;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.chat.parse.ChatHistoryMapper;
import app.util.TimeUtils;
import app.util.ToastHelper;
import contract2.CustomChatContract;
import io.reactivex.functions.Consumer;

/**
 * The private chat inside a room's message panel: the history with one friend, new messages as
 * they arrive, and a text box to answer. switchFriend opens a friend's chat or clears it; the back
 * button hands the click to the panel's exit listener, which returns to the message list.
 */
public class ChatFragment extends BaseFragment<PrivateChatBinding>
        implements Consumer<View>, CustomChatContract.CustomChatView, SignatureContract.SignatureView,
        DataCallback<List<ConversationData>> {

    public static final int PAGE_SIZE = 50;

    /** The room panel's binding, shared with this chat (input panels). */
    public RoomMessageChatBinding panelBinding;
    public Consumer<View> exitListener;
    public String friendId = "";
    public FriendInfoBean friendInfo;
    public final ChatHistoryList messageList = new ChatHistoryList();
    public MessageAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CustomChatContract.CustomChatAction chatPresenter;
    public SignatureContract.SignatureListener friendPresenter;
    public CustomChatHistoryBean pendingMessage;
    private int historyGeneration;

    public void setBinding(RoomMessageChatBinding panelBinding) {
        this.panelBinding = panelBinding;
    }

    public void setExitListener(Consumer<View> exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public PrivateChatBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PrivateChatBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        chatPresenter = new ChatSendPresenter(this);
        friendPresenter = new RemarkPresenter(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> requestHistory(
                messageList.getMessages().isEmpty() ? null : messageList.getMessages().get(0).getSdkMessageId()));
        ClickUtils.bindClick(binding.toolBarBack, this);
        ClickUtils.bindClick(binding.tvSendMessage, this);
        registerEventBus();
        if (!TextUtils.isEmpty(friendId)) {
            showFriend();
        }
    }

    /** Opens the chat with friendId, or (open false or no id) clears the chat. */
    public void switchFriend(String friendId, boolean open) {
        if (!open || TextUtils.isEmpty(friendId)) {
            this.friendId = "";
            this.friendInfo = null;
            pendingMessage = null;
            historyGeneration++;
            messageList.clearMessages();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        this.friendId = friendId;
        if (binding != null) {
            showFriend();
        }
    }

    public final void showFriend() {
        friendInfo = FriendManager2.getInstance().getFriendByUserId(ColorUtils.parseInt(friendId));
        if (friendInfo != null && friendInfo.getUser() != null) {
            String remarks = friendInfo.getRemarks();
            binding.toolBarTitle.setText(TextUtils.isEmpty(remarks) ? friendInfo.getUser().getNickName() : remarks);
        } else {
            binding.toolBarTitle.setText("");
        }
        messageList.clearMessages();
        adapter.notifyDataSetChanged();
        historyGeneration++;
        requestHistory(null);
    }

    public final void requestHistory(String from) {
        if (TextUtils.isEmpty(friendId)) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        final int generation = historyGeneration;
        ImMessageBridge.INSTANCE.loadHistory(friendId, from, PAGE_SIZE, new DataCallback<List<ConversationData>>() {
            @Override
            public void onSuccess(List<ConversationData> messages) {
                if (generation == historyGeneration) {
                    ChatFragment.this.onSuccess(messages);
                }
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
                if (generation == historyGeneration) {
                    ChatFragment.this.onError(error);
                }
            }
        });
    }

    /** A page of history, oldest first, goes in front of the shown messages. */
    @Override
    public void onSuccess(List<ConversationData> messages) {
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        boolean firstPage = messageList.getMessages().isEmpty();
        int added = 0;
        for (int i = messages.size() - 1; i >= 0; i--) {
            CustomChatHistoryBean bean = ChatHistoryMapper.toChatHistoryBean(messages.get(i));
            if (bean != null) {
                messageList.addMessageFirst(bean);
                added++;
            }
        }
        adapter.notifyItemRangeInserted(0, added);
        if (firstPage) {
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onError(@NonNull ImFailEntity error) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void accept(View v) throws Exception {
        if (v == binding.toolBarBack) {
            if (exitListener != null) {
                exitListener.accept(v);
            }
        } else if (v == binding.tvSendMessage) {
            String text = binding.etInputContent.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || TextUtils.isEmpty(friendId)) {
                return;
            }
            CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfTextMessage(text);
            bean.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf());
            if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                addMessage(bean);
            }
            chatPresenter.deleteChatMessage(friendId, bean, false);
            binding.etInputContent.setText("");
        }
    }

    public final void addMessage(CustomChatHistoryBean bean) {
        messageList.addMessage(bean);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public final void refreshMessage(CustomChatHistoryBean bean) {
        int position = messageList.getMessages().indexOf(bean);
        if (position >= 0 && adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    /** A message of this chat arrived (from the friend, or sent by the user to the friend). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean message) {
        if (TextUtils.isEmpty(friendId) || binding == null) {
            return;
        }
        boolean fromFriend = friendId.equals(message.sendUserId);
        boolean toFriend = SessionManager.getInstance().getUserIdString().equals(message.sendUserId)
                && friendId.equals(message.getTargetUid());
        if (fromFriend || toFriend) {
            addMessage(message);
        }
    }

    @Override
    public void showChatHistory(CustomChatHistoryBean history, boolean local) {
        if (history != null) {
            history.changeSendState(MessageStatus.SENT);
            refreshMessage(history);
        }
    }

    @Override
    public void showChatItem(int type, CustomChatHistoryBean item, boolean ownerCheck, Object extra) {
        if (item != null) {
            item.changeSendState(MessageStatus.FAIL);
            refreshMessage(item);
        }
        if (type != -9) {
            AppUtils.showRequestFailedToast(type);
        }
    }

    /** The depth-friend invitation was accepted. */
    @Override
    public void showSignatureText(String peerId) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (friendInfo != null) {
            friendInfo.setFriendState(4);
        }
        markPendingAnswered();
    }

    @Override
    public void showSignatureCount(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(code);
        pendingMessage = null;
    }

    /** The depth-friend invitation was refused. */
    @Override
    public void showSignatureError(String message) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        markPendingAnswered();
    }

    @Override
    public void showSignatureStatus(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(code);
        pendingMessage = null;
    }

    public final void markPendingAnswered() {
        if (pendingMessage != null) {
            ImMessageBridge.INSTANCE.updateProgress(pendingMessage.getSdkMessageId(), 333, null);
            pendingMessage.receiveState = 333;
            refreshMessage(pendingMessage);
        }
        pendingMessage = null;
    }

    /** The report link of a message once reported: plain text, no longer clickable. */
    public final void showAlreadyReported(String name, TextView view) {
        view.setText(name + getString(R.string.already_report));
        view.setEnabled(false);
        view.setOnClickListener(null);
    }

    /** The report link under a message from the friend: "name举报", the last two characters a link. */
    public final void showReportLink(TextView view, CustomChatHistoryBean message, String name) {
        view.setVisibility(View.VISIBLE);
        if (message.receiveState == 333) {
            showAlreadyReported(name, view);
            return;
        }
        String text = name + "举报";
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_e92577)), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(spannable);
        view.setEnabled(true);
        ClickUtils.bindClick(view, new ReportMessageClickListener(this, message, name, view));
    }

    public static FriendInfoBean getFriendInfo(ChatFragment fragment) {
        return fragment.friendInfo;
    }

    public static SignatureContract.SignatureListener getFriendPresenter(ChatFragment fragment) {
        return fragment.friendPresenter;
    }

    public static String getFriendId(ChatFragment fragment) {
        return fragment.friendId;
    }

    public static void setPendingMessage(ChatFragment fragment, CustomChatHistoryBean bean) {
        fragment.pendingMessage = bean;
    }

    public static ChatHistoryList getMessageList(ChatFragment fragment) {
        return fragment.messageList;
    }

    public static void callShowAlreadyReported(ChatFragment fragment, String name, TextView view) {
        fragment.showAlreadyReported(name, view);
    }

    /** The rows: the user's own messages and the friend's (messageItemType 1 and 2). */
    public class MessageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public static final int TYPE_SELF = 1;
        public static final int TYPE_RECEIVED = 2;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_SELF) {
                return new SentViewHolder(ItemChatSelfMessageBinding.inflate(inflater, parent, false));
            }
            return new ReceivedViewHolder(ChatOtherMessageBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(messageList.getMessages().get(position), position);
        }

        @Override
        public int getItemCount() {
            return messageList.getMessages().size();
        }

        @Override
        public int getItemViewType(int position) {
            return messageList.getMessages().get(position).messageItemType == 1 ? TYPE_SELF : TYPE_RECEIVED;
        }
    }

    /** A message the user sent: text or picture, with its time. */
    public class SentViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSelfMessageBinding> {

        public SentViewHolder(ItemChatSelfMessageBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(CustomChatHistoryBean data, int position) {
            binding.messageTime.setVisibility(data.isShowTime ? View.VISIBLE : View.GONE);
            binding.messageTime.setText(TimeUtils.formatTime(data.sendTime));
            boolean image = data.messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG;
            binding.messageImg.setVisibility(image ? View.VISIBLE : View.GONE);
            binding.messageText.setVisibility(image ? View.GONE : View.VISIBLE);
            if (image) {
                ImageLoader2.loadImage(binding.messageImg, ConfigUtils.toFullImageUrl(data.message), R.mipmap.ic_default_send_pic);
            } else {
                binding.messageText.setData(data);
            }
        }
    }

    /**
     * A message from the friend: text or picture, with its time; a depth-friend invitation offers
     * the refuse button, and a safety tip offers the report link.
     */
    public class ReceivedViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ChatOtherMessageBinding> {
        public final ChatFragment fragment = ChatFragment.this;

        public ReceivedViewHolder(ChatOtherMessageBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(CustomChatHistoryBean data, int position) {
            binding.tvMessageTime.setVisibility(data.isShowTime ? View.VISIBLE : View.GONE);
            binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
            boolean image = data.messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG;
            boolean invite = data.messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
            binding.ivMessageImg.setVisibility(image ? View.VISIBLE : View.GONE);
            binding.llInviteDepth.setVisibility(invite ? View.VISIBLE : View.GONE);
            binding.tvMessageText.setVisibility(image || invite ? View.GONE : View.VISIBLE);
            if (image) {
                ImageLoader2.loadImage(binding.ivMessageImg, ConfigUtils.toFullImageUrl(data.message), R.mipmap.ic_default_send_pic);
            } else if (invite) {
                boolean answered = data.receiveState == 333;
                binding.llInviteDepthController.setVisibility(answered ? View.GONE : View.VISIBLE);
                ClickUtils.bindClick(binding.tvInviteDepthCancel, new RefuseFriendClickListener(this, data));
            } else {
                binding.tvMessageText.setData(data);
            }
            // New messages of state 2 carry the safety tip with its report link, as in ChatActivity.
            if (data.messageState == 2 && data.isNewMessage) {
                showReportLink(binding.tvSafeTip, data, String.format(AppUtils.getStringRes(R.string.chat_rule_safe_tip), ""));
            } else {
                binding.tvSafeTip.setVisibility(View.GONE);
            }
        }
    }
}
