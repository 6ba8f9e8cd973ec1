package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;

import org.libpag.PAGView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of view_notify_confession. llRoot and rootView are the same ConstraintLayout.
 */
public final class NotifyConfessionBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ConstraintLayout llRoot;

  @o0_2
  public final PAGView pagView;

  @o0_2
  public final TextView tvDesc;

  @o0_2
  public final View viewClick;

  public NotifyConfessionBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ConstraintLayout llRoot, @o0_2 PAGView pagView, @o0_2 TextView tvDesc,
      @o0_2 View viewClick) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.pagView = pagView;
    this.tvDesc = tvDesc;
    this.viewClick = viewClick;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static NotifyConfessionBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static NotifyConfessionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching is done afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notify_confession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static NotifyConfessionBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.pag_view;
      PAGView pagView = d_2.a(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = d_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // viewClick is held as a plain View, so no narrower type is required of it.
      id = R.id.viewClick;
      View viewClick = d_2.a(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new NotifyConfessionBinding((ConstraintLayout) rootView, llRoot, pagView, tvDesc,
          viewClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
