/*
 * Binds the activity_qr_code_save layout, giving direct access to its FrameLayout root, an inner
 * FrameLayout, an ImageView, a BaseToolBar and a TextView. Both inflate overloads inflate without
 * attaching, add the root to parent when asked, and then call bind. bind checks each child in turn
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeSaveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCropContainer;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvSave;

  public QrCodeSaveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCropContainer,
      @NonNull ImageView ivQrCode, @NonNull BaseToolBar toolbar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.flCropContainer = flCropContainer;
    this.ivQrCode = ivQrCode;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to be resolved against and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code_save, parent, false);
    // The inflater was told not to attach, so this is the only attach step. It throws if parent is
    // null while the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeSaveBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_crop_container;
      FrameLayout flCropContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCropContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // R.id.toolbar is also used by GrantTitleBinding. The lookup only searches under this
      // rootView, so a toolbar in another layout is never matched.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view error.
      return new QrCodeSaveBinding((FrameLayout) rootView, flCropContainer, ivQrCode, toolbar,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
