package app.presenter4;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.main.bean.ContactsBean;

import app.util.AppUtils;
import app.util.ColorUtils;

import app.contract.RecommendUserContract;
import app.base.presenter.BasePresenter2;
import observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.model.RecommendApi;

public class RecommendUserPresenter extends BasePresenter2<RecommendUserContract.View2>
        implements RecommendUserContract.Presenter {
    public final RecommendApi api = new RecommendApi();
    public RecommendUserPresenter(RecommendUserContract.View2 v) {
        super(v);
    }
    /**
     * 获取推荐用户分页。
     */
    @Override
    public void followRecommendUser(int userId, int type) {
        // showUid is true only when ContextCompat.a returns 0 for READ_CONTACTS; it is passed on to the page
        // query.
        boolean showUid = ContextCompat.checkSelfPermission(
                App.appContext, android.Manifest.permission.READ_CONTACTS
        ) == 0;
        api.queryRecommendPage(userId, type, showUid, new ResultObserver<PageBean<RecommendUser>>() {
            @Override
            public void onSuccess(PageBean<RecommendUser> result) {
                runOnView(view -> view.showRecommendPage(result));
            }

            @Override
            public void onApiError(ApiException e) {
                // Failure reports the requested userId with the error code so the view can tell
                // which user the result belongs to.
                runOnView(view -> view.showRecommendResult(userId, e.getCode()));
            }
        });
    }
    /**
     * 获取推荐关注列表。
     */
    @Override
    public void fetchRecommendUsers() {
        api.queryRecommendUsers(new ResultObserver<List<RecommendUser>>() {
            @Override
            public void onSuccess(List<RecommendUser> result) {
                runOnView(view -> view.showRecommendUsers(result));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> view.showRecommendFollow(e.getCode()));
            }
        });
    }
    /**
     * 读取通讯录号码，整理后上传。
     */
    @Override
    public void refreshRecommend() {
        AppUtils.loadPhoneContacts(new ResultObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // Each number loses spaces, hyphens and plus signs, then a leading 86; for example
                // "+86 138-0000-0000" becomes "13800000000".
                List<String> phones = new ArrayList<>();
                for (String p : result) {
                    if (p.contains(" ")) {
                        p = p.replace(" ", "");
                    }
                    if (p.contains("-")) {
                        p = p.replace("-", "");
                    }
                    if (p.contains("+")) {
                        p = p.replace("+", "");
                    }
                    // 去掉国家码 86
                    if (p.startsWith("86")) {
                        p = p.substring(2);
                    }
                    // A number that parses but is not 11 characters long is dropped. If parsing
                    // throws, the length check is skipped and the string is still kept.
                    try {
                        ColorUtils.parseInt(p);
                        if (p.length() != 11) {
                            continue;
                        }
                    } catch (Throwable th) {
                    }
                    phones.add(p);
                }
                // The cleaned list is uploaded even when it is empty.
                ContactsBean contacts = new ContactsBean();
                contacts.setPhones(phones);
                api.uploadContacts(contacts, new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        runOnView(view -> view.showRecommendEmpty());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        runOnView(view -> view.showRecommendState(e.getCode()));
                    }
                });
            }

            // A failure reading contacts uploads nothing and leaves the view unchanged.
            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Override
    public void loadRecommendPage(int page) {
        api.queryPage(page, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                runOnView(view -> view.showRecommendLoading());
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> view.showRecommendCount(e.getCode()));
            }
        });
    }
}
