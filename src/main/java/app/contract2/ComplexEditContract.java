/*
 * Declares an edit contract whose listener, view and model pass the same id, code, remark,
 * ComplexSubmitBean list and amount, with the model submitting them through an untyped
 * ResultObserver.
 */
package app.contract2;

import android.widget.PopupWindow;

import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface ComplexEditContract {

    interface ComplexEditListener {
        void onEditResult(int id, int code, String remark);
        /**
         * Carries a PopupWindow plus the same id, code, remark, list and amount that
         * submitComplexEdit takes.
         */
        void onEditPopup(PopupWindow popup, int id, int code, String remark, List<ComplexSubmitBean> complexSubmitBeans, int amount);
    }

    interface ComplexEditView extends BaseView {
        void showEditSuccess();
        void showEditStatus(int code);
    }

    interface ComplexEditModel {
        void submitComplexEdit(int id, int code, String remark, List<ComplexSubmitBean> complexSubmitBeans, int amount, ResultObserver callback);
    }
}
