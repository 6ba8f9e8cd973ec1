/*
 * Passes a code to ValueQueryBridge.openRed and turns either the Integer result or the
 * ApiException's code into one of two view callbacks.
 */
package app.presenter2;

import app.bridge.ValueQueryBridge;
import app.contract3.NicknameContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * Presenter that opens a room red packet. On success the server's integer (the gold) goes to the
 * view unchanged.
 */
public class RoomCodePresenter extends BasePresenter2<NicknameContract.NicknameView>
        implements NicknameContract.NicknameActions {

    public NicknameContract.NicknameCall model = new ValueQueryBridge();

    public RoomCodePresenter(NicknameContract.NicknameView view) {
        super(view);
    }

    @Override
    public void openRedPacket(String code) {
        model.openRed(code, new ResultObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                notifyView(v -> v.onRedPacketOpened(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Failures reach the view only as a numeric code, leaving the view to decide what
                // each code means.
                notifyView(v -> v.onOpenResult(e.getCode()));
            }
        });
    }
}
