/*
 * Describes how a downloaded voice card is decorated: absolute paths to its image files, plus
 * colour and transparency values read from a JSON config file. Companion.getVoiceCard looks up the
 * resource item by goods id and stops unless it has a non-zero download flag. It then lists the
 * files of either the wap resource folder (when that folder exists) or the main resource folder.
 * Each file is matched by its base name to a setter, and a file whose base name is config is
 * parsed for the colour values. The fields are plain mutable state with no checks, and any
 * exception during loading makes the factory return null.
 */
package com.branebex.kuoquan.userCenter.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.branebex.kuoquan.common.bean.VoiceCardResourceItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import app.goods.StaticResourceManager;

import org.json.JSONObject;

import app.util.StoragePaths;

public final class CardDecorationInfo {

    /**
     * These keys equal the base names getVoiceCard compares file names against. For example, a
     * file whose base name is bottomBg fills bottomBg.
     */
    @NotNull
    private static final String BOTTOM_BG = "bottomBg";

    @NotNull
    private static final String CARD_BG = "cardBg";

    @NotNull
    private static final String CARD_BG_HIGH = "cardBgHigh";

    @NotNull
    private static final String CARD_BG_LOW = "cardBgLow";

    @NotNull
    private static final String CARD_BG_MEDIUM = "cardBgMedium";

    @NotNull
    private static final String CARD_BORDER_HIGH = "cardBorderHigh";

    @NotNull
    private static final String CARD_BORDER_LOW = "cardBorderLow";

    @NotNull
    private static final String CARD_BORDER_MEDIUM = "cardBorderMedium";

    @NotNull
    private static final String CONFIG = "config";

    @NotNull
    private static final String CP_BUTTON = "cpButton";

    @NotNull
    private static final String MIDDLE_BG = "middleBg";

    @NotNull
    private static final String MIDDLE_BG_NEW = "middleBgNew";

    @NotNull
    private static final String ROOM_BANNER_ANIMATION = "roomBannerAnimation";

    @NotNull
    private static final String SEND_BUTTON = "sendButton";

    @NotNull
    private static final String TOP_BG = "topBg";

    /**
     * The Companion's constructor is private, so this field is the only instance and the only
     * route to getVoiceCard.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * This is the absolute path of the main-folder file whose base name is cardBorderMedium. It
     * stays null when loading came from the wap folder.
     */
    @Nullable
    private String cardBorderMedium;

    @Nullable
    private String newCardBgHigh;

    @Nullable
    private String newCardBgLow;

    @Nullable
    private String newCardBgMedium;

    @Nullable
    private String newTopBg;
    /**
     * This is set true as soon as the wap folder is found to be a directory, before its files are
     * listed. When true, the main-folder-only fields (bottomBg, cardBg, middleBg,
     * roomBannerAnimation and the borders) stay null.
     */
    private boolean hasWapRes;

    /**
     * This is filled only from the main folder, so it is null whenever hasWapRes is true.
     */
    @Nullable
    private String roomBannerAnimation;

    @Nullable
    private String bottomBg;

    @Nullable
    private String cardBg;

    @Nullable
    private String middleBg;

    @Nullable
    private String topBg;

    /**
     * sendButton and cpButton are the only path fields filled from either folder.
     */
    @Nullable
    private String sendButton;

    @Nullable
    private String cpButton;

    /**
     * The colour strings are stored exactly as the config JSON gives them. No format is checked,
     * and they stay null when the key is absent.
     */
    @Nullable
    private String bottomNavBgColor;

    @Nullable
    private String nichengColor;

    @Nullable
    private String songColor;

    @Nullable
    private String shuliangColor;
    /**
     * This is parsed from the config value with Float.parseFloat, so "0.8" gives 0.8f. It remains
     * 0f when there is no config or no such key.
     */
    private float bottomNavBgTrans;

    @Nullable
    private String cardBgHigh;
    /**
     * This is read with JSONObject.getInt, so a config value of 16777215 is stored unchanged. It
     * defaults to 0 when absent.
     */
    private int themeFontColor;

