package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.cache.DbManager;
import app.room.ui2.MicMenuPanel;
import com.branebex.kuoquan.bussinessModel.api.message.room.BaseRoomMessage;
import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import java.nio.charset.StandardCharsets;
import app.event2.ShowRoomMenuEvent;
import app.home.HomeFindCpFragment;
import app.lantaren.game.GameContainerView;
import app.lantaren.game.MenuTipDialog;
import app.room.ui2.RoomMenuPresenter;
import app.user.GameController;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.main.activity.RoomMatchActivity;
import io.rong.imlib.RongIMClient;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import app.event2.ShowGiftPanelEvent;
import app.dialog2.TwoButtonDialog;
import app.gift.LantaRenManager;
import app.gift.GiftPanelManager;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.room.ui2.GiftPanelPresenter;
import app.room.ui2.GraffitiPanel;
import app.session.SessionManager;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiDrawView;
import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiPanelView;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import coordinate.CoordinateUtils;
import devserver.DevServer;
import org.greenrobot.eventbus.EventBus;

/** The room's plays: graffiti gifts, the mini games, random room matching. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomPlayTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        RoomPath.closeAll();
        RongIMClient.getInstance().disconnect();
        SessionManager.getInstance().logout(false, false);
        server.stop();
    }

    /** The goods (100 gold, 101 diamonds) of goodsType of the owner of token, as the server keeps them. */
    long balance(String token, int goodsType) throws Exception {
        JSONArray l = RoomPart.post(server, "goods_balance", token).getJSONArray("dataInfo");
        for (int i = 0; i < l.length(); i++) {
            if (l.getJSONObject(i).getInt("goodsType") == goodsType) {
                return l.getJSONObject(i).getLong("goodsNum");
            }
        }
        return 0;
    }

    /** A stroke of points on the drawing board, one icon apart, as a finger draws it. */
    static void draw(GraffitiDrawView board, int points) {
        long t = SystemClock.uptimeMillis();
        float step = CoordinateUtils.minMove + 1, y = CoordinateUtils.iconSize;
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, step, y, 0));
        for (int i = 2; i <= points; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, step * i, y, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + points + 1, MotionEvent.ACTION_UP, step * points, y, 0));
    }

    /**
     * From the app's start a listener (who spent all but 10 of the 1000 gold) enters a room whose owner sits on seat 1,
     * after the operators published the gift catalog anew (so the entry loads the gifts a second time). In the gift panel,
     * with the owner picked, the graffiti entry opens the board, which lists each drawable gift once.
     * A drawing of 11 lollipops costs more than the gold left: the balance dialog asks to recharge and nothing is spent;
     * cleared and drawn with ten, it is sent: the server takes the 10 gold, the owner gets them, the room's messages show it.
     */
    @Test
    public void graffitiGiftIsDrawnAndSent() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000401"), me = StartPath.tokenFor(server, "13800000402");
        JSONObject ownerInfo = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo");
        RoomPart.post(server, "user_gift", me, "goods_id", "103", "gift_num", "10", "to_user_id", ownerInfo.getString("userId")); // 990 gold
        int roomId = RoomPart.roomOf(server, owner, "涂鸦房", 4);
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_microphone_up_with_gift", owner, "room_id", String.valueOf(roomId), "microphone_index", "1");
        HomeActivity home = RoomPath.home(server, "13800000402");
        Object[] started = {null}; // the lollipop as the start loaded the gifts
        RoomPart.waitFor(() -> !GiftPanelManager.getInstance().loading && (started[0] = GiftPanelManager.getInstance().getGiftInfo(101, 1)) != null);
        server.publishGifts(); // the operators publish the gift catalog anew: the room's entry loads the gifts a second time
        View list = home.tabs[0].getView();
        RoomPart.waitFor(() -> RoomPart.shows(list, "涂鸦房"));
        RoomPath.tap(RoomPath.rowOf(list, "涂鸦房"));
        RoomPart.waitFor(() -> !GiftPanelManager.getInstance().loading && GiftPanelManager.getInstance().getGiftInfo(101, 1) != started[0]);
        RoomActivity room = RoomPath.open(RoomActivity.class); // its panels built once that load is over
        RoomPart.waitFor(() -> room.initialized);
        RoomPart.waitFor(() -> LantaRenManager.getInstance().getMicIndex(ownerInfo.optInt("userId")) >= 0 && GoodsNumManager.getInstance().getNumOfType100() == 10);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.giftIcon);
        GiftPanelView panel = RoomPath.slice(room, GiftPanelPresenter.class).binding.giftPanelView;
        RoomPart.waitFor(() -> RoomPath.giftPicked(panel));
        RecyclerView receivers = panel.binding.rvReceivers; // "all", then the owner
        receivers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        receivers.layout(0, 0, 1080, 300);
        RoomPath.tap(receivers.findViewHolderForAdapterPosition(1).itemView);
        RoomPath.tap(panel.binding.ivGraffitiEnter);
        GraffitiPanelView graffiti = RoomPath.slice(room, GraffitiPanel.class).binding.graffitiPanel;
        RoomPart.waitFor(() -> graffiti.getVisibility() == View.VISIBLE && graffiti.binding.graffitiDrawView.currentBean.bitmap != null);
        assertEquals(graffiti.gifts.size(), graffiti.gifts.stream().map(g -> g.getGoodsId()).distinct().count());

        draw(graffiti.binding.graffitiDrawView, 11);
        RoomPath.tap(graffiti.binding.tvGraffitiSend);
        RoomPart.waitFor(() -> StartPath.shown(TwoButtonDialog.class) != null);
        StartPath.shown(TwoButtonDialog.class).dismiss();
        assertEquals(10, balance(me, 100));
        RoomPath.tap(graffiti.binding.ivGraffitiDel);
        draw(graffiti.binding.graffitiDrawView, 10);
        assertEquals(10, graffiti.totalCost);
        RoomPath.tap(graffiti.binding.tvGraffitiSend);
        RoomPath.waitForServer(() -> balance(me, 100) == 0);
        assertEquals(10 + 990, balance(owner, 101));
        String ownerName = ownerInfo.getString("nickName");
        RoomPart.waitFor(() -> RoomPath.lists(room, ownerName));
    }

    /**
     * In the room, the function menu's mini-game item lists the server's games; the owner picks one and starts it: it
     * opens over the room and gets its login code from the server. The game engine (the Sud game SDK) is not in this build,
     * so that is where the test stops.
     */
    @Test
    public void miniGameOpensOverTheRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000403");
        int roomId = RoomPart.roomOf(server, owner, "游戏房");
        RoomPart.logIn(server, "13800000403");
        StaticResourceManager.getInstance().preloadConfig("game"); // as the splash loads it
        StartPath.waitFor(() -> DbManager.getInstance().getDaoSession().getGameConfigItemDao().count() == 2);
        RoomActivity room = RoomPath.enter(roomId);
        EventBus.getDefault().post(new ShowRoomMenuEvent()); // what opens the room's function menu
        RoomMenuPresenter menu = RoomPath.slice(room, RoomMenuPresenter.class);
        RoomPath.rowOf(menu.binding.recyclerView, room.getString(R.string.mini_game)).performClick();
        MenuTipDialog games = (MenuTipDialog) ShadowDialog.getLatestDialog();
        RoomPath.rowOf(games.binding.listGame, "飞行棋").performClick();
        games.binding.btnStartGame.performClick();
        GameContainerView game = room.floatView;
        assertEquals(room.getWindow().getDecorView(), game.getParent());
        java.lang.reflect.Field f = GameContainerView.class.getDeclaredField("gameController");
        f.setAccessible(true);
        GameController engine = (GameController) f.get(game); // what the game engine is handed
        String code = RoomPart.post(server, "sud_login", owner).getString("dataInfo");
        RoomPart.waitFor(() -> code.equals(engine.getLoginCode()));
        assertEquals(1002L, engine.getGameId());
    }

    /**
     * From the app's start the find-CP page lists a random-match door for each room type that has rooms. The K歌
     * door, where the only room is the user's own, opens the match screen that says there is no room; the 交友 door's
     * match screen gets another user's 1v1 room from the server, the app enters it and takes its seat.
     */
    @Test
    public void randomMatchEntersARoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000404");
        int roomId = RoomPart.roomOf(server, owner, "匹配房", 2);
        RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000405"), "我的房", 3);
        HomeActivity home = RoomPath.home(server, "13800000405");
        String me = SessionManager.getInstance().getUserIdString();
        StartPath.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId())); // the match is answered through the IM
        RoomPath.tap(home.binding.rlFindCp);
        HomeFindCpFragment findCp = (HomeFindCpFragment) home.tabs[1];
        RecyclerView doors = findCp.binding.doorRecyclerView.getRecyclerView();
        RoomPart.waitFor(() -> RoomPath.listShows(doors, "交友") && RoomPath.listShows(doors, "K歌"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0)); // the phone plays the match tune
        RoomPath.tap(RoomPath.rowOf(doors, "K歌"));
        RoomMatchActivity none = RoomPath.open(RoomMatchActivity.class);
        RoomPart.waitFor(() -> none.binding.descText.getText().toString().contains("暂时没有空房间"));
        RoomPath.tap(none.binding.cancelText);

        RoomPath.tap(RoomPath.rowOf(doors, "交友"));
        RoomMatchActivity match = RoomPath.open(RoomMatchActivity.class);
        assertEquals("交友", match.binding.titleText.getText().toString());
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && LantaRenManager.getInstance().getRoomId() == roomId && LantaRenManager.getInstance().isOnMic());
        RoomPath.waitForServer(() -> RoomPath.seat(server, owner, roomId, 1).getString("userId").equals(me));
    }

    /**
     * The owner renames an empty seat from its menu (the name goes to review); when the server tells the room of the
     * seat's new name (command 22) the seat shows it.
     */
    @Test
    public void seatRenameRedrawsTheSeat() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000406");
        int roomId = RoomPart.roomOf(server, owner, "点歌房", 4);
        RoomPart.logIn(server, "13800000406");
        RoomActivity room = RoomPath.enter(roomId);
        app.room.ui2.RoomMicsSlice mics = RoomPath.pageSlice(room, app.room.ui2.RoomMicsSlice.class);
        MicMenuPanel menu = RoomPath.slice(room, MicMenuPanel.class);
        RoomPart.waitFor(() -> mics.micViews.get(2) != null);
        RoomPath.tap(mics.micViews.get(2).positionView);
        RoomPart.waitFor(menu::isShown);
        RoomPath.tap(menu.binding.idRlMenuItem5); // 麦位名称
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.et_put_username)).setText("麦霸");
        RoomPath.tap(popup.findViewById(R.id.tv_save_buttom));
        RoomPart.waitFor(() -> room.getString(R.string.you_room_mic_name_already_upload_verify).equals(app.shop.Money.toast()));
        LocalImServer.send("-8", Conversation.ConversationType.CHATROOM, String.valueOf(roomId), new BaseRoomMessage(("{\"commandId\":22,\"roomId\":"
                + roomId + ",\"uuid\":\"n" + roomId + "\",\"microphone\":{\"2\":{\"name\":\"麦霸\"}}}").getBytes(StandardCharsets.UTF_8)));
        RoomPart.waitFor(() -> "麦霸".equals(mics.micViews.get(2).nameView.getText()));
    }

    /** The owner on the owner's seat sends an emoji from the emoji panel: it plays on that seat and the message list shows it. */
    @Test
    public void ownEmojiPlaysOnTheSeatAndInTheList() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000407");
        int roomId = RoomPart.roomOf(server, owner, "表情房", 4);
        RoomPart.logIn(server, "13800000407");
        RoomActivity room = RoomPath.enter(roomId);
        RoomPart.waitFor(() -> LantaRenManager.getInstance().isOnMic());
        app.room.ui2.RoomMicsSlice mics = RoomPath.pageSlice(room, app.room.ui2.RoomMicsSlice.class);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.emojiIcon);
        View panel = RoomPath.slice(room, app.room.ui2.EmojiPanelFragment.class).binding.llRoomFace.facePager;
        RoomPart.waitFor(() -> RoomPath.listShows(panel, "smile"));
        RoomPath.tap(RoomPath.rowOf(panel, "smile"));
        RoomPart.waitFor(() -> mics.emojiPending.get(-1));
        RecyclerView list = RoomPath.pageSlice(room, app.room.ui2.RoomMessageFragment.class).binding.messageList;
        String me = SessionManager.getInstance().getSelfUser().nickName;
        RoomPart.waitFor(() -> RoomPath.lists(room, me) // the newest row: the emoji from the owner
                && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) instanceof app.room.ui2.RoomMessageFragment.EmojViewHolder);
    }

    /**
     * A face group from the server holds a face with an animation and one without; a long press on the first opens
     * its preview, and the finger dragged on onto the second takes the preview away.
     */
    @Test
    public void emojiPreviewDraggedOntoAFaceWithoutAnimation() throws Exception {
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        zenvivio.ZenviVioContainer grid = new zenvivio.ZenviVioContainer(screen);
        screen.setContentView(grid);
        com.branebex.kuoquan.common.bean.FacetemBean.FaceResourceInfo moving = new com.branebex.kuoquan.common.bean.FacetemBean.FaceResourceInfo();
        moving.name = "smile";
        moving.pic = "emoj/normal/x-1-smile-1-false/anim/data.gif";
        com.branebex.kuoquan.common.bean.FacetemBean.FaceResourceInfo still = new com.branebex.kuoquan.common.bean.FacetemBean.FaceResourceInfo();
        still.name = "heart"; // no pic: no animation
        grid.setNewDate(java.util.List.of(moving.toEmojInfo(), still.toEmojInfo()));
        StartPath.waitFor(() -> grid.getRecyclerView().getChildCount() == 2);
        View root = screen.getWindow().getDecorView(), first = grid.getRecyclerView().getChildAt(0), second = grid.getRecyclerView().getChildAt(1);
        int[] a = new int[2], b = new int[2];
        first.getLocationOnScreen(a);
        second.getLocationOnScreen(b);
        float ax = a[0] + first.getWidth() / 2f, ay = a[1] + first.getHeight() / 2f, bx = b[0] + second.getWidth() / 2f, by = b[1] + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, ax, ay, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // held: a long press
        assertTrue(grid.touchListener.gifView.getParent() != null);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, ax + 1, ay, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, bx, by, 0));
        assertTrue(grid.touchListener.gifView.getParent() == null);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, bx, by, 0));
        assertTrue(grid.touchListener.gifView == null && !grid.intercepting);
    }
}
