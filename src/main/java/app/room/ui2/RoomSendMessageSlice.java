/*
 * A chat input panel for a room screen sends what the user types either as an ordinary room text
 * or as a horn broadcast, chosen by sendType, and sends pictures through a crop picker. Taps
 * arrive through accept() and IME send through the editor listener. Both run the same checks, call
 * the message presenter, then resetInputAfterSend hides the keyboard or emoji panel and posts
 * SendPanelClosedEvent. EventBus events open the panel, report keyboard height or hiding for this
 * activity, and insert @mentions. atUsers records each mention span, is mirrored into
 * HornMessageManager, and is re-indexed by the text watcher after every edit.
 */
package app.room.ui2;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import app.base.SliceFragment;
import app.binding.SendMessageBinding;
import app.chat.ui.EmojiPanel;
import io.reactivex.functions.Consumer;
import app.contract3.MessagePresenterApi;
import app.contract3.RoomControlContract;
import app.contract3.UserRelationContract;
import com.lxj.xpopup.XPopup;
import app.event2.AtUsersEvent;
import app.event2.FirstMessageSentEvent;
import app.event2.HornMessageRequest;
import app.event2.RoomMessageEvent;
import app.event2.SendPanelClosedEvent;
import app.event2.SendPanelOpenEvent;
import app.event2.AtUserEvent;
import app.event2.UserSeatEvent;
import app.feature.register.ContextHolder;
import app.feature.register.ContextTypeHolder;
import app.gift.HornMessageManager;
import app.gift.PackageManager2;
import app.gift.RoomUserCache;
import app.presenter2.ChatPresenter;
import app.presenter2.MessageSwitchPresenter;
import app.presenter2.UserBanPresenter;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.KeyboardUtils;
import app.util.Logger;
import app.util.ToastHelper;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.RoomMessage;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;
import com.branebex.kuoquan.lantaren.dialog.AtUserListDialog;
import com.branebex.kuoquan.lantaren.dialog.UnderHornDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Implementing Consumer<View> lets this instance serve as the click handler given to
 * ClickUtils.setOnClick; the three view contracts let the presenters call back into it.
 */
