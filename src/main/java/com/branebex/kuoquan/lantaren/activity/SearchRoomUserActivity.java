/*
 * Searches the room's online users by nickname or ID and shows the matches in one of two row
 * layouts chosen by the PAGE_TYPE bundle value: manage (1003) or mic invite (1002). The user list
 * comes from a presenter supplied by the App. searchUsers filters it locally, skips the room owner
 * and stores the matches in searchResults, which the adapter reads. Picking a row posts
 * SearchUserPickedEvent on EventBus, and a RoomManagerAddedEvent redraws the rows.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.util.ClickUtils;
import app.util.KeyboardUtils;
import app.util.ToastHelper;
import app.util.PhoneUtils;

import app.presenter2.OnlineUserPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.SearchFriendBinding;
import app.binding.ItemRoomOnlineManagerBinding;
import app.binding.RoomInviteMicBinding;

import app.contract3.SeatUserContract;

import app.event2.RoomManagerAddedEvent;
import app.event2.SearchUserPickedEvent;

import app.gift.LantaRenManager;

import app.blacklist.AdminViewHolder;
import app.blacklist.BaseUserViewHolder;
import app.blacklist.MicUserViewHolder;

@SuppressLint("NonConstantResourceId")
public class SearchRoomUserActivity extends BaseActivity<SearchFriendBinding> implements Consumer<View>, SeatUserContract.SeatUserView {
    public static final short PAGE_TYPE_MANAGE = 1003;
    public static final short PAGE_TYPE_INVITE = 1002;
    public static final String PAGE_TYPE_KEY = "PAGE_TYPE";
    /**
     * Read from the bundle in initViews; 0 means no type was given and closes the screen.
     */
    public short pageType;
    /**
     * The trimmed keyword of the last search; each bound row highlights it.
     */
    public String keyword;
    /**
     * Null when the last search had no match or no search has run, which gives the adapter a count
     * of 0.
     */
    public List<UserInfo> searchResults;
    public UserListAdapter adapter;

    public SeatUserContract.SeatUserSource presenter;

    @Override
    public SearchFriendBinding createBinding() {
        return SearchFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        Bundle bundle = navigator.getBundle();
        if (bundle == null) {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }
        // getShort returns 0 for a missing key, so a bundle without the page type is rejected
        // here.
        pageType = bundle.getShort(PAGE_TYPE_KEY);
        if (pageType == 0) {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }
        // The presenter is looked up through the App with this activity as its callback and cast
        // to the source interface used by searchUsers.
        presenter = (SeatUserContract.SeatUserSource) ((App) getApplication()).getServiceWithCallback(OnlineUserPresenter.class, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UserListAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.etSearchContent.setHint("输入用户昵称或者ID进行搜索");
        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action or an Enter key; any other action returns
                // false so the system handles it.
                if ((actionId != EditorInfo.IME_ACTION_SEARCH)
                        && ((event == null) || (event.getKeyCode() != KeyEvent.KEYCODE_ENTER))) {
                    return false;
                }
                // A hardware Enter comes as a key down and a key up: only the down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) searchUsers();
                return true;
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
                // The clear icon is shown only while the field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ClickUtils.setOnClickListener(binding.ivBack, this);
        ClickUtils.setOnClickListener(binding.ivSearch, this);
        ClickUtils.setOnClickListener(binding.ivClear, this);
        // The failed layer starts hidden, and the empty text is set here for later showEmpty
        // calls.
        binding.failedView.hideFailedLayer();
        binding.failedView.setEmptyText("哎呀，没有找到你的小伙伴呢！");
        binding.etSearchContent.requestFocus();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the field hides the clear icon through the watcher but leaves the
                // listed results as they were.
                binding.etSearchContent.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                searchUsers();
                break;
        }
    }

    public final void searchUsers() {
        KeyboardUtils.hideKeyboardView(binding.etSearchContent);
        // Two checks: raw empty text, then text that is empty once trimmed; whitespace-only input
        // is also wiped from the field.
        if (TextUtils.isEmpty(binding.etSearchContent.getText())) {
            ToastHelper.showShortResource(R.string.please_input_search_content);
        } else {
            String keyword = binding.etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                binding.etSearchContent.setText("");
                ToastHelper.showShortResource(R.string.please_input_search_content);
            } else {
                this.keyword = keyword;
                // A numeric keyword is also matched against each user's getSurfing value as
                // digits; a non-numeric keyword is matched only against nicknames.
                boolean numerical = PhoneUtils.isNumeric(keyword);
                // Cleared before filtering so a search with no match leaves the list empty instead
                // of showing the previous results.
                searchResults = null;
                List<UserInfo> onlineList = presenter.getUserList();
                if (onlineList != null && onlineList.size() != 0) {
                    List<UserInfo> filterList = new ArrayList<>();
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastHelper.showShortResource(R.string.data_error);
                        finish();
                        return;
                    }
                    for (UserInfo userInfo : onlineList) {
                        // The room owner is left out of the results by comparing user ids.
                        if (userInfo.getUserId() == roomInfo.getUserId()) {
                            continue;
                        }
                        // Example: keyword "12" matches a user whose getSurfing value is 31245,
                        // or, failing that, whose nickname contains "12" in any case.
                        if (numerical && String.valueOf(userInfo.getSurfing()).contains(keyword)) {
                            filterList.add(userInfo);
                        } else if (userInfo.getNickName().toLowerCase().contains(keyword.toLowerCase())) {
                            filterList.add(userInfo);
                        }
                    }
                    // No match: the rows are redrawn empty and the empty layer is shown.
                    if (filterList.size() == 0) {
                        adapter.notifyDataSetChanged();
                        binding.failedView.showEmpty();
                    } else {
                        searchResults = filterList;
                        binding.failedView.hideFailedLayer();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    binding.failedView.showEmpty();
                }
            }
        }
    }

    @Override
    public void onUsersLoaded(List<UserInfo> data) {

    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {

    }

    /**
     * Redraws the rows when RoomManagerAddedEvent is posted, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomManagerAddedEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errCode) {
    }

    public class UserListAdapter extends RecyclerView.Adapter<BaseUserViewHolder> {
        @NonNull
        @Override
        public BaseUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is ignored; every row uses the layout for pageType, and any other page
            // type returns null.
            switch (pageType) {
                case PAGE_TYPE_MANAGE:
                    ItemRoomOnlineManagerBinding binding = ItemRoomOnlineManagerBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    // Manage rows only post the picked user for other screens to handle.
                    return new AdminViewHolder(binding, (user) -> {
                        sendInvite(user);
                    });
                case PAGE_TYPE_INVITE:
                    RoomInviteMicBinding binding1 = RoomInviteMicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    // Invite rows post the picked user, mark it as invited and redraw every row so
                    // the change shows.
                    MicUserViewHolder holder = new MicUserViewHolder(binding1, (user) -> {
                        inviteUser(user);
                    });
                    // The mic mode comes from the bundle key KEY_UP_MIC_TYPE, 0 if absent, and is
                    // set on each holder as it is created.
                    int mode = navigator.getBundle().getInt("KEY_UP_MIC_TYPE", 0);
                    holder.setMicMode(mode);
                    return holder;
            }
            return null;
        }

        private void sendInvite(UserInfo userInfo) {
            EventBus.getDefault().post(new SearchUserPickedEvent(userInfo));
        }

        private void inviteUser(UserInfo userInfo) {
            EventBus.getDefault().post(new SearchUserPickedEvent(userInfo));
            userInfo.setInviteMic(true);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseUserViewHolder holder, int position) {
            // The row is bound first, then the current keyword is highlighted in it.
            holder.bindData(searchResults.get(position), position);
            holder.updateHighlight(keyword);
        }

        @Override
        public int getItemCount() {
            return searchResults == null ? 0 : searchResults.size();
        }
    }
}
