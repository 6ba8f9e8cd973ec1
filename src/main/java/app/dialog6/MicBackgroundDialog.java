/*
 * Bottom sheet for a room mic seat background: the user either picks and crops a new image to
 * upload or resets the background, optionally for all mics. Clicks go through accept; both paths
 * dismiss, show the loading dialog and call presenter.updateMicBackground with room id and type
 * from LantaRenManager and mic id 0 when the all-mic toggle is selected, otherwise micInfo's id.
 * The presenter reports back through the FileUploadView callbacks, which toast by request id and
 * hide loading. micInfo must be set before a click, as openWithMic does.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.binding.CustomMicBgPictureDialogBinding;
import app.dialog2.LoadingDialog;
import app.dialog2.PreShowDialog;
import app.gift.LantaRenManager;
import app.contract3.FileUploadContract;
import app.presenter2.RoomEditPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.File;

public class MicBackgroundDialog extends PreShowDialog<CustomMicBgPictureDialogBinding>
        implements Consumer<View>,FileUploadContract.FileUploadView{
    /**
     * The presenter gets this dialog as its view, so upload callbacks return here.
     */
    public final RoomEditPresenter presenter=new RoomEditPresenter(this);
    public MicInfo micInfo;
    /**
     * Request id for a reset, told apart in onUploadResult; image uploads pass 0.
     */
    public static final int RESET_REQUEST_CODE=2323;

    public MicBackgroundDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBeforeShow() {
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void onUploadStart() {

    }

    @Override
    public void onUploadFinished() {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void onUploadProgress(int progress) {

    }

    @Override
    public void onUploadResult(int requestId) {
        // Any id other than the reset id is treated as an image submitted for review.
        if(requestId==RESET_REQUEST_CODE) {
            ToastHelper.showShort("重置已经生效");
        }else{
            ToastHelper.showShort("麦位背景已经提交审核");
        }
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    public static void openWithMic(Context context,MicInfo micInfo){
        MicBackgroundDialog dialog=new MicBackgroundDialog(context);
        dialog.micInfo=micInfo;
        dialog.show();
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_select_photo) {
            pickAndUploadPhoto();
        } else if (id == R.id.tv_reset_photo) {
            dismiss();
            // Reads micInfo, so it must be set before the click.
            int micId=micInfo.getMicId();
            int roomId= LantaRenManager.getInstance().getRoomId();
            int roomType= LantaRenManager.getInstance().getRoomType();
            LoadingDialog.getInstance(getContext()).show();
            // A null file with the reset id makes this a reset rather than an upload.
            presenter.updateMicBackground(roomId, String.valueOf(roomType)
                    ,binding.allMicSelect.isSelected()?0:micId,
                    null,RESET_REQUEST_CODE);
        } else if (id == R.id.iv_allmic_select) {
            // The view's selected state is the all-mic flag read later by both paths.
            if(view.isSelected()){
                view.setSelected(false);
            }else{
                view.setSelected(true);
            }
        }
    }


    /**
     * 选择图片并上传为麦位背景
     */
    public final void pickAndUploadPhoto() {
        // The sheet closes before the picker opens; the callback still reads the toggle from the
        // binding afterwards.
        dismiss();
        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.createWithDefaultActivity();
        builder.hideBottomBar = true;//关闭选择图片的时候的底部弹框
        AppUtils.showImagePickDialog(builder, new CropRequest.CropCallback() {
            @Override
            public void onFileReady(String url, File file) {
                // Runs after the crop, long after dismiss, using the toggle state kept on the
                // view.
                int micId=micInfo.getMicId();
                int roomId= LantaRenManager.getInstance().getRoomId();
                int roomType= LantaRenManager.getInstance().getRoomType();
                LoadingDialog.getInstance(getContext()).show();
                presenter.updateMicBackground(roomId, String.valueOf(roomType)
                        ,binding.allMicSelect.isSelected()?0:micId,
                        file,0);
            }

            @Override
            public void onFailure(Throwable e) {
                // 失败了
                Logger.error(e.toString());
            }
        });
    }

    @Override
    public CustomMicBgPictureDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        CustomMicBgPictureDialogBinding binding = CustomMicBgPictureDialogBinding.inflate(inflater, container, false);
        // Fixed 207 dp height, pinned to the bottom of the parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(207));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(layoutParams);

        return binding;
    }

    @Override
    public void setupListeners() {
        // Base listeners first, then the three clickable views are routed to accept.
        super.setupListeners();
        ClickUtils.bindClick(binding.allMicSelect,this);
        ClickUtils.bindClick(binding.resetPhoto,this);
        ClickUtils.bindClick(binding.selectPhoto,this);

    }

}
