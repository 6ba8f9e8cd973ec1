/*
 * Shows either the rooms the user follows or the rooms they recently browsed, chosen by an int
 * read from the navigator bundle in initViews. Pull-to-refresh calls loadData, which creates the
 * presenters for the chosen mode with this activity as their view and makes the first request. The
 * view callbacks this class implements then fill the recycler and switch the failed view between
 * its empty layer and hidden. Follow mode lists rooms sorted by online count; history mode also
 * splits them into today and earlier groups under string headers. Long-pressing an item offers
 * unfollow or delete, and the item holders read mode and presenters through the static accessors
 * at the end.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.bean.RoomTypeTagItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.binding.RecentlyBrowseBinding;
import app.binding.RecentlyBrowseItemBinding;
import app.config2.ConfigUtils;
import app.contract3.FollowContract;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.presenter5.FollowInfoPresenter;
import app.presenter2.FollowPresenter;
import app.recycler.AdapterContracts;
import app.stats.RoomJoinReporter;
import app.userpanel.FollowListContract;
import app.userpanel.MyFollowContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.event2.UserRoomEvent;

import io.reactivex.functions.Consumer;

import chat.menu.ListPopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecentlyBrowseActivity extends BaseActivity<RecentlyBrowseBinding> implements MyFollowContract.MyFollowView,
        FollowContract.FollowView,
        FollowListContract.FollowListView {
    /**
     * typeKey is the bundle key for the page mode. Any value other than TYPE_FOLLOW, including the
     * default 0 when no bundle is given, is treated as history, because every check compares
     * against TYPE_FOLLOW only.
     */
    public static String typeKey = "type";
    public static int TYPE_HISTORY = 1;
    public static int TYPE_FOLLOW = 2;
    /**
     * These presenters stay null until loadData runs, and only the ones for the current mode are
     * created there; roomListPresenter and followActionPresenter serve follow mode,
     * historyPresenter serves history mode.
     */
    public MyFollowContract.MyFollowPresenter roomListPresenter;
    public FollowContract.FollowActions followActionPresenter;
    public FollowListContract.FollowListPresenter historyPresenter;
    public int pageType;

    /**
     * Builds new presenter instances on every refresh. In follow mode it calls cancelFollow(0L) on
     * the list presenter; in history mode it calls onFollowRefresh.
     */
    public final void loadData() {
        if (pageType == TYPE_FOLLOW) {
            roomListPresenter = new FollowInfoPresenter(this);
            followActionPresenter = new FollowPresenter(this);
            roomListPresenter.cancelFollow(0L);
        } else {
            historyPresenter = new app.presenter5.FollowPresenter(this);
            historyPresenter.onFollowRefresh();
        }
    }

    /**
     * getDateSize counts every recycler item, including history header strings, so the empty layer
     * appears only when the list holds nothing at all.
     */
    public final void updateEmptyState() {
        if (binding.recyclerView.getDateSize() == 0)
            binding.failedView.showEmpty();
        else
            binding.failedView.hideFailedLayer();
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    // Returns a copy ordered by online count, highest first
    public final List<MyFollowRespBean.RoomShowInfoBean> sortByOnlineNum(List<MyFollowRespBean.RoomShowInfoBean> list) {
        list = new ArrayList<>(list);
        for (int i = 0; i < list.size() - 1; i++) {
            int j = i + 1;
            for (int k = j; k < list.size(); k++) {
                if (list.get(i).getOnlineNum() < list.get(k).getOnlineNum()) {
                    MyFollowRespBean.RoomShowInfoBean temp = list.get(i);
                    list.set(i, list.get(k));
                    list.set(k, temp);
                }
            }
        }
        return list;
    }

    @Override
    public void showFollows(MyFollowRespBean myFollowRespBean) {
        binding.recyclerView.refresh();
        // A null response or a null follow list leaves the previously shown items in place; only
        // the empty state is recomputed.
        if (myFollowRespBean != null && myFollowRespBean.getFollow() != null) {
            binding.recyclerView.setNewDate(sortByOnlineNum(myFollowRespBean.getFollow()));
        }
        updateEmptyState();
    }

    @Override
    public void showFollowEmpty() {
        binding.recyclerView.refresh();
        updateEmptyState();
    }

    /**
     * Runs after an unfollow and dismisses the loading dialog that the long-press confirm shows.
     */
    @Override
    public void onUnfollowSuccess(int roomId) {
        LoadingDialog.getInstance(this).dismiss();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // If the unfollowed room is the one currently held by LantaRenManager, its follow flag is
        // cleared. An event is posted so other listeners see the change.
        if (roomInfo != null && roomId == roomInfo.getRoomId()) {
            roomInfo.setFollow(false);
            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), roomInfo));
        }
        // Iterator.remove is used because removing during a for-each loop would throw
        // ConcurrentModificationException. Every entry with a matching roomId is removed, and the
        // adapter is then notified because the backing list was changed directly.
        for (Iterator<MyFollowRespBean.RoomShowInfoBean> it = binding.recyclerView.getList().iterator(); it.hasNext(); ) {
            MyFollowRespBean.RoomShowInfoBean item = it.next();
            if (item.getRoomId() == roomId)
                it.remove();
        }
        binding.recyclerView.notifyAdapterChanged();
        updateEmptyState();
    }

    @Override
    public void onUnfollowFailed(int next) {
        // Dismisses the loading dialog, recomputes the empty state and shows a toast built from
        // the failure code.
        LoadingDialog.getInstance(this).dismiss();
        updateEmptyState();
        AppUtils.showRequestFailedToast(next);
    }

    @Override
    public void onFollowFailed(int next) {

    }

    @Override
    public void showFollowLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void hideFollowLoading() {
        // Requests the history list again through historyPresenter before the dialog is dismissed,
        // so historyPresenter must already exist, which loadData ensures in history mode.
        historyPresenter.onFollowRefresh();
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onFollowSuccess() {

    }

    /**
     * History callback. A null list clears the recycler. Otherwise rooms are first sorted by
     * online count, then split by comparing the day string of createTime with today's, so each
     * group keeps the online order rather than time order.
     */
    @Override
    public void showFollowRooms(List<MyFollowRespBean.RoomShowInfoBean> roomShowInfoBeans) {
        binding.recyclerView.refresh();
        if (roomShowInfoBeans == null) {
            binding.recyclerView.setNewDate(new ArrayList<>());
        } else {
            List<MyFollowRespBean.RoomShowInfoBean> sortList = sortByOnlineNum(roomShowInfoBeans);
            List<MyFollowRespBean.RoomShowInfoBean> todayList = new ArrayList<>();
            List<MyFollowRespBean.RoomShowInfoBean> earlyList = new ArrayList<>();
            for (MyFollowRespBean.RoomShowInfoBean item : sortList) {
                if (TimeUtils.formatDay(item.getCreateTime())
                        .equals(TimeUtils.formatDay(System.currentTimeMillis())))
                    todayList.add(item);
                else
                    earlyList.add(item);
            }
            // Items are cleared and rebuilt in one pass, and the single notify call below
            // refreshes the whole list.
            binding.recyclerView.clearItems();
            // Headers appear only when both groups are non-empty. Example: two rooms created today
            // and one earlier give five items, "今天", r1, r2, "更早", r3. If every room is from
            // today, only the two rooms are added and no header is shown.
            if (todayList.size() > 0 && earlyList.size() > 0) {
                binding.recyclerView.addItem("今天");
                binding.recyclerView.addAllItems(todayList);
                binding.recyclerView.addItem("更早");
                binding.recyclerView.addAllItems(earlyList);
            } else if (todayList.size() > 0) {
                binding.recyclerView.addAllItems(todayList);
            } else if (earlyList.size() > 0) {
                binding.recyclerView.addAllItems(earlyList);
            }
            binding.recyclerView.notifyAdapterChanged();
        }
        updateEmptyState();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // String items, the day headers, get DateHeaderHolder; every other item gets
        // RoomItemHolder.
        binding.recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<String>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int viewType, ViewGroup parent) {
                return new DateHeaderHolder(parent).getHolder();
            }
        });
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new RoomItemHolder(parent).getHolder();
            }
        });
        // pageType must be set here before the empty text is chosen and before the first refresh,
        // because both depend on it.
        if (navigator.getBundle() != null) {
            pageType = navigator.getBundle().getInt(typeKey);
        }
        if (pageType == TYPE_FOLLOW)
            binding.failedView.setEmptyText(getString(R.string.follow_room_no_data_desc));
        else
            binding.failedView.setEmptyText(getString(R.string.room_history_no_data));
        // onItemSelected is the refresh hook that reloads through loadData; onItemChanged does
        // nothing.
        binding.recyclerView.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView parent, RefreshLayout layout) {
                loadData();
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView parent, RefreshLayout layout) {

            }
        });
        // Nothing is requested directly in this method; loading goes through the refresh listener
        // registered above.
        binding.recyclerView.autoRefresh();
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setTitle(getResources().getString(pageType == TYPE_FOLLOW ? R.string.my_follow : R.string.history_room));
    }

    @Override
    public RecentlyBrowseBinding createBinding() {
        return RecentlyBrowseBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds one RoomShowInfoBean row. The constructor rounds the row background (radius 20) and
     * the lock overlay (radius 16) once per holder rather than on every bind.
     */
    public class RoomItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<MyFollowRespBean.RoomShowInfoBean, RecentlyBrowseItemBinding> {

        public RoomItemHolder(ViewGroup parent) {
            super(parent);
            DrawableBuilder.create().setRadius(20F).setSolidColorRes(R.color.c_1affffff).buildDrawable(binding.getRoot());
            DrawableBuilder.create().setRadius(16F).setSolidColorRes(R.color.c_80424242).buildDrawable(binding.rlLock);
        }

        @Override
        public void onBind(RecentlyBrowseItemBinding binding, MyFollowRespBean.RoomShowInfoBean item, int position) {
            ImageLoader2.load(binding.ivRoomPic, ConfigUtils.toThumbnailUrl(item.getRoomPic()));
            // The online count is shown only when positive, for example 12 followed by the
            // text_num_online string; zero hides the view.
            if (item.getOnlineNum() > 0) {
                binding.itemNumOnlineTv.setVisibility(View.VISIBLE);
                binding.itemNumOnlineTv.setText(String.valueOf(item.getOnlineNum()) + getString(R.string.text_num_online));
            } else {
                binding.itemNumOnlineTv.setVisibility(View.GONE);
            }
            binding.tvRoomName.setText(item.getRoomName());
            // Only passwordState 1 shows the lock overlay.
            binding.rlLock.setVisibility(item.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            // Only the first tag id is used, looked up by room type and the id as a string. An
            // unknown tag hides both the label and its container; a missing or empty tag list
            // hides only the container.
            if (item.getTagIds() != null && item.getTagIds().size() != 0) {
                Integer tag = item.getTagIds().get(0);
                RoomTypeTagItemBean.TagInfoBeansBean roomTagInfo = StaticResourceManager.getInstance().findRoomTagInfo(item.getRoomType(), String.valueOf(tag));
                if (roomTagInfo == null) {
                    binding.itemLabelTv.setVisibility(View.GONE);
                    binding.llOnlineState.setVisibility(View.GONE);
                } else {
                    binding.llOnlineState.setVisibility(View.VISIBLE);
                    binding.itemLabelTv.setVisibility(View.VISIBLE);
                    binding.itemLabelTv.setText(roomTagInfo.getName());

                    // colors starts as a one-element array, so if getColor or split throws, the
                    // exception is swallowed and no gradient is built. Two or more comma-separated
                    // values build a left-to-right gradient from the first value to the second,
                    // and any further values are ignored.
                    String[] colors = {""};
                    try {
                        colors = roomTagInfo.getColor().split(",");
                    } catch (Throwable e) {

                    }
                    if (colors.length > 1) {
                        DrawableBuilder builder = DrawableBuilder.create();
                        builder.setRadius(20F);
                        builder.gradientFromHex(GradientDrawable.Orientation.LEFT_RIGHT, colors[0], colors[1]).selected();
                        builder.buildDrawable(binding.llOnlineState);
                    }
                }
            } else {
                binding.llOnlineState.setVisibility(View.GONE);
            }
            // A stay time below 60 is printed directly with a seconds suffix, for example 45 gives
            // "停留了45秒". Larger values go through TimeUtils.formatDuration, and zero or less hides
            // the view.
            if (item.getStayTime() > 0) {
                binding.tvStayTime.setVisibility(View.VISIBLE);
                if (item.getStayTime() < 60) {
                    binding.tvStayTime.setText("停留了" + item.getStayTime() + "秒");
                } else {
                    binding.tvStayTime.setText("停留了" + TimeUtils.formatDuration(item.getStayTime()));
                }
            } else {
                binding.tvStayTime.setVisibility(View.GONE);
            }
            // The mode is read from the activity at click time through the static accessor, so the
            // same holder class serves both pages.
            ClickUtils.setClickListener(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // joinRoomFrom is set before navigating, so the room join is recorded with the
                    // page it came from.
                    if (getPageType(RecentlyBrowseActivity.this) != TYPE_FOLLOW) {
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.FOOT_PRINT;
                        RoomNavigator.enterRoom(RecentlyBrowseActivity.this, item.getRoomId(), item.getRoomType(), "");
                    } else {
                        RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.FOLLOW_ROOM;
                        RoomNavigator.enterRoomWithJoinTag(RecentlyBrowseActivity.this, item.getRoomId(), item.getRoomType(), "", 3, UserInfo.buildSelf().getNickName());
                    }
                }
            });
            // Follow mode offers a single unfollow entry followed by a confirm dialog; history
            // mode offers a single delete entry with no confirmation. The position and text passed
            // to the popup are not used, since each popup has one entry.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getPageType(RecentlyBrowseActivity.this) == TYPE_FOLLOW) {
                        ArrayList<String> locations = new ArrayList<>();
                        locations.add("取消关注");
                        ListPopup.showWithWidth(v, ScreenUtils.dpToPx(90.0F), locations, new ListPopup.ItemClickListener() {
                            @Override
                            public void onItemClick(final int position, String text) {
                                AppUtils.showItemDialog(RecentlyBrowseActivity.this, getString(R.string.text_cancel_follow_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                                    @Override
                                    public void onItemSelected(ListDialog.ListItem dialogItem, int selectPosition) {
                                        // Exceptions are swallowed. If followActionPresenter is
                                        // still null, the call throws before show, so no loading
                                        // dialog appears and nothing else happens.
                                        try {
                                            getFollowActionPresenter(RecentlyBrowseActivity.this).setFollowUser(item.getRoomId(), item.getRoomType());
                                            LoadingDialog.getInstance(RecentlyBrowseActivity.this).show();
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        });
                    } else {
                        ArrayList<String> locations = new ArrayList<>();
                        locations.add("删除足迹");
                        ListPopup.showWithWidth(v, ScreenUtils.dpToPx(90.0F), locations, new ListPopup.ItemClickListener() {
                            @Override
                            public void onItemClick(final int position, String text) {
                                // Deletes the history entry through onFollowCount with the room id
                                // and shows the loading dialog, which hideFollowLoading dismisses
                                // after reloading.
                                getHistoryPresenter(RecentlyBrowseActivity.this).onFollowCount(item.getRoomId());
                                LoadingDialog.getInstance(RecentlyBrowseActivity.this).show();
                            }
                        });
                    }
                    // Returning true consumes the long press, so the click handler does not also
                    // run for the same touch.
                    return true;
                }
            });
        }
    }

    /**
     * Reuses the room item layout for the day header by hiding the room container and showing only
     * the title.
     */
    public class DateHeaderHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<String, RecentlyBrowseItemBinding> {

        public DateHeaderHolder(ViewGroup parent) {
            super(parent);
            binding.rlContainer.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBind(RecentlyBrowseItemBinding binding, String item, int position) {
            // Concatenation with an empty string turns a null item into the text "null" instead of
            // throwing.
            binding.tvTitle.setText("" + item);
        }
    }

    /**
     * These static accessors give the inner holder classes access to the activity's state;
     * refreshData simply runs loadData.
     */
    public static void refreshData(RecentlyBrowseActivity recentlyBrowseActivity) {
        recentlyBrowseActivity.loadData();
    }

    public static int getPageType(RecentlyBrowseActivity recentlyBrowseActivity) {
        return recentlyBrowseActivity.pageType;
    }

    public static FollowContract.FollowActions getFollowActionPresenter(RecentlyBrowseActivity recentlyBrowseActivity) {
        return recentlyBrowseActivity.followActionPresenter;
    }

    public static FollowListContract.FollowListPresenter getHistoryPresenter(RecentlyBrowseActivity recentlyBrowseActivity) {
        return recentlyBrowseActivity.historyPresenter;
    }
}
