package com.branebex.kuoquan.chat.activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.functions.Consumer;

import app.gift.PackageManager2;
import app.gift.ContractManager;
import app.gift.ContractManager2;
import app.gift.FaceResourceManager;
import app.gift.FriendManager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.chat.bean.RecentSendPhotosBean;
import com.branebex.kuoquan.chat.view.ForbiddenWordsView;
import com.branebex.kuoquan.common.bean.FacetemBean;
import com.branebex.kuoquan.common.bean.FriendIceItemBean;
import com.branebex.kuoquan.common.bean.TopicItemBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.view.ZenviVioView;
import com.branebex.kuoquan.lantaren.view.TopicPanelView;

import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.FileUtils;
import app.util.ViewToggleHelper;
import app.util.Logger;
import app.util.ToastHelper;
import app.util.CropRequest;
import app.util.AppUtils;
import app.util.RoomNavigator;
import app.util.LocalDbUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import androidx.annotation.NonNull;
import java.util.List;

import app.binding.ActivityPrivateChatBinding;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.wechat.WeChatHelper;
import app.session.SessionManager;
import app.api.LantaRenApi;
import app.net.ImFailEntity;
import app.net.MessageStatus;
import app.service.ImConversationBridge;
import app.service.ImMessageBridge;
import app.service.ImSwitchManager;
import app.mapping.ConversationData;
import app.callback.DataCallback;
import app.constants.GoodsTypeUtils;
import app.chat.photos.SelectedPhotos;
import chatadapter.FaceAdapter;
import chatadapter.FacePanel;
import app.chat.ui.RecentPhotosAdapter;
import app.chat2.ChatHistoryList;
import app.chat2.RecordButton;
import app.contract2.ComplexEditContract;
import app.contract2.SignatureContract;
import app.contract3.EmojiContract;
import app.goods.StaticResourceManager;
import app.config2.ConfigUtils;
import contract2.CustomChatContract;
import chatcontract.FriendApplyContract;
import contract2.MibeVik;
import chat.menu.ChatMessageMenu;
import chat.menu.RecentPhotoPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import push.PushChannelManager;
import holder.IntHolder;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.annotation.Nullable;
import contract2.UserContract;
import app.event.FriendChangeEvent;
import holder.ChatTextSentEvent;
import holder.ChatRefreshEvent;
import chatinput.BubbleHelper;
import chatpanel.CpPresenter;
import chatpanel.PhotoSelectListener;
import app.presenter6.ChatSendPresenter;
import app.presenter6.GiftPresenter;
import app.presenter6.UserDetailPresenter;
import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import app.config.AppConfigHolder;
import app.event.FriendListChangedEvent;
import app.service.ImChatMessageBridge;
import utils.ImageLoader;
import app.level.LevelUtils;
import app.dialog5.MailDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import app.presenter.ComplexSubmitPresenter;
import app.presenter.RemarkPresenter;
import app.feature.register.ContextTypeHolder;
import app.stats.RoomJoinReporter;
import app.util.DownloadManager;
import app.util.DrawableBuilder;
import app.util.KeyboardUtils;
import app.util.PagUtil;
import app.util.SpUtils;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import com.branebex.kuoquan.base.request.exception.ApiException;
import java.io.File;
import app.binding.ChatOtherMessageBinding;
import app.binding.ItemChatSelfMessageBinding;
import app.binding.ItemChatSystemNotifyBinding;
import holder.ChatHistoryHolder;
import holder.MessageUpdateEvent;
import holder.ChatHistoryIntHolder;
import holder.MessageRecallEvent;
import holder.StringHolder;
import holder.MessageViolationEvent;
import holder.MessageReadEvent;
import app.recycler.AdapterContracts.BaseViewHolder2;
import chatinput.ChatInputHelper;
import chatinput.ChatInputListener;
import app.model.IntValueE;
import app.model.PlaceholderMarker;
import app.model.PredecessorsChangedEvent;
import payload.CloseChatEvent;
import app.model.payload.FriendRemarksChangedEvent;
import app.net.ImLogger;
import app.service.ImClient;
import app.callback.CompletionCallback;
import observer.ResultObserver;
import app.conversation.ConversationInfo;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import app.api.UserApi2;
import chatpanel.ChatPanelCallbacks;
import chatpanel.PhotoPresenter;
import app.event2.ShowGiftPanelEvent;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.GoodsManager;
import app.membership2.MembershipDetailDialog;
import app.gift.panel.ComplexSubmitPopup;
import app.util.JsonUtil;
import app.chat.parse.ChatHistoryMapper;
import java.util.ArrayList;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import app.util.StoragePaths;
import app.util.TimeUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.main.activity.BigImageActivity;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import org.json.JSONArray;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import chatui.ChatUiContract;
import chatui.ChatUiHelper;
import com.branebex.kuoquan.login.bean.User;
import adapter.ChatItemAdapter;
import util.PermissionHelper;

/**
 * Implements the view side of several presenters and panels, so their results call straight back
 * into this activity. As a Consumer<View> it is the click handler that ClickUtils.bindClick and
 * bindClickWithFlag attach to the page's own views in initViews and initTitleBar. accept tells
 * those views apart by identity, so a view bound to this without a matching branch in accept does
 * nothing when tapped.
 */
