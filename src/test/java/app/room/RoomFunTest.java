package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;


import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.dialog6.RedPacketOpenDialog;
import app.room.ui2.PlayListPresenter;
import app.room.ui2.GameEntrySlice;
import app.room.ui.RoomOnlineDialog;
import app.room.ui.RoomOnlineHelper;
import app.room.ui2.RoomInviteFragment;
import app.gift.PackageManager2;
import app.goods.GoodsNumManager;
import app.gift.LantaRenManager;
import app.room.ui2.MicMenuPanel;
import app.room.ui2.RankingDialog;
import app.session.SessionManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.LocalMusicActivity;
import com.branebex.kuoquan.lantaren.activity.RoomInviteMicActivity;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.branebex.kuoquan.lantaren.activity.RoomPrizeHistoryActivity;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice;
import org.robolectric.shadows.ShadowContentResolver;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** The room's extras, used from the room screen as the program opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomFunTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        RoomPath.closeAll(); // a room screen left open answers the process-wide bus in later tests
        SessionManager.getInstance().logout(false, false);
        server.stop();
    }

    /** The user of phone, in room roomId as the server counts it; the user's token. */
    String inRoom(String phone, int roomId) throws Exception {
        String token = StartPath.tokenFor(server, phone);
        RoomPart.post(server, "voice_join", token, "room_id", String.valueOf(roomId));
        return token;
    }

    /**
     * The owner enters the room from Me > 我的房间 and takes the owner's seat. A tap on seat 2 opens the seat menu:
     * its invite lists the room's listeners and invites one (the invitation waits for that user); opened on seat 3 it
     * locks the seat (the server's and the grid's). The card of a listener on seat 4 locks that seat: the listener is
     * off it and the seat locked, on the server and in the app.
     */
    @Test
    public void ownerInvitesAListenerToAMic() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000301");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        String guest = inRoom("13800000302", roomId), seated = inRoom("13800000303", roomId);
        RoomPart.post(server, "voice_microphone_up_with_gift", seated, "room_id", String.valueOf(roomId), "microphone_index", "4");
        String guestName = RoomPart.post(server, "user_self", guest).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = RoomPath.home(server, "13800000301");
        RoomPath.tap(home.binding.rlMe);
        RoomPath.tap(((app.home.MeFragment) home.tabs[3]).binding.flMyRoom);
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && LantaRenManager.getInstance().isOnMic() && LantaRenManager.getInstance().findMic(4).getMicUser() != null);
        app.room.ui2.RoomMicsSlice mics = RoomPath.pageSlice(room, app.room.ui2.RoomMicsSlice.class);
        MicMenuPanel menu = RoomPath.slice(room, MicMenuPanel.class);
        RoomPath.tap(mics.micViews.get(2).positionView);
        RoomPart.waitFor(menu::isShown);
        RoomPath.tap(menu.binding.idRlMenuItem1);
        RoomInviteMicActivity invite = RoomPath.open(RoomInviteMicActivity.class);
        RoomPart.waitFor(() -> RoomPath.listShows(invite.binding.recyclerView, guestName));
        RoomPath.tap(RoomPath.rowOf(invite.binding.recyclerView, guestName).findViewById(R.id.id_tv_invite));
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_microphone_invite_refuse", guest, "room_id", String.valueOf(roomId)).getInt("code") == 0);

        RoomPath.tap(mics.micViews.get(3).positionView);
        RoomPart.waitFor(menu::isShown);
        RoomPath.tap(menu.binding.idRlMenuItem2); // 锁麦
        RoomPath.waitForServer(() -> RoomPath.seat(server, owner, roomId, 3).getInt("microphoneState") == 1);
        RoomPart.waitFor(() -> LantaRenManager.getInstance().findMic(3).getMicState() == 1);

        RoomPath.tap(mics.micViews.get(4).avatarView);
        app.room.ui2.RoomUserCardPresenter card = RoomPath.slice(room, app.room.ui2.RoomUserCardPresenter.class);
        RoomPart.waitFor(card::isShown);
        RoomPath.tap(card.binding.userCard.binding.tvMicLock);
        RoomPath.waitForServer(() -> RoomPath.seat(server, owner, roomId, 4).getInt("microphoneState") == 1 && RoomPath.seat(server, owner, roomId, 4).getInt("userId") == 0);
        RoomPart.waitFor(() -> LantaRenManager.getInstance().findMic(4).getMicState() == 1 && LantaRenManager.getInstance().findMic(4).getMicUser() == null);
    }

    /**
     * From the app's start, after two users sent a room's owner gifts (one of them in the room): the voice tab's top
     * row shows the two senders' heads, and with the home leaderboard on the ranking row follows the room with them; in
     * the room, a tap on the header's ranking lists the sender there with the gifts' worth.
     */
    @Test
    public void rankingsComeFromGifts() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000306");
        int roomId = RoomPart.roomOf(server, owner, "榜单房", 4);
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        String ownerId = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId");
        String sender = inRoom("13800000305", roomId);
        RoomPart.post(server, "user_gift", sender, "goods_id", "103", "gift_num", "3", "to_user_id", ownerId, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "user_gift", StartPath.tokenFor(server, "13800000307"), "goods_id", "102", "gift_num", "2", "to_user_id", ownerId);
        String senderName = RoomPart.post(server, "user_self", sender).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = RoomPath.home(server, "13800000308");
        app.home.RoomListFragment tab = (app.home.RoomListFragment) home.tabs[0];
        RoomPart.waitFor(() -> tab.overlayView != null && tab.overlayView.binding.idFlRank.getChildCount() == 2);
        RecyclerView list = tab.binding.recyclerView;
        RoomPart.waitFor(() -> RoomPath.listShows(list, "榜单房") && list.getAdapter().getItemCount() == 3);
        assertEquals(app.home.RoomListFragment.RoomListAdapter.TYPE_FOOTER, list.getAdapter().getItemViewType(2));
        RoomPart.waitFor(() -> {
            RoomPath.listShows(list, "榜单房");
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
            return row instanceof com.branebex.kuoquan.main.view.RankTopHolderPresenter
                    && ((com.branebex.kuoquan.main.view.RankTopHolderPresenter) row).binding.idFlRank.getChildCount() == 2;
        });

        RoomActivity room = RoomJobsTest.enterFromHome(home, "榜单房");
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomRankFollowView.class).binding.flRank);
        RankingDialog ranking = RoomPath.slice(room, RankingDialog.class);
        RoomPart.waitFor(() -> ranking.isShown() && RoomPart.shows(ranking.binding.getRoot(), senderName) && RoomPart.shows(ranking.binding.getRoot(), "297"));
    }

    /**
     * Gifts seen by another: from the app's start, in a room where its owner sits on seat 1: another member sends the owner
     * three cakes; my room shows it on the gift bar and in the message list.
     */
    @Test
    public void othersGiftShowsInMyRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000309");
        int roomId = RoomPart.roomOf(server, owner, "礼物房", 4);
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_microphone_up_with_gift", owner, "room_id", String.valueOf(roomId), "microphone_index", "1");
        String sender = inRoom("13800000310", roomId), ownerId = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId");
        String senderName = RoomPart.post(server, "user_self", sender).getJSONObject("dataInfo").getString("nickName");
        RoomActivity room = RoomJobsTest.enterFromHome(RoomPath.home(server, "13800000311"), "礼物房");
        RoomPart.waitFor(() -> LantaRenManager.getInstance().getMicIndex(Integer.parseInt(ownerId)) >= 0);
        RoomPart.post(server, "voice_gift", sender, "room_id", String.valueOf(roomId), "goods_id", "103", "gift_num", "3", "user_id", ownerId);
        View bar = RoomPath.slice(room, app.room.ui2.GiftShowPresenter.class).binding.gifShowView;
        RoomPart.waitFor(() -> RoomPart.shows(bar, senderName) && RoomPart.shows(bar, "x3"));
        RoomPart.waitFor(() -> RoomPath.lists(room, senderName) && RoomPath.lists(room, "X3"));
    }

    /** The gold (goods type 100) of the owner of token, as the server keeps it. */
    long gold(String token) throws Exception {
        JSONArray l = RoomPart.post(server, "goods_balance", token).getJSONArray("dataInfo");
        for (int i = 0; i < l.length(); i++) {
            if (l.getJSONObject(i).getInt("goodsType") == 100) {
                return l.getJSONObject(i).getLong("goodsNum");
            }
        }
        return 0;
    }

    /**
     * From the app's start a listener enters the owner's room from the room list; the gift panel's 精彩活动 leads to the
     * room's wheel (its link luck://3, the server's event). A hundred draws cost more than the gold held: the wheel says so
     * (the balance dialog) and the server keeps the gold. One draw is charged at the 1-draw price and the draw records
     * list it.
     */
    @Test
    public void wheelDrawIsChargedAndRecorded() throws Exception {
        inRoom("13800000310", RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000310"), "转盘房", 4));
        HomeActivity home = RoomPath.home(server, "13800000316");
        String me = SessionManager.getInstance().getToken();
        long price = RoomPart.post(server, "luck_times", me, "luck_type", "3").getJSONObject("dataInfo")
                .getJSONArray("luckTimesInfoBeans").getJSONObject(0).getLong("goodsNum"), before = gold(me);
        StartPath.waitFor(app.dialog6.WonderfulActivitiesDialog::hasVisibleActivities);
        RoomActivity room = RoomJobsTest.enterFromHome(home, "转盘房");
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.giftIcon);
        com.branebex.kuoquan.gift.view.GiftPanelView panel = RoomPath.slice(room, app.room.ui2.GiftPanelPresenter.class).binding.giftPanelView;
        RoomPart.waitFor(() -> RoomPath.giftPicked(panel));
        RoomPath.tap(panel.binding.ivWonderfulActivities);
        app.dialog6.WonderfulActivitiesDialog[] events = {null};
        RoomPart.waitFor(() -> (events[0] = StartPath.shown(app.dialog6.WonderfulActivitiesDialog.class)) != null);
        RecyclerView list = events[0].binding.recyclerView.getRecyclerView();
        RoomPath.listShows(list, "幸运转盘"); // laid out; the rows are their pictures: the first, the lucky wheel
        RoomPath.tap(list.getChildAt(0));
        RoomLuckDrawPannelActivity wheel = RoomPath.open(RoomLuckDrawPannelActivity.class);
        RoomPart.waitFor(() -> wheel.luckGoods != null && PackageManager2.getInstance().getLuckInfoType2() != null
                && GoodsNumManager.getInstance().getNumOfType100() == before);
        RoomPath.tap(wheel.binding.tvLuckdrawTwothousandButtom); // 100次
        RoomPart.waitFor(() -> StartPath.shown(app.dialog2.TwoButtonDialog.class) != null);
        StartPath.shown(app.dialog2.TwoButtonDialog.class).dismiss();
        assertEquals(before, gold(me));
        RoomPath.tap(wheel.binding.tvLuckdrawFreeButtom); // 1次
        RoomPath.waitForServer(() -> gold(me) == before - price);
        RoomPart.waitFor(() -> !wheel.isDrawing); // the wheel stops on the prize
        RoomPath.tap(wheel.binding.ftvIdWinningrecord);
        RoomPrizeHistoryActivity history = RoomPath.open(RoomPrizeHistoryActivity.class);
        RoomPart.waitFor(() -> RoomPart.shows(history.binding.getRoot(), "抽奖x1"));
    }

    /**
     * From the app's start the owner enters the room from Me; its gift panel offers the red gift 城堡. A listener sends
     * the owner one there: its red packet shows in the owner's strip at once (the room's command), the time left a clock. Tapped, it counts down
     * (not openable yet); 30 s later it opens and its gold reaches the owner.
     */
    @Test
    public void redPacketOpensAfterItsWait() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000307");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        String sender = inRoom("13800000308", roomId);
        String ownerId = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId");
        String senderId = RoomPart.post(server, "user_self", sender).getJSONObject("dataInfo").getString("userId");
        RoomPart.post(server, "user_gift", StartPath.tokenFor(server, "13800000309"), "goods_id", "104", "gift_num", "1", "to_user_id", senderId);
        RoomPart.post(server, "goods_balance_conversion_new", sender, "amount", "520"); // a fan's gift into gold: enough for the red gift
        RoomActivity room = RoomToolsTest.ownRoom(server, "13800000307");
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.giftIcon);
        com.branebex.kuoquan.gift.view.GiftPanelView panel = RoomPath.slice(room, app.room.ui2.GiftPanelPresenter.class).binding.giftPanelView;
        RoomPart.waitFor(() -> RoomPath.giftPicked(panel));
        assertTrue(panel.pageViews.stream().anyMatch(page -> RoomPath.listShows(page, "城堡")));
        RecyclerView strip = RoomPath.pageSlice(room, RoomSkyReadPackgeShowSlice.class).binding.recyclerView.getRecyclerView();
        assertEquals(0, strip.getChildCount());
        assertEquals(0, RoomPart.post(server, "user_gift", sender, "goods_id", "105", "gift_num", "1", "to_user_id", ownerId,
                "room_id", String.valueOf(roomId)).getInt("code"));
        long before = gold(owner);
        RoomPart.waitFor(() -> strip.getChildCount() == 1);
        String left = ((android.widget.TextView) strip.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        assertTrue(left, left.matches("00:[0-3]\\d")); // the time left as a clock, not a date
        RoomPath.tap(strip.getChildAt(0));
        RedPacketOpenDialog open = StartPath.shown(RedPacketOpenDialog.class);
        assertTrue(!open.binding.ivOpen.isEnabled()); // counting down
        server.passTime(30_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(open.binding.ivOpen.isEnabled());
        RoomPath.tap(open.binding.ivOpen);
        RoomPath.waitForServer(() -> gold(owner) > before);
        long got = gold(owner) - before;
        RoomPart.waitFor(() -> RoomPart.shows(strip, String.valueOf(got)));
        android.graphics.Rect seen = new android.graphics.Rect(); // the sender's name, risen into the card's top, shown whole
        assertTrue(open.binding.tvUserName.getLocalVisibleRect(seen) && seen.height() == open.binding.tvUserName.getHeight());
    }

    /** The phone's music library (MediaStore): one song. */
    public static final class MusicLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE});
            c.addRow(new Object[]{"audio/mpeg", "夜曲.mp3", "歌手甲", "/sdcard/Music/夜曲.mp3", 3_000_000L});
            c.addRow(new Object[]{"audio/mpeg", "晨曲.mp3", "歌手乙", "/sdcard/Music/晨曲.mp3", 2_000_000L});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * From the app's start the owner enters the room from Me and sits. The function menu's 背景音乐 opens the play
     * list; from the phone's songs one is added, then 全部添加 adds only the other (the one added is skipped); played, the
     * room plays the first (the server's music, which the room's listeners get). The menu's 调音台 sets the RTC engine's
     * reverb (音乐厅) and voice changer (大叔); its 耳返 switch turns on and off, with the volume bar following.
     */
    @Test
    public void seatedOwnerPlaysALocalSong() throws Exception {
        ShadowContentResolver.registerProviderInternal("media", new MusicLibrary());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        String owner = StartPath.tokenFor(server, "13800000311");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        RoomActivity room = RoomToolsTest.ownRoom(server, "13800000311");
        View functions = RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout;
        RecyclerView menu = RoomPath.slice(room, app.room.ui2.RoomMenuPresenter.class).binding.recyclerView;
        RoomPath.tap(functions);
        RoomPath.tap(RoomPath.rowOf(menu, room.getString(R.string.text_bg_music)));
        PlayListPresenter panel = RoomPath.slice(room, PlayListPresenter.class);
        RoomPart.waitFor(panel::isShown);
        RoomPath.tap(panel.binding.ivAdd);
        LocalMusicActivity local = RoomPath.open(LocalMusicActivity.class);
        RoomPart.waitFor(() -> RoomPath.listShows(local.binding.recyclerView, "晨曲.mp3"));
        RoomPath.tap(RoomPath.rowOf(local.binding.recyclerView, "夜曲.mp3").findViewById(R.id.tv_add_music));
        RoomPath.tap(local.binding.addAllText);
        RoomPart.waitFor(() -> panel.songs.size() == 2);
        RoomPath.tap(panel.binding.ivPlay);
        RoomPath.waitForServer(() -> RoomPath.roomInfo(server, owner, roomId).getString("musicExtern").contains("歌手甲"));
        RoomPart.waitFor(panel.binding.switchPlay::isChecked);
        RoomPath.tap(panel.binding.ivNext);
        RoomPart.waitFor(() -> RoomPath.rowOf(panel.binding.rvPlayList, "晨曲").findViewById(R.id.id_tv_number).getVisibility() == View.GONE); // the playing row marked

        RoomPath.tap(functions);
        RoomPath.tap(RoomPath.rowOf(menu, room.getString(R.string.sound_console)));
        app.room.ui2.VoiceEffectFragment console = RoomPath.slice(room, app.room.ui2.VoiceEffectFragment.class);
        RoomPart.waitFor(console::isShown);
        RoomPath.tap(console.binding.tvReverbConcert);
        RoomPath.tap(console.binding.tvEffectMale);
        assertTrue(console.binding.tvEffectMale.getCurrentTextColor() != console.binding.tvEffectNone.getCurrentTextColor()); // the chosen word stands out
        assertEquals(com.zego.zegoavkit2.audioprocessing.ZegoVoiceReverbType.CONCERT_HALL,
                com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing.getReverbPreset());
        assertEquals(-3f, com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing.getVoiceChangerParam(), 0f);
        RoomPath.tap(console.binding.switchLoopBack);
        assertTrue(console.binding.switchLoopBack.isChecked() && LantaRenManager.getInstance().isMuted() && console.binding.sbLoopBackVolume.isEnabled());
        RoomPath.tap(console.binding.switchLoopBack);
        assertTrue(!console.binding.switchLoopBack.isChecked() && !LantaRenManager.getInstance().isMuted() && !console.binding.sbLoopBackVolume.isEnabled());
    }

    /**
     * From the app's start the owner enters the room from Me; the more menu's 邀请好友 turns the room to its invite
     * page, which lists the owner's friend: invited, the friend holds the invitation to the room (the server's) and the
     * row says so. Shared to WeChat, the room without a picture of its own sends the app's logo (a local picture) to the
     * WeChat SDK (no WeChat here: nothing opens); shared to QQ, QQ gets the room's link.
     */
    @Test
    public void ownerInvitesAFriendAndSharesTheRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000312"), friend = StartPath.tokenFor(server, "13800000313");
        String ownerId = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId");
        int friendId = RoomPart.post(server, "user_self", friend).getJSONObject("dataInfo").getInt("userId");
        String friendName = RoomPart.post(server, "user_self", friend).getJSONObject("dataInfo").getString("nickName");
        RoomPart.post(server, "friend_apply", friend, "user_id", ownerId);
        RoomPart.post(server, "friend_agree", owner, "apply_id", String.valueOf(friendId));
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        RoomActivity room = RoomToolsTest.ownRoom(server, "13800000312");
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomRankFollowView.class).binding.ivMore);
        RoomPath.tapMenu(room, R.string.invite_friend);
        assertEquals(app.room.ui2.RoomPagerPresenter.PAGE_LEFT, room.roomPresenter.binding.vpRoom.getCurrentItem());
        RoomInviteFragment invite = RoomPath.pageSlice(room, RoomInviteFragment.class);
        RoomPart.waitFor(() -> RoomPath.listShows(invite.binding.recyclerView, friendName));
        RoomPath.tap(RoomPath.rowOf(invite.binding.recyclerView, friendName).findViewById(R.id.tv_invite));
        RoomPath.waitForServer(() -> RoomPart.post(server, "mx_get_invitation_room_info", friend).optJSONObject("dataInfo") != null);
        assertEquals(roomId, RoomPart.post(server, "mx_get_invitation_room_info", friend).getJSONObject("dataInfo").getInt("roomId"));
        assertTrue(RoomPath.listShows(invite.binding.recyclerView, room.getString(R.string.text_invited)));

        RoomPath.tap(invite.binding.inviteWeChatLayout);
        RoomPart.waitFor(() -> !app.dialog2.LoadingDialog.getInstance(room).isShowing()); // the picture loaded, the share handed on
        assertTrue(!"微信邀请失败".equals(app.shop.Money.toast()));
        shadowOf(room.getPackageManager()).installPackage(qq()); // the phone has QQ: the share goes to it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RoomPath.tap(invite.binding.inviteQqLayout);
        android.content.Intent[] share = {null};
        RoomPart.waitFor(() -> {
            for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                share[0] = "com.tencent.mobileqq".equals(i.getPackage()) ? i : share[0];
            }
            return share[0] != null;
        });
        assertTrue(share[0].getStringExtra("targetUrl").contains("room_id=" + roomId));
    }

    /**
     * From the app's start the owner, who has a friend, enters the room from Me; the function menu's 分享戒指扩容卡 opens
     * the friend search, where the friend's name searched with a space on each side finds the friend's row, which
     * shows that name.
     */
    @Test
    public void ringCardSearchWithSpacesShowsTheFriend() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000314"), friend = StartPath.tokenFor(server, "13800000315");
        int friendId = RoomPart.post(server, "user_self", friend).getJSONObject("dataInfo").getInt("userId");
        String friendName = RoomPart.post(server, "user_self", friend).getJSONObject("dataInfo").getString("nickName");
        RoomPart.post(server, "friend_apply", friend, "user_id", RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId"));
        RoomPart.post(server, "friend_agree", owner, "apply_id", String.valueOf(friendId));
        RoomPart.roomOf(server, owner, "房间", 4);
        RoomActivity room = RoomToolsTest.ownRoom(server, "13800000314");
        RoomPart.waitFor(() -> app.gift.FriendManager2.getInstance().getFriendByUserId(friendId) != null);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout);
        RoomPath.tap(RoomPath.rowOf(RoomPath.slice(room, app.room.ui2.RoomMenuPresenter.class).binding.recyclerView,
                room.getString(R.string.Sharing_ring_expansion_card)));
        app.dialog6.FriendSearchDialog search = (app.dialog6.FriendSearchDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        search.binding.searchInput.setText(" " + friendName + " ");
        search.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = RoomPart.viewOf(search.binding.easyRecyclerView, RecyclerView.class);
        RoomPart.waitFor(() -> RoomPath.listShows(rows, "") && rows.getChildCount() == 1); // the search's one row, laid out
        assertTrue(RoomPart.shows(rows.getChildAt(0).findViewById(R.id.tv_user_name), friendName));
    }

    static android.content.pm.PackageInfo qq() {
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = "com.tencent.mobileqq";
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        return p;
    }

    /**
     * From the app's start a listener enters the owner's room from the room list; the online-gift entrance opens the
     * round. The first gift, tapped before its time, offers to be paid for (cancelled: nothing is taken); after its time
     * in the room it is taken into the bag (the server's), the round marks it taken and counts down the next one.
     */
    @Test
    public void onlineGiftIsTakenAfterItsTime() throws Exception {
        String owner = inRoom("13800000314", RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000314"), "在线礼物房", 4));
        HomeActivity home = RoomPath.home(server, "13800000315");
        String me = SessionManager.getInstance().getToken();
        RoomActivity room = RoomJobsTest.enterFromHome(home, "在线礼物房");
        GameEntrySlice entry = RoomPath.pageSlice(room, GameEntrySlice.class);
        RoomPart.waitFor(() -> RoomOnlineHelper.INSTANCE.getCurrentItem() != null); // the entrance loads the round a second after entering
        RoomPath.tap(entry.binding.luckEntrance.getRoot());
        RoomOnlineDialog round = StartPath.shown(RoomOnlineDialog.class);
        RoomPath.tap(round.binding.item1.getRoot());
        app.room.ui.PayForGetDialog pay = StartPath.shown(app.room.ui.PayForGetDialog.class);
        RoomPath.tap(pay.binding.cancel);
        assertTrue(!RoomPart.post(server, "goods_types", me).get("dataInfo").toString().contains("\"userGoodsId\":101,"));

        long wait = RoomOnlineHelper.INSTANCE.getCurrentItem().getRemainTime();
        server.passTime(60_000); // the first gift's whole time (DevServer ONLINE_GIFT_SECONDS): the app counts down on the test's clock, which runs ahead of the server's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait + 1000));
        RoomPart.waitFor(() -> RoomOnlineHelper.INSTANCE.getCurrentItem().canGet());
        RoomPath.tap(round.binding.item1.getRoot());
        RoomPath.waitForServer(() -> RoomPart.post(server, "goods_types", me).get("dataInfo").toString().contains("\"userGoodsId\":101,")); // the first gift, in the bag
        RoomPart.waitFor(() -> round.binding.item1.got.isShown() && RoomOnlineHelper.INSTANCE.getCurrentItem().getUserGiftId() == 2
                && round.binding.textTitle.getText().toString().startsWith("剩余时间"));
    }

    /**
     * The room's timed gift, on a 480x800 phone. Entering starts the first rule's countdown (its minutes): the running
     * pill, the seconds left on its ring, lies inside the window with its countdown whole. When the minutes have run, the
     * pill is tapped and the rule's gift (a rose) is in the bag: the server's, and the gift panel's 背包 shows it, one.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi") // the pill's place in the room's bottom bar, at the window's right edge
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the countdown laid out with real text sizes
    public void timedGiftIsClaimedAfterItsMinutes() throws Exception {
        inRoom("13800000316", RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000316"), "在线时长房", 4));
        HomeActivity home = RoomPath.home(server, "13800000317");
        String me = SessionManager.getInstance().getToken();
        RoomActivity room = RoomJobsTest.enterFromHome(home, "在线时长房");
        app.gift.TimingGiftManager timing = app.gift.TimingGiftManager.getInstance();
        RoomPart.waitFor(() -> timing.state.isRunning());
        com.branebex.kuoquan.lantaren.view.TimingGiftView pill = RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.timingGiftView;
        pill.draw(new Canvas(Bitmap.createBitmap(pill.getWidth(), pill.getHeight(), Bitmap.Config.ARGB_8888))); // a frame: the ring's tick writes the seconds left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        pill.getLocationInWindow(at);
        android.widget.TextView left = pill.binding.vMantle;
        assertTrue(left.getText() + " in " + at[0] + ".." + (at[0] + pill.getWidth()), left.getText().toString().matches("\\d+s") && left.getLineCount() == 1
                && at[0] + pill.getWidth() <= pill.getRootView().getWidth());
        server.passTime(5 * 60_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        RoomPart.waitFor(() -> timing.state.getAvailableNum() == 1);
        RoomPath.touch(pill); // a finger on the pill's middle
        RoomPath.waitForServer(() -> RoomPart.post(server, "goods_types", me).get("dataInfo").toString().contains("\"userGoodsId\":102,")); // the rose, in the bag
        RoomPath.touch(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.giftIcon);
        com.branebex.kuoquan.gift.view.GiftPanelView panel = RoomPath.slice(room, app.room.ui2.GiftPanelPresenter.class).binding.giftPanelView;
        RoomPart.waitFor(() -> RoomPath.giftPicked(panel));
        RoomPath.touch(panel.binding.rlMyPackage); // 背包
        View bag = panel.pageViews.get(panel.pageViews.size() - 1);
        RoomPart.waitFor(() -> panel.binding.tvPackage.isSelected() && RoomPath.listShows(bag, "玫瑰"));
        assertEquals("1", ((android.widget.TextView) RoomPath.rowOf(bag, "玫瑰").findViewById(R.id.tv_count)).getText().toString());
    }

    /**
     * The day changes while the room's timed gift counts down: the running rule is marked, so the chain restarts from
     * the server's state when it ends.
     */
    @Test
    public void dayChangeMarksTheRunningTimedGift() throws Exception {
        inRoom("13800000318", RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000318"), "跨天房", 4));
        RoomJobsTest.enterFromHome(RoomPath.home(server, "13800000319"), "跨天房");
        app.gift.TimingGiftManager timing = app.gift.TimingGiftManager.getInstance();
        RoomPart.waitFor(() -> timing.state.isRunning());
        app.feature.register.AppRegistrar.register();
        boolean marked = timing.state.isCrossDay();
        timing.state.setCrossDay(false); // the manager outlives this test
        assertTrue(marked);
    }
}
