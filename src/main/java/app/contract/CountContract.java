/*
 * Declares a count screen's roles: the Model delivers an Integer through a ResultObserver, the
 * Presenter starts the fetch, and the View shows it.
 */
package app.contract;

import app.base.BaseView;
import observer.ResultObserver;

/**
 * 数量
 */
public interface CountContract {

    interface Model {

        void queryCount(ResultObserver<Integer> observer);

    }

    interface Presenter {

        /**
         * 获取数量
         */
        void fetchCount();
    }

    interface View2 extends BaseView {

        /**
         * 显示数量
         */
        void showCount(int size);
        /**
         * Takes the same int as showCount.
         */
        void showCountDetail(int size);

    }
}
