/*
 * Hosts a two-tab search screen, with rooms on the first tab and users on the second. Both tabs
 * are driven by the same keyword through two presenters. Each page's refresh and load-more
 * gestures come back to this view through RefreshListener. The view forwards them to
 * RoomSearchPresenter or UserSearchPresenter, and the presenters answer through the contract
 * callbacks below. Those callbacks pick the target page with an instanceof check against
 * UserListView, then fill, trim or refresh it. Both result lists are capped at 200 items, and an
 * empty first page shows a single Integer placeholder row in place of results.
 */
package com.telvavan.yindui.common.views;

import usercontract.UserListContract;
import usercontract.UserSearchContract;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import e.j0_2;

import userpresenter.UserPresenterProvider;
import userpresenter.UserSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import loader.ApplyLoader;
import loader.CpListLoader;
import loader.FriendListLoader;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import sd.j_2;

import ui.RoomSearchPresenter;

import roomcontract.RoomSearchContract;

import utils.DialogUtil;
import utils.DrawableBuilder;
import utils.EventBusHelper;
import utils.LoginChecker;
import utils.ResUtil;
import utils.RoomEvents;
import utils.ToastUtils;
import utils.ViewClickUtil;

import databinding.ItemFooterBinding;
import databinding.ItemUserBinding;
import databinding.SearchViewBinding;

import adapter.EasyRecyclerAdapter;

import user.UserManager;
import manager.AccountManager;
import nm.g_2;
import mvp.Presenter;
import pager.EasyPagerAdapter;
import popup.ComplainDialog;
import xp.l_2;

public class SearchView extends RelativeLayout implements RoomSearchContract.View, UserSearchContract.View, EasyRecyclerAdapter.RefreshListener {
    private final Context     context;
    private       RoomSearchPresenter roomPresenter;
    private       UserSearchPresenter userPresenter;

    private SearchViewBinding binding;
    /**
     * Set only by search() and read by onRefresh and onLoadMore, so it stays null until search has
     * been called at least once.
     */
    private String                    keyword;
    /**
     * Holds the room list at position 0 and the UserListView at position 1, in the same order as
     * the pager tabs; callbacks scan it and tell the pages apart by type.
     */
    private List<EasyRecyclerAndHolderView> pageViews;


    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        roomPresenter = new RoomSearchPresenter(this);
        userPresenter = new UserSearchPresenter(this);

        // Matches the page size of 30 that createPages sets on both page views, so the user
        // presenter and the user list use the same page length.
        userPresenter.setPageSize(30);

        // Inflated without a parent and then added as the single child, so the binding's root sits
        // inside this RelativeLayout.
        binding = SearchViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        // Registered here in the constructor, and unregistered on detach, on
        // detachAllViewsFromParent and in release. Re-attaching the view later registers it
        // again in onAttachedToWindow.
        EventBusHelper.register(this);


