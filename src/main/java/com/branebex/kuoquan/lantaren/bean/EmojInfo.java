/*
 * Mutable holder for one emoji entry: an id, picture, name, effect string, type code and flags,
 * plus an image folder, a display time and a result array, each read and written through plain
 * getters and setters with no checks.
 */
package com.branebex.kuoquan.lantaren.bean;

public class EmojInfo {
    /**
     * The three EMOJ_TYPE values 0, 1 and 2 are the codes for emojType, but setEmojType accepts
     * any int, and a new object starts at 0, the SVGA code.
     */
    public static final int EMOJ_TYPE_SVGA = 0;
    public static final int EMOJ_TYPE_GIF = 1;
    public static final int EMOJ_TYPE_PAG = 2;

    /*表情ID*/
    private int emojId;
    /*图片*/
    private String emojPic;
    /*名称*/
    private String emojName;
    /*效果*/
    private String anim;
    /*type表情类型*/
    private int emojType;
    /*在线状态*/
    private boolean online;
    /*是否麦位专用*/
    private boolean specialForMic;

    public String getEmojName() {
        return emojName;
    }

    public void setEmojName(String emojName) {
        this.emojName = emojName;
    }

    public String getEmojPic() {
        return emojPic;
    }

    public void setEmojPic(String emojPic) {
        this.emojPic = emojPic;
    }

    public int getEmojId() {
        return emojId;
    }


    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public String getAnim() {
        return anim;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public int getEmojType() {
        return emojType;
    }

    public void setEmojType(int emojType) {
        this.emojType = emojType;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    private String animImagesFolder;

    public String getAnimImagesFolder() {
        return animImagesFolder;
    }

    public void setAnimImagesFolder(String animImagesFolder) {
        this.animImagesFolder = animImagesFolder;
    }


    /**
     * Set only through setResultShowTime; the class attaches no unit or range to it, so a fresh
     * object holds 0.
     */
    private int resultShowTime;

    private String[] results;

    public int getResultShowTime() {
        return resultShowTime;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }


    public String[] getResults() {
        return results;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array, or to the one
     * getResults returns, change this object.
     */
    public void setResults(String[] results) {
        this.results = results;
    }

    public boolean isSpecialForMic() {
        return specialForMic;
    }

    public void setSpecialForMic(boolean specialForMic) {
        this.specialForMic = specialForMic;
    }
}