    @Nullable
    private String cardBgLow;

    @Nullable
    private String cardBgMedium;

    @Nullable
    private String cardBorderHigh;

    @Nullable
    private String cardBorderLow;

    /**
     * This is filled only from a main-folder file whose base name is middleBgNew, which is
     * separate from middleBg.
     */
    @Nullable
    private String middleBgNew;

    @Nullable
    public final String getBottomBg() {
        return this.bottomBg;
    }

    @Nullable
    public final String getBottomNavBgColor() {
        return this.bottomNavBgColor;
    }

    public final float getBottomNavBgTrans() {
        return this.bottomNavBgTrans;
    }

    @Nullable
    public final String getCardBg() {
        return this.cardBg;
    }

    @Nullable
    public final String getCardBgHigh() {
        return this.cardBgHigh;
    }

    @Nullable
    public final String getCardBgLow() {
        return this.cardBgLow;
    }

    @Nullable
    public final String getCardBgMedium() {
        return this.cardBgMedium;
    }

    @Nullable
    public final String getCardBorderHigh() {
        return this.cardBorderHigh;
    }

    @Nullable
    public final String getCardBorderLow() {
        return this.cardBorderLow;
    }

    @Nullable
    public final String getCardBorderMedium() {
        return this.cardBorderMedium;
    }

    @Nullable
    public final String getCpButton() {
        return this.cpButton;
    }

    public final boolean getHasWapRes() {
        return this.hasWapRes;
    }

    @Nullable
    public final String getMiddleBg() {
        return this.middleBg;
    }

    @Nullable
    public final String getMiddleBgNew() {
        return this.middleBgNew;
    }

    @Nullable
    public final String getNewCardBgHigh() {
        return this.newCardBgHigh;
    }

    @Nullable
    public final String getNewCardBgLow() {
        return this.newCardBgLow;
    }

    @Nullable
    public final String getNewCardBgMedium() {
        return this.newCardBgMedium;
    }

    @Nullable
    public final String getNewTopBg() {
        return this.newTopBg;
    }

    @Nullable
    public final String getNichengColor() {
        return this.nichengColor;
    }

    @Nullable
    public final String getRoomBannerAnimation() {
        return this.roomBannerAnimation;
    }

    @Nullable
    public final String getSendButton() {
        return this.sendButton;
    }

    @Nullable
    public final String getShuliangColor() {
        return this.shuliangColor;
    }

    @Nullable
    public final String getSongColor() {
        return this.songColor;
    }

    public final int getThemeFontColor() {
        return this.themeFontColor;
    }

    @Nullable
    public final String getTopBg() {
        return this.topBg;
    }

    public final void setBottomBg(@Nullable String bottomBg) {
        this.bottomBg = bottomBg;
    }

    public final void setBottomNavBgColor(@Nullable String bottomNavBgColor) {
        this.bottomNavBgColor = bottomNavBgColor;
    }

    public final void setBottomNavBgTrans(float bottomNavBgTrans) {
        this.bottomNavBgTrans = bottomNavBgTrans;
    }

    public final void setCardBg(@Nullable String cardBg) {
        this.cardBg = cardBg;
    }

    public final void setCardBgHigh(@Nullable String cardBgHigh) {
        this.cardBgHigh = cardBgHigh;
    }

    public final void setCardBgLow(@Nullable String cardBgLow) {
        this.cardBgLow = cardBgLow;
    }

    public final void setCardBgMedium(@Nullable String cardBgMedium) {
        this.cardBgMedium = cardBgMedium;
    }

    public final void setCardBorderHigh(@Nullable String cardBorderHigh) {
        this.cardBorderHigh = cardBorderHigh;
    }

    public final void setCardBorderLow(@Nullable String cardBorderLow) {
        this.cardBorderLow = cardBorderLow;
    }

    public final void setCardBorderMedium(@Nullable String cardBorderMedium) {
        this.cardBorderMedium = cardBorderMedium;
    }

    public final void setCpButton(@Nullable String cpButton) {
        this.cpButton = cpButton;
    }

