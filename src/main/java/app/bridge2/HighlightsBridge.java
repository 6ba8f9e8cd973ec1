/*
 * Serves the highlights-time model with three pass-throughs to UserApi2: queryHighlights calls
 * updateUserHighlightStatus, loadHighlightTime calls getUserHighlightInfo, and loadHighlightRange
 * calls getUserHighlightPage. Each passes its arguments in the order received, along with the
 * callback the API answers.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.HighlightsTimeBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import app.api.UserApi2;
import app.userpanel.HighlightsTimeContract;
import observer.ResultObserver;

public class HighlightsBridge implements HighlightsTimeContract.HighlightsTimeModel {

    @Override
    public void queryHighlights(String requestType, int pageIndex, ResultObserver callback) {
        UserApi2.updateUserHighlightStatus(requestType, pageIndex, callback);
    }

    @Override
    public void loadHighlightTime(int useType, String timeType, ResultObserver<HighlightsTimeSingle> callback) {
        UserApi2.getUserHighlightInfo(useType, timeType, callback);
    }

    @Override
    public void loadHighlightRange(int window, long timestamp, int sendLimit, int receiveLimit, int position, ResultObserver<HighlightsTimeBean> callback) {
        // The argument order must match getUserHighlightPage: status_arr, userid, page_type,
        // page_size, page_index.
        UserApi2.getUserHighlightPage(window, timestamp, sendLimit, receiveLimit, position, callback);
    }
}
