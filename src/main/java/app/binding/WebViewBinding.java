/*
 * Binds activity_webview, whose RelativeLayout root contains six required children looked up by
 * ID, including a progress bar, a FrameLayout, a BaseToolBar and a CustomWebView. A binding is
 * created by inflating, optionally attaching and then calling bind. bind reuses the root itself
 * for rootLayout and either builds the binding or throws a NullPointerException naming the first
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.main.view.CustomWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rlWebview;

  /**
   * Refers to the same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final CustomWebView webView;

  public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llToolbar,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rlWebview,
      @NonNull RelativeLayout rootLayout, @NonNull BaseToolBar toolbar,
      @NonNull View topStatusBar, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.rlWebview = rlWebview;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // parent must be non-null when true; the root is attached before bind, so it stays attached
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      FrameLayout rlWebview = ViewBindings.findChildViewById(rootView, R.id.rl_webview);
      if (rlWebview == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so no id is recorded for it; a root that
      // is not a RelativeLayout throws ClassCastException here, before the toolbar lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, R.id.view_top_status_bar);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((RelativeLayout) rootView, llToolbar, progressBar, rlWebview,
          rootLayout, toolbar, topStatusBar, webView);
    }
    // id names the lookup that failed; rootLayout never sets it, since it cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
