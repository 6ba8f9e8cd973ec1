/*
 * Declares the model, presenter and view roles for the personal-signature screen. The Model runs
 * queries and reports each result asynchronously through the ResultObserver it is given. The
 * Presenter starts fetches and receives result outcomes. The View renders signature lists, the
 * selected items, the signature itself and separate errors.
 */
package app.contract;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.AutoGraphBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import app.base.BaseView;
import observer.ResultObserver;

import java.util.List;

/**
 * 个人资料-个性签名
 */
public interface AutoGraphContract {

    /**
     * Every method returns void and answers only through its observer, while saveAutoGraph takes
     * an untyped ResultObserver.
     */
    interface Model {

        /**
         * 获取个性签名
         */
        void queryAutoGraph(ResultObserver<AutoGraphBean> observer);

        /**
         * 保存个性签名
         * @param signStr  个性签名
         */
        void saveAutoGraph(String signStr, ResultObserver observer);

        /**
         * 查询某一类型的饰品
         */
        void queryGoodsNumList(String type, ResultObserver<List<GoodsNumInfoBean>> observer);

    }

    interface Presenter {
        /**
         * 获取个性签名列表
         */
        void fetchAutoGraph();

        /**
         * handleResultSuccess and handleResultFailure take the same AutoGraphBean.Result type, so
         * the outcome depends on which method the caller invokes.
         */
        void handleResultSuccess(AutoGraphBean.Result result);

        void handleResultFailure(AutoGraphBean.Result result);

    }

    /**
     * Save, fetch and signature failures each have their own hook taking an ApiException, so each
     * call's error can be shown differently.
     */
    interface View2 extends BaseView {
        /**
         * 显示个性签名列表
         */
        void showItems(List<AutoGraphBean.Item> items);

        /**
         * 显示个性签名
         */
        void showAutoGraph(AutoGraphBean parkCanBean);

        /**
         * 显示选中
         */
        void showSelectedItems(List<AutoGraphBean.Item> items);

        /**
         * 显示保存错误信息
         */
        void showSaveError(ApiException error);

        /**
         * 显示获取个性签名错误信息
         */
        void showFetchError(ApiException error);

        /**
         * 获取个性签名错误
         */
        void showAutoGraphError(ApiException error);
    }
}
