package app.level.model;

import android.text.TextUtils;

import com.branebex.kuoquan.common.bean.LevelItemBean;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Map;

import app.level.LevelUtils;
import app.level2.LevelResourceNames;
import app.util.JsonUtil;

/**
 * 财富等级：等级数据，以及等级资源目录（levelResource）里各图片/动画的相对路径和颜色。
 * 路径相对于 StoragePaths.getLevelDir()；颜色来自资源目录的 color.txt，首次取用时读取
 */
public class LevelItem {

    public static final String ICON_NAME = "icon.png";
    public static final String ICON_PAG_NAME = "icon.pag";
    public static final String BADGE_NAME = "badge.png";
    public static final String BACKGROUND_NAME = "background.png";
    public static final String BACKGROUND_PAG_NAME = "background.pag";
    public static final String TITLE_BG_NAME = "title_bg.png";
    public static final String RIGHTS_BG_NAME = "rights_bg.png";
    public static final String BOX_OPEN_BG_NAME = "box_open_bg.png";
    public static final String BOX_LOCKED_BG_NAME = "box_locked_bg.png";
    public static final String WEALTH_BG_NAME = "wealth_bg.png";

    /** Keys of color.txt; each value is a JSON array of colours or one colour string. */
    public static final String COLORS_KEY = "colors";
    public static final String BORDER_COLORS_KEY = "border_colors";
    public static final String NICK_COLORS_KEY = "nick_colors";
    public static final String SHINE_COLORS_KEY = "shine_colors";
    public static final String GRADIENT_COLORS_KEY = "gradient_colors";

    public int level;
    public int levelScore;
    public int levelStayScore;
    public int levelStage;
    public String levelStageName = "";
    public String levelName = "";
    public String levelResource = "";
    public LevelItemBean.Reward[] reward;

    private Map<?, ?> colorMap;

    public LevelItem() {
    }

    public LevelItem(LevelItemBean.LevelContentBean content) {
        level = content.level;
        levelScore = content.levelScore;
        levelStayScore = content.levelStayScore;
        levelStage = content.levelStage;
        levelStageName = content.levelStageName == null ? "" : content.levelStageName;
        levelName = content.levelName == null ? "" : content.levelName;
        levelResource = content.levelResource == null ? "" : content.levelResource;
        reward = content.reward;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelNumber() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public int getLevelStayScore() {
        return levelStayScore;
    }

    public int getStage() {
        return levelStage;
    }

    public int getLevelStage() {
        return levelStage;
    }

    public String getStageName() {
        return levelStageName;
    }

    /** The stage part of the name, e.g. 富豪 in 富豪3. */
    public String getLevelTitle() {
        return levelStageName;
    }

    public String getName() {
        return levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getFullName() {
        return levelName;
    }

    public String getIconUrl() {
        return levelResource;
    }

    /* ==================== 资源文件（相对路径，空资源时为 ""） ==================== */

    private String file(String name) {
        return TextUtils.isEmpty(levelResource) ? "" : LevelUtils.buildLocalPath(levelResource, name);
    }

    public String getIconFile() {
        return file(ICON_NAME);
    }

    public String getIconName() {
        return file(ICON_NAME);
    }

    public String getIconFileName() {
        return file(ICON_NAME);
    }

    public String getWealthIconName() {
        return file(ICON_NAME);
    }

    /** The still picture shown where the level-up animation is missing. */
    public String getImageFileName() {
        return file(ICON_NAME);
    }

    public String getIconPagFile() {
        return file(ICON_PAG_NAME);
    }

    public String getBadgeName() {
        return file(BADGE_NAME);
    }

    /** The background a wealth level lets its owner wear on the profile (the level screen checks for its .pag). */
    public String getBackgroundFile() {
        return file(BACKGROUND_PAG_NAME);
    }

    public String getBackgroundName() {
        return file(BACKGROUND_NAME);
    }

    public String getBgFileName() {
        return file(BACKGROUND_NAME);
    }

    /** The animated background (profile header of a wealth level), where the level has one. */
    public String getBackgroundPagFile() {
        return file(BACKGROUND_PAG_NAME);
    }

    public String getTitleBgFile() {
        return file(TITLE_BG_NAME);
    }

    public String getRightsBgFile() {
        return file(RIGHTS_BG_NAME);
    }

    public String getBoxOpenBgFile() {
        return file(BOX_OPEN_BG_NAME);
    }

    public String getBoxLockedBgFile() {
        return file(BOX_LOCKED_BG_NAME);
    }

    public String getWealthBgFileName() {
        return file(WEALTH_BG_NAME);
    }

    /** The level-up animation. */
    public String getPagFileName() {
        return file(LevelResourceNames.upgradePagName);
    }

    /* ==================== 颜色 ==================== */

    private String[] colors(String key) {
        if (colorMap == null && !TextUtils.isEmpty(levelResource)) {
            try {
                colorMap = JsonUtil.fromJson(LevelResourceNames.readColorFile(levelResource), Map.class);
            } catch (JsonSyntaxException e) {
                colorMap = null;
            }
        }
        Object value = colorMap == null ? null : colorMap.get(key);
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            String[] result = new String[list.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = String.valueOf(list.get(i));
            }
            return result;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return new String[]{(String) value};
        }
        return new String[]{""}; // no colour file (a level the config lacks): one blank colour, read as the default
    }

    /** The level's text colours; empty when the resource has none. */
    public String[] getColors() {
        return colors(COLORS_KEY);
    }

    public String[] getTextColors() {
        return colors(COLORS_KEY);
    }

    public String[] getBorderColors() {
        return colors(BORDER_COLORS_KEY);
    }

    public String[] getNickColors() {
        return colors(NICK_COLORS_KEY);
    }

    public String[] getShineColors() {
        return colors(SHINE_COLORS_KEY);
    }

    public String[] getGradientColors() {
        return colors(GRADIENT_COLORS_KEY);
    }
}