        EasyPagerAdapter pagerAdapter = new EasyPagerAdapter(context);
        // Pages are added to the adapter before it is bound to the pager, so the tabs set up next
        // can read a title for each page.
        pageViews = createPages(pagerAdapter);
        pagerAdapter.bindViewPager(binding.viewPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * 创建房间、用户列表
     */
    private List<EasyRecyclerAndHolderView> createPages(EasyPagerAdapter pagerAdapter) {
        ArrayList<EasyRecyclerAndHolderView> list  = new ArrayList<>();
        String[]                             array = new String[]{"找房", "找人"};
        // Builds one page per title: position 0 becomes the room list and any other position
        // becomes a UserListView, and each title labels its tab.
        for (int i = 0; i < array.length; i++) {
            EasyRecyclerAndHolderView v;
            if (i == 0) {
                v = createRoomList();
            } else {
                v = new UserListView(context);
            }

            // The tag equals the page's position, 0 for rooms and 1 for users.
            v.setTag(i);
            v.setPageSize(30);
            list.add(v);
            pagerAdapter.addPage(v, array[i]);
            // Both pages report refresh and load-more to this view, which routes them by page type
            // in onRefresh and onLoadMore.
            v.setOnRefreshListener(this);
        }
        return list;
    }

    public EasyRecyclerAndHolderView createRoomList() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(context);
        builder.setUseSmartRefresh(true);

        EasyRecyclerAndHolderView recyclerView = builder.build();
        recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder onCreateViewHolder(int type, ViewGroup parent) {
                // Every view type in the room list gets its holder from the account config, except
                // the Integer placeholder, which is handled by the footer factory registered
                // below.
                return AccountManager.getInstance().getConfig().createHolder(context, parent);
            }
        });


        recyclerView.addConvertViewHolder(new EasyRecyclerAdapter.FooterFactory<Integer>() {
            @Override
            public EasyRecyclerAdapter.ViewHolder onCreateConvertHolder(int i, ViewGroup viewGroup) {
                return new FooterHolderFactory(viewGroup)
                        .create();
            }
        });

        return recyclerView;
    }

    @Override
    public void onSearchUserError() {
        // Only the user page is refreshed on failure; the room page keeps whatever it showed.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                pageView.refresh();
            }
        }
    }

    @Override
    public void onRefresh(@j0_2 EasyRecyclerAndHolderView holderView, j_2 refreshLayout) {
        // A pull-to-refresh restarts the search for the current keyword. The user page asks its
        // presenter for a new search, and the room page requests index 0 with its own page size.
        if (holderView instanceof UserListView) {
            userPresenter.searchUsers(keyword);
        } else {
            roomPresenter.searchRooms(keyword, 0, holderView.getPageSize());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered this view, so unregistering first keeps a
        // re-attach from registering it a second time.
        EventBusHelper.unregister(this);
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    @Override
    public void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        EventBusHelper.unregister(this);
    }

    /**
     * For owners that drop the view without it being detached; it only unregisters from the event
     * bus.
     */
    public void release() {
        EventBusHelper.unregister(this);
    }

    public void search(String keyword) {
        // Only stores the keyword and stops any load-more in progress on each page. The request
        // itself goes out when a page triggers onRefresh, which reads the stored keyword.
        setVisibility(VISIBLE);
        this.keyword = keyword;

        for (EasyRecyclerAndHolderView pageView : pageViews) {
            pageView.stopLoadMore();
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onHotWordsError(int code) {
    }

    @Override
    public void onSearchUserSuccess(List<UserInfo> list, boolean lastPage) {

        // A successful user search replaces the user page's contents. The results are copied into
        // a List<Object> so that the Integer placeholder can sit in the same list as UserInfo
        // items.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                List<Object> ol = new ArrayList<>();
                ol.addAll(list);

                // With no users found, the single Integer 1 becomes the only row, and the
                // FooterHolder binds it as the empty state.
                if (ol.size() == 0) {
                    ol.add(1);
                }

                pageView.setNewDate(ol);
                pageView.refresh();

                // The refresh layout receives the inverse of lastPage: false when this was the
                // last page, true otherwise.
                if(lastPage){
                    pageView.getSmartRefreshLayout().l0(false);
                }else {
                    pageView.getSmartRefreshLayout().l0(true);
                }
            }
        }
    }



    @Override
    public void onRecommendRoomsError(int code) {
    }

    @Override
    public void onSearchRoomSuccess(RoomListRespBean data) {
        // Room results go to every page that is not a UserListView, which in practice is only the
        // room list at position 0.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                continue;
            } else {
                // The reported total is capped at 200 before paging. For example, a server total
                // of 350 becomes 200, so the page bean never offers more than 200 rooms.
                if (data.total > 200) {
                    data.total = 200;
                }

                PageBean pageBean = new PageBean();
                pageBean.setIndex(data.index);
                pageBean.setTotal(data.total);

                // Only later pages are trimmed. For example, 190 rooms already shown plus a new
                // page of 30 gives 220, which is over 200, so subTo is 10 and only the first 10
                // new rooms are kept.
                if (data.index > 0 && (pageView.getList().size() + data.list.size() > data.total)) {

                    int subTo = data.total - pageView.getList().size();
                    List<RoomListRespBean.CylaRaInfo> tempList = new ArrayList<>(data.list);
                    data.list = tempList.subList(0, subTo);

                }
                pageBean.setList(data.list);

                // The page bean carries the index, the capped total and the possibly trimmed list;
                // the page view does its own appending or replacing from it.
                pageView.handlePageBean(pageBean);

                // An empty first page gets the Integer placeholder after handlePageBean, so the
                // empty state shows in place of a blank list.
                if (data.index == 0 && data.list != null && data.list.size() == 0) {
                    pageView.addItem(1);
                    pageView.notifyDataChanged();
                }
            }
        }
    }

    @Override
    public void onRecommendRoomsSuccess(List<RoomListRespBean.CylaRaInfo> list) {
    }

    @Override
    public void onLoadMoreUserError() {
        // A failed user load-more is handled the same way as a failed user search: the user page
        // is refreshed and nothing else changes.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                pageView.refresh();
            }
        }
    }

    @Override
    public void onLoadMore(@j0_2 EasyRecyclerAndHolderView holderView, j_2 refreshLayout) {
        // Load-more continues from where the page left off. The user presenter tracks its own
        // paging, while the room request passes the page's current index.
        if (holderView instanceof UserListView) {
            userPresenter.loadMore();
        } else {
            roomPresenter.searchRooms(keyword, holderView.getIndex(), holderView.getPageSize());
        }
    }

    @Override
    public void onHotWordsSuccess(List<String> list) {
    }

    @Override
    public void onSearchRoomError(int code) {
        // Refreshes every page that is not the user list after a failed room search.
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                continue;
            }
            pageView.refresh();
        }
    }

    @Override
    public void onLoadMoreUserSuccess(List<UserInfo> list, boolean lastPage) {
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                // Keeps the user list at 200 at most. For example, 180 users shown plus 30 loaded
                // gives 210, so size becomes 20 and only the first 20 new users are added.
                if (pageView.getList().size() + list.size() > 200) {
                    int size = 200 - pageView.getList().size();

                    List<UserInfo> tempList = new ArrayList<>(list);
                    pageView.addAll(tempList.subList(0, size));

                    // Once the cap has been reached, load-more is turned off for the user page.
                    pageView.setEnableLoadMore(false);
                }else {
                    pageView.addAll(list);
                }

                // Unlike onSearchUserSuccess, only the lastPage case is passed on here; otherwise
                // the refresh layout is left as it was.
                if(lastPage){
                    pageView.getSmartRefreshLayout().l0(false);
                }
                pageView.notifyDataChanged();
                pageView.refresh();
            }
        }

    }

    /**
     * The annotation asks for ThreadMode.MAIN. A room update only redraws the room list with the
     * data it already holds, and the user page is skipped.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomEvents.RoomUpdated evt) {
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            if (pageView instanceof UserListView) {
                continue;
            }
            pageView.notifyDataChanged();
        }
    }

    /**
     * The item index follows the page order, so 0 shows rooms and 1 shows users.
     */
    public void setCurrentItem (int item) {
        binding.viewPager.setCurrentItem(item);
    }

    /**
     * Shows user search results as rows. Each row offers a relation label, an apply button or a
     * complain action, depending on how the row's user relates to the current account.
     */
    public static class UserListView extends EasyRecyclerAndHolderView implements UserListContract.View {

        private UserListContract.Actions presenter;
        private boolean                  requesting;

        public UserListView(@j0_2 Context context) {
            super(context);
            setMloadSmartRefreshLayout(true);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The list-actions presenter is obtained from the App for this view and detached from
            // it again in onDetachedFromWindow.
            presenter = (UserListContract.Actions) ((App) getBaseActivity().getApplication()).getPresenter(UserPresenterProvider.class, this);
            setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
                @Override
                public EasyRecyclerAdapter.ViewHolder onCreateViewHolder(int type, ViewGroup parent) {
                    return new UserItemHolderFactory(parent)
                            .create();
                }
            });

            addConvertViewHolder(new EasyRecyclerAdapter.FooterFactory<Integer>() {
                @Override
                public EasyRecyclerAdapter.ViewHolder onCreateConvertHolder(int i, ViewGroup viewGroup) {
                    return new FooterHolderFactory(viewGroup)
                            .create();
                }
            });
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (presenter != null) {
                ((Presenter) presenter).detachView(this);
            }
        }

        @Override
        public void onApplySuccess() {
            // The loading dialog and the redraw happen only while requesting is set by a click in
            // this list; a result that arrives when the flag is false is ignored.
            if (requesting) {
                LoadingDialog.create(getBaseActivity()).dismiss();
                requesting = false;
                notifyDataChanged();
            }
        }

        @Override
        public void onApplyFailed(int code) {
            if (requesting) {
                LoadingDialog.create(getBaseActivity()).dismiss();
                ToastUtils.showToast(R.string.text_room_op_error);
                requesting = false;
                notifyDataChanged();
            }
        }

        /**
         * An inner class, so its holders can reach the enclosing list's presenter and requesting
         * flag.
         */
        public class UserItemHolderFactory extends EasyRecyclerAdapter.ViewHolder.Base {
            public UserItemHolderFactory(ViewGroup parent) {
                super(parent);
            }

            @Override
            public EasyRecyclerAdapter.ViewHolder create() {
                return new UserItemHolder(ItemUserBinding.inflate(inflater, parent, false));
            }

            public class UserItemHolder extends EasyRecyclerAdapter.ViewHolder<UserInfo, ItemUserBinding> {

                public UserItemHolder(ItemUserBinding viewBinding) {
                    super(viewBinding);
                    // The bold style is set once when the holder is created, because bound rows
                    // never change it.
                    binding.nickNameView.setTextStyle(Typeface.BOLD);
                }

                @Override
                public void onBind(UserInfo user, int i) {
                    // The apply button's rounded gradient background is rebuilt on every bind,
                    // before the row decides whether the button is shown at all.
                    DrawableBuilder builder = DrawableBuilder.create();
                    builder.setCornerRadius(12.0F);
                    builder.setGradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.c_ce4ce6, R.color.c_fa4a6f).applyGradient();
                    builder.setSolidColor(R.color.c_33000000).applySolid();
                    builder.setBackgroundTo(binding.applyView);
                    binding.applyView.setTextColor(ResUtil.getColor(R.color.c_ffffff));

                    binding.avatarView.setAvatar(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
                    binding.nickNameView.setNickName(user.getNickName(), user.getNobleLevel());
                    binding.sexView.setSex(user.getSex());

                    binding.idView.setText("ID:" + user.getSurfing());
                    binding.userExtraView.setUserInfoExtra(user);

                    // The current user's own row hides all three action views and gets no click
                    // handler.
                    if (user.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                        binding.relationView.setVisibility(GONE);
                        binding.applyView.setVisibility(GONE);
                        binding.complainView.setVisibility(GONE);
                    } else {
                        ViewClickUtil.click(itemView, new g_2<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The check is repeated when the click happens, so the user card
                                // opens only for other users.
                                if(UserManager.getInstance().getUserInfo().userId == user.getUserId()){
                                    return;
                                }

                                DialogUtil.showUserCard(UserListView.this.getContext(), user.getUserId(), 1);
                            }
                        });

                        // Checks run in order: a CP relation shows the sex label, otherwise a
                        // friend gets the complain action, and anyone else gets the apply button.
                        if (CpListLoader.getInstance().isCp(user.getUserId())) {
                            binding.relationView.setVisibility(VISIBLE);
                            binding.relationView.setText(AccountManager.getInstance().getConfig().getSexLabel(user.getSex()));
                            binding.applyView.setVisibility(GONE);
                            binding.complainView.setVisibility(GONE);
                        } else if (FriendListLoader.getInstance().isFriend(user.getUserId())) {
                            binding.relationView.setVisibility(GONE);
                            binding.applyView.setVisibility(GONE);
                            binding.complainView.setVisibility(VISIBLE);
                            ViewClickUtil.click(binding.complainView, new g_2<View>() {
                                @Override
                                public void accept(View view) throws Exception {

                                    ComplainDialog dialog = new ComplainDialog(getHostView().getBaseActivity());
                                    dialog.setOnConfirmListener(new ComplainDialog.Callback() {
                                        @Override
                                        public void onConfirm(String content) {
                                            // A failed login check returns before the loading
                                            // dialog and the flag are set. The text confirmed in
                                            // the dialog goes to presenter.applyFriend as its
                                            // content.
                                            if (!LoginChecker.getInstance().checkLogin(getLoginContext(), false)) {
                                                return;
                                            }
                                            LoadingDialog.create(getHostView().getBaseActivity()).show();
                                            requesting = true;
                                            presenter.applyFriend(user.getUserId(), 2, content);
                                        }
                                    });
                                    dialog.showAt(binding.complainView);
                                }
                            });

                        } else {
                            binding.relationView.setVisibility(GONE);
                            binding.applyView.setVisibility(VISIBLE);
                            // A user already applied to shows a disabled, selected button with the
                            // applied text; otherwise the button is enabled and shows the config's
                            // follow label for the user's sex.
                            if (ApplyLoader.getInstance().isApplied(user.getUserId())) {
                                binding.applyView.setEnabled(false);
                                binding.applyView.setSelected(true);
                                binding.applyView.setText(R.string.already_apply);
                            } else {
                                binding.applyView.setSelected(false);
                                binding.applyView.setEnabled(true);
                                binding.applyView.setText(AccountManager.getInstance().getConfig().getFollowLabel(user.getSex()));
                            }

                            ViewClickUtil.click(binding.applyView, new g_2<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    // Login is checked on each click. The request sends an empty
                                    // content string and sets requesting, so onApplySuccess or
                                    // onApplyFailed will close the loading dialog.
                                    if (!LoginChecker.getInstance().checkLogin(getLoginContext(), false)) {
                                        return;
                                    }
                                    LoadingDialog.create(getHostView().getBaseActivity()).show();
                                    requesting = true;
                                    presenter.applyFriend(user.getUserId(), 2, "");
                                }
                            });

                            binding.complainView.setVisibility(GONE);
                        }
                    }

                }
            }
        }
    }

    public static class FooterHolderFactory extends EasyRecyclerAdapter.ViewHolder.Base {

        public FooterHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder create() {
            return new FooterHolder(ItemFooterBinding.inflate(inflater, parent, false));
        }

        public static class FooterHolder extends EasyRecyclerAdapter.ViewHolder<Integer, ItemFooterBinding> {

            public FooterHolder(ItemFooterBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void onBind(Integer integer, int i) {
                // Every Integer item is drawn as the empty state, and tapping it stops load-more
                // on the list that hosts it.
                binding.stateView.showEmpty();

                ViewClickUtil.click(itemView, new g_2<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getHostView().stopLoadMore();
                    }
                });
            }
        }
    }
}
