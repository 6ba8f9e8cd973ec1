package friend.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.GoodsManager;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import app.config2.ConfigUtils;

import app.presenter.ApplyListPresenter;
import app.presenter.RelationPresenter;

import app.contract2.ApplyContract;
import app.contract2.RoomSettingsContract;

import app.model.PredecessorsChangedEvent;
import app.event.FriendListChangedEvent;

import app.service.ImSwitchManager;

import app.session.SessionManager;

import app.ui.base.BaseFragment;

import app.recycler.AdapterContracts;

import app.binding.FriendApplyFragmentBinding;
import app.binding.GiftSimpleBinding;
import app.binding.ItemFriendApplyContentBinding;

import io.reactivex.functions.Consumer;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;

import androidx.annotation.NonNull;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import org.greenrobot.eventbus.EventBus;

/**
 * Shows incoming friend applications. Rows can be accepted, deleted by swipe, or cleared all at
 * once through the toolbar.
 */
public class FriendApplyListFragment extends BaseFragment<FriendApplyFragmentBinding> implements ApplyContract.ApplyView, RoomSettingsContract.RoomSettingsView, Consumer<View> {

    public List<FriendInfoBean> friends = new ArrayList<>();
    public FriendApplyAdapter adapter;
    public ApplyContract.ApplyListener applyPresenter;
    public RoomSettingsContract.RoomSettingsListener friendPresenter;

    public static FriendApplyListFragment newInstance() {
        return new FriendApplyListFragment();
    }

    @Override
    public void accept(View view) throws Exception {
    }

