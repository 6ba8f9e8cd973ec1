package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.view_chat_top_tip
 */
public final class ChatTopTipBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout root;

  @o0_2
  public final OvalImageView ivPic;

  @o0_2
  public final TextView callBack;

  @o0_2
  public final TextView content;

  @o0_2
  public final TextView title;

  @o0_2
  public final TextView userTitle;

  public ChatTopTipBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout root,
      @o0_2 OvalImageView ivPic, @o0_2 TextView callBack, @o0_2 TextView content,
      @o0_2 TextView title, @o0_2 TextView userTitle) {
    this.rootView = rootView;
    this.root = root;
    this.ivPic = ivPic;
    this.callBack = callBack;
    this.content = content;
    this.title = title;
    this.userTitle = userTitle;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ChatTopTipBinding bind(@o0_2 View rootView) {
    // rootView doubles as the root field, so root and rootView are always the same FrameLayout.
    // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    int id;
    // Each id is stored before its lookup, so after a break the id names the first required view
    // not found. Reordering the lookups changes which id is reported.
    missingId: {
      id = R.id.iv_pic;
      OvalImageView ivPic = d_2.a(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_call_back;
      TextView callBack = d_2.a(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = d_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView userTitle = d_2.a(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      return new ChatTopTipBinding((FrameLayout) rootView, root, ivPic, callBack, content, title,
          userTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static ChatTopTipBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ChatTopTipBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; addView below is the
    // only attachment.
    View root = inflater.inflate(R.layout.view_chat_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
