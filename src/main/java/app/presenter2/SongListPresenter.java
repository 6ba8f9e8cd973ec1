package app.presenter2;

import android.content.Context;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import java.util.List;

import app.bridge.SongQueueBridge;

import app.contract3.SongListContract;

import observer.ResultObserver;

/**
 * Each action forwards to the model and reports back to the view. Failures call the matching
 * ...Failed method, which receives no arguments.
 */
public class SongListPresenter extends BasePresenter2<SongListContract.SongListView>
        implements SongListContract.SongListActions {

    public static final String KEY_MUSIC_ID = "music_id";
    public static final String KEY_SONG_NAME = "song_name";
    public static final String KEY_SINGER = "singer";


    /**
     * Each presenter creates its own model.
     */
    public SongListContract.SongListCall model = new SongQueueBridge();

    public SongListPresenter(SongListContract.SongListView view) {
        super(view);
    }


    @Override
    public void addSongs(List<SongInfo> data) {
        model.addSongs(data, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                // The view gets the list that was passed in, not the server result.
                runOnView(v -> v.onAddSongsSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onAddSongsFailed);
            }
        });
    }

    @Override
    public void addSong(SongInfo data) {
        model.addSong(data, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                // Echoes the song that was passed in.
                runOnView(v -> v.onAddSongSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onAddSongFailed);
            }
        });
    }

    @Override
    public void removeSong(SongInfo data) {
        model.removeSong(data, new ResultObserver() {
            @Override
            public void onSuccess(Object result) {
                // Echoes the song that was passed in.
                runOnView(v -> v.onRemoveSongSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onRemoveSongFailed);
            }
        });
    }

    @Override
    public void loadSongs() {
        model.loadSongs(new ResultObserver<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> data) {
                // Here the view gets the loaded data.
                runOnView(v -> v.onLoadSongsSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onLoadSongsFailed);
            }
        });
    }

    @Override
    public void loadLocalSongs(Context context) {
        // The context is only passed through to the model.
        model.loadLocalSongs(context, new ResultObserver<List<SongInfo>>() {
            @Override
            public void onSuccess(List<SongInfo> data) {
                runOnView(v -> v.onLoadLocalSongsSuccess(data));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(SongListContract.SongListView::onLoadLocalSongsFailed);
            }
        });

    }
}
