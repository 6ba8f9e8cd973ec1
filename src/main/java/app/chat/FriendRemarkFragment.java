package app.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.RemarkFragmentBinding;
import app.dialog2.LoadingDialog;
import app.gift.FriendManager2;
import app.presenter6.RoomActionPresenter;
import app.room.ui2.RoomPanelFragment;
import app.ui.base.BaseFragment;
import app.util.ClickUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import contract2.RoomContract;

import app.event.FriendChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class FriendRemarkFragment extends BaseFragment<RemarkFragmentBinding>
        implements RoomContract.RoomView {
    public static final String ARG_USER_ID = "DATA_USER_ID";

    public FriendInfoBean friendInfo;

    public RoomContract.RoomAction presenter;

    private TextWatcher remarkWatcher;

    /**
     * The clear icon is visible only while the remark field has text.
     */
    public final void updateClearButtonVisibility() {
        if (!TextUtils.isEmpty(binding.etRemark.getText())) {
            binding.ivClear.setVisibility(View.VISIBLE);
        } else {
            binding.ivClear.setVisibility(View.GONE);
        }
    }

    public void loadFriend(int memberId) {
        // friendInfo is null when no friend has this user id, and initView then wires nothing.
        friendInfo = FriendManager2.getInstance().getFriendByUserId(memberId);
        initView();
    }

    @Override
    public void initView() {
        if (friendInfo == null) {
            return;
        }
        //点清空按钮清空输入框
        ClickUtils.setClickListener(binding.ivClear, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                binding.etRemark.setText("");
                refreshClearButton(FriendRemarkFragment.this);
            }
        });
        if (remarkWatcher != null) {
            binding.etRemark.removeTextChangedListener(remarkWatcher);
        }
        remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshClearButton(FriendRemarkFragment.this);
            }
        };
        binding.etRemark.addTextChangedListener(remarkWatcher);

        // The watcher is already attached, so each setText here also refreshes the clear icon.
        // Clearing first drops any text left from an earlier load.
        binding.etRemark.setText("");
        if (!TextUtils.isEmpty(friendInfo.getRemarks())) {
            binding.etRemark.setText(friendInfo.getRemarks());
            // This puts the cursor after the existing remark.
            binding.etRemark.setSelection(friendInfo.getRemarks().length());
        }
        updateClearButtonVisibility();

        // Each initView call creates a new presenter, and its results arrive in showRoomList or
        // hideRoomList.
        presenter = new RoomActionPresenter(this);
        binding.etRemark.requestFocus();
        binding.toolbar.setRightText(getResources().getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // A later loadFriend with an unknown id can null friendInfo while this listener
                // stays attached.
                if(friendInfo!=null){
                    LoadingDialog.getInstance(getActivity()).show();
                    // The current text, even if empty, is sent with the friend's user id.
                    presenter.kickMember(friendInfo.getUserId(),binding.etRemark.getText().toString());
                }else{
                    exitPage(FriendRemarkFragment.this);
                }

            }
        });
        ClickUtils.setClickListener(binding.toolbar.getToolBarBack(), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                exitPage(FriendRemarkFragment.this);
            }
        });

    }

    /**
     * On success the friend list change is announced before leaving the page.
     */
    @Override
    public void showRoomList() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        EventBus.getDefault().post(new FriendChangeEvent());
        exitPage(FriendRemarkFragment.this);
    }

    /**
     * On failure the page stays open with the typed text kept.
     */
    @Override
    public void hideRoomList() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    public static void refreshClearButton(FriendRemarkFragment fragment) {
        fragment.updateClearButtonVisibility();
    }

    /**
     * Leaving the page only posts PanelRefreshEvent.
     */
    public static void exitPage(FriendRemarkFragment fragment) {
        fragment.postFriendUpdate();
    }

    public final void postFriendUpdate() {
        EventBus.getDefault().post(new RoomPanelFragment.PanelRefreshEvent());
    }

    @Override
    public RemarkFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RemarkFragmentBinding.inflate(inflater);
    }
}
