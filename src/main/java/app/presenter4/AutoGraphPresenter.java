/*
 * Wires an AutoGraphContract view to BasePresenter2 and gives the presenter its own
 * AutoGraphModel. fetchAutoGraph and both result handlers have empty bodies, so calling them
 * starts no request and reaches no view.
 */
package app.presenter4;

import com.branebex.kuoquan.main.bean.AutoGraphBean;

import app.contract.AutoGraphContract;

import app.base.presenter.BasePresenter2;

import model.AutoGraphModel;

public class AutoGraphPresenter extends BasePresenter2<AutoGraphContract.View2> implements AutoGraphContract.Presenter {
    public final AutoGraphModel model;

    public AutoGraphPresenter(AutoGraphContract.View2 view) {
        super(view);
        model = new AutoGraphModel();
    }

    @Override
    public void fetchAutoGraph() {
    }

    @Override
    public void handleResultSuccess(AutoGraphBean.Result result) {
    }

    @Override
    public void handleResultFailure(AutoGraphBean.Result result) {

    }
}
