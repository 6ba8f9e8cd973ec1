/*
 * Loads follow data for a long type through a MyFollowApiImpl model and passes it to the view. On
 * success the MyFollowRespBean goes to showFollows; on any API error showFollowEmpty is called.
 * Both calls are wrapped in a ViewAction for dispatch.
 */
package app.presenter5;

import app.bridge2.MyFollowApiImpl;
import app.userpanel.MyFollowContract;
import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

import observer.ResultObserver;

/**
 * 关注信息的数据逻辑
 */
public class FollowInfoPresenter extends BasePresenter2<MyFollowContract.MyFollowView>
        implements MyFollowContract.MyFollowPresenter {
    public MyFollowContract.MyFollowModel model;

    public FollowInfoPresenter(MyFollowContract.MyFollowView view) {
        super(view);
        model = new MyFollowApiImpl();
    }

    /**
     * The type argument goes to loadMyFollows unchanged. The error code from a failed load is not
     * passed to the view, so the view cannot tell one failure from another.
     */
    @Override
    public void cancelFollow(long type) {
        model.loadMyFollows(type, new ResultObserver<MyFollowRespBean>() {

            @Override
            public void onSuccess(final MyFollowRespBean data) {
                dispatch(new ViewAction<MyFollowContract.MyFollowView>() {
                    @Override
                    public void run(MyFollowContract.MyFollowView view) {
                        view.showFollows(data);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(new ViewAction<MyFollowContract.MyFollowView>() {
                    @Override
                    public void run(MyFollowContract.MyFollowView view) {
                        view.showFollowEmpty();
                    }
                });
            }

        });
    }

}
