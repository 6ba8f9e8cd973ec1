package com.branebex.kuoquan.chat.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.functions.Consumer;

import app.binding.ActivityPrivateChatBinding;
import app.callback.DataCallback;
import contract2.CustomChatContract;
import contract2.MibeVik;
import contract2.UserContract;
import app.event.FriendChangeEvent;
import holder.StringHolderFour;
import holder.StringHolderThree;
import chatinput.BubbleHelper;
import chatpanel.CpPresenter;
import chatpanel.PhotoSelectListener;
import app.chat.ui.RecentPhotosAdapter;
import app.presenter6.ChatSendPresenter;
import app.presenter6.GiftPresenter;
import app.presenter6.UserDetailPresenter;
import app.chat2.ChatHistoryList;
import app.chat2.RecordButton;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.chat.bean.CurrentRoomInfo;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.FriendIceItemBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import app.config.AppConfigHolder;
import app.dialog2.LoadingDialog;
import app.contract2.ComplexEditContract;
import app.contract2.SignatureContract;
import app.event.FriendListChangedEvent;
import app.service.ImChatMessageBridge;
import app.service.ImConversationBridge;
import app.service.ImMessageBridge;
import app.service.ImSwitchManager;
import utils.ImageLoader;

import java.util.List;

import app.level.LevelUtils;
import app.dialog5.MailDialog;
import app.mapping.ConversationData;
import chat.menu.ChatMessageMenu;
import app.net.ImFailEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import keyboard.KeyboardHelper;
import panel.PanelHelper;
import app.presenter.ComplexSubmitPresenter;
import app.presenter.RemarkPresenter;
import push.PushChannelManager;
import app.feature.register.ContextTypeHolder;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.DownloadManager;
import app.util.DrawableBuilder;
import app.util.KeyboardUtils;
import app.util.Logger;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.SpUtils;
import app.util.ToastHelper;
import app.util.ViewToggleHelper;

