package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.SkyLuckBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.resp.RoomSkyLuckBean;
import app.contract3.SkyLuckContract;
import observer.ResultObserver;

import java.util.List;

/**
 * Loads the sky luck list for a type string and passes it unchanged. The list goes to
 * showLuckList as received, and a failure passes only its error code to onError.
 */
public class SkyLuckPresenter
        extends BasePresenter2<SkyLuckContract.SkyLuckView>
        implements SkyLuckContract.SkyLuckActions {

    public SkyLuckContract.SkyLuckCall model = new SkyLuckBridge();

    public SkyLuckPresenter(SkyLuckContract.SkyLuckView view) {
        super(view);
    }

    @Override
    public void loadSkyLuck(String type) {
        model.getRedUserList(type, new ResultObserver<List<RoomSkyLuckBean>>() {
            @Override
            public void onSuccess(List<RoomSkyLuckBean> data) {
                notifyView(v -> v.showLuckList(data));
            }
            @Override
            public void onApiError(ApiException err) {
                notifyView(v -> v.onError(err.getCode()));
            }
        });
    }
}
