/*
 * Serves the winning history model with one stateless call that yields a PageBean of
 * WinningHistoryBean for a room. The observer receives that page directly, and no paging state is
 * kept here.
 */
package app.bridge2;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.lantaren.bean.WinningHistoryBean;

import app.api.LantaRenApi;
import app.userpanel.WinningHistoryContract;
import observer.ResultObserver;

public class WinningHistoryApiImpl
        implements WinningHistoryContract.WinningHistoryModel {
    @Override
    public void loadWinningHistory(String roomId, int type, int sex, ResultObserver<PageBean<WinningHistoryBean>> observer) {
        // Uses LantaRenApi rather than UserApi2. roomId, type and sex go through unchanged.
        LantaRenApi.getLuckUserHistoryGroup(roomId, type, sex, observer);
    }
}
