/*
 * Binds the slice_room_ranking_list layout, whose LinearLayout root is exposed both as rootView
 * and as body, along with a CustomTabLayout and a ViewPager. inflate creates the layout and passes
 * it to bind. bind requires both children to be present and throws if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliceRoomRankingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public SliceRoomRankingListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.body = body;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching is done manually below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is the root itself, obtained by a cast before any id is assigned. Only the two
      // lookups that follow can reach the error path, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout body = (LinearLayout) rootView;

      // If the tab layout is missing, the view pager is never searched, so the error always names
      // the first absent child.
      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root LinearLayout fills both rootView and body.
      return new SliceRoomRankingListBinding((LinearLayout) rootView, body, tabLayout, viewPager);
    }
    // The id left by the failed lookup is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
