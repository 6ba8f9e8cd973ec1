/*
 * Shows the room's speech-banned users as a paged, refreshable list with a search header, per-row
 * selection and a toolbar action that lifts the ban for every selected user. The view sends room
 * id, room type and paging to RoomBanListPresenter and gets results back through the
 * RoomBanListContract.View callbacks. The holders, callbacks and toolbar share state: selectedIds,
 * toggled by row taps and read when removing, and searching, which makes getList return
 * searchResults. When a page load, a load failure or a removal finds the current list empty, a
 * single Integer placeholder is set so the empty holder appears.
 */
package com.telvavan.yindui.lantaren.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import utils.ClickUtils;
import utils.ImageLoader;
import utils.KeyboardUtils;
import utils.ResUtils;
import utils.ToastUtils;
import utils.UserPageUtils;

import butterknife.BindView;

import image.ImageUrlUtils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomBlackListActivity;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import contract.RoomBanListContract;

import event.BanListUpdateEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import loading.LoadingDialogUtils;

import manager.RoomManager;

import org.greenrobot.eventbus.EventBus;

import presenter.RoomBanListPresenter;

import tb.j_2;

import adapter.EasyRecyclerAdapter;

public class ForbiddenWordsEasyRecyclerAndHolderView extends EasyRecyclerAndHolderView implements RoomBanListContract.View, RoomBlackListActivity.ToolBarCallback, Consumer<View> {
    /**
     * True while a search result is on screen; set by the two showSearchResult methods and cleared
     * by the clear button and by onRemoveSuccess.
     */
    public boolean       searching  = false;
    public RoomBanListContract.Presenter presenter;
    public BaseToolBar   toolBar;
    /**
     * User ids of the checked rows, kept as decimal strings built with "" + getUserId(), so
     * contains and remove compare text, not numbers.
     */
    public List<String>  selectedIds;
    /**
     * Raw list holding at most one entry after a search: either the found UserInfoRespBean or the
     * Integer 1.
     */
    public ArrayList searchResults;



    public ForbiddenWordsEasyRecyclerAndHolderView(@NonNull Context context) {
        super(context);
        selectedIds = new ArrayList<>();
        searchResults = new ArrayList();
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setMloadSmartRefreshLayout(true);
    }

