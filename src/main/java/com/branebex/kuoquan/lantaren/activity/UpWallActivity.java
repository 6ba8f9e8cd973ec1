/*
 * Builds a screen that lists the current room's users by seat and lets the operator search for
 * users, with the matches shown in a paged list where the keyword is highlighted. Setup happens in
 * initViews: it wires clicks, the text box, both list adapters and the RingWallPresenter, and
 * loads the room users once. A search or a list refresh calls presenter.loadRingWallPage with the
 * room id, the query, a start index and a size. Results come back through the RingWallView
 * callbacks, which bind the page and dismiss the loading dialog. The keyword field is shared
 * between search(), refresh and load-more so that pages from different queries are not mixed.
 * EventBus events rebind or hide the lists.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gift.RingWallManager;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RingWallBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoPageRespBean;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.feature.register.ContextTypeHolder;

import app.dialog2.LoadingDialog;

import app.config2.ConfigUtils;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import app.presenter2.RingWallPresenter;

import app.contract3.RingWallContract;

import app.binding.ItemUpWallBinding;
import app.binding.UpWallBinding;
import app.binding.UpWallSearchBinding;

import app.recycler.AdapterContracts;

import observer.ResultObserver;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the Consumer for its own click targets; accept(View) tells
 * them apart by view id.
 */
public class UpWallActivity extends BaseActivity<UpWallBinding> implements RingWallContract.RingWallView, Consumer<View> {


    /**
     * Created in initViews before any load can run; every request goes through loadRingWallPage
     * and answers through the callbacks below.
     */
    public RingWallPresenter presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; the two @Subscribe onEvent methods receive
        // ContextTypeHolder and RefreshEvent on the main thread.
        EventBusUtils.register(this);
        //初始化点击事件
        ClickUtils.click(binding.clearContentIcon, this);
        ClickUtils.click(binding.searchIcon, this);
        //设置adapter
        presenter = new RingWallPresenter(this);

