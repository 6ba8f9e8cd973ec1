package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.gift.view.GiftShowView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import app.mention.UserDetailFragment;
import app.dialog6.ConfessionGiftDialog;
import app.dialog4.GiftBiographyDialog;
import app.dialog6.PayChannelDialog;
import app.dialog6.QuotaGiftDialog;
import app.gift.GiftPackManager;
import app.gift.ui.GiftBiographyView;
import user.detail.adapter.GiftWallHolder;
import androidx.viewpager.widget.ViewPager;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;
import org.robolectric.Robolectric;
import com.branebex.kuoquan.start.StartPath;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.room.ui2.RoomMicFragment;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.room.RoomPart;
import app.room.RoomPath;
import app.room.ui2.GiftPanelPresenter;
import app.room.ui2.GiftShowPresenter;

/** J32-J35: gifts in a room, gift packs, confession gifts, the gift wall. */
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

    /**
     * J32: in a room the gift panel lists the gifts; the owner on seat 1 is picked and sent the first (1 gold): gold goes, the owner
     * gets diamonds and the room's messages show the gift to the owner. A gift the owner sends to this member shows on the room's gift bar.
     */
    @Test
    public void sendGiftInRoom() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000321");
        int ownerId = new JSONObject(money.ask(owner, "user_self", "")).getInt("userId");
        int roomId = RoomPart.roomOf(money.server, owner, "礼物房");
        money.ask(owner, "voice_join", "room_id=" + roomId);
        money.ask(owner, "voice_microphone_up_with_gift", "room_id=" + roomId + "&microphone_index=1");
        RoomPart.logIn(money.server, money.phone);
        for (String resource : new String[]{"global", "goods", "gift"}) { // as the splash loads them
            StaticResourceManager.getInstance().preloadConfig(resource);
        }
        // the panel takes its gifts once, when the room opens: with their goods loaded (it found none when it opened before them)
        StartPath.waitFor(() -> app.gift.GiftPanelManager.getInstance().getGiftInfo(101, 1) != null
                && StaticResourceManager.getInstance().getGlobalItem().tab_index != null); // and the bag's tabs
        RoomActivity room = RoomPath.enter(roomId);
        StartPath.waitFor(() -> LantaRenManager.getInstance().getMicIndex(ownerId) >= 0);

        RoomPath.slice(room, RoomMicFragment.class).binding.giftIcon.performClick(); // the bottom bar's gift button
        GiftPanelView panel = RoomPath.slice(room, GiftPanelPresenter.class).binding.giftPanelView;
        StartPath.waitFor(() -> RoomPath.giftPicked(panel)); // the first gift of the tab is picked
        RecyclerView receivers = panel.binding.rvReceivers; // "all", then the owner
        receivers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        receivers.layout(0, 0, 1080, 300);
        receivers.findViewHolderForAdapterPosition(1).itemView.performClick();
        panel.binding.tvSend.performClick();
        RoomPath.waitForServer(() -> money.balance(1) == 999);
        assertEquals(1, money.balance(owner, 2));
        String ownerName = new JSONObject(money.ask(owner, "user_self", "")).getString("nickName");
        StartPath.waitFor(() -> RoomPath.lists(room, ownerName) && RoomPath.lists(room, "X1"));

        money.ask(owner, "voice_gift", "room_id=" + roomId + "&goods_id=103&gift_num=2&user_id=" + money.userId); // through the IM
        GiftShowView bar = RoomPath.slice(room, GiftShowPresenter.class).binding.gifShowView;
        StartPath.waitFor(() -> RoomPart.shows(bar, ownerName) && RoomPart.shows(bar, "x2"));
    }

    /** J32 from the user card: a member opens the owner's card (a tap on the owner's seat) and its gift button; the panel opens
     * with the owner as receiver and the first gift (1 gold) goes to the owner. */
    @Test
    public void sendGiftFromTheUserCard() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000326");
        int ownerId = new JSONObject(money.ask(owner, "user_self", "")).getInt("userId");
        int roomId = RoomPart.roomOf(money.server, owner, "卡片房");
        money.ask(owner, "voice_join", "room_id=" + roomId);
        RoomPart.logIn(money.server, money.phone);
        for (String resource : new String[]{"global", "goods", "gift"}) { // as the splash loads them
            StaticResourceManager.getInstance().preloadConfig(resource);
        }
        StartPath.waitFor(() -> app.gift.GiftPanelManager.getInstance().getGiftInfo(101, 1) != null
                && StaticResourceManager.getInstance().getGlobalItem().tab_index != null);
        RoomActivity room = RoomPath.enter(roomId);
        StartPath.waitFor(() -> LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getOwner() != null
                && LantaRenManager.getInstance().getRoomInfo().getOwner().getUserId() == ownerId); // the owner on the owner seat, which a tap opens
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event2.ShowUserCardEvent(LantaRenManager.getInstance().getRoomInfo().getOwner()));
        RoomPath.slice(room, app.room.ui2.RoomUserCardPresenter.class).binding.userCard.binding.tvGift.performClick();
        GiftPanelPresenter presenter = RoomPath.slice(room, GiftPanelPresenter.class);
        assertTrue(presenter.isShown());
        GiftPanelView panel = presenter.binding.giftPanelView;
        StartPath.waitFor(() -> RoomPath.giftPicked(panel));
        panel.binding.tvSend.performClick();
        RoomPath.waitForServer(() -> money.balance(1) == 999);
        assertEquals(1, money.balance(owner, 2));
    }

    /** J35: gifts received show on the own profile's gift wall with their count. */
    @Test
    public void giftWallShowsGiftsReceived() throws Exception {
        money.giftFrom("13800000322", 103, 2);
        money.login();
        StaticResourceManager.getInstance().preloadConfig("goods"); // the catalog and the wall's sections, as the splash loads them
        StaticResourceManager.getInstance().preloadConfig("goods_wall");
        StartPath.waitFor(() -> app.gift.GoodsManager.getInstance().findGoods(103) != null);
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().visible().get();
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StartPath.waitFor(() -> page.giftWallMap.size() > 0 && page.giftWallMap.get(0).size() > 0);
        GiftWallInfo cake = page.giftWallMap.get(0).stream().filter(g -> g.goodsId == 103).findFirst().get();
        assertEquals(2, cake.getNum);
    }

    /**
     * J33: in a room the limited packs are offered (the first low pack, 6 yuan for 60 gold and ten lollipops); paying it with Alipay
     * makes the pack's recharge order, which stays unpaid: the pack stays unbought, no gold and no goods come.
     */
    @Test
    public void packOfferStaysUnpaid() throws Exception {
        Money.alipayInstalled();
        String owner = StartPath.tokenFor(money.server, "13800000325");
        int roomId = RoomPart.roomOf(money.server, owner, "礼包房");
        for (String resource : new String[]{"goods", "global", "entrance", "goods_package", "recharge_bag_android"}) { // as the splash loads them
            StaticResourceManager.getInstance().preloadConfig(resource);
        }
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getActivityItem() != null && StaticResourceManager.getInstance().getQuotaGiftItem(9001) != null
                && StaticResourceManager.getInstance().getRechargeBgItem("bag9001") != null
                && StaticResourceManager.getInstance().getGlobalItem().purchase_limitation_stage_package != null);
        RoomPart.logIn(money.server, money.phone); // the packs load at login
        StartPath.waitFor(() -> GiftPackManager.getInstance().hasUnboughtPack());
        RoomActivity room = RoomPath.enter(roomId);
        QuotaGiftDialog[] offer = {null};
        RoomPart.waitFor(() -> (offer[0] = StartPath.shown(QuotaGiftDialog.class)) != null); // a second after entering
        assertEquals("6元抢购", offer[0].binding.originalPrice2Text.getText().toString());
        assertTrue(RoomPart.shows(offer[0].binding.viewPager, "棒棒糖*10"));

        offer[0].binding.payBottom2Layout.performClick();
        StartPath.waitFor(() -> StartPath.shown(PayChannelDialog.class) != null);
        StartPath.shown(PayChannelDialog.class).binding.payOptionLayout.performClick(); // Alipay
        RoomPath.waitForServer(() -> "3".equals(money.ask("default_recharge_type", ""))); // the order was made
        String cancelled = room.getString(R.string.text_recharge_cancel); // the payment stand-in's answer
        RoomPart.waitFor(() -> cancelled.equals(Money.toast()));
        assertEquals("{}", money.ask("user_package_over_count", ""));
        assertEquals(1000, money.balance(1));
        assertFalse(GiftPackManager.getInstance().lowStagePacks.stream().anyMatch(p -> p.bought));
        StartPath.shown(PayChannelDialog.class).dismiss(); // the user gives up: the pay choice and the offer close
        offer[0].dismiss();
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

    /** J35: a gift received once opens the first chapter of its biography: tapped on the own gift wall, the chapter unlocks and its text shows. */
    @Test
    public void giftBiographyUnlocks() throws Exception {
        money.giftFrom("13800000324", 101, 1);
        money.login();
        for (String resource : new String[]{"goods", "goods_wall", "goods_lock"}) { // as the splash loads them
            StaticResourceManager.getInstance().preloadConfig(resource);
        }
        StartPath.waitFor(() -> app.gift.GoodsManager.getInstance().findGoods(101) != null
                && StaticResourceManager.getInstance().getGiftBiographies(101).size() == 3);
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().visible().get();
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StartPath.waitFor(() -> page.giftWallMap.size() > 0 && page.giftWallMap.get(0).size() > 0);
        RecyclerView wall = page.binding.recyclerView;
        GiftWallHolder[] lollipop = new GiftWallHolder[1];
        StartPath.waitFor(() -> (lollipop[0] = wallRow(wall, 101)) != null); // the map fills before the wall is bound
        lollipop[0].itemView.performClick();
        GiftBiographyDialog[] biography = new GiftBiographyDialog[1]; // another dialog may show over it
        StartPath.waitFor(() -> (biography[0] = StartPath.shown(GiftBiographyDialog.class)) != null);
        ViewPager pages = biography[0].binding.viewPager;
        GiftBiographyView first = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof GiftBiographyView && ((GiftBiographyView) pages.getChildAt(i)).position == 1) {
                first = (GiftBiographyView) pages.getChildAt(i);
            }
        }
        first.binding.state.performClick();
        GiftBiographyView chapter = first;
        RoomPart.waitFor(() -> RoomPart.shows(chapter.binding.biographyView, "棒棒糖传记第1章"));
        assertEquals(1, new org.json.JSONArray(money.ask("goods_revenue_goods", "")).getJSONObject(0).getInt("lockLevel"));
    }

    /** J34: a confession gift (10 gold) with words goes privately to another user; the words wait for review. */
    @Test
    public void confessionGiftSent() throws Exception {
        String other = StartPath.tokenFor(money.server, "13800000323");
        int otherId = new JSONObject(money.ask(other, "user_self", "")).getInt("userId");
        money.login();
        StaticResourceManager.getInstance().preloadConfig("goods");
        StaticResourceManager.getInstance().preloadConfig("gift");
        com.branebex.kuoquan.gift.bean.GiftInfo[] gift = {null};
        StartPath.waitFor(() -> (gift[0] = app.gift.GiftPanelManager.getInstance().getGiftInfo(102, 1)) != null);
        ConfessionGiftDialog dialog = new ConfessionGiftDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        dialog.bindGift(1, new com.branebex.kuoquan.login.bean.UserInfo().setUserId(otherId), gift[0]);
        dialog.show();
        dialog.binding.contentEdit.setText("我喜欢你");
        dialog.binding.sendText.performClick();
        RoomPath.waitForServer(() -> money.balance(1) == 990);
        assertEquals(10, money.balance(other, 2));
    }
}
