/*
 * Wraps a map from string keys to lists of contract level entries. The getter returns the stored
 * map itself, so edits made through it change this object.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import java.util.List;
import java.util.Map;

public class ContractLevelResult {
    private Map<String, List<ContractLevelInfoBean>> levelMap;

    public Map<String, List<ContractLevelInfoBean>> getLevelMap() {
        return levelMap;
    }

    public void setLevelMap(Map<String, List<ContractLevelInfoBean>> levelMap) {
        this.levelMap = levelMap;
    }
}
