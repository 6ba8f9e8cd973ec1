package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.activity_friend_list
 */
public final class FriendListBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout root;

  @o0_2
  public final ImageView ivBg;

  public FriendListBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout root,
      @o0_2 ImageView ivBg) {
    this.rootView = rootView;
    this.root = root;
    this.ivBg = ivBg;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FriendListBinding bind(@o0_2 View rootView) {
    // root and rootView end up as the same FrameLayout instance. The cast throws
    // ClassCastException if the layout root has another type.
    FrameLayout root = (FrameLayout) rootView;
    int id;
    // On break, id still holds iv_bg, so the exception names it.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = d_2.a(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new FriendListBinding((FrameLayout) rootView, root, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static FriendListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FriendListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
