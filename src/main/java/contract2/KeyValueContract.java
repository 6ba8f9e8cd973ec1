/*
 * Declares a load, save and display contract for string values stored under string keys. Loading
 * takes a default value and reports through a ResultObserver.
 */
package contract2;

import app.base.BaseView;

import observer.ResultObserver;

/**
 * 键值对数据加载与操作契约接口。
 */
public interface KeyValueContract {

    /**
     * 键值对数据加载接口。
     */
    interface KeyValueLoader {
        /**
         * @param observer 结果观察者，用于接收异步操作的结果回调
         */
        void loadKeyValue(String key, String defValue, ResultObserver observer);
    }

    /**
     * 键值对数据操作接口。
     */
    interface KeyValueAction {
        void saveKeyValue(String key, String value);
    }

    /**
     * 键值对数据展示接口。
     */
    interface KeyValueView extends BaseView {
        void showKeyValue(String value);

        void showCount(int count);
    }
}
