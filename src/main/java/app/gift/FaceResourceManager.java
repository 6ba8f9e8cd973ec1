/*
 * Builds and caches the face resource catalogue on first use. getFaceList takes the groups from
 * StaticResourceManager and strips null entries and entries with showType 1 from each group. It
 * keeps the filtered list and indexes every remaining entry by its code so getFaceResource can
 * look it up. preload only triggers that first build.
 */
package app.gift;

import com.branebex.kuoquan.common.bean.FacetemBean;

import app.goods.StaticResourceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FaceResourceManager {
    public static FaceResourceManager instance = null;
    public Map<Integer, FacetemBean.FaceResourceInfo> faceResourcesByCode = new HashMap<>();
    public List<FacetemBean> faceList;

    public static FaceResourceManager getInstance() {
        if (instance == null) {
            instance = new FaceResourceManager();
        }
        return instance;
    }

    public List<FacetemBean> getFaceList() {
        if (faceList == null) {
            List<FacetemBean> list = StaticResourceManager.getInstance().getFacetems();
            if (list == null) {
                // Returning here leaves faceList null, so the next call tries the static resources
                // again.
                return null;
            }
            //过滤
            for (FacetemBean bean : list) {
                if (bean.getFaceResourceInfoList() != null) {
                    // Removal goes through the iterator so the group's own list is changed safely
                    // while it is walked.
                    Iterator<FacetemBean.FaceResourceInfo> it = bean.getFaceResourceInfoList().iterator();
                    while (it.hasNext()) {
                        FacetemBean.FaceResourceInfo faceResourceInfo = it.next();
                        if(faceResourceInfo==null){
                            it.remove();
                        }
                        //showType 为 1 的都过滤掉
                        if (faceResourceInfo != null && faceResourceInfo.showType == 1) {
                            it.remove();
                        }
                    }
                }
            }
            faceList = list;
            for (FacetemBean bean : list) {
                if (bean.getFaceResourceInfoList() != null) {
                    for (FacetemBean.FaceResourceInfo face : bean.getFaceResourceInfoList()) {
                        // A later entry with the same code replaces an earlier one in the map.
                        faceResourcesByCode.put(face.code, face);
                    }
                }
            }
        }
        return faceList;
    }

    public FacetemBean.FaceResourceInfo getFaceResource(int code) {
        // Returns null until getFaceList has built the map.
        return faceResourcesByCode.get(code);
    }

    public void preload() {
        getFaceList();
    }
}
