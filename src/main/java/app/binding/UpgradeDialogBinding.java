/*
 * Binds the dialog_upgrade layout, a RelativeLayout root with nine required child views: a close
 * ImageView, a content RelativeLayout, a progress LinearLayout with its ProgressBar, and five
 * TextViews. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * the children by id in a fixed order and builds the binding, or throws on the first one that is
 * missing. The fields are final, so a binding keeps the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as RelativeLayout, so the view with id iv_content must be a RelativeLayout or
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout ivContent;

  @NonNull
  public final LinearLayout llDownloadProgress;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvUpdateContentTitle;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvUpdateNow;

  /**
   * Eight parameters after the root are views of different types, but the five TextViews can be
   * swapped without a compile error; keep their order the same as in bind's call.
   */
  public UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout ivContent, @NonNull LinearLayout llDownloadProgress,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView tvProgress,
      @NonNull TextView tvTotalTitle, @NonNull TextView tvUpdateContentTitle,
      @NonNull TextView tvUpdateDesc, @NonNull TextView tvUpdateNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.llDownloadProgress = llDownloadProgress;
    this.progressBarDownload = progressBarDownload;
    this.tvProgress = tvProgress;
    this.tvTotalTitle = tvTotalTitle;
    this.tvUpdateContentTitle = tvUpdateContentTitle;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent and
    // bind would then search from the wrong view; addView attaches afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run from iv_close to tv_update_now; only a complete run reaches the return, and
    // any null breaks out with id set to the failing view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findChildViewById returns an unchecked generic type, so a view of another class under
      // iv_content throws ClassCastException at this assignment instead of breaking to the
      // missing-view error.
      RelativeLayout ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_download_progress;
      LinearLayout llDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar_download;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content_title;
      TextView tvUpdateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_desc;
      TextView tvUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine children have been found.
      return new UpgradeDialogBinding((RelativeLayout) rootView, ivClose, ivContent,
          llDownloadProgress, progressBarDownload, tvProgress, tvTotalTitle, tvUpdateContentTitle,
          tvUpdateDesc, tvUpdateNow);
    }
    // getResourceName turns the failing id into its package:type/entry form so the exception names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