    public final void setHasWapRes(boolean hasWapRes) {
        this.hasWapRes = hasWapRes;
    }

    public final void setMiddleBg(@Nullable String middleBg) {
        this.middleBg = middleBg;
    }

    public final void setMiddleBgNew(@Nullable String middleBgNew) {
        this.middleBgNew = middleBgNew;
    }

    public final void setNewCardBgHigh(@Nullable String newCardBgHigh) {
        this.newCardBgHigh = newCardBgHigh;
    }

    public final void setNewCardBgLow(@Nullable String newCardBgLow) {
        this.newCardBgLow = newCardBgLow;
    }

    public final void setNewCardBgMedium(@Nullable String newCardBgMedium) {
        this.newCardBgMedium = newCardBgMedium;
    }

    public final void setNewTopBg(@Nullable String newTopBg) {
        this.newTopBg = newTopBg;
    }

    public final void setNichengColor(@Nullable String nichengColor) {
        this.nichengColor = nichengColor;
    }

    public final void setRoomBannerAnimation(@Nullable String roomBannerAnimation) {
        this.roomBannerAnimation = roomBannerAnimation;
    }

    public final void setSendButton(@Nullable String sendButton) {
        this.sendButton = sendButton;
    }

    public final void setShuliangColor(@Nullable String shuliangColor) {
        this.shuliangColor = shuliangColor;
    }

    public final void setSongColor(@Nullable String songColor) {
        this.songColor = songColor;
    }

    public final void setThemeFontColor(int themeFontColor) {
        this.themeFontColor = themeFontColor;
    }

    public final void setTopBg(@Nullable String topBg) {
        this.topBg = topBg;
    }

