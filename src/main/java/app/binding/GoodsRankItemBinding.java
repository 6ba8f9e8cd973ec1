package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * Binds goods_rank_item. bind returns an instance only when all 6 child views are found, so
 * every field is non-null.
 */
public final class GoodsRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView sendCountText;

  @NonNull
  public final TextView rankNumText;

  @NonNull
  public final ImageView rankIconImage;

  @NonNull
  public final RelativeLayout rootLayout;

  private GoodsRankItemBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView avatarImage,
      @NonNull TextView nicknameText, @NonNull TextView sendCountText,
      @NonNull TextView rankNumText, @NonNull ImageView rankIconImage,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.sendCountText = sendCountText;
    this.rankNumText = rankNumText;
    this.rankIconImage = rankIconImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      OvalImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.send_count_text;
      TextView sendCountText = ViewBindings.findChildViewById(rootView, id);
      if (sendCountText == null) {
        break missingId;
      }

      id = R.id.rank_num_text;
      TextView rankNumText = ViewBindings.findChildViewById(rootView, id);
      if (rankNumText == null) {
        break missingId;
      }

      id = R.id.rank_icon_image;
      ImageView rankIconImage = ViewBindings.findChildViewById(rootView, id);
      if (rankIconImage == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new GoodsRankItemBinding((LinearLayout) rootView, avatarImage, nicknameText,
          sendCountText, rankNumText, rankIconImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
