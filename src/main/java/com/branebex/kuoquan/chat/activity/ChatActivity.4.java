package com.branebex.kuoquan.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.recycler.AdapterContracts.BaseViewHolder2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.api.UserApi2;
import chatinput.BubbleHelper;
import chatpanel.CpPresenter;
import event.EventHub;
import app.callback.DataCallback;
import chat.menu.ChatMessageMenu;
import chatpanel.ChatPanelCallbacks;
import chatpanel.PhotoPresenter;
import app.chat.ui.RecentPhotosAdapter;
import app.config2.ConfigUtils;
import contract2.CustomChatContract;
import contract2.MibeVik;
import contract2.UserContract;
import app.mapping.ConversationData;
import app.binding.ActivityPrivateChatBinding;
import app.binding.ChatOtherMessageBinding;
import app.binding.ItemChatSelfMessageBinding;
import app.dialog2.LoadingDialog;
import app.event2.ShowGiftPanelEvent;
import app.contract2.ComplexEditContract;
import app.contract2.SignatureContract;
import app.service.ImMessageBridge;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.GoodsManager;
import app.membership2.MembershipDetailDialog;
import observer.ResultObserver;
import app.gift.panel.ComplexSubmitPopup;
import app.chat2.RecordButton;
import record.VoicePlayer;
import io.reactivex.functions.Consumer;
import app.stats.RoomJoinReporter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.DownloadManager;
import app.util.ImageLoader2;
import app.util.JsonUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.BigImageActivity;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import java.util.List;
import org.json.JSONArray;

/**
 * Private chat screen built on ActivityPrivateChatBinding. It is the view for the chat, signature,
 * gift, user and complex-edit contracts, and also the click consumer and record-finish listener.
 */
