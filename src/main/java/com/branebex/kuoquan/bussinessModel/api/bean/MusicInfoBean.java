/*
 * Describes one music entry by name and singer, tagged with a userId and a separate userMusicId,
 * through plain accessors without validation.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class MusicInfoBean {
    private String musicName;
    private String musicSinger;
    private int userId;
    /**
     * userMusicId and userId are independent ints; neither is checked nor derived from the other.
     */
    private int userMusicId;

    public String getMusicName() {
        return musicName;
    }

    public String getMusicSinger() {
        return musicSinger;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserMusicId() {
        return userMusicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicSinger(String musicSinger) {
        this.musicSinger = musicSinger;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMusicId(int userMusicId) {
        this.userMusicId = userMusicId;
    }
}
