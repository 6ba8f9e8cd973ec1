package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * Binds one row of the roll rank list. All eight child views are required, and a missing one
 * throws instead of leaving a null field.
 */
public final class RoomRollRankListBinding implements m3.c_2 {
  @g.o0_2
  public final RelativeLayout rootView;

  @g.o0_2
  public final View borderView;

  @g.o0_2
  public final ImageView crownImage;

  @g.o0_2
  public final OvalImageView headImage;

  @g.o0_2
  public final LinearLayout wealthLayout;

  @g.o0_2
  public final RelativeLayout headLayout;

  @g.o0_2
  public final FontTextView nameText;

  @g.o0_2
  public final TextView rankText;

  @g.o0_2
  public final TextView wealthText;

  /**
   * Here the parameter order matches the field order.
   */
  public RoomRollRankListBinding(@g.o0_2 RelativeLayout rootView, @g.o0_2 View borderView,
      @g.o0_2 ImageView crownImage, @g.o0_2 OvalImageView headImage,
      @g.o0_2 LinearLayout wealthLayout, @g.o0_2 RelativeLayout headLayout,
      @g.o0_2 FontTextView nameText, @g.o0_2 TextView rankText,
      @g.o0_2 TextView wealthText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.crownImage = crownImage;
    this.headImage = headImage;
    this.wealthLayout = wealthLayout;
    this.headLayout = headLayout;
    this.nameText = nameText;
    this.rankText = rankText;
    this.wealthText = wealthText;
  }

  @g.o0_2
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static RoomRollRankListBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. A true attach flag needs a non-null parent, since
   * addView is called on it.
   */
  @g.o0_2
  public static RoomRollRankListBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_roll_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static RoomRollRankListBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in constructor order. When several views are absent, only the first one checked
    // is reported.
    missingId: {
      id = R.Id.id_border;
      // The border is kept as a plain View without a cast, so any view type at id_border is
      // accepted.
      View borderView = m3.d_2.a(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.Id.id_iv_crown;
      ImageView crownImage = (ImageView) m3.d_2.a(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.Id.id_iv_head;
      OvalImageView headImage = (OvalImageView) m3.d_2.a(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.Id.id_ll_wealth;
      LinearLayout wealthLayout = (LinearLayout) m3.d_2.a(rootView, id);
      if (wealthLayout == null) {
        break missingId;
      }

      id = R.Id.id_rl_head;
      RelativeLayout headLayout = (RelativeLayout) m3.d_2.a(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.Id.id_tv_name;
      // This must be a FontTextView in the layout. A plain TextView at id_tv_name makes the cast
      // throw.
      FontTextView nameText = (FontTextView) m3.d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.Id.id_tv_rank;
      TextView rankText = (TextView) m3.d_2.a(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.Id.id_tv_wealth;
      TextView wealthText = (TextView) m3.d_2.a(rootView, id);
      if (wealthText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new RoomRollRankListBinding((RelativeLayout) rootView, borderView, crownImage,
          headImage, wealthLayout, headLayout, nameText, rankText, wealthText);
    }
    // Reached only through a break, with id still set to the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
