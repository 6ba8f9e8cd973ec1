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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

/**
 * Binds gift_detail_rank. bind returns an instance only when all 8 child views are found, so
 * every field is non-null.
 */
public final class GiftDetailRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final RecyclerView contractRecyclerView;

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
  public final FrameLayout selfRootLayout;

  private GiftDetailRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankRecyclerView, @NonNull RecyclerView contractRecyclerView,
      @NonNull OvalImageView avatarImage, @NonNull TextView nicknameText,
      @NonNull TextView sendCountText, @NonNull TextView rankNumText,
      @NonNull ImageView rankIconImage, @NonNull FrameLayout selfRootLayout) {
    this.rootView = rootView;
    this.rankRecyclerView = rankRecyclerView;
    this.contractRecyclerView = contractRecyclerView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.sendCountText = sendCountText;
    this.rankNumText = rankNumText;
    this.rankIconImage = rankIconImage;
    this.selfRootLayout = selfRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_detail_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rank_recycler_view;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.contract_recycler_view;
      RecyclerView contractRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contractRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.self_root_layout;
      FrameLayout selfRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfRootLayout == null) {
        break missingId;
      }

      return new GiftDetailRankBinding((LinearLayout) rootView, rankRecyclerView,
          contractRecyclerView, avatarImage, nicknameText, sendCountText, rankNumText,
          rankIconImage, selfRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
