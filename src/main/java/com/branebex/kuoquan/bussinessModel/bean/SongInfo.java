/*
 * Song record identified by its Long id: equals and hashCode both look only at id, so two entries
 * with the same id but different name, singer, path or user compare equal and hash alike in sets
 * and maps.
 */
package com.branebex.kuoquan.bussinessModel.bean;

import androidx.annotation.Nullable;

public class SongInfo {
    private Long id;
    private String name;
    private String singer;
    private String path;
    private int userId;
    public SongInfo() {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SongInfo){
            // Compares ids with equals, so this object's id has to be set before it is compared.
            return id.equals(((SongInfo) obj).id);
        }else {
            return false;
        }
    }

    public SongInfo(Long id, String name, String singer, String path,
            int userId) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.path = path;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        // Concatenating with "" turns a null field into the text "null" instead of returning null;
        // getPath and getSinger do the same.
        return name+"";
    }

    public String getPath() {
        return path+"";
    }

    public String getSinger() {
        return singer+"";
    }
    public int getUserId() {
        return userId;
    }



    @Override
    public int hashCode() {

        // Narrows the Long to int, so ids that are equal under equals always give the same hash.
        return id.intValue();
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
