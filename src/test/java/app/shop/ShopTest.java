package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.shop.activity.MyPackageActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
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

import app.binding.FragmentShopBinding;
import app.goods.GoodsNumManager;
import app.shop.bag.ShopListFragment;

/** J56-J58: the shop's tabs list the server's goods; the bag lists what the user bought; the lottery machine draws. */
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

    /** J56: the first tab (goods type 3) lists the server's goods of that type under a level header. */
    @Test
    public void shopListsGoodsOfEachTab() throws Exception {
        money.login();
        ShopHomeActivity shop = Robolectric.buildActivity(ShopHomeActivity.class).setup().visible().get();
        RecyclerView list = ((FragmentShopBinding) ((ShopListFragment) shop.tabFragments[0]).binding).recyclerView;
        StartPath.waitFor(() -> list.getAdapter().getItemCount() >= 2);
    }

    /** J57: goods bought in the shop (headgear 301, type 6) show in the bag's tab of that type. */
    @Test
    public void bagListsBoughtGoods() throws Exception {
        money.ask("goods_buy", "goods_id=2&goods_count=1");
        money.login();
        MyPackageActivity bag = Robolectric.buildActivity(MyPackageActivity.class).setup().visible().get();
        StartPath.waitFor(() -> bag.chatBubblePresenter.packages.stream().anyMatch(p -> p.getGoodsId() == 301));
        assertEquals(950, money.balance(1));
    }

    /** J58: a single roll of the lottery machine costs its price in gold and brings back what was won. */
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
