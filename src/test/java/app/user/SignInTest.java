package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.ZoneOffset;

import app.dialog2.ActionDialog;
import app.dialog3.DailySignDialog;
import app.dialog3.SignInDialog;
import app.dialog3.SignResultDialog;
import app.home.MeFragment;
import app.room.RoomPart;
import devserver.DevServer;

/**
 * From the start, on a Wednesday (the server's clock moved on to one): today's cell signs for its
 * 20 gold (the result a card over the tab), which the Me tab then shows; Monday, missed, is repaired for 20 gold; the 3-day box, not
 * reached with two days, only tells so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SignInTest {
    DevServer server;
    long shift;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        int today = java.time.LocalDate.now(ZoneOffset.UTC).getDayOfWeek().getValue();
        shift = (DayOfWeek.WEDNESDAY.getValue() - today + 7) % 7 * 86_400_000L;
        server.passTime(shift);
    }

    @After
    public void tearDown() throws Exception {
        server.passTime(-shift); // the server's clock is the JVM's: later tests start on today
        UserPart.end(server);
    }

    @Test
    public void signTodayRepairMondayBoxNotReached() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000023");
        MeFragment me = UserPart.meTab(home);
        UserPart.tap(me.binding.llDailySignature);
        SignInDialog[] shown = {null};
        RoomPart.waitFor(() -> (shown[0] = StartPath.shown(SignInDialog.class)) != null && shown[0].signInfo != null);
        SignInDialog sign = shown[0];
        View seventh = sign.binding.easyrecyclerandholderview.recyclerView.getLayoutManager().findViewByPosition(6);
        int[] at = new int[2];
        seventh.getLocationOnScreen(at);
        assertTrue(at[1] + seventh.getHeight() <= sign.getContext().getResources().getDisplayMetrics().heightPixels); // the week on the screen
        UserPart.tap(cell(sign, 2)); // Wednesday
        RoomPart.waitFor(() -> StartPath.shown(SignResultDialog.class) != null);
        assertNotNull(StartPath.shown(SignResultDialog.class).getRootView().getBackground()); // a card, not words over the Me tab
        StartPath.shown(SignResultDialog.class).dismiss();
        RoomPart.waitFor(() -> "1,020".contentEquals(me.binding.tvMyGoldNum.getText()));
        RoomPart.waitFor(() -> "已累计签到1天".contentEquals(sign.binding.tvIdCumulativeSign.getText()));

        UserPart.tap(cell(sign, 0)); // Monday, missed
        ActionDialog repair = StartPath.shown(ActionDialog.class);
        assertEquals("确定花费20金币补签吗？当前金币1020", repair.binding.extraButton.getText().toString());
        UserPart.tap(repair.binding.confirmButton);
        RoomPart.waitFor(() -> sign.signInfo.getSignTotal() == 2);
        RoomPart.waitFor(() -> "1,010".contentEquals(me.binding.tvMyGoldNum.getText())); // 20 paid, Monday's 10 got

        UserPart.tap(sign.binding.treasureboxThreeOpen); // the mistake: 3 days are not reached
        DailySignDialog box = StartPath.shown(DailySignDialog.class);
        assertNull(box.listener);
    }

    static View cell(SignInDialog sign, int day) {
        sign.binding.easyrecyclerandholderview.recyclerView.measure(0, 0);
        sign.binding.easyrecyclerandholderview.recyclerView.layout(0, 0, 1000, 3000);
        return sign.binding.easyrecyclerandholderview.recyclerView.getLayoutManager().findViewByPosition(day);
    }
}
