package app.model;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.common.bean.RecommendUser;
import com.branebex.kuoquan.main.bean.ContactsBean;

import java.util.List;

import app.api.UserApi2;
import observer.ResultObserver;

/**
 * "People you may know" requests: a page of them, a random few, uploading the contacts they are
 * found from, and removing one user from them.
 */
public class RecommendApi {

    public void queryRecommendPage(int pageIndex, int pageSize, boolean hasAttention, ResultObserver<PageBean<RecommendUser>> observer) {
        UserApi2.getPossibleKnowList(pageIndex, pageSize, hasAttention, observer);
    }

    public void queryRecommendUsers(ResultObserver<List<RecommendUser>> observer) {
        UserApi2.getPossibleKnowRandomList(observer);
    }

    public void uploadContacts(ContactsBean contacts, ResultObserver<Object> observer) {
        UserApi2.uploadContacts(contacts, observer);
    }

    /**
     * Removes the user from the recommendations.
     */
    public void queryPage(int userId, ResultObserver<Object> observer) {
        UserApi2.removePossibleKnow(userId, observer);
    }
}
