package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for dialog_rules: a LinearLayout root with ivClose, tvContent and tvNull, all three
 * required.
 */
public final class RulesDialogBinding implements c_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final ImageView ivClose;

  @o0_2
  public final TextView tvContent;

  @o0_2
  public final TextView tvNull;

  public RulesDialogBinding(@o0_2 LinearLayout root, @o0_2 ImageView ivClose,
      @o0_2 TextView tvContent, @o0_2 TextView tvNull) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvNull = tvNull;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static RulesDialogBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RulesDialogBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching to a parent happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RulesDialogBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out to the exception; reaching the return means all three
    // views were found.
    missingId: {
      id = R.id.iv_close;
      // Each cast fails with ClassCastException if the view under that id has another type.
      ImageView ivClose = (ImageView) d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) d_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = (TextView) d_2.a(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      return new RulesDialogBinding((LinearLayout) rootView, ivClose, tvContent, tvNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
