package app.presenter2;

import app.bridge.ValueQueryBridge;
import app.contract3.NicknameContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * Presenter that checks a room code. On success the server's integer goes to the view unchanged.
 */
public class RoomCodePresenter extends BasePresenter2<NicknameContract.NicknameView>
        implements NicknameContract.NicknameActions {

    public NicknameContract.NicknameCall model = new ValueQueryBridge();

    public RoomCodePresenter(NicknameContract.NicknameView view) {
        super(view);
    }

    @Override
    public void saveNickname(String code) {
        model.checkNickname(code, new ResultObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                notifyView(v -> v.showSaved(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure the view receives only the error code.
                notifyView(v -> v.showError(e.getCode()));
            }
        });
    }
}
