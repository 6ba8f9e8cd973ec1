/*
 * Maps three pic requests onto UserApi2 report calls: save goes to reportVoice, update to
 * reportUser and delete to reportIdea, each with its arguments in the order received.
 */
package app.bridge2;

import com.branebex.kuoquan.userCenter.bean.PicListBean;

import java.util.List;

import app.api.UserApi2;
import app.userpanel.PicUploadContract;
import observer.ResultObserver;

public class PicApiImpl
        implements PicUploadContract.PicUploadModel {
    @Override
    public void requestPicSave(int client, int pre, int sex, String prohibit, List<PicListBean> userPics, ResultObserver observer) {
        // Save differs from update only by the extra sex argument.
        UserApi2.reportVoice(client, pre, sex, prohibit, userPics, observer);
    }

    @Override
    public void requestPicUpdate(int client, int pre, String prohibit, List<PicListBean> userPics, ResultObserver resultObserver) {
        UserApi2.reportUser(client, pre, prohibit, userPics, resultObserver);
    }

    @Override
    public void requestPicDelete(String reportType, String reportId, ResultObserver resultObserver) {
        UserApi2.reportIdea(reportType, reportId, resultObserver);
    }
}
