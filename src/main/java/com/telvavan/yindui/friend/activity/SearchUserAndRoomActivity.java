/*
 * Collects and validates a search term for users and rooms and hands it to searchPager, which does
 * the search and shows the results. Searches start from the search icon, the keyboard's search
 * action or an Enter key press. The clear icon appears only while the field holds text, and the
 * pager is released before the activity is torn down.
 */
package com.telvavan.yindui.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import e.k0_2;

import nm.g_2;

import utils.ClickUtil;
import utils.KeyboardUtils;
import utils.ToastUtils;

import databinding.ActivitySearchUserAndRoomBinding;

public class SearchUserAndRoomActivity extends BaseActivity<ActivitySearchUserAndRoomBinding> implements g_2<View> {

    @Override
    public ActivitySearchUserAndRoomBinding createBinding() {
        return ActivitySearchUserAndRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Opens the pager on page index 1.
        binding.searchPager.setCurrentItem(1);
        ClickUtil.setOnClick(binding.ivBack, this);
        ClickUtil.setOnClick(binding.ivSearch, this);
        ClickUtil.setOnClick(binding.ivContentClear, this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null == s || TextUtils.isEmpty(s.toString())) {
                    binding.ivContentClear.setVisibility(View.GONE);
                } else {
                    binding.ivContentClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Acts only on a key-down or on an editor action with no key event, so one
                    // Enter press searches once. It still returns true for the key-up, so that
                    // event is consumed too.
                    if (null == event || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchUserAndRoom();
                    }

                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the pager before the base class's onDestroy runs.
        binding.searchPager.release();
        super.onDestroy();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {

            case R.id.iv_search:
                searchUserAndRoom();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_content_clear:
                binding.etSearch.setText("");
                break;
        }
    }

    private void searchUserAndRoom() {
        // Checked before hiding the keyboard, so the keyboard stays open when the field is empty.
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            ToastUtils.showRes(R.string.please_input_search_content);
            return;
        }

        KeyboardUtils.hideKeyboard(binding.etSearch);
        String keyword = binding.etSearch.getText().toString().trim();
        // Text made only of whitespace clears the field and shows the same toast as empty input.
        if (TextUtils.isEmpty(keyword)) {
            binding.etSearch.setText("");
            ToastUtils.showRes(R.string.please_input_search_content);
            return;
        }

        // Passes the trimmed term to the pager.
        binding.searchPager.search(keyword);
    }
}
