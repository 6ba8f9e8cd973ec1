/*
 * Chat settings screen for one friend, opened with a user id string in its arguments.
 * initViewAndData looks the friend up in CpListLoader, creates the presenters, trims the layout
 * for the helper account and fills the header through refreshUserView. accept then routes taps to
 * other screens, confirm dialogs or presenter calls. Those calls show LoadingDialog first, and the
 * view callbacks below dismiss it on success or error, so every request relies on one of them to
 * clear the dialog. Outcomes go back to the caller through setResult.
 */
package com.telvavan.yindui.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.friend.activity.GrantTitleActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.userCenter.activity.ReportActivity;

import e.k0_2;

import ff.ImManager;

import fg.ChatMessageEvent;

import fh.FriendPresenterImpl;
import fh.DepthFriendPresenterImpl;

import gf.ImCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import jg.UserInfoPresenterImpl;

import mf.CpListLoader;

import nj.BlackPresenterImpl;

import nm.g_2;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.ResUtil;
import uj.ToastUtils;

import zg.ChatSettingBinding;

import gj.BlackContract;
import ah.FriendContract;
import ah.DepthFriendContract;
import dg.UserInfoContract;

import og.ConfirmDialog;
import og.LoadingDialog;
import og.PopupMenu;

/**
 * The class implements g_2<View> so the same instance serves as the click handler passed to
 * ClickUtil.setClick. It also implements four presenter view contracts, so presenter results land
 * on this activity.
 */
