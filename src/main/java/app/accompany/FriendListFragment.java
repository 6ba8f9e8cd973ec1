/*
 * Shows a friend list in a RecyclerView grouped by pinyin initial, with a side bar that jumps to
 * the first friend under a chosen letter. A PlaceholderMarker event rebuilds the list. Outside
 * gift mode, friends with state 4 come first as copies indexed "☆", then the pinyin-sorted friends
 * from FriendManager2. After that, pinYinIndexMap records where each group starts so only that row
 * shows its header. Other EventBus events patch titles and remarks in place, and
 * FriendNumPresenter supplies the like count shown in the ☆ header. When created with a
 * SendGoodInfo, the search bar is hidden and tapping a friend opens a gift dialog instead of chat.
 */
package app.accompany;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.recycler.AdapterContracts.BaseViewHolder2;
import app.binding.ChildRelationWallBinding;
import app.binding.ItemRelationContentBinding;
import app.binding.RelationHeaderBinding;
import app.contract2.FriendCountContract;
import app.contract2.RemarkContract;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.event.FriendChangeEvent;
import app.gift.FriendManager2;
import app.gift.VoiceSwitchManager;
import app.home.MessagesFragment;
import app.level.LevelUtils;
import app.model.PlaceholderMarker;
import app.model.payload.FriendTitleChangedEvent;
import app.model.payload.FriendRemarksChangedEvent;
import app.model.payload.FriendTitleClearedEvent;
import app.presenter.FriendNumPresenter;
import app.presenter.OperationPresenter;
import app.session.SessionManager;
import app.shop.dialog.SendGoodsDialog;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.NumberFormatUtils;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.util.ToastHelper;

import chat.menu.ListPopup;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.activity.RemarkActivity;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.activity.SearchFriendActivity;
import com.branebex.kuoquan.friend.bean.FriendNumBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.shop.bean.SendGoodInfo;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

/**
 * Acts as its own click consumer for the search bar, as a tab page that reloads when selected, and
 * as the view for both the remark and friend-count presenters.
 */
public class FriendListFragment extends BaseFragment<ChildRelationWallBinding> implements RemarkContract.RemarkView, Consumer<View>, MessagesFragment.TabPage, FriendCountContract.FriendCountView {

    public FriendAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Maps each pinyin index to the adapter position of the first friend carrying it; bindData
     * shows a group header only on that row. It is filled by buildPinYinIndex and cleared at the
     * start of each rebuild.
     */
    public Map<String, Integer> pinYinIndexMap = new HashMap<>();
    /**
     * Last like count received; it is replaced only when likeNum or likeMaxNum differs from the
     * stored one.
     */
    public FriendNumBean friendNum;
    /**
     * Backing list for the adapter: ☆ copies first, then the sorted list, so a state-4 friend can
     * appear in two rows.
     */
    public List<FriendInfoBean> friends = new ArrayList<>();
    /**
     * Non-null puts the fragment in gift mode, which changes initView and the row tap action.
     */
    public SendGoodInfo sendGoodInfo;
    /**
     * Created on the first gift-mode tap and reused for later taps.
     */
    public SendGoodsDialog giftDialog;
    /**
     * Created in initView only outside gift mode; the break-up action creates it on demand when it
     * is still null.
     */
    public RemarkContract.RemarkListener presenter;
    public FriendCountContract.FriendCountListener titlePresenter;
    /**
     * The gift info is set straight on the field; passing null gives the normal friend-list mode.
     */
    public static FriendListFragment newInstance(SendGoodInfo sendGoodInfo) {
        FriendListFragment fragment = new FriendListFragment();
        fragment.sendGoodInfo=sendGoodInfo;
        return fragment;
    }

