/*
 * Runs room background music: a per-user song library in the greenDAO SongInfo table, a Playlist
 * that holds the play order, and the shared playState, playerMode and currentSong fields, which
 * every change reports through PlaySongEvent. When a song starts or stops, room owners also send a
 * request through LantaRenApi; other users only update local state. The singleton registers with
 * EventBus in its constructor. It then handles room init, reset, control, extern-message and
 * atmosphere events on the main thread. Library writes go through insert and delete methods, whose
 * success callbacks update the Playlist, which posts MusicListChangedEvent. While in room mode, a
 * Handler runnable posts MusicProgressEvent once a second.
 */
package app.gift;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.api.LantaRenApi;
import app.cache.DbManager;
import app.event2.AtmosphereResumeEvent;
import app.event2.MusicControlEvent;
import app.message.ExternMessage;
import app.model.payload.MusicListChangedEvent;
import app.model.payload.MusicProgressEvent;
import app.model.payload.PlaySongEvent;
import app.model.payload.RoomMusicInitEvent;
import app.model.payload.RoomMusicResetEvent;
import app.session.SessionManager;
import app.util.EventBusUtils;
import app.util.Logger;
import app.util.ObservableUtils;
import app.lantaren.LantaRenControl;
import observer.ResultObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.greendao.gen.SongInfoDao;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomMusicManager {
    public static final String LOG_TAG = "RoomMusicManager_";

    //各种状态
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int ORDER_SEQUENTIAL = 0; // 顺序播放
    public static final int ORDER_SHUFFLE = 1;     //随机播放
    public static final int ORDER_REPEAT_ONE = 2;  // 单曲循环
    /**
     * Holds one of the STATE_* values; the play, pause and stop paths set it, and
     * RoomMusicResetEvent resets it.
     */
    public int playState;
    /**
     * Starts at 0, which matches neither MODE_LOCAL nor MODE_ROOM, so resumeOrNext does nothing
     * until a play path sets it.
     */
    public int playerMode;   // 播放模式 本地 or  房间
    public static final int MODE_LOCAL = 1001;  //本地播放
    public static final int MODE_ROOM = 1002;  //房间播放

    //缓存播放事件消息
    public static final String KEY_MUSIC_ID = "music_id";
    public static final String KEY_SONG_NAME = "song_name";
    public static final String KEY_SINGER = "singer";

    public SongInfo currentSong;


    /**
     * The no-argument Handler uses the looper of the thread that builds the singleton, so the
     * progress runnable runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself only while in room mode, so switching to local mode
            // ends the loop after one more tick.
            if (playerMode == MODE_ROOM) {
                EventBus.getDefault().post(new MusicProgressEvent());      //用于更新播放进度
                handler.postDelayed(this, 1000);         // 1秒后再次执行
            }
        }
    };


    public static RoomMusicManager instance = null;

    public static RoomMusicManager getInstance() {
        if (null == instance) {
            instance = new RoomMusicManager();
        }
        return instance;
    }

    public RoomMusicManager() {
        EventBusUtils.register(this);
        playlist = new Playlist();
    }

    /**
     * Queries the database on the calling thread, and the callback runs before this method
     * returns.
     */
    public final void querySongsForUser(int userId, ResultObserver<List<SongInfo>> callback) {
        List<SongInfo> songInfoList = DbManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                .where(SongInfoDao.Properties.UserId.eq(userId))
                .list();
        callback.onSuccess(songInfoList);
    }

    public void togglePlayback() {
        if (null != playlist)
            playlist.resumeOrNext();
    }

    /**
     * Deletes synchronously and always reports success; no error path reaches the callback.
     */
    public final void deleteSongRecord(SongInfo songInfo, ResultObserver callback) {
        DbManager.getInstance().getDaoSession().delete(songInfo);
        callback.onSuccess(songInfo);
    }


    /**
     * 播放房间音乐
     */
    public final void playRoomSong(SongInfo song) {
        // Non-owners only update local state and notify listeners; no server request is made.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            currentSong = song;
            playState = STATE_PLAYING;
            playerMode = MODE_ROOM;
            EventBus.getDefault().post(new PlaySongEvent(getCurrentSong(), playState, playerMode));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();
        JSONObject jsonObject = new JSONObject(); //传递给服务器的json
        try {
            jsonObject.put(KEY_MUSIC_ID, song.getId());
            jsonObject.put(KEY_SONG_NAME, "音乐");
            jsonObject.put(KEY_SINGER, song.getSinger());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is ignored, and the local state below is set right after the request is
        // sent, whether or not it succeeds.
        LantaRenApi.playVoiceMusic(roomId, roomType, 0, jsonObject.toString(), new ResultObserver() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
        currentSong = song;
        playState = STATE_PLAYING;
        playerMode = MODE_ROOM;
        EventBus.getDefault().post(new PlaySongEvent(getCurrentSong(), playState, playerMode));
    }

    /**
     * 停止本地音乐
     */
    public void stopLocalMusic() {
        // Clears currentSong and sets the state to stopped, but leaves playerMode as it was, so
        // listeners still see the last mode.
        Logger.debug(LOG_TAG, "playAtmosphere：停止本地音乐：stopLocalMusic");
        currentSong = null;
        playState = STATE_STOPPED;
        // Expects the RTC engine to exist; unlike the Playlist getters, this call has no null
        // check.
        LantaRenManager.getInstance().getRtcEngine().stopStream();   // 停止推音乐到房间
        EventBus.getDefault().post(new PlaySongEvent(getCurrentSong(), playState, playerMode));
    }

    /**
     * 停止所有音乐
     */
    public final void stopAllMusic() {
        // Both branches end in stopLocalMusic; only the owner also sends a stop request, and its
        // response is ignored.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            stopLocalMusic();

        } else {   //房主需要通知服务器停止音乐
            LantaRenApi.stopVoiceMusic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), new ResultObserver() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
            stopLocalMusic();
        }
    }

    public final void insertSong(int userId, SongInfo songInfo, ResultObserver callback) {
        songInfo.setUserId(userId);
        // The id returned by the insert is written back into the same object, so the caller's
        // SongInfo carries its new row id.
        long songId = DbManager.getInstance().getDaoSession().insert(songInfo);
        songInfo.setId(songId);
        callback.onSuccess(songInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExternMessage event) {
        if (!TextUtils.isEmpty(event.messageExtern)) {
            SongInfo songInfo = new SongInfo();
            try {
                JSONObject jsonObject = new JSONObject(event.messageExtern);
                if (jsonObject.has(KEY_MUSIC_ID)) {
                    songInfo.setId(jsonObject.getLong(KEY_MUSIC_ID));
                }
                if (jsonObject.has(KEY_SONG_NAME)) {
                    songInfo.setName(jsonObject.getString(KEY_SONG_NAME));
                }
                if (jsonObject.has(KEY_SINGER)) {
                    songInfo.setSinger(jsonObject.getString(KEY_SINGER));
                }
                // State is only changed once all fields parse; on a JSONException, currentSong,
                // mode and state stay as they were.
                currentSong = songInfo;
                if (songInfo.getId() == null) {
                    playerMode = MODE_LOCAL;
                } else {
                    playerMode = MODE_ROOM;
                }
                playState = STATE_PLAYING;
                EventBus.getDefault().post(new PlaySongEvent(getCurrentSong(), playState, playerMode));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Deletes each row of this user separately, then reports success with a placeholder object.
     */
    public final void deleteSongsForUser(int userId, ResultObserver callback) {
        List<SongInfo> songInfoList = DbManager.getInstance().getDaoSession().queryBuilder(SongInfo.class)
                .where(SongInfoDao.Properties.UserId.eq(userId))
                .list();
        for (SongInfo songInfo : songInfoList) {
            DbManager.getInstance().getDaoSession().delete(songInfo);
        }
        callback.onSuccess(new Object());
    }

    /**
     * 从roomInfo的扩展信息中获取音乐信息
     */
    public final SongInfo loadMusicExtern() {
        // Returns null when the room has no music extern or when it is not valid JSON; otherwise
        // it parses the same three keys as the ExternMessage handler.
        if (!TextUtils.isEmpty(LantaRenManager.getInstance().getRoomInfo().getMusicExtern())) {
            SongInfo songInfo = new SongInfo();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(LantaRenManager.getInstance().getRoomInfo().getMusicExtern());
                if (jsonObject.has(KEY_MUSIC_ID)) {
                    songInfo.setId(jsonObject.getLong(KEY_MUSIC_ID));
                }
                if (jsonObject.has(KEY_SONG_NAME)) {
                    songInfo.setName(jsonObject.getString(KEY_SONG_NAME));
                }
                if (jsonObject.has(KEY_SINGER)) {
                    songInfo.setSinger(jsonObject.getString(KEY_SINGER));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return songInfo;
        }
        return null;
    }

    /**
     * Scans MediaStore external audio, sorted by TITLE_KEY, synchronously on the calling thread. A
     * null cursor still reports success with an empty list.
     */
    public void scanLocalSongs(Context context, ResultObserver<List<SongInfo>> callback) {
        List<SongInfo> songInfoList = new ArrayList<>();
        // 指定媒体的URI
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // 指定ContentResolver
        ContentResolver contentResolver = context.getContentResolver();
        // 查询并返回指定的cursor
        Cursor cursor = contentResolver.query(uri, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                try {
                    SongInfo songInfo = new SongInfo();
                    String mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    // 跳过 flac 文件
                    if ("audio/flac".equals(mime_type)) {
                        // A file is skipped only when both the MIME type is audio/flac and the
                        // name contains ".flac".
                        if (!TextUtils.isEmpty(displayName) && displayName.contains(".flac")) {
                            continue;
                        }
                    }
                    String singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                    String singerData = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                    songInfo.setName(displayName);
                    songInfo.setSinger(singer);
                    songInfo.setPath(singerData);     //文件地址
                    // Keeps files larger than 10000 bytes; for example, a 9000-byte file is left
                    // out.
                    if (size > 10000) {   //过滤过小的文件
                        songInfoList.add(songInfo);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException while reading one row skips only that row; the scan
                    // goes on.
                    Logger.error("解析音乐文件崩溃");
                }
            }
            cursor.close();
        }
        callback.onSuccess(songInfoList);
    }

    /**
     * Set in the constructor, so it is non-null from the moment the singleton exists.
     */
    public Playlist playlist;


    /**
     * Keeps two views of the list: songs is the display order, and orderIndices is a permutation
     * of the song indices that gives the play order. queuePosition indexes orderIndices and
     * currentIndex indexes songs. Every method that changes songs also has to update orderIndices
     * so that each index from 0 to size-1 appears exactly once.
     */
    public class Playlist {
        public List<SongInfo> songs = new ArrayList<>();

        /**
         * -1 means no song has been chosen yet; playCurrent ignores any value outside 0 to size-1.
         */
        public int currentIndex = -1;
        /**
         * True while the playlist is driving playback; MusicControlEvent and AtmosphereResumeEvent
         * act only when it is set.
         */
        public boolean active;

        public int orderMode;   //播放模式
        public List<Integer> orderIndices = new ArrayList<>();
        public int queuePosition;  //播放列表的位置


        public boolean isActive() {
            return active;
        }

        /**
         * The engine getters below all fall back to a fixed value (0, or 50 for the volume) when
         * no engine exists.
         */
        public long getCurrentPosition() {
            LantaRenControl rtcEngine = LantaRenManager.getInstance().getRtcEngine();
            if (null != rtcEngine) {
                return rtcEngine.getPublishTime();
            } else {
                return 0;
            }
        }

        public long getDuration() {
            LantaRenControl rtcEngine = LantaRenManager.getInstance().getRtcEngine();
            if (null != rtcEngine) {
                return rtcEngine.getPlayTime();
            } else {
                return 0;
            }
        }

        public int getVolume() {
            LantaRenControl rtcEngine = LantaRenManager.getInstance().getRtcEngine();
            if (null != rtcEngine) {
                return rtcEngine.getFrameRate();
            } else {
                return 50;
            }
        }

        public void seekTo(long milliseconds) {
            LantaRenControl rtcEngine = LantaRenManager.getInstance().getRtcEngine();
            if (null != rtcEngine) {
                rtcEngine.seekTo(milliseconds);
            }
        }

        public void setVolume(int vol) {
            LantaRenControl rtcEngine = LantaRenManager.getInstance().getRtcEngine();
            if (null != rtcEngine) {
                rtcEngine.setRemoteVolume(vol);
            }
        }


        /**
         * Sets the state to playing, passes the song path to the engine, restarts the one-second
         * progress loop, and then hands over to playRoomSong. That call sets currentSong and
         * MODE_ROOM and, for owners, sends the server request.
         */
        public final void playCurrent() {   //播放本地音乐
            if (songs == null || currentIndex < 0 || currentIndex >= songs.size()) {
                return;
            }
            playState = STATE_PLAYING;
            LantaRenManager.getInstance().getRtcEngine().refreshToken(songs.get(currentIndex).getPath());
            scheduleProgressUpdate();
            playRoomSong(songs.get(currentIndex));
        }


        /**
         * Wraps around: with 3 entries and queuePosition 2, the next position is 0. Assumes
         * orderIndices is non-empty whenever songs is.
         */
        public void playNext() {

            if (songs.size() == 0) {
                return;
            }
            if (!active) {
                active = true;
            }

            queuePosition++;
            if (queuePosition >= orderIndices.size()) {
                queuePosition = 0;
            }

            currentIndex = orderIndices.get(queuePosition);
            playCurrent();
        }

        /**
         * Wraps backwards: from position 0 it moves to the last entry of orderIndices.
         */
        public void playPrevious() {
            if (songs.size() == 0) {
                return;
            }

            if (!active) {
                active = true;
            }

            queuePosition--;
            if (queuePosition < 0) {
                queuePosition = orderIndices.size() - 1;
            }
            currentIndex = orderIndices.get(queuePosition);
            playCurrent();
        }

        /**
         * Has no effect unless the playlist is active and non-empty; otherwise it stops the
         * progress loop and posts the paused state.
         */
        public void pausePlayback() {
            Logger.debug(LOG_TAG, "playAtmosphere：暂停");
            if (active && songs.size() != 0) {
                LantaRenManager.getInstance().getRtcEngine().resumeStream();
                cancelProgressUpdate();
                active = false;
                playState = STATE_PAUSED;
                EventBus.getDefault().post(new PlaySongEvent(getCurrentSong(), playState, playerMode));
            }
        }

        /**
         * Plays a path that is not in the list, sending only song_name, so listeners parse it as
         * MODE_LOCAL. Unlike playRoomSong, it sends the request without checking for the room
         * owner. It leaves currentSong unchanged and posts a temporary SongInfo instead.
         */
        public void playTempSong(String path, String songName) {
            Logger.debug(LOG_TAG, "playAtmosphere：用户操作：播放氛围");
            active = true;
            LantaRenManager.getInstance().getRtcEngine().refreshToken(path);
            //推到直播房间内
            int roomId = LantaRenManager.getInstance().getRoomId();
            int roomType = LantaRenManager.getInstance().getRoomType();
            JSONObject jsonObject = new JSONObject(); //传递给服务器的json
            try {
                jsonObject.put(KEY_SONG_NAME, songName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LantaRenApi.playVoiceMusic(roomId, roomType, 0, jsonObject.toString(), new ResultObserver() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onApiError(ApiException e) {
                }
            });
            playState = STATE_PLAYING;
            SongInfo songInfo = new SongInfo();
            songInfo.setName(songName);
            songInfo.setPath(path);
            playerMode = MODE_LOCAL;
            EventBus.getDefault().post(new PlaySongEvent(songInfo, playState, playerMode));


        }

        /**
         * In room mode with ORDER_REPEAT_ONE, and in local mode, it calls toggleCamera on the
         * engine; in room mode with any other order it moves to the next song; with any other
         * playerMode it does nothing.
         */
        public final void resumeOrNext() {
            if (playerMode == MODE_ROOM) {
                if (orderMode == ORDER_REPEAT_ONE) {
                    //单曲循环
                    LantaRenManager.getInstance().getRtcEngine().toggleCamera();
                } else {
                    // 下一首
                    playNext();
                }
            } else if (playerMode == MODE_LOCAL) {
                LantaRenManager.getInstance().getRtcEngine().toggleCamera();
            }
        }

        public void stop() {
            stopPlayback(true);
        }

        /**
         * true sends the stop request as well (for room owners); false only resets local playback.
         */
        public void stopPlayback(boolean isRequestServer) {
            Logger.debug(LOG_TAG, "playAtmosphere：停止播放：isRequestServer:" + isRequestServer);
            active = false;
            if (isRequestServer) {
                stopAllMusic();        //web 请求停止音乐
            } else {
                stopLocalMusic();     //停止本地音乐
            }
        }

        /**
         * Finds the song with indexOf, so it depends on SongInfo equality; a song not in the list
         * is ignored.
         */
        public void selectSong(SongInfo song) {
            int songIndex = songs.indexOf(song);
            if (songs.size() == 0 || songIndex < 0 || songIndex > songs.size() - 1) {
                return;
            }
            if (!active) {
                active = true;
            }
            currentIndex = songIndex;

            // Falls back to queue position 0 if the index is not in the play order.
            int currentPos = orderIndices.indexOf(songIndex);
            if (currentPos == -1) {
                currentPos = 0;
            }

            // Example: order [2,0,3,1] with queuePosition 0, then select song 3 (at position 2).
            // queuePosition becomes 1, and since 1 < 2, the 3 is removed and put in again at 1,
            // giving [2,3,0,1]. If queuePosition was 2 and song 0 (at position 1) is picked, it
            // becomes 3, then 2 after the removal, giving [2,3,0,1] again. If they are equal, the
            // song is already in place.
            if (orderMode == ORDER_SHUFFLE) {
                // Move the selected song to the next position in the shuffle queue.
                queuePosition++;
                if (queuePosition < currentPos) {
                    orderIndices.remove(currentPos);
                    orderIndices.add(queuePosition, new Integer(currentIndex));
                } else if (queuePosition > currentPos) {
                    orderIndices.remove(currentPos);
                    queuePosition--;
                    orderIndices.add(queuePosition, new Integer(currentIndex));
                }

            } else {
                queuePosition = currentPos;
            }

            playCurrent();
        }

        /**
         * Cycles sequential, then shuffle, then repeat-one, then back to sequential, and rebuilds
         * the order so that queuePosition still points at the current song.
         */
        public void toggleOrderMode() {
            if (orderMode == ORDER_SEQUENTIAL) {
                orderMode = ORDER_SHUFFLE;
            } else if (orderMode == ORDER_SHUFFLE) {
                orderMode = ORDER_REPEAT_ONE;
            } else {
                orderMode = ORDER_SEQUENTIAL;
            }
            resetOrder();
        }

        /**
         * Resets the index and the flags before the copy so that resetOrder sees no current song.
         * With a non-empty list, queuePosition ends at 0; with an empty list it stays -1.
         */
        public final void replaceSongs(List<SongInfo> songList) {
            orderMode = ORDER_SEQUENTIAL;
            currentIndex = -1;
            active = false;
            queuePosition = -1;

            songs.clear();
            songs.addAll(songList);
            resetOrder();
            postMusicUpdated();

        }

        /**
         * The new song's index is size-1. In shuffle mode it is put in at a random position; if
         * that position is at or before queuePosition, the pointer is moved up to stay on the same
         * song. Example: [1,0] with queuePosition 1, inserted at 0, gives [2,1,0] with
         * queuePosition 2.
         */
        public final void addSongItem(SongInfo song) {
            songs.add(song);
            Random random = new Random();

            if (orderMode == ORDER_SHUFFLE) {
                if (orderIndices.size() > 0) {
                    int insertPosition = random.nextInt(orderIndices.size());
                    orderIndices.add(insertPosition, Integer.valueOf(songs.size() - 1));
                    if (insertPosition <= queuePosition) {
                        queuePosition++;
                    }
                } else {
                    orderIndices.add(Integer.valueOf(songs.size() - 1));
                }
            } else {
                orderIndices.add(Integer.valueOf(songs.size() - 1));
            }
            postMusicUpdated();

        }

        /**
         * Same rule as addSongItem for each song, but an empty order uses position 0, and only one
         * list-changed event is posted at the end.
         */
        public final void addSongItems(List<SongInfo> songList) {
            for (SongInfo songInfo : songList) {
                songs.add(songInfo);
                Random random = new Random();
                if (orderMode == ORDER_SHUFFLE) {
                    int insertPosition;
                    if (orderIndices.size() > 0) {
                        insertPosition = random.nextInt(orderIndices.size());
                    } else {
                        insertPosition = 0;
                    }
                    orderIndices.add(insertPosition, Integer.valueOf(songs.size() - 1));
                    if (insertPosition <= queuePosition) {
                        queuePosition++;
                    }
                } else {
                    orderIndices.add(Integer.valueOf(songs.size() - 1));
                }
            }
            postMusicUpdated();
        }

        public final void removeSong(SongInfo song) {
            int songIndex = songs.indexOf(song);
            // Removing the only song clears everything instead of shifting indices.
            if (songIndex >= 0 && songs.size() == 1) {
                clearSongs();
                return;
            }

            songs.remove(song);
            int currentPos = orderIndices.indexOf(songIndex);

            // Boxing the int picks List.remove(Object), which removes the value songIndex rather
            // than the element at that position.
            orderIndices.remove(new Integer(songIndex));
            // 更新所有播放列表的索引，大于item的索引都减1，
            for (int i = 0; i < orderIndices.size(); i++) {
                if (orderIndices.get(i) > songIndex) {
                    orderIndices.set(i, orderIndices.get(i) - 1);
                }
            }

            // If the removed entry was at or before the queue position, the pointer steps back to
            // stay on the same song, wrapping to the last entry.
            if (currentPos <= queuePosition) {
                queuePosition--;
                if (queuePosition < 0) {
                    queuePosition = orderIndices.size() - 1;
                }
            }

            //如果是当前正在播放的item
            if (currentIndex == songIndex) {
                // When the playing song is removed, the stream is stopped and playNext starts
                // whatever now follows in the order.
                if (LantaRenManager.getInstance().getRtcEngine().isPublishing()) {
                    LantaRenManager.getInstance().getRtcEngine().stopStream();
                }
                playNext();
            } else if (currentIndex > songIndex) {
                // item不是当前位置并且item索引大于当前播放索引，则当前位置减1 ，对position无影响
                currentIndex--;
            }
            postMusicUpdated();
        }

        /**
         * Always sends the stop path and posts a list change; the index and order reset only
         * happen when the playlist was active.
         */
        public final void clearSongs() {
            songs.clear();
            if (active) {
                active = false;
                if (LantaRenManager.getInstance().getRtcEngine().isPublishing()) {
                    LantaRenManager.getInstance().getRtcEngine().stopStream();
                    cancelProgressUpdate();
                }
                currentIndex = -1;
                orderIndices.clear();
                queuePosition = -1;
            }
            stopAllMusic();
            postMusicUpdated();
        }

        /**
         * Builds 0 to n-1 and, in shuffle mode, draws entries at random without replacement. It
         * then points queuePosition at the current song. Example: 3 songs, sequential, with
         * currentIndex 2 give [0,1,2] and queuePosition 2; with no current song, queuePosition is
         * 0.
         */
        public final void resetOrder() {
            orderIndices.clear();
            if (songs == null || songs.size() == 0) {
                return;
            }

            List<Integer> shuffled = new ArrayList<>();
            for (int i = 0; i < songs.size(); i++) {
                shuffled.add(Integer.valueOf(i));
            }

            if (orderMode == ORDER_SHUFFLE) {
                Random random = new Random();
                while (shuffled.size() > 0) {
                    int randIndex = random.nextInt(shuffled.size());
                    orderIndices.add(shuffled.remove(randIndex));
                }
            } else {
                orderIndices.addAll(shuffled);
            }

            if (currentIndex >= 0) {
                queuePosition = orderIndices.indexOf(currentIndex);
            } else {
                queuePosition = 0;
            }
        }

        public List<SongInfo> getSongs() {
            return songs;
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public int getOrderMode() {
            return orderMode;
        }

        public void startPlayback() { // 点击本地音乐 开始播放

            // Does nothing when a room song is already active or the list is empty. A
            // queuePosition of -1, left by replaceSongs on an empty list, is moved to 0.
            if (playerMode == MODE_ROOM && active || songs.size() == 0) {
                return;
            }

            if (queuePosition == -1) {
                queuePosition = 0;
            }

            if (LantaRenManager.getInstance().isPaused()) {
                LantaRenManager.getInstance().pause();
            }
            if (LantaRenManager.getInstance().isOnMic()) {     //是否在麦位上
                int micPosition = LantaRenManager.getInstance().findMicIdByUser(SessionManager.getInstance().getSelfUser().userId);
                MicInfo selfMicInfo = LantaRenManager.getInstance().findMic(micPosition);
                // Own mic state 3 triggers the same pause() call as the paused check above.
                if (selfMicInfo != null && selfMicInfo.getMicState() == 3) {
                    LantaRenManager.getInstance().pause();
                }
            }
            active = true;
            // When the engine is not publishing in room mode: from stopped, the song at the queue
            // position is played; from paused, the state is marked playing and the progress loop
            // restarts without picking the song again.
            if (!LantaRenManager.getInstance().getRtcEngine().isPublishing() && playerMode == MODE_ROOM) {
                if (playState == STATE_STOPPED) {
                    try {
                        // If the lookup throws, currentIndex keeps its old value and playCurrent's
                        // bounds check decides whether anything plays.
                        currentIndex = orderIndices.get(queuePosition);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    playCurrent();      //本地播放
                } else {
                    playState = STATE_PLAYING;
                    LantaRenManager.getInstance().getRtcEngine().stopPublish();
                    scheduleProgressUpdate();
                    playerMode = MODE_ROOM;
                    EventBus.getDefault().post(new PlaySongEvent(getCurrentSong(), playState, playerMode));
                }
            } else {
                try {
                    currentIndex = orderIndices.get(queuePosition);
                } catch (Exception e) {
                    Logger.error(e);
                }
                playCurrent();
            }
        }


        public final void stopProgressTimer() {
            cancelProgressUpdate();
        }
    }


    public void onPlayerIdle() {
    }

    /**
     * Passes through querySongsForUser for the current session user, so the result arrives before
     * this returns.
     */
    public final void loadUserSongs(final ResultObserver<List<SongInfo>> callback) {
        querySongsForUser(SessionManager.getInstance().getSelfUser().userId, new ResultObserver<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> songs) {
                callback.onSuccess(songs);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMusicInitEvent event) {
        // Restores the playing song from the room info first, then rebuilds the playlist from the
        // database; on error it rebuilds from an empty list.
        currentSong = loadMusicExtern();

        //载入当前音乐播放列表
        loadUserSongs(new ResultObserver<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> data) {
                playlist.replaceSongs(data);
            }

            @Override
            public void onApiError(ApiException e) {
                playlist.replaceSongs(new ArrayList<SongInfo>());

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMusicResetEvent event) {
        // Stops only the progress loop and the state; currentSong, the mode and the playlist
        // contents stay.
        playlist.stopProgressTimer();
        playState = STATE_STOPPED;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicControlEvent event) {
        // flag true resumes or advances only when the playlist is active; flag false always moves
        // to the next song.
        if (event.flag) {
            if (playlist.active) {
                playlist.resumeOrNext();
            }
        } else {
            playlist.playNext();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtmosphereResumeEvent event) {
        if (playlist.active) {
            playlist.stop();
        }
    }


    public final void postMusicUpdated() {
        EventBus.getDefault().post(new MusicListChangedEvent());
    }

    public final void scheduleProgressUpdate() {
        // Removing first means repeated calls never run two progress loops at once; the first tick
        // comes after one second.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 1000); // 1秒后启动第一次执行
    }

    public final void cancelProgressUpdate() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Inserts through insertSongsForUser and adds the songs to the playlist only after the insert
     * reports success.
     */
    public void addSongs(final List<SongInfo> songs, final ResultObserver callback) {
        insertSongsForUser(SessionManager.getInstance().getSelfUser().userId, songs, new ResultObserver() {
            @Override
            public void onSuccess(Object response) {
                playlist.addSongItems(songs);
                callback.onSuccess(response);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);

            }
        });

    }

    public final void insertSongsForUser(final int userId, final List<SongInfo> songs, ResultObserver callback) {
        // Runs the inserts through ObservableUtils.subscribeOnIo, so the database writes happen
        // off the calling thread.
        ObservableUtils.subscribeOnIo(callback, new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (SongInfo songInfo : songs) {
                    songInfo.setUserId(userId);
                    long songId = DbManager.getInstance().getDaoSession().insert(songInfo);
                    // Writes the row id into the same objects that addSongs later adds to the
                    // playlist, then emits the list once.
                    songInfo.setId(songId);
                }
                emitter.onNext(songs);
            }
        });

    }

    public void addSong(final SongInfo song, final ResultObserver callback) {
        // The database row is written before the playlist changes, so a song is only listed after
        // it is stored.
        insertSong(SessionManager.getInstance().getSelfUser().userId, song, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                playlist.addSongItem(song);
                callback.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    public void deleteSong(final SongInfo song, final ResultObserver callback) {
        deleteSongRecord(song, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Removes the song from the playlist only after the database delete reports
                // success.
                if (playlist != null) {
                    playlist.removeSong(song);
                }
                callback.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    public void playTempSong(String path, String songName) {
        getPlaylist().playTempSong(path, songName);
    }

    public SongInfo getCurrentSong() {
        return currentSong;
    }

    public void clearAllSongs(final ResultObserver callback) {
        deleteSongsForUser(SessionManager.getInstance().getSelfUser().userId, new ResultObserver() {
            @Override
            public void onSuccess(Object response) {
                // Clears the in-memory list only after every row for this user is deleted, which
                // also sends the stop path.
                playlist.clearSongs();
                callback.onSuccess(response);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }


    public int getPlayStateValue() {
        return playState;
    }

    /**
     * 播放状态：本地，房间
     */
    public int getPlayerModeValue() {
        return playerMode;
    }

    public Playlist getPlaylist() {
        return playlist;
    }
}
