/*
 * Lists the user's CP partners and their rooms, above a row of followed rooms that are currently
 * online, in one mixed-type recycler list. initViews creates the FriendListPresenter, registers a
 * holder for each row kind, and starts a refresh; the refresh listener asks the presenter for the
 * friend list. The presenter answers through showFriendList or showFriendEmpty. Each rebuilds the
 * whole list from a leading "" row (followed rooms), then either an Integer footer or Boolean
 * mic-state headers, each followed by its FriendInfoBean rows. The followed-rooms row runs its own
 * request each time it is bound.
 */
package com.branebex.kuoquan.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import app.binding.ActivityOnlineCpBinding;
import app.binding.ItemOnliceCpBinding;
import app.binding.ItemOnliceHeadCpBinding;
import app.binding.OnlineCpHeadRoomItemBinding;
import app.binding.OnlineNoDateBinding;
import app.binding.TitleTextHolderBinding;
import app.config2.ConfigUtils;
import app.event.SwitchHomeTabEvent;
import app.presenter5.FollowInfoPresenter;
import app.contract.FriendListContract;
import app.presenter4.FriendListPresenter;
import push.PushChannelManager;
import app.recycler.AdapterContracts;
import app.stats.RoomJoinReporter;
import app.userpanel.MyFollowContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.FirstLetterUtils;
import app.util.ImageLoader2;
import app.util.PagUtil;
import app.util.RoomNavigator;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class OnlineCPActivity extends BaseActivity<ActivityOnlineCpBinding> implements FriendListContract.View2 {

    /**
     * Assigned in initViews. The refresh listener reaches it through getPresenter, so it is null
     * until initViews has run.
     */
    public FriendListContract.Presenter presenter;

    /**
     * Static accessor that the anonymous refresh listener uses to reach the presenter field of the
     * enclosing activity.
     */
    public static FriendListContract.Presenter getPresenter(OnlineCPActivity activity) {
        return activity.presenter;
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.setBackIcon(R.mipmap.ic_close_white);
    }

    @Override
    public ActivityOnlineCpBinding createBinding() {
        return ActivityOnlineCpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // Must be created before any refresh fires, because the refresh listener calls
        // fetchFriendList on it.
        presenter = new FriendListPresenter(this);


        // The list mixes "" (followed rooms), Integer 1 or 2 (footer), Boolean (mic-state header)
        // and FriendInfoBean rows. These three factories have the matching type parameters String,
        // Integer and Boolean.
        binding.recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<String>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int position, ViewGroup viewGroup) {
                return new FollowSectionHolder(viewGroup).getHolder();
            }
        });
        binding.recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<Integer>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int position, ViewGroup viewGroup) {
                return new FooterHolder(viewGroup).getHolder();
            }
        });
        binding.recyclerView.addConvertViewHolder(new AdapterContracts.HolderFactory<Boolean>() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(int position, ViewGroup viewGroup) {
                return new MicStateHolder(viewGroup).getHolder();
            }
        });
        // Base factory for the title holder and for FriendHolder, which binds FriendInfoBean rows.
        // getItemId below gives only two ids, so row identity is coarse.
        binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolder(ViewGroup viewGroup) {
                return new RoomTitleHolder(viewGroup).getHolder();
            }

            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int i, ViewGroup viewGroup) {
                return new FriendHolder(viewGroup).getHolder();
            }

            @Override
            public long getItemId(int i) {
                Object o = getRecyclerView().getItem(i);
                // Only two ids are produced: String.class.hashCode() for the followed-rooms row and
                // Integer.class.hashCode() for everything else (the CP rows). RoomTitleHolder.onBind
                // compares against String.class.hashCode(), so change both together.
                return (o instanceof String) ? String.class.hashCode() : Integer.class.hashCode();
            }
        });
        // Only onItemSelected does anything: it fetches the friend list again. Load-more is
        // switched off below, so the list refreshes but never pages.
        binding.recyclerView.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {

            }

            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                getPresenter(OnlineCPActivity.this).fetchFriendList();
            }
        });
        binding.recyclerView.notifyAdapterChanged();
        // Starts the first refresh. The friend list arrives later through showFriendList or
        // showFriendEmpty, and either call replaces every row.
        binding.recyclerView.getSmartRefreshLayout().autoRefresh();
        binding.recyclerView.getSmartRefreshLayout().setEnableLoadMore(false);
        // Puts the followed-rooms row in place straight away, so it shows before any friend data
        // comes back.
        binding.recyclerView.addItem("");
        binding.recyclerView.notifyAdapterChanged();
    }

    /**
     * Builds the rows from scratch. For example, A(up, integral 10), B(off, 50) and C(up, 30)
     * become ["", true, C, A, false, B]. A null or empty list gives ["", 1], and footer value 1
     * shows the empty view with its button.
     */
    @Override
    public void showFriendList(List<FriendInfoBean> friends) {
        List<Object> data = new ArrayList<>();
        data.add("");

        if (friends == null || friends.size() == 0) {
            data.add(1);
        } else {
            // Sorting first keeps each mic group in order when the list is split: integral
            // descending, then index letter. The split loop only preserves the order it is given.
            sortFriends(friends);
            List<FriendInfoBean> upMicFriends = new ArrayList<>();
            List<FriendInfoBean> offMicFriends = new ArrayList<>();

            for (FriendInfoBean bean : friends) {
                if (bean.isUpMicro()) {
                    upMicFriends.add(bean);
                } else {
                    offMicFriends.add(bean);
                }
            }
            // A mic-state header is added only when its group has members. If every friend is off
            // mic, the list has no true header.
            if (upMicFriends.size() > 0) {
                data.add(true);
                data.addAll(upMicFriends);
            }
            if (offMicFriends.size() > 0) {
                data.add(false);
                data.addAll(offMicFriends);
            }
        }
        // Replaces the adapter data, including the "" row, so the followed-rooms row is rebound on
        // every result.
        binding.recyclerView.setNewDate(data);
        binding.recyclerView.refresh();
    }

    /**
     * Footer value 2 makes FooterHolder hide its failedView. This empty state differs from
     * showFriendList's null-or-empty case, which uses value 1.
     */
    @Override
    public void showFriendEmpty() {
        List<Object> data = new ArrayList<>();
        data.add("");
        data.add(2);

        binding.recyclerView.setNewDate(data);
        binding.recyclerView.refresh();
    }

    /**
     * Binds one CP friend. The avatar click opens that user's detail page, and a click anywhere
     * else on the row enters the friend's room.
     */
    public static class FriendHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<FriendInfoBean, ItemOnliceCpBinding> {

        public FriendHolder(ViewGroup view) {
            super(view);
        }

        @Override
        public void onBind(ItemOnliceCpBinding binding, FriendInfoBean friend, int index) {


            binding.itemAvatarIv.setAvatarSimple(friend.getUser().getHeadPic(),
                    friend.getUser().getUserState(),
                    friend.getUser().getHeadgearId(), friend.getUser().isNewUser());
            ClickUtils.setOnClick(binding.itemAvatarIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(holder.getActivity3(), friend.getUserId(), 0);
                }
            });
            // The master icon uses INVISIBLE, so it keeps its space. The lock uses GONE and shows
            // only when passwordState is 1.
            binding.ivMaster.setVisibility(friend.isMaster() ? View.VISIBLE : View.INVISIBLE);
            binding.ivLock.setVisibility(friend.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            binding.tvUserName.setText(friend.getUser().getNickName());
            binding.tvRoomName.setText(friend.getRoomName());
            binding.itemNumTv.setText(String.valueOf(friend.getOnlineNum()));
            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A roomId of 0 means there is no room to enter, so the click does nothing.
                    if (friend.getRoomId() == 0) {
                        return;
                    }
                    String nick = friend.getUser().getNickName();
                    // Passes join tag 1 and the friend's nickname. FollowRoomHolder passes 3 and
                    // the user's own nickname instead.
                    RoomNavigator.enterRoomWithJoinTag(holder.getActivity3(),
                            friend.getRoomId(), friend.getRoomType(), "", 1, nick);
                }
            });
        }
    }

    /**
     * Header row for followed rooms. It hosts its own nested recycler of FollowRoomHolder items,
     * and the "" bound item is ignored.
     */
    public static class FollowSectionHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<String, ItemOnliceHeadCpBinding> {
        public FollowSectionHolder(ViewGroup viewGroup) {
            super(viewGroup);
            // Shown at construction, so the placeholder stays up until a response with at least
            // one room hides it.
            binding.failedView.setVisibility(View.VISIBLE);
            binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
                @Override
                public AdapterContracts.BaseViewHolder2 createHolderForView(int i, ViewGroup parent) {
                    return new FollowRoomHolder(parent).getHolder();
                }
            });
        }

        @Override
        public void onBind(ItemOnliceHeadCpBinding binding, String s, int index) {

            // A new FollowInfoPresenter and request are made on every bind. The results come back
            // through this anonymous view, and cancelFollow(0L) is the call that starts the
            // request.
            new FollowInfoPresenter(new MyFollowContract.MyFollowView() {
                @Override
                public void showFollows(MyFollowRespBean info) {
                    List<MyFollowRespBean.RoomShowInfoBean> follow = info.getFollow();
                    if (follow == null) {
                        binding.failedView.setVisibility(View.VISIBLE);
                    } else {
                        // Filters in place, removing rooms with zero online users. When the push
                        // channel reports room passwords as disabled, it also removes rooms with
                        // passwordState 1. For example, rooms with online counts 0, 5 and 3, where
                        // the 3 is locked and passwords are off, leave only the 5.
                        for (Iterator<MyFollowRespBean.RoomShowInfoBean> i = follow.iterator(); i.hasNext(); ) {
                            MyFollowRespBean.RoomShowInfoBean roomShowInfoBean = i.next();
                            if (roomShowInfoBean.getOnlineNum() == 0) {
                                i.remove();
                            } else if (!PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled() && roomShowInfoBean.getPasswordState() == 1) {
                                i.remove();
                            }
                        }
                        if (follow.size() == 0) {
                            binding.failedView.setVisibility(View.VISIBLE);
                        } else {
                            binding.failedView.setVisibility(View.GONE);
                        }
                    }
                    // Runs for the null case as well, passing follow as it came from the response.
                    binding.recyclerView.setNewDate(follow);
                }

                @Override
                public void showFollowEmpty() {
                    binding.failedView.setVisibility(View.VISIBLE);
                }
            }).cancelFollow(0L);


        }
    }

    /**
     * One followed room in the nested list. It shows the name and the full-URL picture, and a tap
     * enters the room.
     */
    public static class FollowRoomHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<MyFollowRespBean.RoomShowInfoBean, OnlineCpHeadRoomItemBinding> {
        public FollowRoomHolder(ViewGroup parant) {
            super(parant);
        }

        @Override
        public void onBind(OnlineCpHeadRoomItemBinding binding, MyFollowRespBean.RoomShowInfoBean room, int index) {
            binding.tvRoomName.setText(room.getRoomName());
            ImageLoader2.loadImage(binding.ivRoomIcon, ConfigUtils.toFullImageUrl(room.getRoomPic()));
            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (room.getRoomId() == 0) {
                        return;
                    }
                    // Sets the static join source before navigating, so it is in place when the
                    // room is entered.
                    RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.FOLLOW_ROOM;
                    // Uses the current user's own nickname and join tag 3. A roomId of 0 returns
                    // early, as in FriendHolder.
                    String nick = UserInfo.buildSelf().getNickName();
                    RoomNavigator.enterRoomWithJoinTag(holder.getActivity3(),
                            room.getRoomId(), room.getRoomType(), "", 3, nick);
                }
            });
        }
    }

    /**
     * Title row used by the base factory. onBind picks its text from the item id.
     */
    public class RoomTitleHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Long, TitleTextHolderBinding> {
        public RoomTitleHolder(ViewGroup viewGroup) {
            super(viewGroup);
            // Indents the title by 16dp on the left only.
            binding.tvTitle.setPadding(ScreenUtils.dpToPx(16f), 0, 0, 0);
        }

        @Override
        public void onBind(TitleTextHolderBinding binding, Long aLong, int i) {
            // aLong is unboxed and compared numerically with the id that getItemId gives
            // String items.
            if (aLong == String.class.hashCode()) {
                binding.tvTitle.setText("我关注的房间");
            } else {
                binding.tvTitle.setText(AppUtils.getStringRes(R.string.my_cp));
            }
        }
    }

    /**
     * Header placed before each mic group. true plays a looping microphone PAG animation in white,
     * and false shows plain text.
     */
    public class MicStateHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Boolean, TitleTextHolderBinding> {


        public MicStateHolder(ViewGroup viewGroup) {
            super(viewGroup);
            binding.tvTitle.setPadding(ScreenUtils.dpToPx(16f), 0, 0, 0);
        }

        @Override
        public void onBind(TitleTextHolderBinding binding, Boolean up, int i) {
            // The views are recycled between bindings, so the false branch has to hide pag
            // again after a true binding showed it.
            if (up) {
                binding.tvTitle.setText(AppUtils.getStringRes(R.string.my_micup_cp));
                binding.pag.setVisibility(View.VISIBLE);
                PagUtil.setupView(binding.pag, Color.WHITE);
                PagUtil.playFromAssets(binding.pag, "cp/pag_microphone.pag");

            } else {
                binding.tvTitle.setText(AppUtils.getStringRes(R.string.my_micdown_cp));
                binding.pag.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Footer shown when there are no friend rows. It has a fixed 400dp height so it fills the area
     * below the header.
     */
    public class FooterHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Integer, OnlineNoDateBinding> {
        public FooterHolder(ViewGroup viewGroup) {
            super(viewGroup);
            // These params are set on the item view in the constructor, so every footer keeps the
            // fixed size whatever its bound value is.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPx(400f));
            holder.itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBind(OnlineNoDateBinding binding, Integer o, int i) {
            // Value 1 (null or empty list) shows the empty view and its button. Any other value,
            // such as 2 from showFriendEmpty, hides it.
            if (o == 1) {
                binding.failedView.setVisibility(View.VISIBLE);
                // Posts SwitchHomeTabEvent(1) on the event bus before closing, so subscribers see it as
                // this screen finishes.
                ClickUtils.setOnClick(binding.tvChuCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        EventBus.getDefault().post(new SwitchHomeTabEvent(1));
                        OnlineCPActivity.this.finish();
                    }
                });
            } else {
                binding.failedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sorts in place by a three-level key: mic state, then integral, then index letter.
     * showFriendList relies on this order inside each mic group.
     */
    public final void sortFriends(List<FriendInfoBean> lists) {
        Collections.sort(lists, new Comparator<FriendInfoBean>() {
            @Override
            public int compare(FriendInfoBean obj1, FriendInfoBean obj2) {
                // Up-mic friends come before off-mic ones. Later keys are checked only when both
                // share the same mic state.
                if (!obj1.isUpMicro() && obj2.isUpMicro()) {
                    return 1;
                } else if (obj1.isUpMicro() && !obj2.isUpMicro()) {
                    return -1;
                }
                // Higher integral first. For example, 50 sorts before 30.
                if (obj1.getFriendIntegral() > obj2.getFriendIntegral()) {
                    return -1;
                } else if (obj1.getFriendIntegral() < obj2.getFriendIntegral()) {
                    return 1;
                } else {
                    // Ties on integral fall back to comparing the index letters of the two
                    // nicknames with compareTo.
                    return FirstLetterUtils.getIndexLetter(obj1.getUser().getNickName())
                            .compareTo(FirstLetterUtils.getIndexLetter(obj2.getUser().getNickName()));
                }
            }
        });

    }
}
