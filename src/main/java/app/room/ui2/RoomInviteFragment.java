/*
 * Shows the user's friends inside a room screen so they can be invited to it, with a name search
 * and share buttons for QQ and WeChat. initView wires the list, the two presenters, the share
 * helpers and the search box, then calls reloadFriends. reloadFriends fills the shared friends
 * field from FriendManager2 and drives both the empty view and FriendAdapter. Invite clicks go
 * through invitePresenter, whose callbacks either redraw single rows by user id or post
 * FriendChangeEvent, which reloads the list. Typing in the search box swaps the main list for a
 * separate result list, and unregisterEventBus tears down what initView set up.
 */
package app.room.ui2;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;
import app.gift.FriendManager2;
import app.gift.LantaRenManager;
import app.base.SliceFragment;
import app.binding.ItemInviteFriendsListBinding;
import app.binding.RoomInviteSliceBinding;
import app.contract3.SeatUserContract;
import app.contract3.TopicContract;
import app.dialog2.LoadingDialog;
import app.image.ImageLoadHelper;
import app.login.QqManager;
import app.config2.ConfigUtils;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.TimeUtils;
import app.util.ToastHelper;
import app.presenter2.OnlineUserPresenter;
import app.presenter2.RoomManagePresenter;
import app.wechat.WeChatHelper;
import app.service.ImChatMessageBridge;
import app.level.LevelUtils;
import app.model.PlaceholderMarker;
import app.recycler.AdapterContracts;
import app.event.FriendChangeEvent;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomInviteFragment extends SliceFragment<RoomActivity, RoomInviteSliceBinding> implements TopicContract.TopicView, SeatUserContract.SeatUserView, Consumer<View> {

    /**
     * Built in initView; it must exist before reloadFriends runs, because reloadFriends ends by
     * notifying it.
     */
    public FriendAdapter adapter;
    /**
     * FriendAdapter reads this list directly. It is cleared and refilled in place rather than
     * replaced, so every change must be followed by a notify call on adapter for the rows to
     * match.
     */
    public List<FriendInfoBean> friends = new ArrayList<>();

    /**
     * Sends invites; the results come back to this fragment through the TopicView methods below.
     */
    public TopicContract.TopicActions invitePresenter;
    /**
     * Source of the room's online users. Row binding, search binding and the share link all read
     * its user list, so it must be set before any row binds.
     */
    public SeatUserContract.SeatUserSource roomInvitePresenter;
    /**
     * Keeps the WeChat thumbnail pipeline so unregisterEventBus can dispose it if the fragment
     * goes away before the image loads.
     */
    private Disposable thumbDisposable;

    @Override
    public void onInviteStart() {

    }

    @Override
    public RoomInviteSliceBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomInviteSliceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onStateRefresh() {

    }

    @Override
    public void onUsersLoaded(List<UserInfo> list) {
        // Each row's in-room label depends on the online user list, so a new list triggers a full
        // reload rather than a single-row refresh.
        reloadFriends();
    }

    @Override
    public void removeUser(int userId) {

    }

    @Override
    public void onInviteWaiting() {

    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {
        refreshItemByUserId(userInfo.getUserId());
    }

    @Override
    public void onInviteFailed(int userId) {

        // Rebinding resets the button from the friend's stored isInvite flag, which undoes the
        // optimistic invited look set on click.
        refreshItemByUserId(userId);
    }

    /**
     * Redraws the first row whose friend has this user id. Ids unknown to FriendManager2 return
     * early and skip the linear scan. An id that is known but absent from this list, such as the
     * entry reloadFriends drops, notifies nothing.
     */
    public void refreshItemByUserId(int userId) {

        if (!FriendManager2.getInstance().hasFriend(userId)) {

            return;
        }


        for (int i = 0; i < friends.size(); i++) {

            if (friends.get(i).getUserId() == userId) {

                adapter.notifyItemChanged(i);

                break;
            }
        }
    }

    /**
     * Rebuilds friends from FriendManager2 in its active-time order and drops the entry whose id
     * equals the current room info's user id. It then chooses between the empty view and the list.
     * The empty check runs again after the removal, so a list holding only that friend ends up
     * showing the empty view. notifyDataSetChanged runs on every path, including the empty ones,
     * so stale rows are cleared.
     */
    public void reloadFriends() {
        friends.clear();
        friends.addAll(FriendManager2.getInstance().getFriendsSortedByActiveTime());
        if (friends == null || friends.size() == 0) {
            // 没有数据
            binding.failedView.showEmpty();
        } else {
            // Without room info, no entry is removed.
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null) {
                // Only the first matching position is removed; index stays -1 when no friend
                // matches.
                int index = -1;
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getUserId() == roomInfo.getUserId()) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    friends.remove(index);
                }
            }
            if (friends.isEmpty()) {
                binding.failedView.showEmpty();
            } else {
                binding.failedView.hideFailedLayer();
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles both share buttons registered in initView. The title, description and link are built
     * first, so both services get the same text. For example, room id 12 with 3 online users gives
     * the configured app_share base followed by ?room_id=12&surfing=...&room_online_num=3&_at=3.
     */
    @Override
    public void accept(View v) throws Exception {
        final RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info no link can be built, so this returns before the loading dialog is
        // shown.
        if (roomInfo == null) {
            ToastHelper.showShortResource(R.string.room_info_error_invite_failed);
            return;
        }


        final String title = "邀请你进入" + roomInfo.getOwner().getNickName() + "的聊天室";
        final String content = "我在" + roomInfo.getOwner().getSurfing() + "房间等你，快点来玩呀";
        final String url = ConfigUtils.getConfigValue("app_share")
                + "?room_id=" + roomInfo.getRoomId()
                + "&surfing=" + roomInfo.getOwner().getSurfing()
                + "&room_online_num=" + roomInvitePresenter.getUserList().size()
                + "&_at=3";

        // The dialog is shown before the branch; each share branch dismisses it in its own success
        // and failure callbacks.
        LoadingDialog.getInstance(getActivity()).show();
        switch (v.getId()) {
            case R.id.ll_invite_qq:
                // The QQ share runs inside the PermissionCallback given to startCropFragment along
                // with the two storage permissions. Its onCancel performs the share and its
                // onError reports failure.
                CropRequest.CropRequestBuilder.create(getActivity())
                        .setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build().startCropFragment(new CropRequest.PermissionCallback() {
                    @Override
                    public void onCancel() {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                        // Falls back to the app logo string resource when the room has no picture;
                        // the WeChat thumbnail uses the same fallback.
                        String imageUrl = TextUtils.isEmpty(roomInfo.getRoomPic())
                                ? AppUtils.getStringRes(R.string.url_app_logo) : roomInfo.getRoomPic();
                        QqManager.getInstance().shareWebToQq(title, content, url,
                                ConfigUtils.toFullImageUrl(imageUrl));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.getInstance(getActivity()).dismiss();
                        ToastHelper.showShort("QQ邀请失败");
                    }
                });
                break;
            case R.id.ll_invite_weChat:
                //生成缩略图
                thumbDisposable = Observable.create(new ObservableOnSubscribe<byte[]>() {
                    @Override
                    public void subscribe(final ObservableEmitter<byte[]> emitter) throws Exception {
                        String imageUrl = TextUtils.isEmpty(roomInfo.getRoomPic())
                                ? AppUtils.getStringRes(R.string.url_app_logo) : roomInfo.getRoomPic();
                        ImageLoader2.loadBitmap(getActivity(),
                                ConfigUtils.toFullImageUrl(imageUrl), new ImageLoadHelper.ImageLoadCallback() {
                                    @Override
                                    public void onLoaded(Bitmap bitmap) {
                                        // These bytes become the page thumbnail passed to
                                        // shareWebpageToSession.
                                        byte[] bytes = ImageLoader2.compressBitmapToBytes(bitmap, 32L);
                                        emitter.onNext(bytes);
                                    }

                                    @Override
                                    public void onFailed() {
                                        emitter.onError(null);
                                    }
                                });
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<byte[]>() {
                            @Override
                            public void accept(byte[] bytes) throws Exception {
                                LoadingDialog.getInstance(getActivity()).dismiss();
                                WeChatHelper.getInstance().shareWebpageToSession(title, content, url, bytes);
                            }
                        }, new Consumer<Throwable>() {
                            // Errors from the pipeline, including the image load failure, land
                            // here, dismiss the dialog and show a failure toast.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.getInstance(getActivity()).dismiss();
                                ToastHelper.showShort("微信邀请失败");
                            }
                        });


                break;
            default:
                break;
        }
    }

    /**
     * Fills the search result list with friends whose remark plus nickname, joined with no
     * separator, contains val when case is ignored. Missing friend data or no match clears the
     * results and shows failedView2's empty text; otherwise the matches replace the result list.
     * Example: remark "Al" and nickname "Bob" give "AlBob", so the query "lb" matches even though
     * it spans both parts.
     */
    public final void filterFriends(String val) {
        if (TextUtils.isEmpty(val)) {
            ToastHelper.showShort("请输入搜索内容");
        } else {
            binding.searchResultLayout.setVisibility(View.VISIBLE);

            List<FriendInfoBean> allFriends = FriendManager2.getInstance().getFriendList();
            if (allFriends == null || allFriends.size() == 0) {
                binding.searchResult.clearItems();
                binding.failedView2.showEmpty();
                return;
            }
            // This local list shadows the fragment's friends field, so a search leaves the main
            // list untouched.
            List<FriendInfoBean> friends = new ArrayList<>();
            for (FriendInfoBean frd : allFriends) {
                String nameMixed;
                String remarks = frd.getRemarks();
                if (!TextUtils.isEmpty(remarks)) {
                    nameMixed = remarks + frd.getUser().getNickName();
                } else {
                    nameMixed = frd.getUser().getNickName();
                }
                if (nameMixed.toLowerCase().contains(val.toLowerCase())) {
                    friends.add(frd);
                }
            }
            if (friends.size() == 0) {
                binding.searchResult.clearItems();
                binding.failedView2.showEmpty();
                return;
            }
            binding.searchResult.setNewDate(friends);
            binding.failedView2.hideFailedLayer();
        }
    }


    /**
     * Takes no arguments; all setup happens in initView.
     */
    public RoomInviteFragment() {

    }

    /**
     * Order matters here. adapter is created and both presenters are assigned before
     * reloadFriends, which notifies the adapter and triggers binds that read roomInvitePresenter's
     * user list. The share helpers are attached to the activity before the share buttons become
     * clickable.
     */
    @Override
    public void initView() {

        // Needed for the two @Subscribe handlers below; unregisterEventBus undoes it along with
        // the share helpers.
        registerEventBus();

        ClickUtils.setOnClick(binding.clearButton, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                binding.searchContent.setText("");
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FriendAdapter();

        binding.recyclerView.setAdapter(adapter);

        invitePresenter = new RoomManagePresenter(this);
        // Looked up on the App by service class, with this fragment passed as the callback, and
        // cast to SeatUserSource.
        roomInvitePresenter = (SeatUserContract.SeatUserSource) ((App) getActivity().getApplication()).getServiceWithCallback(OnlineUserPresenter.class, this);

        WeChatHelper.getInstance().attachContext(getActivity());
        QqManager.getInstance().init(getActivity());

        ClickUtils.setOnClick(binding.inviteWeChatLayout, this);
        binding.inviteQqLayout.setVisibility(View.VISIBLE);
        ClickUtils.setOnClick(binding.inviteQqLayout, this);

        reloadFriends();

        //搜索结果

        binding.failedView2.hideButtons();
        // failedView2 serves only the search results; it shows no buttons and uses the no-result
        // text as its empty message.
        binding.failedView2.setEmptyText(AppUtils.getStringRes(R.string.text_search_not_result));

        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //更新搜索结果
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Non-empty text hides the main list frame and re-filters on every edit.
                    // Clearing the text, which clearButton also does, hides the result layout and
                    // brings the main list back while leaving the last results in place.
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.contentFrame.setVisibility(View.GONE);
                    filterFriends(s.toString());
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    binding.searchResultLayout.setVisibility(View.GONE);
                    binding.contentFrame.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each search row is built by SearchResultHolder, and its getHolder supplies the view
        // holder the result list uses.
        binding.searchResult.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new SearchResultHolder(parent).getHolder();
            }

        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        // Rebuilds the list on the main thread when this event arrives.
        reloadFriends();
    }


    /**
     * Marks the first friend with the replied id as invited and sends that user an invite-room
     * chat record stamped with the current time. FriendChangeEvent is posted whether or not a row
     * matched, and this fragment's own subscriber then calls reloadFriends.
     */
    @Override
    public void onInviteReply(String userId) {
        for (int i = 0; i < friends.size(); i++) {
            // userId arrives as a String and is parsed with ColorUtils.parseInt before it is
            // compared with the int ids.
            if (friends.get(i).getUserId() == ColorUtils.parseInt(userId)) {
                friends.get(i).setInvite(true);
                //发送邀请聊天记录
                ImChatMessageBridge.INSTANCE.sendTimedContent(userId, CustomChatHistoryBean.createSelfInviteRoomMessage(
                        LantaRenManager.getInstance().getRoomInfo()).toInviteRoomMessage(), System.currentTimeMillis(), null);
                break;
            }
        }

        EventBus.getDefault().post(new FriendChangeEvent());
    }

    @Override
    public void onInviteResult(int resultCode, String userId) {
        // Shows a failure toast chosen by resultCode before the matching row is redrawn.
        AppUtils.showRequestFailedToast(resultCode);

        // Rebinding redraws the button from the stored isInvite flag. This replaces the "invited"
        // look set on click, unless onInviteReply has already set the flag.
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getUserId() == ColorUtils.parseInt(userId)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Row for the main friend list. The invite button's selector uses its selected state for the
     * invitable look and its normal state for the invited look, as setInviteButton arranges.
     */
    public class FriendHolder extends BindingViewHolder<FriendInfoBean, ItemInviteFriendsListBinding> {

        public FriendHolder(ItemInviteFriendsListBinding v) {
            super(v);

            binding.tvName.setTextStyle(Typeface.BOLD);

            // Builds a rounded background with radius 16: a translucent fill when not selected,
            // and a blue fill with a 1-width blue stroke when selected.
            DrawableBuilder builder = DrawableBuilder.create().setRadius(16f);

            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setSolidColorRes(R.color.c_800091ff).setStrokeWidthAndColorRes(1f, R.color.c_0091ff).selected();

            builder.buildSelector(binding.tvInvite);
        }

        /**
         * Binds the avatar, the name (the remark if set, otherwise the nickname), level badges,
         * sex, extra info and active time, then sets up the invite area. A user state of 2 hides
         * both the button and the in-room label. A friend already in the online list shows the
         * in-room label. Otherwise the button shows and reflects the stored isInvite flag.
         */
        @Override
        public void bindItem(final FriendInfoBean friend, int position) {
            binding.ivPic.setAvatarSimple(friend.getUser().getHeadPic(), friend.getUser().getUserState(),
                    friend.getUser().getHeadgearId(), friend.getUser().isNewUser());
            ClickUtils.setOnClick(binding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserDetail(getActivity(), friend.getUserId(), 1);
                }
            });
            if (TextUtils.isEmpty(friend.getRemarks())) {
                binding.tvName.setNameForId(friend.getUser().getNickName(), friend.getUser().getNobleLevel());
            } else {
                binding.tvName.setNameForId(friend.getRemarks(), friend.getUser().getNobleLevel());
            }
            binding.tvName.setLevels(friend.getUser().getWealthLevel(), friend.getUser().getCharmLevel());
            binding.tvName.setLevelBadge(friend.getUser().getVipType(), friend.getUser().isVipState(), LevelUtils.getLevelOfType(friend.getUser().getLevelList(), (byte) 6));
            binding.ivSex.setSex(friend.getUser().getSex());

            if (friend.getUser().getUserState() == 2) {
                binding.tvInvite.setVisibility(View.GONE);
                binding.tvInRoomState.setVisibility(View.GONE);

            } else {
                // A probe object carrying only the user id, used with List.contains, so the lookup
                // depends on how UserInfo defines equality.
                UserInfo requestList = new UserInfo();
                requestList.setUserId(friend.getUserId());
                //在房间当中
                if (roomInvitePresenter.getUserList().contains(requestList)) {
                    binding.tvInvite.setVisibility(View.GONE);
                    binding.tvInRoomState.setVisibility(View.VISIBLE);
                } else {
                    binding.tvInvite.setVisibility(View.VISIBLE);
                    binding.tvInRoomState.setVisibility(View.GONE);

                    setInviteButton(friend.isInvite());
                }
            }
            binding.tvUserInfoExtra.showInfo(friend.getUser(), false);
            // Friends who hide their online status show a fixed hidden text instead of a
            // last-active time.
            if (friend.getUser().isOnlineHidden()) {
                binding.tvActiveTime.setText("隐身中");
            } else {
                String timeDesc = TimeUtils.formatLastActive(friend.getUser().getLastActiveTime());
                binding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), timeDesc));
            }
            // 邀请
            ClickUtils.setOnClick(binding.tvInvite, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {

                    // In rooms of type 2, invites are blocked once the online list holds two or
                    // more users. Otherwise the request is sent and the button switches to invited
                    // at once, without waiting for the result. onInviteResult and onInviteFailed
                    // later rebind the row from the stored flag.
                    if (LantaRenManager.getInstance().getRoomType() == 2 && roomInvitePresenter.getUserList().size() >= 2) {
                        ToastHelper.showShortResource(R.string.room_people_max_desc);
                        return;
                    }

                    invitePresenter.inviteUser(LantaRenManager.getInstance().getRoomId(), "" + LantaRenManager.getInstance().getRoomType(), String.valueOf(friend.getUserId()));
                    setInviteButton(true);
                }
            });
        }

        /**
         * Invited shows the invited text, the unselected background and dimmed white text. Not
         * invited shows the invite text, the selected background and full white text.
         */
        public final void setInviteButton(boolean isInvite) {
            if (isInvite) {
                binding.tvInvite.setText(R.string.text_invited);
                binding.tvInvite.setSelected(false);
                binding.tvInvite.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            } else {
                binding.tvInvite.setText(R.string.invite);
                binding.tvInvite.setSelected(true);
                binding.tvInvite.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            }
        }

    }

    /**
     * Row builder for the search result list. It binds the same item layout as FriendHolder, but
     * highlights the typed query inside the name and opens the user page when the whole row is
     * tapped.
     */
    public class SearchResultHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<FriendInfoBean, ItemInviteFriendsListBinding> {

        public SearchResultHolder(ViewGroup parent) {
            super(parent);
            DrawableBuilder builder = DrawableBuilder.create().setRadius(16f);

            builder.setSolidColorRes(R.color.c_1affffff).normal();
            builder.setSolidColorRes(R.color.c_800091ff).setStrokeWidthAndColorRes(1f, R.color.c_0091ff).selected();

            builder.buildSelector(binding.tvInvite);
        }

        /**
         * Highlights the first case-insensitive occurrence of the search text in the shown name;
         * when a remark exists, that name is the remark followed by the nickname in parentheses.
         * Example: name "Alice" with query "li" gives match 1 and length 2, so "A" and "ce" get
         * the main text color and "li" the button color. The filter joins remark and nickname
         * without parentheses, so a query spanning both parts is found there but not here.
         */
        @Override
        public void onBind(ItemInviteFriendsListBinding viewBinding, final FriendInfoBean friend, int pos) {
            String nameMixed = "";
            if (TextUtils.isEmpty(friend.getRemarks())) {
                nameMixed = friend.getUser().getNickName();
            } else {
                nameMixed = friend.getRemarks() + "(" + friend.getUser().getNickName() + ")";
            }

            int match = nameMixed.toLowerCase().indexOf(RoomInviteFragment.this.binding.searchContent.getText().toString().toLowerCase());
            int matchLength = RoomInviteFragment.this.binding.searchContent.getText().toString().length();
            // With no match both values are zeroed, so the three substrings become empty, empty
            // and the whole name, and no substring call goes out of range.
            if (match < 0) {
                // 关键词跨越备注与昵称时不做高亮
                match = 0;
                matchLength = 0;
            }
            String start = nameMixed.substring(0, match);
            String matched = nameMixed.substring(match, match + matchLength);
            String last = nameMixed.substring(match + matchLength);
            SpannableStringBuilder mixed = new SpannableStringBuilder(start + matched + last);
            // The three spans cover the start, the match and the rest; empty parts give
            // zero-length spans.
            mixed.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), 0, start.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mixed.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_bt_main_color)), start.length(), start.length() + matched.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mixed.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_text_main_color)), start.length() + matched.length(), nameMixed.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewBinding.tvName.setNameForId(mixed, friend.getUser().getNobleLevel());
            viewBinding.ivSex.setSex(friend.getUser().getSex());

            viewBinding.tvUserInfoExtra.setUserInfoExtra(friend.getUser());

            if (friend.getUser().isOnlineHidden()) {
                viewBinding.tvActiveTime.setText("隐身中");
            } else {
                String timeDesc = TimeUtils.formatLastActive(friend.getUser().getLastActiveTime());
                viewBinding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), timeDesc));
            }

            // A tap anywhere on the row opens the user page through openUserDetailFromTop, while
            // the avatar tap below uses openUserDetail with the activity.
            ClickUtils.setOnClick(holder.itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserDetailFromTop(friend.getUserId());
                }
            });

            viewBinding.ivPic.setAvatarSimple(friend.getUser().getHeadPic(), friend.getUser().getUserState(),
                    friend.getUser().getHeadgearId(), friend.getUser().isNewUser());
            ClickUtils.setOnClick(viewBinding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserDetail(getActivity(), friend.getUserId(), 1);
                }
            });
            viewBinding.tvName.setLevels(friend.getUser().getWealthLevel(), friend.getUser().getCharmLevel());
            viewBinding.ivSex.setSex(friend.getUser().getSex());
            // Uses the same user-state, in-room and invite-flag rules as FriendHolder.bindItem.
            if (friend.getUser().getUserState() == 2) {
                viewBinding.tvInvite.setVisibility(View.GONE);
                viewBinding.tvInRoomState.setVisibility(View.GONE);

            } else {
                UserInfo requestList = new UserInfo();
                requestList.setUserId(friend.getUserId());
                //在房间当中
                if (roomInvitePresenter.getUserList().contains(requestList)) {
                    viewBinding.tvInvite.setVisibility(View.GONE);
                    viewBinding.tvInRoomState.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.tvInvite.setVisibility(View.VISIBLE);
                    viewBinding.tvInRoomState.setVisibility(View.GONE);

                    setInviteButton(friend.isInvite());
                }
            }

            viewBinding.tvUserInfoExtra.showInfo(friend.getUser(), false);
            if (friend.getUser().isOnlineHidden()) {
                viewBinding.tvActiveTime.setText("隐身中");
            } else {
                String timeDesc = TimeUtils.formatLastActive(friend.getUser().getLastActiveTime());
                viewBinding.tvActiveTime.setText(String.format(AppUtils.getStringRes(R.string.time_last_active), timeDesc));
            }
            // 邀请
            ClickUtils.setOnClick(viewBinding.tvInvite, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Applies the same room-type 2 limit and optimistic invited state as the main
                    // list. refreshItemByUserId notifies only the main adapter, so search rows are
                    // not redrawn by it.
                    if (LantaRenManager.getInstance().getRoomType() == 2 && roomInvitePresenter.getUserList().size() >= 2) {
                        ToastHelper.showShortResource(R.string.room_people_max_desc);
                        return;
                    }
                    invitePresenter.inviteUser(LantaRenManager.getInstance().getRoomId(), "" + LantaRenManager.getInstance().getRoomType(), String.valueOf(friend.getUserId()));
                    setInviteButton(true);
                }
            });

        }

        /**
         * Writes to this builder's own binding, with the same styling as
         * FriendHolder.setInviteButton.
         */
        public final void setInviteButton(boolean isInvite) {
            if (isInvite) {
                binding.tvInvite.setText(R.string.text_invited);
                binding.tvInvite.setSelected(false);
                binding.tvInvite.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
            } else {
                binding.tvInvite.setText(R.string.invite);
                binding.tvInvite.setSelected(true);
                binding.tvInvite.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            }
        }

    }


    /**
     * Adapter over the fragment's friends field. It keeps no copy, so its positions follow that
     * list directly.
     */
    public class FriendAdapter extends RecyclerView.Adapter<FriendHolder> {

        @Override
        public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
            holder.bindItem(friends.get(position), position);
        }

        @NonNull
        @Override
        public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FriendHolder(ItemInviteFriendsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return friends == null ? 0 : friends.size();
        }

    }

    /**
     * Calls the base unregister step first, then disposes any pending thumbnail load and releases
     * the WeChat and QQ helpers that initView set up.
     */
    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (thumbDisposable != null) {
            thumbDisposable.dispose();
        }
        WeChatHelper.getInstance().unregister();
        QqManager.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendChangeEvent event) {
        // onInviteReply posts this event, and the handler rebuilds the list on the main thread.
        reloadFriends();
    }


}
