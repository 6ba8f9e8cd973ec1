package codec;

/**
 * 十六进制编解码：字节数组与小写十六进制字符串互转（AES 密钥和密文用）。
 */
public class HexUtils {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * 大小写都接受；长度为奇数或含非十六进制字符时抛 IllegalArgumentException。
     */
    public static byte[] decodeHex(String hex) {
        int len = hex.length();
        if ((len & 1) != 0) {
            throw new IllegalArgumentException("Odd number of hex characters: " + len);
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Illegal hex character at index " + (high < 0 ? i : i + 1));
            }
            out[i / 2] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
