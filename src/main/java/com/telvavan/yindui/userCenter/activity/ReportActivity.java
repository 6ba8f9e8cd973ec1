/*
 * Runs a report screen where the user picks one of six fixed reasons, writes a description and
 * attaches up to three pictures, then submits a report against a user or a room. One RecyclerView
 * holds a header row, with the text box and a nested picture grid, followed by the reason rows.
 * Pictures start uploading as soon as they are added, and the upload callbacks find each picture
 * by the index it was given in uploadBeans. Submit is enabled only once a reason is chosen and
 * text is entered, and the click itself also requires at least one finished upload.
 */
package com.telvavan.yindui.userCenter.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.bean.PicListBean;

import annotation.NonNull;
import annotation.Nullable;

import contract.ReportContract;
import contract.UploadContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import presenter.ReportPresenterImpl;
import presenter.UploadPresenterImpl;

import functions.ClickConsumer;

import utils.ClickUtil;
import utils.ImageLoader;
import utils.PermissionRequest;
import utils.ResUtil;
import utils.ToastUtils;

import dialog.LoadingDialog;
import dialog.PopupMenu;

import net.UrlUtil;
import manager.DialogUtil;
import holder.BaseViewHolder;

import databinding.ActivityReportBinding;
import databinding.HeaderReportBinding;
import databinding.ItemAddPicBinding;
import databinding.ItemPicBinding;
import databinding.ItemReasonBinding;

