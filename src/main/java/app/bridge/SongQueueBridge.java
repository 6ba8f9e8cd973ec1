/*
 * Adds, removes and lists songs through the RoomMusicManager singleton, and scans for local songs
 * with the caller's Context. Every call except getSongs hands the observer to the manager.
 */
package app.bridge;

import android.content.Context;

import app.contract3.SongListContract;
import app.gift.RoomMusicManager;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import java.util.List;

import observer.ResultObserver;

/**
 * SongQueueBridge
 *
 * Wraps the room music queue operations of RoomMusicManager.
 */
public class SongQueueBridge implements SongListContract.SongListCall {

    @Override
    public void addSong(SongInfo song, ResultObserver<Integer> callback) {
        RoomMusicManager.getInstance().addSong(song, callback);
    }

    @Override
    public void addSongs(List<SongInfo> songs, ResultObserver callback) {
        RoomMusicManager.getInstance().addSongs(songs, callback);
    }

    @Override
    public void scanLocalSongs(Context context,
            ResultObserver<List<SongInfo>> callback) {
        RoomMusicManager.getInstance().scanLocalSongs(context, callback);
    }

    @Override
    public void deleteSong(SongInfo song, ResultObserver callback) {
        // Same manager call as MusicPlayerBridge.removeSong.
        RoomMusicManager.getInstance().deleteSong(song, callback);
    }

    /**
     * Answers synchronously: onSuccess runs on the calling thread before this returns, onError is
     * never called, and a null callback throws NullPointerException.
     */
    @Override
    public void getSongs(ResultObserver<List<SongInfo>> callback) {
        // returns the current playlist's songs
        callback.onSuccess(RoomMusicManager.getInstance().getPlaylist().getSongs());
    }
}
