/*
 * Shows the room background choices from the config as a two-column grid and lets the user pick
 * one and confirm it, or upload a cropped photo of their own from the toolbar menu. The grid
 * preselects the tile whose icon matches the current room's background, or the first tile when the
 * room has none. The selection lives in two activity fields, selectedBackground and selectedIndex;
 * the adapter reads the backgrounds list and the holder's click handler updates both fields.
 * Before each presenter request a loading dialog is shown, and every presenter callback here
 * dismisses it before acting on the result.
 */
package com.telvavan.yindui.lantaren.activity;

import contract.FileUploadContract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import presenter.BackgroundUploadPresenter;

import java.io.File;
import java.util.List;

import callback.ClickConsumer;

import utils.ClickUtil;
import utils.DensityUtils;
import utils.ImageLoader;
import utils.PermissionRequest;
import utils.ResUtil;
import utils.ToastUtils;

import widget.BaseViewHolder;

import config.ConfigManager;
import dialog.LoadingDialog;
import image.ImageUrlUtils;
import room.RoomManager;

import databinding.ItemRoomBgBinding;
import databinding.RoomBgSelectBinding;

/**
 * @desc: 房间背景选择列表界面
 */
public class RoomBgSelectActivity
        extends BaseActivity<RoomBgSelectBinding>
        implements ClickConsumer<View>, FileUploadContract.FileUploadView {

    /**
     * Handles both the background-setting request and the file upload, and reports back through
     * the FileUploadView callbacks below.
     */
    private FileUploadContract.FileUploadPresenter presenter;
    private List<BackgroundItemBean.BackgroundContentBean> backgrounds;
    private BackgroundAdapter adapter;

    /**
     * Null means nothing is picked yet; the confirm handler then only prompts the user.
     */
    private BackgroundItemBean.BackgroundContentBean selectedBackground;
    /**
     * Grid position of selectedBackground, or -1 when no tile is selected, so the first tap has no
     * old tile to refresh.
     */
    private int selectedIndex = -1;

    @Override
    public RoomBgSelectBinding createBinding() {
        return RoomBgSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        presenter = new BackgroundUploadPresenter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BackgroundAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Confirm stays disabled until the user taps a tile other than the selected one.
        binding.confirmButton.setEnabled(false);
        ClickUtil.setOnClick(binding.confirmButton, this);

        BackgroundItemBean bean = ConfigManager.getInstance().getBackgroundConfig();
        // Needs a non-empty list whose first element is non-null; otherwise backgrounds stays null
        // and the grid shows no items.
        if (bean != null && bean.roomBgList != null && bean.roomBgList.size() != 0 && bean.roomBgList.get(0) != null) {
            // loadBackgrounds runs in the same call and dismisses this dialog straight away.
            LoadingDialog.get(this).show();
            loadBackgrounds(bean.roomBgList);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == binding.confirmButton) {
            // Can only be null when loading found no match for a non-empty room background, or
            // when there is no current room.
            if (selectedBackground == null) {
                ToastUtils.showToast(R.string.select_bg);
            } else {
                LoadingDialog.get(this).show();
                // The result arrives in onSetRoomBackgroundSuccess or onSetRoomBackgroundFailed,
                // and each one dismisses this dialog.
                presenter.setRoomBackground(RoomManager.getInstance().getRoomId(), selectedBackground, RoomManager.getInstance().getRoomUid());
            }
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuTextAndShow(ResUtil.getString(R.string.upload), new ClickConsumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                PermissionRequest.Builder builder =
                        PermissionRequest.Builder.with(RoomBgSelectActivity.this);
                // Asks for the picked image to be cropped to the screen's width and height, so an
                // uploaded photo matches the room's full-screen size.
                builder.cropEnabled = true;
                builder.outputWidth = DensityUtils.getScreenWidth();
                builder.outputHeight = DensityUtils.getScreenHeight();
                builder.permissions("android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                builder.build()
                        .start(new PermissionRequest.ResultCallback() {
                            @Override
                            public void onSuccess(File file) {
                                LoadingDialog.get(RoomBgSelectActivity.this).show();
                                // Success shows a toast that the upload is pending review and
                                // closes the screen; it does not change the grid.
                                presenter.uploadFile(file);
                            }

                            @Override
                            public void onError(Throwable error) {
                                // 发生错误
                            }
                        });
            }
        });
    }

    /**
     * Decides the preselected tile. If the room background is empty, the first tile is chosen. If
     * it equals the icon at index 3, selectedIndex becomes 3. If nothing matches, or there is no
     * current room, the selection keeps its previous value.
     */
    public void loadBackgrounds(List<BackgroundItemBean.BackgroundContentBean> originBackgrounds) {
        LoadingDialog.get(this).dismiss();
        if (originBackgrounds == null || originBackgrounds.size() == 0) {
            return;
        }
        backgrounds = originBackgrounds;
        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo != null) {
            String roomBg = roomInfo.getRoomBackground();
            if (!TextUtils.isEmpty(roomBg)) {
                for (int i = 0; i < originBackgrounds.size(); i++) {
                    if (roomBg.equals(originBackgrounds.get(i).backgroundIcon)) {
                        selectedBackground = originBackgrounds.get(i);
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                selectedBackground = backgrounds.get(0);
                selectedIndex = 0;
            }
        }

        // Needed even with no preselection, because backgrounds has just changed from null and the
        // grid must show its items.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onUploadSuccess() {
        LoadingDialog.get(this).dismiss();
        ToastUtils.showToast("上传成功，请耐心等待审核");
        this.onBackPressed();
    }

    @Override
    public void onSetRoomBackgroundFailed(int code) {
        LoadingDialog.get(this).dismiss();
        ResUtil.toastError(code);
    }

    @Override
    public void onUploadFailed(int code) {
        LoadingDialog.get(this).dismiss();
        ResUtil.toastError(code);
    }

    @Override
    public void onSetRoomBackgroundSuccess() {
        LoadingDialog.get(this).dismiss();
        this.onBackPressed();
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    public class BackgroundAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public int getItemCount() {
            // Backgrounds is null until loadBackgrounds receives a non-empty list, so the grid is
            // empty before that.
            return backgrounds == null ? 0 : backgrounds.size();
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new BackgroundHolder(ItemRoomBgBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                    viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            baseViewHolder.bind(backgrounds.get(position), position);
        }
    }

    public class BackgroundHolder
            extends BaseViewHolder<BackgroundItemBean.BackgroundContentBean, ItemRoomBgBinding> {

        public BackgroundHolder(ItemRoomBgBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(BackgroundItemBean.BackgroundContentBean data, int position) {
            // Both branches are needed because recycled holders keep the visibility they had for
            // an earlier position.
            if (position == 0) {
                binding.firstTag.setVisibility(View.VISIBLE);
            } else {
                binding.firstTag.setVisibility(View.GONE);
            }
            ImageLoader.load(binding.icon, ImageUrlUtils.getUrl(data.backgroundIcon));
            // The checked icon follows the item's own isActive flag, which is separate from the
            // tile the user has picked on this screen.
            if (data.isActive()) {
                binding.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                binding.checkedIcon.setVisibility(View.INVISIBLE);
            }
            if (selectedBackground == null) {
                setSelectedState(false);
            } else {
                // Matches by id rather than by position, so the highlight follows the chosen item.
                setSelectedState(data.id.equals(selectedBackground.id));
            }
            ClickUtil.setOnClick(binding.icon, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A tap on the tile that is already selected does nothing and leaves confirm
                    // unchanged.
                    if (selectedBackground != null && selectedIndex == position) {
                        return;
                    }
                    RoomBgSelectActivity.this.binding.confirmButton.setEnabled(true);
                    selectedBackground = data;
                    // Redraws the new tile and then the old one. For example, with tile 2 selected
                    // and tile 5 tapped, items 5 and 2 are rebound and selectedIndex becomes 5.
                    // selectedIndex must be updated only after the old tile has been refreshed.
                    adapter.notifyItemChanged(position);
                    if (selectedIndex >= 0) {
                        adapter.notifyItemChanged(selectedIndex);
                    }
                    selectedIndex = position;
                }
            });
        }

        /**
         * INVISIBLE rather than GONE keeps the tile's layout the same whether or not it is
         * selected.
         */
        public void setSelectedState(boolean selected) {
            if (selected) {
                binding.selectedBorder.setVisibility(View.VISIBLE);
                binding.selectedCheck.setVisibility(View.VISIBLE);
            } else {
                binding.selectedBorder.setVisibility(View.INVISIBLE);
                binding.selectedCheck.setVisibility(View.INVISIBLE);
            }
        }
    }
}
