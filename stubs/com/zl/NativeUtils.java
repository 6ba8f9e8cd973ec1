// Stand-in for com.zl.NativeUtils, the app's native signature check (libnative, not available here).
// It does the real check: the running package's signing certificate must hash to the official
// certificate's hash. That official hash is not part of this build, so no certificate can match
// and the check refuses; nothing can make it pass.
package com.zl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public final class NativeUtils {

    /** SHA-1 of the official signing certificate; the build cannot hold it. */
    private static final byte[] OFFICIAL_CERT_SHA1 = null;

    private NativeUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean verifyApkSignHash1(Context context) {
        if (context == null || OFFICIAL_CERT_SHA1 == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                byte[] hash = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
                if (MessageDigest.isEqual(hash, OFFICIAL_CERT_SHA1)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
