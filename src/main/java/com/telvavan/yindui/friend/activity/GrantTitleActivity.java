/*
 * Lets the user set, or remove, a short title for one friend, who is chosen by an int user id in
 * the navigator bundle. Setup accepts the screen only when there is a bundle, the id is non-zero
 * and the friend is found through CpListLoader. If any of these fails, a data_error toast is shown
 * and the screen finishes. After that it registers FriendSessionManager, which onDestroy
 * unregisters, caps the input at six characters, fills in any existing title and asks the
 * presenter for titles already in use. Those titles appear as chips, and tapping one copies it
 * into the field. Grant and cancel show a loading dialog and call the presenter. The error
 * callbacks dismiss the dialog, and a cancel success or a close request ends the screen.
 */
package com.telvavan.yindui.friend.activity;

import contract.GrantTitleContract;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.zhy.view.flowlayout.FlowLayout;

import e.k0_2;

import presenter.GrantTitlePresenter;

import java.util.List;

import manager.CpListLoader;
import manager.FriendSessionManager;

import nm.g_2;

import dialog.LoadingDialog;
import dialog.PopupMenu;

import utils.ClickUtil;
import utils.ResUtil;
import utils.ToastUtils;

import databinding.ActivityGrantTitleBinding;

public class GrantTitleActivity extends BaseActivity<ActivityGrantTitleBinding> implements g_2<View>, GrantTitleContract.View {
    /**
     * Key for the friend's int user id in the navigator bundle. A missing key reads as 0, which is
     * rejected.
     */
    public static final String EXTRA_USER_ID = "DATA_USER_ID";
    public GrantTitleContract.Presenter presenter;
    public FriendInfoBean friendInfo;
    public List<String> titles;
    /**
     * Set only when the friend already had a title when the screen opened. It decides whether the
     * cancel button is shown.
     */
    public boolean hasTitle = false;
    public TitleAdapter titleAdapter;

    @Override
    public ActivityGrantTitleBinding createBinding() {
        return ActivityGrantTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Each of the three checks below returns before any listener is wired or the presenter is
        // created.
        if (null == navigator.getBundle()) {
            ToastUtils.showText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }

        int userId = navigator.getBundle().getInt(GrantTitleActivity.EXTRA_USER_ID, 0);
        if (0 == userId) {
            ToastUtils.showText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }

        // Looks up the friend by id through CpListLoader. The loaded friendInfo is used afterwards
        // for the nickname, the existing title and the id sent to the presenter.
        friendInfo = CpListLoader.getInstance().getFriend(userId);
        if (null == friendInfo) {
            ToastUtils.showText(ResUtil.getString(R.string.data_error));
            finish();
            return;
        }

        // Paired with the unregister call in onDestroy.
        FriendSessionManager.getInstance().register();
        ClickUtil.setOnClick(binding.tvRandom, this);
        ClickUtil.setOnClick(binding.tvGrantTitle, this);
        ClickUtil.setOnClick(binding.tvCancelTitle, this);
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = binding.etTitle.getText().toString();
                if (content.length() > 6) {
                    binding.etTitle.setText(content.substring(0, 6));
                    binding.etTitle.setSelection(6);
                    ToastUtils.showRes(R.string.text_title_length_limit);
                }
            }
        });
        // Shows the current title with the caret at its end. Text longer than six chars is cut by
        // the watcher added above.
        if (!TextUtils.isEmpty(friendInfo.getFriendTitle())) {
            hasTitle = true;
            String title = friendInfo.getFriendTitle();
            binding.etTitle.setText(title);
            binding.etTitle.setSelection(binding.etTitle.getText().length());
        }

        // Must run after hasTitle is set, because that flag decides whether the cancel button is
        // visible.
        refreshTitleHeader();
        presenter = new GrantTitlePresenter(this);
        // The result comes back in onTitlesLoaded.
        presenter.loadUsedTitles();
    }

    private void refreshTitleHeader() {
        binding.tvNickName.setText(friendInfo.getUser().getNickName());
        binding.tvCancelTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTitlesLoaded(List<String> titles) {
        // A null or empty result leaves the flow layout and the titles field untouched.
        if (null == titles || titles.size() == 0) return;
        this.titles = titles;
        titleAdapter = new TitleAdapter(titles);
        binding.flowLayout.setAdapter(titleAdapter);
    }

    @Override
    public void onTitleFilled(String title) {
        // Fills in the title the presenter supplies after randomTitle. An empty value clears the
        // field, and a long one is cut to six chars by the watcher.
        if (!TextUtils.isEmpty(title)) {
            binding.etTitle.setText(title);
            binding.etTitle.setSelection(binding.etTitle.getText().length());
        } else {
            binding.etTitle.setText("");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Asks for confirmation first. Only when the user confirms does the screen show the
            // loading dialog and send cancelTitle.
            case R.id.id_tv_cancel_title: {
                ResUtil.showConfirmDialog(this,
                        getString(R.string.text_cancel_title_confirm),
                        getString(R.string.text_confirm),
                        new PopupMenu.Listener() {
                            @Override
                            public void onItemSelected(PopupMenu.Item selectItem, int dialogPosition) {
                                LoadingDialog.get(GrantTitleActivity.this).show();
                                presenter.cancelTitle(friendInfo.getUserId());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
            break;
            case R.id.id_tv_random: {
                // No dialog is shown here, and the result arrives through onTitleFilled.
                presenter.randomTitle();
            }
            break;
            case R.id.id_tv_grant_title: {
                if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
                    ToastUtils.showRes(R.string.text_title_empty);
                    return;
                }
                LoadingDialog.get(this).show();
                // Sends the field text as it stands, which the watcher has kept at six chars or
                // fewer.
                presenter.grantTitle(friendInfo.getUserId(), binding.etTitle.getText().toString());
            }
            break;
        }
    }

    @Override
    public void onTitleError(int code) {
        LoadingDialog.get(this).dismiss();
        // Codes 30010 and 30016 get their own messages. Any other code goes to the generic
        // toastErrorCode.
        switch (code) {
            case 30010: {
                ToastUtils.showText(getString(R.string.title_max_desc));
            }
            break;
            case 30016: {
                ToastUtils.showText(getString(R.string.title_contain_key_desc));
            }
            break;
            default:
                ResUtil.toastErrorCode(code);
        }
    }

    @Override
    public void onGrantSuccess() {

    }

    @Override
    public void onGrantError(int code) {
        LoadingDialog.get(this).dismiss();
        ResUtil.toastErrorCode(code);
    }

    @Override
    public void onTitleCleared() {

    }

    @Override
    public void onCancelSuccess() {
        // Once the title is removed there is nothing left to edit, so the screen closes.
        finish();
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FriendSessionManager.getInstance().unregister();
    }

    /**
     * Adapter for the flow layout of used titles. Each chip is a TextView built in d, and f copies
     * a chip's text into the input field.
     */
    public class TitleAdapter extends em.c_2<String> {

        public TitleAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public void f(int position, View view) {
            // The cast relies on d returning a TextView for every chip.
            String content = ((TextView) view).getText().toString();
            binding.etTitle.setText(content);
            binding.etTitle.setSelection(binding.etTitle.getText().length());
        }

        @Override
        public View d(FlowLayout parent, int position, String s) {
            // Inflated with a null parent and attachToRoot false, and the view is returned
            // unattached.
            TextView title = (TextView) getLayoutInflater().inflate(R.layout.item_used_title, null, false);
            title.setText(s);
            return title;
        }
    }

}
