package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.view.View;

import app.gift.LantaRenManager;
import app.room.ui2.RoomMicsSlice;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.search.activity.SearchActivity;
import app.session.SessionManager;
import devserver.DevServer;

/** Voice-room jobs from a logged-in user's side: the room list, own room, entering, mics, chat, horn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomJobsTest {
    DevServer server;
    String ownerToken;
    int roomId;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        ownerToken = StartPath.tokenFor(server, "13800000022");
        roomId = RoomPart.roomOf(server, ownerToken, "夜聊");
    }

    @After
    public void tearDown() {
        RoomPath.closeAll();
        SessionManager.getInstance().logout(false, false); // leaves the room too
        server.stop();
    }

    /** Who the server counts in the room (user ids as text). */
    String usersInRoom() throws Exception {
        return RoomPart.post(server, "voice_user_list", ownerToken, "room_id", String.valueOf(roomId))
                .getJSONObject("dataInfo").getJSONArray("list").toString();
    }

    /** Taps the row of the room named name in home's voice tab and waits for the room screen it opens. */
    static RoomActivity enterFromHome(HomeActivity home, String name) throws Exception {
        View list = home.tabs[0].getView();
        RoomPart.waitFor(() -> RoomPart.shows(list, name));
        RoomPath.tap(RoomPath.rowOf(list, name));
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && ((TextView) room.findViewById(R.id.id_tv_room_name)).getText().length() > 0);
        return room;
    }

    /** Leaves the room as a user does: the header's more button, the menu's 退出房间, then 确定 in its dialog. */
    static void exit(RoomActivity room) throws Exception {
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomRankFollowView.class).binding.ivMore);
        RoomPath.tapMenu(room, R.string.exit_room);
        RoomPart.waitFor(() -> exitDialog() != null);
        RoomPath.tap(exitDialog().binding.tvOk);
        RoomPart.waitFor(room::isFinishing);
    }

    /** The exit's confirmation being shown (other dialogs may show with it: the first start's, a gift pack offer). */
    static app.dialog2.ConfirmDialog exitDialog() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof app.dialog2.ConfirmDialog && d.isShowing()
                    && ((app.dialog2.ConfirmDialog) d).getMessageView().getText().toString().startsWith("退出后将离开当前房间")) {
                return (app.dialog2.ConfirmDialog) d;
            }
        }
        return null;
    }

    /** Who sits on seat index, as the server lists the seats (0: empty). */
    int seat(int index) throws Exception {
        return RoomPath.seat(server, ownerToken, roomId, index).getInt("userId");
    }

    /**
     * From the app's start, in a room where its owner sits on seat 1: a tap on seat 1 is refused (taken); a tap on
     * the free seat 3 seats me there (the server too); my card's 下麦 takes me off, on the server and in the grid.
     */
    @Test
    public void takeAndLeaveMic() throws Exception {
        roomId = RoomPart.roomOf(server, ownerToken, "夜聊", 4);
        RoomPart.post(server, "voice_join", ownerToken, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_microphone_up_with_gift", ownerToken, "room_id", String.valueOf(roomId), "microphone_index", "1");
        HomeActivity home = RoomPath.home(server, "13800000021");
        String me = SessionManager.getInstance().getSelfUser().nickName;
        RoomActivity room = enterFromHome(home, "夜聊");
        RoomMicsSlice mics = RoomPath.pageSlice(room, RoomMicsSlice.class);
        RoomPart.waitFor(() -> mics.micInfos.get(1) != null && mics.micInfos.get(1).getMicUser() != null);
        RoomPath.tap(mics.micViews.get(1).positionView);
        RoomPart.waitFor(() -> room.getString(R.string.text_mic_been_occupied).equals(app.shop.Money.toast()));

        RoomPath.tap(mics.micViews.get(3).positionView);
        RoomPath.waitForServer(() -> seat(3) == SessionManager.getInstance().getUserId());
        RoomPart.waitFor(() -> LantaRenManager.getInstance().isOnMic() && RoomPart.shows(mics.micViews.get(3).itemView, me));

        RoomPath.tap(mics.micViews.get(3).avatarView);
        app.room.ui2.RoomUserCardPresenter card = RoomPath.slice(room, app.room.ui2.RoomUserCardPresenter.class);
        RoomPart.waitFor(card::isShown);
        RoomPath.tap(card.binding.userCard.binding.tvPushMicDown);
        RoomPath.waitForServer(() -> seat(3) == 0);
        assertFalse(LantaRenManager.getInstance().isOnMic());
        RoomPart.waitFor(() -> !RoomPart.shows(mics.micViews.get(3).itemView, me));
    }

    /**
     * Seats seen by another: from the app's start, in a room where its owner sits on seat 1, my seat grid follows the others
     * as they act: a member takes seat 2, moves to seat 3, leaves the room; the owner leaves seat 1 and locks seat 2.
     */
    @Test
    public void othersSeatsShowOnMyGrid() throws Exception {
        roomId = RoomPart.roomOf(server, ownerToken, "夜聊", 4);
        RoomPart.post(server, "voice_join", ownerToken, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_microphone_up_with_gift", ownerToken, "room_id", String.valueOf(roomId), "microphone_index", "1");
        String b = StartPath.tokenFor(server, "13800000025"), owner = RoomPart.post(server, "user_self", ownerToken).getJSONObject("dataInfo").getString("nickName");
        RoomPart.post(server, "voice_join", b, "room_id", String.valueOf(roomId));
        String bName = RoomPart.post(server, "user_self", b).getJSONObject("dataInfo").getString("nickName");
        RoomActivity room = enterFromHome(RoomPath.home(server, "13800000021"), "夜聊");
        RoomMicsSlice mics = RoomPath.pageSlice(room, RoomMicsSlice.class);
        RoomPart.waitFor(() -> RoomPart.shows(mics.micViews.get(1).itemView, owner));

        RoomPart.post(server, "voice_microphone_up_with_gift", b, "room_id", String.valueOf(roomId), "microphone_index", "2");
        RoomPart.waitFor(() -> RoomPart.shows(mics.micViews.get(2).itemView, bName));
        RoomPart.post(server, "voice_microphone_up_with_gift", b, "room_id", String.valueOf(roomId), "microphone_index", "3");
        RoomPart.waitFor(() -> RoomPart.shows(mics.micViews.get(3).itemView, bName) && !RoomPart.shows(mics.micViews.get(2).itemView, bName));
        RoomPart.post(server, "voice_out", b, "room_id", String.valueOf(roomId));
        RoomPart.waitFor(() -> !RoomPart.shows(mics.micViews.get(3).itemView, bName));
        RoomPart.post(server, "voice_microphone_down", ownerToken, "room_id", String.valueOf(roomId), "microphone_index", "1");
        RoomPart.waitFor(() -> !RoomPart.shows(mics.micViews.get(1).itemView, owner));
        RoomPart.post(server, "voice_microphone_lock", ownerToken, "room_id", String.valueOf(roomId), "microphone_index", "2");
        RoomPart.waitFor(() -> mics.micViews.get(2).lockView.isShown());
    }

    /**
     * From the app's start a tap on the row of a K歌 room its owner is in and has locked asks for its password (a
     * finger on its card leaves the dialog open, one beside the card closes it; the row asks again): a wrong one is told
     * in words, the right one enters: the server counts me, the header names the room; the room's keep-alive runs on
     * without the room-type dialog; another member who leaves is gone from my online page and strip; the more menu's
     * 退出房间, confirmed, takes me out.
     */
    @Test
    public void enterAndLeaveRoom() throws Exception {
        roomId = RoomPart.roomOf(server, ownerToken, "夜聊", 3);
        RoomPart.post(server, "voice_join", ownerToken, "room_id", String.valueOf(roomId));
        String b = StartPath.tokenFor(server, "13800000025"), bName = RoomPart.post(server, "user_self", b).getJSONObject("dataInfo").getString("nickName");
        RoomPart.post(server, "voice_join", b, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_admin_update", ownerToken, "room_id", String.valueOf(roomId), "room_attr", "{\"54\":\"4826\"}"); // the lock
        HomeActivity home = RoomPath.home(server, "13800000021");
        RoomPart.waitFor(() -> RoomPart.shows(home.tabs[0].getView(), "夜聊"));
        RoomPath.tap(RoomPath.rowOf(home.tabs[0].getView(), "夜聊"));
        RoomPart.waitFor(() -> StartPath.shown(app.dialog6.RoomPasswordDialog.class) != null);
        app.dialog6.RoomPasswordDialog password = StartPath.shown(app.dialog6.RoomPasswordDialog.class);
        RoomPath.touch(RoomPath.viewWithText(password.binding.getRoot(), "请输入房间密码")); // a finger on the card (its title)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a closing dialog is gone by now
        assertTrue(password.isShowing());
        app.chat.ChatPath.touch(password.getWindow().getDecorView(), 10, 10); // beside the card
        RoomPart.waitFor(() -> !password.isShowing());
        RoomPath.tap(RoomPath.rowOf(home.tabs[0].getView(), "夜聊"));
        RoomPart.waitFor(password::isShowing);
        type(password.binding.etInputContent, "1357");
        RoomPart.waitFor(() -> password.binding.tvCheckPassword.isShown());
        assertEquals("密码错误，请重新输入", password.binding.tvCheckPassword.getText().toString());
        type(password.binding.etInputContent, "4826");
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && ((TextView) room.findViewById(R.id.id_tv_room_name)).getText().length() > 0);
        assertEquals("夜聊", ((TextView) room.findViewById(R.id.id_tv_room_name)).getText().toString());
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        String me = "\"userId\":" + SessionManager.getInstance().getUserId() + ",";
        assertTrue(usersInRoom().contains(me));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(35)); // keep-alives
        StartPath.waitFor(() -> true);
        assertNull(StartPath.shown(app.dialog2.TwoButtonDialog.class));
        app.room.ui2.OnlineUsersPresenter online = RoomPath.pageSlice(room, app.room.ui2.OnlineUsersPresenter.class);
        RoomPath.tap(online.binding.onlineContainer);
        View users = RoomPath.pageSlice(room, app.room.ui2.RoomUserListFragment.class).binding.recyclerView;
        RoomPart.waitFor(() -> RoomPath.listShows(users, bName) && "3人".equals(online.binding.onlineNumberText.getText().toString()));
        RoomPart.post(server, "voice_out", b, "room_id", String.valueOf(roomId));
        RoomPart.waitFor(() -> !RoomPath.listShows(users, bName) && "2人".equals(online.binding.onlineNumberText.getText().toString()));

        exit(room);
        assertFalse(LantaRenManager.getInstance().isInRoom());
        RoomPath.waitForServer(() -> !usersInRoom().contains(me));
    }

    /**
     * From the app's start I am in a room when its owner makes it a K歌 room (from their phone): my app asks once
     * whether to enter it again, and the keep-alives that come while I have not answered ask no more.
     */
    @Test
    public void roomTypeChangeAsksOnce() throws Exception {
        RoomPart.roomOf(server, ownerToken, "夜聊", 4);
        RoomActivity room = enterFromHome(RoomPath.home(server, "13800000021"), "夜聊");
        RoomPart.roomOf(server, ownerToken, "夜聊", 3);
        for (int s = 0; s < 130; s++) { // three keep-alives (one each 40 s), each answered
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        StartPath.waitFor(() -> true);
        String asked = room.getString(R.string.text_room_type_changed);
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d instanceof app.dialog2.TwoButtonDialog && asked.contentEquals(((app.dialog2.TwoButtonDialog) d).binding.tvConfirmText.getText())).count());
    }

    /** Digits typed one key at a time into field. */
    static void type(android.widget.EditText field, String digits) {
        for (char c : digits.toCharArray()) {
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + c - '0'));
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger put on the list inside the screen root and dragged down (a pull on the list). */
    static void pull(View root, View list) {
        int[] at = new int[2], rootAt = new int[2];
        list.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float x = at[0] - rootAt[0] + list.getWidth() / 2f, y0 = at[1] - rootAt[1] + 1;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int dy = 20; dy <= 1000; dy += 20) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y0 + dy, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y0 + 1000, 0));
    }

    /** A touch of pointerCount fingers on root at x, the first at y0 and the second at y1. */
    static android.view.MotionEvent fingers(long down, int action, int pointerCount, float x, float y0, float y1) {
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[pointerCount];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[pointerCount];
        for (int i = 0; i < pointerCount; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].x = x;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, pointerCount, props, coords,
                0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * Two fingers put on root far apart (near its top and bottom) and drawn together 2 px a move, each, until they are
     * a little less than half as far apart (short of the span where a pinch ends).
     */
    static void pinch(View root) {
        float x = root.getWidth() / 2f, mid = root.getHeight() / 2f, d = root.getHeight() * 0.45f, k = d;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(fingers(t, android.view.MotionEvent.ACTION_DOWN, 1, x, mid - d, 0));
        root.dispatchTouchEvent(fingers(t, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, mid - d, mid + d));
        while (k - 2 >= d * 0.42f) {
            k -= 2;
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            root.dispatchTouchEvent(fingers(t, android.view.MotionEvent.ACTION_MOVE, 2, x, mid - k, mid + k));
        }
        root.dispatchTouchEvent(fingers(t, android.view.MotionEvent.ACTION_POINTER_UP | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, mid - k, mid + k));
        root.dispatchTouchEvent(fingers(t, android.view.MotionEvent.ACTION_UP, 1, x, mid - k, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * In a room with its more menu open, two fingers drawn together (the pinch that goes back) close the menu
     * only: as the fingers go on moving, the room screen stays open.
     */
    @Test
    public void pinchGoesBackOnce() throws Exception {
        RoomActivity room = enterFromHome(RoomPath.home(server, "13800000021"), "夜聊");
        app.room.ui2.RoomMenuFragment menu = RoomPath.slice(room, app.room.ui2.RoomMenuFragment.class);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomRankFollowView.class).binding.ivMore);
        RoomPart.waitFor(menu::isShown);
        pinch(room.getWindow().getDecorView());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // a closing screen is gone by now
        assertFalse(menu.isShown());
        assertFalse(room.isFinishing());
    }

    /**
     * In a room, a finger put down whose touch the system then cancels (as when another window takes it) is no long
     * press: two seconds on, no question about leaving by a long press shows, and the room screen stays open.
     */
    @Test
    public void cancelledTouchIsNoLongPress() throws Exception {
        RoomActivity room = enterFromHome(RoomPath.home(server, "13800000021"), "夜聊");
        View root = room.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_CANCEL, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(StartPath.shown(app.dialog6.ConfirmDialog.class));
        assertFalse(room.isFinishing());
    }

    /**
     * From the app's start the voice tab lists the rooms of two other users; a room made meanwhile shows after a
     * pull on the list. The search screen refuses an empty search, and finds a room by a word of its name.
     */
    @Test
    public void browseAndSearchRooms() throws Exception {
        RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000023"), "唱歌");
        HomeActivity home = RoomPath.home(server, "13800000021");
        app.home.RoomListFragment tab = (app.home.RoomListFragment) home.tabs[0];
        View list = tab.getView();
        RoomPart.waitFor(() -> RoomPart.shows(list, "夜聊") && RoomPart.shows(list, "唱歌"));
        RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000024"), "晨读");
        pull(list, tab.binding.recyclerView);
        System.out.println("PULL size " + tab.binding.refreshLayout.getWidth() + "x" + tab.binding.refreshLayout.getHeight() + " state " + tab.binding.refreshLayout.getState() + " list " + tab.binding.recyclerView.getHeight() + " root " + list.getWidth()+"x"+list.getHeight());
        RoomPart.waitFor(() -> RoomPart.shows(list, "晨读"));

        RoomPath.tap(list.findViewById(R.id.rl_search));
        SearchActivity search = RoomPath.open(SearchActivity.class);
        RoomPath.tap(search.binding.ivSearch);
        assertEquals("请输入搜索内容", app.shop.Money.toast());
        search.binding.searchContent.setText("夜");
        RoomPath.tap(search.binding.ivSearch);
        RoomPart.waitFor(() -> RoomPart.shows(search.binding.searchView, "夜聊"));
        assertFalse(RoomPart.shows(search.binding.searchView, "唱歌"));
    }

    /**
     * On the search screen a word of only spaces from the search button is refused as an empty one is, and stays out
     * of the history; the keyboard's search on an empty box leaves the hot words and history shown.
     */
    @Test
    public void blankSearchIsRefused() throws Exception {
        HomeActivity home = RoomPath.home(server, "13800000021");
        RoomPath.tap(home.tabs[0].getView().findViewById(R.id.rl_search));
        SearchActivity search = RoomPath.open(SearchActivity.class);
        search.binding.searchContent.setText("   ");
        RoomPath.tap(search.binding.ivSearch);
        assertEquals("请输入搜索内容", app.shop.Money.toast());
        assertEquals(0, search.binding.historySearchLine.getChildCount());
        search.binding.searchContent.setText("");
        search.binding.searchContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.binding.labelsLayout.getVisibility());
    }
}
