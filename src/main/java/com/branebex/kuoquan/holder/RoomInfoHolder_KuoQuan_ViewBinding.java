/*
 * Connects each view field of RoomInfoHolder_KuoQuan to its view in the item layout by id, and
 * clears those fields again. The constructor looks up each field's id under source and assigns the
 * result straight into the holder. unbind nulls the same fields and drops the holder reference, so
 * it can succeed only once per binding object.
 */
package com.branebex.kuoquan.holder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.branebex.kuoquan.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RoomInfoHolder_KuoQuan_ViewBinding implements Unbinder {
   public RoomInfoHolder_KuoQuan target;

   /**
    * Annotated to run on the UI thread. source is the item view under which every one of these ids
    * is searched. Each lookup also passes a description of the field and the view class it must
    * have.
    */
   @UiThread
   public RoomInfoHolder_KuoQuan_ViewBinding(RoomInfoHolder_KuoQuan target, View source) {
      this.target = target;
      target.tvOnlineNum = Utils.findView(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
      target.ivFootprint = Utils.findView(source, R.id.iv_footprint, "field 'ivFootprint'", ImageView.class);
      target.ivRedTip = Utils.findView(source, R.id.iv_red_tip, "field 'ivRedTip'", ImageView.class);
      target.llOnlineNum = Utils.findView(source, R.id.ll_online_num, "field 'llOnlineNum'", LinearLayout.class);
      target.doorStatic = Utils.findView(source, R.id.door_static, "field 'doorStatic'", ImageView.class);
      target.doorDynamic = Utils.findView(source, R.id.door_dynamic, "field 'doorDynamic'", SVGAImageView.class);
      target.ivDefaultRoomBg = Utils.findView(source, R.id.iv_default_room_bg, "field 'ivDefaultRoomBg'", ImageView.class);
      target.ivRoomPic11 = Utils.findView(source, R.id.iv_room_pic_11, "field 'ivRoomPic11'", NiceImageView.class);
      target.ivRoomPic12 = Utils.findView(source, R.id.iv_room_pic_12, "field 'ivRoomPic12'", NiceImageView.class);
      target.ivRoomPic13 = Utils.findView(source, R.id.iv_room_pic_13, "field 'ivRoomPic13'", NiceImageView.class);
      target.ivRoomPic14 = Utils.findView(source, R.id.iv_room_pic_14, "field 'ivRoomPic14'", NiceImageView.class);
      target.ivRoomPic1 = Utils.findView(source, R.id.iv_room_pic_1, "field 'ivRoomPic1'", NiceImageView.class);
      target.ivRoomPic = Utils.findView(source, R.id.iv_room_pic, "field 'ivRoomPic'", NiceImageView.class);
      target.ivLock = Utils.findView(source, R.id.iv_lock, "field 'ivLock'", RelativeLayout.class);
      target.tvRoomName = Utils.findView(source, R.id.tv_room_name, "field 'tvRoomName'", FontTextView.class);
      target.tvRoomTag = Utils.findView(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
      target.tvRoomState = Utils.findView(source, R.id.tv_room_state, "field 'tvRoomState'", TextView.class);
      target.llContainer = Utils.findView(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copies the target into a local so this.target can be cleared first, marking the binding as
      // released while the fields are still reachable.
      RoomInfoHolder_KuoQuan target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling every view field lets the holder outlive this binding without keeping the
         // item's views referenced.
         this.target = null;
         target.tvOnlineNum = null;
         target.ivFootprint = null;
         target.ivRedTip = null;
         target.llOnlineNum = null;
         target.doorStatic = null;
         target.doorDynamic = null;
         target.ivDefaultRoomBg = null;
         target.ivRoomPic11 = null;
         target.ivRoomPic12 = null;
         target.ivRoomPic13 = null;
         target.ivRoomPic14 = null;
         target.ivRoomPic1 = null;
         target.ivRoomPic = null;
         target.ivLock = null;
         target.tvRoomName = null;
         target.tvRoomTag = null;
         target.tvRoomState = null;
         target.llContainer = null;
      }
   }
}
