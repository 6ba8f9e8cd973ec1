// Stand-in for com.mobile.auth.gatewayauth.AuthUIConfig (Aliyun phone-number one-click login):
// the login page's look. The Builder keeps every setting under its setter's name.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public Object get(String setterName) {
        return values.get(setterName);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            values.put("setAppPrivacyColor", baseColor + "|" + color);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("setAppPrivacyOne", name + "|" + url);
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("setAppPrivacyTwo", name + "|" + url);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            values.put("setCheckboxHidden", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            values.put("setCheckedImgPath", value);
            return this;
        }

        public Builder setDialogBottom(boolean value) {
            values.put("setDialogBottom", value);
            return this;
        }

        public Builder setDialogHeight(int value) {
            values.put("setDialogHeight", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("setLightColor", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            values.put("setLogBtnBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("setLogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            values.put("setLogBtnMarginLeftAndRight", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("setLogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("setLogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            values.put("setLogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("setLogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            values.put("setLogBtnTextSizeDp", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("setLogBtnWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("setLogoHeight", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            values.put("setLogoImgPath", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("setLogoOffsetY", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("setLogoWidth", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("setNavHidden", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("setNumFieldOffsetY", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            values.put("setNumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            values.put("setNumberSize", value);
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            values.put("setNumberSizeDp", value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            values.put("setPageBackgroundPath", value);
            return this;
        }

        public Builder setPrivacyAlertAlignment(int value) {
            values.put("setPrivacyAlertAlignment", value);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int value) {
            values.put("setPrivacyAlertBackgroundColor", value);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String value) {
            values.put("setPrivacyAlertBtnBackgroundImgPath", value);
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int value) {
            values.put("setPrivacyAlertBtnHeigth", value);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int value) {
            values.put("setPrivacyAlertBtnTextColor", value);
            return this;
        }

        public Builder setPrivacyAlertCloseImagPath(String value) {
            values.put("setPrivacyAlertCloseImagPath", value);
            return this;
        }

        public Builder setPrivacyAlertCloseImgWidth(int value) {
            values.put("setPrivacyAlertCloseImgWidth", value);
            return this;
        }

        public Builder setPrivacyAlertContentBackgroundColor(int value) {
            values.put("setPrivacyAlertContentBackgroundColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int value) {
            values.put("setPrivacyAlertContentBaseColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentColor(int value) {
            values.put("setPrivacyAlertContentColor", value);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int value) {
            values.put("setPrivacyAlertContentHorizontalMargin", value);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int value) {
            values.put("setPrivacyAlertContentTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] value) {
            values.put("setPrivacyAlertCornerRadiusArray", value.clone());
            return this;
        }

        public Builder setPrivacyAlertHeight(int value) {
            values.put("setPrivacyAlertHeight", value);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) {
            values.put("setPrivacyAlertIsNeedAutoLogin", value);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean value) {
            values.put("setPrivacyAlertIsNeedShow", value);
            return this;
        }

        public Builder setPrivacyAlertTitleBackgroundColor(int value) {
            values.put("setPrivacyAlertTitleBackgroundColor", value);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int value) {
            values.put("setPrivacyAlertTitleColor", value);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int value) {
            values.put("setPrivacyAlertTitleTextSize", value);
            return this;
        }

        public Builder setPrivacyAlertWidth(int value) {
            values.put("setPrivacyAlertWidth", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            values.put("setPrivacyBefore", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            values.put("setPrivacyMargin", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            values.put("setPrivacyOffsetY", value);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            values.put("setPrivacyOffsetY_B", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("setPrivacyState", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            values.put("setPrivacyTextSize", value);
            return this;
        }

        public Builder setProtocolGravity(int value) {
            values.put("setProtocolGravity", value);
            return this;
        }

        public Builder setProtocolLayoutGravity(int value) {
            values.put("setProtocolLayoutGravity", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("setScreenOrientation", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("setSloganOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("setSloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("setSloganTextSize", value);
            return this;
        }

        public Builder setSloganTextSizeDp(int value) {
            values.put("setSloganTextSizeDp", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            values.put("setStatusBarColor", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            values.put("setSwitchAccHidden", value);
            return this;
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean value) {
            values.put("setTapPrivacyAlertMaskCloseAlert", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            values.put("setUncheckedImgPath", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            values.put("setVendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            values.put("setVendorPrivacySuffix", value);
            return this;
        }
    }
}
