/*
 * Holds one level's display data: its name, score and number, the local paths of its images and
 * PAG animations, and the nickname and notice colors read from the level's color file. The
 * constructor that takes level content fills every path from levelResource and parses the colors
 * at once, while the no-arg constructor leaves them empty and the color getters parse lazily.
 * parseColors gets its text from LevelResourceNames.readColorFile and its map from JsonUtil, and
 * roomNotifyColor serves as the flag for whether colors are loaded. Fields are public and also
 * have plain setters and getters.
 */
package app.level2;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.branebex.kuoquan.common.bean.LevelItemBean;

import app.level.LevelUtils;
import app.util.JsonUtil;

import java.util.HashMap;

public class LevelData {

    /**
     * Every asset path and the color file are derived from levelResource, so it must be set before
     * parseColors runs.
     */
    public String levelResource = "";
    public String levelName = "";
    public String upgradePag = "";

    public String nameplateImage = "";
    public String nameplatePag = "";
    public String nickColor = "";

    public String micNameplateImage = "";
    public String micNameplatePag = "";

    /**
     * Start and end of the mic nickname gradient, filled only by parseColors or the setters.
     */
    public String micNickColorStart = "";
    public String micNickColorEnd = "";

    public String userCardBg = "";
    public String userCardManager = "";
    public String userCardBorder = "";
    public String userCardTop = "";
    public String userCardTopPag = "";
    public String userCardBottom = "";
    public String userCardBottomPag = "";

    public String joinRoomTrackPag = "";

    /**
     * Parses first when roomNotifyColor is empty, then returns a new two-element array with start
     * at index 0 and end at index 1; each call allocates a fresh array.
     */
    public String[] getMicNickColors() {
        if (TextUtils.isEmpty(roomNotifyColor)) {
            parseColors();
        }
        return new String[]{micNickColorStart, micNickColorEnd};
    }

    /**
     * Uses roomNotifyColor, not nickColor, as the loaded flag, so a value set through setNickColor
     * can be overwritten by parsing while roomNotifyColor is still empty.
     */
    public String getNickColor() {
        if (TextUtils.isEmpty(roomNotifyColor)) {
            parseColors();
        }
        return nickColor;
    }

    /**
     * If the color file parses to a non-empty map without the room_notify_color key, parsing
     * stores null here; TextUtils.isEmpty(null) is true, so every later call to any of the three
     * color getters reads and parses the file again.
     */
    public String getRoomNotifyColor() {
        if (TextUtils.isEmpty(roomNotifyColor)) {
            parseColors();
        }
        return roomNotifyColor;
    }

    /**
     * Initialized to "" like the other fields, which marks the colors as not yet parsed.
     */
    public String roomNotifyColor = "";

    /**
     * Reads the color file for the current levelResource and, only when the parsed map is non-null
     * and non-empty, replaces all four colors with its values, storing null for any absent key;
     * otherwise the fields keep what they had.
     */
    public final void parseColors() {
        String text = LevelResourceNames.readColorFile(levelResource);
        try {
            HashMap map = JsonUtil.fromJson(text, HashMap.class);
            if (map != null && map.size() > 0) {
                nickColor = (String) map.get(LevelResourceNames.nickColorKey);
                micNickColorStart = (String) map.get(LevelResourceNames.micNickColorStartKey);
                micNickColorEnd = (String) map.get(LevelResourceNames.micNickColorEndKey);
                roomNotifyColor = (String) map.get(LevelResourceNames.roomNotifyColorKey);
            }
        } catch (JsonSyntaxException e) {
            // a malformed color file leaves the colors unchanged
        }
    }

    /**
     * Copied from LevelContentBean in the level-content constructor and left at 0 by the no-arg
     * one.
     */
    public int levelScore;
    public int level;

    public String giftLock = "";

    public String nobleUpgradeBannerBgPag = "";

    public String nobleUpgradeBannerBg = "";

    /**
     * Leaves every string empty and both ints at 0; colors stay unparsed until a color getter
     * runs, and that getter then looks up the color file with an empty levelResource unless the
     * public field was set first.
     */
    public LevelData() {}

