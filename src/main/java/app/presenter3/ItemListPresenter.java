/*
 * Runs three repository requests for an ObjectListView and sends each outcome to the view as an
 * action passed to runOnView. showProgress calls loadMore and reports success with showObjects or
 * failure with finishRefresh. hideProgress calls refresh and reports success with appendObjects or
 * failure with showError. showEmpty calls loadEmpty and reports success with refreshObjects or
 * failure with clearObjects.
 */
package app.presenter3;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.callbacks.ObjectListCallbacks;

import repository.ItemListRepository;

import observer.ResultObserver;

import java.util.List;

public class ItemListPresenter extends BasePresenter2<ObjectListCallbacks.ObjectListView> implements ObjectListCallbacks.ObjectViewStates {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    public final ItemListRepository repository;

    public ItemListPresenter(ObjectListCallbacks.ObjectListView view) {
        super(view);
        repository = new ItemListRepository();
    }

    /**
     * Each of the six dispatch helpers hands its action to runOnView unchanged; the view the
     * action receives comes from runOnView, not from the caller.
     */
    public static void dispatchListSuccess(ItemListPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchListError(ItemListPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchSuccessCallback(ItemListPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchErrorCallback(ItemListPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchEmptySuccess(ItemListPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchEmptyError(ItemListPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    @Override
    public void showProgress() {
        // A loadMore success hands its list to showObjects; an API error only calls finishRefresh
        // and passes no data.
        repository.loadMore(new ResultObserver<List<Object>>() {
            private void showLoadedObjects(List<Object> objects, ObjectListCallbacks.ObjectListView view) {
                view.showObjects(objects);
            }

            private void onLoadFailed(ObjectListCallbacks.ObjectListView view) {
                view.finishRefresh();
            }

            @Override
            public void onSuccess(List<Object> result) {
                // The lambda captures result, so the list reaches the view whenever runOnView runs
                // the action.
                dispatchSuccessCallback(ItemListPresenter.this, (BasePresenter2.ViewAction<ObjectListCallbacks.ObjectListView>) view -> showLoadedObjects(result, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchErrorCallback(ItemListPresenter.this, (BasePresenter2.ViewAction<ObjectListCallbacks.ObjectListView>) view -> onLoadFailed(view));
            }
        });
    }

    @Override
    public void hideProgress() {
        // Results from refresh go to appendObjects, while its API errors call showError.
        repository.refresh(new ResultObserver<List<Object>>() {
            private void appendLoaded(List<Object> list, ObjectListCallbacks.ObjectListView view) {
                view.appendObjects(list);
            }

            private void showErrorState(ObjectListCallbacks.ObjectListView view) {
                view.showError();
            }

            @Override
            public void onSuccess(List<Object> o) {
                dispatchListSuccess(ItemListPresenter.this, (BasePresenter2.ViewAction<ObjectListCallbacks.ObjectListView>) view -> appendLoaded(o, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchListError(ItemListPresenter.this, (BasePresenter2.ViewAction<ObjectListCallbacks.ObjectListView>) view -> showErrorState(view));
            }
        });
    }

    @Override
    public void showEmpty() {
        // The value loadEmpty returns is not used: success calls refreshObjects and failure calls
        // clearObjects, neither with data.
        repository.loadEmpty(new ResultObserver<Object>() {
            private void refreshLoaded(ObjectListCallbacks.ObjectListView view) {
                view.refreshObjects();
            }

            private void clearLoaded(ObjectListCallbacks.ObjectListView view) {
                view.clearObjects();
            }

            @Override
            public void onSuccess(Object o) {
                dispatchEmptySuccess(ItemListPresenter.this, (BasePresenter2.ViewAction<ObjectListCallbacks.ObjectListView>) view -> refreshLoaded(view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchEmptyError(ItemListPresenter.this, (BasePresenter2.ViewAction<ObjectListCallbacks.ObjectListView>) view -> clearLoaded(view));
            }
        });
    }
}
