/*
 * Paged room list response: an index and a total around a list of room entries, each carrying
 * owner, presence and friend details. FriendsInfo.uriToDrawable turns a friend's head picture into
 * a small rounded Drawable and stores it on that same entry, so drawable stays null until
 * uriToDrawable has run.
 */
package com.telvavan.yindui.main.bean;

import android.graphics.drawable.Drawable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;

import transform.RoundedTransform;

import url.UrlUtil;

import java.util.List;

import options.ImageOptions;

import image.ImageRequestManager;
import image.ImageRequest;

import utils.DensityUtils;
import utils.ImageLoader;
import utils.ResUtil;

import cache.CacheStrategy;

public class RoomListRespBean {


    public int index;
    public List<CylaRaInfo> list;
    public int total;


    public static class CylaRaInfo {

        public CurrentUserInfo currentUser;
        public int doorId;
        public boolean follow;
        public boolean footprint;
        public List<FriendsInfo> friendsInfoList;
        public boolean online;
        public int onlineNum;
        public int passwordState;
        public boolean red;
        public int roomCurrentState;
        public int roomId;
        public String roomName;
        public String roomPic;
        public int roomType;
        public List<Integer> tagIds;
        public int userId;
        public List<String> userPicList;
    }

    public static class CurrentUserInfo {
        public int sex;
    }

    public static class FriendsInfo {

        public String headPic;
        public long joinTime;
        public String nickName;
        public boolean online;
        public int sex;
        public String surfing;
        public Drawable drawable;
        public int microphoneIndex;
        public long microphoneTime;

        public String userId;


        public void uriToDrawable() {

            boolean showBorder = false;
            try {
                // A border is drawn only for microphoneIndex -1 or above 0: 0 or -2 give no
                // border, while -1 or 3 give one.
                if (microphoneIndex != -1 && microphoneIndex <= 0) {
                    showBorder = false;
                } else {
                    showBorder = true;
                }
                // Sets rounded corners of 5 and a fixed 15 dp square size. The image URL is
                // headPic passed through UrlUtil.getResizedUrl with 200, loaded with default disk
                // caching.
                ImageOptions requestOptions = ImageOptions.withTransform(new RoundedTransform(5))
                        .override(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F)).build();
                ImageRequest<Drawable> builder = ImageRequestManager.with(App.b).load(UrlUtil.getResizedUrl(headPic, 200)).diskCacheStrategy(CacheStrategy.DEFAULT).apply(requestOptions);

                if (showBorder) {
                    builder.transform(new ImageLoader.BorderTransform(1.0F, ResUtil.getColor(R.color.c_8307c2)));
                }
                // The loaded result is cast and kept on this entry, replacing any earlier
                // drawable.
                drawable = (Drawable) builder.submit().get();
            } catch (Throwable e) {
                // Any Throwable from building, loading or casting falls back to the default oval
                // picture, so drawable is set on every path unless this fallback itself throws.
                drawable = App.b.getResources().getDrawable(R.mipmap.ic_pic_default_oval);
            }

        }
    }
}
