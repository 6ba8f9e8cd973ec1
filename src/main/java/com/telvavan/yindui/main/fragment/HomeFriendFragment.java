/*
 * Shows the friend conversation list as a swipeable RecyclerView. Row 0 is a fixed header with the
 * apply count and shortcut links, and each later row renders one MessageListBean from messageList.
 * A MessageListPresenter loads conversations from ConversationManager. refreshList copies the
 * presenter's list for the current filter into messageList, and onItemChanged and onItemInserted
 * shift presenter indexes by one to skip the header. While the fragment is visible, EventBus
 * events reload or update the presenter. While it is hidden they only set pendingRefresh, so one
 * full reload runs when it is shown again. A sticky bar shows the filter and sort titles and opens
 * an animated filter panel.
 */
package com.telvavan.yindui.main.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GroupAdapter;

import butterknife.BindView;

import callback.ImCallback;

import chatevents.ChatHistoryEvent;
import chatevents.ConversationChangeEvent;
import chatevents.ConversationRefreshEvent;
import chatevents.ConversationReloadEvent;
import chatevents.ConversationUpdateEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.chat.activity.RemarkActivity;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.chat.bean.MessageListBean;
import com.telvavan.yindui.friend.activity.ExListActivity;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.friend.activity.GrantTitleActivity;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.friend.activity.SearchUserAndRoomActivity;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import contract.MessageListContract;

import dialog.ConfirmDialog;

import events.FriendApplyEvent;
import events.FriendUpdateEvent;
import events.NotifyStateChangedEvent;
import events.RefreshMessageListEvent;

import fragments.BaseFragment;

import holder.BaseHolder;

import im.ImManager;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import manager.AnalyticsManager;
import manager.ConversationManager;
import manager.FriendApplyManager;

import messageevents.MessageListChangedEvent;

import notifycontract.NotifyContract;

import notifypresenter.NotifyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.MessageListPresenter;

import scroller.TopSmoothScroller;

import theme.ThemeManager;

import userevents.ReloadEvent;

import utils.AppUtils;
import utils.ClickUtils;
import utils.LogUtils;
import utils.NumberUtils;
import utils.ScreenUtils;
import utils.TimeUtils;

public class HomeFriendFragment extends BaseFragment implements MessageListContract.IView, NotifyContract.IView, Consumer<View> {

    /**
     * This is the only place mode is set. A fragment built any other way keeps mode 0, which
     * matches neither MODE_SEARCH nor MODE_CLOSE, so initViews sets no icon and taps on ivFilter
     * do nothing.
     */
    public static HomeFriendFragment newInstance(int mode) {
        HomeFriendFragment f = new HomeFriendFragment();
        f.mode = mode;
        return f;
    }

    /**
     * 页面样式 标题搜索样式
     */
    public static final int MODE_SEARCH = 100;
    /**
     * 页面样式 只有关闭按钮
     */
    public static final int MODE_CLOSE = 200;

    /**
     * Filter ids are stored in filterType and passed to the presenter's getMessageList. filterType
     * starts at 0, which matches none of them, so the first setFilter call with any of these
     * values always applies and reloads the list.
     */
    public static final int FILTER_ALL = 1;
    public static final int FILTER_DEPTH_FRIEND = 2;
    public static final int FILTER_CP_FRIEND = 3;

    /**
     * Sort ids are stored in sortType and passed to the presenter's setSortType. Like filterType,
     * sortType starts at 0, so the first pick of any sort reaches the presenter, even the default.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_CP_NUM = 2;
    public static final int SORT_ACTIVE_TIME = 3;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_friend_list)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_filter_all)
    public TextView tvFilterAll;
    @BindView(R.id.tv_filter_depth_friend)
    public TextView tvFilterDepthFriend;
    @BindView(R.id.tv_filter_friend)
    public TextView tvFilterFriend;
    @BindView(R.id.tv_sort_default)
    public TextView tvSortDefault;
    @BindView(R.id.tv_sort_cp_num)
    public TextView tvSortCpNum;
    @BindView(R.id.tv_sort_active_time)
    public TextView tvSortActiveTime;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.ll_filter_container)
    public LinearLayout llFilterContainer;
    @BindView(R.id.tv_notify_state)
    public TextView tvNotifyState;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    @BindView(R.id.fl_filter)
    public FrameLayout flFilter;

    public int mode;
    public int filterType;
    public int sortType;
    /**
     * Both presenters are created in initViews with this fragment as their view, and they are null
     * before that.
     */
    public MessageListContract.IPresenter messagePresenter;
    public NotifyContract.IPresenter notifyPresenter;
    /**
     * Set by event handlers that arrive while the fragment is hidden. onHiddenChanged clears it
     * and runs one full reload, so many events received while hidden collapse into a single load.
     */
    public boolean pendingRefresh;
    /**
     * These titles are shown by FilterHeaderHolder. Their starting values match the filter and
     * sort views that initViews marks as selected.
     */
    public String filterTitle = "全部消息";
    public String sortTitle = "默认排序";
    /**
     * Created once in initViews. onItemChanged, onItemInserted, refreshList and initViews itself
     * treat a null adapter as "views not set up yet".
     */
    public FriendListAdapter adapter;
    /**
     * Replaced as a whole by refreshList. Adapter position p shows element p - 1, because position
     * 0 is the header row.
     */
    public List<MessageListBean> messageList = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    /**
     * Builds three right-side items in a fixed order: remark, pin toggle and delete. The switch on
     * menuBridge.getPosition() in initViews relies on that order, mapping them to 0, 1 and 2.
     */
    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem colseItem = new SwipeMenuItem(getContext());
            colseItem.l(ScreenUtils.dp2px(80));
            colseItem.d(-1);
            colseItem.a(R.color.c_ffffff);
            colseItem.h(AppUtils.getColor(R.color.c_242323));
            colseItem.setText(AppUtils.getString(R.string.remark));
            rightMenu.addMenuItem(colseItem);

