/*
 * Builds paths to a contract gift's icon and animation files, all inside a folder that
 * StaticResourceManager names from the goods' goodsResourceAnimation. The mic icon and mic display
 * use their alternate file when it exists under StoragePaths.getGoodsDir(), and otherwise fall
 * back to the base file; the apply and trigger paths are returned without any check.
 */
package com.branebex.kuoquan.gift.bean;

import app.util.StoragePaths;

import app.goods.StaticResourceManager;

import java.io.File;

public class ContractInfo extends GiftInfo {

    private static final String RESOURCE_MIC_ICON = "mesdisplay.png";
    private static final String RESOURCE_MIC_ICON_2 = "mesdisplay2.png";
    private static final String RESOURCE_MIC_DISPLAY = "micdisplay.svga";
    private static final String RESOURCE_MIC_DISPLAY_2 = "micdisplay2.svga";
    private static final String RESOURCE_LINKAGE = "linkage.svga";
    private static final String RESOURCE_APPLY = "apply.svga";

    public String getMicIcon() {
        // Example: with a root of abc/, this checks abc/mesdisplay2.png under the goods dir; if
        // that is absent it returns abc/mesdisplay.png without checking it.
        String path = getRootDir() + RESOURCE_MIC_ICON_2;
        if (fileExist(path)) {
            return path;
        } else {
            return getRootDir() + RESOURCE_MIC_ICON;
        }
    }

    public String getMicResource() {
        String path = getRootDir() + RESOURCE_MIC_DISPLAY_2;
        if (fileExist(path)) {
            return path;
        } else {
            return getRootDir() + RESOURCE_MIC_DISPLAY;
        }
    }

    private boolean fileExist(String path) {
        File f = new File(StoragePaths.getGoodsDir(), path);
        return f.exists();
    }

    private String getRootDir() {
        // Needs getGoodsInfo() to be non-null; the paths it starts are relative to the goods
        // directory, which is how fileExist resolves them.
        return StaticResourceManager.getInstance().getResourceBaseName(getGoodsInfo().goodsResourceAnimation) + File.separator;
    }

    public String getApplyResource() {
        String path = getRootDir() + RESOURCE_APPLY;
        return path;
    }

    public String getTriggerResource() {
        String path = getRootDir() + RESOURCE_LINKAGE;
        return path;
    }

}
