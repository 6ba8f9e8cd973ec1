/*
 * Lets the user pick a room background from a grid of preset images, or upload their own, and
 * applies the choice to the current room. initViews builds a two-column grid and passes the cached
 * preset list to showBgList. showBgList stores it in bgList and preselects the entry that matches
 * the room's current background. Tile taps update the shared selectedBg and selectedIndex fields
 * and redraw the old and new tiles, and confirm sends the selection through the presenter.
 * Presenter callbacks close the loading dialog, then either leave the screen on success or show an
 * error toast.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.binding.RoomBgContentBinding;
import app.binding.RoomBgSelectBinding;
import app.config2.ConfigUtils;
import app.contract3.RoomBackgroundContract;
import app.dialog2.LoadingDialog;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.presenter2.RoomBackgroundPresenter;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.BackgroundItemBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

public class RoomBgSelectActivity extends BaseActivity<RoomBgSelectBinding> implements Consumer<View>, RoomBackgroundContract.RoomBackgroundView {

    public RoomBackgroundContract.RoomBackgroundActions presenter;
    public List<BackgroundItemBean.BackgroundContentBean> bgList;
    /**
     * What confirm submits; while it is null every tile draws unchecked and confirm shows a prompt
     * instead of sending.
     */
    public BackgroundItemBean.BackgroundContentBean selectedBg;
    public BgAdapter adapter;
    /**
     * Adapter position of selectedBg, kept so the previously selected tile can be redrawn when
     * another is tapped; it starts at 0.
     */
    public int selectedIndex;

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuText(AppUtils.getStringRes(R.string.upload), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                CropRequest.CropRequestBuilder cb = CropRequest.CropRequestBuilder.create(RoomBgSelectActivity.this);
                // Free cropping is allowed, with a 1080:1920 aspect, which is a 9:16 portrait
                // ratio.
                cb.allowFreeCrop = true;
                cb.aspectX = 1080;
                cb.aspectY = 1920;
                AppUtils.showImagePickDialog(cb, new CropRequest.CropCallback() {
                    @Override
                    public void onFileReady(String originUrl, File outFile) {
                        // The loading dialog stays up until onUploadSuccess or onUploadFailed
                        // dismisses it.
                        LoadingDialog.getInstance(RoomBgSelectActivity.this).show();
                        presenter.uploadBackground(outFile);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter = new RoomBackgroundPresenter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BgAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Confirm only becomes enabled when a tile other than the selected one is tapped.
        binding.tvConfirm.setEnabled(false);
        ClickUtils.addClick(binding.tvConfirm, this);
        // The list is shown only when the cached item has a non-empty list with a non-null first
        // entry; otherwise the grid stays empty and confirm stays disabled.
        BackgroundItemBean bean = StaticResourceManager.getInstance().getBackgroundItem();
        if (bean != null) {
            if (bean.roomBgList != null
                    && bean.roomBgList.size() != 0
                    && bean.roomBgList.get(0) != null) {
                // showBgList dismisses this dialog as its first step.
                LoadingDialog.getInstance(this).show();
                showBgList(bean.roomBgList);
            }
        }
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // With nothing selected there is nothing to submit, so a prompt toast is shown
            // instead.
            if (selectedBg == null) {
                ToastHelper.showShortResource(R.string.select_bg);
                return;
            }
            LoadingDialog.getInstance(this).show();
            // Room id and type come from LantaRenManager; the dialog is closed by onSetBgSuccess
            // or onSetBgFailed.
            presenter.setRoomBackground2(LantaRenManager.getInstance().getRoomId(), selectedBg, LantaRenManager.getInstance().getRoomType());
        }
    }

    public void showBgList(List<BackgroundItemBean.BackgroundContentBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        // A null or empty list leaves bgList, the selection and the grid unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        bgList = list;
        // Preselection: if the room's background string equals a tile's backgroundIcon, that tile
        // becomes selectedBg. For example, a match at position 2 sets selectedIndex to 2. With no
        // match nothing is preselected, and with no room info this whole step is skipped.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            String curBg = roomInfo.getRoomBackground();
            if (!TextUtils.isEmpty(curBg)) {
                for (int i = 0; i < list.size(); i++) {
                    if (curBg.equals(list.get(i).backgroundIcon)) {
                        selectedBg = list.get(i);
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                // An empty room background falls back to the first entry; selectedIndex is not
                // touched here, and on first load it is still 0, which matches that entry.
                selectedBg = bgList.get(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetBgSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        onBackPressed();
    }

    @Override
    public void onSetBgFailed(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void onUploadSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        // The toast says the upload went through and is waiting for review; the screen then
        // closes.
        ToastHelper.showShort("上传成功，请耐心等待审核");
        onBackPressed();
    }

    @Override
    public void onUploadFailed(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public RoomBgSelectBinding createBinding() {
        return RoomBgSelectBinding.inflate(getLayoutInflater());
    }

    public class BgAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RoomBgContentBinding binding = RoomBgContentBinding.inflate(inflater, parent, false);
            return new BgViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bindData(bgList.get(position), position);
        }

        @Override
        public int getItemCount() {
            // Reports zero items until showBgList stores a list, so the grid can be attached in
            // initViews before any data exists.
            return bgList == null ? 0 : bgList.size();
        }
    }

    public class BgViewHolder extends BaseViewHolder2<BackgroundItemBean.BackgroundContentBean, RoomBgContentBinding> {

        public BgViewHolder(RoomBgContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(final BackgroundItemBean.BackgroundContentBean bean, final int position) {
            // Only the first tile shows the title view.
            if (position == 0) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            ImageLoader2.load(binding.ivPic, ConfigUtils.toFullImageUrl(bean.backgroundIcon));
            if (bean.isActive()) {
                binding.tvActive.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so tiles keep the same
                // layout.
                binding.tvActive.setVisibility(View.INVISIBLE);
            }
            if (selectedBg == null) {
                setChecked(false);
            } else {
                // Checked state compares ids, not positions, so a tile is checked whenever its
                // bean has the same id as selectedBg.
                setChecked(bean.id.equals(selectedBg.id));
            }
            // A fresh click consumer is attached on every bind, capturing this bean and position.
            ClickUtils.addClick(binding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Tapping the selected tile again does nothing, and confirm keeps its
                    // current state.
                    if (selectedBg != null && selectedIndex == position) {
                        return;
                    }
                    RoomBgSelectActivity.this.binding.tvConfirm.setEnabled(true);
                    selectedBg = bean;
                    // Both the new and the old positions are redrawn before selectedIndex is
                    // overwritten. For example, with tile 3 selected, tapping 5 notifies 5 and 3,
                    // then sets selectedIndex to 5. Tile 3 then rebinds unchecked because its id
                    // no longer matches selectedBg.
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(selectedIndex);
                    selectedIndex = position;
                }
            });
        }

        /**
         * Shows or hides the selection overlay and the tick together.
         */
        public void setChecked(boolean checked) {
            if (checked) {
                binding.viewSelectState.setVisibility(View.VISIBLE);
                binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                binding.viewSelectState.setVisibility(View.INVISIBLE);
                binding.ivSelect.setVisibility(View.INVISIBLE);
            }
        }
    }
}
