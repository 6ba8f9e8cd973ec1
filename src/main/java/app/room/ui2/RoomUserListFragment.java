/*
 * Shows the online users of a voice room in a RecyclerView under one sticky header that holds the
 * user count. The user list is pulled from the SeatUserSource presenter at start and again
 * whenever an EventBus event or presenter callback reports a change. onUsersLoaded filters and
 * stores the list, and sortAndRefresh reorders a copy off the main thread before the adapter is
 * notified. Each row shows mute, car, mic, wealth and relationship badges. The relationship
 * buttons send requests through the ComplexEditListener presenter, whose success or error callback
 * closes the loading dialog and re-sorts. A sticky event also triggers a one-time check that asks
 * a non-owner to leave a room nobody else is in.
 */
package app.room.ui2;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.base.presenter.BasePresenter2;
import app.binding.ItemRoomUserNoDataBinding;
import app.binding.RoomOnlineUserItemBinding;
import app.binding.RoomUserHeaderBinding;
import app.binding.RoomUserListBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.contract2.ComplexEditContract;
import app.contract3.SeatUserContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.UserInfoUpdateEvent;
import app.gift.FriendListManager;
import app.gift.FriendManager;
import app.gift.FriendManager2;
import app.gift.GoodsManager;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;
import app.gift.panel.ComplexSubmitPopup;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.level.model.LevelItem;
import app.message.GiftSendMessage;
import app.message.UserOperateMessage;
import app.model.PlaceholderMarker;
import app.model.payload.EmptyRoomCheckEvent;
import app.model.payload.UserListChangedEvent;
import app.presenter.ComplexSubmitPresenter;
import app.presenter2.OnlineUserPresenter;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.StoragePaths;
import app.util.ToastHelper;
import app.recycler.AdapterContracts.BaseViewHolder2;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import observer.ResultObserver;
import push.PushChannelManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Online user list of a voice room.
 */
public class RoomUserListFragment extends SliceFragment<RoomActivity, RoomUserListBinding> implements SeatUserContract.SeatUserView, ComplexEditContract.ComplexEditView {

    /**
     * The list is refilled only through onUsersLoaded and reordered in place by sortAndRefresh. The
     * adapter reads it directly.
     */
    public List<UserInfo> users = new ArrayList<>();
    public MemberAdapter adapter;
    /**
     * Presenter that supplies the current user list. It is obtained in initView with this fragment
     * registered as its view, and detached in unregisterEventBus.
     */
    public SeatUserContract.SeatUserSource friendModel;
    public StickyRecyclerHeadersDecoration itemDecoration;
    /**
     * Set just before a relationship request is sent from a row. The edit callbacks only act while
     * it is true, so a callback that arrives without a request from this list is ignored.
     */
    public boolean operating;
    /**
     * Presenter that sends relationship requests from the rows. Its result comes back through
     * showEditSuccess or showEditStatus.
     */
    public ComplexEditContract.ComplexEditListener inviteModel;
    /**
     * Identity of the copy handed to the newest background sort. An older sort that finishes later
     * sees a different reference and drops its result, so only the latest list reaches the
     * adapter.
     */
    private List<UserInfo> pendingSort;

    /**
     * Runs through a one-shot layout listener after an EmptyRoomCheckEvent, so the check happens
     * once the view has been laid out.
     */
    private void checkEmptyRoom() {
        showEmptyRoomDialog();
    }

