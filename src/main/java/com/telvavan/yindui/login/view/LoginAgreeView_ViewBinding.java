/*
 * Fills the three view fields of a LoginAgreeView from a source view by resource id, and clears
 * them again in unbind. The binder holds the target only from construction until unbind.
 */
package com.telvavan.yindui.login.view;

import a3.g_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvavan.yindui.R;

import f.i_2;
import f.y0_2;

public class LoginAgreeView_ViewBinding implements Unbinder {
    public LoginAgreeView target;

    @y0_2
    public LoginAgreeView_ViewBinding(LoginAgreeView target) {
        // The single-argument form uses the view itself as the source, so the ids are looked up
        // among its own children.
        this(target, target);
    }

    @y0_2
    public LoginAgreeView_ViewBinding(LoginAgreeView target, View source) {
        this.target = target;

        target.tvAgreement = g_2.c(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.llAgree = g_2.c(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        target.ivAgreeSelect = g_2.c(source, R.id.iv_agree_select, "field 'ivAgreeSelect'", ImageView.class);
    }

    @Override
    @i_2
    public void unbind() {
        LoginAgreeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before the fields are nulled makes a second unbind call throw
        // instead of silently repeating.
        this.target = null;

        target.tvAgreement = null;
        target.llAgree = null;
        target.ivAgreeSelect = null;
    }
}