public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding> implements DataCallback<List<ConversationData>>,
        CustomChatContract.CustomChatView, Consumer<View>, ChatPanelCallbacks.PhotoPanelListener,
        RecordButton.OnRecordFinishListener, SignatureContract.SignatureView, MibeVik.GiftView,
        CropRequest.CropCallback, UserContract.UserView, GiftPanelView.SendUserProvider,
        ComplexEditContract.ComplexEditView {

    public static final String USER_ID_EXTRA = "DATA_USER_ID";
    public static final String MESSAGE_BUNDLE_EXTRA = "DATA_MESSAGE_BUNDER";
    public static final int PAGE_SIZE = 20;
    public static final int MAX_MESSAGE_COUNT = 50;
    public static final int MAX_MESSAGE_COUNT2 = 50;
    public static final int CHU_CP_APPLY_TYPE = 11;
    public static final int NOTIFY_REQUEST_CODE = 11111;
    /**
     * Converted from 220 dp once, when the class is initialized.
     */
    public static final int PANEL_HEIGHT = ScreenUtils.dpToPx(220.0F);
    public boolean isLoading;
    public boolean needScrollToBottom;
    public BubbleHelper bubbleHelper;
    public CustomChatHistoryBean pendingMessage;
    public LinearLayoutManager layoutManager;
    public CustomChatContract.CustomChatAction chatPresenter;
    public SignatureContract.SignatureListener featurePresenter;
    public MibeVik.GiftActions giftPresenter;
    public UserContract.UserAction chatListener;
    public int pageIndex;
    public RecentPhotosAdapter adapterHelper;
    public CpPresenter cpPresenter;
    public boolean isRecording;
    public String chatId;
    public FriendInfoBean friendInfo;
    public ChatMessageAdapter messageAdapter;
    public VoicePlayer audioPlayer;
    public ComplexEditContract.ComplexEditListener friendPresenterB;
    public PhotoPresenter photoPresenter;
    public RecordButton chatInputHelper;
    public ChatMessageMenu chatHelper;
    public boolean isBlocked;
    public boolean isFirstLoad = true;
    public boolean isKeyboardShown = false;
    public String inputText = "";
    public Handler dayCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message posted to this handler triggers refreshChatState, whatever its what or
            // payload. The no-argument Handler binds to the looper of the thread that builds the
            // activity, so handleMessage runs on that thread.
            ChatActivity.refreshChatState(ChatActivity.this);
        }
    };
    public boolean isPanelVisible = true;

    /**
     * Binds one row of the ChatOtherMessageBinding layout. Every branch sets the visibility of
     * each content view, because a reused holder would otherwise keep views shown for an earlier
     * item.
     */
    public class SystemViewHolder extends BaseViewHolder2<CustomChatHistoryBean, ChatOtherMessageBinding> {

        public SystemViewHolder(ChatOtherMessageBinding binding) {
            super(binding);
        }

        /**
         * Sets the report tip, long press, time and header, then shows the single content view
         * that matches messageType and hides the rest. Types not listed fall to the
         * unsupported-type text.
         */
        @Override
        public void bindItem(CustomChatHistoryBean data, int position) {

            //检测每一条消息的类型
            if (data.messageState == 2) {
                if (data.isNewMessage) {
                    //初始化SpannableString
                    String str = String.format(AppUtils.getStringRes(R.string.chat_rule_safe_tip), AppUtils.getStringRes(R.string.text_report));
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
                            List<CustomChatHistoryBean> list = ChatActivity.getMessageList(ChatActivity.this).getMessages();

                            StringBuilder sb = new StringBuilder();
                            int count = 0;
                            // 从最新的消息往前，最多取5条对方发来的文字、图片或语音消息
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (list.get(i).messageItemType == 2
                                        && (list.get(i).messageType == 1
                                        || list.get(i).messageType == 3
                                        || list.get(i).messageType == 4)) {
                                    count++;
                                    sb.append(list.get(i).message);
                                    if (count >= 5) {
                                        break;
                                    }
                                    sb.append(",");
                                }
                            }
                            // With no matching message nothing is sent and no loading dialog or
                            // toast appears, so the tap has no visible effect.
                            if (count > 0) {
                                LoadingDialog.getInstance(ChatActivity.this).show();
                                //有数据执行举报
                                UserApi2.reportPrivateMessage(ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)),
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
            binding.baseLayout.setOnLongClickListener(v -> onMessageLongClick(data, v));

            //绑定时间
            if (data.isShowTime) {
                binding.time.setVisibility(View.VISIBLE);
                binding.time.setText(TimeUtils.formatTime(data.sendTime));
            } else {
                binding.time.setVisibility(View.GONE);
            }
            // getChatUid is the receiver of equals here and must not be null. The uid "-8" gets a
            // fixed icon and no header listener; every other uid opens the user detail page.
            if (ChatActivity.getChatUid(ChatActivity.this).equals("-8")) {
                binding.otherHeader.setPic(R.mipmap.ic_app_helper);
                binding.otherHeader.setOnClickListener(null);
            } else {
                if (ChatActivity.getFriendInfo(ChatActivity.this) != null && ChatActivity.getFriendInfo(ChatActivity.this).getUser() != null) {
                    // Head info is set only once friend info and its user are loaded.
                    binding.otherHeader.setHeadInfo(ChatActivity.getFriendInfo(ChatActivity.this).getUser().getHeadPic(),
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().getUserState(),
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().getHeadgearId(),
                            ChatActivity.getFriendInfo(ChatActivity.this).getUser().isNewUser());
                }
                ClickUtils.setOnClick(binding.otherHeader, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        RoomNavigator.openUserDetail(ChatActivity.this, ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)), 0);
                    }
                });
            }
            // The VIP row is hidden before the switch so that only the VIP branch turns it back
            // on.
            binding.lnVipMessage.setVisibility(View.GONE);
            //根据消息类型过滤一下input layout
            switch (data.messageType) {
                case 1:
                case 13:
                case 16: {
                    int gifType = data.gifType;
                    // gifType 2 plays a file path supplied by the photo presenter, and an empty
                    // path falls back to a placeholder image. gifType 3 shows the dynamic emoji
                    // with its text, and 4 loads the message as an image URL. These checks run
                    // before the VIP check, so these types never show the VIP layout.
                    if (gifType == 2) {
                        binding.llAppDetailDna.setVisibility(View.GONE);
                        binding.tvBody.setVisibility(View.GONE);
                        binding.recordTabDate.setVisibility(View.GONE);
                        binding.tvPicture.setVisibility(View.GONE);
                        binding.ivDynamicEmoji.setVisibility(View.GONE);
                        binding.llRoomInvite.setVisibility(View.GONE);
                        binding.llFriendApply.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.llGiftMessage.setVisibility(View.GONE);
                        binding.ivPic.setVisibility(View.GONE);
                        //展示
                        binding.chatMessageEmojiGif.setVisibility(View.VISIBLE);
                        //设置gif的图片
                        String path = ChatActivity.getPhotoPresenter(ChatActivity.this).getGifPath(data.message, data.gifType, null);
                        if (TextUtils.isEmpty(path)) {
                            binding.chatMessageEmojiGif.setResourceId(R.mipmap.icon_occupation_map);
                            break;
                        }
                        binding.chatMessageEmojiGif.setMovieResource(path);
                        break;
                    }
                    if (gifType == 3) {
                        binding.llAppDetailDna.setVisibility(View.GONE);
                        binding.recordTabDate.setVisibility(View.GONE);
                        binding.tvPicture.setVisibility(View.GONE);
                        binding.llRoomInvite.setVisibility(View.GONE);
                        binding.llFriendApply.setVisibility(View.GONE);
                        binding.ivPic.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.chatMessageEmojiGif.setVisibility(View.GONE);
                        binding.tvBody.setVisibility(View.GONE);
                        binding.llGiftMessage.setVisibility(View.GONE);
                        //展示
                        binding.ivDynamicEmoji.setVisibility(View.VISIBLE);
                        binding.tvDynamicBody.setText(data.message);
                        break;
                    }
                    if (gifType == 4) {
                        binding.llAppDetailDna.setVisibility(View.GONE);
                        binding.tvBody.setVisibility(View.GONE);
                        binding.recordTabDate.setVisibility(View.GONE);
                        binding.tvPicture.setVisibility(View.GONE);
                        binding.llRoomInvite.setVisibility(View.GONE);
                        binding.llFriendApply.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.ivDynamicEmoji.setVisibility(View.GONE);
                        binding.llGiftMessage.setVisibility(View.GONE);
                        binding.ivPic.setVisibility(View.VISIBLE);
                        binding.chatMessageEmojiGif.setVisibility(View.GONE);
                        //展示
                        ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toFullImageUrl(data.message));
                        break;
                    }
                    int vipMessageType = data.vipMessageType;
                    // vipMessageType 0 or 1 shows the VIP layout below. Any other value shows
                    // plain text when gifType is 0, and the unsupported-type text otherwise.
                    if (vipMessageType != 0 && vipMessageType != 1) {
                        if (gifType == 0) {
                            //普通文字
                            binding.llAppDetailDna.setVisibility(View.GONE);
                            binding.recordTabDate.setVisibility(View.GONE);
                            binding.tvPicture.setVisibility(View.GONE);
                            binding.llRoomInvite.setVisibility(View.GONE);
                            binding.llFriendApply.setVisibility(View.GONE);
                            binding.ivPic.setVisibility(View.GONE);
                            binding.llNewUserGift.setVisibility(View.GONE);
                            binding.llGiftMessage.setVisibility(View.GONE);
                            binding.ivDynamicEmoji.setVisibility(View.GONE);
                            binding.chatMessageEmojiGif.setVisibility(View.GONE);
                            //展示
                            binding.tvBody.setVisibility(View.VISIBLE);
                            binding.tvBody.setData(data);
                            // Type 16 adds a tip under the text, overriding the tvSafeTip state
                            // set at the top of the bind. The whole tip takes one colour, and its
                            // last three characters become a link to GrantTitleActivity carrying
                            // the chat uid.
                            if (data.messageType == 16) {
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
                                        // This key is the same string as USER_ID_EXTRA.
                                        bundle.putInt("DATA_USER_ID", ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)));
                                        ChatActivity.this.navigator.navigateWithBundle(GrantTitleActivity.class, bundle);
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        // The link is painted in its own colour without an
                                        // underline, drawn over the base colour span.
                                        super.updateDrawState(ds);
                                        ds.setColor(AppUtils.getColor2(R.color.c_agree_light));
                                        ds.setUnderlineText(false);
                                    }
                                }, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                binding.tvSafeTip.setText(spannableString);
                                // A ClickableSpan only receives taps when the TextView uses
                                // LinkMovementMethod.
                                binding.tvSafeTip.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            break;
                        }
                        binding.llAppDetailDna.setVisibility(View.GONE);
                        binding.recordTabDate.setVisibility(View.GONE);
                        binding.tvPicture.setVisibility(View.GONE);
                        binding.llRoomInvite.setVisibility(View.GONE);
                        binding.llFriendApply.setVisibility(View.GONE);
                        binding.ivDynamicEmoji.setVisibility(View.GONE);
                        binding.llGiftMessage.setVisibility(View.GONE);
                        binding.llNewUserGift.setVisibility(View.GONE);
                        binding.chatMessageEmojiGif.setVisibility(View.GONE);
                        binding.tvBody.setVisibility(View.VISIBLE);
                        binding.ivPic.setVisibility(View.GONE);
                        data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                        binding.tvBody.setData(data);
                        break;
                    }
                    //特殊文字(vip)
                    binding.lnVipMessage.setVisibility(View.VISIBLE);
                    TextView hintView = binding.tvHint;
                    String vipMessageDes = data.vipMessageDes;
                    hintView.setText(vipMessageDes != null ? vipMessageDes : "");
                    // The yellow icon shows only for type 1 and the white one only for type 0.
                    binding.ivVipYellow.setVisibility(data.vipMessageType == 1 ? View.VISIBLE : View.GONE);
                    binding.ivVipWhite.setVisibility(data.vipMessageType != 0 ? View.GONE : View.VISIBLE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    ClickUtils.setOnClick(binding.lnVipMessage, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            // The row tap opens the membership center only while the yellow icon
                            // is showing, that is for vipMessageType 1.
                            if (binding.ivVipYellow.getVisibility() == View.VISIBLE) {
                                ChatActivity.this.navigator.navigate(MembershipCenterActivity.class);
                            }
                        }
                    });
                    ClickUtils.setOnClick(binding.ivVipWhite, new Consumer<View>() {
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
                case 3: {
                    //单独处理相片类型
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    //展示
                    binding.tvPicture.setVisibility(View.VISIBLE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    ImageLoader2.loadImageWithPlaceholder(binding.tvPicture, ConfigUtils.toFullImageUrl(data.message), R.mipmap.ic_default_send_pic);
                    ClickUtils.setOnClick(binding.tvPicture, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            // The viewer receives data.message as stored, while the thumbnail
                            // above uses the full URL built by ConfigUtils.
                            BigImageActivity.startFromUrl(ChatActivity.this, binding.tvPicture, data.message);
                        }
                    });
                    break;
                }
                case 4: {
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    //展示
                    binding.recordTabDate.setVisibility(View.VISIBLE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    //时间长度
                    binding.recordTime.setText(data.duration + "\u201d");
                    //设置长度
                    int res1 = (int) (ScreenUtils.dpToPx(130.0F) / 60.0F * data.duration);
                    ViewGroup.LayoutParams layoutParams1 = binding.chatRecordTab.getLayoutParams();
                    layoutParams1.width = ScreenUtils.dpToPx(70.0F) + res1;
                    binding.chatRecordTab.setLayoutParams(layoutParams1);
                    // 333 is the receiveState this holder writes after a voice clip is played. The
                    // same value hides the friend-apply buttons and disables the gift claim
                    // further down.
                    if (data.receiveState == 333) {  //播放过
                        binding.tabCheck.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tabCheck.setVisibility(View.VISIBLE);
                    }
                    ClickUtils.setOnClick(binding.chatRecordTab, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            // While the file downloads into the voice directory, a sending
                            // indicator is shown and disabled.
                            binding.recordLoadingTab.setVisibility(View.VISIBLE);
                            binding.recordLoadingTab.setEnabled(false);                      //下载状态不能点击
                            binding.recordLoadingTab.setImageResource(R.mipmap.ic_chat_message_sending);
                            DownloadManager.getInstance().downloadToPath(ConfigUtils.toFullImageUrl(data.message),
                                    StoragePaths.getVoiceDir(), false, new DownloadListener2() {
                                        @Override
                                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                                            // Runs when the download task ends. Nothing is played
                                            // while getMessagePresenter returns null. The state is
                                            // written to the bean, so a rebind hides the unread
                                            // dot, and also to ImMessageBridge under the SDK
                                            // message id.
                                            if (binding.recordLoadingTab != null && ChatActivity.getMessagePresenter(ChatActivity.this) != null) {
                                                binding.recordLoadingTab.setVisibility(View.INVISIBLE);
                                                binding.tabCheck.setVisibility(View.INVISIBLE);
                                                ChatActivity.getMessagePresenter(ChatActivity.this).playVoiceAnim(task.getFile(), binding.tabAnimation, true);
                                                //状态也进行一个修改
                                                data.receiveState = 333;
                                                ImMessageBridge.INSTANCE.updateReceiveState(data.getSdkMessageId(), 333, null);
                                            }
                                        }

                                        @Override
                                        public void taskStart(@NonNull DownloadTask task) {
                                        }
                                    });
                        }
                    });
                    binding.tvPicture.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    //展示
                    binding.llGiftMessage.setVisibility(View.VISIBLE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.tvGiftDesc.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvGetGift.setVisibility(View.GONE);
                    binding.tvSendBack.setText(AppUtils.getStringRes(R.string.call_send_gift));
                    GoodsItemBean luckGoods = GoodsManager.getInstance().getGoodsById(data.luckGoodsId);
                    if (luckGoods == null) {
                        binding.tvGiftDesc.setText(String.format(AppUtils.getStringRes(R.string.send_my_d), data.giftNum));
                    } else {
                        binding.tvGiftDesc.setText(String.format(AppUtils.getStringRes(R.string.send_ta_d_lucky_bag_oter),
                                luckGoods.goodsName, data.giftNum));
                    }
                    // Plain gift styling is reapplied on every bind, since a recycled holder may
                    // still carry the dress background and hidden shine of an earlier item.
                    binding.llGiftBg.setBackgroundResource(R.color.c_transparent);
                    binding.ivGiftShine.setVisibility(View.VISIBLE);
                    binding.tvGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvGiftDesc.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvSendBack.setText(AppUtils.getStringRes(R.string.call_send_gift));
                    binding.tvGiftWorth.setVisibility(View.VISIBLE);
                    GoodsItemBean giftGoods = GoodsManager.getInstance().getGoodsById(data.giftId);
                    if (giftGoods == null) {
                        ImageLoader2.loadImageWithContext(ChatActivity.this, binding.ivGift, R.mipmap.ic_default_main);
                    } else {
                        ImageLoader2.loadImageWithContext(ChatActivity.this, binding.ivGift, ConfigUtils.toSizedImageUrl(giftGoods.getGoodsIoc(), 200));
                        binding.tvGiftName.setText(giftGoods.getGoodsName());
                        // Shown value is unit worth times count, e.g. 10 × 3 = 30. When that
                        // product is 0, the total carried by the message is used instead. When
                        // both are 0, the worth label is hidden.
                        int worth = giftGoods.getGoodsWorth() * data.giftNum;
                        if (worth == 0) {
                            worth = data.goodsTotalWorth;
                        }
                        if (worth == 0) {
                            binding.tvGiftWorth.setVisibility(View.GONE);
                        }
                        binding.tvGiftWorth.setText(String.format("\u4ef7\u503c%d\u8c46\u8c46", worth));
                    }
                    // 装扮类礼物换成装扮样式
                    if (giftGoods != null && AppUtils.isDressGoods(giftGoods.goodsType)) {
                        binding.llGiftBg.setBackgroundResource(R.drawable.bg_40000000_r14);
                        binding.llGiftMessage.setBackgroundResource(R.mipmap.bg_chat_receive_dress_gift);
                        binding.ivGiftShine.setVisibility(View.GONE);
                        binding.tvGiftDesc.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        binding.tvGiftName.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                        binding.tvSendBack.setText(AppUtils.getStringRes(R.string.call_send_dress));
                        binding.tvGiftWorth.setVisibility(View.GONE);
                    }
                    ClickUtils.setOnClick(binding.tvSendBack, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            // The input panel is hidden before the gift panel event is posted.
                            ChatActivity.hideInputPanel(ChatActivity.this);
                            new ShowGiftPanelEvent();
                            GoodsItemBean goods = giftGoods;
                            if (goods != null && AppUtils.isDressGoods(goods.goodsType)) {
                                new ShowGiftPanelEvent(10023);
                            }
                            EventHub.getDefault().post(new ShowGiftPanelEvent());
                        }
                    });
                    // The button has four states, checked in order. It is hidden when
                    // FriendManager2 already has this uid. Otherwise it shows a default label
                    // whose tap calls onEditResult with type 0. That is replaced by the complex
                    // popup when FriendListManager lists the uid, or made unclickable with the
                    // already-applied look when a request is pending. Each later check overwrites
                    // the label, background and listener set before it.
                    if (FriendManager2.getInstance().hasFriend(ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)))) {
                        binding.tvChuCp.setVisibility(View.GONE);
                        break;
                    }
                    binding.tvChuCp.setVisibility(View.VISIBLE);
                    // Clickable is restored first, because a recycled holder may have been left
                    // unclickable by the pending-request state.
                    binding.tvChuCp.setClickable(true);
                    binding.tvChuCp.setText(AppUtils.getStringRes(R.string.chu_cp));
                    binding.tvChuCp.setBackgroundResource(R.drawable.bg_db51e0_r15);
                    if (ChatActivity.getFriendInfo(ChatActivity.this) != null) {
                        String label = AppUtils.getCpRelationLabel(ChatActivity.getFriendInfo(ChatActivity.this).getUser().getSex());
                        binding.tvChuCp.setText(label);
                    }
                    ClickUtils.setOnClick(binding.tvChuCp, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            ChatActivity.getInputPresenter(ChatActivity.this).onEditResult(ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)), 0, "");
                        }
                    });
                    if (FriendListManager.getInstance().isFriend(ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)))) {
                        binding.tvChuCp.setBackgroundResource(R.drawable.bg_user_card_complex);
                        binding.tvChuCp.setText(AppUtils.getStringRes(R.string.complex));
                        ClickUtils.setOnClick(binding.tvChuCp, new Consumer<View>() {
                            @Override
                            public void accept(View v) throws Exception {
                                ComplexSubmitPopup complexSubmitPopup = new ComplexSubmitPopup(ChatActivity.this);
                                complexSubmitPopup.restoreDraft(ChatActivity.getChatUid(ChatActivity.this), new ComplexSubmitPopup.SendListener() {
                                    @Override
                                    public void onSend(PopupWindow popupWindow, String text, List<ComplexSubmitBean> selectedLabels, int compLevel) {
                                        LoadingDialog.getInstance(ChatActivity.this).show();
                                        ChatActivity.getInputPresenter(ChatActivity.this).onEditPopup(popupWindow,
                                                ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)), 0, text, selectedLabels, compLevel);
                                    }
                                });
                                complexSubmitPopup.showAt(binding.tvChuCp);
                            }
                        });
                        break;
                    }
                    if (FriendManager.getInstance().isApplyPending(ColorUtils.parseInt(ChatActivity.getChatUid(ChatActivity.this)))) {
                        // View.setOnClickListener sets clickable back to true. If
                        // ClickUtils.setOnClick reaches it, moving this line above the setOnClick
                        // call would leave the button tappable.
                        binding.tvChuCp.setClickable(false);
                        binding.tvChuCp.setText(AppUtils.getStringRes(R.string.already_apply));
                        binding.tvChuCp.setBackgroundResource(R.drawable.bg_4dffffff_r15);
                    }
                    break;
                }
                case 6: {
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    //展示
                    binding.llRoomInvite.setVisibility(View.VISIBLE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    RoomInfo roomInfo = data.roomInfo;
                    // Without room info, the invite row made visible just above is hidden again
                    // and binding ends.
                    if (roomInfo == null) {
                        binding.llRoomInvite.setVisibility(View.GONE);
                        return;
                    }
                    ImageLoader2.loadImageWithContext(ChatActivity.this, binding.ivRoomPic, ConfigUtils.toFullImageUrl(roomInfo.getRoomPic()));
                    // The lock icon shows only for passwordState 1. A missing owner falls back to
                    // the generic room label.
                    binding.ivRoomLock.setVisibility(data.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
                    binding.tvRoomName.setText(data.roomInfo.getRoomName());
                    if (data.roomInfo.getOwner() == null) {
                        binding.tvRoomOwner.setText(R.string.who_room);
                    } else {
                        binding.tvRoomOwner.setText(String.format(ChatActivity.this.getString(R.string.who_room_s),
                                data.roomInfo.getOwner().getNickName()));
                    }
                    ClickUtils.setOnClick(binding.llRoomInvite, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            if (ChatActivity.getFriendInfo(ChatActivity.this) != null
                                    && ChatActivity.getFriendInfo(ChatActivity.this).getUser() != null) {
                                // Both paths set the same join source before navigating. The
                                // inviter's nickname is passed only when the partner's user info
                                // is loaded.
                                RoomJoinReporter.source = RoomJoinReporter.Source.INVITED_ROOM;
                                RoomNavigator.joinRoomWithInviter(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "",
                                        2, ChatActivity.getFriendInfo(ChatActivity.this).getUser().getNickName());
                            } else {
                                RoomJoinReporter.source = RoomJoinReporter.Source.INVITED_ROOM;
                                RoomNavigator.joinRoom(ChatActivity.this, data.roomInfo.getRoomId(), data.roomInfo.getRoomType(), "");
                            }
                        }
                    });
                    break;
                }
                case 7:
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    //展示
                    binding.llFriendApply.setVisibility(View.VISIBLE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    if (ChatActivity.getFriendInfo(ChatActivity.this) != null) {
                        // Accept and refuse appear only while this item's receiveState is not 333
                        // and the partner's friendState is not 4.
                        if (data.receiveState != 333 && ChatActivity.getFriendInfo(ChatActivity.this).getFriendState() != 4) {
                            binding.llApplyButtons.setVisibility(View.VISIBLE);
                            ClickUtils.setOnClick(binding.tvAgree, new Consumer<View>() {
                                @Override
                                public void accept(View v) throws Exception {
                                    // friendState is checked again on tap because it can change
                                    // after the row was bound.
                                    if (ChatActivity.getFriendInfo(ChatActivity.this).getFriendState() == 4) {
                                        ToastHelper.showShortResource(R.string.you_already_select);
                                        return;
                                    }
                                    LoadingDialog.getInstance(ChatActivity.this).show();
                                    ChatActivity.getFeaturePresenter(ChatActivity.this).agreeApply(ChatActivity.getChatUid(ChatActivity.this));
                                    // This item is stored as the pending message after the accept
                                    // request is started.
                                    ChatActivity.setPendingMessage(ChatActivity.this, data);
                                }
                            });
                            ClickUtils.setOnClick(binding.tvRefuse, new DepthFriendRefuseClickListener(data));
                            break;
                        }
                        binding.llApplyButtons.setVisibility(View.GONE);
                    }
                    break;
                case 8: {
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    //展示
                    binding.llNewUserGift.setVisibility(View.VISIBLE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.tvGetGift.setVisibility(View.VISIBLE);
                    if (ChatActivity.getFriendInfo(ChatActivity.this) != null
                            && ChatActivity.getFriendInfo(ChatActivity.this).getUser() != null) {
                        Context context;
                        int tipRes;
                        // Sex 1 picks the male wording and any other value the female one. The tip
                        // is not touched while the partner's user info is not loaded.
                        if (ChatActivity.getFriendInfo(ChatActivity.this).getUser().getSex() == 1) {
                            context = ChatActivity.this;
                            tipRes = R.string.text_screening_male;
                        } else {
                            context = ChatActivity.this;
                            tipRes = R.string.text_screening_female;
                        }
                        String string = context.getString(tipRes);
                        binding.tvNewUserGiftTip.setText(String.format(ChatActivity.this.getString(R.string.new_user_gift_tip), string));
                    }
                    // giftInfo is dereferenced without a check, so a type 8 message must carry it;
                    // type 10 below relies on the same.
                    ImageLoader2.loadGiftImage(binding.ivNewUserGift, ConfigUtils.toSizedImageUrl(data.giftInfo.getGoodsIoc(), 200));
                    binding.tvNewUserGiftName.setText(data.giftInfo.getGoodsName() + "\nx" + data.giftNum);
                    // A claimed gift shows a disabled already-got button and gets no tap listener.
                    // Below, the enabled state is set again for holders recycled from a claimed
                    // item.
                    if (data.receiveState == 333) {
                        binding.tvGetGift.setEnabled(false);
                        binding.tvGetGift.setText(AppUtils.getStringRes(R.string.already_get));
                        break;
                    }
                    binding.tvGetGift.setEnabled(true);
                    binding.tvGetGift.setText(AppUtils.getStringRes(R.string.get_and_thanks));
                    ClickUtils.setOnClick(binding.tvGetGift, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            // The item is stored as pending before the claim request is sent.
                            ChatActivity.setPendingMessage(ChatActivity.this, data);
                            ChatActivity.getGiftPresenter(ChatActivity.this).receiveNewUserGift(data.newUserGiftKey);
                        }
                    });
                    break;
                }
                case 10: {
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    //展示
                    binding.tvBody.setVisibility(View.VISIBLE);
                    data.message = data.message
                            + "\u5728\u6d4f\u89c8\u4f60\u7684\u4e2a\u4eba\u4e3b\u9875\u65f6\u8d60\u9001\u7ed9\u4f60<font color='#F04E62'> "
                            + data.giftInfo.getGoodsName() + "x" + data.giftNum + "</font>";
                    binding.tvBody.setData(data);
                    ClickUtils.setOnClick(binding.tvBody, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            // A tap opens the sender's detail page, not the chat partner's.
                            RoomNavigator.openUserDetail(ChatActivity.this, ColorUtils.parseInt(data.sendUserId), 0);
                        }
                    });
                    break;
                }
                case 12: {
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    //展示
                    binding.tvBody.setVisibility(View.VISIBLE);
                    binding.tvBody.setData(data);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // secondTitle is appended after the body in one colour, and a tap on the body
                    // opens linkUrl.
                    builder.append(data.secondTitle);
                    builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), 0,
                            builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvBody.appendText(builder);
                    ClickUtils.setOnClick(binding.tvBody, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            RoomNavigator.openUrl(ChatActivity.this, data.linkUrl);
                        }
                    });
                    break;
                }
                case 15: {
                    //要展示出来的控件
                    binding.llAppDetailDna.setVisibility(View.VISIBLE);
                    //隐藏其他控件
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.llGiftMessage.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    binding.tvBody.setVisibility(View.GONE);
                    UserInfo info;
                    try {
                        // message_extern must be a JSON array whose element at index 1 is a
                        // UserInfo object in JSON. Any failure, malformed JSON or a missing index
                        // alike, is printed and leaves info null.
                        info = JsonUtil.fromJson(new JSONArray(data.message_extern).getString(1), UserInfo.class);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        info = null;
                    }
                    // Returns rather than breaks; nothing follows the switch, so both end the
                    // bind.
                    if (info == null) {
                        return;
                    }
                    binding.userHeadView.setHeadInfo(info.getHeadPic(), 1, info.getHeadgearId(), info.isNewUser());
                    // TextUtils.isEmpty treats null as empty, so a null description hides the view
                    // even though the text set below would read "null".
                    if (TextUtils.isEmpty(info.getUserDesc())) {
                        binding.userDesView.setVisibility(View.GONE);
                    } else {
                        binding.userDesView.setVisibility(View.VISIBLE);
                    }
                    binding.userDesView.setText("" + info.getUserDesc());
                    binding.userNameView.setText(info.getNickName());
                    binding.userSexView.setImageResource(info.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
                    //设置年纪展示
                    String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(info.getBirthday()));
                    String sign = TimeUtils.getZodiac(info.getBirthday());
                    // Age and zodiac are joined by a middle dot, with the city added as a third
                    // part only when it is non-empty.
                    if (TextUtils.isEmpty(info.getCity())) {
                        binding.userAddView.setText(age + "\u00b7" + sign);
                    } else {
                        binding.userAddView.setText(age + "\u00b7" + sign + "\u00b7" + info.getCity());
                    }
                    // info is assigned in both the try and the catch above, so it is not
                    // effectively final. This copy is what the anonymous listeners capture.
                    UserInfo cardUser = info;
                    ClickUtils.setOnClick(binding.chatItemRoot, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            RoomNavigator.openUserDetail(ChatActivity.this, cardUser.getUserId(), 0);
                        }
                    });

                    // Same four-state order as the gift row's button, keyed on the card user's id
                    // instead of the chat uid.
                    if (FriendManager2.getInstance().hasFriend(info.getUserId())) {
                        binding.addFriend.setVisibility(View.GONE);
                        break;
                    }
                    binding.addFriend.setVisibility(View.VISIBLE);
                    binding.addFriend.setClickable(true);
                    binding.addFriend.setText(AppUtils.getStringRes(R.string.chu_cp));
                    binding.addFriend.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                    if (ChatActivity.getFriendInfo(ChatActivity.this) != null) {
                        String label = AppUtils.getCpRelationLabel(ChatActivity.getFriendInfo(ChatActivity.this).getUser().getSex());
                        binding.addFriend.setText(label);
                    }
                    ClickUtils.setOnClick(binding.addFriend, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            LoadingDialog.getInstance(ChatActivity.this).show();
                            // Requests from a card pass 11, the value of CHU_CP_APPLY_TYPE, while
                            // the gift row passes 0 for the chat partner.
                            ChatActivity.getInputPresenter(ChatActivity.this).onEditResult(cardUser.getUserId(), 11, "");
                        }
                    });

                    if (FriendListManager.getInstance().isFriend(info.getUserId())) {
                        binding.addFriend.setBackgroundResource(R.drawable.bg_user_card_complex);
                        binding.addFriend.setText(AppUtils.getStringRes(R.string.complex));
                        ClickUtils.setOnClick(binding.addFriend, new Consumer<View>() {
                            @Override
                            public void accept(View v) throws Exception {
                                ComplexSubmitPopup complexSubmitPopup = new ComplexSubmitPopup(ChatActivity.this);
                                complexSubmitPopup.restoreDraft("" + cardUser.getUserId(), new ComplexSubmitPopup.SendListener() {
                                    @Override
                                    public void onSend(PopupWindow popupWindow, String text, List<ComplexSubmitBean> selectedLabels, int compLevel) {
                                        LoadingDialog.getInstance(ChatActivity.this).show();
                                        ChatActivity.getInputPresenter(ChatActivity.this).onEditPopup(popupWindow, cardUser.getUserId(),
                                                11, text, selectedLabels, compLevel);
                                    }
                                });
                                complexSubmitPopup.showAt(binding.addFriend);
                            }
                        });
                        break;
                    }
                    if (FriendManager.getInstance().isApplyPending(info.getUserId())) {
                        binding.addFriend.setClickable(false);
                        binding.addFriend.setText(AppUtils.getStringRes(R.string.already_apply));
                        binding.addFriend.setBackgroundResource(R.drawable.bg_4dffffff_r15);
                    }
                    break;
                }
                default:
                    //其他不能识别的消息
                    binding.llAppDetailDna.setVisibility(View.GONE);
                    binding.recordTabDate.setVisibility(View.GONE);
                    binding.tvPicture.setVisibility(View.GONE);
                    binding.llRoomInvite.setVisibility(View.GONE);
                    binding.llFriendApply.setVisibility(View.GONE);
                    binding.ivPic.setVisibility(View.GONE);
                    binding.ivDynamicEmoji.setVisibility(View.GONE);
                    binding.llNewUserGift.setVisibility(View.GONE);
                    binding.chatMessageEmojiGif.setVisibility(View.GONE);
                    //展示
                    binding.tvBody.setVisibility(View.VISIBLE);
                    // The placeholder replaces data.message in the bean itself, not only on
                    // screen.
                    data.message = AppUtils.getStringRes(R.string.no_support_message_type);
                    binding.tvBody.setData(data);
                    break;
            }
        }

        /**
         * Refuse action for a friend-apply row. It reads getFriendInfo without a null check, so it
         * is attached only in the branch where friend info was non-null at bind time. It checks
         * friendState 4 again at tap time, like the accept button.
         */
        private class DepthFriendRefuseClickListener implements Consumer<View> {

            private final CustomChatHistoryBean historyBean;

            DepthFriendRefuseClickListener(CustomChatHistoryBean historyBean) {
                this.historyBean = historyBean;
            }

            @Override
            public void accept(View v) throws Exception {
                if (ChatActivity.getFriendInfo(ChatActivity.this).getFriendState() == 4) {
                    ToastHelper.showShortResource(R.string.you_already_select);
                    return;
                }
                LoadingDialog.getInstance(ChatActivity.this).show();
                ChatActivity.getFeaturePresenter(ChatActivity.this).refuseApply(ChatActivity.getChatUid(ChatActivity.this));
                ChatActivity.setPendingMessage(ChatActivity.this, historyBean);
            }
        }
    }

    /**
     * Holder for the ItemChatSelfMessageBinding layout; it adds nothing to BaseViewHolder2.
     */
    public class ActivityRef extends BaseViewHolder2<CustomChatHistoryBean, ItemChatSelfMessageBinding> {

        public ActivityRef(ItemChatSelfMessageBinding binding) {
            super(binding);
        }
    }
}
