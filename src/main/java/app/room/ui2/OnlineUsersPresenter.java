/*
 * Shows the room's online users as a horizontal avatar strip with a head count, and hides itself
 * in rooms of type 2. The users come from a SeatUserSource service that calls back into this
 * slice. On load and on MicModeEvent the list is rebuilt from that source. In type 1 rooms the
 * owner is moved or added; in other types mic users are removed. The result is reversed. Single
 * users are added by onUserUpdated or removed by an operate message. Tapping the strip posts
 * SwitchPageEvent(2), which RoomPagerPresenter maps to its right page. Avatar taps and long
 * presses become user events.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.SliceFragment;
import app.binding.SliceRoomOnlineBinding;
import app.config2.ConfigUtils;
import app.contract3.SeatUserContract;
import app.event2.MicModeEvent;
import app.event2.SwitchPageEvent;
import app.event2.UserClickEvent;
import app.event2.UserLongClickEvent;
import app.gift.LantaRenManager;
import app.message.UserOperateMessage;
import app.base.presenter.BasePresenter2;
import app.presenter2.OnlineUserPresenter;
import app.session.SessionManager;
import app.util.ClickUtils;
import app.util.ImageLoader2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线用户presenter
 */

public class OnlineUsersPresenter extends SliceFragment<RoomActivity, SliceRoomOnlineBinding> implements SeatUserContract.SeatUserView, Consumer<View> {

    /**
     * Shown in reversed source order. onUserUpdated inserts at index 0 to match.
     */
    public List<UserInfo> users = new ArrayList<>();
    /**
     * Reads users directly, so it must be notified after every change to that list.
     */
    public OnlineAdapter adapter;
    /**
     * The service that owns the source user list; this slice only keeps a reversed, filtered copy.
     */
    public SeatUserContract.SeatUserSource userListPresenter;

    /**
     * True when the owner was already in the source list. False means the owner was appended
     * anyway, and the adapter then shows the leave badge on the owner's avatar.
     */
    public boolean ownerPinned = false;

