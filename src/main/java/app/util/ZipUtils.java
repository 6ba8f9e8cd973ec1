/*
 * Extracts a zip archive into a target directory. Entry names are decoded as GBK first, and the
 * whole extraction is retried with UTF-8 when a name cannot be decoded. Each destination is
 * resolved to a canonical path and checked against the target, so entries that would land outside
 * it are skipped. macOS metadata entries are ignored, directory entries are created, and file
 * entries are copied through a 4 KB buffer.
 */
package app.util;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    // 缓冲大小
    public static final int BUFFER_SIZE = 4 * 1024;

    /**
     * @param zipFilePath 被解压的文件
     * @param target      解压之后的文件夹，就是解压到哪里
     */
    public static void unzip(String zipFilePath, String target) {
        try {
            // An IllegalArgumentException whose message contains MALFORMED means a name failed to
            // decode as GBK. The archive is then extracted again as UTF-8, rewriting any entries
            // already written. Other IllegalArgumentExceptions are rethrown.
            unzipWithCharset(zipFilePath, target, "gbk");
        } catch (IllegalArgumentException ex) {
            if (!ex.getMessage().contains("MALFORMED")) {
                throw ex;
            }
            unzipWithCharset(zipFilePath, target, "UTF-8");
        }
    }

    /**
     * @param zipFilePath 被解压的文件
     * @param target      解压之后的文件夹，就是解压到哪里
     * @param charsetName 字符集编码，若解压中文文件名乱码，请指定GBK编码
     */
    private static boolean isInsideDir(String canonicalBase, File file) throws IOException {
        // Canonical paths resolve ".." segments and links, so the check compares against the real
        // destination.
        String path = file.getCanonicalPath();
        // The added separator stops a sibling such as /data/outX from passing as inside /data/out.
        String prefix = canonicalBase.endsWith(File.separator) ? canonicalBase : canonicalBase + File.separator;
        // For example, target /data/out with entry ../evil.txt resolves to /data/evil.txt, which
        // fails both tests, so the entry is skipped.
        return path.equals(canonicalBase) || path.startsWith(prefix);
    }

    public static void unzipWithCharset(String zipFilePath, String target, String charsetName) {
        ZipFile zipFile = null;
        try {

            // Before Android 7.0 the charset argument is not used, and ZipFile decodes names as
            // UTF-8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                zipFile = new ZipFile(zipFilePath, Charset.forName(charsetName));
            } else {
                zipFile = new ZipFile(zipFilePath);
            }

        } catch (IOException e) {
            // Failure to open the archive is rethrown unchecked, before anything is written.
            throw new RuntimeException(e);
        }
        File targetFolder = new File(target);
        if (!targetFolder.exists()) {
            // mkdir creates only the last path level, so the target's parent must already exist.
            targetFolder.mkdir();
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ZipEntry zipEntry = null;

        try {

            // Computed once and compared against every entry.
            String targetCanonicalPath = targetFolder.getCanonicalPath();
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                zipEntry = zipEntries.nextElement();
                // 条目名称
                String zipEntryName = zipEntry.getName();

                // 屏蔽 __MACOSX 和 .DS_Store 文件，这些是压缩时自动生成的文件，不需要
                if (zipEntryName.contains("__MACOSX") || zipEntryName.contains(".DS_Store")) {
                    // This is a substring match, so any path containing these names anywhere is
                    // skipped.
                    continue;
                }

                // 获取当前这个是否为文件夹
                if (zipEntry.isDirectory()) {

                    // 获取文件夹的名字
                    zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);

                    // Directory names end with a slash, which is dropped just above, so "img/"
                    // becomes "img".
                    File temp = new File(target + File.separator + zipEntryName);
                    if (!isInsideDir(targetCanonicalPath, temp)) {
                        continue;
                    }

                    // 创建这个文件夹
                    temp.mkdirs();
                } else {

                    // 目标文件路径
                    String targetFileName = target + File.separator + zipEntryName;
                    File targetFile = new File(targetFileName);
                    if (!isInsideDir(targetCanonicalPath, targetFile)) {
                        continue;
                    }

                    // 创建文件前先创建相应的父文件夹
                    targetFile.getParentFile().mkdirs();

                    // 创建文件
                    targetFile.createNewFile();

                    // 获取文件那个输入流
                    inputStream = zipFile.getInputStream(zipEntry);

                    // 获取文件输出流
                    outputStream = new FileOutputStream(targetFile);

                    // 定义一个大小，不断读取字节数据
                    byte[] buff = new byte[BUFFER_SIZE];
                    int len;
                    while ((len = inputStream.read(buff)) != -1) {// -1 表示读取完毕
                        // 写到目标文件夹
                        outputStream.write(buff, 0, len);
                    }

                    // 每个条目写完后关闭对应的流
                    inputStream.close();
                    // Streams are closed per entry, so only the entry in progress can still be
                    // open when an exception reaches finally.
                    outputStream.close();
                }
            }

            // The archive is closed here on success and again in finally; closing an already
            // closed ZipFile has no effect.
            zipFile.close();
        } catch (UnsupportedEncodingException e) {
            // Encoding errors are only printed; other I/O errors are rethrown unchecked after
            // finally runs.
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                zipFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