    /**
     * Asks a non-owner to leave when nobody else is in the room.
     */
    public final void showEmptyRoomDialog() {
        // Rooms of type 7 never get the empty-room prompt.
        if (LantaRenManager.getInstance().getRoomType() == 7) {
            return;
        }
        // Reads the shared room cache, not this fragment's users list, so the check does not
        // depend on a sort having finished.
        Collection<UserInfo> usersNow = RoomUserCache.getInstance().getUsers();
        boolean showDialog = false;
        int userId = SessionManager.getInstance().getSelfUser().userId;
        // With the fallback push channel disconnected the cache may be stale, so the check gives
        // up rather than prompt on missing data.
        if (!PushChannelManager.getInstance().getFallbackChannel().isConnected()) return;
        // Only non-owners can get the prompt. An empty cache shows it directly. Otherwise a copy
        // is filtered so the cache itself is left unchanged.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            if (usersNow.size() > 0) {
                ArrayList<UserInfo> array = new ArrayList<UserInfo>(usersNow);
                Iterator<UserInfo> iterator = array.iterator();
                // Ignore self and the reserved user ids
                while (iterator.hasNext()) {
                    UserInfo userInfo = iterator.next();
                    if (userInfo.getUserId() == userId) {
                        iterator.remove();
                    } else if (userInfo.getUserId() == 110 || userInfo.getUserId() == 97 || userInfo.getUserId() == 1) {
                        iterator.remove();
                    }
                }

                // Example: a cache holding only self and user 97 leaves nothing after the loop, so
                // the dialog is shown.
                if (array.size() == 0) showDialog = true;
            } else {
                showDialog = true;
            }

