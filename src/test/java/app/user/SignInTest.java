package app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog3.SignInDialog;
import app.home.MeFragment;
import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import devserver.DevServer;

/** J60: daily sign-in from the Me tab; today's cell signs and the total goes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SignInTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000023");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void todaySigns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        ((MeFragment) home.tabs[3]).binding.llDailySignature.performClick();
        SignInDialog sign = (SignInDialog) ShadowDialog.getLatestDialog();
        StartPath.waitFor(() -> sign.signInfo != null);
        assertEquals(0, sign.signInfo.getSignTotal());
        List<DailySignInfoBean.DailySignAndUserInfoBean> days = sign.signInfo.getSign();
        int today = 0;
        while (days.get(today).getIsSign() != 0) {
            today++;
        }
        sign.binding.easyrecyclerandholderview.recyclerView.measure(0, 0);
        sign.binding.easyrecyclerandholderview.recyclerView.layout(0, 0, 1000, 3000);
        View cell = sign.binding.easyrecyclerandholderview.recyclerView.getLayoutManager().findViewByPosition(today);
        cell.performClick();
        StartPath.waitFor(() -> sign.signInfo.getSignTotal() == 1);
        assertEquals("已累计签到1天", sign.binding.tvIdCumulativeSign.getText().toString());
    }
}
