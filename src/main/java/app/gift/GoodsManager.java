/*
 * Holds the goods catalog grouped by goods type and then goods id, and builds voice card
 * descriptions from unpacked resource folders. Every lookup goes through isUnloaded, which starts
 * init when nothing is stored. Lookups therefore return null until a success callback has stored a
 * non-empty catalog. After storing it, init has PackageManager2 match goods worth on a copy of the
 * packages and has GiftPanelManager load the gift panel, so both see the new catalog. goodsMap is
 * static and shared by every instance, while initStarted belongs to each instance.
 */
package app.gift;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;

import app.goods.StaticResourceManager;
import app.util.Logger;
import app.util.StoragePaths;
import observer.ResultObserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class GoodsManager {
    private static final GoodsManager driver = new GoodsManager();
    private static final String TAG = "GoodsManager_";
    /**
     * Outer key is goodsType and inner key is goodsId. Both are TreeMaps, so values come out in
     * ascending key order. The map stays null until the first non-empty load and is replaced as a
     * whole, not merged.
     */
    private static Map<Integer, Map<Integer, GoodsItemBean>> goodsMap;
    /**
     * Keeps overlapping requests from starting. Both callbacks reset it, so after a failure the
     * next lookup can retry.
     */
    private boolean initStarted;

    public GoodsManager() {
    }

    public static GoodsManager getInstance() {
        return driver;
    }

    // Starts loading when nothing is loaded yet; true while no goods are available
    private boolean isUnloaded() {
        if (goodsMap == null) {
            init();
        }
        return goodsMap == null;
    }

    public Map<Integer, GoodsItemBean> getGoodsMapByType(int goodsType) {
        if (isUnloaded()) {
            return null;
        }
        return goodsMap.get(goodsType);
    }

    /**
     * Returns a fresh list on each call, in ascending goods id order, or null when the type has no
     * goods.
     */
    public List<GoodsItemBean> getGoodsListByType(int goodsType) {
        if (isUnloaded()) {
            return null;
        }
        Map<Integer, GoodsItemBean> map = goodsMap.get(goodsType);
        if (map == null) {
            return null;
        }
        return new ArrayList<GoodsItemBean>(map.values());
    }

    /**
     * getGoodsMapByType runs the same check again, but initStarted keeps a second request from
     * starting.
     */
    public GoodsItemBean getGoods(int type, int id) {
        if (isUnloaded()) {
            return null;
        }
        Map<Integer, GoodsItemBean> map;
        map = getGoodsMapByType(type);
        return findGoodsById(map, id);
    }

    /**
     * These shortcuts go through getGoodsMapByType, so they also start loading and return null
     * until the catalog is ready.
     */
    public GoodsItemBean getGoodsOfType3(int id) {
        return findGoodsById(getGoodsMapByType(3), id);
    }

    public GoodsItemBean getGoodsOfType4(int id) {
        return findGoodsById(getGoodsMapByType(4), id);
    }

    public GoodsItemBean getGoodsOfType6(int id) {
        return findGoodsById(getGoodsMapByType(6), id);
    }

    public GoodsItemBean getGoodsOfType7(int id) {
        return findGoodsById(getGoodsMapByType(7), id);
    }


    /**
     * Searches the types in ascending type order and returns the first hit. If id 5 exists under
     * types 2 and 4, the type 2 item is returned.
     */
    @Deprecated
    public GoodsItemBean findGoods(int id) {
        if (isUnloaded()) {
            return null;
        }
        GoodsItemBean goodsItemBean = null;
        for (Map<Integer, GoodsItemBean> map : goodsMap.values()) {
            goodsItemBean = map.get(id);
            if (goodsItemBean == null) {
                continue;
            }
            break;
        }
        return goodsItemBean;
    }

    private GoodsItemBean findGoodsById(Map<Integer, GoodsItemBean> map, int id) {
        if (map == null) {
            return null;
        }
        return map.get(id);
    }

    public void init() {
        if (initStarted) {
            Logger.log(TAG, "Goods已经在初始化");
            return;
        }
        Logger.log(TAG, "Goods开始初始化");
        initStarted = true;
        StaticResourceManager.getInstance().requestGoodsItems(new ResultObserver<List<GoodsItemBean>>() {
            @Override
            public void onSuccess(List<GoodsItemBean> data) {
                Logger.log(TAG, "读取Goods Db成功");
                // The reset comes before the empty check. An empty reply leaves goodsMap as it was
                // (null on a first load), so the next lookup asks again.
                initStarted = false;
                if (data == null || data.size() == 0) {
                    Logger.log(TAG, "Goods数据为空");
                    return;
                }
                goodsMap = new TreeMap<>();
                for (GoodsItemBean goodsItemBean : data) {
                    // Items (3,10), (3,2) and (4,10), given as (type,id), give {3:{2,10}, 4:{10}}.
                    // A repeated type and id pair keeps the last item.
                    Map<Integer, GoodsItemBean> map = goodsMap.get(goodsItemBean.goodsType);
                    if (map == null) {
                        map = new TreeMap<>();
                    }
                    map.put(goodsItemBean.goodsId, goodsItemBean);
                    goodsMap.put(goodsItemBean.goodsType, map);
                }
                Logger.log(TAG, "Goods初始化成功:" + data.size());
                // Runs only after a non-empty catalog is stored; an empty reply or an API error
                // skips both steps.
                PackageManager2.getInstance().matchGoodsWorth(PackageManager2.getInstance().copyPackages());
                GiftPanelManager.getInstance().loadGiftPanel();
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.log(TAG, "读取Goods Db失败：" + e.getMessage());
                initStarted = false;
            }
        });
    }

    // Builds the voice card from the files in its unpacked resource folder
    public VoiceCardResourceItem.VoiceCard loadVoiceCard(int goodsId) {
        // Any Throwable on the way, including from the resource lookup, yields null rather than a
        // partial card.
        try {
            VoiceCardResourceItem voiceCardByGoodsId = StaticResourceManager.getInstance().getVoiceCardByGoodsId(goodsId);
            VoiceCardResourceItem.VoiceCard voiceCard = new VoiceCardResourceItem.VoiceCard();
            String voiceCardResource = voiceCardByGoodsId.getVoiceCardResource();

            String name = StaticResourceManager.getInstance().getResourceBaseName(voiceCardResource);
            File f = new File(StoragePaths.getGoodsDir() + "/" + name);
            // A missing folder falls through to the final null.
            if (f.isDirectory()) {
                // Files are matched by base name, with the extension ignored. If two files share a
                // base name, the one listed later wins, and listFiles gives no order guarantee. If
                // listing fails, listFiles returns null and the loop throws, which the outer catch
                // turns into null.
                File[] files = f.listFiles();
                for (File file : files) {
                    if ("bottomBg".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.bottomBg = file.getAbsolutePath();
                    }

                    if ("cardBg".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBg = file.getAbsolutePath();
                    }
                    if ("cardBgLow".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBgLow = file.getAbsolutePath();
                    }
                    if ("cardBgHigh".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBgHigh = file.getAbsolutePath();
                    }
                    if ("cardBgMedium".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBgMedium = file.getAbsolutePath();
                    }

                    // The whole file is read with its lines joined without separators and parsed
                    // as JSON. Only keys that are present set fields, so absent ones keep the
                    // card's defaults.
                    if ("config".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        try {
                            BufferedReader br = new BufferedReader(new FileReader(file));
                            StringBuilder sb = new StringBuilder();
                            String line = "";
                            while ((line = br.readLine()) != null) {
                                sb.append(line);
                            }
                            br.close();
                            String config = sb.toString();
                            JSONObject jsonObject = new JSONObject(config);
                            if (jsonObject.has("bottomNavBgColor")) {
                                voiceCard.bottomNavBgColor = jsonObject.getString("bottomNavBgColor");
                            }
                            if (jsonObject.has("bottomNavBgTrans")) {
                                // The value is read as a string and parsed, so "0.8" becomes 0.8f.
                                voiceCard.bottomNavBgTrans = Float.parseFloat(jsonObject.getString("bottomNavBgTrans"));
                            }
                            if (jsonObject.has("themeFontColor")) {
                                voiceCard.themeFontColor = jsonObject.getInt("themeFontColor");
                            }
                            if (jsonObject.has("nichengColor")) {
                                voiceCard.nichengColor = jsonObject.getString("nichengColor");
                            }
                            if (jsonObject.has("songColor")) {
                                voiceCard.songColor = jsonObject.getString("songColor");
                            }
                            if (jsonObject.has("shuliangColor")) {
                                voiceCard.shuliangColor = jsonObject.getString("shuliangColor");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if ("roomBannerAnimation".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.roomBannerAnimation = file.getAbsolutePath();
                    }

                    if ("cpButton".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cpButton = file.getAbsolutePath();
                    }

                    if ("middleBg".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.middleBg = file.getAbsolutePath();
                    }

                    if ("middleBgNew".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.middleBgNew = file.getAbsolutePath();
                    }

                    if ("sendButton".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.sendButton = file.getAbsolutePath();
                    }

                    if ("cardBorderHigh".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBorderHigh = file.getAbsolutePath();
                    }

                    if ("cardBorderLow".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBorderLow = file.getAbsolutePath();
                    }

                    if ("cardBorderMedium".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.cardBorderMedium = file.getAbsolutePath();
                    }

                    if ("topBg".equals(StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        voiceCard.topBg = file.getAbsolutePath();
                    }
                }

                // Image fields with no matching file stay unset.
                return voiceCard;
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }
}
