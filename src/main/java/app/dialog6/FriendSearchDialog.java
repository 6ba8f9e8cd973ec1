/*
 * Shows a bottom-sheet list of friends that can be sorted, searched by name, and tapped to send a
 * welcome through ChatPresenter. Sort changes from sortView call loadFriends, which builds the
 * list for the chosen order. It puts the user's own entry first and drops users in state 2 or 3,
 * except self. searchFriends filters FriendManager2's full list by remark or nickname without
 * regard to case. Each row, bound by FriendSearchHolder, colours the matched part of the name,
 * shows the CP value and active time, and sends on tap. The presenter's failure and finish
 * callbacks close the dialog.
 */
package app.dialog6;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.binding.ItemDialogShareRingWallBinding;
import app.binding.ShareRingWallDialogBinding;
import app.config2.ConfigUtils;
import app.contract3.MessagePresenterApi;
import app.dialog2.BaseDialog;
import app.gift.FriendManager2;
import app.gift.LantaRenManager;
import app.presenter2.ChatPresenter;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.NumberFormatUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.view.MessageFriendSortView;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用于好友索引和扩圈积分卡
 */
public class FriendSearchDialog extends BaseDialog<ShareRingWallDialogBinding> implements Consumer<View>, MessagePresenterApi.MessageView {

    /**
     * Created in setupListeners with this dialog as its MessageView. Row taps use it to send a
     * welcome, and its results come back through the MessageView callbacks below.
     */
    public ChatPresenter adapter;