    @Override
    public SliceRoomOnlineBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomOnlineBinding.inflate(inflater, container, false);
    }

    @Override
    public void onUsersLoaded(List<UserInfo> list) {
        refreshOnlineList();
    }

    /**
     * 当麦位上的人发生变动时重新构造自己的数据
     */
    public final void refreshOnlineList() {
        // Rebuilds from scratch each time. Example in a type 1 room with owner O: source [A, O, B]
        // becomes [A, B, O] and then [O, B, A] with ownerPinned true. Source [A, B] gives [O, B,
        // A] with ownerPinned false.
        users.clear();
        List<UserInfo> tempUsers = userListPresenter.getUserList();
        users.addAll(tempUsers);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            if (roomInfo.getRoomType() == 1) {
                // Membership depends on UserInfo equality, not on comparing user ids.
                if (!users.contains(roomInfo.getOwner())) {
                    users.add(roomInfo.getOwner());
                    ownerPinned = false;
                } else {
                    users.remove(roomInfo.getOwner());
                    users.add(roomInfo.getOwner());
                    ownerPinned = true;
                }
            } else {
                // 去掉麦上的用户
                users.removeAll(LantaRenManager.getInstance().getMicUsers());
            }
            Collections.reverse(users);//反转
            adapter.notifyDataSetChanged();
            binding.onlineNumberText.setText(users.size() + "人");
        }
    }

    @Override
    public void onUserUpdated(UserInfo user) {
        // A new user goes to the front, the same side the reversed rebuild fills first.
        users.add(0, user);
        adapter.notifyDataSetChanged();
        binding.onlineNumberText.setText(users.size() + "人");
    }

    @Override
    public void initView() {
        // Rooms of type 2 leave before event registration, adapter setup or service lookup, so
        // none of the list code runs for them.
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            hide();
            return;
        }
        registerEventBus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is created before the service is fetched and the first load runs, because
        // refreshOnlineList notifies it.
        adapter = new OnlineAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // Registers this slice as the service's callback. onUsersLoaded and onUserUpdated arrive
        // through it, and unregisterEventBus removes the registration again.
        userListPresenter = (SeatUserContract.SeatUserSource) ((App) getActivity().getApplication()).getServiceWithCallback(OnlineUserPresenter.class, this);
        ClickUtils.setOnClick(binding.rootContainer, this);
        ClickUtils.setOnClick(binding.onlineContainer, this);
        // The list passed here is ignored; refreshOnlineList reads the source again itself.
        onUsersLoaded(userListPresenter.getUserList());
    }

    public void removeUser(int userId) {
        // Removes each entry with a matching id and notifies the adapter at the removed position
        // so only that item animates out.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == userId) {
                users.remove(i);
                adapter.notifyItemRemoved(i);
                binding.onlineNumberText.setText(users.size() + "人");
            }
        }
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Also detaches from the user service. It is null when initView left early, for a type 2
        // room.
        if (userListPresenter != null) {
            ((BasePresenter2) userListPresenter).removeCallback(this);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Index 2 is PAGE_RIGHT in RoomPagerPresenter, so tapping the strip moves the room pager
        // to its right page.
        int value = 2;
        EventBus.getDefault().post(new SwitchPageEvent(value));
    }

    public class OnlineAdapter extends RecyclerView.Adapter<OnlineViewHolder> {

        @NonNull
        @Override
        public OnlineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = getActivity().getLayoutInflater().inflate(R.layout.item_room_online, viewGroup, false);
            OnlineViewHolder viewHolder = new OnlineViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull OnlineViewHolder holder, int i) {
            final UserInfo user = users.get(i);
            if (user == null) return;
            ImageLoader2.load(holder.avatarView, ConfigUtils.toThumbnailUrl(user.getHeadPic()), R.mipmap.ic_pic_default_oval);
            // Listeners are set again on every bind, so a recycled holder reports the user now at
            // its position.
            ClickUtils.setOnClick(holder.avatarView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventBus.getDefault().post(new UserClickEvent(user));
                }
            });
            holder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long presses on one's own avatar post no event, yet still return true, so
                    // the press is consumed.
                    if (user.getUserId() != SessionManager.getInstance().getSelfUser().userId) {
                        EventBus.getDefault().post(new UserLongClickEvent(user));
                    }
                    return true;
                }
            });
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo == null) {
                return;
            }
            // The leave badge appears only on the owner in a type 1 room when the owner was
            // appended rather than found online. Every other avatar has it hidden, so recycled
            // views never keep a stale badge.
            if (roomInfo.getRoomType() == 1) {
                // 房主原本不在列表中时显示离开
                if (user.getUserId() == roomInfo.getOwner().getUserId() && !ownerPinned) {
                    holder.leaveBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.leaveBadge.setVisibility(View.GONE);
                }
            } else {
                holder.leaveBadge.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }
    }

    public class OnlineViewHolder extends RecyclerView.ViewHolder {

        public OvalImageView avatarView;
        public RelativeLayout leaveBadge;

        public OnlineViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.id_iv_head);
            leaveBadge = itemView.findViewById(R.id.id_rl_leave);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicModeEvent event) {
        // Every mic mode type except 10 triggers a full rebuild.
        if (event.type != 10) {
            refreshOnlineList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage event) {
        // Only operate type 1 removes the target user; the local user is never removed from their
        // own list, and nothing happens while no self user is set.
        if (event.operateType == 1) {
            int userId = event.getToUserInfo().getUserId();
            if (SessionManager.getInstance().getSelfUser() != null) {
                if (userId != SessionManager.getInstance().getSelfUser().userId) {//不是本人 就从ui列表上清除这个人
                    removeUser(userId);
                }
            }
        }
    }
}
