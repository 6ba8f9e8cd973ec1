/*
 * Binds the view_mic_name layout, a LinearLayout root that holds a nameplate FrameLayout, an
 * ImageView, a PAGView, a TextView and a FontTextView. The inflate overloads create the layout and
 * delegate to bind. bind resolves the five children in a fixed order and fails on the first one
 * that is absent. The binding keeps no state beyond its final view references, so one instance
 * serves one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class MicNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNameplate;

  @NonNull
  public final ImageView ivNobleNameplate;

  @NonNull
  public final PAGView pagViewMic;

  @NonNull
  public final TextView tvMicName;

  @NonNull
  public final FontTextView tvMicPosition;

  public MicNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNameplate,
      @NonNull ImageView ivNobleNameplate, @NonNull PAGView pagViewMic,
      @NonNull TextView tvMicName, @NonNull FontTextView tvMicPosition) {
    this.rootView = rootView;
    this.flNameplate = flNameplate;
    this.ivNobleNameplate = ivNobleNameplate;
    this.pagViewMic = pagViewMic;
    this.tvMicName = tvMicName;
    this.tvMicPosition = tvMicPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand afterwards. This way the value returned
    // here is the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.view_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, and a null result jumps past the
    // constructor to the error path, which names that ID. For example, if tv_mic_name is absent,
    // the exception names tv_mic_name and tv_mic_position is never searched.
    missingId: {
      id = R.id.fl_nameplate;
      FrameLayout flNameplate = ViewBindings.findChildViewById(rootView, id);
      if (flNameplate == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView ivNobleNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleNameplate == null) {
        break missingId;
      }

      id = R.id.pag_view_mic;
      PAGView pagViewMic = ViewBindings.findChildViewById(rootView, id);
      if (pagViewMic == null) {
        break missingId;
      }

      id = R.id.tv_mic_name;
      TextView tvMicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMicName == null) {
        break missingId;
      }

      id = R.id.tv_mic_position;
      FontTextView tvMicPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPosition == null) {
        break missingId;
      }

      return new MicNameBinding((LinearLayout) rootView, flNameplate, ivNobleNameplate, pagViewMic,
          tvMicName, tvMicPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
