/*
 * Lets the user set, change or remove a title for one friend, who is picked by user id from the
 * page arguments and looked up in FriendManager2. initViews checks the arguments and the friend,
 * loads TitleManager's titles, binds the buttons to accept, limits the input, pre-fills any
 * existing title and starts a RandomNamePresenter with onTagsLoaded. Grant and cancel send
 * requests through the presenter while a LoadingDialog is shown. The presenter answers through the
 * TagView callbacks: failures dismiss the dialog with a toast, and showTagEmpty or showTagLoading
 * close the page. The titles loaded here are cleared in onDestroy.
 */
package com.branebex.kuoquan.friend.activity;

import app.presenter.RandomNamePresenter;
import app.gift.FriendManager2;
import app.gift.TitleManager;
import app.binding.GrantTitleBinding;
import app.contract2.TagContract;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.KeyboardUtils;
import app.util.ToastHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import androidx.annotation.Nullable;

import java.util.List;

public class GrantTitleActivity extends BaseActivity<GrantTitleBinding> implements Consumer<View>, TagContract.TagView {

    public TagContract.TagListener presenter;
    public FriendInfoBean friendInfo;
    public static final String userIdKey = "DATA_USER_ID";
    /**
     * Set true only when initViews pre-fills an existing title.
     */
    public boolean hasTitle = false;

    public UsedTitleAdapter usedTitleAdapter;
    /**
     * The same list that is handed to the flow layout adapter; it stays null when no used titles
     * come back.
     */
    public List<String> usedTitles;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        //处理数据源,friendinfo
        if (navigator.getArguments() == null) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.data_error));
            finish();
            return;
        }

        // A missing key yields 0, which is treated like an invalid id. Each early exit shows the
        // data_error toast and finishes before any view is wired, so the code after these checks
        // can rely on friendInfo being non-null.
        int userId = navigator.getArguments().getInt(userIdKey, 0);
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

        TitleManager.getInstance().loadTitles();
        ClickUtils.bindClick(binding.tvCancelTitle, this);
        ClickUtils.bindClick(binding.tvGrantTitle, this);
        ClickUtils.bindClick(binding.ivContentClear, this);
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = binding.etTitle.getText().toString();
                // Caps the input at six characters. For example, typing a seventh character into
                // "abcdef" gives "abcdefg"; setText writes "abcdef", the cursor moves to 6 and a
                // toast shows. setText runs this watcher again with six characters, which pass the
                // check, so it does not loop.
                if (content.length() > 6) {
                    binding.etTitle.setText(content.substring(0, 6));
                    binding.etTitle.setSelection(6);
                    ToastHelper.showShortResource(R.string.text_title_length_limit);
                }
                // content holds the text from before truncation, but it is non-empty in both
                // cases, so the clear icon ends up in the same state.
                if (!TextUtils.isEmpty(content)) {
                    binding.ivContentClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivContentClear.setVisibility(View.GONE);
                }

            }
        });

        // Opening the keyboard is posted through the EditText to run 500 ms later instead of
        // immediately.
        binding.etTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etTitle);
            }
        }, 500);

        // An existing title is pre-filled with the cursor at the end, and it passes through the
        // same six-character watcher.
        if (!TextUtils.isEmpty(friendInfo.getFriendTitle())) {
            hasTitle = true;
            String title = friendInfo.getFriendTitle();
            binding.etTitle.setText(title);
            binding.etTitle.setSelection(binding.etTitle.getText().length());
        }

        showNickname();
        // Created only after friendInfo has passed its checks, because the grant and cancel
        // handlers send friendInfo.getUserId() through it.
        presenter = new RandomNamePresenter(this);
        presenter.onTagsLoaded();
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TitleManager.getInstance().clearTitles();
    }

    @Override
    public void accept(View view) throws Exception {

        // Handles the views bound to this consumer in initViews, choosing by view id.
        switch (view.getId()) {
            case R.id.id_tv_random:
                presenter.onTagEmpty();
                break;
            case R.id.id_tv_grant_title:
                // The loading dialog shown here is dismissed in showTagCount or showTagStatus. The
                // request carries the raw input, which the watcher holds to at most six
                // characters.
                LoadingDialog.getInstance(this).show();
                presenter.onTagRenamed(friendInfo.getUserId(), binding.etTitle.getText().toString());
                break;
            case R.id.id_tv_cancel_title: {
                // Only choosing the dialog item sends onTagDeleted under a loading dialog;
                // onCancel does nothing.
                AppUtils.showItemDialog(this, getString(R.string.text_cancel_title_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(GrantTitleActivity.this).show();
                        presenter.onTagDeleted(friendInfo.getUserId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            // falls through: the input is cleared as well
            case R.id.iv_content_clear:
                // Reached from the clear icon and, through the fall-through, right after the
                // cancel dialog opens, so the input is emptied before the user confirms.
                binding.etTitle.setText("");
                break;
        }
    }

    public final void showNickname() {
        // Needs friendInfo and its user to be set; it is only called after the null check in
        // initViews.
        binding.tvName.setText(friendInfo.getUser().getNickName());
    }

    @Override
    public GrantTitleBinding createBinding() {
        return GrantTitleBinding.inflate(getLayoutInflater());
    }

    /**
     * showTagEmpty and showTagLoading both just close the page.
     */
    @Override
    public void showTagEmpty() {
        finish();
    }

    @Override
    public void showTagLoading() {
        finish();
    }

    @Override
    public void dismissTagDialog() {

    }

    @Override
    public void hideTagLoading() {

    }

    @Override
    public void showTagName(String tagName) {
        if (!TextUtils.isEmpty(tagName)) {
            binding.etTitle.setText(tagName);
            binding.etTitle.setSelection(binding.etTitle.getText().length());
        } else {
            binding.etTitle.setText("");
        }
    }

    @Override
    public void showTagCount(int ret) {
        // Failure path: dismisses the dialog opened by grant or cancel and shows the generic
        // request-failure toast for ret.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(ret);
    }

    @Override
    public void showTagStatus(int status) {
        LoadingDialog.getInstance(this).dismiss();
        // Two status codes map to their own message strings; any other code gets the generic
        // request-failure toast.
        switch (status) {
            case 30016:
                ToastHelper.showShort(getString(R.string.title_contain_key_desc));
                break;
            case 30010:
                ToastHelper.showShort(getString(R.string.title_max_desc));
                break;
            default:
                AppUtils.showRequestFailedToast(status);
                break;
        }
    }

    @Override
    public void showTags(List<String> tags) {
        // With no used titles the heading is hidden and no adapter is set, which leaves usedTitles
        // and usedTitleAdapter null.
        if (tags == null || tags.size() == 0) {
            binding.tvHistoryTitle.setVisibility(View.GONE);
            return;
        }

        usedTitles = tags;
        usedTitleAdapter = new UsedTitleAdapter(tags);
        binding.flowLayout.setAdapter(usedTitleAdapter);
        binding.tvHistoryTitle.setVisibility(View.VISIBLE);
    }

    public class UsedTitleAdapter extends TagAdapter<String> {

        public UsedTitleAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Inflates one TextView per used title, with no parent view.
            TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.item_used_title, null, false);
            tvTag.setText(s);
            return tvTag;
        }

        @Override
        public void onSelected(int position, View view) {
            // Selecting a tag copies its text into the input with the cursor at the end; the
            // six-character watcher still applies to it.
            String content = ((TextView) view).getText().toString();
            binding.etTitle.setText(content);
            binding.etTitle.setSelection(binding.etTitle.getText().length());

        }
    }

}
