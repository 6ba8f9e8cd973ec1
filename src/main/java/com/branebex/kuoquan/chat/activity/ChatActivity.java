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
import app.util.MediaFileUtils;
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
import chatadapter.IceBreakerAdapter;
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
import keyboard.ViewHelper;
import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding>
        implements DataCallback<List<ConversationData>>,
        CustomChatContract.View,
        Consumer<View>,
        FacePanel.Listener,
        RecordButton.OnRecordFinishListener,
        ComplexEditContract.View,
        MibeVik.View,
        CropRequest.CropCallback,
        FriendApplyContract.View,
        GiftPanelView.SendUserProvider,
        SignatureContract.View {

    public static final String USER_ID_EXTRA = "DATA_USER_ID";
    public static final String MESSAGE_BUNDLE_EXTRA = "DATA_MESSAGE_BUNDER";
    public static final int PAGE_SIZE = 20;
    public static final int MAX_MESSAGE_COUNT = 50;
    public static final int MAX_MESSAGE_COUNT2 = 50;
    public static final int CHU_CP_APPLY_TYPE = 11;
    public static final int NOTIFY_REQUEST_CODE = 11111;
    /** 面板高度 */
    public static final int PANEL_HEIGHT = ScreenUtils.dpToPx(220.0F);

    public boolean needScrollToBottom;
    public boolean hasActiveChat;
    public ChatMessageMenu messageMenu;
    public CustomChatHistoryBean pendingMessage;
    public LinearLayoutManager layoutManager;
    public CustomChatContract.Presenter chatPresenter;
    public ComplexEditContract.Presenter complexEditPresenter;
    public MibeVik.GiftActions giftPresenter;
    public FriendApplyContract.Presenter friendApplyPresenter;
    public int pageIndex;
    public List<FriendIceItemBean> friendIceItems;
    public RecentPhotosAdapter adapterHelper;
    public RecentPhotoPopup recentPhotoPopup;
    public boolean isLoadingHistory;
    public String chatId;
    public FriendInfoBean friendInfo;
    public ChatMessageAdapter messageAdapter;
    public ChatHistoryList messageList;
    public SignatureContract.Presenter signaturePresenter;
    public FaceAdapter faceAdapter;
    public RecordButton recordButton;
    public IceBreakerAdapter bubbleHelper;
    public boolean isBlocked;
    public boolean hasMoreHistory = true;
    public boolean isKeyboardShown = false;
    public String draftText = "";
    /**
     * Each message to this handler refreshes the chat state on the thread that created the
     * activity.
     */
    public Handler dayCountHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            refreshChatState(ChatActivity.this);
        }
    };
    public boolean isFirstResume = true;

    private void showPhotoPanel() {
        // The photo and face panels share one container, and showing one always hides the other.
        binding.panelContainer.setVisibility(View.VISIBLE);
        binding.chatFaceLayout.setVisibility(View.GONE);

        binding.historicalPhotosLayout.setVisibility(View.VISIBLE);
        binding.historicalPhotos.photoContent.setVisibility(View.VISIBLE);

    }

    private void showFacePanel() {
        binding.panelContainer.setVisibility(View.VISIBLE);
        binding.chatFaceLayout.setVisibility(View.VISIBLE);
        binding.chatFace.faceContent.setVisibility(View.VISIBLE);

        binding.historicalPhotosLayout.setVisibility(View.GONE);
        binding.historicalPhotos.photoContent.setVisibility(View.GONE);

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Older history is paged from the oldest message shown, which is the first one in the
        // list. With an empty list the anchor is null.
        requestHistory(messageList.getMessages().size() > 0
                ? ((CustomChatHistoryBean) messageList.getMessages().get(0)).getSdkMessageId() : null);
    }

    private void onPanelVisibilityChanged(boolean visible) {
        Logger.debug(BaseActivity.activityName, "\u662f\u5426\u5c55\u793a\u9762\u677f::" + visible);
        //键盘收起
        if (!visible && binding.panelContainer.getVisibility() == View.VISIBLE) {
            binding.panelContainer.setVisibility(View.GONE);

            binding.openFace.setSelected(false);
            binding.menuAlbum.setSelected(false);
        }
    }

    private boolean onRecyclerTouch(View v, MotionEvent event) {

        // Tapping the list closes any open panel and the keyboard when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.openFace.setSelected(false);
            binding.menuAlbum.setSelected(false);

            ViewHelper.hidePanel(binding.panelContainer);
            collapseInputPanel();
        }
        // Returning false lets the RecyclerView still scroll and handle the touch.
        return false;
    }

    public static void start(Context context, String userId) {
        // Without the fallback push channel permission the chat is not opened, and only a toast is
        // shown.
        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(USER_ID_EXTRA, userId);
        context.startActivity(intent);
    }

    public final void initMessageList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        messageAdapter = new ChatMessageAdapter();
        binding.recyclerView.setAdapter(messageAdapter);

        // Layout changes of the refresh layout, such as the keyboard resizing it, go to
        // scrollToBottomIfNeeded.
        binding.refreshLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> scrollToBottomIfNeeded(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        binding.refreshLayout.T(false);

        binding.refreshLayout.q(refreshLayout -> onLoadMore(refreshLayout));
    }

    public final void initEmojiPanel() {
        List<FacetemBean> data = FaceResourceManager.getInstance().getFaceList();
        faceAdapter = new FaceAdapter(data, this, this, new ZenviVioView.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(EmojiContract.EmojiActions selectGif, EmojInfo emoji) {
                binding.openFace.setSelected(false);
                // The emoji id is sent as text with message type 2. Topics in initTopicPanel use
                // type 3.
                sendMessageOfType(ChatActivity.this, String.valueOf(emoji.getEmojId()), 2);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, int offset) {

            }
        });
        binding.chatFace.facePager.setAdapter(faceAdapter);
        binding.chatFace.faceTabs.setupWithViewPager(binding.chatFace.facePager);
        // A large limit keeps every face page alive once created, so switching tabs doesn't
        // rebuild them.
        binding.chatFace.facePager.setOffscreenPageLimit(100);

        // 创建选项卡图标
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(32.0F), ScreenUtils.dpToPx(32.0F));


        ImageView faceIcon = new ImageView(this);
        faceIcon.setLayoutParams(param);
        faceIcon.setImageResource(R.mipmap.ic_chat_face_select_un);

        ImageView gifIcon = new ImageView(this);
        gifIcon.setLayoutParams(param);
        gifIcon.setImageResource(R.mipmap.ic_chat_face_gif);


        // Tabs 0 and 1 are always the built-in face and gif tabs, and each entry of data goes to
        // tab i + 2. For example, three entries fill tabs 2, 3 and 4. This relies on the pager
        // having two fixed pages plus one page per entry, because getTabAt returns null past the
        // last tab.
        binding.chatFace.faceTabs.getTabAt(0).setCustomView(faceIcon);
        binding.chatFace.faceTabs.getTabAt(1).setCustomView(gifIcon);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                ImageView icon = new ImageView(this);
                icon.setLayoutParams(param);
                ImageLoader2.loadImage(icon, ConfigUtils.toFullImageUrl(data.get(i).getIcon()), R.mipmap.ic_chat_face_gif);
                binding.chatFace.faceTabs.getTabAt(i + 2).setCustomView(icon);
            }
        }

    }

    // 添加气泡
    public final void initIceBreakers() {
        // The chat id is parsed to an int to look up whether this friend shows ice-breakers.
        if (FriendManager2.getInstance().isGifShown(ColorUtils.parseInt(chatId))) {
            friendIceItems = StaticResourceManager.getInstance().getFriendIceItems();
            // With no ice-breaker items, both the list and its close text stay hidden, even when
            // the friend qualifies.
            if (friendIceItems == null || friendIceItems.size() == 0) {
                binding.gifListCloseText.setVisibility(View.GONE);
                binding.gifList.setVisibility(View.GONE);
                return;
            }
            binding.gifList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            initIceBreakerAdapter();
            binding.gifList.setAdapter(bubbleHelper);

            ClickUtils.bindClick(binding.gifListCloseText, this);
            binding.gifListCloseText.setVisibility(View.VISIBLE);
            binding.gifList.setVisibility(View.VISIBLE);
        } else {
            binding.gifListCloseText.setVisibility(View.GONE);
            binding.gifList.setVisibility(View.GONE);
        }

    }

    public final void initGiftPanel() {
        binding.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftSendCallback() {
            @Override
            public void sendGift(BaseGiftPanelBean selectGif, int selectNum, boolean allSend, boolean batchSend, int rowNum, int columnNum, UserInfo targetUser, boolean isFullscreenMode, int skinId, int bubbleId) {
                // Five send paths. All-send with batch goes to sendGiftBatch with mode 2. All-send
                // of a chat goods type goes through sendGiftPanel with the count flag set. Any
                // other all-send goes to sendGiftWithCount. For a single send, chat goods use
                // sendGiftPanel without the flag, and everything else uses sendGiftBatch with mode
                // 1.
                if (allSend) {
                    if (batchSend) {
                        getGiftPresenter(ChatActivity.this).sendGiftBatch(getChatUid(ChatActivity.this), selectGif, selectNum,
                                columnNum, 2, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    } else if (GoodsTypeUtils.typeChecker.isChatGoodsType(selectGif.getGoodsType())) {
                        sendGiftPanel(ChatActivity.this, getChatUid(ChatActivity.this), selectGif, true, rowNum, columnNum);
                    } else {
                        getGiftPresenter(ChatActivity.this).sendGiftWithCount(getChatUid(ChatActivity.this), selectGif, selectNum,
                                columnNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                    }

                } else if (GoodsTypeUtils.typeChecker.isChatGoodsType(selectGif.getGoodsType())) {
                    sendGiftPanel(ChatActivity.this, getChatUid(ChatActivity.this), selectGif, false, rowNum, columnNum);
                } else {
                    getGiftPresenter(ChatActivity.this).sendGiftBatch(getChatUid(ChatActivity.this), selectGif, selectNum,
                            columnNum, 1, rowNum, LantaRenApi.toUserJsonString(UserInfo.buildSelf()));
                }
            }
        });
        binding.giftPanel.loadGiftData();
    }

    public final void initInputListeners() {
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.sendMessageText.setVisibility(View.VISIBLE);

                } else {
                    binding.sendMessageText.setVisibility(View.GONE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action or a hardware Enter key sends. Anything else returns
                // false so the editor keeps its default handling.
                if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                if (binding.inputEditText.getText().length() > 0) {
                    String text = binding.inputEditText.getText().toString();

                    sendTextMessage(ChatActivity.this, text);

                }
                // Send and Enter are consumed even when the box is empty, so Enter never inserts a
                // new line.
                return true;
            }
        });

        // 读取会话草稿
        ImConversationBridge.INSTANCE.loadDraft(chatId, new DataCallback<String>() {
            @Override
            public void onSuccess(String o) {
                // The draft may arrive after the view is torn down. An empty draft never
                // overwrites what is already typed.
                if (binding.inputEditText != null && !TextUtils.isEmpty(o)) {
                    setDraftText(ChatActivity.this, o);
                    binding.inputEditText.setText(o);
                }
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
            }
        });
    }

    public final void initRecentPhotos() {
        adapterHelper = new RecentPhotosAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.historicalPhotos.photoRecycler.setLayoutManager(linearLayoutManager);
        binding.historicalPhotos.photoRecycler.setAdapter(adapterHelper);
        refreshRecentPhotos();

        adapterHelper.setListener(new RecentPhotosAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(int position, RecentSendPhotosBean bean) {
                reloadHistory(ChatActivity.this);
            }

            @Override
            public void onItemLongClick(int position, RecentSendPhotosBean bean, View v) {
                setRecentPhotoPopup(ChatActivity.this, new RecentPhotoPopup(ChatActivity.this));
                getRecentPhotoPopup(ChatActivity.this).bind(bean, position);
                getRecentPhotoPopup(ChatActivity.this).showAboveAnchor(v.findViewById(R.id.iv_photo));
                getRecentPhotoPopup(ChatActivity.this).setListener(new RecentPhotoPopup.PhotoActionListener() {
                    @Override
                    public void onPin(RecentSendPhotosBean photo, int position) {
                        // 置顶：更新时间并刷新列表
                        photo.setTime(System.currentTimeMillis());
                        photo.setIsTop(true);
                        LocalDbUtils.saveRecentSendPhoto(photo);
                        refreshRecentList(ChatActivity.this);
                    }

                    @Override
                    public void onUnpin(RecentSendPhotosBean photo, int position) {
                        // 取消置顶并刷新列表
                        photo.setIsTop(false);
                        LocalDbUtils.saveRecentSendPhoto(photo);
                        refreshRecentList(ChatActivity.this);
                    }

                    @Override
                    public void onDelete(RecentSendPhotosBean photo, int position) {
                        // Delete reuses the recent-photo send path with the flag false.
                        sendRecentPhoto(ChatActivity.this, photo, position, false);
                    }
                });
            }

            @Override
            public void onAddClick() {
                // The add action passes whether the current selection is empty, with no photo and
                // position -1.
                sendRecentPhoto(ChatActivity.this, null, -1, SelectedPhotos.isSelectionEmpty());

            }
        });

    }

    public final void initTitleBar() {
        // In blocked mode the title bar shows only the remark name, centred, with a feedback icon
        // instead of the detail menu.
        if (isBlocked) {
            binding.titleLayout.setVisibility(View.GONE);
            binding.toolBarMenuIcon.setVisibility(View.VISIBLE);
            binding.toolBarMenuIcon.setImageResource(R.mipmap.ic_me_idea_back1);
            ClickUtils.bindClick(binding.toolBarMenuIcon, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // The feedback link opens only while the WeChat helper reports that it is not
                    // registered.
                    if (!WeChatHelper.getInstance().isRegistered()) {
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
            binding.titleLayout.setVisibility(View.VISIBLE);
            ClickUtils.bindClick(binding.toolBarTitle, this);
        }
    }

    public final void initTopicPanel() {
        binding.topicPanelView.setViewTypeRoom(201);
        binding.topicPanelView.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onTopicSelected(TopicItemBean.TopicBean talk, boolean isMarked) {
                sendMessageOfType(ChatActivity.this, talk.talk, 3);
                binding.topicPanelView.hidePanel();
            }

            @Override
            public void onClose() {
                binding.topicPanelView.hidePanel();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onDataEmpty() {
            }
        });
    }

    // View callbacks and listeners

    @Override
    public void showRoomEntry(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        // 60011 gets its own timeout toast, and other codes get the generic failure toast. The
        // pending message is dropped in both cases.
        if (errorCode == 60011) {
            ToastHelper.showShortResource(R.string.new_user_gift_already_timeout);
        } else {
            AppUtils.showRequestFailedToast(errorCode);
        }
        pendingMessage = null;
    }

    @Override
    public void showGoodsNum(BaseGiftPanelBean transBean, int chatName, boolean id, final GoodsNumInfoBean goodsNumInfoBean) {
        PackageManager2.getInstance().updateGoodsNum(goodsNumInfoBean.getGoodsId(), goodsNumInfoBean.getGoodsNum());
        // The cast requires transBean to be a PackageInfoBean; any other panel bean throws here.
        // The stored count is updated before the local gift echo and the panel refresh, so both of
        // them see the new number.
        sendSelfGift(transBean.getGoodsId(), transBean.getGoodsType(), ((PackageInfoBean) transBean).getGoodsWorth(), chatName, goodsNumInfoBean);
        binding.giftPanel.refreshPackages();
        PackageManager2.getInstance().reloadPackages(false);
    }

    public final void sendGiftWithContractCheck(String userId, BaseGiftPanelBean transBean, boolean withCount, int rowNum, int columnNum) {
        // A gift to a user with no contract, or a gift that belongs to their contract type, is
        // sent at once. Any other gift first needs the confirm dialog. Every path sends a quantity
        // of 1.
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

    public final void refreshRecentPhotos() {

        // Entries whose file no longer exists are pruned before the empty check, so a list of only
        // missing files shows the empty layout.
        List<RecentSendPhotosBean> photos = LocalDbUtils.getRecentSendPhotos();
        // Removing entry i shifts the next entry down into slot i, so the index steps back to
        // check that slot again. Without the i-- a missing file right after another missing file
        // would be skipped. This changes the list from LocalDbUtils in place, and the same list is
        // then handed to the adapter.
        for (int i = 0; i < photos.size(); i++) {
            if (!MediaFileUtils.fileExists(photos.get(i).getPath())) {
                // The stale row is deleted from the local store as well as from the list, so it
                // won't come back on the next refresh.
                LocalDbUtils.deleteRecentSendPhotoByPath(photos.get(i).getPath());
                photos.remove(i);
                i--;
            }
        }

        if (photos.size() == 0) {
            binding.historicalPhotos.photoRecycler.setVisibility(View.GONE);
            binding.historicalPhotos.emptyText.setVisibility(View.VISIBLE);
            binding.historicalPhotos.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.historicalPhotos.photoRecycler.setVisibility(View.VISIBLE);
            binding.historicalPhotos.emptyText.setVisibility(View.GONE);
            binding.historicalPhotos.emptyLayout.setVisibility(View.GONE);
        }
        // The send button is updated before the adapter receives the pruned list.
        updateSendPhotoButton();
        adapterHelper.setPhotos(photos);
    }

    public final void initKeyboardListeners() {
        ViewToggleHelper.bindGroup(binding.panelContainer, binding.inputEditText,
                this::onPanelVisibilityChanged);

        // 消息列表触摸监听
        binding.recyclerView.setOnTouchListener(this::onRecyclerTouch);

    }

    @Override
    public void showSignatureText(String peerId) {
        LoadingDialog.getInstance(this).dismiss();
        // The friend state is set before the event is posted with the peer id as an int.
        friendInfo.setFriendState(4);
        EventBus.f().q(new IntHolder(ColorUtils.parseInt(peerId)));
        // 更新本地消息状态
        if (pendingMessage != null) {
            // The receive state is written both to the IM store and to the in-memory bean, so the
            // list and a later reload agree. indexOf gives -1 when the bean is no longer in the
            // list, and then no row is refreshed.
            ImMessageBridge.INSTANCE.updateReceiveState(pendingMessage.getSdkMessageId(), 333, null);

            pendingMessage.receiveState = 333;
            int position = messageList.getMessages().indexOf(pendingMessage);
            if (position >= 0) {
                messageAdapter.notifyItemChanged(position);
            }
        }

        hideZenviVio();

        // 清空输入框
        binding.inputEditText.setText("");

        // 添加到本地消息显示中
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = getString(R.string.agree_add_depth_friend_desc);
        bean.messageType = 16;
        bean.changeSendState(MessageStatus.SENDING);
        bean.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf());
        bean.chatBubbleId = SessionManager.getInstance().getSelfUser().chatBubbleId;
        // The local echo is added only when the switch is on. The message is sent either way.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            messageList.addMessage(bean);
            // The item is appended last, so the inserted position and the scroll target are both
            // itemCount - 1.
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }

        // 发送消息
        chatPresenter.sendChatMessage(peerId, bean, false);
        // Cleared after sending so a later result doesn't update this message again.
        pendingMessage = null;
    }

    @Override
    public void showEditSuccess() {
        // Friend info is reloaded before the loading dialog closes.
        loadFriendInfo();
        LoadingDialog.dismissLoading();

    }

    @Override
    public void showSignatureCount(int count) {
        LoadingDialog.getInstance(this).dismiss();
        // 30007 goes down the success path. That path clears pendingMessage itself. Every other
        // code clears it here, so a stale message is never updated later.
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

}
