/*
 * Indexes the label items from StaticResourceManager by id. getLabel builds the index on first
 * use, and loadLabels rebuilds it from scratch.
 */
package app.gift;

import com.branebex.kuoquan.common.bean.LabelItemBean;

import app.goods.StaticResourceManager;

import java.util.HashMap;
import java.util.List;

public class LabelManager {
    private final static LabelManager driver = new LabelManager();
    private HashMap<String, LabelItemBean> labelMap;

    public LabelManager() {

    }

    public static LabelManager getInstance() {
        return driver;
    }

    public void loadLabels() {
        if (labelMap == null) {
            labelMap = new HashMap<>();
        }
        labelMap.clear();
        List<LabelItemBean> labelItems = StaticResourceManager.getInstance().getLabelItems();
        if (labelItems == null || labelItems.size() == 0) {
            return;
        }
        for (LabelItemBean labelItem : labelItems) {
            labelMap.put(labelItem.id, labelItem);
        }
    }

    public LabelItemBean getLabel(String labelId) {
        if (labelMap == null) {
            loadLabels();
        }
        // After a load with no items, the map is empty but not null. It is not reloaded by itself,
        // so items that appear later need an explicit loadLabels.
        if (labelMap.size() == 0) {
            return null;
        }
        return labelMap.get(labelId);
    }

}
