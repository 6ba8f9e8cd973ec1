/*
 * Binds the item_highlights_single layout: three NiceImageViews, a PAGView, an ImageView and five
 * text views under a RelativeLayout root. Callers either inflate through one of the overloads or
 * call bind on an existing root, and both paths end in bind. bind resolves the ten children in a
 * fixed order and stops at the first missing ID. No field is set until all lookups succeed, so a
 * binding is either complete or never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightsSingleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NiceImageView idUserSend;

  @NonNull
  public final NiceImageView idUserSendTo;

  @NonNull
  public final NiceImageView niceIcon;

  /**
   * The binding only holds this reference; nothing here starts, stops or configures the PAGView.
   */
  @NonNull
  public final PAGView pagview;

  /**
   * Declared as ImageView, so the rl_HighLight_Level view in the layout must be an ImageView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView rlHighLightLevel;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvYymm;

  public HighlightsSingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView idUserSend, @NonNull NiceImageView idUserSendTo,
      @NonNull NiceImageView niceIcon, @NonNull PAGView pagview,
      @NonNull ImageView rlHighLightLevel, @NonNull TextView tvDd, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodNum, @NonNull TextView tvScore, @NonNull TextView tvYymm) {
    this.rootView = rootView;
    this.idUserSend = idUserSend;
    this.idUserSendTo = idUserSendTo;
    this.niceIcon = niceIcon;
    this.pagview = pagview;
    this.rlHighLightLevel = rlHighLightLevel;
    this.tvDd = tvDd;
    this.tvGoodName = tvGoodName;
    this.tvGoodNum = tvGoodNum;
    this.tvScore = tvScore;
    this.tvYymm = tvYymm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightsSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself, which bind
    // expects. Attaching is done afterward only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_highlights_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both tv_dd and tv_score were absent, the
    // message would name tv_dd, because the first failure leaves the block.
    missingId: {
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

      id = R.id.nice_icon;
      NiceImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
      if (niceIcon == null) {
        break missingId;
      }

      id = R.id.pagview;
      PAGView pagview = ViewBindings.findChildViewById(rootView, id);
      if (pagview == null) {
        break missingId;
      }

      id = R.id.rl_HighLight_Level;
      ImageView rlHighLightLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlHighLightLevel == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = ViewBindings.findChildViewById(rootView, id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_yymm;
      TextView tvYymm = ViewBindings.findChildViewById(rootView, id);
      if (tvYymm == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException even after all ten lookups pass.
      return new HighlightsSingleItemBinding((RelativeLayout) rootView, idUserSend, idUserSendTo,
          niceIcon, pagview, rlHighLightLevel, tvDd, tvGoodName, tvGoodNum, tvScore, tvYymm);
    }
    // This is the only failure path: the resource name of the last assigned id becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
