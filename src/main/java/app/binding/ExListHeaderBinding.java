package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

/**
 * Binds a header row with three required text views. A missing view raises an exception and never
 * leaves a null field.
 */
public final class ExListHeaderBinding implements m3.c_2 {
  @g.o0_2
  public final LinearLayout rootView;

  @g.o0_2
  public final TextView beBrokenTimesText;

  @g.o0_2
  public final TextView breakTimesText;

  @g.o0_2
  public final TextView exNumText;

  public ExListHeaderBinding(@g.o0_2 LinearLayout rootView,
      @g.o0_2 TextView beBrokenTimesText, @g.o0_2 TextView breakTimesText,
      @g.o0_2 TextView exNumText) {
    this.rootView = rootView;
    this.beBrokenTimesText = beBrokenTimesText;
    this.breakTimesText = breakTimesText;
    this.exNumText = exNumText;
  }

  @g.o0_2
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static ExListHeaderBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static ExListHeaderBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true flag below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ex_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static ExListHeaderBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The views are checked as be-broken times, break times, then ex num. The first one absent is
    // the one reported.
    missingId: {
      id = R.Id.id_tv_be_broken_times;
      TextView beBrokenTimesText = (TextView) m3.d_2.a(rootView, id);
      if (beBrokenTimesText == null) {
        break missingId;
      }

      id = R.Id.id_tv_break_times;
      TextView breakTimesText = (TextView) m3.d_2.a(rootView, id);
      if (breakTimesText == null) {
        break missingId;
      }

      id = R.Id.id_tv_ex_num;
      TextView exNumText = (TextView) m3.d_2.a(rootView, id);
      if (exNumText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ExListHeaderBinding((LinearLayout) rootView, beBrokenTimesText, breakTimesText,
          exNumText);
    }
    // Each step sets id before its lookup, so id still holds the failing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
