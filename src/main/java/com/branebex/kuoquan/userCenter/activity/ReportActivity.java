/*
 * Shows a report form: a list whose first row holds a text box and a picture grid, followed by one
 * selectable row per report reason, and sends the report through a presenter. initViews reads the
 * target id, report type and room type from the navigator bundle and builds both presenters.
 * Picked pictures go into picList and start uploading through a second presenter, keyed by their
 * index in uploads, so progress, failure and result callbacks find the right picture after
 * deletions. The submit menu enables once a reason is chosen and text is entered. Submitting also
 * needs a successfully uploaded picture; on success a system chat message is sent and the screen
 * closes.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.bean.PicListBean;

import app.binding.ItemReportBinding;
import app.binding.ItemReportPhotoListBinding;
import app.binding.ReportAddPhotoBinding;
import app.binding.ReportBinding;
import app.binding.ReportInputBinding;

import app.config2.ConfigUtils;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

import app.presenter5.AvatarUploadPresenter;
import app.presenter5.PicListPresenter;

import app.service.ImChatMessageBridge;

import app.userpanel.FileUploadContract;
import app.userpanel.PicUploadContract;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.ToastHelper;

import app.recycler.AdapterContracts.BaseViewHolder2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportBinding> implements PicUploadContract.PicUploadView, FileUploadContract.FileUploadView {


    /**
     * Bundle keys read in initViews; when absent, KEY_TYPE defaults to 1 and KEY_ROOM_TYPE to 0.
     */
    public static final String KEY_TYPE = "DATA_TYPE";
    public static final String KEY_ID = "DATA_ID";
    public static final String KEY_ROOM_TYPE = "DATA_ROOM_TYPE";
    /**
     * Both the grid's column count and the most pictures held; at this count the add tile is no
     * longer shown.
     */
    public static final int MAX_PIC_COUNT = 3;
    /**
     * Used only for the remaining-characters hint, which shows this minus the text length.
     */
    public static final int MAX_CONTENT_LENGTH = 500;
    /**
     * Entry i is shown at adapter row i + 1, because row 0 is the input row.
     */
    public static final String[] REPORT_REASONS = new String[]{
            "营销广告",
            "政治反动或敏感话题",
            "淫秽色情",
            "恶意谩骂攻击",
            "垃圾内容",
            "血腥暴力"
    };
    public ReportAdapter reportAdapter;
    /**
     * Holds the adapter row of the chosen reason, from 1 to REPORT_REASONS.length, and that row
     * number is what the submit action sends; -1 means nothing chosen.
     */
    public int selectedReason = -1;
    /**
     * Built in initViews and used only by the submit action.
     */
    public PicUploadContract.PicUploadPresenter reportPresenter;
    public String targetId;
    public int reportType;
    public int roomType;
    /**
     * Uploads picked files; the position it is given is an index into uploads, not into picList.
     */
    public FileUploadContract.FileUploadPresenter picPresenter;

    /**
     * Reassigned each time the input row is bound and null before that, which showUploadState
     * checks for.
     */
    public InputHolder.PicAdapter picAdapter;
    /**
     * Null until the first picture is picked; its order matches the grid's picture rows.
     */
    public List<PicListBean> picList;
    /** The pictures in the order their uploads started; an upload's position is its index here. */
    public final List<PicListBean> uploads = new ArrayList<>();
    /**
     * Latest text of the input box, set by its watcher; null until the user types.
     */
    public String content;

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // The submit handler checks pictures only at click time, since refreshSubmitState looks at
        // the reason and text alone.
        binding.toolbar.setMenuText(AppUtils.getStringRes(R.string.submit), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Both checks show the same prompt: no picture picked at all, or none whose upload
                // has succeeded (status 100).
                if (picList == null || picList.size() == 0) {
                    ToastHelper.showShortResource(R.string.please_upload_report_pic);
                    return;
                }
                boolean canCommit = false;
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).uploadStatus == 100) {
                        canCommit = true;
                        break;
                    }
                }
                if (!canCommit) {
                    ToastHelper.showShortResource(R.string.please_upload_report_pic);
                    return;
                }
                // The loading dialog stays up until showPicEmpty or showPicCount dismisses it.
                LoadingDialog.getInstance(ReportActivity.this).show();
                // Type 1 sends without a room type and type 3 with one; both pass the whole
                // picList, including failed or pending pictures, and other types match no case.
                switch (reportType) {
                    case 1:
                        reportPresenter.onPicUpdated(ColorUtils.parseInt(targetId), selectedReason, content, picList);
                        break;
                    case 3:
                        reportPresenter.onPicSaved(ColorUtils.parseInt(targetId), roomType, selectedReason, content, picList);
                        break;
                }

            }
        });
        // Starts disabled; only refreshSubmitState and the text watcher change this.
        binding.toolbar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);

    }

    @Override
    public ReportBinding createBinding() {
        return ReportBinding.inflate(getLayoutInflater());
    }

    /**
     * Enables submit only when a reason row is chosen and content is non-empty.
     */
    public final void refreshSubmitState() {
        if (selectedReason < 0 || TextUtils.isEmpty(content)) {
            binding.toolbar.setMenuEnable(false);
        } else {
            binding.toolbar.setMenuEnable(true);
        }

    }

    @Override
    public void showPicCount(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errCode);
    }

    @Override
    public void showPicEmpty() {
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShortResource(R.string.report_success);

        // The current time in milliseconds is used both as the message id string and as its
        // timestamp.
        ImChatMessageBridge.INSTANCE.sendMessage(String.valueOf(System.currentTimeMillis()),
                getString(R.string.system_report_message_tip),
                System.currentTimeMillis(),
                null);
        onBackPressed();
    }

    /** The picList index of the picture an upload was started for, or -1 once it was deleted. */
    public final int indexOfUpload(int position) {
        // Uploads never shrink, so every position stays valid; e.g. pick A (upload 0) and B
        // (upload 1), delete A, then upload 1's callbacks map to index 0, where B now sits.
        return picList.indexOf(uploads.get(position));
    }

    @Override
    public void showUploadProgress(int position, int progress) {
        // position is the uploads index handed to onFileUploaded, not a reason row.
        position = indexOfUpload(position);
        // Callbacks for a deleted picture are dropped here.
        if (position < 0) return;
        picList.get(position).progress = progress;
        picAdapter.notifyItemChanged(position);
    }

    @Override
    public void showUploadState(int position, int errorCode) {
        // The grid does not exist until the input row has been bound.
        if (picAdapter == null)
            return;
        position = indexOfUpload(position);
        if (position < 0) return;
        picList.get(position).progress = 0;
        // Marks the picture failed, so PicHolder shows the error overlay that opens the
        // retry/delete menu.
        picList.get(position).uploadStatus = 101;
        picAdapter.notifyItemChanged(position);
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void showUploadResult(int position, String mediaUrl) {
        position = indexOfUpload(position);
        if (position < 0) return;
        picList.get(position).progress = 100;
        picList.get(position).url = mediaUrl;
        // Status 100 is what the submit check looks for.
        picList.get(position).uploadStatus = 100;
        picAdapter.notifyItemChanged(position);
    }


    @Override
    public void initViews(@Nullable Bundle bundle) {
        // Without a bundle the screen closes at once, before any presenter or adapter is built.
        if (navigator.getBundle() == null) {
            ToastHelper.showShort("请传递UserId");
            onBackPressed();
            return;
        }
        reportPresenter = new PicListPresenter(this);
        picPresenter = new AvatarUploadPresenter(this);

        targetId = navigator.getBundle().getString(KEY_ID);
        reportType = navigator.getBundle().getInt(KEY_TYPE, 1);
        roomType = navigator.getBundle().getInt(KEY_ROOM_TYPE);

        // The outer list is vertical; the picture grid lives inside its first row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reportAdapter = new ReportAdapter();
        binding.recyclerView.setAdapter(reportAdapter);
    }


    /**
     * Row 0 is the input row and rows 1 to REPORT_REASONS.length are reasons, so six reasons give
     * seven rows.
     */
    public class ReportAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        public static final int TYPE_INPUT = 100;
        public static final int TYPE_REASON = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            if (holder instanceof ReasonHolder) {
                // Row 3 shows REPORT_REASONS[2]; the row number is passed as position so it can be
                // compared with selectedReason.
                holder.bindData(REPORT_REASONS[position - 1], position);
            } else if (holder instanceof InputHolder) {
                // The input row's data is just its row number, which InputHolder does not use.
                holder.bindData(position, position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_INPUT:
                    return new InputHolder(ReportInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_REASON:
                    return new ReasonHolder(ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return REPORT_REASONS.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return TYPE_INPUT;
            return TYPE_REASON;
        }
    }

    /**
     * One reason row: shows its text, a check mark when it is the chosen row, and selects itself
     * on click.
     */
    public class ReasonHolder extends BaseViewHolder2<String, ItemReportBinding> {

        public ReasonHolder(ItemReportBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(String content, int position) {
            binding.tvContent.setText(content);
            binding.ivSelectState.setSelected(position == selectedReason);
            ClickUtils.setClickListener(binding.rlContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // position is the row captured at bind time, i.e. reason index + 1.
                    selectedReason = position;
                    // Rebinding every row moves the check mark from the old row to the new one; it
                    // also rebinds the input row, which builds a fresh picture adapter.
                    reportAdapter.notifyDataSetChanged();
                    refreshSubmitState();
                }
            });
        }
    }

    /**
     * The input row: tracks the typed text, shows the characters left and hosts the picture grid
     * with its add tile and per-picture actions.
     */
    public class InputHolder extends BaseViewHolder2<Integer, ReportInputBinding> {

        /**
         * Kept so the next bind can detach it; otherwise each rebind would add another watcher to
         * the same EditText.
         */
        private TextWatcher contentWatcher;

        public InputHolder(ReportInputBinding binding) {
            super(binding);
            // Before any typing the hint shows the full MAX_CONTENT_LENGTH.
            binding.textCount.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
        }

        @Override
        public void bindData(Integer data, int position) {
            binding.editText.removeTextChangedListener(contentWatcher);
            contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A null or empty text disables submit directly and resets the hint to the
                    // full length.
                    if (s == null) {
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                        binding.textCount.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        return;
                    }
                    content = s.toString();
                    if (TextUtils.isEmpty(content)) {
                        binding.textCount.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                    } else {
                        refreshSubmitState();
                        // A non-empty text re-checks the reason before enabling submit; e.g. 20
                        // characters show 480 remaining.
                        binding.textCount.setText(String.format(AppUtils.getStringRes(R.string.can_input_length_tip), MAX_CONTENT_LENGTH - content.length()));
                    }

                }
            };
            binding.editText.addTextChangedListener(contentWatcher);


            // MAX_PIC_COUNT columns, so all pictures plus the add tile fit on one line.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(ReportActivity.this, MAX_PIC_COUNT));
            // A new adapter is built on every bind; it reads the activity's picList, so pictures
            // already picked show again.
            picAdapter = new PicAdapter();
            binding.recyclerView.setAdapter(picAdapter);

        }

        /**
         * Lists picList's pictures followed by a single add tile, which is left out once the list
         * is full.
         */
        public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
            public static final int TYPE_PIC = 123;
            public static final int TYPE_ADD = 124;

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
                if (holder instanceof PicHolder) {
                    holder.bindData(picList.get(position), position);
                } else if (holder instanceof AddPicHolder) {
                    // The add tile needs no data, only its click handler.
                    holder.bindData("", position);
                }

            }

            @NonNull
            @Override
            public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                switch (viewType) {
                    case TYPE_ADD:
                        return new AddPicHolder(ReportAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    case TYPE_PIC:
                        return new PicHolder(ItemReportPhotoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

                }
                return null;
            }

            @Override
            public int getItemCount() {
                // No list yet shows only the add tile; 2 pictures give 3 rows with the add tile at
                // row 2; 3 pictures give 3 rows and no add tile.
                if (picList == null)
                    return 1;
                if (picList.size() == MAX_PIC_COUNT)
                    return MAX_PIC_COUNT;
                return picList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // The add tile always sits after the last picture, so a picture row's adapter
                // position equals its index in picList.
                if (picList == null || position == picList.size())
                    return TYPE_ADD;
                return TYPE_PIC;
            }
        }

        /**
         * One picture tile: overlays follow its upload status and the image comes from the local
         * file or the uploaded URL.
         */
        public class PicHolder extends BaseViewHolder2<PicListBean, ItemReportPhotoListBinding> {

            public PicHolder(ItemReportPhotoListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(PicListBean item, int position) {
                // Each branch sets both overlays, because the holder may have been recycled from a
                // picture in another state.
                switch (item.uploadStatus) {
                    case 100://uploadSuccess
                        binding.flError.setVisibility(View.GONE);
                        binding.tvProgress.setVisibility(View.GONE);
                        binding.ivPic.setEnabled(false);
                        break;
                    case 101://uploadFailed
                        binding.flError.setVisibility(View.VISIBLE);
                        binding.ivPic.setEnabled(true);
                        ClickUtils.setClickListener(binding.flError, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // getAdapterPosition is read at click time, so a picture that
                                // moved after a deletion opens actions for its current index.
                                InputHolder.this.showPicActions(getAdapterPosition());
                            }
                        });
                        binding.tvProgress.setVisibility(View.GONE);
                        break;
                    case 102://uploading
                        binding.flError.setVisibility(View.GONE);
                        binding.tvProgress.setVisibility(View.VISIBLE);
                        binding.tvProgress.setText(item.progress + "%");
                        break;
                }

                // A local filePath is preferred; otherwise the stored url is expanded to a full
                // image URL.
                if (TextUtils.isEmpty(item.filePath)) {
                    ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toFullImageUrl(item.url), R.mipmap.ic_default_main);
                } else {
                    ImageLoader2.loadImage(binding.ivPic, item.filePath, R.mipmap.ic_default_main);
                }
            }
        }


        /**
         * The add tile: opens the image picker and appends the chosen file as a new, uploading
         * picture.
         */
        public class AddPicHolder extends BaseViewHolder2<Object, ReportAddPhotoBinding> {

            public AddPicHolder(ReportAddPhotoBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Object item, int position) {
                ClickUtils.setClickListener(binding.frameAlias, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create(ReportActivity.this);
                        // Free cropping is turned off for the picker.
                        builder.allowFreeCrop = false;
                        AppUtils.showImagePickDialog(builder, new CropRequest.CropCallback() {
                            @Override
                            public void onFileReady(String filePath, File file) {
                                // The list is created lazily on the first picked picture.
                                if (picList == null) {
                                    picList = new ArrayList<>();
                                }
                                PicListBean bean = new PicListBean();
                                bean.filePath = file.getPath();
                                bean.uploadStatus = 102;
                                picList.add(bean);
                                uploads.add(bean);
                                // The bean's index in uploads is passed as the upload position, so
                                // later progress, failure and result callbacks update this same
                                // bean wherever it sits in picList by then.
                                picPresenter.onFileUploaded(uploads.size() - 1, 6, file);
                                // The picture takes the add tile's place; the add tile moves one
                                // on, or is gone at MAX_PIC_COUNT pictures.
                                if (picList.size() == MAX_PIC_COUNT) {
                                    // E.g. with two pictures, row 2 was the add tile; the third
                                    // picture fills that row, so it changes rather than a new row
                                    // being inserted.
                                    picAdapter.notifyItemChanged(picList.size() - 1);
                                } else {
                                    picAdapter.notifyItemInserted(picList.size() - 1);
                                }

                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // A picker failure only shows its message; picList is left
                                // unchanged.
                                ToastHelper.showShort(throwable.getMessage());
                            }
                        });
                    }
                });
            }
        }

        /**
         * Offers re-upload or delete for a failed picture at the given picList index.
         */
        public final void showPicActions(int position) {
            List<ListDialog.ListItem> items = new ArrayList<>();
            // The values 111 and 222 only tag the two choices for the switch below.
            items.add(new ListDialog.ListItem(getString(R.string.re_upload), 111));
            items.add(new ListDialog.ListItem(getString(R.string.delete), 222, R.color.c_ff0186));
            ListDialog dialog = new ListDialog(ReportActivity.this, AppUtils.getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int which) {
                    switch ((int) item.value) {
                        case 111:
                            // A retry uploads the same local file again under a new upload
                            // position and shows it as uploading until the callbacks update it.
                            picList.get(position).uploadStatus = 102;
                            uploads.add(picList.get(position));
                            // Re-reads the bean's local filePath; the bean now sits in uploads
                            // twice, and callbacks for either position reach it.
                            picPresenter.onFileUploaded(uploads.size() - 1, 6, new File(picList.get(position).filePath));
                            picAdapter.notifyItemChanged(position);
                            break;
                        case 222:
                            // Removing the bean shifts later pictures down by one index, so their
                            // adapter positions keep matching picList; their uploads find them
                            // by bean, not by index.
                            picList.remove(position);
                            picAdapter.notifyItemRemoved(position);
                            // Below MAX_PIC_COUNT pictures the add tile shows again, at the end.
                            if (picList.size() == MAX_PIC_COUNT - 1) {
                                // E.g. going from 3 pictures to 2, the add tile returns at row 2.
                                picAdapter.notifyItemInserted(picList.size());
                            }
                            break;
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    }
}
