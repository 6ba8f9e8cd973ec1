/*
 * Declares a submit contract built around ExBean items: the model loads types and the ExBean list,
 * submits an id, tag, ComplexSubmitBean list and total amount, and deletes by id, each call
 * reporting through a ResultObserver; the listener handles clicks, selection and dismissal, and
 * the view shows counts, index, status, progress and the beans.
 */
package app.contract2;

import android.widget.PopupWindow;

import com.branebex.kuoquan.bussinessModel.bean.ExBean;
import com.branebex.kuoquan.friend.bean.ComplexSubmitBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface ComplexSubmitContract {

    interface ComplexSubmitListener {
        void onSubmitSuccess();
        void onDismiss();
        void onItemClick(ExBean exBean);
        /**
         * Selection passes the PopupWindow, the chosen ExBean, a remark, the bean list and an int
         * type.
         */
        void onItemSelected(PopupWindow popup, ExBean exBean, String remark, List<ComplexSubmitBean> complexSubmitBeans, int type);
    }

    interface ComplexSubmitView extends BaseView {
        void showComplexCount(int count);
        void showComplexIndex(int index);
        void showComplexStatus(int code);
        void showComplexEmpty();
        void showComplexProgress(int progress);
        void showExBean(ExBean exBean);
        void showExBeans(List<ExBean> exBeans);
        void showExBeanDetail(ExBean exBean);
    }

    interface ComplexSubmitModel {
        void loadComplexTypes(ResultObserver callback);
        /**
         * Only loadExBeans types its observer, as List<ExBean>; the other three model calls take a
         * raw ResultObserver.
         */
        void loadExBeans(ResultObserver<List<ExBean>> callback);
        void submitComplex(int id, String tag, List<ComplexSubmitBean> complexSubmitBeans, int totalAmount, ResultObserver callback);
        void deleteComplex(int id, ResultObserver callback);
    }
}
