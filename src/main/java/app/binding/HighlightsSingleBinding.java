package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

/**
 * Binds highlights_single. bind returns an instance only when all 10 child views are found, so
 * every field is non-null.
 */
public final class HighlightsSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View guideView;

  @NonNull
  public final BaseToolBar titleBar;

  @NonNull
  public final FrameLayout saveLayout;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final FrameLayout captureArea;

  @NonNull
  public final TextView showStatusText;

  @NonNull
  public final View watermarkView;

  private HighlightsSingleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout moreLayout,
      @NonNull ViewPager viewPager, @NonNull View guideView, @NonNull BaseToolBar titleBar,
      @NonNull FrameLayout saveLayout, @NonNull FrameLayout shareLayout,
      @NonNull ImageView qrCodeImage, @NonNull FrameLayout captureArea,
      @NonNull TextView showStatusText, @NonNull View watermarkView) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
    this.viewPager = viewPager;
    this.guideView = guideView;
    this.titleBar = titleBar;
    this.saveLayout = saveLayout;
    this.shareLayout = shareLayout;
    this.qrCodeImage = qrCodeImage;
    this.captureArea = captureArea;
    this.showStatusText = showStatusText;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.highlights_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_layout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.guide_view;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.save_layout;
      FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.capture_area;
      FrameLayout captureArea = ViewBindings.findChildViewById(rootView, id);
      if (captureArea == null) {
        break missingId;
      }

      id = R.id.show_status_text;
      TextView showStatusText = ViewBindings.findChildViewById(rootView, id);
      if (showStatusText == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      View watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      return new HighlightsSingleBinding((LinearLayout) rootView, moreLayout, viewPager, guideView,
          titleBar, saveLayout, shareLayout, qrCodeImage, captureArea, showStatusText,
          watermarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
