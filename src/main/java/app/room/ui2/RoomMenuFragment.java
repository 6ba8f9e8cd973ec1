/*
 * Drives the room's slide-down side menu, a four-column grid of action tiles whose contents depend
 * on whether the user owns the room, the room type, membership and server-side permissions.
 * initView creates the presenters and the adapter, and show and rebuildMenu fill the shared
 * menuItems list from scratch. Each tile's click dispatches on MenuItem.type and then hides the
 * slice. Presenter callbacks patch the message or follow tile in place. The exit tile can first
 * ask the user to follow the room, and the leavingRoom flag makes the follow callbacks finish
 * leaving the room instead of only updating the tile.
 */
package app.room.ui2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SliceFragment;
import app.binding.RoomMenuContainerBinding;
import app.binding.SliceRoomMenuBinding;
import app.config.AppConfigHolder;
import app.contract3.FollowContract;
import app.contract3.RoomAdminContract;
import app.contract3.RoomControlContract;
import app.dialog2.ConfirmDialog;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog3.NotInRoomDialog;
import app.event2.FollowPromptEvent;
import app.event2.SwitchPageEvent;
import app.event2.MicHideEvent;
import app.event2.OpenRoomSettingEvent;
import app.event2.RoomMenuRefreshEvent;
import app.event2.UserRoomEvent;
import app.gift.RoomMemberManager;
import app.gift.RoomMessageManager;
import app.gift.LantaRenManager;
import app.model.payload.MicListRefreshEvent;
import app.presenter2.FollowPresenter;
import app.presenter2.MessageSwitchPresenter;
import app.presenter2.RoomAdminPresenter;
import app.presenter5.ItemActionPresenter;
import push.PushChannelManager;
import app.report.RoomReporter;
import app.userpanel.ProfileEditContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import app.base.presenter.BasePresenter2;

import app.navigation.Navigator;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.recycler.AdapterContracts.BaseViewHolder2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.branebex.kuoquan.lantaren.activity.InspectionActivity;
import com.branebex.kuoquan.lantaren.activity.RingWallActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomBlackListActivity;
import com.branebex.kuoquan.lantaren.activity.RoomManagerActivity;
import com.branebex.kuoquan.lantaren.activity.RoomWelcomeWordsActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenter contracts and as the click Consumer for the backdrop views,
 * so several unrelated callbacks land on this one object and share menuItems and menuAdapter.
 */
