/*
 * Declares a Model that looks up integer values by one or more keys, answering through a
 * ResultObserver.
 */
package app.contract;

import observer.ResultObserver;

/**
 * 查询数字
 */
public interface MultiIntegerContract {

    interface Model {

        /**
         * 查询整数数值
         * @param prefs 键
         */
        void queryIntegerValues(ResultObserver<Integer> observer, String... prefs);

    }
}