    /**
     * levelContent must be non-null, since its fields are read directly.
     */
    public LevelData(LevelItemBean.LevelContentBean levelContent) {
        levelName = levelContent.levelName;
        levelScore = levelContent.levelScore;
        level = levelContent.level;
        // Assigned before the paths and before parseColors, which reads this field rather than the
        // argument to find the color file.
        levelResource = levelContent.levelResource;

        // Each asset path is LevelUtils.buildLocalPath of the level resource and one file name
        // from LevelResourceNames, here nameplate.png.
        nameplateImage = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.nameplatePngName);
        nameplatePag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.nameplatePagName);
        micNameplateImage = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.micNameplatePngName);
        micNameplatePag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.micNameplatePagName);

        userCardBg = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardBgName);
        userCardManager = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardManagerName);
        userCardBorder = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardBorderName);
        userCardTop = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardTopName);
        userCardTopPag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardTopPagName);
        userCardBottom = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardBottomName);
        userCardBottomPag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.userCardBottomPagName);

        joinRoomTrackPag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.joinRoomTrackPagName);

        upgradePag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.upgradePagName);

        nobleUpgradeBannerBgPag = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.nobleUpgradeBannerBgPagName);
        nobleUpgradeBannerBg = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.nobleUpgradeBannerBgName);
        giftLock = LevelUtils.buildLocalPath(levelContent.levelResource, LevelResourceNames.giftLockName);
        // Parsed eagerly, so instances built from level content already have colors; if
        // roomNotifyColor comes back empty, the getters parse again on demand.
        parseColors();
    }

    /**
     * Each setter overwrites one field only and triggers no parsing or path rebuilding.
     */
    public void setJoinRoomTrackPag(String joinRoomTrackPag) {
        this.joinRoomTrackPag = joinRoomTrackPag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public void setMicNameplatePag(String micNameplatePag) {
        this.micNameplatePag = micNameplatePag;
    }

    public void setMicNameplateImage(String micNameplateImage) {
        this.micNameplateImage = micNameplateImage;
    }

    public void setMicNickColorEnd(String micNickColorEnd) {
        this.micNickColorEnd = micNickColorEnd;
    }

    public void setMicNickColorStart(String micNickColorStart) {
        this.micNickColorStart = micNickColorStart;
    }

    public void setNameplatePag(String nameplatePag) {
        this.nameplatePag = nameplatePag;
    }

    public void setNameplateImage(String nameplateImage) {
        this.nameplateImage = nameplateImage;
    }

    public void setNickColor(String nickColor) {
        this.nickColor = nickColor;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setRoomNotifyColor(String roomNotifyColor) {
        this.roomNotifyColor = roomNotifyColor;
    }

    public void setUpgradePag(String upgradePag) {
        this.upgradePag = upgradePag;
    }

    public void setNobleUpgradeBannerBgPag(String nobleUpgradeBannerBgPag) {
        this.nobleUpgradeBannerBgPag = nobleUpgradeBannerBgPag;
    }

    public void setNobleUpgradeBannerBg(String nobleUpgradeBannerBg) {
        this.nobleUpgradeBannerBg = nobleUpgradeBannerBg;
    }

    public void setUserCardBg(String userCardBg) {
        this.userCardBg = userCardBg;
    }

    public void setUserCardBorder(String userCardBorder) {
        this.userCardBorder = userCardBorder;
    }

    public void setUserCardBottomPag(String userCardBottomPag) {
        this.userCardBottomPag = userCardBottomPag;
    }

    public void setUserCardBottom(String userCardBottom) {
        this.userCardBottom = userCardBottom;
    }

    public void setUserCardManager(String userCardManager) {
        this.userCardManager = userCardManager;
    }

    public void setUserCardTopPag(String userCardTopPag) {
        this.userCardTopPag = userCardTopPag;
    }

    public void setUserCardTop(String userCardTop) {
        this.userCardTop = userCardTop;
    }

    public String getGiftLock() {
        return giftLock;
    }

    public void setGiftLock(String giftLock) {
        this.giftLock = giftLock;
    }

    public String getJoinRoomTrackPag() {
        return joinRoomTrackPag;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public String getMicNameplatePag() {
        return micNameplatePag;
    }

    public String getMicNameplateImage() {
        return micNameplateImage;
    }

    /**
     * Returns the field as it stands without parsing, unlike getMicNickColors, so it can still be
     * empty before the colors are loaded.
     */
    public String getMicNickColorEnd() {
        return micNickColorEnd;
    }

    public String getMicNickColorStart() {
        return micNickColorStart;
    }

    public String getNameplatePag() {
        return nameplatePag;
    }

    public String getNameplateImage() {
        return nameplateImage;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getUpgradePag() {
        return upgradePag;
    }

    public String getNobleUpgradeBannerBgPag() {
        return nobleUpgradeBannerBgPag;
    }

    public String getNobleUpgradeBannerBg() {
        return nobleUpgradeBannerBg;
    }

    public String getUserCardBg() {
        return userCardBg;
    }

    public String getUserCardBorder() {
        return userCardBorder;
    }

    public String getUserCardBottomPag() {
        return userCardBottomPag;
    }

    public String getUserCardBottom() {
        return userCardBottom;
    }

    public String getUserCardManager() {
        return userCardManager;
    }

    public String getUserCardTopPag() {
        return userCardTopPag;
    }

    public String getUserCardTop() {
        return userCardTop;
    }

}
