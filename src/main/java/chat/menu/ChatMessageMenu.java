/*
 * Shows a long-press popup over a chat message that offers copy, recall and delete. The caller
 * must call bindMessage before showAboveAnchor. bindMessage stores the message, sets which buttons
 * are visible and measures the popup size that positioning reads. Every click goes through accept.
 * Recall checks a two-minute window, asks for confirmation, then sends the SDK message id and
 * conversation id to the presenter, whose callbacks showKeyValue and showCount report the outcome.
 * Delete calls ImMessageBridge.markRead and, on success, posts a ChatHistoryIntHolder with the
 * message and its position on the EventBus.
 */
package chat.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import app.binding.ChatItemMenuBinding;
import app.callback.DataCallback;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import app.net.ImFailEntity;
import app.net.MessageStatus;
import app.presenter6.FriendRemarkPresenter;
import app.service.ImMessageBridge;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import contract2.KeyValueContract;

import holder.ChatHistoryIntHolder;
import holder.MessageRecallEvent;

/**
 * 消息操作弹窗菜单
 */
public class ChatMessageMenu extends PopupWindow implements Consumer<View>, KeyValueContract.KeyValueView {
    private Context context;
    private int popupWidth;
    private int popupHeight;
    private ChatItemMenuBinding binding;
    private CustomChatHistoryBean message;
    private int position;
    /**
     * Decides both where the popup is placed and whether recall can be offered.
     */
    private boolean sentByMe;

    private KeyValueContract.KeyValueAction presenter;
    private String conversationId;

    /**
     * The conversation id is kept only to go with the recall request in accept.
     */
    public ChatMessageMenu(Context context, String conversationIds) {
        super(context);
        this.conversationId = conversationIds;
        initView(context);
    }

    /**
     * Reads popupWidth and popupHeight set by bindMessage; without a prior bind both are 0 and the
     * popup lands 5 dp above the anchor's top.
     */
    public void showAboveAnchor(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);

