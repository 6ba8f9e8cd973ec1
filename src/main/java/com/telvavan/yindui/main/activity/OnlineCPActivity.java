/*
 * Shows a refreshable list made of a followed-rooms header, then either a banner when there are no
 * CP friends or the CP friends split into on-mic and off-mic sections, each under a title row.
 * OnlineCPPresenter is created first, and the refresh listener calls its refresh; it answers
 * through showFriendList or showEmptyState. Each answer replaces the whole list with a mixed
 * Object list. The element type picks the holder: String for the followed-rooms header, Integer
 * for the banner, Boolean for a section title, and FriendInfoBean for a friend row.
 */
package com.telvavan.yindui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import e.NonNull;
import e.Nullable;

import gj.FollowContract;

import ii.OnlineCPPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import nj.FollowPresenter;

import uj.ClickUtil;
import uj.DensityUtils;
import uj.DialogUtil;
import uj.ImageLoader;
import uj.PagUtil;
import uj.PinyinUtil;
import uj.ResUtil;

import zg.ActivityOnlineCpBinding;
import zg.ItemHeaderTitleBinding;
import zg.ItemMatchBannerBinding;
import zg.ItemCpFriendBinding;
import zg.ItemFollowHeaderBinding;
import zg.ItemFollowRoomBinding;

import ci.OnlineCPContract;

import df.UrlUtil;

import nm.Consumer;

import bk.PasswordDialog;

import ue.UserManager;

import we.EasyRecyclerAdapter;

import xp.EventBus;

import ei.MatchStateEvent;

import sd.RefreshLayout;

/**
 * Acts as the OnlineCPContract view, so the presenter created in initViewAndData calls back into
 * showFriendList and showEmptyState.
 */
public class OnlineCPActivity extends BaseActivity<ActivityOnlineCpBinding> implements OnlineCPContract.View {

    /**
     * Assigned at the start of initViewAndData, before the refresh listener that calls it is
     * attached and before autoRefresh fires.
     */
    private OnlineCPContract.Presenter presenter;

    /** 排序：
     *  1. 麦上 麦下
     *  2. cp值高低
     *  3. 首字母 排序
     */
    private void sortFriends(List<FriendInfoBean> list) {
        // Sorts the caller's list in place, with on-mic friends first, then higher friend
        // integral, then nickname pinyin. Example: A off mic with integral 50 and B on mic with
        // integral 10 gives B, A. Two off-mic friends with 50 and 10 keep that order. Two with
        // equal integral are ordered by the pinyin strings of their nicknames.
        Collections.sort(list, new Comparator<FriendInfoBean>() {
            @Override
            public int compare(FriendInfoBean o1, FriendInfoBean o2) {
                // Decides mic state first, so integral is only compared between friends whose
                // isUpMicro values are equal.
                if (o1.isUpMicro() == false && o2.isUpMicro() == true) {
                    return 1;
                }
                if (o1.isUpMicro() == true && o2.isUpMicro() == false) {
                    return -1;
                }
                // Integral is compared descending, so the larger value returns -1 and sorts
                // earlier.
                if (o1.getFriendIntegral() > o2.getFriendIntegral()) {
                    return -1;
                } else if (o1.getFriendIntegral() < o2.getFriendIntegral()) {
                    return 1;
                } else {
                    // Only reached on an exact integral tie. It needs getUser() to be non-null on
                    // both beans, and it compares the pinyin strings lexicographically.
                    return PinyinUtil.toPinyin(o1.getUser().getNickName()).compareTo(PinyinUtil.toPinyin(o2.getUser().getNickName()));
                }
            }
        });
    }

