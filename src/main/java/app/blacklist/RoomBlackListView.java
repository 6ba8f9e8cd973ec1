/*
 * Shows the current room's mute blacklist as a paged recycler list, with a search header, an
 * empty-state row and multi-select removal. onFirstAttached registers the holder factories, sets a
 * page size of 20, wires refresh and load-more to presenter.loadUserPage, creates the presenter
 * and starts a refresh. The presenter answers through the UserListView callbacks. Searching by id
 * switches the shared searching flag so that getList serves searchResults instead of the paged
 * list. Selected ids build up in selectedIds as rows are tapped. The toolbar's remove menu sends
 * them through sendComment, and onSubmitSuccess deletes the matching rows and posts one
 * UserOperateMessage per removed user.
 */
package app.blacklist;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomBlackListActivity;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import androidx.annotation.NonNull;
import app.binding.ItemBlackListBinding;
import app.binding.NoDataHolderBinding;
import app.binding.TopBlackListSearchBinding;
import app.config2.ConfigUtils;
import app.contract3.UserListContract;
import app.dialog2.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
import app.gift.LantaRenManager;
import app.message.UserOperateMessage;
import app.presenter2.UserListPresenter;
import app.recycler.AdapterContracts.BaseHolderFactory;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.recycler.AdapterContracts.BaseViewHolder2.HolderCreator;
import app.recycler.AdapterContracts.HolderFactory;
import app.recycler.AdapterContracts.ItemListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.RoomNavigator;
import app.util.AppUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 房间黑名单
 */
public class RoomBlackListView extends EasyRecyclerAndHolderView implements UserListContract.UserListView, RoomBlackListActivity.PageVisibleListener, Consumer<View> {

    /**
     * Assigned in onFirstAttached. Every load, search and submit goes through it, so those paths
     * need attachment to have happened first.
     */
    public UserListContract.UserListActions presenter;
    /**
     * Holds user ids as decimal strings, always built as "" + userId, so lookups must use the same
     * string form.
     */
    public List<String> selectedIds = new ArrayList<>();  //选中的用户id
    /**
     * Supplied by onPageVisible and null until then. resetSelection and the row click check it
     * before touching the menu.
     */
    public BaseToolBar toolBar;
    /**
     * Set each time the header holder is created. onSubmitSuccess clicks its clear icon, so it
     * must exist by then.
     */
    public SearchHeaderFactory.SearchHeaderHolder searchHeader;


    public RoomBlackListView(@NonNull Context context) {
        super(context);
        // Fills the parent and turns on the smart refresh layout before onFirstAttached configures
        // paging.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMloadSmartRefreshLayout(true);
    }

