/*
 * Shows the login agreement line: one styled, tappable sentence whose two link parts open the user
 * agreement and privacy pages in a web view, plus an optional tick icon. Each constructor inflates
 * the layout and then builds the text, so binding is set before buildAgreementText uses it. When
 * the UI config requires ticking, the icon is shown, and both the icon and the root view send
 * clicks to accept, which flips the icon's selected state. isAgreed reads that state, and returns
 * true when ticking is not required. clearAgreement drops the text and link handling, and
 * buildAgreementText can set them up again.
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

public class LoginAgreeView extends FrameLayout implements Consumer<View> {

    /**
     * Set in initView before anything else reads it and never reset to null, so the other methods
     * use it directly once a constructor has run.
     */
    public LoginAgreeBinding binding;
    /**
     * Text currently shown in tvAgreement; null after clearAgreement until buildAgreementText runs
     * again.
     */
    public SpannableStringBuilder agreementText;

    public LoginAgreeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void accept(View view) throws Exception {
        binding.ivAgreeSelect.setSelected(!binding.ivAgreeSelect.isSelected());
    }

    public final void buildAgreementText() {
        String t1 = AppUtils.getStringRes(R.string.text_user_agreement);
        String t2 = AppUtils.getStringRes(R.string.text_user_private_agree);

        String t0 = "登录代表您已同意";

        // Built with the default wording first. If ticking is required, t0, t1 and t2 are all
        // replaced and the builder is rebuilt, because every span offset below is computed from
        // these three variables and must match the text actually shown.
        agreementText = new SpannableStringBuilder(t0 + t1 + "和" + t2);

        boolean agreeCheckRequired = AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired();
        if (agreeCheckRequired) {
            // With this wording t0 is 7 chars and t1 and t2 are 6 each, counting their padding
            // spaces, so the spans fall at [0,7) prefix, [7,13) user agreement, [13,14) joining
            // char and [14,20) privacy, in a 20-char text.
            t0 = "我已阅读并同意";
            t1 = " 用户协议 ";
            t2 = " 隐私政策 ";
            agreementText = new SpannableStringBuilder(t0 + t1 + "和" + t2);
        }

        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), 0, t0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the prefix flips the tick the same way the icon does; this span is added even
        // when ticking is not required, and isAgreed then ignores the state.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    LoginAgreeView.this.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps link spans in the plain colour with no underline, replacing the default
                // link look.
                ds.setColor(AppUtils.getColor2(R.color.c_agree_default));
                ds.setUnderlineText(false);
            }
        }, 0, t0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // User agreement link: drawn in the light colour, and opens the address that config holds
        // under the user agreement key resource.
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

        // Privacy link, built like the user agreement link but with the privacy key.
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
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, and
        // none of the links would respond.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void initView(Context context) {
        // attachToRoot true adds the inflated layout as this FrameLayout's child; this must come
        // before buildAgreementText, which reads binding.
        binding = LoginAgreeBinding.inflate(LayoutInflater.from(context), this, true);
        // The click bindings are added only when ticking is required; otherwise only the prefix
        // span and toggleAgreement change the tick state.
        if(AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired()) {
            binding.ivAgreeSelect.setVisibility(VISIBLE);
            ClickUtils.bindClick(binding.ivAgreeSelect, this);
            ClickUtils.bindClick(binding.getRoot(), this);
        }
        buildAgreementText();
    }


    /**
     * Reads the config again on each call instead of caching it.
     */
    public boolean isAgreed() {
        boolean agreeCheckRequired = AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired();
        if(agreeCheckRequired) return binding.ivAgreeSelect.isSelected();
        return true;
    }

    /**
     * Each part is null-checked, so a second call does nothing more; the tick state and click
     * bindings are left unchanged.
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
     * Same flip as tapping the icon. accept declares Exception through Consumer, so the call is
     * wrapped and a failure is only printed.
     */
    public void toggleAgreement() {
        try {
            accept(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
