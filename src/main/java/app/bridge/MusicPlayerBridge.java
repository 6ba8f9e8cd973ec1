/*
 * Keeps no state: every call fetches RoomMusicManager.getInstance() afresh, so it acts on whatever
 * playlist the manager holds at that moment. Playback, seeking, volume and order mode go to the
 * playlist object. Clearing, removing and the play state go to the manager itself, and only the
 * two removal calls report through a callback.
 */
package app.bridge;

import app.contract3.MusicPlayerContract;
import app.gift.RoomMusicManager;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import java.util.List;

import observer.ResultObserver;

/**
 * MusicPlayerBridge
 *
 * Delegates playback control, state queries and song management
 * to RoomMusicManager.getInstance().
 */
public class MusicPlayerBridge implements MusicPlayerContract.MusicPlayerCall {

    @Override
    public void setVolume(int volume) {
        RoomMusicManager.getInstance().getPlaylist().setVolume(volume);
    }

    @Override
    public long getDuration() {
        return RoomMusicManager.getInstance().getPlaylist().getDuration();
    }

    @Override
    public int getIndex() {
        return RoomMusicManager.getInstance().getPlaylist().getCurrentIndex();
    }

    @Override
    public void setCurrentSong(SongInfo currentSong) {
        RoomMusicManager.getInstance().getPlaylist().selectSong(currentSong);
    }

    @Override
    public void last() {
        RoomMusicManager.getInstance().getPlaylist().playPrevious();
    }

    @Override
    public void next() {
        RoomMusicManager.getInstance().getPlaylist().playNext();
    }

    @Override
    public void reset() {
        // reset() clears nothing; it toggles the playlist's order mode, which is the value getMode
        // reads back.
        RoomMusicManager.getInstance().getPlaylist().toggleOrderMode();
    }

    @Override
    public void clearAllSongs(ResultObserver callback) {
        RoomMusicManager.getInstance().clearAllSongs(callback);
    }

    @Override
    public void pause() {
        RoomMusicManager.getInstance().getPlaylist().pausePlayback();
    }

    @Override
    public void play() {
        RoomMusicManager.getInstance().getPlaylist().startPlayback();
    }

    @Override
    public int getMode() {
        return RoomMusicManager.getInstance().getPlaylist().getOrderMode();
    }

    @Override
    public void removeSong(SongInfo song, ResultObserver callback) {
        // Removal goes through the manager's deleteSong, the same call SongQueueBridge.deleteSong
        // makes, so both paths share its outcome reporting.
        RoomMusicManager.getInstance().deleteSong(song, callback);
    }

    @Override
    public List<SongInfo> getSongs() {
        return RoomMusicManager.getInstance().getPlaylist().getSongs();
    }

    @Override
    public void seekTo(long position) {
        RoomMusicManager.getInstance().getPlaylist().seekTo(position);
    }

    @Override
    public void stop() {
        RoomMusicManager.getInstance().getPlaylist().stop();
    }

    @Override
    public int getPlayState() {
        // Read from the manager rather than the playlist, unlike the other state getters here.
        return RoomMusicManager.getInstance().getPlayStateValue();
    }

    @Override
    public long getCurrentPosition() {
        return RoomMusicManager.getInstance().getPlaylist().getCurrentPosition();
    }

    @Override
    public int getSize() {
        // getSize returns the playlist volume, the value setVolume writes, not a song count.
        return RoomMusicManager.getInstance().getPlaylist().getVolume();
    }
}