public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding>
        implements DataCallback<List<ConversationData>>, CustomChatContract.CustomChatView, Consumer<View>, PhotoSelectListener.Listener, RecordButton.OnRecordFinishListener, SignatureContract.SignatureView, MibeVik.GiftView, CropRequest.CropCallback, UserContract.UserView, GiftPanelView.SendUserProvider, ComplexEditContract.ComplexEditView {

    public static final String USER_ID_EXTRA      = "DATA_USER_ID";      // 用户ID
    public static final String MESSAGE_BUNDLE_EXTRA = "DATA_MESSAGE_BUNDER"; // 消息体

    public static final int MAX_MESSAGE_COUNT2 = 50;

    public FriendInfoBean friendInfo;          // 用户基础信息
    public String         chatId;
    public boolean        needScrollToBottom;
    public boolean        isRecording;

    public int pageIndex;

    public ChatMessageAdapter    messageAdapter;      // 消息适配器
    public ChatMessageMenu       chatHelper;
    public ChatHistoryList       messageList;         // 消息列表

    public LinearLayoutManager   layoutManager;
    public CustomChatContract.CustomChatAction chatPresenter;
    public ComplexEditContract.ComplexEditListener friendPresenterB;
    public SignatureContract.SignatureListener featurePresenter;
    public MibeVik.GiftActions giftPresenter;
    public UserContract.UserAction chatListener;
    public RecordButton          chatInputHelper;
    public RecentPhotosAdapter   adapterHelper;
    public BubbleHelper          bubbleHelper;
    public CpPresenter           cpPresenter;
    public List<FriendIceItemBean> friendIceItems;    // 破冰列表
    public boolean isBlocked;

    public boolean isFirstLoad = true;
    public boolean isKeyboardShown = false;
    public CustomChatHistoryBean pendingMessage;
    public String inputText = "";
    /**
     * Every message, whatever its what value, goes to onHandlerMessage. onDestroy removes only
     * what 0.
     */
    public Handler dayCountHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            ChatActivity.onHandlerMessage(ChatActivity.this);
        }
    };
    public boolean isFirstShow = true;

    public final void updateTitleBar() {
        if (this.binding != null) {
            FriendInfoBean info = this.friendInfo;
            if (info != null) {
                String remarks = info.getRemarks();
                // A non-empty remark takes precedence over the nickname. Without a binding or
                // friend info nothing is updated.
                if (TextUtils.isEmpty(remarks)) {
                    ((ActivityPrivateChatBinding)this.binding).G0.setNameInfo(this.friendInfo.getUser().getNickName(), this.friendInfo.getUser().getNobleLevel());
                } else {
                    ((ActivityPrivateChatBinding)this.binding).G0.setNameInfo(remarks, this.friendInfo.getUser().getNobleLevel());
                }
                ((ActivityPrivateChatBinding)this.binding).G0.setLevelInfo(this.friendInfo.getUser().getWealthLevel(), this.friendInfo.getUser().getCharmLevel());
                ((ActivityPrivateChatBinding)this.binding).G0.setVipInfo(this.friendInfo.getUser().getVipType(), this.friendInfo.getUser().isVipState(),
                        LevelUtils.getLevelByType(this.friendInfo.getUser().getLevelList(), (byte) 6));
            }
        }
    }

    @Override
    public void onIntegralPlayFinished() {
        // The play flag is cleared before the integral is set again.
        this.friendInfo.setFriendIntegralPlay(0);
        ((ActivityPrivateChatBinding)this.binding).b.setIntegral(this.friendInfo.getFriendIntegral(), true);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ((ActivityPrivateChatBinding)this.binding).Q0.setCloseViews(((ActivityPrivateChatBinding)this.binding).changeClose1, ((ActivityPrivateChatBinding)this.binding).changeClose2, ((ActivityPrivateChatBinding)this.binding).changeClose3, ((ActivityPrivateChatBinding)this.binding).changeClose4, ((ActivityPrivateChatBinding)this.binding).changeClose5);
        this.friendPresenterB = new ComplexSubmitPresenter(this);
        this.setTouchEnabled(false);

        // 获取用户id
        this.chatId = this.getIntent().getStringExtra(USER_ID_EXTRA);
        // The message extra is optional. A missing extra gives null data, and that failure, like
        // any other, is swallowed so the chat still opens. Types 9 and 12 open a link, 11 shows a
        // mail dialog, and other types do nothing.
        try{
            CustomChatHistoryBean data = (CustomChatHistoryBean) this.getIntent().getSerializableExtra(MESSAGE_BUNDLE_EXTRA);
            switch (data.messageType){
                case 9:
                    RoomNavigator.openPage(this, data.linkUrl);
                    break;
                case 11:
                    MailDialog mailDialog = new MailDialog(this);
                    mailDialog.bindMail(data.mailBackground, data.secondTitle, data.title, data.secondDesc, data.secondUrl);
                    mailDialog.show();
                    break;
                case 12:
                    RoomNavigator.openWebView(this, data.linkUrl);
                    break;
            }
        }catch (Throwable throwable){

        }
        // This runs after the extra is handled, so its page or dialog may already be open when the
        // activity closes for a missing chat id.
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

        ((ActivityPrivateChatBinding)this.binding).N0.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).M.contentView.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).P.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).giftPanel.setGiftPanelSendUserInfoCallback(this);

        this.initMessageList();

        this.initInputListeners();

        this.chatInputHelper = new RecordButton(this, this, ((ActivityPrivateChatBinding)this.binding).O0);

        this.initEmojiPanel();

        this.initGiftPanel();

        this.initTopicPanel();

        this.initKeyboardListeners();

        this.initIceBreakers();

        this.initRecentPhotos2();

        ClickUtils.bindClickWithFlag(((ActivityPrivateChatBinding)this.binding).N0, this, 0);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).K, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).z, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).D, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).E, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).F, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).G, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).J, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).D0, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).J0, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).b, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).k, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).s, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).r, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).q, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).A, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).B, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).d, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).V, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).t.albumButton, this);
        ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).t.cameraButton, this);

        if(AppConfigHolder.getInstance().getUiConfig().isFlashEnabled()){
            ((ActivityPrivateChatBinding)this.binding).t.flashSwitch.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).t.flashHint.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).t.flashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The stored value is read back in showTextPanel with a default of false.
                        SpUtils.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", true);
                    } else {
                        SpUtils.getInstance().putBoolean("PHOTO_FLASH_SWITCH_STATUS", false);
                    }

                }
            });
        }else {
            ((ActivityPrivateChatBinding)this.binding).t.flashSwitch.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).t.flashHint.setVisibility(8);
        }


        // "-8" 为小助手会话
        this.isBlocked = "-8".equals(this.chatId);
        // The helper session builds its friend info locally instead of loading it. onResume skips
        // the reload for the same reason.
        if (this.isBlocked) {
            this.friendInfo = new FriendInfoBean();
            this.friendInfo.setUserId(ColorUtils.parseInt(this.chatId));
            this.friendInfo.setRemarks(this.getString(R.string.chili_helper));
            
            this.requestHistory("");
            ((ActivityPrivateChatBinding)this.binding).N.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).b.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).Q.setVisibility(8);
        } else {
            ((ActivityPrivateChatBinding)this.binding).N.setVisibility(0);
            // Friend info is requested before the history for ordinary sessions.
            this.loadFriendInfo();
            this.requestHistory("");
        }

        this.initTitleBar();
        DrawableBuilder.create().setRadius(20.0F).setStroke(1.0F, R.color.c_4dffffff).setSolidColor("#1A213D").buildDrawable(((ActivityPrivateChatBinding)this.binding).V);

        ((ActivityPrivateChatBinding)this.binding).d.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 监听输入框编辑
        ((ActivityPrivateChatBinding)this.binding).d.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This only shows the count, for example 42 characters as "42/300". The limit is
                // not enforced here.
                int length = s.length();
                ((ActivityPrivateChatBinding)ChatActivity.this.binding).L0.setText(String.format("%s/300", length + ""));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        ((ActivityPrivateChatBinding)this.binding).d.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).L0.setVisibility(0);
                    ViewToggleHelper.bindGroup(((ActivityPrivateChatBinding)ChatActivity.this.binding).P, ((ActivityPrivateChatBinding)ChatActivity.this.binding).d, (folder) -> {
                        this.handleFocus(folder);
                    });
                } else {
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).d.setFocusable(false);
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).L0.setVisibility(8);
                }

            }

            private void handleFocus(boolean folder) {
                Logger.debug(BaseActivity.activityName, "是否展示面板::" + folder);
                // When the group reports false while the panel is visible, the panel is closed and
                // its button deselected. A visibility of 0 is VISIBLE and 8 is GONE.
                if (!folder && ((ActivityPrivateChatBinding)ChatActivity.this.binding).P.getVisibility() == 0) {
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).P.setVisibility(8);
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).K.setSelected(false);
                }

            }
        });
    }

    public final void showTextPanel() {
        this.refreshRecentPhotos();
        ((ActivityPrivateChatBinding)this.binding).t.flashSwitch.setChecked(SpUtils.getInstance().getBooleanOrDefault("PHOTO_FLASH_SWITCH_STATUS", false));
        ((ActivityPrivateChatBinding)this.binding).z.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).K.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).D.setSelected(true);
        ((ActivityPrivateChatBinding)this.binding).O0.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).n.setVisibility(0);
        // If the panel is hidden and the keyboard is up, the keyboard is hidden first and the
        // switch waits 200 ms. Otherwise the panel is shown at once.
        if (((ActivityPrivateChatBinding)this.binding).P.getVisibility() != 0 && AppUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboardView(((ActivityPrivateChatBinding)this.binding).c);
            ((ActivityPrivateChatBinding)this.binding).P.postDelayed(() -> {
                this.showVoiceMode();
            }, 200L);
        } else {
            ((ActivityPrivateChatBinding)this.binding).P.setVisibility(0);
            ((ActivityPrivateChatBinding)this.binding).e.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).f.setVisibility(0);
            ((ActivityPrivateChatBinding)this.binding).t.photoPanel.setVisibility(0);
        }

    }

    public final void showMorePanel() {
        ((ActivityPrivateChatBinding)this.binding).z.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).K.setSelected(true);
        ((ActivityPrivateChatBinding)this.binding).D.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).O0.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).n.setVisibility(0);
        // This has the same rule as showTextPanel: hide the keyboard first when the panel is
        // hidden, then switch after 200 ms.
        if (((ActivityPrivateChatBinding)this.binding).P.getVisibility() != 0 && AppUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboardView(((ActivityPrivateChatBinding)this.binding).c);
            ((ActivityPrivateChatBinding)this.binding).P.postDelayed(() -> {
                this.showTextMode();
            }, 200L);
        } else {
            ((ActivityPrivateChatBinding)this.binding).P.setVisibility(0);
            ((ActivityPrivateChatBinding)this.binding).e.setVisibility(0);
            ((ActivityPrivateChatBinding)this.binding).M.contentView.setVisibility(0);
            ((ActivityPrivateChatBinding)this.binding).f.setVisibility(8);
            ((ActivityPrivateChatBinding)this.binding).t.photoPanel.setVisibility(8);
        }

    }

    public final void hideInputPanel() {
        ((ActivityPrivateChatBinding)this.binding).z.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).K.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).D.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).O0.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).n.setVisibility(0);
        ((ActivityPrivateChatBinding)this.binding).P.setVisibility(8);
        ((ActivityPrivateChatBinding)this.binding).P.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 200 ms later, so the input view is checked again before use.
                if (((ActivityPrivateChatBinding)ChatActivity.this.binding).c != null) {
                    KeyboardHelper.hideKeyboard(((ActivityPrivateChatBinding)ChatActivity.this.binding).c);
                }

            }
        }, 200L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) for request 11111 is handled. Handle type 1 closes the chat. No
        // data, or any other type, clears the messages and marks the list to scroll to the bottom,
        // which onDestroy later reports.
        if (-1 == resultCode && 11111 == requestCode) {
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
        // The default back handling runs first, then the button selections are cleared and the
        // panel hidden.
        super.onBackPressed();
        ((ActivityPrivateChatBinding)this.binding).K.setSelected(false);
        ((ActivityPrivateChatBinding)this.binding).D.setSelected(false);
        PanelHelper.hidePanel(((ActivityPrivateChatBinding)this.binding).P);
    }


    @Override
    public void onDestroy() {
        DownloadManager.getInstance().cancel();
        // This guard covers only the views released here.
        if (((ActivityPrivateChatBinding)this.binding).b != null) {
            ((ActivityPrivateChatBinding)this.binding).b.reset();
            ((ActivityPrivateChatBinding)this.binding).giftPanel.release();
        }
        
        if (this.chatInputHelper != null) {
            this.chatInputHelper.release();
            this.chatInputHelper = null;
        }
        
        if (((ActivityPrivateChatBinding)this.binding).c != null) {
            Editable text = ((ActivityPrivateChatBinding)this.binding).c.getText();
            // A null text is saved as an empty draft.
            String inputContent = text != null ? text.toString() : "";
            // 保存草稿
            ImConversationBridge.INSTANCE.saveDraft(this.chatId, inputContent);
        }
        
        ImageLoader.with(this).cancel();
        
        if (this.dayCountHandler != null) {
            // Pending messages with what 0 are dropped so the handler does not call back into a
            // destroyed activity.
            this.dayCountHandler.removeMessages(0);
        }

        // At most one of these two events is posted: a cleared history wins over input text.
        // FriendListChangedEvent is always posted.
        if (this.needScrollToBottom){
            EventBus.getDefault().post(new StringHolderThree(this.chatId));
        }else if (!this.inputText.equals("")){
            EventBus.getDefault().post(new StringHolderFour(this.chatId));
        }
        EventBus.getDefault().post(new FriendListChangedEvent());
        // super runs last because the steps above still use the binding.
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder holder) {
        ((ActivityPrivateChatBinding)this.binding).H.setVisibility(0);
        // Runs on the main thread because it changes views.
        this.toggleMenuVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ordinary sessions reload friend info on every resume, on top of the load in initViews.
        if (!this.isBlocked) {
            this.loadFriendInfo();
        }
        
        // Resume is paired with onStop rather than onPause, so the conversation counts as active
        // while the page is partly covered.
        ImMessageBridge.INSTANCE.onConversationResume(this.chatId);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        ImMessageBridge.INSTANCE.onConversationPause(this.chatId);
    }

    public final void showRoomBanner(CurrentRoomInfo roomInfo) {
        // Room id 0 means there is no banner. A room in state 1 is also hidden while the push
        // channel is disabled.
        if (roomInfo.roomId == 0) {
            ((ActivityPrivateChatBinding)this.binding).h.setVisibility(8);
        } else if (roomInfo.roomState == 1 && !PushChannelManager.getInstance().getChannel().isEnabled()) {
            ((ActivityPrivateChatBinding)this.binding).h.setVisibility(8);
        } else {
            ((ActivityPrivateChatBinding)this.binding).h.setVisibility(0);
            // An empty or null room name falls back to "房间", so the text is always longer than the
            // 4-character prefix.
            String showRoomName = String.format("Ta正在%s", TextUtils.isEmpty(roomInfo.roomName) ? "房间" : roomInfo.roomName);
            SpannableStringBuilder fixStyle = new SpannableStringBuilder(showRoomName);
            // Index 4 is the length of the "Ta正在" prefix, so only the room name is coloured. For
            // example, "Ta正在房间" has length 6 and gets a span from 4 to 6. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            fixStyle.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_dc92ff)), 4, showRoomName.length(), 33);
            ((ActivityPrivateChatBinding)this.binding).M0.setText(fixStyle);
            DrawableBuilder.create().setRadius(8.0F).gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, new String[]{"#533E7E", "#27327E"}).buildDrawable(((ActivityPrivateChatBinding)this.binding).h);
            ((ActivityPrivateChatBinding)this.binding).h.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).h.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The listener removes itself on the first pass, so the banner height is added
                    // to the top margin only once. If it stayed registered, every redraw would
                    // push the view further down.
                    int descHeight = ((ActivityPrivateChatBinding)ChatActivity.this.binding).h.getHeight();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ActivityPrivateChatBinding)ChatActivity.this.binding).b.getLayoutParams();
                    layoutParams.topMargin += descHeight;
                    ((ActivityPrivateChatBinding)ChatActivity.this.binding).b.setLayoutParams(layoutParams);
                    PagUtil.playFromAssets(((ActivityPrivateChatBinding)ChatActivity.this.binding).L, "cp/pag_microphone.pag");
                    PagUtil.setupView(((ActivityPrivateChatBinding)ChatActivity.this.binding).L, -1);
                    if (roomInfo.upMicro) {
                        ((ActivityPrivateChatBinding)ChatActivity.this.binding).P0.setText("麦上聊天");
                    } else {
                        ((ActivityPrivateChatBinding)ChatActivity.this.binding).P0.setText("麦下围观");
                    }

                    if (roomInfo.roomState == 1) {
                        ((ActivityPrivateChatBinding)ChatActivity.this.binding).C.setVisibility(0);
                    }

                    // Returning false cancels this frame's draw, so the next pass lays out with
                    // the new margin.
                    return false;
                }
            });
            ClickUtils.bindClick(((ActivityPrivateChatBinding)this.binding).h, new Consumer<View>() {
                @Override
                public void accept(View vv) throws Exception {
                    String nic = ChatActivity.getFriendInfo(ChatActivity.this).getUser().getNickName();
                    RoomJoinReporter.joinScene = RoomJoinReporter.JoinRoomFrom.CHAT_PAGE_ROOM;
                    RoomNavigator.enterRoomWithJoinTag(ChatActivity.this, roomInfo.roomId, 0, "", 1, nic);
                }
            });
        }
    }

    @Override
    public void showProgress(int errorCode, int result) {
        switch (errorCode) {
            case 300:
            case 60003:
                // For codes 300 and 60003, a result of 1 shows the balance dialog. Any other
                // result shows the package limit toast. The break inside the if keeps the two
                // apart.
                if (result == 1) {
                    AppUtils.showBalanceInsufficientDialog(this);
                    break;
                }
                ToastHelper.showShortResource(R.string.text_package_limit);
                break;
            case 20020:
                // This code adds a local system message instead of a toast.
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
                // Codes not listed fall back to the generic request-failed toast.
                AppUtils.showRequestFailedToast(errorCode);
                break;
        }
    }

    @Override
    public void showFollowState(int errorCode) {
        // Any error here dismisses the loading dialog and closes the chat.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
        this.finish();
    }

    public final void showReportLink(TextView pagerFlushTimesPrivacy, CustomChatHistoryBean message, String name) {
        // A receiveState of 333 shows the plain reported text with no click handler. Any other
        // value gets the clickable link.
        if (message.receiveState == 333) {
            this.showReportedText(name, pagerFlushTimesPrivacy);
        } else {
            String showStr = name + "举报";
            SpannableString spannable = new SpannableString(showStr);
            // The last two characters are the "举报" suffix. For example, a name "abc" gives
            // "abc举报", length 5, and spans 3 to 5. Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE.
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_e92577)), showStr.length() - 2, showStr.length(), 34);
            spannable.setSpan(new UnderlineSpan(), showStr.length() - 2, showStr.length(), 34);
            pagerFlushTimesPrivacy.setText(spannable);
            pagerFlushTimesPrivacy.setVisibility(View.VISIBLE);
            pagerFlushTimesPrivacy.setEnabled(true);
            ClickUtils.bindClick(pagerFlushTimesPrivacy, new ReportHistoryClickListener(this, message, name, pagerFlushTimesPrivacy));
        }

    }

    @Override
    public void onError(@NonNull ImFailEntity error) {
        // The binding can be null when the failure arrives after teardown.
        if (this.binding == null) return;
        
        ((ActivityPrivateChatBinding)this.binding).U.finishRefresh();
    }

    public final void addSystemMessage(String message) {
        CustomChatHistoryBean systemMessage = CustomChatHistoryBean.createSystemMessage(message);
        // The system message is always sent to the IM bridge. Only the local list depends on the
        // switch below.
        ImChatMessageBridge.INSTANCE.sendSystemMessage(this.chatId, systemMessage.toSystemMessage(), System.currentTimeMillis(), null);
        
        // 只有当IM功能开启时才更新UI
        if (!ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            return;
        }
        
        this.messageList.addMessage(systemMessage);
        // After the add, the new message is the last item. For example, with 10 items the count
        // becomes 11 and position 10 is inserted.
        this.messageAdapter.notifyItemInserted(this.messageAdapter.getItemCount()-1);
        if (((ActivityPrivateChatBinding)this.binding).S != null) {
            ((ActivityPrivateChatBinding)this.binding).S.scrollToPosition(this.messageAdapter.getItemCount() - 1);
        }
    }

    // 输入框内容是否可以滚动
    public final boolean canScrollText(EditText editView) {
        int scrollY = editView.getScrollY();
        // Scroll range is the laid-out text height minus the visible content height. For example,
        // a 500 px layout in a 300 px view with 10 px top and bottom padding leaves 280 px
        // visible, so the range is 220.
        int scrollRange = editView.getLayout().getHeight() - (editView.getHeight() - editView.getCompoundPaddingTop() - editView.getCompoundPaddingBottom());
        // Text that exactly fills the view cannot scroll. Text shorter than the view gives a
        // negative range and also ends up false below, because scrollY is then 0.
        if (scrollRange == 0) {
            return false;
        } else {
            // With a range of 220, this is true at any scroll position from 0 to 220. It is false
            // only when scrollY is 0 and the range is 1 or less.
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }
}