    /**
     * 移除黑名单按钮
     */
    @Override
    public void accept(View v) throws Exception {
        // Joins the selected ids with commas; for example, ["12","34","56"] becomes "12,34,56".
        // The size check is already implied by the index check. An empty selection would send "",
        // but the menu is disabled while nothing is selected.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            result.append(selectedIds.get(i));
            if (selectedIds.size() - 1 > i && selectedIds.size() > 1) {
                result.append(",");
            }
        }
        presenter.sendComment(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), result.toString());
        // The loading dialog is dismissed in onSubmitSuccess or onSubmitFailed.
        LoadingDialog.showLoading(getBaseActivity());
    }

    /**
     * Selection is cleared only once a toolbar is known. Before onPageVisible, the ids are left
     * untouched.
     */
    public void resetSelection() {
        if (toolBar != null) {
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }

    @Override
    public void onFollowSuccess() {
    }



    /**
     * True while a search result or search miss is displayed. getList then returns searchResults,
     * so both adapter reads and onSubmitSuccess operate on that list.
     */
    public boolean searching;

    @Override
    public void onFollowFailed() {
    }

    /**
     * 加载用户列表成功
     */
    @Override
    public void onUserPageLoaded(PageBean<UserInfoRespBean> pageBean) {
        bindPageBean(pageBean);
        this.refresh();
        // An empty page list gets a single Integer 1. Integer items are the type registered
        // through addConvertViewHolder, so this row renders as BlackListAddHolder's empty view.
        if (getList().size() == 0) {
            List<Object> items = new ArrayList<>();
            items.add(1);
            this.setNewDate(items);
        }
    }

    /**
     * 加载用户列表失败
     */
    @Override
    public void onUserPageFailed() {
        this.refresh();

        if (getList().size() == 0) {
            List<Object> items = new ArrayList<>();
            items.add(1);
            this.setNewDate(items);
        }
    }

    /**
     * 加载用户成功
     */
    @Override
    public void onFirstUserLoaded(UserInfoRespBean userInfo) {
        resetSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        // The search list holds exactly the one found user. Refresh and load-more are disabled so
        // that paging cannot run while search results are displayed.
        searchResults.clear();
        searchResults.add(userInfo);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyAdapterChanged();
    }

    /**
     * 查询的用户不存在
     *
     */
    @Override
    public void onFirstUserFailed(int code) {
        resetSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        // A miss is shown as the Integer 1 placeholder in search mode, so tapping the empty view
        // re-runs the search rather than refreshing.
        searchResults.add(1);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        searching = true;
        notifyAdapterChanged();
    }

    @Override
    public void onSubmitFailed() {
        // Selection is kept after a failure, so the same removal can be retried from the menu.
        if (getList().size() == 0) {
            List<Object> items = new ArrayList<>();
            items.add(1);
            this.setNewDate(items);
        }
        LoadingDialog.dismissLoading(getBaseActivity());
    }

    /**
     * 移除黑名单成功
     *
     */
    @Override
    public void onSubmitSuccess() {
        // searching is turned off first so that getList below returns the paged list, which is the
        // one edited. Rows are removed only when their id is selected. Ids that match no row stay
        // in selectedIds, and each removed user id is also collected in removed.
        searching = false;
        searchResults.clear();
        List<Integer> removed = new ArrayList<>();
        Iterator<Object> iterator = getList().iterator();
        while (iterator.hasNext()) {
            Object o =  iterator.next();
            if (o instanceof UserInfoRespBean) {
                if (selectedIds.contains("" + ((UserInfoRespBean) o).getUserId())) {
                    iterator.remove();
                    selectedIds.remove("" + ((UserInfoRespBean) o).getUserId());
                    removed.add(((UserInfoRespBean) o).getUserId());
                }
            }
        }
        if (getList().size() == 0) {
            List<Object> items = new ArrayList<>();
            items.add(1);
            this.setNewDate(items);
        }
        // The clear-icon click empties the search text, re-enables refresh and load-more, leaves
        // search mode, resets the selection and refreshes the adapter. It requires searchHeader to
        // be non-null.
        searchHeader.binding.clearIcon.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if (toolBar != null) {
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
        ToastHelper.showShort("移除禁言黑名单成功");
        // One notice per removed user, its ban time 0: the ban cache (UserBanPresenter) marks them unmuted.
        for (int userId : removed) {
            UserOperateMessage userOperateMessage = new UserOperateMessage("{}");
            userOperateMessage.operateType = 2;
            userOperateMessage.toUserId = userId;
            EventBus.getDefault().post(userOperateMessage);
        }
    }

    /**
     * 设置导航栏右边的移除按钮
     *
     */
    @Override
    public void onPageVisible(BaseToolBar toolBar) {
        // Keeps the toolbar so that selection changes can enable or disable the menu. The remove
        // menu uses this view as its click consumer, which runs accept.
        this.toolBar = toolBar;
        toolBar.setMenuEnable(selectedIds.size() > 0);
        toolBar.setMenuText("移除", this);
    }

    /**
     * EasyRecyclerAndHolderView 重写
     */
    @Override
    public void onFirstAttached() {
        super.onFirstAttached();
        // Type-based creation always builds the search header and stores it in searchHeader.
        // View-based creation builds a blacklist user row.
        this.setHolderFactory(new BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForType(int type, ViewGroup parent) {
                SearchHeaderFactory headerFactory = new SearchHeaderFactory(parent);
                searchHeader = (SearchHeaderFactory.SearchHeaderHolder) headerFactory.createHolder();
                return searchHeader;
            }

            @Override
            public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                UserItemFactory userItemFactory = new UserItemFactory(parent);
                return userItemFactory.createHolder();
            }
        });
        this.addConvertViewHolder(new HolderFactory<Integer>() {
            @Override
            public BaseViewHolder2 createHolder(int type, ViewGroup parent) {
                BlackListAddFactory itemCreator = new BlackListAddFactory(parent);
                return itemCreator.createHolder();
            }
        });
        // 20 users per page. A refresh reloads from index 0, and load-more requests the page at
        // the current getIndex().
        this.setPageSize(20);
        this.setOnRefreshListener(new ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout layout) {
                // 从头开始刷新
                getPresenter(RoomBlackListView.this).loadUserPage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), 0, getPageSize());
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout layout) {
                // 按当前页码加载
                getPresenter(RoomBlackListView.this).loadUserPage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), getIndex(), getPageSize());
            }
        });
        // The presenter is assigned before autoRefresh, so a refresh started there finds it set.
        presenter = new UserListPresenter(this);
        this.autoRefresh();
        this.setTopData("");
    }



    /**
     * Both the adapter and onSubmitSuccess read through this, so the searching flag decides which
     * list is edited.
     */
    @Override
    public List getList() {
        // Switching this flag switches which list every reader and editor sees, without copying
        // items between the two lists.
        if (searching) {
            return searchResults;
        } else {
            return super.getList();
        }
    }

    /**
     * While searching, this holds either exactly one UserInfoRespBean or the Integer 1
     * placeholder.
     */
    public ArrayList searchResults = new ArrayList();
    /**
     * Builds the empty-state row that is shown for the Integer 1 placeholder.
     */
    public class BlackListAddFactory extends HolderCreator {

        public BlackListAddFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            NoDataHolderBinding inflate = NoDataHolderBinding.inflate(inflater, this.parent,false);
            return new BlackListAddHolder(inflate);
        }

        public class BlackListAddHolder extends BaseViewHolder2<Integer, NoDataHolderBinding> {
            public BlackListAddHolder(NoDataHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer data, int position) {
                // Tapping the empty view repeats the search using the header's current text when
                // in search mode. Otherwise it starts a full list refresh.
                binding.failedView.showEmpty();
                ClickUtils.addClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        if (isSearching(RoomBlackListView.this)) {
                            if (searchHeader != null) {
                                SearchHeaderFactory.SearchHeaderHolder.searchFrom(searchHeader);
                            }
                        } else {
                            getRecyclerView2().autoRefresh();
                        }
                    }
                });
            }
        }
    }

    public class SearchHeaderFactory extends HolderCreator {

        public SearchHeaderFactory(ViewGroup parent) {
            super(parent);
        }

        /**
         * 黑名单搜索输入框
         */
        public class SearchHeaderHolder extends BaseViewHolder2<Object, TopBlackListSearchBinding> {

            /**
             * Kept so that each bind removes the previous watcher before adding its replacement,
             * leaving exactly one watcher on the input.
             */
            private TextWatcher searchWatcher;

            public SearchHeaderHolder(TopBlackListSearchBinding binding) {
                super(binding);
            }

            /**
             * 根据ID搜用户
             */
            public final void search() {
                // Empty input shows a toast and stops. Whitespace-only input such as "  " also
                // clears the field, which makes the watcher leave search mode. Input such as " 123
                // " is trimmed to "123" before lookup.
                KeyboardUtils.hideKeyboardView(binding.searchContent);
                if (TextUtils.isEmpty(binding.searchContent.getText())) {
                    ToastHelper.showShortResource(R.string.please_input_search_content);
                    return;
                }
                String content = binding.searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    binding.searchContent.setText("");
                    ToastHelper.showShortResource(R.string.please_input_search_content);
                    return;
                }
                LoadingDialog.getInstance(getActivity3()).show();
                // The trimmed text goes through ColorUtils.parseInt. The result is either
                // onFirstUserLoaded or onFirstUserFailed.
                getPresenter(RoomBlackListView.this).loadFirstUser(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), ColorUtils.parseInt(content));
            }

            @Override
            public void bindData(Object userInfo, int position) {
                // Only the keyboard's search action triggers a search and consumes the event.
                // Other editor actions fall through.
                binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            search();
                            return true;
                        }
                        return false;
                    }
                });

                binding.searchContent.removeTextChangedListener(searchWatcher);
                searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Deleting all the text behaves like tapping the clear icon, so emptying
                        // the field returns the view to the paged list and hides the icon.
                        if (TextUtils.isEmpty(s.toString())) {
                            binding.clearIcon.performClick();
                            binding.clearIcon.setVisibility(View.GONE);
                        } else {
                            binding.clearIcon.setVisibility(View.VISIBLE);
                        }
                    }
                };
                binding.searchContent.addTextChangedListener(searchWatcher);
                ClickUtils.addClick(binding.clearIcon, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        binding.searchContent.setText("");
                        // Re-enables what onFirstUserLoaded and onFirstUserFailed disabled.
                        getSmartRefreshLayout().setEnableRefresh(true);
                        getSmartRefreshLayout().setEnableLoadMore(true);
                        setSearching(RoomBlackListView.this, false);
                        resetSelection();
                        notifyAdapterChanged();
                    }
                });
            }

            public static void searchFrom(SearchHeaderHolder holder) {
                holder.search();
            }
        }

        @Override
        public BaseViewHolder2 createHolder() {
            TopBlackListSearchBinding binding = TopBlackListSearchBinding.inflate(inflater, this.parent,false);
            return new SearchHeaderHolder(binding);        }
    }

    /**
     * Static accessors used by the inner holder classes to read and write the outer view's state.
     */
    public static UserListContract.UserListActions getPresenter(RoomBlackListView roomBlackListView) {
        return roomBlackListView.presenter;
    }

    public static boolean isSearching(RoomBlackListView roomBlackListView) {
        return roomBlackListView.searching;
    }

    public static BaseToolBar getToolBar(RoomBlackListView roomBlackListView) {
        return roomBlackListView.toolBar;
    }

    public static boolean setSearching(RoomBlackListView roomBlackListView, boolean searching) {
        // Returns the value just assigned.
        return roomBlackListView.searching = searching;
    }

    /**
     * 黑名单列表的每一行
     */
    public class UserItemFactory extends HolderCreator {
        public UserItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            ItemBlackListBinding binding = ItemBlackListBinding.inflate(inflater, this.parent,false);
            return new UserItemHolder(binding);        }

        public class UserItemHolder extends BaseViewHolder2<UserInfoRespBean, ItemBlackListBinding> {

            public UserItemHolder(ItemBlackListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserInfoRespBean respBean, int position) {
                // The avatar opens the user's detail page with source 7. A tap anywhere else on
                // the row toggles the user's selection.
                UserInfo userInfo = respBean.toUserInfo();
                binding.tvName.setText(userInfo.getNickName());
                ImageLoader2.loadImageWithPlaceholder(binding.ivPic, ConfigUtils.toFullImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
                ClickUtils.addClick(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        RoomNavigator.openUserDetail(getActivity3(), userInfo.getUserId(), 7);
                    }
                });
                binding.tvUserSurfing.setText(String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()));
                // The remove marker mirrors membership in selectedIds, so rebinding after
                // notifyAdapterChanged redraws it.
                this.binding.tvRemove.setSelected(selectedIds.contains("" + userInfo.getUserId()));
                ClickUtils.addClick(this.itemView, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        // Toggles the id in or out of selectedIds, refreshes the whole adapter so
                        // the marker updates, and enables the remove menu only while at least one
                        // id is selected.
                        if (selectedIds.contains("" + userInfo.getUserId())) {
                            selectedIds.remove("" + userInfo.getUserId());
                        } else {
                            selectedIds.add("" + userInfo.getUserId());
                        }
                        getRecyclerView2().notifyAdapterChanged();

                        if (getToolBar(RoomBlackListView.this) != null) {
                            getToolBar(RoomBlackListView.this).setMenuEnable(selectedIds.size() > 0);
                        }
                    }
                });
            }
        }
    }
}
