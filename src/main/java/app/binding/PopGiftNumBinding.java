package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

/**
 * Binds one gift count entry with a number text, a number label and a bottom line.
 */
public final class PopGiftNumBinding implements m3.c_2 {
  @g.o0_2
  public final RelativeLayout rootView;

  @g.o0_2
  public final View bottomLine;

  @g.o0_2
  public final TextView numStrText;

  @g.o0_2
  public final TextView numText;

  /**
   * Parameters run numText, numStrText, bottomLine, the reverse of the field order. The first two
   * are both TextView, so swapping them still compiles.
   */
  public PopGiftNumBinding(@g.o0_2 RelativeLayout rootView, @g.o0_2 TextView numText,
      @g.o0_2 TextView numStrText, @g.o0_2 View bottomLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.numStrText = numStrText;
    this.numText = numText;
  }

  @g.o0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static PopGiftNumBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static PopGiftNumBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static PopGiftNumBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.Id.tv_num;
      TextView numText = (TextView) m3.d_2.a(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.Id.tv_num_str;
      TextView numStrText = (TextView) m3.d_2.a(rootView, id);
      if (numStrText == null) {
        break missingId;
      }

      id = R.Id.view_bottom_line;
      // The bottom line is kept as a plain View without a cast, so any view type at
      // view_bottom_line is accepted.
      View bottomLine = m3.d_2.a(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Arguments follow parameter order, not field order. The root must be a RelativeLayout.
      return new PopGiftNumBinding((RelativeLayout) rootView, numText, numStrText, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
