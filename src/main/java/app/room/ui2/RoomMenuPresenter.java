/*
 * Shows the room's function menu as a five-column grid that slides up from the bottom, and
 * rebuilds its items each time it is shown or when a SelfAdminChangedEvent arrives. refreshMenu
 * picks buildFullMenu when the activity reports that the user is in the room and buildCompactMenu
 * otherwise. Both builders read the room type from LantaRenManager to decide which extra items to
 * add. MenuAdapter binds each MenuItem through MenuItemHolder, whose click handler acts on the
 * item's type, mostly by posting an EventBus event for another slice to open, and then hides this
 * menu. menuItems is shared by the builders and the adapter.
 */
package app.room.ui2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.view.AcrossNightRedTimerView;
import com.branebex.kuoquan.main.view.GrandCeremonyRedView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomBgSelectActivity;
import com.branebex.kuoquan.lantaren.view.DailySignatureReadView;
import com.branebex.kuoquan.lantaren.view.EggmachineView;
import com.branebex.kuoquan.lantaren.view.LovePartyReadView;
import com.branebex.kuoquan.lantaren.view.WeekStartReadView;

import app.base.SliceFragment;
import app.api.ActivityApi;
import app.binding.RoomFuncMenuBinding;
import app.binding.RoomFuncMenuItemBinding;
import app.config.AppConfigHolder;
import app.dialog3.SignInDialog;
import app.dialog6.ActivityWebDialog;
import app.dialog6.FriendSearchDialog;
import app.event2.AtmosphereEvent;
import app.event2.ShowGiftEffectEvent;
import app.event2.ShowJoinEffectsEvent;
import app.event2.ShowBgMusicEvent;
import app.event2.ShowFireSettingEvent;
import app.event2.ShowGifEvent;
import app.event2.ShowRoomMenuEvent;
import app.event2.ShowVoiceEffectEvent;
import app.event2.ShowTopicPanelEvent;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.model.payload.SelfAdminChangedEvent;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import app.lantaren.game.MenuTipDialog;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.recycler.AdapterContracts.BaseViewHolder2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能菜单：主题、背景音乐、声音、更多...
 */
