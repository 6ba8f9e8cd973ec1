/*
 * Static helpers that read and write a user's per-type level entries, which are UserLevelBean
 * items told apart by levelType. Each getter returns the first entry of the requested type, or 0
 * when it is missing. The setters update that entry in place, or append a new one when the type is
 * missing. Setting a score also derives the level through LevelManager's score lookups, so a score
 * write can load the level tables.
 */
package app.level;

import com.branebex.kuoquan.login.bean.UserLevelBean;

import app.goods.StaticResourceManager;
import app.level2.LevelData;
import app.util.ColorUtils;

import level.CharmLevel;

import app.level.model.LevelItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LevelUtils {
    /**
     * Type codes compared against UserLevelBean.levelType.
     */
    public static final byte TYPE_CHARM = 2;
    public static final byte TYPE_VIP = 6;
    public static final byte TYPE_WEALTH = 1;
    public static final byte TYPE_SPEND = 3;


    /**
     * Joins the resource base name that StaticResourceManager derives from the URL with the folder
     * name, using the platform path separator.
     */
    public static String buildLocalPath(String fileUrl, String folderName) {
        return StaticResourceManager.getInstance().getResourceBaseName(fileUrl) + File.separator + folderName;
    }


    /**
     * Parses the text after the last dot of the icon URL through ColorUtils.parseInt. With no dot,
     * lastIndexOf gives -1 and the whole URL is parsed. A null item or URL, or any throw, gives 0.
     */
    public static int parseWealthIconId(LevelItem item) {
        try {
            String iconUrl = item.getIconUrl();
            int index = iconUrl.lastIndexOf(".");
            int id = ColorUtils.parseInt(iconUrl.substring(index + 1));
            return id;
        } catch (Throwable e) {

        }
        return 0;
    }

    public static void setCharmScore(List<UserLevelBean> userLevels, int charmScore) {
        setScoreOfType(userLevels, TYPE_CHARM, charmScore);
    }

    public static void setWealthScore(List<UserLevelBean> userLevels, int wealthScore) {
        setScoreOfType(userLevels, TYPE_WEALTH, wealthScore);
    }


    public static int getCharmScore(List<UserLevelBean> userLevelBeans) {
        return getScoreOfType(userLevelBeans, TYPE_CHARM);
    }

    public static int getWealthScore(List<UserLevelBean> userLevelBeans) {
        return getScoreOfType(userLevelBeans, TYPE_WEALTH);
    }

    /**
     * Returns the score of the first entry of the type; a null list, an empty list or a missing
     * type gives 0.
     */
    public static int getScoreOfType(List<UserLevelBean> userLevels, byte levelType) {
        if (userLevels == null || userLevels.size() == 0) {
            return 0;
        }
        for (UserLevelBean _v : userLevels) {
            if (_v.levelType == levelType) {
                return _v.levelScore;
            }
        }
        return 0;
    }

    public static int getLevelOfType(List<UserLevelBean> userLevels, byte b) {
        if (userLevels == null || userLevels.size() == 0) {
            return 0;
        }
        for (UserLevelBean _v : userLevels) {
            if (_v.levelType == b) {
                return _v.level;
            }
        }
        return 0;
    }

    /**
     * Callers must use the returned list: when the input is null, a new list is created and only
     * that list holds the added entry.
     */
    public static List<UserLevelBean> setLevelOfType(List<UserLevelBean> userLevels, int levelType, int level) {
        boolean sync = false;
        if (userLevels != null && userLevels.size() > 0) {
            for (UserLevelBean bean : userLevels) {
                if (bean.levelType == levelType) {
                    bean.level = level;
                    sync = true;
                    break;
                }
            }
        }
        if (!sync) {
            if (userLevels == null) {
                userLevels = new ArrayList<>();
            }
            UserLevelBean bean = new UserLevelBean();
            bean.level = level;
            bean.levelType = levelType;
            userLevels.add(bean);
        }
        return userLevels;
    }

    /**
     * Like setLevelOfType, but it stores the score and then derives the entry's level from it, for
     * both an updated entry and a new one.
     */
    public static List<UserLevelBean> setScoreOfType(List<UserLevelBean> userLevels, int levelType, int levelScore) {
        boolean sync = false;
        if (userLevels != null && userLevels.size() > 0) {
            for (UserLevelBean bean : userLevels) {
                if (bean.levelType == levelType) {
                    bean.levelScore = levelScore;
                    // Wealth, charm and spend levels are recomputed from the score here; for other
                    // types the level stays as it was.
                    applyLevelByScore(bean, levelType, levelScore);
                    sync = true;
                    break;
                }
            }
        }
        if (!sync) {
            if (userLevels == null) {
                userLevels = new ArrayList<>();
            }
            UserLevelBean bean = new UserLevelBean();
            bean.levelScore = levelScore;
            bean.levelType = levelType;
            applyLevelByScore(bean, levelType, levelScore);
            userLevels.add(bean);
        }
        return userLevels;
    }


    /**
     * Wealth, charm and spend store the level of the entry found. Other types leave level
     * unchanged.
     */
    public static void applyLevelByScore(UserLevelBean userLevelBean, int levelType, int levelScore) {
        switch (levelType) {
            case LevelUtils.TYPE_WEALTH:
                LevelItem wealthLevelItem = LevelManager.getInstance().findWealthLevelByScore(levelScore);
                userLevelBean.level = wealthLevelItem.getLevelNumber();
                break;
            case LevelUtils.TYPE_CHARM:
                CharmLevel charmLevel = LevelManager.getInstance().getCharmLevelByScore(levelScore);
                userLevelBean.level = charmLevel.getLevel();
                break;
            case LevelUtils.TYPE_SPEND:
                LevelData nobleLevel = LevelManager.getInstance().getNobleLevelByScore(levelScore);
                userLevelBean.level = nobleLevel.getLevel();
                break;
        }
    }

    /**
     * For wealth and charm this returns the score stored for the level keyed by the argument, via
     * LevelManager.getWealthScore and getCharmScore; every other type gives 0.
     */
    public static int getLevelByScore(int type, int score) {
        int levelOfType = 0;
        switch (type) {
            case LevelUtils.TYPE_WEALTH:
                levelOfType = LevelManager.getInstance().getWealthScore(score);
                break;
            case LevelUtils.TYPE_CHARM:
                levelOfType = LevelManager.getInstance().getCharmScore(score);
                break;
        }
        return levelOfType;
    }
}
