/*
 * Holds one charm level copied from a LevelContentBean, together with local file paths for its
 * icon and background built from the level number. Both paths stay empty strings unless the bean
 * names a level resource. Every field also has a plain getter and setter.
 */
package level;

import android.text.TextUtils;

import com.branebex.kuoquan.common.bean.LevelItemBean;

import java.util.Locale;

import app.level.LevelUtils;

public class CharmLevel {
    public String bgUrl;
    public String iconUrl;
    public int level;
    public int levelScore;
    public int levelStage;
    public String levelStageName;
    public int levelStayScore;

    /**
     * The paths start as empty strings, so a default instance reports "" for them rather than
     * null; levelStageName stays null.
     */
    public CharmLevel() {
        this.bgUrl = "";
        this.iconUrl = "";
    }

    public CharmLevel(LevelItemBean.LevelContentBean levelContentBean) {
        this.bgUrl = "";
        this.iconUrl = "";
        this.level = levelContentBean.level;
        this.levelScore = levelContentBean.levelScore;
        this.levelStage = levelContentBean.levelStage;
        this.levelStageName = levelContentBean.levelStageName;
        this.levelStayScore = levelContentBean.levelStayScore;
        // Without a resource name there is no base to pass to LevelUtils.buildLocalPath, so the
        // icon and background keep their empty defaults.
        if (TextUtils.isEmpty(levelContentBean.levelResource)) {
            return;
        }
        // Locale.ENGLISH keeps the level digits in ASCII whatever the device locale. For level 5,
        // the names are grade_charm_icon_5.png and grade_charm_bg_5.pag.
        this.iconUrl = LevelUtils.buildLocalPath(levelContentBean.levelResource, String.format(Locale.ENGLISH, LevelResources.ICON_FORMAT, level));
        this.bgUrl = LevelUtils.buildLocalPath(levelContentBean.levelResource, String.format(Locale.ENGLISH, LevelResources.BG_FORMAT, level));
    }

    public String getBgUrl() {
        return this.bgUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getLevel() {
        return this.level;
    }

    public int getLevelScore() {
        return this.levelScore;
    }

    public int getLevelStage() {
        return this.levelStage;
    }

    public String getLevelStageName() {
        return this.levelStageName;
    }

    public int getLevelStayScore() {
        return this.levelStayScore;
    }

    public void setBgUrl(String str) {
        this.bgUrl = str;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public void setLevelScore(int i) {
        this.levelScore = i;
    }

    public void setLevelStage(int i) {
        this.levelStage = i;
    }

    public void setLevelStageName(String str) {
        this.levelStageName = str;
    }

    public void setLevelStayScore(int i) {
        this.levelStayScore = i;
    }
}
