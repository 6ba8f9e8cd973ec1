/*
 * Holds file names and JSON keys for level resources. It also reads a level's permission file as
 * UTF-8 text from the level directory, returning null when the file is absent or unreadable.
 */
package vip;

import app.goods.StaticResourceManager;
import app.util.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class VipConstants {
    /**
     * VipInfo runs the nameplate names through String.format with the level; with no specifier in
     * them, the name comes back unchanged.
     */
    public static String NAMEPLATE_FILE = "nameplate.png";
    public static String NAMEPLATE_YEAR_FILE = "nameplate_year.png";
    public static String PERMISSION_FILE = "permission.txt";

    //键值常量
    public static String NORMAL_VIP_DAILY_PLUS_VALUE_KEY = "normalVipDailyPlusValue";
    public static String YEAR_VIP_DAILY_PLUS_VALUE_KEY = "yearVipDailyPlusValue";
    public static String NON_VIP_DAILY_REDUCE_VALUE_KEY = "nonVipDailyReduceValue";
    public static String PURCHASE_YEAR_VIP_SEND_VALUE_KEY = "purchaseYearVipSendValue";
    public static String LIKES_NUM_KEY = "likesNum";
    public static String FRIEND_HAREM_PLUS_KEY = "friendHaremPlus";
    public static String CUSTOMER_SERVICE_KEY = "customerService";
    public static String YEAR_GIFT_PACKAGE_KEY = "yearGiftPackage";


    public static String readPermissionFile(String levelResource) {
        // The folder name comes from StaticResourceManager, so a base name of "vip3" gives the
        // path levelDir/vip3/permission.txt.
        String baseName = StaticResourceManager.getInstance().getResourceBaseName(levelResource);
        String fileName = baseName + File.separator + PERMISSION_FILE;
        File file = new File(StoragePaths.getLevelDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized to the file, so an empty file yields an empty string.
        byte[] buffer = new byte[(int) file.length()];
        try {
            FileInputStream fin = new FileInputStream(file);
            fin.read(buffer);
            fin.close();
        } catch (IOException e) {
            return null;
        }
        return new String(buffer, StandardCharsets.UTF_8);
    }
}
