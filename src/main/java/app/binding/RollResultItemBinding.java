/*
 * Binds the item_roll_result_item layout: an ImageView, a StarsLevelView, a FontTextView and a
 * TextView under a LinearLayout root. Both inflate overloads end in bind. bind resolves iv_pic,
 * slv_head_stars, tv_good_day and tv_name in that order and fails fast on the first one absent, so
 * callers never get a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StarsLevelView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RollResultItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final StarsLevelView slvHeadStars;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvName;

  public RollResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull StarsLevelView slvHeadStars, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.slvHeadStars = slvHeadStars;
    this.tvGoodDay = tvGoodDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RollResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so layout params from a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RollResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root that bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_roll_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RollResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView slvHeadStars = ViewBindings.findChildViewById(rootView, id);
      if (slvHeadStars == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      // tv_good_day must resolve to a FontTextView; a plain TextView there throws
      // ClassCastException at this assignment rather than the missing-ID error.
      FontTextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RollResultItemBinding((LinearLayout) rootView, ivPic, slvHeadStars, tvGoodDay,
          tvName);
    }
    // id holds the ID that came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