    /**
     * Empties the whole selection and so always leaves the menu disabled; when no toolbar is bound
     * yet nothing happens, and the selection is kept.
     */
    public void updateMenuState() {
        if(toolBar != null) {
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setHolderFactory(new EasyRecyclerAdapter.HolderFactory() {
            @Override
            public EasyRecyclerAdapter.EasyHolder createItemHolder(int viewType, ViewGroup parent) {
                return new BlackItemHolder(viewType, parent);
            }

            @Override
            public EasyRecyclerAdapter.EasyHolder createHeaderHolder(int viewType, ViewGroup parent) {
                // The header holder is kept in searchHolder so onRemoveSuccess and the empty
                // holder can reach its clear button and doSearch.
                searchHolder = new BlackSearchHolder(viewType, parent);
                return searchHolder;
            }
        });
        setEmptyHolderFactory(new EasyRecyclerAdapter.EmptyHolderFactory<Integer>() {
            @Override
            public EasyRecyclerAdapter.EasyHolder createEmptyHolder(int viewType, ViewGroup parent) {
                return new Nodate_HolderView(viewType, parent);
            }
        });
        setPageSize(20);
        setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerView, j_2 refreshLayout) {
                // Load more asks for the page at getIndex(), while refresh below always restarts
                // at 0; both use the page size of 20 set above.
                presenter.loadBanList(RoomManager.getInstance().getRoomId(), RoomManager.getInstance().getRoomType(), getIndex(), getPageSize());
            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerView, j_2 refreshLayout) {
                presenter.loadBanList(RoomManager.getInstance().getRoomId(), RoomManager.getInstance().getRoomType(), 0, getPageSize());
            }
        });

        // The presenter must exist before autoRefresh, because the refresh listener calls
        // presenter.loadBanList.
        presenter = new RoomBanListPresenter(this);
        autoRefresh();
        setHeaderData("");
    }

    public BlackSearchHolder searchHolder;


    @Override
    public void onPageReset() {

    }

    @Override
    public void onSearchCancelled() {

    }

    @Override
    public void onBlackListLoadFailed() {
        finishLoading();

        if (getList().size() == 0) {
            // a single placeholder item makes the list show the empty holder
            List<Integer> nodate = new ArrayList<>();
            nodate.add(1);
            setNewDate(nodate);
        }
    }

    @Override
    public void onBlackListLoaded(PageBean<UserInfoRespBean> pageBean) {
        // The page goes in before the empty check, so the check sees the newly loaded rows.
        setPageData(pageBean);
        finishLoading();

        if (getList().size() == 0) {
            List<Integer> nodate = new ArrayList<>();
            nodate.add(1);
            setNewDate(nodate);
        }
    }

    @Override
    public List getList() {
        // while searching, the list shows the search results instead of the loaded pages
        if(searching) {
            return searchResults;
        }
        return super.getList();
    }

    @Override
    public void onRemoveSuccess() {
        // Search mode ends first so the getList calls below walk the loaded pages, not
        // searchResults.
        searching = false;
        searchResults.clear();

        // Drops every loaded row whose user id is selected, removing the id as it matches; an id
        // that matches no row stays in selectedIds. For example, selected "5" and "9" with rows 3
        // and 5 leave row 3 and the selection "9".
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof UserInfoRespBean) {
                UserInfoRespBean userInfoRespBean = (UserInfoRespBean) item;
                if (selectedIds.contains("" + userInfoRespBean.getUserId())) {
                    iterator.remove();
                    selectedIds.remove("" + userInfoRespBean.getUserId());
                }
            }
        }


        if (getList().size() == 0) {
            List<Integer> nodate = new ArrayList<>();
            nodate.add(1);
            setNewDate(nodate);
        }
        // Pressing the clear button runs its handler from BlackSearchHolder.bind. It empties the
        // search text, turns the refresh layout back on, leaves search mode, clears the selection
        // when a toolbar is bound and redraws. searchHolder is set only once the header holder has
        // been created.
        searchHolder.ivClear.performClick();

        LoadingDialogUtils.getDialog(getBaseActivity()).dismiss();

        if(toolBar != null) {
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }

        ToastUtils.show("移除禁言黑名单成功");
        BanListUpdateEvent updateBan = new BanListUpdateEvent("");
        updateBan.type=2;
        EventBus.getDefault().post(updateBan);
    }

    @Override
    public void showSearchResult(UserInfoRespBean userInfo) {
        // A new search drops any selection made on the previous list before the single result
        // replaces the shown rows.
        updateMenuState();
        LoadingDialogUtils.dismiss(getBaseActivity());
        searchResults.clear();
        searchResults.add(userInfo);
        // Both calls with false are reversed by the clear button's handler, which makes the same
        // calls with true. searching is set only after that, just before the redraw.
        getSmartRefreshLayout().h(false);
        getSmartRefreshLayout().s(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void showSearchResultById(int searchId) {
        updateMenuState();
        LoadingDialogUtils.dismiss(getBaseActivity());
        searchResults.clear();
        // The result stored here is the Integer 1 rather than a user bean, the same value the
        // empty placeholder lists use.
        searchResults.add(1);
        getSmartRefreshLayout().h(false);
        getSmartRefreshLayout().s(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void onLoadFailed() {
        // While searching, getList is searchResults, so this check tests the search results.
        if (getList().size() == 0) {
            List<Integer> nodate = new ArrayList<>();
            nodate.add(1);
            setNewDate(nodate);
        }

        LoadingDialogUtils.dismiss(getBaseActivity());
    }

    @Override
    public void bindToolBar(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        // The menu starts enabled only if rows were already selected; pressing the Remove item
        // calls accept on this view.
        toolBar.setMenuEnable(selectedIds.size() > 0);
        toolBar.setRightMenu("移除", this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Joins the selected ids with commas and no trailing comma: ["12","34","56"] becomes
        // "12,34,56", one id gives "12", and an empty selection sends an empty string to
        // removeBan.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            builder.append(selectedIds.get(i));
            if (selectedIds.size() - 1 > i) {
                if(selectedIds.size() > 1) {
                    builder.append(",");
                }
            }
        }
        this.presenter.removeBan(RoomManager.getInstance().getRoomId(), RoomManager.getInstance().getRoomType(), builder.toString());
        // onRemoveSuccess dismisses the loading dialog opened here.
        LoadingDialogUtils.show(getBaseActivity());

    }

    /**
     * Row for one banned user. Its selected state lives in the outer selectedIds, keyed by user
     * id, so a recycled holder redraws the right mark on each bind.
     */
    public class BlackItemHolder extends EasyRecyclerAdapter.EasyHolder<UserInfoRespBean> {

        @BindView(com.telvavan.yindui.R.id.iv_pic) public ImageView ivPic;
        @BindView(com.telvavan.yindui.R.id.tv_name) public TextView  tvName;
        @BindView(com.telvavan.yindui.R.id.tv_user_surfing) public TextView  tvUserSurfing;
        @BindView(com.telvavan.yindui.R.id.tv_remove) public TextView tvRemove;

        public BlackItemHolder(int res, ViewGroup parent) {
            // The res argument is ignored; the layout is always item_black_list.
            super(com.telvavan.yindui.R.layout.item_black_list, parent);
        }

        @Override
        public void bind(UserInfoRespBean item, int index) {
            UserInfo userInfo = item.toUserInfo();
            tvName.setText(userInfo.getNickName());
            ImageLoader.loadOval(ivPic, ImageUrlUtils.getUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
            ClickUtils.setOnClick(ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                   UserPageUtils.openUserDetail(getHolderContext(), userInfo.getUserId(), 7);
                }
            });
            tvUserSurfing.setText(String.format(ResUtils.getString(R.string.id_d), userInfo.getSurfing()));
            // tvRemove's selected state mirrors whether this user's id is in selectedIds.
            tvRemove.setSelected(selectedIds.contains("" + userInfo.getUserId()));
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A tap toggles the id, then redraws the whole list so every row's mark
                    // matches, and enables the menu only while at least one id remains.
                    if(selectedIds.contains("" + userInfo.getUserId())) {
                        selectedIds.remove("" + userInfo.getUserId());
                    } else {
                        selectedIds.add("" + userInfo.getUserId());
                    }
                    getOwnerView().notifyDataChanged();
                    if(toolBar != null) {
                        toolBar.setMenuEnable(selectedIds.size() > 0);
                    }
                }
            });
        }
    }


    /**
     * Header with the search box; a search needs a numeric id, and the clear button leaves search
     * mode.
     */
    public class BlackSearchHolder extends EasyRecyclerAdapter.EasyHolder {

        @BindView(com.telvavan.yindui.R.id.et_search_content) public EditText etSearchContent;
        @BindView(com.telvavan.yindui.R.id.iv_clear) public ImageView       ivClear;
        private TextWatcher searchWatcher;

        public BlackSearchHolder(int res, ViewGroup parent) {
            super(com.telvavan.yindui.R.layout.top_black_list_search, parent);
        }

        @Override
        public void bind(Object item, int index) {

            etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        doSearch();
                        return true;
                    }
                    return false;
                }
            });
            // The watcher from an earlier bind is removed before a new one is added, so rebinding
            // the header does not stack watchers that each fire on every edit.
            etSearchContent.removeTextChangedListener(searchWatcher);
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying the box presses clear, which restores the full list.
                    if (TextUtils.isEmpty(s.toString())) {
                        ivClear.performClick();
                        ivClear.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                    }

                }
            };
            etSearchContent.addTextChangedListener(searchWatcher);
            ClickUtils.setOnClick(ivClear, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    etSearchContent.setText("");
                    getSmartRefreshLayout().h(true);
                    getSmartRefreshLayout().s(true);
                    searching = false;
                    updateMenuState();
                    notifyDataChanged();
                }
            });
        }

        private void doSearch() {
            KeyboardUtils.hide(etSearchContent);
            // Two empty checks: the raw text first, then the trimmed text, which also wipes a box
            // holding only spaces.
            if (TextUtils.isEmpty(etSearchContent.getText())) {
                ToastUtils.showRes(R.string.please_input_search_content);
                return;
            }

            String nickName = etSearchContent.getText().toString().trim();

            if (TextUtils.isEmpty(nickName)) {
                etSearchContent.setText("");
                ToastUtils.showRes(R.string.please_input_search_content);
                return;
            }

            int searchId;
            try {
                // Only an int id is searched: " 1024 " trims and parses to 1024, while "abc" or a
                // number beyond Integer.MAX_VALUE throws and shows the same prompt.
                searchId = Integer.parseInt(nickName);
            } catch (NumberFormatException e) {
                ToastUtils.showRes(R.string.please_input_search_content);
                return;
            }
            LoadingDialogUtils.getDialog(getHolderContext()).show();
            // The dialog opened here is dismissed by showSearchResult, showSearchResultById or
            // onLoadFailed.
            presenter.searchUser(RoomManager.getInstance().getRoomId(), RoomManager.getInstance().getRoomType(), searchId);

        }
    }

    /**
     * Empty-state holder created by the Integer empty factory; tapping it retries whatever
     * produced the empty list.
     */
    public class Nodate_HolderView extends EasyRecyclerAdapter.EasyHolder<Integer> {

        @BindView(R.id.failed_view) public FailedView failedView;

        public Nodate_HolderView(int resId, ViewGroup parent) {
            super(com.telvavan.yindui.R.layout.view_holder_nodate, parent);
        }

        @Override
        public void bind(Integer item, int index) {
            failedView.showNoData();
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // While searching, a tap repeats the search with the current text; otherwise
                    // it triggers a full refresh of the ban list.
                    if(searching){
                        if (searchHolder != null) {
                            searchHolder.doSearch();
                        }
                    }else{
                        getOwnerView().autoRefresh();
                    }

                }
            });
        }
    }

}
