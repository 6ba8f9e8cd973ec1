package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.GradeHeadgearActivity;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapter.QuotaGiftPagerAdapter;
import app.gift.RewardLevelManager;
import app.goods.StaticResourceManager;
import app.level.LevelUtils;
import app.mention.UserDetailFragment;
import app.room.RoomPart;
import app.session.SessionManager;
import devserver.DevServer;

/**
 * J50: the wealth level screen, opened from the own profile, shows the level the gold spent on gifts reached (520 gold:
 * level 7, second stage of five levels each) and that stage's reward boxes; a reached level's reward is claimed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class LevelTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        int friend = ((JSONObject) UserPart.askAs(server, StartPath.tokenFor(server, "13800000051"), "user_self", "")).getInt("userId");
        UserPart.askAs(server, StartPath.tokenFor(server, "13800000050"), "user_gift", "goods_id=104&gift_num=1&to_user_id=" + friend);
        UserPart.logIn(server, "13800000050");
        StaticResourceManager.getInstance().preloadConfig("level"); // as the splash loads it
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getLevelConfig() != null);
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    @Test
    public void profileOpensWealthLevelWhoseReachedRewardIsClaimed() throws Exception {
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().visible().get();
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RoomPart.waitFor(() -> page.getView().findViewById(R.id.fl_wealth) != null
                && LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1) == 7
                && RewardLevelManager.getInstance().hasClaimableReward(7));
        page.getView().findViewById(R.id.fl_wealth).performClick();
        GradeHeadgearActivity grade = (GradeHeadgearActivity) StartPath.openNext(GradeHeadgearActivity.class);

        assertEquals(6, grade.mLevelItems.size());
        assertEquals(1, grade.binding.viewPagerLevelTitle.getCurrentItem());
        View stage = ((QuotaGiftPagerAdapter) grade.binding.viewPagerLevelTitle.getAdapter()).pages.get(1);
        assertEquals("白银7", ((TextView) stage.findViewById(R.id.tv_level_name)).getText().toString());
        assertEquals("当前财富值520,距离升级还差120", ((TextView) stage.findViewById(R.id.tv_wealthii)).getText().toString());

        RoomPart.waitFor(() -> box(grade, 2) != null); // the stage's boxes: levels 6 to 10
        assertFalse(box(grade, 2).isEnabled()); // level 8 not reached: its box takes no tap
        assertTrue(box(grade, 1).isEnabled());
        box(grade, 1).performClick();
        RoomPart.waitFor(() -> box(grade, 1).findViewById(R.id.tv_receive_state).getVisibility() == View.VISIBLE); // shown as claimed
        JSONArray statuses = (JSONArray) UserPart.ask(server, "level_reward_list", "level_type=1&user_id=0");
        assertEquals(2, statuses.getJSONObject(6).getInt("rewardStatus"));
    }

    /** The reward box at index of the shown stage (null before it is laid out). */
    static View box(GradeHeadgearActivity grade, int index) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                grade.binding.easyrecyclerandholderview.recyclerView.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }
}
