package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;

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
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.TwoButtonDialog;
import app.shop.dialog.ExchangeDialog;
import app.shop.dialog.GoodsBuyDialog;

import app.binding.FragmentShopBinding;
import app.goods.GoodsNumManager;
import app.shop.bag.ShopListFragment;

/** J56-J59: the shop's tabs list the server's goods; the bag lists what the user bought; the lottery machine draws; the lucky room exchanges points. */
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
     * J56: the headgear tab (goods type 3) lists the shop's headgear and the lottery machine's under a level header,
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
        StartPath.waitFor(() -> list.getAdapter().getItemCount() == 3); // both lists arrived: the shop's and the machine's
        RecyclerView tags = ((FragmentShopBinding) ((ShopListFragment) shop.tabFragments[2]).binding).recyclerView;
        StartPath.waitFor(() -> tags.getAdapter().getItemCount() == 3); // the nick-tag tab (type 7): the shop's tag and the machine's
        assertEquals(java.util.List.of("商品901", "商品901"), app.chat.ChatPath.rows(tags, R.id.tv_headgear_name).stream()
                .map(v -> ((android.widget.TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()));
        java.util.List<View> exchanges = app.chat.ChatPath.rows(list, R.id.tv_exchange);
        exchanges.removeIf(v -> v.getVisibility() != View.VISIBLE); // the machine's prize is got by rolling
        assertEquals(1, exchanges.size());
        exchanges.get(0).performClick();
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        app.room.RoomPath.waitForServer(() -> money.balance(106) == 0);
        assertEquals(1, new org.json.JSONObject(money.ask("goods_types", "")).getJSONArray("3").getJSONObject(0).getInt("goodsNum"));
    }

    /**
     * J57: goods bought in the shop (headgear 301, type 3) show in the bag's headgear tab; picked and worn, the user's
     * headgear (which the profile and the seat show) is 301; then one is decomposed into fragments.
     */
    @Test
    public void bagWearsAndDecomposes() throws Exception {
        money.ask("goods_buy", "goods_id=2&goods_count=2");
        money.login();
        app.goods.StaticResourceManager.getInstance().preloadConfig("goods"); // the goods catalog, as the splash loads it
        StartPath.waitFor(() -> app.gift.GoodsManager.getInstance().findGoods(301) != null);
        MyPackageActivity bag = Robolectric.buildActivity(MyPackageActivity.class).setup().visible().get();
        StartPath.waitFor(() -> bag.headgearPresenter.packages.stream().anyMatch(p -> p.getGoodsId() == 301));
        assertEquals(1, bag.headgearPresenter.packages.stream().filter(p -> p.getGoodsId() == 301).count()); // listed once
        com.branebex.kuoquan.gift.bean.PackageInfoBean listed = bag.headgearPresenter.packages.stream().filter(p -> p.getGoodsId() == 301).findFirst().get();
        pick(bag, 301);
        bag.binding.headDressup.performClick();
        StartPath.waitFor(() -> worn() == 301);

        StartPath.waitFor(() -> bag.headgearPresenter.packages.stream().anyMatch(p -> p.getGoodsId() == 301 && p != listed)); // the bag reloaded after wearing
        assertEquals("商品301", app.gift.GoodsManager.getInstance().getGoodsOfType3(app.session.SessionManager.getInstance().getSelfUser().headgearId).goodsName);
        pick(bag, 301);
        bag.binding.headDecompose.performClick(); // one of the two
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GoodsBuyDialog);
        GoodsBuyDialog decompose = (GoodsBuyDialog) ShadowDialog.getLatestDialog();
        decompose.binding.idTvConfirm.performClick();
        app.room.RoomPath.waitForServer(() -> new org.json.JSONObject(money.ask("goods_types", "")).getJSONArray("3").getJSONObject(0).getInt("goodsNum") == 1);
    }

    /** Taps the bag's item of goodsId in the headgear tab's grid. */
    static void pick(MyPackageActivity bag, int goodsId) throws InterruptedException {
        RecyclerView grid = bag.headgearPresenter.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        java.util.List<com.branebex.kuoquan.gift.bean.PackageInfoBean> items = bag.headgearPresenter.packages;
        StartPath.waitFor(() -> items.stream().anyMatch(p -> p.getGoodsId() == goodsId));
        grid.findViewHolderForAdapterPosition(items.indexOf(items.stream().filter(p -> p.getGoodsId() == goodsId).findFirst().get()))
                .itemView.performClick(); // the item is its content view
    }

    int worn() {
        try {
            return new org.json.JSONObject(money.ask("user_self", "")).getInt("headgearId");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * J58: a single roll of the lottery machine costs its price in gold and brings back what was won; its prize
     * preview lists the machine's prizes by kind (the chat-bubble tab: the bubble 401 under its level header).
     */
    @Test
    public void rollMachineDraws() throws Exception {
        money.login();
        GoodsNumManager.getInstance().refreshFromServer(); // as a full login does (SessionManager.login: GoodsNumManager.init)
        StartPath.waitFor(() -> GoodsNumManager.getInstance().getNumOfType100() == 1000);
        RollMachineActivity roll = Robolectric.buildActivity(RollMachineActivity.class).setup().visible().get();
        StartPath.waitFor(() -> roll.priceByTimes != null);
        roll.binding.ivRollOne.performClick();
        StartPath.waitFor(() -> roll.rollResult != null);
        assertEquals(1, roll.rollResult.getLuckList().size());
        assertEquals(980, money.balance(1));

        roll.binding.llPrizePreview.performClick();
        RollPrizePreviewActivity preview = (RollPrizePreviewActivity) StartPath.openNext(RollPrizePreviewActivity.class);
        assertEquals(4, preview.binding.tabLayout.getTabCount());
        ShopListFragment bubbles = (ShopListFragment) ((RollPrizePreviewActivity.PreviewPagerAdapter) preview.binding.viewPager.getAdapter()).fragments[1];
        RecyclerView list = ((FragmentShopBinding) bubbles.binding).recyclerView;
        StartPath.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(java.util.List.of("商品401"), app.chat.ChatPath.rows(list, R.id.tv_headgear_name).stream()
                .map(v -> ((android.widget.TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()));
    }

    /**
     * J59: the lucky room (opened by its luck://4 link) lists the goods paid with points; a headgear is
     * exchanged for 30 of the 50 points five draws of the room's wheel gave: the points go down, the headgear is in the bag.
     */
    @Test
    public void luckRoomExchangesPoints() throws Exception {
        money.ask("luck_room_draw", "user_id=5"); // 5 draws, 10 points each
        LuckRoomActivity room = openLuckRoom(50);
        assertEquals("50", room.binding.integralText.getText().toString());
        exchange(room, "商品301");
        ExchangeDialog dialog = room.goodsDialog;
        assertEquals("30", dialog.binding.totalPriceText.getText().toString());
        dialog.binding.confirmText.performClick();
        StartPath.waitFor(() -> "20".equals(room.binding.integralText.getText().toString()));
        assertEquals("恭喜获得商品301x1", ((app.dialog2.TipDialog2) ShadowDialog.getLatestDialog()).binding.tvDesc.getText().toString());
        assertEquals(20, money.balance(107));
        assertEquals(1, new org.json.JSONObject(money.ask("goods_types", "")).getJSONArray("3").getJSONObject(0).getInt("goodsNum"));
    }

    /** J59: with fewer points than the goods cost, the exchange dialog says so and nothing is asked of the server. */
    @Test
    public void luckRoomRefusesWhenPointsShort() throws Exception {
        LuckRoomActivity room = openLuckRoom(0);
        exchange(room, "商品301");
        room.goodsDialog.binding.confirmText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.dialog2.ConfirmDialog2);
        assertEquals("{}", money.ask("goods_types", ""));
    }

    /** Logs in, waits for the points balance and opens the lucky room the way a banner's link does. */
    LuckRoomActivity openLuckRoom(int points) throws Exception {
        money.login();
        GoodsNumManager.getInstance().refreshFromServer();
        StartPath.waitFor(() -> GoodsNumManager.getInstance().goodsList != null && GoodsNumManager.getInstance().getNumOfType107() == points);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        app.util.RoomNavigator.handleDeepLink(from, "luck://4");
        return (LuckRoomActivity) StartPath.openNext(LuckRoomActivity.class);
    }

    /** Taps "exchange" on the lucky room's row named name. */
    static void exchange(LuckRoomActivity room, String name) throws InterruptedException {
        RecyclerView list = room.binding.recyclerView.recyclerView;
        StartPath.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.tv_gift_name)).getText().toString())) {
                row.findViewById(R.id.tv_exchange).performClick();
            }
        }
        StartPath.waitFor(() -> room.goodsDialog != null && room.goodsDialog.isShowing());
    }

    /** J58: with less gold than a roll costs, the machine asks for a recharge and nothing is drawn. */
    @Test
    public void rollRefusedWhenGoldShort() throws Exception {
        money.ask("goods_buy", "goods_id=1&goods_count=10"); // all 1000 gold spent on cars
        money.login();
        GoodsNumManager.getInstance().refreshFromServer();
        StartPath.waitFor(() -> GoodsNumManager.getInstance().goodsList != null);
        RollMachineActivity roll = Robolectric.buildActivity(RollMachineActivity.class).setup().visible().get();
        StartPath.waitFor(() -> roll.priceByTimes != null);
        roll.binding.ivRollOne.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertEquals(null, roll.rollResult);
        assertEquals(0, money.balance(1));
    }
}