    @Override
    public ActivityOnlineCpBinding createBinding() {
        return ActivityOnlineCpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setBackIcon(R.mipmap.ic_close_white);
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        presenter = new OnlineCPPresenter(this);
        /** 关注的房间列表的头部 */
        binding.listView.addConvertViewHolder(new EasyRecyclerAdapter.TypedViewHolderFactory<String>() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new FollowHeaderHolder(parent).toViewHolder();
            }
        });
        // Integer rows are the banner. showFriendList adds 1, which shows it, and showEmptyState
        // adds 2, which hides it.
        binding.listView.addConvertViewHolder(new EasyRecyclerAdapter.TypedViewHolderFactory<Integer>() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new MatchBannerHolder(parent).toViewHolder();
            }
        });
        /** 麦上麦下 */
        binding.listView.addConvertViewHolder(new EasyRecyclerAdapter.TypedViewHolderFactory<Boolean>() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new MicStatusHolder(parent).toViewHolder();
            }
        });
        // Rows with no typed factory, here FriendInfoBean, get a CpFriendHolder. Each row's id
        // also feeds the HeaderTitleHolder made by createTopViewHolder.
        binding.listView.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public long getItemId(int position) {
                // String rows get the String class hash as id and every other row gets the
                // Integer class hash. HeaderTitleHolder compares its Long against
                // String.class.hashCode, so only these two values pick its title.
                return getListView().getItem(position) instanceof String ? String.class.hashCode() : Integer.class.hashCode();
            }

            @Override
            public EasyRecyclerAdapter.ViewHolder createTopViewHolder(ViewGroup parent) {
                return new HeaderTitleHolder(parent).toViewHolder();
            }

            @Override
            public EasyRecyclerAdapter.ViewHolder createItemViewHolder(int viewType, ViewGroup parent) {
                return new CpFriendHolder(parent).toViewHolder();
            }
        });
        // Only refresh goes to the presenter. Load-more is switched off a few lines below, so
        // onLoadMore has nothing to do.
        binding.listView.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerAndHolderView, RefreshLayout refreshLayout) {

            }
        });
        binding.listView.notifyDataChanged();
        // Starts a refresh at once, which reaches onRefresh and so presenter.refresh, so data is
        // requested without a user pull.
        binding.listView.getSmartRefreshLayout().autoRefresh();
        binding.listView.getSmartRefreshLayout().setEnableLoadMore(false);
        // Puts the followed-rooms header in place before any presenter answer. setNewDate later
        // replaces the whole list, which is why both answer methods add "" again.
        binding.listView.addItem("");
        binding.listView.notifyDataChanged();
    }

    @Override
    public void showEmptyState() {
        // No friend data: the header row plus 2, so the banner is bound hidden and only the
        // followed rooms show.
        ArrayList<Object> listData = new ArrayList<>();
        listData.add(""); // 关注的房间
        listData.add(2);
        binding.listView.setNewDate(listData);
        binding.listView.finishRefreshing();
    }

    @Override
    public void showFriendList(List<FriendInfoBean> list) {
        // Left as a raw ArrayList because it mixes String, Integer, Boolean and FriendInfoBean
        // rows.
        ArrayList listData = new ArrayList<>();
        listData.add(""); // 关注的房间头
        // A null or empty answer adds 1, so the banner is shown in place of the friend sections.
        if (list == null || list.size() == 0) {
            listData.add(1); // 没有cp
        } else {
            // Sorting happens before the split, so each section keeps the integral-then-pinyin
            // order.
            sortFriends(list);
            ArrayList<FriendInfoBean> outData = new ArrayList<>(); // 麦位上的cp
            ArrayList<FriendInfoBean> innerData = new ArrayList<>(); // 麦位下的cp

            for (FriendInfoBean bean : list) {
                if (bean.isUpMicro()) {
                    outData.add(bean);
                } else {
                    innerData.add(bean);
                }
            }
            // A Boolean title goes in front of each non-empty section only. Example: two on-mic
            // and three off-mic friends give ["", true, f1, f2, false, f3, f4, f5]. With no on-mic
            // friends, no true title appears.
            if (outData.size() > 0) {
                listData.add(true);
                listData.addAll(outData);
            }
            if (innerData.size() > 0) {
                listData.add(false);
                listData.addAll(innerData);
            }
        }
        binding.listView.setNewDate(listData);
        binding.listView.finishRefreshing();
    }

    /**
     * An inner class because its click handler calls the activity's finish().
     */
    public class MatchBannerHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<Integer, ItemMatchBannerBinding> {
        public MatchBannerHolder(ViewGroup parent) {
            super(parent);
            // Gives the banner row a fixed height of 400dp at full width.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(400));
            holder.itemView.setLayoutParams(params);
        }

        @Override
        public void bindData(ItemMatchBannerBinding binding, Integer data, int position) {
            if (data == 1) {
                binding.bannerLayout.setVisibility(View.VISIBLE);
                ClickUtil.setClick(binding.confirmView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Posts MatchStateEvent(1) on the default EventBus and then closes this
                        // screen.
                        EventBus.getDefault().post(new MatchStateEvent(1));
                        finish();
                    }
                });
            } else {
                // The banner is hidden for any value other than 1, such as the 2 from
                // showEmptyState.
                binding.bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关注的房间列表的头部
     */
    public static class FollowHeaderHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<String, ItemFollowHeaderBinding> {
        /**
         * The empty view starts visible, so it shows until a follow request returns rooms.
         */
        public FollowHeaderHolder(ViewGroup parent) {
            super(parent);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.roomRecycler.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
                @Override
                public EasyRecyclerAdapter.ViewHolder createItemViewHolder(int viewType, ViewGroup parent) {
                    return new FollowRoomHolder(parent).toViewHolder();
                }
            });
        }

        @Override
        public void bindData(ItemFollowHeaderBinding binding, String o, int position) {
            // Each bind builds a new FollowPresenter and sends a new request, so every rebind of
            // the header fetches the followed rooms again.
            FollowPresenter followPresenter = new FollowPresenter(new FollowContract.Callback() {
                @Override
                public void onFollowLoaded(MyFollowRespBean data) {
                    List<MyFollowRespBean.RoomShowInfoBean> list = data.getFollow();
                    // A null follow list keeps the empty view, and the null is still passed to
                    // setNewDate below.
                    if (list == null) {
                        binding.emptyView.setVisibility(View.VISIBLE); // 没有关注
                    } else {
                        // Removes rooms whose online count is 0 straight from the returned list,
                        // through the iterator, so only rooms with people in them are listed.
                        Iterator<MyFollowRespBean.RoomShowInfoBean> it = list.iterator();
                        while (it.hasNext()) {
                            MyFollowRespBean.RoomShowInfoBean item = it.next();
                            if (item.getOnlineNum() == 0) {
                                it.remove();
                            }
                        }
                        // The empty view is decided after filtering, so rooms that are all offline
                        // also show it.
                        if (list.size() == 0) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                        }
                    }
                    binding.roomRecycler.setNewDate(list);
                }

                @Override
                public void onFollowEmpty() {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            });
            followPresenter.requestFollow(0L);
        }
    }

    public static class FollowRoomHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<MyFollowRespBean.RoomShowInfoBean, ItemFollowRoomBinding> {

        public FollowRoomHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindData(ItemFollowRoomBinding binding, MyFollowRespBean.RoomShowInfoBean roomInfo, int position) {
            binding.roomNameView.setText(roomInfo.getRoomName());
            ImageLoader.load(binding.roomPicView, UrlUtil.toFullUrl(roomInfo.getRoomPic()));
            ClickUtil.setClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A room id of 0 ignores the tap.
                    if (roomInfo.getRoomId() == 0)
                        return;
                    // Joins directly, with an empty password, when the room is the current user's
                    // own room or its password state is not 1. Otherwise it asks for a password
                    // first. Both paths pass 3 and the current user's nickname.
                    if ((UserManager.getInstance().getCurrentUser() != null && roomInfo.getRoomId() == UserManager.getInstance().getCurrentUser().getRoomId())
                            || roomInfo.getPasswordState() != 1) {
                        DialogUtil.joinRoom(holder.getContext(),
                                roomInfo.getRoomId(), roomInfo.getRoomType(),
                                "", 3, UserInfo.buildSelf().getNickName());
                    } else {
                        new PasswordDialog(holder.getContext())
                                .setOnConfirmListener(new PasswordDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String password) {
                                        DialogUtil.joinRoom(holder.getContext(),
                                                roomInfo.getRoomId(), roomInfo.getRoomType(),
                                                password, 3, UserInfo.buildSelf().getNickName());
                                    }
                                }).setConfirmText(R.string.text_confirm).show();
                    }
                }
            });
        }
    }

    /**
     * Binds the Long row id from getItemId, so its title depends only on whether the row holds a
     * String.
     */
    public class HeaderTitleHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<Long, ItemHeaderTitleBinding> {
        public HeaderTitleHolder(ViewGroup parent) {
            super(parent);
            binding.titleView.setPadding(DensityUtils.dp2px(16), 0, 0, 0);
        }

        @Override
        public void bindData(ItemHeaderTitleBinding binding, Long o, int position) {
            // The Long is unboxed and compared numerically with the int hash, which matches only
            // ids built from String rows.
            if (o == String.class.hashCode()) {
                binding.titleView.setText("我关注的房间");
            } else {
                binding.titleView.setText(ResUtil.getString(R.string.my_cp));
            }
        }
    }

    /**
     * An inner class binding the Boolean section rows. Recycled holders can switch between true
     * and false, so both branches set the icon's visibility.
     */
    public class MicStatusHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<Boolean, ItemHeaderTitleBinding> {
        public MicStatusHolder(ViewGroup parent) {
            super(parent);
            binding.titleView.setPadding(DensityUtils.dp2px(16), 0, 0, 0);
        }

        @Override
        public void bindData(ItemHeaderTitleBinding binding, Boolean isUpMicro, int position) {
            if (isUpMicro) {
                binding.titleView.setText(ResUtil.getString(R.string.my_micup_cp));
                binding.iconView.setVisibility(View.VISIBLE);
                // 播放动画pag_microphone.pag
                PagUtil.setRepeatCount(binding.iconView, -1);
                PagUtil.loadFile(binding.iconView, "cp/pag_microphone.pag");
            } else {
                binding.titleView.setText(ResUtil.getString(R.string.my_micdown_cp));
                binding.iconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds one friend row: avatar, master and password icons, nickname, room name, online count,
     * and the tap actions.
     */
    public static class CpFriendHolder extends EasyRecyclerAdapter.ViewHolder.BindableViewHolder<FriendInfoBean, ItemCpFriendBinding> {

        public CpFriendHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindData(ItemCpFriendBinding binding, FriendInfoBean info, int position) {
            // Needs info.getUser() to be non-null, because several user fields are read from it
            // here and below.
            binding.avatarView.setAvatarInfo(info.getUser().getHeadPic(), info.getUser().getUserState(), info.getUser().getHeadgearId(), info.getUser().isNewUser());
            ClickUtil.setClick(binding.avatarView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    DialogUtil.openUserCard(holder.getContext(), info.getUserId(), 0);
                }
            });
            // INVISIBLE keeps the master icon's space when hidden, while the password icon uses
            // GONE and frees its space.
            binding.masterIcon.setVisibility(info.isMaster() ? View.VISIBLE : View.INVISIBLE);
            binding.passwordIcon.setVisibility(info.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            binding.nicknameView.setText(info.getUser().getNickName());
            binding.roomNameView.setText(info.getRoomName());
            binding.onlineNumView.setText(String.valueOf(info.getOnlineNum()));
            ClickUtil.setClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The same join rule as followed rooms: room id 0 does nothing, and only a
                    // password state of 1 outside the user's own room opens the password dialog.
                    // Here 1 and the friend's nickname are passed.
                    if (info.getRoomId() == 0)
                        return;
                    if ((UserManager.getInstance().getCurrentUser() != null && info.getRoomId() == UserManager.getInstance().getCurrentUser().getRoomId())
                            || info.getPasswordState() != 1) {
                        String nickName = info.getUser().getNickName();
                        DialogUtil.joinRoom(holder.getContext(),
                                info.getRoomId(), info.getRoomType(),
                                "", 1, nickName);
                    } else {
                        new PasswordDialog(holder.getContext())
                                .setOnConfirmListener(new PasswordDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String password) {
                                        String nickName = info.getUser().getNickName();
                                        DialogUtil.joinRoom(holder.getContext(),
                                                info.getRoomId(), info.getRoomType(),
                                                password, 1, nickName);
                                    }
                                }).setConfirmText(R.string.text_confirm).show();
                    }
                }
            });
        }
    }
}
