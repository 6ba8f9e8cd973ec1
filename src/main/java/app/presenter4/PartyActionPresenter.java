package app.presenter4;

import com.branebex.kuoquan.base.request.exception.ApiException;

import app.contract.GroupEnterContract;
import app.base.presenter.BasePresenter2;
import observer.ResultObserver;

import app.model.PartyActionModel;

/**
 * Sends group enter requests and reports their outcome to the view.
 */
public class PartyActionPresenter extends BasePresenter2<GroupEnterContract.View2>
        implements GroupEnterContract.Presenter {
    public GroupEnterContract.Model model;
    public PartyActionPresenter(GroupEnterContract.View2 v) {
        super(v);
        model = new PartyActionModel();
    }

    @Override
    public void fetchGroupList() {
        // Both results of the group list query are ignored; nothing reaches the view.
        model.queryGroupList(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Override
    public void enterGroup(String groupId, long uid) {
        model.queryGroupEnter(groupId, uid, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                runOnView(view -> view.showGroupEmpty());
            }

            @Override
            public void onApiError(ApiException e) {
                // Only the error code is passed on; the view decides how to present it.
                runOnView(view -> view.showGroupState(e.getCode()));
            }
        });
    }
}