public class ChatSettingActivity extends BaseActivity<ChatSettingBinding> implements g_2<View>, BlackContract.BlackView,
        FriendContract.FriendView, DepthFriendContract.DepthFriendView, UserInfoContract.UserInfoView {
    /**
     * This key is read as a String in initViewAndData. RemarkActivity and GrantTitleActivity
     * receive the id as an int under the same literal key.
     */
    public static final String DATA_USER_ID = "DATA_USER_ID";
    /**
     * This result extra is set to 1 when a depth-friend relation is relieved. The caller can then
     * tell that outcome apart from the bare -1 result set after clearing history.
     */
    public static final String DATA_HANDLE_TYPE = "DATA_HANDLE_TYPE";

    /**
     * Taken from CpListLoader's cache. The callbacks below change it in place (remarks, title,
     * friend state) instead of reloading it.
     */
    private FriendInfoBean friendInfo;
    /**
     * Fixed once in initViewAndData. Both initViewAndData and refreshUserView branch on it.
     */
    private boolean isAppHelper;

    private BlackContract.BlackPresenter blackPresenter;
    private FriendContract.FriendPresenter friendPresenter;
    private DepthFriendContract.DepthFriendPresenter depthFriendPresenter;
    private UserInfoContract.UserInfoPresenter userInfoPresenter;

    /**
     * These static accessors give the anonymous listeners in accept an explicit path to this
     * activity's friend and presenters.
     */
    public static FriendInfoBean getFriendInfo(ChatSettingActivity activity) {
        return activity.friendInfo;
    }

    public static BlackContract.BlackPresenter getBlackPresenter(ChatSettingActivity activity) {
        return activity.blackPresenter;
    }

    public static FriendContract.FriendPresenter getFriendPresenter(ChatSettingActivity activity) {
        return activity.friendPresenter;
    }

    public static DepthFriendContract.DepthFriendPresenter getDepthFriendPresenter(ChatSettingActivity activity) {
        return activity.depthFriendPresenter;
    }

    @Override
    public ChatSettingBinding createBinding() {
        return ChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Each of the three guards shows the same data_error toast and finishes before any
        // presenter is created. On those paths every presenter field stays null.
        if (b.getArguments() == null) {
            ToastUtils.showToastText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }
        String userID = b.getArguments().getString(DATA_USER_ID);
        if (TextUtils.isEmpty(userID)) {
            ToastUtils.showToastText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }
        // The id arrives as a String, but the cache lookup takes an int. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException, because the check above only screens null
        // or empty.
        friendInfo = CpListLoader.getInstance().getFriendInfo(Integer.valueOf(userID));
        if (null == friendInfo) {
            ToastUtils.showToastText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }
        // Each presenter receives this activity as its view, so its results come back through the
        // callbacks further down.
        blackPresenter = new BlackPresenterImpl(this);
        friendPresenter = new FriendPresenterImpl(this);
        depthFriendPresenter = new DepthFriendPresenterImpl(this);
        // -8 is the app helper account
        isAppHelper = "-8".equals(String.valueOf(friendInfo.getUserId()));
        // The helper account gets a reduced screen: these views are hidden and one is disabled.
        // refreshUserView leaves them hidden.
        if (isAppHelper) {
            m.i.setVisibility(View.GONE);
            m.e.setVisibility(View.GONE);
            m.d.setVisibility(View.GONE);
            m.f.setVisibility(View.GONE);
            m.j.setVisibility(View.GONE);
            m.s.setVisibility(View.GONE);
            m.k.setVisibility(View.GONE);
            m.u.setVisibility(View.GONE);
            m.o.setVisibility(View.GONE);
            m.g.setEnabled(false);
        }
        // Runs after the helper views are hidden. For the helper, the early return in
        // refreshUserView then keeps them hidden.
        refreshUserView();
        // Nine views share this activity as their click handler, and accept tells them apart by
        // view id.
        ClickUtil.setClick(m.o, this);
        ClickUtil.setClick(m.g, this);
        ClickUtil.setClick(m.l, this);
        ClickUtil.setClick(m.i, this);
        ClickUtil.setClick(m.e, this);
        ClickUtil.setClick(m.d, this);
        ClickUtil.setClick(m.j, this);
        ClickUtil.setClick(m.f, this);
        ClickUtil.setClick(m.k, this);
        // Created last and kept in a field so that onDestroy can detach it.
        userInfoPresenter = new UserInfoPresenterImpl(this);
        userInfoPresenter.loadUserInfo(friendInfo.getUserId());
    }

    /**
     * Fills the header and sets visibility for the current friend state. States 2 and 3 share one
     * layout and state 4 uses the inverse. Any other state, or the helper, leaves visibility as it
     * is, including what initViewAndData hid.
     */
    private void refreshUserView() {
        if (isAppHelper) {
            // The helper header uses fixed resources: the plain user id rather than the surfing
            // id, a bundled mipmap as the picture, and a hidden sex view.
            m.n.setText(friendInfo.getUser().getNickName());
            m.q.setText(ResUtil.getString(R.string.closet));
            m.m.setText(String.format(ResUtil.getString(R.string.id_d), friendInfo.getUserId()));
            m.b.setPic(R.mipmap.ic_app_helper);
            m.c.setVisibility(View.GONE);
        } else {
            m.n.d(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
            m.n.f(friendInfo.getUser().getWealthLevel(), friendInfo.getUser().getCharmLevel());
            m.c.setSex(friendInfo.getUser().getSex());
            m.b.h(friendInfo.getUser().getHeadPic(),
                    friendInfo.getUser().getUserState(),
                    friendInfo.getUser().getHeadgearId(),
                    friendInfo.getUser().getSex(),
                    friendInfo.getUser().isNewUser());
            m.q.setUserInfoExtra(friendInfo.getUser());
            // For ordinary friends the id line shows getSurfing() in the id_d format, not
            // getUserId().
            m.m.setText(String.format(ResUtil.getString(R.string.id_d), friendInfo.getUser().getSurfing()));
        }
        if (isAppHelper) {
            return;
        }
        // Worked example: state 2, which onDepthFriendAdded sets, shows the first two toggled
        // views and hides the other four. State 4 flips each of those six.
        switch (friendInfo.getFriendState()) {
            case 2:
            case 3:
                m.j.setVisibility(View.VISIBLE);
                m.s.setVisibility(View.VISIBLE);
                m.f.setVisibility(View.GONE);
                m.t.setVisibility(View.GONE);
                m.o.setVisibility(View.GONE);
                m.u.setVisibility(View.GONE);
                break;
            case 4:
                m.j.setVisibility(View.GONE);
                m.s.setVisibility(View.GONE);
                m.f.setVisibility(View.VISIBLE);
                m.t.setVisibility(View.VISIBLE);
                m.o.setVisibility(View.VISIBLE);
                m.u.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches by view id. An id not listed falls to default and does nothing.
     */
    @Override
    public void accept(View view) throws Exception {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_user_title:
                bundle = new Bundle();
                // Uses the same literal as DATA_USER_ID, but passes the id as an int.
                bundle.putInt("DATA_USER_ID", friendInfo.getUserId());
                b.open(GrantTitleActivity.class, bundle);
                break;
            case R.id.rl_user_info:
                DialogUtil.showUserInfo(this, friendInfo.getUserId(), 0);
                break;
            case R.id.ll_remark:
                bundle = new Bundle();
                bundle.putInt(RemarkActivity.DATA_USER_ID, friendInfo.getUserId());
                b.open(RemarkActivity.class, bundle);
                break;
            case R.id.ll_report:
                bundle = new Bundle();
                bundle.putString("DATA_ID", String.valueOf(friendInfo.getUserId()));
                // The report target is passed as a String id with type 1, unlike the int ids given
                // to the other screens.
                bundle.putInt("DATA_TYPE", 1);
                b.open(ReportActivity.class, bundle);
                break;
            case R.id.tv_delete_history:
                // Clearing history, blacklisting and deleting share one shape. A confirm dialog's
                // onItemSelected shows LoadingDialog and starts the request, while onCancel leaves
                // everything as it was.
                ResUtil.showConfirmDialog(this, getString(R.string.clear_message_history_confirm),
                        getString(R.string.text_confirm), new PopupMenu.Listener() {
                            @Override
                            public void onItemSelected(PopupMenu.Item item, int position) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                                ImManager.getInstance()
                                        .clearConversation(String.valueOf(getFriendInfo(ChatSettingActivity.this).getUserId()),
                                                new ImCallback<Boolean>() {

                                                    @Override
                                                    public void onSuccess(Boolean data) {
                                                        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                                        // -1 equals Activity.RESULT_OK. No intent is
                                                        // attached, so DATA_HANDLE_TYPE is absent, and the
                                                        // screen stays open.
                                                        ChatSettingActivity.this.setResult(-1);
                                                        ToastUtils.showToast(R.string.text_room_op_success);
                                                    }

                                                    @Override
                                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                                        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                                        ToastUtils.showToast(R.string.text_room_op_error);
                                                    }
                                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_add_black:
                ResUtil.showConfirmDialog(this, getString(R.string.add_black_confirm),
                        getString(R.string.text_confirm), new PopupMenu.Listener() {
                            @Override
                            public void onItemSelected(PopupMenu.Item item, int position) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                                // On success the result arrives in onBlackSuccess, which dismisses
                                // the loading dialog.
                                getBlackPresenter(ChatSettingActivity.this).addBlack(String.valueOf(getFriendInfo(ChatSettingActivity.this).getUserId()));
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_delete_friend:
                ResUtil.showConfirmDialog(this, getString(R.string.delete_friend_confirm),
                        getString(R.string.text_confirm), new PopupMenu.Listener() {
                            @Override
                            public void onItemSelected(PopupMenu.Item item, int position) {
                                LoadingDialog.getInstance(ChatSettingActivity.this).show();
                                // An empty second argument is passed. Failures come back through
                                // onFriendActionError.
                                getFriendPresenter(ChatSettingActivity.this).deleteFriend(getFriendInfo(ChatSettingActivity.this).getUserId(), "");
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_add_depth_friend:
                // There is no confirm step here. The result arrives in onDepthFriendInviteSent or
                // onDepthFriendError.
                LoadingDialog.getInstance(this).show();
                depthFriendPresenter.inviteDepthFriend(String.valueOf(friendInfo.getUserId()));
                break;
            case R.id.tv_relieve_depth_friend:
                // Relieving asks through ConfirmDialog rather than the ResUtil confirm used above.
                // Only onConfirm starts the request.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setTitle("再想想");
                confirmDialog.setContent(String.format("确定要和%s解除后宫关系吗？", friendInfo.getUser().getNickName()));
                confirmDialog.setConfirmListener((new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        // The request starts before LoadingDialog is shown. onDepthFriendRelieved
                        // or onDepthRelieveError dismisses it.
                        getDepthFriendPresenter(ChatSettingActivity.this).relieveDepthFriend(String.valueOf(getFriendInfo(ChatSettingActivity.this).getUserId()));
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                    }
                })).show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onBlackSuccess(String userID) {
        // Only dismisses and shows a toast. The screen stays open and friendInfo is left
        // unchanged.
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.showToast(R.string.add_black_success_tip);
    }

    @Override
    public void onRemarkUpdated(String remark) {
        // The null check guards only the cached bean. The text view is updated either way; the
        // title callback below works the same way.
        if (null != friendInfo) {
            friendInfo.setRemarks(remark);
        }
        m.p.setText(remark);
    }

    @Override
    public void onFriendTitleUpdated(String friendTitle) {
        if (null != friendInfo) {
            friendInfo.setFriendTitle(friendTitle);
        }
        m.r.setText(friendTitle);
    }

    @Override
    public void onFriendActionError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        ResUtil.showErrorCode(errorCode);
    }

    /**
     * Once the invite is accepted, a self-sent invite message is built and sent to the friend's
     * conversation with SENT status. The activity finishes after either IM outcome.
     */
    @Override
    public void onDepthFriendInviteSent() {
        LoadingDialog.getInstance(this).dismiss();
        CustomChatHistoryBean chatMessage = CustomChatHistoryBean.createSelfInviteDepthFriend();
        BaseChatMessage message = chatMessage.toChatMessage();
        ImManager.getInstance().sendMessage(String.valueOf(friendInfo.getUserId()), Message.SentStatus.SENT, message, new ImCallback<Message>() {
            @Override
            public void onSuccess(Message data) {
                // Only the success path stores the IM message id on the history bean before
                // posting the ChatMessageEvent. On error the event carries the bean without that
                // id.
                chatMessage.rongCloudMessageId = data.getMessageId();
                xp.c_2.f().q(new ChatMessageEvent(chatMessage));
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                xp.c_2.f().q(new ChatMessageEvent(chatMessage));
                finish();
            }
        });
    }

    @Override
    public void onDepthFriendAdded() {
        LoadingDialog.getInstance(this).dismiss();
        // Sets the local state to 2 and redraws, so the state-2 layout appears without a reload.
        // CpListLoader is then asked to refresh.
        friendInfo.setFriendState(2);
        refreshUserView();
        CpListLoader.getInstance().refresh();
    }

    @Override
    public void onDepthFriendRelieved(int userId) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.showToast(R.string.text_room_op_success);
        Intent intent = new Intent();
        // Result type 1 together with RESULT_OK tells the caller the relation was removed.
        // onBackPressed then closes the screen.
        intent.putExtra(ChatSettingActivity.DATA_HANDLE_TYPE, 1);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onDepthRelieveError(int code) {
        // Code 30019 gets its own fixed text instead of the generic ResUtil.showErrorCode mapping.
        if (code == 30019) {
            ToastUtils.showToastText("不是后宫关系");
        } else {
            ResUtil.showErrorCode(code);
        }
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onDepthFriendError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        ResUtil.showErrorCode(errorCode);
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initViewAndData returned early. The cast relies on the instance created there
        // being a UserInfoPresenterImpl.
        if (null != userInfoPresenter) {
            ((UserInfoPresenterImpl) userInfoPresenter).detach();
        }
    }

    @Override
    public void onRelieveError(int code) {
        // Handled the same way as onFriendActionError: dismiss the dialog, then map the code.
        LoadingDialog.getInstance(this).dismiss();
        ResUtil.showErrorCode(code);
    }
}