            SwipeMenuItem top = new SwipeMenuItem(getContext());
            top.l(ScreenUtils.dp2px(80));
            top.d(-1);
            top.a(R.color.c_ffffff);
            top.h(AppUtils.getColor(R.color.c_242323));

            // The pin label reflects isTop of the bean at index 0 when viewType is 0, or at
            // viewType - 1 otherwise. If no bean exists at that index, the label offers pinning.
            int size = 0;
            if (viewType == 0) {
                size = 0;
            } else {
                size = viewType - 1;
            }
            if (getMessages().size() > size) {
                MessageListBean messageBean = getMessages().get(size);
                if (messageBean != null && messageBean.isTop) {
                    top.setText("取消置顶");
                } else {
                    top.setText("置顶会话");
                }
            } else {
                top.setText("置顶会话");
            }
            rightMenu.addMenuItem(top);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.l(ScreenUtils.dp2px(80));
            deleteItem.d(-1);
            deleteItem.a(R.color.c_e03520);
            deleteItem.h(AppUtils.getColor(R.color.c_ffffff));
            deleteItem.setText(AppUtils.getString(R.string.del_conversation));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    /**
     * Starts a smooth scroll toward the presenter's target row; a negative target means there is
     * nothing to scroll to. The target is a message index, so one is added for the header row:
     * index 4 becomes adapter position 5.
     */
    @Override
    public void scrollToUnread() {
        int position = messagePresenter.getTargetPosition();
        LogUtils.d("HomeFriendFragment:定位下标" + position);
        if (position >= 0) {
            RecyclerView.SmoothScroller scroller = new TopSmoothScroller(getActivity());
            scroller.d(position + 1);
            layoutManager.startSmoothScroll(scroller);
        }
    }

    @Override
    public void onVisibleLazy() {

    }

    @Override
    public void onInvisibleLazy() {

    }

