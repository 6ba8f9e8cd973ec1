/*
 * Shows the user's CP list in a recycler view fed by onCpListLoaded, where each row lets the user
 * request, cancel or accept a connection, start or stop all at once, and open a profile or a voice
 * room. onCpListLoaded copies each loaded list and, while the list is collapsed and online, moves
 * items with sortType 7 into pinnedCombinations. It also sets the online and hasCpOnMic flags that
 * the row binder reads at bind time. The binder makes sortType 0, 2, 4 and 8 into header rows and
 * every other sortType into a member row, and the expand row moves pinned items in and out of the
 * displayed list. Touch events also feed a pinch detector whose strong pinch-in calls
 * onBackPressed, which hands the exit to CpViewHelper. On API level 26 the orientation handling is
 * adjusted through reflection when the window is translucent or floating.
 */
package com.telvavan.yindui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.activity.GrantTitleActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.main.bean.ConnectCpBean;
import com.telvavan.yindui.main.bean.ConnectCpBeanCombination;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import manager.Analytics;
import manager.CpListLoader;
import manager.FloatingManager;

import functions.ClickConsumer;

import refresh.RefreshLayout;

import utils.DialogUtil;
import utils.ClickUtil;
import utils.DrawableBuilder;
import utils.Logger;
import utils.ResUtil;
import utils.DensityUtils;
import utils.TimeFormatter;

import databinding.FriendCpViewHolder;
import databinding.ContactMicBinding;

import request.RequestCallback;
import adapter.EasyRecyclerAdapter;
import helper.CpViewHelper;
import dialog.LoadingDialog;
import relation.FriendRelationManager;

/**
 * Implements FloatingManager.FloatingListener and registers itself with FloatingManager in
 * initViewAndData.
 */
public class ContactMicActivity extends BaseActivity<ContactMicBinding> implements FloatingManager.FloatingListener {

    /**
     * Created in initCpHelper; enter() runs after the first layout of a fresh start, and exit()
     * replaces the default back behaviour.
     */
    private CpViewHelper cpHelper;
    /**
     * While this is false and the list is online, items with sortType 7 are kept out of the
     * adapter in pinnedCombinations; the expand row flips it, and a successful start-all or
     * stop-all sets it to true.
     */
    private boolean expanded;
    private ScaleGestureDetector gestureDetector;
    /**
     * Copied from each load; it selects the sortType 4 header text and decides whether the
     * sortType 8 row hides its content and header layouts.
     */
    private boolean online;
    private boolean notOnline;
    /**
     * True when the displayed list holds an item with status 0 and sortType 5 or 7; it picks which
     * of the stop-all and start-all buttons the sortType 4 header shows.
     */
    private boolean hasCpOnMic;
    /**
     * Holds the sortType 7 items kept back from the adapter while collapsed; it is cleared on
     * every load and refilled on collapse, but it is not emptied when the expand row adds its
     * items back to the list.
     */
    public List<ConnectCpBeanCombination> pinnedCombinations = new ArrayList<>();

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public void onRetry() {

    }

