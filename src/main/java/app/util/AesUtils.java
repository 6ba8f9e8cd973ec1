/*
 * Encrypts and decrypts strings with AES, taking keys and ciphertext as hex text. Each String-key
 * overload turns the key into a SecretKeySpec through toSecretKey, then runs the same steps as its
 * SecretKey twin: get a Cipher, init it, doFinal, and hex-encode or hex-decode. Errors raised
 * inside those steps are logged and give null instead of an exception.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import codec.HexUtils;

public class AesUtils {
    /**
     * 密钥算法
     */
    public static final String ALGORITHM = "AES";

    /**
     * 128 bits means generateKeyString produces a 16-byte key.
     */
    public static final int KEY_SIZE = 128;

    /**
     * 通过HEX密钥解密
     */
    public static String decrypt(String strKey, String bytesStr, String strCharset) {
        // toSecretKey runs before the try, so anything it throws reaches the caller instead of
        // becoming null.
        SecretKey secretKey = toSecretKey(strKey);
        String decryptedData = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The ciphertext must be the hex form produced by encrypt; a wrong key or altered text
            // makes doFinal throw, which leaves the result null.
            byte[] encrypted = HexUtils.decodeHex(bytesStr);
            byte[] decryptBytes = cipher.doFinal(encrypted);
            // strCharset must match the one used when encrypting; a different valid charset
            // decodes to wrong text without raising any error.
            decryptedData = new String(decryptBytes, strCharset);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
        }
        return decryptedData;
    }

    /**
     * 通过密钥解密
     *
     * @param secretKey secretKey
     * @param bytesStr  密文
     * @return {@link  String}
     */
    public static String decrypt(SecretKey secretKey, String bytesStr, String strCharset) {

        String decryptedData = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] encrypted = HexUtils.decodeHex(bytesStr);
            byte[] decryptBytes = cipher.doFinal(encrypted);
            decryptedData = new String(decryptBytes, strCharset);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
        }
        return decryptedData;
    }

    /**
     * 加密
     *
     * @param strKey     密钥
     * @param strContent 加密内容
     * @return AES加密后的HEX
     */
    public static String encrypt(String strKey, String strContent, String strCharset) {

        SecretKey secretKey = toSecretKey(strKey);
        String encryptStr = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // An unknown charset name throws UnsupportedEncodingException here, which is caught
            // and gives null.
            byte[] encryptedData = cipher.doFinal(strContent.getBytes(strCharset));
            encryptStr = HexUtils.encodeHex(encryptedData);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
        }
        return encryptStr;
    }

    /**
     * 加密
     *
     * @param secretKey  密钥
     * @param strContent 加密内容
     * @param strCharset 字符集
     * @return AES加密后的HEX
     */
    public static String encrypt(SecretKey secretKey, String strContent, String strCharset) {

        String encryptStr = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptedData = cipher.doFinal(strContent.getBytes(strCharset));
            encryptStr = HexUtils.encodeHex(encryptedData);
        } catch (Exception e) {
            Logger.log("加密异常:" + e.getMessage());
        }
        return encryptStr;
    }

    public static SecretKey toSecretKey(String sKey) {
        // AES accepts only 16, 24 or 32 byte keys, i.e. 32, 48 or 64 hex characters; other lengths
        // are only rejected later, in cipher.init.
        byte[] byteKey = HexUtils.decodeHex(sKey);
        return new SecretKeySpec(byteKey, ALGORITHM);
    }

    /**
     * 生成密钥
     */
    public static String generateKeyString() throws Exception {

        KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM);
        keyGenerator.init(KEY_SIZE);
        // The encoded key bytes are hex-encoded, so the result can be passed straight to the
        // String-key methods.
        return HexUtils.encodeHex(keyGenerator.generateKey().getEncoded());
    }

    public static String createKey() throws Exception {
        return generateKeyString();
    }
}
