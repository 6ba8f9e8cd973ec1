/*
 * Binds the dialog_lucydraw_list layout: inflate builds the tree and bind finds eight children,
 * among them a tab layout, a view pager, two image views, a bottom bar and several texts, then
 * keeps them with the LinearLayout root. A caller works the tabs and pages through these fields;
 * the binding only stores references and sets up no link between the tab layout and the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

public final class DialogLucydrawListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topTipText;

  @NonNull
  public final NiceImageView stationMessageImage;

  @NonNull
  public final OvalImageView stationMessageOvalImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView idWealthText;

  @NonNull
  public final TextView topNameText;

  @NonNull
  public final ViewPager viewPager;

  public DialogLucydrawListBinding(@NonNull LinearLayout rootView, @NonNull TextView topTipText,
      @NonNull NiceImageView stationMessageImage,
      @NonNull OvalImageView stationMessageOvalImage, @NonNull LinearLayout bottomLayout,
      @NonNull CustomTabLayout tabLayout, @NonNull TextView idWealthText,
      @NonNull TextView topNameText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topTipText = topTipText;
    this.stationMessageImage = stationMessageImage;
    this.stationMessageOvalImage = stationMessageOvalImage;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.idWealthText = idWealthText;
    this.topNameText = topNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLucydrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root or uses it as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLucydrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; parent only supplies
    // layout params. With attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lucydraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLucydrawListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Eight lookups run in a fixed order, fl_top_tip first and view_pager last; the first null
    // breaks out with id still set, so only the earliest missing view is reported, even when
    // several are absent.
    missingId: {
      id = R.id.fl_top_tip;
      // The type of this local decides the cast done by findChildViewById: the view under
      // fl_top_tip must be a TextView, and anything else throws ClassCastException here instead of
      // reaching the missing-id report.
      TextView topTipText = ViewBindings.findChildViewById(rootView, id);
      if (topTipText == null) {
        break missingId;
      }

      id = R.id.iv_station_message;
      NiceImageView stationMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (stationMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_station_message_oval;
      // The plain and oval image views are separate ids with separate classes, and both must be
      // present for bind to succeed.
      OvalImageView stationMessageOvalImage = ViewBindings.findChildViewById(rootView, id);
      if (stationMessageOvalImage == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottem;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      TextView idWealthText = ViewBindings.findChildViewById(rootView, id);
      if (idWealthText == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView topNameText = ViewBindings.findChildViewById(rootView, id);
      if (topNameText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // ViewPager here is the androidx.viewpager class; the layout must use it or a subclass for
      // this cast to work.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight views were found. Arguments follow the constructor's order,
      // and the root must be a LinearLayout for the cast.
      return new DialogLucydrawListBinding((LinearLayout) rootView, topTipText, stationMessageImage,
          stationMessageOvalImage, bottomLayout, tabLayout, idWealthText, topNameText, viewPager);
    }
    // The id left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
