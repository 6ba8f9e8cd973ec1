/*
 * Submits a complex edit through the model and reports the result to the attached view. Both entry
 * points first check hasPermission on PushChannelManager's fallback channel, and show a short
 * toast instead of submitting when it is false. Otherwise they call model.submitComplexEdit and
 * send its success or API error back to the view through runOnView.
 */
package app.presenter;

import android.widget.PopupWindow;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import app.util.AppUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import observer.ResultObserver;

import push.PushChannelManager;

import app.contract2.ComplexEditContract;

import app.friend.adapter.ComplexSubmitWithTypeAdapter;
import app.presenter5.ViewAction;

public class ComplexSubmitPresenter extends BasePresenter2<ComplexEditContract.ComplexEditView>
        implements ComplexEditContract.ComplexEditListener {

    /**
     * Defaults to ComplexSubmitWithTypeAdapter. Being public and non-final, it can be replaced
     * before either submit method runs.
     */
    public ComplexEditContract.ComplexEditModel model = new ComplexSubmitWithTypeAdapter();

    public ComplexSubmitPresenter() {}

    public ComplexSubmitPresenter(ComplexEditContract.ComplexEditView view) {
        super(view);
    }

    @Override
    public void onEditResult(int id, int type, String reason) {
        // 判断权限
        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        // This path has no item list or selection, so it passes an empty list and select 0, unlike
        // onEditPopup.
        model.submitComplexEdit(id, type, reason, new ArrayList<>(), 0, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                runOnView(new ViewAction<ComplexEditContract.ComplexEditView>() {
                    @Override
                    public void run(ComplexEditContract.ComplexEditView view) {
                        view.showEditSuccess();
                    }
                });
            }

            @Override
            public void onApiError(ApiException error) {
                runOnView(new ViewAction<ComplexEditContract.ComplexEditView>() {
                    @Override
                    public void run(ComplexEditContract.ComplexEditView view) {
                        // The view gets only the ApiException code, so it decides what that code
                        // means to the user.
                        view.showEditStatus(error.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void onEditPopup(PopupWindow popup, int id, int type, String reason, List<ComplexSubmitBean> data, int select) {
        // 判断权限
        if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
            return;
        }

        // Passes the caller's list and selected position through unchanged.
        model.submitComplexEdit(id, type, reason, data, select, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                // The popup is closed only on success, before the view is told. On an API error it
                // stays open, and a null popup is allowed.
                if (popup != null) popup.dismiss();
                runOnView(new ViewAction<ComplexEditContract.ComplexEditView>() {
                    @Override
                    public void run(ComplexEditContract.ComplexEditView view) {
                        view.showEditSuccess();
                    }
                });
            }

            @Override
            public void onApiError(ApiException error) {
                runOnView(new ViewAction<ComplexEditContract.ComplexEditView>() {
                    @Override
                    public void run(ComplexEditContract.ComplexEditView view) {
                        view.showEditStatus(error.getCode());
                    }
                });
            }
        });
    }
}
