package app.home;

import app.presenter.FriendListPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.gift.panel.NoSnapScroller;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.activity.RemarkActivity;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.chat.bean.MessageListBean;
import com.branebex.kuoquan.friend.activity.ExListActivity;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;
import com.branebex.kuoquan.friend.activity.SearchUserAndRoomActivity;
import com.branebex.kuoquan.userCenter.activity.AccompanyTimeActivity;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;

import contract.PermissionContract;

import app.dialog2.ListDialog;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.Logger;
import app.util.NumberFormatUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import androidx.annotation.NonNull;

import app.config.AppConfigHolder;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseFragment;

import app.model.payload.EmptyEventR;

import app.picture.NotificationPermissionPresenter;

import app.dialog3.MessageFilterDialog;

import app.event.FriendListChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.recycler.AdapterContracts.BaseViewHolder2;

import app.net.ImFailEntity;
import app.net.MessageStatus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.service.ImChatMessageBridge;
import app.service.ImConversationBridge;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.binding.FragmentFriendListBinding;
import app.binding.FriendListItemBinding;
import app.binding.HomeFindHeaderBinding;
import app.binding.ItemFriendListHeaderBinding;

import app.callback.DataCallback;

import app.report.FriendRecommendReporter;

import holder.MessageUpdateEvent;
import app.event.FriendChangeEvent;
import holder.ChatTextSentEvent;
import holder.ChatRefreshEvent;
import holder.MessageReadEvent;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.contract2.MessageListContract;

import app.model.ConversationUpdateEvent;
import app.model.ConversationRowRefreshEvent;
import app.model.PlaceholderMarker;
import app.model.PredecessorsChangedEvent;

public class FriendConversationFragment extends BaseFragment<FragmentFriendListBinding> implements MessageListContract.MessageListView, PermissionContract.PermissionCallback, Consumer<View> {
    public static final int MODE_SEARCH = 100;
    public static final int MODE_BACK = 200;
    public LinearLayoutManager layoutManager;
    public MessageFilterDialog filterDialog;
    public MessageListContract.MessageListModel presenter;
    public List<MessageListBean> conversations = new ArrayList();
    public PermissionContract.PermissionView listHelper;
    public boolean pendingRefresh;
    public int mode;

    public static FriendConversationFragment newInstance(int mode) {
        FriendConversationFragment fragment = new FriendConversationFragment();
        fragment.mode = mode;
        return fragment;
    }

    @Override
    public FragmentFriendListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFriendListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showMessageCount(int position) {
        RecyclerView.Adapter currentAdapter = adapter;
        if (currentAdapter == null) {
            return;
        }
        // position 0 is the header row
        currentAdapter.notifyItemChanged(position + 1);
    }

    @Override
    public void showMessageItem(int position) {
        showEmptyMessages();
    }

    @Override
    public void refresh() {
        int unreadIndex = presenter.getUnreadCount();
        Logger.info("HomeFriendFragment:定位下标" + unreadIndex);
        if (unreadIndex >= 0) {
            RecyclerView.SmoothScroller smoothScroller = new NoSnapScroller(getActivity());
            smoothScroller.setTargetPosition(unreadIndex + 1);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id != R.id.iv_filter) {
            if (id == R.id.tv_notify_state) {
                listHelper.attachActivity((BaseActivity) getActivity());
                return;
            }
            return;
        }
        switch (mode) {
            case MODE_SEARCH:
                FriendRecommendReporter.INSTANCE.reportMessageRecommendClickAddFriendsPage();
                navigator.navigateTo(SearchUserAndRoomActivity.class);
                return;
            case MODE_BACK:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            ((FriendListPresenter) presenter).unregisterEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationUpdateEvent conversationUpdateEvent) {
        updateNetworkBanner();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.info("onHiddenChanged:好友会话列表：隐藏");
            if (filterDialog != null) {
                filterDialog.selectFilter(1);
            }
        } else {
            onShown();
            updateNetworkBanner();
            Logger.info("onHiddenChanged:好友会话列表：展示");
            if (pendingRefresh) {
                pendingRefresh = false;
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFriendFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (filterDialog != null) {
            filterDialog.selectFilter(1);
        }
        MobclickAgent.onPageStart("HomeFriendFragment");
        onShown();
    }

    @Override
    public void showEmptyMessages() {
        if (adapter == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        if (filterDialog == null) {
            conversations = presenter.loadMessages(1);
        } else {
            conversations = presenter.loadMessages(filterDialog.getFilterType());
        }
        EventBus.getDefault().post(new FriendListChangedEvent());
        adapter.notifyDataSetChanged();
    }

    public final void onShown() {
    }

    public void sendPinnedNotice(int uid) {
        BaseChatMessage baseChatMessage = CustomChatHistoryBean.createSystemMessage("已置顶该会话").toChatMessage();
        ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(uid), baseChatMessage, System.currentTimeMillis(), null);
    }

    public final void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new MessageFilterDialog(getContext());
            filterDialog.setListener(new MessageFilterDialog.OnFilterChangeListener() {
                @Override
                public void onSortChanged(String sortText, int sortType) {
                    presenter.deleteMessage(sortType);
                }

                @Override
                public void onFilterChanged(String filterText, int filterType) {
                    showEmptyMessages();
                }
            });
        }
        filterDialog.show();
    }

