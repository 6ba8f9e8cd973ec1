/*
 * Builds the agreement line on the login screen as one styled string whose two protocol segments
 * are clickable and open web pages, plus an optional check box. The account config's
 * isAgreeCheckRequired flag decides the wording, whether ivAgree is shown, and whether isAgreed()
 * reads the box's selection. initView runs from every constructor, and clearAgreement tears the
 * text down afterwards.
 */
package com.telvavan.yindui.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;

import url.UrlUtil;

import e.j0_2;
import e.k0_2;

import analytics.Analytics;

import nm.g_2;

import utils.ClickUtil;
import utils.DialogUtil;
import utils.ResUtil;

import account.AccountManager;

import databinding.LoginAgreeBinding;

public class LoginAgreeView extends FrameLayout {

    private LoginAgreeBinding binding;

    public LoginAgreeView(@j0_2 Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView(@j0_2 Context context, @k0_2 AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public LoginAgreeView(@j0_2 Context context, @k0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Holds the agreement text so clearAgreement can drop its spans; it is null once cleared.
     */
    private SpannableStringBuilder ssb;

    private void initView(Context context) {
        binding = LoginAgreeBinding.inflate(LayoutInflater.from(context), this, true);

        // Only when a check is required is ivAgree made visible and wired so that each click
        // toggles its selected state, which isAgreed reads.
        if (AccountManager.getInstance().getConfig().isAgreeCheckRequired()) {
            binding.ivAgree.setVisibility(VISIBLE);
            ClickUtil.setOnClick(binding.ivAgree, new g_2<View>() {
                @Override
                public void accept(View view) throws Exception {
                    boolean isSelected = !binding.ivAgree.isSelected();

                    binding.ivAgree.setSelected(isSelected);
                }
            });
        }
        // The first string is always built and is then replaced wholesale when a check is
        // required, so every offset below must come from the final defaultText and protocol
        // strings.
        String defaultText = "登录代表您已同意";
        String userProtocolStr = ResUtil.getString(R.string.text_user_agreement);
        String privateProtocolStr = ResUtil.getString(R.string.text_user_private_agree);
        ssb = new SpannableStringBuilder(defaultText + userProtocolStr + "和" + privateProtocolStr);
        if (AccountManager.getInstance().getConfig().isAgreeCheckRequired()) {
            defaultText = "请同意";
            userProtocolStr = " 用户协议 ";
            privateProtocolStr = " 隐私政策 ";
            // With the check on, the offsets are: prefix 0 to 3, user agreement 3 to 9 (the
            // surrounding spaces count), the joining character 9 to 10, and privacy policy 10 to
            // 16.
            ssb = new SpannableStringBuilder(defaultText + userProtocolStr + "和" + privateProtocolStr);
        }
        final int defaultTextColor = ResUtil.getColor(R.color.c_agree_default);
        // 设置 “登录代表您已同意” 的样式
        ssb.setSpan(new ForegroundColorSpan(defaultTextColor), 0, defaultText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 每段文字的样式和点击事件需要分别设置
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@j0_2 View widget) {
                // 打开用户协议页面
                DialogUtil.showWebPage(getContext(), UrlUtil.getUrlByKey(ResUtil.getString(R.string.key_user_agree)));
                // The same event name is sent here and from the privacy link.
                Analytics.getInstance().onEvent("mobile_user_privacy_click");
            }

            @Override
            public void updateDrawState(@j0_2 TextPaint ds) {
                // The parent call applies the default link styling first, and the colour and
                // underline settings after it override that.
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setColor(ResUtil.getColor(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }
        }, defaultText.length(), defaultText.length() + userProtocolStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 然后再给“和”设置样式
        int andStart = defaultText.length() + userProtocolStr.length();
        // andStart is where the user segment ends, so the joining character gets its own plain
        // colour between the two links.
        ssb.setSpan(new ForegroundColorSpan(defaultTextColor), andStart, andStart + "和".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 给隐私政策设置点击事件的监听
        int privacyClickStart = andStart + "和".length();
        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@j0_2 View widget) {
                // 打开隐私政策页面
                DialogUtil.showWebPage(getContext(), UrlUtil.getUrlByKey(
                        ResUtil.getString(R.string.key_privacy_policy)));
                Analytics.getInstance().onEvent("mobile_user_privacy_click");
            }

            @Override
            public void updateDrawState(@j0_2 TextPaint ds) {
                super.updateDrawState(ds);
                // 去掉下划线
                ds.setColor(ResUtil.getColor(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }
        }, privacyClickStart, privacyClickStart + privateProtocolStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // privacyStart is where the privacy segment ends, so this last span covers any text that
        // follows it.
        int privacyStart = privacyClickStart + privateProtocolStr.length();
        ssb.setSpan(new ForegroundColorSpan(defaultTextColor), privacyStart, ssb.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgree.setText(ssb);
        // A transparent highlight keeps a tapped link from being tinted.
        binding.tvAgree.setHighlightColor(Color.TRANSPARENT);
        // 设置 LinkMovementMethod 后 ClickableSpan 才能响应点击
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * When no check is required, agreement is implied by logging in, so the result is true
     * whatever ivAgree shows.
     */
    public boolean isAgreed() {
        if (AccountManager.getInstance().getConfig().isAgreeCheckRequired()) {
            return binding.ivAgree.isSelected();
        }

        return true;
    }

    /**
     * Spans are cleared before the text so the builder no longer holds the ClickableSpan inner
     * classes, which reference this view. initView is not run again, so the line stays empty and
     * link handling stays off afterwards.
     */
    public void clearAgreement() {
        if (ssb != null) {
            ssb.clearSpans();
            ssb.clear();
            ssb = null;
        }
        if (binding != null) {
            binding.tvAgree.setText("");
            binding.tvAgree.setMovementMethod(null);
        }
    }
}
