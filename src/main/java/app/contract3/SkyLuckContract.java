/*
 * Declares a single list load. SkyLuckActions.loadSkyLuck takes an id, SkyLuckCall.getRedUserList
 * fetches RoomSkyLuckBean entries by a String room id, and SkyLuckView shows either the list or an
 * error code.
 */
package app.contract3;

import com.branebex.kuoquan.lantaren.bean.resp.RoomSkyLuckBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface SkyLuckContract {
    interface SkyLuckCall {

        void getRedUserList(String roomId, ResultObserver<List<RoomSkyLuckBean>> callback);
    }

    interface SkyLuckActions {
        void loadSkyLuck(String redId);
    }

    interface SkyLuckView extends BaseView {

        void onError(int code);


        void showLuckList(List<RoomSkyLuckBean> list);
    }
}
