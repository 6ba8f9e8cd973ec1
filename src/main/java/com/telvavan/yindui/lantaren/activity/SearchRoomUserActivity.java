/*
 * Searches the current room's user list on the device and shows the matches in one of two row
 * styles. The page type comes from the navigator extras (1002 for going up to the mic, 1003 for
 * inviting); missing extras or a 0 type close the page. performSearch filters the list from the
 * presenter's getRoomUserList and stores the matches in roomUsers, which RoomUserAdapter reads.
 * Tapping a row posts a SelectRoomUserEvent on the event bus, and a RoomUsersRefreshEvent redraws
 * the rows.
 */
package com.telvavan.yindui.lantaren.activity;

import ak.UploadContract;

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

import ck.RoomUsersRefreshEvent;
import ck.SelectRoomUserEvent;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import e.NonNull;
import e.NonNull2;

import ek.InviteUserHolder;
import ek.RoomUserHolder;
import ek.UpMicUserHolder;

import hk.RoomUserPresenter;

import java.util.ArrayList;
import java.util.List;

import mf.RoomManager;

import nm.ClickConsumer;

import org.greenrobot.eventbus.ThreadMode;

import uj.ClickUtil;
import uj.KeyboardUtil;
import uj.StringUtil;
import uj.ToastUtils;

import xp.EventBus;
import xp.Subscribe;

import zg.ActivitySearchRoomUserBinding;
import zg.ItemInviteUserBinding;
import zg.ItemUpMicUserBinding;

public class SearchRoomUserActivity extends BaseActivity<ActivitySearchRoomUserBinding>
        implements UploadContract.UploadView, ClickConsumer<View> {

    /**
     * Page type values; onCreateViewHolder picks the row layout and tap handling from them.
     */
    public static final short TYPE_UP_MIC = 1002;
    public static final short TYPE_INVITE = 1003;
    public static final String PAGE_TYPE_KEY = "PAGE_TYPE";

    private RoomUserAdapter adapter;
    private UploadContract.UploadPresenter userSearchService;

    /**
     * The last trimmed search text; it is also passed to each row through setKeyword.
     */
    private String keyword;
    private short pageType;
    /**
     * Current matches; null before the first search and after a search with no list, and the
     * adapter counts null as zero rows.
     */
    private List<UserInfo> roomUsers;

    @Override
    public ActivitySearchRoomUserBinding createBinding() {
        return ActivitySearchRoomUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@NonNull2 Bundle savedInstanceState) {
        Bundle bundle = navigator.getExtras();
        if (bundle == null) {
            ToastUtils.showRes(R.string.data_error);
            finish();
            return;
        }
        // getShort returns 0 when the key is absent, so 0 means the caller gave no page type.
        pageType = bundle.getShort(PAGE_TYPE_KEY);
        if (pageType == 0) {
            ToastUtils.showRes(R.string.data_error);
            finish();
            return;
        }

        // Created through the application with this activity as the view that receives callbacks.
        userSearchService = (UploadContract.UploadPresenter) ((App) getApplication()).createPresenter(RoomUserPresenter.class, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RoomUserAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.etSearch.setHint("输入用户昵称或者ID进行搜索");
        // Searches on the keyboard's search action or on an Enter key; returning true consumes the
        // event.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    performSearch();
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
        binding.failedView.hide();
        binding.failedView.setEmptyText("哎呀，没有找到你的小伙伴呢！");
        binding.etSearch.requestFocus();
    }

    private void performSearch() {
        KeyboardUtil.hideKeyboard(binding.etSearch);
        // The raw text is checked first and the trimmed text second; whitespace only, such as "
        // ", also empties the field before the toast.
        if (TextUtils.isEmpty(binding.etSearch.getText())) {
            ToastUtils.showRes(R.string.please_input_search_content);
            return;
        }
        String word = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            binding.etSearch.setText("");
            ToastUtils.showRes(R.string.please_input_search_content);
            return;
        }
        keyword = word;
        // Numeric keywords are also tried against the surfing number; every keyword is tried
        // against the nickname.
        boolean isNumber = StringUtil.isNumeric(word);
        // Cleared before filtering, so a search with no usable list shows no rows instead of the
        // previous results.
        roomUsers = null;
        List<UserInfo> list = userSearchService.getRoomUserList();
        if (list == null || list.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.failedView.showEmpty();
            return;
        }

        List<UserInfo> newList = new ArrayList<>();
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            ToastUtils.showRes(R.string.data_error);
            finish();
            return;
        }

        for (UserInfo user : list) {
            // Skips the user whose id equals the room info's user id.
            if (user.getUserId() == roomInfo.getUserId()) {
                continue;
            }
            // For example, "12" matches surfing 51234 and is added once; if the number does not
            // match, the nickname is still tested.
            if (isNumber) {
                if (String.valueOf(user.getSurfing()).contains(keyword)) {
                    newList.add(user);
                    continue;
                }
            }
            // Case-insensitive containment, so "ann" matches "Anna".
            if (user.getNickName().toLowerCase().contains(keyword.toLowerCase())) {
                newList.add(user);
            }
        }

        if (newList.size() == 0) {
            adapter.notifyDataSetChanged();
            binding.failedView.showEmpty();
            return;
        }
        // On a search with no matches roomUsers is still null from the reset above, and the empty
        // view shows.
        roomUsers = newList;
        binding.failedView.hide();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View o) throws Exception {
        switch (o.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                performSearch();
                break;
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
        }
    }

    /**
     * These callbacks have no effect on this page.
     */
    @Override
    public void onRoomUsersLoaded(List<UserInfo> userInfoList) {

    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {

    }

    @Override
    public void onUserChosen(int userId) {

    }

    /**
     * Runs on the main thread and redraws the rows from the current matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomUsersRefreshEvent event) {
        adapter.notifyDataSetChanged();
    }

    public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserHolder> {

        @NonNull
        @Override
        public RoomUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Invite rows post the selected user straight to the event bus. Up-mic rows go through
            // inviteToMic and read "KEY_UP_MIC_TYPE" from the extras, defaulting to 0.
            switch (pageType) {
                case TYPE_INVITE:
                    ItemInviteUserBinding inviteBinding = ItemInviteUserBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false);
                    return new InviteUserHolder(inviteBinding, user -> EventBus.getDefault()
                            .post(new SelectRoomUserEvent(
                                    user)));

                case TYPE_UP_MIC:
                    ItemUpMicUserBinding upMicBinding = ItemUpMicUserBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false);
                    UpMicUserHolder upMicHolder = new UpMicUserHolder(upMicBinding, user -> inviteToMic(user));
                    upMicHolder.setUpMicType(navigator.getExtras()
                            .getInt("KEY_UP_MIC_TYPE",
                                    0));
                    return upMicHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RoomUserHolder holder, int position) {
            // The holder receives the user, its position and the keyword.
            holder.bindUser(roomUsers.get(position), position);
            holder.setKeyword(keyword);
        }

        @Override
        public int getItemCount() {
            return roomUsers == null ? 0 : roomUsers.size();
        }

        /**
         * Posts the selected user, marks it as invited to the mic, and redraws every row so the
         * holder shows the new state.
         */
        private void inviteToMic(UserInfo user) {
            EventBus.getDefault().post(new SelectRoomUserEvent(
                    user));
            user.setInviteMic(true);
            adapter.notifyDataSetChanged();
        }
    }
}
