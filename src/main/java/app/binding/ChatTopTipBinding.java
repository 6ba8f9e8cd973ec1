/*
 * Wraps the view_chat_top_tip layout: a FrameLayout root with an OvalImageView and four TextViews,
 * each kept in a final field. The inflate methods inflate the layout and pass it to bind, or a
 * caller can call bind on a view that is already inflated. bind resolves every child by ID in a
 * fixed order. It throws a NullPointerException naming the first ID it cannot find, so a binding
 * that gets built always holds all five child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.view_chat_top_tip
 */
public final class ChatTopTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes that result to
   * both fields.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final OvalImageView ivPic;

  /**
   * Bound to R.id.ll_call_back and cast to TextView, so the view with that ID must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView callBack;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userTitle;

  public ChatTopTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull OvalImageView ivPic, @NonNull TextView callBack, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.root = root;
    this.ivPic = ivPic;
    this.callBack = callBack;
    this.content = content;
    this.title = title;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopTipBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a FrameLayout throws ClassCastException before any
    // child lookup runs.
    FrameLayout root = (FrameLayout) rootView;
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_call_back;
      TextView callBack = ViewBindings.findChildViewById(rootView, id);
      if (callBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      return new ChatTopTipBinding((FrameLayout) rootView, root, ivPic, callBack, content, title,
          userTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_chat_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
