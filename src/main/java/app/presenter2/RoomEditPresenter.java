/*
 * Sends mic-seat customisation requests through FileUploadBridge, either a background image file
 * or a seat name, and reports the outcome. On success the view receives the caller's typeId so it
 * can tell which edit finished. On an API error a toast chosen by the error code is shown before
 * the view is told the operation ended. Both error paths route code 40056 to showBanToast, which
 * formats a duration carried in the exception's data.
 */
package app.presenter2;

import app.bridge.FileUploadBridge;
import app.contract3.FileUploadContract;
import app.base.presenter.BasePresenter2;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.BeanObserver;
import observer.ResultObserver;

import java.io.File;

public class RoomEditPresenter extends BasePresenter2<FileUploadContract.FileUploadView>
        implements FileUploadContract.FileUploadActions {

    public final FileUploadBridge model = new FileUploadBridge();

    public RoomEditPresenter(FileUploadContract.FileUploadView view) {
        super(view);
    }

    @Override
    public void updateMicBackground(int roomId, String micId, int value, File file, int typeId) {
        // The image upload uses a BeanObserver while the name change uses a ResultObserver, but
        // both report back with the typeId supplied by the caller.
        model.uploadMicrophonePic(roomId, micId, value, file, new BeanObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> view.onUploadResult(typeId));
            }

            @Override
            public void onApiError(ApiException e) {
                switch (e.getCode()) {
                    case 40055:
                        ToastHelper.showShort("自定义图不可用");
                        break;
                    case 40056:
                        showBanToast(e);
                        break;
                    default:
                        ToastHelper.showShort("麦位图修改失败，请重新上传:" + e.getCode());
                        break;
                }
                // This runs after every error code, including unknown ones. The success path calls
                // onUploadResult instead.
                notifyView(view -> view.onUploadFinished());
            }
        });
    }

    @Override
    public void updateMicName(int roomId, int roomType, int micId, String name, int typeId) {
        model.setMicrophoneName(roomId, roomType, micId, name, new ResultObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyView(view -> view.onUploadResult(typeId));
            }

            @Override
            public void onApiError(ApiException e) {
                switch (e.getCode()) {
                    case 40055:
                        ToastHelper.showShort("自定义名称不可用");
                        break;
                    case 40045:
                        // This is the only case that shows a string resource instead of inline
                        // text.
                        ToastHelper.showShortResource(R.string.contain_key_desc);
                        break;
                    case 40056:
                        showBanToast(e);
                        break;
                    default:
                        ToastHelper.showShort("麦位名称修改失败:" + e.getCode());
                        break;
                }
                notifyView(view -> view.onUploadFinished());
            }
        });
    }

    /**
     * Parses e.getDataInfo() as a whole number first. If that throws, for example on a value like
     * 3600.0, it retries as a double and truncates, so 3600.0 is formatted as 3600. If both parses
     * fail, including when getDataInfo() is null and toString throws, no toast is shown.
     */
    public final void showBanToast(ApiException e) {
        try {
            Long missingTime = Long.parseLong(e.getDataInfo().toString());
            String time = TimeUtils.formatDuration(missingTime);
            ToastHelper.showShort("你的房间因为违规，自定义功能已经被封禁，封禁时长" + time);
        } catch (Exception exception) {
            // the duration may arrive as a decimal number
            try {
                double missingTime = Double.parseDouble(e.getDataInfo().toString());
                // The cast drops any fractional part, so 90.9 is formatted as 90.
                String time = TimeUtils.formatDuration((long)missingTime);
                ToastHelper.showShort("你的房间因为违规，自定义功能已经被封禁，封禁时长" + time);
            } catch (Exception l) {
            }
        }
    }
}
