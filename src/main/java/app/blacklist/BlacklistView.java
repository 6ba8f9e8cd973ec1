/*
 * Shows the blacklist of the room that LantaRenManager currently holds as a paged list with a
 * search header, and lets the user pick several entries and remove them through the toolbar menu.
 * onFirstAttached wires the holders and the refresh listener, creates the presenter and starts the
 * first load. The presenter answers through the UserInfoView callbacks, which fill the list or put
 * in a one-row Integer placeholder that is drawn as an empty state. isModel decides whether
 * getList returns the server page list or searchResults. selectedIds carries the picked user ids
 * from item clicks to the remove request in accept, and a successful removal prunes the list,
 * resets the search and posts a UserOperateMessage on EventBus.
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

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomBlackListActivity;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import app.config2.ConfigUtils;
import app.contract3.UserInfoContract;
import app.binding.ItemBlackListBinding;
import app.binding.NoDataHolderBinding;
import app.binding.TopBlackListSearchBinding;
import app.dialog2.LoadingDialog;
import app.gift.LantaRenManager;
import app.message.UserOperateMessage;
import app.presenter2.RoomListPresenter;
import app.recycler.AdapterContracts;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlacklistView extends EasyRecyclerAndHolderView implements UserInfoContract.UserInfoView, RoomBlackListActivity.PageVisibleListener, Consumer<View> {
    private UserInfoContract.UserInfoActions presenter;
    /**
     * User ids of the rows picked for removal, stored as decimal strings. Item clicks toggle them,
     * the toolbar menu is enabled only while the list is non-empty, and accept joins them into the
     * remove request.
     */
    public List<String> selectedIds = new ArrayList<>();
    private BaseToolBar toolBar;
    /**
     * Rows shown while isModel is true: either the single user found by search or an Integer
     * placeholder that the empty-state holder draws.
     */
    public ArrayList searchResults = new ArrayList();
    /**
     * True while search results are shown. getList then returns searchResults, so every list read
     * below switches source with this flag.
     */
    private boolean isModel;
    /**
     * Captured when the header holder is created, so presenter callbacks and the empty state can
     * reach the search field and its clear button.
     */
    public SearchHeaderAdapter.SearchHeaderHolder searchHeaderHolder;

    public BlacklistView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMloadSmartRefreshLayout(true);

    }

    @Override
    public void onFirstAttached() {
        super.onFirstAttached();
        // Every type-based holder becomes the search header, and every other row becomes a user
        // item.
        setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForType(int holderType, ViewGroup parent) {
                BlacklistView.this.searchHeaderHolder = (SearchHeaderAdapter.SearchHeaderHolder) new SearchHeaderAdapter(parent).createHolder();
                return BlacklistView.this.searchHeaderHolder;
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int adapterIndex, ViewGroup parent) {
                return new UserItemAdapter(parent).createHolder();
            }
        });
        // Integer rows, the placeholder added whenever the list is empty, are drawn by the
        // empty-state holder.
        addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int holderType, ViewGroup parent) {
                return new EmptyStateAdapter(parent).createHolder();
            }
        });

        setPageSize(20);

        setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView contentView, RefreshLayout refreshLayout) {
                // Load-more: asks for the page of the room's blacklist at the current index.
                presenter.loadRoomPage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", getIndex(), getPageSize());

            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView contentView, RefreshLayout refreshLayout) {
                // Pull-to-refresh: reloads from index 0 with the same page size.
                presenter.loadRoomPage(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 0, getPageSize());
            }
        });
        // The presenter must exist before autoRefresh, because the refresh listener calls it.
        presenter = new RoomListPresenter(this);
        // Gives the list its top item, which the factory above renders as the search header.
        setTopData("");
        autoRefresh();
    }

    @Override
    public void onBlackListLoaded(PageBean<UserInfoRespBean> userInfoRespBeanPageBean) {
        // bindPageBean takes the page before refresh runs. If the list is still empty afterwards,
        // a list holding just Integer 1 replaces it so the empty state appears.
        bindPageBean(userInfoRespBeanPageBean);
        refresh();
        if (getList().size() == 0) {
            ArrayList<Integer> emptyList = new ArrayList<>();
            emptyList.add(1);
            setNewDate(emptyList);
        }

    }

    @Override
    public void onBlackListLoadFailed() {
        // On failure only the refresh state ends. An empty list gets the same placeholder, and
        // rows already loaded stay.
        refresh();
        if (getList().size() == 0) {
            ArrayList<Integer> emptyList = new ArrayList<>();
            emptyList.add(1);
            setNewDate(emptyList);
        }
    }

    @Override
    public void onSearchUserSuccess(UserInfoRespBean userInfo) {
        // A search replaces the list with one row, so any earlier selection is dropped first.
        // Paging is switched off until the clear button turns it back on.
        clearSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(userInfo);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        isModel = true;
        notifyAdapterChanged();

    }

    @Override
    public void onSearchUserFailed(int userId) {
        clearSelection();
        LoadingDialog.dismissLoading(getBaseActivity());
        searchResults.clear();
        // The Integer placeholder makes the empty-state row show, and tapping it runs the search
        // again because isModel is true.
        searchResults.add(1);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        isModel = true;
        notifyAdapterChanged();
    }

    @Override
    public void onRemoveFailed() {
        // A failed removal keeps the selection and the rows; it only makes sure an empty list
        // shows the placeholder.
        if (getList().size() == 0) {
            ArrayList<Integer> emptyList = new ArrayList<>();
            emptyList.add(1);
            setNewDate(emptyList);
        }
        LoadingDialog.dismissLoading(getBaseActivity());
    }

    @Override
    public void onRemoveSuccess() {
        // Leaving search mode first makes getList return the server list, so the loop below prunes
        // the full list rather than the search row.
        isModel = false;
        searchResults.clear();
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof UserInfoRespBean) {
                UserInfoRespBean data = (UserInfoRespBean) next;
                // Each removed row's id is also dropped from selectedIds. Ids that match no loaded
                // row stay selected.
                if (selectedIds.contains(data.getUserId() + "")) {
                    iterator.remove();
                    selectedIds.remove(data.getUserId() + "");
                }
            }
        }


        if (getList().size() == 0) {
            ArrayList<Integer> emptyList = new ArrayList<>();
            emptyList.add(1);
            setNewDate(emptyList);
        }
        // Clicking the clear button empties the search field, turns paging back on, clears the
        // selection and refreshes the adapter.
        searchHeaderHolder.binding.clearIcon.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if (toolBar != null)
            toolBar.setMenuEnable(selectedIds.size() > 0);
        ToastHelper.showShort( "移除禁言黑名单成功");
        // Posts an operateType 2 UserOperateMessage with an empty JSON body, so subscribers on the
        // default EventBus learn of the removal.
        UserOperateMessage userOperateMessage = new UserOperateMessage("{}");
        userOperateMessage.operateType = 2;
        EventBus.getDefault().post(userOperateMessage);
    }

    @Override
    public List getList() {
        if (isModel) {
            return searchResults;
        } else {
            return super.getList();
        }
    }

    @Override
    public void onPageVisible(BaseToolBar baseToolBar) {
        // The toolbar arrives only when the page becomes visible. Until then, clearSelection and
        // the menu updates skip it.
        this.toolBar = baseToolBar;
        baseToolBar.setMenuEnable(selectedIds.size() > 0);
        // This view is the menu's click consumer, so tapping the menu runs accept.
        baseToolBar.setMenuText("移除", this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Joins the selected ids with commas and no trailing separator. "5", "9", "12" becomes
        // "5,9,12", a single id stays "5", and an empty selection gives an empty string.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            s.append(selectedIds.get(i));
            if ((selectedIds.size() - 1) > i && selectedIds.size() > 1) {
                s.append(",");
            }
        }
        // The result arrives later in onRemoveSuccess or onRemoveFailed, and both of those dismiss
        // the loading dialog shown next.
        presenter.updateRoomField(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", s.toString());
        LoadingDialog.showLoading(getBaseActivity());
    }

    private class EmptyStateAdapter extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public EmptyStateAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new EmptyStateHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        class EmptyStateHolder extends AdapterContracts.BaseViewHolder2<Integer, NoDataHolderBinding> {

            public EmptyStateHolder(NoDataHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer integer, int position) {
                // Tapping the empty state retries whatever produced it: the search when isModel is
                // true, otherwise a list refresh.
                binding.failedView.showEmpty();
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (isModel) {
                            searchHeaderHolder.searchKey();
                        } else {
                            getRecyclerView2().autoRefresh();
                        }
                    }
                });
            }
        }
    }

    /**
     * The selection is cleared only once a toolbar has been delivered; before that, selectedIds
     * keeps its contents.
     */
    public void clearSelection() {
        if (toolBar != null) {
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }

    private class SearchHeaderAdapter extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public SearchHeaderAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new SearchHeaderHolder(TopBlackListSearchBinding.inflate(inflater, parent, false));

        }

        public class SearchHeaderHolder extends AdapterContracts.BaseViewHolder2<Object, TopBlackListSearchBinding> {
            private TextWatcher textWatcher;

            public SearchHeaderHolder(TopBlackListSearchBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Object o, int position) {
                binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            searchKey();
                            return true;
                        }
                        return false;
                    }

                });
                // Holders can be rebound, so the watcher from the last bind is removed before the
                // new one is added. Without this, each bind would stack another watcher.
                binding.searchContent.removeTextChangedListener(textWatcher);
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Deleting all the text acts like the clear button and returns to the full
                        // list. The button is shown only while there is text.
                        if (TextUtils.isEmpty(s.toString())) {
                            binding.clearIcon.performClick();
                            binding.clearIcon.setVisibility(View.GONE);
                        } else {
                            binding.clearIcon.setVisibility(View.VISIBLE);
                        }
                    }
                };
                binding.searchContent.addTextChangedListener(textWatcher);


                ClickUtils.setOnClick(binding.clearIcon, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        binding.searchContent.setText("");
                        getSmartRefreshLayout().setEnableRefresh(true);
                        getSmartRefreshLayout().setEnableLoadMore(true);
                        // Leaving search mode switches getList back to the server list before the
                        // adapter is notified.
                        isModel = false;
                        clearSelection();
                        notifyAdapterChanged();
                    }
                });


            }

            /**
             * Runs from the keyboard's search action and from the empty state. It hides the
             * keyboard before validating the input.
             */
            private void searchKey() {
                // 直接查询
                KeyboardUtils.hideKeyboardView(binding.searchContent);
                // Empty input and whitespace-only input are both rejected with a prompt; the
                // second case also clears the spaces from the field.
                if (TextUtils.isEmpty(binding.searchContent.getText())) {
                    ToastHelper.showShortResource(R.string.please_input_search_content);
                    return;
                }
                String key = binding.searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    binding.searchContent.setText("");
                    ToastHelper.showShortResource(R.string.please_input_search_content);
                    return;
                }
                LoadingDialog.getInstance(getActivity3()).show();
                // The trimmed text is parsed with ColorUtils.parseInt and sent as the user id to
                // look up. The answer comes back in onSearchUserSuccess or onSearchUserFailed.
                presenter.loadRoomUsers(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", ColorUtils.parseInt(key));
            }
        }
    }

    private class UserItemAdapter extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public UserItemAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new UserItemHolder(ItemBlackListBinding.inflate(inflater, parent, false));
        }

        class UserItemHolder extends AdapterContracts.BaseViewHolder2<UserInfoRespBean, ItemBlackListBinding> {

            public UserItemHolder(ItemBlackListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserInfoRespBean userInfoRespBean, int position) {
                UserInfo userInfo = userInfoRespBean.toUserInfo();

                binding.tvName.setText(userInfo.getNickName());
                ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toFullImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);

                ClickUtils.setOnClick(binding.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Opens the user's detail page, passing the constant 7 along with the user
                        // id.
                        RoomNavigator.openUserDetail(getActivity3(), userInfo.getUserId(), 7);
                    }
                });
                binding.tvUserSurfing.setText(String.format(AppUtils.getStringRes(R.string.id_d), userInfo.getSurfing()));
                // The remove marker's selected state mirrors whether this user's id is in
                // selectedIds, so it stays correct when holders are recycled.
                binding.tvRemove.setSelected(selectedIds.contains(userInfo.getUserId() + ""));
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Toggles the id, then notifies the adapter so every row's marker is
                        // redrawn, and updates whether the menu is enabled.
                        if (selectedIds.contains(userInfo.getUserId() + "")) {
                            selectedIds.remove(userInfo.getUserId() + "");
                        } else {
                            selectedIds.add(userInfo.getUserId() + "");
                        }
                        getRecyclerView2().notifyAdapterChanged();
                        if (toolBar != null)
                            toolBar.setMenuEnable(selectedIds.size() > 0);
                    }
                });
            }
        }
    }
}
