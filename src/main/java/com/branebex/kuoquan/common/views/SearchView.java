/*
 * A two-page search panel: a view pager holds a room list tab and a user list tab, each a
 * refreshable recycler list. search stores the keyword and starts both tabs. Their refresh
 * callbacks, onItemSelected for the first page and onItemChanged for the tab's current index, go
 * to the room presenter or the user presenter. Results come back through onRoomListLoaded,
 * onRequestFailed, appendUsers and showUsers, each of which finds its tab by whether it is a
 * UserListView. An Integer item in either list is drawn as an empty-state row that reloads its
 * list when tapped. Event bus throttle events redraw the room tab.
 */
package com.branebex.kuoquan.common.views;

import app.presenter.ComplexSubmitPresenter;
import app.presenter.UserListPresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.bean.RoomListRespBean;

import app.util.RoomNavigator;
import app.util.ClickUtils;
import app.util.EventBusUtils;
import app.util.DrawableBuilder;
import app.util.EventThrottle;
import app.util.ToastHelper;
import app.util.AppUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.ThreadMode;

import app.binding.SearchUserBinding;
import app.binding.ViewSearchBinding;
import app.binding.NoDataHolderBinding;

import app.contract2.ComplexEditContract;
import app.contract2.UserSearchContract;

import app.roomlist.RoomListPresenter;
import app.dialog2.LoadingDialog;
import app.config.AppConfigHolder;
import app.session.SessionManager;
import app.level.LevelUtils;
import app.gift.panel.ComplexSubmitPopup;
import app.recycler.AdapterContracts.BaseHolderFactory;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.recycler.AdapterContracts.HolderFactory;
import app.recycler.AdapterContracts.ItemListener;

import app.base.presenter.BasePresenter2;
import app.adapter.QuotaGiftPagerAdapter;
import io.reactivex.functions.Consumer;
import app.contracts.RoomListContracts;

/**
 * 搜索布局
 */
public class SearchView extends RelativeLayout implements RoomListContracts.RoomListView, UserSearchContract.UserSearchView, ItemListener {

    /**
     * Context given to the constructor, used to build the tabs and the room row holders.
     */
    public final Context context;

    public ViewSearchBinding binding;

    /**
     * Filled once by initViews in page order: index 0 is the room list, index 1 the UserListView.
     * The other methods tell the tabs apart with instanceof UserListView, not by position.
     */
    public List<EasyRecyclerAndHolderView> tabViews;
    /**
     * Serves the room tab and receives its results through this view.
     */
    public RoomListPresenter presenter;
    /**
     * Serves the user tab and receives its results through this view.
     */
    public UserListPresenter searchPresenter;

