/*
 * Declares the view, presenter and model roles for accompany data: the model answers through
 * ResultObserver callbacks instead of return values, and the view has display methods for a count,
 * names, one page of entries, loading and an empty state.
 */
package app.userpanel;

import app.base.BaseView;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.AccompanyTimeBean;

import java.util.List;

import observer.ResultObserver;

public interface AccompanyContract {
    interface AccompanyView extends BaseView {
        void onAccompanyCount(int count);

        void showAccompanyNames(List<String> names);

        void showAccompanyPage(int page, PageBean<AccompanyTimeBean> blackListBeanPageBean);

        void showLoading();

        void hideLoading();

        void showEmpty();
    }

    interface AccompanyPresenter {
        void onAccompanyChanged(int index, int count);

        void onAccompanyNamesLoaded(List<String> names);

        void clear();
    }

    interface AccompanyModel {
        void requestAccompanyList(ResultObserver observer);
        /**
         * The typed observer yields a PageBean of AccompanyTimeBean, the same type
         * showAccompanyPage takes after its page number.
         */
        void requestAccompanyTime(int page, int limit, ResultObserver<PageBean<AccompanyTimeBean>> observer);
        void requestAccompanyUpdate(List<String> names, ResultObserver observer);
    }
}
