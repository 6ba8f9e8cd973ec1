package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.dialog_first_silide_num
 */
public final class FirstSlideNumBinding implements c_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

  @o0_2
  public final ImageView ivButtom;

  @o0_2
  public final ImageView ivSlideTop;

  public FirstSlideNumBinding(@o0_2 RelativeLayout rootView,
      @o0_2 EasyRecyclerAndHolderView easyRecyclerAndHolderView, @o0_2 ImageView ivButtom,
      @o0_2 ImageView ivSlideTop) {
    this.rootView = rootView;
    this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
    this.ivButtom = ivButtom;
    this.ivSlideTop = ivSlideTop;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the three required children in order. A null lookup breaks out, and the stored id goes
   * into the message of the thrown NullPointerException.
   */
  @o0_2
  public static FirstSlideNumBinding bind(@o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecyclerAndHolderView = d_2.a(rootView, id);
      if (easyRecyclerAndHolderView == null) {
        break missingId;
      }

      id = R.id.iv_buttom;
      ImageView ivButtom = d_2.a(rootView, id);
      if (ivButtom == null) {
        break missingId;
      }

      id = R.id.iv_slide_top;
      ImageView ivSlideTop = d_2.a(rootView, id);
      if (ivSlideTop == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FirstSlideNumBinding((RelativeLayout) rootView, easyRecyclerAndHolderView,
          ivButtom, ivSlideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static FirstSlideNumBinding inflate(@o0_2 LayoutInflater inflater) {
    // No parent and not attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @o0_2
  public static FirstSlideNumBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_silide_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
