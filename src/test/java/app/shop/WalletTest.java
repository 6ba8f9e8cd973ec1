package app.shop;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.FuncSwitchItemBean;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.BillActivity;
import com.branebex.kuoquan.userCenter.activity.ExchangeGoldActivity;
import com.branebex.kuoquan.userCenter.activity.MyWalletActivity;
import com.branebex.kuoquan.userCenter.activity.VerifyIdentityActivity;
import com.branebex.kuoquan.userCenter.activity.WithdrawActivity;
import com.branebex.kuoquan.userCenter.activity.WithdrawSignActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog4.ExchangeSuccessDialog;
import app.dialog4.WithdrawSuccessDialog;
import app.goods.StaticResourceManager;
import app.mention.BillFragment;

import app.cache.DbManager;
import app.util.FuncSwitchUtils;
import app.util.SpUtils;

/** J51, J52, J53, J54: wallet balances and recharge (unpaid), exchange, withdrawal, bills. */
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

    /** J51: balances show; an Alipay recharge of a custom amount makes an order that stays unpaid. */
    @Test
    public void rechargeStaysUnpaid() throws Exception {
        FuncSwitchItemBean pay = new FuncSwitchItemBean();
        pay.key = FuncSwitchUtils.PAY_SWITCH;
        pay.state = 1;
        DbManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao().insert(pay);
        Money.alipayInstalled();
        SpUtils.getInstance().putBoolean("RECHARGE_CHILD_PAY_AGREE", true);

        money.login();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().visible().get();
        StartPath.waitFor(() -> "1,000".equals(wallet.binding.tvCoinBalance.getText().toString()));
        assertEquals("0", wallet.binding.tvDiamondBalance.getText().toString());
        wallet.binding.rlAliPay.performClick();
        wallet.binding.ivSelectState.performClick();
        wallet.binding.etCustomPrice.setText("6");
        wallet.binding.tvCustomPrice.performClick();
        String cancelled = wallet.getString(R.string.text_recharge_cancel);
        StartPath.waitFor(() -> cancelled.equals(Money.toast()));
        assertEquals(1000, money.balance(1));
    }

    /** J52: received diamonds are exchanged for gold; the server takes the diamonds and credits the gold. */
    @Test
    public void exchangeDiamondsForGold() throws Exception {
        money.giftFrom("13800000052", 103, 2); // 198 diamonds
        money.login();
        ExchangeGoldActivity exchange = Robolectric.buildActivity(ExchangeGoldActivity.class).setup().visible().get();
        StartPath.waitFor(() -> exchange.diamondCount == 198);
        exchange.binding.etExchangeChiliNum.setText("100");
        assertEquals("70", exchange.binding.tvCanGetGoldNum.getText().toString());
        exchange.binding.btExchange.performClick();
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeSuccessDialog);
        assertEquals(98, money.balance(2));
        assertEquals(1070, money.balance(1));
    }

    /**
     * J53: a user with diamonds signs the withdrawal contract (form and ID photos), passes the SMS check and
     * withdraws 10 yuan: the server records the withdrawal and takes 100 diamonds (10 a yuan).
     */
    @Test
    public void withdrawDiamonds() throws Exception {
        money.giftFrom("13800000053", 103, 2); // 198 diamonds
        money.login();
        StaticResourceManager.getInstance().loadAllConfigs(); // as the splash does: the rate and the minimum
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGlobalItem().conversion_proportion != null);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().visible().get();
        WithdrawSignActivity sign = (WithdrawSignActivity) StartPath.openNext(WithdrawSignActivity.class); // no contract yet
        sign.binding.etName.setText("张三");
        sign.binding.etIdCard.setText("11010519491231002X");
        sign.binding.etPhoneNum.setText(money.phone);
        sign.binding.etAplipyAccount.setText("zhangsan@example.com");
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        sign.uploadPresenter.onFileUploaded(R.id.iv_identity_positive, 10, photo); // as a picked photo is
        sign.uploadPresenter.onFileUploaded(R.id.iv_identity_national, 10, photo);
        sign.startDate = "2020-1-1"; // the date pickers' choices
        sign.endDate = WithdrawSignActivity.LONG_TERM_DATE;
        sign.binding.llAgree.performClick();
        StartPath.waitFor(() -> sign.binding.tvBindInfo.isEnabled());
        sign.binding.tvBindInfo.performClick();
        StartPath.waitFor(sign::isFinishing);
        shadowOf(withdraw).receiveResult(new Intent(withdraw, WithdrawSignActivity.class), shadowOf(sign).getResultCode(), null);
        StartPath.waitFor(() -> withdraw.signInfo != null && withdraw.maxAmount == 19);
        withdraw.binding.etWithdrawNum.setText("10");
        withdraw.binding.tvWithdraw.performClick();
        VerifyIdentityActivity verify = (VerifyIdentityActivity) StartPath.openNext(VerifyIdentityActivity.class);
        verify.idCardForm.binding.tvSendCode.performClick();
        StartPath.waitFor(() -> verify.binding.viewPager.getCurrentItem() == 1);
        String code = money.server.smsCode(money.phone);
        verify.faceVerifyFragment.binding.etInputContent.setText("1000".equals(code) ? "1001" : "1000"); // not the code sent
        StartPath.waitFor(() -> "验证码错误".equals(Money.toast()));
        verify.faceVerifyFragment.binding.etInputContent.setText(code);
        StartPath.waitFor(() -> verify.isFinishing() && ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        assertEquals(98, money.balance(2));
        assertEquals(10, new JSONObject(money.ask("recharge_list_extract_info", "")).getJSONArray("list").getJSONObject(0).getInt("money"));
    }

    /** J54: the bills screen's first tab lists the account's bills (the new account's 1000 gold). */
    @Test
    public void billsListed() throws Exception {
        money.login();
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().visible().get();
        BillFragment first = (BillFragment) bills.adapter.fragments[0];
        StartPath.waitFor(() -> first.adapter != null && first.adapter.getItemCount() >= 1);
    }
}