        // Own messages align the popup's left edge with the anchor. Others centre it: an anchor at
        // x=100 that is 300 wide with a 200-wide popup gives x=100+150-100=150. In both cases the
        // popup's bottom sits 5 dp above the anchor's top.
        if (sentByMe) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], loc[1] - popupHeight - app.util.ScreenUtils.dpToPx(5));

        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + anchor.getWidth() / 2 - popupWidth / 2,
                    loc[1] - popupHeight - app.util.ScreenUtils.dpToPx(5));

        }
        // Fades the content in to full opacity over 200 ms, matching the 200 ms fade-out in
        // dismiss.
        binding.getRoot().animate().alphaBy(0f).alpha(1f).setDuration(200).start();
    }

    /**
     * Copy shows only for messageType 1 with gifType 0. Recall shows only for own messages that
     * are not in FAIL state and whose type is not 5 to 8.
     */
    public final void refreshButtons() {
        if (message.messageType == 1 && message.gifType == 0) {
            binding.copyContent.setVisibility(View.VISIBLE);
        } else {
            binding.copyContent.setVisibility(View.GONE);
        }

        if (sentByMe) {
            if (message.isMatchSendState(MessageStatus.FAIL)) {
                binding.withdraw.setVisibility(View.GONE);
            } else {
                if (message.messageType == 5 ||
                    message.messageType == 6 ||
                    message.messageType == 7 ||
                    message.messageType == 8) {
                    binding.withdraw.setVisibility(View.GONE);
                } else {
                    binding.withdraw.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.withdraw.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter success callback for recall: closes the loading dialog and posts a
     * MessageRecallEvent with the message and position captured by bindMessage.
     */
    @Override
    public void showKeyValue(String keyValues) {
        // 撤回消息网络请求
        LoadingDialog.getInstance(context).dismiss();
        EventBus.getDefault().post(new MessageRecallEvent(message, position));
    }

    /**
     * Presenter failure callback: server code 20028 gets the same timeout tip as the local
     * two-minute check, and any other code gets the generic request-failed toast.
     */
    @Override
    public void showCount(int error) {
        LoadingDialog.getInstance(context).dismiss();
        // 20028: 已超过可撤回时间
        if (error != 20028) {
            AppUtils.showRequestFailedToast(error);
        } else {
            ToastHelper.showShortResource(R.string.withdraw_message_timeout_tip);
        }
    }

    public final void initView(Context context) {
        this.context = context;
        binding = ChatItemMenuBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        // The presenter is given this object as its view, so its results come back through
        // showKeyValue and showCount.
        presenter = new FriendRemarkPresenter(this);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Returning false leaves every touch to PopupWindow's normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //  返回false为默认Touch传递，自然事件，返回true是由调用Touch的listener来消费
                return false;
            }
        });
        // A non-null background, together with focusable, lets PopupWindow close the popup on an
        // outside touch.
        setBackgroundDrawable(new BitmapDrawable());
        // All three buttons route to accept, which tells them apart by view id.
        ClickUtils.setOnClick(binding.withdraw, this);
        ClickUtils.setOnClick(binding.delete, this);
        ClickUtils.setOnClick(binding.copyContent, this);
    }

    public void bindMessage(boolean sentByMe, CustomChatHistoryBean message, int position) {
        this.message = message;
        this.position = position;
        this.sentByMe = sentByMe;
        refreshButtons();
        // measure(0, 0) uses UNSPECIFIED specs, giving the natural size with the button visibility
        // just set by refreshButtons, so refreshButtons has to run first.
        binding.getRoot().measure(0, 0);
        popupHeight = binding.getRoot().getMeasuredHeight();
        popupWidth = binding.getRoot().getMeasuredWidth();
    }

    /**
     * Fades out over 200 ms and only then calls PopupWindow's real dismiss, so the fade is visible
     * before the window goes.
     */
    @Override
    public void dismiss() {
        binding.getRoot().animate().alphaBy(1f).alpha(0f).setDuration(200).start();
        binding.getRoot().postDelayed(this::dismissDelayed, 200);
    }

    /**
     * Reaches PopupWindow's own dismiss, skipping the fading override.
     */
    private void dismissDelayed() {
        super.dismiss();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_withdraw:
                // Dismisses before the null check, so the popup closes even when no message is
                // bound.
                dismiss();
                if (message == null) {
                    ToastHelper.showShortResource(R.string.data_error);
                    return;
                }
                // 发送超过两分钟的消息不能撤回
                long time = TimeUtils.getCurrentTime() - message.sendTime;
                if (time > 2 * 60 * 1000) {
                    ToastHelper.showShortResource(R.string.withdraw_message_timeout_tip);
                    return;
                }
                // Confirming shows a loading dialog and starts the recall request; cancelling does
                // nothing.
                AppUtils.showItemDialog(context, AppUtils.getStringRes(R.string.withdraw_message_confirm),
                    AppUtils.getStringRes(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem item, int position) {
                            LoadingDialog.getInstance(context).show();
                            // The listener's position parameter shadows the field here;
                            // showKeyValue later posts the field's value.
                            presenter.saveKeyValue(message.getSdkMessageId(), conversationId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                break;
            case R.id.tv_delete:
                dismiss();
                if (message == null) {
                    ToastHelper.showShortResource(R.string.data_error);
                    return;
                }
                // On success, posts a ChatHistoryIntHolder with the message and its position; on
                // error, shows the data_error toast.
                ImMessageBridge.INSTANCE.markRead(message.getSdkMessageId(), new DataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        EventBus.getDefault().post(new ChatHistoryIntHolder(message, position));
                    }

                    @Override
                    public void onError(@NonNull ImFailEntity value) {
                        ToastHelper.showShortResource(R.string.data_error);
                    }
                });
                break;
            // Copies the raw message text, confirms with a toast, then fades the popup out.
            case R.id.ll_copy_content:
                AppUtils.copyToClipboard(message.message);
                ToastHelper.showShort("复制成功");
                dismiss();
                break;
        }
    }
}
