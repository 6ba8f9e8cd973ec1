/*
 * Shows a login agreement sentence with a fixed prefix asking the user to read and agree, followed
 * by tappable user agreement and privacy links that open web pages. Constructors inflate the
 * layout and build the text. When the UI config requires ticking, initView binds the icon and root
 * clicks to accept, which flips the icon's selected state that isAgreed returns. Building the text
 * then hides the icon, so that state changes through the root click, the prefix span or
 * toggleAgreement.
 */
package com.branebex.kuoquan.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import app.binding.LoginAgreeBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginAgreeView1 extends FrameLayout implements Consumer<View> {

    /**
     * Set in initView before buildAgreementText reads it, and never reset to null.
     */
    public LoginAgreeBinding binding;
    /**
     * Text shown in tvAgreement; null after clearAgreement until buildAgreementText runs again.
     */
    public SpannableStringBuilder agreementText;

    public LoginAgreeView1(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void accept(View view) throws Exception {
        binding.ivAgreeSelect.setSelected(!binding.ivAgreeSelect.isSelected());
    }

    public final void buildAgreementText() {
        // This runs after initView's VISIBLE call, so the icon ends up GONE in every
        // configuration; isAgreed still reads its selected state when ticking is required.
        binding.ivAgreeSelect.setVisibility(GONE);

        String t1 = AppUtils.getStringRes(R.string.text_user_agreement);
        String t2 = AppUtils.getStringRes(R.string.text_user_private_agree);

        // This prefix is used in every case and is 7 chars; t1 and t2 keep their string-resource
        // values, so the later offsets depend on their lengths.
        String t0 = "需要阅读并同意";

        // Text is t0, t1, the joining char, then t2. For example, with 4-char t1 and t2 the spans
        // fall at [0,7), [7,11), [11,12) and [12,16).
        agreementText = new SpannableStringBuilder(t0 + t1 + "和" + t2);

        AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired();

        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), 0, t0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the prefix flips the tick, which is one of the ways left to change it while the
        // icon is hidden.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    LoginAgreeView1.this.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the prefix in the plain colour with no underline, so it does not look like
                // a link.
                ds.setColor(AppUtils.getColor2(R.color.c_agree_default));
                ds.setUnderlineText(false);
            }
        }, 0, t0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // User agreement link: light colour, and opens the address that config holds under the
        // user agreement key resource.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColor2(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_user_agree)));
            }
        }, t0.length(), t0.length() + t1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours the single joining char; its length of 1 is part of every later offset.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), t0.length() + t1.length(), t0.length() + t1.length() + "和".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Privacy link, built the same way but with the privacy key.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColor2(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                RoomNavigator.openWebView(getContext(), ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_privacy_policy)));
            }
        }, t0.length() + t1.length() + "和".length(), t0.length() + t1.length() + "和".length() + t2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), t0.length() + t1.length() + "和".length() + t2.length(), agreementText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.tvAgreement.setText(agreementText);
        // A transparent highlight means tapping a link leaves no coloured selection background.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void initView(Context context) {
        // attachToRoot true adds the layout as this FrameLayout's child; this must come before
        // buildAgreementText, which reads binding.
        binding = LoginAgreeBinding.inflate(LayoutInflater.from(context), this, true);
        // The click bindings are added only when ticking is required; otherwise isAgreed ignores
        // the tick state anyway.
        if(AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired()) {
            binding.ivAgreeSelect.setVisibility(VISIBLE);
            ClickUtils.bindClick(binding.ivAgreeSelect, this);
            ClickUtils.bindClick(binding.getRoot(), this);
        }
        buildAgreementText();
    }


    public boolean isAgreed() {
        // Returns true without looking at the icon when ticking is not required; the config is
        // read again on each call.
        boolean agreeCheckRequired = AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired();
        if(agreeCheckRequired) return binding.ivAgreeSelect.isSelected();
        return true;
    }

    /**
     * Each part is null-checked, so calling twice is harmless; the tick state and click bindings
     * stay as they were.
     */
    public void clearAgreement() {
        if (agreementText != null) {
            agreementText.clearSpans();
            agreementText.clear();
            agreementText = null;
        }

        if (binding != null) {
            binding.tvAgreement.setText("");
            binding.tvAgreement.setMovementMethod(null);
        }
    }

    /**
     * accept declares Exception through Consumer, so the call is wrapped and a failure is only
     * printed.
     */
    public void toggleAgreement() {
        try {
            accept(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
