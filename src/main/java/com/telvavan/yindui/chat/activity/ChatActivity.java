/*
 * Runs a one-to-one chat screen with the single peer whose user id arrives in the launch intent;
 * the id "-8" opens a reduced assistant conversation with no bottom menu and no intimacy view. All
 * messages live in one MessageManager list that MessageAdapter reads directly, choosing sent,
 * received or system rows by item type, and every send, history page, event-bus event and
 * presenter callback changes that list first and then tells the adapter which index changed.
 * Outgoing text, voice, image and gif rows are appended in SENDING state and passed to the send
 * presenter, whose onMessageSent and onMessageSendFailed callbacks later rewrite the status of the
 * equal list entry. An intimacy value on the friend info unlocks voice at 20 and album or camera
 * at 50, grows by one per successful send, and drives the unlock tips in refreshCpState. On
 * destroy the typed text is compared with the draft loaded at start to decide whether a draft is
 * saved and which refresh events are posted.
 */
package com.telvavan.yindui.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.chat.view.ForbiddenWordsView;
import com.telvavan.yindui.common.bean.FacetemBean;
import com.telvavan.yindui.common.bean.FriendIceItemBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.gift.view.GiftPanelView;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.BigImageActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.ZenviVioView;
import com.telvavan.yindui.lantaren.view.TopicPanelView;

import af.RequestCallback;

import ah.FriendContract;

import ak.EmojContract;

import bh.CpNumChangedEvent;

import cg.EmojiAdapter;
import cg.EmojiContract;
import cg.GifAdapter;
import cg.SafeTipAdapter;

import df.UrlUtil;

import dg.FriendInfoContract;
import dg.MibeVik;
import dg.SendContract;

import eg.CpNumDescDialog;
import eg.MailDialog;

import ei.ChatListRefreshEvent;

import ff.ChatManager;

import fg.ChatRefreshEvent;
import fg.CloseChatEvent;
import fg.DraftChangedEvent;
import fg.FriendAddedEvent;
import fg.MessageAddedEvent;
import fg.MessageDeletedEvent;
import fg.MessageReadEvent;
import fg.MessageRecallEvent;
import fg.MessageUpdateEvent;
import fg.MessageViolationEvent;

import fh.FriendChatPresenterImpl;

import gf.ResultCallback;

import hg.InputHelper;
import hg.MessageManager;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;

import jg.FriendInfoPresenterImpl;
import jg.GiftPresenterImpl;
import jg.UploadContract;

import kg.MessageMenu;

import ki.LoginManager;

import mf.Analytics;
import mf.CpListLoader;
import mf.FacetemManager;
import mf.GoodsManager;
import mf.UserContractCache;
import mf.UserInfoManager;

import mg.VoicePlayer;

import og.ConfirmDialog;
import og.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qg.FriendIceManager;
import qg.GoodsCountManager;

import tf.JsonUtils;
import tf.ReportApi;

import ue.UserManager;

import uf.FinishActivityEvent;
import uf.RemarkChangedEvent;

import uj.ClickUtil;
import uj.DensityUtils;
import uj.DialogUtil;
import uj.DownloadManager;
import uj.DrawableBuilder;
import uj.ImageLoader;
import uj.InputUtil;
import uj.KeyboardUtil;
import uj.Logger;
import uj.PagUtil;
import uj.PermissionRequest;
import uj.PreferenceManager;
import uj.ResUtil;
import uj.StoragePathUtil;
import uj.TimeFormatter;
import uj.ToastUtils;

import ve.BaseViewHolder;

import zg.ActivityChatBinding;
import zg.ItemChatReceivedBinding;
import zg.ItemChatSentBinding;
import zg.ItemChatSystemBinding;

