package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of the dialog_healthymodel layout. bind() either fills every field or throws, so
 * no field is ever left null.
 */
public final class HealthyModelDialogBinding implements c_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final TextView tvClear;

  @o0_2
  public final TextView tvKnow;

  @o0_2
  public final TextView tvOpenHealthyModel;

  public HealthyModelDialogBinding(@o0_2 LinearLayout root, @o0_2 TextView tvClear,
      @o0_2 TextView tvKnow, @o0_2 TextView tvOpenHealthyModel) {
    this.root = root;
    this.tvClear = tvClear;
    this.tvKnow = tvKnow;
    this.tvOpenHealthyModel = tvOpenHealthyModel;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static HealthyModelDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static HealthyModelDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root and not the
    // parent; bind() needs that root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_healthymodel, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static HealthyModelDialogBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup leaves this block early; the only normal exit is the return below.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = (TextView) d_2.a(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = (TextView) d_2.a(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open_healthy_model;
      TextView tvOpenHealthyModel = (TextView) d_2.a(rootView, id);
      if (tvOpenHealthyModel == null) {
        break missingId;
      }

      return new HealthyModelDialogBinding((LinearLayout) rootView, tvClear, tvKnow,
          tvOpenHealthyModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
