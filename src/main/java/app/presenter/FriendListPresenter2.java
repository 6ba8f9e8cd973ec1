/*
 * Turns each listener callback into one request on a model built in the constructor as a
 * ComplexSubmitAdapter, and hands the outcome to dispatch as a view action. Success and API-error
 * branches each map to their own view method, and errors pass on only e.getCode(). The callbacks
 * share nothing but the model field, so they can arrive in any order.
 */
package app.presenter;

import android.widget.PopupWindow;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import java.util.List;

import app.contract2.ComplexSubmitContract;

import app.friend.adapter.ComplexSubmitAdapter;

import observer.ResultObserver;

public class FriendListPresenter2 extends BasePresenter2<ComplexSubmitContract.ComplexSubmitView> implements ComplexSubmitContract.ComplexSubmitListener {
    /**
     * Set once in the constructor; every callback below sends its request through it.
     */
    public ComplexSubmitContract.ComplexSubmitModel model;

    public FriendListPresenter2(ComplexSubmitContract.ComplexSubmitView view) {
        super(view);
        model = new ComplexSubmitAdapter();
    }

    @Override
    public void onSubmitSuccess() {
        // The loaded payload is not read; success only switches the view to its empty state.
        model.loadComplexTypes(new ResultObserver() {
            @Override
            public void onSuccess(Object bean) {
                dispatch(view -> view.showComplexEmpty());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showComplexIndex(e.getCode()));
            }
        });
    }

    @Override
    public void onItemSelected(final PopupWindow popupWindow, ExBean bean, String s, List<ComplexSubmitBean> list, int position) {
        // Only the user id is sent along with the text, list and position; the full bean is kept
        // by the closure for the success branch.
        model.submitComplex(bean.getUserInfo().getUserId(),
                s,list,position, new ResultObserver() {
                    @Override
                    public void onSuccess(Object bean1) {
                        // The popup closes only after a successful submit, and only if one was
                        // given; on error it stays open.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        dispatch(view -> view.showExBean(bean));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        dispatch(view -> view.showComplexProgress(e.getCode()));
                    }
                });
    }

    @Override
    public void onItemClick(ExBean bean) {
        model.deleteComplex(bean.getUserInfo().getUserId(), new ResultObserver() {
            @Override
            public void onSuccess(Object bean1) {
                // Shows the clicked bean itself, not data from the reply.
                dispatch(view -> view.showExBeanDetail(bean));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showComplexStatus(e.getCode()));
            }
        });
    }

    @Override
    public void onDismiss() {
        model.loadExBeans(new ResultObserver<List<ExBean>>() {
            @Override
            public void onSuccess(List<ExBean> object) {
                dispatch(view -> view.showExBeans(object));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showComplexCount(e.getCode()));
            }
        });
    }
}
