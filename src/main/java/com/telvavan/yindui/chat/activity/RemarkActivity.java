/*
 * Edits the remark shown for one friend. initViewAndData takes an int user id from its arguments,
 * looks the friend up in CpListLoader and prefills the field with any existing remark. A clear
 * button is shown only while the field has text. The toolbar's save action sends the text through
 * RemarkPresenter, and onRemarkSaved or onRemarkError dismisses the loading dialog, closing the
 * screen only on success.
 */
package com.telvavan.yindui.chat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import e.k0_2;

import jg.RemarkPresenterImpl;

import mf.CpListLoader;

import nm.g_2;

import og.LoadingDialog;

import uj.ClickUtil;
import uj.ResUtil;
import uj.ToastUtils;

import zg.RemarkBinding;

import dg.RemarkContract;

public class RemarkActivity extends BaseActivity<RemarkBinding> implements RemarkContract.RemarkView {
    /**
     * Read as an int with a default of 0, so callers must put an int. ChatSettingActivity does so
     * under the same literal key.
     */
    public static final String DATA_USER_ID = "DATA_USER_ID";

    public FriendInfoBean friendInfo;
    public RemarkContract.RemarkPresenter remarkPresenter;

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public RemarkBinding createBinding() {
        return RemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        if (b.getArguments() == null) {
            ToastUtils.showToastText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }
        int userID = b.getArguments().getInt(DATA_USER_ID, 0);
        // 0 doubles as the missing-id marker, so an id of 0 cannot be edited here.
        if (userID == 0) {
            ToastUtils.showToastText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }
        friendInfo = CpListLoader.getInstance().getFriendInfo(userID);
        if (null == friendInfo) {
            ToastUtils.showToastText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }
        // Clearing the text also fires afterTextChanged, so the visibility update runs twice. Both
        // runs leave the button hidden.
        ClickUtil.setClick(m.c, new g_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                m.b.setText("");
                refreshSaveState(RemarkActivity.this);
            }
        });
        m.b.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSaveState(RemarkActivity.this);
            }
        });
        if (!TextUtils.isEmpty(friendInfo.getRemarks())) {
            m.b.setText(friendInfo.getRemarks());
            // Moves the cursor to the end of a prefilled remark so that typing appends to it.
            m.b.setSelection(friendInfo.getRemarks().length());
        }
        // Needed because an empty remark skips setText. afterTextChanged then never fires to set
        // the button's first visibility.
        updateClearButtonVisibility();
        remarkPresenter = new RemarkPresenterImpl(this);
        m.b.requestFocus();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setRightText(getResources().getString(R.string.save), new g_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (friendInfo != null) {
                    LoadingDialog.getInstance(RemarkActivity.this).show();
                    // Saves whatever the field holds, empty text included. The outcome comes back
                    // in onRemarkSaved or onRemarkError.
                    remarkPresenter.saveRemark(friendInfo.getUserId(), m.b.getText().toString());
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onRemarkSaved() {
        LoadingDialog.getInstance(this).dismiss();
        finish();
    }

    @Override
    public void onRemarkError() {
        // On failure the screen stays open with the typed text intact, so saving can be tried
        // again.
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.showToast(R.string.text_room_op_error);
    }

    /**
     * Static bridge used by the anonymous listeners above. It only updates the clear button.
     */
    public static void refreshSaveState(RemarkActivity activity) {
        activity.updateClearButtonVisibility();
    }

    private void updateClearButtonVisibility() {
        if (!TextUtils.isEmpty(m.b.getText())) {
            m.c.setVisibility(View.VISIBLE);
        } else {
            m.c.setVisibility(View.GONE);
        }
    }
}
