/*
 * Submits three integers through a PriceApiImpl model and reports back. On success the view is
 * shown the third argument c; on an API error it gets the error code via showRecordResult. Both
 * view calls go through dispatch.
 */
package app.presenter5;

import app.bridge2.PriceApiImpl;
import app.userpanel.RecordContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

/**
 * 记录提交的数据逻辑
 */
public class CountPresenter extends BasePresenter2<RecordContract.RecordView>
        implements RecordContract.RecordPresenter {

    public RecordContract.RecordModel model;

    public CountPresenter(RecordContract.RecordView view) {
        super(view);
        model = new PriceApiImpl();
    }

    /**
     * c is final so the anonymous observer can capture it. The count shown on success is this
     * input value, not anything read from the response, so requestRecord(1, 2, 5) shows 5 whatever
     * the server returns.
     */
    @Override
    public void requestRecord(int a, int b, final int c) {
        model.submitRecord(a, b, c, new ResultObserver<Object>() {

            @Override
            public void onSuccess(Object data) {
                dispatch(new ViewAction<RecordContract.RecordView>() {
                    @Override
                    public void run(RecordContract.RecordView view) {
                        view.showRecordCount(c);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                dispatch(new ViewAction<RecordContract.RecordView>() {
                    @Override
                    public void run(RecordContract.RecordView view) {
                        view.showRecordResult(e.getCode());
                    }
                });
            }
        });
    }

}
