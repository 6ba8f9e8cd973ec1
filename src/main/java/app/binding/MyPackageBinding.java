/*
 * Gives typed, final references to the root FrameLayout of the activity_my_package layout and to
 * each child view that bind looks up, so callers reach views through fields instead of repeated
 * findViewById calls. Callers get an instance from inflate, which inflates the layout and hands
 * the new root to bind, or call bind directly on a view tree already inflated from that layout.
 * bind looks up every child by resource ID in a fixed order and builds the binding only when all
 * of them are present; otherwise it throws, naming the first absent ID. The instance holds no
 * other state, and getRoot returns the root so it can be shown or attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.StarsLevelView;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;
import com.branebex.kuoquan.shop.view.DecomposeButtom;
import com.branebex.kuoquan.shop.view.ShopToolBar;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * A view binding for views in the {@code activity_my_package} layout file.
 */
public final class MyPackageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is the layout's top element and is taken as
   * given rather than looked up by ID, so no missing-view check covers it.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The bubble, door, head and nike prefixes mark four parallel groups of fields, each with a
   * DecomposeButtom, dressup and uninstall TextViews, an icon ImageView with name, description and
   * number TextViews, an info RelativeLayout and a StarsLevelView.
   */
  @NonNull
  public final DecomposeButtom bubbleDecompose;

  @NonNull
  public final TextView bubbleDressup;

  @NonNull
  public final TextView bubbleUninstall;

  @NonNull
  public final DecomposeButtom doorDecompose;

  @NonNull
  public final TextView doorDressup;

  @NonNull
  public final TextView doorUninstall;

  @NonNull
  public final DecomposeButtom headDecompose;

  @NonNull
  public final TextView headDressup;

  @NonNull
  public final TextView headUninstall;

  @NonNull
  public final DecomposeButtom nikeDecompose;

  @NonNull
  public final TextView nikeDressup;

  @NonNull
  public final TextView nikeUninstall;

  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final TextView bubbleIconName;

  @NonNull
  public final ImageView doorIcon;

  @NonNull
  public final TextView doorIconName;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView headIconName;

  /**
   * Like userPic, userName and time, this field stands outside the four prefixed groups and is
   * found by its own ID.
   */
  @NonNull
  public final AppAnimView nameGarnish;

  @NonNull
  public final ImageView nikeIcon;

  @NonNull
  public final TextView nikeIconName;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final RelativeLayout bubbleInfo;

  @NonNull
  public final RelativeLayout doorInfo;

  @NonNull
  public final RelativeLayout headInfo;

  @NonNull
  public final RelativeLayout nikeInfo;

  /**
   * The layout needs two toolbars for bind to succeed: a ShopToolBar under R.id.shop_toolbar and a
   * BaseToolBar under R.id.toolbar, held in separate fields.
   */
  @NonNull
  public final ShopToolBar shopToolbar;

  @NonNull
  public final StarsLevelView bubbleStars;

  @NonNull
  public final StarsLevelView doorStars;

  @NonNull
  public final StarsLevelView headStars;

  @NonNull
  public final StarsLevelView nikeStars;

  /**
   * tabLayout and viewPager are stored as independent fields; nothing in the binding links the
   * tabs to the pager, so any pairing is left to the caller.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView bubbleIconDescribe;

  @NonNull
  public final TextView bubbleIconNumber;

  @NonNull
  public final TextView doorIconDescribe;

  @NonNull
  public final TextView doorIconNumber;

  @NonNull
  public final TextView headIconDescribe;

  @NonNull
  public final TextView headIconNumber;

  @NonNull
  public final TextView nikeIconDescribe;

  @NonNull
  public final TextView nikeIconNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  public MyPackageBinding(@NonNull FrameLayout root, @NonNull DecomposeButtom bubbleDecompose,
      @NonNull TextView bubbleDressup, @NonNull TextView bubbleUninstall,
      @NonNull DecomposeButtom doorDecompose, @NonNull TextView doorDressup,
      @NonNull TextView doorUninstall, @NonNull DecomposeButtom headDecompose,
      @NonNull TextView headDressup, @NonNull TextView headUninstall,
      @NonNull DecomposeButtom nikeDecompose, @NonNull TextView nikeDressup,
      @NonNull TextView nikeUninstall, @NonNull ImageView bubbleIcon,
      @NonNull TextView bubbleIconName, @NonNull ImageView doorIcon,
      @NonNull TextView doorIconName, @NonNull ImageView headIcon,
      @NonNull TextView headIconName, @NonNull AppAnimView nameGarnish,
      @NonNull ImageView nikeIcon, @NonNull TextView nikeIconName, @NonNull UserPicView userPic,
      @NonNull RelativeLayout bubbleInfo, @NonNull RelativeLayout doorInfo,
      @NonNull RelativeLayout headInfo, @NonNull RelativeLayout nikeInfo,
      @NonNull ShopToolBar shopToolbar, @NonNull StarsLevelView bubbleStars,
      @NonNull StarsLevelView doorStars, @NonNull StarsLevelView headStars,
      @NonNull StarsLevelView nikeStars, @NonNull CustomTabLayout tabLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView bubbleIconDescribe,
      @NonNull TextView bubbleIconNumber, @NonNull TextView doorIconDescribe,
      @NonNull TextView doorIconNumber, @NonNull TextView headIconDescribe,
      @NonNull TextView headIconNumber, @NonNull TextView nikeIconDescribe,
      @NonNull TextView nikeIconNumber, @NonNull TextView time, @NonNull TextView userName,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.bubbleDecompose = bubbleDecompose;
    this.bubbleDressup = bubbleDressup;
    this.bubbleUninstall = bubbleUninstall;
    this.doorDecompose = doorDecompose;
    this.doorDressup = doorDressup;
    this.doorUninstall = doorUninstall;
    this.headDecompose = headDecompose;
    this.headDressup = headDressup;
    this.headUninstall = headUninstall;
    this.nikeDecompose = nikeDecompose;
    this.nikeDressup = nikeDressup;
    this.nikeUninstall = nikeUninstall;
    this.bubbleIcon = bubbleIcon;
    this.bubbleIconName = bubbleIconName;
    this.doorIcon = doorIcon;
    this.doorIconName = doorIconName;
    this.headIcon = headIcon;
    this.headIconName = headIconName;
    this.nameGarnish = nameGarnish;
    this.nikeIcon = nikeIcon;
    this.nikeIconName = nikeIconName;
    this.userPic = userPic;
    this.bubbleInfo = bubbleInfo;
    this.doorInfo = doorInfo;
    this.headInfo = headInfo;
    this.nikeInfo = nikeInfo;
    this.shopToolbar = shopToolbar;
    this.bubbleStars = bubbleStars;
    this.doorStars = doorStars;
    this.headStars = headStars;
    this.nikeStars = nikeStars;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.bubbleIconDescribe = bubbleIconDescribe;
    this.bubbleIconNumber = bubbleIconNumber;
    this.doorIconDescribe = doorIconDescribe;
    this.doorIconNumber = doorIconNumber;
    this.headIconDescribe = headIconDescribe;
    this.headIconNumber = headIconNumber;
    this.nikeIconDescribe = nikeIconDescribe;
    this.nikeIconNumber = nikeIconNumber;
    this.time = time;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has no container to build layout params from and
    // the root element's layout_ attributes are not applied; use the three-argument form when the
    // view will go into a known parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null or may only lend its layout params.
   */
  @NonNull
  public static MyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so parent only supplies layout params and
    // inflate returns the layout's own top view rather than the parent; attaching by hand
    // afterwards keeps root pointing at that top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any child is missing, bind throws after the root may already have been added to parent,
    // so the caller sees the exception with the view still attached.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from activity_my_package, whether from inflate or elsewhere.
   * Lookups use ViewBindings.findChildViewById, which searches the descendants of rootView, and
   * rootView must be a FrameLayout or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static MyPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves this labelled block with id still holding the resource ID just tried, which
    // is how the code after the block knows what was missing; the return at the end of the block
    // is the only way out on success.
    missingId: {
      // Assigning id before every lookup keeps the error accurate: if this first lookup succeeds
      // but id_bubble_tv_dressup is absent, the break at that step leaves id equal to
      // R.id.id_bubble_tv_dressup and the message names that view.
      id = R.id.id_bubble_tv_decompose;
      DecomposeButtom bubbleDecompose = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDecompose == null) {
        break missingId;
      }

      id = R.id.id_bubble_tv_dressup;
      TextView bubbleDressup = ViewBindings.findChildViewById(rootView, id);
      if (bubbleDressup == null) {
        break missingId;
      }

      id = R.id.id_bubble_tv_uninstall;
      TextView bubbleUninstall = ViewBindings.findChildViewById(rootView, id);
      if (bubbleUninstall == null) {
        break missingId;
      }

      id = R.id.id_door_tv_decompose;
      DecomposeButtom doorDecompose = ViewBindings.findChildViewById(rootView, id);
      if (doorDecompose == null) {
        break missingId;
      }

      id = R.id.id_door_tv_dressup;
      TextView doorDressup = ViewBindings.findChildViewById(rootView, id);
      if (doorDressup == null) {
        break missingId;
      }

      id = R.id.id_door_tv_uninstall;
      TextView doorUninstall = ViewBindings.findChildViewById(rootView, id);
      if (doorUninstall == null) {
        break missingId;
      }

      id = R.id.id_head_tv_decompose;
      DecomposeButtom headDecompose = ViewBindings.findChildViewById(rootView, id);
      if (headDecompose == null) {
        break missingId;
      }

      id = R.id.id_head_tv_dressup;
      TextView headDressup = ViewBindings.findChildViewById(rootView, id);
      if (headDressup == null) {
        break missingId;
      }

      id = R.id.id_head_tv_uninstall;
      TextView headUninstall = ViewBindings.findChildViewById(rootView, id);
      if (headUninstall == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_decompose;
      DecomposeButtom nikeDecompose = ViewBindings.findChildViewById(rootView, id);
      if (nikeDecompose == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_dressup;
      TextView nikeDressup = ViewBindings.findChildViewById(rootView, id);
      if (nikeDressup == null) {
        break missingId;
      }

      id = R.id.id_nike_tv_uninstall;
      TextView nikeUninstall = ViewBindings.findChildViewById(rootView, id);
      if (nikeUninstall == null) {
        break missingId;
      }

      // From here the icon and name views are fetched; the order of lookups only decides which ID
      // is reported when several are missing, since the first failure stops the search.
      id = R.id.iv_bubble_icon;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.iv_bubble_icon_name;
      TextView bubbleIconName = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIconName == null) {
        break missingId;
      }

      id = R.id.iv_door_icon;
      ImageView doorIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorIcon == null) {
        break missingId;
      }

      id = R.id.iv_door_icon_name;
      TextView doorIconName = ViewBindings.findChildViewById(rootView, id);
      if (doorIconName == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon_name;
      TextView headIconName = ViewBindings.findChildViewById(rootView, id);
      if (headIconName == null) {
        break missingId;
      }

      id = R.id.iv_name_garnish;
      AppAnimView nameGarnish = ViewBindings.findChildViewById(rootView, id);
      if (nameGarnish == null) {
        break missingId;
      }

      id = R.id.iv_nike_icon;
      ImageView nikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_nike_icon_name;
      TextView nikeIconName = ViewBindings.findChildViewById(rootView, id);
      if (nikeIconName == null) {
        break missingId;
      }

      // userPic must be a UserPicView; findChildViewById returns it under that type, so a view
      // with this ID but a different class fails with ClassCastException here rather than with the
      // missing-view message.
      id = R.id.iv_user_pic;
      UserPicView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The four info RelativeLayouts are required children too, so a layout variant that drops
      // one group's container fails here even if that group's other views exist.
      id = R.id.rl_bubble_info;
      RelativeLayout bubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.rl_door_info;
      RelativeLayout doorInfo = ViewBindings.findChildViewById(rootView, id);
      if (doorInfo == null) {
        break missingId;
      }

      id = R.id.rl_Head_info;
      RelativeLayout headInfo = ViewBindings.findChildViewById(rootView, id);
      if (headInfo == null) {
        break missingId;
      }

      id = R.id.rl_nike_info;
      RelativeLayout nikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (nikeInfo == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      ShopToolBar shopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.slv_bubble_stars;
      StarsLevelView bubbleStars = ViewBindings.findChildViewById(rootView, id);
      if (bubbleStars == null) {
        break missingId;
      }

      id = R.id.slv_door_stars;
      StarsLevelView doorStars = ViewBindings.findChildViewById(rootView, id);
      if (doorStars == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView headStars = ViewBindings.findChildViewById(rootView, id);
      if (headStars == null) {
        break missingId;
      }

      id = R.id.slv_nike_stars;
      StarsLevelView nikeStars = ViewBindings.findChildViewById(rootView, id);
      if (nikeStars == null) {
        break missingId;
      }

      // The ID names must match the layout's android:id values exactly, including the camel case
      // in R.id.tabLayout and the capital letter in R.id.rl_Head_info above.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by RoomInspectionBinding; R IDs are app-wide constants, so
      // the same value serves both layouts.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bubble_icon_describe;
      TextView bubbleIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_bubble_icon_number;
      TextView bubbleIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_door_icon_describe;
      TextView doorIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (doorIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_door_icon_number;
      TextView doorIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (doorIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_describe;
      TextView headIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (headIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_head_icon_number;
      TextView headIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (headIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_nike_icon_describe;
      TextView nikeIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (nikeIconDescribe == null) {
        break missingId;
      }

      id = R.id.tv_nike_icon_number;
      TextView nikeIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (nikeIconNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // viewPager is the last lookup, so a layout lacking only this view is reported after every
      // other child has been found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The cast requires
      // the layout's top view to be a FrameLayout, and the argument order must stay in step with
      // the constructor's parameters.
      return new MyPackageBinding((FrameLayout) rootView, bubbleDecompose, bubbleDressup,
          bubbleUninstall, doorDecompose, doorDressup, doorUninstall, headDecompose, headDressup,
          headUninstall, nikeDecompose, nikeDressup, nikeUninstall, bubbleIcon, bubbleIconName,
          doorIcon, doorIconName, headIcon, headIconName, nameGarnish, nikeIcon, nikeIconName,
          userPic, bubbleInfo, doorInfo, headInfo, nikeInfo, shopToolbar, bubbleStars, doorStars,
          headStars, nikeStars, tabLayout, toolbar, bubbleIconDescribe, bubbleIconNumber,
          doorIconDescribe, doorIconNumber, headIconDescribe, headIconNumber, nikeIconDescribe,
          nikeIconNumber, time, userName, viewPager);
    }
    // Reached only through a break. getResourceName turns the int ID into a name of the form
    // package:id/entry, so a missing pager gives a message ending in id/view_pager rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a binding with an unset field;
    // callers see a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
