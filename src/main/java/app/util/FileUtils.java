/*
 * Deletes, reads and checks files, escapes non-printable characters, and saves bitmaps or files as
 * PNG under the app's picture directories or into the device media store. The gallery entry points
 * choose a path by API level. On Android 11 (R) and later, bitmaps are written as JPEG through a
 * MediaStore insert with a relative DCIM path, and files are first decoded at reduced size. On
 * older versions a PNG copy is written (for bitmaps), its absolute path is registered with
 * MediaStore, and a media-scan broadcast follows. Directories come from StoragePaths and the
 * content resolver from App.appContext.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.branebex.kuoquan.base.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Deletes a file or a directory tree depth-first; a missing path counts as success, and for a
     * directory the result is false if any child or the directory itself could not be removed,
     * while every child is still attempted.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return true;
        }
        File[] fileList = file.listFiles();
        // listFiles returns null on an I/O error; that case reports success and leaves the
        // directory in place.
        if (fileList == null) {
            return true;
        }
        boolean deleted = true;
        for (File f : fileList) {
            deleted &= deleteRecursively(f);
        }
        // The directory goes last, after its children, because a non-empty directory cannot be
        // deleted.
        return file.delete() && deleted;
    }

    public static boolean fileExists(String filePath) {
        // Any exception while building or probing the path, such as a null filePath, yields false.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Keeps printable ASCII (0x20 to 0x7E) as is and writes every other char as a backslash, the
     * letter u and four lowercase hex digits; e.g. char 233 becomes the six characters backslash,
     * u, 0, 0, e, 9. Characters outside the BMP are escaped as two separate UTF-16 halves, and a
     * null input is returned unchanged.
     */
    public static String escapeUnicode(String rawKey) {
        try {
            StringBuilder buffer = new StringBuilder();
            int size = rawKey.length();
            for (int i = 0; i < size; i++) {
                char ch = rawKey.charAt(i);
                if ((ch > 0x1f) && (ch < 127)) {
                    buffer.append(ch);
                } else {
                    buffer.append(String.format("\\u%04x", Integer.valueOf(ch)));
                }
            }
            return buffer.toString();
        } catch (Throwable e) {
            return rawKey;
        }
    }

    /**
     * Reads the whole file into memory in 1 KB chunks; returns null if the file cannot be opened
     * or read.
     */
    public static byte[] readBytes(File file) {
        try {
            FileInputStream is = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = is.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            is.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取图片地址
     */
    public static String getPicturePath(String goodName) {
        String picturesPath;
        // Only builds the path name plus ".png" inside the pictures directory without checking
        // that the file exists; a null or empty name gives an empty string.
        if (TextUtils.isEmpty(goodName)) {
            return "";
        }
        picturesPath = StoragePaths.getPicturesDir();

        File imageName = new File(picturesPath, goodName + ".png");
        return imageName.getPath();
    }


    /**
     * 按名字保存图片
     */
    public static File saveBitmapToPictures(Bitmap bitmap, String bitName) {

        // Writes the bitmap as PNG into the pictures directory, creating only the last directory
        // level if missing, and returns the file, or null on any exception; the quality argument 0
        // is ignored because PNG is lossless.
        String picturesPath = StoragePaths.getPicturesDir();
        File fileFolder = new File(picturesPath);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdir();
        }
        String fileName = bitName + ".png";
        File file = new File(fileFolder, fileName);
        // deleteOnExit only registers the file for removal at normal VM exit; if the file already
        // exists, createNewFile leaves it and FileOutputStream truncates it.
        file.deleteOnExit();
        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
                fos.flush();
                fos.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存
     */
    public static File saveBitmapToStorage(Bitmap bitmap, String bitName) {

        // Same steps as saveBitmapToPictures, but the target is the shared data directory.
        String picturesPath = StoragePaths.getShareDataDir();
        File fileFolder = new File(picturesPath);
        if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
            fileFolder.mkdir();
        }
        String fileName = bitName + ".png";
        File file = new File(fileFolder, fileName);
        file.deleteOnExit();
        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
                fos.flush();
                fos.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean saveBitmapToGallery(Bitmap bmp, String fileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return insertBitmapScoped(bmp, fileName);
        }
        return insertBitmapIntoGallery(bmp, fileName);
    }

    /**
     * On R and later the file is decoded downscaled and stored as a new JPEG entry; earlier
     * versions register the existing file's path as it is.
     */
    public static boolean saveFileToGallery(File file, String fileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return saveScaledBitmapFile(file, fileName);
        }
        return insertFileIntoGallery(file, fileName);
    }

    /**
     * Saves a PNG copy in the pictures directory, inserts a MediaStore row pointing at it through
     * the DATA column, then broadcasts a media-scan intent with the returned uri. Only
     * OutOfMemoryError is caught here; other exceptions from the insert reach the caller.
     */
    public static boolean insertBitmapIntoGallery(Bitmap bmp, String fileName) {
        File bitFile = saveBitmapToPictures(bmp, fileName);
        if (bitFile == null) {
            return false;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Camera");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DATA, bitFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.ORIENTATION, 0);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            }

            Uri uri = App.appContext.getContentResolver().insert
                    (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            App.appContext.sendBroadcast(intent);
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Registers an existing file by path without copying it. Names ending in ".mp4" (any case) go
     * to the video collection, and all others go to images. Any exception or out-of-memory error
     * makes it return false.
     */
    public static boolean insertFileIntoGallery(File bitFile, String fileName) {
        if (bitFile == null) {
            return false;
        }
        boolean isSave = true;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Camera");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DATA, bitFile.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.ORIENTATION, 0);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            }
            Uri uri = null;
            if (fileName.toLowerCase().endsWith(".mp4")) {
                values.put(MediaStore.Images.Media.MIME_TYPE, "video/mpeg");
                uri = App.appContext.getContentResolver().insert
                        (MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                uri = App.appContext.getContentResolver().insert
                        (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            App.appContext.sendBroadcast(intent);
        } catch (Exception e) {
            isSave = false;
        } catch (OutOfMemoryError e) {
            isSave = false;
            System.gc();
            e.printStackTrace();
        }
        return isSave;
    }

    /**
     * fileName serves both as the display name and as a subfolder under DCIM. The row is inserted
     * first, then the bitmap is streamed into its uri as JPEG at quality 80; if the insert or the
     * write throws, the partly created row is deleted.
     */
    public static boolean insertBitmapScoped(Bitmap bmp, String fileName) {
        String childPath = Environment.DIRECTORY_DCIM + File.separator + fileName;
        StoragePaths.ensureDir(childPath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.RELATIVE_PATH, childPath);

        Uri imageUri = null;
        ContentResolver resolver = App.appContext.getContentResolver();
        OutputStream outputStream = null;
        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            outputStream = resolver.openOutputStream(imageUri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // 写入失败时删除已插入的记录
            if (imageUri != null) {
                resolver.delete(imageUri, null, null);
            }
        } finally {
            // The bitmap is recycled whether or not the write succeeded, so callers must not use
            // it after this call.
            bmp.recycle();
            if (outputStream != null) {
                try {
                    // Covers the case where an exception skipped the close inside the try.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the dimensions; the
     * second decodes pixels at a sample size taken from the screen size. E.g. a 3000x4000 portrait
     * image on a 1080-wide screen gives round(3000/1080) = 3, which the decoder rounds down to a
     * power of two, 2. A landscape image is compared by height against the screen height.
     */
    public static boolean saveScaledBitmapFile(File bitFile, String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitFile.getAbsolutePath(), options);
        int reqHeight = ScreenUtils.getRealScreenHeight();
        int reqWidth = ScreenUtils.getRealScreenWidth();
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(bitFile.getAbsolutePath(), options);
        return saveBitmapToGallery(bitmap, fileName);
    }

    /**
     * Copies in 2 KB chunks until read returns -1 and returns false on any exception. Only the
     * output stream is closed here; the input stream stays open for the caller to close.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File outFile) {
        FileOutputStream outputStream = null;
        try {
            byte[] buf = new byte[2048];
            int len;
            outputStream = new FileOutputStream(outFile);
            while ((len = inputStream.read(buf)) > -1) {
                outputStream.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
