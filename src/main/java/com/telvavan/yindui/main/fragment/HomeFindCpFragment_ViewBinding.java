/*
 * Wires the fragment's view fields to the inflated layout. The constructor finds each view by id
 * in source and assigns it to the matching field of target through Utils.findRequiredViewAsType,
 * passing a description that names that field. unbind reverses this by nulling every field and
 * dropping the target reference, so the fragment stops holding views once they are released.
 */
package com.telvavan.yindui.main.fragment;

import a3.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.lantaren.view.WaveView;

import f.CallSuper;
import f.UiThread;

public class HomeFindCpFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    public HomeFindCpFragment target;

    @UiThread
    public HomeFindCpFragment_ViewBinding(HomeFindCpFragment target, View source) {
        this.target = target;
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.id_rv_user_list, "field 'rvUserList'", RecyclerView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.id_iv_filter, "field 'ivFilter'", ImageView.class);
        target.ivCP = Utils.findRequiredViewAsType(source, R.id.id_iv_cp, "field 'ivCP'", ImageView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.id_wave_view, "field 'waveView'", WaveView.class);
        target.animCp = Utils.findRequiredViewAsType(source, R.id.id_anim_cp, "field 'animCp'", LottieAnimationView.class);
        target.rlUserList = Utils.findRequiredViewAsType(source, R.id.id_rl_user_list, "field 'rlUserList'", RelativeLayout.class);
        target.failedView = Utils.findRequiredViewAsType(source, R.id.failed_view, "field 'failedView'", FailedView.class);
        target.ivLight = Utils.findRequiredViewAsType(source, R.id.id_iv_light, "field 'ivLight'", ImageView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.id_ll_Filter, "field 'llFilter'", LinearLayout.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.id_tv_female, "field 'tvFemale'", TextView.class);
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.id_tv_male, "field 'tvMale'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindCpFragment target = this.target;
        // A second call to unbind fails here with IllegalStateException instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so any later unbind call is rejected by the check above.
        this.target = null;
        target.rvUserList = null;
        target.ivFilter = null;
        target.ivCP = null;
        target.waveView = null;
        target.animCp = null;
        target.rlUserList = null;
        target.failedView = null;
        target.ivLight = null;
        target.llFilter = null;
        target.tvFemale = null;
        target.tvMale = null;
        target.tvSurplus = null;
    }
}
