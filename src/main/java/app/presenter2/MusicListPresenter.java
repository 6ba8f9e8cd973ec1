/*
 * Supplies a fixed catalogue of eight background-music tracks to an effect list and forwards play,
 * stop and volume commands to the RoomMusicManager singleton. loadItems builds each item from a
 * display name, an icon resource and a URL made from a relative path. It then marks the item as
 * present when a matching file already sits in the atmosphere directory. The playback methods keep
 * no state of their own, and all player state lives in the shared manager and its playlist.
 */
package app.presenter2;

import app.contract3.EffectContract;
import app.config2.ConfigUtils;
import app.gift.RoomMusicManager;
import app.base.presenter.BasePresenter2;
import app.room.ui2.EffectListSlice;
import app.util.StoragePaths;
import app.util.UriUtil;

import com.branebex.kuoquan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicListPresenter extends BasePresenter2 implements EffectContract.Provider {
    @Override
    public List<EffectListSlice.EffectItem> loadItems() {
        List<EffectListSlice.EffectItem> list = new ArrayList<>();

        // state 2 marks a track whose file is already in the local directory
        EffectListSlice.EffectItem item1 = new EffectListSlice.EffectItem();
        item1.name = "围炉夜话";
        item1.iconRes = R.mipmap.ic_weiluyehua;
        item1.url = buildResourceUrl("music/weiluyehua.mp3");
        // The checked path is the atmosphere directory, a slash, and the name UriUtil extracts
        // from the URL. Items whose file is absent keep whatever state a new EffectItem starts
        // with.
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item1.url)).exists()) {
            item1.state = 2;
        }
        list.add(item1);

        EffectListSlice.EffectItem item2 = new EffectListSlice.EffectItem();
        item2.name = "街角咖啡";
        item2.iconRes = R.mipmap.ic_jiejiaokafei;
        item2.url = buildResourceUrl("music/jiejiaokafei.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item2.url)).exists()) {
            item2.state = 2;
        }
        list.add(item2);

        EffectListSlice.EffectItem item3 = new EffectListSlice.EffectItem();
        item3.name = "深海探险";
        item3.iconRes = R.mipmap.ic_shenhaitanxian;
        // The file name in this URL differs from the icon name, so the local check looks for the
        // file under the URL's name, not the icon's.
        item3.url = buildResourceUrl("music/shenhaimitan.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item3.url)).exists()) {
            item3.state = 2;
        }
        list.add(item3);

        EffectListSlice.EffectItem item4 = new EffectListSlice.EffectItem();
        item4.name = "林中小屋";
        item4.iconRes = R.mipmap.ic_linzhongxiaowu;
        item4.url = buildResourceUrl("music/linzhongxiaowu.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item4.url)).exists()) {
            item4.state = 2;
        }
        list.add(item4);

        EffectListSlice.EffectItem item5 = new EffectListSlice.EffectItem();
        item5.name = "夏夜故事";
        item5.iconRes = R.mipmap.ic_xiayegushi;
        item5.url = buildResourceUrl("music/xiayegushi.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item5.url)).exists()) {
            item5.state = 2;
        }
        list.add(item5);

        EffectListSlice.EffectItem item6 = new EffectListSlice.EffectItem();
        item6.name = "雨一直下";
        item6.iconRes = R.mipmap.ic_yuyizhixia;
        item6.url = buildResourceUrl("music/yuyizhixia.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item6.url)).exists()) {
            item6.state = 2;
        }
        list.add(item6);

        EffectListSlice.EffectItem item7 = new EffectListSlice.EffectItem();
        item7.name = "归乡旅途";
        item7.iconRes = R.mipmap.ic_guixianglvtu;
        item7.url = buildResourceUrl("music/guixianglvtu.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item7.url)).exists()) {
            item7.state = 2;
        }
        list.add(item7);

        EffectListSlice.EffectItem item8 = new EffectListSlice.EffectItem();
        item8.name = "惬意沙滩";
        item8.iconRes = R.mipmap.ic_qieyishatan;
        // As with the deep-sea track, the stored file is looked up by the URL's name, which does
        // not match the icon name.
        item8.url = buildResourceUrl("music/shatanmanzu.mp3");
        if (new File(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(item8.url)).exists()) {
            item8.state = 2;
        }
        list.add(item8);
        // A new list is built on every call, so the file checks run again each time and reflect
        // downloads made since the last call. The order shown is the order of the add calls above.
        return list;
    }

    /**
     * No separator is inserted between the configured "image_url" value and the path. For a path
     * such as music/xiayegushi.mp3 to form a proper URL, the configured value has to end with a
     * slash.
     */
    public final String buildResourceUrl(String path) {
        return ConfigUtils.getConfigValue("image_url") + path;
    }

    @Override
    public void setVolume(int position) {
        // The seek bar value is passed to the playlist unchecked as the volume; range handling is left to the
        // playlist.
        RoomMusicManager.getInstance().getPlaylist().setVolume(position);
    }

    @Override
    public void play(String path, String name) {
        // Playing goes through the manager directly with the caller's path and name, whereas stop
        // and setVolume act on the manager's playlist object.
        RoomMusicManager.getInstance().playTempSong(path, name);
    }

    @Override
    public void stop() {
        RoomMusicManager.getInstance().getPlaylist().stop();
    }
}
