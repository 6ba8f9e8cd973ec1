/*
 * Handles labels through UserApi2: setLabel forwards type and sex to deleteUserTag, loadLabelInfo
 * forwards a name to addUserTag, and saveLabels wraps its ids first.
 */
package app.bridge2;

import com.branebex.kuoquan.main.bean.UpdateUserLablesBean;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.LabelContract;
import observer.ResultObserver;

public class UserLabelApiImpl
        implements LabelContract.LabelModel {
    @Override
    public void setLabel(int type, int sex, ResultObserver observer) {
        UserApi2.deleteUserTag(type, sex, observer);
    }

    @Override
    public void loadLabelInfo(String name, ResultObserver<LableInfoBean> observer) {
        UserApi2.addUserTag(name, observer);
    }

    @Override
    public void saveLabels(List<Integer> lableIds, ResultObserver observer) {
        // updateUserTags takes a bean, not the raw list, so the ids are wrapped before the call.
        UpdateUserLablesBean requestBean = new UpdateUserLablesBean(lableIds);
        UserApi2.updateUserTags(requestBean, observer);
    }
}