/**
 * Acts as both the report view and the upload view, so the two presenters call back into this
 * activity, which updates picList and the adapters from those callbacks.
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding>
        implements ReportContract.ReportView, UploadContract.UploadView {

    /**
     * DATA_TYPE picks the submit call: 1 reports a user and 3 reports a room. Any other value
     * makes no report call.
     */
    public static final String EXTRA_DATA_TYPE = "DATA_TYPE";
    public static final String EXTRA_DATA_ID = "DATA_ID";

    // 举报房间类型
    public static final String EXTRA_DATA_ROOM_TYPE = "DATA_ROOM_TYPE";

    /**
     * Shown after the header row, so reason i sits at adapter position i + 1, and that adapter
     * position is the value stored in selectedReason.
     */
    private static final String[] REASONS = {
            "营销广告", "政治反动或敏感话题", "淫秽色情", "恶意谩骂攻击", "垃圾内容", "血腥暴力"
    };

    /**
     * Sets the column count of the picture grid. The three-picture cap in PicAdapter and in the
     * add callback is written as the literal 3, not as this constant.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Used only to work out the remaining-characters hint.
     */
    private static final int MAX_LENGTH = 500;

    private ReportContract.ReportPresenter reportPresenter;
    private UploadContract.UploadPresenter uploadPresenter;

    private String dataId;
    private int dataType;
    private int roomType;

    /**
     * -1 means no reason is chosen. Once the user taps a reason it holds that row's adapter
     * position, 1 to 6, and that value is sent as the reason.
     */
    private int selectedReason = -1;
    /**
     * Latest text from the header's watcher. It is null until the first edit.
     */
    private String content;

    private ReasonAdapter reasonAdapter;
    private HeaderHolder.PicAdapter picAdapter;
    /**
     * Null until the first picture is added. PicAdapter, the upload callbacks and the submit
     * handler all read this same list.
     */
    private List<PicListBean> picList;
    /**
     * Only ever appended to, never removed from, so an index handed to the upload presenter stays
     * valid even after pictures are deleted. A re-uploaded bean is appended again and gets a new
     * index.
     */
    private final List<PicListBean> uploadBeans = new ArrayList<>();

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // With no extras the screen closes before the presenters are built, so nothing else in the
        // activity runs with a missing ID.
        if (activityHelper.getExtras() == null) {
            ToastUtils.showToast("请传递UserId");
            onBackPressed();
            return;
        }

        reportPresenter = new ReportPresenterImpl(this);
        uploadPresenter = new UploadPresenterImpl(this);

        dataId = activityHelper.getExtras().getString(EXTRA_DATA_ID);
        // A missing type falls back to 1, so the screen reports a user by default.
        dataType = activityHelper.getExtras().getInt(EXTRA_DATA_TYPE, 1);
        // Only read for room reports. If the extra is missing, getInt returns 0.
        roomType = activityHelper.getExtras().getInt(EXTRA_DATA_ROOM_TYPE);

        binding.rvReason.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reasonAdapter = new ReasonAdapter();
        binding.rvReason.setAdapter(reasonAdapter);
    }

    @Override
    public ActivityReportBinding createBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // The toolbar's menu text acts as the submit button. It is disabled below and is only
        // enabled through updateSubmitEnabled.
        binding.toolbar.setMenuTextAndShow(ResUtil.getString(R.string.submit), new ClickConsumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (picList == null || picList.size() == 0) {
                    ToastUtils.showToast(R.string.please_upload_report_pic);
                    return;
                }
                // Having pictures is not enough: at least one must have reached status 100, which
                // onUploadSuccess sets. For example, two pictures that are still at 102
                // (uploading) or 101 (failed) are rejected.
                boolean isNormal = false;
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).uploadStatus == 100) {
                        isNormal = true;
                        break;
                    }
                }
                if (!isNormal) {
                    ToastUtils.showToast(R.string.please_upload_report_pic);
                    return;
                }
                LoadingDialog.get(ReportActivity.this).show();
                // The whole picList is passed on as it is. Integer.parseInt throws
                // NumberFormatException unless dataId is a decimal integer string.
                switch (dataType) {
                    case 1:
                        reportPresenter.reportUser(Integer.parseInt(dataId), selectedReason, content, picList);
                        break;
                    case 3:
                        reportPresenter.reportRoom(Integer.parseInt(dataId), roomType, selectedReason, content, picList);
                        break;
                    default:

                        break;
                }
            }
        });
        // Starts disabled because selectedReason is -1 and content is null at this point.
        binding.toolbar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public void onReportSuccess() {
        // Dismisses the loading dialog shown by the submit click, then shows a tip dialog and
        // leaves the screen.
        LoadingDialog.get(this).dismiss();
        ToastUtils.showToast(R.string.report_success);
        DialogUtil.getInstance().showTipDialog(getString(R.string.system_report_message_tip), null);
        onBackPressed();
    }

    @Override
    public void onReportFail(int error) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showErrorCode(error);

    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    public class ReasonHolder extends BaseViewHolder<String, ItemReasonBinding> {

        public ReasonHolder(ItemReasonBinding binding) {
            super(binding);
        }

        /**
         * position is the adapter position, header included, so the checkmark compares directly
         * with selectedReason.
         */
        @Override
        public void bind(String content, int position) {
            binding.tvReason.setText(content);
            binding.ivSelected.setSelected(position == selectedReason);

            ClickUtil.click(binding.layoutRoot, new ClickConsumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedReason = position;
                    // Rebinds every row, the header included. That rebind gives the header a new
                    // PicAdapter, while picList is kept because it lives on the activity.
                    reasonAdapter.notifyDataSetChanged();
                    updateSubmitEnabled();
                }
            });
        }
    }

    public class HeaderHolder extends BaseViewHolder<Integer, HeaderReportBinding> {
        private TextWatcher contentWatcher;

        public HeaderHolder(HeaderReportBinding binding) {
            super(binding);
            // Shows the full allowance, 500, before any text is typed.
            binding.tvCount.setText(String.format(ResUtil.getString(R.string.can_input_length_tip), MAX_LENGTH));
        }

        @Override
        public void bind(Integer content, int position) {
            // Rebinding happens after every reason tap, so the old watcher is removed first.
            // Otherwise each rebind would add one more listener.
            if (contentWatcher != null) {
                binding.etContent.removeTextChangedListener(contentWatcher);
            }
            contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                        binding.tvCount.setText(String.format(ResUtil.getString(
                                R.string.can_input_length_tip), MAX_LENGTH));
                        return;
                    }
                    // Stores the text on the activity so that submit and updateSubmitEnabled can
                    // read it.
                    ReportActivity.this.content = s.toString();
                    if (TextUtils.isEmpty(ReportActivity.this.content)) {
                        binding.tvCount.setText(String.format(ResUtil.getString(
                                R.string.can_input_length_tip), MAX_LENGTH));
                        ReportActivity.this.binding.toolbar.setMenuEnable(false);
                    } else {
                        // The submit state also depends on the reason, so it goes through the
                        // shared check. The hint counts down: 120 typed characters shows 380.
                        updateSubmitEnabled();
                        binding.tvCount.setText(String.format(ResUtil.getString(
                                R.string.can_input_length_tip), MAX_LENGTH - ReportActivity.this.content.length()));
                    }
                }
            };
            binding.etContent.addTextChangedListener(contentWatcher);
            // A fresh adapter is created on every bind and assigned to the activity's picAdapter,
            // so upload callbacks always notify the adapter that is attached now.
            binding.rvPics.setLayoutManager(new GridLayoutManager(ReportActivity.this, SPAN_COUNT));
            picAdapter = new PicAdapter();
            binding.rvPics.setAdapter(picAdapter);
        }

        public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder> {

            private static final int TYPE_PIC = 123;
            private static final int TYPE_ADD = 124;

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                switch (viewType) {
                    case TYPE_PIC:
                        return new PicHolder(ItemPicBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent,
                                false));
                    case TYPE_ADD:
                        return new AddPicHolder(ItemAddPicBinding.inflate(LayoutInflater.from(parent.getContext()),
                                parent,
                                false));
                    default:
                        return null;
                }
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // Only picture cells take a bean from picList. The add tile gets a dummy value.
                if (holder instanceof PicHolder) {
                    holder.bind(picList.get(position), position);
                } else if (holder instanceof AddPicHolder) {
                    holder.bind("", position);
                }
            }

            @Override
            public int getItemCount() {
                // The add tile is always last unless the grid is full. With no list there is one
                // item, just the add tile. Two pictures give three items, with the add tile at
                // position 2. Three pictures give three items and no add tile.
                if (picList == null) {
                    return 1;
                }
                if (picList.size() == 3) {
                    return 3;
                }
                return picList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // The add tile is the position just past the last picture, for example position 2
                // when there are two pictures.
                if (picList == null || position == picList.size()) {
                    return TYPE_ADD;
                }
                return TYPE_PIC;
            }

            public class PicHolder extends BaseViewHolder<PicListBean, ItemPicBinding> {
                public PicHolder(ItemPicBinding binding) {
                    super(binding);
                }

                @Override
                public void bind(PicListBean content, int position) {
                    // Status codes as set in this activity: 102 while uploading (shows a
                    // percentage such as 45%), 101 after a failure (shows the error icon, which
                    // opens the retry or delete menu), and 100 once the upload is done.
                    switch (content.uploadStatus) {
                        case 102:
                            binding.ivError.setVisibility(View.GONE);
                            binding.tvProgress.setVisibility(View.VISIBLE);
                            binding.tvProgress.setText(content.progress + "%");
                            break;
                        case 101:
                            binding.ivError.setVisibility(View.VISIBLE);
                            binding.ivPic.setEnabled(true);
                            ClickUtil.click(binding.ivError, new ClickConsumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    showPicMenu(o5());
                                }
                            });
                            binding.tvProgress.setVisibility(View.GONE);

                            break;
                        case 100:
                            binding.ivError.setVisibility(View.GONE);
                            binding.tvProgress.setVisibility(View.GONE);
                            binding.ivPic.setEnabled(false);
                            break;
                    }

                    // Beans created by the add callback always carry a local filePath, so the
                    // server url path is only used for beans that have no file path.
                    if (TextUtils.isEmpty(content.filePath)) {
                        ImageLoader.loadImage(binding.ivPic,
                                UrlUtil.getFullUrl(content.url),
                                R.mipmap.ic_default_main);
                    } else {
                        ImageLoader.loadImage(binding.ivPic,
                                content.filePath,
                                R.mipmap.ic_default_main);
                    }
                }
            }

            public class AddPicHolder extends BaseViewHolder<Object, ItemAddPicBinding> {
                public AddPicHolder(ItemAddPicBinding binding) {
                    super(binding);

                }

                @Override
                public void bind(Object content, int position) {
                    ClickUtil.click(binding.ivAddPic, new ClickConsumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            PermissionRequest.Builder builder = PermissionRequest.Builder.create(ReportActivity.this);
                            builder.showRationale = false;
                            builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

                            builder.build().request(new PermissionRequest.Callback() {
                                @Override
                                public void onSuccess(File file) {
                                    if (picList == null) {
                                        picList = new ArrayList<>();
                                    }
                                    // The bean is marked 102 before the upload starts, so its cell
                                    // shows progress right away. The same bean object goes into
                                    // both lists, and indexOfUpload depends on that when it
                                    // matches by identity.
                                    PicListBean bean = new PicListBean();
                                    bean.filePath = file.getPath();
                                    bean.uploadStatus = 102;
                                    picList.add(bean);
                                    uploadBeans.add(bean);
                                    // The index passed here comes back as pos in the upload
                                    // callbacks, which use it to find the bean in uploadBeans.
                                    uploadPresenter.uploadFile(uploadBeans.size() - 1, 6, file);
                                    // Adding the third picture does not change the item count,
                                    // which stays at 3, but it turns position 2 from the add tile
                                    // into a picture, so that cell is refreshed instead of
                                    // inserted.
                                    if (picList.size() == 3) {
                                        picAdapter.notifyItemChanged(2);
                                    } else {
                                        picAdapter.notifyItemInserted(picList.size() - 1);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showToast(e.getMessage());
                                }
                            });
                        }
                    });
                }
            }

            /**
             * position is captured when the menu is built and is used directly as the picList
             * index for both actions.
             */
            private void showPicMenu(int position) {
                List<PopupMenu.Item> items = new ArrayList<>();
                items.add(new PopupMenu.Item(getString(R.string.re_upload), 111L));
                items.add(new PopupMenu.Item(getString(R.string.delete), 222L, R.color.c_ff0186));
                new PopupMenu(ReportActivity.this, ResUtil.getString(R.string.cancel), items, new PopupMenu.ItemClickListener() {
                    @Override
                    public void onItemClick(PopupMenu.Item content, int position1) {
                        switch ((int) content.id) {
                            case 111:
                                // Retries with the same local file under a new uploadBeans index.
                                // Callbacks for the bean's older index still resolve to the same
                                // bean.
                                picList.get(position).uploadStatus = 102;
                                uploadBeans.add(picList.get(position));
                                uploadPresenter.uploadFile(uploadBeans.size() - 1, 6,
                                        new File(picList.get(position).filePath));
                                picAdapter.notifyItemChanged(position);
                                break;
                            case 222:
                                // Going from three pictures to two means the add tile comes back
                                // at position 2. That is why an insert follows the removal, which
                                // keeps the adapter's count in step with getItemCount.
                                picList.remove(position);
                                picAdapter.notifyItemRemoved(position);
                                if (picList.size() == 2) {
                                    picAdapter.notifyItemInserted(2);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        }
    }

    public class ReasonAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private static final int TYPE_HEADER = 100;
        private static final int TYPE_REASON = 102;

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderHolder(HeaderReportBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false));
                case TYPE_REASON:
                    return new ReasonHolder(ItemReasonBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent,
                            false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (holder instanceof ReasonHolder) {
                holder.bind(REASONS[position - 1], position);
            } else if (holder instanceof HeaderHolder) {
                holder.bind(position, position);
            }
        }

        @Override
        public int getItemCount() {
            return REASONS.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return TYPE_REASON;
        }
    }

    /**
     * Both a chosen reason and non-empty text are needed. Pictures are checked only when submit is
     * clicked.
     */
    private void updateSubmitEnabled() {
        if (selectedReason < 0 || TextUtils.isEmpty(content)) {
            binding.toolbar.setMenuEnable(false);
        } else {
            binding.toolbar.setMenuEnable(true);
        }
    }

    /**
     * Maps an upload index to the bean's current position in picList, comparing by reference. It
     * returns -1 when the bean has since been deleted, so late callbacks for removed pictures are
     * ignored. pos must be an index previously handed out from uploadBeans.
     */
    private int indexOfUpload(int pos) {
        PicListBean bean = uploadBeans.get(pos);
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i) == bean) return i;
        }
        return -1;
    }

    /**
     * pos is the uploadBeans index given when the upload started.
     */
    @Override
    public void onUploadProgress(int pos, int progress) {
        // pos is rebound from the upload index to the picList position before the list and adapter
        // are touched.
        pos = indexOfUpload(pos);
        if (pos < 0) return;
        picList.get(pos).progress = progress;
        picAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onUploadSuccess(int pos, String url) {
        pos = indexOfUpload(pos);
        if (pos < 0) return;
        // Marking 100 here is what lets the submit click go through.
        picList.get(pos).progress = 100;
        picList.get(pos).url = url;
        picList.get(pos).uploadStatus = 100;
        picAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onUploadFailed(int pos, int errCode) {
        // Returns early when no picture grid has been bound yet. It then resets progress and marks
        // the picture 101, so its cell shows the error icon with the retry or delete menu.
        if (picAdapter == null) return;
        pos = indexOfUpload(pos);
        if (pos < 0) return;
        picList.get(pos).progress = 0;
        picList.get(pos).uploadStatus = 101;
        picAdapter.notifyItemChanged(pos);
        ResUtil.showErrorCode(errCode);
    }
}
