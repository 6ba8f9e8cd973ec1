/*
 * Loads SVGA animations into an SVGAImageView from assets, a local file, a URL or a goods item,
 * decoding through the shared SVGAParser and starting playback in each success callback. Every
 * loader returns at once and finishes asynchronously, and failures are only logged. loadGoodsAnim
 * picks a resource name and plays the matching file from the goods directory when it exists. When
 * decoding that file fails, it falls back to the URL; when the file is absent, it downloads the
 * resource, unzipping archives before loading from disk.
 */
package app.util;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.ContractInfo;
import app.constants.GoodsTypeUtils;
import app.gift.GiftPanelManager;
import app.gift.GoodsManager;
import app.config2.ConfigUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

public class SvgaUtils {

    public final static String TAG = "SVGAUtils_";

    // Assets加载
    public static void loadAssetSvgaLoop(final SVGAImageView imageView,
                                         final String svganame) {
        // Passing true leaves the view's current loop count untouched.
        loadAssetSvga(imageView, svganame, true);
    }

    public static void loadAssetSvga(final SVGAImageView imageView,
                                     final String svganame, final boolean isLoop) {
        if (imageView == null) {
            Logger.log(TAG, "Asset_svgaImageView == NULL");
            return;
        }

        SVGAParser.Companion.shareParser().decodeFromAssets(svganame, new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Logger.log(TAG, "Asset_SVGA_SUCCESS");

                SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                imageView.setImageDrawable(svgaDrawable);

                // Only the one-shot case sets a loop count, so a view once loaded with isLoop
                // false keeps a single loop when later loaded with isLoop true.
                if (!isLoop) {
                    imageView.setLoops(1);
                }
                imageView.startAnimation();
            }

            @Override
            public void onError() {
                Logger.log(TAG, "Asset_SVGA加载失败");
            }
        }, null);
    }

    // 本地file加载
    public static void loadFileSvga(final SVGAImageView imageView, File file) {
        if (imageView == null) {
            Logger.log(TAG, "File_svgaImageView == NULL");
            return;
        }

        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String cacheKey = file.getAbsolutePath();
            SVGAParser svgaManager = SVGAParser.Companion.shareParser();
            // The file's absolute path is given to the parser as its cache key.
            svgaManager.decodeFromInputStream(fileInputStream, file.getAbsolutePath(),
                    new SVGAParser.ParseCompletion() {

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(svgaDrawable);
                            imageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.log(TAG, "File_SVGA加载失败");
                        }
                    }, true, null, null);
        } catch (FileNotFoundException e) {
            // Reached when the file is missing or cannot be opened; the view is left unchanged.
            Logger.log(TAG, "File_本地File不存在:" + file.getAbsolutePath());
            e.printStackTrace();
        }
    }

    //直接按照类型和id加载
    public static boolean loadGoodsAnimById(final SVGAImageView imageView, int goodsType, int goodsId) {
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(goodsType, goodsId);
        // If getGoods yields null, loadGoodsAnim returns false.
        return loadGoodsAnim(imageView, goodsItemBean);
    }

    // 商品资源加载
    public static boolean loadGoodsAnim(final SVGAImageView imageView,
                                        final GoodsItemBean goodsData) {
        // Returns false only for a null view or goods, or when an existing non-contract file
        // cannot be opened. True means a load or download was started, not that anything played.
        if (imageView == null) {
            Logger.log(TAG, "GoodAnim_svgaImageView == NULL");
            return false;
        } else if (goodsData == null) {
            Logger.log(TAG, "GoodAnim_goodsData == NULL");
            return false;
        }

        String resourceName;

        //合约类型的资源名取自合约信息
        if (GoodsTypeUtils.INSTANCE.isContract(goodsData.goodsType)) {
            // Contract goods take their file name from the ContractInfo built by GiftPanelManager,
            // and the cast assumes that call returns a ContractInfo for this goods type. Other
            // goods use the file name UriUtil extracts from goodsResourceAnimation.
            ContractInfo info = (ContractInfo) GiftPanelManager.getInstance().createDefaultGiftInfo(goodsData, 0, 0, "");
            resourceName = info.getApplyResource();
        } else {
            resourceName = UriUtil
                    .getFileNameFromPath(goodsData.goodsResourceAnimation);
        }

        final File goodsFile = new File(StoragePaths.getGoodsDir(), resourceName);
        // exists() and the open below are separate checks, so a file removed in between lands in
        // the FileNotFoundException branch.
        if (goodsFile.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(goodsFile);
                SVGAParser.Companion.shareParser().decodeFromInputStream(fileInputStream, goodsFile.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Logger.log(TAG, "GoodAnim_SVGA_SUCCESS");

                        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                        imageView.setImageDrawable(svgaDrawable);
                        imageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        Logger.log(TAG, "GoodAnim_SVGA加载File失败");
                        // The network fallback always uses goodsResourceAnimation, even for
                        // contract goods whose local file name came from the contract info.
                        String url = ConfigUtils.toFullImageUrl(goodsData.goodsResourceAnimation);
                        SvgaUtils.loadHttpSvga(imageView, url);
                    }
                }, true, null, null);
            } catch (FileNotFoundException e) {
                Logger.log(TAG, "GoodAnim_本地File未查询到");
                e.printStackTrace();

                final String url = ConfigUtils.toFullImageUrl(goodsData.goodsResourceAnimation);
                // Starts a background download whose result is ignored. Contract goods still play
                // from the URL now, while other goods report false.
                downloadGoodsAnim(url, goodsData);

                if (GoodsTypeUtils.INSTANCE.isContract(goodsData.goodsType)) {
                    SvgaUtils.loadHttpSvga(imageView, url);
                } else {
                    return false;
                }
            }

        } else {

            Logger.log(TAG, "GoodAnim_本地File不存在");
            final String url = ConfigUtils.toFullImageUrl(goodsData.goodsResourceAnimation);
            // The download is saved under the file name of goodsResourceAnimation at priority 100.
            // For contract goods this can differ from resourceName, which built goodsFile.
            DownloadManager.getInstance().downloadToDirWithPriority(url, UriUtil
                            .getFileNameFromPath(goodsData.goodsResourceAnimation), 100,
                    new DownloadManager.DownloadCallback() {
                        @Override
                        public void onComplete(File file, String filePath) {
                            if (file.getAbsolutePath().endsWith(".zip")) {
                                try {
                                    // The unzip folder is named after the URL's file name up to
                                    // its first '.', so ".../wing.zip" extracts into a sibling
                                    // folder "wing". The view then loads goodsFile, the path
                                    // checked before the download, not the archive.
                                    final String targetPath = file.getParent() + File.separator
                                            + UriUtil.getFileNameFromPath(url).substring(0, UriUtil.getFileNameFromPath(url).indexOf("."));
                                    ZipUtils.unzip(file.getAbsolutePath(), targetPath);
                                    loadFileSvga(imageView, goodsFile);
                                    Logger.log("filedown", "资源解压成功：" + targetPath);
                                } catch (Exception e) {
                                    Logger.log("filedown", "资源解压失败：" + e.getLocalizedMessage());
                                    // The archive is deleted at once, so a later load downloads it
                                    // again.
                                    file.delete();
                                }
                            } else {
                                // Downloads that are not archives play straight from the
                                // downloaded file.
                                loadFileSvga(imageView, file);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

        return true;
    }

    // Http 加载
    public static void loadHttpSvga(final SVGAImageView imageView,
                                    String urlStr) {
        if (imageView == null) {
            Logger.log(TAG, "HTTP_svgaImageView == NULL");
            return;
        }

        try {
            URL url = new URL(urlStr);
            // decodeFromURL fetches and decodes in the background. A malformed URL string is
            // caught below and only printed.
            SVGAParser.Companion.shareParser().decodeFromURL(url,
                    new SVGAParser.ParseCompletion() {

                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            Logger.log(TAG, "HTTP_SVGA_SUCCESS");

                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            imageView.setImageDrawable(svgaDrawable);
                            imageView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.log(TAG, "HTTP_SVGA加载失败");
                        }
                    }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public static void downloadGoodsAnim(String url, GoodsItemBean goodsData) {
        // Both callbacks are empty, so callers learn nothing of the outcome; the call only starts
        // the download.
        DownloadManager.getInstance().downloadToDirWithPriority(
                url,
                UriUtil.getFileNameFromPath(
                        goodsData.goodsResourceAnimation),
                100,
                new DownloadManager.DownloadCallback() {

                    @Override
                    public void onComplete(File file, String filePath) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
