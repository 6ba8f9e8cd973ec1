/*
 * Names the files inside an unpacked level resource folder and the JSON keys of its color file,
 * and reads that color file as text for LevelData.
 */
package app.level2;

import app.goods.StaticResourceManager;
import app.util.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class LevelResourceNames {

    // 升级
    public static String upgradePagName = "upgrade.pag";
    /**
     * LevelData joins each of these file names to a level resource with LevelUtils.buildLocalPath,
     * so changing a name changes which file every level looks for.
     */
    public static String nameplatePngName = "nameplate.png";
    public static String nameplatePagName = "nameplate.pag";
    // 房间内麦上
    public static String micNameplatePngName = "mic_nameplate.png";
    public static String micNameplatePagName = "mic_nameplate.pag";

    // 玩家卡片资料-等级背景
    public static String userCardBgName = "user_card_bg.png";
    // 玩家卡片资料-等级管理员标识
    public static String userCardManagerName = "user_card_manager.png";
    // 玩家卡片资料-等级边框
    public static String userCardBorderName = "user_card_border.png";
    public static String userCardTopName = "user_card_top.png";
    public static String userCardTopPagName = "user_card_top.pag";
    public static String userCardBottomName = "user_card_bottom.png";
    public static String userCardBottomPagName = "user_card_bottom.pag";

    // 进入房间帧动画
    public static String joinRoomTrackPagName = "join_room_track.pag";

    // 贵族升级横幅背景
    public static String nobleUpgradeBannerBgName = "noble_upgrade_banner_bg.png";
    public static String nobleUpgradeBannerBgPagName = "noble_upgrade_banner_bg.pag";
    // 礼物锁
    public static String giftLockName = "gift_lock.png";


    // 昵称颜色
    public static String nickColorKey = "nick_color";
    // 房间内提示文字颜色
    public static String roomNotifyColorKey = "room_notify_color";
    //  房间内麦上昵称渐变色
    public static String micNickColorStartKey = "mic_nick_color_start";
    /**
     * These four keys are looked up in the map parsed from color.txt, and a missing key leaves the
     * matching LevelData color null.
     */
    public static String micNickColorEndKey = "mic_nick_color_end";

    /**
     * Returns the text of color.txt in the resource's base-name folder under
     * StoragePaths.getLevelDir() (where the level packages are unzipped) as UTF-8, or null when the file is missing or unreadable.
     */
    public static String readColorFile(String levelResource) {
        // The folder is StaticResourceManager's base name for levelResource; if that name were
        // lv3, the file would be lv3/color.txt under the level directory.
        String colorFileName = StaticResourceManager.getInstance().getResourceBaseName(levelResource) + File.separator + "color.txt";

        File file = new File(StoragePaths.getLevelDir(), colorFileName);
        // File.length() is 0 for a missing file, so the buffer is empty, and the FileInputStream
        // constructor then throws FileNotFoundException, an IOException, which leads to null.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            fileInputStream.read(bytes);
            fileInputStream.close();
            // The bytes are decoded as UTF-8 into the text that LevelData.parseColors hands to
            // JsonUtil.
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
