/*
 * Turns a text string into a QR code Bitmap using ZXing's QRCodeWriter. The short overload fills
 * in UTF-8, error level "H", margin "2" and black-on-white colours, then delegates to the full
 * method. The full method validates the input, builds the encoding hints, encodes to a BitMatrix
 * and copies each cell into an ARGB_8888 pixel array. Any failure yields null instead of an image,
 * so callers must check the result.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码工具类
 */
public class QrCodeUtils {

    /**
     * 生成二维码bitmap
     * @param contents 二维码包含的内容
     * @param width 二维码的宽度
     * @param height 二维码的高度
     * @return 生成后的二维码图片
     */
    @Nullable
    public static Bitmap createQrBitmap(String contents, int width, int height) {
        // "H" is ZXing's highest error-correction level, and "2" goes to the encoder as the
        // quiet-zone margin hint.
        return createQrBitmapWithColors(contents, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码bitmap设置字符集和 错误级别版本 二维码颜色
     * @param content 二维码包含内容
     * @param widthPix 二维码宽度
     * @param heightPix 二维码高度
     * @param characterSet 二维码的字符集
     * @param errorCorrectionLevel 二维码错误级别和 版本容错率
     * @param margin 二维码边框空白区域
     * @param colorBlack 二维码黑色区域颜色
     * @param colorWhite 二维码白色区域颜色
     * @return 生成后的二维码图片
     */
    @Nullable
    public static Bitmap createQrBitmapWithColors(String content, int widthPix, int heightPix, @Nullable String characterSet, @Nullable String errorCorrectionLevel, @Nullable String margin, @ColorInt int colorBlack, @ColorInt int colorWhite) {
        // TextUtils.isEmpty treats null and "" alike, so both return null before any encoding
        // work.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Zero or negative sizes are rejected here.
        if (widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Each hint is added only when its argument is non-empty, so a null or empty argument
            // leaves that setting at ZXing's own default.
            if (!TextUtils.isEmpty(characterSet)) {
                //字符转码格式设置
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                //容错级别设置
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                //空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // Row-major fill: pixel (x, y) lands at y * widthPix + x, so with widthPix 200 the
            // cell at x=3, y=2 goes to index 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        //黑色色块像素设置
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        //白色色块像素设置
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix, which matches the row layout of the pixel array, and the
            // whole bitmap is written from offset 0.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only logged, and control falls through to the final return
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