    @Override
    @NotNull
    public String toString() {
        // Every field appears here, so a field added to the class needs adding to this string as
        // well.
        return "CardDecorationInfo(roomBannerAnimation=" + this.roomBannerAnimation + ", bottomBg=" + this.bottomBg + ", cardBg=" + this.cardBg + ", middleBg=" + this.middleBg + ", topBg=" + this.topBg + ", sendButton=" + this.sendButton + ", cpButton=" + this.cpButton + ", bottomNavBgColor=" + this.bottomNavBgColor + ", nichengColor=" + this.nichengColor + ", songColor=" + this.songColor + ", shuliangColor=" + this.shuliangColor + ", bottomNavBgTrans=" + this.bottomNavBgTrans + ", themeFontColor=" + this.themeFontColor + ", middleBgNew=" + this.middleBgNew + ", cardBgHigh=" + this.cardBgHigh + ", cardBgLow=" + this.cardBgLow + ", cardBgMedium=" + this.cardBgMedium + ", cardBorderHigh=" + this.cardBorderHigh + ", cardBorderMedium=" + this.cardBorderMedium + ", cardBorderLow=" + this.cardBorderLow + ", newCardBgHigh=" + this.newCardBgHigh + ", newCardBgLow=" + this.newCardBgLow + ", newCardBgMedium=" + this.newCardBgMedium + ", newTopBg=" + this.newTopBg + ", hasWapRes=" + this.hasWapRes + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds the decoration of a downloaded voice card from its resource folder,
         * preferring the wap resources when present; returns null on any failure.
         */
        @Nullable
        public final CardDecorationInfo getVoiceCard(int cardId) {
            // Any Throwable in the lookup, listing, file reading or JSON parsing falls to the
            // empty catch below, so callers see only null.
            try {
                // The resource item is looked up by goods id through the shared
                // StaticResourceManager singleton.
                VoiceCardResourceItem item = StaticResourceManager.getInstance().getVoiceCardByGoodsId(cardId);
                if (item == null) {
                    return null;
                }

                // A zero download flag returns null before any disk access is attempted.
                if (item.getDownload() == 0) {
                    return null;
                }

                // One instance is created before the folder is chosen, so falling through from a
                // missing wap folder to the main folder reuses it.
                CardDecorationInfo info = new CardDecorationInfo();
                String goodsResourceWap = item.getGoodsResourceWap();
                // The wap folder is considered only when the wap resource string is non-null and
                // non-empty. Otherwise control goes straight to the main resource folder.
                if (goodsResourceWap != null && goodsResourceWap.length() != 0) {
                    // The folder is the goods directory joined with the base name of the wap
                    // resource string.
                    File wapDir = new File(StoragePaths.getGoodsDir() + "/" + StaticResourceManager.getInstance()
                            .getResourceBaseName(goodsResourceWap));
                    // If the wap path is not a directory, hasWapRes stays false and loading
                    // continues with the main resource folder below.
                    if (wapDir.isDirectory()) {
                        info.setHasWapRes(true);
                        File[] wapFiles = wapDir.listFiles();
                        // A null listing returns null here rather than falling back to the main
                        // folder, even though hasWapRes was already set.
                        if (wapFiles == null) {
                            return null;
                        }

                        // Files whose base names match none of the keys are ignored. If two files
                        // share a base name, the one later in listFiles order wins, and
                        // File.listFiles guarantees no order.
                        for (File file : wapFiles) {
                            if (Intrinsics.areEqual("cardBgHigh", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                info.setNewCardBgHigh(file.getAbsolutePath());
                            } else if (Intrinsics.areEqual("cardBgMedium", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                info.setNewCardBgMedium(file.getAbsolutePath());
                            } else if (Intrinsics.areEqual("cardBgLow", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                info.setNewCardBgLow(file.getAbsolutePath());
                            } else if (Intrinsics.areEqual("topBg", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                info.setNewTopBg(file.getAbsolutePath());
                            } else if (Intrinsics.areEqual("cpButton", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                info.setCpButton(file.getAbsolutePath());
                            } else if (Intrinsics.areEqual("sendButton", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                info.setSendButton(file.getAbsolutePath());
                            } else if (Intrinsics.areEqual("config", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                                // The config file is read line by line and the lines are joined
                                // without separators. This only drops line breaks, which JSON
                                // treats as whitespace between tokens.
                                BufferedReader reader = new BufferedReader(new FileReader(file));
                                StringBuilder fileInput = new StringBuilder();
                                while (true) {
                                    String line = reader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    fileInput.append(line);
                                }
                                reader.close();
                                String content = fileInput.toString();
                                // Malformed JSON throws here. It is caught below, so a bad config
                                // makes the whole method return null rather than skipping the
                                // config.
                                JSONObject parserConfig = new JSONObject(content);
                                // Each config key is optional. A missing key leaves that field at
                                // its default: null for strings, 0f for the transparency and 0 for
                                // the font colour.
                                if (parserConfig.has("bottomNavBgColor")) {
                                    info.setBottomNavBgColor(parserConfig.getString("bottomNavBgColor"));
                                }

                                if (parserConfig.has("bottomNavBgTrans")) {
                                    // The value is fetched as a string and then parsed. Text that
                                    // is not a float throws NumberFormatException, which also ends
                                    // in a null result.
                                    String trans = parserConfig.getString("bottomNavBgTrans");
                                    info.setBottomNavBgTrans(Float.parseFloat(trans));
                                }

                                if (parserConfig.has("themeFontColor")) {
                                    info.setThemeFontColor(parserConfig.getInt("themeFontColor"));
                                }

                                if (parserConfig.has("nichengColor")) {
                                    info.setNichengColor(parserConfig.getString("nichengColor"));
                                }

                                if (parserConfig.has("songColor")) {
                                    info.setSongColor(parserConfig.getString("songColor"));
                                }

                                if (parserConfig.has("shuliangColor")) {
                                    info.setShuliangColor(parserConfig.getString("shuliangColor"));
                                }
                            }
                        }

                        // Returning here means the main resource folder is never read once a wap
                        // directory exists, even if that folder held no matching files.
                        return info;
                    }
                }

                // The main folder path is built the same way, from the base name of the voice card
                // resource string.
                String voiceCardResource = item.getVoiceCardResource();
                File resourceDir = new File(StoragePaths.getGoodsDir() + "/" + StaticResourceManager.getInstance()
                        .getResourceBaseName(voiceCardResource));
                // A missing main folder returns null and discards anything set on info so far.
                if (!resourceDir.isDirectory()) {
                    return null;
                }

                File[] files = resourceDir.listFiles();
                if (files == null) {
                    return null;
                }

                // As in the wap loop, each file's base name selects one setter, and files with
                // other names change nothing.
                for (File file : files) {
                    StaticResourceManager configManager = StaticResourceManager.getInstance();
                    // Here cardBg, cardBgLow, cardBgHigh and cardBgMedium go to the plain cardBg*
                    // setters, which is the main-folder counterpart of the new* fields.
                    if (Intrinsics.areEqual("bottomBg", configManager.getResourceBaseName(file.getName()))) {
                        info.setBottomBg(file.getAbsolutePath());
                    } else if (Intrinsics.areEqual("cardBg", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        info.setCardBg(file.getAbsolutePath());
                    } else if (Intrinsics.areEqual("cardBgLow", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        info.setCardBgLow(file.getAbsolutePath());
                    } else if (Intrinsics.areEqual("cardBgHigh", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        info.setCardBgHigh(file.getAbsolutePath());
                    } else if (Intrinsics.areEqual("cardBgMedium", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                        info.setCardBgMedium(file.getAbsolutePath());
                    } else {
                        // The main-folder config is parsed exactly as in the wap branch. It fills
                        // the same color, transparency and font fields with the same defaults for
                        // absent keys.
                        if (Intrinsics.areEqual("config", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            BufferedReader reader = new BufferedReader(new FileReader(file));
                            StringBuilder fileInput = new StringBuilder();
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                fileInput.append(line);
                            }
                            reader.close();
                            String content = fileInput.toString();
                            JSONObject parserConfig = new JSONObject(content);
                            if (parserConfig.has("bottomNavBgColor")) {
                                info.setBottomNavBgColor(parserConfig.getString("bottomNavBgColor"));
                            }

                            if (parserConfig.has("bottomNavBgTrans")) {
                                String trans = parserConfig.getString("bottomNavBgTrans");
                                info.setBottomNavBgTrans(Float.parseFloat(trans));
                            }

                            if (parserConfig.has("themeFontColor")) {
                                info.setThemeFontColor(parserConfig.getInt("themeFontColor"));
                            }

                            if (parserConfig.has("nichengColor")) {
                                info.setNichengColor(parserConfig.getString("nichengColor"));
                            }

                            if (parserConfig.has("songColor")) {
                                info.setSongColor(parserConfig.getString("songColor"));
                            }

                            if (parserConfig.has("shuliangColor")) {
                                info.setShuliangColor(parserConfig.getString("shuliangColor"));
                            }
                            // continue skips the remaining base-name checks, since a file named
                            // config cannot match any of them.
                            continue;
                        }

                        // These remaining keys cover the assets found only in the main folder,
                        // plus cpButton and sendButton, which the wap folder also supplies.
                        if (Intrinsics.areEqual("roomBannerAnimation", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setRoomBannerAnimation(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("cpButton", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setCpButton(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("middleBg", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setMiddleBg(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("middleBgNew", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setMiddleBgNew(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("sendButton", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setSendButton(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("cardBorderHigh", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setCardBorderHigh(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("cardBorderLow", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setCardBorderLow(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("cardBorderMedium", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            info.setCardBorderMedium(file.getAbsolutePath());
                        } else if (Intrinsics.areEqual("topBg", StaticResourceManager.getInstance().getResourceBaseName(file.getName()))) {
                            // topBg is set only from the main folder, while the wap folder fills
                            // newTopBg instead.
                            info.setTopBg(file.getAbsolutePath());
                        }
                    }
                }

                // The result is returned even when no file matched, in which case every path is
                // null and the numeric fields are 0.
                return info;

            } catch (Throwable e) {
            }
            // This is reached only after an exception, because every other path returns inside the
            // try.
            return null;
        }
    }
}