public class RoomMenuPresenter extends SliceFragment<RoomActivity, RoomFuncMenuBinding>
        implements Consumer<View> {

    /**
     * Type codes stored in MenuItem.type; bindExtraViews and the click handler both switch on
     * them, so a new code needs cases in both places.
     */
    public static final short MENU_TOPIC = 1;
    public static final short MENU_SOUND_CONSOLE = 2;
    public static final short MENU_BG_MUSIC = 3;
    public static final short MENU_ROOM_BG = 5;
    public static final short MENU_FIRE = 6;
    public static final short MENU_EGGMACHINE = 8;
    public static final short MENU_WEEK_START = 9;
    public static final short MENU_ATMOSPHERE = 10;
    public static final short MENU_LOVE_PARTY = 11;
    public static final short MENU_DAILY_SIGNATURE = 12;
    public static final short MENU_RED_TIMER = 13;
    public static final short MENU_GIF = 14;
    public static final short MENU_GIFT_EFFECTS = 15;
    public static final short MENU_RING_EXPANSION = 16;
    public static final short MENU_JOIN_EFFECT = 17; // 入场特效开关
    public static final short MENU_MINI_GAME = 18; // 小游戏

    /**
     * Filled by the build methods and read by MenuAdapter; it is null until the first refresh, and
     * the adapter reports that as zero items.
     */
    public List<MenuItem> menuItems;

    /**
     * Created in initView and used by refreshMenu, so initView must run before show.
     */
    public MenuAdapter menuAdapter;


    @Override
    public void show() {
        // Rebuilds before the base class makes the slice visible, so the grid reflects the current
        // room state.
        refreshMenu();
        super.show();

    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int screenType) {
        super.onLayoutUpdate(set, screenType);
        // Passes screenType as the view id, pinning that view's bottom to the parent's bottom
        // after the base constraints are applied.
        set.connect(screenType, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Only the slice's own id hides the menu; other registered views with other ids do nothing
        // here.
        if (id == R.id.id_slice_room_menu) {
            hide();
        }
    }

    /**
     * Builds the menu for a user who is in the room, and does nothing if menuItems already has
     * entries, which is why refreshMenu clears it first. Trace for room type 4 with GIF enabled:
     * [SOUND_CONSOLE, ROOM_BG] becomes [TOPIC, SOUND_CONSOLE, ROOM_BG] after the insert at 0. It
     * then becomes [TOPIC, BG_MUSIC, SOUND_CONSOLE, ROOM_BG] after the insert at 1. FIRE, GIF,
     * ATMOSPHERE, GIFT_EFFECTS, JOIN_EFFECT, RING_EXPANSION and MINI_GAME are then appended,
     * giving 11 items.
     */
    public final void buildFullMenu() {
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = new ArrayList<>();
            MenuItem menu = new MenuItem(MENU_SOUND_CONSOLE, AppUtils.getStringRes(R.string.sound_console), R.mipmap.ic_sound_console);
            menuItems.add(menu);

            menu = new MenuItem(MENU_ROOM_BG, AppUtils.getStringRes(R.string.room_bg), R.mipmap.ic_func_bg);
            menuItems.add(menu);

            // Room type 2 skips topic, music, fire and GIF and leaves seven items: SOUND_CONSOLE,
            // ROOM_BG, ATMOSPHERE, GIFT_EFFECTS, JOIN_EFFECT, RING_EXPANSION and MINI_GAME.
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                menu = new MenuItem(MENU_TOPIC, AppUtils.getStringRes(R.string.text_func_topic), R.mipmap.ic_func_topic);
                // Inserted at the front so the topic entry leads the grid even though it is added
                // after the first two items.
                menuItems.add(0, menu);

                menu = new MenuItem(MENU_BG_MUSIC, AppUtils.getStringRes(R.string.text_bg_music), R.mipmap.ic_func_music);
                menuItems.add(1, menu);

                // Fire appears only for room types 4, 5, 6 and 8, and GIF only inside that branch
                // when the UI config enables it.
                if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 6 || LantaRenManager.getInstance().getRoomType() == 5 || LantaRenManager.getInstance().getRoomType() == 8) {
                    menu = new MenuItem(MENU_FIRE, AppUtils.getStringRes(R.string.fire_num), R.mipmap.ic_room_func_fire);
                    menuItems.add(menu);

                    if (AppConfigHolder.getInstance().getUiConfig().isGifEnabled()){
                        menu = new MenuItem(MENU_GIF, AppUtils.getStringRes(R.string.gif_num), R.mipmap.ic_room_func_gif);
                        menuItems.add(menu);
                    }
                }
            }
            menu = new MenuItem(MENU_ATMOSPHERE, AppUtils.getStringRes(R.string.room_atmosphere), R.mipmap.ic_room_func_atmosphere);
            menuItems.add(menu);

            // The gift-effects entry is always added; isGiftEffectsEnabled only picks its open or
            // closed icon.
            if (AppUtils.isGiftEffectsEnabled()){
                menu = new MenuItem(MENU_GIFT_EFFECTS, AppUtils.getStringRes(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_open);
                menuItems.add(menu);
            }else {
                menu = new MenuItem(MENU_GIFT_EFFECTS, AppUtils.getStringRes(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_close);
                menuItems.add(menu);
            }
            // The join-effect icon also follows isGiftEffectsEnabled, not a separate join-effect
            // setting.
            if (AppUtils.isGiftEffectsEnabled()){
                menu = new MenuItem(MENU_JOIN_EFFECT, AppUtils.getStringRes(R.string.join_effect), R.mipmap.ic_room_func_join_effect_open);
                menuItems.add(menu);
            }else {
                menu = new MenuItem(MENU_JOIN_EFFECT, AppUtils.getStringRes(R.string.join_effect), R.mipmap.ic_room_func_join_effect_close);
                menuItems.add(menu);
            }
            menu = new MenuItem(MENU_RING_EXPANSION, AppUtils.getStringRes(R.string.Sharing_ring_expansion_card), R.mipmap.icon_ring_expansion_card);
            menuItems.add(menu);

            menu = new MenuItem(MENU_MINI_GAME, AppUtils.getStringRes(R.string.mini_game), R.mipmap.ic_room_func_mini_game);
            menuItems.add(menu);
        }
    }

    /**
     * Builds the shorter menu for a user who is not in the room, with the same empty-list guard.
     * It has no ROOM_BG, ATMOSPHERE or MINI_GAME entries. Trace for room type 2: TOPIC,
     * SOUND_CONSOLE, GIFT_EFFECTS, JOIN_EFFECT and RING_EXPANSION, five items that fill one grid
     * row.
     */
    public final void buildCompactMenu() {
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = new ArrayList<>();
            MenuItem menu = new MenuItem(MENU_TOPIC, AppUtils.getStringRes(R.string.text_func_topic), R.mipmap.ic_func_topic);
            menuItems.add(menu);

            menu = new MenuItem(MENU_SOUND_CONSOLE, AppUtils.getStringRes(R.string.sound_console), R.mipmap.ic_sound_console);
            menuItems.add(menu);

            if (LantaRenManager.getInstance().getRoomType() != 2) {
                menu = new MenuItem(MENU_BG_MUSIC, AppUtils.getStringRes(R.string.text_bg_music)
                        , R.mipmap.ic_func_music);
                // Inserted between the first two items, giving [TOPIC, BG_MUSIC, SOUND_CONSOLE].
                menuItems.add(1, menu);
                if (LantaRenManager.getInstance().getRoomType() == 4 || LantaRenManager.getInstance().getRoomType() == 6 || LantaRenManager.getInstance().getRoomType() == 5 || LantaRenManager.getInstance().getRoomType() == 8) {
                    // Unlike the full menu, fire and GIF here also require the user to be a room
                    // member or isUserType1 to be true.
                    if (RoomMemberManager.getInstance().isSelfMember() || AppUtils.isUserType1()) {
                        menu = new MenuItem(MENU_FIRE, AppUtils.getStringRes(R.string.fire_num), R.mipmap.ic_room_func_fire);
                        menuItems.add(menu);

                        if (AppConfigHolder.getInstance().getUiConfig().isGifEnabled()){
                            menu = new MenuItem(MENU_GIF, AppUtils.getStringRes(R.string.gif_num), R.mipmap.ic_room_func_gif);
                            menuItems.add(menu);
                        }
                    }
                }
            }
            if (AppUtils.isGiftEffectsEnabled()){
                menu = new MenuItem(MENU_GIFT_EFFECTS, AppUtils.getStringRes(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_open);
                menuItems.add(menu);
            }else {
                menu = new MenuItem(MENU_GIFT_EFFECTS, AppUtils.getStringRes(R.string.account_gift_and_effects), R.mipmap.icon_gifteffects_close);
                menuItems.add(menu);
            }
            if (AppUtils.isGiftEffectsEnabled()){
                menu = new MenuItem(MENU_JOIN_EFFECT, AppUtils.getStringRes(R.string.join_effect), R.mipmap.ic_room_func_join_effect_open);
                menuItems.add(menu);
            }else {
                menu = new MenuItem(MENU_JOIN_EFFECT, AppUtils.getStringRes(R.string.join_effect), R.mipmap.ic_room_func_join_effect_close);
                menuItems.add(menu);
            }
            menu = new MenuItem(MENU_RING_EXPANSION, AppUtils.getStringRes(R.string.Sharing_ring_expansion_card), R.mipmap.icon_ring_expansion_card);
            menuItems.add(menu);
        }
    }

    /**
     * Clearing is required because both builders return early on a non-empty list. The builder is
     * chosen again on every call, so a change in isSelfInRoom shows on the next show or admin
     * change.
     */
    public final void refreshMenu() {
        if (menuItems != null)
            menuItems.clear();
        if (getActivity().isSelfInRoom()) {
            buildFullMenu();
        } else {
            buildCompactMenu();
        }
        // Redraws the whole grid, since both the item count and the order may change.
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public Animation getShowAnimation() {
        // Slides up from 150dp below over 200 ms; getHideAnimation reverses it with the same
        // distance and duration.
        int height = ScreenUtils.dpToPx(150);
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0);
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    public RoomFuncMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomFuncMenuBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Registration lets ShowRoomMenuEvent and SelfAdminChangedEvent reach this slice.
        registerEventBus();
        // With five columns, the 11-item full menu fills rows of 5, 5 and 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        menuAdapter = new MenuAdapter();
        binding.recyclerView.setAdapter(menuAdapter);

        ClickUtils.addClick(binding.flRoomMenuContainer, this);
        ClickUtils.addClick(binding.rootLayout, this);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }


    @Override
    public boolean canDismiss() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowRoomMenuEvent event) {
        show();
    }

    /**
     * Rebuilds the list in place, so entries gated on the user's role are re-evaluated even while
     * the menu is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelfAdminChangedEvent payload) {
        refreshMenu();
    }


    @Override
    public Animation getHideAnimation() {
        int height = ScreenUtils.dpToPx(150);
        TranslateAnimation hideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height);
        hideAnimation.setDuration(200);
        return hideAnimation;
    }

    /**
     * Called by the MINI_GAME item, and each tap creates a new dialog.
     */
    public final void showMenuTipDialog() {
        MenuTipDialog dialog = new MenuTipDialog(getActivity());
        dialog.show();
    }

    /**
     * Reads menuItems directly, so the list should change only before notifyDataSetChanged, as
     * refreshMenu does it.
     */
    public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuItemHolder(RoomFuncMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Hands the item at this position, together with the position, to the holder's bind.
            holder.bind(menuItems.get(position), position);
        }

        @Override
        public int getItemCount() {
            return menuItems == null ? 0 : menuItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return (int) System.currentTimeMillis();
        }
    }

    /**
     * Binds one menu cell; each bind adds any badge view for the item and installs a new click
     * handler.
     */
    public class MenuItemHolder extends BaseViewHolder2<MenuItem, RoomFuncMenuItemBinding> {

        public MenuItemHolder(RoomFuncMenuItemBinding binding) {
            super(binding);
        }

        public final void bindExtraViews(MenuItem item) {
            // Badge layout: a 10dp square aligned to the right edge of itemLayout, with 6dp top
            // and right margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(6), 0);

            // Only five type codes get a badge, and every other type adds nothing to the cell.
            switch (item.type) {

                case RoomMenuPresenter.MENU_EGGMACHINE:
                    EggmachineView eggmachineView = new EggmachineView(RoomMenuPresenter.this.getActivity());
                    eggmachineView.setLayoutParams(params);
                    binding.itemLayout.addView(eggmachineView);
                    break;
                case RoomMenuPresenter.MENU_WEEK_START:
                    WeekStartReadView weekStartView = new WeekStartReadView(RoomMenuPresenter.this.getActivity());
                    weekStartView.setLayoutParams(params);
                    binding.itemLayout.addView(weekStartView);
                    break;
                case RoomMenuPresenter.MENU_LOVE_PARTY:
                    LovePartyReadView lovePartyView = new LovePartyReadView(RoomMenuPresenter.this.getActivity());
                    lovePartyView.setLayoutParams(params);
                    binding.itemLayout.addView(lovePartyView);
                    break;
                case RoomMenuPresenter.MENU_DAILY_SIGNATURE:
                    DailySignatureReadView dailySignatureView = new DailySignatureReadView(RoomMenuPresenter.this.getActivity());
                    dailySignatureView.setLayoutParams(params);
                    binding.itemLayout.addView(dailySignatureView);
                    break;
                case RoomMenuPresenter.MENU_RED_TIMER:
                    AcrossNightRedTimerView acrossNightTimerView = new AcrossNightRedTimerView(RoomMenuPresenter.this.getActivity());
                    acrossNightTimerView.setLayoutParams(params);
                    binding.itemLayout.addView(acrossNightTimerView);
                    // The red-timer item gets two badges with the same params, so both sit in the
                    // same corner.
                    GrandCeremonyRedView grandCeremonyRedView = new GrandCeremonyRedView(RoomMenuPresenter.this.getActivity());
                    grandCeremonyRedView.setLayoutParams(params);
                    binding.itemLayout.addView(grandCeremonyRedView);
                    break;

                default:
                    break;
            }

        }

        @Override
        public void bindData(MenuItem item, int position) {
            bindExtraViews(item);

            binding.tvTitle.setText(item.title);

            // A remote icon URL takes precedence over the resource id. Each constructor sets only
            // one of them, so the other stays null or 0.
            if (!TextUtils.isEmpty(item.iconUrl)) {
                ImageLoader2.load(binding.ivPic, item.iconUrl);
            } else {
                binding.ivPic.setImageResource(item.iconRes);
            }

            ClickUtils.addClick(binding.itemLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Each case opens or announces one feature, and the hide call below then
                    // closes the menu.
                    switch (item.type) {
                        case MENU_TOPIC:
                            EventBus.getDefault().post(new ShowTopicPanelEvent());
                            break;
                        case MENU_SOUND_CONSOLE:
                            EventBus.getDefault().post(new ShowVoiceEffectEvent());
                            break;
                        case MENU_BG_MUSIC:
                            EventBus.getDefault().post(new ShowBgMusicEvent());
                            break;
                        case MENU_ROOM_BG:
                            // Opens the background picker through the slice's presenter rather
                            // than through EventBus.
                            RoomMenuPresenter.this.getPresenter().navigateTo(RoomBgSelectActivity.class);
                            break;
                        case MENU_FIRE:
                            EventBus.getDefault().post(new ShowFireSettingEvent());
                            break;
                        case MENU_EGGMACHINE:
                            // Opens the egg feature first and then marks its badge as shown.
                            AppConfigHolder.getInstance().getUiConfig().openLuckEgg();
                            EggmachineView.markShown();
                            break;
                        case MENU_WEEK_START:
                            ActivityWebDialog.create(RoomMenuPresenter.this.getActivity()).show();
                            WeekStartReadView.markRead();
                            break;
                        case MENU_ATMOSPHERE:
                            EventBus.getDefault().post(new AtmosphereEvent());
                            break;
                        case MENU_LOVE_PARTY:
                            LovePartyReadView.showActivity();
                            break;
                        case MENU_DAILY_SIGNATURE:
                            SignInDialog.showDialog();
                            break;
                        case MENU_RED_TIMER:
                            ActivityWebDialog grandDialog = new ActivityWebDialog(RoomMenuPresenter.this.getActivity());
                            // Uses extraText as the page address; it is set only through
                            // setExtraText, so an item built without that call passes null.
                            grandDialog.setUrl(item.extraText);
                            grandDialog.show();
                            GrandCeremonyRedView.hideRedTimer();
                            ActivityApi.checkTaskRedDot();
                            break;
                        case MENU_GIF:
                            EventBus.getDefault().post(new ShowGifEvent());
                            break;
                        case MENU_GIFT_EFFECTS:
                            EventBus.getDefault().post(new ShowGiftEffectEvent());
                            break;
                        case MENU_RING_EXPANSION:
                            // When messages are closed, a toast explains why and the early return
                            // keeps the menu open; this is the only case that returns before hide.
                            if (LantaRenManager.getInstance().getRoomInfo().isCloseMessage()) {
                                ToastHelper.showShortResource(R.string.text_message_closed);
                                return;
                            }
                            new FriendSearchDialog(RoomMenuPresenter.this.getActivity()).show();
                            break;
                        case MENU_JOIN_EFFECT:
                            EventBus.getDefault().post(new ShowJoinEffectsEvent());
                            break;
                        case MENU_MINI_GAME:
                            showMenuTipDialog();
                            break;
                        default:
                            break;

                    }

                    // Runs after every case that breaks, so choosing an item closes the menu.
                    RoomMenuPresenter.this.hide();
                }
            });

        }
    }


    /**
     * Holds one cell's data: type is one of the MENU_ codes and title is the display text already
     * resolved.
     */
    public class MenuItem {
        public int type;
        public String title;
        public int iconRes;
        public String iconUrl;
        public String extraText;


        public MenuItem(int type, String title, int iconRes) {
            this.type = type;
            this.title = title;
            this.iconRes = iconRes;
        }

        /**
         * Used for items with a remote icon, leaving iconRes at 0.
         */
        public MenuItem(int type, String title, String iconUrl) {
            this.type = type;
            this.title = title;
            this.iconUrl = iconUrl;
        }

        public void setExtraText(String extraText) {
            this.extraText = extraText;
        }
    }
}
