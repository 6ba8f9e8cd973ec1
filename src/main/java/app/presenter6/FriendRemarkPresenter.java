/*
 * Saves a key/value pair through KeyValueModel and reports the result. On success the view gets
 * back the key; on failure it gets the API error code through showCount.
 */
package app.presenter6;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

import contract2.KeyValueContract;

import model.KeyValueModel;

public class FriendRemarkPresenter extends BasePresenter2<KeyValueContract.KeyValueView> implements KeyValueContract.KeyValueAction {

    public KeyValueContract.KeyValueLoader remarkModel;

    public FriendRemarkPresenter(KeyValueContract.KeyValueView view) {
        super(view);
        remarkModel = new KeyValueModel();
    }

    @Override
    public void saveKeyValue(String key, String value) {
        // The key and value are passed on unchanged. Only the key is echoed to the view on
        // success, and the response body is not read.
        remarkModel.loadKeyValue(key, value, new ResultObserver() {
            @Override
            public void onSuccess(Object resultBean) {
                runOnView(view -> view.showKeyValue(key));
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.showCount(exception.getCode()));
            }
        });
    }
}
