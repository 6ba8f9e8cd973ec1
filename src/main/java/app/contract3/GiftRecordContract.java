/*
 * Declares the roles of the gift-record feature. GiftRecordCall issues the delete and list
 * requests, and GiftRecordActions takes offset-based requests from the screen. GiftRecordView
 * shows the records and the more, empty and loading states, plus whether a removal succeeded.
 */
package app.contract3;

import com.branebex.kuoquan.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface GiftRecordContract {
    interface GiftRecordCall {

        void deleteRecord(int space, int direction, ResultObserver callback);


        void loadRecords(int offset, int result, ResultObserver<List<GiftRecordRespBean>> callback);
    }

    interface GiftRecordActions {
        void removeRecord(int offset, int result);

        void loadPage(int offset, int result);
    }

    interface GiftRecordView extends BaseView {
        void showRecords(List<GiftRecordRespBean> edition);

        void showMore();

        void showEmpty();

        void showLoading();

        /** The records were cleared (removeRecord succeeded). */
        void onSubmitSuccess();

        void onSubmitError();
    }
}
