/*
 * Pairs one level type with a list of levels held as strings, read and written through snake-case
 * accessors.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.List;

public class LevelReward {

    int level_type;

    public int getLevel_type() {
        return level_type;
    }

    public List<String> getLevels() {
        return levels;
    }

    List<String> levels;

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }
}
