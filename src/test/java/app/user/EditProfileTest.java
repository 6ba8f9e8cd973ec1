package app.user;

import static org.junit.Assert.assertEquals;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.EditNameActivity;
import com.branebex.kuoquan.userCenter.activity.EditUserInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.mention.ProfileEditFragment;
import devserver.DevServer;

/** J48: edit my profile; the new nickname reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class EditProfileTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000022");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newNicknameIsSaved() throws Exception {
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().visible().get();
        ProfileEditFragment page = (ProfileEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        page.binding.nickNameLayout.performClick();
        EditNameActivity name = (EditNameActivity) StartPath.openNext(EditNameActivity.class);
        name.binding.etName.setText("小鱼");
        name.binding.toolbar.binding.toolBarMenu.performClick();
        StartPath.waitFor(name::isFinishing);
        assertEquals("小鱼", ((JSONObject) UserPart.ask(server, "user_self", "")).getString("nickName"));
    }
}
