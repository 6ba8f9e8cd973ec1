package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.BillActivity;
import com.branebex.kuoquan.userCenter.activity.ExchangeGoldActivity;
import com.branebex.kuoquan.userCenter.activity.MyWalletActivity;
import com.branebex.kuoquan.userCenter.activity.VerifyIdentityActivity;
import com.branebex.kuoquan.userCenter.activity.WithdrawActivity;
import com.branebex.kuoquan.userCenter.activity.WithdrawSignActivity;
import com.contrarywind.view.WheelView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.dialog2.ListDialog;
import app.dialog4.ExchangeSuccessDialog;
import app.dialog4.RechargeAgreeDialog;
import app.dialog4.RechargeChildAgreeDialog;
import app.dialog4.WithdrawSuccessDialog;
import app.goods.StaticResourceManager;
import app.mention.BillFragment;
import app.room.RoomPart;
import app.room.RoomPath;
import app.util.FuncSwitchUtils;

/** From the app's start: wallet balances and recharge (unpaid), exchange, withdrawal, bills. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class WalletTest {
    Money money;

    @Before
    public void setUp() throws Exception {
        money = new Money("13800000051");
    }

    @After
    public void tearDown() {
        money.stop();
    }

    /** The wallet, opened from 我的 (我的钱包) once the balances show. */
    static MyWalletActivity wallet(HomeActivity home) throws InterruptedException {
        Money.tap(Money.me(home).binding.llMyWallet);
        MyWalletActivity wallet = (MyWalletActivity) StartPath.openNext(MyWalletActivity.class);
        StartPath.waitFor(() -> !wallet.binding.tvCoinBalance.getText().toString().isEmpty());
        return wallet;
    }

    /**
     * The wallet shows the gold and the recharge tiers. A recharge with no pay method picked is refused; with Alipay the
     * 6-yuan tier asks first for the minors' notice, then for the recharge agreement (its 《用户充值协议》 a link), agreed, the
     * order is made and stays unpaid. A custom amount of 0 cannot be paid; of 12 yuan it makes the second order, unpaid too.
     */
    @Test
    public void rechargeStaysUnpaid() throws Exception {
        Money.alipayInstalled();
        HomeActivity home = money.start();
        StartPath.waitFor(() -> FuncSwitchUtils.isPayEnabled() && StaticResourceManager.getInstance().getRechargeLists().size() == 3);
        MyWalletActivity wallet = wallet(home);
        assertEquals("1,000", wallet.binding.tvCoinBalance.getText().toString());
        RecyclerView tiers = wallet.binding.recyclerView;
        View six = Money.row(tiers, "6元");
        Money.tap(six.findViewById(R.id.tv_price));
        assertEquals("请选择支付方式", Money.toast());

        Money.tap(wallet.binding.rlAliPay);
        Money.tap(six.findViewById(R.id.tv_price));
        Money.tap(StartPath.shown(RechargeChildAgreeDialog.class).binding.tvKnow);
        RechargeAgreeDialog agree = StartPath.shown(RechargeAgreeDialog.class);
        assertEquals("请先阅读并同意《用户充值协议》", agree.binding.tvAgreement.getText().toString());
        Money.tap(agree.binding.tvAffirm);
        String cancelled = wallet.getString(R.string.text_recharge_cancel); // the payment stand-in's answer
        RoomPart.waitFor(() -> cancelled.equals(Money.toast()));
        assertEquals("3", money.ask("default_recharge_type", "")); // the Alipay order was made

        wallet.binding.etCustomPrice.setText("0");
        assertFalse(wallet.binding.tvCustomPrice.isEnabled());
        wallet.binding.etCustomPrice.setText("12");
        org.robolectric.shadows.ShadowToast.reset();
        Money.tap(wallet.binding.tvCustomPrice);
        RoomPart.waitFor(() -> cancelled.equals(Money.toast()));
        assertEquals(1000, money.balance(1));
    }

    /**
     * Diamonds received are exchanged for gold from the wallet's gold balance: 105 is not a multiple of ten, so the app
     * takes it down to 100; 100 diamonds give 70 gold; then 全部 exchanges the 90 of the 98 left that make tens.
     */
    @Test
    public void exchangeDiamondsForGold() throws Exception {
        money.giftFrom("13800000052", 103, 2); // 198 diamonds
        MyWalletActivity wallet = wallet(money.start());
        StartPath.waitFor(() -> "198".equals(wallet.binding.tvDiamondBalance.getText().toString()));
        Money.tap(wallet.binding.llCoinContainer);
        ExchangeGoldActivity exchange = (ExchangeGoldActivity) StartPath.openNext(ExchangeGoldActivity.class);
        StartPath.waitFor(() -> exchange.diamondCount == 198);
        exchange.binding.etExchangeChiliNum.setText("105");
        Money.tap(exchange.binding.btExchange);
        assertEquals("兑换数量须为10的整数倍", Money.toast());
        assertEquals("100", exchange.binding.etExchangeChiliNum.getText().toString());
        assertEquals("70", exchange.binding.tvCanGetGoldNum.getText().toString());
        Money.tap(exchange.binding.btExchange);
        StartPath.waitFor(() -> StartPath.shown(ExchangeSuccessDialog.class) != null);
        StartPath.shown(ExchangeSuccessDialog.class).dismiss();
        assertEquals(98, money.balance(2));
        assertEquals(1070, money.balance(1));

        Money.tap(wallet.binding.llCoinContainer);
        ExchangeGoldActivity all = (ExchangeGoldActivity) StartPath.openNext(ExchangeGoldActivity.class);
        StartPath.waitFor(() -> all.diamondCount == 98);
        Money.tap(all.binding.tvExchangeAll);
        assertEquals("90", all.binding.etExchangeChiliNum.getText().toString());
        Money.tap(all.binding.btExchange);
        RoomPath.waitForServer(() -> money.balance(2) == 8);
        assertEquals(1133, money.balance(1));
    }

    /** A picture file, as the phone's gallery or the crop screen writes it. */
    static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(160, 100, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** An ID photo: its slot tapped, 从相册选择, the gallery returns a picture and the crop screen its cut; uploaded. */
    static void idPhoto(WithdrawSignActivity sign, View slot, String name) throws Exception {
        Money.tap(slot);
        Money.item(StartPath.shown(ListDialog.class), sign.getString(R.string.from_album));
        ShadowActivity screen = shadowOf(sign);
        StartPath.waitFor(() -> screen.peekNextStartedActivityForResult() != null);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name + ".jpg"))));
        StartPath.waitFor(() -> screen.peekNextStartedActivityForResult() != null);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture(name + "-cut.jpg"))));
    }

    /**
     * A user with diamonds taps the wallet's diamond balance (withdrawals are open): with no contract yet the sign-up form
     * opens; filled in, with both ID photos picked and uploaded and the card's dates picked, it is sent, and the server keeps
     * the photos' addresses. More than the balance cannot be withdrawn; 10 yuan can, once the SMS code checks out (a wrong
     * one is refused): the server records the withdrawal and takes 100 diamonds (10 a yuan). With a second withdrawal pending
     * (20 yuan, made on another phone), the withdraw screen opened again lists both; the 10-yuan one is taken back (its
     * dialog asks to take it back): its 100 diamonds return, its row leaves the list and the 20-yuan one stays pending.
     */
    @Test
    @Config(shadows = app.other.DecodedMimeType.class) // the photos picked are pictures: the app reads their type from them
    public void withdrawDiamonds() throws Exception {
        money.giftFrom("13800000053", 103, 2); // 198 diamonds
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows the photo access
        HomeActivity home = money.start();
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGlobalItem().isWithdraw_switch());
        MyWalletActivity wallet = wallet(home);
        StartPath.waitFor(() -> "198".equals(wallet.binding.tvDiamondBalance.getText().toString()));
        Money.tap(wallet.binding.llDiamondContainer);
        WithdrawActivity withdraw = (WithdrawActivity) StartPath.openNext(WithdrawActivity.class);
        WithdrawSignActivity sign = (WithdrawSignActivity) StartPath.openNext(WithdrawSignActivity.class); // no contract yet
        assertEquals("提现认证", sign.binding.toolbar.binding.toolBarTitle.getText().toString());
        assertFalse(sign.binding.tvBindInfo.isEnabled()); // the empty form cannot be sent
        sign.binding.etName.setText("张三");
        sign.binding.etIdCard.setText("11010519491231002X");
        sign.binding.etPhoneNum.setText(money.phone);
        sign.binding.etAplipyAccount.setText("zhangsan@example.com");
        idPhoto(sign, sign.binding.ivIdentityPositive, "front");
        StartPath.waitFor(() -> sign.identityPositiveUrl != null);
        idPhoto(sign, sign.binding.ivIdentityNational, "back");
        StartPath.waitFor(() -> sign.identityNationalUrl != null);
        Money.tap(sign.binding.tvCardStartTime);
        WheelView year = RoomPart.viewOf(sign.getWindow().getDecorView(), WheelView.class);
        year.setCurrentItem(year.getCurrentItem() - 3); // three years back
        Money.tap(Money.textView(sign.getWindow().getDecorView(), sign.getString(R.string.save))); // the date picker's 保存
        Money.tap(sign.binding.tvCardEndTime);
        Money.item(StartPath.shown(ListDialog.class), "永久");
        for (TextView date : new TextView[]{sign.binding.tvCardStartTime, sign.binding.tvCardEndTime}) { // the picked dates, white, read on their box
            android.graphics.drawable.Drawable box = date.getBackground();
            float text = android.graphics.Color.luminance(date.getCurrentTextColor()), fill = box instanceof android.graphics.drawable.GradientDrawable
                    ? android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) box).getColor().getDefaultColor()) : 1;
            assertTrue(date.getText() + " cannot be read", (Math.max(text, fill) + 0.05f) / (Math.min(text, fill) + 0.05f) >= 4.5f);
        }
        assertTrue(sign.binding.tvBindInfo.getTop() >= sign.binding.tvCardEndTime.getBottom()); // 提交 after the fields
        int disabled = sign.binding.tvBindInfo.getCurrentTextColor();
        Money.tap(sign.binding.llAgree);
        assertTrue(sign.binding.tvBindInfo.getCurrentTextColor() != disabled); // enabled, 提交 looks it
        Money.tap(sign.binding.tvBindInfo);
        StartPath.waitFor(sign::isFinishing);
        JSONObject signed = new org.json.JSONArray(money.ask("recharge_list_user_sign", "")).getJSONObject(0);
        assertEquals(sign.identityPositiveUrl, signed.getString("infoPageUrl"));
        assertEquals(sign.identityNationalUrl, signed.getString("emblemPageUrl"));
        shadowOf(withdraw).receiveResult(shadowOf(withdraw).getNextStartedActivityForResult().intent, shadowOf(sign).getResultCode(), null);
        StartPath.waitFor(() -> withdraw.signInfo != null && withdraw.maxAmount == 19);

        withdraw.binding.etWithdrawNum.setText("50");
        Money.tap(withdraw.binding.tvWithdraw);
        assertEquals(withdraw.getString(R.string.diamond_balance_less), Money.toast());
        assertEquals("19", withdraw.binding.etWithdrawNum.getText().toString()); // taken down to the balance
        withdraw.binding.etWithdrawNum.setText("10");
        assertEquals("提现10元", withdraw.binding.tvWithdraw.getText().toString()); // the amount typed is money
        Money.tap(withdraw.binding.tvWithdraw);
        VerifyIdentityActivity verify = (VerifyIdentityActivity) StartPath.openNext(VerifyIdentityActivity.class);
        Money.tap(verify.idCardForm.binding.tvSendCode);
        StartPath.waitFor(() -> verify.binding.viewPager.getCurrentItem() == 1);
        String code = money.server.smsCode(money.phone);
        verify.faceVerifyFragment.binding.etInputContent.setText("1000".equals(code) ? "1001" : "1000"); // not the code sent
        StartPath.waitFor(() -> "验证码错误".equals(Money.toast()));
        verify.faceVerifyFragment.binding.etInputContent.setText(code);
        StartPath.waitFor(() -> verify.isFinishing() && StartPath.shown(WithdrawSuccessDialog.class) != null);
        assertEquals(98, money.balance(2));
        assertEquals(10, new JSONObject(money.ask("recharge_list_extract_info", "")).getJSONArray("list").getJSONObject(0).getInt("money"));
        StartPath.shown(WithdrawSuccessDialog.class).dismiss(); // the withdraw screen closes

        money.giftFrom("13800000053", 103, 2); // 296 diamonds
        money.ask("send_mobile_code", "mobile=" + money.phone);
        money.ask("goods_change_cash", "goods_num=200&cash_type=2&cash=" + money.server.smsCode(money.phone)); // 20 yuan, 96 left
        Money.tap(wallet.binding.llDiamondContainer);
        WithdrawActivity again = (WithdrawActivity) StartPath.openNext(WithdrawActivity.class);
        RecyclerView pending = again.binding.recyclerViewWithdrawList;
        StartPath.waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2);
        Money.tap(Money.row(pending, "提现10元").findViewById(R.id.ll_callback_withdraw)); // 撤销提现
        app.dialog2.TwoButtonDialog ask = StartPath.shown(app.dialog2.TwoButtonDialog.class);
        assertTrue(ask.binding.tvConfirmText.getText().toString().contains("撤销"));
        Money.tap(ask.binding.tvConfirm);
        RoomPath.waitForServer(() -> money.balance(2) == 196);
        StartPath.waitFor(() -> pending.getAdapter().getItemCount() == 1);
        assertTrue(RoomPart.shows(Money.row(pending, "提现"), "提现20元"));
        org.json.JSONArray left = new JSONObject(money.ask("recharge_list_extract_info", "")).getJSONArray("list");
        assertEquals(1, left.length());
        assertEquals(20, left.getJSONObject(0).getInt("money"));
    }

    /** With a contract, the account's edit opened from the withdraw screen and left unchanged (back) keeps that screen open. */
    @Test
    public void accountEditLeftKeepsTheWithdrawScreen() throws Exception {
        money.ask("recharge_user_sign", "name=ZhangSan&id_number=11010519491231002X&account=zhangsan@example.com");
        money.login();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().visible().get();
        StartPath.waitFor(() -> withdraw.signInfo != null);
        Money.tap(withdraw.binding.ivAccountEdit);
        WithdrawSignActivity sign = (WithdrawSignActivity) StartPath.openNext(WithdrawSignActivity.class);
        sign.onBackPressed();
        shadowOf(withdraw).receiveResult(shadowOf(withdraw).getNextStartedActivityForResult().intent, shadowOf(sign).getResultCode(), null);
        assertFalse(withdraw.isFinishing());
    }

    /** The rows a tab of the bill screen lists, once it has them. */
    static RecyclerView tab(BillActivity bills, int tab) throws InterruptedException {
        bills.binding.tabLayout.getTabAt(tab).select();
        RecyclerView list = bills.adapter.fragments[tab] instanceof BillFragment ? ((BillFragment) bills.adapter.fragments[tab]).binding.recyclerView
                : ((app.mention.BillFragment2) bills.adapter.fragments[tab]).binding.recyclerView;
        StartPath.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Whether every row of a bills tab says what it is (its message), as a user reads it. */
    static boolean eachRowSays(RecyclerView list) {
        Money.row(list, "");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView says = list.getChildAt(i).findViewById(R.id.item_msg_tv);
            if (!RoomPart.shows(says, "") || says.getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The bills (the wallet's 账单) list, on their tabs, a conversion of diamonds (兑换21金币, -30 diamonds), the gift sent
     * (two cakes to the other user, -198 gold) and the one received (five roses from the other user, +50 diamonds), each
     * row naming the other user, and a red packet opened in a room (红包, its gold); the dealings with the other user add them up.
     * Each row says what it is (the new account's gold is no row), above the list's footer; 其他收支记录, with no rows, says so.
     */
    @Test
    public void billsListed() throws Exception {
        String other = StartPath.tokenFor(money.server, "13800000054");
        JSONObject otherUser = new JSONObject(money.ask(other, "user_self", ""));
        money.giftFrom("13800000054", 102, 5); // 50 diamonds
        money.ask("user_gift", "goods_id=103&gift_num=2&to_user_id=" + otherUser.getInt("userId"));
        money.ask("goods_balance_conversion_new", "amount=30");
        String third = StartPath.tokenFor(money.server, "13800000055"); // sends a red gift (1314 gold) in the other's room
        money.ask(other, "user_gift", "goods_id=104&gift_num=1&to_user_id=" + new JSONObject(money.ask(third, "user_self", "")).getInt("userId"));
        money.ask(third, "goods_balance_conversion_new", "amount=520");
        int roomId = RoomPart.roomOf(money.server, other, "红包房", 4);
        money.ask("voice_join", "room_id=" + roomId);
        money.ask(third, "user_gift", "goods_id=105&gift_num=1&room_id=" + roomId + "&to_user_id=" + otherUser.getInt("userId"));
        money.server.passTime(30_000); // its wait
        String red = new org.json.JSONArray(money.ask("red_room_list", "")).getJSONObject(0).getString("redId");
        String got = money.ask("red_open", "red_id=" + red);
        MyWalletActivity wallet = wallet(money.start());
        Money.tap(((BaseToolBar) wallet.findViewById(R.id.toolbar)).binding.toolBarMenu); // 账单
        BillActivity bills = (BillActivity) StartPath.openNext(BillActivity.class);
        String name = otherUser.getString("nickName");
        View exchange = Money.row(tab(bills, 0), "兑换21金币");
        assertTrue(RoomPart.shows(exchange, "-30"));
        assertTrue(RoomPart.shows(Money.row(tab(bills, 0), "红包"), "+" + got));
        View sent = Money.row(tab(bills, 1), name);
        assertTrue(RoomPart.shows(sent, "×2") && RoomPart.shows(sent, "-198"));
        View received = Money.row(tab(bills, 2), name);
        assertTrue(RoomPart.shows(received, "×5") && RoomPart.shows(received, "+50"));
        View dealings = Money.row(tab(bills, 3), name);
        assertTrue(RoomPart.shows(dealings, "收到50金币") && RoomPart.shows(dealings, "送出198金币"));
        assertTrue(eachRowSays(tab(bills, 0)) && eachRowSays(tab(bills, 1)) && eachRowSays(tab(bills, 2)));

        View screen = bills.getWindow().getDecorView(); // on a phone's screen the rows end above 我是有底线的
        bills.binding.tabLayout.getTabAt(0).select();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        BillFragment first = (BillFragment) bills.adapter.fragments[0];
        int[] last = new int[2], footer = new int[2];
        first.binding.recyclerView.getChildAt(1).getLocationInWindow(last);
        first.binding.refreshLayout.getRefreshFooter().getView().getLocationInWindow(footer);
        assertTrue(last[1] + first.binding.recyclerView.getChildAt(1).getHeight() <= footer[1]);

        bills.binding.tabLayout.getTabAt(4).select();
        BillFragment others = (BillFragment) bills.adapter.fragments[4];
        StartPath.waitFor(() -> RoomPart.shows(others.binding.failedView, "暂无数据"));
        assertTrue(RoomPart.shows(others.binding.failedView, "刷新"));
    }
}