        binding.onRoomUserList.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int position, ViewGroup parent) {
                return new UserSeatHolder(parent).getHolder();
            }
        });

        // The first page in search() and in refresh asks for this size, 30.
        binding.searchResultList.setPageSize(30);
        binding.searchResultList.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public int getCount() {
                // Counting also sets failedView: zero results shows it and any result hides it, so
                // an empty or null page from onSearchResultLoaded shows the failure view.
                if (super.getCount() > 0) {
                    binding.failedView.setVisibility(View.GONE);
                } else {
                    binding.failedView.setVisibility(View.VISIBLE);
                }
                return super.getCount();
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int position, ViewGroup parent) {
                return new SearchResultHolder(parent).getHolder();
            }
        });
        binding.searchResultList.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView easyRv, RefreshLayout view) {
                // Pull-to-refresh starts again at index 0 with the box text and stores it as
                // keyword, so the next load-more compares against it.
                keyword = binding.searchContent.getText().toString().trim();
                presenter.loadRingWallPage(LantaRenManager.getInstance().getRoomId(), binding.searchContent.getText().toString().trim(), 0, easyRv.getPageSize());
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView easyRv, RefreshLayout view) {
                // keyword changes in search(), on refresh and here. If the box was edited since then, load-more
                // restarts at index 0 so pages from two different queries are never appended
                // together.
                if (!keyword.equals(binding.searchContent.getText().toString().trim())) {// 搜索内容被更改
                    keyword = binding.searchContent.getText().toString().trim();
                    presenter.loadRingWallPage(LantaRenManager.getInstance().getRoomId(), binding.searchContent.getText().toString().trim(), 0, easyRv.getPageSize());

                } else {
                    // Same query as before: continue from the list's current index with the same
                    // page size.
                    presenter.loadRingWallPage(LantaRenManager.getInstance().getRoomId(), binding.searchContent.getText().toString().trim(), easyRv.getIndex(), easyRv.getPageSize());
                }
            }
        });

        // Runs once at start-up. A null result or null list gives an empty seat list, and the copy
        // means the reverse and sort below work on a new list.
        RoomUserCache.getInstance().loadUsers(new ResultObserver<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(UserInfoPageRespBean result) {
                ArrayList<UserInfoRespBean> userSeatInfo;
                if (result != null && result.getList() != null) {
                    userSeatInfo = new ArrayList<>(result.getList());
                } else {
                    userSeatInfo = new ArrayList<>();
                }
                // Collections.sort is stable, so users with equal seat indexes keep this reversed
                // order after sorting.
                Collections.reverse(userSeatInfo);
                // 不在麦位的用户排到最后
                for (UserInfoRespBean bean : userSeatInfo) {
                    // Changes the beans in place. 1000 is also the marker UserSeatHolder uses for
                    // "no seat": for example, indexes [0, -1, 3] become [1000, -1, 3] and sort to
                    // [-1, 3, 1000].
                    if (bean.getMicrophoneIndex() == 0) {
                        bean.setMicrophoneIndex(1000);
                    }
                }
                // Ascending by seat index, so -1, shown as the room owner in UserSeatHolder, comes
                // first.
                Collections.sort(userSeatInfo, new Comparator<UserInfoRespBean>() {
                    @Override
                    public int compare(UserInfoRespBean o1, UserInfoRespBean o2) {
                        if (o1.getMicrophoneIndex() < o2.getMicrophoneIndex()) {
                            return -1;
                        } else if (o1.getMicrophoneIndex() > o2.getMicrophoneIndex()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                binding.onRoomUserList.setNewDate(userSeatInfo);
            }

            // A failed load leaves the seat list as it was, with no message.
            @Override
            public void onApiError(ApiException e) {

            }
        });


        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon, the search icon and the whole result layout.
                // Non-empty text only shows the icons; results appear only after search().
                if (null == s || TextUtils.isEmpty(s.toString())) {
                    binding.clearContentIcon.setVisibility(View.GONE);
                    binding.searchResultLayout.setVisibility(View.GONE);
                    binding.searchIcon.setVisibility(View.GONE);
                } else {
                    binding.clearContentIcon.setVisibility(View.VISIBLE);
                    binding.searchIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                String searchKey = tv.getText().toString().trim();
                // A hardware Enter key counts like the IME search action. Both are consumed with
                // true, and other actions return false so default handling continues.
                boolean isEnter = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || isEnter)) {
                    //隐藏键盘
                    // A hardware Enter comes as a key down and a key up: only the down searches.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) search(searchKey);
                    return true;
                }

                return false;
            }


        });
    }

    // 高亮关键字
    public static SpannableStringBuilder highlightKeyword(String text, String keyword) {
        // Marks every non-overlapping, case-sensitive match. For example, text "ID：1234" with
        // keyword "23" colours indexes 4 to 6.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // Pattern.quote makes regex characters in the keyword match literally. An empty keyword
        // colours nothing.
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public UpWallBinding createBinding() {
        return UpWallBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery so no event touches the binding after destruction.
        EventBusUtils.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder holder) {
        // A ContextTypeHolder event only hides the result layout; the text box and the loaded data
        // stay.
        binding.searchResultLayout.setVisibility(View.GONE);

    }

    @Override
    public void onListUpdated(List<RingWallBean> beans) {

    }

    @Override
    public void onDownWallSuccess() {
        // Only a toast and closing the loading dialog; the result list is not reloaded here,
        // unlike onUpWallSuccess.
        ToastHelper.showShort("下墙成功");
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void onSearchResultLoaded(PageBean<RingWallBean> data) {
        // A null page is turned into an empty list, so old results are cleared and failedView
        // shows through getCount.
        if (null == data) {
            PageBean<RingWallBean> pageBean = new PageBean<>();
            pageBean.setList(new ArrayList<RingWallBean>());
            binding.searchResultList.bindPageBean(pageBean);
        } else {
            binding.searchResultList.bindPageBean(data);
        }
        // Closes the dialog that search() opened.
        binding.searchResultList.refresh();
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onUpWallSuccess(int seatNum) {
        ToastHelper.showShort("上墙成功");
        // Reloads the rows already shown so their on-wall state is up to date.
        refreshList();
    }

    @Override
    public void onUserSelected(RingWallBean user) {

    }

    @Override
    public void onModeChanged(int mode) {

    }

    @Override
    public void onStatusChanged(int statusCode) {

    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onSelectionChanged(int selectedCount) {

    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onSearchFailed(int errorCode) {
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onListLoadFailed(int errorCode) {
        // The list is refreshed even on failure, and the loading dialog from search() is closed.
        binding.searchResultList.refresh();
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onRequestFailed(int errorCode) {
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onEmptyState() {

    }

    /**
     * The last query sent for page 0. It is set by search(), by refresh, and by load-more when the
     * box text has changed.
     */
    public String keyword = "";

    /**
     * An empty key shows a toast and returns without changing keyword or the list. Callers pass
     * text that is already trimmed.
     */
    public final void search(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showShort("请输入搜索内容");
            return;
        }
        keyword = key;
        KeyboardUtils.hideKeyboardView(binding.searchContent);
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        // The adapter is notified before the new page arrives; the page is bound later in
        // onSearchResultLoaded.
        binding.searchResultList.notifyAdapterChanged();//刷新
        presenter.loadRingWallPage(LantaRenManager.getInstance().getRoomId(), key, 0, binding.searchResultList.getPageSize());
        // Dismissed by onSearchResultLoaded, onSearchFailed, onListLoadFailed or onRequestFailed.
        LoadingDialog.showLoading(this);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_content_clear:
                // Clearing the text fires afterTextChanged, which hides both icons and the result
                // layout.
                binding.searchContent.setText("");
                break;
            case R.id.iv_search:
                String edKey = binding.searchContent.getText().toString().trim();
                search(edKey);
                break;
        }
    }

    public final void refreshList() {
        // Reloads from index 0 with a size equal to the rows now loaded, so after two pages of 30
        // it asks for 60 at once. An empty list passes 0. It reads the box text and leaves keyword
        // unchanged.
        presenter.loadRingWallPage(LantaRenManager.getInstance().getRoomId(), binding.searchContent.getText().toString().trim(), 0, binding.searchResultList.getList().size());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RingWallManager.RefreshEvent event) {
        // Rebinding both lists makes the holders check RingWallManager.isOnWall again, which
        // updates the select icon and the button states.
        binding.onRoomUserList.notifyAdapterChanged();
        binding.searchResultList.notifyAdapterChanged();
    }

    /**
     * Binds one room user. Sex 1 gets the man icon and a blue badge background; any other value
     * gets the woman icon and a pink one.
     */
    public class UserSeatHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<UserInfoRespBean, ItemUpWallBinding> {
        public UserSeatHolder(ViewGroup p) {
            super(p);
        }

        @Override
        public void onBind(ItemUpWallBinding binding, final UserInfoRespBean bean, int position) {

            final UserInfo user = bean.getUser().toUserInfo();
            if (1 == bean.getUser().getSex()) {
                binding.sexIcon.setImageResource(R.mipmap.ic_wall_man);
                binding.noText.setBackgroundResource(R.drawable.bg_32c5ff_r100);
            } else {
                binding.sexIcon.setImageResource(R.mipmap.ic_wall_woman);
                binding.noText.setBackgroundResource(R.drawable.bg_ff3dc8_r100);

            }


            // 1000 is the no-seat marker set while sorting; such users show the sex icon instead
            // of a seat badge.
            int sheatNo = bean.getMicrophoneIndex();
            if (sheatNo != 1000) {
                int currentRoomType = LantaRenManager.getInstance().getRoomType();
                StringBuilder stringBuilder = new StringBuilder();
                // 按房间类型显示麦位号，-1 为房主
                if (currentRoomType == 2
                        || currentRoomType == 3
                        || currentRoomType == 7
                        || currentRoomType == 6
                        || currentRoomType == 5) {
                    if (sheatNo == -1) {
                        stringBuilder.append("房主");
                    } else {
                        stringBuilder.append(sheatNo);
                    }
                } else if (currentRoomType == 8
                        || currentRoomType == 4) {
                    if (sheatNo == -1) {
                        stringBuilder.append("房主");
                    } else {
                        stringBuilder.append(sheatNo + 1);
                    }
                }
                binding.noText.setText("" + stringBuilder.toString());
                binding.noText.setVisibility(View.VISIBLE);
                binding.sexIcon.setVisibility(View.GONE);
            } else {
                binding.sexIcon.setVisibility(View.VISIBLE);
                binding.noText.setVisibility(View.GONE);
            }
            //加载头像
            ImageLoader2.load(binding.headImage, ConfigUtils.toThumbnailUrl(user.getHeadPic()));
            binding.nickNameText.setText(user.getNickName());
            // Read at bind time, so on-wall changes only appear after a rebind such as the one
            // from RefreshEvent.
            if (RingWallManager.getInstance().isOnWall(user.getUserId())) {
                binding.selectIcon.setVisibility(View.VISIBLE);
            } else {
                binding.selectIcon.setVisibility(View.GONE);
            }
            ClickUtils.click(binding.headImage, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // closeWall is called only when isOnWall returns false for this user;
                    // otherwise the click does nothing.
                    if (!RingWallManager.getInstance().isOnWall(user.getUserId())) {
                        RingWallManager.getInstance().closeWall(user.getUserId());
                    }
                }
            });
        }
    }

    /**
     * Binds one search result row, with the keyword highlighted in the nickname and in the ID
     * line.
     */
    public class SearchResultHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<RingWallBean, UpWallSearchBinding> {

        public SearchResultHolder(ViewGroup p) {
            super(p);
        }

        @Override
        public void onBind(UpWallSearchBinding viewBind, final RingWallBean bean, int position) {
            final String ageD = AppUtils.getStringRes(R.string.age_d);

            ImageLoader2.load(viewBind.ivHead, ConfigUtils.toThumbnailUrl(bean.getHeadPic()));
            // Highlights with the live box text rather than the keyword field, so editing the box
            // changes the highlight on the next bind.
            viewBind.tvName.setText(highlightKeyword(bean.getNickName(), UpWallActivity.this.binding.searchContent.getText().toString().trim()));

            viewBind.ivSex.setImageResource(bean.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            viewBind.tvUserId.setText(highlightKeyword("ID：" + bean.getSurfing(), UpWallActivity.this.binding.searchContent.getText().toString().trim()));

            // Age comes from the age_d format applied to TimeUtils.getAge. The city is added after
            // a second "·" only when it is not empty.
            String age = String.format(ageD, TimeUtils.getAge(bean.getBirthday()));
            String constellation = TimeUtils.getConstellation(bean.getBirthday());
            if (TextUtils.isEmpty(bean.getCity())) {
                viewBind.tvLocation.setText(age + "·" + constellation);
            } else {
                viewBind.tvLocation.setText(age + "·" + constellation + "·" + bean.getCity());
            }


            // Made visible first because holders are reused; recommend content wins over the user
            // description, and when both are empty the frame is hidden.
            viewBind.ftContentDesc.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getRecommendContent())) {
                viewBind.tvContentDesc.setText(bean.getRecommendContent());
            } else if (!TextUtils.isEmpty(bean.getUserDesc())) {
                viewBind.tvContentDesc.setText(bean.getUserDesc());
            } else {
                viewBind.ftContentDesc.setVisibility(View.GONE);
            }
            // A user who is not on the wall gets tvButtomUp; a user who is on it gets
            // tvButtomUpPre instead.
            if (!RingWallManager.getInstance().isOnWall(bean.getUserId())) {
                viewBind.tvButtomUpPre.setVisibility(View.GONE);
                viewBind.tvButtomUp.setVisibility(View.VISIBLE);

            } else {
                viewBind.tvButtomUpPre.setVisibility(View.VISIBLE);
                viewBind.tvButtomUp.setVisibility(View.GONE);
            }

            ClickUtils.click(viewBind.tvButtomUp, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Uses the same isOnWall check as the seat list before calling closeWall with
                    // this row's user id.
                    if (!RingWallManager.getInstance().isOnWall(bean.getUserId())) {
                        RingWallManager.getInstance().closeWall(bean.getUserId());
                    }
                }
            });

        }
    }

}
