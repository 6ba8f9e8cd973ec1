/*
 * Sends three room-settings requests through a StringPairSubmitAdapter model and routes each
 * outcome to the view. onRoomError logs a friend-accept event to FriendEvents and saves homeId and
 * homeName. It then logs the result as "0" or the error code and shows the type or the code.
 * onRoomSaved checks the name and shows the given status as a level; onRoomLoaded loads the
 * settings and shows the empty state. Every view update is passed as a ViewAction to a static
 * notify helper that forwards to applyToView.
 */
package app.presenter;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.contract2.RoomSettingsContract;

import app.friend.adapter.StringPairSubmitAdapter;

import app.stats.FriendEvents;

import observer.ResultObserver;

public class RelationPresenter extends BasePresenter2<RoomSettingsContract.RoomSettingsView>
        implements RoomSettingsContract.RoomSettingsListener {
    public RoomSettingsContract.RoomSettingsModel model;

    public RelationPresenter(RoomSettingsContract.RoomSettingsView view) {
        super(view);
        model = new StringPairSubmitAdapter();
    }

    @Override
    public void onRoomError(final String homeId, final int type, final String homeName) {
        // Logged before the request starts, so each call records an attempt, followed by a result
        // event from whichever callback runs.
        FriendEvents.INSTANCE.reportFriendAccept(homeId);

        // type is not sent to the model; it is only echoed back to the view on success.
        model.saveRoomSettings(homeId, homeName, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // "0" is the result value recorded for success; failures record the ApiException
                // code as a string.
                FriendEvents.INSTANCE.reportFriendAcceptResult(homeId, "0");

                notifyNoteDone(RelationPresenter.this,
                        view -> showRoomStatus(type, view));
            }

            private void showRoomStatus(int type, RoomSettingsContract.RoomSettingsView view) {
                view.showRoomStatus(type);
            }

            @Override
            public void onApiError(ApiException e) {
                FriendEvents.INSTANCE.reportFriendAcceptResult(homeId, String.valueOf(e.getCode()));
                notifyNoteFailed(RelationPresenter.this,
                        view -> showTypeError(e, view));
            }

            private void showTypeError(ApiException e, RoomSettingsContract.RoomSettingsView view) {
                view.showRoomType(e.getCode());
            }
        });
    }

    /**
     * The six helpers share one body; the Note, Remove and Clear pairs serve onRoomError,
     * onRoomSaved and onRoomLoaded in that order.
     */
    public static void notifyNoteDone(RelationPresenter presenter,
                                      BasePresenter2.ViewAction<RoomSettingsContract.RoomSettingsView> action) {
        presenter.applyToView(action);
    }

    public static void notifyNoteFailed(RelationPresenter presenter,
                                        BasePresenter2.ViewAction<RoomSettingsContract.RoomSettingsView> action) {
        presenter.applyToView(action);
    }

    public static void notifyRemoveDone(RelationPresenter presenter,
                                        BasePresenter2.ViewAction<RoomSettingsContract.RoomSettingsView> action) {
        presenter.applyToView(action);
    }

    public static void notifyRemoveFailed(RelationPresenter presenter,
                                          BasePresenter2.ViewAction<RoomSettingsContract.RoomSettingsView> action) {
        presenter.applyToView(action);
    }

    public static void notifyClearDone(RelationPresenter presenter,
                                       BasePresenter2.ViewAction<RoomSettingsContract.RoomSettingsView> action) {
        presenter.applyToView(action);
    }

    public static void notifyClearFailed(RelationPresenter presenter,
                                         BasePresenter2.ViewAction<RoomSettingsContract.RoomSettingsView> action) {
        presenter.applyToView(action);
    }

    @Override
    public void onRoomSaved(String homeName, int status) {
        // Only homeName is sent; status comes from the caller and is shown on success without
        // being compared with the response.
        model.checkRoomName(homeName, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyRemoveDone(RelationPresenter.this,
                        view -> showLevel(status, view));
            }

            private void showLevel(int status, RoomSettingsContract.RoomSettingsView view) {
                view.showRoomLevel(status);
            }

            @Override
            public void onApiError(ApiException e) {
                notifyRemoveFailed(RelationPresenter.this,
                        view -> showCapacityError(e, view));
            }

            private void showCapacityError(ApiException e, RoomSettingsContract.RoomSettingsView view) {
                view.showRoomCapacity(e.getCode());
            }
        });
    }

    @Override
    public void onRoomLoaded() {
        model.loadRoomSettings(new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // The response data is not read, so success always ends in showRoomEmpty.
                notifyClearDone(RelationPresenter.this,
                        view -> showEmpty(view));
            }

            private void showEmpty(RoomSettingsContract.RoomSettingsView view) {
                view.showRoomEmpty();
            }

            @Override
            public void onApiError(ApiException e) {
                notifyClearFailed(RelationPresenter.this,
                        view -> showCountError(e, view));
            }

            private void showCountError(ApiException e, RoomSettingsContract.RoomSettingsView view) {
                view.showRoomCount(e.getCode());
            }
        });
    }
}
