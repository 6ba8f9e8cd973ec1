/*
 * Handles the action menu of an uploaded photo. The camera and album choices start a crop flow
 * whose callback re-uploads into the same photo slot. The delete choice asks the server to remove
 * that slot. It holds the fragment and the photo item so that those callbacks can reach the upload
 * presenter and the item's serverIndex.
 */
package app.mention;

import android.Manifest;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.util.CropRequest;

import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.userCenter.bean.PicListBean;

public class PicMenuListener implements ListDialog.OnItemSelectListener {

    public final ProfileEditFragment fragment;
    public final PicListBean picItem;

    public PicMenuListener(ProfileEditFragment fragment, PicListBean picItem) {
        this.fragment = fragment;
        this.picItem = picItem;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        switch ((int) item.value) {
            case 333:
                // Mode 2 sends the later progress and result callbacks to the photo list, where
                // the item is looked up by serverIndex, instead of to the head picture.
                fragment.uploadMode = 2;
                // 启动相机
                CropRequest.CropRequestBuilder cameraBuilder = CropRequest.CropRequestBuilder.create((BaseActivity) fragment.getActivity());
                // Camera and album picks set the crop request's request code (REQUEST_CAMERA or
                // REQUEST_GALLERY) and pass the permissions they need through setMimeTypes.
                cameraBuilder.requestCode = CropRequest.REQUEST_CAMERA;
                cameraBuilder.setMimeTypes(Manifest.permission.CAMERA);
                cameraBuilder.build()
                        .startCropFragment(new CameraResultCallback(PicMenuListener.this));
                break;
            case 444:
                fragment.uploadMode = 2;
                CropRequest.CropRequestBuilder albumBuilder = CropRequest.CropRequestBuilder.create((BaseActivity) fragment.getActivity());
                albumBuilder.requestCode = CropRequest.REQUEST_GALLERY;
                albumBuilder.setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                albumBuilder.build()
                        .startCropFragment(new AlbumResultCallback(PicMenuListener.this));
                break;
            case 222:
                // The loading dialog stays up until the fragment's showExchangeState finds and
                // removes the photo with this serverIndex.
                LoadingDialog.getInstance(fragment.getContext()).show();
                fragment.sortPresenter.onExchangeStart(picItem.serverIndex);
                break;
        }
    }

    @Override
    public void onCancel() {

    }
}
