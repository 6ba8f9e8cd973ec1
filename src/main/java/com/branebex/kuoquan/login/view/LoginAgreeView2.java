/*
 * Shows a three-link login agreement sentence: the mobile carrier's protocol, named by
 * AliAuthManager, then the user agreement and the privacy policy, each opening a web view.
 * Constructors inflate the layout and build the text. When the UI config requires ticking,
 * initView shows the icon and binds it and the root view to accept, which flips the icon's
 * selected state that isAgreed returns. The carrier link picks its page inside the click handler
 * from words in the carrier name, while the other two links look their addresses up in config.
 * clearAgreement drops the text and link handling.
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
import app.login.AliAuthManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.RoomNavigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginAgreeView2 extends FrameLayout implements Consumer<View> {

    /**
     * Set in initView before buildAgreementText reads it, and never reset to null.
     */
    public LoginAgreeBinding binding;
    /**
     * Text shown in tvAgreement; null after clearAgreement until buildAgreementText runs again.
     */
    public SpannableStringBuilder agreementText;

    public LoginAgreeView2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void accept(View view) throws Exception {
        binding.ivAgreeSelect.setSelected(!binding.ivAgreeSelect.isSelected());
    }

    public final void buildAgreementText() {
        // The icon stays hidden unless the config requires ticking, in which case initView made
        // it visible. The root binding still flips the state isAgreed reads.
        if (!AppConfigHolder.getInstance().getUiConfig().isAgreeCheckRequired()) {
            binding.ivAgreeSelect.setVisibility(GONE);
        }

        // Declared final so the carrier span's click handler can capture it. Wrapping in 《》 adds 2
        // chars, so a 6-char protocol name gives an 8-char carrierName.
        final String carrierName = "《" + AliAuthManager.getInstance().getCarrierProtocolName() + "》";
        String t1 = AppUtils.getStringRes(R.string.text_user_agreement);
        // t2 is the separator 、 (1 char) plus 《隐私政策》 (6 chars); the privacy offsets below
        // hard-code these as +1 and +6, so changing this literal means changing them too.
        String t2 = "、" + "《隐私政策》";


        // The text is an 8-char prefix, carrierName, the joining char, t1, then t2. With an 8-char
        // carrierName and a 4-char t1, the spans fall at [0,8), [8,16), [16,17), [17,21), the
        // separator at [21,22) and privacy at [22,28), which is the end of the text.
        agreementText = new SpannableStringBuilder("我已经阅读并同意" + carrierName + "和" + t1 + t2);

        // The prefix is only coloured and has no toggle span here, so the tick changes only
        // through the icon or root bindings and toggleAgreement.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), 0, "我已经阅读并同意".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Carrier agreement page chosen by the carrier name, China Telecom by default
                String url = "https://e.189.cn/sdk/agreement//detail.do?isWap=true&hidetop=true&appKey=YOUR_APP_KEY";
                // Each branch tests for a marker word in the carrier name; a name that matches
                // none keeps the default page, which is also the first branch's page.
                if (carrierName.contains("天翼")) {
                    url = "https://e.189.cn/sdk/agreement//detail.do?isWap=true&hidetop=true&appKey=YOUR_APP_KEY";
                } else if (carrierName.contains("移动")) {
                    url = "https://wap.cmpassport.com/resources/html/contract.html";
                } else if (carrierName.contains("联通")) {
                    url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
                } else {
                    url = "https://e.189.cn/sdk/agreement//detail.do?isWap=true&hidetop=true&appKey=YOUR_APP_KEY";
                }

                RoomNavigator.openWebView(getContext(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Carrier link is drawn in the light colour with no underline, like the other
                // links.
                ds.setColor(AppUtils.getColor2(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }
        }, "我已经阅读并同意".length(), "我已经阅读并同意".length() + carrierName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours the single joining char between the carrier link and t1.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), "我已经阅读并同意".length() + carrierName.length(), "我已经阅读并同意".length() + carrierName.length() + "和".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), "我已经阅读并同意".length() + carrierName.length() + "和".length(), "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // User agreement link; its address comes from config under the user agreement key, as the
        // privacy link's does under its own key.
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
        }, "我已经阅读并同意".length() + carrierName.length() + "和".length(), "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The +1 range is the 、 separator at the start of t2, coloured as plain text.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length(), "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The +6 range is 《隐私政策》, so it runs to the end of the text.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_agree_default)), "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length() + 1, "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length() + 1 + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Privacy link over the same 6 chars, opening the address config holds under the privacy
        // key.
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
        }, "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length() + 1, "我已经阅读并同意".length() + carrierName.length() + "和".length() + t1.length() + 1 + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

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
        // With ticking required, this makes the icon visible before buildAgreementText runs, so
        // its check leaves the icon shown.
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
     * Each part is null-checked, so a second call does nothing more; the tick state and click
     * bindings stay unchanged.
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
