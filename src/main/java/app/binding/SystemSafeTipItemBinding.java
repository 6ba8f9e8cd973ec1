package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;

/**
 * The layout is a single TextView, so root and tipText refer to the same view.
 */
public final class SystemSafeTipItemBinding implements c_2 {
  @o0_2
  public final TextView root;

  @o0_2
  public final TextView tipText;

  public SystemSafeTipItemBinding(@o0_2 TextView root, @o0_2 TextView tipText) {
    this.root = root;
    this.tipText = tipText;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return root;
  }

  @o0_2
  public static SystemSafeTipItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SystemSafeTipItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_system_safe_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SystemSafeTipItemBinding bind(@o0_2 View rootView) {
    // Explicit check, because with no child lookups there is no id to name in a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView tipText = (TextView) rootView;

    return new SystemSafeTipItemBinding((TextView) rootView, tipText);
  }
}
