/*
 * Wires the home voice fragment's twelve view fields to views in its inflated layout, and clears
 * them again in unbind. Each lookup goes by resource id; every field except rlSearch is also cast
 * to its declared type. A missing or wrongly typed view throws during construction. unbind works
 * once, because it nulls target before clearing the fields.
 */
package com.telvavan.yindui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

public class HomeVoiceFragment_ViewBinding implements Unbinder {
  public HomeVoiceFragment target;

  @UiThread
  public HomeVoiceFragment_ViewBinding(HomeVoiceFragment target, View source) {
    this.target = target;

    // The string argument names the field in the exception raised when the view is missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // rlSearch is declared as a plain View, so it is looked up without a cast.
    target.rlSearch = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.ivHomeKing = Utils.findRequiredViewAsType(source, R.id.iv_home_king, "field 'ivHomeKing'", ImageView.class);
    target.ivMyRoom = Utils.findRequiredViewAsType(source, R.id.iv_my_room, "field 'ivMyRoom'", ImageView.class);
    target.recyclerViewRoomType = Utils.findRequiredViewAsType(source, R.id.recycler_view_room_type, "field 'recyclerViewRoomType'", RecyclerView.class);
    target.llRoomTag = Utils.findRequiredViewAsType(source, R.id.ll_room_tag, "field 'llRoomTag'", LinearLayout.class);
    target.recyclerViewRoomTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_room_tag, "field 'recyclerViewRoomTag'", RecyclerView.class);
    target.tvCreateRoom = Utils.findRequiredViewAsType(source, R.id.tv_create_room, "field 'tvCreateRoom'", TextView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_Name, "field 'etRoomName'", EditText.class);
    target.flCreateRoom = Utils.findRequiredViewAsType(source, R.id.fl_create_room, "field 'flCreateRoom'", FrameLayout.class);
    target.llCreateRoomContainer = Utils.findRequiredViewAsType(source, R.id.ll_create_room_container, "field 'llCreateRoomContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVoiceFragment target = this.target;
    // A repeat call arrives with target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view tree be collected while the fragment
    // object lives on.
    target.tabLayout = null;
    target.viewPager = null;
    target.rlSearch = null;
    target.ivHomeKing = null;
    target.ivMyRoom = null;
    target.recyclerViewRoomType = null;
    target.llRoomTag = null;
    target.recyclerViewRoomTag = null;
    target.tvCreateRoom = null;
    target.etRoomName = null;
    target.flCreateRoom = null;
    target.llCreateRoomContainer = null;
  }
}
