/*
 * Binds the dialog_gift_detail layout: a RelativeLayout root with seven required views plus one
 * included layout, which is wrapped in its own UserDetailGiftBinding. The inflate overloads build
 * the tree and call bind. bind checks the ids in alphabetical order and stops at the first missing
 * one. The included layout is bound in the middle of that sequence, so a failure inside it
 * surfaces before view_pager is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.jaygoo.widget.RangeSeekBar;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftDetailDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Although named like an image, this is a FrameLayout found under iv_top_img. Other layouts can
   * use the same id with a different type, because each binding searches only its own tree.
   */
  @NonNull
  public final FrameLayout ivTopImg;

  @NonNull
  public final LinearLayout llGiftPrice;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final FontTextView tvGiftDetailState;

  @NonNull
  public final FontTextView tvWorthNum;

  /**
   * Holds a nested binding rather than a View, so views inside the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final UserDetailGiftBinding viewGiftInfo;

  @NonNull
  public final ViewPager viewPager;

  public GiftDetailDialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout ivTopImg,
      @NonNull LinearLayout llGiftPrice, @NonNull LinearLayout llIndicator,
      @NonNull RangeSeekBar seekBar, @NonNull FontTextView tvGiftDetailState,
      @NonNull FontTextView tvWorthNum, @NonNull UserDetailGiftBinding viewGiftInfo,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivTopImg = ivTopImg;
    this.llGiftPrice = llGiftPrice;
    this.llIndicator = llIndicator;
    this.seekBar = seekBar;
    this.tvGiftDetailState = tvGiftDetailState;
    this.tvWorthNum = tvWorthNum;
    this.viewGiftInfo = viewGiftInfo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_top_img;
      FrameLayout ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ll_gift_price;
      LinearLayout llGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPrice == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_gift_detail_state;
      FontTextView tvGiftDetailState = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDetailState == null) {
        break missingId;
      }

      id = R.id.tv_worth_num;
      FontTextView tvWorthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorthNum == null) {
        break missingId;
      }

      id = R.id.view_gift_info;
      // Kept as a plain View because its typing is left to the nested binding created next.
      View viewGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftInfo == null) {
        break missingId;
      }
      // Runs before the view_pager lookup. Anything UserDetailGiftBinding.bind throws leaves this
      // method directly, not through the missingId message below.
      UserDetailGiftBinding binding_viewGiftInfo = UserDetailGiftBinding.bind(viewGiftInfo);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the nested binding is passed in place of the raw
      // included view.
      return new GiftDetailDialogBinding((RelativeLayout) rootView, ivTopImg, llGiftPrice,
          llIndicator, seekBar, tvGiftDetailState, tvWorthNum, binding_viewGiftInfo, viewPager);
    }
    // id holds the first id not found by this method's own lookups; it never names a view that is
    // missing inside the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
