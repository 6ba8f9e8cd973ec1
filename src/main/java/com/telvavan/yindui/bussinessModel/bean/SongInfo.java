/*
 * Song record whose identity is its id alone. Because equals and hashCode look only at id, two
 * instances with different name, singer, path or user id still count as equal in sets and maps.
 */
package com.telvavan.yindui.bussinessModel.bean;

import e.k0_2;

/**
 * 音乐信息
 */
public class SongInfo  {

    /**
     * 音乐id
     */
    private Long id;

    /**
     * 音乐名称
     */
    private String name;

    /**
     * 歌手
     */
    private String singer;

    /**
     * 音乐路径
     */
    private String path;

    /**
     * 所属用户id
     */
    private int userId;

    @Override
    public boolean equals(@k0_2 Object o) {
        if (o instanceof SongInfo) {
            // This dereferences this.id, so the receiver must have an id set. A SongInfo argument
            // whose id is null simply yields false through Long.equals.
            if (this.id.equals(((SongInfo) o).id))
                return true;
            else
                return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // intValue keeps only the low 32 bits of the long id. Ids that differ only above those
        // bits share a hash bucket, but equals still tells them apart.
        return id.intValue();
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        // String concatenation returns a null name as the text "null", never as null. getPath and
        // getSinger behave the same way.
        return "" + name;
    }

    public String getPath() {
        return "" + path;
    }

    public String getSinger() {
        return "" + singer;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public SongInfo(Long id, String name, String singer, String path, int userId) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.path = path;
        this.userId = userId;
    }

    public SongInfo() {
    }
}
