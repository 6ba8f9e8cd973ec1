/*
 * Declares a label contract: the model loads label info, sets one label and saves a list of label
 * ints, and the view reflects each change or an error code.
 */
package app.userpanel;

import com.branebex.kuoquan.userCenter.bean.LableInfoBean;

import java.util.List;

import app.base.BaseView;
import observer.ResultObserver;

public interface LabelContract {
    interface LabelPresenter {
        void onLabelSelected(int position, int num);

        void onLabelsChanged(List<Integer> tmp);

        void onLabelSearch(String url);
    }

    interface LabelModel {
        void loadLabelInfo(String offset, ResultObserver<LableInfoBean> observer);

        /**
         * Sets one label from two ints; the raw observer leaves its result type unchecked.
         */
        void setLabel(int check, int id, ResultObserver observer);

        /**
         * Saves the whole selection as an Integer list, the same shape onLabelsChanged receives.
         */
        void saveLabels(List<Integer> label, ResultObserver observer);

    }

    interface LabelView extends BaseView {
        void showLabelEmpty();

        void showLabelInfo(LableInfoBean tag);

        void showLabelCount(int second);

        void showLabelsCleared();

        void onLabelRemoved(int start);

        void showLabelError(int requestCode);

    }
}
