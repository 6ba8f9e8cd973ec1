/*
 * Lists rooms in one of two modes chosen by an intent extra: recently visited rooms in historyMode
 * or followed rooms in followMode. Tablets get a linear list with a swipe menu for cancelling a
 * follow; phones get a two-column grid. The d_2 callback given to refreshLayout calls
 * loadRoomList, which creates the presenter for the mode and requests data. Results come back
 * through onFollowLoaded or onHistoryLoaded, which replace roomList, notify RoomAdapter and switch
 * the empty view. The adapter, the swipe menu, the confirm dialog and the unfollow callbacks all
 * share roomList and selectedPosition. Clicking a row joins the room, asking for a password first
 * when needed.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import roomdialogs.PasswordDialog;

import events.RoomFollowEvent;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import urls.UrlUtil;

import e.j0_2;
import e.k0_2;

import contracts.FollowContract;
import contracts.HistoryContract;

import roomcontracts.UnfollowContract;

import roompresenters.UnfollowPresenter;

import rooms.RoomManager;

import nm.g_2;

import presenters.FollowPresenter;
import presenters.HistoryPresenter;

import dialogs.LoadingDialog;
import dialogs.PopupMenu;

import roomtags.RoomTypeTagManager;

import rl.h_2;
import rl.j_2;
import rl.k_2;
import rl.l_2;
import rl.m_2;

import user.UserManager;

import utils.ClickUtil;
import utils.DensityUtils;
import utils.DialogUtil;
import utils.ImageLoader;
import utils.ResUtil;

import viewholders.BaseViewHolder;

import wd.d_2;

import databinding.ActivityRecentlyBrowseBinding;
import databinding.ItemRoomBinding;

import java.util.ArrayList;
import java.util.List;

public class RecentlyBrowseActivity extends BaseActivity<ActivityRecentlyBrowseBinding> implements FollowContract.View, UnfollowContract.View, HistoryContract.View {

    /**
     * Callers put historyMode or followMode under this key, and initViewAndData reads it with
     * getInt. Any other value, or no extras at all, leaves mode at 0, and every check against
     * followMode then treats the screen as history.
     */
    public static String typeKey = "type";
    public static int historyMode = 1;
    public static int followMode = 2;

    private List<MyFollowRespBean.RoomShowInfoBean> roomList;
    private RoomAdapter adapter;
    /**
     * Index into roomList of the row whose swipe menu was tapped. It is set before the confirm
     * dialog opens and is used by both the cancel request and onCancelFollowSuccess, so roomList
     * must not change in between.
     */
    private int selectedPosition;
    private int mode;

    private FollowContract.Presenter followPresenter;
    private UnfollowContract.Presenter unfollowPresenter;
    private HistoryContract.Presenter historyPresenter;

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // Only tablets get a swipe menu creator and menu click handler; phones use a grid without
        // them.
        if (ResUtil.isTablet()) {
            binding.swipeRecyclerView.setLayoutManager(new TryLinearLayoutManager(this));
            binding.swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
            binding.swipeRecyclerView.setOnItemMenuClickListener(new h_2() {
                @Override
                public void a(k_2 menuBridge, int adapterPosition) {
                    // The position is saved for the unfollow flow whenever menuBridge.c() returns
                    // 0, but the confirm dialog opens only in follow mode.
                    menuBridge.a();
                    int index = menuBridge.c();
                    //点击菜单项
                    if (index == 0) {
                        selectedPosition = adapterPosition;
                        //取消关注
                        if (mode == followMode) {
                            showCancelFollowDialog();
                        }
                    }
                }
            });
        } else {
            binding.swipeRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        adapter = new RoomAdapter();
        binding.swipeRecyclerView.setAdapter(adapter);
        // mode must be read here, before the empty text is chosen and before loadRoomList runs,
        // because both branch on it.
        if (activityHelper.getIntentExtras() != null) {
            //获取页面模式，历史或者关注
            mode = activityHelper.getIntentExtras().getInt(typeKey);
        }

        if (mode == followMode) {
            binding.emptyView.setEmptyText(getString(R.string.follow_room_no_data_desc));
        } else {
            binding.emptyView.setEmptyText(getString(R.string.room_history_no_data));
        }

        binding.refreshLayout.n0(new d_2() {
            @Override
            public void m(@j0_2 sd.j_2 refreshLayout) {
                loadRoomList();
            }
        });

        binding.refreshLayout.l0(false);
        binding.refreshLayout.y();
    }

    private void loadRoomList() {
        // Presenters are rebuilt on every load. In follow mode unfollowPresenter is also created
        // here, and showCancelFollowDialog depends on that having run.
        if (mode == followMode) {
            followPresenter = new FollowPresenter(this);
            unfollowPresenter = new UnfollowPresenter(this);
            followPresenter.loadFollowList(0L);
            //开启滑动删除
            binding.swipeRecyclerView.setSwipeItemMenuEnabled(true);
        } else {
            binding.swipeRecyclerView.setSwipeItemMenuEnabled(false);
            historyPresenter = new HistoryPresenter(this);
            historyPresenter.loadHistory();
        }
    }

    @Override
    public void onFollowLoaded(MyFollowRespBean bean) {
        binding.refreshLayout.N();
        // A null bean or a null follow list keeps the previous roomList, so a response with no
        // data still shows the old rows; the adapter and the empty view are updated in either
        // case.
        if (bean != null && bean.getFollow() != null) {
            roomList = bean.getFollow();
            roomList = sortByOnlineNum(roomList);
        }
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    @Override
    public void onUserInfoFailed(int code) {
    }

    @Override
    public void onCancelFollowSuccess() {
        LoadingDialog.create(RecentlyBrowseActivity.this).dismiss();
        // The follow flag is cleared only when the user is in a room whose id matches the removed
        // entry. In that case a RoomFollowEvent built from the user and that room is passed to
        // xp.c_2.f().q.
        RoomInfo info = RoomManager.getInstance().getCurrentRoom();
        if (info != null) {
            MyFollowRespBean.RoomShowInfoBean removeRoom = roomList.get(selectedPosition);
            if (removeRoom.getRoomId() == info.getRoomId()) {
                info.setFollow(false);
                // 关注事件
                xp.c_2.f().q(new RoomFollowEvent(UserInfo.buildSelf(), info));
            }
        }
        // The removal uses selectedPosition from the swipe tap, and notifyItemRemoved updates just
        // that row instead of rebinding the whole list.
        roomList.remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        selectedPosition = 0;
        updateEmptyState();
    }

    @Override
    public void onCancelFollowFailed(int code) {
        // On failure the row stays in roomList, and the error code goes to ResUtil.showError.
        LoadingDialog.create(RecentlyBrowseActivity.this).dismiss();
        updateEmptyState();
        ResUtil.showError(code);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onLoadFailed() {
        // A load failure keeps the current roomList; only refreshLayout.N() and the empty-state
        // check run.
        binding.refreshLayout.N();
        updateEmptyState();
    }

    @Override
    public void onHistoryLoaded(List<MyFollowRespBean.RoomShowInfoBean> list) {
        binding.refreshLayout.N();
        // History results replace roomList unsorted and without a null check. A null list makes
        // getItemCount return 0, and updateEmptyState then shows the empty view.
        roomList = list;
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // historyMode picks history_room for the title, and any other mode value picks my_follow.
        toolBar.setTitle(getResources().getString(mode == historyMode ? R.string.history_room : R.string.my_follow));
    }

    @Override
    public ActivityRecentlyBrowseBinding createBinding() {
        return ActivityRecentlyBrowseBinding.inflate(getLayoutInflater());
    }

    public class RoomAdapter extends RecyclerView.Adapter<RoomViewHolder> {

        @j0_2
        @Override
        public RoomViewHolder onCreateViewHolder(@j0_2 ViewGroup parent, int viewType) {
            ItemRoomBinding binding = ItemRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RoomViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@j0_2 RoomViewHolder holder, int position) {
            // roomList is non-null whenever this runs, because getItemCount reports 0 for a null
            // list and then no row is bound.
            holder.bindData(roomList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return roomList == null ? 0 : roomList.size();
        }
    }

    public class RoomViewHolder extends BaseViewHolder<MyFollowRespBean.RoomShowInfoBean, ItemRoomBinding> {

        public RoomViewHolder(ItemRoomBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(MyFollowRespBean.RoomShowInfoBean info, int position) {
            ImageLoader.load(itemBinding.coverImage, UrlUtil.buildUrl(info.getRoomPic()), R.mipmap.ic_default_main);
            itemBinding.onlineNumText.setText(String.valueOf(info.getOnlineNum()));
            itemBinding.roomNameText.setText(info.getRoomName());
            // The lock icon shows only for passwordState 1, the same value RoomClickListener
            // checks before asking for a password.
            itemBinding.lockIcon.setVisibility(info.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            if (ResUtil.isTablet()) {
                itemBinding.hotIcon.setVisibility(View.GONE);
                // Only the first tag id is used, looked up together with the room type; for tagIds
                // [5, 9] only "5" is looked up. A missing tag list, an empty one or an unknown tag
                // hides the tag text.
                if (info.getTagIds() == null || info.getTagIds().size() == 0) {
                    itemBinding.tagText.setVisibility(View.GONE);
                } else {
                    Integer integer = info.getTagIds().get(0);
                    RoomTypeTagItemBean.TagInfoBeansBean bean = RoomTypeTagManager.getInstance().getTagBean(info.getRoomType(), String.valueOf(integer));
                    if (bean == null) {
                        itemBinding.tagText.setVisibility(View.GONE);
                    } else {
                        itemBinding.tagText.setVisibility(View.VISIBLE);
                        itemBinding.tagText.setText(bean.getName());
                    }
                }
            } else {
                // Phones mark rooms with at least 10 users online: 10 shows the hot icon and 9
                // hides it. Tags are never shown on phones.
                if (info.getOnlineNum() >= 10) {
                    itemBinding.hotIcon.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.hotIcon.setVisibility(View.GONE);
                }
                itemBinding.tagText.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled row always opens the room it
            // currently shows.
            ClickUtil.setClickListener(itemView, new RoomClickListener(info));
        }

        public class RoomClickListener implements g_2<View> {
            private final MyFollowRespBean.RoomShowInfoBean room;

            public RoomClickListener(MyFollowRespBean.RoomShowInfoBean room) {
                this.room = room;
            }

            @Override
            public void accept(View v) throws Exception {
                // The password prompt is skipped when the room's userId equals the signed-in
                // user's, so an owner enters directly with an empty password string.
                if (room.getPasswordState() == 1 && room.getUserId() != UserManager.getInstance().getUserInfo().userId) {
                    new PasswordDialog(RecentlyBrowseActivity.this)
                            .setConfirmListener(new PasswordConfirmListener(this))
                            .setConfirmText(R.string.text_confirm)
                            .show();
                } else {
                    //进入历史房间
                    if (mode == historyMode) {
                        // History rooms join through joinRoom; followed rooms join through
                        // joinRoomWithRole with the fixed value 3 and the user's nickname.
                        // PasswordConfirmListener repeats the same branching with the typed
                        // password.
                        DialogUtil.joinRoom(RecentlyBrowseActivity.this, room.getRoomId(), room.getRoomType(), "");
                        //进入列表里关注的房间
                    } else {
                        DialogUtil.joinRoomWithRole(RecentlyBrowseActivity.this, room.getRoomId(), room.getRoomType(), "", 3, UserInfo.buildSelf().getNickName());
                    }
                }
            }

            public class PasswordConfirmListener implements PasswordDialog.OnConfirmListener {
                private final RoomClickListener clickListener;

                public PasswordConfirmListener(RoomClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onConfirm(String password) {
                    if (mode == historyMode) {
                        DialogUtil.joinRoom(RecentlyBrowseActivity.this, clickListener.room.getRoomId(), clickListener.room.getRoomType(), password);
                        //进入列表里关注的房间
                    } else {
                        DialogUtil.joinRoomWithRole(RecentlyBrowseActivity.this, clickListener.room.getRoomId(), clickListener.room.getRoomType(), password, 3, UserInfo.buildSelf().getNickName());
                    }
                }
            }
        }
    }

    public l_2 swipeMenuCreator = new l_2() {
        @Override
        public void a(j_2 leftMenu, j_2 rightMenu, int position) {
            // Builds one right-side item for every row; the position argument is not used. The
            // item gets 80dp converted to pixels, -1, the c_e03520 color resource, the main text
            // color and the cancel_follow text, and it is added through rightMenu.a.
            m_2 openItem = new m_2(RecentlyBrowseActivity.this);
            openItem.z(DensityUtils.dp2px(80.0F));
            openItem.o(-1);
            openItem.k(R.color.c_e03520);
            openItem.u(ResUtil.getColor(R.color.c_text_main_color));
            openItem.s(getString(R.string.cancel_follow));
            rightMenu.a(openItem);
        }
    };

    private void showCancelFollowDialog() {
        ResUtil.showConfirmDialog(this, getString(R.string.text_cancel_follow_confirm),
                getString(R.string.text_confirm), new PopupMenu.OnSelectListener() {
                    @Override
                    public void onSelect(PopupMenu.Item item, int position) {
                        // 取消房间关注
                        try {
                            // Both the id and the type are read from the room at selectedPosition.
                            // The loading dialog is shown after the request call, and
                            // onCancelFollowSuccess or onCancelFollowFailed dismisses it.
                            unfollowPresenter.cancelFollow(roomList.get(selectedPosition).getRoomId(), roomList.get(selectedPosition).getRoomType());
                            LoadingDialog.create(RecentlyBrowseActivity.this).show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void updateEmptyState() {
        // A null list and an empty list both count as empty.
        if (roomList == null || roomList.size() == 0) {
            binding.emptyView.showEmpty();
        } else {
            binding.emptyView.showContent();
        }
    }

    // 按在线人数从大到小排序
    private List<MyFollowRespBean.RoomShowInfoBean> sortByOnlineNum(List<MyFollowRespBean.RoomShowInfoBean> roomList) {
        // Sorts a copy, so the list from the bean keeps its order. For each slot i, any later
        // entry with more users online swaps into i, which gives descending order. For example,
        // counts [3, 12, 7] become [12, 3, 7] when i=0 compares 3 with 12, then [12, 7, 3] when
        // i=1 compares 3 with 7. Equal counts are never swapped directly, but earlier swaps can
        // still change their relative order.
        List<MyFollowRespBean.RoomShowInfoBean> sortedList = new ArrayList<>(roomList);
        for (int i = 0; i < sortedList.size() - 1; i++) {
            for (int j = i + 1; j < sortedList.size(); j++) {
                if (sortedList.get(i).getOnlineNum() < sortedList.get(j).getOnlineNum()) {
                    MyFollowRespBean.RoomShowInfoBean temp = sortedList.get(i);
                    sortedList.set(i, sortedList.get(j));
                    sortedList.set(j, temp);
                }
            }
        }
        return sortedList;
    }

}
