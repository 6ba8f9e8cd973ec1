/*
 * Caches four level tables (noble, charm, wealth, vip) as maps keyed by level number, built by
 * loadLevels from the level config in StaticResourceManager. Each lookup loads lazily: when its
 * map is empty it calls loadLevels first, so a lookup made before the config exists returns a
 * blank default object rather than null. getCharmLevel, getWealthLevel and getNobleLevel also
 * return blank objects when the UI config turns levels or VIP off. The findWealthLevel content and
 * stage methods read the config list directly and skip the maps. The remaining helpers compare the
 * session user's level entries against a threshold.
 */
package app.level;

import android.text.TextUtils;

import app.config.AppConfigHolder;
import app.goods.StaticResourceManager;
import app.level2.LevelData;
import app.session.SessionManager;

import com.branebex.kuoquan.common.bean.LevelItemBean;
import com.branebex.kuoquan.login.bean.UserLevelBean;

import level.CharmLevel;

import vip.VipInfo;

import app.level.model.LevelItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelManager {

    /**
     * Shared instance that LevelUtils and other callers reach through getInstance; the four maps
     * on it are plain HashMaps.
     */
    public static final LevelManager instance = new LevelManager();


    public Map<Integer, LevelData> nobleLevels = new HashMap<>();

    public Map<Integer, CharmLevel> charmLevels = new HashMap<>();

    public Map<Integer, LevelItem> wealthLevels = new HashMap<>();

    public Map<Integer, VipInfo> vipLevels = new HashMap<>();

    public LevelManager() {

    }

    public static LevelManager getInstance() {
        return instance;
    }


    /**
     * Maps a level to the key used for charm levels: 0 stays 0, 1 to 9 (and any negative) become
     * 1, and higher values round down to a multiple of ten. Example: 27 becomes 20 and 100 stays
     * 100.
     */
    public final int toLevelBucket(int level) {
        if (level == 0) {
            return level;
        } else if (level <= 9) {
            return 1;
        } else {
            return (level / 10) * 10;
        }
    }

    public CharmLevel getCharmLevel(int level) {
        if (!AppConfigHolder.getInstance().getUiConfig().isLevelEnabled()) {
            return new CharmLevel();
        }
        if (charmLevels.size() == 0) {
            loadLevels();
        }

        // Looks up the bucket, not the exact level, so levels 21 and 29 both get the entry stored
        // under key 20.
        int key = toLevelBucket(level);
        CharmLevel charmLevel = charmLevels.get(key);
        if (charmLevel == null) {
            charmLevel = new CharmLevel();
        }
        return charmLevel;
    }

    /**
     * Walks the map values and returns the entry whose score equals the argument. Otherwise it
     * returns the entry visited just before the first one whose score reaches or passes the
     * argument. If the first entry visited already passes it, the blank CharmLevel is returned.
     */
    public CharmLevel getCharmLevelByScore(int score) {
        if (charmLevels.size() == 0) {
            loadLevels();
        }
        CharmLevel charmLevel = new CharmLevel();
        for (CharmLevel level : charmLevels.values()) {
            if (level.getLevelScore() == score) {
                return level;
            } else if (level.getLevelScore() >= score) {
                return charmLevel;
            }
            charmLevel = level;
        }
        return charmLevel;
    }
    /**
     * Reads the map as it stands and does not call loadLevels, so it returns 0 until some other
     * lookup has loaded the charm table.
     */
    public int getCharmScore(int level) {
        CharmLevel levelItem = charmLevels.get(level);
        if (levelItem != null) {
            return levelItem.getLevelScore();
        }
        return 0;
    }

    /**
     * Linear search of the raw config list for the first entry whose level matches; null when the
     * config, its wealth list or a match is missing.
     */
    public LevelItemBean.LevelContentBean findWealthLevelContent(int level) {
        LevelItemBean levelConfig = StaticResourceManager.getInstance().getLevelConfig();
        if (levelConfig == null || levelConfig.wealthList == null) {
            return null;
        }
        for (LevelItemBean.LevelContentBean contentBean : levelConfig.wealthList) {
            if (level == contentBean.level) {
                return contentBean;
            }
        }
        return null;
    }

    public int getWealthScore(int level) {
        LevelItem levelItem = wealthLevels.get(level);
        if (levelItem != null) {
            return levelItem.getLevelScore();
        }
        return 0;
    }

    /**
     * Linear search of the raw config list: the first entry of the stage whose levelResource is
     * non-empty. Entries of that stage with no resource are skipped.
     */
    public LevelItemBean.LevelContentBean findWealthLevelByStage(int levelStage) {
        LevelItemBean levelConfig = StaticResourceManager.getInstance().getLevelConfig();
        if (levelConfig == null || levelConfig.wealthList == null) {
            return null;
        }
        for (LevelItemBean.LevelContentBean contentBean : levelConfig.wealthList) {
            if (contentBean.levelStage == levelStage) {
                if (!TextUtils.isEmpty(contentBean.levelResource)) {
                    return contentBean;
                }
            }
        }
        return null;
    }

    public int getHeadResource(int levelStage) {
        return StaticResourceManager.getInstance().getGlobalItem().getHeadByStage(levelStage);
    }

    /**
     * Exact-level lookup that never returns null: a blank LevelItem when levels are off or the
     * level is missing.
     */
    public LevelItem getWealthLevel(int level) {
        if (!AppConfigHolder.getInstance().getUiConfig().isLevelEnabled()) {
            return new LevelItem();
        }

        if (wealthLevels.size() == 0) {
            loadLevels();
        }
        LevelItem item = wealthLevels.get(level);
        if (item == null) {
            item = new LevelItem();
        }
        return item;
    }

    /**
     * Returns the cached item whose getLevel() equals the argument, else a blank LevelItem.
     */
    public LevelItem findWealthLevelByExp(int exp) {
        if (wealthLevels.size() == 0) {
            loadLevels();
        }
        LevelItem item = new LevelItem();
        for (LevelItem levelItem : wealthLevels.values()) {
            if (levelItem.getLevel() == exp) {
                return levelItem;
            }
        }
        return item;
    }

    /**
     * Same walk as getCharmLevelByScore over the wealth map: an exact score match, otherwise the
     * entry visited just before the first one whose score is not below the argument.
     */
    public LevelItem findWealthLevelByScore(int score) {
        if (wealthLevels.size() == 0) {
            loadLevels();
        }
        LevelItem item = new LevelItem();
        for (LevelItem level : wealthLevels.values()) {
            if (level.getLevelScore() == score) {
                return level;
            } else if (level.getLevelScore() >= score) {
                return item;
            }
            item = level;
        }
        return item;
    }

    /**
     * Gated by VIP visibility rather than by the level switch used for charm and wealth.
     */
    public LevelData getNobleLevel(int level) {
        if (!AppConfigHolder.getInstance().getUiConfig().isVipVisible()) {
            return new LevelData();
        }

        if (nobleLevels.size() == 0) {
            loadLevels();
        }

        LevelData noble = nobleLevels.get(level);
        if (noble == null) {
            noble = new LevelData();
        }
        return noble;
    }

    /**
     * Same walk as the other ByScore methods, but it compares the argument with each entry's
     * getLevel() instead of its score.
     */
    public LevelData getNobleLevelByScore(int score) {
        if (nobleLevels.size() == 0) {
            loadLevels();
        }
        LevelData item = new LevelData();
        for (LevelData levelItem : nobleLevels.values()) {
            if (levelItem.getLevel() == score) {
                return levelItem;
            } else if (levelItem.getLevel() >= score) {
                return item;
            }
            item = levelItem;
        }
        return item;
    }

    /**
     * Not gated by any UI flag, unlike the noble, charm and wealth getters.
     */
    public VipInfo getVipLevel(int level) {
        if (vipLevels.size() == 0) {
            loadLevels();
        }
        VipInfo vipInfo = vipLevels.get(level);
        if (vipInfo == null) {
            vipInfo = new VipInfo();
        }
        return vipInfo;
    }

    /**
     * Returns the live map itself, so a caller that changes it changes the cache.
     */
    public Map<Integer, VipInfo> getVipLevels() {
        if (vipLevels.size() == 0) {
            loadLevels();
        }
        return vipLevels;
    }

    /**
     * A null config leaves all four maps as they were. Each table is rebuilt only when its list is
     * present and non-empty, so a missing list keeps the earlier entries for that table.
     */
    public void loadLevels() {
        LevelItemBean levelConfig = StaticResourceManager.getInstance().getLevelConfig();
        if (levelConfig == null) {
            return;
        }
        List<LevelItemBean.LevelContentBean> nobles = levelConfig.nobleLevelList;
        if (nobles != null && nobles.size() > 0) {
            nobleLevels.clear();
            // Sorts the config list itself in place; the map is keyed by level, and a later entry
            // with a duplicate level overwrites the earlier one.
            Collections.sort(levelConfig.nobleLevelList, new LevelItemBean.LevelComparator());
            for (LevelItemBean.LevelContentBean levelBean : levelConfig.nobleLevelList) {
                LevelData levelItem = new LevelData(levelBean);
                nobleLevels.put(levelBean.level, levelItem);
            }
        }
        List<LevelItemBean.LevelContentBean> wealthLevelConfig = levelConfig.wealthList;
        if (wealthLevelConfig != null && wealthLevelConfig.size() > 0) {
            wealthLevels.clear();
            Collections.sort(levelConfig.wealthList, new LevelItemBean.LevelComparator());

            for (LevelItemBean.LevelContentBean levelBean : levelConfig.wealthList) {
                LevelItem levelItem = new LevelItem(levelBean);
                wealthLevels.put(levelBean.level, levelItem);
            }
        }

        List<LevelItemBean.LevelContentBean> charms = levelConfig.charmList;
        if (charms != null && charms.size() > 0) {
            charmLevels.clear();
            Collections.sort(levelConfig.charmList, new LevelItemBean.LevelComparator());

            for (LevelItemBean.LevelContentBean levelBean : levelConfig.charmList) {
                CharmLevel charmLevel = new CharmLevel(levelBean);
                charmLevels.put(levelBean.level, charmLevel);
            }
        }

        List<LevelItemBean.LevelContentBean> vipConfig = levelConfig.vipLevelList;

        if (vipConfig != null && vipConfig.size() > 0) {
            vipLevels.clear();
            Collections.sort(levelConfig.vipLevelList, new LevelItemBean.LevelComparator());

            for (LevelItemBean.LevelContentBean levelBean : levelConfig.vipLevelList) {
                VipInfo vipInfo = new VipInfo(levelBean);
                vipLevels.put(levelBean.level, vipInfo);
            }
        }
    }

    /**
     * True when the second argument is at least the first: isAtLeast(5, 7) is true and
     * isAtLeast(7, 5) is false.
     */
    public final boolean isAtLeast(int intValue, int intValue2) {
        return intValue2 >= intValue;
    }

    /**
     * Checks the session user's TYPE_SPEND score against the argument; a user with no spend entry
     * scores 0.
     */
    public boolean isCharmEnough(int intValue) {
        return isAtLeast(intValue, LevelUtils.getScoreOfType(SessionManager.getInstance().getUserLevels(), LevelUtils.TYPE_SPEND));
    }

    /**
     * A required level of 0 or less always passes. Otherwise the user needs vipState set and a VIP
     * level at least the required one: required 3 with VIP level 4 passes only while vipState is
     * true.
     */
    public boolean isVipEnough(int intValue) {
        if (intValue <= 0) {
            return true;
        }
        int levelOfType = LevelUtils.getLevelOfType(SessionManager.getInstance().getUserLevels(), LevelUtils.TYPE_VIP);
        if (SessionManager.getInstance().getSelfUser().vipState) {
            return levelOfType >= intValue;
        }
        return false;
    }

    /**
     * Returns the level of the first TYPE_VIP entry, or 0 when there is none.
     */
    public int getVipLevelFromList(List<UserLevelBean> userLevelBeans) {
        for (UserLevelBean bean : userLevelBeans) {
            if (bean.levelType == LevelUtils.TYPE_VIP) {
                return bean.level;
            }
        }
        return 0;
    }

    /**
     * The first wealth level of the stage that has a resource folder; a blank LevelItem when none.
     */
    public LevelItem getWealthLevelByStage(int levelStage) {
        if (wealthLevels.size() == 0) {
            loadLevels();
        }
        for (LevelItem item : wealthLevels.values()) {
            if (item.getLevelStage() == levelStage && !TextUtils.isEmpty(item.levelResource)) {
                return item;
            }
        }
        return new LevelItem();
    }
}
