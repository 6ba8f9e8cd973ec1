package com.branebex.kuoquan.start;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.ChatPath;
import app.goods.StaticResourceManager;
import app.level.LevelManager;
import app.im2.RongImManager;
import banner.GlobalNotifyView;
import bannerevent.BannerFinishedEvent;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import com.branebex.kuoquan.push.banner.manager.TopBannerManager;
import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import app.room.RoomPart;
import app.session.SessionManager;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.main.activity.ContactMicActivity;
import com.branebex.kuoquan.main.bean.ConnectCpBeanCombination;
import com.branebex.kuoquan.main.activity.HomeActivity;

/** What floats over every screen: the connect-mic button and the global top banners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HomeFloatsTest {
    ChatPath path;

    @Before
    public void start() throws Exception {
        path = new ChatPath();
    }

    @After
    public void stop() {
        // a banner still up ends as its timer ends it (the banner manager is one for the process)
        TopBannerManager.getInstance().dismiss(false);
        EventBus.getDefault().post(new BannerFinishedEvent());
        path.stop();
        SessionManager.getInstance().logout(false, false);
    }

    /** The connect-mic button shows my friends online and opens the list of them to invite. */
    @Test
    public void connectMicButtonOpensTheFriendsToInvite() throws Exception {
        String friend = path.token("13800000081");
        String me = path.token("13800000082");
        path.friends(friend, me);
        String nick = path.post("user_self", friend).getJSONObject("dataInfo").getString("nickName");
        path.login("13800000082");
        HomeActivity home = path.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeActivity.FriendCpFloatingView button = home.friendCpView;
        waitFor(() -> button.onlineCpLayout.getVisibility() == View.VISIBLE && button.onlineCpText.getText().length() > 0);
        assertEquals(View.VISIBLE, button.view.getVisibility());
        assertEquals("1人", button.onlineCpText.getText().toString());

        long t = SystemClock.uptimeMillis();
        button.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ContactMicActivity mic = (ContactMicActivity) StartPath.openNext(ContactMicActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's pull-to-refresh, which loads it
        View list = mic.binding.easyrecyclerandholderview;
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000); // the rows of a list are made at its layout
            return RoomPart.shows(list, nick);
        });
    }

    /** The list of friends to invite, once the user has closed it, takes no later updates of the list (the one opened next does). */
    @Test
    public void closedFriendsToInviteTakeNoLaterUpdates() throws Exception {
        String friend = path.token("13800000083");
        path.friends(friend, path.token("13800000084"));
        HomeActivity home = path.start("13800000084");
        HomeActivity.FriendCpFloatingView button = home.friendCpView;
        waitFor(() -> button.onlineCpText.getText().length() > 0);
        int friendId = Integer.parseInt(path.idOf(friend));
        ContactMicActivity closed = openFriendsToInvite(button, friendId);
        List<?> rows = new ArrayList<>(closed.binding.easyrecyclerandholderview.getList());
        path.back(closed, home);

        openFriendsToInvite(button, friendId); // its opening reloads the list
        assertEquals(rows, closed.binding.easyrecyclerandholderview.getList()); // the same row objects, not the reloaded ones
    }

    ContactMicActivity openFriendsToInvite(HomeActivity.FriendCpFloatingView button, int friendId) throws Exception {
        long t = SystemClock.uptimeMillis();
        button.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ContactMicActivity mic = path.next(ContactMicActivity.class);
        waitFor(() -> {
            for (Object row : mic.binding.easyrecyclerandholderview.getList()) {
                FriendInfoBean shown = ((ConnectCpBeanCombination) row).getFriendInfoBean();
                if (shown != null && shown.getUserId() == friendId) {
                    return true;
                }
            }
            return false;
        });
        return mic;
    }

    /** A global notice of the IM (a big gift sent somewhere) shows as a banner over the current screen. */
    @Test
    public void globalNoticeShowsAsTopBanner() throws Exception {
        String sender = path.token("13800000091");
        String receiver = path.token("13800000092");
        path.login("13800000093");
        path.imConnected();
        path.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        JSONObject from = path.post("user_self", sender).getJSONObject("dataInfo");
        JSONObject to = path.post("user_self", receiver).getJSONObject("dataInfo");
        // notices in the first 5 s of a connection are old ones (the app's clock, not the looper's)
        waitFor(() -> System.currentTimeMillis() - RongImManager.connectedAt > 5_000);

        LocalImServer.publish("1", Conversation.ConversationType.SYSTEM, SessionManager.getInstance().getUserIdString(),
                new BaseSystemMessage(new JSONObject().put("commandId", 30002).put("noticeType", 2).put("sceneType", 1) // a hand-drawn gift
                        .put("goodsWorth", 520).put("user", from).put("toUser", to).toString()));
        waitFor(() -> TopBannerManager.getInstance().currentView != null);
        View banner = TopBannerManager.getInstance().currentView;
        assertTrue(banner instanceof GlobalNotifyView && banner.isAttachedToWindow());
        assertTrue(RoomPart.shows(banner, from.getString("nickName")) && RoomPart.shows(banner, to.getString("nickName"))
                && RoomPart.shows(banner, "手绘礼物"));
    }

    /** A wealth level-up notice that names no user shows no banner; the banners after it still show. */
    @Test
    public void levelUpNoticeWithoutUserLeavesLaterBannersShowing() throws Exception {
        String sender = path.token("13800000094");
        String receiver = path.token("13800000095");
        path.login("13800000096");
        path.imConnected();
        path.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        StaticResourceManager.getInstance().preloadConfig("level"); // the levels, as the splash loads them
        waitFor(() -> StaticResourceManager.getInstance().getLevelConfig() != null);
        assertTrue(LevelManager.getInstance().getWealthLevel(5).getBgFileName().length() > 0);
        JSONObject from = path.post("user_self", sender).getJSONObject("dataInfo");
        JSONObject to = path.post("user_self", receiver).getJSONObject("dataInfo");
        waitFor(() -> System.currentTimeMillis() - RongImManager.connectedAt > 5_000);

        String me = SessionManager.getInstance().getUserIdString();
        LocalImServer.publish("1", Conversation.ConversationType.SYSTEM, me,
                new BaseSystemMessage(new JSONObject().put("commandId", 70004).put("levelType", 1).put("level", 5)
                        .put("displayType", 2).toString()));
        LocalImServer.publish("1", Conversation.ConversationType.SYSTEM, me,
                new BaseSystemMessage(new JSONObject().put("commandId", 30002).put("noticeType", 2).put("sceneType", 1)
                        .put("goodsWorth", 520).put("user", from).put("toUser", to).toString()));
        waitFor(() -> TopBannerManager.getInstance().currentView instanceof GlobalNotifyView);
        assertTrue(RoomPart.shows(TopBannerManager.getInstance().currentView, from.getString("nickName")));
    }
}
