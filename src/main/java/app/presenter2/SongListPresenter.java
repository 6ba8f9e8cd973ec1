/*
 * Forwards song-queue actions from the view to a SongQueueBridge model and reports each outcome
 * through runOnView. Each call passes an anonymous ResultObserver. On success, adds and removes
 * echo the songs the view sent, and loads pass on the list the model returned. On an API error the
 * view gets a failure or fallback callback instead. The view goes to the base presenter in the
 * constructor, and the model is created together with the presenter.
 */
package app.presenter2;

import android.content.Context;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import java.util.List;

import app.bridge.SongQueueBridge;

import app.contract3.SongListContract;

import observer.ResultObserver;

public class SongListPresenter extends BasePresenter2<SongListContract.SongListView>
        implements SongListContract.SongListActions {

    public static final String KEY_MUSIC_ID = "music_id";
    public static final String KEY_SONG_NAME = "song_name";
    public static final String KEY_SINGER = "singer";


    public SongListContract.SongListCall model = new SongQueueBridge();

    public SongListPresenter(SongListContract.SongListView view) {
        super(view);
    }


    @Override
    public void addSongs(List<SongInfo> data) {
        model.addSongs(data, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                // The view receives the list that was passed in, not the model's result, and only
                // once the model reports success.
                runOnView(v -> v.addSongs(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onAddFailed);
            }
        });
    }

    @Override
    public void addSong(SongInfo data) {
        model.addSong(data, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                runOnView(v -> v.addSong(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onAddFailed);
            }
        });
    }

    @Override
    public void removeSong(SongInfo data) {
        model.deleteSong(data, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                runOnView(v -> v.removeSong(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onRemoveFailed);
            }
        });
    }

    @Override
    public void loadSongs() {
        // This is the room's queue held by the model, unlike loadLocalSongs, which scans the
        // device using the given Context.
        model.getSongs(new ResultObserver<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> data) {
                runOnView(v -> v.addRoomSongs(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed load of the room queue reaches the view through onDataEmpty, the same
                // state as having no songs.
                runOnView(SongListContract.SongListView::onDataEmpty);
            }
        });
    }

    @Override
    public void loadLocalSongs(Context context) {
        model.scanLocalSongs(context, new ResultObserver<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> data) {
                runOnView(v -> v.loadLocalSongs(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed scan only calls showContent; no list is handed to the view.
                runOnView(SongListContract.SongListView::showContent);
            }
        });

    }
}