    @Override
    public void initView() {
        if (adapter != null)
            return;
        registerEventBus();
        listHelper = new NotificationPermissionPresenter(this);
        presenter = new FriendListPresenter(this);
        layoutManager = new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.friendList.setLayoutManager(layoutManager);
        binding.friendList.setSwipeItemMenuEnabled(0, false);
        binding.friendList.setSwipeMenuCreator(swipeMenuCreator);
        binding.friendList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(final SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                final MessageListBean bean = conversations.get(adapterPosition - 1);
                final int userId = bean.userData.getUserId();
                int menuPosition = menuBridge.getPosition();
                switch (menuPosition) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_USER_ID", userId);
                        navigator.navigateTo(RemarkActivity.class, bundle);
                        break;
                    case 1:
                        if (bean.dataIsNull()) {
                            sendPinnedNotice(userId);
                        }
                        ImConversationBridge.INSTANCE.updateDraftFlag(String.valueOf(userId), !bean.isTop, new DataCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean results) {
                                onEvent(new PlaceholderMarker());
                            }

                            @Override
                            public void onError(@NonNull ImFailEntity conversationsError) {
                                ToastHelper.showShortResource(R.string.text_room_op_error);
                            }
                        });
                        break;
                    case 2:
                        final String tips = AppUtils.getStringRes(R.string.clear_message_history_confirm);
                        AppUtils.showItemDialog(getContext(), tips, AppUtils.getStringRes(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int position) {
                                ImConversationBridge.INSTANCE.checkDraft(String.valueOf(userId), new DataCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        presenter.selectMessage(userId);
                                    }

                                    @Override
                                    public void onError(@NonNull ImFailEntity error) {
                                        ToastHelper.showShortResource(R.string.text_room_op_error);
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
        adapter = new ConversationAdapter();
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.friendList.addItemDecoration(decoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });

        StickyRecyclerHeadersTouchListener stickyHeaderTouchListener = new StickyRecyclerHeadersTouchListener(binding.friendList, decoration) {
            @Override
            public StickyRecyclerHeadersAdapter getAdapter() {
                return adapter;
            }
        };
        stickyHeaderTouchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View headerView, int adapterPosition, long headerId) {
                showFilterDialog();
            }
        });
        binding.friendList.addOnItemTouchListener(stickyHeaderTouchListener);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                FriendManager2.getInstance().loadFriendList();
            }
        });
        updateNetworkBanner();
        switch (mode) {
            case MODE_SEARCH:
                AppConfigHolder.getInstance().getUiConfig().showTag(binding.filterIcon);
                break;
            case MODE_BACK:
                binding.filterIcon.setImageResource(R.mipmap.ic_close_white);
                break;
            default:
                break;
        }
        ClickUtils.setClick(binding.filterIcon, this);
        binding.friendList.setAdapter(adapter);
        onEvent(new PlaceholderMarker());
    }

    public ConversationAdapter adapter;

    public final void updateNetworkBanner() {
        if (AppUtils.areNotificationsEnabled2(getContext())) {
            binding.notifyState.setVisibility(View.GONE);
        } else {
            binding.notifyState.setVisibility(View.VISIBLE);
            ClickUtils.setClick(binding.notifyState, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.saveFriends(FriendManager2.getInstance().getFriendList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventR event) {
        onEvent(new PlaceholderMarker());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendChangeEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.saveFriends(FriendManager2.getInstance().getFriendList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean chatHistoryBean) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.markMessage(chatHistoryBean.sendUserId, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent chatHistoryBean) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.markMessage(chatHistoryBean.chatId, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatTextSentEvent chatHistoryBean) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.markMessage(chatHistoryBean.chatId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationRowRefreshEvent chatHistoryBean) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.markMessage(String.valueOf(chatHistoryBean.userId), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent chatHistoryBean) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.markMessage(chatHistoryBean.chatId, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PredecessorsChangedEvent chatHistoryBean) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            adapter.notifyItemChanged(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent chatHistoryBean) {
        onEvent(chatHistoryBean.chatHistory);
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {

    }


    public class ConversationAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        public static final int TYPE_HEADER = 101;
        public static final int TYPE_CONVERSATION = 102;

        @Override
        @NonNull
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER: {
                    return new HeaderHolder(ItemFriendListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
                case TYPE_CONVERSATION: {
                    return new ConversationHolder(FriendListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof ConversationHolder) {
                holder.bindData(conversations.get(position - 1), position);
            } else if (holder instanceof HeaderHolder) {
                holder.bindData("", position);
            }
        }

        @Override
        public int getItemCount() {
            return conversations.size() + 1;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            holder.bindData(getHeaderId(position), position);
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            return new SortHolder(HomeFindHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public long getHeaderId(int position) {
            if (position == 0)
                return TYPE_HEADER;
            return TYPE_CONVERSATION;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return TYPE_HEADER;
            return TYPE_CONVERSATION;
        }
    }

    public class ConversationHolder extends BaseViewHolder2<MessageListBean, FriendListItemBinding> {
        public ConversationHolder(FriendListItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final MessageListBean bean, int position) {
            if (bean == null || bean.userData == null) {
                return;
            }
            if (bean.isHelper) {
                binding.rlContent.setBackgroundResource(R.drawable.ripple_fff);
                binding.tvName.setText(bean.userData.getUser().getNickName());
                binding.ivPic.setPic(R.mipmap.ic_app_helper);
                binding.tvUserTitle.setVisibility(View.GONE);
                binding.llCpNum.setVisibility(View.GONE);
                binding.tvReadState.setVisibility(View.GONE);
                binding.tvActiveTime.setText("");
                FriendConversationFragment.this.binding.friendList.setSwipeItemMenuEnabled(getAdapterPosition(), false);
                bindLastMessage(bean);
                bindUnread(bean);
            } else {
                if (bean.isTop) {
                    binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                } else {
                    binding.rlContent.setBackgroundResource(R.drawable.ripple_fff);
                }
                if (TextUtils.isEmpty(bean.userData.getRemarks()))
                    binding.tvName.setNameForId(bean.userData.getUser().getNickName(), bean.userData.getUser().getNobleLevel());
                else
                    binding.tvName.setNameForId(bean.userData.getRemarks(), bean.userData.getUser().getNobleLevel());
                binding.tvName.setLevels(bean.userData.getUser().getWealthLevel(), bean.userData.getUser().getCharmLevel());
                FriendConversationFragment.this.binding.friendList.setSwipeItemMenuEnabled(getAdapterPosition(), true);
                if (bean.userData.getFriendState() == 4) {
                    binding.tvUserTitle.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.userData.getFriendTitle())) {
                        binding.tvUserTitle.setText(AppUtils.getStringRes(R.string.add_user_title));
                        binding.tvUserTitle.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                        binding.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                    } else {
                        binding.tvUserTitle.setText(bean.userData.getFriendTitle());
                        binding.tvUserTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                        binding.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title);
                    }
                    ClickUtils.setClick(binding.tvUserTitle, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Bundle bundle = new Bundle();
                            bundle.putInt("DATA_USER_ID", bean.userData.getUserId());
                            navigator.navigateTo(GrantTitleActivity.class, bundle);
                        }
                    });
                } else {
                    binding.tvUserTitle.setVisibility(View.GONE);
                }
                binding.llCpNum.setVisibility(View.VISIBLE);
                binding.tvCpNum.setText(NumberFormatUtils.formatWithThousandsSeparators(bean.userData.getFriendIntegral().intValue(), 0));
                if (bean.userData.getUser().isOnlineHidden()) {
                    binding.tvActiveTime.setText("隐身中");
                } else {
                    String time = TimeUtils.formatTime(bean.userData.getUser().getLastActiveTime());
                    binding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), time));
                }
                binding.ivPic.setAvatarSimple(bean.userData.getUser().getHeadPic(), bean.userData.getUser().getUserState(), bean.userData.getUser().getHeadgearId(), bean.userData.getUser().isNewUser());
                bindUnread(bean);
                bindLastMessage(bean);
            }
            ClickUtils.setClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    binding.tvMessageNum.setVisibility(View.GONE);
                    bean.clearUnread();
                    ChatActivity.start(getContext(), String.valueOf(bean.userData.getUserId()));
                }
            });

        }

        public final void bindLastMessage(MessageListBean bean) {
            binding.tvReadState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
            if (!bean.dataIsNull()) {
                if (bean.lastMessageIsFromTarget()) {
                    binding.tvReadState.setVisibility(View.GONE);
                    binding.ivMessageState.setVisibility(View.GONE);
                } else {
                    MessageStatus messageStatus = bean.lastMessageState();
                    if (messageStatus == MessageStatus.SENT) {
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.VISIBLE);
                        binding.tvReadState.setText(AppUtils.getStringRes(R.string.already_send_desc));
                    } else if (messageStatus == MessageStatus.FAIL) {
                        binding.ivMessageState.setVisibility(View.VISIBLE);
                        binding.tvReadState.setVisibility(View.GONE);
                        binding.ivMessageState.setImageResource(R.mipmap.ic_chat_message_re_send);
                    } else if (messageStatus == MessageStatus.READ) {
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.VISIBLE);
                        binding.tvReadState.setText(AppUtils.getStringRes(R.string.already_read_desc));
                    } else if (messageStatus == MessageStatus.SENDING) {
                        binding.ivMessageState.setVisibility(View.VISIBLE);
                        binding.tvReadState.setVisibility(View.GONE);
                        binding.ivMessageState.setImageResource(R.mipmap.ic_chat_message_sending);
                    } else {
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(bean.draft())) {
                    binding.ivMessageState.setVisibility(View.GONE);
                    binding.tvReadState.setVisibility(View.VISIBLE);
                    binding.tvReadState.setTextColor(AppUtils.getColor2(R.color.c_fa5959));
                    binding.tvReadState.setText(R.string.chat_draft);
                    binding.tvContent.setText(bean.draft());
                } else if (bean.isRevokeSelf()) {
                    binding.ivMessageState.setVisibility(View.GONE);
                    binding.tvReadState.setVisibility(View.GONE);
                    binding.tvContent.setText(AppUtils.getStringRes(R.string.self_withdraw_message));
                } else if (bean.isRevokeTarget()) {
                    binding.ivMessageState.setVisibility(View.GONE);
                    binding.tvReadState.setVisibility(View.GONE);
                    binding.tvContent.setText(AppUtils.getStringRes(R.string.other_withdraw_message));
                } else {
                    String msg = bean.lastMessage();
                    if (TextUtils.isEmpty(msg)) {
                        binding.tvContent.setText("");
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.GONE);
                    } else {
                        binding.tvContent.setText(msg);
                        if (bean.lastIsSystemMessage()) {
                            binding.ivMessageState.setVisibility(View.GONE);
                            binding.tvReadState.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                binding.tvContent.setText("");
                binding.ivMessageState.setVisibility(View.GONE);
                binding.tvReadState.setVisibility(View.GONE);
            }
        }

        public final void bindUnread(MessageListBean bean) {
            int count = bean.unreadCount();
            if (count > 0) {
                binding.tvMessageNum.setVisibility(View.VISIBLE);
                if (count > 99) {
                    binding.tvMessageNum.setText("99+");
                } else {
                    binding.tvMessageNum.setText(String.valueOf(count));
                }
            } else {
                binding.tvMessageNum.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class HeaderHolder extends BaseViewHolder2<String, ItemFriendListHeaderBinding> implements Consumer<View> {
        public HeaderHolder(ItemFriendListHeaderBinding binding) {
            super(binding);
            DrawableBuilder.create().setRadius(100.0F).setSolidColorRes(R.color.c_5659fe).buildDrawable(binding.accompanyNum);
        }

        @Override
        public void bindData(String data, int position) {
            ClickUtils.setClick(binding.rlApplyList, this);
            ClickUtils.setClick(binding.flAccompany, this);
            ClickUtils.setClick(binding.flRelation, this);
            ClickUtils.setClick(binding.flPredecessor, this);
            ClickUtils.setClick(binding.ivSearchFriend, this);
            bindBadge(FriendManager.getInstance().getFriendCount(), binding.applyNum);
            bindBadge(FriendListManager.getInstance().countNonPredecessors(), binding.predecessorNum);
        }

        public final void bindBadge(int count2, TextView textView) {
            if (count2 > 0) {
                textView.setVisibility(View.VISIBLE);
                if (count2 > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText(String.valueOf(count2));
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        }


        @Override
        public void accept(View v) throws Exception {
            switch (v.getId()) {
                case R.id.iv_filter:
                    switch (mode) {
                        case MODE_SEARCH:
                            showFilterDialog();
                            return;
                        case MODE_BACK:
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                case R.id.iv_search_friend:
                    navigator.navigateTo(SearchUserAndRoomActivity.class);
                    break;
                case R.id.fl_relation:
                    navigator.navigateTo(RelationWallActivity.class);
                    break;
                case R.id.fl_predecessor:
                    binding.predecessorNum.setVisibility(View.INVISIBLE);
                    navigator.navigateTo(ExListActivity.class);
                    break;
                case R.id.rl_apply_list:
                    navigator.navigateTo(FriendApplyActivity.class);
                    break;
                case R.id.fl_accompany:
                    navigator.navigateTo(AccompanyTimeActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    public class SortHolder extends BaseViewHolder2<Long, HomeFindHeaderBinding> {
        public SortHolder(HomeFindHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Long data, int position) {
            if (filterDialog == null) {
                binding.tvMessageType.setText("全部消息");
                binding.idSortType.setText("默认排序");
            } else {
                binding.tvMessageType.setText(filterDialog.getFilterText());
                binding.idSortType.setText(filterDialog.getSortText());
            }
            if (data == ConversationAdapter.TYPE_CONVERSATION) {
                binding.llContainer.setVisibility(View.VISIBLE);
            } else {
                binding.llContainer.setVisibility(View.GONE);
            }
        }
    }


    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(ScreenUtils.dpToPx(80.0F));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setBackground(R.color.c_ffffff);
                deleteItem.setTextColor(AppUtils.getColor2(R.color.c_242323));
                deleteItem.setText(AppUtils.getStringRes(R.string.remark));
                rightMenu.addMenuItem(deleteItem);
            }
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(ScreenUtils.dpToPx(80.0F));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setBackground(R.color.c_ffffff);
                deleteItem.setTextColor(AppUtils.getColor2(R.color.c_242323));
                int index;
                if (position == 0) {
                    index = 0;
                } else {
                    index = position - 1;
                }
                if (conversations.size() > index) {
                    MessageListBean bean = conversations.get(index);
                    if (bean != null && bean.isTop) {
                        deleteItem.setText("取消置顶");
                    } else {
                        deleteItem.setText("置顶会话");
                    }
                    rightMenu.addMenuItem(deleteItem);
                }
            }
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setWidth(ScreenUtils.dpToPx(80.0F));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setBackground(R.color.c_e03520);
                deleteItem.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                deleteItem.setText(AppUtils.getStringRes(R.string.del_conversation));
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

}
