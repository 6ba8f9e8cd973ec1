/*
 * Looks up ten child views of a BroadCastReplaceView by resource id and stores each one, cast to
 * its expected widget type, in the matching field of the target. unbind later nulls those same
 * fields. The binding is meant to be used once: unbind clears the target reference first, and a
 * second call fails.
 */
package com.branebex.kuoquan.views;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvavan.yindui.common.views.OvalImageView;
import com.branebex.kuoquan.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BroadCastReplaceView_ViewBinding implements Unbinder {
    public BroadCastReplaceView target;

    @UiThread
    public BroadCastReplaceView_ViewBinding(BroadCastReplaceView target) {
        // The one-argument form searches the target view itself for the children, because here the
        // target is both the owner of the fields and the root of the layout.
        this(target, target);
    }

    @UiThread
    public BroadCastReplaceView_ViewBinding(BroadCastReplaceView target, View source) {
        this.target = target;
        // The quoted text names the field being bound. Each lookup stands alone, so their order
        // does not matter.
        target.ivSenderPic = Utils.findViewAsType(source, R.id.iv_sender_pic, "field 'ivSenderPic'", OvalImageView.class);
        target.tvSendName = Utils.findViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSongTag = Utils.findViewAsType(source, R.id.tv_song_tag, "field 'tvSongTag'", TextView.class);
        target.ivReceiverPic = Utils.findViewAsType(source, R.id.iv_receiver_pic, "field 'ivReceiverPic'", OvalImageView.class);
        target.tvReceiverName = Utils.findViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvGiftName = Utils.findViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.llGlobalNotify = Utils.findViewAsType(source, R.id.ll_global_notify, "field 'llGlobalNotify'", LinearLayout.class);
        target.ivRight = Utils.findViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivBroadcastTag = Utils.findViewAsType(source, R.id.iv_broadcast_tag, "field 'ivBroadcastTag'", ImageView.class);
        target.rlContent = Utils.findViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BroadCastReplaceView target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind reaches this
        // check and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field drops the target's references to the bound views, so the target no
        // longer holds them after unbind.
        target.ivSenderPic = null;
        target.tvSendName = null;
        target.tvSongTag = null;
        target.ivReceiverPic = null;
        target.tvReceiverName = null;
        target.tvGiftName = null;
        target.llGlobalNotify = null;
        target.ivRight = null;
        target.ivBroadcastTag = null;
        target.rlContent = null;
    }
}
