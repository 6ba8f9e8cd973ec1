/*
 * Shows the current user's room blacklist as a pageable, refreshable list with a search header,
 * and lets the user select rows and remove them in one request. Refresh and load-more both ask the
 * presenter for a page, and its callbacks fill or reset the list. Row taps toggle user ids in
 * selectedIds, which the toolbar menu sends as one comma-separated string. While searching is set,
 * getList returns searchResults instead of the paged data, and clearing the search field restores
 * it. An Integer 1 alone in a list stands for the no-data row.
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

import bh.ImageLoader;
import bh.KeyboardUtil;
import bh.ResUtil;
import bh.ToastUtil;
import bh.UserRouter;
import bh.ViewClicks;

import butterknife.BindView;

import cd.ImageUrlUtil;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomBlackListActivity;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import f.NonNull;

import gh.RoomBlackContract;

import ij.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ke.LoadingDialog;

import ld.UserManager;

import mh.RoomBlackPresenter;

import qd.RemoveEvent;

import tb.RefreshLayout;

import vc.HolderAdapter;

import xl.EventBus;

public class BackEasyRecyclerAndHolderView extends EasyRecyclerAndHolderView implements RoomBlackContract.View, RoomBlackListActivity.OnSearchListener, Consumer<View> {

    /**
     * Created near the end of initViews; the refresh callbacks dereference it, so no refresh may
     * run before it is set.
     */
    public RoomBlackContract.Presenter presenter;
    /**
     * User ids of the tapped rows kept as decimal strings, so user 42 is stored as "42"; a tap
     * removes an id already present, so each id appears at most once.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Null until bindToolBar runs, so the other methods check it before use.
     */
    public BaseToolBar toolBar;
    /**
     * Set when the adapter creates the header holder; onRemoveSuccess and the no-data row's click
     * call into it, so the header must exist before those run.
     */
    public BlackSearchHolder searchHolder;
    /**
     * True from a search response until the clear icon handler or onRemoveSuccess resets it.
     */
    public boolean searching;
    /**
     * Holds either the one found UserInfoRespBean or the Integer 1 placeholder while searching.
     */
    public ArrayList searchResults = new ArrayList();

    public BackEasyRecyclerAndHolderView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setMloadSmartRefreshLayout(true);
    }

    /**
     * Drops every selection and then disables the menu, since the set is empty right after the
     * clear; when no toolbar is bound, nothing is cleared at all.
     */
    public void updateMenuState() {
        if (toolBar != null) {
            selectedIds.clear();
            toolBar.setMenuEnable(selectedIds.size() > 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The header slot gets the search holder, which is also remembered in searchHolder; every
        // other row gets a blacklist item holder.
        setHolderFactory(new HolderAdapter.HolderFactory() {
            @Override
            public HolderAdapter.ViewHolder createHeaderHolder(int viewType, ViewGroup parent) {
                searchHolder = new BlackSearchHolder(viewType, parent);
                return searchHolder;
            }

            @Override
            public HolderAdapter.ViewHolder createItemHolder(int viewType, ViewGroup parent) {
                return new BlackItemHolder(viewType, parent);
            }
        });
        //  空数据view布局
        setNoDataHolderFactory(new HolderAdapter.NoDataHolderFactory<Integer>() {
            @Override
            public HolderAdapter.ViewHolder createNoDataHolder(int viewType, ViewGroup parent) {
                return new NoData_HolderView(viewType, parent);
            }
        });
        setPageSize(20);
        // Refresh and load-more send the same request, with the page taken from getIndex and 20
        // users per page.
        setOnRefreshListener(new HolderAdapter.SimpleRefreshView() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                presenter.loadBlackList(UserManager.getInstance().getToken(), UserManager.getInstance().getUserId() + "", getIndex(), getPageSize());
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                presenter.loadBlackList(UserManager.getInstance().getToken(), UserManager.getInstance().getUserId() + "", getIndex(), getPageSize());
            }
        });
        // The presenter must exist before autoRefresh is called, because the refresh callback
        // above uses it.
        presenter = new RoomBlackPresenter(this);
        setEmptyText("");
        autoRefresh();
    }

    @Override
    public void showEmptyState() {
        // Ends the refresh and, if nothing is shown, puts the placeholder in so the empty view
        // appears rather than a blank list.
        finishRefresh();
        if (getList().size() == 0) {
            // a single placeholder item shows the no-data view
            ArrayList arrayList = new ArrayList();
            arrayList.add(1);
            setNewDate(arrayList);
        }
    }

    @Override
    public void onPageLoaded(PageBean<UserInfoRespBean> pageBean) {
        // The page is handed to the base class first, and the empty check runs afterwards, so a
        // first page with zero users leads to the placeholder.
        setPageData(pageBean);
        finishRefresh();
        if (getList().size() == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(1);
            setNewDate(arrayList);
        }
    }

    @Override
    public List getList() {
        // while searching, the list shows the search results instead of the loaded pages
        if (searching) return searchResults;
        else return super.getList();
    }

    @Override
    public void onRetry() {
        // Restores the placeholder if the list is empty and shows the loading dialog; no request
        // is sent from here.
        if (getList().size() == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(1);
            setNewDate(arrayList);
        }
        LoadingDialog.showLoading(getBaseActivity());
    }

    @Override
    public void bindToolBar(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        // The menu starts enabled only if something is already selected, and this view is its
        // click handler, so tapping it runs accept.
        toolBar.setMenuEnable(selectedIds.size() > 0);
        toolBar.setMenu("移除", this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Joins the ids with commas between them: ["12","34","56"] becomes "12,34,56"; one id gets
        // no comma, and with none an empty string is sent.
        StringBuilder positionString = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            positionString.append(selectedIds.get(i));
            if (selectedIds.size() - 1 > i && selectedIds.size() > 1) {
                positionString.append(",");
            }
        }
        presenter.removeBlackList(UserManager.getInstance().getToken(), UserManager.getInstance().getUserId() + "", positionString.toString());
        // The dialog stays up until onRemoveSuccess dismisses it.
        LoadingDialog.showLoading(getBaseActivity());
    }

    @Override
    public void onSearch(int code) {
        // A search that finds nothing clears the selection, hides the dialog and leaves only the
        // placeholder, so the no-data row shows; the two layout calls with false are undone by the
        // clear icon handler, which repeats them with true.
        updateMenuState();
        LoadingDialog.hideLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(1);
        getSmartRefreshLayout().h(false);
        getSmartRefreshLayout().s(false);
        searching = true;
        notifyDataChanged();
    }

    @Override
    public void onRemoveSuccess() {
        // searching is cleared first so getList returns the paged list and the removal runs
        // against it, not against searchResults.
        searching = false;
        searchResults.clear();
        // Only bean rows whose id was selected are removed, and each match is also dropped from
        // selectedIds, so afterwards the set holds only ids that were not in the list.
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            Object temp = iterator.next();
            if (temp instanceof UserInfoRespBean &&
                    selectedIds.contains(((UserInfoRespBean) temp).getUserId() + "")) {
                iterator.remove();
                selectedIds.remove(((UserInfoRespBean) temp).getUserId() + "");
            }
        }
        if (getList().size() == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(1);
            setNewDate(arrayList);
        }
        // Clicking the clear icon runs its handler: the search field empties, the layout calls are
        // reset with true and the list is redrawn.
        searchHolder.ivClear.performClick();
        LoadingDialog.getDialog(getBaseActivity()).dismiss();
        if (toolBar != null)
            toolBar.setMenuEnable(selectedIds.size() > 0);
        ToastUtil.show("移除禁言黑名单成功");
        // The event carries type 2 and an empty string and goes to the default EventBus for
        // listeners elsewhere.
        RemoveEvent removeEvent = new RemoveEvent("");
        removeEvent.type = 2;
        EventBus.getDefault().c(removeEvent);
    }

    @Override
    public void onSearchResult(UserInfoRespBean info) {
        // Same steps as onSearch, but the single search result is the found user, so one item row
        // shows instead of the no-data row.
        updateMenuState();
        LoadingDialog.hideLoading(getBaseActivity());
        searchResults.clear();
        searchResults.add(info);
        getSmartRefreshLayout().h(false);
        getSmartRefreshLayout().s(false);
        searching = true;
        notifyDataChanged();
    }

    public class NoData_HolderView extends HolderAdapter.ViewHolder<Integer> {
        @BindView(R.id.failed_view)
        public FailedView failedView;

        public NoData_HolderView(int viewType, ViewGroup parent) {
            super(R.layout.view_holder_nodate, parent);
        }

        @Override
        public void bindData(Integer data, int position) {
            failedView.showEmpty();
            // A tap retries whatever filled the list: the current search while searching,
            // otherwise a fresh load of the blacklist.
            ViewClicks.click(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (searching) {
                        searchHolder.performSearch();
                    } else {
                        getEasyRecyclerView().autoRefresh();
                    }
                }
            });
        }
    }

    public class BlackSearchHolder extends HolderAdapter.ViewHolder {

        @BindView(R.id.et_search_content)
        public EditText etSearchContent;

        @BindView(R.id.iv_clear)
        public ImageView ivClear;

        private TextWatcher textWatcher;

        public BlackSearchHolder(int viewType, ViewGroup parent) {
            super(R.layout.top_black_list_search, parent);
        }

        @Override
        public void bindData(Object data, int position) {
            // setOnEditorActionListener replaces any earlier listener. The earlier text watcher is
            // removed before the new one is added.
            etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action starts a search; other actions return
                    // false so the editor handles them.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch();
                        return true;
                    }
                    return false;
                }
            });
            etSearchContent.removeTextChangedListener(textWatcher);
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Emptying the field, by typing or by setText, clicks the clear icon, which
                    // leaves search mode and redraws the paged list.
                    if (TextUtils.isEmpty(editable.toString())) {
                        ivClear.performClick();
                        ivClear.setVisibility(View.GONE);
                    } else
                        ivClear.setVisibility(View.VISIBLE);
                }
            };
            etSearchContent.addTextChangedListener(textWatcher);
            ViewClicks.click(ivClear, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Resets search mode: the field is emptied, both layout calls get true again,
                    // the selection is dropped and the list is redrawn.
                    etSearchContent.setText("");
                    getSmartRefreshLayout().h(true);
                    getSmartRefreshLayout().s(true);
                    searching = false;
                    updateMenuState();
                    notifyDataChanged();
                }
            });
        }

        private void performSearch() {
            // The keyboard is hidden even when the input is rejected.
            KeyboardUtil.hide(etSearchContent);
            if (TextUtils.isEmpty(etSearchContent.getText())) {
                ToastUtil.show(R.string.please_input_search_content);
                return;
            }
            // Input must be a whole decimal user id after trimming: "  123 " searches for 123,
            // while "abc" or a value past int range such as 9999999999 fails parsing and only
            // shows the toast.
            String content = etSearchContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                int searchId;
                try {
                    searchId = Integer.parseInt(content);
                } catch (NumberFormatException e) {
                    ToastUtil.show(R.string.please_input_search_content);
                    return;
                }
                // The dialog opened here is hidden by onSearch or onSearchResult.
                LoadingDialog.getDialog(getContext()).show();
                presenter.searchBlackList(UserManager.getInstance().getToken(), UserManager.getInstance().getUserId() + "", searchId);
            } else {
                // Only spaces were typed: the field is emptied, which through the text watcher
                // also leaves search mode.
                etSearchContent.setText("");
                ToastUtil.show(R.string.please_input_search_content);
                return;
            }
        }
    }

    public class BlackItemHolder extends HolderAdapter.ViewHolder<UserInfoRespBean> {

        @BindView(R.id.iv_pic)
        public ImageView ivPic;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_user_surfing)
        public TextView tvUserSurfing;

        @BindView(R.id.tv_remove)
        public TextView tvRemove;

        public BlackItemHolder(int viewType, ViewGroup parent) {
            super(R.layout.item_black_list, parent);
        }

        @Override
        public void bindData(UserInfoRespBean data, int position) {
            // Names and ids come from the converted UserInfo; the id, turned into a string, is the
            // key used in selectedIds.
            UserInfo userInfo = data.toUserInfo();
            tvName.setText(userInfo.getNickName());
            ImageLoader.load(ivPic, ImageUrlUtil.getUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
            ViewClicks.click(ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    UserRouter.openUserInfo(getContext(), userInfo.getUserId(), 7);
                }
            });
            tvUserSurfing.setText(String.format(ResUtil.getString(R.string.id_d), userInfo.getSurfing()));
            // tvRemove's selected state marks whether this user is in selectedIds, so rebinding
            // after a toggle redraws the mark.
            tvRemove.setSelected(selectedIds.contains(userInfo.getUserId() + ""));
            ViewClicks.click(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Tapping the row toggles its id and redraws all rows, then enables the menu
                    // while at least one id is selected.
                    if (selectedIds.contains(userInfo.getUserId() + "")) {
                        selectedIds.remove(userInfo.getUserId() + "");
                    } else {
                        selectedIds.add(userInfo.getUserId() + "");
                    }
                    getEasyRecyclerView().notifyDataChanged();
                    if (toolBar != null)
                        toolBar.setMenuEnable(selectedIds.size() > 0);
                }
            });
        }
    }
}