    /**
     * Runs the one-time setup: bus registration, both presenters, list, swipe menu, sticky bar,
     * pull-to-refresh and click handlers, then a first load. The adapter doubles as the done flag,
     * so a second call returns before anything is repeated.
     */
    @Override
    public void initViews() {
        if (adapter != null) {
            return;
        }
        registerEventBus();
        notifyPresenter = new NotifyPresenter(this);
        // The presenter receives this fragment as its view. onDestroy later casts this field back
        // to MessageListPresenter, which holds because this is the only place it is assigned.
        messagePresenter = new MessageListPresenter(this);
        layoutManager = new TryLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.b(0, false);

        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();

                // adapterPosition counts the header row, so one is subtracted to reach the bean.
                // The userId taken here keys every IM call made for this conversation.
                MessageListBean itemBean = getMessages().get(adapterPosition - 1);
                int userId = itemBean.userData.getUserId();

                switch (menuBridge.getPosition()) {
                    case 0://备注
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_USER_ID", userId);
                        navigator.openActivity(RemarkActivity.class, bundle);
                        break;
                    case 1://置顶
                        // Pins or unpins by sending the inverse of the current isTop. On success
                        // the list is reloaded by calling the local handler directly rather than
                        // posting to the bus.
                        ImManager.getInstance().setConversationTop(String.valueOf(userId), !itemBean.isTop, new ImCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                HomeFriendFragment.this.onEvent(new RefreshMessageListEvent());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                AppUtils.toastErrorCode(errorCode.getValue());
                            }
                        });
                        break;
                    case 2://删除
                        // After confirmation, deletion runs in order: clear the stored messages,
                        // drop the row from the presenter, then remove the conversation. If
                        // clearing fails, nothing else happens. If the removal fails, a full
                        // reload rebuilds the list from ConversationManager's conversations.
                        AppUtils.showConfirmDialog(getContext(), AppUtils.getString(R.string.clear_message_history_confirm),
                                AppUtils.getString(R.string.text_confirm), new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog.Handle dialog, int which) {
                                        ImManager.getInstance().clearMessages(String.valueOf(userId), new ImCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean data) {
                                                // The row leaves the presenter before the
                                                // conversation removal is attempted, so this list
                                                // change does not wait on the second IM call.
                                                getMessagePresenter().removeMessage(userId);
                                                ImManager.getInstance().removeConversation(String.valueOf(userId),
                                                        new ImCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean data) {
                                                                EventBus.getDefault().post(new MessageListChangedEvent());
                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                                AppUtils.toastErrorCode(errorCode.getValue());
                                                                HomeFriendFragment.this.onEvent(new RefreshMessageListEvent());
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                AppUtils.toastErrorCode(errorCode.getValue());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                }
            }
        });

        adapter = new FriendListAdapter();

        // The decoration draws the sticky FilterHeaderHolder bar from the same adapter, grouping
        // rows by getHeaderId.
        StickyRecyclerHeadersDecoration wrapperAdapter = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(wrapperAdapter);
        // Only the onChanged callback is overridden. The observer's other callbacks keep the empty
        // defaults of RecyclerView.AdapterDataObserver.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapperAdapter.a();
            }
        });

        // This touch listener makes the sticky bar clickable. getAdapter is overridden to return
        // this fragment's adapter.
        StickyRecyclerHeadersTouchListener decoration = new StickyRecyclerHeadersTouchListener(recyclerView, wrapperAdapter) {

            @Override
            public StickyRecyclerHeadersAdapter getAdapter() {
                return adapter;
            }
        };

        // Tapping the sticky bar opens the filter panel. The panel is made visible first so the
        // slide-in animation has a shown view to run on.
        decoration.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int adapterPosition, long groupId) {
                flFilter.setVisibility(View.VISIBLE);
                flFilter.startAnimation(getShowAnimation());
            }
        });
        recyclerView.addOnItemTouchListener(decoration);

        refreshLayout.s(false);
        // A pull only asks ConversationManager to refresh. This listener does not change
        // messageList itself.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ConversationManager.getInstance().refresh();
            }
        });

        refreshNotifyState();

        // Here mode only picks the icon. What a tap on ivFilter does is decided again in accept.
        switch (mode) {
            case MODE_SEARCH:
                ThemeManager.getInstance().getTheme().loadSearchIcon(ivFilter);
                break;
            case MODE_CLOSE:
                ivFilter.setImageResource(R.mipmap.ic_close_white);
                break;
        }

        // The default filter and sort are marked selected while filterType and sortType are still
        // 0. The first setFilter(FILTER_ALL) therefore sees 1 versus 0 and runs refreshList.
        tvFilterAll.setSelected(true);
        tvSortDefault.setSelected(true);

        // Every view registered here routes to this fragment's accept, which dispatches on the
        // view id.
        ClickUtils.setOnClick(ivFilter, this);
        ClickUtils.setOnClick(flFilter, this);
        ClickUtils.setOnClick(tvFilterAll, this);
        ClickUtils.setOnClick(tvFilterDepthFriend, this);
        ClickUtils.setOnClick(tvFilterFriend, this);
        ClickUtils.setOnClick(tvSortCpNum, this);
        ClickUtils.setOnClick(tvSortDefault, this);
        ClickUtils.setOnClick(tvSortActiveTime, this);
        ClickUtils.setOnClick(llFilterContainer, this);

        AnalyticsManager.getInstance().track("home_friend");

        // The adapter is attached before the first load. That load goes through the hidden check
        // in onEvent, so a fragment that starts hidden only sets pendingRefresh.
        recyclerView.setAdapter(adapter);
        onEvent(new RefreshMessageListEvent());
    }

    /**
     * Shows the notification-off banner only when notifications are disabled. Its click listener
     * is attached only in that case, and accept sends the tap to notifyPresenter.
     */
    private void refreshNotifyState() {
        if (AppUtils.isNotificationEnabled(getContext())) {
            tvNotifyState.setVisibility(View.GONE);
        } else {
            tvNotifyState.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(tvNotifyState, this);
        }
    }

    /**
     * Hiding resets the filter to all. Showing again re-checks notification permission and
     * performs the one deferred reload if any event arrived while hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtils.d("onHiddenChanged:好友会话列表：隐藏");
            setFilter(FILTER_ALL);
        } else {
            refreshNotifyState();
            LogUtils.d("onHiddenChanged:好友会话列表：展示");
            if (pendingRefresh) {
                pendingRefresh = false;
                messagePresenter.loadMessages(ConversationManager.getInstance().getConversations());
            }
        }
    }

    /**
     * Every resume resets the filter to all. If it already is all, setFilter does nothing and no
     * reload happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFriendFragment");
        setFilter(FILTER_ALL);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFriendFragment");
    }

    /**
     * Applies a filter choice by updating the title and the selected views, then reloading the
     * filtered list. Repeating the current type does nothing. An unlisted type is still stored and
     * still triggers refreshList, but titles and selections stay unchanged.
     */
    public void setFilter(int type) {
        // 视图未绑定时直接返回
        if (this.tvFilterAll == null) {
            return;
        }
        if (type != filterType) {
            filterType = type;
            switch (type) {
                case FILTER_ALL:
                    filterTitle = "全部消息";

                    tvFilterAll.setSelected(true);
                    tvFilterDepthFriend.setSelected(false);
                    tvFilterFriend.setSelected(false);
                    break;
                case FILTER_DEPTH_FRIEND:
                    filterTitle = "后宫好友消息";

                    tvFilterAll.setSelected(false);
                    tvFilterDepthFriend.setSelected(true);
                    tvFilterFriend.setSelected(false);
                    break;
                case FILTER_CP_FRIEND:
                    filterTitle = "CP好友消息";

                    tvFilterAll.setSelected(false);
                    tvFilterDepthFriend.setSelected(false);
                    tvFilterFriend.setSelected(true);
                    break;
            }
            refreshList();
        }
    }

    /**
     * Same shape as setFilter, except the new sort is only handed to the presenter. This method
     * does not call refreshList itself.
     */
    public void setSort(int type) {
        // 视图未绑定时直接返回
        if (this.tvSortDefault == null) {
            return;
        }
        if (type != sortType) {
            sortType = type;
            switch (type) {
                case SORT_DEFAULT:
                    sortTitle = "默认排序";

                    tvSortDefault.setSelected(true);
                    tvSortCpNum.setSelected(false);
                    tvSortActiveTime.setSelected(false);
                    break;
                case SORT_CP_NUM:
                    sortTitle = "CP值排序";

                    tvSortDefault.setSelected(false);
                    tvSortCpNum.setSelected(true);
                    tvSortActiveTime.setSelected(false);
                    break;
                case SORT_ACTIVE_TIME:
                    sortTitle = "活跃时间排序";

                    tvSortDefault.setSelected(false);
                    tvSortCpNum.setSelected(false);
                    tvSortActiveTime.setSelected(true);
                    break;
            }
            messagePresenter.setSortType(type);
        }
    }

    /**
     * These presenter callbacks give list indexes. One is added so index 0 maps to adapter
     * position 1, below the header row. Both callbacks are ignored until initViews has created the
     * adapter.
     */
    @Override
    public void onItemChanged(int adapterPosition) {
        if (adapter == null) {
            return;
        }

        adapter.e(adapterPosition + 1);
    }

    @Override
    public void onItemInserted(int position) {
        if (adapter == null) {
            return;
        }

        adapter.g(position + 1);
    }

    /**
     * Pulls the list for the current filterType from the presenter into messageList and posts
     * MessageListChangedEvent for other listeners. It then acts on the refresh layout and the
     * adapter, and returns early until initViews has run.
     */
    @Override
    public void refreshList() {
        if (adapter == null) {
            return;
        }
        messageList = messagePresenter.getMessageList(filterType);
        refreshLayout.h();
        EventBus.getDefault().post(new MessageListChangedEvent());
        adapter.h();
    }

    /**
     * The cast is valid because initViews only ever assigns a MessageListPresenter. The null check
     * covers a fragment destroyed before initViews ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messagePresenter != null) {
            MessageListPresenter presenter = (MessageListPresenter) messagePresenter;
            presenter.release();
        }
    }

    /**
     * This is the central reload path, also called directly from initViews, the swipe menu and
     * ReloadEvent. While hidden it only sets pendingRefresh. Otherwise the presenter reloads from
     * the full conversation list held by ConversationManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessageListEvent event) {
        if (refreshLayout != null) {
            refreshLayout.h();
        }
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            messagePresenter.loadMessages(ConversationManager.getInstance().getConversations());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        onEvent(new RefreshMessageListEvent());
    }

    /**
     * Same as the refresh handler, but without the refresh-layout call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationReloadEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            messagePresenter.loadMessages(ConversationManager.getInstance().getConversations());
        }
    }

    /**
     * While visible, per-conversation events update one presenter entry by user id. The flag
     * passed is true for chat history and conversation refresh events, and false for update,
     * friend and change events. While hidden, each handler falls back to pendingRefresh, so the
     * eventual action is a full reload rather than a single update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            getMessagePresenter().updateMessage(event.sendUserId, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationRefreshEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            getMessagePresenter().updateMessage(event.userId, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationUpdateEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            getMessagePresenter().updateMessage(event.userId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendUpdateEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            // FriendUpdateEvent carries a numeric user id, which is converted to String to match
            // the other updateMessage calls.
            getMessagePresenter().updateMessage(String.valueOf(event.userId), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationChangeEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            getMessagePresenter().updateMessage(event.userId, false);
        }
    }

    /**
     * Friend-apply changes affect only the header row, so the call targets adapter position 0,
     * where HeaderHolder reads the apply count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            adapter.e(0);
        }
    }

    /**
     * Unwraps the payload and dispatches it to whichever onEvent overload matches its declared
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatHistoryEvent event) {
        onEvent(event.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyStateChangedEvent event) {
        refreshNotifyState();
    }

    /**
     * Click hub for the fragment's own views. Filter choices log an analytics event before
     * applying, while sort choices do not. Every filter or sort choice also slides the panel away.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            // In search mode the icon opens user and room search. In close mode it acts like the
            // back key, with a guard because getActivity returns null once the fragment is
            // detached.
            case R.id.iv_filter:
                switch (mode) {
                    case MODE_SEARCH:
                        navigator.openActivity(SearchUserAndRoomActivity.class);
                        break;
                    case MODE_CLOSE:
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                        break;
                }
                break;
            // A tap on the panel container itself closes the panel without changing the filter or
            // sort.
            case R.id.fl_filter:
                hideFilterPanel();
                break;
            case R.id.tv_filter_all:
                AnalyticsManager.getInstance().track("chat_friend_filter_click");
                setFilter(FILTER_ALL);
                hideFilterPanel();
                break;
            case R.id.tv_filter_depth_friend:
                AnalyticsManager.getInstance().track("chat_friend_filter_click");
                setFilter(FILTER_DEPTH_FRIEND);
                hideFilterPanel();
                break;
            case R.id.tv_filter_friend:
                AnalyticsManager.getInstance().track("chat_friend_filter_click");
                setFilter(FILTER_CP_FRIEND);
                hideFilterPanel();
                break;
            case R.id.tv_sort_default:
                setSort(SORT_DEFAULT);
                hideFilterPanel();
                break;
            case R.id.tv_sort_cp_num:
                setSort(SORT_CP_NUM);
                hideFilterPanel();
                break;
            case R.id.tv_sort_active_time:
                setSort(SORT_ACTIVE_TIME);
                hideFilterPanel();
                break;
            case R.id.tv_notify_state:
                // The cast assumes the host activity is a BaseActivity.
                notifyPresenter.openNotifySetting((BaseActivity) getActivity());
                break;
        }
    }

    private MessageListContract.IPresenter getMessagePresenter() {
        return messagePresenter;
    }

    /**
     * Row 0 is always HeaderHolder and positions 1 to n show messageList, so three messages give
     * four rows. The sticky-header side groups rows by getHeaderId.
     */
    public class FriendListAdapter extends RecyclerView.Adapter<BaseHolder> implements StickyRecyclerHeadersAdapter<BaseHolder> {
        public static final int TYPE_HEADER = 101;
        public static final int TYPE_MESSAGE = 102;

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            switch (type) {
                case TYPE_MESSAGE:
                    return new MessageItemHolder(R.layout.item_friend_list_content, parent);
                case TYPE_HEADER:
                    return new HeaderHolder(R.layout.item_friend_list_header, parent);
            }
            return null;
        }

        @Override
        public BaseHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new FilterHeaderHolder(parent);
        }

        /**
         * Only row 0 is a header. With an empty messageList, the adapter still holds that one row.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_MESSAGE;
            }
        }

        @Override
        public int getItemCount() {
            return getMessages().size() + 1;
        }

        /**
         * The group id becomes the holder's bound value, which FilterHeaderHolder.onBind compares
         * with TYPE_MESSAGE.
         */
        @Override
        public void onBindHeaderViewHolder(BaseHolder holder, int position) {
            holder.bind(getHeaderId(position), position);
        }

        /**
         * The header row binds an empty string that it ignores. Message rows take the bean at
         * position - 1.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseHolder viewHolder, int position) {
            if (viewHolder instanceof HeaderHolder) {
                viewHolder.bind("", position);
            } else if (viewHolder instanceof MessageItemHolder) {
                viewHolder.bind(getMessages().get(position - 1), position);
            }
        }

        /**
         * There are two groups: row 0 alone under id 101, and every message row under id 102. A
         * single sticky bar therefore spans all messages, and FilterHeaderHolder empties the bar
         * of row 0's group.
         */
        @Override
        public long getHeaderId(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_MESSAGE;
            }
        }
    }

    /**
     * Top row with shortcut links and the pending friend-request badge. Each bind reattaches the
     * click listeners and re-reads the count from FriendApplyManager.
     */
    public class HeaderHolder extends BaseHolder<String> implements Consumer<View> {
        @BindView(R.id.rl_apply_list)
        public RelativeLayout rlApplyList;
        @BindView(R.id.fl_relation)
        public FrameLayout flRelation;
        @BindView(R.id.fl_predecessor)
        public FrameLayout flPredecessor;
        @BindView(R.id.iv_search_friend)
        public View ivSearchFriend;
        @BindView(R.id.tv_apply_num)
        public TextView tvApplyNum;

        public HeaderHolder(int r, ViewGroup viewGroup) {
            super(r, viewGroup);
        }

        @Override
        public void bind(String s, int position) {
            ClickUtils.setOnClick(rlApplyList, this);
            ClickUtils.setOnClick(flRelation, this);
            ClickUtils.setOnClick(flPredecessor, this);
            ClickUtils.setOnClick(ivSearchFriend, this);
            // The badge shows the count up to 99 and 99+ beyond, so 150 shows 99+. At zero it
            // turns INVISIBLE rather than GONE, keeping its space in the layout.
            int count = FriendApplyManager.getInstance().getApplyCount();
            if (count > 0) {
                tvApplyNum.setVisibility(View.VISIBLE);
                if (count > 99) {
                    tvApplyNum.setText("99+");
                } else {
                    tvApplyNum.setText(String.valueOf(count));
                }
            } else {
                tvApplyNum.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Dispatches on the tapped view's id. The three shortcut targets log an analytics event
         * after opening their screen.
         */
        @Override
        public void accept(View v) throws Exception {
            switch (v.getId()) {
                case R.id.rl_apply_list:
                    navigator.openActivity(FriendApplyActivity.class);
                    AnalyticsManager.getInstance().track("home_friend_apply");
                    break;
                case R.id.fl_relation:
                    navigator.openActivity(RelationWallActivity.class);
                    AnalyticsManager.getInstance().track("home_friend_relation");
                    break;
                case R.id.fl_predecessor:
                    navigator.openActivity(ExListActivity.class);
                    AnalyticsManager.getInstance().track("home_friend_ex");
                    break;
                case R.id.iv_filter:
                    switch (mode) {
                        case MODE_SEARCH:
                            flFilter.setVisibility(View.VISIBLE);
                            flFilter.startAnimation(getShowAnimation());
                            break;
                        case MODE_CLOSE:
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                            break;
                    }
                    break;
                case R.id.iv_search_friend:
                    navigator.openActivity(SearchUserAndRoomActivity.class);
                    break;
            }
        }
    }

    /**
     * One conversation row, drawn in one of two ways: the app helper conversation, or a friend
     * conversation with name, levels, title chip, CP value and active time.
     */
    public class MessageItemHolder extends BaseHolder<MessageListBean> {

        @BindView(R.id.rl_container)
        public RelativeLayout rlContainer;

        @BindView(R.id.iv_pic)
        public UserPicView ivPic;
        @BindView(R.id.tv_user_title)
        public TextView tvUserTitle;
        @BindView(R.id.tv_name)
        public UserNameView tvName;
        @BindView(R.id.ll_user_title_name)
        public LinearLayout llUserTitleName;
        @BindView(R.id.iv_message_state)
        public ImageView ivMessageState;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_read_state)
        public TextView tvReadState;
        @BindView(R.id.tv_cp_num)
        public TextView tvCpNum;
        @BindView(R.id.ll_cp_num)
        public LinearLayout llCpNum;
        @BindView(R.id.tv_active_time)
        public TextView tvActiveTime;
        @BindView(R.id.tv_message_num)
        public TextView tvMessageNum;

        public MessageItemHolder(int r, ViewGroup viewGroup) {
            super(r, viewGroup);
        }

        @Override
        public void bind(MessageListBean bean, int position) {
            // Rows with no bean or no user data return before anything is bound, the row click
            // listener included.
            if (bean == null || bean.userData == null) {
                return;
            }
            // The helper row shows the nickname without levels or remark, uses a fixed icon, and
            // hides the title, CP value and read state.
            if (bean.isHelper) {
                // 应用小助手会话
                rlContainer.setBackgroundResource(R.drawable.ripple_fff);
                tvName.setText(bean.userData.getUser().getNickName());
                ivPic.setPic(R.mipmap.ic_app_helper);

                tvUserTitle.setVisibility(View.GONE);
                llCpNum.setVisibility(View.GONE);
                tvReadState.setVisibility(View.GONE);
                tvActiveTime.setText("");

                recyclerView.b(J0(), false);

                // 状态
                bindState(bean);
                bindUnreadCount(bean);
            } else {
                // Pinned rows use a flat colour background and other rows use the ripple drawable.
                // Both branches set it, because holders are reused across rows.
                if (bean.isTop) {
                    rlContainer.setBackgroundColor(AppUtils.getColor(R.color.c_1affffff));
                } else {
                    rlContainer.setBackgroundResource(R.drawable.ripple_fff);
                }
                // 备注不为空时显示备注
                if (TextUtils.isEmpty(bean.userData.getRemarks())) {
                    tvName.setName(bean.userData.getUser().getNickName(), bean.userData.getUser().getNobleLevel());
                } else {
                    tvName.setName(bean.userData.getRemarks(), bean.userData.getUser().getNobleLevel());
                }
                tvName.setLevel(bean.userData.getUser().getWealthLevel(), bean.userData.getUser().getCharmLevel());

                recyclerView.b(J0(), true);

                // The title chip appears only for friend state 4. An empty title shows a
                // placeholder in the prompt style, and tapping the chip in either style opens
                // GrantTitleActivity for this user.
                if (bean.userData.getFriendState() == 4) {
                    tvUserTitle.setVisibility(View.VISIBLE);
                    // 添加称号
                    if (TextUtils.isEmpty(bean.userData.getFriendTitle())) {
                        tvUserTitle.setText(AppUtils.getString(R.string.add_user_title));
                        tvUserTitle.setTextColor(AppUtils.getColor(R.color.c_sub_title));
                        tvUserTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                    } else {
                        tvUserTitle.setText(bean.userData.getFriendTitle());
                        tvUserTitle.setTextColor(AppUtils.getColor(R.color.c_text_main_color));
                        tvUserTitle.setBackgroundResource(R.drawable.bg_user_title);
                    }
                    // A new listener is set on every bind, so a tap reads this row's bean and not
                    // one from an earlier bind of a reused holder.
                    ClickUtils.setOnClick(tvUserTitle, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            // 跳转赠送称号页面
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_USER_ID", bean.userData.getUserId());
                            navigator.openActivity(GrantTitleActivity.class, bundle);
                        }
                    });
                } else {
                    tvUserTitle.setVisibility(View.GONE);
                }

                llCpNum.setVisibility(View.VISIBLE);
                tvCpNum.setText(NumberUtils.format(bean.userData.getFriendIntegral(), 0));

                // Users in online-hidden mode show a fixed label instead of their last active
                // time.
                if (bean.userData.getUser().isOnlineHidden()) {
                    tvActiveTime.setText("隐身中");
                } else {
                    String time = TimeUtils.formatActiveTime(bean.userData.getUser().getLastActiveTime());
                    tvActiveTime.setText(String.format(AppUtils.getString(R.string.time_last_active), time));
                }

                ivPic.setUserPic(bean.userData.getUser().getHeadPic(), bean.userData.getUser().getUserState()
                        , bean.userData.getUser().getHeadgearId());

                // bindUnreadCount and bindState touch separate views, so the two branches can call
                // them in different orders without effect.
                bindUnreadCount(bean);
                // 状态
                bindState(bean);
            }

            // Opening a chat hides the badge and sets the conversation's unread count to 0
            // locally, so a rebind before the next reload shows no badge.
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // 清掉未读消息
                    if (bean.conversation != null) {
                        tvMessageNum.setVisibility(View.INVISIBLE);
                        bean.conversation.setUnreadMessageCount(0);
                    }
                    ChatActivity.start(HomeFriendFragment.this.getContext(), String.valueOf(bean.userData.getUserId()));
                }
            });
        }

        /**
         * Sets the badge from the conversation's unread count. A null conversation or a count of 0
         * or less shows no badge; otherwise the number shows up to 99 and 99+ above, so 7 shows 7
         * and 120 shows 99+.
         */
        private void bindUnreadCount(MessageListBean bean) {
            if (bean.conversation != null) {
                int unreadCount = bean.conversation.getUnreadMessageCount();
                if (unreadCount <= 0) {
                    tvMessageNum.setVisibility(View.INVISIBLE);
                } else {
                    tvMessageNum.setVisibility(View.VISIBLE);
                    if (unreadCount > 99) {
                        tvMessageNum.setText("99+");
                    } else {
                        tvMessageNum.setText(String.valueOf(unreadCount));
                    }
                }
            } else {
                tvMessageNum.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Sets the status icon, status text and content preview. The text colour is reset first
         * because the draft case switches it to another colour, and holders are reused.
         */
        private void bindState(MessageListBean bean) {
            tvReadState.setTextColor(AppUtils.getColor(R.color.c_sub_title));
            if (bean.conversation != null) {
                // 不是自己的消息
                if (bean.conversation.getSenderUserId().equals(bean.conversation.getTargetId())) {
                    // When sender and target ids match, both status views are hidden. Otherwise
                    // the SentStatus picks the status: SENT and RECEIVED share the sent label,
                    // READ shows the read label, FAILED and SENDING show an icon, and any other
                    // status hides both.
                    tvReadState.setVisibility(View.GONE);
                    ivMessageState.setVisibility(View.GONE);
                } else {
                    Message.SentStatus status = bean.conversation.getSentStatus();
                    if (status == Message.SentStatus.SENT || status == Message.SentStatus.RECEIVED) {
                        ivMessageState.setVisibility(View.GONE);
                        tvReadState.setVisibility(View.VISIBLE);
                        tvReadState.setText(AppUtils.getString(R.string.already_send_desc));
                    } else if (status == Message.SentStatus.FAILED) {
                        ivMessageState.setVisibility(View.VISIBLE);
                        tvReadState.setVisibility(View.GONE);
                        ivMessageState.setImageResource(R.mipmap.ic_chat_message_re_send);
                    } else if (status == Message.SentStatus.READ) {
                        ivMessageState.setVisibility(View.GONE);
                        tvReadState.setVisibility(View.VISIBLE);
                        tvReadState.setText(AppUtils.getString(R.string.already_read_desc));
                    } else if (status == Message.SentStatus.SENDING) {
                        ivMessageState.setVisibility(View.VISIBLE);
                        tvReadState.setVisibility(View.GONE);
                        ivMessageState.setImageResource(R.mipmap.ic_chat_message_sending);
                    } else {
                        ivMessageState.setVisibility(View.GONE);
                        tvReadState.setVisibility(View.GONE);
                    }
                }
                // 草稿
                if (!TextUtils.isEmpty(bean.conversation.getDraft())) {
                    // A non-empty draft is tested first, so it wins over both withdraw flags and
                    // every message type. It overrides the status views set above.
                    ivMessageState.setVisibility(View.GONE);
                    tvReadState.setVisibility(View.VISIBLE);
                    tvReadState.setTextColor(AppUtils.getColor(R.color.c_fa5959));
                    tvReadState.setText(R.string.chat_draft);
                    tvContent.setText(bean.conversation.getDraft());
                } else if (bean.conversation.getReceivedStatus().getFlag() == 111) { // 自己撤回的消息
                    ivMessageState.setVisibility(View.GONE);
                    tvReadState.setVisibility(View.GONE);
                    tvContent.setText(AppUtils.getString(R.string.self_withdraw_message));
                } else if (bean.conversation.getReceivedStatus().getFlag() == 222) { // 对方撤回的消息
                    ivMessageState.setVisibility(View.GONE);
                    tvReadState.setVisibility(View.GONE);
                    tvContent.setText(AppUtils.getString(R.string.other_withdraw_message));
                } else if (bean.conversation.getLatestMessage() instanceof BaseChatMessage) {
                    BaseChatMessage chatMessage = (BaseChatMessage) bean.conversation.getLatestMessage();
                    if (chatMessage != null) {
                        String chatContent =
                                CustomChatHistoryBean.getContentByMessageType(chatMessage);
                        tvContent.setText(chatContent);
                    } else {
                        tvContent.setText("");
                        ivMessageState.setVisibility(View.GONE);
                    }
                } else if (bean.conversation.getLatestMessage() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) bean.conversation.getLatestMessage();
                    if (TextUtils.isEmpty(textMessage.getContent())) {
                        tvContent.setText("");
                        ivMessageState.setVisibility(View.GONE);
                    } else {
                        tvContent.setText(Html.fromHtml(textMessage.getContent()));
                    }
                } else if (bean.conversation.getLatestMessage() instanceof BaseSystemMessage) {
                    BaseSystemMessage systemMessage =
                            (BaseSystemMessage) bean.conversation.getLatestMessage();
                    if (systemMessage != null) {
                        String systemContent =
                                CustomChatHistoryBean.getSystemContentByMessageType(systemMessage);
                        tvContent.setText(systemContent);
                    } else {
                        tvContent.setText("");
                        tvReadState.setVisibility(View.GONE);
                        ivMessageState.setVisibility(View.GONE);
                    }
                } else {
                    tvContent.setText("");
                    ivMessageState.setVisibility(View.GONE);
                    tvReadState.setVisibility(View.GONE);
                }
            } else {
                tvContent.setText("");
                ivMessageState.setVisibility(View.GONE);
                tvReadState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sticky bar over the message rows that shows the current filter and sort titles. Its views
     * are looked up by id in the constructor rather than through annotations.
     */
    public class FilterHeaderHolder extends GroupAdapter.GroupHolder<Long> {

        public TextView tvMessageType;
        public TextView tvSortType;
        public View llContainer;

        public FilterHeaderHolder(ViewGroup parent) {
            super(R.layout.item_home_find_header, parent);
            tvMessageType = itemView.findViewById(R.id.tv_message_type);
            tvSortType = itemView.findViewById(R.id.id_sort_type);
            llContainer = itemView.findViewById(R.id.ll_container);
        }

        /**
         * Titles are read from the fragment at bind time, so a new filter or sort shows only once
         * the bar is bound again. The group id is unboxed for the comparison; only 102 shows the
         * container, so row 0's group gets an empty bar.
         */
        @Override
        public void onBind(Long aLong, int position) {
            tvMessageType.setText(filterTitle);
            tvSortType.setText(sortTitle);
            if (aLong == FriendListAdapter.TYPE_MESSAGE) {
                llContainer.setVisibility(View.VISIBLE);
            } else {
                llContainer.setVisibility(View.GONE);
            }
        }
    }

    private Animation getShowAnimation() {
        TranslateAnimation animation = createShowAnimation();
        return animation;
    }

    /**
     * Slides the panel from 200 dp above its place down to its resting position over 200 ms. dp2px
     * receives -200, so the start offset is negative, which means above.
     */
    private TranslateAnimation createShowAnimation() {
        int distance = ScreenUtils.dp2px(-200);
        TranslateAnimation animation = new TranslateAnimation(0, 0, distance, 0);
        animation.setDuration(200);
        return animation;
    }

    /**
     * Each call builds a fresh animation with its own listener. The panel stays visible while
     * sliding up and becomes GONE only in onAnimationEnd.
     */
    private Animation getHideAnimation() {
        TranslateAnimation animation = createHideAnimation();

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flFilter.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        return animation;
    }

    /**
     * Mirror of createShowAnimation: moves from the resting position to 200 dp above over 200 ms.
     */
    private TranslateAnimation createHideAnimation() {
        int distance = ScreenUtils.dp2px(-200);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, distance);
        animation.setDuration(200);
        return animation;
    }

    private void hideFilterPanel() {
        flFilter.startAnimation(getHideAnimation());
    }

    /**
     * Returns the live field rather than a copy, so the adapter and swipe menu always read the
     * list set by the latest refreshList.
     */
    private List<MessageListBean> getMessages() {
        return messageList;
    }
}
