/*
 * Binds the activity_personality_joinroom_notify layout: a LinearLayout root with an EditText, an
 * ImageView, a nested LinearLayout, a BaseToolBar and two TextViews, all required. inflate builds
 * that tree and passes it to bind. bind finds each view under the root and throws on the first one
 * missing, so the constructor only ever sees a full set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

public final class JoinRoomNotifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivClear;

  /**
   * llCoinNotify is a LinearLayout below the root and a separate object from rootView.
   */
  @NonNull
  public final LinearLayout llCoinNotify;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvFree;

  public JoinRoomNotifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull ImageView ivClear, @NonNull LinearLayout llCoinNotify,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvAuditStatus, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.ivClear = ivClear;
    this.llCoinNotify = llCoinNotify;
    this.toolbar = toolbar;
    this.tvAuditStatus = tvAuditStatus;
    this.tvFree = tvFree;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinRoomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinRoomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching happens below,
    // and only if asked.
    View root = inflater.inflate(R.layout.activity_personality_joinroom_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinRoomNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If et_desc is absent, the other five are never searched and
    // the error names et_desc.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_coin_notify;
      LinearLayout llCoinNotify = ViewBindings.findChildViewById(rootView, id);
      if (llCoinNotify == null) {
        break missingId;
      }

      // The lookup is confined to this rootView, so only the toolbar inside this tree is found,
      // even though other layouts use the same id name.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout. Any other root type throws ClassCastException
      // here.
      return new JoinRoomNotifyBinding((LinearLayout) rootView, etDesc, ivClear, llCoinNotify,
          toolbar, tvAuditStatus, tvFree);
    }
    // Reports the id of the view that broke the block, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
