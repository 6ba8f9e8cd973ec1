/*
 * Searches the friend list held by FriendManager2 for a typed keyword and lists the matches in a
 * RecyclerView, with the matched part of each name in a highlight color. search() filters the
 * friends into searchResults, which is the field the inner adapter reads for its row count and
 * rows. It then notifies the adapter and shows or hides the empty state on the failed view. When
 * the launching intent carries a "route_data" bundle, one user is left out of the results and
 * tapping a row returns that friend's id to the caller instead of opening a chat. The view holder
 * reads the keyword field while binding, so search() sets it before any notify.
 */
package com.branebex.kuoquan.friend.activity;

import android.app.Activity;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchFriendBinding;
import app.binding.SearchUserResultItemBinding;
import app.gift.FriendManager2;
import app.level.LevelUtils;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.KeyboardUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索结果
 */

public class SearchFriendActivity extends BaseActivity<SearchFriendBinding> implements Consumer<View> {

    public static final short REQUEST_CODE_SEARCH = 1002;
    public static final short REQUEST_CODE_SELECT_FRIEND = 1003;

    /**
     * Trimmed text of the last accepted search. It is null until the first search, but rows bind
     * only after it is set.
     */
    private String keyword;
    /**
     * Null means no rows: getItemCount returns 0 for null, so resetting this clears the list on
     * the next notify.
     */
    private List<FriendInfoBean> searchResults;

    /**
     * Stays 0 when there is no route bundle or the key is missing. When it is positive, friends
     * whose user state is 2 or 3 are also dropped.
     */
    private int clearUserId;

    private SearchResultAdapter resultAdapter;
    /**
     * Non-null only when the caller passed a route bundle; the row click checks this to return a
     * result instead of opening a chat.
     */
    private Bundle routeData;

