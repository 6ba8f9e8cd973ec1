/*
 * Shows the chat settings for one friend, found in FriendManager2 from the user id string in the
 * navigator arguments; a missing argument, an empty id or an unknown friend ends the screen with a
 * data-error toast. initViews builds the presenters, hides options for the helper account, fills
 * the header through refreshUi and binds each option row to accept. accept opens confirm dialogs,
 * starts presenter or IM calls, or opens other screens, usually showing the shared LoadingDialog
 * first. The presenters answer through the view callbacks at the bottom, which dismiss that
 * dialog, show toasts, update the cached friendInfo, set a result or close the screen.
 */
package com.branebex.kuoquan.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ActivityChatSettingBinding;

import app.callback.DataCallback;

import app.contract2.RemarkContract;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;

import io.reactivex.functions.Consumer;

import app.gift.FriendManager2;

import app.mapping.ConversationData;

import app.net.ImFailEntity;

import app.presenter.OperationPresenter;
import app.presenter.ReportPresenter;

import app.presenter5.StringRequestPresenter;

import app.presenter6.FriendInfoPresenter;

import app.report.RemarkTracker;

import app.service.ImChatMessageBridge;
import app.service.ImConversationBridge;
import app.service.ImSwitchManager;

import app.userpanel.NicknameContract;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import holder.ChatHistoryHolder;

import contract2.FriendContract;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;

import app.util.ColorUtils;

/**
 * Gets the bound clicks as a Consumer of View in accept, and gives the presenters created in
 * initViews their callbacks through the contract view interfaces it implements.
 */
