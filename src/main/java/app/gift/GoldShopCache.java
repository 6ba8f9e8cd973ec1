/*
 * Keeps an in-memory index of gold shop items keyed by goods id, filled from StaticResourceManager
 * by reload. getItemByGoodsId reloads lazily when the index is empty, while getSortedItems reads
 * the index as it stands and orders it by sort number.
 */
package app.gift;

import com.branebex.kuoquan.common.bean.GoldShopItem;

import app.goods.StaticResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoldShopCache {
    public static GoldShopCache instance;
    public Map<Integer, GoldShopItem> goldShopItems = new HashMap<>();

    public static GoldShopCache getInstance() {
        if (instance == null) {
            instance = new GoldShopCache();
        }
        return instance;
    }

    /**
     * Returns a new list, so callers may reorder it freely; if nothing has been loaded yet, the
     * list is empty.
     */
    public List<GoldShopItem> getSortedItems() {
        List<GoldShopItem> items = new ArrayList<>();
        for (Map.Entry<Integer, GoldShopItem> entry : goldShopItems.entrySet()) {
            items.add(entry.getValue());
        }
        Collections.sort(items, (k1, k2) -> compareBySortNum(k1, k2));
        return items;
    }

    /**
     * An empty index triggers one reload; if the static config still has no items, the result is
     * null without a map lookup.
     */
    public GoldShopItem getItemByGoodsId(int goodsId) {
        if (goldShopItems.size() == 0) {
            reload();
        }
        if (goldShopItems.size() == 0) {
            return null;
        }
        return goldShopItems.get(goodsId);
    }

    /**
     * When two items share a goods id, the one later in the config list replaces the earlier one.
     */
    public void reload() {
        goldShopItems.clear();
        List<GoldShopItem> goldShopItems1 = StaticResourceManager.getInstance().getGoldShopItems();
        if (goldShopItems1 != null && goldShopItems1.size() != 0) {
            for (GoldShopItem item : goldShopItems1) {
                goldShopItems.put(item.getGoodsId(), item);
            }
        }
    }

    /**
     * Ascending order by sort number, e.g. 3 comes before 5.
     */
    public static int compareBySortNum(GoldShopItem k1, GoldShopItem k2) {
        return k1.getSortNum() - k2.getSortNum();
    }
}
