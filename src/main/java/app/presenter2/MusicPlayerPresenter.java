/*
 * Connects a music player view to a MusicPlayerBridge. User commands are passed straight to the
 * model, and the view is refreshed from the model's state at construction and whenever EventBus
 * posts a list, song or progress event. Refreshes read current values from the model, not from the
 * event objects, so each event acts only as a signal. Registration on the event bus happens in the
 * constructor, and unregistering happens only in unregisterEvents.
 */
package app.presenter2;

import app.bridge.MusicPlayerBridge;
import app.contract3.MusicPlayerContract;
import org.greenrobot.eventbus.Subscribe;
import app.model.payload.MusicListChangedEvent;
import app.model.payload.MusicProgressEvent;
import app.model.payload.PlaySongEvent;
import app.base.presenter.BasePresenter2;
import app.util.EventBusUtils;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import observer.ResultObserver;

import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayerPresenter extends BasePresenter2<MusicPlayerContract.MusicPlayerView>
        implements MusicPlayerContract.MusicPlayerActions {

    public MusicPlayerContract.MusicPlayerCall model = new MusicPlayerBridge();

    public MusicPlayerPresenter(MusicPlayerContract.MusicPlayerView view) {
        super(view);
        // push the current player state to the new view
        notifyView(this::showSongInfo);
        notifyView(this::showPlayState);
        notifyView(this::showProgress);
        // Registration comes after the initial push, so the first render uses the model's state at
        // construction time and later changes arrive through the onEvent handlers.
        EventBusUtils.register(this);
    }

    @Override
    public void setVolume(int volume) {
        model.setVolume(volume);
    }

    @Override
    public int getVolume() {
        return model.getSize();
    }

    @Override
    public void removeSong(SongInfo song) {
        // A successful removal is not reported here. The view sees the new list only through the
        // MusicListChangedEvent handler, if the model posts that event.
        model.removeSong(song, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onApiError(ApiException e) {
                notifyView(view -> view.showOperateError());
            }
        });
    }

    @Override
    public void clearPlayList() {
        model.clearAllSongs(new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onApiError(ApiException e) {
                notifyView(view -> view.showRequestError());
            }
        });
    }

    @Override
    public void playSong(SongInfo song) {
        // Selecting a song only sets it on the model. The view learns the new playing index from
        // the PlaySongEvent handler.
        model.setCurrentSong(song);
    }

    @Override
    public void seekTo(long position) {
        model.seekTo(position);
    }

    @Override
    public void pause() {
        model.pause();
    }

    @Override
    public void play() {
        model.play();
    }

    @Override
    public void last() {
        model.last();
    }

    @Override
    public void next() {
        model.next();
    }

    @Override
    public void stop() {
        model.stop();
    }

    @Override
    public void switchPlayMode() {
        model.reset();
        // After the switch, mode and playing index are pushed directly rather than waiting for an event.
        notifyView(view -> {
            view.showPlayState(model.getMode(), model.getIndex());
        });
    }

    /**
     * All three handlers are marked for the main thread, so notifyView and the view calls run
     * there whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicListChangedEvent musicListChangedEvent) {
        notifyView(view -> {
            view.showSongList(model.getSongs());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaySongEvent playSongEvent) {
        notifyView(view -> {
            view.showPlayState(model.getMode(), model.getIndex());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicProgressEvent musicProgressEvent) {
        notifyView(view -> {
            view.showProgress(model.getDuration(), model.getCurrentPosition());
        });
    }

    /**
     * This pairs with the constructor's register call. Until it runs, the event bus holds this
     * presenter as a subscriber and keeps delivering events to it.
     */
    public void unregisterEvents() {
        EventBusUtils.unregister(this);
    }

    /**
     * These three helpers are the method references pushed by the constructor, and each reads the
     * model at the moment it is called.
     */
    private void showSongInfo(MusicPlayerContract.MusicPlayerView view) {
        view.showSongList(model.getSongs());
    }

    private void showPlayState(MusicPlayerContract.MusicPlayerView view) {
        view.showPlayState(model.getMode(), model.getIndex());
    }

    private void showProgress(MusicPlayerContract.MusicPlayerView view) {
        view.showProgress(model.getDuration(), model.getCurrentPosition());
    }

}
