/*
 * Binds the base_toolbar layout, a RelativeLayout holding a custom tab layout, image and text
 * views, and two views typed only as View. bind finds the eleven children by ID in a fixed order
 * and builds the binding only when every one of them exists. The inflate overloads create the tree
 * and defer to bind, so every path to an instance passes through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

/**
 * ViewBinding for R.layout.base_toolbar
 */
public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ImageView toolBarBack;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this ID without a cast
   * failure, and callers get only View methods on it.
   */
  @NonNull
  public final View toolBarBg;

  @NonNull
  public final TextView toolBarLeftMenu;

  /**
   * Also a plain View, so it is found under its ID whatever view class the layout uses for it.
   */
  @NonNull
  public final View toolBarLine;

  @NonNull
  public final TextView toolBarMenu;

  @NonNull
  public final ImageView toolBarMenuIcon;

  @NonNull
  public final ImageView toolBarMenuIcon2;

  @NonNull
  public final TextView toolBarSubTitle;

  @NonNull
  public final ImageView toolBarSubTitleIcon;

  @NonNull
  public final TextView toolBarTitle;

  public BaseToolbarBinding(@NonNull RelativeLayout root, @NonNull CustomTabLayout tabLayout,
      @NonNull ImageView toolBarBack, @NonNull View toolBarBg, @NonNull TextView toolBarLeftMenu,
      @NonNull View toolBarLine, @NonNull TextView toolBarMenu, @NonNull ImageView toolBarMenuIcon,
      @NonNull ImageView toolBarMenuIcon2, @NonNull TextView toolBarSubTitle,
      @NonNull ImageView toolBarSubTitleIcon, @NonNull TextView toolBarTitle) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolBarBack = toolBarBack;
    this.toolBarBg = toolBarBg;
    this.toolBarLeftMenu = toolBarLeftMenu;
    this.toolBarLine = toolBarLine;
    this.toolBarMenu = toolBarMenu;
    this.toolBarMenuIcon = toolBarMenuIcon;
    this.toolBarMenuIcon2 = toolBarMenuIcon2;
    this.toolBarSubTitle = toolBarSubTitle;
    this.toolBarSubTitleIcon = toolBarSubTitleIcon;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, and each one sets id first. The first null breaks out
    // with id still naming that child, so one absent view hides whether any later ones are also
    // absent.
    missingId: {
      // The tab layout is found under R.id.tabLayout_tag although the field is called tabLayout.
      // Renaming that ID in the XML requires changing this line as well.
      id = R.id.tabLayout_tag;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.toolBarBg;
      View toolBarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBg == null) {
        break missingId;
      }

      id = R.id.toolBarLeftMenu;
      TextView toolBarLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftMenu == null) {
        break missingId;
      }

      id = R.id.toolBarLine;
      View toolBarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLine == null) {
        break missingId;
      }

      id = R.id.toolBarMenu;
      TextView toolBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMenu == null) {
        break missingId;
      }

      id = R.id.toolBarMenuIcon;
      ImageView toolBarMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMenuIcon == null) {
        break missingId;
      }

      // The resource ID toolBarMenuIcon_2 maps to the field toolBarMenuIcon2. The two menu icons
      // are distinct views with separate IDs.
      id = R.id.toolBarMenuIcon_2;
      ImageView toolBarMenuIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMenuIcon2 == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle;
      TextView toolBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolBarSubTitle_icon;
      ImageView toolBarSubTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSubTitleIcon == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root cast to RelativeLayout
      // throws ClassCastException if the layout's top view has another type.
      return new BaseToolbarBinding((RelativeLayout) rootView, tabLayout, toolBarBack, toolBarBg,
          toolBarLeftMenu, toolBarLine, toolBarMenu, toolBarMenuIcon, toolBarMenuIcon2,
          toolBarSubTitle, toolBarSubTitleIcon, toolBarTitle);
    }
    // id here is the ID whose lookup returned null, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root itself rather
    // than parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    // Adding the view by hand needs a non-null parent whenever attachToParent is true. The
    // one-argument inflate passes false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
