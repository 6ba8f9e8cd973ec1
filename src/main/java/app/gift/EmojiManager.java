/*
 * Scans the "emoj" asset folder once on an IO thread and hands the observer a map of EmojInfo
 * lists. Later calls emit the cached map. Each subfolder of "emoj" becomes a key. Each folder
 * inside a subfolder becomes one entry, with fields parsed from its dash-separated name and asset
 * paths built from its location. findById finds nothing until a load has finished.
 */
package app.gift;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;

import app.util.ColorUtils;
import app.util.ObservableUtils;
import observer.ResultObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情相关的管理
 */

public class EmojiManager {

    //默认表情整个动画的显示时长
    private static final int DEFAULT_SHOW_TIME = 3000;

    private static EmojiManager instance;

    // key: emoj 目录下的子目录名
    private volatile Map<String, List<EmojInfo>> emojMap;

    public static EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    public void loadEmojis(ResultObserver<Map<String, List<EmojInfo>>> resultObserver) {
        ObservableUtils.subscribeOnIo(resultObserver, new ObservableOnSubscribe<Map<String, List<EmojInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<EmojInfo>>> emitter) throws Exception {
                // The scan runs only while no map is cached, and the field is volatile so other
                // threads see the finished map. If an IOException occurs partway, the types read
                // so far are still cached and emitted.
                if (emojMap == null) {
                    Map<String, List<EmojInfo>> map = new HashMap<>();
                    try {
                        String[] types = App.appContext.getAssets().list("emoj");
                        for (String type : types) {
                            List<EmojInfo> list = new ArrayList<>();
                            String[] emojFolders = App.appContext.getAssets().list("emoj/" + type);
                            for (String emojFolder : emojFolders) {
                                // The name parts after the first give the id, name, type and mic
                                // flag. For example, "a-7-smile-0-false" gives id 7, name "smile",
                                // type 0 and mic flag false. A name with fewer than five parts
                                // throws an exception that the IOException handler does not catch.
                                String[] categories = emojFolder.split("-");
                                EmojInfo emojInfo = new EmojInfo();
                                emojInfo.setEmojId(ColorUtils.parseInt(categories[1]));
                                emojInfo.setEmojName(categories[2]);
                                emojInfo.setEmojType(ColorUtils.parseInt(categories[3]));
                                emojInfo.setSpecialForMic(Boolean.parseBoolean(categories[4]));
                                // Type 0 plays an svga file with an image folder. Id 123 gets a
                                // result display time of 0, and every other type-0 entry gets the
                                // default 3000 ms.
                                if (emojInfo.getEmojType() == 0) {
                                    emojInfo.setAnim("emoj/" + type + "/" + emojFolder + "/anim.svga");
                                    emojInfo.setAnimImagesFolder("emoj/" + type + "/" + emojFolder + "/anim/images");

                                    if (emojInfo.getEmojId() != 123) {
                                        emojInfo.setResultShowTime(DEFAULT_SHOW_TIME);
                                    } else {
                                        emojInfo.setResultShowTime(0);
                                    }
                                } else if (emojInfo.getEmojType() == 2) {
                                    emojInfo.setAnim("emoj/" + type + "/" + emojFolder + "/anim.pag");
                                    emojInfo.setAnimImagesFolder("emoj/" + type + "/" + emojFolder + "/anim/images");
                                    emojInfo.setResultShowTime(DEFAULT_SHOW_TIME);
                                    emojInfo.setEmojType(0);
                                } else {
                                    emojInfo.setAnim("emoj/" + type + "/" + emojFolder + "/anim/data.gif");
                                    emojInfo.setResultShowTime(0);
                                }
                                // The result frames are all files in the png subfolder, turned
                                // into full asset paths in place and kept in the order the asset
                                // list returns them.
                                String[] res = App.appContext.getAssets().list("emoj/" + type + "/" + emojFolder + "/png");
                                for (int i = 0; i < res.length; i++) {
                                    res[i] = "emoj/" + type + "/" + emojFolder + "/png/" + res[i];
                                }
                                emojInfo.setResults(res);
                                emojInfo.setEmojPic("emoj/" + type + "/" + emojFolder + "/img.png");
                                list.add(emojInfo);
                            }
                            map.put(type, list);
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    emojMap = map;
                }
                emitter.onNext(emojMap);
            }
        });
    }

    /**
     * Searches every type in turn and returns the first entry with the id. It returns null before
     * a load or when no entry matches.
     */
    public EmojInfo findById(int id) {
        if (emojMap != null) {
            for (String type : emojMap.keySet()) {
                for (EmojInfo item : emojMap.get(type)) {
                    if (item.getEmojId() == id) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

}
