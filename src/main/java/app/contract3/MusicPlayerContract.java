package app.contract3;

import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * Contract for the room's music player: the play list, playing, volume and order mode.
 */
public interface MusicPlayerContract {

    interface MusicPlayerCall {

        /**
         * Sets the volume.
         */
        void setVolume(int volume);

        long getDuration();

        int getIndex();

        void setCurrentSong(SongInfo currentSong);

        void last();

        void next();

        /**
         * Switches the order mode.
         */
        void reset();

        void clearAllSongs(ResultObserver callback);

        void pause();

        void play();

        int getMode();

        void removeSong(SongInfo song, ResultObserver callback);

        List<SongInfo> getSongs();

        void seekTo(long position);

        void stop();

        int getPlayState();

        long getCurrentPosition();

        /**
         * The volume.
         */
        int getSize();
    }

    interface MusicPlayerActions {

        void setVolume(int volume);

        int getVolume();

        void removeSong(SongInfo song);

        void clearPlayList();

        void playSong(SongInfo song);

        void seekTo(long position);

        void pause();

        void play();

        void last();

        void next();

        void stop();

        void switchPlayMode();
    }

    interface MusicPlayerView extends BaseView {

        void showPlayState(int playMode, int playingIndex);

        void showSongList(List<SongInfo> songs);

        void showOperateError();

        void onOperateSuccess();

        void showRequestError();

        void onRequestSuccess();

        void showProgress(long totalTime, long currentTime);
    }
}
