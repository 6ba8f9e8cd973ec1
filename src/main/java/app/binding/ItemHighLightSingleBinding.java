package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.NiceImageView;

/**
 * Binds item_high_light_single. bind returns an instance only when all 8 child views are
 * found, so every field is non-null.
 */
public final class ItemHighLightSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHighLightLevel;

  @NonNull
  public final NiceImageView niceIcon;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvYymm;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final NiceImageView idUserSend;

  @NonNull
  public final NiceImageView idUserSendTo;

  @NonNull
  public final EasyRecyclerAndHolderView easyRecyclerView;

  private ItemHighLightSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHighLightLevel, @NonNull NiceImageView niceIcon,
      @NonNull TextView tvDd, @NonNull TextView tvYymm, @NonNull TextView tvScore,
      @NonNull NiceImageView idUserSend, @NonNull NiceImageView idUserSendTo,
      @NonNull EasyRecyclerAndHolderView easyRecyclerView) {
    this.rootView = rootView;
    this.rlHighLightLevel = rlHighLightLevel;
    this.niceIcon = niceIcon;
    this.tvDd = tvDd;
    this.tvYymm = tvYymm;
    this.tvScore = tvScore;
    this.idUserSend = idUserSend;
    this.idUserSendTo = idUserSendTo;
    this.easyRecyclerView = easyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighLightSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighLightSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_light_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighLightSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_high_light_level;
      RelativeLayout rlHighLightLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlHighLightLevel == null) {
        break missingId;
      }

      id = R.id.nice_icon;
      NiceImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
      if (niceIcon == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = ViewBindings.findChildViewById(rootView, id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_yymm;
      TextView tvYymm = ViewBindings.findChildViewById(rootView, id);
      if (tvYymm == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.id_user_send;
      NiceImageView idUserSend = ViewBindings.findChildViewById(rootView, id);
      if (idUserSend == null) {
        break missingId;
      }

      id = R.id.id_user_send_to;
      NiceImageView idUserSendTo = ViewBindings.findChildViewById(rootView, id);
      if (idUserSendTo == null) {
        break missingId;
      }

      id = R.id.easy_recycler_view;
      EasyRecyclerAndHolderView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      return new ItemHighLightSingleBinding((LinearLayout) rootView, rlHighLightLevel, niceIcon,
          tvDd, tvYymm, tvScore, idUserSend, idUserSendTo, easyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