public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding>
        implements DataCallback<List<ConversationData>>, CustomChatContract.CustomChatView, Consumer<View>, PhotoSelectListener.Listener, RecordButton.OnRecordFinishListener, SignatureContract.SignatureView, MibeVik.GiftView, CropRequest.CropCallback, UserContract.UserView, GiftPanelView.SendUserProvider, ComplexEditContract.ComplexEditView,
        ChatInputListener.InputCallback, ChatPanelCallbacks.PhotoPanelListener, ChatUiContract.ChatUiListener, ChatItemAdapter.OnItemClickListener, PermissionHelper.PermissionCallback, FacePanel.Listener, FriendApplyContract.View {

    /**
     * Key of the peer's user id, a string. start puts it in the intent, initViews reads it into
     * chatId, and accept passes chatId under the same key to ChatSettingActivity.
     */
    public static final String USER_ID_EXTRA = "DATA_USER_ID";
    /**
     * Key of an optional serialized CustomChatHistoryBean that initViews acts on once, for three
     * system message types, before the chat is built. DATA_MESSAGE_BUNDLE_KEY, DATA_MESSAGE_BUNDER
     * and DATA_MESSAGE_KEY hold the same string, so any of the four names the same extra.
     */
    public static final String MESSAGE_BUNDLE_EXTRA = "DATA_MESSAGE_BUNDER";
    public static final int PAGE_SIZE = 20;
    public static final int MAX_MESSAGE_COUNT = 50;
    public static final int MAX_MESSAGE_COUNT2 = 50;
    /**
     * Apply type passed to complexEditPresenter from the shared ring-wall card; the peer's gift
     * row makes the same calls with 0 instead.
     */
    public static final int CHU_CP_APPLY_TYPE = 11;
    /**
     * Request code of the chat settings page; onActivityResult reacts only to RESULT_OK under this
     * code.
     */
    public static final int NOTIFY_REQUEST_CODE = 11111;
    /** 面板高度 */
    public static final int PANEL_HEIGHT = ScreenUtils.dpToPx(220.0F);

    /**
     * Only ever set to true here: by an activity result that empties the list and by the
     * chat-history, recall and update events. When true, onDestroy posts ChatRefreshEvent instead
     * of ChatTextSentEvent.
     */
    public boolean needScrollToBottom;
    public boolean hasActiveChat;
    /**
     * Long-press menu for the user's own rows, made on the first long press and reused after that;
     * the peer's rows use chatHelper.
     */
    public ChatMessageMenu messageMenu;
    /**
     * The row whose server request is in flight: a depth-friend invitation being accepted or
     * refused, or a new-user gift being claimed. The result callbacks mark it ITEM_USED or drop it
     * and then set it to null. Only one is held, so a second tap before the first answer replaces
     * it.
     */
    public CustomChatHistoryBean pendingMessage;
    public LinearLayoutManager layoutManager;
    public CustomChatContract.CustomChatAction chatPresenter;
    public ComplexEditContract.ComplexEditListener complexEditPresenter;
    public MibeVik.GiftActions giftPresenter;
    public FriendApplyContract.Presenter friendApplyPresenter;
    public int pageIndex;
    /**
     * Ice-breaker gifs from StaticResourceManager; initIceBreakers fills it before
     * initIceBreakerAdapter hands it to BubbleHelper.
     */
    public List<FriendIceItemBean> friendIceItems;
    public RecentPhotosAdapter adapterHelper;
    public RecentPhotoPopup recentPhotoPopup;
    public boolean isLoadingHistory;
    /**
     * The peer's user id as text. "-8" marks the helper chat, and ColorUtils.parseInt turns the
     * text into the int id that managers and APIs take. Many methods call equals on it, so it must
     * be non-null once initViews has passed its empty check.
     */
    public String chatId;
    /**
     * Null until showUserDetail builds it from the fetched detail, except in the helper chat,
     * where initViews makes a bare one holding only the id and the remark. Row binders check it
     * for null; getSendUser, onIntegralPlayFinished, showGiftNum and the room banner click do not,
     * so they need it loaded.
     */
    public FriendInfoBean friendInfo;
    public ChatMessageAdapter messageAdapter;
    /**
     * The single list the adapter reads. Each insert, removal or replacement must be followed by
     * the adapter call for the same index, or RecyclerView's idea of the rows goes out of step
     * with the data.
     */
    public ChatHistoryList messageList;
    public SignatureContract.SignatureListener signaturePresenter;
    public FaceAdapter faceAdapter;
    public RecordButton recordButton;
    public BubbleHelper          bubbleHelper;
    /**
     * True only for the helper chat "-8". It hides the input bar, CP view and remarks, keeps
     * onResume from fetching friend info, and gives the title bar a feedback button in place of
     * the settings menu.
     */
    public boolean isBlocked;
    /**
     * Set by appendMessages: false after an empty page, otherwise whether the page held the full
     * 50 asked for.
     */
    public boolean hasMoreHistory = true;
    /**
     * Used as a one-time latch by onEvent(CustomChatHistoryBean): the first incoming message with
     * messageState 2 sets it, so only that message gets isNewMessage and shows the report tip.
     */
    public boolean isKeyboardShown = false;
    public String draftText = "";
    /**
     * Any message posted here redraws the whole list through refreshChatState; onDestroy removes
     * pending messages whose what is 0.
     */
    public Handler dayCountHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            refreshChatState(ChatActivity.this);
        }
    };
    public boolean isFirstResume = true;

    /**
     * Photo half of the bottom panel; showTextPanel runs it 200 ms after hiding the keyboard.
     */
    private void showPhotoPanel() {
        binding.llPanelContainer.setVisibility(View.VISIBLE);
        binding.flChatFace.setVisibility(View.GONE);

        binding.flHistoricalPhotos.setVisibility(View.VISIBLE);
        binding.ilHistoricalPhotos.rootContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Face half of the bottom panel, the counterpart of showPhotoPanel, run by showMorePanel after
     * the same keyboard delay.
     */
    private void showFacePanel() {
        binding.llPanelContainer.setVisibility(View.VISIBLE);
        binding.flChatFace.setVisibility(View.VISIBLE);
        binding.llChatFace.containerLayout.setVisibility(View.VISIBLE);

        binding.flHistoricalPhotos.setVisibility(View.GONE);
        binding.ilHistoricalPhotos.rootContainer.setVisibility(View.GONE);

    }

    /**
     * Pulling down at the top asks for the page older than the oldest shown message, anchored at
     * its SDK id. With no messages the anchor is null, while initViews uses the empty string for
     * its first request.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        requestHistory(messageList.getMessages().size() > 0
                ? messageList.getMessages().get(0).getSdkMessageId() : null);
    }

    /**
     * Called by the ViewToggleHelper group with whether the panel should show. Only the closing
     * case is acted on here; a true value changes nothing.
     */
    private void onPanelVisibilityChanged(boolean visible) {
        Logger.debug(BaseActivity.activityName, "\u662f\u5426\u5c55\u793a\u9762\u677f::" + visible);
        //键盘收起
        if (!visible && binding.llPanelContainer.getVisibility() == View.VISIBLE) {
            binding.llPanelContainer.setVisibility(View.GONE);

            binding.ivOpenFace.setSelected(false);
            binding.ivMenuAlbum.setSelected(false);
        }
    }

    /**
     * A finger lifted off the message list closes the panel and the keyboard and deselects the
     * face and album buttons. Returning false lets the RecyclerView still handle the touch, so
     * scrolling keeps working.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.ivOpenFace.setSelected(false);
            binding.ivMenuAlbum.setSelected(false);

            KPSwitchConflictUtil.hidePanelAndKeyboard(binding.llPanelContainer);
            hideInputPanel();
        }
        return false;
    }

    /**
     * Entry point from other screens. Without permission on the push fallback channel it only
     * shows a toast and does not open the chat; otherwise it starts the activity with the user id
     * alone, with no message extra.
     */
    public static void start(Context context, String userId) {
        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(USER_ID_EXTRA, userId);
        context.startActivity(intent);
    }

    /**
     * The list is vertical and not reversed, so index 0 is the oldest message at the top and new
     * messages go at the end. Load-more at the bottom is off because older history comes from
     * pulling down, which the refresh listener routes to onLoadMore.
     */
    public final void initMessageList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        messageAdapter = new ChatMessageAdapter();
        binding.recyclerView.setAdapter(messageAdapter);

        // The layout listener hands every size change to scrollToBottomIfNeeded, which only acts
        // when the bottom edge moves up.
        binding.refreshLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> scrollToBottomIfNeeded(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Faces from FaceResourceManager fill a ViewPager with tabs. Tabs 0 and 1 get fixed icons and
     * face group i gets tab i + 2, so the adapter must give two leading pages plus one per group;
     * for three groups the group icons land on tabs 2, 3 and 4. Picking a face deselects the face
     * button and sends the face id as gifType 2.
     */
    public final void initEmojiPanel() {
        List<FacetemBean> data = FaceResourceManager.getInstance().getFaceList();
        faceAdapter = new FaceAdapter(data, this, this, new ZenviVioView.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(EmojiContract.EmojiActions selectGif, EmojInfo emoji) {
                binding.ivOpenFace.setSelected(false);
                sendMessageOfType(ChatActivity.this, String.valueOf(emoji.getEmojId()), 2);
            }

            @Override
            public void onSendError(int errorCode) {

            }

            @Override
            public void onEmojiSent(int emojId, int largess) {

            }
        });
        binding.llChatFace.faceViewPager.setAdapter(faceAdapter);
        binding.llChatFace.tabLayout.setupWithViewPager(binding.llChatFace.faceViewPager);
        // A limit of 100 keeps up to 100 pages on each side alive, so switching tabs does not
        // rebuild the face grids.
        binding.llChatFace.faceViewPager.setOffscreenPageLimit(100);

        // 创建选项卡图标
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(32.0F), ScreenUtils.dpToPx(32.0F));


        ImageView faceIcon = new ImageView(this);
        faceIcon.setLayoutParams(param);
        faceIcon.setImageResource(R.mipmap.ic_chat_face_select_un);

        ImageView gifIcon = new ImageView(this);
        gifIcon.setLayoutParams(param);
        gifIcon.setImageResource(R.mipmap.ic_chat_face_gif);


        binding.llChatFace.tabLayout.getTabAt(0).setCustomView(faceIcon);
        binding.llChatFace.tabLayout.getTabAt(1).setCustomView(gifIcon);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ImageView icon = new ImageView(this);
                icon.setLayoutParams(param);
                ImageLoader2.loadImage(icon, ConfigUtils.toFullImageUrl(data.get(i).getIcon()), R.mipmap.ic_chat_face_gif);
                binding.llChatFace.tabLayout.getTabAt(i + 2).setCustomView(icon);
            }
        }

    }

    // 添加气泡
    public final void initIceBreakers() {
        // The strip shows only when FriendManager2 allows gifs for this peer and there is at least
        // one item; in every other case the strip and its close button stay hidden. It reads
        // chatId, so initViews must have set it.
        if (FriendManager2.getInstance().isGifShown(ColorUtils.parseInt(chatId))) {
            friendIceItems = StaticResourceManager.getInstance().getFriendIceItems();
            if (friendIceItems == null || friendIceItems.size() == 0) {
                binding.tvGifListClose.setVisibility(View.GONE);
                binding.recyclerViewGifList.setVisibility(View.GONE);
                return;
            }
            binding.recyclerViewGifList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            initIceBreakerAdapter();
            binding.recyclerViewGifList.setAdapter(bubbleHelper);

            ClickUtils.bindClick(binding.tvGifListClose, this);
            binding.tvGifListClose.setVisibility(View.VISIBLE);
            binding.recyclerViewGifList.setVisibility(View.VISIBLE);
        } else {
            binding.tvGifListClose.setVisibility(View.GONE);
            binding.recyclerViewGifList.setVisibility(View.GONE);
        }

    }

    public final void initGiftPanel() {
        binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftSendCallback() {
            @Override
            public void onSendGift(BaseGiftPanelBean selectGif, int selectNum, boolean allSend, boolean batchSend, int rowNum, int columnNum, UserInfo targetUser, boolean isFullscreenMode, int skinId, int bubbleId) {
                // Routing of a panel send. With allSend: batchSend goes to sendGiftBatch with mode
                // 2, chat goods go through the contract check with a count, the rest go to
                // sendGiftWithCount. Without allSend: chat goods go through the contract check as
                // a batch, the rest go to sendGiftBatch with mode 1. The receiver is chatId in
                // every branch.
                if (allSend) {
                    if (batchSend) {
                        ChatActivity.this.giftPresenter.sendGiftBatch(ChatActivity.this.chatId, selectGif, selectNum,
                                columnNum, 2, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    } else if (GoodsTypeUtils.typeChecker.isChatGoodsType(selectGif.getGoodsType())) {
                        sendGiftWithContractCheck(ChatActivity.this.chatId, selectGif, true, rowNum, columnNum);
                    } else {
                        ChatActivity.this.giftPresenter.sendGiftWithCount(ChatActivity.this.chatId, selectGif, selectNum,
                                columnNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    }

                } else if (GoodsTypeUtils.typeChecker.isChatGoodsType(selectGif.getGoodsType())) {
                    sendGiftWithContractCheck(ChatActivity.this.chatId, selectGif, false, rowNum, columnNum);
                } else {
                    ChatActivity.this.giftPresenter.sendGiftBatch(ChatActivity.this.chatId, selectGif, selectNum,
                            columnNum, 1, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                }
            }
        });
        binding.giftPanel.loadGiftPanel();
    }

    public final void initInputListeners() {
        // The send button shows only while the box holds at least one character and hides when it
        // is emptied.
        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Sends on the keyboard's send action or an Enter key event. Any other action returns
        // false so the editor handles it; a send with an empty box still returns true, consuming
        // the action, but sends nothing.
        binding.etInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                if (binding.etInputContent.getText().length() > 0) {
                    String text = binding.etInputContent.getText().toString();

                    sendTextMessage(ChatActivity.this, text);

                }
                return true;
            }
        });

        // 读取会话草稿
        ImConversationBridge.INSTANCE.loadDraft(chatId, new DataCallback<String>() {
            @Override
            public void onSuccess(String o) {
                // The draft arrives asynchronously; a non-empty one is kept in draftText and
                // replaces the box text. A load error leaves the box as it is.
                if (binding.etInputContent != null && !TextUtils.isEmpty(o)) {
                    setDraftText(ChatActivity.this, o);
                    binding.etInputContent.setText(o);
                }
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
            }
        });
    }

    /**
     * Builds the horizontal strip of recently sent photos and its popup actions. Pin stamps the
     * photo with the current time and sets isTop, unpin clears isTop; both save the photo and
     * reload the strip. Delete and the add tile both go through sendRecentPhoto, which tells them
     * apart by whether a photo is passed.
     */
    public final void initRecentPhotos() {
        adapterHelper = new RecentPhotosAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.ilHistoricalPhotos.recycleViewPhotos.setLayoutManager(linearLayoutManager);
        binding.ilHistoricalPhotos.recycleViewPhotos.setAdapter(adapterHelper);
        refreshRecentPhotos();

        adapterHelper.setListener(new RecentPhotosAdapter.OnPhotoActionListener() {
            @Override
            public void onSelectChanged(int position, RecentSendPhotosBean bean) {
                updateSendPhotoButton();
            }

            @Override
            public void onPhotoClick(int position, RecentSendPhotosBean bean, View v) {
                // A new popup is made on each tap, bound to the tapped photo and shown above its
                // image.
                ChatActivity.this.recentPhotoPopup = new RecentPhotoPopup(ChatActivity.this);
                ChatActivity.this.recentPhotoPopup.bind(bean, position);
                ChatActivity.this.recentPhotoPopup.showAboveAnchor(v.findViewById(R.id.iv_photo));
                ChatActivity.this.recentPhotoPopup.setListener(new RecentPhotoPopup.PhotoActionListener() {
                    @Override
                    public void onPin(RecentSendPhotosBean photo, int position) {
                        // 置顶：更新时间并刷新列表
                        photo.setTime(System.currentTimeMillis());
                        photo.setIsTop(true);
                        LocalDbUtils.saveRecentSendPhoto(photo);
                        refreshRecentPhotos();
                    }

                    @Override
                    public void onUnpin(RecentSendPhotosBean photo, int position) {
                        // 取消置顶并刷新列表
                        photo.setIsTop(false);
                        LocalDbUtils.saveRecentSendPhoto(photo);
                        refreshRecentPhotos();
                    }

                    @Override
                    public void onDelete(RecentSendPhotosBean photo, int position) {
                        sendRecentPhoto(ChatActivity.this, photo, position, false);
                    }
                });
            }

            @Override
            public void onAddClick() {
                // No photo is passed, so sendRecentPhoto opens the album when nothing is selected
                // and otherwise sends the selection.
                sendRecentPhoto(ChatActivity.this, null, -1, SelectedPhotos.isSelectionEmpty());

            }
        });

    }

    /**
     * Two title bars. The helper chat gets a feedback button, a centered title from friendInfo's
     * remark and no subtitle, which needs the bare friendInfo initViews builds first. A normal
     * chat gets the settings menu and a tappable title, both handled in accept.
     */
    public final void initTitleBar() {
        if (isBlocked) {
            binding.llSubTitle.setVisibility(View.GONE);
            binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
            binding.toolBarMenuIcon.setImageResource(R.mipmap.ic_me_idea_back1);
            ClickUtils.bindClick(binding.toolBarMenuIcon, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Customer service opens when openCustomerService reports success; otherwise
                    // the "feedback" config value is opened as a deep link.
                    if (!WeChatHelper.getInstance().openCustomerService()) {
                        RoomNavigator.handleDeepLink(ChatActivity.this, ConfigUtils.getConfigValue("feedback"));
                    }

                }
            });
            binding.toolBarTitle.setText(friendInfo.getRemarks());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.toolBarTitle.setLayoutParams(params);
        } else {
            binding.toolBarMenuIcon.setImageResource(R.mipmap.ic_user_detail_more);
            binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
            ClickUtils.bindClick(binding.toolBarMenuIcon, this);
            binding.llSubTitle.setVisibility(View.VISIBLE);
            ClickUtils.bindClick(binding.toolBarTitle, this);
        }
    }

    /**
     * Tapping a topic sends its text as gifType 3 and hides the panel; close only hides it, and
     * the remaining panel callbacks do nothing here.
     */
    public final void initTopicPanel() {
        binding.viewTopicPanel.setViewTypeRoom(TopicPanelView.TYPE_ROOM);
        binding.viewTopicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onTopicClick(TopicItemBean.TopicBean talk, boolean isMarked) {
                sendMessageOfType(ChatActivity.this, talk.talk, 3);
                binding.viewTopicPanel.hide();
            }

            @Override
            public void onCloseClick() {
                binding.viewTopicPanel.hide();
            }

            @Override
            public void onPageDestroyed(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onPanelClick() {
            }
        });
    }

    // View callbacks and listeners

    @Override
    public void showRoomEntry(int errorCode) {
        // Error path: code 60011 gets its own message, other codes the generic toast.
        // pendingMessage is cleared so a later success callback finds no row to mark.
        LoadingDialog.getInstance(this).dismiss();
        if (errorCode == 60011) {
            ToastHelper.showShortResource(R.string.new_user_gift_already_timeout);
        } else {
            AppUtils.showRequestFailedToast(errorCode);
        }
        pendingMessage = null;
    }

    /**
     * Result of a package gift send: stores the count left, shows the gift in the chat, refreshes
     * the panel and reloads the packages. transBean must be a PackageInfoBean, since it is cast
     * for its worth, and the int named chatName is passed on as the gift count.
     */
    @Override
    public void showGoodsNum(BaseGiftPanelBean transBean, int chatName, boolean id, final GoodsNumInfoBean goodsNumInfoBean) {
        PackageManager2.getInstance().updateGoodsNum(goodsNumInfoBean.getGoodsId(), goodsNumInfoBean.getGoodsNum());
        sendSelfGift(transBean.getGoodsId(), transBean.getGoodsType(), ((PackageInfoBean) transBean).getGoodsWorth(), chatName, goodsNumInfoBean);
        binding.giftPanel.refreshPackages();
        PackageManager2.getInstance().reloadPackages(false);
    }

    /**
     * Sends chat goods one at a time, with count 1 whatever was selected. With no contract for the
     * peer, or when the goods belong to the peer's contract type, it sends at once; otherwise a
     * confirm dialog asks first and sends only on confirm. withCount picks sendGiftWithCount, else
     * sendGiftBatch with mode 1.
     */
    public final void sendGiftWithContractCheck(String userId, BaseGiftPanelBean transBean, boolean withCount, int rowNum, int columnNum) {
        UserContractInfoBean contract = ContractManager2.getInstance().findContract(ColorUtils.parseInt(userId));
        if (contract == null) {
            if (withCount) {
                this.giftPresenter.sendGiftWithCount(this.chatId, transBean, 1, columnNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            } else {
                this.giftPresenter.sendGiftBatch(this.chatId, transBean, 1, columnNum, 1, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            }
        } else if (ContractManager.getInstance().isContractGoods(contract.getContractType(), transBean.getRealGoodId())) {
            if (withCount) {
                this.giftPresenter.sendGiftWithCount(this.chatId, transBean, 1, columnNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            } else {
                this.giftPresenter.sendGiftBatch(this.chatId, transBean, 1, columnNum, 1, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
            }
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog(this).setExtraText(R.string.text_change_contract_confirm);
            dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(TwoButtonDialog twoBtnDialog) {
                    if (withCount) {
                        ChatActivity.this.giftPresenter.sendGiftWithCount(ChatActivity.this.chatId, transBean, 1, columnNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    } else {
                        ChatActivity.this.giftPresenter.sendGiftBatch(ChatActivity.this.chatId, transBean, 1, columnNum, 1, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Drops entries whose file no longer exists, from the database and from the list, then shows
     * either the strip or the empty hint and hands the rest to the adapter. The list from
     * getRecentSendPhotos must be mutable, since items are removed from it.
     */
    public final void refreshRecentPhotos() {

        List<RecentSendPhotosBean> photos = LocalDbUtils.getRecentSendPhotos();
        // After a removal i steps back so the item that moved into slot i is checked too. For [a,
        // b] with a missing: a is removed at 0, i goes to -1 and then back to 0, and b is checked.
        for (int i = 0; i < photos.size(); i++) {
            if (!FileUtils.fileExists(photos.get(i).getPath())) {
                LocalDbUtils.deleteRecentSendPhotoByPath(photos.get(i).getPath());
                photos.remove(i);
                i--;
            }
        }

        if (photos.size() == 0) {
            binding.ilHistoricalPhotos.recycleViewPhotos.setVisibility(View.GONE);
            binding.ilHistoricalPhotos.tvEmpty.setVisibility(View.VISIBLE);
            binding.ilHistoricalPhotos.ivPrompt.setVisibility(View.VISIBLE);
        } else {
            binding.ilHistoricalPhotos.recycleViewPhotos.setVisibility(View.VISIBLE);
            binding.ilHistoricalPhotos.tvEmpty.setVisibility(View.GONE);
            binding.ilHistoricalPhotos.ivPrompt.setVisibility(View.GONE);
        }
        updateSendPhotoButton();
        adapterHelper.setPhotos(photos);
    }

    /**
     * The panel and the chat input form one toggle group reporting to onPanelVisibilityChanged,
     * and touches on the list close both.
     */
    public final void initKeyboardListeners() {
        ViewToggleHelper.bindGroup(binding.llPanelContainer, binding.etInputContent,
                this::onPanelVisibilityChanged);

        // 消息列表触摸监听
        binding.recyclerView.setOnTouchListener(this::onRecyclerTouch);

    }

    /**
     * Accepting the depth-friend invitation succeeded; showSignatureCount also lands here on
     * 30007. The friend state becomes 4, which the invitation rows read to hide their buttons, and
     * an IntHolder with the peer id is posted. The pending row is marked ITEM_USED in storage and
     * on screen, then a self message of type ADD_DEPTH_FRIEND is echoed and sent.
     */
    @Override
    public void showSignatureText(String peerId) {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo.setFriendState(4);
        EventBus.getDefault().post(new IntHolder(ColorUtils.parseInt(peerId)));
        // 更新本地消息状态
        if (pendingMessage != null) {
            ImMessageBridge.INSTANCE.updateProgress(pendingMessage.getSdkMessageId(), CustomChatHistoryBean.ITEM_USED, null);

            pendingMessage.receiveState = CustomChatHistoryBean.ITEM_USED;
            // indexOf gives -1 when the row is no longer in the list; then only the stored state
            // changes.
            int position = messageList.getMessages().indexOf(pendingMessage);
            if (position >= 0) {
                messageAdapter.notifyItemChanged(position);
            }
        }

        hideInputPanel();

        // 清空输入框
        binding.etInputContent.setText("");

        // 添加到本地消息显示中
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        // messageItemType 1 makes getItemViewType pick the user's own row holder for this message.
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = getString(R.string.agree_add_depth_friend_desc);
        bean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_ADD_DEPTH_FRIEND;
        bean.changeSendState(MessageStatus.SENDING);
        bean.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf());
        bean.chatBubbleId = SessionManager.getInstance().getSelfUser().chatBubbleId;
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            messageList.addMessage(bean);
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }

        // 发送消息
        chatPresenter.deleteChatMessage(peerId, bean, false);
        pendingMessage = null;
    }

    @Override
    public void showEditSuccess() {
        loadFriendInfo();
        LoadingDialog.dismissLoading();

    }

    /**
     * Error path of the depth-friend request. 30028 and 30029 are the two limit cases; 30007 is
     * treated as success and goes to showSignatureText, which clears pendingMessage itself; every
     * other code gets the generic toast and drops the pending row.
     */
    @Override
    public void showSignatureCount(int count) {
        LoadingDialog.getInstance(this).dismiss();
        switch (count) {
            case 30028:
                ToastHelper.showShortResource(R.string.depth_friend_max_desc);
                pendingMessage = null;
                break;
            case 30029:
                ToastHelper.showShortResource(R.string.other_depth_friend_max_desc);
                pendingMessage = null;
                break;
            case 30007:
                showSignatureText(chatId);
                break;
            default:
                AppUtils.showRequestFailedToast(count);
                pendingMessage = null;
                break;
        }
    }
    public boolean        isRecording;      // 消息适配器
    /**
     * Long-press menu for the peer's rows, made on first use; separate from messageMenu.
     */
    public ChatMessageMenu       chatHelper;
    /**
     * The same ComplexSubmitPresenter instance as complexEditPresenter; initViews assigns both
     * from one object.
     */
    public ComplexEditContract.ComplexEditListener friendPresenterB;
    /**
     * RemarkPresenter; the depth-friend rows call onSignatureInvalid on it to accept and
     * onSignatureSaved to refuse.
     */
    public SignatureContract.SignatureListener featurePresenter;
    /**
     * UserDetailPresenter; loadFriendInfo calls its followUser with chatId.
     */
    public UserContract.UserAction chatListener;
    /**
     * The voice recorder bound to the hold-to-talk view, also used to play voice messages.
     * onDestroy releases it and sets it to null, and the download callbacks check for null before
     * playing.
     */
    public RecordButton          chatInputHelper;
    public CpPresenter           cpPresenter;

    public boolean isFirstLoad = true;
    /**
     * Text of the last message sent from the box; onDestroy posts ChatTextSentEvent when it is not
     * empty and needScrollToBottom is false.
     */
    public String inputText = "";
    public boolean isFirstShow = true;

    /**
     * The title shows the remark when set, else the nickname, together with the noble level,
     * wealth and charm levels and the VIP badge. Nothing happens until binding and friendInfo
     * exist, and friendInfo's user must not be null.
     */
    public final void updateTitleBar() {
        if (this.binding != null) {
            FriendInfoBean info = this.friendInfo;
            if (info != null) {
                String remarks = info.getRemarks();
                if (TextUtils.isEmpty(remarks)) {
                    this.binding.toolBarTitle.setNameForId(this.friendInfo.getUser().getNickName(), this.friendInfo.getUser().getNobleLevel());
                } else {
                    this.binding.toolBarTitle.setNameForId(remarks, this.friendInfo.getUser().getNobleLevel());
                }
                this.binding.toolBarTitle.setLevels(this.friendInfo.getUser().getWealthLevel(), this.friendInfo.getUser().getCharmLevel());
                this.binding.toolBarTitle.setLevelBadge(this.friendInfo.getUser().getVipType(), this.friendInfo.getUser().isVipState(),
                        LevelUtils.getLevelOfType(this.friendInfo.getUser().getLevelList(), LevelUtils.TYPE_VIP));
            }
        }
    }

    /**
     * Called when the CP integral animation ends: clears the play flag and redraws the number with
     * true as the second argument, where the other callers pass false.
     */
    @Override
    public void onIntegralPlayFinished() {
        this.friendInfo.setFriendIntegralPlay(0);
        this.binding.cpView.updateCpNum(this.friendInfo.getFriendIntegral(), true);
    }

    /**
     * Sets up the whole page, and the order matters. chatId is read and checked before anything
     * uses it, messageList exists before initMessageList because the adapter reads it, the
     * presenters exist before the init helpers so their callbacks have targets, and isBlocked with
     * friendInfo is settled before initTitleBar reads them.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        this.binding.viewForbiddenWords.bindViews(this.binding.ivChangeClose1, this.binding.ivChangeClose2, this.binding.ivChangeClose3, this.binding.ivChangeClose4, this.binding.ivChangeClose5);
        this.friendPresenterB = new ComplexSubmitPresenter(this);
        this.complexEditPresenter = this.friendPresenterB;
        this.setTouchEnabled(false);

        // 获取用户id
        this.chatId = this.getIntent().getStringExtra(USER_ID_EXTRA);
        // The optional message extra is acted on once: an image link opens as a deep link, a
        // content link in a web view, and a mail in MailDialog. A missing extra leaves data null,
        // so reading its type throws and the catch ends the block quietly; any other failure in it
        // is swallowed the same way.
        try{
            CustomChatHistoryBean data = (CustomChatHistoryBean) this.getIntent().getSerializableExtra(MESSAGE_BUNDLE_EXTRA);
            switch (data.messageType){
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_IMG:
                    RoomNavigator.handleDeepLink(this, data.linkUrl);
                    break;
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_MAIL:
                    MailDialog mailDialog = new MailDialog(this);
                    mailDialog.bindMail(data.mailBackground, data.secondTitle, data.title, data.secondDesc, data.secondUrl);
                    mailDialog.show();
                    break;
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_CONTENT_LINK:
                    RoomNavigator.openWebView(this, data.linkUrl);
                    break;
            }
        }catch (Throwable throwable){

        }
        // Without a peer id the page cannot work: it shows a data error and closes before any list
        // or presenter is made.
        if (TextUtils.isEmpty(this.chatId)) {
            ToastHelper.showShortResource(R.string.data_error);
            this.finish();
            return;
        }

        this.messageList = new ChatHistoryList();

        this.chatPresenter = new ChatSendPresenter(this);
        this.featurePresenter = new RemarkPresenter(this);
        this.giftPresenter = new GiftPresenter(this);
        this.chatListener = new UserDetailPresenter(this);

        this.binding.tvSendMessage.setVisibility(View.GONE);
        this.binding.llChatFace.containerLayout.setVisibility(View.GONE);
        this.binding.llPanelContainer.setVisibility(View.GONE);
        this.binding.giftPanel.setGiftPanelSendUserInfoCallback(this);

        // initInputListeners and initIceBreakers read chatId, so they run only after the empty
        // check above.
        this.initMessageList();

        this.initInputListeners();

        // Passing this as the finish listener routes each finished recording to onRecordFinished,
        // which sends it.
        this.chatInputHelper = new RecordButton(this, this, this.binding.tvSendVoice);

        this.initEmojiPanel();

        this.initGiftPanel();

        this.initTopicPanel();

        this.initKeyboardListeners();

        this.initIceBreakers();

        this.initRecentPhotos();

        ClickUtils.bindClickWithFlag(this.binding.tvSendMessage, this, 0);
        ClickUtils.bindClick(this.binding.ivOpenFace, this);
        ClickUtils.bindClick(this.binding.ivChangeVoiceKeyboard, this);
        ClickUtils.bindClick(this.binding.ivMenuAlbum, this);
        ClickUtils.bindClick(this.binding.ivMenuCamera, this);
        ClickUtils.bindClick(this.binding.ivMenuGift, this);
        ClickUtils.bindClick(this.binding.ivMenuGiftMask, this);
        ClickUtils.bindClick(this.binding.ivMenuTopic, this);
        ClickUtils.bindClick(this.binding.toolBarBack, this);
        ClickUtils.bindClick(this.binding.tvInRoom, this);
        ClickUtils.bindClick(this.binding.cpView, this);
        ClickUtils.bindClick(this.binding.flMenuRingWall, this);
        ClickUtils.bindClick(this.binding.idChatChildMenuTopic, this);
        ClickUtils.bindClick(this.binding.idChatChildMenuRingWall, this);
        ClickUtils.bindClick(this.binding.idChatChildMenuRemarks, this);
        ClickUtils.bindClick(this.binding.ivChartRemarkes, this);
        ClickUtils.bindClick(this.binding.ivCloseRemarks, this);
        ClickUtils.bindClick(this.binding.etRemark, this);
        ClickUtils.bindClick(this.binding.rlChartUnreadmessagecount, this);
        ClickUtils.bindClick(this.binding.ilHistoricalPhotos.tvPhotoAlbum, this);
        ClickUtils.bindClick(this.binding.ilHistoricalPhotos.cameraButton, this);

        // The flash switch shows only when the UI config enables it; its state is kept under
        // PHOTO_FLASH_SWITCH_STATUS and read back by showTextPanel.
        if(AppConfigHolder.getInstance().getUiConfig().isFlashEnabled()){
            this.binding.ilHistoricalPhotos.cbFlash.setVisibility(View.VISIBLE);
            this.binding.ilHistoricalPhotos.tvFlash.setVisibility(View.VISIBLE);
            this.binding.ilHistoricalPhotos.cbFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SpUtils.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", true);
                    } else {
                        SpUtils.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", false);
                    }

                }
            });
        }else {
            this.binding.ilHistoricalPhotos.cbFlash.setVisibility(View.GONE);
            this.binding.ilHistoricalPhotos.tvFlash.setVisibility(View.GONE);
        }


        // "-8" 为小助手会话
        this.isBlocked = "-8".equals(this.chatId);
        // The helper chat has no friend record: a bare friendInfo carries only the id and the
        // helper name as remark, and the input bar, CP view and remarks are hidden. A normal chat
        // fetches the friend, asks for the first page, and calls giftPresenter.cancelGift with
        // chatId.
        if (this.isBlocked) {
            this.friendInfo = new FriendInfoBean();
            this.friendInfo.setUserId(ColorUtils.parseInt(this.chatId));
            this.friendInfo.setRemarks(this.getString(R.string.chili_helper));
            
            this.requestHistory("");
            this.binding.llChatInput.setVisibility(View.GONE);
            this.binding.cpView.setVisibility(View.GONE);
            this.binding.llRemarks.setVisibility(View.GONE);
        } else {
            this.binding.llChatInput.setVisibility(View.VISIBLE);
            this.loadFriendInfo();
            this.requestHistory("");
            // The room the friend is in, if any, comes back to showRoomInfo as the room banner.
            this.giftPresenter.cancelGift(this.chatId);
        }

        // Runs only after isBlocked and friendInfo are settled, since the helper branch of
        // initTitleBar reads friendInfo's remark.
        this.initTitleBar();
        // Rounded background with a thin border for the unread-message pill.
        DrawableBuilder.create().setRadius(20.0F).setStrokeWidthAndColorRes(1.0F, R.color.c_4dffffff).setSolidColor("#1A213D").buildDrawable(this.binding.rlChartUnreadmessagecount);

        this.binding.etRemark.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 监听输入框编辑
        this.binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A counter only; no limit is enforced here, and 12 characters show as "12/300".
                int length = s.length();
                ChatActivity.this.binding.tvRemarkMore.setText(String.format("%s/300", length + ""));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The remark box is focusable only after a tap, which accept grants. Gaining focus shows
        // the counter and rebinds the panel toggle group to this box; losing focus makes the box
        // unfocusable again and hides the counter, so typing needs another tap.
        this.binding.etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ChatActivity.this.binding.tvRemarkMore.setVisibility(View.VISIBLE);
                    ViewToggleHelper.bindGroup(ChatActivity.this.binding.llPanelContainer, ChatActivity.this.binding.etRemark, (folder) -> {
                        this.handleFocus(folder);
                    });
                } else {
                    ChatActivity.this.binding.etRemark.setFocusable(false);
                    ChatActivity.this.binding.tvRemarkMore.setVisibility(View.GONE);
                }

            }

            private void handleFocus(boolean folder) {
                Logger.debug(BaseActivity.activityName, "是否展示面板::" + folder);
                // When the group reports false while the panel is visible, the panel is closed and
                // its button deselected.
                if (!folder && ChatActivity.this.binding.llPanelContainer.getVisibility() == View.VISIBLE) {
                    ChatActivity.this.binding.llPanelContainer.setVisibility(View.GONE);
                    ChatActivity.this.binding.ivOpenFace.setSelected(false);
                }

            }
        });
    }

    /**
     * Opens the recent-photo panel with the album button selected, refreshing the strip and
     * restoring the flash switch. If the keyboard is up while the panel is hidden, the keyboard is
     * closed first and the panel opens 200 ms later; otherwise the panel switches at once.
     */
    public final void showTextPanel() {
        this.refreshRecentPhotos();
        this.binding.ilHistoricalPhotos.cbFlash.setChecked(SpUtils.getInstance().getBooleanOrDefault("PHOTO_FLASH_SWITCH_STATUS", false));
        this.binding.ivChangeVoiceKeyboard.setSelected(false);
        this.binding.ivOpenFace.setSelected(false);
        this.binding.ivMenuAlbum.setSelected(true);
        this.binding.tvSendVoice.setVisibility(View.GONE);
        this.binding.flTextInput.setVisibility(View.VISIBLE);
        if (this.binding.llPanelContainer.getVisibility() != View.VISIBLE && AppUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboardView(this.binding.etInputContent);
            this.binding.llPanelContainer.postDelayed(() -> {
                this.showPhotoPanel();
            }, 200L);
        } else {
            this.binding.llPanelContainer.setVisibility(View.VISIBLE);
            this.binding.flChatFace.setVisibility(View.GONE);
            this.binding.flHistoricalPhotos.setVisibility(View.VISIBLE);
            this.binding.ilHistoricalPhotos.rootContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the face panel with the face button selected, with the same keyboard handling and 200
     * ms delay as showTextPanel.
     */
    public final void showMorePanel() {
        this.binding.ivChangeVoiceKeyboard.setSelected(false);
        this.binding.ivOpenFace.setSelected(true);
        this.binding.ivMenuAlbum.setSelected(false);
        this.binding.tvSendVoice.setVisibility(View.GONE);
        this.binding.flTextInput.setVisibility(View.VISIBLE);
        if (this.binding.llPanelContainer.getVisibility() != View.VISIBLE && AppUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboardView(this.binding.etInputContent);
            this.binding.llPanelContainer.postDelayed(() -> {
                this.showFacePanel();
            }, 200L);
        } else {
            this.binding.llPanelContainer.setVisibility(View.VISIBLE);
            this.binding.flChatFace.setVisibility(View.VISIBLE);
            this.binding.llChatFace.containerLayout.setVisibility(View.VISIBLE);
            this.binding.flHistoricalPhotos.setVisibility(View.GONE);
            this.binding.ilHistoricalPhotos.rootContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Closes every panel and mode: all three buttons deselected, text input shown, panel hidden,
     * and the keyboard hidden 200 ms later. The null check covers the input view being gone by
     * then.
     */
    public final void hideInputPanel() {
        this.binding.ivChangeVoiceKeyboard.setSelected(false);
        this.binding.ivOpenFace.setSelected(false);
        this.binding.ivMenuAlbum.setSelected(false);
        this.binding.tvSendVoice.setVisibility(View.GONE);
        this.binding.flTextInput.setVisibility(View.VISIBLE);
        this.binding.llPanelContainer.setVisibility(View.GONE);
        this.binding.llPanelContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ChatActivity.this.binding.etInputContent != null) {
                    KeyboardUtil.hideKeyboard(ChatActivity.this.binding.etInputContent);
                }

            }
        }, 200L);
    }

    /**
     * Result of the settings page. RESULT_OK with handle type 1 posts FriendChangeEvent and closes
     * the chat; any other OK result, including one without data, empties the list and sets
     * needScrollToBottom.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && NOTIFY_REQUEST_CODE == requestCode) {
            if (data == null) {
                this.needScrollToBottom = true;
                this.messageList.clearMessages();
                this.messageAdapter.notifyDataSetChanged();
            } else {
                int handleType = data.getIntExtra("DATA_HANDLE_TYPE", 0);
                if (handleType == 1) {
                    EventBus.getDefault().post(new FriendChangeEvent());
                    this.finish();
                } else {
                    this.needScrollToBottom = true;
                    this.messageList.clearMessages();
                    this.messageAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // An open panel is closed first, with the button selections cleared. Otherwise the
        // default back handling runs.
        if (this.binding.llPanelContainer.getVisibility() == View.VISIBLE) {
            this.binding.ivOpenFace.setSelected(false);
            this.binding.ivMenuAlbum.setSelected(false);
            KPSwitchConflictUtil.hidePanelAndKeyboard(this.binding.llPanelContainer);
            return;
        }
        super.onBackPressed();
    }


    /**
     * Teardown order: downloads cancelled, animations and gift panel released, the recorder
     * released and nulled so late download callbacks skip playback, the box text saved as the
     * draft (an empty box saves an empty draft), image loads cancelled and handler messages
     * dropped, and the events posted before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        DownloadManager.getInstance().cancel();
        if (this.binding.cpView != null) {
            this.binding.cpView.releaseAnimation();
            this.binding.giftPanel.release();
        }
        
        if (this.chatInputHelper != null) {
            this.chatInputHelper.release();
            this.chatInputHelper = null;
        }
        
        if (this.binding.etInputContent != null) {
            Editable text = this.binding.etInputContent.getText();
            String inputContent = text != null ? text.toString() : "";
            // 保存草稿
            ImConversationBridge.INSTANCE.saveDraft(this.chatId, inputContent);
        }
        
        ImageLoader.with(this).cancel();
        
        if (this.dayCountHandler != null) {
            this.dayCountHandler.removeMessages(0);
        }

        // At most one of these two is posted: ChatRefreshEvent when the list changed through
        // events or a result, else ChatTextSentEvent when text was sent. FriendListChangedEvent
        // follows every time.
        if (this.needScrollToBottom){
            EventBus.getDefault().post(new ChatRefreshEvent(this.chatId));
        }else if (!this.inputText.equals("")){
            EventBus.getDefault().post(new ChatTextSentEvent(this.chatId));
        }
        EventBus.getDefault().post(new FriendListChangedEvent());
        super.onDestroy();
    }


    /**
     * Shows the ring-wall entry and then flips the child menu, which opens it when it was closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder holder) {
        this.binding.ivMenuRingWall.setVisibility(View.VISIBLE);
        this.toggleMenuVisibility();
    }

    /**
     * Each resume fetches the friend again, except in the helper chat, then calls
     * deleteConversation for chatId; onStop calls clearConversation for the same id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.isBlocked) {
            this.loadFriendInfo();
        }
        
        ImMessageBridge.INSTANCE.deleteConversation(this.chatId);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        ImMessageBridge.INSTANCE.clearConversation(this.chatId);
    }

    /**
     * Banner for the room the friend is in. roomId 0 hides it, and so does a locked room
     * (roomState 1) while the push channel disallows password rooms. Otherwise it shows "Ta正在"
     * followed by the room name, or "房间" when the name is empty.
     */
    public final void showRoomBanner(CurrentRoomInfo roomInfo) {
        if (roomInfo.roomId == 0) {
            this.binding.flJoinRoom.setVisibility(View.GONE);
        } else if (roomInfo.roomState == 1 && !PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled()) {
            this.binding.flJoinRoom.setVisibility(View.GONE);
        } else {
            this.binding.flJoinRoom.setVisibility(View.VISIBLE);
            String showRoomName = String.format("Ta正在%s", TextUtils.isEmpty(roomInfo.roomName) ? "房间" : roomInfo.roomName);
            SpannableStringBuilder fixStyle = new SpannableStringBuilder(showRoomName);
            // Index 4 is the length of the "Ta正在" prefix, so only the room name is coloured. For
            // example, "Ta正在房间" has length 6 and gets a span from 4 to 6.
            fixStyle.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_dc92ff)), 4, showRoomName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.binding.tvRoomName.setText(fixStyle);
            DrawableBuilder.create().setRadius(8.0F).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, new String[]{"#533E7E", "#27327E"}).buildDrawable(this.binding.flJoinRoom);
            // Once the banner has a height, the CP view is pushed down by that height and the mic
            // animation starts. The listener removes itself so this runs once per call, and
            // returns false so the current frame is dropped and drawn again with the new margin.
            this.binding.flJoinRoom.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ChatActivity.this.binding.flJoinRoom.getViewTreeObserver().removeOnPreDrawListener(this);
                    int descHeight = ChatActivity.this.binding.flJoinRoom.getHeight();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ChatActivity.this.binding.cpView.getLayoutParams();
                    layoutParams.topMargin += descHeight;
                    ChatActivity.this.binding.cpView.setLayoutParams(layoutParams);
                    PagUtil.playFromAssets(ChatActivity.this.binding.ivUpMic, "cp/pag_microphone.pag");
                    PagUtil.setupView(ChatActivity.this.binding.ivUpMic, -1);
                    // upMicro picks the on-mic or audience label; roomState 1 also shows the lock
                    // icon.
                    if (roomInfo.upMicro) {
                        ChatActivity.this.binding.tvUpmic.setText("麦上聊天");
                    } else {
                        ChatActivity.this.binding.tvUpmic.setText("麦下围观");
                    }

                    if (roomInfo.roomState == 1) {
                        ChatActivity.this.binding.ivLock.setVisibility(View.VISIBLE);
                    }

                    return false;
                }
            });
            // A tap records the chat page as the join source and enters with join tag 1 and the
            // friend's nickname, so friendInfo and its user must be loaded by then.
            ClickUtils.bindClick(this.binding.flJoinRoom, new Consumer<View>() {
                @Override
                public void accept(View vv) throws Exception {
                    String nic = ChatActivity.this.friendInfo.getUser().getNickName();
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.CHAT_PAGE_ROOM;
                    RoomNavigator.enterRoomWithJoinTag(ChatActivity.this, roomInfo.roomId, 0, "", 1, nic);
                }
            });
        }
    }

    /**
     * Gift send error. 300 and 60003 share a case: result 1 opens the balance dialog, any other
     * result shows the package-limit toast. 20020 puts the blacklist notice into the chat as a
     * system message; the other listed codes have fixed toasts and unlisted ones the generic
     * toast.
     */
    @Override
    public void showProgress(int errorCode, int result) {
        switch (errorCode) {
            case 300:
            case 60003:
                if (result == 1) {
                    AppUtils.showBalanceInsufficientDialog(this);
                    break;
                }
                ToastHelper.showShortResource(R.string.text_package_limit);
                break;
            case 20020:
                this.addSystemMessage(AppUtils.getStringRes(R.string.other_already_add_black_to_you));
                break;
            case 60009:
                ToastHelper.showShort("物品不可赠送");
                break;
            case 60020:
                ToastHelper.showShort("商城物品不存在");
                break;
            case 60023:
                ToastHelper.showShort("物品不可用(被禁用)");
                break;
            case 60028:
                ToastHelper.showShort("送礼中错误");
                break;
            case 60045:
                ToastHelper.showShort("用户物品背包不存在");
                break;
            default:
                AppUtils.showRequestFailedToast(errorCode);
                break;
        }
    }

    /**
     * Error path that ends the page: after the toast the chat closes.
     */
    @Override
    public void showFollowState(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
        this.finish();
    }

    /**
     * A message already handled (ITEM_USED) gets the plain reported text; otherwise the name gets
     * a coloured, underlined "举报" suffix whose taps go to ReportHistoryClickListener.
     */
    public final void showReportLink(TextView pagerFlushTimesPrivacy, CustomChatHistoryBean message, String name) {
        if (message.receiveState == CustomChatHistoryBean.ITEM_USED) {
            this.showReportedText(name, pagerFlushTimesPrivacy);
        } else {
            String showStr = name + "举报";
            SpannableString spannable = new SpannableString(showStr);
            // The last two characters are the "举报" suffix. For example, a name "abc" gives
            // "abc举报", length 5, and spans 3 to 5.
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_e92577)), showStr.length() - 2, showStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), showStr.length() - 2, showStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            pagerFlushTimesPrivacy.setText(spannable);
            pagerFlushTimesPrivacy.setVisibility(View.VISIBLE);
            pagerFlushTimesPrivacy.setEnabled(true);
            ClickUtils.bindClick(pagerFlushTimesPrivacy, new ReportHistoryClickListener(this, message, name, pagerFlushTimesPrivacy));
        }

    }

    /**
     * History load failed: only the pull-down spinner stops. binding is checked first.
     */
    @Override
    public void onError(@NonNull ImFailEntity error) {
        if (this.binding == null) return;
        
        this.binding.refreshLayout.finishRefresh();
    }

    /**
     * The notice is stored in the conversation through sendTimedContent even while the IM switch
     * is off; it joins the list only when the switch is on.
     */
    public final void addSystemMessage(String message) {
        CustomChatHistoryBean systemMessage = CustomChatHistoryBean.createSystemMessage(message);
        ImChatMessageBridge.INSTANCE.sendTimedContent(this.chatId, systemMessage.toSystemMessage(), System.currentTimeMillis(), null);
        
        // 只有当IM功能开启时才更新UI
        if (!ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            return;
        }
        
        this.messageList.addMessage(systemMessage);
        this.messageAdapter.notifyItemInserted(this.messageAdapter.getItemCount()-1);
        if (this.binding.recyclerView != null) {
            this.binding.recyclerView.scrollToPosition(this.messageAdapter.getItemCount() - 1);
        }
    }

    // 输入框内容是否可以滚动
    public final boolean canScrollText(EditText editView) {
        int scrollY = editView.getScrollY();
        // scrollRange is how much taller the text layout is than the visible content area. A 300
        // px layout in a 200 px view with 10 px paddings gives 300 - 180 = 120, and at scrollY 0
        // the result is true since 0 < 119. Text shorter than the area gives a negative range, and
        // at scrollY 0 both tests fail, so false.
        int scrollRange = editView.getLayout().getHeight() - (editView.getHeight() - editView.getCompoundPaddingTop() - editView.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }


    public static final String DATA_MESSAGE_BUNDLE_KEY = "DATA_MESSAGE_BUNDER";
    public CustomChatHistoryBean currentMessage;
    public ChatInputHelper inputHelper;
    public boolean extraFlag;
    public String currentText = "";


    /**
     * Redraws the CP number from friendInfo's integral with false as the play flag.
     */
    @Override
    public void showGiftNum(int num) {
        binding.cpView.updateCpNum(friendInfo.getFriendIntegral(), false);
    }

    @Override
    public void showBalance(int balance) {

    }

    public RecentPhotoPopup audioPlayer;

    /**
     * The gift panel sends to the peer's user from friendInfo, which must be loaded before the
     * panel asks.
     */
    @Override
    public UserInfo getSendUser() {
        return friendInfo.getUser();
    }

    /**
     * Asks ImMessageBridge for up to 50 messages before the anchor; this activity is the callback,
     * so the page arrives in onSuccess and a failure in onError.
     */
    public final void requestHistory(String from) {

        ImMessageBridge.INSTANCE.loadHistory(chatId, from, 50, this);

    }

    @Override
    public void onSuccess(List<ConversationData> messages) {
        // History is appended once the conversation info load ends, whether or not it succeeds.
        ImConversationBridge.INSTANCE.loadLastMessage(chatId, new DataCallback<ConversationInfo>() {
            @Override
            public void onSuccess(ConversationInfo data) {
                appendMessages(data, messages);
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
                appendMessages(null, messages);
            }
        });
    }

    /**
     * Compresses the photo when it is large, then builds a self image message with the local path
     * and sender info carrying the message's duration and 0. The row is shown when the IM switch
     * is on and the bean is then sent through chatPresenter; a compression error only shows a
     * toast and adds nothing.
     */
    public final void sendImageFile(String photoPath) {
        ImageLoader2.compressIfLarge(new File(photoPath), new ResultObserver<File>() {
            @Override
            public void onSuccess(File file) {

                CustomChatHistoryBean chatBean = CustomChatHistoryBean.createSelfImgMessage(file.getAbsolutePath());
                chatBean.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf(chatBean.duration, 0));
                chatBean.toSystemMessage();
                if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                    messageList.addMessage(chatBean);
                    messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
                    binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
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
        binding.tvInRoom.setVisibility(View.GONE);
    }

    /**
     * Face text is appended at the end of the box, not at the cursor.
     */
    @Override
    public void appendText(String face) {
        binding.etInputContent.append(face + "");
    }

    /**
     * The room is kept for the in-room button in accept and then drawn as the banner.
     */
    @Override
    public void showRoomInfo(CurrentRoomInfo data) {
        friendRoom = data;
        showRoomBanner(data);
    }

    @Override
    public void onFailure(Throwable e) {
        ToastHelper.showShort(e.getMessage());
    }

    /**
     * A finished recording is sent as a voice message with its path and length in seconds.
     */
    @Override
    public void onRecordFinished(String filePath, int seconds) {
        sendVoiceMessage(filePath, seconds);
    }

    /**
     * Row holder for the peer's messages: getItemViewType maps messageItemType 2 to TYPE_SYSTEM,
     * which builds this holder. Besides the content it draws the time label, the avatar, the
     * report tip and the long-press menu.
     */
    public class SystemViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ChatOtherMessageBinding> {

        /**
         * The gift bubble's original background, kept so a row reused after a dress gift can be
         * put back to the plain look.
         */
        private final Drawable plainGiftBackground;

        public SystemViewHolder(ChatOtherMessageBinding binding) {
            super(binding);
            plainGiftBackground = binding.flChatReceiveGift.getBackground();
        }

        /**
         * Long press opens the shared peer-row menu above the whole message, bound as not the
         * user's own (false) at the adapter position. Returning false leaves the long click
         * unconsumed.
         */
        private boolean bindLongClick(CustomChatHistoryBean data, View view) {

            if (chatHelper == null) {
                chatHelper = new ChatMessageMenu(ChatActivity.this, chatId);
            }

            chatHelper.bindMessage(false, data, getAdapterPosition());

            chatHelper.showAboveAnchor(binding.flAllMessage);

            return false;
        }

        @Override
        public void bindData(CustomChatHistoryBean data, int position) {

            //检测每一条消息的类型
            if (data.messageState == 2) {
                // The report tip shows only on the message onEvent flagged as new, which happens
                // once per opened chat through the isKeyboardShown latch; any other row hides it,
                // since a recycled view may still carry the tip.
                if (data.isNewMessage) {
                    //初始化SpannableString
                    String str = String.format(AppUtils.getStringRes(R.string.chat_rule_safe_tip), AppUtils.getStringRes(R.string.text_report));
                    // The last two characters of the formatted tip are coloured and underlined as
                    // the report link.
                    SpannableString spannableString = new SpannableString(str);
                    //设置文本前景色
                    spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_e92577)),
                            str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    //设置下划线
                    spannableString.setSpan(new UnderlineSpan(), str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    //设置文本内容
                    binding.tvSafeTip.setText(spannableString);
                    binding.tvSafeTip.setVisibility(View.VISIBLE);

                    ClickUtils.setOnClick(binding.tvSafeTip, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            List<CustomChatHistoryBean> list = ChatActivity.this.messageList.getMessages();

                            // With seven qualifying messages t1 to t7, the text becomes
                            // "t7,t6,t5,t4,t3": the break comes before the comma that would follow
                            // the fifth.
                            StringBuilder sb = new StringBuilder();
                            int count = 0;
                            // 从最新的消息往前，最多取5条对方发来的文字、图片或语音消息
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (list.get(i).messageItemType == 2
                                        && (list.get(i).messageType == CustomChatHistoryBean.MESSAGE_TYPE_TEXT
                                        || list.get(i).messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG
                                        || list.get(i).messageType == CustomChatHistoryBean.MESSAGE_TYPE_VOICE)) {
                                    count++;
                                    sb.append(list.get(i).message);
                                    if (count >= 5) {
                                        break;
                                    }
                                    sb.append(",");
                                }
                            }
                            // With no peer message to quote, nothing is sent and nothing is shown.
                            if (count > 0) {
                                LoadingDialog.getInstance(ChatActivity.this).show();
                                //有数据执行举报
                                UserApi2.reportPrivateMessage(ColorUtils.parseInt(ChatActivity.this.chatId),
                                        sb.toString(), new ResultObserver() {
                                            @Override
                                            public void onApiError(ApiException exception) {
                                                LoadingDialog.getInstance(ChatActivity.this).dismiss();
                                                AppUtils.showRequestFailedToast(exception.getCode());
                                            }

                                            @Override
                                            public void onSuccess(Object result) {
                                                LoadingDialog.getInstance(ChatActivity.this).dismiss();
                                                //修改文字
                                                String str = String.format(AppUtils.getStringRes(R.string.chat_rule_safe_tip), AppUtils.getStringRes(R.string.already_report));
                                                // After a report the tip switches to the
                                                // already-reported wording, with its last three
                                                // characters greyed.
                                                SpannableString spannableString = new SpannableString(str);
                                                //设置文本前景色
                                                spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_sub_title)),
                                                        str.length() - 3, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                                binding.tvSafeTip.setText(spannableString);
                                                ToastHelper.showShortResource(R.string.already_report);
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
            //绑定长按事件
            binding.flAllMessage.setOnLongClickListener(v -> bindLongClick(data, v));

            //绑定时间
            if (data.isShowTime) {
                binding.tvMessageTime.setVisibility(View.VISIBLE);
                binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
            } else {
                binding.tvMessageTime.setVisibility(View.GONE);
            }
            // chatId is the receiver of equals here and must not be null. The uid "-8" gets a
            // fixed icon and no header listener; every other uid opens the user detail page.
            if (ChatActivity.this.chatId.equals("-8")) {
                binding.ivPic.setPic(R.mipmap.ic_app_helper);
                binding.ivPic.setOnClickListener(null);
            } else {
                // The avatar is drawn only once friendInfo and its user are loaded; a tap opens
                // the peer's detail page.
                if (ChatActivity.this.friendInfo != null && ChatActivity.this.friendInfo.getUser() != null) {
                    binding.ivPic.setAvatarSimple(ChatActivity.this.friendInfo.getUser().getHeadPic(),
                            ChatActivity.this.friendInfo.getUser().getUserState(),
                            ChatActivity.this.friendInfo.getUser().getHeadgearId(),
                            ChatActivity.this.friendInfo.getUser().isNewUser());
                }
                ClickUtils.setOnClick(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        RoomNavigator.openUserDetail(ChatActivity.this, ColorUtils.parseInt(ChatActivity.this.chatId), 0);
                    }
                });
            }
            // Hidden by default; only the VIP branch below shows it again.
            binding.clVip.setVisibility(View.GONE);
            //根据消息类型过滤一下input layout
            switch (data.messageType) {
                // Rows are reused across types, so each case hides every other section and shows
                // its own.
                case CustomChatHistoryBean.MESSAGE_TYPE_TEXT:
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_TEXT:
                case CustomChatHistoryBean.MESSAGE_TYPE_ADD_DEPTH_FRIEND: {
                    // Text-like messages are drawn by gifType first: 2 is an animated face
                    // resolved through photoPresenter, with a placeholder when the path is empty;
                    // 3 a topic bubble; 4 an image loaded from the message URL. Any other gifType
                    // falls to the VIP test below.
                    int gifType = data.gifType;
                    if (gifType == 2) {
                        binding.flRingWall.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.llOtherMessageVoice.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        //展示
                        binding.ivMessageGif.setVisibility(View.VISIBLE);
                        //设置gif的图片
                        String path = ChatActivity.this.photoPresenter.getGifPath(data.message, data.gifType, null);
                        if (TextUtils.isEmpty(path)) {
                            binding.ivMessageGif.setResourceId(R.mipmap.icon_occupation_map);
                            break;
                        }
                        binding.ivMessageGif.setMovieResource(path);
                        break;
                    }
                    if (gifType == 3) {
                        binding.flRingWall.setVisibility(View.GONE);
                        binding.llOtherMessageVoice.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        //展示
                        binding.llMessageTopic.setVisibility(View.VISIBLE);
                        binding.tvMessageTopicContent.setText(data.message);
                        break;
                    }
                    if (gifType == 4) {
                        binding.flRingWall.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.GONE);
                        binding.llOtherMessageVoice.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.ivMessageNewFriendGif.setVisibility(View.VISIBLE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        //展示
                        ImageLoader2.loadImage(binding.ivMessageNewFriendGif, ConfigUtils.toFullImageUrl(data.message));
                        break;
                    }
                    // vipMessageType 0 or 1 selects the VIP card. Other values draw plain text
                    // when gifType is 0; any other gifType replaces data.message with the
                    // unsupported-type text, so the bean keeps that text afterwards.
                    int vipMessageType = data.vipMessageType;
                    if (vipMessageType != 0 && vipMessageType != 1) {
                        if (gifType == 0) {
                            //普通文字
                            binding.flRingWall.setVisibility(View.GONE);
                            binding.llOtherMessageVoice.setVisibility(View.GONE);
                            binding.ivMessageImg.setVisibility(View.GONE);
                            binding.rlInviteRoom.setVisibility(View.GONE);
                            binding.llInviteDepth.setVisibility(View.GONE);
                            binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                            binding.llNewUserGift.setVisibility(View.GONE);
                            binding.flChatReceiveGift.setVisibility(View.GONE);
                            binding.llMessageTopic.setVisibility(View.GONE);
                            binding.ivMessageGif.setVisibility(View.GONE);
                            //展示
                            binding.tvMessageText.setVisibility(View.VISIBLE);
                            binding.tvMessageText.setData(data);
                            // An ADD_DEPTH_FRIEND message also shows a tip whose last three
                            // characters link to GrantTitleActivity with the peer's id. The whole
                            // tip gets one colour first, and the link's own colour, without
                            // underline, is set in updateDrawState.
                            if (data.messageType == CustomChatHistoryBean.MESSAGE_TYPE_ADD_DEPTH_FRIEND) {
                                //设置提示文字
                                binding.tvSafeTip.setVisibility(View.VISIBLE);
                                SpannableString spannableString = new SpannableString("\u54c7\uff5e\u540e\u5bab\u589e\u52a0\u4e00\u4efd\u5b50\u5566\uff0c\u53ef\u4ee5\u53bb\u8d50\u5c01\u53f7\u4e86 \u53bb\u8bbe\u7f6e");
                                //设置前景色
                                spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_b3ffffff)),
                                        0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("DATA_USER_ID", ColorUtils.parseInt(ChatActivity.this.chatId));
                                        ChatActivity.this.navigator.navigateWithBundle(GrantTitleActivity.class, bundle);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(AppUtils.getColor2(R.color.c_agree_light));
                                        ds.setUnderlineText(false);
                                    }
                                }, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                binding.tvSafeTip.setText(spannableString);
                                binding.tvSafeTip.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            break;
                        }
                        binding.flRingWall.setVisibility(View.GONE);
                        binding.llOtherMessageVoice.setVisibility(View.GONE);
                        binding.ivMessageImg.setVisibility(View.GONE);
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        binding.llInviteDepth.setVisibility(View.GONE);
                        binding.llMessageTopic.setVisibility(View.GONE);
                        binding.flChatReceiveGift.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.ivMessageGif.setVisibility(View.GONE);
                        binding.tvMessageText.setVisibility(View.VISIBLE);
                        binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                        data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                        binding.tvMessageText.setData(data);
                        break;
                    }
                    //特殊文字(vip)
                    binding.clVip.setVisibility(View.VISIBLE);
                    // VIP card: the pay button shows for type 1 and the tips link for type 0.
                    // Tapping the card opens the membership center only while the pay button is
                    // visible; the tips link opens MembershipDetailDialog with the sender id, the
                    // product type as offset, the message count as page size and open mode 2.
                    TextView hintView = binding.tvVipDesc;
                    String vipMessageDes = data.vipMessageDes;
                    hintView.setText(vipMessageDes != null ? vipMessageDes : "");
                    binding.tvVipPay.setVisibility(data.vipMessageType == 1 ? View.VISIBLE : View.GONE);
                    binding.tvVipTips.setVisibility(data.vipMessageType != 0 ? View.GONE : View.VISIBLE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    ClickUtils.setOnClick(binding.clVip, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            if (binding.tvVipPay.getVisibility() == View.VISIBLE) {
                                ChatActivity.this.navigator.navigate(MembershipCenterActivity.class);
                            }
                        }
                    });
                    ClickUtils.setOnClick(binding.tvVipTips, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            MembershipDetailDialog membershipDetailDialog = new MembershipDetailDialog(ChatActivity.this, 0, data.sendUserId);
                            membershipDetailDialog.setOffset(data.vipMessageProductType);
                            membershipDetailDialog.setPageSize(data.vipMessageNum);
                            membershipDetailDialog.setOpenMode(2);
                            membershipDetailDialog.show();
                        }
                    });
                    break;
                }
                // Received photo, loaded from its URL with a placeholder; a tap opens it full
                // size, with the image view passed along.
                case CustomChatHistoryBean.MESSAGE_TYPE_IMG: {
                    //单独处理相片类型
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    //展示
                    binding.ivMessageImg.setVisibility(View.VISIBLE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    ImageLoader2.loadImageWithPlaceholder(binding.ivMessageImg, ConfigUtils.toFullImageUrl(data.message), R.mipmap.ic_default_send_pic);
                    ClickUtils.setOnClick(binding.ivMessageImg, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            BigImageActivity.startFromUrl(ChatActivity.this, binding.ivMessageImg, data.message);
                        }
                    });
                    break;
                }
                case CustomChatHistoryBean.MESSAGE_TYPE_VOICE: {
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    //展示
                    binding.llOtherMessageVoice.setVisibility(View.VISIBLE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    //时间长度
                    binding.tvMessageVoiceTime.setText(data.duration + "\u201d");
                    //设置长度
                    int res1 = (int) (ScreenUtils.dpToPx(130.0F) / 60.0F * data.duration);
                    // Width is 70 dp plus 130 dp scaled by duration over 60 seconds. At density 2
                    // a 30 s message gets 260 / 60 × 30 = 130 px on top of 140 px, so 270 px; the
                    // duration is not capped here.
                    ViewGroup.LayoutParams layoutParams1 = binding.llOtherMessageVoiceContainer.getLayoutParams();
                    layoutParams1.width = ScreenUtils.dpToPx(70.0F) + res1;
                    binding.llOtherMessageVoiceContainer.setLayoutParams(layoutParams1);
                    // The unread dot shows until the message is ITEM_USED, which the play path
                    // below sets.
                    if (data.receiveState == CustomChatHistoryBean.ITEM_USED) {  //播放过
                        binding.ivOtherMessageVoiceRead.setVisibility(View.INVISIBLE);
                    } else {
                        binding.ivOtherMessageVoiceRead.setVisibility(View.VISIBLE);
                    }
                    // Each tap starts a download into the voice folder and shows the sending icon,
                    // disabled, until the task ends.
                    ClickUtils.setOnClick(binding.llOtherMessageVoiceContainer, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            binding.ivMessageSendState.setVisibility(View.VISIBLE);
                            binding.ivMessageSendState.setEnabled(false);                      //下载状态不能点击
                            binding.ivMessageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                            DownloadManager.getInstance().downloadToPath(ConfigUtils.toFullImageUrl(data.message),
                                    StoragePaths.getVoiceDir(), false, new DownloadListener2() {
                                        @Override
                                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                            // Runs when the download task ends. Nothing is played
                                            // while chatInputHelper is null. The state is
                                            // written to the bean, so a rebind hides the unread
                                            // dot, and also to ImMessageBridge under the SDK
                                            // message id.
                                            if (binding.ivMessageSendState != null && ChatActivity.this.chatInputHelper != null) {
                                                binding.ivMessageSendState.setVisibility(View.INVISIBLE);
                                                binding.ivOtherMessageVoiceRead.setVisibility(View.INVISIBLE);
                                                ChatActivity.this.chatInputHelper.playVoiceAnim(task.getFile(), binding.ivMessageVoiceState, true);
                                                //状态也进行一个修改
                                                data.receiveState = CustomChatHistoryBean.ITEM_USED;
                                                ImMessageBridge.INSTANCE.updateProgress(data.getSdkMessageId(), CustomChatHistoryBean.ITEM_USED, null);
                                            }
                                        }

                                        @Override
                                        public void taskStart(@NonNull DownloadTask task) {
                                        }
                                    });
                        }
                    });
                    binding.ivMessageImg.setVisibility(View.GONE);
                    break;
                }
                // Received gift. The title names the lucky bag when luckGoodsId is a known goods,
                // else only the count. Styling is reset to the plain look on each bind, and dress
                // goods switch to the dress look further down.
                case CustomChatHistoryBean.MESSAGE_TYPE_GIFT: {
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    //展示
                    binding.flChatReceiveGift.setVisibility(View.VISIBLE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.tvReceiveGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvReceiveGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvNewUserGiftGet.setVisibility(View.GONE);
                    binding.tvCallSendGift.setText(AppUtils.getStringRes(R.string.call_send_gift));
                    GoodsItemBean luckGoods = GoodsManager.getInstance().findGoods(data.luckGoodsId);
                    if (luckGoods == null) {
                        binding.tvReceiveGiftTitle.setText(String.format(AppUtils.getStringRes(R.string.send_my_d), data.giftNum));
                    } else {
                        binding.tvReceiveGiftTitle.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d_lucky_bag_oter),
                                luckGoods.goodsName, data.giftNum));
                    }
                    binding.flReceiveGiftPic.setBackgroundResource(R.color.c_transparent);
                    binding.flChatReceiveGift.setBackground(plainGiftBackground);
                    binding.ivChatReceiveGift.setVisibility(View.VISIBLE);
                    binding.tvReceiveGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvReceiveGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvCallSendGift.setText(AppUtils.getStringRes(R.string.call_send_gift));
                    binding.tvReceiveGiftWorth.setVisibility(View.VISIBLE);
                    GoodsItemBean giftGoods = GoodsManager.getInstance().findGoods(data.giftId);
                    if (giftGoods == null) {
                        ImageLoader2.loadImage(binding.ivReceiveGiftPic, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader2.loadImage(binding.ivReceiveGiftPic, ConfigUtils.toResizedImageUrl(giftGoods.getGoodsIoc(), 200));
                        binding.tvReceiveGiftName.setText(giftGoods.getGoodsName());
                        // Value is unit worth times count, falling back to goodsTotalWorth when
                        // that is 0, and hidden when both are 0; worth 10 with 3 gifts gives 30.
                        int worth = giftGoods.getGoodsWorth() * data.giftNum;
                        if (worth == 0) {
                            worth = data.goodsTotalWorth;
                        }
                        if (worth == 0) {
                            binding.tvReceiveGiftWorth.setVisibility(View.GONE);
                        }
                        binding.tvReceiveGiftWorth.setText(String.format("\u4ef7\u503c%d\u8c46\u8c46", worth));
                    }
                    // 装扮类礼物换成装扮样式
                    if (giftGoods != null && AppUtils.isDressGoods(giftGoods.goodsType)) {
                        binding.flReceiveGiftPic.setBackgroundResource(R.drawable.bg_40000000_r14);
                        binding.flChatReceiveGift.setBackgroundResource(R.mipmap.bg_chat_receive_dress_gift);
                        binding.ivChatReceiveGift.setVisibility(View.GONE);
                        binding.tvReceiveGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        binding.tvReceiveGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        binding.tvCallSendGift.setText(AppUtils.getStringRes(R.string.call_send_dress));
                        binding.tvReceiveGiftWorth.setVisibility(View.GONE);
                    }
                    // Closes the input panel and asks for the gift panel through
                    // ShowGiftPanelEvent, on the dress-shop tab when the gift was dress goods.
                    ClickUtils.setOnClick(binding.tvCallSendGift, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            ChatActivity.this.hideInputPanel();
                            ShowGiftPanelEvent panelEvent = new ShowGiftPanelEvent();
                            GoodsItemBean goods = giftGoods;
                            if (goods != null && AppUtils.isDressGoods(goods.goodsType)) {
                                panelEvent = new ShowGiftPanelEvent(BaseGiftPanelBean.TAB_TYPE_DRESS_SHOP);
                            }
                            EventBus.getDefault().post(panelEvent);
                        }
                    });
                    // CP button states: hidden once FriendManager2 has the peer; otherwise the
                    // apply label, chosen by the friend's sex when known. A peer on the friend
                    // list gets the complex popup, whose click replaces the apply click, and a
                    // pending application shows a disabled already-applied button.
                    if (FriendManager2.getInstance().hasFriend(ColorUtils.parseInt(ChatActivity.this.chatId))) {
                        binding.tvApplyCp.setVisibility(View.GONE);
                        break;
                    }
                    binding.tvApplyCp.setVisibility(View.VISIBLE);
                    binding.tvApplyCp.setClickable(true);
                    binding.tvApplyCp.setText(AppUtils.getStringRes(R.string.chu_cp));
                    binding.tvApplyCp.setBackgroundResource(R.drawable.bg_db51e0_r15);
                    if (ChatActivity.this.friendInfo != null) {
                        String label = AppUtils.getCpRelationLabel(ChatActivity.this.friendInfo.getUser().getSex());
                        binding.tvApplyCp.setText(label);
                    }
                    ClickUtils.setOnClick(binding.tvApplyCp, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            ChatActivity.this.complexEditPresenter.onEditResult(ColorUtils.parseInt(ChatActivity.this.chatId), 0, "");
                        }
                    });
                    if (FriendListManager.getInstance().isFriend(ColorUtils.parseInt(ChatActivity.this.chatId))) {
                        binding.tvApplyCp.setBackgroundResource(R.drawable.bg_user_card_complex);
                        binding.tvApplyCp.setText(AppUtils.getStringRes(R.string.complex));
                        ClickUtils.setOnClick(binding.tvApplyCp, new Consumer<View>() {
                            @Override
                            public void accept(View v) throws Exception {
                                ComplexSubmitPopup complexSubmitPopup = new ComplexSubmitPopup(ChatActivity.this);
                                complexSubmitPopup.restoreDraft(ChatActivity.this.chatId, new ComplexSubmitPopup.SendListener() {
                                    @Override
                                    public void onSend(PopupWindow popupWindow, String text, List<ComplexSubmitBean> selectedLabels, int compLevel) {
                                        LoadingDialog.getInstance(ChatActivity.this).show();
                                        ChatActivity.this.complexEditPresenter.onEditPopup(popupWindow,
                                                ColorUtils.parseInt(ChatActivity.this.chatId), 0, text, selectedLabels, compLevel);
                                    }
                                });
                                complexSubmitPopup.showAt(binding.tvApplyCp);
                            }
                        });
                        break;
                    }
                    if (FriendManager.getInstance().isApplyPending(ColorUtils.parseInt(ChatActivity.this.chatId))) {
                        binding.tvApplyCp.setClickable(false);
                        binding.tvApplyCp.setText(AppUtils.getStringRes(R.string.already_apply));
                        binding.tvApplyCp.setBackgroundResource(R.drawable.bg_4dffffff_r15);
                    }
                    break;
                }
                // Room invitation from the peer; without roomInfo the card is hidden. A tap enters
                // the room with join tag 2 and the friend's nickname once friendInfo is loaded, or
                // plainly otherwise.
                case CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM: {
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    //展示
                    binding.rlInviteRoom.setVisibility(View.VISIBLE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    RoomInfo roomInfo = data.roomInfo;
                    if (roomInfo == null) {
                        binding.rlInviteRoom.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader2.loadImage(binding.ivInviteRoomPic, ConfigUtils.toFullImageUrl(roomInfo.getRoomPic()));
                    binding.ivInviteRoomLock.setVisibility(data.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvInviteRoomName.setText(data.roomInfo.getRoomName());
                    if (data.roomInfo.getOwner() == null) {
                        binding.tvInviteRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvInviteRoomOwner.setText(String.format(ChatActivity.this.getString(R.string.who_room_s),
                                data.roomInfo.getOwner().getNickName()));
                    }
                    ClickUtils.setOnClick(binding.rlInviteRoom, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            if (ChatActivity.this.friendInfo != null
                                    && ChatActivity.this.friendInfo.getUser() != null) {
                                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                                RoomNavigator.enterRoomWithJoinTag(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "",
                                        2, ChatActivity.this.friendInfo.getUser().getNickName());
                            } else {
                                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                                RoomNavigator.enterRoom(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "");
                            }
                        }
                    });
                    break;
                }
                // The invitation buttons show only while the row is unanswered and the friend
                // state is not 4. Confirm and refuse check state 4 again at tap time, call
                // featurePresenter and keep the row as pendingMessage for the result.
                case CustomChatHistoryBean.MESSAGE_TYPE_INVITE_DEPTH_FRIEND:
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    //展示
                    binding.llInviteDepth.setVisibility(View.VISIBLE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    if (ChatActivity.this.friendInfo != null) {
                        if (data.receiveState != CustomChatHistoryBean.ITEM_USED && ChatActivity.this.friendInfo.getFriendState() != 4) {
                            binding.llInviteDepthController.setVisibility(View.VISIBLE);
                            ClickUtils.setOnClick(binding.tvInviteDepthConfirm, new Consumer<View>() {
                                @Override
                                public void accept(View v) throws Exception {
                                    if (ChatActivity.this.friendInfo.getFriendState() == 4) {
                                        ToastHelper.showShortResource(R.string.you_already_select);
                                        return;
                                    }
                                    LoadingDialog.getInstance(ChatActivity.this).show();
                                    ChatActivity.this.featurePresenter.onSignatureInvalid(ChatActivity.this.chatId);
                                    ChatActivity.this.pendingMessage = data;
                                }
                            });
                            ClickUtils.setOnClick(binding.tvInviteDepthCancel, new DepthFriendRefuseClickListener(data));
                            break;
                        }
                        binding.llInviteDepthController.setVisibility(View.GONE);
                    }
                    break;
                // New-user gift from the peer. The title picks the male or female wording by the
                // friend's sex, and giftInfo must be present. A claimed gift (ITEM_USED) shows a
                // disabled already-got button; otherwise a tap claims it through loadGiftInfo with
                // newUserGiftKey and keeps the row as pendingMessage.
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT: {
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    //展示
                    binding.llNewUserGift.setVisibility(View.VISIBLE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.tvNewUserGiftGet.setVisibility(View.VISIBLE);
                    if (ChatActivity.this.friendInfo != null
                            && ChatActivity.this.friendInfo.getUser() != null) {
                        Context context;
                        int tipRes;
                        if (ChatActivity.this.friendInfo.getUser().getSex() == UserInfo.MALE) {
                            context = ChatActivity.this;
                            tipRes = R.string.text_screening_male;
                        } else {
                            context = ChatActivity.this;
                            tipRes = R.string.text_screening_female;
                        }
                        String string = context.getString(tipRes);
                        binding.tvNewUserGiftTitle.setText(String.format(ChatActivity.this.getString(R.string.new_user_gift_tip), string));
                    }
                    ImageLoader2.loadImage(binding.ivNewUserGiftPic, ConfigUtils.toResizedImageUrl(data.giftInfo.getGoodsIoc(), 200));
                    binding.tvNewUserGiftName.setText(data.giftInfo.getGoodsName() + "\nx" + data.giftNum);
                    if (data.receiveState == CustomChatHistoryBean.ITEM_USED) {
                        binding.tvNewUserGiftGet.setEnabled(false);
                        binding.tvNewUserGiftGet.setText(AppUtils.getStringRes(R.string.already_get));
                        break;
                    }
                    binding.tvNewUserGiftGet.setEnabled(true);
                    binding.tvNewUserGiftGet.setText(AppUtils.getStringRes(R.string.get_and_thanks));
                    ClickUtils.setOnClick(binding.tvNewUserGiftGet, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            ChatActivity.this.pendingMessage = data;
                            ChatActivity.this.giftPresenter.loadGiftInfo(data.newUserGiftKey);
                        }
                    });
                    break;
                }
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SEND_GIFT: {
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    //展示
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    String giftSuffix = "\u5728\u6d4f\u89c8\u4f60\u7684\u4e2a\u4eba\u4e3b\u9875\u65f6\u8d60\u9001\u7ed9\u4f60<font color='#F04E62'> "
                            + data.giftInfo.getGoodsName() + "x" + data.giftNum + "</font>";
                    // The suffix is appended to the bean's message only when it is not already
                    // there, so binding the same row again does not add it twice.
                    if (data.message == null || !data.message.endsWith(giftSuffix)) {
                        data.message = data.message + giftSuffix;
                    }
                    binding.tvMessageText.setData(data);
                    ClickUtils.setOnClick(binding.tvMessageText, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            RoomNavigator.openUserDetail(ChatActivity.this, ColorUtils.parseInt(data.sendUserId), 0);
                        }
                    });
                    break;
                }
                case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_CONTENT_LINK: {
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    //展示
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    binding.tvMessageText.setData(data);
                    // The link title is appended in blue after the message text; a tap opens
                    // linkUrl in a web view.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(data.secondTitle);
                    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), 0,
                            builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvMessageText.appendText(builder);
                    ClickUtils.setOnClick(binding.tvMessageText, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            RoomNavigator.openWebView(ChatActivity.this, data.linkUrl);
                        }
                    });
                    break;
                }
                case CustomChatHistoryBean.MESSAGE_TYPE_SHARE_RING_WALL: {
                    //要展示出来的控件
                    binding.flRingWall.setVisibility(View.VISIBLE);
                    //隐藏其他控件
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.flChatReceiveGift.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    binding.tvMessageText.setVisibility(View.GONE);
                    UserInfo info;
                    // message_extern is a JSON array whose element 1 is the shared user. A parse
                    // failure leaves info null and the bind stops with the card section already
                    // shown.
                    try {
                        info = JsonUtil.fromJson(new JSONArray(data.message_extern).getString(1), UserInfo.class);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        info = null;
                    }
                    if (info == null) {
                        return;
                    }
                    binding.ivHead.setAvatarSimple(info.getHeadPic(), 1, info.getHeadgearId(), info.isNewUser());
                    if (TextUtils.isEmpty(info.getUserDesc())) {
                        binding.ftContentDesc.setVisibility(View.GONE);
                    } else {
                        binding.ftContentDesc.setVisibility(View.VISIBLE);
                    }
                    binding.ftContentDesc.setText("" + info.getUserDesc());
                    binding.tvName.setText(info.getNickName());
                    binding.ivSex.setImageResource(info.getSex() == UserInfo.MALE ? R.mipmap.ic_male : R.mipmap.ic_female);
                    //设置年纪展示
                    String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(info.getBirthday()));
                    // The location line joins age, zodiac sign and, when known, the city with a
                    // middle dot.
                    String sign = TimeUtils.getZodiac(info.getBirthday());
                    if (TextUtils.isEmpty(info.getCity())) {
                        binding.tvLocation.setText(age + "\u00b7" + sign);
                    } else {
                        binding.tvLocation.setText(age + "\u00b7" + sign + "\u00b7" + info.getCity());
                    }
                    UserInfo cardUser = info;
                    ClickUtils.setOnClick(binding.llRingWall, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            RoomNavigator.openUserDetail(ChatActivity.this, cardUser.getUserId(), 0);
                        }
                    });

                    // Same CP button states as the gift row, but keyed on the card user's id and
                    // applying with CHU_CP_APPLY_TYPE.
                    if (FriendManager2.getInstance().hasFriend(info.getUserId())) {
                        binding.tvApplyWallCp.setVisibility(View.GONE);
                        break;
                    }
                    binding.tvApplyWallCp.setVisibility(View.VISIBLE);
                    binding.tvApplyWallCp.setClickable(true);
                    binding.tvApplyWallCp.setText(AppUtils.getStringRes(R.string.chu_cp));
                    binding.tvApplyWallCp.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                    if (ChatActivity.this.friendInfo != null) {
                        String label = AppUtils.getCpRelationLabel(ChatActivity.this.friendInfo.getUser().getSex());
                        binding.tvApplyWallCp.setText(label);
                    }
                    ClickUtils.setOnClick(binding.tvApplyWallCp, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            ChatActivity.this.complexEditPresenter.onEditResult(cardUser.getUserId(), CHU_CP_APPLY_TYPE, "");
                        }
                    });

                    if (FriendListManager.getInstance().isFriend(info.getUserId())) {
                        binding.tvApplyWallCp.setBackgroundResource(R.drawable.bg_user_card_complex);
                        binding.tvApplyWallCp.setText(AppUtils.getStringRes(R.string.complex));
                        ClickUtils.setOnClick(binding.tvApplyWallCp, new Consumer<View>() {
                            @Override
                            public void accept(View v) throws Exception {
                                ComplexSubmitPopup complexSubmitPopup = new ComplexSubmitPopup(ChatActivity.this);
                                complexSubmitPopup.restoreDraft("" + cardUser.getUserId(), new ComplexSubmitPopup.SendListener() {
                                    @Override
                                    public void onSend(PopupWindow popupWindow, String text, List<ComplexSubmitBean> selectedLabels, int compLevel) {
                                        LoadingDialog.getInstance(ChatActivity.this).show();
                                        ChatActivity.this.complexEditPresenter.onEditPopup(popupWindow, cardUser.getUserId(),
                                                CHU_CP_APPLY_TYPE, text, selectedLabels, compLevel);
                                    }
                                });
                                complexSubmitPopup.showAt(binding.tvApplyWallCp);
                            }
                        });
                        break;
                    }
                    if (FriendManager.getInstance().isApplyPending(info.getUserId())) {
                        binding.tvApplyWallCp.setClickable(false);
                        binding.tvApplyWallCp.setText(AppUtils.getStringRes(R.string.already_apply));
                        binding.tvApplyWallCp.setBackgroundResource(R.drawable.bg_4dffffff_r15);
                    }
                    break;
                }
                // Unknown types show the unsupported-type text, which is written into the bean.
                default:
                    //其他不能识别的消息
                    binding.flRingWall.setVisibility(View.GONE);
                    binding.llOtherMessageVoice.setVisibility(View.GONE);
                    binding.ivMessageImg.setVisibility(View.GONE);
                    binding.rlInviteRoom.setVisibility(View.GONE);
                    binding.llInviteDepth.setVisibility(View.GONE);
                    binding.ivMessageNewFriendGif.setVisibility(View.GONE);
                    binding.llMessageTopic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.ivMessageGif.setVisibility(View.GONE);
                    //展示
                    binding.tvMessageText.setVisibility(View.VISIBLE);
                    data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    binding.tvMessageText.setData(data);
                    break;
            }
        }

        /**
         * Refuse button of a depth-friend invitation: checks state 4 again at tap time, then calls
         * featurePresenter.onSignatureSaved and keeps the row as pendingMessage.
         */
        private class DepthFriendRefuseClickListener implements Consumer<View> {

            private final CustomChatHistoryBean historyBean;

            DepthFriendRefuseClickListener(CustomChatHistoryBean historyBean) {
                this.historyBean = historyBean;
            }

            @Override
            public void accept(View v) throws Exception {
                if (ChatActivity.this.friendInfo.getFriendState() == 4) {
                    ToastHelper.showShortResource(R.string.you_already_select);
                    return;
                }
                LoadingDialog.getInstance(ChatActivity.this).show();
                ChatActivity.this.featurePresenter.onSignatureSaved(ChatActivity.this.chatId);
                ChatActivity.this.pendingMessage = historyBean;
            }
        }}

    /**
     * Three row kinds, chosen in getItemViewType: messageItemType 1 builds MessageAdapter for the
     * user's own rows, 2 builds SystemViewHolder for the peer's rows, and any other value builds
     * ActivityRef for notices. Counts and items come straight from messageList.
     */
    public class ChatMessageAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_TEXT:
                    return new ActivityRef(ItemChatSystemNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_IMAGE:
                    return new MessageAdapter(ItemChatSelfMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                case TYPE_SYSTEM:
                    return new SystemViewHolder(ChatOtherMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    // getItemViewType returns only the three types above, so this branch is not
                    // reached.
                    return null;
            }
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
            // Any value other than 1 or 2 falls to TYPE_TEXT.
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
         * View-type ids; they only need to differ from one another.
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
    public ActivityPrivateChatBinding createBinding() {
        return ActivityPrivateChatBinding.inflate(getLayoutInflater());
    }

    /**
     * New message for some chat. It is kept only if the peer sent it, or the user sent it to the
     * peer: with chatId "100" and self "7", a message from 100, or from 7 to 100, is shown, while
     * one from 7 to 200 is logged and dropped. sendUserId must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean copy) {

        if (!(copy.sendUserId.equals(chatId) || (SessionManager.getInstance().getUserIdString().equals(copy.sendUserId) && copy.getTargetUid().equals(chatId)))) {
            ImLogger.INSTANCE.log("not match uid,chat uid = " + chatId + ", " + copy.getTargetUid() + "," + copy.sendUserId);

            return;
        }


        // Latch: the first incoming message with messageState 2 is flagged new, which shows the
        // report tip on its row.
        if (!isKeyboardShown && copy.messageState == 2) {
            copy.isNewMessage = true;
            isKeyboardShown = true;
        }

        // A peer message not yet read is marked read. With the IM switch on a time is passed,
        // max(receiveTime, sendTime) + 10,000 ms, so receive 1,000,000 and send 999,000 give
        // 1,010,000; otherwise the SDK message itself is passed.
        if (copy.sendUserId.equals(chatId) && copy.getSdkMessage() != null && copy.getSdkMessage().getExtra() != MessageStatus.READ) {
            if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                ImClient.INSTANCE.updateMessage(chatId, Math.max(copy.receiveTime, copy.sendTime) + 10000L);
            } else {
                ImClient.INSTANCE.updateMessage(chatId, copy.getSdkMessage());
            }

        }

        // Appended at the end, the newest position, and scrolled into view; the conversation's
        // draft is then deleted.
        messageList.addMessage(copy);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);

        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

        ImConversationBridge.INSTANCE.deleteDraft(chatId);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueE event) {

        // Only events whose value equals chatId parsed as an int reload the friend info.
        if (event.value != ColorUtils.parseInt(chatId)) {
            return;
        }

        loadFriendInfo();

    }

    /**
     * Closes this chat whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseChatEvent event) {

        finish();

    }

    /**
     * Read receipt for this chat. It walks from the newest row back to the first one already READ,
     * marking each non-failed row READ. Oldest to newest [READ, SENT, FAIL, SENT] becomes [READ,
     * READ, FAIL, READ] with changed 2; rows older than that first READ are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent event) {

        if (!event.chatId.equals(chatId)) {
            return;
        }


        int changed = 0;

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

        if (changed > 0)
            messageAdapter.notifyDataSetChanged();

    }

    /**
     * Removes data.chatHistory from the list but notifies removal at data.value, so the sender
     * must give the row's current index or the adapter and list go out of step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryIntHolder data) {

        isRecording = true;
        messageList.removeMessage(data.chatHistory);
        messageAdapter.notifyItemRemoved(data.value);

    }

    /**
     * Removes the newest row whose message id matches data.value; nothing happens when none does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder data) {

        isRecording = true;

        int index = -1;
        boolean match;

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

    /**
     * Ignored while the IM switch is off; otherwise the row is appended and scrolled to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryHolder chatHistory) {

        if (!ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            return;
        }

        needScrollToBottom = true;

        messageList.addMessage(chatHistory.chatHistory);
        messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);

        binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

    }

    /**
     * Recall of the user's own message. The stored progress is set to WITHDRAW_SELF first; only on
     * success is the row at holder.position replaced by the self-withdrawn notice, and a failed
     * update keeps the row and shows an error toast. holder.position must still be the row's index
     * when the callback runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageRecallEvent holder) {

        needScrollToBottom = true;
        ImMessageBridge.INSTANCE.updateProgress(holder.chatHistory.getSdkMessageId(), CustomChatHistoryBean.WITHDRAW_SELF, new CompletionCallback() {
            @Override
            public void onSuccess() {

                CustomChatHistoryBean systemMessage = CustomChatHistoryBean.createSystemMessage(getString(R.string.self_withdraw_message));

                messageList.setMessage(holder.position, systemMessage);
                messageAdapter.notifyItemChanged(holder.position);

            }

            @Override
            public void onError(@NonNull ImFailEntity error) {

                ToastHelper.showShortResource(R.string.text_room_op_error);

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent chatHistory) {

        needScrollToBottom = true;


        // -5 marks that no message with the same id was found
        int index = -5;

        for (int i = 0; i < messageList.getMessages().size(); i++) {

            // Matched by JSON message id from the oldest row; the first match is replaced by the
            // event's bean object itself.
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

    /**
     * Applies the new remark to friendInfo and redraws the title; nothing happens before the
     * toolbar or friendInfo exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarksChangedEvent payload) {

        isRecording = true;
        if (binding.toolBarTitle == null) {
            return;
        }
        if (null == friendInfo) return;
        friendInfo.setRemarks(payload.remarks);
        updateTitleBar();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageViolationEvent data) {

        // The numeric messageId is compared as text with each SDK message id. Only the newest match
        // gets receiveState 444.
        String discountId = String.valueOf(data.messageId);

        for (int i = messageList.getMessages().size() - 1; i >= 0; i--) {

            if (messageList.getMessages().get(i).getSdkMessageId().equals(discountId)) {
                // ITEM_YELLOW makes a self image row draw the rule-default picture with no tap
                // action.
                messageList.getMessages().get(i).receiveState = CustomChatHistoryBean.ITEM_YELLOW;
                messageAdapter.notifyItemChanged(i);
                break;
            }

        }

    }

    /**
     * Refetches the friend for any PlaceholderMarker; no chat id is compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker data) {

        loadFriendInfo();

    }

    /**
     * Refetches the friend for any PredecessorsChangedEvent; no chat id is compared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PredecessorsChangedEvent data) {

        loadFriendInfo();

    }


    // Keeps the newest message visible when the layout shrinks, e.g. when the keyboard opens
    private void scrollToBottomIfNeeded(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Only a shrink counts: a bottom moving from 1800 to 1200 scrolls to the last row, while
        // growing back from 1200 to 1800 does not.
        if (bottom < oldBottom) {

            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);

        }

    }
    public boolean isLoading;
    public PhotoPresenter photoPresenter = new PhotoPresenter(); // the gif rows (sent and received) resolve their animation through it
    public boolean isPanelVisible = true;

    /**
     * Holder of the system notices of the chat (messages that are neither the user's nor the
     * peer's): the time label and the notice text.
     */
    public class ActivityRef extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSystemNotifyBinding> {

        public ActivityRef(ItemChatSystemNotifyBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(CustomChatHistoryBean data, int position) {
            if (data.isShowTime) {
                binding.tvMessageTime.setVisibility(View.VISIBLE);
                binding.tvMessageTime.setText(TimeUtils.formatTime(data.sendTime));
            } else {
                binding.tvMessageTime.setVisibility(View.GONE);
            }
            // Notice rows show only the text; the station-message and tip-list parts of this
            // layout stay hidden.
            binding.llStationMessage.setVisibility(View.GONE);
            binding.recyclerViewSafeTip.setVisibility(View.GONE);
            binding.tvSystemNotify.setVisibility(View.VISIBLE);
            binding.tvSystemNotify.setText(data.message);
        }
    }
    public static final String DATA_MESSAGE_BUNDER = "DATA_MESSAGE_BUNDER";
    public ChatUiHelper chatUiHelper;
    public ComplexEditContract.ComplexEditListener friendPresenter;
    /**
     * Like dayCountHandler, any message posted here redraws every row, through onHandlerMessage.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            ChatActivity.onHandlerMessage(ChatActivity.this);
        }
    };

    /**
     * Row holder for the user's own messages, messageItemType 1. Besides the content section it
     * draws the send state: spinner while sending, a resend button on failure, read, or sent.
     */
    public class MessageAdapter extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSelfMessageBinding> {

        /**
         * Binds a message sent by the current user.
         *
         * @param item     Message{@link CustomChatHistoryBean}
         * @param position position index
         */
        @Override
        public void bindData(CustomChatHistoryBean item, int position) {
            // Only some message types set a tap action, so one left by a recycled row is removed.
            binding.allMessageLayout.setOnClickListener(null);

            // Long press opens messageMenu above the bubble, bound as the user's own (true) at the
            // adapter position; returning false leaves the long click unconsumed.
            binding.allMessageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ChatActivity.this.messageMenu == null) {
                        ChatActivity.this.messageMenu = new ChatMessageMenu(ChatActivity.this, ChatActivity.this.chatId);
                    }
                    ChatActivity.this.messageMenu.bindMessage(true, item, getAdapterPosition());
                    ChatActivity.this.messageMenu.showAboveAnchor(binding.allMessageLayout);
                    return false;
                }
            });
            if (item.isShowTime) {
                binding.messageTime.setVisibility(View.VISIBLE);
                binding.messageTime.setText(TimeUtils.formatTime(item.sendTime));
            } else {
                binding.messageTime.setVisibility(View.GONE);
            }

            // The avatar is the session user's, not taken from the message; a tap opens that
            // user's detail.
            User user = SessionManager.getInstance().getSelfUser();
            binding.pic.setAvatarSimple(user.getHeadPic(), user.userState, user.headgearId, user.newUser);
            ClickUtils.setClickListener(binding.pic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetailFromTop(user.userId);
                }
            });
            binding.vipLayout.setVisibility(View.GONE);

            // Send state, tested in the order SENDING, FAIL, READ; anything else shows as sent.
            // The spinner starts on each bind while sending and is cleared in the other states, so
            // a recycled row stops spinning.
            if (item.isMatchSendState(MessageStatus.SENDING)) {
                binding.messageReadState.setVisibility(View.INVISIBLE);
                binding.messageSendState.setVisibility(View.VISIBLE);
                binding.messageSendState.setEnabled(false);
                binding.messageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                Animation circleAnim = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                binding.messageSendState.startAnimation(circleAnim);
            } else if (item.isMatchSendState(MessageStatus.FAIL)) {
                binding.messageSendState.clearAnimation();
                binding.messageSendState.setVisibility(View.VISIBLE);
                binding.messageSendState.setEnabled(true);
                binding.messageSendState.setImageResource(R.mipmap.ic_chat_message_re_send);
                binding.messageReadState.setVisibility(View.VISIBLE);
                binding.messageReadState.setTextColor(AppUtils.getColor2(R.color.c_e02020));
                binding.messageReadState.setText(AppUtils.getStringRes(R.string.send_failed));
                ClickUtils.setClickListener(binding.messageSendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Resend: the row switches to SENDING at once, then the presenter is
                        // called with true as its last argument, where first sends pass false.
                        item.changeSendState(MessageStatus.SENDING);
                        binding.messageSendState.setVisibility(View.VISIBLE);
                        binding.messageSendState.setEnabled(false);
                        binding.messageSendState.setImageResource(R.mipmap.ic_chat_message_sending);
                        Animation circleAnim = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.anim_rotate_500);
                        binding.messageSendState.startAnimation(circleAnim);
                        //真重新发送
                        ChatActivity.this.chatPresenter
                                .deleteChatMessage(ChatActivity.this.chatId, item, true);
                    }
                });

            } else if (item.isMatchSendState(MessageStatus.READ)) {
                binding.messageReadState.setVisibility(View.VISIBLE);
                binding.messageReadState.setText(getString(R.string.already_read));
                binding.messageReadState.setTextColor(AppUtils.getColor2(R.color.c_666666));
                binding.messageSendState.clearAnimation();
                binding.messageSendState.setVisibility(View.INVISIBLE);
            } else {

                binding.messageReadState.setVisibility(View.VISIBLE);
                binding.messageReadState.setText(getString(R.string.already_send));
                binding.messageReadState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                binding.messageSendState.clearAnimation();
                binding.messageSendState.setVisibility(View.INVISIBLE);

            }

            // Each non-text type draws its section and returns. TEXT and ADD_DEPTH_FRIEND fall
            // through to the gifType section below; any other type shows the unsupported-type
            // text.
            int messageType = item.messageType;
            UserInfo userInfo = null;
            if (messageType != CustomChatHistoryBean.MESSAGE_TYPE_TEXT) {
                if (messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG) {
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.VISIBLE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);

                    // A message marked ITEM_YELLOW by the violation event shows the rule-default
                    // picture and gets no tap action.
                    if (item.receiveState == CustomChatHistoryBean.ITEM_YELLOW) {
                        binding.messageImg.setImageResource(R.mipmap.ic_pic_rule_default);
                        binding.allMessageLayout.setOnClickListener(null);
                        return;
                    }
                    ImageLoader2.loadImageWithPlaceholder(binding.messageImg, ConfigUtils.toFullImageUrl(item.message), R.mipmap.ic_default_send_pic);
                    ClickUtils.setClickListener(binding.allMessageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            BigImageActivity.startFromUrl(ChatActivity.this, binding.messageImg, item.message);
                        }
                    });
                    return;
                }
                if (messageType == CustomChatHistoryBean.MESSAGE_TYPE_VOICE) {
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.VISIBLE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);
                    binding.messageVoiceTime.setText(item.duration + "”");
                    // voice bubble grows with the duration, up to 130dp for a minute
                    int itemWidth = (int) (ScreenUtils.dpToPx(130.0F) / 60.0F * item.duration);
                    ViewGroup.LayoutParams layoutParams = binding.messageVoiceLayout.getLayoutParams();
                    layoutParams.width = ScreenUtils.dpToPx(70.0F) + itemWidth;
                    binding.messageVoiceLayout.setLayoutParams(layoutParams);
                    ClickUtils.setClickListener(binding.allMessageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // A local file (isFile) plays at once; a remote one is downloaded into
                            // the voice folder first and played when the task ends, unless the
                            // recorder has been released.
                            if (item.isFile) {
                                ChatActivity.this.chatInputHelper.playVoiceAnim(new File(item.message), binding.messageVoiceState, false);
                            } else {
                                DownloadManager.getInstance().downloadToPath(ConfigUtils.toFullImageUrl(item.message),
                                        StoragePaths.getVoiceDir(), false, new DownloadListener2() {
                                            @Override
                                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                                if (binding.messageVoiceState != null && ChatActivity.this.chatInputHelper != null) {
                                                    ChatActivity.this.chatInputHelper
                                                            .playVoiceAnim(task.getFile(), binding.messageVoiceState, false);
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
                if (messageType == CustomChatHistoryBean.MESSAGE_TYPE_GIFT) {
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.VISIBLE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);
                    // Same title and worth rules as the peer's gift row; here the dress look is
                    // chosen by hasMatchingGoodsTypeKey.
                    GoodsItemBean goods = GoodsManager.getInstance().findGoods(item.luckGoodsId);
                    if (null == goods) {
                        binding.sendGiftTitle.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d), item.giftNum));
                    } else {
                        binding.sendGiftTitle.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d_lucky_bag), goods.goodsName, item.giftNum));
                    }
                    binding.sendGiftPicLayout.setBackgroundResource(R.color.c_transparent);
                    binding.chatSendGiftLayout.setBackground(plainGiftBackground);
                    binding.chatSendGiftIcon.setVisibility(View.VISIBLE);
                    binding.sendGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.sendGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.sendGiftWorth.setVisibility(View.VISIBLE);
                    GoodsItemBean dressGift = GoodsManager.getInstance().findGoods(item.giftId);
                    if (null == dressGift) {
                        ImageLoader2.loadImageWithDefaultCtx(ChatActivity.this, binding.sendGiftPic, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader2.loadImageWithDefaultCtx(ChatActivity.this, binding.sendGiftPic, ConfigUtils.toResizedImageUrl(dressGift.getGoodsIoc(), 200));
                        binding.sendGiftName.setText(dressGift.getGoodsName());
                        int worth = dressGift.getGoodsWorth() * item.giftNum; //价值
                        if (worth == 0) {
                            worth = item.goodsTotalWorth;
                        }
                        if (worth == 0) {
                            binding.sendGiftWorth.setVisibility(View.GONE);
                        }
                        binding.sendGiftWorth.setText(String.format("价值%d豆豆", worth));
                    }
                    if (null != dressGift && AppUtils.hasMatchingGoodsTypeKey(dressGift.goodsType)) {
                        binding.chatSendGiftIcon.setVisibility(View.GONE);
                        binding.sendGiftPicLayout.setBackgroundResource(R.drawable.bg_40000000_r14);
                        binding.chatSendGiftLayout.setBackgroundResource(R.mipmap.bg_chat_send_dress_gift);
                        binding.sendGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        binding.sendGiftTitle.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        binding.sendGiftWorth.setVisibility(View.GONE);
                    }
                    return;
                }
                if (messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM) {
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.VISIBLE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);

                    RoomInfo room = item.roomInfo;
                    if (room == null) {
                        binding.inviteRoomLayout.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader2.loadImage(binding.inviteRoomPic, ConfigUtils.toResizedImageUrl(room.getRoomPic(), 200));
                    binding.inviteRoomLock.setVisibility(item.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.inviteRoomName.setText(item.roomInfo.getRoomName());
                    if (item.roomInfo.getOwner() == null) {
                        binding.inviteRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.inviteRoomOwner.setText(String.format(getString(R.string.who_room_s), item.roomInfo.getOwner().getNickName()));
                    }

                    ClickUtils.setClickListener(binding.allMessageLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // A locked room (passwordState 1) while the push channel disallows
                            // password rooms gives a toast instead of entering.
                            if (!PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled() && item.roomInfo.getPasswordState() == 1) {
                                ToastHelper.showShortResource(R.string.invite_already_out);
                                return;
                            }
                            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
                            RoomNavigator.enterRoom(ChatActivity.this, item.roomInfo.getRoomId(), item.roomInfo.getRoomType(), "");
                        }
                    });
                    return;
                }
                if (messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_DEPTH_FRIEND) {
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (messageType == CustomChatHistoryBean.MESSAGE_TYPE_SHARE_RING_WALL) {
                    binding.ringWallLayout.setVisibility(View.VISIBLE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);

                    // Same payload as the peer's card, element 1 of the message_extern array; a
                    // parse failure leaves userInfo null and the bind stops.
                    try {
                        userInfo = JsonUtil.fromJson(new JSONArray(item.message_extern).getString(1), UserInfo.class);
                    } catch (Throwable tr) {
                    }
                    if (userInfo == null) {
                        return;
                    }

                    binding.head.setAvatarSimple(userInfo.getHeadPic(), 1, userInfo.getHeadgearId(), userInfo.isNewUser());
                    if (TextUtils.isEmpty(userInfo.getUserDesc())) {
                        binding.contentDesc.setVisibility(View.GONE);
                    } else {
                        binding.contentDesc.setVisibility(View.VISIBLE);
                    }
                    binding.contentDesc.setText("" + userInfo.getUserDesc());
                    binding.name.setText(userInfo.getNickName());
                    binding.sex.setImageResource(userInfo.getSex() == UserInfo.MALE ? R.mipmap.ic_male : R.mipmap.ic_female);
                    String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday())); //年龄
                    // This line uses formatBirthday after the age, where the peer's card uses the
                    // zodiac sign.
                    String birth = TimeUtils.formatBirthday(userInfo.getBirthday());
                    if (TextUtils.isEmpty(userInfo.getCity())) {
                        binding.location.setText(age + "·" + birth);
                    } else {
                        binding.location.setText(age + "·" + birth + "·" + userInfo.getCity());  //地点
                    }
                    UserInfo clickedInfo = userInfo;
                    ClickUtils.setClickListener(binding.ringWallLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openUserDetail(ChatActivity.this, clickedInfo.getUserId(), 0);
                        }
                    });
                    return;
                }
                // Types without a branch above show the unsupported-type text, which is written
                // into the bean.
                if (messageType != CustomChatHistoryBean.MESSAGE_TYPE_ADD_DEPTH_FRIEND) {
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.VISIBLE);
                    item.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    binding.messageText.setData(item);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    return;
                }
            }

            // plain messages (type 1 and 16) are shown according to their gif type
            int gifType = item.gifType;
            // gifType 2 and 4 clear the tap action again; 3 keeps the null listener set at the top
            // of bindData.
            if (gifType == 2) {
                binding.ringWallLayout.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.chatSendGiftLayout.setVisibility(View.GONE);
                binding.messageVoiceLayout.setVisibility(View.GONE);
                binding.inviteDepthLayout.setVisibility(View.GONE);
                binding.inviteRoomLayout.setVisibility(View.GONE);
                binding.messageImg.setVisibility(View.GONE);
                binding.messageGif.setVisibility(View.VISIBLE);
                binding.messageTopicLayout.setVisibility(View.GONE);
                binding.messageNewFriendGif.setVisibility(View.GONE);
                String resourcePath = ChatActivity.this.photoPresenter.resolvePath(item.message, item.gifType, null);
                if (TextUtils.isEmpty(resourcePath)) {
                    binding.messageGif.setResourceId(R.mipmap.icon_occupation_map);
                } else {
                    binding.messageGif.setMovieResource(resourcePath);
                }
                binding.allMessageLayout.setOnClickListener(null);
            } else if (gifType == 3) {
                binding.ringWallLayout.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.chatSendGiftLayout.setVisibility(View.GONE);
                binding.messageVoiceLayout.setVisibility(View.GONE);
                binding.inviteDepthLayout.setVisibility(View.GONE);
                binding.inviteRoomLayout.setVisibility(View.GONE);
                binding.messageImg.setVisibility(View.GONE);
                binding.messageGif.setVisibility(View.GONE);
                binding.messageTopicLayout.setVisibility(View.VISIBLE);
                binding.messageTopicContent.setText(item.message);
                binding.messageNewFriendGif.setVisibility(View.GONE);
            } else if (gifType == 4) {
                binding.ringWallLayout.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.chatSendGiftLayout.setVisibility(View.GONE);
                binding.messageVoiceLayout.setVisibility(View.GONE);
                binding.inviteDepthLayout.setVisibility(View.GONE);
                binding.inviteRoomLayout.setVisibility(View.GONE);
                binding.messageImg.setVisibility(View.GONE);
                binding.messageGif.setVisibility(View.GONE);
                binding.messageTopicLayout.setVisibility(View.GONE);
                binding.messageNewFriendGif.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(binding.messageNewFriendGif, ConfigUtils.toFullImageUrl(item.message));
                binding.allMessageLayout.setOnClickListener(null);
            } else {
                int vipMessageType = item.vipMessageType;
                // vipMessageType other than 0 or 1: gifType 0 is plain text, any other gifType
                // becomes the unsupported-type text. In the VIP card below, the tips show only for
                // type 1.
                if (vipMessageType != 0 && vipMessageType != 1) {
                    if (gifType == 0) {
                        binding.ringWallLayout.setVisibility(View.GONE);
                        binding.messageText.setVisibility(View.VISIBLE);
                        binding.messageText.setData(item);
                        binding.chatSendGiftLayout.setVisibility(View.GONE);
                        binding.messageVoiceLayout.setVisibility(View.GONE);
                        binding.inviteDepthLayout.setVisibility(View.GONE);
                        binding.inviteRoomLayout.setVisibility(View.GONE);
                        binding.messageImg.setVisibility(View.GONE);
                        binding.messageGif.setVisibility(View.GONE);
                        binding.messageTopicLayout.setVisibility(View.GONE);
                        binding.messageNewFriendGif.setVisibility(View.GONE);
                    } else {
                        binding.ringWallLayout.setVisibility(View.GONE);
                        binding.messageText.setVisibility(View.VISIBLE);
                        item.message = AppUtils.getStringRes(R.string.no_support_message_type);
                        binding.messageText.setData(item);
                        binding.chatSendGiftLayout.setVisibility(View.GONE);
                        binding.messageVoiceLayout.setVisibility(View.GONE);
                        binding.inviteDepthLayout.setVisibility(View.GONE);
                        binding.inviteRoomLayout.setVisibility(View.GONE);
                        binding.messageImg.setVisibility(View.GONE);
                        binding.messageTopicLayout.setVisibility(View.GONE);
                        binding.messageGif.setVisibility(View.GONE);
                        binding.messageNewFriendGif.setVisibility(View.GONE);
                        binding.ringWallLayout.setVisibility(View.GONE);
                    }
                } else {
                    // membership notice, tapping it opens the membership center
                    binding.vipLayout.setVisibility(View.VISIBLE);
                    binding.vipDesc.setText(item.vipMessageDes != null ? item.vipMessageDes : "");
                    binding.vipTips.setVisibility(item.vipMessageType != 1 ? View.GONE : View.VISIBLE);
                    binding.ringWallLayout.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.chatSendGiftLayout.setVisibility(View.GONE);
                    binding.messageVoiceLayout.setVisibility(View.GONE);
                    binding.inviteDepthLayout.setVisibility(View.GONE);
                    binding.inviteRoomLayout.setVisibility(View.GONE);
                    binding.messageImg.setVisibility(View.GONE);
                    binding.messageGif.setVisibility(View.GONE);
                    binding.messageTopicLayout.setVisibility(View.GONE);
                    binding.messageNewFriendGif.setVisibility(View.GONE);
                    ClickUtils.setClickListener(binding.vipLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            ChatActivity.this.navigator.navigate(MembershipCenterActivity.class);
                        }
                    });
                }
            }
        }

        /**
         * The send bubble's original background, restored before each gift row is drawn.
         */
        private final Drawable plainGiftBackground;

        public MessageAdapter(ItemChatSelfMessageBinding binding) {
            super(binding);
            plainGiftBackground = binding.chatSendGiftLayout.getBackground();
        }}

    public static final String DATA_MESSAGE_KEY = "DATA_MESSAGE_BUNDER";

    /** Messages to either handler refresh every row, so the time labels and states are redrawn. */
    public static void refreshChatState(ChatActivity activity) {
        if (activity.messageAdapter != null) {
            activity.messageAdapter.notifyDataSetChanged();
        }
    }

    public static void onHandlerMessage(ChatActivity activity) {
        refreshChatState(activity);
    }

    /**
     * Shows a message the user sends: added to the list when the IM switch is on, then sent
     * through the chat presenter.
     */
    public final void sendChatBean(CustomChatHistoryBean bean) {
        if (bean.message_extern == null) { // a shared ring wall brings its own (both users)
            bean.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf(bean.duration, bean.gifType));
        }
        // With the switch off nothing is added here, and the bean is still handed to the
        // presenter.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            messageList.addMessage(bean);
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
        chatPresenter.deleteChatMessage(chatId, bean, false);
    }

    /** Sends an animated message: gifType 2 a face id, 3 a topic, 4 an ice-breaker gif. */
    public static void sendMessageOfType(ChatActivity activity, String content, int gifType) {
        activity.sendChatBean(CustomChatHistoryBean.createSelfGifMessage(content, gifType));
    }

    /** Sends the typed text and empties the input box. */
    public static void sendTextMessage(ChatActivity activity, String text) {
        // Whitespace-only text is ignored and left in the box. Other text is sent as typed,
        // untrimmed, remembered in inputText, and the box is emptied, which makes the text watcher
        // hide the send button.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        activity.sendChatBean(CustomChatHistoryBean.createSelfTextMessage(text));
        activity.inputText = text;
        activity.binding.etInputContent.setText("");
    }

    /**
     * Only stores the draft; the caller also puts it into the box.
     */
    public static void setDraftText(ChatActivity activity, String draft) {
        activity.draftText = draft;
    }

    /**
     * Voice message built from the recorded file path and its length in seconds.
     */
    public final void sendVoiceMessage(String filePath, int seconds) {
        sendChatBean(CustomChatHistoryBean.createSelfVoiceMessage(filePath, seconds));
    }

    /** The ice-breaker strip: a tap sends the gif and closes the strip. */
    public final void initIceBreakerAdapter() {
        // A tapped item hides the strip and its close button, then sends the item's URL as gifType
        // 4.
        bubbleHelper = new BubbleHelper(friendIceItems, url -> {
            binding.tvGifListClose.setVisibility(View.GONE);
            binding.recyclerViewGifList.setVisibility(View.GONE);
            sendMessageOfType(ChatActivity.this, url, 4);
        });
    }

    /**
     * Recent photo actions. With a photo: that photo is taken off the recent list. Without one:
     * the album opens when nothing is selected, else the selected photos are sent.
     */
    public static void sendRecentPhoto(ChatActivity activity, RecentSendPhotosBean photo, int position, boolean openAlbum) {
        if (photo != null) {
            SelectedPhotos.deselect(photo);
            LocalDbUtils.deleteRecentSendPhotoByPath(photo.getPath());
            activity.refreshRecentPhotos();
            return;
        }
        if (openAlbum) {
            activity.binding.ilHistoricalPhotos.tvPhotoAlbum.performClick();
            return;
        }
        // Iterates a copy of the selection, which is cleared afterwards. Each photo is stamped
        // with the current time, saved as a recent photo and sent through sendImageFile.
        for (RecentSendPhotosBean selected : new ArrayList<>(SelectedPhotos.selected)) {
            selected.setTime(System.currentTimeMillis());
            LocalDbUtils.saveRecentSendPhoto(selected);
            activity.sendImageFile(selected.getPath());
        }
        SelectedPhotos.clearSelection();
        activity.refreshRecentPhotos();
    }

    /** The send button of the photo panel is shown only while photos are selected. */
    public final void updateSendPhotoButton() {
        // A count of 3 shows the send bar with "3"; 0 hides it.
        int count = SelectedPhotos.count();
        binding.ilHistoricalPhotos.clSend.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.ilHistoricalPhotos.tvAmount.setText(String.valueOf(count));
    }

    /** Local echo of a gift sent from the package. */
    public final void sendSelfGift(int goodsId, int goodsType, int goodsWorth, int num, GoodsNumInfoBean goodsNumInfo) {
        // The factory takes the count before the worth, the reverse of this method's parameter
        // order.
        CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfGiftMessage(goodsId, goodsType, num, goodsWorth);
        sendChatBean(bean);
    }

    /** Friend info comes with the user's detail; showUserDetail takes it. */
    public final void loadFriendInfo() {
        chatListener.followUser(chatId);
    }

    /**
     * friendInfo is replaced by a new bean built from the detail, then the title and CP number are
     * redrawn. A null detail, or a binding already gone, only closes the loading dialog.
     */
    @Override
    public void showUserDetail(UserDetailBean detail) {
        LoadingDialog.getInstance(this).dismiss();
        if (detail == null || binding == null) {
            return;
        }
        friendInfo = FriendInfoBean.conversionBean(detail);
        updateTitleBar();
        binding.cpView.updateCpNum(friendInfo.getFriendIntegral(), false);
    }

    /** Opens or closes the ring-wall child menu. */
    public final void toggleMenuVisibility() {
        // A closed menu opens, hiding the ring-wall icon and showing its close icon; an open menu
        // does the reverse.
        boolean open = binding.rlRingWallMenuChilds.getVisibility() != View.VISIBLE;
        binding.rlRingWallMenuChilds.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.ivMenuRingWall.setVisibility(open ? View.GONE : View.VISIBLE);
        binding.ivMenuRingWallClose.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /** A message already reported: plain grey text, no longer clickable. */
    public final void showReportedText(String name, TextView view) {
        view.setText(name + getString(R.string.already_report));
        view.setTextColor(AppUtils.getColor2(R.color.c_999999));
        view.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        view.setOnClickListener(null);
    }

    public static void setTextViewContent(ChatActivity activity, String name, TextView view) {
        activity.showReportedText(name, view);
    }

    public static void applyMessageTextFrom(ChatActivity activity, String name, TextView view) {
        activity.showReportedText(name, view);
    }

    /**
     * A page of history, oldest first, goes in front of the shown messages; the first page
     * scrolls to the newest message.
     */
    public final void appendMessages(ConversationInfo conversation, List<ConversationData> messages) {
        // The page is walked from its end and each item is put at the front, which keeps its
        // order: [m1, m2, m3] goes in as m3, then m2, then m1, ending as m1, m2, m3 above the old
        // rows. Beans the mapper cannot build are skipped and not counted, hasMoreHistory counts
        // the raw page with skipped items included, and firstPage is judged before inserting.
        binding.refreshLayout.finishRefresh();
        if (messages == null || messages.isEmpty()) {
            hasMoreHistory = false;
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
        messageAdapter.notifyItemRangeInserted(0, added);
        hasMoreHistory = messages.size() >= 50;
        if (firstPage) {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /** The list row of a message, redrawn after its state changed; -1 when it is not shown. */
    public final void refreshMessage(CustomChatHistoryBean bean) {
        // indexOf compares with the bean's equals, so the matching row is found only while it is
        // still in the list.
        int position = messageList.getMessages().indexOf(bean);
        if (position >= 0) {
            messageAdapter.notifyItemChanged(position);
        }
    }

    /** A message was sent: its row shows it as sent. */
    @Override
    public void showChatHistory(CustomChatHistoryBean history, boolean local) {
        // A null history is ignored.
        if (history == null) {
            return;
        }
        history.changeSendState(MessageStatus.SENT);
        refreshMessage(history);
    }

    /** A message could not be sent: its row shows the failure, and the code says why. */
    @Override
    public void showChatItem(int type, CustomChatHistoryBean item, boolean ownerCheck, Object extra) {
        // After marking the row failed, which gives it the resend button: 20020 adds the blacklist
        // notice to the chat, 20042 updates the ban state and shows a toast, 20029 shows a toast
        // and may redraw the CP number, 20040 and 41003 show toasts, -9 and 20031 stay silent, and
        // any other code gets the generic toast.
        if (item != null) {
            item.changeSendState(MessageStatus.FAIL);
            refreshMessage(item);
        }
        if (type == 20020) {
            addSystemMessage(AppUtils.getStringRes(R.string.other_already_add_black_to_you));
        } else if (type == 20042 && extra instanceof Double) {
            // the private-chat ban's end: the ban views show it, as after the IM's ban notice
            SessionManager.getInstance().getSelfUser().privateChatBanTime = ((Double) extra).longValue();
            ForbiddenWordsView.postBanChanged();
            ToastHelper.showShort("您已被禁言");
        } else if (type == 20029) {
            ToastHelper.showShortResource(R.string.cp_num_less);
            if (extra instanceof Double) { // the friend's CP value
                friendInfo.setFriendIntegral(((Double) extra).intValue());
                binding.cpView.updateCpNum(friendInfo.getFriendIntegral(), false);
            }
        } else if (type == 20040) {
            ToastHelper.showShort("你们已经不是好友了");
        } else if (type == 41003) {
            ToastHelper.showShortResource(R.string.format_not_support);
        } else if (type != -9 && type != 20031) { // 20031 is told without a toast
            AppUtils.showRequestFailedToast(type);
        }
    }

    /** The depth-friend invitation was refused: the invitation row is marked as answered. */
    @Override
    public void showSignatureError(String message) {
        // The stored progress is updated before the local bean, so a reload shows the row answered
        // too.
        LoadingDialog.getInstance(this).dismiss();
        if (pendingMessage != null) {
            ImMessageBridge.INSTANCE.updateProgress(pendingMessage.getSdkMessageId(), CustomChatHistoryBean.ITEM_USED, null);
            pendingMessage.receiveState = CustomChatHistoryBean.ITEM_USED;
            refreshMessage(pendingMessage);
        }
        pendingMessage = null;
    }

    /**
     * Error path of the depth-friend request: a toast, and the pending row is dropped.
     */
    @Override
    public void showSignatureStatus(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
        pendingMessage = null;
    }

    @Override
    public void showLoading(int state) {
        showBalance(state);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    /** The new-user gift was claimed: the gift row is marked as received. */
    @Override
    public void showEmpty() {
        LoadingDialog.getInstance(this).dismiss();
        if (pendingMessage != null) {
            ImMessageBridge.INSTANCE.updateProgress(pendingMessage.getSdkMessageId(), CustomChatHistoryBean.ITEM_USED, null);
            pendingMessage.receiveState = CustomChatHistoryBean.ITEM_USED;
            refreshMessage(pendingMessage);
        }
        pendingMessage = null;
    }

    /** A gift was sent: the count left is stored and the gift shows in the chat. */
    @Override
    public void showGiftResult(BaseGiftPanelBean giftInfo, int sendCount, boolean selected, GoodsNumInfoBean goodsNumInfoBean, int sendType) {
        // Unlike showGoodsNum, a null goodsNumInfoBean is allowed and only skips storing the
        // count; the price, not the worth, goes into the echo.
        if (goodsNumInfoBean != null) {
            PackageManager2.getInstance().updateGoodsNum(goodsNumInfoBean.getGoodsId(), goodsNumInfoBean.getGoodsNum());
        }
        sendSelfGift(giftInfo.getGoodsId(), giftInfo.getGoodsType(), giftInfo.getGoodsPrice(), sendCount, goodsNumInfoBean);
        binding.giftPanel.refreshPackages();
    }

    /**
     * Error path of the complex edit: closes the loading dialog and shows the code.
     */
    @Override
    public void showEditStatus(int code) {
        LoadingDialog.dismissLoading();
        AppUtils.showRequestFailedToast(code);
    }

    /** A picked photo is compressed and ready: it is sent. */
    @Override
    public void onFileReady(String taskId, File compressedFile) {
        sendImageFile(compressedFile.getAbsolutePath());
    }

    /** The room the friend is in, as last reported; the in-room button enters it. */
    public CurrentRoomInfo friendRoom;

    /** Clicks of the page's own views. */
    @Override
    public void accept(View v) throws Exception {
        ActivityPrivateChatBinding b = binding;
        if (v == b.toolBarBack) {
            finish();
        } else if (v == b.toolBarMenuIcon) {
            // The settings page opens for a result under NOTIFY_REQUEST_CODE, which
            // onActivityResult handles.
            Bundle bundle = new Bundle();
            bundle.putString(USER_ID_EXTRA, chatId);
            navigator.startActivityForResult(ChatSettingActivity.class, bundle, NOTIFY_REQUEST_CODE);
        } else if (v == b.toolBarTitle) {
            RoomNavigator.openUserDetail(this, ColorUtils.parseInt(chatId), 0);
        } else if (v == b.tvSendMessage) {
            // Same path as the keyboard's send action; blank text is ignored by sendTextMessage.
            sendTextMessage(this, b.etInputContent.getText().toString());
        } else if (v == b.ivOpenFace) {
            // The face and album buttons act as toggles: a selected button closes the panel, an
            // unselected one opens its own panel.
            if (b.ivOpenFace.isSelected()) {
                hideInputPanel();
            } else {
                showMorePanel();
            }
        } else if (v == b.ivMenuAlbum) {
            if (b.ivMenuAlbum.isSelected()) {
                hideInputPanel();
            } else {
                showTextPanel();
            }
        } else if (v == b.ivChangeVoiceKeyboard) {
            if (b.ivChangeVoiceKeyboard.isSelected()) {
                hideInputPanel();
            } else {
                // Voice mode: the hold-to-talk button takes the place of the text box.
                b.ivChangeVoiceKeyboard.setSelected(true);
                b.ivOpenFace.setSelected(false);
                b.ivMenuAlbum.setSelected(false);
                b.llPanelContainer.setVisibility(View.GONE);
                b.flTextInput.setVisibility(View.GONE);
                b.tvSendVoice.setVisibility(View.VISIBLE);
                KeyboardUtils.hideKeyboardView(b.etInputContent);
            }
        } else if (v == b.ivMenuCamera || v == b.ilHistoricalPhotos.cameraButton) {
            // Both camera entries, the toolbar one and the one inside the photo panel, take a
            // photo; the album entry below picks one.
            pickPhoto(CropRequest.REQUEST_CAMERA);
        } else if (v == b.ilHistoricalPhotos.tvPhotoAlbum) {
            pickPhoto(CropRequest.REQUEST_GALLERY);
        } else if (v == b.ivMenuGift || v == b.ivMenuGiftMask) {
            // The gift panel opens with the input panel closed.
            hideInputPanel();
            b.giftPanel.show();
        } else if (v == b.ivMenuTopic || v == b.idChatChildMenuTopic) {
            // Topic from the toolbar or the ring-wall child menu; the child menu closes either
            // way.
            hideInputPanel();
            b.rlRingWallMenuChilds.setVisibility(View.GONE);
            b.viewTopicPanel.show();
        } else if (v == b.flMenuRingWall) {
            toggleMenuVisibility();
        } else if (v == b.idChatChildMenuRingWall) {
            // Sharing the user's own card closes the child menu and sends a ring-wall message made
            // from the session user.
            toggleMenuVisibility();
            sendChatBean(CustomChatHistoryBean.createShareRingWallMessage(UserInfo.buildSelf()));
        } else if (v == b.idChatChildMenuRemarks || v == b.ivChartRemarkes) {
            // Remarks open from the child menu or the remarks icon, and the child menu closes.
            b.rlRingWallMenuChilds.setVisibility(View.GONE);
            b.llRemarks.setVisibility(View.VISIBLE);
        } else if (v == b.ivCloseRemarks) {
            b.llRemarks.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboardView(b.etRemark);
        } else if (v == b.etRemark) {
            // The remark box takes focus only when tapped; losing focus makes it unfocusable again.
            b.etRemark.setFocusable(true);
            b.etRemark.setFocusableInTouchMode(true);
            b.etRemark.requestFocus();
        } else if (v == b.rlChartUnreadmessagecount) {
            // The unread pill hides and the list jumps to the newest row.
            b.rlChartUnreadmessagecount.setVisibility(View.GONE);
            b.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        } else if (v == b.tvGifListClose) {
            b.tvGifListClose.setVisibility(View.GONE);
            b.recyclerViewGifList.setVisibility(View.GONE);
        } else if (v == b.tvInRoom) {
            // Entering needs a room reported by showRoomInfo with a non-zero id; otherwise the tap
            // does nothing.
            if (friendRoom != null && friendRoom.roomId != 0) {
                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.CHAT_PAGE_ROOM;
                RoomNavigator.enterRoom(this, friendRoom.roomId, 0, "");
            }
        } else if (v == b.cpView) {
            RoomNavigator.openUserDetail(this, ColorUtils.parseInt(chatId), 0);
        }
    }

    /** Album or camera (CropRequest modes); the picked photo comes back in onFileReady. */
    public final void pickPhoto(int mode) {
        // mode is stored as the request code, so CropRequest's camera and gallery constants pick
        // the source; free cropping is off.
        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create(this);
        builder.requestCode = mode;
        builder.allowFreeCrop = false;
        builder.build().startCropFragment(this);
    }

    public static String getTargetUserId(ChatActivity activity) {
        return activity.chatId;
    }

    public static FriendInfoBean getFriendInfo(ChatActivity activity) {
        return activity.friendInfo;
    }

    /**
     * Sets the row that the next result callback marks or drops.
     */
    public static void setPendingMessage(ChatActivity activity, CustomChatHistoryBean bean) {
        activity.pendingMessage = bean;
    }
}