public class RoomSendMessageSlice
        extends
        SliceFragment<RoomActivity, SendMessageBinding>
        implements
        Consumer<View>
        , MessagePresenterApi.MessageView,
        UserRelationContract.UserRelationView,
        RoomControlContract.RoomControlView {

    /**
     * sendType is compared against these two values: roomType sends a normal text, and globalType
     * routes every send to sendHornMessage and caps input at 50 characters.
     */
    public final int roomType = 1;
    public final int globalType = 2;
    /**
     * Holds the first keyboard height reported while this field is still 0; that height sizes the
     * emoji panel to match the keyboard.
     */
    public int keyboardHeight;
    public int sendType;
    /**
     * True while the emoji panel stands in for the keyboard; onKeyboardHidden keeps the slice open
     * in that case instead of closing it.
     */
    public boolean emojiPanelShown;
    /**
     * Set when an open event asks for the keyboard, so that applyKeyboardHeight shows the slice;
     * cleared by resetInputAfterSend so that the next keyboard hide closes it.
     */
    public boolean keyboardPending;
    public MessagePresenterApi.MessageActions messagePresenter;
    public UserRelationContract.UserRelationActions hornPresenter;
    public RoomControlContract.RoomControlActions roomStatePresenter;
    /**
     * setBanState acts only while this holds a view id (iv_send or iv_send_pic); 0 means nothing
     * is pending, and every handled callback resets it to 0.
     */
    public int pendingPermissionAction;
    /**
     * Mention spans in etMsg: position is the index of '@', and len counts '@' plus the nickname
     * plus the trailing space.
     */
    public ArrayList<AtUser> atUsers = new ArrayList<>();
    /**
     * Makes FirstMessageSentEvent go out at most once for this instance, whichever send callback
     * fires first.
     */
    public boolean firstMessage = true;
    /**
     * The last horn request built by sendHornMessage; onHornSent posts it on EventBus only after
     * the server confirms the send.
     */
    public HornMessageRequest hornMessage;


    @Override
    public SendMessageBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false, so the inflated view is not added to the container here.
        return SendMessageBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Registered first, so the @Subscribe handlers below receive open, keyboard and mention
        // events.
        registerEventBus();
        // The text watcher enables this button again once the input holds at least one character.
        binding.ivSend.setEnabled(false);
        // Starts in room mode, which also sets the room hint and shows the picture button.
        switchSendType(roomType);
        binding.etMsg.addTextChangedListener(inputTextWatcher);
        // Either the IME send action or a hardware Enter key triggers a send; returning true
        // consumes the event. This mirrors the iv_send branch of accept().
        binding.etMsg.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (sendType == globalType) {
                    //如果是广播类型就喇叭消息
                    sendHornMessage();
                } else {
                    // The message-closed switch is checked only for room texts; the horn branch
                    // above skips it.
                    if (roomStatePresenter.isMessageClosed()) {
                        ToastHelper.showShortResource(R.string.text_message_closed);
                        return true;
                    }
                    if (binding.etMsg.getText().length() > 0) {
                        String text = binding.etMsg.getText().toString();
                        // Whitespace-only input such as "   " passes the length check but is
                        // rejected here, and the field is cleared.
                        if (TextUtils.isEmpty(text.trim())) {
                            ToastHelper.showShortResource(R.string.no_send_space_message);
                            binding.etMsg.setText("");
                            return true;
                        }
                        // A copy is sent, so the clearing and re-indexing that follow setText("")
                        // cannot change the list the presenter received.
                        messagePresenter.sendText(text, new ArrayList<>(atUsers));
                        // Emptying the field triggers the watcher's zero-length branch, which
                        // clears atUsers and HornMessageManager's list.
                        binding.etMsg.setText("");
                        //发送完成后把键盘收起

                        resetInputAfterSend();
                    }
                }
                return true;
            }
            return false;
        });
        ClickUtils.setOnClick(binding.ivSend, this);
        ClickUtils.setOnClick(binding.bottomLayout, this);
        ClickUtils.setOnClick(binding.ivSendPic, this);
        ClickUtils.setOnClick(binding.roomTypeText, this);
        ClickUtils.setOnClick(binding.globalTypeText, this);
        ClickUtils.setOnClick(binding.ivKbEmoj, this);
        // The chat presenter is created here with this as its view; the ban and message-switch
        // presenters are obtained from the host activity by class.
        messagePresenter = new ChatPresenter(this);// 消息
        hornPresenter = (UserRelationContract.UserRelationActions) getActivity().getPresenter(UserBanPresenter.class, this);// 禁言
        roomStatePresenter = (RoomControlContract.RoomControlActions) getActivity().getPresenter(MessageSwitchPresenter.class, this);// 消息开关

        binding.emojiPanelView.setOnePageTotalNum(27);
        binding.emojiPanelView.setSelectListener(new EmojiPanel.SelectListener() {
            @Override
            public void onSelect(String emoji) {
                // Emoji are appended at the end of the text, not at the cursor.
                binding.etMsg.append("" + emoji);
            }

            @Override
            public void onDelete() {
                // Only the two characters before the cursor are checked. For example, with the
                // cursor at 5, the text at 3..5 is deleted only if the panel recognises it as an
                // emoji. With the cursor at 0 or 1, or with non-emoji text there, nothing is
                // deleted.
                int index = binding.etMsg.getSelectionStart();
                if (index > 1) {
                    String currentContent = binding.etMsg.getText().toString();
                    String contentWillBeDeleted = currentContent.substring(index - 2, index);

                    //如果删除的是表情，一次性把所有的代码全删掉
                    if (binding.emojiPanelView.hasEmoji(contentWillBeDeleted)) {
                        binding.etMsg.getText().delete(index - 2, index);
                    }
                }
            }


        });
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    /**
     * 初始显示位置
     */
    @Override
    public void onLayoutUpdate(ConstraintSet constraintSet, int layoutId) {
        super.onLayoutUpdate(constraintSet, layoutId);
        // Pins the slice's bottom edge to the parent's bottom, so the input bar sits directly
        // above the keyboard or emoji panel.
        constraintSet.connect(layoutId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    @Override
    public void accept(View view) throws Exception {
        // The emoji button toggles between keyboard and panel before the switch runs. Setting
        // emojiPanelShown before hiding the keyboard makes onKeyboardHidden keep the slice open;
        // showing the keyboard again leads to applyKeyboardHeight, which clears the flag.
        if (view.getId() == R.id.iv_kb_emoj) {
            if (emojiPanelShown) {
                emojiPanelShown = false;
                KeyboardUtils.showKeyboard(binding.etMsg);
            } else {
                emojiPanelShown = true;
                KeyboardUtils.hideKeyboardView(binding.etMsg);
            }
            return;
        }
        switch (view.getId()) {
            case R.id.iv_send:
                // Horn mode goes straight to sendHornMessage and skips the message-closed check.
                if (sendType == globalType) {
                    //如果是广播类型就喇叭消息
                    sendHornMessage();
                    break;
                }
                if (roomStatePresenter.isMessageClosed()) {
                    ToastHelper.showShortResource(R.string.text_message_closed);
                    return;
                }
                if (binding.etMsg.getText().length() > 0) {
                    String text = binding.etMsg.getText().toString();
                    if (TextUtils.isEmpty(text.trim())) {
                        ToastHelper.showShortResource(R.string.no_send_space_message);
                        binding.etMsg.setText("");
                        return;
                    }
                    messagePresenter.sendText(text, new ArrayList<>(atUsers));
                    binding.etMsg.setText("");
                    //发送完成后把键盘收起
                    resetInputAfterSend();
                }
                break;
            case R.id.iv_send_pic:
                sendPicture();
                break;
            // Tapping outside the input turns activity touch back on, after the open event turned
            // it off, and closes the input.
            case R.id.slice_room_send_msg:
                getActivity().setTouchEnabled(true);
                resetInputAfterSend();
                break;
            case R.id.tvGlobalType:
                // switchSendType also assigns sendType; the extra assignment here has no further
                // effect.
                sendType = globalType;
                switchSendType(globalType);
                break;
            case R.id.tvRoomType:
                sendType = roomType;
                switchSendType(roomType);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBanState(boolean allow) {
        // Callbacks that arrive with no pending action are ignored.
        if (pendingPermissionAction == 0) {
            return;
        }
        // When allow is true the pending action is dropped and the forbidden toast is shown
        // instead.
        if (allow) {
            ToastHelper.showShortResource(R.string.text_forbidden);
            pendingPermissionAction = 0;
            return;
        }
        switch (pendingPermissionAction) {
            case R.id.iv_send:
                if (sendType == globalType) {
                    //如果是广播类型就喇叭消息
                    sendHornMessage();
                } else {
                    if (binding.etMsg.getText().length() > 0) {
                        String text = binding.etMsg.getText().toString();
                        // Unlike the click path, this branch passes the live atUsers list and has
                        // no message-closed or whitespace check.
                        messagePresenter.sendText(text, atUsers);
                        binding.etMsg.setText("");
                        //发送完成后把键盘收起

                        resetInputAfterSend();
                    }
                }
                break;
            case R.id.iv_send_pic:
                // This picture path passes the storage permissions through setMimeTypes and opens
                // the crop fragment directly, whereas sendPicture goes through
                // AppUtils.showImagePickDialog.
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create(getActivity());
                builder.mode = 1;
                builder.allowFreeCrop = false;
                builder.setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.build()
                        .startCropFragment(new CropRequest.CropCallback() {
                            @Override
                            public void onFileReady(String filePath, File file) {
                                resetInputAfterSend();
                                messagePresenter.sendImage(file);
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                resetInputAfterSend();
                                ToastHelper.showShortResource(R.string.text_send_error);
                            }
                        });
                break;
            default:
                break;
        }
        // Reached after either switch branch, so a repeated callback finds nothing pending.
        pendingPermissionAction = 0;
    }

    @Override
    public void onMuteAllFailed() {
        ToastHelper.showShortResource(R.string.text_send_error);
    }

    @Override
    public void onSendErrorCode(int code) {
        // Three server codes map to dedicated toasts; any other code falls through to the generic
        // failed-request toast from AppUtils.
        switch (code) {
            case 40011:
                ToastHelper.showShortResource(R.string.forbidden_key_desc);
                break;
            case 40042:
                ToastHelper.showShortResource(R.string.text_message_closed);
                break;
            case 40044:
                ToastHelper.showShortResource(R.string.contain_key_desc);
                break;
            default:
                AppUtils.showRequestFailedToast(code);
                break;
        }
    }

    @Override
    public void onHornError(int code) {
        // One code opens the horn shortage dialog, one shows the horn-ban toast, and the rest use
        // the generic failed-request toast.
        switch (code) {
            case 60003:
                showUnderHornDialog();
                break;
            case 40084:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_ban_horn_message));
                break;
            default:
                AppUtils.showRequestFailedToast(code);
        }
    }

    @Override
    public void onNetworkError() {
        ToastHelper.showShortResource(R.string.text_send_error);
    }

    @Override
    public void onTextSent(String message) {
        // Only marks the first send; unlike onSendText, it posts no local RoomMessageEvent.
        if (firstMessage) {
            EventBus.getDefault().post(new FirstMessageSentEvent());
            firstMessage = false;
        }
    }

    @Override
    public void onSendText(String message, String senderId) {
        if (firstMessage) {
            EventBus.getDefault().post(new FirstMessageSentEvent());
            firstMessage = false;
        }
        // Builds a local copy of the sent text with the current user as sender, plus that user's
        // top contract from RoomUserCache, and posts it as a RoomMessageEvent for subscribers.
        RoomMessage roomMessage = new RoomMessage();
        UserInfo userInfo = UserInfo.buildSelf();
        roomMessage.setContent(message);
        roomMessage.setSender(userInfo);
        roomMessage.setMessageType(3);
        roomMessage.setContractInfo(RoomUserCache.getInstance().getTopContract(SessionManager.getInstance().getSelfUser().userId));
        EventBus.getDefault().post(new RoomMessageEvent(roomMessage));
    }

    /**
     * 发送喇叭消息成功
     */
    @Override
    public void onHornSent(ArrayList<VoiceHornResponse> voiceHornList) {
        ToastHelper.showShort(AppUtils.getStringRes(R.string.text_horn_message_send_success));
        // Updates the stored horn counts from the response before anything else, so the next
        // switchSendType hint shows the new count.
        PackageManager2.getInstance().syncVoiceHornNums(voiceHornList);
        if (hornMessage != null) {
            EventBus.getDefault().post(hornMessage);
        }
        // setText("") also empties the mention lists through the watcher; the explicit clears
        // below run either way.
        binding.etMsg.setText("");
        atUsers.clear();
        HornMessageManager.INSTANCE.getAtUsers().clear();
    }

    /**
     * Ignored while the slice is hidden. When keyboardPending is false, or the emoji panel is not
     * shown, the slice hides. Only the second case also clears the pending flag and posts
     * SendPanelClosedEvent. For example, after the emoji button is pressed, both flags are true,
     * so the slice stays up and only the icon changes.
     */
    public final void onKeyboardHidden() {
        if (!isShown()) {
            return;
        }
        if (!keyboardPending) {
            hide();
        }

        if (!emojiPanelShown) {
            keyboardPending = false;
            hide();
            EventBus.getDefault().post(new SendPanelClosedEvent());
        }
        // Always switches the toggle icon to the keyboard image, so the next tap offers to bring
        // the keyboard back.
        binding.ivKbEmoj.setImageResource(R.mipmap.ic_room_chat_kb);
    }

    public final void showUnderHornDialog() {
        new XPopup.Builder(getActivity()).isDestroyOnDismiss(true)
                .isViewMode(false)
                .dismissOnBackPressed(true)
                .asCustom(new UnderHornDialog(getActivity()))
                .show();

        // The input is reset and the keyboard hidden after the dialog is shown, so the panel does
        // not stay open behind it.
        resetInputAfterSend();
        KeyboardUtils.hideKeyboardView(binding.etMsg);
    }

    public final void showAtUserDialog() {
        // The dialog cannot be dismissed by an outside tap and does not auto-focus an edit text,
        // so opening it does not pop the keyboard back up.
        AtUserListDialog dialog = new AtUserListDialog(getActivity());
        dialog.setSourceType(2);
        new XPopup.Builder(getActivity()).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isViewMode(false)
                .enableDrag(true)
                .autoFocusEditText(false)
                .dismissOnBackPressed(true)
                .asCustom(dialog)
                .show();
    }

    public final void applyKeyboardHeight(int height) {
        // Only the first report made while keyboardHeight is 0 resizes the emoji panel; later
        // heights are ignored.
        if (keyboardHeight == 0) {
            keyboardHeight = height;
            ViewGroup.LayoutParams layouParams = binding.emojiPanelView.getLayoutParams();
            layouParams.height = keyboardHeight;
            binding.emojiPanelView.setLayoutParams(layouParams);
        }

        // The slice is shown only if an open event requested the keyboard; a keyboard raised
        // elsewhere leaves it hidden.
        if (keyboardPending) {
            show();
        }

        // The keyboard is visible now, so the toggle shows the emoji icon and the panel flag is
        // cleared.
        binding.ivKbEmoj.setImageResource(R.mipmap.ic_room_chat_emoj);
        emojiPanelShown = false;
    }

    public final void sendPicture() {
        if (roomStatePresenter.isMessageClosed()) {
            ToastHelper.showShortResource(R.string.text_message_closed);
            return;
        }
        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create(getActivity());
        builder.mode = 1;
        builder.allowFreeCrop = false;
        // Both callbacks reset the input before acting; a failed pick shows the send-error toast.
        AppUtils.showImagePickDialog(builder, new CropRequest.CropCallback() {
            @Override
            public void onFileReady(String filePath, File file) {
                //发送图片消息
                resetInputAfterSend();
                messagePresenter.sendImage(file);
            }

            @Override
            public void onFailure(Throwable e) {
                resetInputAfterSend();
                ToastHelper.showShortResource(R.string.text_send_error);
            }
        });
    }

    public final void sendHornMessage() {
        // Empty input does nothing. Whitespace-only input is rejected and cleared. With no
        // highlighted package item, or a count of 0, the shortage toast and dialog appear. Text
        // over 50 characters is rejected, so 50 passes and 51 fails.
        if (binding.etMsg.getText().length() > 0) {
            String text = binding.etMsg.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.no_send_space_message));
                binding.etMsg.setText("");
                return;
            }
            PackageInfoBean bean = PackageManager2.getInstance().getFirstHighlight();
            if (bean == null || bean.getGoodsNum() == 0) {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_megaphone_goods_no));
                showUnderHornDialog();
            } else {
                if (text.length() > 50) {
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.max_input_d));
                    return;
                }
                hornMessage = new HornMessageRequest();
                hornMessage.setContent(binding.etMsg.getText().toString());
                hornMessage.setAtUsers(atUsers);
                // The presenter receives a copy of atUsers, while hornMessage keeps the list as
                // built for posting after success.
                messagePresenter.sendHorn(bean.getGoodsId(), text, 1, new ArrayList<>(atUsers));
                resetInputAfterSend();
            }
        }
    }

    /**
     * Restyles the two type tabs and sets the hint. Global mode hides the picture button and shows
     * the current horn count, or 0 when no highlighted item exists. Room mode restores the picture
     * button and the plain hint.
     */
    public final void switchSendType(int type) {
        this.sendType = type;
        if (type == globalType) {
            binding.roomTypeText.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.roomTypeText.setBackgroundResource(0);
            binding.globalTypeText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.globalTypeText.setBackgroundResource(R.drawable.bg_gradient_3da9eb_2b50d3_r4);
            binding.ivSendPic.setVisibility(View.GONE);
            PackageInfoBean bean = PackageManager2.getInstance().getFirstHighlight();
            if (bean != null) {
                binding.etMsg.setHint(String.format(AppUtils.getStringRes(R.string.text_megaphone_num), bean.getGoodsNum()));
            } else {
                binding.etMsg.setHint(String.format(AppUtils.getStringRes(R.string.text_megaphone_num), 0));
            }
            binding.etMsg.setMaxEms(50);
        } else {
            binding.globalTypeText.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            binding.globalTypeText.setBackgroundResource(0);
            binding.roomTypeText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.roomTypeText.setBackgroundResource(R.drawable.bg_gradient_3da9eb_2b50d3_r4);
            binding.etMsg.setHint(AppUtils.getStringRes(R.string.text_say_sth));
            binding.ivSendPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With keyboardPending cleared, the keyboard-hidden handling that follows hides the slice.
     * When the emoji panel is up, no keyboard is showing, so the slice is hidden directly. On an
     * emulator it is also hidden directly.
     */
    public final void resetInputAfterSend() {
        keyboardPending = false;
        if (emojiPanelShown) {
            hide();
        } else {
            if (EmulatorDetectUtil.isEmulator(getActivity())) {
                hide();
            }

            KeyboardUtils.hideKeyboardView(binding.etMsg);
        }
        // Re-applying the current type refreshes the hint, for example the horn count after a horn
        // was used.
        switchSendType(sendType);

        // Posted on every reset, including failed picture picks and the horn shortage dialog.
        EventBus.getDefault().post(new SendPanelClosedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendPanelOpenEvent event) {
        // Activity touch stays off until the outside-tap case in accept() turns it back on.
        getActivity().setTouchEnabled(false);
        KeyboardUtils.showKeyboard(binding.etMsg);
        // Marks the keyboard as requested, so applyKeyboardHeight shows the slice once the height
        // arrives; on an emulator the slice is shown at once.
        keyboardPending = true;
        if (EmulatorDetectUtil.isEmulator(getActivity())) {
            show();
        }
        switchSendType(sendType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        // Only events carrying this slice's activity are handled, so other activities' keyboard
        // changes are ignored.
        if (getActivity().equals(holder.context)) {
            onKeyboardHidden();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder holder) {
        if (getActivity().equals(holder.context)) {
            // The holder's type value is used as the keyboard height in pixels for the emoji
            // panel.
            applyKeyboardHeight(holder.type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserSeatEvent event) {
        // Handles only events with position 2; others are ignored.
        if (event.position == 2) {
            UserInfo userInfo = event.userInfo;
            if (userInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                AtUser atUser = new AtUser();
                // Replaces the single character just before the cursor, usually a typed '@'.
                // Example: nickname "Ann" with the cursor at 6 gives position 5, and "@Ann " then
                // occupies 5..10 with len 5.
                atUser.position = binding.etMsg.getSelectionStart() - 1;
                atUser.len = event.userInfo.getNickName().length() + 2;
                atUser.userId = event.userInfo.getUserId();
                // In horn mode at most five mentions are allowed; room mode has no cap here.
                if (sendType == globalType && atUsers.size() >= 5) {//最多5个@位置
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.text_only_5_users));
                    return;
                }
                // Duplicates are detected through AtUser.equals; the panel opens again even when
                // the mention was not added.
                if (!atUsers.contains(atUser)) {
                    String text = "@" + event.userInfo.getNickName() + " ";
                    Logger.log("RoomSendMessageSlice", "add atUser");
                    binding.etMsg.getText().replace(atUser.position, atUser.position + 1, text);
                    atUsers.add(atUser);
                    HornMessageManager.INSTANCE.setAtUsers(atUsers);
                }
                onEvent(new SendPanelOpenEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUserEvent event) {
        {
            UserInfo userInfo = event.userInfo;
            if (userInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(userInfo.getNickName())) {
                AtUser atUser = new AtUser();
                // Inserts at the cursor without replacing anything. Example: cursor 3 and nickname
                // "Bo" insert "@Bo " at 3..7 with len 4.
                atUser.position = binding.etMsg.getSelectionStart();
                atUser.len = event.userInfo.getNickName().length() + 2;
                atUser.userId = event.userInfo.getUserId();
                if (sendType == globalType && atUsers.size() >= 5) {//最多5个@位置
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.text_only_5_users));
                    return;
                }
                if (!atUsers.contains(atUser)) {
                    Logger.log("RoomSendMessageSlice", "add atUser");
                    binding.etMsg.getText().insert(atUser.position, "@" + event.userInfo.getNickName() + " ");
                    atUsers.add(atUser);
                    HornMessageManager.INSTANCE.setAtUsers(atUsers);
                }
                onEvent(new SendPanelOpenEvent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUsersEvent event) {
        // Sends the event's text and mentions directly, with none of the closed-switch, whitespace
        // or input-reset steps.
        messagePresenter.sendText(event.text, event.atUsers);
    }

    /**
     * Keeps the send button state, the horn-mode limits and the mention spans in step with every
     * edit to etMsg.
     */
    public TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.log("RoomSendMessageSlice", "onTextChanged:" + s + ", start:" + start + ", before:" + before + ", count:" + count);
            // Enables the send button for any non-empty text and disables it when the field is
            // empty.
            binding.ivSend.setEnabled(s.length() != 0);

            // An empty field means no mention can remain, so both lists are cleared rather than
            // re-indexed.
            if (s.length() == 0) {
                atUsers.clear();
                HornMessageManager.INSTANCE.getAtUsers().clear();
                Logger.log("RoomSendMessageSlice", "clear atUser");
            } else {
                if (sendType == globalType) {//最多50个字
                    // Truncates to 50 characters with the cursor at the end. setText re-enters
                    // this watcher with valid text, and the return skips the mention handling for
                    // the oversized change.
                    if (s.length() > 50) {
                        String str = s.toString().substring(0, 50);
                        binding.etMsg.setText(str);
                        binding.etMsg.setSelection(50);
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.max_input_d));
                        return;
                    }
                    // Guards subSequence; a single typed "@" in horn mode opens the mention picker
                    // and hides the keyboard.
                    if (start >= 0 && start + count <= s.length()) {
                        CharSequence sequence = s.subSequence(start, start + count);
                        if (!TextUtils.isEmpty(sequence) && "@".equals(sequence.toString())) {
                            showAtUserDialog();
                            KeyboardUtils.hideKeyboard(getActivity());
                        }
                    }
                }
                List<AtUser> atUserList = findAtUsersInRange(start, before, count);
                if (before == 1 && count == 0) {
                    //处理退格情况，退格键删除
                    for (AtUser atUser : atUserList) {
                        // Backspacing the last character of a mention removes the whole mention.
                        // Example: span 5..10 with the cursor at 10 gives start 9; 5+5 equals 9+1,
                        // so 5..9 is deleted. The listener is removed during the delete so it does
                        // not re-enter, and start and before are then set to 5 and 5 for
                        // re-indexing.
                        if ((atUser.position + atUser.len) == (start + 1)) {//如果此atUser以删除的是最后一位字符，执行退格删除操作
                            binding.etMsg.removeTextChangedListener(this);
                            Editable editable = binding.etMsg.getText();
                            int position = atUser.position;
                            editable.delete(position, position + atUser.len - 1);
                            binding.etMsg.addTextChangedListener(this);
                            start = atUser.position;
                            before = atUser.len;
                        }
                    }
                }
                Logger.log("RoomSendMessageSlice", "delete atUser:" + atUserList.size());
                // Every mention the edit touched is dropped from both lists, whether or not its
                // text was deleted.
                atUsers.removeAll(atUserList);
                HornMessageManager.INSTANCE.getAtUsers().removeAll(atUserList);
                Logger.log("RoomSendMessageSlice", "update atUser:" + atUsers.size());
                for (AtUser atUser : atUsers) {
                    // Shifts mentions at or after the edit by the size change. Example: inserting
                    // 3 characters at 2 moves a mention at 7 to 10; the backspace case above moves
                    // later mentions back by len.
                    if (atUser.position >= start) {
                        atUser.position = atUser.position - before + count;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 查找与改动范围重叠的@用户
     */
    public final List<AtUser> findAtUsersInRange(int start, int before, int count) {
        // For deletions and replacements, a mention overlaps if the start or end of the removed
        // range falls strictly inside it, or if the range covers it completely. For a pure
        // insertion, only a start strictly inside counts. Example: for span 5..10, inserting at 5
        // or 10 leaves it alone, while inserting at 7 drops it.
        List<AtUser> atUserList = new ArrayList<>();
        for (AtUser atUser : atUsers) {
            int pos_min = atUser.position;
            int pos_max = atUser.position + atUser.len;

            if (before > 0) {//有内容被替换或删除
                int end = start + before;
                if (isPositionInRange(pos_min, pos_max, start) || isPositionInRange(pos_min, pos_max, end)
                        || (start <= pos_min && end >= pos_max)) {
                    atUserList.add(atUser);
                }
            } else if (isPositionInRange(pos_min, pos_max, start)) {
                atUserList.add(atUser);
            }
        }
        return atUserList;
    }

    public final boolean isPositionInRange(int min, int max, int position) {
        // The endpoints are exclusive, and an empty or inverted span never contains a position;
        // for example min 5, max 10 accepts only 6 to 9.
        if (min >= max) {
            return false;
        }
        return position > min && position < max;
    }

    /**
     * The remaining contract callbacks have empty bodies, so those presenter results cause no
     * change in this slice.
     */
    @Override
    public void setMessageBan(boolean opened) {
    }

    @Override
    public void onSwitchFailed() {
    }

    @Override
    public void onBanError(int current, int total) {
    }

    @Override
    public void onUserActionFailed(int code) {
    }

    @Override
    public void onFileUploaded(File file, int type) {
    }

    @Override
    public void onSwitchSuccess() {
    }

    @Override
    public void onRoomTypeChanged(int index, int count) {
    }

    @Override
    public void onMuteAllSuccess() {
    }

    @Override
    public void onBanStateError() {
    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void onUserMuteUpdated(UserInfo userInfo, boolean isSelf) {
    }

    @Override
    public void onBanSuccess(int code) {
    }

    @Override
    public void onUnbanSuccess(int code) {
    }

    @Override
    public void onUnbanError(int from, int to) {
    }

}
