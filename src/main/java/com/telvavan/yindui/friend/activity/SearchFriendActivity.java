/*
 * Searches the locally loaded friend list and shows the matches. A friend matches when the remark
 * contains the term, ignoring case, and the nickname is used in place of an empty remark. The
 * search runs on the keyboard's search action or Enter, or on a tap of the search icon.
 * searchFriends stores the trimmed term in keyword and the matches in friendResults. The adapter
 * and row holder read both fields and highlight the matched part of each name in the button color.
 * A tap on a row opens a one-to-one chat with that friend. The clear icon is visible only while
 * the field holds text.
 */
package com.telvavan.yindui.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import e.j0_2;
import e.k0_2;

import java.util.ArrayList;
import java.util.List;

import manager.CpListLoader;

import nm.g_2;

import utils.ClickUtil;
import utils.KeyboardUtils;
import utils.ResUtil;
import utils.TimeFormatter;
import utils.ToastUtils;

import recycler.BaseViewHolder;

import databinding.ActivitySearchFriendBinding;
import databinding.ItemSearchFriendBinding;

/**
 * 搜索好友
 */
public class SearchFriendActivity extends BaseActivity<ActivitySearchFriendBinding> implements g_2<View> {

    public static final short REQUEST_CODE_SEARCH_FRIEND = 1002;
    public final static short REQUEST_CODE_ADD_FRIEND = 1003;

    /**
     * Null before any search and after a search that finds nothing, so getItemCount is 0 in both
     * cases.
     */
    private List<FriendInfoBean> friendResults;
    /**
     * The trimmed term of the last search. It is set before the results so every bound row can
     * find it in its name.
     */
    private String keyword;
    private SearchResultAdapter resultAdapter;

    @Override
    public ActivitySearchFriendBinding createBinding() {
        return ActivitySearchFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        resultAdapter = new SearchResultAdapter();
        binding.recyclerView.setAdapter(resultAdapter);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchFriends();
                    // Returning true consumes the action, so the editor does not apply its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ClickUtil.setOnClick(binding.ivBack, this);
        ClickUtil.setOnClick(binding.ivSearch, this);
        ClickUtil.setOnClick(binding.ivClear, this);
        // Starts hidden and is shown only after a search that finds nothing.
        binding.failedView.hide();
        binding.etSearch.requestFocus();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                searchFriends();
                break;
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
        }
    }

    public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

        @Override
        public void onBindViewHolder(@j0_2 SearchResultViewHolder holder, int position) {
            holder.bindItem(friendResults.get(position), position);
        }

        @j0_2
        @Override
        public SearchResultViewHolder onCreateViewHolder(@j0_2 ViewGroup viewGroup, int viewType) {
            ItemSearchFriendBinding itemBinding = ItemSearchFriendBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new SearchResultViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return null == friendResults ? 0 : friendResults.size();
        }
    }

    public class SearchResultViewHolder extends BaseViewHolder<FriendInfoBean, ItemSearchFriendBinding> {

        public SearchResultViewHolder(ItemSearchFriendBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(FriendInfoBean item, int position) {
            binding.userPicView.setUserPic(item.getUser().getHeadPic(), item.getUser().getUserState(), item.getUser().getHeadgearId(), item.getUser().isNewUser());
            // Uses the same remark-or-nickname rule as searchFriends, so the row text is the text
            // that was matched.
            String shown = item.getRemarks();
            if (TextUtils.isEmpty(shown)) shown = item.getUser().getNickName();
            // Finds the term ignoring case, while head, sub and tail are cut from the original
            // string, so the displayed case is kept. Example: "AliceW" with keyword "lic" gives
            // index 1, head "A", sub "lic" and tail "eW". The spans below color 0-1 with the main
            // text color, 1-4 with the button color and 4-6 with the main text color.
            int index = shown.toLowerCase().indexOf(keyword.toLowerCase());
            String head = shown.substring(0, index);
            String sub = shown.substring(index, keyword.length() + index);
            String tail = shown.substring(index + keyword.length());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(head + sub + tail);
            ForegroundColorSpan end = new ForegroundColorSpan(ResUtil.getColor(com.telvavan.yindui.R.color.c_text_main_color));
            spannableStringBuilder.setSpan(end, 0, head.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan body = new ForegroundColorSpan(ResUtil.getColor(com.telvavan.yindui.R.color.c_bt_main_color));
            spannableStringBuilder.setSpan(body, head.length(), head.length() + sub.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan head1 = new ForegroundColorSpan(ResUtil.getColor(com.telvavan.yindui.R.color.c_text_main_color));
            spannableStringBuilder.setSpan(head1, head.length() + sub.length(), shown.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvNickName.setName(spannableStringBuilder, item.getUser().getNobleLevel());
            binding.sexView.setSex(item.getUser().getSex());
            binding.userInfoExtraView.setUserInfoExtra(item.getUser());

            // When the user is hidden online, a fixed text replaces the last-active time.
            if (item.getUser().isOnlineHidden()) {
                binding.tvLastActive.setText("隐身中");
            } else {
                String lastLoginTime = TimeFormatter.formatTime(item.getUser().getLastActiveTime());
                binding.tvLastActive.setText(String.format(ResUtil.getString(com.telvavan.yindui.R.string.time_last_active), lastLoginTime));
            }

            // 发起单聊
            ClickUtil.setOnClick(itemView, new g_2<View>() {
                @Override
                public void accept(View view) throws Exception {
                    ChatActivity.start(SearchFriendActivity.this, String.valueOf(item.getUserId()));
                }
            });
        }
    }

    private void searchFriends() {
        // Hides the keyboard before validating, so it also closes on empty input.
        KeyboardUtils.hideKeyboard(binding.etSearch);
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            ToastUtils.showRes(R.string.please_input_search_content);
            return;
        }
        String key = binding.etSearch.getText().toString().trim();
        // Text made only of whitespace passes the first check, so after trimming the field is
        // cleared and the same toast is shown.
        if (TextUtils.isEmpty(key)) {
            binding.etSearch.setText("");
            ToastUtils.showRes(R.string.please_input_search_content);
            return;
        }

        keyword = key;
        // Cleared before filtering so the rows of an earlier search are never shown against the
        // new keyword.
        friendResults = null;
        List<FriendInfoBean> all = CpListLoader.getInstance().getFriendList();
        // With no friends loaded, the list is emptied and the failed view is shown.
        if (null == all || 0 == all.size()) {
            resultAdapter.notifyDataSetChanged();
            binding.failedView.show();
            return;
        }

        String remark;
        List<FriendInfoBean> match = new ArrayList<>();
        for (FriendInfoBean f : all) {
            remark = f.getRemarks();
            if (TextUtils.isEmpty(remark)) remark = f.getUser().getNickName();
            // Both sides are lowercased, so "ALI" matches "Alice".
            if (remark.toLowerCase().contains(keyword.toLowerCase()))
                match.add(f);
        }

        // friendResults stays null here, so the refresh below empties the list.
        if (match.size() == 0) {
            resultAdapter.notifyDataSetChanged();
            binding.failedView.show();
        } else {
            friendResults = match;
            // Hides the failed view that an earlier search with no result may have shown.
            binding.failedView.hide();
            resultAdapter.notifyDataSetChanged();
        }
    }

}
