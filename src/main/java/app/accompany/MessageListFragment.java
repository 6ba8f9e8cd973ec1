package app.accompany;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildMessageBinding;
import app.binding.FriendListItemBinding;
import app.binding.HomeFindHeaderBinding;
import app.binding.ItemRecommendedUserBinding;
import app.binding.RecommendedRoomHeaderBinding;
import app.chat.panel.ChatPanelListener;
import contract.PermissionContract;
import app.contract2.ComplexEditContract;
import app.contract2.MessageListContract;
import app.conversation.ConversationCallback;
import app.conversation.ConversationInfo;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.dialog3.MessageFilterDialog;
import app.event.FriendListChangedEvent;
import app.event2.HideKickMenuEvent;
import app.event2.HideRoomMaskEvent;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.panel.ComplexSubmitPopup;
import app.gift.panel.NoSnapScroller;
import app.goods.StaticResourceManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import holder.MessageUpdateEvent;
import app.event.FriendChangeEvent;
import holder.ChatTextSentEvent;
import holder.ChatRefreshEvent;
import holder.MessageReadEvent;
import app.home.MessagesFragment;
import app.level.LevelUtils;
import app.model.ListRefreshEvent;
import app.model.PlaceholderMarker;
import app.model.PredecessorsChangedEvent;
import app.model.ConversationRowRefreshEvent;
import app.net.ImFailEntity;
import app.net.MessageStatus;
import app.picture.NotificationPermissionPresenter;
import app.presenter.ComplexSubmitPresenter;
import app.presenter.FriendListPresenter;
import app.report.MessageTracker;
import app.service.ImChatMessageBridge;
import app.service.ImClient;
import app.service.ImConversationBridge;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.Logger;
import app.util.NumberFormatUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;
import app.callback.DataCallback;
import chat.menu.ListPopup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.activity.RemarkActivity;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.chat.bean.MessageListBean;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.main.view.MessageFriendSortView;
import com.branebex.kuoquan.main.view.RecommendedRoomView;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MessageListFragment extends BaseFragment<ChildMessageBinding> implements
        MessageListContract.MessageListView, PermissionContract.PermissionCallback, Consumer<View>,
        MessagesFragment.TabPage, View.OnTouchListener,
        ComplexEditContract.ComplexEditView, ConversationCallback {

    //推荐用户条目插入的位置
    private static int possibleKnowPos = 10;

    public static final int MODE_NORMAL = 100;
    public static final int MODE_FRIEND = 200;

    public static MessageListFragment newInstance(int mode) {
        MessageListFragment fragment = new MessageListFragment();
        fragment.listMode = mode;
        return fragment;
    }

    @Override
    public void refresh() {
        try {
            int pos = presenter.getUnreadCount();
            Logger.info("HomeFriendFragment:定位下标" + pos);

            if (pos == 0) {
                RecyclerView.SmoothScroller smoothScroller = new NoSnapScroller(getContext());
                smoothScroller.setTargetPosition(pos + 1);
                layoutManager.startSmoothScroll(smoothScroller);
            } else if (pos > 0) {
                layoutManager.scrollToPositionWithOffset(pos + 1, ScreenUtils.dpToPx(28.0F));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public ChildMessageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChildMessageBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        if (adapter != null) {
            return;
        }
        possibleKnowPos = StaticResourceManager.getInstance().getGlobalItem().getPossible_know_pos();
        registerEventBus();

        helperPresenter = new NotificationPermissionPresenter(this);
        presenter = new FriendListPresenter(this);
        layoutManager = new TryLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        friendPresenter = new ComplexSubmitPresenter(this);
        binding.recyclerViewFriendList.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter();
        StickyRecyclerHeadersDecoration itemDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerViewFriendList.addItemDecoration(itemDecoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                itemDecoration.invalidateHeaders();
            }
        });
        StickyRecyclerHeadersTouchListener listener = new StickyRecyclerHeadersTouchListener(binding.recyclerViewFriendList, itemDecoration) {
            @Override
            public StickyRecyclerHeadersAdapter getAdapter() {
                return adapter;
            }
        };

        listener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View v, int position, long headerId) {
                onFilterClick();
            }
        });
        binding.recyclerViewFriendList.addOnItemTouchListener(listener);


        binding.recyclerViewFriendList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recommendedRoomView == null) {
                    return;
                }
                if (listMode == MODE_FRIEND) {
                    headerHolder.itemView.findViewById(R.id.fl_ll_container_bg).setAlpha(1.0f);
                    return;
                }

                float space = recommendedRoomView.getMeasuredHeight() * 2;
                scrollOffset += dy;
                float ratio = scrollOffset / space;
                if (ratio > 1) {
                    ratio = 1;
                }
                //不在重复改变
                if (ratio >= 1 && headerAlpha >= 1) {
                    return;
                }
                if (headerHolder != null) {
                    headerHolder.itemView.findViewById(R.id.fl_ll_container_bg).setAlpha(ratio);
                }
                headerAlpha = ratio;
            }
        });

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                FriendManager2.getInstance().loadFriendList();
                if (footerHolder != null) {
                    footerHolder.onFooterClick();
                }
            }
        });

        showNetworkTip();
        binding.recyclerViewFriendList.setAdapter(adapter);
        onEvent(new PlaceholderMarker());

        if (listMode == MODE_FRIEND) {
            binding.toolbar.setVisibility(View.VISIBLE);
            binding.toolbar.showLine();
            binding.toolbar.setMenuIconWithSize(R.mipmap.ic_arrow_bottom_white2, ScreenUtils.dpToPx(45.0F), ScreenUtils.dpToPx(45.0F), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventBus.getDefault().post(new HideKickMenuEvent());
                    EventBus.getDefault().post(new HideRoomMaskEvent());
                }
            });
        }

        binding.getRoot().setOnTouchListener(this);
    }

    public void refreshAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                binding.mfsSort.setSortType(1);
            }
        }, 500);
    }

    @Override
    public void onDeselected() {
        if (recommendedRoomView != null) {
            recommendedRoomView.stopAutoRefresh();
        }
    }

    @Override
    public void onSelected() {
        if (recommendedRoomView != null) {
            recommendedRoomView.startAutoRefresh();
        }
        if (listMode == MODE_FRIEND) {
            binding.mfsSort.setFilterType(1);
        } else {
            if (sortDialog != null) {
                sortDialog.selectFilter(1);
            }
        }
    }

    private PermissionContract.PermissionView helperPresenter;
    private MessageListContract.MessageListModel presenter;
    private ComplexEditContract.ComplexEditListener friendPresenter;

    private LinearLayoutManager layoutManager;
    private List<MessageListBean> messageList = new ArrayList<>();

    public boolean pendingRefresh;

    //下面的view
    private FilterHolder footerHolder;

    private MessageFilterDialog sortDialog;

    private MessageListAdapter adapter;

    class MessageListAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        private static final int VIEW_TYPE_PLACEHOLDER = 101;
        private static final int VIEW_TYPE_CONVERSATION = 102;
        private static final int VIEW_TYPE_FILTER = 103;

        public MessageListAdapter() {

        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_PLACEHOLDER:
                    return new PlaceholderHolder(RecommendedRoomHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_CONVERSATION:
                    return new ConversationHolder(FriendListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_FILTER:
                    footerHolder = new FilterHolder(ItemRecommendedUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    return footerHolder;
                default:
                    return null;
            }
        }

        public class PlaceholderHolder extends BaseViewHolder2<String, RecommendedRoomHeaderBinding> {

            PlaceholderHolder(RecommendedRoomHeaderBinding binding) {
                super(binding);
                if (listMode == MODE_NORMAL) {
                    binding.idRecommendedRoomview.setVisibility(View.VISIBLE);
                    recommendedRoomView = binding.idRecommendedRoomview;
                }
            }

            @Override
            public void bindData(String data, int position) {

            }
        }


        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            headerHolder = new FilterSortHolder(HomeFindHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            return headerHolder;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 holder, int position) {
            holder.bind(getHeaderId(position), position);
        }

        @Override
        public long getHeaderId(int position) {
            if (position == 0) {
                return VIEW_TYPE_PLACEHOLDER;
            } else {
                return VIEW_TYPE_CONVERSATION;
            }
        }

        public class ConversationHolder extends BaseViewHolder2<MessageListBean, FriendListItemBinding> {

            ConversationHolder(FriendListItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(MessageListBean data, int position) {
                if (data == null || data.userData == null) {
                    return;
                }
                binding.tvApplyCp.setVisibility(View.GONE);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.tvNewFriend.setVisibility(View.GONE);


                //助手
                if (data.isHelper) {
                    if ((getSortType() == 2 || getSortType() == 3) && hasTopConversation()) {
                        binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                    } else if (getSortType() == 1 && data.isHaveUnReadNum()) {
                        binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                    } else {
                        binding.rlContent.setBackgroundResource(R.drawable.ripple_fff);
                    }
                    binding.tvName.setText(data.userData.getUser().getNickName());
                    binding.ivPic.setPic(R.mipmap.ic_app_helper);
                    binding.tvUserTitle.setVisibility(View.GONE);
                    binding.llCpNum.setVisibility(View.GONE);
                    binding.tvReadState.setVisibility(View.GONE);
                    binding.tvActiveTime.setText("");
                    bindLastMessage(data);
                    setUnreadBadge(data);
                }
                //新好友
                else if (data.isNewFriend) {
                    if ((getSortType() == 2 || getSortType() == 3) && hasTopConversation()) {
                        binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                    } else if (getSortType() == 1 && data.isHaveUnReadNum()) {
                        binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                    } else {
                        binding.rlContent.setBackgroundResource(R.drawable.ripple_fff);
                    }
                    //新好友
                    binding.tvNewFriend.setText(data.userData.getUser().getNickName());
                    binding.ivPic.setPic(R.mipmap.icon_new_friend);
                    binding.tvName.setVisibility(View.GONE);
                    binding.tvNewFriend.setVisibility(View.VISIBLE);
                    binding.tvUserTitle.setVisibility(View.GONE);
                    binding.llCpNum.setVisibility(View.GONE);
                    binding.tvReadState.setVisibility(View.GONE);
                    binding.tvActiveTime.setText("");
                    bindLastMessage(data);
                    updateUnreadTotal();
                }
                //其他
                else {
                    if ((data.isTop || data.unreadCount() > 0) && (getSortType() == 2 || getSortType() == 3)) {
                        binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                    } else {
                        if (getSortType() == 1 && data.isTop) {
                            //会话页面置顶
                            binding.rlContent.setBackgroundColor(AppUtils.getColor2(R.color.c_1affffff));
                        } else {
                            binding.rlContent.setBackgroundResource(R.drawable.ripple_fff);
                        }
                    }

                    if (TextUtils.isEmpty(data.userData.getRemarks())) {
                        binding.tvName.setNameForId(data.userData.getUser().getNickName(), data.userData.getUser().getNobleLevel());
                    } else {
                        binding.tvName.setNameForId(data.userData.getRemarks(), data.userData.getUser().getNobleLevel());
                    }
                    binding.tvName.setLevels(data.userData.getUser().getWealthLevel(), data.userData.getUser().getCharmLevel());
                    binding.tvName.setLevelBadge(data.userData.getUser().getVipType(), data.userData.getUser().isVipState(),
                            LevelUtils.getLevelOfType(data.userData.getUser().getLevelList(), (byte) 6));


                    //cp头衔
                    if (data.userData.getFriendState() == 4) {
                        binding.tvUserTitle.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(data.userData.getFriendTitle())) {
                            binding.tvUserTitle.setText(AppUtils.getStringRes(R.string.add_user_title));
                            binding.tvUserTitle.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                            binding.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                        } else {
                            binding.tvUserTitle.setText(data.userData.getFriendTitle());
                            binding.tvUserTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                            binding.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title);
                        }
                        ClickUtils.setOnClick(binding.tvUserTitle, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                Bundle bundle = new Bundle();
                                bundle.putInt("DATA_USER_ID", data.userData.getUserId());
                                activity.startActivity(new Intent(activity, GrantTitleActivity.class).putExtras(bundle));
                            }
                        });
                    } else {
                        binding.tvUserTitle.setVisibility(View.GONE);
                    }
                    binding.llCpNum.setVisibility(View.VISIBLE);
                    binding.tvCpNum.setText(NumberFormatUtils.formatWithThousandsSeparators(data.userData.getFriendIntegral().intValue(), 0));
                    if (data.userData.getUser().isOnlineHidden()) {
                        binding.tvActiveTime.setText("隐身中");
                    } else {
                        String formattedTime = TimeUtils.formatDate(data.userData.getUser().getLastActiveTime());
                        binding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), formattedTime));
                    }

                    binding.ivPic.setAvatarSimple(
                            data.userData.getUser().getHeadPic(),
                            data.userData.getUser().getUserState(),
                            data.userData.getUser().getHeadgearId(),
                            data.userData.getUser().isNewUser());

                    //未读
                    setUnreadBadge(data);

                    //信息
                    bindLastMessage(data);

                    if (FriendManager2.getInstance().hasFriend(data.userData.getUserId())) {
                        binding.tvApplyCp.setVisibility(View.GONE);
                        binding.llCpNum.setVisibility(View.VISIBLE);
                    } else {
                        binding.llCpNum.setVisibility(View.GONE);
                        binding.tvApplyCp.setVisibility(View.VISIBLE);
                        binding.tvApplyCp.setClickable(true);
                        binding.tvApplyCp.setText(AppUtils.getStringRes(R.string.chu_cp));
                        try {
                            String btnText = AppUtils.getCpRelationLabel(data.userData.getUser().getSex());
                            binding.tvApplyCp.setText(btnText);
                        } catch (Throwable ignored) {
                        }
                        binding.tvApplyCp.setBackgroundResource(R.drawable.bg_db51e0_r15);
                        ClickUtils.setOnClick(binding.tvApplyCp, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                LoadingDialog.showLoading();
                                friendPresenter.onEditResult(data.userData.getUserId(), 1, "");
                            }
                        });

                        if (FriendListManager.getInstance().isFriend(data.userData.getUserId())) {
                            binding.tvApplyCp.setBackgroundResource(R.drawable.bg_user_card_complex);
                            binding.tvApplyCp.setText(AppUtils.getStringRes(R.string.complex));
                            ClickUtils.setOnClick(binding.tvApplyCp, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    ComplexSubmitPopup popup = new ComplexSubmitPopup(getActivity());
                                    popup.restoreDraft("" + data.userData.getUserId(), new ComplexSubmitPopup.SendListener() {
                                        @Override
                                        public void onSend(PopupWindow pw, String content, List<ComplexSubmitBean> beans, int score) {
                                            LoadingDialog.showLoading();
                                            friendPresenter.onEditPopup(pw, data.userData.getUserId(), 1, content, beans, score);
                                        }
                                    });
                                    popup.showAt(binding.tvApplyCp);
                                }
                            });

                        } else {
                            if (FriendManager.getInstance().isApplyPending(data.userData.getUserId())) {
                                binding.tvApplyCp.setClickable(false);
                                binding.tvApplyCp.setText(AppUtils.getStringRes(R.string.already_apply));
                                binding.tvApplyCp.setBackgroundResource(R.drawable.bg_4dffffff_r14);
                            }
                        }
                    }
                }

                //点击
                ClickUtils.setOnClick(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (data.isHelper) {
                            MessageTracker.INSTANCE.reportSystem("0", System.currentTimeMillis());
                        }
                        data.clearUnread();
                        if (data.isNewFriend) {
                            MessageTracker.INSTANCE.reportFriend("0", System.currentTimeMillis());
                            FriendApplyActivity.openFriendApply();
                            EventBus.getDefault().post(new HideKickMenuEvent());
                            EventBus.getDefault().post(new HideRoomMaskEvent());
                        } else {
                            if (listMode == MODE_FRIEND) {
                                if (chatSearchCallback != null) {
                                    chatSearchCallback.onChatSent(data.userData.getUserId() + "");
                                }
                            } else {
                                ChatActivity.start(getContext(), String.valueOf(data.userData.getUserId()));
                            }
                        }
                    }
                });

                //长按
                itemView.setOnLongClickListener(new ConversationLongClickListener(this, data));
            }

            private void setUnreadBadge(MessageListBean data) {
                int unReadNum = data.unreadCount();
                if (unReadNum > 0) {
                    binding.tvMessageNum.setVisibility(View.VISIBLE);
                    if (unReadNum > 99) {
                        binding.tvMessageNum.setText("99+");
                    } else {
                        binding.tvMessageNum.setText(String.valueOf(unReadNum));
                    }
                } else {
                    binding.tvMessageNum.setVisibility(View.INVISIBLE);
                }
            }

            //会话无消息时先写入一条置顶提示
            private void setConversationTop(int userid) {
                BaseChatMessage top = CustomChatHistoryBean.createSystemMessage("已置顶该会话").toChatMessage();
                ImChatMessageBridge.INSTANCE.sendTimedContent(String.valueOf(userid), top, System.currentTimeMillis(), null);

            }

            private void updateUnreadTotal() {
                //角标
                int count = FriendManager.getInstance().getFriendCount();
                if (count <= 0) {
                    binding.tvMessageNum.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvMessageNum.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        binding.tvMessageNum.setText("99+");
                    } else {
                        binding.tvMessageNum.setText(String.valueOf(count));
                    }
                }
            }

            private void bindLastMessage(MessageListBean data) {
                binding.tvReadState.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                if (!data.dataIsNull()) {
                    if (data.lastMessageIsFromTarget()) {
                        binding.tvReadState.setVisibility(View.GONE);
                        binding.ivMessageState.setVisibility(View.GONE);
                    } else {
                        MessageStatus status = data.lastMessageState();
                        if (status == MessageStatus.SENT) {
                            binding.ivMessageState.setVisibility(View.GONE);
                            binding.tvReadState.setVisibility(View.VISIBLE);
                            binding.tvReadState.setText(AppUtils.getStringRes(R.string.already_send_desc));
                        } else if (status == MessageStatus.FAIL) {
                            binding.ivMessageState.setVisibility(View.VISIBLE);
                            binding.tvReadState.setVisibility(View.GONE);
                            binding.ivMessageState.setImageResource(R.mipmap.ic_chat_message_re_send);
                        } else if (status == MessageStatus.READ) {
                            binding.ivMessageState.setVisibility(View.GONE);
                            binding.tvReadState.setVisibility(View.VISIBLE);
                            binding.tvReadState.setText(AppUtils.getStringRes(R.string.already_read_desc));
                        } else if (status == MessageStatus.SENDING) {
                            binding.ivMessageState.setVisibility(View.VISIBLE);
                            binding.tvReadState.setVisibility(View.GONE);
                            binding.ivMessageState.setImageResource(R.mipmap.ic_chat_message_sending);
                        } else {
                            binding.ivMessageState.setVisibility(View.GONE);
                            binding.tvReadState.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(data.draft())) {
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.VISIBLE);
                        binding.tvReadState.setTextColor(AppUtils.getColor2(R.color.c_fa5959));
                        binding.tvReadState.setText(R.string.chat_draft);
                        binding.tvContent.setText(data.draft());
                    } else if (data.isRevokeSelf()) {
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.GONE);
                        binding.tvContent.setText(AppUtils.getStringRes(R.string.self_withdraw_message));
                    } else if (data.isRevokeTarget()) {
                        binding.ivMessageState.setVisibility(View.GONE);
                        binding.tvReadState.setVisibility(View.GONE);
                        binding.tvContent.setText(AppUtils.getStringRes(R.string.other_withdraw_message));
                    } else {
                        String content = data.lastMessage();
                        if (TextUtils.isEmpty(content)) {
                            binding.tvContent.setText("");
                            binding.ivMessageState.setVisibility(View.GONE);
                            binding.tvReadState.setVisibility(View.GONE);
                        } else {
                            binding.tvContent.setText(content);
                            if (data.lastIsSystemMessage()) {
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
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_PLACEHOLDER;
            }
            if (listMode == MODE_FRIEND) {
                return VIEW_TYPE_CONVERSATION;
            }
            if (messageList.size() > possibleKnowPos) {
                if (position == possibleKnowPos + 1) {
                    return VIEW_TYPE_FILTER;
                }
            } else {
                if (position - messageList.size() == 1) {
                    return VIEW_TYPE_FILTER;
                }
            }
            return VIEW_TYPE_CONVERSATION;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof PlaceholderHolder) {
                holder.bind("", position);
            } else if (holder instanceof FilterHolder) {
                holder.bind("", position);
            } else if (holder instanceof ConversationHolder) {

                if (listMode == MODE_NORMAL) {
                    if (messageList.size() > possibleKnowPos) {
                        if (position <= possibleKnowPos) {
                            holder.bind(messageList.get(position - 1), position);
                        } else {
                            holder.bind(messageList.get(position - 2), position);
                        }
                    } else {
                        holder.bind(messageList.get(position - 1), position);
                    }
                } else {
                    holder.bind(messageList.get(position - 1), position);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (listMode == MODE_FRIEND) {
                return messageList.size() + 1;
            }
            return messageList.size() + 2;
        }
    }

    @Override
    public void showEmptyMessages() {
        if (adapter == null) {
            return;
        }
        if (listMode == MODE_FRIEND) {
            messageList = presenter.loadMessages(binding.mfsSort.getFilterType());
        } else {
            if (sortDialog == null) {
                messageList = presenter.loadMessages(1);
            } else {
                messageList = presenter.loadMessages(sortDialog.getFilterType());
            }
        }
        EventBus.getDefault().post(new FriendListChangedEvent());
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showMessageCount(int total) {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageItem(int index) {
        showEmptyMessages();
    }

    @Override
    public void onMessageMarked(@NonNull String targetUid, boolean isDraft) {

    }

    @Override
    public void onConversationsRead(@Nullable List<? extends ConversationInfo> targets) {
        if (targets == null || targets.isEmpty()) {
            return;
        }
        for (ConversationInfo bean : targets) {
            presenter.markMessage(bean.targetUidString(), true);
        }
    }

    @Override
    public void onConversationUpdated(@NonNull ConversationInfo target) {
        presenter.markMessage(target.targetUidString(), true);
    }

    public class FilterHolder extends BaseViewHolder2<String, ItemRecommendedUserBinding> {

        FilterHolder(ItemRecommendedUserBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String data, int position) {
            binding.idRecommendedUserView.reloadData();
        }

        public void onFooterClick() {
            binding.idRecommendedUserView.reloadData();
        }
    }

    public class FilterSortHolder extends BaseViewHolder2<Long, HomeFindHeaderBinding> {
        public FilterSortHolder(HomeFindHeaderBinding binding) {
            super(binding);
            if (listMode == MODE_FRIEND) {
                binding.flLlContainerBg.setAlpha(1.0f);
                binding.flLlContainerBg.setBackgroundColor(AppUtils.getColor2(R.color.c_010827));
            }
        }

        @Override
        public void bindData(Long data, int position) {

            if (listMode == MODE_FRIEND) {
                this.binding.tvMessageType.setText(MessageListFragment.this.binding.mfsSort.getFilterText());
                this.binding.idSortType.setText(MessageListFragment.this.binding.mfsSort.getSortText());
            } else {
                if (sortDialog == null) {
                    this.binding.tvMessageType.setText("全部消息");
                    this.binding.idSortType.setText("默认排序");
                } else {
                    this.binding.tvMessageType.setText(sortDialog.getFilterText());
                    this.binding.idSortType.setText(sortDialog.getSortText());
                }
            }
            if (data == MessageListAdapter.VIEW_TYPE_CONVERSATION) {
                this.binding.flLlContainerBg.setVisibility(View.VISIBLE);
                this.binding.llContainer.setVisibility(View.VISIBLE);

            } else {
                this.binding.llContainer.setVisibility(View.GONE);
                this.binding.flLlContainerBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.tv_notify_state) {
            helperPresenter.attachActivity((BaseActivity) getActivity());
        }
    }

    private void onFilterClick() {
        if (listMode == MODE_FRIEND) {
            binding.mfsSort.setFilterChangeListener(new MessageFriendSortView.FilterChangeListener() {
                @Override
                public void onSortChanged(String text, int type) {
                    presenter.deleteMessage(type);
                }

                @Override
                public void onFilterChanged(String text, int type) {
                    showEmptyMessages();
                }
            });
            binding.mfsSort.show();
        } else {
            if (sortDialog == null) {
                sortDialog = new MessageFilterDialog(getContext());
                sortDialog.setListener(new MessageFilterDialog.OnFilterChangeListener() {
                    @Override
                    public void onSortChanged(String text, int type) {
                        presenter.deleteMessage(type);
                    }

                    @Override
                    public void onFilterChanged(String text, int type) {
                        showEmptyMessages();
                    }
                });
            }
            sortDialog.show();
        }
    }

    private void showNetworkTip() {
        if (AppUtils.areNotificationsEnabled2(getContext())) {
            binding.tvNotifyState.setVisibility(View.GONE);
        } else {
            binding.tvNotifyState.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(binding.tvNotifyState, this);
        }
    }

    /**
     * event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent event) {
        showNetworkTip();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.info("onHiddenChanged:好友会话列表：隐藏");
            if (listMode == MODE_FRIEND) {
                binding.mfsSort.setFilterType(1);
            } else {
                if (sortDialog != null) {
                    sortDialog.selectFilter(1);
                }
            }
        } else {
            showNetworkTip();
            Logger.info("onHiddenChanged:好友会话列表：展示");
            if (pendingRefresh) {
                pendingRefresh = false;
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            }
            if (recommendedRoomView != null) {
                recommendedRoomView.startAutoRefresh();
            }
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

    private void refreshNewFriendItem() {
        List<MessageListBean> snapshot = new ArrayList<>(messageList);
        for (int i = 0; i < snapshot.size(); i++) {
            MessageListBean bean = snapshot.get(i);
            if (bean.isNewFriend) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(app.model.payload.EmptyEventR event) {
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
    public void onEvent(CustomChatHistoryBean event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            if (app.service.ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent s) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            if (app.service.ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            } else {
                presenter.markMessage(s.chatId, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatTextSentEvent s) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            if (app.service.ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            } else {
                presenter.markMessage(s.chatId, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationRowRefreshEvent s) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            if (app.service.ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            } else {
                presenter.markMessage(String.valueOf(s.userId), true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageReadEvent s) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            if (app.service.ImSwitchManager.INSTANCE.isSwitchEnabled()) {
                presenter.saveFriends(FriendManager2.getInstance().getFriendList());
            } else {
                presenter.markMessage(s.chatId, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PredecessorsChangedEvent event) {
        if (isHidden()) {
            pendingRefresh = true;
        } else {
            presenter.saveFriends(FriendManager2.getInstance().getFriendList());
        }
        refreshNewFriendItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent event) {
        onEvent(event.chatHistory);
    }

    @Override
    public void showEditStatus(int status) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showEditSuccess() {
        showEmptyMessages();
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ((FriendListPresenter) presenter).release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recommendedRoomView != null) {
            recommendedRoomView.stopAutoRefresh();
        }
        ImClient.INSTANCE.onDisappear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listMode == MODE_FRIEND) {
            binding.mfsSort.setFilterType(1);
        } else {
            if (sortDialog != null) {
                sortDialog.selectFilter(1);
            }
        }
        if (recommendedRoomView != null) {
            recommendedRoomView.startAutoRefresh();
        }
        ImClient.INSTANCE.onAppear(this);
    }

    private boolean hasTopConversation() {
        for (MessageListBean bean : messageList) {
            if (bean.isTop) {
                return true;
            }
        }
        return false;
    }

    /**
     * 置顶 长按
     */
    public class ConversationLongClickListener implements View.OnLongClickListener {

        private final MessageListAdapter.ConversationHolder holder;
        private final MessageListBean bean;

        public ConversationLongClickListener(MessageListAdapter.ConversationHolder holder, MessageListBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public boolean onLongClick(View v) {

            if (bean.isHelper || bean.isNewFriend) {
                return true;
            }

            ArrayList<String> menus = new ArrayList<>();
            if (FriendManager2.getInstance().hasFriend(bean.userData.getUserId())) {
                menus.add(AppUtils.getStringRes(R.string.remark));
            }
            if (bean.isTop) {
                menus.add("取消置顶");
            } else {
                menus.add("置顶会话");
            }
            menus.add(AppUtils.getStringRes(R.string.del_conversation));
            ListPopup.show(v, menus, new ConversationMenuCallback(this));
            return true;
        }
    }

    //菜单点击回调
    class ConversationMenuCallback implements ListPopup.ItemClickListener {

        //置顶 长按
        private final ConversationLongClickListener longClickListener;

        public ConversationMenuCallback(ConversationLongClickListener longClickListener) {
            this.longClickListener = longClickListener;
        }

        @Override
        public void onItemClick(int index, String text) {
            final MessageListBean bean = longClickListener.bean;
            if (text.equals(AppUtils.getStringRes(R.string.remark))) {
                if (listMode == MODE_FRIEND) {
                    if (chatSearchCallback != null) {
                        chatSearchCallback.onRemarkUpdate(bean.userData.getUserId() + "");
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_USER_ID", bean.userData.getUserId());
                    startActivity(new Intent(getContext(), RemarkActivity.class).putExtras(bundle));
                }
            } else if (text.equals(AppUtils.getStringRes(R.string.del_conversation))) {
                AppUtils.showItemDialog(getContext(), AppUtils.getStringRes(R.string.clear_message_history_confirm), AppUtils.getStringRes(R.string.text_confirm), new ClearHistoryConfirmListener(this));
            } else {
                if (bean.dataIsNull()) {
                    longClickListener.holder.setConversationTop(bean.userData.getUserId());
                }
                ImConversationBridge.INSTANCE.updateDraftFlag(String.valueOf(bean.userData.getUserId()), !bean.isTop, new TopStateCallback(this));
            }
        }
    }

    private class ClearHistoryConfirmListener implements ListDialog.OnItemSelectListener {
        private final ConversationMenuCallback menuCallback;

        private ClearHistoryConfirmListener(ConversationMenuCallback menuCallback) {
            this.menuCallback = menuCallback;
        }

        @Override
        public void onItemSelected(ListDialog.ListItem item, int index) {
            final MessageListBean bean = menuCallback.longClickListener.bean;
            ImConversationBridge.INSTANCE.removeDraft(String.valueOf(bean.userData.getUserId()));
            presenter.selectMessage(bean.userData.getUserId());
        }

        @Override
        public void onCancel() {
        }
    }

    private class TopStateCallback implements DataCallback<Boolean> {
        private final ConversationMenuCallback menuCallback;

        private TopStateCallback(ConversationMenuCallback menuCallback) {
            this.menuCallback = menuCallback;
        }

        @Override
        public void onSuccess(Boolean topped) {
            onEvent(new PlaceholderMarker());
        }

        @Override
        public void onError(@NonNull ImFailEntity error) {
            ToastHelper.showLong(AppUtils.getStringRes(R.string.text_room_op_error));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (recommendedRoomView != null) {
            recommendedRoomView.scheduleRefresh();
        }
        return false;
    }


    public final int getSortType() {
        if (listMode == MODE_FRIEND) {
            return binding.mfsSort.getSortType();
        }
        return sortDialog == null ? 1 : sortDialog.getSortType();
    }

    private int scrollOffset;
    private float headerAlpha;

    private RecommendedRoomView recommendedRoomView;

    private int listMode;

    private ChatPanelListener chatSearchCallback;

    public void setChatSearchCallback(ChatPanelListener callback) {
        chatSearchCallback = callback;
    }

    private FilterSortHolder headerHolder;

}
