/*
 * Shows an app upgrade prompt, downloads the APK on request and hands the finished file to the
 * installer. setUpgradeInfo fills in the description and hides the close icon for versionState 2.
 * The update button starts a DownloadManager task whose listener drives the progress bar and, on
 * completion, installs the file and dismisses the dialog. The click handler and the listener share
 * the downloading flag, which blocks repeat starts, makes closing ask for confirmation and gates
 * end handling. Every dismissal records a version code from StaticResourceManager.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;

import app.binding.UpgradeDialogBinding;
import app.dialog2.BaseDialog;
import app.dialog2.TwoButtonDialog;
import app.goods.StaticResourceManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DownloadManager;
import app.util.DrawableBuilder;
import app.util.Logger;
import app.util.SpUtils;
import app.util.StoragePaths;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 升级弹窗
 */
public class UpgradeDialog extends BaseDialog<UpgradeDialogBinding> implements Consumer<View> {
    /**
     * Tag used for every upgrade log line in this class.
     */
    public static final String UPGRADE_KEY_PREFIX = "UpgradeDialog_";
    public UpgradeInfoItem upgradeInfo;
    public boolean downloading;
    /** Set when the dialog is the content of AppUpgradeActivity, which finishes once it is dismissed. */
    public boolean showInActivity;

    public UpgradeDialog(@NonNull Context context) {
        super(context);
    }

    public void setShowInActivity(boolean showInActivity) {
        this.showInActivity = showInActivity;
    }

    @Override
    public UpgradeDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return UpgradeDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void dismiss() {
        // The stored version code comes from StaticResourceManager, not from upgradeInfo. When
        // that holds no info nothing is saved, though the dialog is still dismissed.
        super.dismiss();
        UpgradeInfoItem item = StaticResourceManager.getInstance().getUpgradeInfo();
        if (item == null) return;
        //保存显示的版本号
        SpUtils.getInstance().putInt("UPGRADE_SHOW_VERSION", item.versionCode);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // While a download runs, closing needs confirmation: confirming cancels the download
            // and dismisses both dialogs, and declining leaves the download running.
            if (downloading) {
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
                twoButtonDialog.setExtraText(R.string.download_ing_cancel_tip);
                twoButtonDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        DownloadManager.getInstance().cancel();
                        dialog.dismiss();
                        UpgradeDialog.this.dismiss();
                    }
                });
                twoButtonDialog.show();
            } else {
                dismiss();
            }

        } else if (id == R.id.tv_update_now) {
            Logger.logWithTag(UPGRADE_KEY_PREFIX, "用户点击升级");
            // Repeat taps during a download are ignored, so only one task starts per download.
            if (downloading) {
                Logger.logWithTag(UPGRADE_KEY_PREFIX, "正在进行升级，直接结束本次点击");
                return;
            }
            downloading = true;

            binding.llDownloadProgress.setVisibility(View.VISIBLE);
            binding.progressBarDownload.setProgress(0);
            binding.tvProgress.setText("准备中...");

            // The update button stays hidden until taskEnd restores it.
            binding.tvUpdateNow.setVisibility(View.GONE);
            // upgradeInfo must be set before this click because its appUrl is read here; the file
            // goes to the APK directory from StoragePaths.
            DownloadManager.getInstance().downloadToPath(upgradeInfo.appUrl, StoragePaths.getApkDir(), false, new DownloadListener1() {
                @Override
                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                    Logger.logWithTag(UPGRADE_KEY_PREFIX, "taskStart：" + task.getUrl());
                }

                @Override
                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                    Logger.logWithTag(UPGRADE_KEY_PREFIX, "retry：" + task.getUrl());
                }

                @Override
                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    Logger.logWithTag(UPGRADE_KEY_PREFIX, "connected：" + task.getUrl());
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                    // The fraction is multiplied by 100 and truncated to an int: 2,500,000 of
                    // 10,000,000 bytes gives 0.25, then 25, shown as "25%".
                    double cp = ((double) currentOffset / (double) totalLength);
                    int progress = (int) (cp * 100);
                    binding.progressBarDownload.setProgress(progress);
                    binding.tvProgress.setText(progress + "%");
                    Logger.logWithTag(UPGRADE_KEY_PREFIX, "taskProgress：" + task.getUrl() + "::progress:" + progress + "%");
                    if (progress == 100) {
                        Logger.logWithTag(UPGRADE_KEY_PREFIX, "taskProgress_AllFetched：" + task.getUrl());
                    }
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                    Logger.logWithTag(UPGRADE_KEY_PREFIX, "taskEnd：" + task.getUrl());
                    // End handling runs only while the flag is set. Once it is cleared, a later
                    // end callback returns here without touching the views.
                    if (!downloading) return;
                    downloading = false;
                    binding.llDownloadProgress.setVisibility(View.GONE);
                    binding.tvUpdateNow.setVisibility(View.VISIBLE);

                    switch (cause) {
                        case COMPLETED:
                            Logger.logWithTag(UPGRADE_KEY_PREFIX, "taskEnd_Success:" + task.getUrl());
                            // The completed file goes to the installer and the dialog closes,
                            // which also records the version code in dismiss.
                            AppUtils.installApk(getContext(), task.getFile());
                            UpgradeDialog.this.dismiss();
                            break;
                        // Any cause other than COMPLETED, SAME_TASK_BUSY included, counts as a
                        // failure. The exception's message is shown if there is one, otherwise a
                        // generic failure string, and the update button is available again.
                        case SAME_TASK_BUSY:
                        default:
                            Logger.logWithTag(UPGRADE_KEY_PREFIX, "taskEnd_Failed:" + cause.toString());
                            if (realCause != null)
                                ToastHelper.showShort(realCause.getLocalizedMessage());
                            else
                                ToastHelper.showShortResource(R.string.dowload_apk_failed);

                            break;
                    }
                }
            });
        }
    }

    public void setUpgradeInfo(UpgradeInfoItem upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
        String upgradeInfoStr = this.upgradeInfo.versionDesc;
        // Turns each literal backslash followed by n in the description into a real line break, so
        // a description reading A\nB shows A and B on separate lines.
        upgradeInfoStr = upgradeInfoStr.replace("\\n", "\n");
        binding.tvUpdateDesc.setText(upgradeInfoStr);
        // versionState 2 hides the close icon. Since outside touches are also disabled, the user
        // then cannot close the dialog with the close icon or an outside tap.
        if (this.upgradeInfo.versionState == 2) {
            binding.ivClose.setVisibility(View.GONE);
        } else {
            binding.ivClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupListeners() {
        // Resets to the idle layout: update button visible and progress row hidden.
        DrawableBuilder.create().setRadius(16).setSolidColorRes(R.color.c_010827).buildDrawable(binding.ivContent);
        binding.tvUpdateNow.setVisibility(View.VISIBLE);
        binding.llDownloadProgress.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
        ClickUtils.setClickListener(binding.tvUpdateNow, this);
        ClickUtils.setClickListener(binding.ivClose, this);
    }
}