    public FriendSearchDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    @Override
    public ShareRingWallDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ShareRingWallDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        adapter = new ChatPresenter(this);
        // Docks the window at the bottom, which matches the slide-from-bottom enter and exit
        // animations.
        getWindow().setGravity(Gravity.BOTTOM);
        ClickUtils.addClickListener(binding.filterButton, this);
        ClickUtils.addClickListener(binding.searchClearText, this);
        ClickUtils.addClickListener(binding.clearButton, this);
        binding.sortView.setFilterChangeListener(new MessageFriendSortView.FilterChangeListener() {
            @Override
            public void onSortChanged(String category, int value) {
                // Only sort changes reload the list; filter changes are ignored here.
                loadFriends(value);
            }

            @Override
            public void onFilterChanged(String category, int value) {
            }
        });
        // Sets the initial sort type to 2, the same value that loadFriends maps to ordering by CP
        // number.
        binding.sortView.setSortType(2);
        binding.easyRecyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new FriendSearchHolder(parent).getHolder();
            }
        });
        //好友索引加搜索功能
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter comes as a key down and a key up: only the down searches.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) searchFriends();
                    // Returns true for both the key down and the key up, so neither Enter event is
                    // passed on to other handlers.
                    return true;
                }
                return false;
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearButton follows whether there is text. searchClearText is only shown here,
                // so after the field is emptied it stays visible until its own tap hides it in
                // accept.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.clearButton.setVisibility(View.GONE);
                } else {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.searchClearText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onHornError(int status) {

    }

    @Override
    public void onHornSent(ArrayList<VoiceHornResponse> arrayList) {

    }

    @Override
    public void onSendText(String url, String cardId) {

    }

    @Override
    public void onTextSent(String message) {

    }

    @Override
    public void onSendErrorCode(int progress) {

    }

    @Override
    public void onFileUploaded(File file, int messageType) {

    }

    @Override
    public void onUserActionFailed(int interval) {
        ToastHelper.showShort("此用户不符合分享扩圈卡条件");
        this.dismiss();
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onRequestFinished() {
        dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Clears the query and shows an empty list instead of reloading the friends.
        if (id == R.id.iv_clear) {  //清除搜索内容
            binding.searchInput.setText("");
            binding.easyRecyclerView.setNewDate(new ArrayList<FriendInfoBean>());
        } else if (id == R.id.iv_filter) {
            binding.sortView.showWithBadgeToggle(true);

        } else if (id == R.id.tv_search_clear) {
            // Reapplies the current sort type before clearing the query, rather than calling
            // loadFriends directly.
            binding.sortView.applySortType(binding.sortView.getSortType());
            binding.searchInput.setText("");
            binding.searchInput.clearFocus();
            KeyboardUtils.hideKeyboardView(binding.searchInput);
            binding.searchClearText.setVisibility(View.GONE);
        }
    }

    public final void searchFriends() {
        KeyboardUtils.hideKeyboardView(binding.searchInput);
        // The first check rejects an empty field. The second, after trimming, rejects input that
        // is only whitespace, such as "   ", and also empties the field.
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            ToastHelper.showShortResource(R.string.please_input_search_content);
            return;
        }
        String text = binding.searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            binding.searchInput.setText("");
            ToastHelper.showShortResource(R.string.please_input_search_content);
            return;
        }
        // The search runs over the whole FriendManager2 list, not over the sorted list on screen.
        // The self entry and the state 2/3 removal from loadFriends therefore do not apply to
        // search results.
        List<FriendInfoBean> friendList = FriendManager2.getInstance().getFriendList();
        if (friendList == null || friendList.size() == 0) {
            binding.easyRecyclerView.setNewDate(new ArrayList<FriendInfoBean>());
            return;
        }

        List<FriendInfoBean> tempBeans = new ArrayList<>();
        for (FriendInfoBean obean : friendList) {
            // A remark takes priority over the nickname. A friend with remark "Bob" and nickname
            // "Robert" matches "bo" but not "rob".
            String nikeName = obean.getRemarks();
            if (TextUtils.isEmpty(nikeName)) {
                nikeName = obean.getUser().getNickName();
            }
            // Lower-casing both sides gives a case-insensitive substring match, so "AN" finds
            // "Joanna".
            if (nikeName.toLowerCase().contains(text.toLowerCase())) {
                tempBeans.add(obean);
            }
        }

        // Both branches replace the adapter data; an empty result clears the list rather than
        // keeping the old rows.
        if (tempBeans.size() == 0) {
            binding.easyRecyclerView.setNewDate(new ArrayList<FriendInfoBean>());
            return;
        } else {
            binding.easyRecyclerView.setNewDate(tempBeans);
        }
    }

    public class FriendSearchHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<FriendInfoBean, ItemDialogShareRingWallBinding> {

        public FriendSearchHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(ItemDialogShareRingWallBinding binding, FriendInfoBean data, int position) {

            try {
                String nikeName = data.getRemarks();
                if (TextUtils.isEmpty(nikeName)) {
                    nikeName = data.getUser().getNickName();
                }
                // Uses the input trimmed, as searchFriends matches it. If it is not found, indexOf
                // returns -1 and substring throws. The catch then leaves tvUserName unchanged.
                String text = FriendSearchDialog.this.binding.searchInput.getText().toString().trim();//输入的内容
                // The name is split around the first case-insensitive match. For the name "Annie"
                // and the query "ni", startIndex is 2, so the parts are "An", "ni" and "e". The
                // substrings keep the name's own letter case.
                int startIndex = nikeName.toLowerCase().indexOf(text.toLowerCase());
                String beforeMatched = nikeName.substring(0, startIndex);//匹配前
                String matched = nikeName.substring(startIndex, startIndex + text.length());//匹配中
                String afterMatched = nikeName.substring(startIndex + text.length());//匹配后
                SpannableStringBuilder spannable = new SpannableStringBuilder(beforeMatched + matched + afterMatched);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color));
                // The three spans cover [0,2), [2,4) and [4,5) in the "Annie" example. Only the
                // middle span gets the highlight colour; the outer parts use the main text colour.
                spannable.setSpan(colorSpan, 0, beforeMatched.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color));
                spannable.setSpan(colorSpan1, beforeMatched.length(), beforeMatched.length() + matched.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color));
                spannable.setSpan(colorSpan2, beforeMatched.length() + matched.length(), nikeName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvUserName.setText(spannable);
            } catch (Throwable ignored) {

            }
            // Compares user ids to find the user's own row, which hides the CP block.
            if (SessionManager.getInstance().getSelfUser().userId == data.getUser().getUserId()) {
                binding.llCpNum.setVisibility(View.GONE); //自己的CP值不展示

            } else {
                binding.llCpNum.setVisibility(View.VISIBLE);
            }
            ImageLoader2.loadImageWithDefault(binding.ivPic, ConfigUtils.toFullImageUrl(data.getUser().getHeadPic()));
            if (data.getUser().getUserId() == SessionManager.getInstance().getSelfUser().userId) {         // 自己
                // The user's own row always shows the current time as the last active time.
                String text = TimeUtils.formatTime(System.currentTimeMillis());
                binding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), text));
            } else {
                // Users with hidden online status show a fixed "hidden" label instead of a time.
                if (data.getUser().isOnlineHidden()) {
                    binding.tvActiveTime.setText("隐身中");
                } else {
                    String text = TimeUtils.formatTime(data.getUser().getLastActiveTime());
                    binding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), text));
                }
            }
            binding.tvCpNum.setText(NumberFormatUtils.formatWithThousandsSeparators(data.getFriendIntegral(), 0));
            ClickUtils.addClickListener(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // When messaging is closed in the current room, the tap shows a toast and
                    // closes the dialog without sending.
                    if (LantaRenManager.getInstance().getRoomInfo().isCloseMessage()) {
                        ToastHelper.showShortResource(R.string.text_message_closed);
                        dismiss();
                        return;
                    }
                    // The outcome arrives through the MessageView callbacks: onRequestFinished
                    // dismisses the dialog, and onUserActionFailed shows a toast and then
                    // dismisses it.
                    adapter.sendWelcome(data.getUser());
                }
            });
        }
    }

    public final void loadFriends(int value) {
        // Clearing the query first means rows bound afterwards match the empty text. indexOf("")
        // returns 0 and the matched part is empty, so each name shows wholly in the main text
        // colour.
        binding.searchInput.setText("");
        binding.searchInput.clearFocus();
        List<FriendInfoBean> infoBeanList = new ArrayList<>();
        // Value 3 orders by active time and value 2 by CP number. Any other value leaves the list
        // empty, so only the self entry is shown.
        switch (value) {
            case 3:
                infoBeanList = new ArrayList<>();
                infoBeanList.addAll(FriendManager2.getInstance().getFriendsSortedByActiveTime());
                break;
            case 2:
                infoBeanList = new ArrayList<>();
                infoBeanList.addAll(FriendManager2.getInstance().getFriendsSortedByCpNum());
                break;
        }
        FriendInfoBean infoBean = new FriendInfoBean();
        infoBean.setUser(UserInfo.buildSelf());
        // The self entry always sits at index 0, ahead of the sorted friends.
        infoBeanList.add(0, infoBean);

        // Uses the iterator's own remove so the list can shrink while it is being walked. For
        // example, [self (state 3), A (state 1), B (state 2)] becomes [self, A].
        Iterator<FriendInfoBean> iterator = infoBeanList.iterator();
        while (iterator.hasNext()) {
            FriendInfoBean bean = iterator.next();
            if (bean.getUser().getUserState() == 2 || bean.getUser().getUserState() == 3) { //移除状态为2或3的好友，自己除外
                if (bean.getUser().getUserId() != SessionManager.getInstance().getSelfUser().userId) {
                    iterator.remove();
                }
            }
        }
        binding.easyRecyclerView.setNewDate(infoBeanList);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_slide_close_to_bottom);
    }


}
