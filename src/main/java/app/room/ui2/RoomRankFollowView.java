/*
 * Fills a room-info panel: room name, lock icon, random-invite button, follow button with follower
 * count, and a stacked preview of the top three contributors. The follow and rank presenters
 * report back through the FollowView and RankView callbacks. Room changes, gift sends, lottery
 * results and invite-state changes arrive as main-thread EventBus events. onRankingLoaded keeps a
 * copy of the ranking in rankList; gift and lottery events add worth to it locally and reorder it.
 * A move into the top three schedules a reload from the presenter one second later.
 */
package app.room.ui2;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.activity.RoomFansActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;

import app.base.SliceFragment;
import app.binding.RoomInfoBinding;
import app.config2.ConfigUtils;
import app.contract3.FollowContract;
import app.contract3.RankContract;
import app.dialog2.LoadingDialog;
import app.event2.GiftSendEvent;
import app.event2.OpenRoomRankEvent;
import app.event2.RoomMenuRefreshEvent;
import app.event2.UserRoomEvent;
import app.gift.GoodsManager;
import app.gift.InviteCountdownManager;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.message.LotteryResultMessage;
import app.presenter2.FollowPresenter;
import app.presenter2.RankingPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomRankFollowView extends SliceFragment<RoomActivity, RoomInfoBinding> implements Consumer<View>, RankContract.RankView, FollowContract.FollowView {
    /**
     * Recreated on every refreshRoomUi for room types 3 to 8 and stays null for other types, which
     * addGiftRankValue rejects before its delayed reload could use it.
     */
    public RankContract.RankActions rankPresenter;

    /**
     * Fetched from the activity in initView, so follow clicks depend on initView having run.
     */
    public FollowContract.FollowActions followPresenter;

    /**
     * Local copy of the last loaded ranking; addGiftRankValue's insertion treats it as sorted by
     * descending rank value. While it is null, gift and lottery updates are dropped.
     */
    public List<RankingListRespBean> rankList;

    @Override
    public RoomInfoBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickUtils.setOnClick(binding.tvRandomInvitation, this);
        ClickUtils.setOnClick(binding.ivClose, this);
        ClickUtils.setOnClick(binding.ivGotoRank, this);
        ClickUtils.setOnClick(binding.tvNoRankData, this);
        ClickUtils.setOnClick(binding.ivMore, this);
        ClickUtils.setOnClick(binding.tvFollow, this);
        ClickUtils.setOnClick(binding.llFans, this);
        // A room leaderboard switch of 1 reveals the rank area; any other value leaves its layout
        // visibility, and refreshRoomUi can still hide it by room type.
        if (StaticResourceManager.getInstance().getLeaderboardSwitch().getRoom_leaderboard() == 1) {
            binding.rlRank.setVisibility(View.VISIBLE);
        }
        ClickUtils.setOnClick(binding.flRank, this);
        followPresenter = (FollowContract.FollowActions) getActivity().getPresenter(FollowPresenter.class, this);
        // true marks room entry, which makes updateFollowButton hide the button for a room already
        // followed instead of showing the followed state.
        refreshRoomUi(true);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_fl_rank:
            case R.id.id_iv_goto_rank:
            case R.id.id_tv_no_rank_data:
                // The three rank views open the ranking only while the same leaderboard switch is
                // 1, matching the visibility check in initView.
                if (StaticResourceManager.getInstance().getLeaderboardSwitch().getRoom_leaderboard() == 1) {
                    EventBus.getDefault().post(new OpenRoomRankEvent());
                }
                break;
            //退出房间
            case R.id.id_iv_close:
                getActivity().onBackPressed();

                break;
            //更多
            case R.id.id_iv_more:
                EventBus.getDefault().post(new RoomMenuRefreshEvent());
                break;
            case R.id.id_tv_follow:
                // A selected button (the followed look) calls setFollowUser and an unselected one
                // calls followRoom, both with the current room id and type. The loading dialog
                // shown here is dismissed by whichever follow or unfollow callback returns.
                if (binding.tvFollow.isSelected()) {
                    LoadingDialog.getInstance(getActivity()).show();
                    followPresenter.setFollowUser(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                } else {
                    LoadingDialog.getInstance(getActivity()).show();
                    followPresenter.followRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                }
                break;
            case R.id.id_tv_random_invitation:
                // Tapping the invite button cancels the countdown held in InviteCountdownManager;
                // this view changes the button only when an InviteStateEvent arrives.
                InviteCountdownManager.getInstance().cancelInviting();
                break;
            case R.id.ll_fans:
                // Only the room owner opens the fans list; for anyone else the tap does nothing.
                if (LantaRenManager.getInstance().isRoomOwner()) {
                    RoomNavigator.startActivitySafely(getActivity(), RoomFansActivity.class);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent i) {
        // false keeps the follow button visible in the followed state rather than hiding it,
        // unlike the first refresh from initView.
        refreshRoomUi(false);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet layout, int groupId) {
        super.onLayoutUpdate(layout, groupId);
        //调整距顶边距
        layout.connect(groupId, 3, 0, 3);
        // In ConstraintSet, side 3 is TOP and target 0 is the parent, so the group is pinned to
        // the parent's top edge and then given a 34dp top margin.
        layout.setMargin(groupId, 3, ScreenUtils.dpToPx(34));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendEvent i) {
        // A gift counts when its goods type is 10 or it carries no extraTag. The count is
        // multiplied by the number of receivers: 3 gifts to 2 receivers credit the sender with 6
        // units of the goods' worth.
        if (i.goods.goodsType == 10 || TextUtils.isEmpty(i.extraTag)) {
            addGiftRankValue(i.sender, i.goods, i.count * i.receivers.length);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryResultMessage event) {
        // The lottery result names the goods by type and id, and unknown goods are skipped. The
        // first user is credited with goodsNum times the number of other users.
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(event.goodsType, event.goodsId);
        if (goodsItemBean != null) {
            addGiftRankValue(event.getFirstUser(), goodsItemBean, event.goodsNum * event.getOtherUsers().size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteCountdownManager.InviteStateEvent event) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // State 2 shows the button centred, unselected and with the fixed invite label. State 3
        // shows the event's message left-aligned and selected. State 1 hides the button. States 2
        // and 3 do nothing without room info or when the password state is 1, and other states are
        // ignored.
        switch (event.state) {
            case 2:
                if (roomInfo == null) {
                    return;
                }
                if (roomInfo.getPasswordState() == 1) {
                    //锁房屏蔽掉随机邀请跟邀请上麦
                    return;
                }
                binding.tvRandomInvitation.setVisibility(View.VISIBLE);
                binding.tvRandomInvitation.setGravity(Gravity.CENTER);
                binding.tvRandomInvitation.setText("随机邀请");
                binding.tvRandomInvitation.setSelected(false);
                break;
            case 3:
                if (roomInfo == null) {
                    return;
                }
                if (roomInfo.getPasswordState() == 1) {
                    //锁房屏蔽掉随机邀请跟邀请上麦
                    return;
                }
                binding.tvRandomInvitation.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                binding.tvRandomInvitation.setVisibility(View.VISIBLE);
                binding.tvRandomInvitation.setSelected(true);
                binding.tvRandomInvitation.setText(event.message);
                break;
            case 1:
                binding.tvRandomInvitation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 刷新房间信息、排行与关注按钮
     */
    public final void refreshRoomUi(boolean enterRoom) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // Password state 1 shows the lock and hides the invite button. Any other value hides the
        // lock and resets the invite state in InviteCountdownManager.
        if (roomInfo.getPasswordState() == 1) {
            binding.ivLock.setVisibility(View.VISIBLE);
            //锁房屏蔽掉随机邀请跟邀请上麦
            binding.tvRandomInvitation.setVisibility(View.GONE);
        } else {
            binding.ivLock.setVisibility(View.GONE);
            InviteCountdownManager.getInstance().resetInviteState();
        }

        //名称
        binding.tvRoomName.setText(roomInfo.getRoomName());
        // Room types 3 to 8 get a fresh RankingPresenter and request the default ranking, passing
        // the type as a string and 2. Any other type hides the rank area, whatever the leaderboard
        // switch set in initView.
        if (roomInfo.getRoomType() == 7 || roomInfo.getRoomType() == 3 || roomInfo.getRoomType() == 4 || roomInfo.getRoomType() == 5 || roomInfo.getRoomType() == 6 || roomInfo.getRoomType() == 8) {
            rankPresenter = new RankingPresenter(this);
            rankPresenter.loadDefaultRanking(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 2);
        } else {
            binding.rlRank.setVisibility(View.GONE);
        }

        // Both buttons get a radius-15 selector: outlined in the main colour when normal, filled
        // and stroke-less when selected, so setSelected alone switches their look.
        DrawableBuilder inviteBuilder = DrawableBuilder.create().setRadius(15);
        inviteBuilder.setStrokeWidthAndColorRes(1, R.color.c_bt_main_color).setSolidColorRes(R.color.c_bt_main_color_66).normal();
        inviteBuilder.setStrokeWidth(0).setSolidColorRes(R.color.c_32c5ff).selected();
        inviteBuilder.buildSelector(binding.tvRandomInvitation);
        DrawableBuilder followBuilder = DrawableBuilder.create().setRadius(15);
        followBuilder.setStrokeWidthAndColorRes(1, R.color.c_bt_main_color).setSolidColorRes(R.color.c_bt_main_color_66).normal();
        followBuilder.setStrokeWidth(0).setSolidColorRes(R.color.c_40000000).selected();
        followBuilder.buildSelector(binding.tvFollow);

        // The follow button is hidden while the activity's isSelfInRoom is true; otherwise
        // showResult is the inverse of enterRoom.
        if (getActivity().isSelfInRoom()) {
            binding.tvFollow.setVisibility(View.GONE);
        } else {
            updateFollowButton(!enterRoom, roomInfo.isFollow());
        }
        binding.tvFollowNum.setText(String.valueOf(roomInfo.getRoomFollowNum()));

    }

    /**
     * 跟新关注狀態
     */
    public final void updateFollowButton(boolean showResult, boolean isSuccess) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // isSuccess true records the room as followed. With showResult it shows a selected,
        // disabled already-followed button; without it, on room entry, the button is hidden. false
        // records the room as not followed and shows an enabled, unselected follow button.
        if (isSuccess) {
            roomInfo.setFollow(true);
            if (showResult) {
                binding.tvFollow.setSelected(true);
                binding.tvFollow.setText(R.string.already_follow);
                binding.tvFollow.setEnabled(false);
                binding.tvFollow.setVisibility(View.VISIBLE);
            } else {
                binding.tvFollow.setVisibility(View.GONE);
            }
        } else {
            roomInfo.setFollow(false);
            binding.tvFollow.setVisibility(View.VISIBLE);
            binding.tvFollow.setEnabled(true);
            binding.tvFollow.setSelected(false);
            binding.tvFollow.setText(R.string.follow);
        }
    }

    public final void addGiftRankValue(UserInfo userInfo, GoodsItemBean goodsItemBean, int count) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }

        if (roomInfo.getRoomType() != 3 && roomInfo.getRoomType() != 4 && roomInfo.getRoomType() != 5 && roomInfo.getRoomType() != 7 && roomInfo.getRoomType() != 6 && roomInfo.getRoomType() != 8) {
            return;
        }

        // Gifts are ignored until onRankingLoaded has filled rankList.
        if (rankList == null) {
            return;
        }
        // 添加贡献值
        int numWorth = goodsItemBean.getGoodsWorth() * count;

        // numWorth is worth times count, so a worth of 20 and a count of 6 add 120 to the sender's
        // existing or newly created entry.
        RankingListRespBean rankBean = findOrCreateRankBean(userInfo);

        rankBean.setRankVal(rankBean.getRankVal() + numWorth);

        // 开始对比排列
        int indexOld = rankList.indexOf(rankBean);
        // The entry is taken out and reinserted before the first entry with a strictly lower
        // value, so it lands below entries it only ties. Example: values 500, 300, 100, and the
        // sender at 100 gains 250 to reach 350. After removal the scan passes 500, stops at 300
        // and inserts at index 1.
        rankList.remove(rankBean);
        int index = 0;
        for (RankingListRespBean rankingListRespBean : rankList) {
            if (rankBean.getRankVal() > rankingListRespBean.getRankVal()) {
                break;
            }
            index++;
        }
        rankList.add(index, rankBean);
        // A reload is scheduled only when the new index is in the top three and differs from the
        // old one. In the example, old index 2 and new index 1 trigger the delayed default-ranking
        // request, which redraws the avatar preview through onRankingLoaded.
        if (index < 3 && index != indexOld) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rankPresenter.loadDefaultRanking(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 2);
                }
            }, 1000);
        }
    }


    /**
     * Runs the delayed ranking reloads scheduled by addGiftRankValue; it is created when this
     * fragment object is constructed.
     */
    public Handler handler = new Handler();

    /**
     * Entries are matched by user id. A sender not yet listed gets a new entry holding only that
     * id; this method does not add it, and addGiftRankValue inserts it. When the list already has
     * 10 or more entries, the new entry starts at the last entry's value, so the gift lifts it
     * from that floor.
     */
    public final RankingListRespBean findOrCreateRankBean(UserInfo sender) {
        for (RankingListRespBean r : rankList) {
            if (r.getUser().getUserId() == sender.getUserId()) {
                return r;
            }
        }
        RankingListRespBean r = new RankingListRespBean();
        UserInfo rs = new UserInfo();
        rs.setUserId(sender.getUserId());
        r.setUser(rs);
        if (rankList.size() >= 10) {
            r.setRankVal(rankList.get(rankList.size() - 1).getRankVal());
        }
        return r;
    }

    @Override
    public void onRankingLoaded(List<RankingListRespBean> rankList) {
        if (rankList == null) {
            return;
        }
        // The list is copied so that reordering in addGiftRankValue does not touch the list the
        // presenter passed in.
        this.rankList = new ArrayList<>(rankList);

        binding.flRank.removeAllViews();

        // At most three avatars are drawn, from the last index down to 0, so in this FrameLayout
        // the first-ranked view is added last and drawn above the others. Index 0 gets the gold
        // crown and keeps its layout margin; index 1 gets a 12dp left margin and index 2 a 24dp
        // one.
        int maxSize = Math.min(3, rankList.size());

        for (int i = maxSize - 1; i >= 0; i--) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.item_room_rank, binding.flRank, false);

            ImageView ivCrown = v.findViewById(R.id.id_iv_crown);
            ImageView ivHead = v.findViewById(R.id.id_iv_head);
            FrameLayout flHead = v.findViewById(R.id.id_fl_head);
            if (i == 0) {
                ivCrown.setImageResource(R.mipmap.img_gold_crown);
                flHead.setBackgroundResource(R.drawable.border_room_rank_one);
            }
            if (i == 1) {
                flHead.setBackgroundResource(R.drawable.border_oval_cccccc_2dp);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dpToPx(12);
                v.setLayoutParams(layoutParams);
            }
            if (i == 2) {
                flHead.setBackgroundResource(R.drawable.border_oval_f0a14e_2dp);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils.dpToPx(24);
                v.setLayoutParams(layoutParams);
            }
            // Each avatar is requested as a resized image at size 200, with the oval default
            // picture as placeholder.
            ImageLoader2.loadImage(ivHead, ConfigUtils.toResizedImageUrl(rankList.get(i).getUser().getHeadPic(), 200), R.mipmap.ic_pic_default_oval);

            v.setVisibility(View.VISIBLE);
            binding.flRank.addView(v);
            // The empty-data hint is hidden only inside the loop, so an empty ranking clears the
            // avatars but leaves the hint as it was.
            binding.tvNoRankData.setVisibility(View.GONE);
        }

    }

    /**
     * This callback and the refresh, failure and user-info callbacks below are left empty, so a
     * failed load keeps the previous avatars and rankList.
     */
    @Override
    public void onRankListEmpty(EasyRecyclerAndHolderView view) {

    }

    @Override
    public void onRankListRefreshed(EasyRecyclerAndHolderView view, List<RankingListRespBean> refreshList) {

    }

    @Override
    public void onRankingFailed() {

    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    @Override
    public void onFollowSuccess() {
        // Stores the count + 1 in RoomInfo (as unfollow stores - 1): the more menu, told by the
        // same presenter, posts UserRoomEvent, whose refreshRoomUi shows RoomInfo's count.
        LoadingDialog.getInstance(getActivity()).dismiss();
        updateFollowButton(true, true);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            roomInfo.setRoomFollowNum(roomInfo.getRoomFollowNum() + 1);
            binding.tvFollowNum.setText(String.valueOf(roomInfo.getRoomFollowNum()));
        }
    }

    @Override
    public void onFollowFailed(int status) {
        // A failure only dismisses the loading dialog and shows a toast for the status; the button
        // and count stay as they were.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(status);
    }

    @Override
    public void onUnfollowSuccess(int status) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Mirrors onFollowSuccess: the button returns to the enabled, unselected follow state and
        // the stored count drops by one.
        updateFollowButton(true, false);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            roomInfo.setRoomFollowNum(roomInfo.getRoomFollowNum() - 1);
            binding.tvFollowNum.setText(String.valueOf(roomInfo.getRoomFollowNum()));
        }
    }

    @Override
    public void onUnfollowFailed(int status) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(status);
    }

}