public class ChatSettingActivity extends BaseActivity<ActivityChatSettingBinding> implements
        Consumer<View>, NicknameContract.NicknameView, RemarkContract.RemarkView,
        app.contract2.NicknameContract.NicknameView,FriendContract.FriendView  {
    /**
     * Read as a String argument in initViews, and also used as the key for an int extra when
     * opening RemarkActivity and GrantTitleActivity.
     */
    public static final String KEY_USER_ID = "DATA_USER_ID";
    /**
     * Result extra set to 1 by showRemarkError before the screen leaves with RESULT_OK.
     */
    public static final String KEY_HANDLE_TYPE = "DATA_HANDLE_TYPE";
    /**
     * Holds an OperationPresenter; the delete-friend option calls onRemarkChanged on it with the
     * friend id and an empty string.
     */
    public RemarkContract.RemarkListener deleteFriendPresenter;
    /**
     * Holds a StringRequestPresenter; the add-black option calls onNicknameChecked on it with the
     * friend id as text.
     */
    public NicknameContract.NicknamePresenter titlePresenter;
    /**
     * Holds a ReportPresenter; onNicknameInvalid is used to add a depth friend and onNicknameSaved
     * to relieve one.
     */
    public app.contract2.NicknameContract.NicknameListener depthFriendPresenter;
    /**
     * Entry returned by FriendManager2; the callbacks below change its title, remarks and friend
     * state in place.
     */
    public FriendInfoBean friendInfo;
    /**
     * Set when the friend's user id is -8; it hides most options and makes refreshUi skip its
     * state-based visibility switch.
     */
    public boolean isAppHelper;
    /**
     * Created at the end of initViews, so it stays null when initViews returns early; onDestroy
     * checks for that.
     */
    public FriendContract.FriendAction  friendPresenter;
    @Override
    public ActivityChatSettingBinding createBinding() {
        return ActivityChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Each of the three guards toasts data_error, finishes and returns, so no later line runs
        // against a missing argument or a null friendInfo.
        if (navigator.getArguments() == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        String userId = navigator.getArguments().getString(KEY_USER_ID);
        if (TextUtils.isEmpty(userId)) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        // ColorUtils.parseInt turns the id string into an int before the lookup, and a null result
        // is handled the same way as a missing id.
        friendInfo = FriendManager2.getInstance().getFriendByUserId(ColorUtils.parseInt(userId));
        if (friendInfo == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        // The three presenters exist before any click is bound, because accept calls them without
        // null checks.
        titlePresenter = new StringRequestPresenter(this);
        deleteFriendPresenter = new OperationPresenter(this);
        depthFriendPresenter = new ReportPresenter(this);
        // Compares text forms: user id -8 gives "-8" and sets the flag, and any other id leaves it
        // false.
        isAppHelper = "-8".equals(String.valueOf(friendInfo.getUserId()));
        // Hides the blacklist, report, remark, title, depth-friend and delete rows and disables
        // the profile row; refreshUi later skips the helper, so these stay hidden.
        if (isAppHelper) {
            binding.addBlack.setVisibility(View.GONE);
            binding.reportLayout.setVisibility(View.GONE);
            binding.remarkContainer.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);

            binding.addDepthFriend.setVisibility(View.GONE);
            binding.addDepthFriendLine.setVisibility(View.GONE);

            binding.deleteFriend.setVisibility(View.GONE);
            binding.relieveDepthFriendLine.setVisibility(View.GONE);
            binding.relieveDepthFriend.setVisibility(View.GONE);
            binding.userInfoLayout.setEnabled(false);
        }
        // Runs after the helper hiding above. Its state switch is skipped for the helper.
        refreshUi();
        // Rows hidden above are still bound, but a GONE view cannot be tapped.
        ClickUtils.bindClick(binding.relieveDepthFriend, this);
        ClickUtils.bindClick(binding.userInfoLayout, this);
        ClickUtils.bindClick(binding.deleteHistory, this);
        ClickUtils.bindClick(binding.addBlack, this);
        ClickUtils.bindClick(binding.reportLayout, this);
        ClickUtils.bindClick(binding.remarkContainer, this);
        ClickUtils.bindClick(binding.addDepthFriend, this);
        ClickUtils.bindClick(binding.titleLayout, this);
        ClickUtils.bindClick(binding.deleteFriend, this);
        // removeFriend is called with this friend's id on every open, and the presenter answers
        // through the callbacks of this object.
        friendPresenter = new FriendInfoPresenter(this);
        friendPresenter.removeFriend(friendInfo.getUserId());
    }

    /**
     * Fills the header from friendInfo and sets the option rows; it runs from initViews and again
     * from dismissNicknameDialog after the friend state changes.
     */
    private void refreshUi() {
        if (isAppHelper) {
            // Helper branch: a plain nickname, the fixed helper icon and the closet text, with the
            // sex view hidden.
            binding.name.setText(friendInfo.getUser().getNickName());
            binding.userInfoExtra.setText(AppUtils.getStringRes(R.string.closet));
            // The helper shows getUserId in the id line, while other friends show
            // getUser().getSurfing() in the same format.
            binding.userId.setText(String.format(AppUtils.getStringRes(R.string.id_d), friendInfo.getUserId()));
            binding.pic.setPic(R.mipmap.ic_app_helper);
            binding.sex.setVisibility(View.GONE);
        } else {
            binding.name.setNameForId(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
            binding.name.setLevels(friendInfo.getUser().getWealthLevel(), friendInfo.getUser().getCharmLevel());
            binding.sex.setSex(friendInfo.getUser().getSex());
            binding.pic.setAvatarAndHeadgear(friendInfo.getUser().getHeadPic(), friendInfo.getUser().getUserState(), friendInfo.getUser().getHeadgearId(), friendInfo.getUser().getSex(), friendInfo.getUser().isNewUser());
            binding.userInfoExtra.showInfo(friendInfo.getUser(), false);
            binding.userId.setText(String.format(AppUtils.getStringRes(R.string.id_d), friendInfo.getUser().getSurfing()));
        }

        // States 2 and 3 offer adding a depth friend. State 4 offers the title and the remove
        // option. Any other state, or the helper, leaves visibility as it was.
        if (isAppHelper) {
            return;
        }
        // Example: after dismissNicknameDialog sets state 2, case 2 shows the add row again and
        // hides the title and relieve rows.
        switch (friendInfo.getFriendState()) {
            case 2:
            case 3: {
                binding.addDepthFriend.setVisibility(View.VISIBLE);
                binding.addDepthFriendLine.setVisibility(View.VISIBLE);
                binding.titleLayout.setVisibility(View.GONE);
                binding.depthFriendLine.setVisibility(View.GONE);
                binding.relieveDepthFriend.setVisibility(View.GONE);
                binding.relieveDepthFriendLine.setVisibility(View.GONE);
                break;
            }
            case 4: {
                binding.addDepthFriend.setVisibility(View.GONE);
                binding.addDepthFriendLine.setVisibility(View.GONE);
                binding.titleLayout.setVisibility(View.VISIBLE);
                binding.depthFriendLine.setVisibility(View.VISIBLE);
                binding.relieveDepthFriend.setVisibility(View.VISIBLE);
                binding.relieveDepthFriendLine.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * unregister is reached through the concrete FriendInfoPresenter type, so the field is cast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (friendPresenter != null) {
            ((FriendInfoPresenter) friendPresenter).unregister();
        }
    }

    /**
     * Routes each bound row by its view id; cases that start a request show the LoadingDialog, and
     * the view callback that answers dismisses it.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Sends the add request at once, with no confirm dialog, passing the friend id as
            // text.
            case R.id.tv_add_depth_friend: {
                LoadingDialog.getInstance(this).show();
                depthFriendPresenter.onNicknameInvalid(String.valueOf(friendInfo.getUserId()));
                break;
            }
            // Asks for confirmation first and names the friend in the prompt; the relieve request
            // and the loading dialog only start in onConfirm.
            case R.id.tv_relieve_depth_friend: {
                TwoButtonDialog dialog = new TwoButtonDialog(this);
                dialog.setTitle("再想想");
                dialog.setExtraText(String.format("确定要和%s解除后宫关系吗？", friendInfo.getUser().getNickName()));
                dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        depthFriendPresenter.onNicknameSaved(String.valueOf(friendInfo.getUserId()));
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                    }
                }).show();
                break;
            }
            // Blacklisting runs only after the confirm item is chosen, and cancelling does
            // nothing.
            case R.id.tv_add_black: {
                AppUtils.showItemDialog(this, getString(R.string.add_black_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        titlePresenter.onNicknameChecked(String.valueOf(friendInfo.getUserId()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            }
            // Opens the friend's detail page; the helper's row was disabled in initViews.
            case R.id.rl_user_info: {
                RoomNavigator.openUserDetail(this, friendInfo.getUserId(), 0);

                break;
            }
            // Clears the history through ImConversationBridge.checkDraft instead of a presenter,
            // so the result comes back in the DataCallback below.
            case R.id.tv_delete_history: {
                AppUtils.showItemDialog(this, getString(R.string.clear_message_history_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        ImConversationBridge.INSTANCE.checkDraft(String.valueOf(friendInfo.getUserId()), new DataCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aboolean) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();

                                // Sets RESULT_OK for the caller without finishing the screen; the
                                // error path sets no result.
                                setResult(RESULT_OK);
                                ToastHelper.showShortResource(R.string.text_room_op_success);
                            }

                            @Override
                            public void onError(@NonNull ImFailEntity error) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                ToastHelper.showShortResource(R.string.text_room_op_error);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                break;
            }
            // Removal runs only after confirmation, through onRemarkChanged with an empty string
            // as the second argument.
            case R.id.tv_delete_friend: {
                AppUtils.showItemDialog(this, getString(R.string.delete_friend_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        deleteFriendPresenter.onRemarkChanged(friendInfo.getUserId(), "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            }
            // Opens the remark editor with the id as an int, then reports "0" and the current time
            // to RemarkTracker.
            case R.id.ll_remark: {
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_USER_ID, friendInfo.getUserId());
                navigator.startActivity(RemarkActivity.class, bundle);
                RemarkTracker.INSTANCE.report("0", System.currentTimeMillis());
                break;
            }
            case R.id.ll_user_title: {
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_USER_ID, friendInfo.getUserId());
                navigator.startActivity(GrantTitleActivity.class, bundle);
                break;
            }
            // The report screen gets the id as a String under DATA_ID with a DATA_TYPE of 1,
            // unlike the int id passed to the other screens.
            case R.id.ll_report: {
                Bundle bundle = new Bundle();
                bundle.putString("DATA_ID", String.valueOf(friendInfo.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                navigator.startActivity(ReportActivity.class, bundle);
                break;
            }
        }
    }

    /**
     * Stores the new title on friendInfo and in the title label; the label is set even when
     * friendInfo is null.
     */
    @Override
    public void showMessage(String s) {
        if (friendInfo != null) {
            friendInfo.setFriendTitle(s);
        }
        binding.userTitle.setText(s);
    }

    /**
     * Dismisses the loading dialog and shows the generic failure toast for the given state.
     */
    @Override
    public void showNicknameState(int state) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(state);
    }

    /**
     * Same handling as showNicknameState: dismiss loading, then show the generic failure toast for
     * the code.
     */
    @Override
    public void showNicknameStatus(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    /**
     * Dismisses loading, shows the add-black success tip and passes the given string to
     * removeDraft.
     */
    @Override
    public void showNicknameError(String s) {
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.add_black_success_tip);
        ImConversationBridge.INSTANCE.removeDraft(s);
    }

    /**
     * Builds a self-invite depth-friend history item, sends it to this friend's chat with the
     * current time, and finishes the screen whatever the outcome.
     */
    @Override
    public void showNicknameEmpty() {
        LoadingDialog.getInstance(this).dismiss();
        CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfInviteDepthFriend();
        BaseChatMessage message = bean.toChatMessage();
        ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(friendInfo.getUserId()), message, System.currentTimeMillis(), new DataCallback<ConversationData>() {
            @Override
            public void onSuccess(ConversationData data) {
                // The bean is posted on EventBus only when the IM switch is enabled, and on
                // success it first takes data.getAvatar() as its SDK message id.
                if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                    bean.setSdkMessageId(data.getAvatar());
                    bean.setSdkMessageId(data.getAvatar());
                    EventBus.getDefault().post(new ChatHistoryHolder(bean));
                }
                finish();
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
                // When the switch is enabled the bean is still posted after a failure, without
                // setting an SDK message id here.
                if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                    EventBus.getDefault().post(new ChatHistoryHolder(bean));
                }
                finish();
            }
        });
    }


    /**
     * Maps three codes to specific toasts, e.g. 30028 shows depth_friend_max_desc, and sends every
     * other code to showRequestFailedToast; loading is dismissed after the toast in all cases.
     */
    @Override
    public void showNicknameCount(int count) {
        switch (count) {
            case 30019: {
                ToastHelper.showShort("不是后宫关系");
                break;
            }
            case 30028: {
                ToastHelper.showShortResource(R.string.depth_friend_max_desc);
                break;
            }
            case 30029: {
                ToastHelper.showShortResource(R.string.other_depth_friend_max_desc);
                break;
            }
            default: {
                AppUtils.showRequestFailedToast(count);
                break;
            }
        }
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * Sets the friend state to 2 locally and refreshes, which brings back the add row, then
     * reloads the friend list in FriendManager2.
     */
    @Override
    public void dismissNicknameDialog() {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo.setFriendState(2);
        refreshUi();
        FriendManager2.getInstance().loadFriendList();
    }

    /**
     * Stores the new remark on friendInfo and shows it in the remark label.
     */
    @Override
    public void showWarning(String s) {
        if (friendInfo != null) {
            friendInfo.setRemarks(s);
        }
        binding.remark.setText(s);
    }

    /**
     * Shows the success toast, returns RESULT_OK with KEY_HANDLE_TYPE 1, then leaves through
     * onBackPressed.
     */
    @Override
    public void showRemarkError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.text_room_op_success);
        Intent intent = new Intent();
        intent.putExtra(KEY_HANDLE_TYPE, 1);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Dismisses loading and shows the generic failure toast for the status.
     */
    @Override
    public void showRemarkStatus(int status) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(status);
    }
}