            if (showDialog) {
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setExtraText("\u623f\u95f4\u6ca1\u6709\u4eba\u5566\uff0c\u6362\u4e2a\u623f\u95f4\u73a9\u5427\u3002");
                dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // Ownership is checked again when the user confirms, because it may have
                        // changed while the dialog was open.
                        if (!LantaRenManager.getInstance().isRoomOwner()) {
                            LantaRenManager.getInstance().resetRoomState();
                        }
                    }
                });

                dialog.show();
                Logger.log("RoomActivity------------", "showDialog");
            }
        }

    }

    @Override
    public void showEditSuccess() {
        // Re-sorting after success rebinds every row, so the buttons pick up the new pending or
        // friend state.
        if (operating) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            operating = false;
            sortAndRefresh();
        }
    }

    @Override
    public void onUsersLoaded(List<UserInfo> users) {
        // The parameter is reassigned to the filtered list. From here on, users means that
        // filtered list, while this.users is the field.
        users = AppUtils.filterVisibleUsers(users);
        // With no room info the current rows are kept unchanged.
        if (LantaRenManager.getInstance().getRoomInfo() == null) return;
        // The list is cleared and refilled here, but the adapter is only notified after
        // sortAndRefresh finishes its background sort.
        this.users.clear();
        if (users.size() > 0) {
            this.users.addAll(users);
        }
        sortAndRefresh();
    }

    @Override
    public void showEditStatus(int error) {
        // Unlike showEditSuccess, this leaves operating as it is. It shows an error toast and
        // re-sorts so rows go back to their current state.
        if (operating) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastHelper.showShortResource(R.string.text_room_op_error);
            sortAndRefresh();
        }
    }

    @Override
    public void initView() {
        // Subscribing first means events posted during setup reach the handlers below. The sticky
        // EmptyRoomCheckEvent is delivered on registration.
        registerEventBus();
        adapter = new MemberAdapter();
        TryLinearLayoutManager manager = new TryLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Without an item animator, notifyDataSetChanged redraws rows at once instead of animating
        // them.
        binding.recyclerView.setItemAnimator(null);
        itemDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // notifyDataSetChanged only triggers onChanged. Invalidating the header cache there makes
        // the sticky header rebind and show the new user count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                itemDecoration.invalidateHeaders();
            }
        });
        // Both presenters come from the App with this fragment passed in as callback target. They
        // must be set before the first onUsersLoaded below, which reads friendModel.
        friendModel = (SeatUserContract.SeatUserSource) ((App) getActivity().getApplication()).getServiceWithCallback(OnlineUserPresenter.class, this);
        inviteModel = (ComplexEditContract.ComplexEditListener) ((App) getActivity().getApplication()).getServiceWithCallback(ComplexSubmitPresenter.class, this);
        onUsersLoaded(friendModel.getUserList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker marker) {
        onUsersLoaded(friendModel.getUserList());
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (friendModel != null) {
            ((BasePresenter2) friendModel).detachView(this);
        }
        if (inviteModel != null) {
            ((BasePresenter2) inviteModel).detachView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        int index = -1;
        // Finds the first entry with the same user id. When the user is not in the list the event
        // is ignored.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId() == event.userInfo.getUserId()) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            // The updated info replaces the entry in place, and the list is then re-sorted because
            // owner or mic order may have changed.
            users.set(index, event.userInfo);
            sortAndRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Only operate type 1 is handled, and never for the signed-in user. When no user is signed
        // in nothing is removed.
        if (message.operateType == 1) {
            int userId = message.getToUserInfo().getUserId();
            if (SessionManager.getInstance().getSelfUser() != null && userId != SessionManager.getInstance().getSelfUser().userId) {
                removeUser(userId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserListChangedEvent update) {
        onUsersLoaded(friendModel.getUserList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftSendMessage update) {
        onUsersLoaded(friendModel.getUserList());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyRoomCheckEvent update) {
        // A finishing activity skips the check and leaves the sticky event in place.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // Removing the sticky event stops it from being delivered again on a later registration,
        // so the check runs once per post.
        EventBus.getDefault().removeStickyEvent(update);
        AppUtils.addOneShotLayoutListener(binding.getRoot(), () -> checkEmptyRoom());
    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {
        onUsersLoaded(friendModel.getUserList());
    }

    /**
     * The user id is not used. The whole list is reloaded from the presenter, which is expected to
     * have dropped that user already.
     */
    public void removeUser(int userId) {
        onUsersLoaded(friendModel.getUserList());
    }

    @Override
    public RoomUserListBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomUserListBinding.inflate(inflater, container, false);
    }

    /**
     * Sorts the list in the background (self, room owner, then mic order) and refreshes the adapter.
     */
    public final void sortAndRefresh() {
        // The copy is sorted on the IO scheduler while the adapter keeps reading the field, so the
        // visible list is never changed mid-sort.
        final List<UserInfo> sorted = new ArrayList<>(users);
        pendingSort = sorted;
        // The sort runs on a copy on the IO scheduler, and only a successful emission of the
        // latest copy refreshes the adapter. An error leaves the current rows as they are.
        ObservableUtils.subscribeOnIo(new ResultObserver<Object>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Object result) {
                // A newer sortAndRefresh has replaced pendingSort, so this result is out of date
                // and dropped.
                if (pendingSort != sorted) {
                    return;
                }
                users.clear();
                users.addAll(sorted);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onApiError(ApiException e) {
            }
        }, new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                // The list is reversed before the stable sorts. Users with equal keys end up in
                // the reverse of the order the presenter gave.
                Collections.reverse(sorted);
                // Mic id 0 is mapped to 1000 so those users sort after any seat below 1000.
                // Example: mic ids 3, 0 and -1 give keys 3, 1000 and -1, so the order is -1, 3,
                // then 0.
                Collections.sort(sorted, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo o1, UserInfo o2) {
                        boolean owner1 = LantaRenManager.getInstance().isOwnerId(o1.getUserId());
                        boolean owner2 = LantaRenManager.getInstance().isOwnerId(o2.getUserId());
                        if (owner1 != owner2) {
                            return owner1 ? -1 : 1;
                        }
                        int forMicId1 = LantaRenManager.getInstance().findMicIdByUser(o1.getUserId());
                        int forMicId2 = LantaRenManager.getInstance().findMicIdByUser(o2.getUserId());
                        if (forMicId1 == 0) {
                            forMicId1 = 1000;
                        }
                        if (forMicId2 == 0) {
                            forMicId2 = 1000;
                        }
                        return Integer.compare(forMicId1, forMicId2);
                    }
                });
                // Collections.sort is stable, so sorting by owner alone moves owners first and
                // keeps the mic order inside each group.
                Collections.sort(sorted, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo o1, UserInfo o2) {
                        boolean owner1 = LantaRenManager.getInstance().isOwnerId(o1.getUserId());
                        boolean owner2 = LantaRenManager.getInstance().isOwnerId(o2.getUserId());
                        if (owner1 != owner2) {
                            return owner1 ? -1 : 1;
                        }
                        return 0;
                    }
                });
                // The last stable pass puts self at the very top. The earlier passes still decide
                // the order of everyone else.
                Collections.sort(sorted, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo o1, UserInfo o2) {
                        boolean self1 = SessionManager.getInstance().isSelf(o1.getUserId());
                        boolean self2 = SessionManager.getInstance().isSelf(o2.getUserId());
                        if (self1 != self2) {
                            return self1 ? -1 : 1;
                        }
                        return 0;
                    }
                });
                emitter.onNext("");
            }
        });
    }

    public class MemberAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements StickyRecyclerHeadersAdapter<BaseViewHolder2> {

        /**
         * Header ids passed to SectionHeaderHolder. Only the owner id selects the owner title; any
         * other id shows the count title.
         */
        public static final int TYPE_OWNER_HEADER = 101;
        public static final int TYPE_COUNT_HEADER = 102;
        public static final short VIEW_TYPE_EMPTY = 5;
        public static final short VIEW_TYPE_USER = 6;

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the user and empty view types get a holder; any other type returns null.
            switch (viewType) {
                case VIEW_TYPE_USER:
                    return new UserViewHolder(RoomOnlineUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_EMPTY:
                    return new EmptyViewHolder(ItemRoomUserNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 viewHolder, int position) {
            if (viewHolder instanceof UserViewHolder) {
                // Rows are read straight from the fragment's users field, so it must not change
                // between a notify and the bind.
                viewHolder.bind(users.get(position), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is a user row, so an empty list shows no rows at all.
            return VIEW_TYPE_USER;
        }

        @Override
        public long getHeaderId(int position) {
            // One constant header id for every position makes the decoration draw a single sticky
            // header over the whole list.
            return TYPE_COUNT_HEADER;
        }

        @Override
        public BaseViewHolder2 onCreateHeaderViewHolder(ViewGroup parent) {
            return new SectionHeaderHolder(RoomUserHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder2 viewholder, int position) {
            // The header id is passed as the bound item. SectionHeaderHolder compares it to
            // TYPE_OWNER_HEADER to pick the title.
            viewholder.bind(getHeaderId(position), position);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }


    public class UserViewHolder extends BaseViewHolder2<UserInfo, RoomOnlineUserItemBinding> {

        /**
         * Backgrounds are built once per holder. The CP button gets a selector, so bindData only
         * toggles selected to switch between the pending look and the active look.
         */
        public UserViewHolder(RoomOnlineUserItemBinding binding) {
            super(binding);
            binding.idTvName.setTextStyle(Typeface.BOLD);

            DrawableBuilder.create().setRadius(2.0F)
                    .setSolidColorRes(R.color.c_e02020).buildDrawable(binding.idTvForbidden);

            DrawableBuilder builder = DrawableBuilder.create().setRadius(16.0F);
            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setSolidColorRes(R.color.c_bt_main_color).selected();
            builder.buildSelector(binding.idTvCp);
        }

        @Override
        public void bindData(UserInfo info, int position) {
            // A null entry hides the row instead of binding empty views.
            if (info == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            // The mute tag shows while messageBanTime is positive.
            if (info.messageBanTime > 0) {
                binding.idTvForbidden.setVisibility(View.VISIBLE);
            } else {
                binding.idTvForbidden.setVisibility(View.GONE);
            }

            // Car id 0 means no car. An id with no goods entry of type 12 also hides the icon, and
            // the image is loaded at size 200.
            if (info.getCarId() == 0) {
                binding.carIcon.setVisibility(View.GONE);
            } else {
                GoodsItemBean goods = GoodsManager.getInstance().getGoods(12, info.getCarId());
                if (goods == null) {
                    binding.carIcon.setVisibility(View.GONE);
                } else {
                    binding.carIcon.setVisibility(View.VISIBLE);
                    ImageLoader2.load(binding.carIcon, ConfigUtils.toResizedImageUrl(goods.getGoodsIoc(), 200));
                }
            }
            // The owner gets a label of its own. Other users get a mic label worked out from
            // findMicIdByUser.
            if (LantaRenManager.getInstance().isOwnerId(info.getUserId())) {
                DrawableBuilder.create().setRadius(4.0F).setSolidColorRes(R.color.c_7c1ef4)
                        .buildDrawable(binding.idTvMicSort);
                binding.idTvMicSort.setText("\u623f\u4e3b");
                binding.idTvMicSort.setVisibility(View.VISIBLE);
            } else {
                DrawableBuilder.create().setRadius(4.0F).setSolidColorRes(R.color.c_33ffffff)
                        .buildDrawable(binding.idTvMicSort);
                // -1 shows as 1, any id of 1 or more shows one higher, and 0 or any other negative
                // hides the label. Example: mic id 2 shows 3 followed by the suffix.
                int id = LantaRenManager.getInstance().findMicIdByUser(info.getUserId());
                if (id == -1) {
                    id = 1;
                } else if (id >= 1) {
                    id += 1;
                }
                if (id > 0) {
                    binding.idTvMicSort.setText(id + "\u9ea6");
                    binding.idTvMicSort.setVisibility(View.VISIBLE);
                } else {
                    binding.idTvMicSort.setVisibility(View.GONE);
                }
            }

            // Wealth nameplate, shown only when its icon file is present
            binding.rlWealthNameplate.setVisibility(View.GONE);
            LevelItem level = LevelManager.getInstance().getWealthLevel(info.getWealthLevel());
            File wealthIconImage = new File(StoragePaths.getLevelDir(), level.getIconName());
            // Both nameplate views are hidden before the file check, so a recycled row never keeps
            // a previous user's nameplate.
            binding.ivWealthNameplateIm.setVisibility(View.GONE);
            if (wealthIconImage.isFile()) {
                binding.rlWealthNameplate.setVisibility(View.VISIBLE);
                binding.ivWealthNameplateIm.setVisibility(View.VISIBLE);
                ImageLoader2.loadFile(binding.ivWealthNameplateIm, wealthIconImage);
                int wealthIconId = LevelUtils.parseWealthIconId(level);
                binding.stWealthLevelName.setText("" + wealthIconId);
                binding.stWealthLevelName.setBorderSize(ScreenUtils.spToPx(2.0F));
                // The text border uses the first of the level's colors, and the text is the icon
                // id parsed from the level.
                binding.stWealthLevelName.setBorderTextColor(ColorUtils.parseColor(level.getColors()[0]));
            } else {
                binding.rlWealthNameplate.setVisibility(View.GONE);
            }

            binding.idIvHead.setAvatarSimple(info.getHeadPic(), info.getUserState(),
                    info.getHeadgearId(), info.isNewUser());
            binding.idTvName.setText(info.getNickName());
            binding.idTvName.setLevels(info.getWealthLevel(), info.getCharmLevel());
            AppUtils.showGoodsIcon(binding.ivVip, info.getVipType(),
                    info.isVipState(), LevelUtils.getLevelOfType(info.getLevelList(),
                            (byte) 6));
            binding.idIvGender.setSex(info.getSex());
            binding.tvUserInfoExtra.showInfo(info, false);

            // The relationship area has four exclusive cases: self shows nothing, a match in
            // FriendManager2 shows a relation label, a match in FriendListManager shows the
            // recombine button, and anyone else gets the CP button.
            if (info.getUserId() == SessionManager.getInstance().getSelfUser().userId) {
                binding.idTvYourCp.setVisibility(View.GONE);
                binding.idTvCp.setVisibility(View.GONE);
                binding.idTvRecombine.setVisibility(View.GONE);
            } else if (FriendManager2.getInstance().hasFriend(info.getUserId())) {
                binding.idTvYourCp.setVisibility(View.VISIBLE);
                binding.idTvYourCp.setText(AppConfigHolder.getInstance().getUiConfig().getYourRelationLabel(info.getSex()));
                binding.idTvCp.setVisibility(View.GONE);
                binding.idTvRecombine.setVisibility(View.GONE);
            } else if (FriendListManager.getInstance().isFriend(info.getUserId())) {
                binding.idTvYourCp.setVisibility(View.GONE);
                binding.idTvCp.setVisibility(View.GONE);
                binding.idTvRecombine.setVisibility(View.VISIBLE);
                // The listener is attached again on every bind so it captures this row's info.
                // Holders are recycled and would otherwise act on an earlier user.
                ClickUtils.onClick(binding.idTvRecombine, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        ComplexSubmitPopup popup = new ComplexSubmitPopup(getActivity());
                        // The popup restores a draft keyed by the user id as a string. Sending
                        // marks operating, so the presenter callback will close the loading
                        // dialog.
                        popup.restoreDraft("" + info.getUserId(), new ComplexSubmitPopup.SendListener() {
                            @Override
                            public void onSend(PopupWindow window, String content, List<ComplexSubmitBean> selectIds, int localFileCount) {
                                LoadingDialog.getInstance(getActivity()).show();
                                operating = true;
                                inviteModel.onEditPopup(window, info.getUserId(), 1, content, selectIds, localFileCount);
                            }
                        });
                        popup.showAt(binding.idTvRecombine);
                    }
                });
            } else {
                binding.idTvYourCp.setVisibility(View.GONE);
                binding.idTvCp.setVisibility(View.VISIBLE);
                // A pending application shows the button unselected with dim text. Otherwise it is
                // selected with white text and the relation label for the user's sex.
                if (FriendManager.getInstance().isApplyPending(info.getUserId())) {
                    binding.idTvCp.setSelected(false);
                    binding.idTvCp.setText(R.string.already_apply);
                    binding.idTvCp.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                } else {
                    binding.idTvCp.setSelected(true);
                    binding.idTvCp.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.idTvCp.setText(AppConfigHolder.getInstance().getUiConfig().getCpRelationLabel(info.getSex()));
                }

                ClickUtils.onClick(binding.idTvCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Pending state is checked again at click time, so a request already
                        // waiting for an answer is not sent twice.
                        if (FriendManager.getInstance().isApplyPending(info.getUserId())) return;
                        LoadingDialog.getInstance(getActivity()).show();
                        operating = true;
                        inviteModel.onEditResult(info.getUserId(), 1, "");
                    }
                });
                binding.idTvRecombine.setVisibility(View.GONE);
            }

            // Tapping anywhere on the row opens that user's detail page with mode 1.
            ClickUtils.onClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserDetail(getActivity(), info.getUserId(), 1);
                }
            });
        }
    }

    public class SectionHeaderHolder extends BaseViewHolder2<Long, RoomUserHeaderBinding> {


        public SectionHeaderHolder(RoomUserHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(Long type, int position) {
            // The count title uses the current size of users and also writes it back as the room's
            // online number, so each header bind updates the room info.
            if (type == MemberAdapter.TYPE_OWNER_HEADER) {
                binding.title.setText(R.string.text_room_owner);
            } else {
                binding.title.setText(String.format(AppUtils.getStringRes(R.string.room_user_num_d), users.size()));
                if (LantaRenManager.getInstance().getRoomInfo() != null) {
                    LantaRenManager.getInstance().getRoomInfo().setOnlineNum(users.size());
                }
            }
        }
    }

    public class EmptyViewHolder extends BaseViewHolder2<String, ItemRoomUserNoDataBinding> {

        public EmptyViewHolder(ItemRoomUserNoDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String title, int position) {

        }
    }
}
