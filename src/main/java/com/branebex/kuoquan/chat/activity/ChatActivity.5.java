package com.branebex.kuoquan.chat.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.DataCallback;
import contract2.CustomChatContract;
import contract2.MibeVik;
import contract2.UserContract;
import chatinput.BubbleHelper;
import chatui.ChatUiContract;
import chatui.ChatUiHelper;
import chatpanel.PhotoPresenter;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.FriendIceItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.BigImageActivity;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import app.config2.ConfigUtils;
import app.mapping.ConversationData;
import app.binding.ActivityPrivateChatBinding;
import app.binding.ItemChatSelfMessageBinding;
import io.reactivex.functions.Consumer;
import app.gift.GoodsManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.net.MessageStatus;
import chat.menu.ChatMessageMenu;
import push.PushChannelManager;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.contract2.ComplexEditContract;
import app.contract2.SignatureContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.DownloadManager;
import app.util.ImageLoader2;
import app.util.JsonUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastHelper;
import app.chat2.RecordButton;

import java.io.File;
import java.util.List;
import org.json.JSONArray;

public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding>
        implements
        DataCallback<List<ConversationData>>,
        CustomChatContract.CustomChatView,
        Consumer<View>,
        ChatUiContract.ChatUiListener,
        RecordButton.OnRecordFinishListener,
        SignatureContract.SignatureView,
        MibeVik.GiftView,
        CropRequest.CropCallback
        , UserContract.UserView
        , GiftPanelView.SendUserProvider
        , ComplexEditContract.ComplexEditView {
    public static final String DATA_MESSAGE_BUNDER = "DATA_MESSAGE_BUNDER";
    public boolean needScrollToBottom;
    public ChatMessageMenu chatHelper;
    public CustomChatHistoryBean pendingMessage;
    public LinearLayoutManager layoutManager;
    public CustomChatContract.CustomChatAction chatPresenter;
    public SignatureContract.SignatureListener featurePresenter;
    public MibeVik.GiftActions giftPresenter;
    public UserContract.UserAction chatListener;
    public int pageIndex;
    public List<FriendIceItemBean> friendIceItems;
    public ChatUiHelper chatUiHelper;
    public boolean isBlocked;
    public String chatId;
    public FriendInfoBean friendInfo;
    public ChatMessageAdapter messageAdapter;
    public ComplexEditContract.ComplexEditListener friendPresenter;
    public PhotoPresenter photoPresenter;
    public RecordButton chatInputHelper;
    public BubbleHelper bubbleHelper;
    public boolean isLoading;
    /**
     * The first load is flagged until the loading code clears it.
     */
    public boolean isFirstLoad = true;
    public boolean isKeyboardShown = false;
    /**
     * Starts as an empty string rather than null.
     */
    public String inputText = "";
    /**
     * Every message posted here, whatever its what value, goes to onHandlerMessage. The handler is
     * bound to the looper of the thread that constructs the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            ChatActivity.onHandlerMessage(ChatActivity.this);
        }
    };

    /**
     * Binds a message sent by the current user. Holders are recycled, so each branch must set the
     * visibility of every content layout itself; the branches end with early returns instead of
     * sharing a reset step.
     */
    public class MessageAdapter extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSelfMessageBinding> {

        /**
         * Binds a message sent by the current user.
         *
         * @param item     Message{@link CustomChatHistoryBean}
         * @param position position index
         */
        @Override
        public void bindItem(CustomChatHistoryBean item, int position) {

            uiBind.allMessageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // One menu instance is created lazily and shared by all rows. It is rebound to
                    // the pressed item on every long press.
                    if (ChatActivity.getMessageMenu(ChatActivity.this) == null) {
                        ChatActivity.setMessageMenu(ChatActivity.this,
                                new ChatMessageMenu(ChatActivity.this, ChatActivity.getChatUid(ChatActivity.this)));
                    }
                    // The adapter position is read at press time rather than the bind-time
                    // position, so it reflects inserts and removals made since the bind.
                    ChatActivity.getMessageMenu(ChatActivity.this).bindMessage(true, item, getAdapterPosition());
                    ChatActivity.getMessageMenu(ChatActivity.this).showAboveAnchor(uiBind.allMessageLayout);
                    // Returning false leaves the long press unconsumed, so the view's own click
                    // handling may still run when the finger lifts.
                    return false;
                }
            });
            // The time header shows only on items flagged with isShowTime.
            if (item.isShowTime) {
                uiBind.messageTime.setVisibility(View.VISIBLE);
                uiBind.messageTime.setText(TimeUtils.formatTime(item.sendTime));
            } else {
                uiBind.messageTime.setVisibility(View.GONE);
            }

            User user = SessionManager.getInstance().getSelfUser();
            uiBind.pic.setHeadInfo(user.getHeadPic(), user.userState, user.headgearId, user.newUser);
            ClickUtils.setClickListener(uiBind.pic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetailFromTop(user.userId);
                }
            });
            // The membership layout starts hidden on every bind. Only the membership branch at the
            // end shows it again.
            uiBind.vipLayout.setVisibility(View.GONE);

            // While sending, the status icon spins and is disabled so it cannot be tapped. The
            // read-state text is kept invisible rather than gone, so the layout does not shift.
            if (item.isMatchSendState(MessageStatus.SENDING)) {
                uiBind.messageReadState.setVisibility(View.INVISIBLE);
                uiBind.messageSendState.setVisibility(View.VISIBLE);
                uiBind.messageSendState.setEnabled(false);
                uiBind.messageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                Animation circleAnim = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                uiBind.messageSendState.startAnimation(circleAnim);
            } else if (item.isMatchSendState(MessageStatus.FAIL)) {
                uiBind.messageSendState.clearAnimation();
                uiBind.messageSendState.setVisibility(View.VISIBLE);
                uiBind.messageSendState.setEnabled(true);
                uiBind.messageSendState.setImageResource(R.mipmap.ic_chat_message_re_send);
                uiBind.messageReadState.setVisibility(View.VISIBLE);
                uiBind.messageReadState.setTextColor(AppUtils.getColor2(R.color.c_e02020));
                uiBind.messageReadState.setText(AppUtils.getStringRes(R.string.send_failed));
                ClickUtils.setClickListener(uiBind.messageSendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The state is switched to SENDING and the spinner drawn straight away.
                        // The row then shows progress before the presenter reports back.
                        item.changeSendState(MessageStatus.SENDING);
                        uiBind.messageSendState.setVisibility(View.VISIBLE);
                        uiBind.messageSendState.setEnabled(false);
                        uiBind.messageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                        Animation circleAnim = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                        uiBind.messageSendState.startAnimation(circleAnim);
                        //真重新发送
                        ChatActivity.getChatPresenter(ChatActivity.this)
                                .resendMessage(ChatActivity.getChatUid(ChatActivity.this), item, true);
                    }
                });

            } else if (item.isMatchSendState(MessageStatus.READ)) {
                // Read and sent states both stop the spinner and hide the icon, differing only in
                // text and color.
                uiBind.messageReadState.setVisibility(View.VISIBLE);
                uiBind.messageReadState.setText(getString(R.string.already_read));
                uiBind.messageReadState.setTextColor(AppUtils.getColor2(R.color.c_666666));
                uiBind.messageSendState.clearAnimation();
                uiBind.messageSendState.setVisibility(View.INVISIBLE);
            } else {

                uiBind.messageReadState.setVisibility(View.VISIBLE);
                uiBind.messageReadState.setText(getString(R.string.already_send));
                uiBind.messageReadState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                uiBind.messageSendState.clearAnimation();
                uiBind.messageSendState.setVisibility(View.INVISIBLE);

            }

            // Types 1 and 16 fall through to the gifType handling below. 3, 4, 5, 6, 7 and 15 have
            // their own layouts, and every other value is shown as unsupported.
            int messageType = item.messageType;
            UserInfo userInfo = null;
            if (messageType != 1) {
                if (messageType == 3) {
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.VISIBLE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);

                    // With receiveState 444, only a default picture is shown and the stored image
                    // is not loaded. The click is also removed, so a recycled view cannot open the
                    // previous item's image.
                    if (item.receiveState == 444) {
                        uiBind.messageImg.setImageResource(R.mipmap.ic_pic_rule_default);
                        uiBind.allMessageLayout.setOnClickListener(null);
                        return;
                    }
                    ImageLoader2.loadWithPlaceholder(uiBind.messageImg, ConfigUtils.toFullImageUrl(item.message), R.mipmap.ic_default_send_pic);
                    ClickUtils.setClickListener(uiBind.allMessageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            BigImageActivity.startFromUrl(ChatActivity.this, uiBind.messageImg, item.message);
                        }
                    });
                    return;
                }
                if (messageType == 4) {
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.VISIBLE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);
                    // The duration is shown followed by a ” mark.
                    uiBind.messageVoiceTime.setText(item.duration + "”");
                    // voice bubble grows with the duration, up to 130dp for a minute
                    int itemWidth = (int) (ScreenUtils.dpToPx(130.0F) / 60.0F * item.duration);
                    ViewGroup.LayoutParams layoutParams = uiBind.messageVoiceLayout.getLayoutParams();
                    // Total width is a 70dp base plus the scaled part. For a 30 second clip that
                    // is 70dp + 65dp = 135dp, converted to px. Duration is not clamped, so a 90
                    // second clip adds 195dp.
                    layoutParams.width = ScreenUtils.dpToPx(70.0F) + itemWidth;
                    uiBind.messageVoiceLayout.setLayoutParams(layoutParams);
                    ClickUtils.setClickListener(uiBind.allMessageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // When isFile is set, message is a local file path and plays directly.
                            // Otherwise it is a remote path that is first downloaded into the
                            // voice directory.
                            if (item.isFile) {
                                ChatActivity.getMessagePresenter(ChatActivity.this).playVoiceAnim(new File(item.message), uiBind.messageVoiceState, false);
                            } else {
                                DownloadManager.getInstance().downloadToPath(ConfigUtils.toFullImageUrl(item.message),
                                        StoragePaths.getVoiceDir(), false, new DownloadListener2() {
                                            @Override
                                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                                // The download finishes asynchronously, possibly
                                                // after the holder or presenter is gone, so both are
                                                // checked before playing. Playback is tried whatever
                                                // EndCause the task ended with.
                                                if (uiBind.messageVoiceState != null && ChatActivity.getMessagePresenter(ChatActivity.this) != null) {
                                                    ChatActivity.getMessagePresenter(ChatActivity.this)
                                                            .playVoiceAnim(task.getFile(), uiBind.messageVoiceState, false);
                                                }
                                            }

                                            @Override
                                            public void taskStart(@NonNull DownloadTask task) {
                                            }
                                        });
                            }
                        }
                    });
                    return;
                }
                if (messageType == 5) {
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.VISIBLE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);
                    // The title names the lucky bag when luckGoodsId matches a known goods item.
                    // Otherwise only the gift count is shown.
                    GoodsItemBean goods = GoodsManager.getInstance().findGoods(item.luckGoodsId);
                    if (null == goods) {
                        uiBind.sendGiftTitle.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d), item.giftNum));
                    } else {
                        uiBind.sendGiftTitle.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d_lucky_bag), goods.goodsName, item.giftNum));
                    }
                    // Gift styling is reset to the plain look here, because a recycled view may
                    // still carry the dress-gift look set further down.
                    uiBind.sendGiftPicLayout.setBackgroundResource(R.color.c_transparent);
                    uiBind.chatSendGiftIcon.setVisibility(View.VISIBLE);
                    uiBind.sendGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    uiBind.sendGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    uiBind.sendGiftWorth.setVisibility(View.VISIBLE);
                    GoodsItemBean dressGift = GoodsManager.getInstance().findGoods(item.giftId);
                    if (null == dressGift) {
                        ImageLoader2.loadInContext(ChatActivity.this, uiBind.sendGiftPic, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader2.loadInContext(ChatActivity.this, uiBind.sendGiftPic, ConfigUtils.toResizedImageUrl(dressGift.getGoodsIoc(), 200));
                        uiBind.sendGiftName.setText(dressGift.getGoodsName());
                        // The worth is the unit worth times the count, e.g. 10 × 3 = 30. When that
                        // product is 0, the stored total is used instead. If it is still 0, the
                        // worth line is hidden, although its text is still set.
                        int worth = dressGift.getGoodsWorth() * item.giftNum; //价值
                        if (worth == 0) {
                            worth = item.goodsTotalWorth;
                        }
                        if (worth == 0) {
                            uiBind.sendGiftWorth.setVisibility(View.GONE);
                        }
                        uiBind.sendGiftWorth.setText(String.format("价值%d豆豆", worth));
                    }
                    // Dress-type goods override the plain look: no gift icon, no worth line, and
                    // the dress background.
                    if (null != dressGift && AppUtils.hasMatchingGoodsTypeKey(dressGift.goodsType)) {
                        uiBind.chatSendGiftIcon.setVisibility(View.GONE);
                        uiBind.sendGiftPicLayout.setBackgroundResource(R.drawable.bg_40000000_r14);
                        uiBind.chatSendGiftLayout.setBackgroundResource(R.mipmap.bg_chat_send_dress_gift);
                        uiBind.sendGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        uiBind.sendGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        uiBind.sendGiftWorth.setVisibility(View.GONE);
                    }
                    return;
                }
                if (messageType == 6) {
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.VISIBLE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);

                    RoomInfo room = item.roomInfo;
                    // A missing roomInfo hides the invite card again and ends the bind without
                    // setting a click handler.
                    if (room == null) {
                        uiBind.inviteRoomLayout.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader2.loadCover(uiBind.inviteRoomPic, ConfigUtils.toResizedImageUrl(room.getRoomPic(), 200));
                    uiBind.inviteRoomLock.setVisibility(item.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    uiBind.inviteRoomName.setText(item.roomInfo.getRoomName());
                    if (item.roomInfo.getOwner() == null) {
                        uiBind.inviteRoomOwner.setText(R.string.who_room);
                    } else {
                        uiBind.inviteRoomOwner.setText(String.format(getString(R.string.who_room_s), item.roomInfo.getOwner().getNickName()));
                    }

                    ClickUtils.setClickListener(uiBind.allMessageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // A tap is refused only when both hold: the push channel is
                            // disconnected and the room is password protected. In every other case
                            // the room is entered.
                            if (!PushChannelManager.getInstance().getChannel().isConnected() && item.roomInfo.getPasswordState() == 1) {
                                ToastHelper.showShortResource(R.string.invite_already_out);
                                return;
                            }
                            // The invite is recorded as the join source before entering the room.
                            RoomJoinReporter.joinScene = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                            RoomNavigator.enterRoom(ChatActivity.this, item.roomInfo.getRoomId(), item.roomInfo.getRoomType(), "");
                        }
                    });
                    return;
                }
                if (messageType == 7) {
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (messageType == 15) {
                    uiBind.ringWallLayout.setVisibility(View.VISIBLE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);

                    try {
                        // message_extern must be a JSON array whose element at index 1 is the user
                        // JSON. Any parse failure is swallowed and leaves userInfo null, and the
                        // bind then returns with the card left as it is.
                        userInfo = JsonUtil.fromJson(new JSONArray(item.message_extern).getString(1), UserInfo.class);
                    } catch (Throwable tr) {
                    }
                    if (userInfo == null) {
                        return;
                    }

                    // The head state is always passed as 1 for this card, unlike the sender's own
                    // avatar, which uses the user's state.
                    uiBind.head.setHeadInfo(userInfo.getHeadPic(), 1, userInfo.getHeadgearId(), userInfo.isNewUser());
                    if (TextUtils.isEmpty(userInfo.getUserDesc())) {
                        uiBind.contentDesc.setVisibility(View.GONE);
                    } else {
                        uiBind.contentDesc.setVisibility(View.VISIBLE);
                    }
                    // Concatenation would turn a null description into the text "null", but in
                    // that case the view is already hidden by the isEmpty check above.
                    uiBind.contentDesc.setText("" + userInfo.getUserDesc());
                    uiBind.name.setText(userInfo.getNickName());
                    // Sex value 1 shows the male icon; every other value, including unset, shows
                    // the female icon.
                    uiBind.sex.setImageResource(userInfo.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
                    String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday())); //年龄
                    String birth = TimeUtils.formatBirthday(userInfo.getBirthday());
                    // The location line is age and birthday, followed by the city only when one is
                    // set.
                    if (TextUtils.isEmpty(userInfo.getCity())) {
                        uiBind.location.setText(age + "·" + birth);
                    } else {
                        uiBind.location.setText(age + "·" + birth + "·" + userInfo.getCity());  //地点
                    }
                    // userInfo is reassigned above and cannot be captured by the listener, so the
                    // parsed value is copied into a local that never changes.
                    UserInfo clickedInfo = userInfo;
                    ClickUtils.setClickListener(uiBind.ringWallLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openUserDetail(ChatActivity.this, clickedInfo.getUserId(), 0);
                        }
                    });
                    return;
                }
                // Any type other than 16 that reaches this point is shown as unsupported. This
                // overwrites item.message on the bean itself, so the original content is gone for
                // every later bind of the same item.
                if (messageType != 16) {
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.VISIBLE);
                    item.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    uiBind.messageText.setData(item);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    return;
                }
            }

            // plain messages (type 1 and 16) are shown according to their gif type
            int gifType = item.gifType;
            if (gifType == 2) {
                uiBind.ringWallLayout.setVisibility(View.GONE);
                uiBind.messageText.setVisibility(View.GONE);
                uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                uiBind.messageVoiceLayout.setVisibility(View.GONE);
                uiBind.inviteDepthLayout.setVisibility(View.GONE);
                uiBind.inviteRoomLayout.setVisibility(View.GONE);
                uiBind.messageImg.setVisibility(View.GONE);
                uiBind.messageGif.setVisibility(View.VISIBLE);
                uiBind.messageTopicLayout.setVisibility(View.GONE);
                uiBind.messageNewFriendGif.setVisibility(View.GONE);
                // An empty resolved path falls back to a placeholder resource instead of a movie.
                String resourcePath = ChatActivity.getPhotoPresenter(ChatActivity.this).resolvePath(item.message, item.gifType, null);
                if (TextUtils.isEmpty(resourcePath)) {
                    uiBind.messageGif.setResourceId(R.mipmap.icon_occupation_map);
                } else {
                    uiBind.messageGif.setMovieResource(resourcePath);
                }
                // Gif and new-friend bubbles have no tap action, so any listener left by a
                // recycled image row is removed.
                uiBind.allMessageLayout.setOnClickListener(null);
            } else if (gifType == 3) {
                uiBind.ringWallLayout.setVisibility(View.GONE);
                uiBind.messageText.setVisibility(View.GONE);
                uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                uiBind.messageVoiceLayout.setVisibility(View.GONE);
                uiBind.inviteDepthLayout.setVisibility(View.GONE);
                uiBind.inviteRoomLayout.setVisibility(View.GONE);
                uiBind.messageImg.setVisibility(View.GONE);
                uiBind.messageGif.setVisibility(View.GONE);
                uiBind.messageTopicLayout.setVisibility(View.VISIBLE);
                uiBind.messageTopicContent.setText(item.message);
                uiBind.messageNewFriendGif.setVisibility(View.GONE);
            } else if (gifType == 4) {
                uiBind.ringWallLayout.setVisibility(View.GONE);
                uiBind.messageText.setVisibility(View.GONE);
                uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                uiBind.messageVoiceLayout.setVisibility(View.GONE);
                uiBind.inviteDepthLayout.setVisibility(View.GONE);
                uiBind.inviteRoomLayout.setVisibility(View.GONE);
                uiBind.messageImg.setVisibility(View.GONE);
                uiBind.messageGif.setVisibility(View.GONE);
                uiBind.messageTopicLayout.setVisibility(View.GONE);
                uiBind.messageNewFriendGif.setVisibility(View.VISIBLE);
                ImageLoader2.loadSimple(uiBind.messageNewFriendGif, ConfigUtils.toFullImageUrl(item.message));
                uiBind.allMessageLayout.setOnClickListener(null);
            } else {
                // A vipMessageType of 0 or 1 marks a membership notice. For any other value,
                // gifType 0 is ordinary text and every other gifType is shown as unsupported.
                int vipMessageType = item.vipMessageType;
                if (vipMessageType != 0 && vipMessageType != 1) {
                    if (gifType == 0) {
                        uiBind.ringWallLayout.setVisibility(View.GONE);
                        uiBind.messageText.setVisibility(View.VISIBLE);
                        uiBind.messageText.setData(item);
                        uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                        uiBind.messageVoiceLayout.setVisibility(View.GONE);
                        uiBind.inviteDepthLayout.setVisibility(View.GONE);
                        uiBind.inviteRoomLayout.setVisibility(View.GONE);
                        uiBind.messageImg.setVisibility(View.GONE);
                        uiBind.messageGif.setVisibility(View.GONE);
                        uiBind.messageTopicLayout.setVisibility(View.GONE);
                        uiBind.messageNewFriendGif.setVisibility(View.GONE);
                    } else {
                        uiBind.ringWallLayout.setVisibility(View.GONE);
                        uiBind.messageText.setVisibility(View.VISIBLE);
                        item.message = AppUtils.getStringRes(R.string.no_support_message_type);
                        uiBind.messageText.setData(item);
                        uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                        uiBind.messageVoiceLayout.setVisibility(View.GONE);
                        uiBind.inviteDepthLayout.setVisibility(View.GONE);
                        uiBind.inviteRoomLayout.setVisibility(View.GONE);
                        uiBind.messageImg.setVisibility(View.GONE);
                        uiBind.messageTopicLayout.setVisibility(View.GONE);
                        uiBind.messageGif.setVisibility(View.GONE);
                        uiBind.messageNewFriendGif.setVisibility(View.GONE);
                        uiBind.ringWallLayout.setVisibility(View.GONE);
                    }
                } else {
                    // membership notice, tapping it opens the membership center
                    uiBind.vipLayout.setVisibility(View.VISIBLE);
                    // A null description is shown as empty text.
                    uiBind.vipDesc.setText(item.vipMessageDes != null ? item.vipMessageDes : "");
                    // The extra tips line appears only for vipMessageType 1.
                    uiBind.vipTips.setVisibility(item.vipMessageType != 1 ? View.GONE : View.VISIBLE);
                    uiBind.ringWallLayout.setVisibility(View.GONE);
                    uiBind.messageText.setVisibility(View.GONE);
                    uiBind.chatSendGiftLayout.setVisibility(View.GONE);
                    uiBind.messageVoiceLayout.setVisibility(View.GONE);
                    uiBind.inviteDepthLayout.setVisibility(View.GONE);
                    uiBind.inviteRoomLayout.setVisibility(View.GONE);
                    uiBind.messageImg.setVisibility(View.GONE);
                    uiBind.messageGif.setVisibility(View.GONE);
                    uiBind.messageTopicLayout.setVisibility(View.GONE);
                    uiBind.messageNewFriendGif.setVisibility(View.GONE);
                    ClickUtils.setClickListener(uiBind.vipLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            ChatActivity.this.navigator.navigate(MembershipCenterActivity.class);
                        }
                    });
                }
            }
        }
    }
}
