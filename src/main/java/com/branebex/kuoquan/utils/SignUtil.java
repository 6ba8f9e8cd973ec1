/*
 * Adds a signature header to an outgoing OkHttp request. signRequest gathers the URL query
 * parameters and the text fields of a form or multipart body into one map. It passes that map and
 * the URL path to SignHelper.computeSign, and a non-empty result goes into a "Digest" header. An
 * empty result instead passes the current user id and device id to DigestCache. The private
 * helpers sort map entries by key, join them into one string and produce MD5 hex digests.
 */
package com.branebex.kuoquan.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.DigestCache;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import tg.AccountManager;

import xg.DeviceHelper;

import yl.HashUtil;
import yl.LogUtil;

import zm.SignHelper;

public class SignUtil {

    private static final String LOG_TAG = "SignUtil";

    /**
     * Returns a new request built from the original through its builder, so the original request
     * object is left as it was. Form values are URL-decoded, and each multipart text part is read
     * by writing its body into a buffer.
     */
    public static Request signRequest(Request origRequest) {
        // 收集所有URL参数及body参数；如果有重复的参数名，使用逗号分割

        Map<String, String> dataMap = new ArrayMap<>();

        // 获取url中的参数
        HttpUrl origHttpUrl = origRequest.url();
        // queryParameter returns only the first value for a name, so a URL with a=1&a=2
        // contributes just "1" to the map.
        Set<String> queryNames = origHttpUrl.queryParameterNames();
        for (String name : queryNames) {
            String value = origHttpUrl.queryParameter(name);
            if (value == null) {
                value = "";
            }
            dataMap.put(name, value);
        }

        //获取老的请求体的参数
        RequestBody origRequestBody = origRequest.body();
        if (origRequestBody != null) {
            if (origRequestBody instanceof FormBody) {
                FormBody formBody = (FormBody) origRequestBody;
                for (int i = 0, size = formBody.size(); i < size; i++) {
                    String name = formBody.encodedName(i);
                    String value = URLDecoder.decode(formBody.encodedValue(i));
                    if (value == null) {
                        value = "";
                    }
                    // A form field whose name is already in the map is appended after a comma, so
                    // query a=1 and form a=2 yield "1,2".
                    if (dataMap.get(name) != null) {
                        dataMap.put(name, dataMap.get(name) + "," + value);
                    } else {
                        dataMap.put(name, value);
                    }
                }
            } else if (origRequestBody instanceof MultipartBody) {
                // Any failure while reading parts stops collecting the remaining parts, but
                // signing still goes ahead with whatever was gathered so far.
                try {
                    MultipartBody multipartBody = (MultipartBody) origRequestBody;
                    for (MultipartBody.Part part : multipartBody.parts()) {
                        MediaType mediaType = part.body().contentType();
                        if (mediaType != null) {
                            continue; // 表示body是文件或其他二进制请求体
                        }
                        // The first header of a part is taken as its disposition. A header of
                        // form-data; name="title" becomes the key title once the prefix and the
                        // quotes are stripped.
                        String headerStr = part.headers().value(0);
                        if (!headerStr.contains("form-data; name=")) {
                            continue;
                        }
                        String key = headerStr.replace("form-data; name=", "").replace("\"", "");

                        RequestBody requestBody = part.body();
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        String value = buffer.readUtf8();

                        LogUtil.d(LOG_TAG, "params-->" + key + " = " + value);

                        // Unlike form fields, a repeated multipart name overwrites the earlier
                        // value instead of being joined with a comma.
                        dataMap.put(key, value);
                    }
                } catch (Throwable throwable) {
                    // ignore
                }
            }
        }

        String signature = SignHelper.computeSign(origRequest.url().uri().getPath(), dataMap);

        HttpUrl newUrl = origRequest.url().newBuilder()
                .build();

        Request.Builder requestBuilder = origRequest.newBuilder();

        if (!TextUtils.isEmpty(signature)) {
            requestBuilder.addHeader("Digest", signature);
        } else {
            // 没有生成签名时，记录当前用户和设备
            try {
                // Any failure here is swallowed, so the request is still built and returned, just
                // without a Digest header.
                DigestCache.INSTANCE.store(AccountManager.getInstance().getUser().userId + "", DeviceHelper.INSTANCE.getDeviceId());
            } catch (Throwable throwable) {
                // ignore
            }
        }

        return requestBuilder
                .url(newUrl)
                .build();
    }

    private static String signParams(Map<String, String> params) {
        List<Map.Entry<String, String>> infoIds = sortEntries(params);
        String encryptLastStep = buildSignSource(infoIds);

        return "";
    }

    private static String buildSignSource(List<Map.Entry<String, String>> params) {
        StringBuffer string = new StringBuffer();
        for (Map.Entry<String, String> entry : params) {
            // Keys and values are joined with no separator, so sorted entries {a:1, b:2} give
            // "a1b2" before hashing, and a null value adds only its key.
            string.append(entry.getKey() + (entry.getValue() == null ? "" : entry.getValue()));
        }
        return HashUtil.md5(string.toString());
    }

    private static List<Map.Entry<String, String>> sortEntries(Map<String, String> params) {
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(params.entrySet());
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                // String.compareTo orders by character code, so the order is case-sensitive: "B"
                // sorts before "a".
                return lhs.getKey().compareTo(rhs.getKey());
            }
        });
        return infoIds;
    }

    private static String md5Hex(String resourtString) {
        try {
            // The input is URL-decoded before hashing, so "+" and %XX sequences are hashed in
            // their decoded form.
            resourtString = URLDecoder.decode(resourtString);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] srcBytes = resourtString.getBytes();
            // 使用srcBytes更新摘要
            md5.update(srcBytes);
            // 完成哈希计算，得到result
            byte[] resultBytes = md5.digest();
            int i;
            StringBuilder buf = new StringBuilder();
            for (byte resultByte : resultBytes) {
                // Java bytes are signed, so adding 256 turns -1 into 255. Values below 16 get a
                // leading zero so that every byte gives two hex digits, for example 10 becomes
                // "0a".
                i = resultByte;
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append(0);
                buf.append(Integer.toHexString(i));
            }
            resourtString = buf.toString();
            return resourtString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static native String encodeSign(byte[] data);
}
