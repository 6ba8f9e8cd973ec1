/*
 * Runs a screen that pairs a search box with a paged grid of recommended users. Typing only
 * toggles the clear icon, and emptying the box brings back the recommendation grid. Submitting a
 * search hands the trimmed key to the searchResult view and hides the grid. Recommendation pages
 * are requested through searchPresenter and come back via showRecommendPage and
 * showRecommendResult, which bind them to easyRecycler. Adapter position 0 is a contacts-help
 * header; users start at position 1. Closing a user removes it at once and shows an undo tip for
 * DELAY_MS; unless undone, searchPresenter.loadRecommendPage is then called with that user's id.
 */
package com.branebex.kuoquan.friend.activity;

import app.presenter.ComplexSubmitPresenter;
import app.presenter.RelationPresenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.functions.Consumer;

import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.OldContactsPresenter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.common.views.refresh.AppRefreshFooter;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.util.AppUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.util.ClickUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.LoadingDialog;
import app.contract.RecommendUserContract;
import app.contract2.ComplexEditContract;
import app.contract2.RoomSettingsContract;
import app.span.CenteredImageSpan;
import app.binding.SearchUserRoomBinding;
import app.binding.HeadRecommendUserBinding;
import app.binding.ItemRecommendUserBinding;
import app.presenter4.RecommendUserPresenter;
import app.report.FriendRecommendReporter;
import app.dialog6.PrivacySettingDialog;
import app.recycler.AdapterContracts;
import app.recommend.RecommendUserViewHolder;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchUserAndRoomActivity extends BaseActivity<SearchUserRoomBinding> implements Consumer<View>, RecommendUserContract.View2, ComplexEditContract.ComplexEditView, RoomSettingsContract.RoomSettingsView {
    /**
     * Drives recommendation paging and the contacts refresh. Its results return through the
     * RecommendUserContract.View2 callbacks below.
     */
    public RecommendUserPresenter searchPresenter;
    /**
     * Binding of the header holder the list is currently using. It is reassigned whenever a header
     * holder is created, so showRecommendEmpty and the page callbacks always change the newest
     * header.
     */
    public HeadRecommendUserBinding contactsHeader;
    /**
     * Handed into item buttons for the follow-state and apply actions. Its results come back
     * through showEditSuccess and showEditStatus.
     */
    public ComplexEditContract.ComplexEditListener followPresenter;
    /**
     * Handed into the say-hello button. Its results come back through the RoomSettingsView
     * callbacks.
     */
    public RoomSettingsContract.RoomSettingsListener invitePresenter;

    @Override
    public SearchUserRoomBinding createBinding() {
        return SearchUserRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // 创建现有presenter实例
        followPresenter = new ComplexSubmitPresenter(this);
        invitePresenter = new RelationPresenter(this);

        binding.searchResult.setCurrentItem(1);
        searchPresenter = new RecommendUserPresenter(this);
        ClickUtils.setClickListener(binding.back, this);
        ClickUtils.setClickListener(binding.searchIcon, this);
        ClickUtils.setClickListener(binding.clearIcon, this);
        ClickUtils.setClickListener(binding.userCancelText, this);
        // 监听搜索内容
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null or empty text hides the clear icon and search results, shows the
                // recommendations again, and reports a recommend show each time. The clear icon's
                // setText("") also lands here.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    binding.clearIcon.setVisibility(View.GONE);
                    binding.searchResult.setVisibility(View.GONE);
                    binding.recommends.setVisibility(View.VISIBLE);
                    FriendRecommendReporter.INSTANCE.reportRecommendShow();
                } else {
                    // Non-empty text only reveals the clear icon. Results shown on screen are not
                    // hidden or rerun until performSearch.
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        // 监听搜索完成
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true for the search action and for both Enter key events consumes them, so
            // the editor's default Enter handling is skipped.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A hardware Enter comes as a key down and a key up: only the down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) performSearch();
                return true;
            }
            return false;
        });
        // 添加通讯录提示头部: made now, as the recommendations may come back before the list's first
        // layout; the list takes this one when it first asks for the header
        AdapterContracts.BaseViewHolder2[] header = {new ContactsHelpHolder(binding.easyRecycler).getHolder()};
        contactsHeader = (HeadRecommendUserBinding) header[0].binding;
        binding.easyRecycler.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                // The first call returns the pre-built holder and clears the slot. Any later call
                // builds a fresh header, and contactsHeader is repointed to it.
                AdapterContracts.BaseViewHolder2 mHolder = header[0] != null ? header[0] : new ContactsHelpHolder(parent).getHolder();
                header[0] = null;
                contactsHeader = (HeadRecommendUserBinding) mHolder.binding;
                return mHolder;
            }
        });
        // 首项为头部，其余为推荐用户
        binding.easyRecycler.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public int getItemViewType2(int position) {
                // Position 0 gets a fixed view type from Integer.class.hashCode(). Every other
                // position is shifted by one into the user list, e.g. adapter position 4 asks the
                // base for list index 3.
                if (position == 0) {
                    return Integer.class.hashCode();
                }
                return super.getItemViewType2(position - 1);
            }

            @Override
            public void bindItem(@NonNull AdapterContracts.BaseViewHolder2 holder, int position) {
                // The header binds the constant 0 as its item. Users bind list index position - 1.
                if (position == 0) {
                    holder.bindData(0, position);
                } else {
                    super.bindItem(holder, position - 1);
                }
            }

            @Override
            public int getCount() {
                // Counts the header on top of the users, so an empty user list still yields a
                // count of 1 and the header stays visible.
                return binding.easyRecycler.getList().size() + 1;
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                // Builds only user holders; the header comes from the convert holder factory
                // registered above.
                return new RecommendUserHolder(parent).getHolder();
            }
        });
        // 头部占3个位置
        binding.easyRecycler.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header fills three spans of the grid, and each recommended user fills one.
                return position == 0 ? 3 : 1;
            }
        });
        FriendRecommendReporter.INSTANCE.reportRecommendShow();
        binding.easyRecycler.setPageSize(15);
        // onItemChanged requests the page starting at the list's current index, while
        // onItemSelected restarts from index 0. Both use the page size of 15 set above.
        binding.easyRecycler.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView sender, RefreshLayout page) {
                searchPresenter.followRecommendUser(sender.getIndex(), sender.getPageSize());
            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView sender, RefreshLayout page) {
                searchPresenter.followRecommendUser(0, sender.getPageSize());
            }
        });
        // Initial load of page 0. The loading dialog shown next is dismissed by
        // showRecommendResult or showRecommendPage.
        searchPresenter.followRecommendUser(0, binding.easyRecycler.getPageSize());
        LoadingDialog.showLoading();
        // 延迟设置自定义的没有更多数据底部
        binding.easyRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SmartRefreshLayout smartRefreshLayout = binding.easyRecycler.getSmartRefreshLayout();
                if (smartRefreshLayout != null) {
                    // Installed 500 ms after setup. If the refresh layout is still null then, the
                    // default footer stays.
                    smartRefreshLayout.setRefreshFooter(new RefreshNoMoreFooter(smartRefreshLayout.getContext()));
                }
            }
        }, 500L);
    }

    public static class RefreshNoMoreFooter extends AppRefreshFooter {
        public RefreshNoMoreFooter(@NonNull Context context) {
            super(context);
        }

        @Override
        public CharSequence getRefreshNoMoreData() {
            // Builds the no-more-data line: the string in translucent white, then an image, then a
            // "～" in the same color.
            SpannableStringBuilder ssb = new SpannableStringBuilder(AppUtils.getStringRes(R.string.text_no_more_data));
            ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_80ffffff)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The placeholder "[icon]" reserves six characters for the image span. With a
            // 10-character string, the span covers 10 to 16 and "～" sits at 16.
            int startIndex = ssb.length();
            ssb.append("[icon]");
            int endIndex = ssb.length();
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_yawn);
            // An image span draws with the drawable's bounds, so they are set to its intrinsic
            // size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ssb.setSpan(new CenteredImageSpan(drawable), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            startIndex = ssb.length();
            ssb.append("～");
            ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_80ffffff)), startIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            return ssb;
        }
    }

    public final void performSearch() {
        // Trimming makes whitespace-only input count as empty, which shows a toast and leaves the
        // views unchanged.
        String key = binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showShortResource(R.string.please_input_search_content);
            return;
        }
        // The reverse of the empty-text branch in the text watcher: results become visible and
        // recommendations hide.
        binding.searchResult.search(key);
        binding.searchResult.setVisibility(View.VISIBLE);
        binding.recommends.setVisibility(View.GONE);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches the shared click handler by view id. Ids not listed fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // 退出当前页面
                this.finish();
                break;
            case R.id.iv_search:
                // 执行搜索
                this.performSearch();
                break;
            case R.id.iv_content_clear:
                // 清空搜索内容
                binding.searchEdit.setText("");
                break;
            case R.id.id_up_contacts_open:
                // 上传通讯录
                searchPresenter.refreshRecommend();
                break;
        }
    }

    /**
     * Inner class so its click handlers can reach tipHandler and the activity's presenters. The
     * close icon is shown on every user card.
     */
    public class RecommendUserHolder extends RecommendUserViewHolder {
        public RecommendUserHolder(ViewGroup parent) {
            super(parent);
            binding.ivClose.setVisibility(View.VISIBLE);
        }


        @Override
        public void onBind(ItemRecommendUserBinding binder, RecommendUser item, int position) {
            super.onBind(binder, item, position);
            ClickUtils.setClickListener(binder.ivClose, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The close icon removes the item from the list at once. A message carrying
                    // its adapter position and the item then goes to tipHandler, which starts the
                    // delayed reload and the undo tip. Pending handler messages are cleared first.
                    holder.getRecyclerView2().removeItem(item);
                    holder.getRecyclerView2().notifyAdapterChanged();
                    SearchUserAndRoomActivity.this.binding.userCancelLayout.setVisibility(View.VISIBLE);
                    tipHandler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.arg1 = position;
                    message.obj = item;
                    tipHandler.sendMessage(message);
                    FriendRecommendReporter.INSTANCE.reportRecommendCloseClick();

                }
            });
            // State is read once at bind time. State 1 opens the user's room by room id; any other
            // state opens the user detail.
            int state = item.getState();
            ClickUtils.setClickListener(binder.ivUserIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (state == 1) {  //在房
                        RoomNavigator.enterRoomFromCurrentActivity(item.getRoomId());
                    } else {
                        RoomNavigator.openUserDetailFromTop(item.getUserId());
                    }
                    // State 0 is reported as 3 and any other state as itself, e.g. state 2 reports
                    // 2.
                    FriendRecommendReporter.INSTANCE.reportRecommendUserClick(item.getState() == 0 ? 3 : item.getState());
                }
            });
            // Picks one action button by relationship: friend shows chat, then followed shows the
            // follow-state button, then greeted shows say hello, else apply. The first match
            // returns, so exactly one button is set per bind.
            UserInfo user = item.getUser();
            // 1、判断是否为好友
            boolean isFriend = FriendManager2.getInstance().hasFriend(user.getUserId());
            if (isFriend) {
                super.showChatButton(user.getUserId());
                return;
            }
            // 2、判断是否已关注
            boolean attention = FriendListManager.getInstance().isFriend(user.getUserId());
            if (attention) {
                super.showComplexSubmitButton(user.getUserId(), followPresenter, item.getRecommendType());
                return;
            }
            // 3、判断是否打招呼
            boolean sayHello = FriendManager.getInstance().isFriend(user.getUserId());
            if (sayHello) {
                super.showSayHelloButton(user.getUserId(), invitePresenter, position);
                return;
            }
            // 4、其余情况显示申请按钮
            super.showApplyButton(user, followPresenter, item.getRecommendType());
        }

    }

    @Override
    public void showRecommendLoading() {

    }

    @Override
    public void showRecommendEmpty() {
        // Hides the contacts-help part of the current header when there are no recommendations.
        contactsHeader.helpLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRecommendState(int state) {

    }

    @Override
    public void showRecommendFollow(int type) {

    }

    @Override
    public void showRecommendCount(int light) {

    }

    @Override
    public void showRecommendResult(int pageIndex, int count) {
        // A result for page 0 hides the settings row. Any page then refreshes the list and closes
        // the loading dialog.
        if (pageIndex == 0) {
            contactsHeader.settingLayout.setVisibility(View.GONE);
        }
        binding.easyRecycler.refresh();
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showRecommendUsers(List<RecommendUser> list) {

    }

    @Override
    public void showRecommendPage(PageBean<RecommendUser> userPageBean) {
        // The two conditions are complements, so exactly one runs. Index 0 with an empty list
        // hides the settings row; index 0 with items, or any later index, shows it.
        if (userPageBean.getIndex() == 0 && userPageBean.getList().size() == 0)
            contactsHeader.settingLayout.setVisibility(View.GONE);
        binding.easyRecycler.bindPageBean(userPageBean);
        binding.easyRecycler.refresh();
        // 显示设置
        if (userPageBean.getIndex() != 0 || userPageBean.getList().size() != 0)
            contactsHeader.settingLayout.setVisibility(View.VISIBLE);
        LoadingDialog.dismissLoading();
    }

    /**
     * 联系人提示
     */
    public class ContactsHelpHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Integer, HeadRecommendUserBinding> {

        public ContactsHelpHolder(ViewGroup parent) {
            // The help row is shown only without contacts permission and when the saved date
            // differs from today. Dismissing it saves today, so it stays hidden until the date
            // changes. Auth state is reported as 3 with permission and 2 without.
            super(parent);
            // 如果没有联系人权限并且当前时间不是同一天显示通讯录上传
            if (!OldContactsPresenter.getInstance().hasContactsPermission() &&
                    !TimeUtils.getCurrentDate().equals(SpUtils.getInstance().getString("KEY_CONTACTS_HELP"))) {
                binding.helpLayout.setVisibility(View.VISIBLE);
                FriendRecommendReporter.INSTANCE.reportRecommendAuthPage(1);
            }
            if (OldContactsPresenter.getInstance().hasContactsPermission()) {
                FriendRecommendReporter.INSTANCE.reportRecommendAuthState(3);
            } else {
                FriendRecommendReporter.INSTANCE.reportRecommendAuthState(2);
            }
        }

        @Override
        public void onBind(HeadRecommendUserBinding binder, Integer item, int position) {
            ClickUtils.setClickListener(binder.contactsClear, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    binder.helpLayout.setVisibility(View.GONE);
                    // 保存当天日期
                    SpUtils.getInstance().putString("KEY_CONTACTS_HELP", TimeUtils.getCurrentDate());
                    FriendRecommendReporter.INSTANCE.reportRecommendAuthPage(3);
                }
            });
            ClickUtils.setClickListener(binder.upContactsOpen, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Same presenter call as the activity's contacts-open click case.
                    searchPresenter.refreshRecommend();
                    FriendRecommendReporter.INSTANCE.reportRecommendAuthPage(2);
                }
            });
            ClickUtils.setClickListener(binder.settingIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    FriendRecommendReporter.INSTANCE.reportRecommendSettingClick();
                    // The dialog is shown on the activity, not the header view.
                    new PrivacySettingDialog(SearchUserAndRoomActivity.this).show();
                }
            });
        }
    }

    /**
     * Runs on the looper of the thread that builds the activity. Each close message starts a new
     * undo window for the removed user.
     */
    public Handler tipHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int tempPosition = msg.arg1;
            RecommendUser tempRecommendUser = (RecommendUser) msg.obj;
            // Reloads recommendations with the removed user's id once the undo window ends.
            Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    searchPresenter.loadRecommendPage(tempRecommendUser.getUserId());
                }
            };
            // Removing the pending hide first makes a new close restart the full 3000 ms window.
            binding.userCancelLayout.removeCallbacks(hideTipRunnable);
            binding.userCancelLayout.setVisibility(View.VISIBLE);
            // The reload and the hide are posted on the same view with the same delay, so both
            // fire 3000 ms later.
            binding.userCancelLayout.postDelayed(mRunnable, DELAY_MS);

            binding.userCancelLayout.postDelayed(hideTipRunnable, DELAY_MS);
            // Replaces any earlier undo listener. Undo puts the user back at its original
            // position, hides the tip and cancels this message's reload.
            ClickUtils.setClickListener(binding.userCancelText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    binding.userCancelLayout.setVisibility(View.GONE);
                    binding.easyRecycler.addItemAt(tempPosition, tempRecommendUser);
                    binding.userCancelLayout.removeCallbacks(mRunnable);
                    binding.easyRecycler.notifyAdapterChanged();
                }
            });
        }
    };
    /**
     * Undo window: 3 * 1000 = 3000 ms.
     */
    public static final int DELAY_MS = 3 * 1000;
    /**
     * One shared instance, so removeCallbacks can find and cancel the pending hide.
     */
    public Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            binding.userCancelLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public void showRoomEmpty() {

    }

    @Override
    public void showRoomCount(int count) {

    }

    @Override
    public void showRoomLevel(int level) {

    }

    @Override
    public void showRoomCapacity(int capacity) {

    }

    @Override
    public void showRoomType(int type) {
        // Presenter results here only close the loading dialog.
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showEditSuccess() {
        LoadingDialog.dismissLoading();
        // Rebinding makes each card re-run the relationship checks in onBind, so buttons follow
        // the new state.
        binding.easyRecycler.notifyAdapterChanged();
    }

    @Override
    public void showRoomStatus(int status) {
        LoadingDialog.dismissLoading();
        binding.easyRecycler.notifyAdapterChanged();
    }

    @Override
    public void showEditStatus(int status) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onDestroy() {
        // The search results view is unregistered before the base teardown.
        binding.searchResult.unregister();
        super.onDestroy();
    }
}