    private void search() {
        // Runs before validation, so the keyboard closes even when the input is rejected.
        KeyboardUtils.hideKeyboardView( binding.etSearchContent);
        if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
            ToastHelper.showShortResource(R.string.please_input_search_content);
            return;
        }
        String keyword = binding.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // Clearing whitespace-only input fires afterTextChanged, which hides the clear icon
            // again.
            binding.etSearchContent.setText("");
            ToastHelper.showShortResource(R.string.please_input_search_content);
            return;
        }
        this.keyword = keyword;
        // Reset before filtering so the empty branches below, which notify without assigning, show
        // no stale rows from an earlier search.
        this.searchResults = null;

        List<FriendInfoBean> list = FriendManager2.getInstance().getFriendList();
        if (null != list && list.size() != 0) {
            List<FriendInfoBean> resultList = new ArrayList<>();
            for (FriendInfoBean friendInfoBean : list) {
                //同时搜索备注和用户名
                String name = friendInfoBean.getRemarks();
                if (!TextUtils.isEmpty(name)) {
                    // The remark and nickname are joined with no separator, so a keyword can match
                    // across the join. For example, remark "Bo" and nickname "b" give "Bob", which
                    // matches "ob". The displayed "Bo(b)" does not contain that keyword, which is
                    // the case the holder cannot highlight.
                    name = name + friendInfoBean.getUser().getNickName();
                } else {
                    name = friendInfoBean.getUser().getNickName();
                }
                // The match ignores case because both sides are lowercased.
                if (name.toLowerCase().contains(this.keyword.toLowerCase())) {
                    resultList.add(friendInfoBean);
                }
            }
            if (resultList.size() == 0) {
                resultAdapter.notifyDataSetChanged();
                binding.failedView.showEmpty();
            } else {
                // A second pass drops excluded users from the matches. It can empty the list,
                // hence the isEmpty check after it.
                for (Iterator<FriendInfoBean> iterator = resultList.iterator(); iterator.hasNext(); ) {
                    FriendInfoBean friendInfoBean = iterator.next();
                    // With clearUserId 0, this only matches a friend whose id is 0, and the state
                    // check below is skipped.
                    if (friendInfoBean.getUserId() == clearUserId) {
                        iterator.remove();
                        continue;
                    } else if (clearUserId > 0) {
                        if (friendInfoBean.getUser().getUserState() == 2 || friendInfoBean.getUser().getUserState() == 3) {
                            iterator.remove();
                            continue;
                        }
                    }
                }
                this.searchResults = resultList;
                if (resultList.isEmpty()) {
                    binding.failedView.showEmpty();
                } else {
                    binding.failedView.hideFailedLayer();
                }
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            resultAdapter.notifyDataSetChanged();
            binding.failedView.showEmpty();
        }

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        this.routeData = getIntent().getBundleExtra("route_data");
        if (null != routeData) {
            this.clearUserId = routeData.getInt("CLEARUSERID", 0);
        }
        binding.failedView.setEmptyText("暂无搜索结果");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultAdapter = new SearchResultAdapter();
        binding.recyclerView.setAdapter(resultAdapter);

        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action and a hardware Enter both trigger a search. Returning true
                // consumes both events so the field handles neither itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter comes as a key down and a key up: only the down searches.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) search();
                    return true;
                }
                return false;
            }
        });
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ClickUtils.setOnClick(binding.ivBack, this);
        ClickUtils.setOnClick(binding.ivSearch, this);
        ClickUtils.setOnClick(binding.ivClear, this);

        // Starts with no empty message, since no search has run yet.
        binding.failedView.hideFailedLayer();
        binding.etSearchContent.requestFocus();

    }

    @Override
    public SearchFriendBinding createBinding() {
        return SearchFriendBinding.inflate(getLayoutInflater());
    }


    /**
     * Click handler for the back, search and clear views registered in initViews; it chooses the
     * action by view id.
     */
    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clear) {
            // Only empties the field: the current results stay listed until the next search.
            binding.etSearchContent.setText("");
        } else if (id == R.id.iv_search) {
            search();
        }
    }

    public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

        @NonNull
        @Override
        public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SearchUserResultItemBinding binding = SearchUserResultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SearchResultViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
            // Safe to index here because getItemCount is nonzero only when searchResults is
            // non-null.
            holder.bindData(searchResults.get(position), position);
        }

        @Override
        public int getItemCount() {
            return searchResults == null ? 0 : searchResults.size();
        }
    }

    public class SearchResultViewHolder extends BaseViewHolder2<FriendInfoBean, SearchUserResultItemBinding> {

        public SearchResultViewHolder(SearchUserResultItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final FriendInfoBean bean, int position) {
            binding.avatar.setAvatarSimple(bean.getUser().getHeadPic(), bean.getUser().getUserState(),
                    bean.getUser().getHeadgearId(), bean.getUser().isNewUser());
            String nickName;
            if (TextUtils.isEmpty(bean.getRemarks())) {
                nickName = bean.getUser().getNickName();
            } else {
                // The displayed form here is "remark(nickname)", unlike the joined text search()
                // matched against.
                nickName = bean.getRemarks() + "(" + bean.getUser().getNickName() + ")";
            }
            // The index is found in lowercased text but used on the original string. This lines up
            // when lowercasing keeps the length unchanged, as it does for ASCII.
            int indexCharacter = nickName.toLowerCase().indexOf(keyword.toLowerCase());
            int keywordLength = keyword.length();
            if (indexCharacter < 0) {
                // 关键词跨越备注和昵称时，显示文本中找不到，不做高亮
                indexCharacter = 0;
                keywordLength = 0;
            }

            // This splits the name into before, match and after. With nickName "Alice" and keyword
            // "li", the index is 1, giving "A", "li" and "ce". When there is no match, before and
            // match are empty and after is the whole name.
            String before = nickName.substring(0, indexCharacter);
            String match = nickName.substring(indexCharacter, indexCharacter + keywordLength);
            String after = nickName.substring(indexCharacter + keywordLength);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(before + match + after);
            // Three spans cover before, match and after. The match gets the button color and the
            // rest the main text color; with no match, the first two ranges are empty and the
            // whole name stays the main color.
            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, before.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), before.length(), before.length() + match.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), before.length() + match.length(), nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.userName.setNameForId(spannableString, bean.getUser().getNobleLevel());
            binding.userName.setLevelBadge(bean.getUser().getVipType(), bean.getUser().getVipState(), LevelUtils.getLevelOfType(bean.getUser().getLevelList(), (byte) 6));
            binding.sexIcon.setSex(bean.getUser().getSex());
            binding.userInfoExtra.setUserInfoExtra(bean.getUser());
            // A user hiding online status shows the "invisible" text in place of the last active
            // time.
            if (bean.getUser().isOnlineHidden()) {
                binding.activeTime.setText("隐身中");
            } else {
                String lastActiveTime = TimeUtils.formatTime(bean.getUser().getLastActiveTime());
                binding.activeTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), lastActiveTime));
            }
            // The listener is set again on every bind, so a recycled row acts on the friend it now
            // shows.
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (routeData != null) {
                        // Returns the chosen friend's id to the caller under the same "route_data"
                        // key that carried the request bundle.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("route_data", bean.getUserId()));
                        finish();
                    } else {
                        // Without route data, a tap opens a chat with the friend, passing the user
                        // id as a string.
                        ChatActivity.start(SearchFriendActivity.this, String.valueOf(bean.getUserId()));
                    }
                }
            });
        }
    }

}
