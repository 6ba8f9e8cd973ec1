/*
 * Lets the user edit the remark name and about text of one cached friend, found by a user id
 * passed in the navigator arguments. initViews rejects a missing bundle, a zero id or an id with
 * no cached friend by showing a data-error toast and finishing. Otherwise it wires up the clear
 * button and the word counter and fills both fields from the friend. Saving starts from the
 * toolbar menu, which shows the loading dialog and passes the remark to the presenter's
 * kickMember. The RoomView callbacks then finish the flow: showRoomList closes the screen and
 * sends the about text, and hideRoomList shows an error toast.
 */
package com.branebex.kuoquan.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import app.api.FriendApi;
import app.binding.ActivityRemarkBinding;
import app.dialog2.LoadingDialog;
import app.gift.FriendManager2;
import app.presenter6.RoomActionPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ToastHelper;
import io.reactivex.functions.Consumer;
import contract2.RoomContract;
import observer.ResultObserver;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

public class RemarkActivity extends BaseActivity<ActivityRemarkBinding> implements RoomContract.RoomView {

    /**
     * Extra key read as an int; 0, which is also the default when the key is absent, counts as
     * invalid.
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";
    public RoomContract.RoomAction presenter;
    /**
     * Cached friend entry from FriendManager2; initViews finishes the activity when no entry
     * exists for the id.
     */
    public FriendInfoBean friendInfo;

    @Override
    public ActivityRemarkBinding createBinding() {
        return ActivityRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable final Bundle savedInstanceState) {
        if (navigator.getArguments() == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        // A missing key yields 0, so the next check rejects it along with an explicit 0 id.
        int userId = navigator.getArguments().getInt(USER_ID_KEY, 0);
        if (userId == 0) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        friendInfo = FriendManager2.getInstance().getFriendByUserId(userId);
        if (friendInfo == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }
        ClickUtils.setOnClick(binding.clearButton, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Clearing the text also fires the remark watcher; the direct call hides the
                // button either way.
                binding.remarkEdit.setText("");
                updateClearButton();
            }
        });
        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        binding.aboutEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editlength = s.length();
                // Shows the live length against 300; for example, 12 characters display as
                // "12/300".
                binding.wordCount.setText(String.format("%s/300", editlength + ""));
            }
        });
        // A null or empty remark leaves the field blank; otherwise the cursor goes to the end of
        // the prefilled text.
        if (!TextUtils.isEmpty(friendInfo.getRemarks())) {
            binding.remarkEdit.setText(friendInfo.getRemarks());
            binding.remarkEdit.setSelection(friendInfo.getRemarks().length());
        }
        // Needed because the watcher fires only on changes, and no setText runs when the remark is
        // empty.
        updateClearButton();
        // Created after the early returns, so it exists only when a friend was found; the save
        // handler relies on it.
        presenter = new RoomActionPresenter(this);
        binding.remarkEdit.requestFocus();
        binding.aboutEdit.setText(friendInfo.getAbout());
        binding.aboutEdit.setSelection(binding.aboutEdit.getText().toString().length());
    }

    /**
     * Keeps the clear button visible only while the remark field has text, and removes it from the
     * layout (GONE) otherwise.
     */
    public final void updateClearButton() {
        if (!TextUtils.isEmpty(binding.remarkEdit.getText())) {
            binding.clearButton.setVisibility(View.VISIBLE);
        } else {
            binding.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getResources().getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // friendInfo is non-null once initViews passes its checks; otherwise the screen
                // simply closes.
                if (friendInfo != null) {
                    LoadingDialog.getInstance(RemarkActivity.this).show();
                    // Sends the remark exactly as typed, which may be empty; the loading dialog
                    // stays up until showRoomList or hideRoomList dismisses it.
                    presenter.kickMember(friendInfo.getUserId(), binding.remarkEdit.getText().toString());
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void showRoomList() {
        // The about text is sent after this callback. Errors from that request show an error toast.
        LoadingDialog.getInstance(this).dismiss();
        finish();
        // Remark saved; now save the about text as well.
        FriendApi.setFriendAbout(friendInfo.getUserId(), binding.aboutEdit.getText().toString(), new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // On success, the friend entry takes the about text read back from the field.
                friendInfo.setAbout(binding.aboutEdit.getText().toString());
                FriendInfoBean friendByUserId = FriendManager2.getInstance().getFriendByUserId(friendInfo.getUserId());
                if (friendByUserId != null) {
                    friendInfo.setAbout(binding.aboutEdit.getText().toString());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                // This failure only shows a toast; the remark saved in the earlier step stays as
                // it is.
                ToastHelper.showShortResource(R.string.text_room_op_error);
            }
        });
    }

    @Override
    public void hideRoomList() {
        // Save failed: the dialog closes but the activity stays open, so the user can try again.
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }
}
