package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;

import com.branebex.kuoquan.shop.activity.LuckRoomActivity;
import com.branebex.kuoquan.shop.activity.MyPackageActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.shop.activity.RollPrizePreviewActivity;
import com.branebex.kuoquan.shop.activity.ShopHomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.TwoButtonDialog;
import app.shop.dialog.ExchangeDialog;
import app.shop.dialog.GoodsBuyDialog;

import app.binding.FragmentShopBinding;
import app.goods.GoodsNumManager;
import app.shop.bag.ShopListFragment;

/** Shop, bag, lottery machine and lucky room (all but the shop from the app's start; nothing opens the shop in this version): the shop's tabs list the server's goods; the bag lists what the user bought; the lottery machine draws; the lucky room exchanges points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ShopTest {
    Money money;

    @Before
    public void setUp() throws Exception {
        money = new Money("13800000056");
    }

    @After
    public void tearDown() {
        money.stop();
    }

    /**
     * The headgear tab (goods type 3) lists the shop's headgear and the lottery machine's under a level header,
     * the nick-tag tab (type 7) the shop's nick tag and the machine's;
     * the headgear is exchanged for the 50 fragments two decomposed ones gave: the fragments are spent and it is in
     * the bag (whose screen lists the bag's goods: bagWearsAndDecomposes).
     */
    @Test
    public void shopExchangesFragmentsForGoods() throws Exception {
        money.ask("goods_buy", "goods_id=2&goods_count=2");
        money.ask("goods_decompose", "id=301&num=2"); // 2 x 25 fragments
        money.login();
        GoodsNumManager.getInstance().refreshFromServer();
        StartPath.waitFor(() -> GoodsNumManager.getInstance().getNumOfType106() == 50);
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().visible().get();
        RecyclerView list = ((FragmentShopBinding) ((ShopListFragment) shop.tabFragments[0]).binding).recyclerView;
        StartPath.waitFor(() -> list.getAdapter().getItemCount() == 5); // both lists arrived: the shop's two headgear and the machine's
        RecyclerView tags = ((FragmentShopBinding) ((ShopListFragment) shop.tabFragments[2]).binding).recyclerView;
        StartPath.waitFor(() -> tags.getAdapter().getItemCount() == 3); // the nick-tag tab (type 7): the shop's tag and the machine's
        assertEquals(java.util.List.of("商品901", "商品901"), app.chat.ChatPath.rows(tags, R.id.tv_headgear_name).stream()
                .map(v -> ((android.widget.TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()));
        java.util.List<View> exchanges = app.chat.ChatPath.rows(list, R.id.tv_exchange);
        exchanges.removeIf(v -> v.getVisibility() != View.VISIBLE); // the machine's prize is got by rolling
        assertEquals(2, exchanges.size());
        exchanges.get(0).performClick(); // 301
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        app.room.RoomPath.waitForServer(() -> money.balance(106) == 0);
        assertEquals(1, new org.json.JSONObject(money.ask("goods_types", "")).getJSONArray("3").getJSONObject(0).getInt("goodsNum"));
    }

    /**
     * The shop screen re-created by the system (the phone turned): its nick-tag tab, restored by the system, still lists
     * the nick tags (type 7), not goods of type 0.
     */
    @Test
    public void shopTabsKeepTheirGoodsWhenRecreated() throws Exception {
        money.login();
        org.robolectric.android.controller.ActivityController<ShopHomeActivity> shown = Robolectric.buildActivity(ShopHomeActivity.class).setup().visible();
        RecyclerView before = ((FragmentShopBinding) ((ShopListFragment) shown.get().tabFragments[2]).binding).recyclerView;
        StartPath.waitFor(() -> before.getAdapter().getItemCount() == 3);
        ShopHomeActivity shop = shown.recreate().get();
        ShopListFragment restored = (ShopListFragment) shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().endsWith(":2")).findFirst().get(); // the pager's page 2
        RecyclerView tags = ((FragmentShopBinding) restored.binding).recyclerView;
        StartPath.waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3);
        assertEquals(java.util.List.of("商品901", "商品901"), app.chat.ChatPath.rows(tags, R.id.tv_headgear_name).stream()
                .map(v -> ((android.widget.TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()));
    }

    /** The bag (我的背包 on 我的), once open. */
    static MyPackageActivity bag(HomeActivity home) throws InterruptedException {
        Money.tap(Money.me(home).binding.llMyPackage);
        return (MyPackageActivity) StartPath.openNext(MyPackageActivity.class);
    }

    /** Taps the bag's item of goodsId in a tab's grid (the tab's own list and grid). */
    static void pick(RecyclerView grid, java.util.List<com.branebex.kuoquan.gift.bean.PackageInfoBean> items, int goodsId) throws InterruptedException {
        StartPath.waitFor(() -> items.stream().anyMatch(p -> p.getGoodsId() == goodsId));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        Money.tap(grid.findViewHolderForAdapterPosition(items.indexOf(items.stream().filter(p -> p.getGoodsId() == goodsId).findFirst().get())).itemView);
    }

    org.json.JSONObject self() throws Exception {
        return new org.json.JSONObject(money.ask("user_self", ""));
    }

    /**
     * From the app's start: two of headgear 301, one 302 and a nick tag bought in the shop before are in the bag, unused (the headgear tab
     * offers them with 未使用 and its bulk decompose). The headgear picked shows its name; one of the two is decomposed: the count cannot go past the two
     * owned, and the result shows the 25 fragments the server credited. Picked again, it is worn (the user's headgear is then 301;
     * the bag shows it active, for ever, in its cell and its panel). The nick tag is worn from its tab. The headgear tab lists headgear only: the worn 301,
     * and unused the second headgear 302 and the wealth level's headgear 801 (a cake sent before); its 未使用 group's bulk
     * decompose, all picked, decomposes 302 alone, not the worn 301 nor the worn nick tag.
     */
    @Test
    public void bagWearsAndDecomposes() throws Exception {
        money.ask("goods_buy", "goods_id=2&goods_count=2");
        money.ask("goods_buy", "goods_id=8&goods_count=1");
        money.ask("goods_buy", "goods_id=11&goods_count=1");
        int friend = new org.json.JSONObject(money.ask(StartPath.tokenFor(money.server, "13800000058"), "user_self", "")).getInt("userId");
        money.ask("user_gift", "goods_id=103&gift_num=1&to_user_id=" + friend); // a cake sent: wealth level 3, its headgear 801
        MyPackageActivity bag = bag(money.start());
        RecyclerView heads = bag.headgearPresenter.binding.recyclerView;
        StartPath.waitFor(() -> Money.row(heads, "未使用") != null);
        pick(heads, bag.headgearPresenter.packages, 301);
        assertEquals("商品301", bag.binding.headIconName.getText().toString());
        Money.tap(bag.binding.headDecompose);
        GoodsBuyDialog decompose = StartPath.shown(GoodsBuyDialog.class);
        Money.tap(decompose.binding.ivCircle);
        Money.tap(decompose.binding.ivCircle); // a third: only two are owned
        assertEquals("2", decompose.binding.idTextCout.getText().toString());
        Money.tap(decompose.binding.tvMinus);
        assertEquals("25", decompose.binding.idTextFragmentcount.getText().toString());
        Money.tap(decompose.binding.idTvConfirm);
        StartPath.waitFor(() -> StartPath.shown(app.shop.dialog.TextDialog.class) != null);
        assertEquals("25", StartPath.shown(app.shop.dialog.TextDialog.class).binding.tvDecomposeNum.getText().toString());
        assertEquals(25, money.balance(106));
        assertEquals(1, new org.json.JSONObject(money.ask("goods_types", "")).getJSONArray("3").getJSONObject(0).getInt("goodsNum"));
        StartPath.shown(app.shop.dialog.TextDialog.class).dismiss();
        pick(heads, bag.headgearPresenter.packages, 301);
        Money.tap(bag.binding.headDressup);
        app.room.RoomPath.waitForServer(() -> self().getInt("headgearId") == 301);

        StartPath.waitFor(() -> bag.headgearPresenter.packages.stream().anyMatch(p -> p.getGoodsId() == 301 && p.getGoodsState() == 1)); // reloaded, worn
        Money.row(heads, "已激活"); // laid out
        java.util.List<com.branebex.kuoquan.gift.bean.PackageInfoBean> items = bag.headgearPresenter.packages;
        View worn = heads.findViewHolderForAdapterPosition(items.indexOf(items.stream().filter(p -> p.getGoodsId() == 301).findFirst().get())).itemView;
        assertTrue(app.room.RoomPart.shows(worn, "永久")); // it never expires
        pick(heads, items, 301);
        assertEquals("永久有效", bag.binding.time.getText().toString()); // and its panel says so

        bag.binding.tabLayout.getTabAt(2).select(); // 昵称
        pick(bag.nicknameLabelPresenter.binding.recyclerView, bag.nicknameLabelPresenter.packages, 901);
        Money.tap(bag.binding.nikeDressup);
        app.room.RoomPath.waitForServer(() -> self().optInt("nicknameLabelId") == 901);
        StartPath.waitFor(() -> app.session.SessionManager.getInstance().getSelfUser().nicknameLabelId == 901); // the app took the answer: its loading dialog held the tabs till then

        bag.binding.tabLayout.getTabAt(0).select(); // 头饰
        assertTrue(bag.headgearPresenter.packages.stream().allMatch(p -> p.isHeaderTitle() || p.getGoodsType() == 3));
        Money.tap(Money.row(heads, "未使用").findViewById(R.id.action_view)); // 302 and 801: the group's bulk decompose
        app.shop.dialog.PackageDecomposeDialog all = StartPath.shown(app.shop.dialog.PackageDecomposeDialog.class);
        StartPath.waitFor(() -> Money.textView(all.binding.recyclerView, "全选") != null); // laid out in the window (全选 at its header's end)
        drawn(all.getWindow().getDecorView()); // the group's header pinned over its own
        app.chat.ChatPath.touch(Money.textView(all.binding.recyclerView, "全选"));
        Money.tap(all.binding.confirmText);
        Money.tap(StartPath.shown(app.shop.dialog.DecomposeConfirmDialog.class).binding.confirmText);
        app.room.RoomPath.waitForServer(() -> money.balance(106) == 45);
        org.json.JSONObject left = new org.json.JSONObject(money.ask("goods_types", ""));
        assertEquals(901, left.getJSONArray("7").getJSONObject(0).getInt("goodsId")); // the worn nick tag stays
        assertEquals(2, left.getJSONArray("3").length()); // 301 and 801: no row of 302 left
        assertEquals(901, self().optInt("nicknameLabelId"));
        assertEquals(301, self().getInt("headgearId"));
    }

    /** The bag's only headgear, decomposed, leaves the headgear tab empty (its empty page shows), with no group header over nothing. */
    @Test
    public void lastHeadgearDecomposedEmptiesItsTab() throws Exception {
        money.ask("goods_buy", "goods_id=2&goods_count=1");
        MyPackageActivity bag = bag(money.start());
        RecyclerView heads = bag.headgearPresenter.binding.recyclerView;
        pick(heads, bag.headgearPresenter.packages, 301);
        Money.tap(bag.binding.headDecompose);
        Money.tap(StartPath.shown(GoodsBuyDialog.class).binding.idTvConfirm);
        StartPath.waitFor(() -> StartPath.shown(app.shop.dialog.TextDialog.class) != null);
        assertEquals(null, Money.row(heads, "未使用"));
        assertTrue(bag.headgearPresenter.binding.tvFailedView.isShown());
    }

    /** A door plate bought in the shop is in the bag's fourth tab (房间门牌); picked there, its panel shows it. */
    @Test
    public void bagListsTheDoorPlateOnItsTab() throws Exception {
        money.ask("goods_buy", "goods_id=9&goods_count=1"); // the door plate 1001
        MyPackageActivity bag = bag(money.start());
        assertEquals(4, bag.binding.tabLayout.getTabCount());
        bag.binding.tabLayout.getTabAt(3).select(); // 房间门牌
        pick(bag.doorPresenter.binding.recyclerView, bag.doorPresenter.packages, 1001);
        assertTrue(bag.binding.doorInfo.isShown());
        assertEquals("商品1001", bag.binding.doorIconName.getText().toString());
    }

    /** A frame of the window drawn, as the screen draws it (the list's decorations among it). */
    static android.graphics.Bitmap drawn(View screen) {
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(frame));
        return frame;
    }

    /**
     * In a new bag nothing is worn, so 未使用 is the first group and its header lies under the pinned one; a finger on its 批量分解 opens the
     * decompose dialog. A finger on a cell there picks it: its mark is drawn over it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the mark drawn
    @Config(qualifiers = "w320dp-h533dp-hdpi") // a 480x800 phone
    public void newBagDecomposesFromTheFirstGroup() throws Exception {
        money.ask("goods_buy", "goods_id=2&goods_count=1");
        MyPackageActivity bag = bag(money.start());
        RecyclerView heads = bag.headgearPresenter.binding.recyclerView;
        StartPath.waitFor(() -> heads.findViewHolderForAdapterPosition(0) != null); // 未使用 (301), laid out in the window
        drawn(bag.getWindow().getDecorView()); // the pinned header over the group's own
        app.chat.ChatPath.touch(heads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_view));
        app.shop.dialog.PackageDecomposeDialog all = StartPath.shown(app.shop.dialog.PackageDecomposeDialog.class);
        StartPath.waitFor(() -> all.binding.recyclerView.findViewHolderForAdapterPosition(1) != null); // 301's cell, laid out in the window
        android.graphics.Bitmap before = drawn(all.getWindow().getDecorView());
        app.chat.ChatPath.touch(all.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // laid out again
        View mark = all.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_rl_selected);
        int[] at = new int[2];
        mark.getLocationInWindow(at);
        assertTrue(mark.isShown() && before.getPixel(at[0] + mark.getWidth() / 2, at[1] + mark.getHeight() / 2)
                != drawn(all.getWindow().getDecorView()).getPixel(at[0] + mark.getWidth() / 2, at[1] + mark.getHeight() / 2));
    }

    /**
     * From the app's start: the bag's fragment menu (装扮碎片) leads to the lottery machine (去商城). With 300 gold (700
     * spent on cars before) a roll costs 20 and wins one prize, ten rolls cost 200 and win ten; no tickets are held. The next
     * ten rolls cost more than the 80 gold left: the machine asks for a recharge and nothing is drawn.
     */
    @Test
    public void rollMachineDraws() throws Exception {
        money.ask("goods_buy", "goods_id=1&goods_count=7"); // 700 gold on cars
        MyPackageActivity bag = bag(money.start());
        Money.tap(bag.binding.shopToolbar.binding.topBarFragment);
        Money.item(StartPath.shown(app.dialog2.ListDialog.class), bag.getString(R.string.get_shop));
        RollMachineActivity roll = (RollMachineActivity) StartPath.openNext(RollMachineActivity.class);
        StartPath.waitFor(() -> roll.priceByTimes != null && GoodsNumManager.getInstance().getNumOfType100() == 300);
        Money.tap(roll.binding.ivRollOne);
        StartPath.waitFor(() -> roll.rollResult != null);
        assertEquals(1, roll.rollResult.getLuckList().stream().mapToInt(p -> p.getNum()).sum());
        assertEquals(280, money.balance(1));
        Money.tap(roll.binding.svgaRollPlayOne); // the machine tapped: what was won shows
        StartPath.shown(app.shop.dialog.LuckListDialog.class).dismiss();

        Money.tap(roll.binding.ivRollTen);
        StartPath.waitFor(() -> roll.rollResult != null);
        assertEquals(10, roll.rollResult.getLuckList().stream().mapToInt(p -> p.getNum()).sum());
        assertEquals(0, roll.luckTimes);
        assertEquals(80, money.balance(1));
        Money.tap(roll.binding.svgaRollPlayTen);
        StartPath.shown(app.shop.dialog.LuckListDialog.class).dismiss();
        StartPath.waitFor(() -> GoodsNumManager.getInstance().getNumOfType100() == 80);

        Money.tap(roll.binding.ivRollTen);
        assertTrue(StartPath.shown(TwoButtonDialog.class) != null);
        assertEquals(null, roll.rollResult);
        assertEquals(80, money.balance(1));

        Money.tap(roll.binding.llPrizePreview);
        RollPrizePreviewActivity preview = (RollPrizePreviewActivity) StartPath.openNext(RollPrizePreviewActivity.class);
        assertEquals(4, preview.binding.tabLayout.getTabCount());
        ShopListFragment bubbles = (ShopListFragment) ((RollPrizePreviewActivity.PreviewPagerAdapter) preview.binding.viewPager.getAdapter()).fragments[1];
        RecyclerView list = ((FragmentShopBinding) bubbles.binding).recyclerView;
        StartPath.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(java.util.List.of("商品401"), app.chat.ChatPath.rows(list, R.id.tv_headgear_name).stream()
                .map(v -> ((android.widget.TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()));
    }

    /**
     * Ten rolls whose animation ends before the server's answer: the ten-roll animation plays on while the answer is
     * awaited, and the hidden single-roll one stays still.
     */
    @Test
    public void rollMachineTenAnimationPlaysOnUntilTheResult() throws Exception {
        money.login();
        GoodsNumManager.getInstance().refreshFromServer();
        RollMachineActivity roll = Robolectric.buildActivity(RollMachineActivity.class).setup().visible().get();
        StartPath.waitFor(() -> roll.priceByTimes != null && GoodsNumManager.getInstance().getNumOfType100() == 1000);
        for (com.opensource.svgaplayer.SVGAImageView play : java.util.List.of(roll.binding.svgaRollPlayOne, roll.binding.svgaRollPlayTen)) {
            play.setVideoItem(new com.opensource.svgaplayer.SVGAVideoEntity()); // the machine's movies
        }
        roll.binding.ivRollTen.performClick(); // the answer is delivered only when the main looper runs again
        java.lang.reflect.Field callback = com.opensource.svgaplayer.SVGAImageView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        roll.binding.svgaRollPlayTen.stopAnimation(); // its run ended, as the player ends it
        ((com.opensource.svgaplayer.SVGACallback) callback.get(roll.binding.svgaRollPlayTen)).onFinished();
        assertTrue(roll.binding.svgaRollPlayTen.isAnimating());
        assertTrue(!roll.binding.svgaRollPlayOne.isAnimating());
    }

    /** Taps 兑换 on the lucky room's row named name; its exchange dialog. */
    static ExchangeDialog exchange(LuckRoomActivity room, String name) throws InterruptedException {
        View[] row = {null};
        StartPath.waitFor(() -> room.binding.recyclerView.recyclerView.getAdapter() != null && (row[0] = Money.row(room.binding.recyclerView.recyclerView, name)) != null);
        Money.tap(row[0].findViewById(R.id.tv_exchange));
        StartPath.waitFor(() -> room.goodsDialog != null && room.goodsDialog.isShowing());
        return room.goodsDialog;
    }

    /**
     * From the app's start: in a room, the gift panel's 精彩活动 lists the lucky wheel; ten draws there (200 gold) bring 100
     * points, and its 福地 opens the lucky room, which lists the goods paid with points. A headgear (30) and a cake (50) are
     * exchanged: the points go down to 20, both are in the bag. A second cake needs more points than are left: the room says
     * so and nothing is asked of the server.
     */
    @Test
    public void luckRoomExchangesPoints() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000057");
        app.room.RoomPart.roomOf(money.server, owner, "转盘房");
        com.branebex.kuoquan.lantaren.activity.RoomActivity room = Money.enter(money.start(), "转盘房");
        Money.tap(GiftTest.panel(room).binding.ivWonderfulActivities);
        app.dialog6.WonderfulActivitiesDialog[] events = {null};
        app.room.RoomPart.waitFor(() -> (events[0] = StartPath.shown(app.dialog6.WonderfulActivitiesDialog.class)) != null);
        RecyclerView list = events[0].binding.recyclerView.getRecyclerView();
        Money.row(list, "幸运转盘"); // laid out; the rows are their pictures: the first, the lucky wheel
        Money.tap(list.getChildAt(0));
        RoomLuckDrawPannelActivity wheel = (RoomLuckDrawPannelActivity) StartPath.openNext(RoomLuckDrawPannelActivity.class);
        StartPath.waitFor(() -> wheel.luckGoods != null && !wheel.luckGoods.isEmpty());
        Money.tap(wheel.findViewById(R.id.tv_luckdraw_twohundred_buttom)); // 10次
        app.room.RoomPath.waitForServer(() -> money.balance(107) == 100);
        app.dialog6.LuckGoodsDialog[] won = {null};
        app.room.RoomPart.waitFor(() -> !wheel.isDrawing && (won[0] = StartPath.shown(app.dialog6.LuckGoodsDialog.class)) != null); // the wheel stopped
        Money.tap(won[0].binding.confirm);
        Money.tap(wheel.findViewById(R.id.tv_jump_shop)); // 福地
        LuckRoomActivity luckRoom = (LuckRoomActivity) StartPath.openNext(LuckRoomActivity.class);
        StartPath.waitFor(() -> "100".equals(luckRoom.binding.integralText.getText().toString()));

        ExchangeDialog dialog = exchange(luckRoom, "商品301");
        assertEquals("30", dialog.binding.totalPriceText.getText().toString());
        Money.tap(dialog.binding.confirmText);
        StartPath.waitFor(() -> "70".equals(luckRoom.binding.integralText.getText().toString()));
        assertEquals("恭喜获得商品301x1", StartPath.shown(app.dialog2.TipDialog2.class).binding.tvDesc.getText().toString());
        StartPath.shown(app.dialog2.TipDialog2.class).dismiss();
        Money.tap(exchange(luckRoom, "蛋糕").binding.confirmText);
        StartPath.waitFor(() -> "20".equals(luckRoom.binding.integralText.getText().toString()));
        StartPath.shown(app.dialog2.TipDialog2.class).dismiss();
        assertEquals(20, money.balance(107));
        org.json.JSONObject bag = new org.json.JSONObject(money.ask("goods_types", ""));
        assertEquals(1, bag.getJSONArray("3").getJSONObject(0).getInt("goodsNum"));

        Money.tap(exchange(luckRoom, "蛋糕").binding.confirmText);
        assertTrue(StartPath.shown(app.dialog2.ConfirmDialog2.class) != null); // 幸运星数量不足
        assertEquals(20, money.balance(107));
    }

    /** With 100 points, the lucky room's cake (50) is raised to 2, a total the points cover exactly; a further + leaves it at 2. */
    @Test
    public void luckRoomCountStopsAtThePoints() throws Exception {
        money.ask("luck_room_draw", "user_id=10&type=0"); // ten draws of the wheel: 100 points
        money.login();
        GoodsNumManager.getInstance().refreshFromServer();
        StartPath.waitFor(() -> GoodsNumManager.getInstance().getNumOfType107() == 100);
        ExchangeDialog dialog = exchange(Robolectric.buildActivity(LuckRoomActivity.class).setup().visible().get(), "蛋糕");
        Money.tap(dialog.binding.increaseText);
        assertEquals("2", dialog.binding.exchangeNumInput.getText().toString());
        Money.tap(dialog.binding.increaseText);
        assertEquals("2", dialog.binding.exchangeNumInput.getText().toString());
        assertEquals("100", dialog.binding.totalPriceText.getText().toString());
    }
}
