/*
 * Describes a paged room list: index, total, and one CylaRaInfo per room. Each room carries users
 * and friends. FriendsInfo can turn its headPic URL into a Drawable through Glide, so it can be
 * shown without loading it again. All fields are public and are set directly.
 */
package com.branebex.kuoquan.main.bean;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.config2.ConfigUtils;
import app.util.AppUtils;
import app.util.ScreenUtils;
import app.util.ImageLoader2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RoomListRespBean {

    public int index;
    public int total;
    public List<CylaRaInfo> list;


    /**
     * Static nested room entry with public fields. Lists and currentUser stay null until they are
     * assigned.
     */
    public static class CylaRaInfo {

        public List<Integer> tagIds;
        public boolean red;
        public int roomType;
        public int roomCurrentState;
        public int onlineNum;
        public int roomId;
        public String roomName;
        public int doorId;
        public int userId;
        public boolean online;
        public int passwordState;
        public String roomPic;
        public List<String> userPicList;
        public List<FriendsInfo> friendsInfoList;
        public boolean follow;
        public boolean footprint;
        public CurrentUserInfo currentUser;
    }

    public static class FriendsInfo {
        public long joinTime;
        public String headPic;
        public String userId;
        public String nickName;
        public String surfing;
        public int sex;
        public boolean online;
        public long microphoneTime;
        public int microphoneIndex;

        /**
         * Filled only by uriToDrawable, and null before it runs.
         */
        public Drawable drawable;

        /**
         * Blocks the calling thread on submit().get() until Glide finishes, then stores the image.
         * On any failure it stores the default oval picture instead.
         */
        public void uriToDrawable() {

            try {
                // True for -1 and for any positive index, and false for 0 and other negatives. For
                // example, index 3 gets a border and index 0 does not.
                boolean isOnline = microphoneIndex == -1 || microphoneIndex > 0;
                // Asks for a version resized to 200 before loading.
                String uri = ConfigUtils.toResizedImageUrl(headPic, 200);
                // Rounds the corners by 5 and loads at a square of 15 dp on each side.
                RequestOptions iAvatarOption = RequestOptions.bitmapTransform(new RoundedCorners(5))
                        .override(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F));
                RequestBuilder<Drawable> request = Glide.with(App.appContext)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(iAvatarOption);
                // 在麦上时加边框
                if (isOnline) {
                    request.transform(new ImageLoader2.CircleTransform(1.0F, AppUtils.getColor2(R.color.c_8307c2)));
                }

                drawable = request.submit().get();
            } catch (Throwable e) {
                drawable = App.appContext.getResources().getDrawable(R.mipmap.ic_pic_default_oval);
            }
        }
    }

    public static class CurrentUserInfo {
        public int sex;
    }
}
