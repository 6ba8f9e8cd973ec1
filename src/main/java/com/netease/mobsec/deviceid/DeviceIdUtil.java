/*
 * Looks up a device identifier by one of two routes. queryIdResult first asks isProviderAvailable
 * whether the content provider behind PROVIDER_URI has a high enough metadata version and is
 * either signed like this app or a system app. If it is, the id and limit columns are read from
 * the provider's first row. Otherwise the service package is bound, its binder is wrapped as an
 * OpenDeviceIdService, and the identifier is requested before unbinding. decode builds the string
 * constants used for column keys, URI parts and the intent action.
 */
package com.netease.mobsec.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceIdUtil {

    public static final String ID_KEY = decode(new char[]{}, "");
    public static final String LIMIT_KEY = decode(new char[]{}, "");
    public static final String DEFAULT_ID = decode(new char[]{}, "");
    /**
     * With a core size of zero, tasks wait in the queue and a single worker runs them. More
     * workers, up to three, start only once the 2048-slot queue is full. Idle workers exit after
     * 60 seconds, and DiscardPolicy silently drops tasks that arrive when both the queue and the
     * pool are full.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy());

    public static final Uri PROVIDER_URI;

    static {

        // Built once at class load. isProviderAvailable later resolves the authority part of this
        // URI to find the provider's package.
        PROVIDER_URI = new Uri.Builder()
                .scheme(decode(new char[]{}, ""))
                .authority(decode(new char[]{}, ""))
                .path(decode(new char[]{}, ""))
                .build();

    }

    public static final class IdResult {

        /**
         * Identifier from the provider or the bound service, or DEFAULT_ID when the provider route
         * falls back.
         */
        public final String oaid;

        public IdResult(String oaid, boolean enabled) {
            this.oaid = oaid;
        }

    }

    /**
     * Whether ContentProvider available
     *
     * @param context Context
     * @return if available, return true
     */
    public static boolean isProviderAvailable(Context context) {

        if (context == null || PROVIDER_URI == null) {
            return false;
        }

        // -1 stands for "no version found" and stays below the threshold checked below, so the
        // method ends up returning false.
        int v = -1;
        try {
            PackageManager pm = context.getPackageManager();
            // If the service package is missing, the NameNotFoundException is caught by the
            // Throwable handler below and v stays at -1.
            ApplicationInfo info = pm.getApplicationInfo(TimeUtils.getServicePackage(context), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                Object versionObject = info.metaData.get(decode(new char[]{}, ""));
                if (versionObject != null) {
                    // A metadata value that is not numeric makes parseInt throw; that is caught
                    // too, leaving v at -1.
                    v = Integer.parseInt(versionObject.toString());
                }
            }
        } catch (Throwable ignored) {
            // an unreadable version counts as unavailable
        }

        // Only version 30462100 or higher goes on to the provider check. For example, a metadata
        // value of 30462099 returns false.
        if (v >= 30462100 && PROVIDER_URI != null) {
            try {
                String authority = PROVIDER_URI.getAuthority();
                if (authority != null) {
                    PackageManager packageManager = context.getPackageManager();
                    // resolveContentProvider gives null when no installed provider owns the
                    // authority, which leads to false.
                    ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, 0);
                    if (providerInfo != null && providerInfo.applicationInfo != null) {
                        ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                        String pkgName = applicationInfo.packageName;
                        if (!TextUtils.isEmpty(pkgName)) {
                            // Available when the provider's package has the same signing
                            // certificate as the calling app, or when its flags include
                            // FLAG_SYSTEM. FLAG_SYSTEM is bit 0, so the masked value equals 1
                            // exactly when that bit is set.
                            return packageManager.checkSignatures(context.getPackageName(), pkgName) == PackageManager.SIGNATURE_MATCH ||
                                    (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                        }
                    }
                }
            } catch (Exception e) {
                // treated as unavailable
            }
        }

        return false;
    }

    /**
     * Query Id from ContentProvider
     *
     * @param context Context
     * @return IdResult
     */
    private static IdResult providerQueryIdResult(Context context) {

        // An unavailable provider, an empty cursor or any thrown error all give DEFAULT_ID with
        // the limit flag set, so this route never returns null.
        if (context == null || !isProviderAvailable(context)) {
            return new IdResult(DEFAULT_ID, true);
        }

        IdResult result;
        Cursor cursor = null;
        try {
            // Null projection, selection, arguments and sort order ask the provider for all
            // columns of its default rows; only the first row is read.
            cursor = context.getContentResolver().query(
                    PROVIDER_URI,
                    null, null, null, null
            );

            if (cursor != null && cursor.moveToFirst()) {

                // getColumnIndexOrThrow throws when a column is missing, and the catch below turns
                // that into the default result.
                int keyIdIndex = cursor.getColumnIndexOrThrow(ID_KEY);
                int keyLimitIndex = cursor.getColumnIndexOrThrow(LIMIT_KEY);

                String id = cursor.getString(keyIdIndex);
                String limit = cursor.getString(keyLimitIndex);

                // An id equal to DEFAULT_ID, ignoring case, counts as limited whatever the limit
                // column says. Otherwise parseBoolean gives true only for "true" in any case, and
                // false for null or any other text.
                boolean isLimitEnabled = DEFAULT_ID.equalsIgnoreCase(id);

                if (!isLimitEnabled) {
                    isLimitEnabled = Boolean.parseBoolean(limit);
                }

                result = new IdResult(id, isLimitEnabled);
            } else {
                result = new IdResult(DEFAULT_ID, true);
            }

        } catch (Throwable e) {
            result = new IdResult(DEFAULT_ID, true);
        } finally {
            // Runs on success and on failure; the cursor is still null here if the query itself
            // threw.
            TimeUtils.closeQuietly(cursor);
        }

        return result;
    }

    /**
     * Query Id from ContentProvider, falling back to binding the id service
     *
     * @param context Context
     * @return IdResult, or null if the service could not be used
     */
    public static IdResult queryIdResult(Context context) {

        // The provider is preferred; when it is available, binding is skipped entirely.
        if (isProviderAvailable(context)) {
            return providerQueryIdResult(context);
        }

        try {

            final PackageManager packageManager = context.getPackageManager();
            // This call only checks that the package exists, and its result is discarded. A
            // missing package throws NameNotFoundException, caught at the end, so null is returned
            // without any bind attempt.
            packageManager.getPackageInfo(TimeUtils.getServicePackage(context), 128);

            ServiceConnector serviceConnector = new ServiceConnector();

            Intent intent = new Intent(decode(new char[]{}, ""));
            intent.setPackage(TimeUtils.getServicePackage(context));
            // BIND_AUTO_CREATE starts the service if needed. A false return means no connection
            // was made, so null is returned without unbinding.
            boolean bindSuccess = context.bindService(intent, serviceConnector, Context.BIND_AUTO_CREATE);

            if (!bindSuccess) {
                return null;
            }

            OpenDeviceIdService service;

            try {
                // With a null binder, service stays null; the calls below then fail into the empty
                // catch, and the method ends by returning null after unbinding.
                IBinder binder = serviceConnector.getBinder();
                if (binder == null) {
                    service = null;
                } else {
                    String interfaceDescriptor = "";
                    // queryLocalInterface returns an object only when the binder's implementation
                    // lives in this process; otherwise a Proxy is built to make cross-process
                    // calls.
                    IInterface iInterface = binder.queryLocalInterface(interfaceDescriptor);
                    if (iInterface != null && iInterface instanceof OpenDeviceIdService) {
                        service = (OpenDeviceIdService) iInterface;
                    } else {
                        service = new OpenDeviceIdService.Stub.Proxy(binder);
                    }
                }

                // getOaid runs before isSupported. A RemoteException or other exception from
                // either call is swallowed, and the method falls through to return null.
                return new IdResult(service.getOaid(), service.isSupported());
            } catch (Exception ignored) {

            } finally {
                try {
                    // Unbinding happens whether the query succeeded or failed, so the connection
                    // is released on every path after a successful bind; errors from unbind are
                    // ignored.
                    context.unbindService(serviceConnector);
                } catch (Exception e) {}
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        return null;
    }

    /**
     * Decodes an obfuscated string in place.
     *
     * @param data encoded characters, overwritten with the result
     * @param key  key mixed into each character
     * @return decoded string
     */
    public static String decode(char[] data, String key) {
        // The key is applied cyclically through i % keyLength. The caller's array is overwritten
        // and then copied into the returned String.
        int keyLength = key.length();
        for (int i = 0; i < data.length; i++) {
            char c = data[i];
            // Characters above 0xff keep their upper byte and are only XOR-ed with the low byte of
            // the matching key character.
            if (c > 0xff) {
                // wide characters are only masked with the key
                data[i] = (char) (c ^ (key.charAt(i % keyLength) & 0xff));
            } else {
                // Rotates the byte right by one bit, adds the index modulo 256, then XORs with the
                // index masked to 8 bits.
                int step = ((((((c << 7) | (c >> 1)) & 0xff) + i) & 0xff) ^ i) & 0xff;
                step = (step + 148) & 0xff;
                // The two shifted parts share no bits, so their XOR equals their OR. This is
                // another right rotation by one, followed by subtracting 108 modulo 256.
                step = ((((step << 7) & 0xff) ^ ((step >> 1) & 0xff)) - 108) & 0xff;
                // Rotates right by three bits, XORs with the key character and keeps the low byte.
                // Example for c = 0x02 at i = 0: step becomes 0x01, then 0x95, then 0xCA - 108 =
                // 0x5E, then 0xCB before the key XOR.
                data[i] = (char) (((((step << 5) & 0xff) | ((step >> 3) & 0xff)) ^ key.charAt(i % keyLength)) & 0xff);
            }
        }
        return new String(data);
    }

}