/**
 * Implements many callback interfaces, so the presenters and helpers created in initViewAndData
 * report back to the activity itself. The Consumer<View> implementation, accept, is the one click
 * handler that ClickUtil routes toolbar, menu, ban-layout and panel views to.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> implements ResultCallback<List<Message>>, SendContract.SendView, Consumer<View>, EmojiContract.EmojiView, InputHelper.InputCallback, FriendContract.FriendView, MibeVik.GiftView, PermissionRequest.PermissionCallback, FriendInfoContract.FriendInfoView {
    /**
     * Intent extra key read in initViewAndData and reused as the bundle key when opening
     * ChatSettingActivity. Its value must be a decimal integer string, because several paths call
     * Integer.parseInt or Integer.valueOf on userId and would throw otherwise.
     */
    public static final String           EXTRA_USER_ID             = "DATA_USER_ID";
    // 语音消息所需亲密值
    private static final int             VOICE_UNLOCK_INTEGRAL     = 20;
    // 图片消息所需亲密值
    private static final int             MEDIA_UNLOCK_INTEGRAL     = 50;
    /**
     * Number of messages requested per history load, used both for the first page and for every
     * older page fetched through the pull-to-refresh callback.
     */
    private static final int             PAGE_SIZE                 = 50;
    // 消息数超过该值时列表从底部堆叠
    private static final int             SCROLL_THRESHOLD          = 11;
    /**
     * Request code for ChatSettingActivity; onActivityResult reacts only when a RESULT_OK result
     * comes back with this exact code.
     */
    private static final int             CHAT_SETTING_REQUEST_CODE = 11111;
    private static final int             PANEL_HEIGHT              = DensityUtils.dp(220.0F);
    // 对方用户ID
    private String      userId;
    // 好友信息
    private FriendInfoBean friendInfo;
    // 消息列表管理器
    private MessageManager messageManager;
    // 消息适配器
    private MessageAdapter messageAdapter;
    // 小助手会话
    private boolean isAssistantChat;
    // 消息发送Presenter
    private SendContract.Presenter  sendPresenter;
    // 语音录制与播放
    private InputHelper    inputHelper;
    // 好友操作Presenter
    private FriendContract.Presenter    presenter;
    // 好友资料Presenter
    private FriendInfoContract.Presenter friendInfoPresenter;
    // 礼物Presenter
    private MibeVik.Presenter        giftPresenter;
    // 是否首次加载历史消息
    private boolean                isFirstLoad     = true;
    // 退出时是否通知会话列表刷新
    private boolean                needsRefresh;
    /**
     * Set to true by message deletions, remark changes and the two unread checks that go through
     * setFriendDataChanged.
     */
    private boolean                friendDataChanged;
    /**
     * Guards the new-message report tip: only the first incoming message with messageState 2 seen
     * while this activity is open gets isNewMessage, so at most one received row shows the tip per
     * session.
     */
    private boolean hasShownNewMessageTip = false;
    // 消息菜单
    private MessageMenu            messageMenu;
    // 消息列表布局管理器
    private LinearLayoutManager    layoutManager;
    // 进入时加载的草稿
    private String                 savedDraft      = "";
    // 正在处理的消息（加好友/领取礼物）
    private CustomChatHistoryBean  pendingMessage;
    /**
     * Besides feeding the face pager, this adapter resolves local gif paths for gifType 2 rows and
     * recognises emoji tags in onDeleteEmoji, so those paths need initEmojiPanel to have run.
     */
    private EmojiAdapter           emojiAdapter;
    /**
     * Created only when the peer is in CpListLoader's friend list and ice items exist; in every
     * other case it stays null and the gif row is hidden.
     */
    private GifAdapter             giftAdapter;
    /**
     * Room id last stored by onRoomIdReceived and used when the in-room label is tapped; it stays
     * 0 until a non-zero id arrives.
     */
    private int                    roomId;
    /**
     * Ice-breaker items taken from FriendIceManager and handed to giftAdapter as its data list.
     */
    private List<FriendIceItemBean> friendIceItems;
    // 定时刷新成为好友的天数
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Each handled message rebuilds the days text, and refreshFriendDays then schedules
            // the next what-0 message 100 ms later, so the text keeps refreshing until onDestroy
            // removes the pending message or the guard in refreshFriendDays fails.
            refreshTimeText(ChatActivity.this);
        }
    };

    @Override
    public ActivityChatBinding createBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return Boolean.FALSE;
    }

    /**
     * Setup order matters: the peer id is read and checked first, then the manager and presenters
     * are created, send controls hidden, the list, input, panels, keyboard hooks and ice strip
     * built, clicks wired, and only then the conversation data loaded.
     */
    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        binding.animLayout.setAnimViews(binding.ivAnimFirst, binding.ivAnimSecond, binding.ivAnimThird,
                binding.ivAnimFourth, binding.ivAnimFifth);
        setKeyboardHideEnabled(false);
        // 获取用户ID并验证
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // An empty or missing id ends the screen before any presenter or listener in this method
        // is created, so the later setup steps can assume userId is non-empty.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showResource(R.string.data_error);
            finish();
            return;
        }
        // 初始化基础组件
        messageManager = new MessageManager();
        // The send presenter is given this activity as its view; outgoing rows are handed to it
        // with isRetry false on first send and true from the resend icon.
        sendPresenter = new UploadContract(this);
        presenter = new FriendChatPresenterImpl(this);
        giftPresenter = new GiftPresenterImpl(this);
        // 初始化UI组件
        binding.tvSendMessage.setVisibility(View.GONE);
        binding.facePanel.llFaceContent.setVisibility(View.GONE);
        binding.panelRoot.setVisibility(View.GONE);
        // 初始化功能模块
        initMessageList();
        initInputListeners();
        // Created after the input listeners; the row holders fetch it through getInputHelper and
        // skip playback once onDestroy has released it and set it to null.
        inputHelper = new InputHelper(this, this, binding.voiceRecordView);
        initEmojiPanel();
        initGiftPanel();
        initTopicPanel();
        initKeyboardListeners();
        initFriendIce();
        // 绑定点击事件
        ClickUtil.clickWithDelay(binding.tvSendMessage, this, 0);
        ClickUtil.click(binding.ivOpenFace, this);
        ClickUtil.click(binding.ivChangeVoiceKeyboard, this);
        ClickUtil.click(binding.ivMenuAlbum, this);
        ClickUtil.click(binding.ivMenuCamera, this);
        ClickUtil.click(binding.toolBarTitle, this);
        ClickUtil.click(binding.ivMenuGift, this);
        ClickUtil.click(binding.ivMenuTopic, this);
        ClickUtil.click(binding.toolBarBack, this);
        ClickUtil.click(binding.tvInRoom, this);
        ClickUtil.click(binding.cpView, this);
        // 加载会话数据
        isAssistantChat = "-8".equals(userId);
        if (isAssistantChat) {
            // Built here because initRemarkView reads friendInfo's remarks on the assistant path
            // and would otherwise meet a null friendInfo.
            friendInfo = new FriendInfoBean();
            friendInfo.setUserId(Integer.parseInt(userId));
            friendInfo.setRemarks(getString(R.string.chili_helper));
            ChatManager.getManager()
                    .loadHistory(userId, 0, PAGE_SIZE, this);
            binding.llBottomMenu.setVisibility(View.GONE);
            binding.cpView.setVisibility(View.GONE);
        } else {
            binding.llBottomMenu.setVisibility(View.VISIBLE);
            // For a normal peer the first history page is requested only once friend info exists,
            // from inside refreshFriendView.
            loadFriendInfo();
        }
        initRemarkView();
        Analytics.getInstance()
                .trackEvent("chat");
    }

    /**
     * Assistant chats hide the info row and menu icon and center a plain title built from the
     * remarks; normal chats show both and route the menu icon through accept to the settings
     * screen.
     */
    private void initRemarkView() {
        if (isAssistantChat) {
            binding.llToolBarInfo.setVisibility(View.GONE);
            binding.toolBarMenuIcon.setVisibility(View.GONE);
            binding.toolBarTitle.setText(friendInfo.getRemarks());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.toolBarTitle.setLayoutParams(layoutParams);
        } else {
            binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
            ClickUtil.click(binding.toolBarMenuIcon, this);
            binding.llToolBarInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化消息列表
     */
    private void initMessageList() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvMessage.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter();
        binding.rvMessage.setAdapter(messageAdapter);
        // 添加布局变化监听
        binding.refreshLayout.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onLayoutChanged(
                        v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        // 设置刷新逻辑
        binding.refreshLayout.l0(false);
        // Each pull hands over to loadHistory, which anchors the request on the id of the message
        // at index 0.
        binding.refreshLayout.n0(refresh -> loadHistory(refresh));
    }

    /**
     * 初始化表情面板
     */
    private void initEmojiPanel() {
        // The face list may be null; tabs 0 and 1 get their icons regardless, while per-group tabs
        // are only set up when the list exists.
        List<FacetemBean> emojiList = FacetemManager.getInstance().getFaceList();
        emojiAdapter = new EmojiAdapter(emojiList, this, this, new ZenviVioView.EmojSelectListener() {
            @Override
            public void onEmojClick(EmojContract.Presenter presenter, EmojInfo info) {
                // A picked emoji closes the panel, clears the face toggle and goes out as a
                // gifType 2 message whose content is the emoji id; the holders draw it through
                // resolveGifPath.
                d3.a_2.g(binding.panelRoot);
                binding.ivOpenFace.setSelected(Boolean.FALSE);
                dispatchGifMessage(ChatActivity.this, String.valueOf(info.getEmojId()), 2);
            }

            @Override
            public void onError(int code) {
            }

            @Override
            public void onResult(int emojId, int result) {
            }
        });
        binding.facePanel.vpFace.setAdapter(emojiAdapter);
        binding.facePanel.tabFace.setupWithViewPager(binding.facePanel.vpFace);
        // A limit of 100 keeps the pages of all face tabs alive instead of recreating them as the
        // user swipes.
        binding.facePanel.vpFace.setOffscreenPageLimit(100);
        // 设置Tab图标
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtils.dp(32.0F), DensityUtils.dp(32.0F));
        ImageView iv1 = new ImageView(this);
        iv1.setLayoutParams(lp);
        iv1.setImageResource(R.mipmap.ic_chat_face_select_un);
        ImageView iv2 = new ImageView(this);
        iv2.setLayoutParams(lp);
        iv2.setImageResource(R.mipmap.ic_chat_face_gif);
        binding.facePanel.tabFace.getTabAt(0)
                .setCustomView(iv1);
        binding.facePanel.tabFace.getTabAt(1)
                .setCustomView(iv2);
        if (emojiList != null) {
            for (int i = 0; i < emojiList.size(); i++) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(lp);
                ImageLoader.loadImage(
                        iv, UrlUtil.toFullUrl(emojiList.get(i)
                                .getIcon()), R.mipmap.ic_chat_face_gif);
                binding.facePanel.tabFace.getTabAt(i + 2)
                        .setCustomView(iv);
            }
        }
    }

    /**
     * 初始化输入框监听
     */
    private void initInputListeners() {
        // 输入框文本变化监听（控制发送按钮显示）
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, spaces included, shows the send button; blank-only text is
                // rejected later in sendTextMessage.
                if (s.length() > 0) {
                    binding.tvSendMessage.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSendMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 输入框键盘事件监听
        binding.etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME send action and a hardware Enter key event. It returns true
                // for an empty box as well, so the action always counts as handled and nothing is
                // sent.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode()
                        == KeyEvent.KEYCODE_ENTER)) {
                    if (binding.etMessage.getText()
                            .length() > 0) {
                        String inputText = binding.etMessage.getText()
                                .toString();
                        sendTextMessageFor(ChatActivity.this, inputText);
                    }
                    return true;
                }
                return false;
            }
        });
        // 加载草稿消息
        ChatManager.getManager()
                .loadDraft(userId, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The draft arrives through an asynchronous callback, so the input view is
                        // checked before it is touched.
                        if (binding.etMessage == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(result)) {
                            // savedDraft is stored before the text is set; onDestroy compares the
                            // final input with it to decide whether the draft changed. An empty
                            // draft leaves savedDraft at its initial empty value.
                            setSavedDraft(ChatActivity.this, result);
                            binding.etMessage.setText(result);
                        }
                    }

                    @Override
                    public void onChatError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    private void initGiftPanel() {
        // 设置礼物面板回调
        binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void onSendGift(BaseGiftPanelBean infoBean, int giftNum, boolean isPackage, boolean isCast,
                    int goodsSendId, int isNeedGlobalNotice, UserInfo receiver) {
                // Routes a panel send through four cases: a package gift with isCast calls
                // sendGift with 2 as the fifth argument; goods type 112 goes through this
                // activity's sendGift, which checks the contract cache and keeps isPackage; other
                // package gifts use sendPackageGift; everything else calls sendGift with 1. Each
                // call carries the sender's own info as JSON.
                if (isPackage) {
                    if (isCast) {
                        giftPresenter.sendGift(userId, infoBean, giftNum, isNeedGlobalNotice, 2,
                                goodsSendId, JsonUtils.toJson(UserInfo.buildSelf()));
                    } else if (infoBean.getGoodsType() == 112) {
                        sendGiftFor(ChatActivity.this, userId, infoBean, true, goodsSendId, isNeedGlobalNotice);
                    } else {
                        giftPresenter.sendPackageGift(userId, infoBean, giftNum, isNeedGlobalNotice,
                                JsonUtils.toJson(UserInfo.buildSelf()));
                    }
                } else if (infoBean.getGoodsType() == 112) {
                    sendGiftFor(ChatActivity.this, userId, infoBean, false, goodsSendId, isNeedGlobalNotice);
                } else {
                    giftPresenter.sendGift(userId, infoBean, giftNum, isNeedGlobalNotice, 1,
                            goodsSendId, JsonUtils.toJson(UserInfo.buildSelf()));
                }
            }
        });
        binding.giftPanel.refreshBalanceText();
    }

    /**
     * 初始化破冰动图列表适配器
     */
    private void initGiftAdapter() {
        giftAdapter = new GifAdapter(new GifAdapter.OnGifClickListener() {
            @Override
            public void onGifClick(String url) {
                // A chosen ice-breaker gif first hides the ice strip and then goes out as a
                // gifType 4 message whose content is the URL; the holders load it with
                // ImageLoader.loadGif.
                hideIceTipFor(ChatActivity.this);
                dispatchGifMessage(ChatActivity.this, url, 4);
            }
        }, friendIceItems);
    }

    /**
     * 初始化话题面板
     */
    private void initTopicPanel() {
        binding.topicPanel.setViewTypeRoom(201);
        binding.topicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onClose() {
                binding.topicPanel.hidePanel();
            }

            @Override
            public void onTopicSelected(TopicItemBean.TopicBean topic, boolean isSelect) {
                // A selected topic goes out as a gifType 3 message carrying the topic text, which
                // holders show as plain text inside llFace.
                dispatchGifMessage(ChatActivity.this, topic.talk, 3);
                binding.topicPanel.hidePanel();
            }

            @Override
            public void onRefresh(sd.j_2 refreshLayout) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onLoadMore(sd.j_2 refreshLayout) {
            }
        });
    }

    /**
     * 初始化键盘监听
     */
    private void initKeyboardListeners() {
        // 键盘可见性变化监听
        KeyboardUtil.bindKeyboardListener(binding.panelRoot, binding.etMessage, visible ->
                onChatVisibility(visible));
        // 消息列表触摸监听（触摸列表时收起面板和键盘）
        binding.rvMessage.setOnTouchListener((v, event) ->
                onListTouch(v, event));
    }

    /**
     * Refuses to open when the session is not logged in and only shows a toast; the caller gets no
     * other signal. The id is stored under EXTRA_USER_ID and must parse as an int.
     */
    public static void start(Context context, String userId) {
        if (!LoginManager.getInstance()
                .getSession()
                .isLoggedIn()) {
            ToastUtils.showText(ResUtil.getString(R.string.permission_less));
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Static entry used by refreshHandler, so the handler body needs nothing more than the
     * activity reference.
     */
    public static void refreshTimeText(ChatActivity chatActivity) {
        chatActivity.refreshFriendDays();
    }

    /**
     * The ice-breaker strip appears only when the peer is in CpListLoader's friend list and
     * FriendIceManager returns at least one item; every other case hides both the close label and
     * the gif row and leaves giftAdapter null.
     */
    private void initFriendIce() {
        if (CpListLoader.getInstance()
                .isFriend(Integer.parseInt(userId))) {
            friendIceItems = FriendIceManager.getInstance()
                    .getIceItems();
            if (friendIceItems == null || friendIceItems.size() == 0) {
                binding.tvGifListClose.setVisibility(View.GONE);
                binding.rvGif.setVisibility(View.GONE);
                return;
            }
            binding.rvGif.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            initGiftAdapter();
            binding.rvGif.setAdapter(giftAdapter);
            // The close label is wired only when the strip is shown, and its click reaches
            // hideIceTip through accept.
            ClickUtil.click(binding.tvGifListClose, this);
            binding.tvGifListClose.setVisibility(View.VISIBLE);
            binding.rvGif.setVisibility(View.VISIBLE);
        } else {
            binding.tvGifListClose.setVisibility(View.GONE);
            binding.rvGif.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only for a positive room id; for 0 or below this method changes nothing, so the banner
     * keeps its layout visibility.
     */
    private void showRoomBanner(CurrentRoomInfo roomInfo) {
        if (roomInfo.roomId > 0) {
            binding.llInRoom.setVisibility(View.VISIBLE);
            binding.tvRoomState.setText(String.format("Ta正在%s",
                    TextUtils.isEmpty(roomInfo.roomName) ? "房间" : roomInfo.roomName));
            DrawableBuilder.create()
                    .setSolidColor(R.color.c_1affffff)
                    .setStroke(1.0F, R.color.c_80ffffff)
                    .setCorners(8.0F)
                    .into(binding.llInRoom);
            // Waits for the first pre-draw pass so the banner's measured height is known, then
            // removes itself so the body runs once per listener.
            binding.llInRoom.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    binding.llInRoom.getViewTreeObserver().removeOnPreDrawListener(this);
                    // 为房间提示条让出位置
                    int height = binding.llInRoom.getHeight();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.cpView
                            .getLayoutParams();
                    // The margin is added rather than set; with a 40 px banner and a 12 px top
                    // margin, cpView ends up at 52 px. Each call of showRoomBanner adds one more
                    // banner height.
                    layoutParams.topMargin += height;
                    binding.cpView.setLayoutParams(layoutParams);
                    PagUtil.load(binding.pagMicrophone, "cp/pag_microphone.pag");
                    PagUtil.setRepeatCount(binding.pagMicrophone, -1);
                    if (roomInfo.upMicro) {
                        binding.tvMicState.setText("麦上聊天");
                    } else {
                        binding.tvMicState.setText("麦下围观");
                    }
                    if (roomInfo.roomState == 1) {
                        binding.ivRoomState.setVisibility(View.VISIBLE);
                    }
                    // Returning false cancels this drawing pass, so the next frame is drawn with
                    // the new margin and texts already applied.
                    return false;
                }
            });
            ClickUtil.click(binding.llInRoom, new RoomBannerClickListener(this, roomInfo));
        }
    }

    @Override
    public void onGiftSent(BaseGiftPanelBean infoBean, int giftCount, boolean isBatchGift, GoodsNumInfoBean numInfoBean) {
        // Records the package gift use and then posts the gift row. infoBean must be a
        // PackageInfoBean here, because its worth is read through a cast that throws for any other
        // panel bean.
        UserInfoManager.getInstance()
                .recordGiftSent(numInfoBean.getGoodsId(), numInfoBean.getGoodsNum());
        sendGiftMessage(infoBean.getGoodsId(), ((PackageInfoBean) infoBean).getGoodsWorth(), giftCount, numInfoBean);
        binding.giftPanel.refreshPackageTab();
    }

    @Override
    public void onMessageSendFailed(int errorCode, CustomChatHistoryBean message, boolean isRetry, Object extra) {
        Logger.debug("ChatRongYun", "发送1v1聊天消息失败：" + errorCode);
        // Each code picks a user-facing reaction before the status update below. Code 20031
        // instead goes through onMessageSent and returns, so that message ends up SENT rather than
        // FAILED.
        switch (errorCode) {
            case 20020:
                // Adds a local system row that is also sent through ChatManager in SENT state,
                // then calls rvMessage.C1 with the last index.
                addSystemMessage(ResUtil.getString(R.string.other_already_add_black_to_you));
                break;
            case 20031:
                onMessageSent(message, false);
                return;
            case 20029:
                // 亲密值不足
                ToastUtils.showResource(R.string.cp_num_less);
                if (extra instanceof Integer) {
                    // The Integer extra replaces the local intimacy value, and refreshCpState then
                    // redraws it and may post unlock tips.
                    friendInfo.setFriendIntegral((Integer) extra);
                    refreshCpState();
                }
                break;
            case 20042:
                // The extra is turned through its string form into a double and then a long expiry
                // time; it is stored on the user and the ban change announced only when the extra
                // is a Double.
                double temp = Double.parseDouble(extra.toString());
                long userStateExpireTime = new Double(temp).longValue();
                if (extra instanceof Double) {
                    UserManager.getInstance()
                            .getUser().privateChatBanTime = userStateExpireTime;
                    ForbiddenWordsView.notifyBanChanged();
                    ToastUtils.showText("您已被禁言");
                }
                break;
            case 20040:
                ToastUtils.showText("你们已经不是好友了");
                break;
            case 41003:
                ToastUtils.showResource(R.string.format_not_support);
                break;
            default:
                ResUtil.showErrorCode(errorCode);
                break;
        }
        // 更新消息发送状态为失败
        for (int i = 0; i < messageManager.getMessages()
                .size(); i++) {
            if (messageManager.getMessages()
                    .get(i)
                    .equals(message)) {
                Message.SentStatus sentStatus = messageManager.getMessages()
                        .get(i)
                        .messageSendStatus = Message.SentStatus.FAILED;
                ChatManager.getManager()
                        .updateSentStatus(messageManager.getMessages()
                                .get(i).rongCloudMessageId, sentStatus);
                messageAdapter.y(i);
                // A first-try failure marks the conversation for refresh on exit and calls
                // rvMessage.C1 with the last index; a retry failure skips both.
                if (!isRetry) {
                    needsRefresh = true;
                    if (binding.rvMessage != null) {
                        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    @Override
    public void onMessageSent(CustomChatHistoryBean chatMessage, boolean isRetry) {
        // The layout manager's u3 gets true only when there are more than SCROLL_THRESHOLD
        // messages and its d3 is false; with SCROLL_THRESHOLD or fewer messages it always gets
        // false.
        if (messageManager.getMessages()
                .size() > SCROLL_THRESHOLD) {
            if (layoutManager != null && !layoutManager.d3()) {
                layoutManager.u3(true);
            }
        } else {
            layoutManager.u3(false);
        }
        // Each successful send raises the local intimacy by one before refreshCpState checks the
        // unlock thresholds; when the view last showed 19, this send lifts it to 20 and the voice
        // tip is posted.
        friendInfo.setFriendIntegral(friendInfo.getFriendIntegral().intValue() + 1);
        refreshCpState();
        needsRefresh = true;
        Logger.debug("ChatRongYun", "发送1v1聊天消息成功");
        // Walks from the newest entry down so a recent send is found quickly, and keeps going over
        // every equal entry.
        for (int i = messageManager.getMessages()
                .size() - 1; i >= 0; i--) {
            if (messageManager.getMessages()
                    .get(i)
                    .equals(chatMessage)) {
                // 已读状态不再改回已发送
                if (messageManager.getMessages()
                        .get(i).messageSendStatus
                        == Message.SentStatus.READ) {
                    continue;
                }
                Message.SentStatus sentStatus = messageManager.getMessages()
                        .get(i).messageSendStatus = Message.SentStatus.SENT;
                messageAdapter.y(i);
                // A first send only calls C1 with the last index; a retry also writes SENT back to
                // ChatManager, because the failure path stored FAILED there for this message.
                if (!isRetry) {
                    if (binding.rvMessage != null) {
                        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
                    }
                } else {
                    // 重发成功后同步数据库中的发送状态
                    ChatManager.getManager()
                            .updateSentStatus(messageManager.getMessages()
                                    .get(i).rongCloudMessageId, sentStatus);
                }
            }
        }
    }

    @Override
    public void onFileSelected(File targetFile) {
        // 发送图片消息
        sendImageMessage(targetFile.getPath());
    }

    @Override
    public void onVoiceSelected(String audioPath, int duration) {
        // 发送语音消息
        sendVoiceMessage(audioPath, duration);
    }

    @Override
    public void onMoodInserted(String moodTag) {
        // append adds the tag at the end of the current text, not at the cursor position.
        binding.etMessage.append("" + moodTag);
    }

    @Override
    public void onAddFriendFailed(int errorCode) {
        LoadingDialog.getInstance(this)
                .dismiss();
        // Code 30007 is handled exactly like an accepted request and goes through onAgreeFriend;
        // any other code shows the error and drops the pending row.
        if (errorCode == 30007) {
            onAgreeFriend(userId);
        } else {
            ResUtil.showErrorCode(errorCode);
            pendingMessage = null;
        }
    }

    @Override
    public void onAgreeFriend(String friendId) {
        LoadingDialog.getInstance(this)
                .dismiss();
        // 更新好友状态
        friendInfo.setFriendState(4);
        EventBus.getDefault()
                .post(new FriendAddedEvent(Integer.valueOf(friendId)));
        // The pending depth-friend row gets receive state 333 in ChatManager and in memory and is
        // redrawn through y; case 7 of ReceivedMessageHolder hides the agree and refuse buttons
        // for that state.
        if (pendingMessage != null) {
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
            ChatManager.getManager()
                    .updateReceivedStatus(pendingMessage.rongCloudMessageId, receivedStatus, null);
            pendingMessage.receiveState = receivedStatus.getFlag();
            int pendingMessageIndex = messageManager.getMessages()
                    .indexOf(pendingMessage);
            if (pendingMessageIndex >= 0) {
                messageAdapter.y(pendingMessageIndex);
            }
        }
        // The reply goes through sendTextMessage, which also clears whatever the user has typed
        // into the input box.
        sendTextMessage(getString(R.string.agree_add_depth_friend_desc));
        pendingMessage = null;
    }

    @Override
    public void onBatchGiftSent(BaseGiftPanelBean infoBean, int giftCount, boolean isBatchGift, GoodsNumInfoBean numInfoBean,
            int type) {
        // Type 1 consumes goods count in GoodsCountManager and refreshes the balance text, type 2
        // records a package gift and refreshes the package tab, and any other type only posts the
        // gift row.
        switch (type) {
            case 1:
                GoodsCountManager.getInstance()
                        .consumeGoods(numInfoBean.getGoodsNum());
                binding.giftPanel.refreshBalanceText();
                break;
            case 2:
                UserInfoManager.getInstance()
                        .recordGiftSent(numInfoBean.getGoodsId(), numInfoBean.getGoodsNum());
                binding.giftPanel.refreshPackageTab();
                break;
        }
        // Unlike onGiftSent, the price comes from getGoodsPrice on the base bean, so no cast is
        // involved.
        sendGiftMessage(infoBean.getGoodsId(), infoBean.getGoodsPrice(), giftCount, numInfoBean);
    }

    @Override
    public void onErrorThrown(Throwable error) {
        ToastUtils.showText(error.getMessage());
    }

    @Override
    public void onCodeError(int code, int categoryType) {
        // Code 60003 opens the recharge dialog for category 1 and shows the package-limit toast
        // for any other category; 20020 adds the same system row as onMessageSendFailed.
        switch (code) {
            case 20020:
                addSystemMessage(ResUtil.getString(R.string.other_already_add_black_to_you));
                break;
            case 60003:
                if (categoryType == 1) {
                    ResUtil.showRechargeDialog(this);
                } else {
                    ToastUtils.showResource(R.string.text_package_limit);
                }
                break;
            default:
                ResUtil.showErrorCode(code);
                break;
        }
    }

    @Override
    public void onErrorCode(int code) {
        // Any error reaching this callback is shown and then ends the chat screen.
        LoadingDialog.getInstance(this)
                .dismiss();
        ResUtil.showErrorCode(code);
        finish();
    }

    @Override
    public void onSendError(int code) {
        LoadingDialog.getInstance(this)
                .dismiss();
        ResUtil.showErrorCode(code);
        pendingMessage = null;
    }

    @Override
    public void onClaimGiftFailed(int code) {
        LoadingDialog.getInstance(this)
                .dismiss();
        // Code 60011 gets its own toast; every failure clears pendingMessage so no later callback
        // can mark that row.
        if (code == 60011) {
            ToastUtils.showResource(R.string.new_user_gift_already_timeout);
        } else {
            ResUtil.showErrorCode(code);
        }
        pendingMessage = null;
    }

    @Override
    public void onRoomInfoHidden(int code) {
        binding.tvInRoom.setVisibility(View.GONE);
    }

    @Override
    public void onRoomInfoLoaded(CurrentRoomInfo roomInfo) {
        showRoomBanner(roomInfo);
    }

    @Override
    public void onRefuseFriend(String friendId) {
        LoadingDialog.getInstance(this)
                .dismiss();
        // Repeats the mark-and-redraw steps of onAgreeFriend but leaves friendState unchanged and
        // sends the refusal text instead.
        if (pendingMessage != null) {
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
            ChatManager.getManager()
                    .updateReceivedStatus(pendingMessage.rongCloudMessageId, receivedStatus, null);
            pendingMessage.receiveState = receivedStatus.getFlag();
            int pendingMessageIndex = messageManager.getMessages()
                    .indexOf(pendingMessage);
            if (pendingMessageIndex >= 0) {
                messageAdapter.y(pendingMessageIndex);
            }
        }
        sendTextMessage(getString(R.string.refuse_add_depth_friend_desc));
        pendingMessage = null;
    }

    @Override
    public void onCpNumRefresh(int code) {
        // Redraws the stored intimacy value with false as the second argument, the same flag used
        // for plain updates elsewhere.
        binding.cpView.setCpNum(friendInfo.getFriendIntegral(), false);
    }

    @Override
    public void onCpNumReward() {
        // Setting the play counter to 0 means refreshFriendView no longer asks for cp info for it;
        // the value is then redrawn with true.
        friendInfo.setFriendIntegralPlay(0);
        binding.cpView.setCpNum(friendInfo.getFriendIntegral(), true);
    }

    @Override
    public void onNewUserGiftClaim() {
        LoadingDialog.getInstance(this)
                .dismiss();
        // Same mark-and-redraw steps as onAgreeFriend for the new-user gift row; case 8 then shows
        // a disabled claim button for that receive state.
        if (pendingMessage != null) {
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(333);
            ChatManager.getManager()
                    .updateReceivedStatus(pendingMessage.rongCloudMessageId, receivedStatus, null);
            pendingMessage.receiveState = receivedStatus.getFlag();
            int pendingMessageIndex = messageManager.getMessages()
                    .indexOf(pendingMessage);
            if (pendingMessageIndex >= 0) {
                messageAdapter.y(pendingMessageIndex);
            }
        }
        sendTextMessage(ResUtil.getString(R.string.new_user_gift_get_desc));
        pendingMessage = null;
    }

    @Override
    public void onSuccess(List<Message> rongCloudMessages) {
        // History can arrive after the views are gone, so a null refresh layout stops all further
        // work.
        if (binding.refreshLayout == null) {
            return;
        }
        binding.refreshLayout.N();
        // 没有更多历史消息
        if (rongCloudMessages == null || rongCloudMessages.size() == 0) {
            binding.refreshLayout.B(false);
            return;
        }
        // On the first page the read time is pushed only when the first returned message is
        // unread; later pages always push it. Example: sent at 1,000,000 ms and received at
        // 1,000,500 ms give a read time of 1,010,500 ms.
        if (!isFirstLoad || !rongCloudMessages.get(0)
                .getReceivedStatus()
                .isRead()) {
            long readTime = Math.max(rongCloudMessages.get(0)
                    .getReceivedTime(), rongCloudMessages.get(0)
                    .getSentTime());
            // 已读时间戳比消息时间戳多10秒
            ChatManager.getManager()
                    .updateReadTime(userId, readTime + 10 * 1000L);
        }
        // Each returned message is converted and passed to addFirst in the order returned;
        // afterwards the adapter's E is called with 0 and the page size.
        for (Message message : rongCloudMessages) {
            CustomChatHistoryBean curMessage = CustomChatHistoryBean.parseImMessage(message);
            messageManager.addFirst(curMessage);
        }
        messageAdapter.E(0, rongCloudMessages.size());
        // Only the first page sets u3 from the page size, calls C1 with the last index and checks
        // for unread messages; older pages skip all three.
        if (isFirstLoad) {
            if (rongCloudMessages.size() > SCROLL_THRESHOLD) {
                layoutManager.u3(true);
            } else {
                layoutManager.u3(false);
            }
            isFirstLoad = false;
            binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
            // 检测是否有未读消息
            checkUnreadConversation();
        }
    }

    @Override
    public void onChatError(RongIMClient.ErrorCode errorCode) {
        // The chat error is not shown; only the refresh layout's N is called so the pull state can
        // end.
        if (binding == null) {
            return;
        }
        binding.refreshLayout.N();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without the gift panel view, key events go straight to the base handling.
        if (binding.giftPanel == null) {
            return super.dispatchKeyEvent(event);
        }
        // Back on key-up closes the gift and topic panels first; only when neither is visible is
        // panelRoot checked. The event is consumed in both cases, so one back press closes one
        // layer instead of the screen.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (binding.giftPanel.getVisibility() == View.VISIBLE || binding.topicPanel.getVisibility() == View.VISIBLE) {
                binding.giftPanel.hidePanel();
                binding.topicPanel.hidePanel();
                // 消费事件
                return true;
            }
        }
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (binding.panelRoot.getVisibility() == View.VISIBLE) {
                d3.a_2.g(binding.panelRoot);
                // 消费事件
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: downloads, intimacy timer and gift panel, input helper,
        // draft, voice player, days handler, and finally the events.
        DownloadManager.getInstance()
                .cancelAll();
        if (binding.cpView != null) {
            binding.cpView.stopTimer();
            binding.giftPanel.release();
        }
        if (inputHelper != null) {
            inputHelper.release();
            // Nulling the helper makes the row download callbacks skip playback, since they check
            // getInputHelper for null.
            inputHelper = null;
        }
        // 将当前输入框内容保存为草稿
        String inputContent = "";
        if (binding.etMessage != null) {
            // A null text clears a previously stored draft; otherwise the text is saved only when
            // it differs from the draft loaded at start. Example: loaded "hi" and left "hi there"
            // saves "hi there", while unchanged "hi" saves nothing.
            if (binding.etMessage.getText() == null) {
                if (!TextUtils.isEmpty(savedDraft)) {
                    ChatManager.getManager()
                            .saveDraft(userId, "", null);
                }
            } else {
                inputContent = binding.etMessage.getText()
                        .toString();
                boolean shouldSaveDraft = !savedDraft.equals(inputContent);
                if (shouldSaveDraft) {
                    ChatManager.getManager()
                            .saveDraft(userId, inputContent, null);
                }
            }
        }
        VoicePlayer.getInstance(this)
                .release();
        if (refreshHandler != null) {
            // Removing the what-0 message stops the 100 ms days refresh cycle.
            refreshHandler.removeMessages(0);
        }
        // needsRefresh takes precedence over a draft change, and ChatListRefreshEvent is posted in
        // every case.
        if (needsRefresh) {
            EventBus.getDefault()
                    .post(new ChatRefreshEvent(userId));
        } else if (!savedDraft.equals(inputContent)) {
            // 草稿有变化
            EventBus.getDefault()
                    .post(new DraftChangedEvent(userId));
        }
        EventBus.getDefault()
                .post(new ChatListRefreshEvent());
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the settings screen counts. A null intent or any handle type other
        // than 1 empties the in-memory list and marks the conversation for refresh; handle type 1
        // posts CloseChatEvent and finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == CHAT_SETTING_REQUEST_CODE) {
            if (data == null) {
                needsRefresh = true;
                messageManager.clear();
                messageAdapter.notifyDataSetChanged();
                return;
            }
            int handleType = data.getIntExtra("DATA_HANDLE_TYPE", 0);
            if (handleType == 1) {
                // 关闭聊天界面
                EventBus.getDefault()
                        .post(new CloseChatEvent());
                finish();
            } else {
                needsRefresh = true;
                messageManager.clear();
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns when views or friend info are missing, which also ends the 100 ms cycle because
     * nothing is rescheduled.
     */
    public void refreshFriendDays() {
        if (binding == null || friendInfo == null) {
            return;
        }
        // The elapsed milliseconds since the friend time go to TimeFormatter.formatDays, and the
        // unit plus two spaces follow the result.
        String dayText = TimeFormatter.formatDays(System.currentTimeMillis() - friendInfo.getFriendTime());
        binding.tvFriendDays.setText(dayText + "天  ");
        refreshHandler.removeMessages(0);
        refreshHandler.sendEmptyMessageDelayed(0, 100L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CpNumChangedEvent event) {
        // userId is parsed to an int here, so it must be numeric; intimacy events for other peers
        // are ignored.
        if (event.userId != Integer.valueOf(userId).intValue()) {
            return;
        }
        refreshCpState();
    }

    /**
     * 收到新消息
     *
     * @param customChatHistory
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean customChatHistory) {
        // Keeps messages sent by this peer, plus any message with a non-zero luckGoodsId whatever
        // its sender.
        if (!customChatHistory.sendUserId.equals(userId) && customChatHistory.luckGoodsId == 0) {
            return;
        }
        if (!hasShownNewMessageTip && customChatHistory.messageState == 2) {
            customChatHistory.isNewMessage = true;
            hasShownNewMessageTip = true;
        }
        // 已读时间戳比消息时间戳多10秒
        long readTime = Math.max(customChatHistory.receiveTime, customChatHistory.sendTime);
        ChatManager.getManager()
                .updateReadTime(customChatHistory.sendUserId, readTime + 10 * 1000L);
        // The row is appended, the adapter's A is called with the new last index, and C1 gets the
        // same index.
        messageManager.add(customChatHistory);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        // After the append an unread check runs, and a true result flags friend data as changed.
        ChatManager.getManager()
                .checkUnreadState(userId, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            setFriendDataChanged(ChatActivity.this, true);
                        }
                    }

                    @Override
                    public void onChatError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /**
     * 对方已读
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent event) {
        if (!event.userId.equals(userId)) {
            return;
        }
        // 对方阅读了自己的消息，更新消息状态
        int messageCount = 0;
        // Walks from the newest entry down, turning every non-failed status into READ until an
        // already READ entry is met. Example: READ, SENT, FAILED, SENT becomes READ, READ, FAILED,
        // READ with a count of 2.
        for (int i = messageManager.getMessages()
                .size() - 1; i >= 0; i--) {
            if (messageManager.getMessages()
                    .get(i).messageSendStatus == Message.SentStatus.READ) {
                break;
            } else if (messageManager.getMessages()
                    .get(i).messageSendStatus
                    != Message.SentStatus.FAILED) {
                messageCount++;
                messageManager.getMessages()
                        .get(i).messageSendStatus = Message.SentStatus.READ;
            }
        }
        // The whole list is redrawn only when at least one status actually changed.
        if (messageCount > 0) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageDeletedEvent event) {
        // Removes by object and then calls G with the position from the event, so that position
        // must still match the entry's index before removal.
        friendDataChanged = true;
        messageManager.removeMessage(event.message);
        messageAdapter.G(event.position);
    }

    /**
     * 添加消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageAddedEvent event) {
        // Marks the conversation for refresh on exit and appends the event's message at the end of
        // the list.
        needsRefresh = true;
        messageManager.add(event.message);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
    }

    /**
     * 撤回消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRecallEvent event) {
        needsRefresh = true;
        // The list changes only after ChatManager reports success; the entry at event.position is
        // then replaced by a local system row with the withdrawal text, so that position must
        // still point at the recalled message when the callback runs.
        ChatManager.getManager()
                .recallMessage(event.message.rongCloudMessageId, true, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        CustomChatHistoryBean systemMsg = CustomChatHistoryBean.createSystemMessage(ChatActivity.this.getString(
                                R.string.self_withdraw_message));
                        getMessageManager(ChatActivity.this).replace(event.position, systemMsg);
                        getMessageAdapter(ChatActivity.this).y(event.position);
                    }

                    @Override
                    public void onChatError(RongIMClient.ErrorCode e) {
                        ToastUtils.showResource(R.string.text_room_op_error);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent event) {
        needsRefresh = true;
        // -5 marks not found. The loop does not stop at a match, so when several entries share the
        // id the last one is replaced.
        int index = -5;
        for (int i = 0; i < messageManager.getMessages()
                .size(); i++) {
            if (messageManager.getMessages()
                    .get(i).rongCloudMessageId
                    == event.message.rongCloudMessageId) {
                index = i;
            }
        }
        if (index == -5) {
            return;
        }
        messageManager.replace(index, event.message);
        // 只更新单个item
        messageAdapter.y(index);
    }

    /**
     * 关闭页面
     *
     * @param logoutEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityEvent logoutEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemarkChangedEvent event) {
        // friendDataChanged is set before the null checks, so the change is recorded even when the
        // title view or friend info is not there yet.
        friendDataChanged = true;
        if (binding.toolBarTitle == null) {
            return;
        }
        if (friendInfo == null) {
            return;
        }
        friendInfo.setRemarks(event.remarks);
        refreshFriendHeader();
    }

    /**
     * 消息违规
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageViolationEvent event) {
        // Searches from the newest entry and stops at the first id match, setting receive state
        // 444, which SentMessageHolder draws as a placeholder for image messages.
        int messageId = event.messageId;
        for (int i = messageManager.getMessages()
                .size() - 1; i >= 0; i--) {
            if (messageManager.getMessages()
                    .get(i).rongCloudMessageId == messageId) {
                messageManager.getMessages()
                        .get(i).receiveState = 444;
                messageAdapter.y(i);
                break;
            }
        }
    }

    /**
     * Builds the gift row already in SENT state. If an equal message is already in the list it
     * returns before any cp worth is added or anything is sent.
     */
    private void sendGiftMessage(int giftId, int price, int giftCount, GoodsNumInfoBean numInfoBean) {
        // 关闭礼物面板
        binding.giftPanel.hidePanel();
        Message.SentStatus sentStatus = Message.SentStatus.SENT;
        CustomChatHistoryBean giftMessage = CustomChatHistoryBean.createSelfGiftMessage(giftId, giftCount,
                sentStatus);
        if (messageManager.contains(giftMessage)) {
            return;
        }
        // 更新CP值
        CpListLoader.getInstance()
                .addCpWorth(Integer.parseInt(userId), price * giftCount);
        // The worth added above is price times count, so 10 × 3 adds 30. The row goes out through
        // ChatManager directly rather than the send presenter and starts as SENT instead of
        // SENDING.
        ChatManager.getManager()
                .sendMessage(userId, sentStatus, giftMessage.toGiftMessage(),
                        null);
        messageManager.add(giftMessage);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        needsRefresh = true;
    }

    /**
     * Image, gif, text and voice sends share one pattern: build the row in SENDING state with the
     * sender's info as JSON in message_extern, append it, call A and C1 with the last index, then
     * call sendPresenter.sendMessage with isRetry false.
     */
    private void sendImageMessage(String imagePath) {
        CustomChatHistoryBean imgMessage = CustomChatHistoryBean.createSelfImgMessage(imagePath, Message.SentStatus.SENDING);
        imgMessage.message_extern = JsonUtils.toJson(UserInfo.buildSelf(imgMessage.duration, 0));
        imgMessage.toSystemMessage();
        messageManager.add(imgMessage);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        sendPresenter.sendMessage(userId, imgMessage, false);
    }

    private void sendGifMessage(String url, int gifType) {
        CustomChatHistoryBean textMessage = CustomChatHistoryBean.createSelfGifMessage(url, gifType);
        // The gifType, 2, 3 or 4, is stored on the row and also passed into the sender info JSON.
        textMessage.message_extern = JsonUtils.toJson(UserInfo.buildSelf(textMessage.duration, gifType));
        messageManager.add(textMessage);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        sendPresenter.sendMessage(userId, textMessage, false);
    }

    private void sendTextMessage(String text) {
        // 检查发送内容是否空字符串
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showResource(R.string.no_send_space_message);
            // Blank input is wiped so the spaces do not linger in the box.
            binding.etMessage.setText("");
            return;
        }
        // hideIceTip acts only while the ice strip is visible, so most text sends leave it
        // untouched.
        hideIceTip();
        binding.etMessage.setText("");
        CustomChatHistoryBean textMessage = CustomChatHistoryBean.createSelfTextMessage(text, Message.SentStatus.SENDING);
        textMessage.message_extern = JsonUtils.toJson(UserInfo.buildSelf());
        // The user's chat bubble id is copied onto the row before it is appended, so the sent
        // holder can draw it with the right bubble.
        textMessage.chatBubbleId = UserManager.getInstance()
                .getUser().chatBubbleId;
        messageManager.add(textMessage);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        sendPresenter.sendMessage(userId, textMessage, false);
    }

    private void sendVoiceMessage(String audioPath, int duration) {
        // 构造语音消息
        CustomChatHistoryBean voiceMessage = CustomChatHistoryBean.createSelfVoiceMessage(audioPath, duration,
                Message.SentStatus.SENDING);
        voiceMessage.message_extern = JsonUtils.toJson(UserInfo.buildSelf(voiceMessage.duration, 0));
        messageManager.add(voiceMessage);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        sendPresenter.sendMessage(userId, voiceMessage, false);
    }

    /**
     * 添加系统消息到聊天列表
     */
    private void addSystemMessage(String message) {
        // System rows are sent through ChatManager in SENT state as well as appended locally; the
        // rvMessage null check guards the C1 call.
        CustomChatHistoryBean systemMsg = CustomChatHistoryBean.createSystemMessage(message);
        ChatManager.getManager()
                .sendMessage(userId, Message.SentStatus.SENT, systemMsg.toSystemMessage(),
                        null);
        messageManager.add(systemMsg);
        messageAdapter.A(messageAdapter.getItemCount() - 1);
        if (binding.rvMessage != null) {
            binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Acts on finger-up only and returns false, so the RecyclerView still receives the touch for
     * scrolling.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.ivOpenFace.setSelected(Boolean.FALSE);
            d3.a_2.g(binding.panelRoot);
        }
        return false;
    }

    /**
     * Used by the gift menu button and by the gift card click in ReceivedMessageHolder through
     * openGiftPanelFor.
     */
    private void openGiftPanel() {
        hideIceTip();
        binding.ivOpenFace.setSelected(Boolean.FALSE);
        d3.a_2.g(binding.panelRoot);
        binding.giftPanel.show();
    }

    @Override
    public void accept(View view) throws Exception {
        // The ban-layout back and right icons share branches with the toolbar back and menu icons,
        // so a banned peer's overlay still leads out of the chat or into settings.
        switch (view.getId()) {
            case R.id.iv_ban_back:
            case R.id.toolBarBack:
                finish();
                break;
            case R.id.iv_ban_right:
            case R.id.toolBarMenuIcon: {
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_USER_ID, userId);
                navigator.openForResult(ChatSettingActivity.class, bundle, CHAT_SETTING_REQUEST_CODE);
                break;
            }
            case R.id.iv_change_voice_keyboard:
                hideIceTip();
                // A tap on the already selected toggle returns to the keyboard. Otherwise voice
                // input opens only at an intimacy of at least 20; at 19 the limit toast shows
                // instead. The event is tracked in both cases.
                if (binding.ivChangeVoiceKeyboard.isSelected()) {
                    hidePanels();
                    break;
                }
                if (friendInfo.getFriendIntegral().intValue() >= VOICE_UNLOCK_INTEGRAL) {
                    showVoicePanel();
                } else {
                    ToastUtils.showText(
                            String.format(getString(R.string.chat_feature_limit_tip), VOICE_UNLOCK_INTEGRAL));
                }
                Analytics.getInstance()
                        .trackEvent("chat_voice");
                break;
            case R.id.iv_menu_album:
                // Album and camera both need an intimacy of at least 50 and request storage
                // permissions without a rationale; camera also asks for CAMERA, and the two differ
                // in request code, 19011 and 19022.
                if (friendInfo.getFriendIntegral().intValue() >= MEDIA_UNLOCK_INTEGRAL) {
                    PermissionRequest.Builder builder = PermissionRequest.Builder.create(this);
                    builder.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    builder.showRationale = false;
                    builder.mode = 1;
                    builder.requestCode = 19011;
                    builder.build()
                            .request(this);
                } else {
                    ToastUtils.showText(
                            String.format(getString(R.string.chat_feature_limit_tip), MEDIA_UNLOCK_INTEGRAL));
                }
                Analytics.getInstance()
                        .trackEvent("chat_pic");
                break;
            case R.id.iv_menu_camera:
                if (friendInfo.getFriendIntegral().intValue() >= MEDIA_UNLOCK_INTEGRAL) {
                    PermissionRequest.Builder builder = PermissionRequest.Builder.create(this);
                    builder.showRationale = false;
                    builder.mode = 1;
                    builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    builder.requestCode = 19022;
                    builder.build()
                            .request(this);
                } else {
                    ToastUtils.showText(
                            String.format(getString(R.string.chat_feature_limit_tip), MEDIA_UNLOCK_INTEGRAL));
                }
                Analytics.getInstance()
                        .trackEvent("chat_photo");
                break;
            case R.id.iv_menu_gift:
                openGiftPanel();
                break;
            case R.id.iv_menu_topic:
                // Opening topics clears the ice strip and face toggle and closes panelRoot before
                // the topic panel is shown.
                hideIceTip();
                binding.ivOpenFace.setSelected(Boolean.FALSE);
                d3.a_2.g(binding.panelRoot);
                binding.topicPanel.showPanel();
                break;
            case R.id.iv_open_face:
                hideIceTip();
                // Works like the voice toggle: a second tap on the selected face icon goes back to
                // the keyboard, otherwise the emoji panel opens and the event is tracked.
                if (binding.ivOpenFace.isSelected()) {
                    hidePanels();
                    break;
                }
                showEmojiPanel();
                Analytics.getInstance()
                        .trackEvent("chat_emoj");
                break;
            case R.id.toolBarTitle:
                // Integer.valueOf needs a numeric userId here.
                DialogUtil.openUserProfile(this, Integer.valueOf(userId), 0);
                break;
            case R.id.tv_gif_list_close:
                hideIceTip();
                break;
            case R.id.tv_in_room:
                // roomId is 0 until onRoomIdReceived stores a non-zero id, which is also when the
                // label becomes visible.
                DialogUtil.openRoom(this, roomId, 0, "");
                break;
            case R.id.tv_send_message:
                // 发送消息
                sendTextMessage(binding.etMessage.getText()
                        .toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteEmoji() {
        // Looks at the two characters before the cursor; with the cursor at 5, characters 3 and 4
        // are checked and removed together when they form an emoji tag. A cursor at 0 or 1, or a
        // non-tag pair, leaves the text unchanged.
        int index = binding.etMessage.getSelectionStart();
        if (index > 1) {
            // 表情标记占两个字符
            String fontSubstring = binding.etMessage.getText()
                    .toString()
                    .substring(index - 2, index);
            boolean isEmoji = emojiAdapter.isEmojiTag(fontSubstring);
            if (isEmoji) {
                binding.etMessage.getText()
                        .delete(index - 2, index);
            }
        }
    }

    /**
     * The visibility check makes repeat calls return at once; the first call hides the strip and
     * removes the peer through CpListLoader.removeFriend, the same loader initFriendIce queries
     * with isFriend.
     */
    private void hideIceTip() {
        if (binding.tvGifListClose.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.tvGifListClose.setVisibility(View.GONE);
        binding.rvGif.setVisibility(View.GONE);
        CpListLoader.getInstance()
                .removeFriend(Integer.parseInt(userId));
    }

    /**
     * Always sends a count of 1, whatever number was chosen in the panel. Callers pass
     * this.userId, so the contract lookup and the sends target the same peer. No cached contract,
     * or one whose goods id equals this gift, sends at once; a different goods id sends only from
     * the dialog's onConfirm.
     */
    private void sendGift(String receiverUserId, BaseGiftPanelBean giftInfo, boolean isPackage, int goodsSendId,
            int isNeedGlobalNotice) {
        UserContractInfoBean rspBean = UserContractCache.getInstance()
                .findContract(Integer.parseInt(receiverUserId));
        if (rspBean == null) {
            if (isPackage) {
                giftPresenter.sendPackageGift(this.userId, giftInfo, 1, isNeedGlobalNotice,
                        JsonUtils.toJson(UserInfo.buildSelf()));
            } else {
                giftPresenter.sendGift(this.userId, giftInfo, 1, isNeedGlobalNotice, 1,
                        goodsSendId, JsonUtils.toJson(UserInfo.buildSelf()));
            }
            return;
        }
        if (rspBean.getContractInfo().getGoodsId() == giftInfo.getGoodsId()) {
            if (isPackage) {
                giftPresenter.sendPackageGift(this.userId, giftInfo, 1, isNeedGlobalNotice,
                        JsonUtils.toJson(UserInfo.buildSelf()));
            } else {
                giftPresenter.sendGift(this.userId, giftInfo, 1, isNeedGlobalNotice, 1,
                        goodsSendId, JsonUtils.toJson(UserInfo.buildSelf()));
            }
            return;
        }
        // 与当前契约礼物不同，需确认更换
        ConfirmDialog dialog = new ConfirmDialog(this).setTitle(R.string.text_change_contract_confirm);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                if (isPackage) {
                    getGiftPresenter(ChatActivity.this).sendPackageGift(getUserId(ChatActivity.this), giftInfo, 1,
                            isNeedGlobalNotice, JsonUtils.toJson(UserInfo.buildSelf()));
                } else {
                    getGiftPresenter(ChatActivity.this).sendGift(getUserId(ChatActivity.this), giftInfo, 1,
                            isNeedGlobalNotice, 1, goodsSendId, JsonUtils.toJson(UserInfo.buildSelf()));
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onRoomIdReceived(int roomId) {
        // A zero id hides the in-room label and keeps the previous roomId; any other id is stored
        // and the label shown.
        if (roomId == 0) {
            binding.tvInRoom.setVisibility(View.GONE);
        } else {
            this.roomId = roomId;
            binding.tvInRoom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新CP状态
     */
    private void refreshCpState() {
        // Returns early when the intimacy view is missing.
        if (binding.cpView == null) {
            return;
        }
        // The description dialog shows only while the preference flag is unset; the flag is
        // written true right after the first show.
        if (!PreferenceManager.getInstance()
                .getBoolean("CP_NUM_DESC_DIALOG_STATE", false)) {
            CpNumDescDialog cpNumDescDialog = new CpNumDescDialog(this);
            cpNumDescDialog.setIntegral(friendInfo.getFriendIntegral());
            cpNumDescDialog.show();
            PreferenceManager.getInstance()
                    .putBoolean("CP_NUM_DESC_DIALOG_STATE", true);
        }
        // lastCpNum is the value cpView last recorded. Examples: 15 to 22 posts the voice tip
        // only; 45 to 52 posts the image tip only; 10 to 55 posts both; 60 to 61 posts none
        // because the outer check fails.
        int currentCpNum = friendInfo.getFriendIntegral();
        int lastCpNum = binding.cpView.getLastCpNum();
        // 亲密值首次达到解锁阈值时提示
        if (lastCpNum < MEDIA_UNLOCK_INTEGRAL) {
            if (lastCpNum < VOICE_UNLOCK_INTEGRAL && currentCpNum >= VOICE_UNLOCK_INTEGRAL) {
                addSystemMessage(String.format(getString(R.string.open_feature_tip), VOICE_UNLOCK_INTEGRAL,
                        getString(R.string.voice)));
            }
            if (currentCpNum >= MEDIA_UNLOCK_INTEGRAL) {
                addSystemMessage(String.format(getString(R.string.open_feature_tip), MEDIA_UNLOCK_INTEGRAL,
                        getString(R.string.image)));
            }
        }
        // When isCpReached is true for the new value, cp info is requested from the gift presenter
        // instead of drawing the number directly.
        if (binding.cpView.isCpReached(currentCpNum)) {
            giftPresenter.loadCpInfo(friendInfo.getUserId());
        } else {
            binding.cpView.setCpNum(currentCpNum, false);
        }
    }

    @Override
    public void onUserDetailLoaded(UserDetailBean user) {
        LoadingDialog.getInstance(this)
                .dismiss();
        friendInfo = FriendInfoBean.conversionBean(user);
        refreshFriendView();
    }

    public void refreshFriendView() {
        // Finishes the chat when views or friend info are missing. Otherwise it updates the ban
        // overlay, header, days and activity text and intimacy, then asks for the first history
        // page, the user status and the relation, in that order.
        if (binding.refreshLayout == null || friendInfo == null) {
            finish();
            return;
        }
        // A user state of 2 shows the ban overlay and routes its back and menu icons into accept.
        if (friendInfo.getUser()
                .getUserState() == 2) {
            binding.banLayout.llBan.setVisibility(View.VISIBLE);
            ClickUtil.click(binding.banLayout.llBan, this);
            ClickUtil.click(binding.banLayout.ivBanBack, this);
            ClickUtil.click(binding.banLayout.ivBanRight, this);
        } else {
            binding.banLayout.llBan.setVisibility(View.GONE);
        }
        refreshFriendHeader();
        refreshFriendDays();
        // 显示用户最后一次活跃时间
        if (friendInfo.getUser()
                .isOnlineHidden()) {
            binding.tvActiveTime.setText("隐身中");
        } else {
            String timeHint = TimeFormatter.formatLastActive(friendInfo.getUser()
                    .getLastActiveTime());
            binding.tvActiveTime.setText(String.format(ResUtil.getString(R.string.time_last_active), timeHint));
        }
        // 刷新CP状态
        int currentCpNum = friendInfo.getFriendIntegral();
        // A play counter above 0 asks for cp info instead of drawing the number; onCpNumReward
        // later sets it back to 0.
        if (friendInfo.getFriendIntegralPlay() > 0) {
            giftPresenter.loadCpInfo(friendInfo.getUserId());
        } else {
            binding.cpView.setCpNum(currentCpNum, false);
        }
        // 获取历史消息
        ChatManager.getManager()
                .loadHistory(userId, 0, PAGE_SIZE, this);
        giftPresenter.loadUserStatus(userId);
        giftPresenter.loadRelation(userId);
    }

    /**
     * Only a conversation with more than zero unread messages triggers the second check, and a
     * true result flags friend data as changed.
     */
    private void checkUnreadConversation() {
        ChatManager.getManager()
                .getConversation(userId, new ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation result) {
                        if (result == null || result.getUnreadMessageCount() <= 0) {
                            return;
                        }
                        ChatManager.getManager()
                                .checkUnreadState(getUserId(ChatActivity.this), new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        if (result) {
                                            setFriendDataChanged(ChatActivity.this, true);
                                        }
                                    }

                                    @Override
                                    public void onChatError(RongIMClient.ErrorCode e) {
                                    }
                                });
                    }

                    @Override
                    public void onChatError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /**
     * A non-empty remark replaces the nickname; the noble, wealth and charm levels always come
     * from the user.
     */
    private void refreshFriendHeader() {
        if (binding == null) {
            return;
        }
        if (friendInfo == null) {
            return;
        }
        String remark = friendInfo.getRemarks();
        if (TextUtils.isEmpty(remark)) {
            binding.toolBarTitle.setName(friendInfo.getUser()
                    .getNickName(), friendInfo.getUser()
                    .getNobleLevel());
        } else {
            binding.toolBarTitle.setName(remark, friendInfo.getUser()
                    .getNobleLevel());
        }
        binding.toolBarTitle.setLevel(friendInfo.getUser()
                .getWealthLevel(), friendInfo.getUser()
                .getCharmLevel());
    }

    /**
     * A cached entry with user data skips the request; otherwise the friend-info presenter is
     * created here, only on demand, and a loading dialog is shown that onUserDetailLoaded
     * dismisses.
     */
    private void loadFriendInfo() {
        // 优先使用本地缓存的好友信息
        friendInfo = CpListLoader.getInstance()
                .findFriend(Integer.parseInt(userId));
        if (friendInfo != null && friendInfo.getUser() != null) {
            refreshFriendView();
        } else {
            friendInfoPresenter = new FriendInfoPresenterImpl(this);
            LoadingDialog.getInstance(this)
                    .show();
            friendInfoPresenter.requestInfo(userId);
        }
    }

    /**
     * 关闭面板并恢复键盘
     */
    private void hidePanels() {
        // Resets both toggles, hides voice input and panelRoot and shows the text row; the delayed
        // run checks etMessage for null before calling c_2.l on it 200 ms later.
        binding.ivChangeVoiceKeyboard.setSelected(Boolean.FALSE);
        binding.ivOpenFace.setSelected(Boolean.FALSE);
        binding.voiceRecordView.setVisibility(View.GONE);
        binding.llInput.setVisibility(View.VISIBLE);
        binding.panelRoot.setVisibility(View.GONE);
        // 延迟恢复键盘
        binding.panelRoot.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.etMessage != null) {
                    d3.c_2.l(binding.etMessage);
                }
            }
        }, 200L);
    }

    /**
     * 展示语音面板
     */
    private void showVoicePanel() {
        // Hides panelRoot and the face content, swaps the text row for the voice record view and
        // closes the keyboard.
        binding.panelRoot.setVisibility(View.GONE);
        binding.facePanel.llFaceContent.setVisibility(View.GONE);
        binding.ivChangeVoiceKeyboard.setSelected(Boolean.TRUE);
        binding.ivOpenFace.setSelected(Boolean.FALSE);
        binding.voiceRecordView.setVisibility(View.VISIBLE);
        binding.llInput.setVisibility(View.GONE);
        // 隐藏键盘
        InputUtil.hideKeyboard(binding.etMessage);
    }

    /**
     * 展示表情面板
     */
    private void showEmojiPanel() {
        binding.ivChangeVoiceKeyboard.setSelected(Boolean.FALSE);
        binding.ivOpenFace.setSelected(Boolean.TRUE);
        binding.voiceRecordView.setVisibility(View.GONE);
        binding.llInput.setVisibility(View.VISIBLE);
        // On a tablet with the panel not yet shown, the keyboard closes first and the panel
        // appears after 200 ms through showPanelDelayed; in every other case it appears at once.
        if (binding.panelRoot.getVisibility() != View.VISIBLE && ResUtil.isTablet(this)) {
            // 先隐藏键盘，延迟显示面板
            InputUtil.hideKeyboard(binding.etMessage);
            binding.panelRoot.postDelayed(() -> showPanelDelayed(), 200L);
        } else {
            binding.panelRoot.setVisibility(View.VISIBLE);
            binding.facePanel.llFaceContent.setVisibility(View.VISIBLE);
        }
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        // 布局变矮（键盘弹出）时滚动到列表底部
        if (bottom < oldBottom) {
            binding.rvMessage.C1(messageAdapter.getItemCount() - 1);
        }
    }

    private void showPanelDelayed() {
        binding.panelRoot.setVisibility(View.VISIBLE);
        binding.facePanel.llFaceContent.setVisibility(View.VISIBLE);
    }

    /**
     * 加载更早的聊天历史
     */
    private void loadHistory(sd.j_2 refresh) {
        // Anchors on the id at index 0; an empty list sends 0, the same anchor used for the first
        // page.
        int lastMessageId = 0;
        if (messageManager.getMessages()
                .size() > 0) {
            lastMessageId = messageManager.getMessages()
                    .get(0).rongCloudMessageId;
        }
        ChatManager.getManager()
                .loadHistory(userId, lastMessageId, PAGE_SIZE, this);
    }

    private void onChatVisibility(boolean isKeyboardVisible) {
        Logger.debug(TAG, "是否展示面板::" + isKeyboardVisible);
        // 键盘隐藏且表情面板可见时关闭表情面板
        if (!isKeyboardVisible && binding.panelRoot.getVisibility() == View.VISIBLE) {
            binding.panelRoot.setVisibility(View.GONE);
            binding.ivOpenFace.setSelected(Boolean.FALSE);
        } else {
            // Every other case, including the keyboard becoming visible, is tracked as a
            // chat_message event.
            Analytics.getInstance()
                    .trackEvent("chat_message");
        }
    }

    /**
     * Receive state 333 shows the reported form and returns. Otherwise the two characters appended
     * last get the accent colour and an underline; a 10-character tip becomes 12 characters with
     * both spans on 10 to 12.
     */
    private void showSafeTip(TextView safeTip, CustomChatHistoryBean bean, String messageSafe) {
        if (bean.receiveState == 333) {
            showReportedTip(messageSafe, safeTip);
            return;
        }
        String text = messageSafe + "举报";
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_e92577)),
                text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        safeTip.setText(spannableString);
        safeTip.setVisibility(View.VISIBLE);
        safeTip.setEnabled(true);
        ClickUtil.click(safeTip, new ReportClickListener(this, bean, messageSafe, safeTip));
    }

    /**
     * Greys the last three characters and disables the view so it no longer takes clicks.
     */
    private void showReportedTip(String messageSafe, TextView tvChatRuleTip) {
        String text = messageSafe + ResUtil.getString(R.string.already_report);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_sub_title)),
                text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvChatRuleTip.setText(spannableString);
        tvChatRuleTip.setEnabled(false);
    }

    /**
     * These static helpers give the holders and anonymous callbacks access to the activity's
     * private members through an explicit activity argument.
     */
    public static void dispatchGifMessage(ChatActivity activity, String content, int gifType) {
        activity.sendGifMessage(content, gifType);
    }

    public static MessageManager getMessageManager(ChatActivity activity) {
        return activity.messageManager;
    }

    public static MessageAdapter getMessageAdapter(ChatActivity activity) {
        return activity.messageAdapter;
    }

    public static void showSafeTipFor(ChatActivity activity, TextView view, CustomChatHistoryBean bean, String safeTip) {
        activity.showSafeTip(view, bean, safeTip);
    }

    public static void showReportedTipFor(ChatActivity activity, String safeTip, TextView view) {
        activity.showReportedTip(safeTip, view);
    }

    public static MessageMenu getMessageMenu(ChatActivity activity) {
        return activity.messageMenu;
    }

    public static MessageMenu setMessageMenu(ChatActivity activity, MessageMenu menu) {
        activity.messageMenu = menu;
        return menu;
    }

    public static SendContract.Presenter getSendPresenter(ChatActivity activity) {
        return activity.sendPresenter;
    }

    public static EmojiAdapter getEmojiAdapter(ChatActivity activity) {
        return activity.emojiAdapter;
    }

    public static InputHelper getInputHelper(ChatActivity activity) {
        return activity.inputHelper;
    }

    public static FriendContract.Presenter getFriendPresenter(ChatActivity activity) {
        return activity.presenter;
    }

    public static CustomChatHistoryBean setPendingMessage(ChatActivity activity, CustomChatHistoryBean bean) {
        activity.pendingMessage = bean;
        return bean;
    }

    public static void hideIceTipFor(ChatActivity activity) {
        activity.hideIceTip();
    }

    public static void openGiftPanelFor(ChatActivity activity) {
        activity.openGiftPanel();
    }

    public static void sendTextMessageFor(ChatActivity activity, String text) {
        activity.sendTextMessage(text);
    }

    /**
     * Called by the draft callback in initInputListeners; the value stored here is what onDestroy
     * compares the final input against.
     */
    public static String setSavedDraft(ChatActivity activity, String draft) {
        activity.savedDraft = draft;
        return draft;
    }

    public static String getUserId(ChatActivity activity) {
        return activity.userId;
    }

    public static MibeVik.Presenter getGiftPresenter(ChatActivity activity) {
        return activity.giftPresenter;
    }

    public static void sendGiftFor(ChatActivity activity, String receiverUserId, BaseGiftPanelBean giftInfo,
            boolean isPackage, int goodsSendId, int isNeedGlobalNotice) {
        activity.sendGift(receiverUserId, giftInfo, isPackage, goodsSendId, isNeedGlobalNotice);
    }

    public static FriendInfoBean getFriendInfo(ChatActivity activity) {
        return activity.friendInfo;
    }

    public static boolean setFriendDataChanged(ChatActivity activity, boolean changed) {
        activity.friendDataChanged = changed;
        return changed;
    }

    @Override
    public void onPermissionFailed(int code) {
    }

    /**
     * Binds messages from the peer. Rows are recycled, so each type branch sets the visibility of
     * every content view it handles and leaves one shown; a new branch must do the same or views
     * from an earlier binding stay visible.
     */
    public class ReceivedMessageHolder extends BaseViewHolder<CustomChatHistoryBean, ItemChatReceivedBinding> {
        public ReceivedMessageHolder(ItemChatReceivedBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindMessage(CustomChatHistoryBean customChatHistory, int position) {
            // The report tip shows only on a row with messageState 2 that carries isNewMessage;
            // every other row hides it.
            if (customChatHistory.messageState == 2) {
                if (customChatHistory.isNewMessage) {
                    // The final two characters of the formatted rule get the accent colour and
                    // underline.
                    String rule = String.format(ResUtil.getString(R.string.chat_rule_safe_tip), ResUtil.getString(
                            R.string.text_report));
                    SpannableString spannableString = new SpannableString(rule);
                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_e92577)),
                            rule.length() - 2, rule.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new UnderlineSpan(), rule.length() - 2, rule.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    binding.tvSafeTip.setText(spannableString);
                    binding.tvSafeTip.setVisibility(View.VISIBLE);
                    ClickUtil.click(binding.tvSafeTip, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // 举报最近收到的至多5条文字/图片/语音消息
                            List<CustomChatHistoryBean> messageList = getMessageManager(ChatActivity.this).getMessages();
                            StringBuilder ids = new StringBuilder();
                            int reportCount = 0;
                            // Scans newest to oldest and collects up to five received messages of
                            // type 1, 3 or 4, joining their message fields with commas; older
                            // matches past five are left out.
                            for (int i = messageList.size() - 1; i >= 0 && reportCount < 5; i--) {
                                CustomChatHistoryBean msg = messageList.get(i);
                                if (msg.messageItemType == 2 && (msg.messageType
                                        == 1 || msg.messageType == 3 || msg.messageType
                                        == 4)) {
                                    reportCount++;
                                    ids.append(msg.message);
                                    if (reportCount < 5) {
                                        ids.append(",");
                                    }
                                }
                            }
                            // With no matching message nothing is reported and no loading dialog
                            // appears.
                            if (reportCount > 0) {
                                LoadingDialog.getInstance(ChatActivity.this)
                                        .show();
                                ReportApi.reportMessages(Integer.parseInt(getUserId(ChatActivity.this)), ids.toString(), new RequestCallback() {
                                    @Override
                                    public void onFailed(ApiException exception) {
                                        LoadingDialog.getInstance(ChatActivity.this)
                                                .dismiss();
                                        ResUtil.showErrorCode(exception.getCode());
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        LoadingDialog.getInstance(ChatActivity.this)
                                                .dismiss();
                                        // On success the tip is rebuilt in the reported form with
                                        // its last three characters greyed, and a toast confirms
                                        // it.
                                        String reportedStr = String.format(ResUtil.getString(R.string.chat_rule_safe_tip),
                                                ResUtil.getString(R.string.already_report));
                                        SpannableString ss = new SpannableString(reportedStr);
                                        ss.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_sub_title)),
                                                reportedStr.length() - 3, reportedStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        binding.tvSafeTip.setText(ss);
                                        ToastUtils.showResource(R.string.already_report);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    binding.tvSafeTip.setVisibility(View.GONE);
                }
            } else {
                binding.tvSafeTip.setVisibility(View.GONE);
            }
            // The long press is wired on every bind, so a recycled row always opens the menu for
            // the message it now shows.
            binding.llMessageContent.setOnLongClickListener(view -> onLongClickMessage(customChatHistory, view));
            // 消息时间
            if (customChatHistory.isShowTime) {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText(TimeFormatter.formatTime(customChatHistory.sendTime));
            } else {
                binding.tvTime.setVisibility(View.GONE);
            }
            // 聊天头像
            if (getUserId(ChatActivity.this).equals("-8")) {
                binding.avatarView.setPic(R.mipmap.ic_app_helper);
                binding.avatarView.setOnClickListener(null);
            } else {
                // The peer's avatar is set only when friend data with user info exists; the click
                // that opens the profile is wired in either case.
                if (getFriendInfo(ChatActivity.this) != null && getFriendInfo(ChatActivity.this).getUser() != null) {
                    binding.avatarView.setAvatar(getFriendInfo(ChatActivity.this).getUser()
                            .getHeadPic(), getFriendInfo(ChatActivity.this).getUser()
                            .getUserState(), getFriendInfo(ChatActivity.this).getUser()
                            .getHeadgearId(), getFriendInfo(ChatActivity.this).getUser()
                            .isNewUser());
                }
                ClickUtil.click(binding.avatarView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        DialogUtil.openUserProfile(ChatActivity.this, Integer.parseInt(getUserId(ChatActivity.this)),
                                0);
                    }
                });
            }
            switch (customChatHistory.messageType) {
                case 3:
                    // 图片消息
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    ImageLoader.loadImage(binding.ivImage, UrlUtil.toFullUrl(customChatHistory.message), R.mipmap.ic_default_send_pic);
                    ClickUtil.click(binding.ivImage, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            BigImageActivity.startWithUrl(ChatActivity.this, binding.ivImage, customChatHistory.message);
                        }
                    });
                    break;
                case 4: {
                    // 语音消息
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.VISIBLE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.tvVoiceDuration.setText(customChatHistory.duration + "”");
                    // 气泡宽度随时长增加，60秒时增加130dp
                    int width = (int) (DensityUtils.dp(130.0F) / 60.0F * customChatHistory.duration);
                    ViewGroup.LayoutParams layoutParams = binding.llVoiceBubble.getLayoutParams();
                    layoutParams.width = DensityUtils.dp(70.0F) + width;
                    binding.llVoiceBubble.setLayoutParams(layoutParams);
                    // The unread dot is hidden once receive state 333 is stored after playback.
                    if (customChatHistory.receiveState == 333) {
                        binding.ivVoiceUnread.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivVoiceUnread.setVisibility(View.VISIBLE);
                    }
                    ClickUtil.click(binding.llVoiceBubble, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            binding.ivVoiceLoading.setVisibility(View.VISIBLE);
                            binding.ivVoiceLoading.setEnabled(false);
                            binding.ivVoiceLoading.setImageResource(R.mipmap.ic_chat_message_sending);
                            DownloadManager.getInstance()
                                    .download(UrlUtil.toFullUrl(customChatHistory.message), StoragePathUtil.getDownloadDir(), false, new DownloadListener2() {
                                        @Override
                                        public void taskStart(@NonNull DownloadTask task) {
                                        }

                                        @Override
                                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                            // The null checks keep a download that ends after
                                            // onDestroy from touching the released input helper.
                                            // Otherwise the voice plays, the dot hides and receive
                                            // state 333 is stored on the row and in ChatManager,
                                            // so the next bind hides the dot.
                                            if (binding.ivVoiceLoading != null && getInputHelper(ChatActivity.this) != null) {
                                                binding.ivVoiceLoading.setVisibility(View.INVISIBLE);
                                                binding.ivVoiceUnread.setVisibility(View.INVISIBLE);
                                                getInputHelper(ChatActivity.this).playVoice(task.getFile(), binding.voiceAnimView);
                                                // 标记语音已听
                                                Message.ReceivedStatus receivedStatus =
                                                        new Message.ReceivedStatus(333);
                                                customChatHistory.receiveState = 333;
                                                ChatManager.getManager()
                                                        .updateReceivedStatus(customChatHistory.rongCloudMessageId, receivedStatus, null);
                                            }
                                        }

                                    });
                        }
                    });
                    binding.ivImage.setVisibility(View.GONE);
                    break;
                }
                // Types 1 and 13 split by gifType: 2 resolves a local gif path through the emoji
                // adapter with a placeholder fallback, 3 shows topic text, 4 loads a remote gif, 0
                // is plain text, and any other value is drawn as unsupported.
                case 1:
                case 13:
                    if (customChatHistory.gifType == 2) {
                        binding.textMessageView.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.VISIBLE);
                        String path = getEmojiAdapter(ChatActivity.this).resolveGifPath(customChatHistory.message, customChatHistory.gifType, null);
                        if (TextUtils.isEmpty(path)) {
                            binding.gifView.setResourceId(R.mipmap.icon_occupation_map);
                        } else {
                            binding.gifView.setMovieResource(path);
                        }
                    } else if (customChatHistory.gifType == 3) {
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.textMessageView.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.VISIBLE);
                        binding.tvFace.setText(customChatHistory.message);
                    } else if (customChatHistory.gifType == 4) {
                        binding.textMessageView.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.VISIBLE);
                        binding.gifView.setVisibility(View.GONE);
                        ImageLoader.loadGif(binding.ivGif, UrlUtil.toFullUrl(customChatHistory.message));
                    } else if (customChatHistory.gifType == 0) {
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.textMessageView.setVisibility(View.VISIBLE);
                        binding.textMessageView.setData(customChatHistory);
                    } else {
                        // 不支持的类型
                        binding.llVoice.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.textMessageView.setVisibility(View.VISIBLE);
                        binding.ivGif.setVisibility(View.GONE);
                        // The unsupported text overwrites the message field itself, so every later
                        // bind of the same object shows the replacement.
                        customChatHistory.message = ResUtil.getString(R.string.no_support_message_type);
                        binding.textMessageView.setData(customChatHistory);
                    }
                    break;
                case 7:
                    // 加深度好友请求
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.VISIBLE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    // Agree and refuse show only when friend info is loaded, the row's receive
                    // state is not 333 and the friend state is not 4; the break inside skips the
                    // hiding below.
                    if (getFriendInfo(ChatActivity.this) != null) {
                        if (customChatHistory.receiveState != 333 && getFriendInfo(ChatActivity.this).getFriendState()
                                != 4) {
                            binding.llDepthFriendAction.setVisibility(View.VISIBLE);
                            binding.tvDepthFriendTip.setVisibility(View.VISIBLE);
                            ClickUtil.click(binding.tvAgree, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    // The friend state is checked again at tap time, since
                                    // onAgreeFriend may have set it to 4 after this row was bound.
                                    if (getFriendInfo(ChatActivity.this).getFriendState() == 4) {
                                        ToastUtils.showResource(R.string.you_already_select);
                                        return;
                                    }
                                    LoadingDialog.getInstance(ChatActivity.this)
                                            .show();
                                    getFriendPresenter(ChatActivity.this).addDepthFriend(getUserId(ChatActivity.this));
                                    // pendingMessage lets the friend callbacks mark this row or
                                    // drop it on failure.
                                    setPendingMessage(ChatActivity.this, customChatHistory);
                                }
                            });
                            ClickUtil.click(binding.tvRefuse, new RefuseDepthFriendClickListener(this, customChatHistory));
                            break;
                        }
                        binding.llDepthFriendAction.setVisibility(View.GONE);
                        binding.tvDepthFriendTip.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    // 新人礼物
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.VISIBLE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.tvGetGift.setVisibility(View.VISIBLE);
                    // The tip text uses the male label when the peer's sex is 1 and the female
                    // label for any other value.
                    if (getFriendInfo(ChatActivity.this) != null && getFriendInfo(ChatActivity.this).getUser() != null) {
                        String sex = getFriendInfo(ChatActivity.this).getUser()
                                .getSex() == 1 ? ChatActivity.this.getString(R.string.text_screening_male) : ChatActivity.this.getString(R.string.text_screening_female);
                        binding.tvNewUserGiftTip.setText(String.format(ChatActivity.this.getString(R.string.new_user_gift_tip), sex));
                    }
                    ImageLoader.loadCircle(binding.ivNewUserGift, UrlUtil.toThumbUrl(customChatHistory.giftInfo.getGoodsIoc(), 200));
                    binding.tvNewUserGiftName.setText(customChatHistory.giftInfo.getGoodsName() + "\nx" + customChatHistory.giftNum);
                    // A claimed gift, receive state 333, shows a disabled button; otherwise the
                    // tap shows loading, stores this row as pending and claims with the row's
                    // newUserGiftKey.
                    if (customChatHistory.receiveState == 333) {
                        binding.tvGetGift.setEnabled(false);
                        binding.tvGetGift.setText(ResUtil.getString(R.string.already_get));
                    } else {
                        binding.tvGetGift.setEnabled(true);
                        binding.tvGetGift.setText(ResUtil.getString(R.string.get_and_thanks));
                        ClickUtil.click(binding.tvGetGift, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                LoadingDialog.getInstance(ChatActivity.this)
                                        .show();
                                setPendingMessage(ChatActivity.this, customChatHistory);
                                getGiftPresenter(ChatActivity.this).claimNewUserGift(customChatHistory.newUserGiftKey);
                            }
                        });
                    }
                    break;
                case 10:
                    // 主页送礼
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.textMessageView.setVisibility(View.VISIBLE);
                    // The suffix is appended only when it is not already there, because binding
                    // writes into the same object and a rebind would otherwise append it again.
                    // The text carries inline font markup for textMessageView.
                    if (!String.valueOf(customChatHistory.message).contains("在浏览你的个人主页时赠送给你<font color='#F04E62'> ")) {
                        customChatHistory.message = customChatHistory.message + "在浏览你的个人主页时赠送给你<font color='#F04E62'> " + customChatHistory.giftInfo.getGoodsName() + "x"
                                + customChatHistory.giftNum + "</font>";
                    }
                    binding.textMessageView.setData(customChatHistory);
                    ClickUtil.click(binding.textMessageView, new Consumer<View>() {
                        @Override
                        public void accept(View view1) throws Exception {
                            DialogUtil.openUserProfile(ChatActivity.this, Integer.valueOf(customChatHistory.sendUserId),
                                    0);
                        }
                    });
                    break;
                case 6: {
                    // 房间分享
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.VISIBLE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    RoomInfo roomInfo = customChatHistory.roomInfo;
                    // A share without room info hides the card and returns before the click is set
                    // up.
                    if (roomInfo == null) {
                        binding.llRoom.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader.loadImageWithContext(ChatActivity.this, binding.ivRoomPic, UrlUtil.toFullUrl(roomInfo.getRoomPic()));
                    // 是否加密
                    binding.ivRoomLock.setVisibility(customChatHistory.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    // 房间名字
                    binding.tvRoomName.setText(customChatHistory.roomInfo.getRoomName());
                    if (customChatHistory.roomInfo.getOwner() == null) {
                        binding.tvRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvRoomOwner.setText(String.format(ChatActivity.this.getString(R.string.who_room_s), customChatHistory.roomInfo.getOwner()
                                .getNickName()));
                    }
                    ClickUtil.click(binding.llRoom, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Uses the nickname variant, with 2 as the fifth argument, when the
                            // peer's user data is loaded; otherwise the plain room open is used.
                            if (getFriendInfo(ChatActivity.this) == null || getFriendInfo(ChatActivity.this)
                                    .getUser() == null) {
                                DialogUtil.openRoom(ChatActivity.this, customChatHistory.roomInfo.getRoomId(),
                                        customChatHistory.roomInfo.getRoomType(), "");
                            } else {
                                DialogUtil.openRoomWithNick(ChatActivity.this, customChatHistory.roomInfo.getRoomId(),
                                        customChatHistory.roomInfo.getRoomType(), "", 2, getFriendInfo(ChatActivity.this)
                                                .getUser()
                                                .getNickName());
                            }
                        }
                    });
                    break;
                }
                case 5: {
                    // 礼物消息
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.VISIBLE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.tvGetGift.setVisibility(View.GONE);
                    // luckGoodsId selects the lucky-bag wording when it matches known goods, while
                    // giftId supplies the icon, name and total worth. Example: worth 20 and count
                    // 3 shows 60 in the worth text.
                    GoodsItemBean goods = GoodsManager.getInstance()
                            .findGoods(customChatHistory.luckGoodsId);
                    if (goods == null) {
                        binding.tvGiftSend.setText(String.format(ResUtil.getString(R.string.send_ta_d),
                                customChatHistory.giftNum));
                    } else {
                        binding.tvGiftSend.setText(String.format(ResUtil.getString(R.string.send_ta_d_lucky_bag_oter),
                                goods.goodsName, customChatHistory.giftNum));
                    }
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance()
                            .findGoods(customChatHistory.giftId);
                    if (goodsItemBean == null) {
                        ImageLoader.loadImageWithContext(ChatActivity.this, binding.ivGiftIcon, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader.loadImageWithContext(ChatActivity.this, binding.ivGiftIcon,
                                UrlUtil.toThumbUrl(goodsItemBean.getGoodsIoc(), 200));
                        binding.tvGiftName.setText(goodsItemBean.getGoodsName());
                        binding.tvGiftWorth.setText(String.format("价值%d金币",
                                goodsItemBean.getGoodsWorth() * customChatHistory.giftNum));
                    }
                    ClickUtil.click(binding.llGiftClick, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            openGiftPanelFor(ChatActivity.this);
                        }
                    });
                    break;
                }
                case 12:
                    // 带链接的文字消息
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.textMessageView.setVisibility(View.VISIBLE);
                    binding.textMessageView.setData(customChatHistory);
                    // The second title is coloured over its whole length and shown as the link
                    // text; tapping the row opens linkUrl.
                    SpannableStringBuilder tips = new SpannableStringBuilder();
                    tips.append(customChatHistory.secondTitle);
                    tips.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_0091ff)), 0, tips.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.textMessageView.setLinkText(tips);
                    ClickUtil.click(binding.textMessageView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            DialogUtil.openLink(ChatActivity.this, customChatHistory.linkUrl);
                        }
                    });
                    break;
                default:
                    // 不支持的类型
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.textMessageView.setVisibility(View.VISIBLE);
                    customChatHistory.message = ResUtil.getString(R.string.no_support_message_type);
                    binding.textMessageView.setData(customChatHistory);
                    break;
            }
        }

        /**
         * The menu is created once and reused for all rows; show gets false for received messages
         * along with the row and the holder's o5. Returning false leaves the long press
         * unconsumed.
         */
        private boolean onLongClickMessage(CustomChatHistoryBean customChatHistory, View view) {
            if (getMessageMenu(ChatActivity.this) == null) {
                setMessageMenu(ChatActivity.this, new MessageMenu(ChatActivity.this, getUserId(ChatActivity.this)));
            }
            getMessageMenu(ChatActivity.this).show(
                    false, customChatHistory, o5());
            getMessageMenu(ChatActivity.this).showAt(binding.llMessageContent);
            return false;
        }
    }

    /**
     * Binds the user's own messages: the send status indicator first, then the content by
     * messageType with the same show-one, hide-the-rest rule as the received holder.
     */
    public class SentMessageHolder extends BaseViewHolder<CustomChatHistoryBean, ItemChatSentBinding> {
        public SentMessageHolder(ItemChatSentBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindMessage(final CustomChatHistoryBean customChatHistory, final int position) {
            // 长按弹出消息菜单
            binding.llMessageContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Same shared menu as received rows, but show gets true for the user's own
                    // messages.
                    if (getMessageMenu(ChatActivity.this) == null) {
                        setMessageMenu(ChatActivity.this, new MessageMenu(ChatActivity.this, getUserId(ChatActivity.this)));
                    }
                    getMessageMenu(ChatActivity.this).show(
                            true, customChatHistory, o5());
                    getMessageMenu(ChatActivity.this).showAt(binding.llMessageContent);
                    return false;
                }
            });
            // 消息时间
            if (customChatHistory.isShowTime) {
                binding.tvTime.setVisibility(View.VISIBLE);
                binding.tvTime.setText(TimeFormatter.formatTime(customChatHistory.sendTime));
            } else {
                binding.tvTime.setVisibility(View.GONE);
            }
            // 聊天头像
            User user = UserManager.getInstance()
                    .getUser();
            // The avatar always comes from the logged-in user in UserManager, never from
            // friendInfo.
            binding.avatarView.setAvatar(user.getHeadPic(), user.userState, user.headgearId, user.newUser);
            // 消息发送状态
            if (customChatHistory.messageSendStatus == Message.SentStatus.SENDING) {
                binding.tvSendState.setVisibility(View.INVISIBLE);
                binding.ivSendState.setVisibility(View.VISIBLE);
                binding.ivSendState.setEnabled(false);
                binding.ivSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                // 开始旋转动画
                Animation animation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                binding.ivSendState.startAnimation(animation);
            } else if (customChatHistory.messageSendStatus == Message.SentStatus.FAILED) {
                binding.ivSendState.clearAnimation();
                binding.ivSendState.setVisibility(View.VISIBLE);
                binding.ivSendState.setEnabled(true);
                binding.ivSendState.setImageResource(R.mipmap.ic_chat_message_re_send);
                binding.tvSendState.setVisibility(View.VISIBLE);
                binding.tvSendState.setTextColor(ResUtil.getColor(R.color.c_e02020));
                binding.tvSendState.setText(ResUtil.getString(R.string.send_failed));
                ClickUtil.click(binding.ivSendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // 点击重发
                        customChatHistory.messageSendStatus = Message.SentStatus.SENDING;
                        binding.ivSendState.setVisibility(View.VISIBLE);
                        binding.ivSendState.setEnabled(false);
                        binding.ivSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                        // 开始旋转动画
                        Animation animation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                        binding.ivSendState.startAnimation(animation);
                        // Resending passes isRetry true, so onMessageSent writes SENT to
                        // ChatManager and onMessageSendFailed skips the refresh flag and C1 call.
                        getSendPresenter(ChatActivity.this).sendMessage(getUserId(ChatActivity.this), customChatHistory, true);
                    }
                });
            } else if (customChatHistory.messageSendStatus == Message.SentStatus.READ) {
                binding.tvSendState.setVisibility(View.VISIBLE);
                binding.tvSendState.setText(ChatActivity.this.getString(R.string.already_read));
                binding.tvSendState.setTextColor(ResUtil.getColor(R.color.c_666666));
                binding.ivSendState.clearAnimation();
                binding.ivSendState.setVisibility(View.INVISIBLE);
            } else {
                binding.tvSendState.setVisibility(View.VISIBLE);
                binding.tvSendState.setText(ChatActivity.this.getString(R.string.already_send));
                binding.tvSendState.setTextColor(ResUtil.getColor(R.color.c_sub_title));
                binding.ivSendState.clearAnimation();
                binding.ivSendState.setVisibility(View.INVISIBLE);
            }
            // 消息内容
            switch (customChatHistory.messageType) {
                case 3:
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.VISIBLE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    // 图片违规
                    if (customChatHistory.receiveState == 444) {
                        binding.ivImage.setImageResource(R.mipmap.ic_pic_rule_default);
                        // The click is removed so the placeholder cannot open the viewer; the
                        // non-violating branch adds it back for recycled rows.
                        binding.llMessageContent.setOnClickListener(null);
                    } else {
                        ImageLoader.loadImage(binding.ivImage, UrlUtil.toFullUrl(customChatHistory.message), R.mipmap.ic_default_send_pic);
                        ClickUtil.click(binding.llMessageContent, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                BigImageActivity.startWithUrl(ChatActivity.this, binding.ivImage, customChatHistory.message);
                            }
                        });
                    }
                    break;
                case 4: {
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.VISIBLE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.tvVoiceDuration.setText(customChatHistory.duration + "”");
                    // 气泡宽度随时长增加，60秒时增加130dp
                    int width = (int) (DensityUtils.dp(130.0F) / 60.0F * customChatHistory.duration);
                    ViewGroup.LayoutParams layoutParams = binding.llVoice.getLayoutParams();
                    layoutParams.width = DensityUtils.dp(70.0F) + width;
                    binding.llVoice.setLayoutParams(layoutParams);
                    ClickUtil.click(binding.llMessageContent, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // 本地文件直接播放
                            if (customChatHistory.isFile) {
                                getInputHelper(ChatActivity.this).playVoice(
                                        new File(customChatHistory.message), binding.voiceAnimView);
                            } else {
                                // A remote voice file is downloaded and played only if the input
                                // helper still exists when the download ends.
                                DownloadManager.getInstance()
                                        .download(UrlUtil.toFullUrl(customChatHistory.message), StoragePathUtil.getDownloadDir(), false, new DownloadListener2() {
                                            @Override
                                            public void taskStart(@NonNull DownloadTask task) {
                                            }

                                            @Override
                                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                                if (binding.voiceAnimView != null && getInputHelper(ChatActivity.this) != null) {
                                                    getInputHelper(ChatActivity.this).playVoice(task.getFile(),
                                                            binding.voiceAnimView);
                                                }
                                            }
                                        });
                            }
                        }
                    });
                    break;
                }
                case 1:
                    // Sent gif types use early breaks instead of else-if; gifType 2 and 4 rows
                    // clear the content click so a click left from an image or voice row does not
                    // fire.
                    if (customChatHistory.gifType == 2) {
                        binding.textMessageView.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.VISIBLE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.GONE);
                        String path = getEmojiAdapter(ChatActivity.this).resolveGifPath(customChatHistory.message, customChatHistory.gifType, null);
                        if (TextUtils.isEmpty(path)) {
                            binding.gifView.setResourceId(R.mipmap.icon_occupation_map);
                        } else {
                            binding.gifView.setMovieResource(path);
                        }
                        binding.llMessageContent.setOnClickListener(null);
                        break;
                    }
                    if (customChatHistory.gifType == 3) {
                        binding.textMessageView.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.VISIBLE);
                        binding.tvFace.setText(customChatHistory.message);
                        binding.ivGif.setVisibility(View.GONE);
                        break;
                    }
                    if (customChatHistory.gifType == 4) {
                        binding.textMessageView.setVisibility(View.GONE);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.VISIBLE);
                        ImageLoader.loadGif(binding.ivGif, UrlUtil.toFullUrl(customChatHistory.message));
                        binding.llMessageContent.setOnClickListener(null);
                        break;
                    }
                    if (customChatHistory.gifType == 0) {
                        binding.textMessageView.setVisibility(View.VISIBLE);
                        binding.textMessageView.setData(customChatHistory);
                        binding.llGift.setVisibility(View.GONE);
                        binding.llVoice.setVisibility(View.GONE);
                        binding.llDepthFriend.setVisibility(View.GONE);
                        binding.llRoom.setVisibility(View.GONE);
                        binding.ivImage.setVisibility(View.GONE);
                        binding.gifView.setVisibility(View.GONE);
                        binding.llFace.setVisibility(View.GONE);
                        binding.ivGif.setVisibility(View.GONE);
                        break;
                    }
                    binding.textMessageView.setVisibility(View.VISIBLE);
                    customChatHistory.message = ResUtil.getString(R.string.no_support_message_type);
                    binding.textMessageView.setData(customChatHistory);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    break;
                // Sent depth-friend rows only show the card, with no agree or refuse actions.
                case 7:
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.VISIBLE);
                    break;
                case 5: {
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.VISIBLE);
                    binding.ivGif.setVisibility(View.GONE);
                    // Same lookup as the received gift card, but with the sent lucky-bag wording
                    // and no click to open the gift panel.
                    GoodsItemBean goods = GoodsManager.getInstance()
                            .findGoods(customChatHistory.luckGoodsId);
                    if (goods == null) {
                        binding.tvGiftSend.setText(String.format(ResUtil.getString(R.string.send_ta_d),
                                customChatHistory.giftNum));
                    } else {
                        binding.tvGiftSend.setText(String.format(ResUtil.getString(R.string.send_ta_d_lucky_bag),
                                goods.goodsName, customChatHistory.giftNum));
                    }
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance()
                            .findGoods(customChatHistory.giftId);
                    if (goodsItemBean == null) {
                        ImageLoader.loadImageWithContext(ChatActivity.this, binding.ivGiftIcon, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader.loadImageWithContext(ChatActivity.this, binding.ivGiftIcon,
                                UrlUtil.toThumbUrl(goodsItemBean.getGoodsIoc(), 200));
                        binding.tvGiftName.setText(goodsItemBean.getGoodsName());
                        binding.tvGiftWorth.setText(String.format("价值%d金币",
                                goodsItemBean.getGoodsWorth() * customChatHistory.giftNum));
                    }
                    break;
                }
                case 6: {
                    binding.textMessageView.setVisibility(View.GONE);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.VISIBLE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    RoomInfo roomInfo = customChatHistory.roomInfo;
                    if (roomInfo == null) {
                        binding.llRoom.setVisibility(View.GONE);
                        // A share without room info hides the card and returns before the click is
                        // attached.
                        return;
                    }
                    ImageLoader.loadCircle(binding.ivRoomPic, UrlUtil.toThumbUrl(roomInfo.getRoomPic(), 200));
                    binding.ivRoomLock.setVisibility(customChatHistory.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvRoomName.setText(customChatHistory.roomInfo.getRoomName());
                    if (customChatHistory.roomInfo.getOwner() == null) {
                        binding.tvRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvRoomOwner.setText(String.format(ChatActivity.this.getString(R.string.who_room_s),
                                customChatHistory.roomInfo.getOwner().getNickName()));
                    }
                    ClickUtil.click(binding.llMessageContent, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            DialogUtil.openRoom(ChatActivity.this, customChatHistory.roomInfo.getRoomId(),
                                    customChatHistory.roomInfo.getRoomType(), "");
                        }
                    });
                    break;
                }
                default:
                    binding.textMessageView.setVisibility(View.VISIBLE);
                    customChatHistory.message = ResUtil.getString(R.string.no_support_message_type);
                    binding.textMessageView.setData(customChatHistory);
                    binding.llGift.setVisibility(View.GONE);
                    binding.llVoice.setVisibility(View.GONE);
                    binding.llDepthFriend.setVisibility(View.GONE);
                    binding.llRoom.setVisibility(View.GONE);
                    binding.ivImage.setVisibility(View.GONE);
                    binding.llFace.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.GONE);
                    binding.ivGif.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Draws rows whose item type is neither 1 nor 2: link images, mail cards, safety tip lists and
     * plain text.
     */
    public class SystemMessageHolder extends BaseViewHolder<CustomChatHistoryBean, ItemChatSystemBinding> {
        public SystemMessageHolder(ItemChatSystemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindMessage(CustomChatHistoryBean customChatHistory, int position) {
            switch (customChatHistory.messageType) {
                case 9:
                    // 带链接的图片
                    binding.ivMail.setVisibility(View.GONE);
                    binding.tvSystemMessage.setVisibility(View.GONE);
                    binding.llLink.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(binding.ivLinkImage, UrlUtil.toFullUrl(customChatHistory.message),
                            R.drawable.bg_eeeeee_rlt12_rrt12);
                    binding.tvLinkTitle.setText(customChatHistory.title);
                    // 显示时间
                    if (customChatHistory.isShowTime) {
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(TimeFormatter.formatTime(customChatHistory.sendTime));
                    } else {
                        binding.tvTime.setVisibility(View.GONE);
                    }
                    ClickUtil.click(binding.llLink, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            DialogUtil.openUrl(ChatActivity.this, customChatHistory.linkUrl);
                        }
                    });
                    // An empty title hides the title view and removes the card background, leaving
                    // a bare image.
                    if (TextUtils.isEmpty(binding.tvLinkTitle.getText()
                            .toString())) {
                        binding.tvLinkTitle.setVisibility(View.GONE);
                        binding.llLink.setBackground(null);
                    } else {
                        binding.tvLinkTitle.setVisibility(View.VISIBLE);
                        binding.llLink.setBackgroundResource(R.drawable.bg_ffffff_r12);
                    }
                    break;
                case 11:
                    // 信件
                    binding.ivMail.setVisibility(View.VISIBLE);
                    binding.tvSystemMessage.setVisibility(View.GONE);
                    binding.llLink.setVisibility(View.GONE);
                    ImageLoader.loadRounded(binding.ivMail, UrlUtil.toFullUrl(customChatHistory.message),
                            R.drawable.bg_eeeeee_rlt12_rrt12);
                    // 显示时间
                    if (customChatHistory.isShowTime) {
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(TimeFormatter.formatTime(customChatHistory.sendTime));
                    } else {
                        binding.tvTime.setVisibility(View.GONE);
                    }
                    //点击查看信件
                    ClickUtil.click(binding.ivMail, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Each tap builds a new dialog from five fields of the row.
                            MailDialog mailDialog = new MailDialog(ChatActivity.this);
                            mailDialog.setMailContent(customChatHistory.mailBackground, customChatHistory.secondTitle,
                                    customChatHistory.title, customChatHistory.secondDesc, customChatHistory.secondUrl);
                            mailDialog.show();
                        }
                    });
                    break;
                case 14:
                    // 安全提示
                    binding.tvSystemMessage.setVisibility(View.GONE);
                    binding.llLink.setVisibility(View.GONE);
                    binding.tvTime.setVisibility(View.GONE);
                    binding.ivMail.setVisibility(View.GONE);
                    binding.rvSafeMessage.setVisibility(View.VISIBLE);
                    // A new layout manager and SafeTipAdapter are made on every bind; each tip
                    // line calls showSafeTip with this same row, so receive state 333 on the row
                    // switches every line to the reported form.
                    final RecyclerView rvSafeMessage = binding.rvSafeMessage;
                    rvSafeMessage.setLayoutManager(new LinearLayoutManager(ChatActivity.this, RecyclerView.VERTICAL,
                            false));
                    SafeTipAdapter adapter = new SafeTipAdapter(customChatHistory.safeMessageList, new SafeTipAdapter.SafeTipListener() {
                        @Override
                        public void onShowTip(TextView tv, String message) {
                            showSafeTipFor(ChatActivity.this, tv, customChatHistory, message);
                        }
                    });
                    rvSafeMessage.setAdapter(adapter);
                    break;
                default:
                    // Any other message type shows the message as plain system text.
                    binding.tvSystemMessage.setVisibility(View.VISIBLE);
                    binding.llLink.setVisibility(View.GONE);
                    binding.tvTime.setVisibility(View.GONE);
                    binding.ivMail.setVisibility(View.GONE);
                    binding.tvSystemMessage.setText(customChatHistory.message);
                    break;
            }
        }
    }

    /**
     * Reads the activity's MessageManager list on every call and keeps no copy, so each change to
     * the list must be followed by a matching adapter notification.
     */
    public class MessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * View type constants used to pick one of three holder classes.
         */
        private static final int VIEW_TYPE_SYSTEM = 1111;
        private static final int VIEW_TYPE_SELF   = 2222;
        private static final int VIEW_TYPE_OTHER  = 3333;

        @Override
        public int getItemViewType(int position) {
            // Item type 1 is the user's own row, 2 the peer's, and any other value a system row.
            switch (getMessageManager(ChatActivity.this).getMessages()
                    .get(position).messageItemType) {
                case 1:
                    return VIEW_TYPE_SELF;
                case 2:
                    return VIEW_TYPE_OTHER;
                default:
                    return VIEW_TYPE_SYSTEM;
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder = null;
            // getItemViewType returns only these three values, so a holder is always created.
            switch (viewType) {
                case VIEW_TYPE_SYSTEM:
                    viewHolder = new SystemMessageHolder(ItemChatSystemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case VIEW_TYPE_OTHER:
                    viewHolder = new ReceivedMessageHolder(ItemChatReceivedBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case VIEW_TYPE_SELF:
                    viewHolder = new SentMessageHolder(ItemChatSentBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return getMessageManager(ChatActivity.this).getMessages()
                    .size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The holders receive the list object itself and write into it (statuses, message
            // text), so those changes stay in the list.
            holder.bindMessage(getMessageManager(ChatActivity.this).getMessages()
                    .get(position), position);
        }
    }
}
