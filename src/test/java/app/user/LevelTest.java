package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserLevelBean;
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
import org.robolectric.shadows.ShadowDialog;

import app.adapter.QuotaGiftPagerAdapter;
import app.banner.LevelWealthAnimView;
import app.gift.RewardLevelManager;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.level.LevelUtils;
import app.mention.UserDetailFragment;
import app.reward.LevelRewardDialog;
import app.room.event.AnimationEvent;
import app.room.RoomPart;
import app.session.SessionManager;
import app.util.StoragePaths;
import app.util.ZipUtils;
import com.branebex.kuoquan.main.activity.HomeActivity;
import devserver.DevServer;
import org.greenrobot.eventbus.EventBus;

/**
 * From the start, the wealth level screen, opened from the own profile, shows the level the gold spent on gifts reached (520 gold:
 * level 7, second stage of five levels each) and that stage's reward boxes; the stage's background is worn; a reached
 * level's reward is claimed (an unreached one's box takes no tap), and the rewards shown after it offer the next level
 * waiting.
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
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    @Test
    public void profileOpensWealthLevelWhoseReachedRewardIsClaimed() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000050"); // the splash loads the levels and the level headgear
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getLevelConfig() != null
                && StaticResourceManager.getInstance().getGlobalItem().wealth_level_headgear != null);
        UserPart.tap(UserPart.meTab(home).binding.rlUserInfo);
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RoomPart.waitFor(() -> page.getView().findViewById(R.id.fl_wealth) != null
                && LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), (byte) 1) == 7
                && RewardLevelManager.getInstance().hasClaimableReward(7)
                && new File(StoragePaths.getLevelDir(), LevelManager.getInstance().getWealthLevel(10).getBackgroundFile()).exists());
        // (the package of the stage's last level, which the screen shows the stage by, is in)
        UserPart.tap(page.getView().findViewById(R.id.fl_wealth));
        GradeHeadgearActivity grade = (GradeHeadgearActivity) StartPath.openNext(GradeHeadgearActivity.class);

        assertEquals(6, grade.mLevelItems.size());
        assertEquals(1, grade.binding.viewPagerLevelTitle.getCurrentItem());
        View stage = ((QuotaGiftPagerAdapter) grade.binding.viewPagerLevelTitle.getAdapter()).pages.get(1);
        assertEquals("白银7", ((TextView) stage.findViewById(R.id.tv_level_name)).getText().toString());
        assertEquals("当前财富值520,距离升级还差120", ((TextView) stage.findViewById(R.id.tv_wealthii)).getText().toString());

        assertEquals(View.VISIBLE, grade.binding.llBackContent.getVisibility()); // the stage has a background to wear
        grade.binding.llBackContent.performClick();
        RoomPart.waitFor(() -> grade.binding.ivWearBackSelect.isSelected());
        assertTrue(((JSONObject) UserPart.ask(server, "user_self", "")).getJSONObject("setting").getBoolean("wealthLevelBackground"));

        RoomPart.waitFor(() -> box(grade, 2) != null); // the stage's boxes: levels 6 to 10
        assertFalse(box(grade, 2).isEnabled()); // level 8 not reached: its box takes no tap
        assertTrue(box(grade, 1).isEnabled());
        box(grade, 1).performClick();
        RoomPart.waitFor(() -> box(grade, 1).findViewById(R.id.tv_receive_state).getVisibility() == View.VISIBLE); // shown as claimed
        assertEquals(2, statusOf(7));

        ShadowDialog.getLatestDialog().dismiss(); // the level's animation ends: the rewards show
        LevelRewardDialog rewards = (LevelRewardDialog) ShadowDialog.getLatestDialog();
        assertEquals(70, rewards.rewards.get(0).num);
        rewards.binding.tvContinueClaim.performClick(); // levels 1 to 6 wait too: the next is claimed
        RoomPart.waitFor(() -> RewardLevelManager.getInstance().isRewardClaimed(1, 1)); // the app heard the answer (no answer left in flight)
        assertEquals(2, statusOf(1));

        // the stage's level headgear (in the bag the claim reloaded) is worn from the screen: the profile shows it
        RoomPart.waitFor(() -> app.gift.PackageManager2.getInstance().findPackageByGoodsId(802) != null);
        grade.binding.llHeadContent.performClick();
        RoomPart.waitFor(() -> grade.binding.ivWearHeadSelect.isSelected());
        assertEquals(802, ((JSONObject) UserPart.ask(server, "user_self", "")).getInt("headgearId"));
    }

    /** The wealth level-up overlay claims the new level's reward at its button. */
    @Test
    public void levelUpOverlayButtonClaimsTheReward() throws Exception {
        UserPart.start(server, "13800000050");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getLevelConfig() != null);
        EventBus.getDefault().post(new AnimationEvent(new JSONObject().put("levelType", 1).put("subType", 1).put("level", 7)
                .put("beforeLevel", 6).put("rewards", new JSONArray().put(new JSONObject().put("level", 7)
                        .put("reward", new JSONArray().put(new JSONObject().put("goodsId", 1).put("num", 70)))))
                .toString()));
        LevelWealthAnimView overlay = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root instanceof LevelWealthAnimView) {
                overlay = (LevelWealthAnimView) root;
            }
        }
        UserPart.tap(overlay.binding.bgView);
        RoomPart.waitFor(() -> statusOf(7) == 2);
    }

    /** Wealth points added to the own levels (a draw's prize) give the level they reach, not its stage. */
    @Test
    public void wealthScoreAddedGivesTheLevelReached() throws Exception {
        UserPart.start(server, "13800000050");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getLevelConfig() != null
                && LevelUtils.getWealthScore(SessionManager.getInstance().getUserLevels()) == 520);
        List<UserLevelBean> levels = SessionManager.getInstance().getUserLevels();
        LevelUtils.setWealthScore(levels, LevelUtils.getWealthScore(levels) + 120);
        assertEquals(8, LevelUtils.getLevelOfType(levels, (byte) 1)); // 640 reaches level 8, of the second stage
    }

    /**
     * A level package whose entry breaks off in unpacking, or one cut short, is not taken as unpacked: the unpack fails,
     * so it is fetched again.
     */
    @Test
    public void brokenLevelPackageFailsToUnpack() throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("background.pag"));
            zip.write("PAG 白银".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        byte[] whole = bytes.toByteArray(), broken = whole.clone();
        broken[30 + "background.pag".length()] = (byte) 0xFF; // the entry's first data byte: a deflate block of no type
        for (byte[] bad : new byte[][]{broken, java.util.Arrays.copyOf(whole, whole.length / 2)}) {
            File pack = new File(StoragePaths.getLevelDir(), "broken.zip");
            java.nio.file.Files.write(pack.toPath(), bad);
            assertThrows(RuntimeException.class, () -> ZipUtils.unzip(pack.getPath(), StoragePaths.getLevelDir() + "/broken"));
        }
    }

    /** The reward status of a wealth level as the server lists it (1 to take, 2 taken). */
    int statusOf(int level) {
        try {
            return ((JSONArray) UserPart.ask(server, "level_reward_list", "level_type=1&user_id=0")).getJSONObject(level - 1).getInt("rewardStatus");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The reward box at index of the shown stage (null before it is laid out). */
    static View box(GradeHeadgearActivity grade, int index) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                grade.binding.easyrecyclerandholderview.recyclerView.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }
}