    @Override
    public ChildRelationWallBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChildRelationWallBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        // Registering first lets the event handlers below start updating the list as soon as
        // events arrive.
        registerEventBus();
        // Kept as a field because the side-bar listener scrolls through it.
        layoutManager = new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerViewRelationWall.setLayoutManager(layoutManager);
        adapter = new FriendAdapter();
        // Gift mode hides the search entry, and no remark presenter is made here.
        if(sendGoodInfo==null){
            binding.searchFriend.getRoot().setVisibility(View.VISIBLE);
            // Outside gift mode the remark presenter is created here.
            presenter = new OperationPresenter(this);
            ClickUtils.setOnClick(binding.searchFriend.getRoot(),this);
        }else{
            binding.searchFriend.getRoot().setVisibility(View.GONE);
        }
        binding.recyclerViewRelationWall.setAdapter(adapter);

        // Scans friends for the first row whose index equals the tapped letter and scrolls it to
        // the top with offset 0, so its group header sits at the top. Example: rows [☆,☆,A,B] and
        // letter "B" scroll to position 3. A letter with no friends does nothing.
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                if(friends==null || friends.size()==0){
                    return;
                }
                // 从RecyclerView中取出对应位置的Adapter中的数据, 判断其拼音首字母是否为输入的index
                // 如果是, RecyclerView就移动到对应的position
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getPinYinIndex().equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        // The order matches the list: the ☆ group is placed above the A–Z groups, with "#" last.
        binding.sideBar.setIndexItems("☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
        // Created last in initView; the event handlers check it for null before use.
        titlePresenter = new FriendNumPresenter(this);
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the search bar root is registered with this consumer, so any other id falls through
        // to default.
        switch (v.getId()) {
            // 查询好友
            case R.id.ll_search_friend:
                navigator.startActivity(SearchFriendActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Updates every row for the user, not just the first, because a state-4 friend can sit both in
     * the ☆ group and in its letter group. Each changed row is rebound on its own.
     */
    public final void updateFriendTitle(final int targetId, String friendTitle) {
        if (this.friends == null || this.friends.size() == 0) {
            return;
        }
        for (int i = 0; i < this.friends.size(); i++) {
            if (this.friends.get(i).getUserId() == targetId) {
                this.friends.get(i).setFriendTitle(friendTitle);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Same matching as updateFriendTitle, so both rows of a state-4 friend get the new remark.
     */
    public final void updateRemarks(final int targetId, String userRemarks) {
        if (this.friends == null || this.friends.size() == 0) {
            return;
        }
        for (int i = 0; i < this.friends.size(); i++) {
            if (this.friends.get(i).getUserId() == targetId) {
                this.friends.get(i).setRemarks(userRemarks);
                adapter.notifyItemChanged(i);
            }
        }
    }


    /**
     * Only closes the loading dialog opened by the break-up confirmation; no message is shown.
     */
    @Override
    public void showRemarkError(int errCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    /**
     * Closes the loading dialog and shows the request-failed toast for the returned code.
     */
    @Override
    public void showRemarkStatus(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    /**
     * Asks FriendManager2 to load the list, then sets the count from the list it holds right now.
     */
    @Override
    public void onSelected() {
        FriendManager2.getInstance().loadFriendList();
        updateFriendCountText();
    }

    @Override
    public void onDeselected() {

    }


    @Override
    public void showFriendNumStatus(int status) {

    }

    /**
     * A null value is ignored. The first value is always stored, and later ones only if likeNum or
     * likeMaxNum changes. Row 0 is rebound only when the value changed and likeNum is above 0.
     * Example: stored 2/5, new 2/5 gives no refresh; new 3/5 is stored and row 0 rebinds.
     */
    @Override
    public void showFriendNum(FriendNumBean friendNumBean) {
        if(friendNumBean==null){
            return;
        }
        boolean isChanged=false;
        if(friendNum==null){
            friendNum=friendNumBean;
            isChanged=true;
        }else{
            if (friendNumBean.getLikeNum()!=friendNum.getLikeNum()||friendNumBean.getLikeMaxNum()!=friendNum.getLikeMaxNum()){
                friendNum=friendNumBean;
                isChanged=true;
            }
        }

        if (adapter!=null&&isChanged&&friendNum!=null&&friendNum.getLikeNum()>0) {
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Counts FriendManager2's list rather than friends, so ☆ duplicates are not counted twice; "共"
     * is prefixed to the formatted string resource.
     */
    public final void updateFriendCountText() {
        String notice = getString(R.string.friend_num_d);
        binding.tvFriendNum.setText("共" + String.format(notice, FriendManager2.getInstance().getFriendList().size()));
    }

    /**
     * Has a single view type: every row, including group headers, is a FriendViewHolder.
     */
    public class FriendAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        @NonNull
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FriendViewHolder(ItemRelationContentBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Any exception while binding is swallowed, so a failing row stays partly or
            // previously bound instead of crashing the list.
            try {
                holder.bind(friends.get(position), position);
            } catch (Throwable e) {
            }
        }

        @Override
        public int getItemCount() {
            // An empty or null list shows no rows.
            return friends==null?0:friends.size();
        }
    }

    /**
     * Each row carries its own group header (container), which bindData shows only on a group's
     * first row.
     */
    public class FriendViewHolder extends BaseViewHolder2<FriendInfoBean, ItemRelationContentBinding> {

        public FriendViewHolder(ItemRelationContentBinding customBinding) {
            super(customBinding);
            // Visible here only as a start value; bindData sets the real visibility for every
            // position.
            binding.container.setVisibility(View.VISIBLE);
            binding.vipLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomNavigator.startActivitySafely(getContext(), MembershipCenterActivity.class);
                }
            });
        }

        @Override
        public void bindData(final FriendInfoBean bean, int position) {
            // Example: rows [☆,☆,A] give ☆→0 and A→2, so row 1 hides its header. A key missing
            // from the map unboxes null and throws, which onBindViewHolder swallows.
            if (pinYinIndexMap.get(bean.getPinYinIndex()) == position) {
                binding.container.setVisibility(View.VISIBLE);
            } else {
                binding.container.setVisibility(View.GONE);
            }
            // The ☆ header shows the harem label, the like count, and a VIP lock when the voice
            // switch is enabled and the current user is not VIP.
            if("☆".equals(bean.getPinYinIndex())){
                binding.title.setText(AppUtils.getStringRes(R.string.harem));
                binding.icon.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the count's space reserved until a value arrives.
                if(friendNum==null){
                    binding.friendNum.setVisibility(View.INVISIBLE);
                }else{
                    binding.friendNum.setVisibility(View.VISIBLE);
                    binding.friendNum.setText(friendNum.getLikeNum()+"/"+friendNum.getLikeMaxNum());
                }
                if(VoiceSwitchManager.INSTANCE.isEnabled() && !SessionManager.getInstance().getSelfUser().vipState){
                    binding.vipLock.setVisibility(View.VISIBLE);
                }else{
                    binding.vipLock.setVisibility(View.GONE);
                }
            } else{
                binding.title.setText(bean.getPinYinIndex());
                binding.icon.setVisibility(View.GONE);
                binding.vipLock.setVisibility(View.GONE);
                binding.friendNum.setVisibility(View.GONE);
            }

            binding.userPic.setAvatarSimple(bean.getUser().getHeadPic(), bean.getUser().getUserState(),bean.getUser().getHeadgearId(),
                bean.getUser().isNewUser());
            // Only friends with state 4 get the title chip. An empty title shows the add-title
            // prompt in subdued colours, and tapping the chip opens GrantTitleActivity with this
            // friend's id.
            if (bean.getFriendState() == 4) {
                binding.userTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getFriendTitle())) {
                    binding.userTitle.setText(getString(R.string.add_user_title));
                    binding.userTitle.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                    binding.userTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                } else {
                    binding.userTitle.setText(bean.getFriendTitle());
                    binding.userTitle.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                    binding.userTitle.setBackgroundResource(R.drawable.bg_user_title);
                }
                // The listener is set again on every bind so it captures this bean, not the one a
                // recycled holder showed before.
                ClickUtils.setOnClick(binding.userTitle, new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_USER_ID", bean.getUserId());
                        navigator.startActivityWithBundle(GrantTitleActivity.class, bundle);
                    }
                });
            } else {
                binding.userTitle.setVisibility(View.GONE);
            }

            // A remark, when present, is shown in place of the nickname.
            if (TextUtils.isEmpty(bean.getRemarks())) {
                binding.userName.setNameForId(bean.getUser().getNickName(), bean.getUser().getNobleLevel());
            } else {
                binding.userName.setNameForId(bean.getRemarks(), bean.getUser().getNobleLevel());
            }
            binding.userName.setLevels(bean.getUser().getWealthLevel(), bean.getUser().getCharmLevel());
            binding.userName.setLevelBadge(bean.getUser().getVipType(), bean.getUser().isVipState(), LevelUtils.getLevelOfType(bean.getUser().getLevelList(), (byte) 6));

            // The friend integral is shown with thousands separators.
            binding.cpNum.setText(NumberFormatUtils.formatWithThousandsSeparators(bean.getFriendIntegral(), 0));
            // Users hidden online show a fixed label instead of their last active time.
            if (bean.getUser().isOnlineHidden()) {
                binding.activeTime.setText("隐身中");
            } else {
                String time = TimeUtils.formatActiveTime(bean.getUser().getLastActiveTime());
                binding.activeTime.setText(String.format(getString(R.string.time_last_active), time));
            }


            // 点击
            ClickUtils.setOnClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Normal mode opens chat with the friend's id as a string. Gift mode binds the
                    // shared dialog to this friend, and a pick shows a toast and finishes the host
                    // activity.
                    if(sendGoodInfo==null){
                        ChatActivity.start(getContext(), String.valueOf(bean.getUserId()));
                    }else{
                        // The pick listener is attached once when the dialog is created; its bean
                        // parameter is unused.
                        if(giftDialog==null){
                            giftDialog = new SendGoodsDialog(getContext());
                            giftDialog.setFriendListener(new SendGoodsDialog.FriendPickListener() {
                                @Override
                                public void onPick(FriendInfoBean bean) {
                                    ToastHelper.showShort(getString(R.string.give_success));
                                    getActivity().finish();
                                }
                            });
                        }
                        // Rebinding on every tap makes the reused dialog target the friend just
                        // tapped.
                        giftDialog.bind(bean,sendGoodInfo);
                        giftDialog.show();
                    }
                }
            });

            // 长按
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Menu positions follow insertion order: 0 is remark, 1 is break up.
                    ArrayList<String> menu = new ArrayList<>();
                    menu.add(getString(R.string.remark));
                    menu.add(getString(R.string.break_up));
                    ListPopup.show(v, menu, new ListPopup.ItemClickListener() {
                        @Override
                        public void onItemClick(int position, String title) {
                            switch (position) {
                                case 0:
                                    // 备注
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("DATA_USER_ID", bean.getUserId());
                                    navigator.startActivityWithBundle(RemarkActivity.class, bundle);
                                    break;

                                case 1:
                                    // 解除关系确认
                                    AppUtils.showItemDialog(getContext(), getString(R.string.delete_friend_confirm),
                                            getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                                                @Override
                                                public void onItemSelected(ListDialog.ListItem item, int position) {
                                                    // Sends onRemarkChanged with the friend's id and an
                                                    // empty string. The loading dialog stays open until
                                                    // showRemarkError or showRemarkStatus runs, or the
                                                    // next rebuild dismisses it.
                                                    LoadingDialog.getInstance(getContext()).show();
                                                    // In gift mode initView made no presenter, so one is
                                                    // created here on first use.
                                                    if (presenter == null) {
                                                        presenter = new OperationPresenter(FriendListFragment.this);
                                                    }
                                                    presenter.onRemarkChanged(bean.getUserId(), "");
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    break;
                            }
                        }
                    });
                    // Returning true consumes the long press so the tap action does not also fire.
                    return true;
                }
            });
        }
    }

    /**
     * Any friend change only forwards to titlePresenter; the list itself is rebuilt by the
     * PlaceholderMarker event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendChangeEvent event) {
        if (titlePresenter != null) {
            titlePresenter.onFriendNumLoaded();
        }
    }
    /**
     * Exceptions are swallowed so a failed patch cannot break event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleChangedEvent payload) {
        try {
            updateFriendTitle(payload.userId, payload.title);
        } catch (Throwable e) {
        }
    }
    /**
     * An empty title makes bindData show the add-title prompt again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearedEvent payload) {
        try {
            updateFriendTitle(payload.friendId, "");
        } catch (Throwable e) {
        }
    }
    /**
     * An empty remark makes the row fall back to the nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarksChangedEvent payload) {
        try {
            updateRemarks(payload.userId, payload.remarks);
        } catch (Throwable e) {
        }
    }
    /**
     * Clearing and notifying first means the adapter never binds rows against a half-built list.
     * Outside gift mode, state-4 friends are taken from a new ArrayList snapshot, and each clone()
     * result gets the ☆ index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        try {
            friends.clear();
            pinYinIndexMap.clear();
            adapter.notifyDataSetChanged();
            if(sendGoodInfo==null){
                List<FriendInfoBean>  cloneList = new ArrayList<>(FriendManager2.getInstance().getFriendsByStateFour());
                for (FriendInfoBean friendInfoBean : cloneList) {
                    FriendInfoBean cloneBean = friendInfoBean.clone();
                    cloneBean.setPinYinIndex("☆");
                    friends.add(cloneBean);
                }

            }
            // Appended after the ☆ group, so when that group exists position 0 is its header row,
            // which showFriendNum refreshes.
            friends.addAll(FriendManager2.getInstance().getFriendsSortedByPinyin());
            // Run only after the list is complete, since positions depend on the final order.
            buildPinYinIndex();
            adapter.notifyDataSetChanged();
        } catch (Throwable e) {
        }
        // Outside the try, so the loading dialog closes and the count updates even if the rebuild
        // throws.
        LoadingDialog.getInstance(getContext()).dismiss();
        if (titlePresenter != null) {
            titlePresenter.onFriendNumLoaded();
        }
        updateFriendCountText();
    }

    // 构造位置索引
    public final void buildPinYinIndex() {
        // Records only the first position of each index and never clears the map itself, so the
        // caller must clear it. It relies on each group being contiguous. Example: [☆,☆,A,A,B]
        // gives ☆→0, A→2, B→4.
        for (int i = 0; i < friends.size(); i++) {
            FriendInfoBean bean = friends.get(i);
            Integer pos = pinYinIndexMap.get(bean.getPinYinIndex());
            if (pos == null) {
                pinYinIndexMap.put(bean.getPinYinIndex(), i);
            }
        }
    }

    /**
     * Binds a RelationHeaderBinding header with the same ☆ and letter logic as FriendViewHolder's
     * header part; its VIP lock depends only on the user's VIP state.
     */
    public class HaremHeaderHolder extends BaseViewHolder2<FriendInfoBean, RelationHeaderBinding>{

        public HaremHeaderHolder(RelationHeaderBinding customBinding) {
            super(customBinding);
            // The header background is made transparent when the holder is built.
            binding.containerLayout.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
            binding.vipLockImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomNavigator.startActivitySafely(getContext(), MembershipCenterActivity.class);
                }
            });

        }

        @Override
        public void bindData(FriendInfoBean data, int position) {
            // Unlike FriendViewHolder, the lock here ignores the voice switch and shows for any
            // non-VIP user.
            if("☆".equals(data.getPinYinIndex())){
                binding.titleText.setText(AppUtils.getStringRes(R.string.harem));
                binding.iconImage.setVisibility(View.VISIBLE);
                if(friendNum==null){
                    binding.friendNumText.setVisibility(View.INVISIBLE);
                }else{
                    binding.friendNumText.setVisibility(View.VISIBLE);
                    binding.friendNumText.setText(friendNum.getLikeNum()+"/"+friendNum.getLikeMaxNum());
                }
                if(SessionManager.getInstance().getSelfUser().vipState){
                    binding.vipLockImage.setVisibility(View.GONE);
                }else{
                    binding.vipLockImage.setVisibility(View.VISIBLE);
                }
            } else{
                binding.titleText.setText(data.getPinYinIndex());
                binding.iconImage.setVisibility(View.GONE);
                binding.vipLockImage.setVisibility(View.GONE);
                binding.friendNumText.setVisibility(View.GONE);
            }
        }
    }
}