    /**
     * Last keyword given to search; it stays null until the first search and is read by both
     * refresh callbacks.
     */
    public String keyword;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        presenter = new RoomListPresenter(this);
        searchPresenter = new UserListPresenter(this);
        // Same page size as the tabs get in createTabViews.
        searchPresenter.setPageSize(30);
        // Inflated without a parent and then added as this layout's child.
        binding = ViewSearchBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // Runs after inflation, because initViews and the tab setup use binding.
        initViews();
    }

    public final void initViews() {
        // Registration is undone both in onDetachedFromWindow and in detachAllViewsFromParent, and
        // done again in onAttachedToWindow.
        EventBusUtils.register(this);

        // Pages are added to the adapter before it is bound to the pager, and the tab strip is set
        // up last so that it takes its labels from the pages' titles.
        final QuotaGiftPagerAdapter adapter = new QuotaGiftPagerAdapter(context);
        tabViews = createTabViews(adapter);
        adapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * 创建模块视图
     */
    public final List<EasyRecyclerAndHolderView> createTabViews(QuotaGiftPagerAdapter adapter) {
        // One title must exist for each tab, so titles has to grow with countTab.
        int countTab = 2;
        List<EasyRecyclerAndHolderView> tabRecyclerViewList = new ArrayList<>();

        final String[] titles = {"找房", "找人"};
        for (int i = 0; i < countTab; i++) {
            EasyRecyclerAndHolderView recyclerView;
            if (i == 0) {
                recyclerView = createRoomList();
            } else {
                recyclerView = new UserListView(context);
            }
            // The tag is the page index: 0 for rooms, 1 for users.
            recyclerView.setTag(i);
            // The room tab passes this size to loadRoomList.
            recyclerView.setPageSize(30);
            tabRecyclerViewList.add(recyclerView);
            adapter.addPage(recyclerView, titles[i]);
            // This view listens to both tabs; onItemSelected asks for page 0 and onItemChanged
            // asks for the tab's current index.
            recyclerView.setOnRefreshListener(this);
        }
        return tabRecyclerViewList;

    }

    /**
     * Also called from onDetachedFromWindow.
     */
    public void unregister() {
        EventBusUtils.unregister(this);
    }

    /**
     * Registers again when the view comes back after a detach; on the first attach the constructor
     * has registered it already.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregister();
    }

    /**
     * The keyword is stored before the tabs refresh, because the refresh callbacks read this field
     * when they call the presenters. Every search reloads both tabs: a tab's refresh layout starts a
     * refresh only when idle, so a tab that has already asked for the last search (refreshing, or
     * closing after it) is asked for the new keyword at once.
     */
    public void search(String keyword) {
        setVisibility(View.VISIBLE);
        this.keyword = keyword;
        for (EasyRecyclerAndHolderView tab : tabViews) {
            // Each tab's own refresh state decides whether it is reloaded directly or through
            // autoRefresh.
            RefreshState state = tab.getSmartRefreshLayout().getState();
            if (state == RefreshState.Refreshing || state.isFinishing) {
                onItemSelected(tab, tab.getSmartRefreshLayout());
            } else {
                tab.autoRefresh();
            }
        }

        setVisibility(View.VISIBLE);
    }


    @Override
    public void onTagsLoaded(List<String> list) {

    }

    @Override
    public void showSearchLoading() {
        for (EasyRecyclerAndHolderView tab : tabViews) {
            if (tab instanceof UserListView) {
                tab.refresh();
            }
        }
    }

    @Override
    public void hideSearchLoading() {
        for (EasyRecyclerAndHolderView tab : tabViews) {
            if (tab instanceof UserListView) {
                tab.refresh();
            }
        }
    }

    /**
     * Builds the room tab with smart refresh enabled; its rows and empty row come from the
     * factories below.
     */
    public EasyRecyclerAndHolderView createRoomList() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(context);
        builder.setUseSmartRefresh(true);
        EasyRecyclerAndHolderView recyclerView = builder.build();

        // Room rows come from the UI config. Integer items in the list are drawn by the footer
        // holder, which shows the empty state. onRoomListLoaded inserts one when the first page is
        // empty.
        recyclerView.setHolderFactory(new BaseHolderFactory() {
            @Override
            public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                // The row layout is whatever the current UI config's room holder provides.
                return AppConfigHolder.getInstance().getUiConfig().createRoomHolder(SearchView.this.context, parent);
            }
        });
        recyclerView.addConvertViewHolder(new HolderFactory<Integer>() {
            @Override
            public BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                // The same empty-state footer as the user tab uses.
                return new FooterFactory(parent).createHolder();
            }
        });
        return recyclerView;
    }


    /**
     * Audio room results are not shown in this panel.
     */
    @Override
    public void onAudioRoomsLoaded(List<RoomListRespBean.CylaRaInfo> list) {

    }

    @Override
    public void onRequestFailed(int code) {
        // The only request this view makes is the room page, so its failure stops the room tab.
        refreshRoomList(code);
    }

    @Override
    public void onAudioRoomsFailed(int code) {

    }


    /**
     * The type argument is not read; refresh is called on every tab except the user list, which
     * means only the room tab.
     */
    public void refreshRoomList(int type) {
        for (EasyRecyclerAndHolderView view : tabViews) {
            if (view instanceof UserListView) {
                continue;
            }
            view.refresh();
        }
    }

    @Override
    public void onRoomListLoaded(RoomListRespBean roomListPageResp) {

        for (EasyRecyclerAndHolderView view : tabViews) {
            if (view instanceof UserListView) {
                continue;
            }
            //限制房间最大总数
            if (roomListPageResp.total > 200) {
                roomListPageResp.total = 200;
            }
            PageBean<RoomListRespBean.CylaRaInfo> roomPage = new PageBean<>();

            roomPage.setIndex(roomListPageResp.index);
            roomPage.setTotal(roomListPageResp.total);
            //需要限制此页数据
            if (roomListPageResp.index > 0) {
                if ((roomListPageResp.list.size() + view.getList().size()) > roomListPageResp.total) {
                    int size = roomListPageResp.total - view.getList().size();
                    // Copies the response's list and keeps its first size rows as the new list.
                    List<RoomListRespBean.CylaRaInfo> infos = new ArrayList<>(roomListPageResp.list);
                    List<RoomListRespBean.CylaRaInfo> cylaRaInfos = infos.subList(0, size);
                    roomListPageResp.list = cylaRaInfos;
                }
            }
            roomPage.setList(roomListPageResp.list);
            //绑定数据
            view.bindPageBean(roomPage);
            // An empty first page gets the Integer 1 as its only item, which the footer holder
            // draws as the empty state. A null list adds nothing.
            if (roomListPageResp.index == 0) {
                if (roomListPageResp.list != null && roomListPageResp.list.size() == 0) {
                    view.addItem(1);
                    view.notifyAdapterChanged();
                }
            }
        }
    }

    @Override
    public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        if (view instanceof UserListView) {
            searchPresenter.onSearchEmpty();
        } else {
            presenter.loadRoomList(keyword, view.getIndex(), view.getPageSize());
        }
    }

    @Override
    public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        if (view instanceof UserListView) {
            searchPresenter.onSearchKeyword(keyword);
        } else {
            presenter.loadRoomList(keyword, 0, view.getPageSize());
        }
    }


    @Override
    public void appendUsers(List<UserInfo> list, boolean more) {
        for (EasyRecyclerAndHolderView tab : tabViews) {
            if (tab instanceof UserListView) {

                List<Object> objects = new ArrayList<>();
                objects.addAll(list);
                if (objects.size() == 0) {
                    Object o = 1;
                    objects.add(o);
                }
                tab.setNewDate(objects);
                tab.refresh();
                // more is the presenter's last-page flag ((pageCount - 1) <= pageIndex): load-more
                // is switched off on the last page and on while pages remain.
                if (more) {
                    tab.getSmartRefreshLayout().setEnableLoadMore(false);
                } else {
                    tab.getSmartRefreshLayout().setEnableLoadMore(true);
                }
            }
        }
    }

    @Override
    public void showUsers(List<UserInfo> list, boolean more) {
        for (EasyRecyclerAndHolderView tab : tabViews) {
            if (tab instanceof UserListView) {
                //限制用户最大总数200
                if (tab.getList().size() + list.size() > 200) {
                    int size = 200 - tab.getList().size();
                    List<UserInfo> userInfos = new ArrayList<>(list);
                    List<UserInfo> subList = userInfos.subList(0, size);
                    tab.addAllItems(subList);
                    tab.setEnableLoadMore(false);
                } else {
                    tab.addAllItems(list);
                }
                // more is the last-page flag, so the last page switches load-more off.
                if (more) {
                    tab.getSmartRefreshLayout().setEnableLoadMore(false);
                }
                tab.notifyAdapterChanged();
                tab.refresh();
            }
        }
    }

    /**
     * The user tab. It also receives the results of the relation requests that its rows send to
     * the presenter taken from the application. The loading flag links a request to its result, so
     * only requests started from this list close the loading dialog.
     */
    public static class UserListView extends EasyRecyclerAndHolderView implements ComplexEditContract.ComplexEditView {

        /**
         * Obtained from the application with this list as its callback, and detached again in
         * onDetachedFromWindow.
         */
        public ComplexEditContract.ComplexEditListener userPresenter;
        /**
         * Set when a row sends a request and cleared by the result; the edit callbacks do nothing
         * while it is false.
         */
        public boolean loading;

        public UserListView(@NonNull Context context) {
            super(context);

            setMloadSmartRefreshLayout(true);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            userPresenter = (ComplexEditContract.ComplexEditListener) ((App) getBaseActivity().getApplication()).getServiceWithCallback(ComplexSubmitPresenter.class, this);
            setHolderFactory(new BaseHolderFactory() {
                @Override
                public BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                    return new UserItemFactory(parent).createHolder();
                }
            });
            // Integer items are drawn by the shared footer holder.
            addConvertViewHolder(new HolderFactory<Integer>() {
                @Override
                public BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                    return new FooterFactory(parent).createHolder();
                }
            });
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // The presenter is cast to BasePresenter2 so that this list can be detached from it.
            if (userPresenter != null) {
                ((BasePresenter2) userPresenter).detachView(this);
            }
        }

        @Override
        public void showEditSuccess() {
            if (this.loading) {
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                this.loading = false;
                notifyAdapterChanged();
            }
        }

        @Override
        public void showEditStatus(int code) {
            if (this.loading) {
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                ToastHelper.showShortResource(R.string.text_room_op_error);
                this.loading = false;
                notifyAdapterChanged();
            }
        }

        public class UserItemFactory extends BaseViewHolder2.HolderCreator {

            public UserItemFactory(ViewGroup parent) {
                super(parent);
            }

            @Override
            public BaseViewHolder2 createHolder() {
                return new UserItemHolder(SearchUserBinding.inflate(inflater, parent, false));
            }

            public class UserItemHolder extends app.recycler.AdapterContracts.BaseViewHolder2<com.branebex.kuoquan.login.bean.UserInfo, app.binding.SearchUserBinding> {

                public UserItemHolder(app.binding.SearchUserBinding binding) {
                    super(binding);
                    binding.idTvName.setTextStyle(1);
                }

                @Override
                public void bindData(final UserInfo bean, int position) {
                    // A rounded background for idTvCp: one colour when normal and another when
                    // selected, and selected is set below for pending applies.
                    DrawableBuilder builder3 = DrawableBuilder.create();
                    builder3.setRadius(12F);
                    builder3.setSolidColorRes(R.color.c_bt_main_color).normal();
                    builder3.setSolidColorRes(R.color.c_33000000).selected();
                    builder3.buildSelector(binding.idTvCp);
                    binding.idTvCp.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.ivPic.setAvatarAndHeadgear(bean.getHeadPic(), bean.getUserState(), bean.getHeadgearId(), bean.getSex(), bean.isNewUser());
                    binding.idTvName.setNameForId(bean.getNickName(), bean.getNobleLevel());
                    binding.idTvName.setLevelBadge(bean.getVipType(), bean.isVipState(), LevelUtils.getLevelOfType(bean.getLevelList(), (byte) 6));
                    binding.ivSex.setSex(bean.getSex());
                    binding.tvUserid.setText("ID:" + bean.getSurfing());
                    binding.tvUserInfoExtra.setUserInfoExtra(bean);
                    // Own row: every relation view is hidden.
                    if (bean.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                        binding.idTvYourCp.setVisibility(GONE);
                        binding.idTvCp.setVisibility(GONE);
                        binding.flRelationship.setVisibility(GONE);
                    } else {
                        ClickUtils.setOnClick(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // The click repeats the self check at the moment of the tap.
                            if (SessionManager.getInstance().getSelfUser().userId == bean.getUserId()) {
                                return;
                            }
                            RoomNavigator.openUserDetail(UserListView.this.getContext(), bean.getUserId(), 1);
                        }
                    });
                        // FriendManager2 is checked first, so a user found there shows only the
                        // relation label even if FriendListManager also lists them.
                        if (FriendManager2.getInstance().hasFriend(bean.getUserId())) {
                        binding.idTvYourCp.setVisibility(VISIBLE);
                        binding.idTvYourCp.setText(AppConfigHolder.getInstance().getUiConfig().getYourRelationLabel(bean.getSex()));
                        binding.idTvCp.setVisibility(GONE);
                        binding.flRelationship.setVisibility(GONE);
                    } else if (FriendListManager.getInstance().isFriend(bean.getUserId())) {
                        binding.idTvYourCp.setVisibility(GONE);
                        binding.idTvCp.setVisibility(GONE);
                        binding.flRelationship.setVisibility(VISIBLE);
                        // Opens the submit popup with the draft kept under this user's id. Sending
                        // shows the loading dialog and sets loading before the request, so the
                        // result callback will close the dialog.
                        ClickUtils.setOnClick(binding.flRelationship, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                ComplexSubmitPopup popup = new ComplexSubmitPopup(UserItemHolder.this.getRecyclerView2().getBaseActivity());
                                popup.restoreDraft(bean.getUserId() + "", new ComplexSubmitPopup.SendListener() {
                                    @Override
                                    public void onSend(PopupWindow popupWindow, String content, List<ComplexSubmitBean> mData, int opType) {
                                        LoadingDialog.getInstance(getRecyclerView2().getBaseActivity()).show();
                                        loading = true;
                                        userPresenter.onEditPopup(popupWindow, bean.getUserId(), 2, content, mData, opType);
                                    }
                                });
                                popup.showAt(binding.flRelationship);
                            }
                        });
                    } else {
                        binding.idTvYourCp.setVisibility(GONE);
                        binding.idTvCp.setVisibility(VISIBLE);

                        // Pending apply: the button is disabled, drawn selected and shows the
                        // already-applied text. Otherwise it is enabled and shows the config's
                        // relation label for the user's sex.
                        if (FriendManager.getInstance().isApplyPending(bean.getUserId())) {
                            binding.idTvCp.setEnabled(false);
                            binding.idTvCp.setSelected(true);
                            binding.idTvCp.setText(R.string.already_apply);
                        } else {
                            binding.idTvCp.setSelected(false);
                            binding.idTvCp.setEnabled(true);
                            binding.idTvCp.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(bean.getSex()));
                        }
                        ClickUtils.setOnClick(binding.idTvCp, new Consumer<View>() {
                            @Override
                            public void accept(View unit) throws Exception {
                                LoadingDialog.getInstance(UserItemHolder.this.getRecyclerView2().getBaseActivity()).show();
                                // Set before the request so that showEditSuccess or showEditStatus
                                // closes the dialog.
                                UserListView.this.loading = true;
                                userPresenter.onEditResult(bean.getUserId(), 2, "");
                            }
                        });
                        binding.flRelationship.setVisibility(GONE);
                    }
                }
                }
            }
        }

    }

    /**
     * Creates the holder for Integer items in both tabs.
     */
    public static class FooterFactory extends BaseViewHolder2.HolderCreator {

        public FooterFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseViewHolder2 createHolder() {
            return new FooterHolder(NoDataHolderBinding.inflate(inflater, parent, false));
        }

        public static class FooterHolder extends BaseViewHolder2<Integer, NoDataHolderBinding> {

            public FooterHolder(NoDataHolderBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer bean, int position) {
                binding.failedView.showEmpty();
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View unit) throws Exception {
                        getRecyclerView2().autoRefresh();
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventThrottle.Event event) {
        for (EasyRecyclerAndHolderView tab : tabViews) {
            if (tab instanceof UserListView) {
                continue;
            }
            tab.notifyAdapterChanged();
        }
    }

    /**
     * Position 0 is the room tab and 1 the user tab.
     */
    public void setCurrentItem(int pos) {
        binding.viewPager.setCurrentItem(pos);
    }

    @Override
    public void detachAllViewsFromParent() {
        // A second path that unregisters from the event bus.
        super.detachAllViewsFromParent();
        EventBusUtils.unregister(this);
    }

}