    @Override
    public FriendApplyFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FriendApplyFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so the analytics start and end
        // pair up.
        MobclickAgent.onPageEnd("FriendApplyListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FriendApplyListFragment");
    }

    @Override
    public void refreshApplyList() {
        // 没有这个 view 了
        if (binding.refreshLayout == null) {
            return;
        }
        reloadApplyList();
    }

    @Override
    public void showEmptyApply() {
        if (binding.refreshLayout == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void showApplyCount(int errorCode) {
        // 没有这个 view 了
        if (binding.refreshLayout == null) {
            return;
        }
        AppUtils.showRequestFailedToast(errorCode);
        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Clears both the manager's list and the local copy, then calls updateEmptyState like the
     * other paths.
     */
    @Override
    public void showRoomEmpty() {
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        FriendManager.getInstance().clearFriends();
        friends.clear();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void showRoomCapacity(int errorCode) {
        // The showRoom callbacks that check refreshLayout return before dismissing the loading
        // dialog when the view is gone.
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void showRoomCount(int errorCode) {
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void showRoomLevel(int position) {
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        // Reads the user id before friends.remove, because removing first would shift the list and
        // break the position lookup.
        FriendManager.getInstance().removeFriend(friends.get(position).getUserId());
        FriendManager.getInstance().removeAppliedUserId(friends.get(position).getUserId());
        friends.remove(position);
        // Only the removed row is notified, so the positions of other holders stay valid for later
        // getAdapterPosition calls.
        adapter.notifyItemRemoved(position);

    }

    /**
     * The loading dialog is dismissed and the IM message sent before the view check, so an accept
     * still has these effects after the view is gone. Only the list update is skipped.
     */
    @Override
    public void showRoomStatus(int position) {
        LoadingDialog.getInstance(getContext()).dismiss();
        FriendInfoBean friendInfoBean = friends.get(position);
        // The cast to Integer selects List.remove(Object), which removes by user id; without it
        // remove(int) would treat the id as an index. The set is saved only when an id was
        // actually removed.
        if (FriendManager.getInstance().getAppliedUserIds().remove((Integer) friendInfoBean.getUserId())) {
            // Same per-user key that reloadApplyList writes, so both places must stay in sync.
            SpUtils.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, FriendManager.getInstance().getAppliedUserIds());
        }
        // With the IM switch on, an apply message is forwarded as text. Without one, a
        // become-friend message is sent instead.
        if (ImSwitchManager.INSTANCE.isSwitchEnabled()) {
            if (TextUtils.isEmpty(friendInfoBean.getApplyMessage())) {
                FriendManager2.getInstance().sendBecomeFriendMessage(friendInfoBean.getUserId(), System.currentTimeMillis());
            } else {
                FriendManager2.getInstance().sendTextMessage(String.valueOf(friendInfoBean.getUserId()),
                        friendInfoBean.getApplyMessage(), false, System.currentTimeMillis());
            }
        }
        if (binding.refreshLayout == null) {
            return;
        }
        // State 2 is what bind renders as the disabled "already accepted" button.
        friends.get(position).setFriendState(2);
        adapter.notifyItemChanged(position);
    }

    /**
     * Maps server codes to specific toasts. Codes 30004 and 30006 both show the "expired" text.
     * Any other code falls back to the generic failure toast.
     */
    @Override
    public void showRoomType(int errorCode) {
        if (binding.refreshLayout == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (errorCode) {
            case 30004:
            case 30006:
                ToastHelper.showShortResource(R.string.apply_already_expired);
                break;
            case 30013:
                ToastHelper.showShortResource(R.string.friend_max_desc);
                break;
            case 30014:
                ToastHelper.showShortResource(R.string.other_friend_max_desc);
                break;
            default:
                AppUtils.showRequestFailedToast(errorCode);
                break;
        }
    }

    public final void updateEmptyState() {
        // An empty list shows failedView as the empty state.
        if (friends.size() == 0) {
            binding.failedView.showEmpty();
        } else {
            binding.failedView.hideFailedLayer();
        }
    }

    public final void reloadApplyList() {
        friends.clear();
        friends.addAll(FriendManager.getInstance().getFriends());

        // The applied-id set is rebuilt from the current list each reload, so ids that are no
        // longer listed are dropped.
        FriendManager.getInstance().getAppliedUserIds().clear();
        if (friends.size() > 0) {
            for (FriendInfoBean friend : friends) {
                FriendManager.getInstance().getAppliedUserIds().add(friend.getUserId());
            }
        }

        // The key is per account. For example, userId 1001 gives "ALREADY_APPLY_USER_ID_LIST1001".
        SpUtils.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + SessionManager.getInstance().getSelfUser().userId, FriendManager.getInstance().getAppliedUserIds());

        EventBus.getDefault().post(new PredecessorsChangedEvent());
        EventBus.getDefault().post(new FriendListChangedEvent());

        binding.refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void initView() {
        applyPresenter = new ApplyListPresenter(this);
        friendPresenter = new RelationPresenter(this);
        binding.recyclerView.setLayoutManager(new TryLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Only one right-side item is added, so menu index 0 is the delete action checked below.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {


            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // The delete item is 80dp wide.
                deleteItem.setWidth(ScreenUtils.dpToPx(80.0F));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setBackgroundColorResource(R.color.c_e03520);
                deleteItem.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                deleteItem.setText(getString(R.string.delete));
                rightMenu.addMenuItem(deleteItem);
            }
        };
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                if (menuBridge.getPosition() == 0) {   // 点第一个
                    // Deleting asks for confirmation first. Nothing is sent if the list is empty
                    // by the time the user confirms.
                    AppUtils.showItemDialog(getContext(),
                            getString(R.string.refuse_apply_confirm),
                            getString(R.string.text_confirm),
                            new ListDialog.OnItemSelectListener() {
                                @Override
                                public void onItemSelected(ListDialog.ListItem item, int which) {
                                    // The position was captured when the menu was tapped. The list
                                    // can change while the dialog is open, so a stale index is
                                    // caught and shown as a data error.
                                    if (getApplyList(FriendApplyListFragment.this) != null && getApplyList(FriendApplyListFragment.this).size() > 0) {
                                        try {
                                            LoadingDialog.getInstance(getContext()).show();
                                            int toUid = ((FriendInfoBean) getApplyList(FriendApplyListFragment.this).get(position)).getUserId();
                                            getFriendPresenter(FriendApplyListFragment.this)
                                                    .onRoomSaved(String.valueOf(toUid), position);
                                        } catch (IndexOutOfBoundsException e) {
                                            LoadingDialog.getInstance(getContext()).dismiss();
                                            ToastHelper.showShortResource(R.string.data_error);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }
                    );
                }
            }
        });

        adapter = new FriendApplyAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getApplyPresenter(FriendApplyListFragment.this).clearApplyList();
            }
        });
        binding.refreshLayout.setEnableLoadMore(false);
        binding.toolbar.setRightText(getString(R.string.text_clear), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                AppUtils.showItemDialog(getContext(),
                        getString(R.string.clear_all_confirm),
                        getString(R.string.text_confirm),
                        new ListDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(ListDialog.ListItem item, int which) {
                                LoadingDialog.getInstance(getContext()).show();
                                // The loading dialog shown here is dismissed by this fragment's
                                // result callbacks.
                                getFriendPresenter(FriendApplyListFragment.this).onRoomLoaded();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }
        });
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Static accessors used by the anonymous and inner classes to reach the fragment's fields.
     */
    public static List getApplyList(FriendApplyListFragment friendApplyListFragment) {
        return friendApplyListFragment.friends;
    }

    public static RoomSettingsContract.RoomSettingsListener getFriendPresenter(FriendApplyListFragment friendApplyListFragment) {
        return friendApplyListFragment.friendPresenter;
    }

    public static ApplyContract.ApplyListener getApplyPresenter(FriendApplyListFragment friendApplyListFragment) {
        return friendApplyListFragment.applyPresenter;
    }

    public class FriendApplyAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(getApplyList(FriendApplyListFragment.this).get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApplyViewHolder(ItemFriendApplyContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // The adapter has no list of its own. Its count and binding always read the fragment's
            // friends list, so that list must change before any notify call.
            return getApplyList(FriendApplyListFragment.this).size();
        }

    }

    public class ApplyViewHolder extends BaseViewHolder2<FriendInfoBean, ItemFriendApplyContentBinding> {

        public ApplyViewHolder(ItemFriendApplyContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(FriendInfoBean bean, int position) {
            FriendInfoBean data = bean;
            // Accepted rows get a grey disabled button, so the accept action cannot be triggered
            // again.
            if (data.getFriendState() == 2) {
                binding.stateText.setBackgroundResource(R.drawable.bg_bt_un_enable_r24);
                binding.stateText.setTextColor(AppUtils.getColor2(R.color.c_666666));
                binding.stateText.setText(getString(R.string.already_accept));
                binding.stateText.setEnabled(false);
            } else {
                // Holders are recycled, so each branch must set enabled, selected, text and colour
                // explicitly. Otherwise it would inherit the previous row's state.
                binding.stateText.setEnabled(true);
                DrawableBuilder drawableBuilder = DrawableBuilder.create();
                drawableBuilder.setSolidColorRes(R.color.c_0091ff).setRadius(24.0F).selected();
                drawableBuilder.setSolidColorRes(R.color.c_7c1ef4).setRadius(24.0F).normal();
                // The selector uses c_0091ff when selected and c_7c1ef4 otherwise. setSelected
                // below picks the colour: selected with the accept text when there is no apply
                // message.
                drawableBuilder.buildSelector(binding.stateText);

                binding.stateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                if (TextUtils.isEmpty(data.getApplyMessage())) {
                    binding.stateText.setSelected(true);
                    binding.stateText.setText(getString(R.string.text_accept));
                } else {
                    binding.stateText.setSelected(false);
                    binding.stateText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.stateText.setText(getString(R.string.complex));
                }
            }
            UserInfo user = bean.getUser();
            // Reset to GONE on every bind because recycled holders may still show a previous row's
            // message. It is made visible again only when this row has a message.
            binding.complexContentLayout.setVisibility(View.GONE);
            binding.cityLayout.setVisibility(View.VISIBLE);
            int age = TimeUtils.getAge(user.getBirthday());
            String ageString = String.format(AppUtils.getStringRes(R.string.age_d), age);
            String constellation = TimeUtils.getConstellation(user.getBirthday());
            if (TextUtils.isEmpty(user.getCity())) {
                // The city part is appended only when present. The result is age·constellation or
                // age·constellation·city.
                binding.cityText.setText(ageString + "·" + constellation);
            } else {
                binding.cityText.setText(ageString + "·" + constellation + "·" + user.getCity());
            }
            if (!TextUtils.isEmpty(data.getApplyMessage())) {
                binding.complexContentLayout.setVisibility(View.VISIBLE);
                binding.complexContentText.setText(data.getApplyMessage());
            }
            binding.userPicView.setAvatarAndHeadgear(ConfigUtils.toThumbnailUrl(user.getHeadPic()),
                    user.getUserState(),
                    user.getHeadgearId(),
                    user.getSex(),
                    user.isNewUser()
            );
            ClickUtils.setClickListener(binding.userPicView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getContext(), data.getUserId(), 0);
                }
            });
            binding.nameText.setText(user.getNickName());
            // Sex 1 shows the male icon. Any other value shows the female icon.
            binding.sexIcon.setImageResource(user.getSex() == 1 ? R.mipmap.ic_male : R.mipmap.ic_female);
            StringBuilder sb = new StringBuilder();
            // Type 0 shows only the time. Other types show a source label, then the time and a
            // trailing space. Unlisted types get the time and space with no label.
            if (data.getApplyType() == 0) {
                sb.append(TimeUtils.formatTime(data.getCreateTime()));
            } else {
                // 来源
                switch (data.getApplyType()) {
                    case 1:
                        sb.append("来自房间 ");
                        break;
                    case 2:
                        sb.append("来自搜索 ");
                        break;
                    case 5:
                    case 7:
                    case 12:
                        sb.append("来自处CP ");
                        break;
                    case 6:
                        sb.append("来自前度墙 ");
                        break;
                    case 15:
                        sb.append("来自房间粉丝 ");
                        break;
                    case 14:
                        sb.append("来自相伴录 ");
                        break;
                    case 13:
                        sb.append("来自个人主页 ");
                        break;
                    case 16:
                        sb.append("来自消息页推荐 ");
                        break;
                    case 17:
                        sb.append("来自搜索页推荐 ");
                        break;
                    case 10:
                        sb.append("来自房间扩圈墙 ");
                        break;
                    case 11:
                        sb.append("来自分享扩圈卡 ");
                        break;
                    default:
                        break;
                }
                sb.append(TimeUtils.formatTime(data.getCreateTime()));
                sb.append(" ");
            }
            binding.resourceText.setText(sb.toString());
            // 接受/已接受
            ClickUtils.setClickListener(binding.stateText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(getContext()).show();
                    String day = TimeUtils.formatTime(data.getCreateTime());
                    int hashCode = day.hashCode();
                    // Uses getAdapterPosition at click time rather than the bound position, so
                    // rows removed since bind do not shift the target.
                    getFriendPresenter(FriendApplyListFragment.this)
                            .onRoomError(
                                    String.valueOf(data.getUserId()),
                                    getAdapterPosition(),
                                    data.getApplyMessage());
                }
            });
            // The nested list's holder factory is reset on every bind of the outer row.
            binding.recyclerView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
                @Override
                public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                    return new SendGoodViewHolder(parent).getHolder();
                }
            });

            // Only goods with goodsNum above zero are shown. data.goods must be non-null here.
            Iterator<FriendInfoBean.SendGood> iterator = data.goods.iterator();
            List<FriendInfoBean.SendGood> sendList = new ArrayList<>();
            while (iterator.hasNext()) {
                FriendInfoBean.SendGood good = iterator.next();
                if (good.goodsNum > 0) {
                    sendList.add(good);
                }
            }
            binding.recyclerView.setNewDate(sendList);
            binding.recyclerView.refresh();
        }
    }

    public class SendGoodViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<FriendInfoBean.SendGood, GiftSimpleBinding> {

        public SendGoodViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(GiftSimpleBinding binding, FriendInfoBean.SendGood bean, int position) {
            // A goodsId unknown to GoodsManager hides the row.
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoods(bean.goodsId);
            binding.getRoot().setVisibility(goodsItemBean != null ? View.VISIBLE : View.GONE);
            if (goodsItemBean != null) {
                ImageLoader2.load(binding.giftIcon, ConfigUtils.toFullImageUrl(goodsItemBean.goodsIoc));
                binding.nameText.setText("" + goodsItemBean.getGoodsName());
                // For example, goodsNum 3 shows "x3".
                binding.numberText.setText("x" + bean.goodsNum);
            }
        }
    }

}