public class RoomMenuFragment extends SliceFragment<RoomActivity, SliceRoomMenuBinding>
        implements FollowContract.FollowView, ProfileEditContract.ProfileEditView, RoomControlContract.RoomControlView,
        Consumer<View>, RoomAdminContract.RoomAdminView {

    /**
     * Tile type codes, stored in MenuItem.type and matched by the switch in
     * MenuViewHolder.bindData and by the tile-patching callbacks.
     */
    public static final short TYPE_SETTING = 1;
    public static final short TYPE_MESSAGE = 2;
    public static final short TYPE_INVITE = 3;
    public static final short TYPE_EXIT = 4;
    public static final short TYPE_BLACK = 5;
    public static final short TYPE_REPORT = 7;
    public static final short TYPE_FOLLOW = 8;
    public static final short TYPE_MANAGER = 10;
    public static final short TYPE_PERMISSION = 13;
    public static final short TYPE_MIC_HIDE = 14;
    public static final short TYPE_WELCOME_WORDS = 15;
    public static final short TYPE_RING_WALL = 16;

    /**
     * Message on/off presenter, created for owners and non-owners alike; it is read when building
     * the owner menu and when a message tile is clicked.
     */
    public RoomControlContract.RoomControlActions messagePresenter;
    /**
     * Follow presenter, only created for non-owners, so it stays null for owners; the follow tile
     * appears only in the non-owner menu.
     */
    public FollowContract.FollowActions roomManagePresenter;
    /**
     * Created in initView, so it is null before then; show checks for that, while the patching
     * callbacks assume it exists.
     */
    public MenuAdapter menuAdapter;
    /**
     * Backing list for menuAdapter; rebuildMenu clears it and the builders refill it, and
     * callbacks and events edit it in place before notifying the adapter.
     */
    public List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Admin presenters used only by showManageDialog; they are created only for non-owners, which
     * matches the permission tile existing only in the non-owner menu.
     */
    public ProfileEditContract.ProfileEditPresenter adminPresenter;
    // Once set, leaving an unfollowed room first asks the user to follow it
    public boolean refreshPending;
    public RoomAdminContract.RoomAdminActions micPresenter;
    /**
     * Any message delivered here sets refreshPending; initView posts one message with what 1 after
     * 300 × 1000 ms, which is five minutes, and unregisterEventBus removes it.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            refreshPending = true;
        }
    };
    /**
     * Stays false until the user confirms follow-and-leave in the exit prompt; from then on the
     * follow callbacks close the room instead of updating the follow tile.
     */
    public boolean leavingRoom;

    /**
     * Replaces every message tile with the close-message entry and redraws each replaced position;
     * this undoes what onMuteAllSuccess sets.
     */
    @Override
    public void onSwitchSuccess() {
        int type = TYPE_MESSAGE;
        String title = AppUtils.getStringRes(R.string.close_message);
        int icon = R.mipmap.ic_room_close_message;

        MenuItem messageItem = new MenuItem(type, title, icon);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (item.type == TYPE_MESSAGE) {
                // MenuItem does not override equals, so replaceAll matches this exact instance and
                // swaps it for the new one at index i.
                Collections.replaceAll(menuItems, item, messageItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Rebuilds the list every time the slice opens, so the tiles follow the current owner state,
     * permissions and follow status rather than what held at the last opening.
     */
    @Override
    public void show() {
        super.show();
        rebuildMenu();
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both backdrop views registered in initView send their clicks here; only a view whose id is
     * id_slice_room_menu closes the slice, and clicks from other views do nothing.
     */
    @Override
    public void accept(View it) throws Exception {
        if (it.getId() == R.id.id_slice_room_menu) {
            hide();
        }
    }

    /**
     * Maps the two listed codes to their own permission-related string resources; any other code
     * falls back to the generic request-failed toast.
     */
    @Override
    public void showProfileError(int code) {
        switch (code) {
            case 160002:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestFailedToast(code);
                break;
        }
    }


    /**
     * Closes the loading dialog opened by showCancelFollowConfirm, marks the cached room as not
     * followed and turns the follow tile back into a follow action.
     */
    @Override
    public void onUnfollowSuccess(int remoteUserId) {
        LoadingDialog.getInstance(getActivity()).dismiss();

        // Without room info there is nothing to mark or broadcast, so the method stops after
        // closing the loading dialog.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return;
        }

        LantaRenManager.getInstance().getRoomInfo().setFollow(false);
        int type = TYPE_FOLLOW;
        String title = AppUtils.getStringRes(R.string.follow);
        int icon = R.mipmap.ic_room_follow;
        MenuItem followItem = new MenuItem(type, title, icon);

        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (item.type == TYPE_FOLLOW) {
                Collections.replaceAll(menuItems, item, followItem);
                menuAdapter.notifyItemChanged(i);
            }
        }

        // Broadcasts the updated follow state together with the current user so other screens
        // holding the room can refresh.
        EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        ToastHelper.showShortResource(R.string.cancel_follow_success);
    }

    @Override
    public void onUnfollowFailed(int remoteUserId) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(remoteUserId);
    }


    /**
     * In the leaving flow a failed follow still completes the exit by resetting room state, hiding
     * the slice and going back, so the user is not kept in the room; otherwise it only closes the
     * loading dialog. Both paths show the failure toast.
     */
    @Override
    public void onFollowFailed(int code) {
        if (leavingRoom) {
            LantaRenManager.getInstance().resetRoomState();
            hideView(false);
            getActivity().onBackPressed();
        } else {
            LoadingDialog.getInstance(getActivity()).dismiss();
        }

        AppUtils.showRequestFailedToast(code);
    }


    public void onLeaveSuccess() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
        LoadingDialog.dismissLoading();
    }

    /**
     * Ends one of two flows. When leavingRoom is set, the follow came from the exit prompt and the
     * room is closed. Otherwise the follow tile is patched to the followed state and the change is
     * broadcast. Both flows then show the success toast and send the follow welcome message.
     */
    @Override
    public void onFollowSuccess() {
        if (leavingRoom) {
            LantaRenManager.getInstance().resetRoomState();
            hideView(false);
            getActivity().onBackPressed();
        } else {
            LoadingDialog.getInstance(getActivity()).dismiss();

            // This early return also skips the success toast and the welcome message below.
            if (LantaRenManager.getInstance().getRoomInfo() == null) {
                return;
            }
            LantaRenManager.getInstance().getRoomInfo().setFollow(true);
            int type = TYPE_FOLLOW;
            String title = AppUtils.getStringRes(R.string.already_follow);
            int icon = R.mipmap.ic_room_unfollow;
            MenuItem followItem = new MenuItem(type, title, icon);
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem item = menuItems.get(i);
                if (item.type == TYPE_FOLLOW) {
                    Collections.replaceAll(menuItems, item, followItem);
                    menuAdapter.notifyItemChanged(i);
                }
            }

            EventBus.getDefault().post(new UserRoomEvent(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        }
        ToastHelper.showShortResource(R.string.follow_success);
        RoomMessageManager.getInstance().sendFollowWelcome(UserInfo.buildSelf());
    }


    /**
     * Called once all messages are muted, so the message tile becomes the open-message entry; a
     * click on it then calls enableMessages.
     */
    @Override
    public void onMuteAllSuccess() {
        String title = AppUtils.getStringRes(R.string.open_message);
        MenuItem messageItem = new MenuItem(TYPE_MESSAGE, title, R.mipmap.ic_room_open_message);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (item.type == TYPE_MESSAGE) {
                Collections.replaceAll(menuItems, item, messageItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
    }


    public void onRequestFinished(int cmd) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

    @Override
    public void onRoomTypeChanged(int uid, int status) {

    }

    @Override
    public void onSwitchFailed() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void showProfileSaved() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

    @Override
    public void onMuteAllFailed() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    /**
     * Owner menu. Trace for a room type other than 2: setting, message and black are appended,
     * invite goes in at index 2 and exit at index 3, giving setting, message, invite, exit, black.
     * Manager, the optional mic-hide tile, welcome words and ring wall follow.
     */
    public final void buildRoomMenu() {
        // Builds only when the list is empty, which is why rebuildMenu clears the list first;
        // called on a filled list it changes nothing.
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = new ArrayList<>();
            String title = AppUtils.getStringRes(R.string.room_setting);
            MenuItem typeSettingItem = new MenuItem(TYPE_SETTING, title, R.mipmap.ic_room_setting);
            menuItems.add(typeSettingItem);
            // Room type 2 gets no message tile, so for it the list is setting then black, and the
            // indexed inserts at 2 and 3 land at the end: setting, black, invite, exit.
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                MenuItem item;
                // The current closed state decides the label: a closed room offers open-message,
                // and an open room offers close-message.
                if (messagePresenter.isMessageClosed()) {
                    title = AppUtils.getStringRes(R.string.open_message);
                    item = new MenuItem(TYPE_MESSAGE, title, R.mipmap.ic_room_open_message);
                } else {
                    title = AppUtils.getStringRes(R.string.close_message);
                    item = new MenuItem(TYPE_MESSAGE, title, R.mipmap.ic_room_close_message);
                }
                menuItems.add(item);
            }
            title = AppUtils.getStringRes(R.string.black);
            menuItems.add(new MenuItem(TYPE_BLACK, title, R.mipmap.ic_room_black));

            title = AppUtils.getStringRes(R.string.invite_friend);
            menuItems.add(2, new MenuItem(TYPE_INVITE, title, R.mipmap.ic_room_invite_friend));


            title = AppUtils.getStringRes(R.string.exit_room);
            menuItems.add(3, new MenuItem(TYPE_EXIT, title, R.mipmap.ic_room_exit));

            title = AppUtils.getStringRes(R.string.manager_room);
            menuItems.add(new MenuItem(TYPE_MANAGER, title, R.mipmap.ic_manager_room));

            // Only room type 5 gets the mic-hide tile.
            if (LantaRenManager.getInstance().getRoomType() == 5) {
                title = AppUtils.getStringRes(R.string.mic_hide);
                menuItems.add(new MenuItem(TYPE_MIC_HIDE, title, R.mipmap.ic_room_mic_hide));
            }
            title = AppUtils.getStringRes(R.string.text_welcome_words);
            menuItems.add(new MenuItem(TYPE_WELCOME_WORDS, title, R.mipmap.icon_welcome_words));

            title = AppUtils.getStringRes(R.string.text_ring_wall);
            menuItems.add(new MenuItem(TYPE_RING_WALL, title, R.mipmap.icon_ring_wall));
        }
    }

    /**
     * Slides the menu in vertically from 253 dp above its resting place to its resting place in
     * 200 ms; getHideAnimation reverses this.
     */
    @Override
    public Animation getShowAnimation() {
        int endX = ScreenUtils.dpToPx(-253.0F);
        Animation animation = new TranslateAnimation(0, 0, endX, 0);
        animation.setDuration(200);
        return animation;
    }

    /**
     * Non-owner menu. Report, follow and invite are appended, and exit is inserted at index 3,
     * which then equals the size, so the first four are always report, follow, invite, exit. Later
     * tiles depend on channel permissions and membership.
     */
    public final void buildFollowerMenu() {
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = new ArrayList<>();


            String title = AppUtils.getStringRes(R.string.report_room);
            menuItems.add(new MenuItem(TYPE_REPORT, title, R.mipmap.ic_room_report));

            // The follow tile reflects the cached room info; a missing room info is treated as not
            // followed.
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            MenuItem item;
            if (roomInfo != null && roomInfo.isFollow()) {
                title = AppUtils.getStringRes(R.string.already_follow);
                item = new MenuItem(TYPE_FOLLOW, title, R.mipmap.ic_room_unfollow);
            } else {
                title = AppUtils.getStringRes(R.string.follow);
                item = new MenuItem(TYPE_FOLLOW, title, R.mipmap.ic_room_follow);
            }
            menuItems.add(item);

            title = AppUtils.getStringRes(R.string.invite_friend);
            menuItems.add(new MenuItem(TYPE_INVITE, title, R.mipmap.ic_room_invite_friend));

            title = AppUtils.getStringRes(R.string.exit_room);
            menuItems.add(3, new MenuItem(TYPE_EXIT, title, R.mipmap.ic_room_exit));

            // Manager and system-permission tiles depend on the fallback push channel's permission
            // flags, and welcome words and ring wall only appear for members.
            if (PushChannelManager.getInstance().getFallbackChannel().canManageRoom()) {
                title = AppUtils.getStringRes(R.string.manager_room);
                menuItems.add(new MenuItem(TYPE_MANAGER, title, R.mipmap.ic_manager_room));
            }

            if (RoomMemberManager.getInstance().isSelfMember()) {
                title = AppUtils.getStringRes(R.string.text_welcome_words);
                menuItems.add(new MenuItem(TYPE_WELCOME_WORDS, title, R.mipmap.icon_welcome_words));
            }

            if (PushChannelManager.getInstance().getFallbackChannel().hasSystemPermission()) {
                title = AppUtils.getStringRes(R.string.system_permission);
                menuItems.add(new MenuItem(TYPE_PERMISSION, title, R.mipmap.ic_room_system_manager));
            }

            if (RoomMemberManager.getInstance().isSelfMember()) {
                title = AppUtils.getStringRes(R.string.text_ring_wall);
                menuItems.add(new MenuItem(TYPE_RING_WALL, title, R.mipmap.icon_ring_wall));
            }
        }
    }


    /**
     * The only path that refills the list: it clears, then picks the builder by ownership, since
     * both builders skip a list that is not empty.
     */
    public final void rebuildMenu() {
        if (menuItems != null) {
            menuItems.clear();
        }

        if (LantaRenManager.getInstance().isRoomOwner()) {
            buildRoomMenu();
        } else {
            buildFollowerMenu();
        }
    }

    /**
     * Sets up everything the other methods rely on: EventBus registration, presenters, the
     * four-column grid adapter, backdrop clicks and the five-minute timer for refreshPending.
     */
    @Override
    public void initView() {
        registerEventBus();
        // Owners get only the message presenter, and non-owners also get the follow and admin
        // presenters. Every later use of the follow and admin presenters relies on that split.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            messagePresenter = (RoomControlContract.RoomControlActions) getActivity().getPresenter(MessageSwitchPresenter.class, this);
        } else {
            messagePresenter = (RoomControlContract.RoomControlActions) getActivity().getPresenter(MessageSwitchPresenter.class, this);
            roomManagePresenter = (FollowContract.FollowActions) getActivity().getPresenter(FollowPresenter.class, this);
            adminPresenter = new ItemActionPresenter(this);
            micPresenter = new RoomAdminPresenter(this);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new MenuAdapter();
        binding.recyclerView.setAdapter(menuAdapter);

        // Both backdrop views route clicks to accept, which closes the slice only for the menu
        // root id.
        ClickUtils.addClickListener(binding.container,
                this);

        ClickUtils.addClickListener(binding.flRoomMenuContainer,
                this);

        // After five minutes in the room, refreshPending becomes true and leaving an unfollowed
        // room shows the follow prompt.
        refreshHandler.sendEmptyMessageDelayed(1, 300 * 1000L);

    }

    /**
     * Builds the admin action sheet from fixed entries plus entries gated by permission flags on
     * the fallback push channel. The long passed to each ListItem is not used to dispatch; the
     * selection is matched by comparing item.text with the same string resources.
     */
    public final void showManageDialog() {
        List<ListDialog.ListItem> listItems = new ArrayList<>();
        String title = AppUtils.getStringRes(R.string.room_temporary_topping);

        long token = 10;
        listItems.add(new ListDialog.ListItem(title, token));

        title = AppUtils.getStringRes(R.string.inspection_room);
        token = 1;
        listItems.add(new ListDialog.ListItem(title, token));

        if (PushChannelManager.getInstance().getFallbackChannel().canResetRoomBg()) {
            title = AppUtils.getStringRes(R.string.reset_room_bg);
            token = 2;
            listItems.add(new ListDialog.ListItem(title, token));
        }

        if (PushChannelManager.getInstance().getFallbackChannel().canResetMic()) {
            title = AppUtils.getStringRes(R.string.reset_mic_name);
            token = 3;
            listItems.add(new ListDialog.ListItem(title, token));
            title = AppUtils.getStringRes(R.string.reset_mic_bg);
            token = 4;
            listItems.add(new ListDialog.ListItem(title, token));
        }

        if (PushChannelManager.getInstance().getFallbackChannel().canResetNotice()) {
            title = AppUtils.getStringRes(R.string.reset_room_notice);
            token = 9;
            listItems.add(new ListDialog.ListItem(title, token));
        }

        if (PushChannelManager.getInstance().getFallbackChannel().canResetMic()) {
            title = AppUtils.getStringRes(R.string.ban_mic_custom_func);
            token = 5;
            listItems.add(new ListDialog.ListItem(title, token, R.color.c_e03520));
        }

        if (PushChannelManager.getInstance().getFallbackChannel().canBanRoom()) {
            title = AppUtils.getStringRes(R.string.ban_room);
            token = 6;
            listItems.add(new ListDialog.ListItem(title, token, R.color.c_e03520));
        }

        if (PushChannelManager.getInstance().getFallbackChannel().canDropLevel()) {
            title = AppUtils.getStringRes(R.string.room_drop_level);
            token = 7;
            listItems.add(new ListDialog.ListItem(title, token, R.color.c_e03520));
        }

        // The label shows the stored head-portrait flag, and choosing the entry flips that flag
        // further down.
        if (SpUtils.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())) {
            title = AppUtils.getStringRes(R.string.room_head_portrait_open);
            token = 8;
            listItems.add(new ListDialog.ListItem(title, token));
        } else {
            title = AppUtils.getStringRes(R.string.room_head_portrait_close);
            token = 8;
            listItems.add(new ListDialog.ListItem(title, token));
        }

        if (PushChannelManager.getInstance().getFallbackChannel().canResetRoomName()) {
            if (AppConfigHolder.getInstance().getUiConfig().isRoomNameResettable()) {
                title = AppUtils.getStringRes(R.string.reset_room_name);
                token = 9;
                listItems.add(new ListDialog.ListItem(title, token));
            }

        }

        // The ListDialog's first argument is the cancel button text; onCancel does nothing.
        new ListDialog(getActivity(), AppUtils.getStringRes(R.string.cancel), listItems, new ListDialog.OnItemSelectListener() {

            @Override
            public void onItemSelected(ListDialog.ListItem item, int index) {


                // This check stands apart from the else-if chain below. After it opens the time
                // picker, the chain finds no match for this text and does nothing more.
                if (AppUtils.getStringRes(R.string.room_temporary_topping).equals(item.text)) {
                    AppUtils.showTopTimeDialog(getActivity(), new AppUtils.TopTimeCallback() {
                        @Override
                        public void onTopTimeSelected(int topTime) {
                            long topTimestamp = 0;
                            // Turns the picked minutes into milliseconds, for example 20 × 60 ×
                            // 1000 = 1200000. Any value other than 10, 20 or 0 leaves the duration
                            // at 0.
                            switch (topTime) {
                                case 10:
                                    //10分钟是600000 , 20分钟是1200000
                                    topTimestamp = 600000;
                                    break;
                                case 20:
                                    topTimestamp = 1200000;
                                    break;
                                case 0:
                                    topTimestamp = 0;
                                    break;
                            }
                            micPresenter.sendRewardTo(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(),
                                    topTimestamp);
                        }
                    });

                }

                // Each branch hands the current room id or cached room info to one presenter call,
                // or opens a further dialog whose callback makes that call.
                if (AppUtils.getStringRes(R.string.inspection_room).equals(item.text)) {
                    new Navigator(getActivity()).navigate(InspectionActivity.class);

                } else if (AppUtils.getStringRes(R.string.reset_room_bg).equals(item.text)) {
                    // Resetting the background needs the owner id and the current background, so a
                    // missing room info stops here with an error toast.
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastHelper.showShortResource(R.string.room_info_error);
                        return;
                    }
                    adminPresenter.onGenderUpdated(roomInfo.getUserId(), roomInfo.getRoomBackground());
                } else if (AppUtils.getStringRes(R.string.reset_mic_name).equals(item.text)) {
                    micPresenter.removeAdmin(LantaRenManager.getInstance().getRoomId());
                } else if (AppUtils.getStringRes(R.string.reset_mic_bg).equals(item.text)) {
                    micPresenter.updateStatus(LantaRenManager.getInstance().getRoomId());
                } else if (AppUtils.getStringRes(R.string.ban_mic_custom_func).equals(item.text)) {
                    // The chosen ban time in seconds is passed through; the reason text from this
                    // picker is not used.
                    AppUtils.showBanTimeDialog(getActivity(), new AppUtils.BanTimeCallback() {
                        @Override
                        public void onBanTimeSelected(final long banTimeSecond, String banTimeReason) {
                            micPresenter.sendReward(LantaRenManager.getInstance().getRoomId(), banTimeSecond);

                        }
                    });
                } else if (AppUtils.getStringRes(R.string.ban_room).equals(item.text)) {

                    // Chains two pickers: the ban duration first, then a report reason, and only
                    // after both does the request go out with room owner, room id, seconds and
                    // reason.
                    AppUtils.showBanTimeDialog(getActivity(), new AppUtils.BanTimeCallback() {
                        @Override
                        public void onBanTimeSelected(final long banTimeSecond, String banTimeReason) {
                            AppUtils.showReportReasonDialog(getActivity(), new AppUtils.ReasonCallback() {
                                @Override
                                public void onReasonSelected(String reasonTxt) {
                                    adminPresenter.onAvatarUpdated(LantaRenManager.getInstance().getRoomInfo().getUserId(),
                                            LantaRenManager.getInstance().getRoomId(), banTimeSecond, reasonTxt);
                                }
                            });


                        }
                    });
                } else if (AppUtils.getStringRes(R.string.room_drop_level).equals(item.text)) {

                    AppUtils.showBanTimeDialog(getActivity(), new AppUtils.BanTimeCallback() {
                        @Override
                        public void onBanTimeSelected(final long banTimeSecond, String banTimeReason) {
                            adminPresenter.onLevelUpdated(LantaRenManager.getInstance().getRoomInfo().getUserId(),
                                    LantaRenManager.getInstance().getRoomId(), banTimeSecond);

                        }
                    });
                } else if (AppUtils.getStringRes(R.string.room_head_portrait_open).equals(item.text) ||
                        AppUtils.getStringRes(R.string.room_head_portrait_close).equals(item.text)) {
                    // Flips the stored head-portrait flag, then posts MicListRefreshEvent(false) so
                    // listeners can redraw.
                    if (SpUtils.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())) {
                        SpUtils.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), false);
                        ToastHelper.showShort("头像框已关闭");
                    } else {
                        SpUtils.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), true);
                        ToastHelper.showShort("头像框已开启");
                    }
                    // Posted with false after either toggle so the mic list redraws with the new
                    // head-portrait setting.
                    EventBus.getDefault().post(new MicListRefreshEvent(false));
                } else if (AppUtils.getStringRes(R.string.reset_room_name).equals(item.text)) {

                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo == null) {
                        ToastHelper.showShortResource(R.string.room_info_error);
                        return;
                    }

                    // The reset only goes out when the user confirms; the room name captured in
                    // this closure is what was cached when the entry was picked.
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                    twoButtonDialog.setExtraText(AppUtils.getStringRes(R.string.reset_room_name_confirm));
                    twoButtonDialog.setConfirmListener(dialog -> {
                        adminPresenter.onRemarkUpdated(roomInfo.getUserId(), roomInfo.getRoomName());
                    });
                    twoButtonDialog.show();
                    // Posted as soon as the confirm dialog opens, not when the user confirms.
                    EventBus.getDefault().post(new MicListRefreshEvent(false));
                } else if (AppUtils.getStringRes(R.string.reset_room_notice).equals(item.text)) {

                    // The confirm shows the global loading dialog before the request;
                    // onRequestFinished closes it.
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                    twoButtonDialog.setExtraText(AppUtils.getStringRes(R.string.reset_room_notice_confirm));
                    twoButtonDialog.setConfirmListener(dialog -> {
                        LoadingDialog.showLoading();
                        micPresenter.loadInitialData();
                    });
                    twoButtonDialog.show();
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Another way to arm the follow prompt besides the five-minute timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowPromptEvent event) {
        refreshPending = true;
    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {

    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    /**
     * Slides up by 253 dp over 200 ms, the reverse of getShowAnimation.
     */
    @Override
    public Animation getHideAnimation() {
        int endX = ScreenUtils.dpToPx(-253.0F);
        Animation animation = new TranslateAnimation(0, 0, 0, endX);
        animation.setDuration(200);
        return animation;
    }

    /**
     * Besides EventBus, pending timer messages are removed so refreshPending is not set after
     * teardown, and the message and follow presenters release this view.
     */
    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();

        if (refreshHandler != null) {
            refreshHandler.removeMessages(1);
        }

        if (messagePresenter != null) {
            ((BasePresenter2) messagePresenter).detachView(this);
        }

        if (roomManagePresenter != null) {
            ((BasePresenter2) roomManagePresenter).detachView(this);
        }
    }

    /**
     * Starts from a fresh rebuild through show, then adjusts tiles by membership and user type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMenuRefreshEvent event) {
        show();

        // For members, if a message tile already exists the method returns at once, which also
        // skips the user-type block at the end.
        if (RoomMemberManager.getInstance().isSelfMember()) {
            for (MenuItem item : menuItems
            ) {
                if (item.type == TYPE_MESSAGE) {
                    return;
                }
            }
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                MenuItem item;
                if (messagePresenter.isMessageClosed()) {
                    String title = AppUtils.getStringRes(R.string.open_message);
                    item = new MenuItem(TYPE_MESSAGE, title, R.mipmap.ic_room_open_message);
                } else {
                    String title = AppUtils.getStringRes(R.string.close_message);
                    item = new MenuItem(TYPE_MESSAGE, title, R.mipmap.ic_room_close_message);
                }
                // Index 4 is valid here because the non-owner menu always starts with report,
                // follow, invite, exit, so message and setting go straight after exit.
                menuItems.add(4, item);

                String title = AppUtils.getStringRes(R.string.room_setting);
                menuItems.add(5, new MenuItem(TYPE_SETTING, title, R.mipmap.ic_room_setting));
            }
            menuAdapter.notifyDataSetChanged();
        } else {
            // Non-members in a non-translucent activity lose any message tile; the iterator is
            // used so removing while looping does not throw ConcurrentModificationException.
            if (!getActivity().isTranslucent()) {
                if (!RoomMemberManager.getInstance().isSelfMember()) {
                    Iterator<MenuItem> iterator = menuItems.iterator();
                    while (iterator.hasNext()) {
                        MenuItem item = iterator.next();
                        if (item.type == TYPE_MESSAGE) {
                            iterator.remove();
                        }
                    }
                    menuAdapter.notifyDataSetChanged();
                }
            }
        }
        // For this user type, message and setting tiles are removed and a single setting tile is
        // put second to last. In the non-owner list report, follow, invite, exit, ring wall, it
        // lands just before ring wall.
        if (AppUtils.isUserType1()) {
            if (!getActivity().isTranslucent()) {
                Iterator<MenuItem> iterator = menuItems.iterator();
                while (iterator.hasNext()) {
                    MenuItem item = iterator.next();
                    if (item.type == TYPE_MESSAGE || item.type == TYPE_SETTING) {
                        iterator.remove();
                    }
                }
                String title = AppUtils.getStringRes(R.string.room_setting);
                menuItems.add(menuItems.size() - 1, new MenuItem(TYPE_SETTING, title, R.mipmap.ic_room_setting));
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUserMuteUpdated(UserInfo self, boolean selfMember) {

    }

    @Override
    public void onRequestError(int code) {
        AppUtils.showRequestFailedToast(code);

    }

    @Override
    public void onActionError(int code) {
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void onOperationSuccess() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

    @Override
    public SliceRoomMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomMenuBinding.inflate(inflater, parent, false);
    }

    /**
     * Binds one tile and routes its click by type. Nearly every path ends by hiding the slice.
     */
    public class MenuViewHolder extends BaseViewHolder2<MenuItem, RoomMenuContainerBinding> {


        public MenuViewHolder(RoomMenuContainerBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(MenuItem item, int position) {
            binding.title.setText(item.title);
            binding.picture.setImageResource(item.iconRes);

            // A fresh listener is attached on every bind, and it captures this bind's item, so a
            // recycled holder acts on its current tile.
            ClickUtils.addClickListener(binding.contentRoot,  new Consumer<View>() {
                @Override
                public void accept(View it) throws Exception {


                    switch (item.type) {
                        case TYPE_SETTING:
                            EventBus.getDefault().post(new OpenRoomSettingEvent());
                            break;
                        // Toggles by the presenter's current state; the result comes back through
                        // onSwitchSuccess or onMuteAllSuccess, which swap the tile.
                        case TYPE_MESSAGE:
                            if (messagePresenter.isMessageClosed()) {
                                messagePresenter.enableMessages();
                            } else {
                                messagePresenter.disableMessages();
                            }
                            break;
                        case TYPE_INVITE: {
                            EventBus.getDefault().post(new SwitchPageEvent(RoomPagerPresenter.PAGE_LEFT)); // the invite page
                        }
                        break;
                        case TYPE_EXIT:

                            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();

                            // Goes straight to exit when there is nothing to prompt for: the user
                            // owns the room, room info is missing, the room is already followed,
                            // or the follow prompt has not been armed. Example: a non-owner who
                            // has not followed and has been in the room for six minutes gets the
                            // follow prompt instead.
                            if (LantaRenManager.getInstance().isRoomOwner() || roomInfo == null || roomInfo.isFollow() || !refreshPending) {
                                // When showIfNotShown returns false the exit runs at once;
                                // otherwise it runs from this confirm listener.
                                if (!NotInRoomDialog.showIfNotShown(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        LantaRenManager.getInstance().resetRoomState();
                                        RoomMenuFragment.this.hideView(false);
                                        getActivity().onBackPressed();
                                    }
                                })) {
                                    LantaRenManager.getInstance().resetRoomState();
                                    RoomMenuFragment.this.hideView(false);
                                    getActivity().onBackPressed();
                                }

                            } else {
                                // Confirm means follow and leave, and cancel leaves without
                                // following; either way the room closes, now or after the follow
                                // callback.
                                new TwoButtonDialog(getActivity())
                                        .setExtraText("不关注一下\"" + roomInfo.getRoomName() + "\"就走吗？")
                                        .setSubtitle("关注并离开")
                                        .setTitle("离开")
                                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onConfirm(TwoButtonDialog dialog) {
                                                // Set before the follow request so that
                                                // onFollowSuccess and onFollowFailed finish the
                                                // exit instead of only updating the follow item.
                                                leavingRoom = true;
                                                // With no follow presenter the follow cannot be
                                                // sent, so the exit is finished here after a local
                                                // error toast.
                                                if (roomManagePresenter == null) {
                                                    ToastHelper.showShortResource(R.string.request_failed_local_desc);
                                                    LantaRenManager.getInstance().resetRoomState();
                                                    RoomMenuFragment.this.hideView(false);
                                                    getActivity().onBackPressed();
                                                } else {
                                                    roomManagePresenter.followRoom(LantaRenManager.getInstance().getRoomId(),
                                                            LantaRenManager.getInstance().getRoomType());
                                                }
                                            }
                                        }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
                                    @Override
                                    public void onCancel(TwoButtonDialog dialog) {
                                        LantaRenManager.getInstance().resetRoomState();
                                        RoomMenuFragment.this.hideView(false);
                                        getActivity().onBackPressed();
                                    }
                                }).show();

                            }

                            break;
                        case TYPE_BLACK:
                            getPresenter().navigate(RoomBlackListActivity.class);
                            break;
                        case TYPE_FOLLOW: {
                            // These early returns leave accept before the hide call at the end, so
                            // the menu stays open after a permission or room info error.
                            if (!PushChannelManager.getInstance().getFallbackChannel().canFollowRoom()) {
                                ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                                return;
                            }

                            RoomInfo roomInfo1 = LantaRenManager.getInstance().getRoomInfo();
                            if (roomInfo1 == null) {
                                ToastHelper.showShortResource(R.string.room_info_error);
                                return;
                            }

                            // A followed room asks before unfollowing; otherwise the follow goes
                            // out at once with a loading dialog that the follow callbacks close.
                            if (roomInfo1.isFollow()) {
                                showCancelFollowConfirm();
                            } else {
                                roomManagePresenter.followRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                                LoadingDialog.getInstance(getActivity()).show();
                            }
                        }
                        break;
                        case TYPE_REPORT: {
                            RoomInfo roomInfo2 = LantaRenManager.getInstance().getRoomInfo();
                            if (roomInfo2 == null) {
                                ToastHelper.showShortResource(R.string.room_info_error);
                                return;
                            }
                            // The report screen gets the room id as a string, the room type, and a
                            // fixed data type of 3.
                            Bundle bundle = new Bundle();
                            bundle.putString("DATA_ID", "" + roomInfo2.getRoomId());
                            bundle.putInt("DATA_ROOM_TYPE", roomInfo2.getRoomType());
                            bundle.putInt("DATA_TYPE", 3);
                            getActivity().navigator.navigate(ReportActivity.class, bundle);

                        }
                        break;
                        case TYPE_MANAGER:
                            getPresenter().navigate(RoomManagerActivity.class);
                            break;
                        case TYPE_PERMISSION:
                            showManageDialog();
                            break;
                        case TYPE_MIC_HIDE:
                            EventBus.getDefault().post(new MicHideEvent(true));
                            break;
                        case TYPE_WELCOME_WORDS:
                            new Navigator(getActivity()).navigate(RoomWelcomeWordsActivity.class);
                            break;
                        case TYPE_RING_WALL:
                            // Logs the ring wall opening with the current time in milliseconds
                            // before going to its screen.
                            RoomReporter.INSTANCE.reportRoomWallOpen("0", System.currentTimeMillis());
                            getPresenter().navigate(RingWallActivity.class);
                            break;
                    }

                    // Runs after every handled tile, so the slice closes while the chosen action
                    // continues.
                    RoomMenuFragment.this.hide();
                }
            });
        }

    }

    /**
     * Confirmation sheet for unfollowing: choosing the confirm item sends the request for the
     * current room and shows a loading dialog that onUnfollowSuccess or onUnfollowFailed closes.
     * Cancelling does nothing.
     */
    public final void showCancelFollowConfirm() {
        AppUtils.showItemDialog(getActivity(), AppUtils.getStringRes(R.string.text_cancel_follow_confirm)
                , AppUtils.getStringRes(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int index) {
                        roomManagePresenter.setFollowUser(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType());
                        LoadingDialog.getInstance(getActivity()).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Reads menuItems on every call, so changes take effect once the owner calls a notify method;
     * a null list shows as empty.
     */
    public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuViewHolder(RoomMenuContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(menuItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return menuItems == null ? 0 : menuItems.size();
        }
    }

    /**
     * Plain tile record: a type code from the TYPE_ constants, a display title and an icon
     * resource id. Equality is by identity, which the replaceAll calls rely on.
     */
    public class MenuItem {

        public MenuItem(int type, String title, int iconRes) {
            this.type = type;
            this.title = title;
            this.iconRes = iconRes;
        }

        public int type;

        public String title;

        public int iconRes;
    }

    /**
     * Admin-presenter failures show the generic toast for the returned code, and successes show
     * the shared operation-success toast.
     */
    @Override
    public void onOperationFailed(int rcd) {
        AppUtils.showRequestFailedToast(rcd);
    }

    @Override
    public void onUpdateFailed(int rcd) {
        AppUtils.showRequestFailedToast(rcd);
    }

    @Override
    public void onActionDone() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

    @Override
    public void onUpdateSuccess() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }
}
