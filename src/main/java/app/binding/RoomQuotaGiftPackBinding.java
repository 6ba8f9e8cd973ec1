/*
 * Gives typed access to the views of the dialog_room_quotagiftpack_activities layout, whose root
 * is a RelativeLayout: gift pack One, Two and Three containers, tag containers and texts, two pay
 * bottom layouts, price and count-down texts, content layouts, a close view and a ViewPager. Both
 * inflate overloads pass the inflated root to bind, which resolves each child by id and stops at
 * the first one absent, throwing a NullPointerException that names it. Every field of a binding
 * returned by bind is therefore non-null, and rootLayout is the same object as rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

//礼包页面布局
public final class RoomQuotaGiftPackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  //礼包 1 层
  @NonNull
  public final FrameLayout giftPackOneLayout;

  //礼包1 层标签
  @NonNull
  public final FrameLayout giftPackOneTagLayout;

  //礼包 3 层
  @NonNull
  public final FrameLayout giftPackThreeLayout;

  //礼包3 层标签
  @NonNull
  public final FrameLayout giftPackThreeTagLayout;

  //礼包 2 层
  @NonNull
  public final FrameLayout giftPackTwoLayout;

  //礼包2 层标签
  @NonNull
  public final FrameLayout giftPackTwoTagLayout;

  //底部布局
  @NonNull
  public final LinearLayout bottomsLayout;

  //按钮支付 1 层布局
  @NonNull
  public final RelativeLayout payBottomLayout;

  //按钮支付 2层布局
  @NonNull
  public final RelativeLayout payBottom2Layout;

  //rootview
  @NonNull
  public final RelativeLayout rootLayout;

  //content
  @NonNull
  public final RelativeLayout contentLayout;

  //礼物内容布局
  @NonNull
  public final RelativeLayout giftsContentLayout;

  /**
   * allPayText and the count-down and price texts below are plain TextViews; their content is set
   * by callers, not by this binding.
   */
  @NonNull
  public final TextView allPayText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView countDown2Text;

  @NonNull
  public final TextView currentPriceText;

  @NonNull
  public final TextView currentPrice2Text;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView originalPrice2Text;

  @NonNull
  public final TextView giftPackOneText;

  @NonNull
  public final TextView giftPackThreeText;

  @NonNull
  public final TextView giftPackTwoText;

  /**
   * Declared as plain View, so any widget with that id satisfies bind, and callers need a cast for
   * type-specific methods.
   */
  @NonNull
  public final View closeView;

  /**
   * The ViewPager is stored as found; no adapter is set here, so callers must attach one before
   * any page shows.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores every argument unchanged and checks none of them, so the non-null guarantee of the
   * fields holds only for instances built by bind.
   */
  public RoomQuotaGiftPackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout giftPackOneLayout, @NonNull FrameLayout giftPackOneTagLayout,
      @NonNull FrameLayout giftPackThreeLayout, @NonNull FrameLayout giftPackThreeTagLayout,
      @NonNull FrameLayout giftPackTwoLayout, @NonNull FrameLayout giftPackTwoTagLayout,
      @NonNull LinearLayout bottomsLayout, @NonNull RelativeLayout payBottomLayout,
      @NonNull RelativeLayout payBottom2Layout, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout giftsContentLayout,
      @NonNull TextView allPayText, @NonNull TextView countDownText,
      @NonNull TextView countDown2Text, @NonNull TextView currentPriceText,
      @NonNull TextView currentPrice2Text, @NonNull TextView originalPriceText,
      @NonNull TextView originalPrice2Text, @NonNull TextView giftPackOneText,
      @NonNull TextView giftPackThreeText, @NonNull TextView giftPackTwoText,
      @NonNull View closeView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.giftPackOneLayout = giftPackOneLayout;
    this.giftPackOneTagLayout = giftPackOneTagLayout;
    this.giftPackThreeLayout = giftPackThreeLayout;
    this.giftPackThreeTagLayout = giftPackThreeTagLayout;
    this.giftPackTwoLayout = giftPackTwoLayout;
    this.giftPackTwoTagLayout = giftPackTwoTagLayout;
    this.bottomsLayout = bottomsLayout;
    this.payBottomLayout = payBottomLayout;
    this.payBottom2Layout = payBottom2Layout;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.giftsContentLayout = giftsContentLayout;
    this.allPayText = allPayText;
    this.countDownText = countDownText;
    this.countDown2Text = countDown2Text;
    this.currentPriceText = currentPriceText;
    this.currentPrice2Text = currentPrice2Text;
    this.originalPriceText = originalPriceText;
    this.originalPrice2Text = originalPrice2Text;
    this.giftPackOneText = giftPackOneText;
    this.giftPackThreeText = giftPackThreeText;
    this.giftPackTwoText = giftPackTwoText;
    this.closeView = closeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to generate layout params from, so the returned
   * root carries none until it is added somewhere.
   */
  @NonNull
  public static RoomQuotaGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomQuotaGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; parent, when
    // given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_room_quotagiftpack_activities, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also take a root inflated elsewhere, as long as it is a RelativeLayout holding every
   * required id.
   */
  @NonNull
  public static RoomQuotaGiftPackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, and each failure breaks out of this block to the throw
    // below, so only the first missing view is reported even if several are absent.
    missingId: {
      // The gift pack containers are checked as One, Three, Two because the lookups follow the
      // alphabetical order of the ids, not the order of the names; with several missing, the
      // earliest id in that order is the one named.
      id = R.id.fl_quogiftpack_one;
      FrameLayout giftPackOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackOneLayout == null) {
        break missingId;
      }

      id = R.id.fl_quogiftpack_one_tag;
      FrameLayout giftPackOneTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackOneTagLayout == null) {
        break missingId;
      }

      id = R.id.fl_quogiftpack_three;
      FrameLayout giftPackThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackThreeLayout == null) {
        break missingId;
      }

      id = R.id.fl_quogiftpack_three_tag;
      FrameLayout giftPackThreeTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackThreeTagLayout == null) {
        break missingId;
      }

      id = R.id.fl_quogiftpack_two;
      FrameLayout giftPackTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackTwoLayout == null) {
        break missingId;
      }

      id = R.id.fl_quogiftpack_two_tag;
      FrameLayout giftPackTwoTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftPackTwoTagLayout == null) {
        break missingId;
      }

      // The id for bottomsLayout is ll_lay_bottoms2, which does not follow the field name.
      id = R.id.ll_lay_bottoms2;
      LinearLayout bottomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomsLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_bottom;
      RelativeLayout payBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_bottom2;
      RelativeLayout payBottom2Layout = ViewBindings.findChildViewById(rootView, id);
      if (payBottom2Layout == null) {
        break missingId;
      }

      // rootLayout is not looked up among the children: it is the root itself cast to
      // RelativeLayout, so rootLayout and rootView end up as one object. Because the cast comes
      // here, after nine successful lookups, a root of another type throws ClassCastException only
      // once those nine views exist.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_gifts_content;
      RelativeLayout giftsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftsContentLayout == null) {
        break missingId;
      }

      // From here the texts are resolved, then closeView and viewPager, still in alphabetical id
      // order.
      id = R.id.tv_all_pay;
      TextView allPayText = ViewBindings.findChildViewById(rootView, id);
      if (allPayText == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_count_down2;
      TextView countDown2Text = ViewBindings.findChildViewById(rootView, id);
      if (countDown2Text == null) {
        break missingId;
      }

      id = R.id.tv_currentPrice;
      TextView currentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }

      id = R.id.tv_currentPrice2;
      TextView currentPrice2Text = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice2Text == null) {
        break missingId;
      }

      id = R.id.tv_originalPrice;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_originalPrice2;
      TextView originalPrice2Text = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice2Text == null) {
        break missingId;
      }

      id = R.id.tv_quogiftpack_one;
      TextView giftPackOneText = ViewBindings.findChildViewById(rootView, id);
      if (giftPackOneText == null) {
        break missingId;
      }

      id = R.id.tv_quogiftpack_three;
      TextView giftPackThreeText = ViewBindings.findChildViewById(rootView, id);
      if (giftPackThreeText == null) {
        break missingId;
      }

      id = R.id.tv_quogiftpack_two;
      TextView giftPackTwoText = ViewBindings.findChildViewById(rootView, id);
      if (giftPackTwoText == null) {
        break missingId;
      }

      id = R.id.v_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, first cast for rootView and then as rootView1 for
      // rootLayout; the remaining arguments follow constructor order, which matches field
      // declaration order.
      return new RoomQuotaGiftPackBinding((RelativeLayout) rootView, giftPackOneLayout,
          giftPackOneTagLayout, giftPackThreeLayout, giftPackThreeTagLayout, giftPackTwoLayout,
          giftPackTwoTagLayout, bottomsLayout, payBottomLayout, payBottom2Layout, rootView1,
          contentLayout, giftsContentLayout, allPayText, countDownText, countDown2Text,
          currentPriceText, currentPrice2Text, originalPriceText, originalPrice2Text,
          giftPackOneText, giftPackThreeText, giftPackTwoText, closeView, viewPager);
    }
    // id still holds the lookup that failed, and getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