    /**
     * callback is only checked for length: with no callbacks the loading dialog is dismissed, and
     * with any callbacks the dialog stays up and the callbacks are not invoked here.
     */
    @Override
    public void onCpListLoaded(List<ConnectCpBeanCombination> list, boolean isOnline, boolean isNotOnline, RequestCallback... callback) {
        online = isOnline;
        // Works on a copy, so removing pinned items never changes the list the caller passed in.
        ArrayList<ConnectCpBeanCombination> cpList = new ArrayList<>(list);
        // Cleared before every split, so when expanded or offline no items stay pinned from an
        // earlier load.
        pinnedCombinations.clear();

        // Example: when collapsed and online, a loaded list [H4, A5, P7, E8] displays [H4, A5, E8]
        // and pins [P7]; when expanded, all four are displayed.
        if (!expanded && isOnline) {
            Iterator<ConnectCpBeanCombination> iterator = cpList.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                if (o instanceof ConnectCpBeanCombination) {
                    ConnectCpBeanCombination item = (ConnectCpBeanCombination) o;
                    if (item.sortType == 7) {
                        pinnedCombinations.add(item);
                        iterator.remove();
                    }
                }
            }
        }
        online = isOnline;
        notOnline = isNotOnline;
        // Computed on the copy after pinned items were removed, so a status-0 item with sortType 7
        // counts only when expanded or offline; for example, [A5 with status 1, P7 with status 0]
        // leaves this false while collapsed.
        hasCpOnMic = false;
        for (ConnectCpBeanCombination i : cpList) {
            if (i.status != 0) continue;
            int sortType = i.sortType;
            if (sortType != 5 && sortType != 7) continue;
            hasCpOnMic = true;
            break;
        }
        // Ends any pull-to-refresh started by the listener below, whether or not the list is
        // empty.
        binding.recyclerView.finishRefresh();
        // An empty result shows llEmpty and hides the list; the adapter's data is left untouched
        // in that case.
        if (cpList.size() > 0) {
            binding.recyclerView.setNewDate(cpList);
            binding.llEmpty.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        if (callback.length == 0) {
            LoadingDialog.dismiss(this);
        }
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // Every row uses the same holder type whatever the view type is. bind runs on each binding
        // and reads the shared fields online, expanded and hasCpOnMic at that moment, so those
        // fields must be set before setNewDate or notifyDataChanged.
        binding.recyclerView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int type, ViewGroup parent) {
                return new EasyRecyclerAdapter.ViewHolder.BindableViewHolder<ConnectCpBeanCombination, FriendCpViewHolder>(parent) {
                    @Override
                    public void bind(FriendCpViewHolder holder, ConnectCpBeanCombination item, int position) {
                        // 点击头像去个人主页
                        ClickUtil.onClick(holder.ivPic, new ClickConsumer<View>() {
                            @Override
                            public void accept(View T) throws Exception {
                                // The page type and user id go in as extras; here the id is sent
                                // as a String, while the title tag below sends DATA_USER_ID as an
                                // int.
                                if (item.getFriendInfoBean() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DATA_PAGE_TYPE", 11536);
                                    bundle.putString("DATA_USER_ID", item.getFriendInfoBean().getUserId() + "");
                                    navigator.toActivity(UserDetailActivity.class, bundle);
                                }
                            }
                        });
                        // 隐藏状态
                        holder.ivRoomState.setVisibility(View.GONE);
                        // Holders are recycled, so the room and button views are reset to GONE on
                        // every bind, and the branches below turn on only what a row needs.
                        holder.tvRoomOnline.setVisibility(View.GONE);
                        holder.ivRoomLock.setVisibility(View.GONE);
                        holder.tvStopAll.setVisibility(View.GONE);
                        holder.ivRoomCpTag.setVisibility(View.GONE);
                        // 根据类型展示头部
                        int sortType = item.getSortType();
                        // These sort types are header rows with no member content; every other
                        // sort type falls through to the member-row branch at the end.
                        if (sortType == 0 || sortType == 2 || sortType == 4 || sortType == 8) {
                            holder.llContent.setVisibility(View.GONE);
                            holder.llHeader.setVisibility(View.VISIBLE);
                            holder.llExpand.setVisibility(View.GONE);
                            if (sortType == 0) {
                                holder.tvHeaderTitle.setVisibility(View.VISIBLE);
                                holder.tvHeaderTitle.setText("DD你的人");
                                holder.tvStartAll.setVisibility(View.GONE);
                                holder.llExpand.setVisibility(View.GONE);
                            } else if (sortType == 2) {
                                // Only the sortType 2 header shows the CP tag icon next to its
                                // title.
                                holder.ivRoomCpTag.setVisibility(View.VISIBLE);
                                holder.tvHeaderTitle.setVisibility(View.VISIBLE);
                                holder.tvHeaderTitle.setText(ResUtil.getString(R.string.text_on_room_cp));
                                holder.tvStartAll.setVisibility(View.GONE);
                                holder.llExpand.setVisibility(View.GONE);
                            } else if (sortType == 4) {
                                holder.tvHeaderTitle.setVisibility(View.VISIBLE);
                                if (online)
                                    holder.tvHeaderTitle.setText(ResUtil.getString(R.string.text_online_cp));
                                else {
                                    holder.tvHeaderTitle.setText("我的CP");
                                }
                                // Exactly one of stop-all and start-all is shown; with no on-mic
                                // item only start-all appears.
                                if (hasCpOnMic) {
                                    holder.tvStopAll.setVisibility(View.VISIBLE);
                                    holder.tvStartAll.setVisibility(View.GONE);
                                } else {
                                    holder.tvStopAll.setVisibility(View.GONE);
                                    holder.tvStartAll.setVisibility(View.VISIBLE);
                                }
                                holder.llExpand.setVisibility(View.GONE);
                            } else if (sortType == 8) {
                                // Offline, the sortType 8 row hides both its content and header
                                // layouts, while llExpand is still set visible below.
                                if (!online) {
                                    holder.llContent.setVisibility(View.GONE);
                                    holder.llHeader.setVisibility(View.GONE);
                                }
                                holder.tvHeaderTitle.setVisibility(View.GONE);
                                holder.tvStartAll.setVisibility(View.GONE);
                                holder.llExpand.setVisibility(View.VISIBLE);
                                // The label and icon follow expanded, which the llExpand click
                                // flips before it calls notifyDataChanged.
                                if (expanded) {
                                    holder.tvExpand.setText("收起");
                                    holder.ivExpand.setImageResource(R.mipmap.icon_put_away);
                                } else {
                                    holder.tvExpand.setText("展开全部CP");
                                    holder.ivExpand.setImageResource(R.mipmap.icon_put_open);
                                }
                            }
                        } else {
                            holder.llContent.setVisibility(View.VISIBLE);
                            holder.llHeader.setVisibility(View.GONE);
                        }

                        // Attached on every bind; the handler reads the adapter list and
                        // pinnedCombinations when it is clicked, not when the row was bound.
                        ClickUtil.onClick(holder.tvStopAll, new ClickConsumer<View>() {
                            @Override
                            public void accept(View T) throws Exception {
                                // The loading dialog is shown before checkReady; none of the
                                // callbacks below dismisses it, while onCpListLoaded does so when
                                // it is called without callbacks.
                                LoadingDialog.show(ContactMicActivity.this);
                                FloatingManager.getInstance().checkReady(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Collects the user id of every displayed item that has
                                        // friend info and sortType 5 or 7; for example, displayed
                                        // [A5, B6] plus pinned [C7] give the ids [A, C].
                                        List items = getRecyclerView().getList();
                                        final ArrayList<Integer> userIds = new ArrayList<>();
                                        for (Object o : items) {
                                            if (o instanceof ConnectCpBeanCombination) {
                                                ConnectCpBeanCombination item = (ConnectCpBeanCombination) o;
                                                if (item.getFriendInfoBean() != null) {
                                                    int type = item.sortType;
                                                    if (type != 5 && type != 7) continue;
                                                    userIds.add(item.getFriendInfoBean().getUserId());
                                                }
                                            }
                                        }

                                        // Pinned items are included because, while collapsed, they
                                        // are no longer in the adapter list; the loop runs over a
                                        // snapshot of pinnedCombinations. An item held in both
                                        // lists adds its id twice, since nothing removes
                                        // duplicates.
                                        List<ConnectCpBeanCombination> pinnedCombinationsCopy = new ArrayList<>(pinnedCombinations);
                                        for (ConnectCpBeanCombination item : pinnedCombinationsCopy) {
                                            if (item.getFriendInfoBean() != null) {
                                                int type = item.sortType;
                                                if (type != 5 && type != 7) continue;
                                                userIds.add(item.getFriendInfoBean().getUserId());
                                            }
                                        }
                                        FloatingManager.getInstance().stopAll(userIds, new RequestCallback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                // Only the flag changes and no rebind is requested
                                                // here, so the expand row label changes on the next
                                                // bind.
                                                expanded = true;
                                            }

                                            @Override
                                            public void onFailure(ApiException e) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {

                                    }
                                });
                            }
                        });

                        // Collects ids the same way as stop-all and ends in startAll; the two
                        // handlers share the selection rule (friend info present, sortType 5 or
                        // 7), so a change to one should be made in both.
                        ClickUtil.onClick(holder.tvStartAll, new ClickConsumer<View>() {
                            @Override
                            public void accept(View T) throws Exception {
                                LoadingDialog.show(ContactMicActivity.this);
                                FloatingManager.getInstance().checkReady(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        List items = getRecyclerView().getList();
                                        final ArrayList<Integer> userIds = new ArrayList<>();
                                        for (Object o : items) {
                                            if (o instanceof ConnectCpBeanCombination) {
                                                ConnectCpBeanCombination item = (ConnectCpBeanCombination) o;
                                                if (item.getFriendInfoBean() != null) {
                                                    int type = item.sortType;
                                                    if (type != 5 && type != 7) continue;
                                                    userIds.add(item.getFriendInfoBean().getUserId());
                                                }
                                            }
                                        }

                                        List<ConnectCpBeanCombination> pinnedCombinationsCopy = new ArrayList<>(pinnedCombinations);
                                        for (ConnectCpBeanCombination item : pinnedCombinationsCopy) {
                                            if (item.getFriendInfoBean() != null) {
                                                int type = item.sortType;
                                                if (type != 5 && type != 7) continue;
                                                userIds.add(item.getFriendInfoBean().getUserId());
                                            }
                                        }
                                        FloatingManager.getInstance().startAll(userIds, new RequestCallback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                expanded = true;
                                            }

                                            @Override
                                            public void onFailure(ApiException e) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(ApiException e) {

                                    }
                                });
                            }
                        });

                        // Toggles expanded and moves sortType 7 items between the adapter list and
                        // pinnedCombinations, then redraws every row.
                        ClickUtil.onClick(holder.llExpand, new ClickConsumer<View>() {
                            @Override
                            public void accept(View T) throws Exception {
                                if (expanded) {
                                    // Collapsing removes every sortType 7 item from the displayed
                                    // list through its iterator; the contains check keeps an
                                    // already pinned item from being added twice, since expanding
                                    // does not clear pinnedCombinations.
                                    expanded = false;
                                    Iterator iterator = getRecyclerView().getList().iterator();
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        if (next instanceof ConnectCpBeanCombination) {
                                            ConnectCpBeanCombination item = (ConnectCpBeanCombination) next;
                                            if (item.sortType == 7) {
                                                if (!pinnedCombinations.contains(next)) {
                                                    pinnedCombinations.add(item);
                                                }
                                                iterator.remove();
                                            }
                                        }
                                    }
                                } else {
                                    // Expanding appends the pinned items at the end, then moves
                                    // the sortType 8 row behind them: [H4, A5, E8] with pinned
                                    // [P7] becomes [H4, A5, E8, P7], then [H4, A5, P7, E8].
                                    expanded = true;
                                    if (pinnedCombinations.size() > 0)
                                        getRecyclerView().addAll(pinnedCombinations);
                                    ConnectCpBeanCombination findItem = null;
                                    Iterator iterator = getRecyclerView().getList().iterator();
                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        if (next instanceof ConnectCpBeanCombination) {
                                            ConnectCpBeanCombination item = (ConnectCpBeanCombination) next;
                                            // If there are several sortType 8 rows, all of them
                                            // are removed and only the last one found is appended
                                            // again.
                                            if (item.sortType == 8) {
                                                findItem = item;
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    if (findItem != null) {
                                        getRecyclerView().addItem(findItem);
                                    }
                                }
                                // Rebinding every row is what updates the expand label and icon to
                                // the new value of expanded.
                                getRecyclerView().notifyDataChanged();
                            }
                        });

                        // 展示成员信息
                        holder.getRoot().setEnabled(false);
                        // The root starts disabled, and only a row whose voice-room data binds
                        // without error enables it below; rows without friend info keep only the
                        // header setup above.
                        FriendInfoBean friendInfo = item.getFriendInfoBean();
                        if (friendInfo != null) {
                            holder.tvStateCancel.setVisibility(View.GONE);
                            holder.tvStateAccept.setVisibility(View.GONE);
                            holder.tvStateRequest.setVisibility(View.GONE);
                            holder.tvStateConnected.setVisibility(View.GONE);
                            // Status values 0 to 3 each show one state label; any other value
                            // leaves all four labels hidden.
                            switch (item.status) {
                                case 0:
                                    holder.tvStateRequest.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    holder.tvStateConnected.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    holder.tvStateCancel.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    holder.tvStateAccept.setVisibility(View.VISIBLE);
                                    break;
                            }
                            ClickUtil.onClick(holder.flStateAction, new ClickConsumer<View>() {
                                @Override
                                public void accept(View T) throws Exception {
                                    // item.status is read when the click happens, so a status
                                    // changed on the same object after binding decides the action.
                                    switch (item.status) {
                                        case 0:
                                            // The user id is marked pending before sendRequest is
                                            // called.
                                            FriendRelationManager.getInstance().addPending(friendInfo.getUserId());
                                            FloatingManager.getInstance().sendRequest(friendInfo);
                                            break;
                                        case 2:
                                            // Only this case shows the loading dialog, and it does
                                            // so after cancelRequest has been issued.
                                            FloatingManager.getInstance().cancelRequest(ContactMicActivity.this, friendInfo.getUserId(), false);
                                            LoadingDialog.show(ContactMicActivity.this);
                                            break;
                                        case 3:
                                            ConnectCpBean connectCpBean = item.getConnectCpBean();
                                            // For an item with status 3, a connection bean with
                                            // handle state 2 makes the click do nothing; a null
                                            // bean still goes on to acceptRequest.
                                            if (connectCpBean != null && connectCpBean.getHandleState() == 2)
                                                return;
                                            FloatingManager.getInstance().acceptRequest(friendInfo);
                                            break;
                                        case 1:
                                            break;
                                    }
                                }
                            });
                            holder.ivPic.setPic(friendInfo.getUser().getHeadPic(),
                                    friendInfo.getUser().getUserState(),
                                    friendInfo.getUser().getHeadgearId(),
                                    friendInfo.getUser().isNewUser());
                            // Only friend state 4 shows the title tag. An empty title shows the
                            // placeholder string with the sub-title colour and the empty-title
                            // background, and a tap on the tag in either case opens
                            // GrantTitleActivity for this user.
                            if (friendInfo.getFriendState() == 4) {
                                holder.tvFriendTitle.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(friendInfo.getFriendTitle())) {
                                    holder.tvFriendTitle.setText(ContactMicActivity.this.getString(R.string.add_user_title));
                                    holder.tvFriendTitle.setTextColor(ResUtil.getColor(R.color.c_sub_title));
                                    holder.tvFriendTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                                } else {
                                    holder.tvFriendTitle.setText(friendInfo.getFriendTitle());
                                    holder.tvFriendTitle.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
                                    holder.tvFriendTitle.setBackgroundResource(R.drawable.bg_user_title);
                                }
                                ClickUtil.onClick(holder.tvFriendTitle, new ClickConsumer<View>() {
                                    @Override
                                    public void accept(View T) throws Exception {
                                        Bundle data = new Bundle();
                                        data.putInt("DATA_USER_ID", friendInfo.getUserId());
                                        navigator.toActivity(GrantTitleActivity.class, data);
                                    }
                                });
                            } else {
                                holder.tvFriendTitle.setVisibility(View.GONE);
                            }
                            // 备注和等级展示
                            if (TextUtils.isEmpty(friendInfo.getRemarks())) {
                                // A non-empty remark replaces the nickname; the noble level is
                                // passed in both cases.
                                holder.userNameView.setName(
                                        friendInfo.getUser().getNickName(),
                                        friendInfo.getUser().getNobleLevel());
                            } else {
                                holder.userNameView.setName(
                                        friendInfo.getRemarks(),
                                        friendInfo.getUser().getNobleLevel());
                            }
                            holder.userNameView.setLevel(
                                    friendInfo.getUser().getWealthLevel(),
                                    friendInfo.getUser().getCharmLevel());

                            // The online dot gets a radius of 5, a white stroke 1 wide and the
                            // c_3ce517 fill, and is drawn into viewOnlineDot; it is shown only for
                            // an online user who does not hide their online state.
                            DrawableBuilder dotBuilder = DrawableBuilder.newBuilder().radius(5.0F);
                            dotBuilder.stroke(1.0F, R.color.c_ffffff);
                            dotBuilder.solid(R.color.c_3ce517).into(holder.viewOnlineDot);
                            // 展示在线和语音房信息
                            if (friendInfo.getUser().isOnlineHidden()) {
                                // A user who hides their online state always gets the last-active
                                // time and no dot, whatever getOnline() returns.
                                String status = TimeFormatter.formatActiveTime(friendInfo.getUser().getLastActiveTime());
                                holder.tvStatus.setText(status);
                                holder.viewOnlineDot.setVisibility(View.GONE);
                            } else {
                                holder.viewOnlineDot.setVisibility(View.GONE);
                                if (friendInfo.getUser().getOnline()) {
                                    holder.tvStatus.setText("在线");
                                    holder.viewOnlineDot.setVisibility(View.VISIBLE);
                                } else {
                                    String status = TimeFormatter.formatActiveTime(friendInfo.getUser().getLastActiveTime());
                                    holder.tvStatus.setText(status);
                                    holder.viewOnlineDot.setVisibility(View.GONE);
                                }
                            }
                            // Voice-room data overrides the status text set above. The block runs
                            // inside a catch-all, so a null cacheVoiceSimpleInfo or room name
                            // stops it part way, leaving the room icons visible while the root
                            // stays disabled, because setEnabled(true) comes later.
                            if (item.cacheUserInVoiceInfo != null) {
                                try {
                                    holder.ivRoomState.setVisibility(View.VISIBLE);
                                    holder.tvRoomOnline.setVisibility(View.VISIBLE);
                                    // The house icon is used when the friend's id equals the room
                                    // info's user id; otherwise the on-mic icon is used if upMicro
                                    // is set, and the plain room icon if not.
                                    if (item.getFriendInfoBean().getUserId() == item.cacheVoiceSimpleInfo.getUserId()) {
                                        holder.ivRoomState.setBackgroundResource(R.mipmap.icon_room_fangwu);
                                    } else if (item.cacheUserInVoiceInfo.upMicro) {
                                        holder.ivRoomState.setBackgroundResource(R.mipmap.icon_room_on_mic);
                                    } else {
                                        holder.ivRoomState.setBackgroundResource(R.mipmap.icon_fangwu);
                                    }
                                    String roomName = item.cacheVoiceSimpleInfo.getRoomName();
                                    // Names longer than 6 characters are cut to 6 characters plus
                                    // "..."; an 8-character name keeps its first 6 characters, and
                                    // a 6-character name is unchanged.
                                    if (roomName.length() > 6) {
                                        roomName = roomName.substring(0, 6) + "...";
                                    }
                                    SpannableStringBuilder builder = new SpannableStringBuilder();
                                    String prefix = "正在";
                                    builder.append(prefix).append(roomName);
                                    // The first span covers indices 0 to prefix.length() and the
                                    // second runs from there to the builder's end, so the prefix
                                    // and the room name each get their own colour.
                                    builder.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_80ffffff)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_0091ff)), prefix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    holder.tvStatus.setText(builder);
                                    holder.tvRoomOnline.setText(" [" + item.cacheVoiceSimpleInfo.getOnlineNum() + "人]");
                                    // ivRoomLock stays GONE from the reset at the top unless
                                    // passwordState is 1.
                                    if (item.cacheVoiceSimpleInfo.getPasswordState() == 1) {
                                        holder.ivRoomLock.setVisibility(View.VISIBLE);
                                    }
                                    // The root is enabled only here, so tapping a row enters the
                                    // room only when the row's room data bound without error.
                                    holder.getRoot().setEnabled(true);
                                    ClickUtil.onClick(holder.getRoot(), new ClickConsumer<View>() {
                                        @Override
                                        public void accept(View T) throws Exception {
                                            // Enters the room using the cached room id and room
                                            // type and the friend's nickname.
                                            DialogUtil.enterRoom(ContactMicActivity.this, item.cacheVoiceSimpleInfo.getRoomId(), item.cacheVoiceSimpleInfo.getRoomType(),
                                                    "", 1, item.getFriendInfoBean().getUser().getNickName());
                                        }
                                    });
                                } catch (Throwable e) {
                                    // 无脑catch
                                }
                            } else {
                                holder.getRoot().setEnabled(false);
                            }
                        }
                    }
                }.build();
            }
        });
        // Pull-to-refresh asks CpListLoader to reload, and onCpListLoaded is where finishRefresh
        // is called; load-more does nothing.
        binding.recyclerView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                CpListLoader.getInstance().refresh();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {

            }
        });
        // Registers this activity as a FloatingManager listener, then builds the CP helper over
        // the window content view.
        FloatingManager.getInstance().addListener(this);
        initCpHelper(savedInstanceState);
    }

    @Override
    public void initToolBar(BaseToolBar baseToolBar) {
        super.initToolBar(baseToolBar);
        // Swaps the back icon and sizes its view to 38 by 40 dp, converted to pixels with
        // DensityUtils.
        baseToolBar.setBackIcon(R.mipmap.icon_shrink_arrow);
        View toolBarBack = baseToolBar.getToolBarBack();
        ViewGroup.LayoutParams layoutParams = toolBarBack.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(38);
        layoutParams.height = DensityUtils.dp2px(40);
        toolBarBack.setLayoutParams(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event goes to the pinch detector first and then to normal dispatch, whose
        // result is returned unchanged.
        dispatchScaleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public ContactMicBinding createBinding() {
        return ContactMicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Back is routed only to cpHelper.exit(); super.onBackPressed() is never called, so
        // without a helper a back press does nothing.
        if (cpHelper != null) {
            cpHelper.exit();
        }
    }

    private void initCpHelper(Bundle savedInstanceState) {
        final View contentView = findViewById(android.R.id.content);
        // The helper gets a string key, the window content view and this activity;
        // showAfterFirstLayout must run after the helper is assigned, because the layout listener
        // calls cpHelper.enter().
        cpHelper = new CpViewHelper("friend_cp_view", contentView, this);
        showAfterFirstLayout(savedInstanceState, contentView);
    }

    private void showAfterFirstLayout(Bundle savedInstanceState, final View contentView) {
        // Keep the content hidden until its first layout pass, then hand it over to the helper.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only on a fresh start on API 21 or above is the content hidden and enter() deferred;
            // a restored activity or an older device shows the content at once, and enter() is not
            // called here.
            contentView.setVisibility(View.INVISIBLE);
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        cpHelper.enter();
                        // Removing the listener inside its own callback makes enter() run once, on
                        // the first global layout only.
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void dispatchScaleTouch(MotionEvent event) {
        // Created on the first touch event and reused after that.
        if (gestureDetector == null) {
            gestureDetector = new ScaleGestureDetector(this, new ScaleListener2());
        }
        // Any error from the detector is swallowed so that touch dispatch still continues.
        try {
            gestureDetector.onTouchEvent(event);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Listens for a pinch-in. A gesture is accepted only if the fingers start at least half the
     * screen width apart, and it triggers back once when it shrinks below half of its starting
     * span.
     */
    public class ScaleListener2 implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Reset at every scale begin, so each accepted gesture can trigger back at most once.
         */
        private boolean backTriggered;

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Because onScale returns false, the detector keeps measuring against the span at the
            // start of the gesture, so this is the total scale. For example, a gesture that begins
            // at 800 px and closes to 390 px gives about 0.49, which is below 0.5 and triggers
            // back.
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            Logger.d("RoomActivity_双指缩放比例", scaleFactor);
            if (scaleFactor < 0.5 && !backTriggered) {
                backTriggered = true;
                onBackPressed();
                Analytics.getInstance().onEvent("room_back");
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            backTriggered = false;
            // On a screen 1080 px wide the threshold is 540 (integer division), so a gesture that
            // starts at 600 px is accepted and one at 500 px is not; returning false makes the
            // detector skip onScale for that gesture.
            float currentSpan = detector.getCurrentSpan();
            Logger.d("RoomActivity", "currentSpan:" + currentSpan);
            try {
                int screenWidth = DensityUtils.getScreenWidth();
                int zoomWidth = screenWidth / 2;
                return currentSpan >= zoomWidth;
            } catch (Throwable ignored) {

            }
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    }

    // Clears the orientation stored in the activity's ActivityInfo via reflection.
    @SuppressLint("WrongConstant")
    private boolean unlockOrientation() {
        // Reads the private mActivityInfo field of Activity and sets its screenOrientation to
        // unspecified; it returns false, after printing the stack trace, if the field is missing
        // or cannot be accessed.
        boolean isSuccess = false;
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // Access is turned back off after the write; if an exception is thrown before this
            // line, access stays on.
            activityInfoField.setAccessible(false);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    // Asks the framework's hidden ActivityInfo.isTranslucentOrFloating for this window's style.
    private boolean isTranslucentActivity() {
        // Loads the internal Window styleable array by reflection, resolves it against this
        // activity's theme, and passes it to ActivityInfo.isTranslucentOrFloating; any reflection
        // failure gives false.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            // The typed array is recycled only when the reflective call succeeds.
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API level 26: for a translucent or floating window the stored orientation is
        // cleared before super.onCreate runs, so the base onCreate already sees the unspecified
        // value.
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentActivity()) {
                unlockOrientation();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 a translucent or floating window ignores every orientation request, and
        // elsewhere the request is passed on; the reflection check runs again on every call.
        boolean isNotNeedSetOrientation = false;
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentActivity()) {
                isNotNeedSetOrientation = true;
            }
        }
        if (!isNotNeedSetOrientation) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
