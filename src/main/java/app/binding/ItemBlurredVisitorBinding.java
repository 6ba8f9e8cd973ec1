package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * Binds item_blurred_visitor. bind returns an instance only when all 6 child views are found,
 * so every field is non-null.
 */
public final class ItemBlurredVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivNameBlur;

  @NonNull
  public final TextView tvVisitCount;

  @NonNull
  public final TextView tvTrackInfo;

  private ItemBlurredVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull OvalImageView ivPic,
      @NonNull TextView tvContent, @NonNull ImageView ivNameBlur, @NonNull TextView tvVisitCount,
      @NonNull TextView tvTrackInfo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.ivNameBlur = ivNameBlur;
    this.tvVisitCount = tvVisitCount;
    this.tvTrackInfo = tvTrackInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlurredVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlurredVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blurred_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlurredVisitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_name_blur;
      ImageView ivNameBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivNameBlur == null) {
        break missingId;
      }

      id = R.id.tv_visit_count;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      id = R.id.tv_track_info;
      TextView tvTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackInfo == null) {
        break missingId;
      }

      return new ItemBlurredVisitorBinding((LinearLayout) rootView, contentLayout, ivPic, tvContent,
          ivNameBlur, tvVisitCount, tvTrackInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
