package app.contract3;

import android.content.Context;

import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface SongListContract {
    interface SongListCall {

        void addSong(SongInfo song, ResultObserver<Integer> callback);


        void addSongs(List<SongInfo> songs, ResultObserver callback);


        /**
         * The songs found on the device.
         */
        void scanLocalSongs(Context context, ResultObserver<List<SongInfo>> callback);


        void deleteSong(SongInfo song, ResultObserver callback);


        /**
         * The songs of the room's play queue.
         */
        void getSongs(ResultObserver<List<SongInfo>> callback);
    }

    interface SongListActions {

        void addSongs(List<SongInfo> data);

        void addSong(SongInfo data);

        void removeSong(SongInfo data);

        void loadSongs();

        void loadLocalSongs(Context context);
    }

    interface SongListView extends BaseView {

        void loadLocalSongs(List<SongInfo> songs);


        void removeSong(SongInfo song);


        void addSong(SongInfo song);


        void addSongs(List<SongInfo> songs);


        void addRoomSongs(List<SongInfo> songs);


        /**
         * Shows the failed view in place of the list.
         */
        void showContent();


        void onDataEmpty();


        void onAddFailed();


        void onRemoveFailed();


        void onRefreshFinished();
    }
}
