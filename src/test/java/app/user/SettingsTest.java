package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.main.activity.WebViewActivity;
import com.branebex.kuoquan.userCenter.activity.NotifySettingActivity;
import com.branebex.kuoquan.userCenter.activity.PrivateSettingActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;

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

import app.dialog2.TwoButtonDialog;
import app.home.MeFragment;
import app.session.SessionManager;
import devserver.DevServer;

/** Settings from the Me tab: privacy and notification switches saved on the server, feedback, logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SettingsTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    /** From the start, the settings' privacy (hide online, hide track) and notification (friend requests, new messages) switches reach the server. */
    @Test
    public void privacyAndNotifySwitchesReachServer() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000024");
        UserPart.tap(UserPart.meTab(home).binding.llSetting);
        SettingActivity settings = (SettingActivity) StartPath.openNext(SettingActivity.class);
        assertEquals("设置", settings.binding.toolbar.binding.toolBarTitle.getText().toString());
        UserPart.tap(settings.binding.privateSettingLayout);
        PrivateSettingActivity privacy = (PrivateSettingActivity) StartPath.openNext(PrivateSettingActivity.class);
        UserPart.tap(privacy.binding.switchHidden);
        UserPart.tap(privacy.binding.switchTrack);
        UserPart.tap(settings.binding.notifySettingLayout);
        NotifySettingActivity notify = (NotifySettingActivity) StartPath.openNext(NotifySettingActivity.class);
        UserPart.tap(notify.binding.switchAddFriend);
        UserPart.tap(notify.binding.switchNewMessage);
        StartPath.waitFor(() -> SessionManager.getInstance().getSelfUser().getSetting().pushFriendMessage);
        JSONObject saved = ((JSONObject) UserPart.ask(server, "user_self", "")).getJSONObject("setting");
        assertTrue(saved.getBoolean("onlineHidden"));
        assertTrue(saved.getBoolean("track"));
        assertTrue(saved.getBoolean("pushAddFriend"));
        assertTrue(saved.getBoolean("pushFriendMessage"));
    }

    @Test
    public void feedbackOpensTheFeedbackPage() throws Exception {
        UserPart.logIn(server, "13800000024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        ((MeFragment) home.tabs[3]).binding.llIdeaBack.performClick();
        WebViewActivity web = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
        assertEquals(server.urlOf("feedback"), web.getIntent().getStringExtra("DATA_URL"));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        UserPart.logIn(server, "13800000024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        ((MeFragment) home.tabs[3]).binding.llSetting.performClick();
        SettingActivity settings = (SettingActivity) StartPath.openNext(SettingActivity.class);
        android.widget.TextView out = settings.binding.loginOutText;
        out.requestRectangleOnScreen(new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()), true); // scrolled to, as a user does
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("退出登录 whole on screen", out.getGlobalVisibleRect(seen) && seen.height() == out.getHeight() && out.getHeight() > out.getLineHeight());
        out.performClick();
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        StartPath.openNext(PhoneLoginActivity_A.class);
        assertFalse(SessionManager.getInstance().hasToken());
    }
}
