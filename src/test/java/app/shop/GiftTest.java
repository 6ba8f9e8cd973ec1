package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.gift.view.GiftShowView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import app.mention.UserDetailFragment;
import app.dialog2.TwoButtonDialog;
import app.dialog6.ConfessionGiftDialog;
import app.dialog6.WonderfulActivitiesDialog;
import app.dialog4.GiftBiographyDialog;
import app.dialog6.PayChannelDialog;
import app.dialog6.QuotaGiftDialog;
import app.gift.GiftPackManager;
import app.gift.ui.GiftBiographyView;
import app.gift2.GiftCastDialog;
import app.gift2.LuckTreasureDialog;
import app.gift2.TreasureChestDialog;
import user.detail.adapter.GiftWallHolder;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import com.branebex.kuoquan.start.StartPath;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.room.ui2.RoomMicFragment;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.room.RoomPart;
import app.room.RoomPath;
import app.room.ui2.GiftPanelPresenter;
import app.room.ui2.GiftShowPresenter;

/** Gifts in a room, gift packs, confession gifts, the gift wall. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class GiftTest {
    Money money;

    @Before
    public void setUp() throws Exception {
        money = new Money("13800000320");
    }

    @After
    public void tearDown() {
        RoomPath.closeAll();
        money.stop();
    }

    /** The room the owner of token made (of a type, as the app makes rooms), with the owner on seat 1; its id. */
    int roomWithOwner(String owner, String name) throws Exception {
        int roomId = RoomPart.roomOf(money.server, owner, name, 4);
        money.ask(owner, "voice_join", "room_id=" + roomId);
        money.ask(owner, "voice_microphone_up_with_gift", "room_id=" + roomId + "&microphone_index=1");
        return roomId;
    }

    /** The gift panel, opened by the bottom bar's gift button, with its first gift picked. */
    static GiftPanelView panel(RoomActivity room) throws InterruptedException {
        Money.tap(RoomPath.slice(room, RoomMicFragment.class).binding.giftIcon);
        GiftPanelView panel = RoomPath.slice(room, GiftPanelPresenter.class).binding.giftPanelView;
        StartPath.waitFor(() -> RoomPath.slice(room, GiftPanelPresenter.class).isShown() && RoomPath.giftPicked(panel));
        return panel;
    }

    /** Taps the cell named name on the panel's pages. */
    static void pick(GiftPanelView panel, String name) {
        for (View page : panel.pageViews) {
            RecyclerView grid = RoomPart.viewOf(page, RecyclerView.class);
            View cell = grid == null ? null : Money.row(grid, name);
            if (cell != null) {
                Money.tap(cell);
                return;
            }
        }
        throw new AssertionError("no gift " + name);
    }

    /** The number popup (the number button), then its row of that number's name. */
    static void number(GiftPanelView panel, String name) {
        Money.tap(panel.binding.llGiftNum);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Money.tap(Money.row(RoomPart.viewOf(popup.getContentView(), RecyclerView.class), name));
    }

    /** Picks the user on seat 1 as the receiver (the receivers' row: all, then the seats) and taps send. */
    static void sendToSeat1(GiftPanelView panel) {
        RecyclerView receivers = panel.binding.rvReceivers;
        receivers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        receivers.layout(0, 0, 1080, 300);
        if (panel.selectedReceivers.isEmpty()) {
            Money.tap(receivers.findViewHolderForAdapterPosition(1).itemView);
        }
        Money.tap(panel.binding.tvSend);
    }

    /**
     * From the app's start: a member enters the owner's room from the room list and, from the gift panel, sends the owner on
     * seat 1 a lollipop (1 gold), then ten roses (100 gold): the gold goes, the owner gets as many diamonds and the room's
     * messages show the gift. Ten hearts (5200 gold) are more than the gold left: the server refuses with the code the panel
     * checks, the balance dialog asks to recharge and no gold goes. A gift the owner sends this member shows on the gift bar.
     */
    @Test
    public void sendGiftInRoom() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000321");
        int roomId = roomWithOwner(owner, "礼物房");
        int ownerId = new JSONObject(money.ask(owner, "user_self", "")).getInt("userId");
        String ownerName = new JSONObject(money.ask(owner, "user_self", "")).getString("nickName");
        RoomActivity room = Money.enter(money.start(), "礼物房");
        StartPath.waitFor(() -> LantaRenManager.getInstance().getMicIndex(ownerId) >= 0);

        GiftPanelView sent = panel(room);
        sendToSeat1(sent); // the first gift, a lollipop
        RoomPath.waitForServer(() -> money.balance(1) == 999);
        assertEquals(1, money.balance(owner, 2));
        StartPath.waitFor(() -> RoomPath.lists(room, ownerName) && RoomPath.lists(room, "X1"));
        RoomPart.waitFor(() -> !sent.isShown()); // the send's answer closes the panel: the user opens it again after that

        GiftPanelView panel = panel(room);
        pick(panel, "玫瑰");
        number(panel, "十全十美");
        sendToSeat1(panel);
        RoomPath.waitForServer(() -> money.balance(1) == 899);
        assertEquals(101, money.balance(owner, 2));
        RoomPart.waitFor(() -> !sent.isShown());

        panel = panel(room);
        pick(panel, "爱心");
        number(panel, "十全十美");
        sendToSeat1(panel);
        RoomPart.waitFor(() -> StartPath.shown(TwoButtonDialog.class) != null); // 余额不足, 去充值
        assertEquals(899, money.balance(1));
        assertEquals(101, money.balance(owner, 2));

        money.ask(owner, "voice_gift", "room_id=" + roomId + "&goods_id=103&gift_num=2&user_id=" + money.userId);
        GiftShowView bar = RoomPath.slice(room, GiftShowPresenter.class).binding.gifShowView;
        StartPath.waitFor(() -> RoomPart.shows(bar, ownerName) && RoomPart.shows(bar, "x2"));
    }

    /** From the user card, from the app's start: a member in the owner's room taps the owner's seat, on the owner's card
     * its gift button; the panel opens with the owner as receiver and the first gift (1 gold) goes to the owner. */
    @Test
    public void sendGiftFromTheUserCard() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000326");
        RoomActivity room = inRoom(owner, "卡片房");
        app.room.ui2.RoomMicsSlice mics = RoomPath.pageSlice(room, app.room.ui2.RoomMicsSlice.class);
        RoomPart.waitFor(() -> mics.micInfos.get(1) != null && mics.micInfos.get(1).getMicUser() != null);
        Money.tap(mics.micViews.get(1).avatarView);
        app.room.ui2.RoomUserCardPresenter card = RoomPath.slice(room, app.room.ui2.RoomUserCardPresenter.class);
        RoomPart.waitFor(() -> card.isShown() && card.binding.userCard.binding.tvFriendState.getText().length() > 0); // the owner's detail came
        Money.tap(card.binding.userCard.binding.tvGift);
        GiftPanelPresenter presenter = RoomPath.slice(room, GiftPanelPresenter.class);
        assertTrue(presenter.isShown());
        GiftPanelView panel = presenter.binding.giftPanelView;
        StartPath.waitFor(() -> RoomPath.giftPicked(panel));
        Money.tap(panel.binding.tvSend);
        RoomPath.waitForServer(() -> money.balance(1) == 999);
        assertEquals(1, money.balance(owner, 2));
    }

    /** A member started from the app's start (the splash loads the gift configs) in the owner's room; the room screen. */
    RoomActivity inRoom(String owner, String name) throws Exception {
        roomWithOwner(owner, name);
        HomeActivity home = money.start();
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGiftCast() != null);
        return Money.enter(home, name);
    }

    /**
     * The gift cast: ten lollipops sent to the owner may go as one rose of the same worth; the cast dialog offers it, and
     * taken, one rose (10 gold) reaches the owner.
     */
    @Test
    public void tenLollipopsCastIntoARose() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000327");
        RoomActivity room = inRoom(owner, "转换房");
        GiftPanelView panel = panel(room);
        number(panel, "十全十美");
        sendToSeat1(panel);
        GiftCastDialog[] cast = {null};
        RoomPart.waitFor(() -> (cast[0] = StartPath.shown(GiftCastDialog.class)) != null);
        assertEquals("你可把 棒棒糖x10 转换成 玫瑰x1 礼物价值不变", cast[0].binding.tvDesc.getText().toString());
        Money.tap(cast[0].binding.tvCast);
        RoomPath.waitForServer(() -> money.balance(owner, 2) == 10);
        assertEquals(990, money.balance(1));
        assertEquals(102, new org.json.JSONArray(money.ask(owner, "goods_revenue_goods", "")).getJSONObject(0).getInt("goodsId"));
    }

    /**
     * From the app's start, a pack and a treasure box from the bag (goods types 15 and 14, bought in the shop before): the
     * pack, used from the gift panel's bag tab, offers its contents (each cell's tag within its row); the one picked (ten
     * lollipops), marked, comes into the bag, the result shows it alone, and the pack is gone. One of the two boxes opened
     * draws a gift into the bag, the box's worth shown as spent and the gift got of that worth (100); ten are more than the
     * one left: the panel refuses them and the server is not asked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cell laid out with real text sizes
    public void packFromTheBagOpens() throws Exception {
        money.ask("goods_buy", "goods_id=5&goods_count=1");
        money.ask("goods_buy", "goods_id=10&goods_count=2");
        String owner = StartPath.tokenFor(money.server, "13800000328");
        RoomActivity room = inRoom(owner, "宝箱房");
        GiftPanelView panel = panel(room);
        Money.tap(panel.binding.rlMyPackage); // 背包
        StartPath.waitFor(() -> panel.binding.tvPackage.isSelected() && panel.pageViews.stream().anyMatch(p -> RoomPart.shows(p, "商品501")));
        pick(panel, "商品501");
        Money.tap(panel.binding.tvSend);
        LuckTreasureDialog[] pack = {null};
        RoomPart.waitFor(() -> (pack[0] = StartPath.shown(LuckTreasureDialog.class)) != null);
        RecyclerView contents = pack[0].binding.easyrecyclerandholderview.getRecyclerView();
        Money.tap(Money.row(contents, "棒棒糖"));
        View picked = Money.row(contents, "棒棒糖"); // marked by its mask, its 礼物 tag within the row
        assertTrue(((android.widget.ImageView) picked.findViewById(R.id.iv_mask)).getDrawable() != null && picked.findViewById(R.id.iv_mask).isShown());
        assertTrue(picked.findViewById(R.id.tv_good_tag).getBottom() <= contents.getHeight());
        Money.tap(pack[0].binding.vButtom);
        RoomPart.waitFor(() -> StartPath.shown(TreasureChestDialog.class) != null);
        assertEquals(java.util.List.of("棒棒糖x10"), StartPath.shown(TreasureChestDialog.class).rewardList.stream().map(g -> g.goodsName + "x" + g.num)
                .collect(java.util.stream.Collectors.toList()));
        JSONObject bag = new JSONObject(money.ask("goods_types", ""));
        assertEquals(10, bag.getJSONArray("2").getJSONObject(0).getInt("goodsNum"));
        assertFalse(bag.has("15")); // the pack is gone
        StartPath.shown(TreasureChestDialog.class).dismiss();

        GiftPanelView again = panel(room);
        Money.tap(again.binding.rlMyPackage);
        StartPath.waitFor(() -> again.pageViews.stream().anyMatch(p -> RoomPart.shows(p, "商品502")));
        pick(again, "商品502");
        Money.tap(again.binding.tvSend);
        TreasureChestDialog[] won = {null};
        RoomPart.waitFor(() -> (won[0] = StartPath.shown(TreasureChestDialog.class)) != null);
        assertEquals("商品502", won[0].binding.tvBoxName.getText().toString());
        assertTrue(RoomPart.shows(won[0].binding.tvBoxPriceDesc, "总共使用价值 100豆豆 的商品502 1次\n获得 100豆豆 等值礼物"));
        assertEquals(100, won[0].rewardList.stream().mapToInt(g -> g.goodsWorth).sum());
        RecyclerView shown = won[0].binding.easyrecyclerandholderview.getRecyclerView();
        View cell = shown.getChildAt(0); // the gift's cell, laid out whole within the list's row (its name, count and worth)
        assertTrue(cell.getBottom() + "/" + shown.getHeight(), cell.getWidth() > 0 && cell.getHeight() > 0 && cell.getBottom() <= shown.getHeight());
        bag = new JSONObject(money.ask("goods_types", ""));
        assertEquals(1, bag.getJSONArray("14").getJSONObject(0).getInt("goodsNum"));
        int gifts = 0;
        for (int i = 0; i < bag.getJSONArray("2").length(); i++) {
            gifts += bag.getJSONArray("2").getJSONObject(i).getInt("goodsNum");
        }
        assertEquals(10 + won[0].rewardList.stream().mapToInt(g -> g.num).sum(), gifts);
        won[0].dismiss();

        GiftPanelView third = panel(room);
        Money.tap(third.binding.rlMyPackage);
        StartPath.waitFor(() -> third.pageViews.stream().anyMatch(p -> RoomPart.shows(p, "商品502")));
        pick(third, "商品502");
        number(third, "十全十美");
        Money.tap(third.binding.tvSend);
        assertEquals(room.getString(R.string.text_package_limit), Money.toast());
        assertEquals(1, new JSONObject(money.ask("goods_types", "")).getJSONArray("14").getJSONObject(0).getInt("goodsNum"));
    }

    /**
     * From the app's start: a user with no wealth level, below the stage of the lowest voice card (here the second), finds
     * that card locked in the gift panel bag's 语音卡 tab (shown by the name of wealth level 2, 青铜2).
     */
    @Test
    public void bagShowsTheLockedVoiceCard() throws Exception {
        roomWithOwner(StartPath.tokenFor(money.server, "13800000340"), "语音卡房");
        HomeActivity home = money.start();
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGiftCast() != null);
        com.branebex.kuoquan.common.bean.GlobalItemBean global = StaticResourceManager.getInstance().getGlobalItem();
        global.wealth_level_voice_card = "[{\"stageId\":2,\"goodsId\":601}]"; // the shop's voice card, from the second stage
        app.cache.DbManager.getInstance().getDaoSession().getGlobalItemBeanDao().deleteAll();
        app.cache.DbManager.getInstance().getDaoSession().getGlobalItemBeanDao().insert(global);
        RoomActivity room = Money.enter(home, "语音卡房");
        GiftPanelView panel = panel(room);
        Money.tap(panel.binding.rlMyPackage); // 背包
        View bag = panel.pageViews.get(panel.pageViews.size() - 1);
        StartPath.waitFor(() -> panel.binding.tvPackage.isSelected() && RoomPart.shows(bag, "语音卡"));
        android.view.ViewGroup titles = bag.findViewById(R.id.tab_titles);
        Money.tap(titles.getChildAt(3)); // 语音卡, the bag's fourth tab
        StartPath.waitFor(() -> RoomPart.shows(bag, "青铜2"));
    }

    /**
     * From the app's start: in a room the limited packs pop up (the first low pack, 6 yuan for 60 gold and ten lollipops);
     * closed, the gift panel's 限时礼包 offers them again. Paid with WeChat, which is not installed, nothing happens; with Alipay
     * the pack's recharge order is made and stays unpaid: no gold and no goods come. The panel's 精彩活动 lists the room's events:
     * the lottery machine's opens it.
     */
    @Test
    public void packOfferStaysUnpaid() throws Exception {
        Money.alipayInstalled();
        String owner = StartPath.tokenFor(money.server, "13800000325");
        roomWithOwner(owner, "礼包房");
        HomeActivity home = money.start();
        StartPath.waitFor(() -> GiftPackManager.getInstance().hasUnboughtPack() && WonderfulActivitiesDialog.hasVisibleActivities());
        RoomActivity room = Money.enter(home, "礼包房");
        QuotaGiftDialog[] offer = {null};
        RoomPart.waitFor(() -> (offer[0] = StartPath.shown(QuotaGiftDialog.class)) != null); // a second after entering
        offer[0].dismiss();

        Money.tap(panel(room).binding.rlQuotagiftpackActivities);
        RoomPart.waitFor(() -> (offer[0] = StartPath.shown(QuotaGiftDialog.class)) != null);
        assertEquals("6元抢购", offer[0].binding.originalPrice2Text.getText().toString());
        assertTrue(RoomPart.shows(offer[0].binding.viewPager, "棒棒糖*10"));
        Money.tap(offer[0].binding.payBottom2Layout);
        StartPath.waitFor(() -> StartPath.shown(PayChannelDialog.class) != null);
        Money.tap(StartPath.shown(PayChannelDialog.class).binding.payOption2Layout); // WeChat
        assertEquals(room.getString(R.string.please_install_weChat), Money.toast());
        Money.tap(StartPath.shown(PayChannelDialog.class).binding.payOptionLayout); // Alipay
        RoomPath.waitForServer(() -> "3".equals(money.ask("default_recharge_type", ""))); // the order was made
        String cancelled = room.getString(R.string.text_recharge_cancel); // the payment stand-in's answer
        RoomPart.waitFor(() -> cancelled.equals(Money.toast()));
        assertEquals("{}", money.ask("user_package_over_count", ""));
        assertEquals(1000, money.balance(1));
        assertFalse(GiftPackManager.getInstance().lowStagePacks.stream().anyMatch(p -> p.bought));
        StartPath.shown(PayChannelDialog.class).dismiss(); // the user gives up: the pay choice and the offer close
        offer[0].dismiss();

        Money.tap(panel(room).binding.ivWonderfulActivities);
        WonderfulActivitiesDialog[] events = {null};
        RoomPart.waitFor(() -> (events[0] = StartPath.shown(WonderfulActivitiesDialog.class)) != null);
        RecyclerView list = events[0].binding.recyclerView.getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        Money.row(list, "扭蛋机"); // laid out; the rows are their pictures: the second, the lottery machine
        Money.tap(list.getChildAt(1));
        StartPath.openNext(RollMachineActivity.class);
    }

    /** The gift wall's row of goodsId, once the wall is laid out with it (null before). */
    static GiftWallHolder wallRow(RecyclerView wall, int goodsId) {
        wall.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        wall.layout(0, 0, 1080, 10000);
        for (int i = 0; i < wall.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = wall.getChildViewHolder(wall.getChildAt(i));
            if (holder instanceof GiftWallHolder && ((GiftWallHolder) holder).goodsId == goodsId) {
                return (GiftWallHolder) holder;
            }
        }
        return null;
    }

    /** The chapter of that level among the biography's pages, or null. */
    static GiftBiographyView chapter(GiftBiographyDialog biography, int level) {
        ViewPager pages = biography.binding.viewPager;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof GiftBiographyView && ((GiftBiographyView) pages.getChildAt(i)).position == level) {
                return (GiftBiographyView) pages.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * From the app's start: twelve lollipops and a cake received show on the own profile's gift wall (我的, then the own
     * name) with their counts; the lollipop tapped opens its biography: the first chapter unlocks and its text shows; the
     * second (ten needed) too; the third needs 99, so its lock cannot be tapped.
     */
    @Test
    public void giftWallAndBiography() throws Exception {
        money.giftFrom("13800000322", 101, 12);
        money.giftFrom("13800000324", 103, 1);
        HomeActivity home = money.start();
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGiftBiographies(101).size() == 3);
        Money.tap(Money.me(home).binding.rlUserInfo);
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView wall = page.binding.recyclerView;
        GiftWallHolder[] cake = {null};
        StartPath.waitFor(() -> (cake[0] = wallRow(wall, 103)) != null);
        assertTrue(RoomPart.shows(cake[0].itemView, "x1"));
        GiftWallHolder lollipop = wallRow(wall, 101);
        assertTrue(RoomPart.shows(lollipop.itemView, "x12"));
        Money.tap(lollipop.itemView);
        GiftBiographyDialog[] biography = {null};
        StartPath.waitFor(() -> (biography[0] = StartPath.shown(GiftBiographyDialog.class)) != null);
        for (int level = 1; level <= 2; level++) {
            biography[0].binding.viewPager.setCurrentItem(level - 1); // swiped to it
            StartPath.waitFor(() -> chapter(biography[0], 1) != null);
            GiftBiographyView chapter = chapter(biography[0], level);
            Money.tap(chapter.binding.state);
            String text = "棒棒糖传记第" + level + "章";
            RoomPart.waitFor(() -> RoomPart.shows(chapter.binding.biographyView, text));
        }
        biography[0].binding.viewPager.setCurrentItem(2);
        StartPath.waitFor(() -> chapter(biography[0], 3) != null);
        assertFalse(chapter(biography[0], 3).binding.state.isEnabled());
        assertEquals(2, new org.json.JSONArray(money.ask("goods_revenue_goods", "")).getJSONObject(0).getInt("lockLevel"));
    }

    /**
     * From the app's start: nothing in this version opens the confession dialog (see the README), so it is opened on the
     * home screen as a caller would, for a rose to another user. Its words may have as many characters as the gift's attribute
     * says (30): more are cut; taken back, 发送 is off. With words the rose (10 gold) goes and the words wait for review; a heart
     * sent with 直接送出 goes without words.
     */
    @Test
    public void confessionGiftSent() throws Exception {
        String other = StartPath.tokenFor(money.server, "13800000323");
        int otherId = new JSONObject(money.ask(other, "user_self", "")).getInt("userId");
        HomeActivity home = money.start();
        com.branebex.kuoquan.gift.bean.GiftInfo[] gift = {null, null};
        StartPath.waitFor(() -> (gift[0] = app.gift.GiftPanelManager.getInstance().getGiftInfo(102, 1)) != null
                && (gift[1] = app.gift.GiftPanelManager.getInstance().getGiftInfo(104, 1)) != null
                && app.cache.DbManager.getInstance().getDaoSession().getGoodsAttrItemBeanDao().count() > 0);
        ConfessionGiftDialog dialog = new ConfessionGiftDialog(home);
        dialog.bindGift(1, new com.branebex.kuoquan.login.bean.UserInfo().setUserId(otherId), gift[0]);
        dialog.show();
        StartPath.waitFor(() -> "最多输入30个字".equals(String.valueOf(dialog.binding.contentEdit.getHint())));
        dialog.binding.contentEdit.setText("月色真美，风也温柔。".repeat(4)); // 40 characters
        assertEquals(30, dialog.binding.contentEdit.getText().length());
        dialog.binding.contentEdit.setText(""); // the words taken back
        assertFalse(dialog.binding.sendText.isEnabled());
        dialog.binding.contentEdit.setText("我喜欢你");
        Money.tap(dialog.binding.sendText);
        RoomPath.waitForServer(() -> money.balance(1) == 990);
        assertEquals(10, money.balance(other, 2));

        ConfessionGiftDialog heart = new ConfessionGiftDialog(home);
        heart.bindGift(1, new com.branebex.kuoquan.login.bean.UserInfo().setUserId(otherId), gift[1]);
        heart.show();
        Money.tap(heart.binding.nullSendText);
        RoomPath.waitForServer(() -> money.balance(other, 2) == 530);
        assertEquals(470, money.balance(1));
    }

    /** A gift's still picture stays 3 s; goods shown in its place in that time are not taken away with it. */
    @Test
    public void goodsShownOverAStillGiftPictureStay() throws Exception {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        AppAnimView view = new AppAnimView(screen);
        screen.setContentView(view);
        GoodsItemBean still = new GoodsItemBean();
        still.goodsResourceAnimation = "gift_104.png";
        view.showGoodsAnimation(still, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, view.getVisibility()); // the picture's 3 s are over

        view.showGoodsAnimation(still, 1);
        GoodsItemBean other = new GoodsItemBean();
        other.goodsResource = "goods_801.png";
        view.showGoods(other, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, view.getChildCount());
    }

    /** Goods shown while an earlier goods' MP4 animation still downloads stay when that download arrives. */
    @Test
    public void goodsShownWhileAnEarlierAnimationDownloadsStay() throws Exception {
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1), sent = new java.util.concurrent.CountDownLatch(1);
        com.sun.net.httpserver.HttpServer files = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/late.mp4", x -> { // a slow network: the movie comes when the test lets it
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            x.sendResponseHeaders(200, 4);
            x.getResponseBody().write(new byte[4]);
            x.close();
            sent.countDown();
        });
        files.start();
        try {
            android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
            AppAnimView view = new AppAnimView(screen);
            screen.setContentView(view);
            GoodsItemBean late = new GoodsItemBean();
            late.goodsResourceAnimation = "http://127.0.0.1:" + files.getAddress().getPort() + "/late.mp4";
            view.showGoodsAnimation(late, 1);
            GoodsItemBean other = new GoodsItemBean();
            other.goodsResource = "goods_801.png";
            view.showGoods(other, 0);
            View shown = view.getChildAt(0);
            held.countDown();
            sent.await();
            long end = System.currentTimeMillis() + 2000;
            StartPath.waitFor(() -> System.currentTimeMillis() > end); // the download's end reaches the view
            assertEquals(1, view.getChildCount());
            assertTrue(view.getChildAt(0) == shown);
        } finally {
            files.stop(0);
        }
    }
}
