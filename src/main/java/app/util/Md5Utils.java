/*
 * Computes the MD5 digest of a file's bytes or a string's bytes and returns it as lower-case hex,
 * 32 characters for the 16-byte digest. The result is an empty string when the input is missing or
 * hashing fails.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String getFileMd5(File file) {
        String result = "";
        FileInputStream stream = null;

        try {
            // A null, missing or directory path yields "" without opening a stream.
            if (file != null && file.isFile() && file.exists()) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[8192];
                stream = new FileInputStream(file);

                int read;
                // Reads 8 KB at a time so the whole file is never held in memory; only the bytes
                // actually read in each chunk are fed to the digest.
                while((read = stream.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }

                byte[] hash = digest.digest();
                int length = hash.length;
                String hexString = result;

                for(int i = 0; i < length; ++i) {
                    byte b = hash[i];
                    // b & 255 turns the signed byte into 0..255, so byte -1 gives "ff" rather than
                    // "ffffffff". Single digits are padded, so 10 gives "a" and then "0a".
                    String hex = Integer.toHexString(b & 255);
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }

                    hexString = hexString + hex;
                }

                result = hexString;
                return result;
            } else {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Reached only after an exception, and result is still "" because it is assigned only
        // after the hex loop finishes.
        return result;
    }

    public static String getStringMd5(String str) {
        String result = "";

        try {
            if (!TextUtils.isEmpty(str)) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                // getBytes() uses the platform default charset, so the hex for non-ASCII text
                // depends on that charset.
                byte[] hash = md5.digest(str.getBytes());
                for (byte b : hash) {
                    String hex = Integer.toHexString(b & 0xFF);
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }
                    result += hex;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
