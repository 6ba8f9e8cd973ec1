/*
 * Holds a process-wide cache of decoded bitmaps and builds the relative paths of the decoration
 * files belonging to one downloaded resource. Every path method asks StaticResourceManager for the
 * resource's base folder name and appends one fixed file name, so all files of one fileId sit side
 * by side in the same folder. readColorFile resolves that same relative form against
 * StoragePaths.getGoodsDir() and reads the text file. The cache is keyed by an integer id and
 * bounded by the total pixel bytes of its entries rather than by entry count.
 */
package app.gift;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.goods.StaticResourceManager;
import app.util.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class BgImageCache {
    public static final String MES_BG_PNG = "mes_bg.png";
    public static final String LEFT_TOP_JSON = "left_top.json";
    public static final String LEFT_TOP_PNG = "left_top.png";
    public static final String LEFT_TOP_PAG = "left_top.pag";
    public static final String LEFT_BOTTOM_JSON = "left_bottom.json";
    public static final String LEFT_BOTTOM_PNG = "left_bottom.png";
    public static final String LEFT_BOTTOM_PAG = "left_bottom.pag";
    public static final String RIGHT_TOP_JSON = "right_top.json";
    public static final String RIGHT_TOP_PNG = "right_top.png";
    public static final String RIGHT_TOP_PAG = "right_top.pag";
    public static final String RIGHT_BOTTOM_JSON = "right_bottom.json";
    public static final String RIGHT_BOTTOM_PNG = "right_bottom.png";
    public static final String RIGHT_BOTTOM_PAG = "right_bottom.pag";
    public static final String COLOR_TXT = "color.txt";

    /**
     * Created lazily by getInstance; there is no other reset, so the cache and its contents live
     * for the rest of the process.
     */
    public static BgImageCache instance;
    /**
     * Capacity is measured in bytes because sizeOf is overridden below, so 1024 * 1024 means 1 MiB
     * of bitmap data, not 1,048,576 entries.
     */
    public LruCache<Integer, CachedBitmap> bitmapCache;

    public static BgImageCache getInstance() {
        if (instance == null) {
            instance = new BgImageCache();
        }
        return instance;
    }

    public BgImageCache() {
        // Each entry is weighed by CachedBitmap.sizeInBytes; for example, a 256x256 ARGB_8888
        // bitmap costs 262,144 bytes, so a fifth one of that size evicts the least recently used
        // entry.
        bitmapCache = new LruCache<Integer, CachedBitmap>(1024 * 1024) {
            @Override
            public int sizeOf(Integer key, CachedBitmap value) {
                int i = value.sizeInBytes();
                return i;
            }
        };
    }

    /**
     * Returns a path relative to the resource root, not an absolute file path; callers must
     * resolve it against the storage directory themselves, as readColorFile does with the goods
     * directory.
     */
    public String getMesBgPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + MES_BG_PNG;
        return path;
    }

    public String getLeftBottomPngPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + LEFT_BOTTOM_PNG;
        return path;
    }

    public String getLeftTopPngPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + LEFT_TOP_PNG;
        return path;
    }

    public String getRightBottomPngPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + RIGHT_BOTTOM_PNG;
        return path;
    }

    public String getRightTopPngPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + RIGHT_TOP_PNG;
        return path;
    }

    public String getLeftBottomJsonPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + LEFT_BOTTOM_JSON;
        return path;
    }

    public String getLeftTopJsonPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + LEFT_TOP_JSON;
        return path;
    }

    public String getRightBottomJsonPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + RIGHT_BOTTOM_JSON;
        return path;
    }

    public String getRightTopJsonPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + RIGHT_TOP_JSON;
        return path;
    }

    public String getLeftBottomPagPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + LEFT_BOTTOM_PAG;
        return path;
    }

    public String getLeftTopPagPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + LEFT_TOP_PAG;
        return path;
    }

    public String getRightBottomPagPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + RIGHT_BOTTOM_PAG;
        return path;
    }

    public String getRightTopPagPath(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + RIGHT_TOP_PAG;
        return path;
    }

    /**
     * Reads the whole color text file as UTF-8. A missing file has length 0 and makes the
     * FileInputStream constructor throw FileNotFoundException, which is an IOException, so the
     * result is null rather than an empty string.
     */
    public String readColorFile(String fileId) {
        String resourceBaseName = StaticResourceManager.getInstance().getResourceBaseName(fileId);
        String path = resourceBaseName + File.separator + COLOR_TXT;
        File file = new File(StoragePaths.getGoodsDir(), path);
        // The buffer is sized from the file length before opening, and the int cast limits this to
        // files under 2 GB.
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(bytes);
            fis.close();
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A hit also marks the entry as most recently used, which moves it away from eviction.
     */
    public CachedBitmap getCachedItem(int id) {
        return bitmapCache.get(id);
    }

    /**
     * Keeps an existing entry for the same id instead of replacing it; to swap in a new bitmap,
     * call removeCache first. The get used for the check also refreshes the old entry's recency.
     */
    public void cacheItem(Integer id, CachedBitmap cachedBitmap) {
        if (bitmapCache.get(id) == null) {
            bitmapCache.put(id, cachedBitmap);
        }
    }

    public void removeCache(Integer id) {
        bitmapCache.remove(id);
    }

    /**
     * Pairs a bitmap with an integer tag; both count toward the cache's byte budget.
     */
    public static class CachedBitmap {
        public Bitmap bitmap;
        public int tag;

        /**
         * Adds the bitmap's pixel byte count and, for a nonzero tag, the length of its decimal
         * text, so tag 123 adds 3 bytes; a null bitmap with tag 0 weighs 0.
         */
        public int sizeInBytes() {
            int size = 0;
            if (bitmap != null) {
                size += bitmap.getByteCount();
            }
            if (tag != 0) {
                size += String.valueOf(tag).getBytes().length;
            }
            return size;
        }
    }
}
