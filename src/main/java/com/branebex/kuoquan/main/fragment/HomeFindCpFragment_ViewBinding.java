/*
 * Attaches the views of the find-CP screen to the public fields of a HomeFindCpFragment, then
 * detaches them again. The constructor stores the fragment and gives each field the value returned
 * for the source view and one resource id, along with a field label and the class that field
 * expects. unbind drops the fragment reference and sets each of those fields to null. The two
 * lists must stay in step, because a field bound in the constructor but left out of unbind keeps
 * its view referenced after unbinding.
 */
package com.branebex.kuoquan.main.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;
import com.telvavan.yindui.lantaren.view.WaveView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.views.DrawView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * 找CP
 */
public class HomeFindCpFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are bound; it is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    public HomeFindCpFragment target;

    /**
     * Expects source to be the fragment's inflated root view, and each call below pairs it with
     * one resource id; annotated to run on the UI thread.
     */
    @UiThread
    public HomeFindCpFragment_ViewBinding( HomeFindCpFragment target, View source) {
        this.target = target;
        //叩门
        target.recyclerViewDoor = Utils.c(source, R.id.recycler_view_door, "field 'recyclerViewDoor'", EasyRecyclerAndHolderView.class);
        //顶部布局
        target.rlTopBanner = Utils.c(source, R.id.rl_top_banner, "field 'rlTopBanner'", RelativeLayout.class);
        target.tvMale = Utils.c(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.c(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
        //匹配用户的描述信息
        target.tvUserDesc = Utils.c(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        //匹配人数
        target.tvMatchNum = Utils.c(source, R.id.tv_match_num, "field 'tvMatchNum'", FontTextView.class);
        //匹配用户的姓名
        target.tvUserName = Utils.c(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        //性别
        target.ivSex = Utils.c(source, R.id.iv_sex, "field 'ivSex'", SexImageView.class);
        target.tvSex = Utils.c(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        //性别布局
        target.llSex = Utils.c(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.tvAge = Utils.c(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        //星座
        target.tvZodiac = Utils.c(source, R.id.tv_zodiac, "field 'tvZodiac'", TextView.class);

        target.drawView = Utils.c(source, R.id.draw_view, "field 'drawView'", DrawView.class);

        //最近上线
        target.tvLastLoginTime = Utils.c(source, R.id.tv_last_login_time, "field 'tvLastLoginTime'", TextViewDrawable.class);

        //匹配用户列表
        target.rvUserList = Utils.c(source, R.id.rv_user_list, "field 'rvUserList'", RecyclerView.class);
        //心动动画
        target.waveView = Utils.c(source, R.id.wave_view, "field 'waveView'", WaveView.class);

        target.ivCp = Utils.c(source, R.id.iv_cp, "field 'ivCp'", ImageView.class);
        target.animCp = Utils.c(source, R.id.anim_cp, "field 'animCp'", LottieAnimationView.class);

        //剩余次数
        target.tvSurplus = Utils.c(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        //主容器
        target.llContainer = Utils.c(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        //加载失败
        target.failedView = Utils.c(source, R.id.failed_view, "field 'failedView'", FailedView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindCpFragment target = this.target;
        // A second unbind fails fast here instead of quietly nulling the fields of a fragment that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, which is what makes the check above trip on any later
        // call.
        this.target = null;
        // Each view field bound in the constructor is nulled here, so the fragment holds no views
        // after unbinding; any fragment code that runs afterwards must expect these fields to be
        // null.
        target.recyclerViewDoor = null;
        target.rlTopBanner = null;

        target.tvMale = null;
        target.tvFemale = null;
        target.tvUserDesc = null;
        target.tvMatchNum = null;

        target.tvUserName = null;
        target.ivSex = null;
        target.tvSex = null;
        target.llSex = null;

        target.tvAge = null;
        target.tvZodiac = null;

        target.drawView = null;

        target.tvLastLoginTime = null;

        target.rvUserList = null;

        target.waveView = null;

        target.ivCp = null;

        target.animCp = null;

        target.tvSurplus = null;

        target.llContainer = null;

        target.failedView = null;

    }
}
