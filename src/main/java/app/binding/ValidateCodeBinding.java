/*
 * Binds the fragment_validate_code layout: a LinearLayout root holding a StrokeEditText input,
 * three TextViews and an ImageView stored as back. inflate builds the tree and passes it to bind.
 * bind resolves the five children by id in order, then constructs the instance. If an id cannot be
 * found, bind throws a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;

public final class ValidateCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the id iv_back. The field name and the id name differ, so look for iv_back in the
   * layout, not back.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final StrokeEditText etInputContent;

  @NonNull
  public final TextView idTvPhone;

  @NonNull
  public final TextView idTvSendCode;

  @NonNull
  public final TextView tvReGetCode;

  /**
   * back is fourth among the parameters but first among the fields. idTvPhone, idTvSendCode and
   * tvReGetCode are all TextViews, so bind must keep them in this order, or their texts land in
   * the wrong views.
   */
  public ValidateCodeBinding(@NonNull LinearLayout rootView,
      @NonNull StrokeEditText etInputContent, @NonNull TextView idTvPhone,
      @NonNull TextView idTvSendCode, @NonNull ImageView back, @NonNull TextView tvReGetCode) {
    this.rootView = rootView;
    this.back = back;
    this.etInputContent = etInputContent;
    this.idTvPhone = idTvPhone;
    this.idTvSendCode = idTvSendCode;
    this.tvReGetCode = tvReGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is added to it with
   * an explicit addView.
   */
  @NonNull
  public static ValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order et_input_content, id_tv_phone, id_tv_send_code, iv_back,
   * tv_re_get_code. For example, if iv_back and tv_re_get_code are both absent, the message names
   * iv_back.
   */
  @NonNull
  public static ValidateCodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input_content;
      StrokeEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.id_tv_phone;
      TextView idTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (idTvPhone == null) {
        break missingId;
      }

      id = R.id.id_tv_send_code;
      TextView idTvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (idTvSendCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView tvReGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReGetCode == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element; any other root type throws a
      // ClassCastException instead of the missing-view message.
      return new ValidateCodeBinding((LinearLayout) rootView, etInputContent, idTvPhone,
          idTvSendCode, back, tvReGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
