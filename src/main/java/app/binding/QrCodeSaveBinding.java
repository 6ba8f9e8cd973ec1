package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of activity_qr_code_save. None of the fields is null after bind returns.
 */
public final class QrCodeSaveBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout flCropContainer;

  @o0_2
  public final ImageView ivQrCode;

  @o0_2
  public final BaseToolBar toolbar;

  @o0_2
  public final TextView tvSave;

  public QrCodeSaveBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout flCropContainer,
      @o0_2 ImageView ivQrCode, @o0_2 BaseToolBar toolbar, @o0_2 TextView tvSave) {
    this.rootView = rootView;
    this.flCropContainer = flCropContainer;
    this.ivQrCode = ivQrCode;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static QrCodeSaveBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static QrCodeSaveBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false keeps the returned view as the inflated
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static QrCodeSaveBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_crop_container;
      FrameLayout flCropContainer = d_2.a(rootView, id);
      if (flCropContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = d_2.a(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = d_2.a(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a FrameLayout. It is cast only after all four lookups succeed.
      return new QrCodeSaveBinding((FrameLayout) rootView, flCropContainer, ivQrCode, toolbar,
          tvSave);
    }
    // id holds the failing lookup, so the message names it, for example "<package>:id/iv_qr_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
