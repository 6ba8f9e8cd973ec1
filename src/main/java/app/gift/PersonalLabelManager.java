/*
 * Looks up personal labels in a tree supplied by StaticResourceManager. At construction the tree
 * is loaded into allLabels and its childless labels are indexed by dataId in labelsById. Id-based
 * queries split a comma-separated id string, resolve each id through that index and can then
 * filter by labelType. Type-only queries walk the full tree instead, and several getters cache
 * their first non-null result in fields.
 */
package app.gift;

import android.text.TextUtils;

import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;

import app.goods.StaticResourceManager;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalLabelManager {
    public final static int LABEL_TYPE_1 = 1;
    public final static int LABEL_TYPE_2 = 2;
    public final static int LABEL_TYPE_5 = 5;
    public final static int LABEL_TYPE_6 = 6;
    public final static int LABEL_TYPE_3 = 3;
    public final static int LABEL_TYPE_10 = 10;
    public final static int LABEL_TYPE_9 = 9;
    public final static int LABEL_TYPE_4 = 4;

    public static PersonalLabelManager instance;

    public static PersonalLabelManager getInstance() {
        if (instance == null) {
            instance = new PersonalLabelManager();
        }
        return instance;
    }

    /**
     * Holds only childless labels, keyed by dataId in tree order, so a parent label is never found
     * through getLabelById.
     */
    public Map<Integer, PersonalLabelItemBean> labelsById;
    /**
     * The tree's root list, loaded lazily by loadAllLabels and then reused.
     */
    public List<PersonalLabelItemBean> allLabels;

    /**
     * These fields cache findLabelOfType results per type. A null result is not cached, so a
     * missing type is searched again on every call.
     */
    public PersonalLabelItemBean cachedType10Label;
    public PersonalLabelItemBean cachedType3Label;
    public PersonalLabelItemBean cachedType2Label;
    public PersonalLabelItemBean cachedType6Label;
    public PersonalLabelItemBean cachedType5Label;
    public PersonalLabelItemBean cachedType1Label;

    /**
     * labelsById is always empty at this point, so every construction loads and indexes the tree.
     */
    public PersonalLabelManager() {
        labelsById = new LinkedHashMap<>();
        if (labelsById.size() == 0) {
            List<PersonalLabelItemBean> allLabels = loadAllLabels();
            indexLeafLabels(allLabels);
        }
    }

    // 只按 dataId 索引叶子标签
    public final void indexLeafLabels(List<PersonalLabelItemBean> PersonalLabels) {
        // Recurses into any label with children, so parents are never indexed. A later leaf with
        // the same dataId replaces the earlier one.
        if (PersonalLabels != null) {
            for (PersonalLabelItemBean data : PersonalLabels) {
                if (data.childrenList != null && data.childrenList.size() > 0) {
                    indexLeafLabels(data.childrenList);
                } else {
                    labelsById.put(data.dataId, data);
                }
            }
        }
    }

    /**
     * Puts "、" between names, with none at the end. Example: A, B, C gives "A、B、C". Null or empty
     * input gives "".
     */
    public String joinLabelNames(List<PersonalLabelItemBean> labels) {
        StringBuffer sb = new StringBuffer();
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                sb.append(labels.get(i).labelName);
                if (i < labels.size() - 1) {
                    sb.append("、");
                }
            }
        }
        return sb.toString();
    }

    /**
     * A null list or a null entry ends the loop quietly, returning the names collected so far.
     */
    public List<String> extractLabelNames(List<PersonalLabelItemBean> labels) {
        List<String> values = new ArrayList<>();
        try {
            for (PersonalLabelItemBean data : labels) {
                values.add(data.labelName);
            }
        } catch (Throwable e) {
        }
        return values;
    }

    /**
     * Same as extractLabelNames applied to the result of getLabelsByIds.
     */
    public List<String> getLabelNames(String labelIds) {
        List<String> values = new ArrayList<>();
        try {
            List<PersonalLabelItemBean> labels = getLabelsByIds(labelIds);
            for (PersonalLabelItemBean data : labels) {
                values.add(data.labelName);
            }
        } catch (Throwable e) {
        }
        return values;
    }

    /**
     * For each indexed label in map order, splits the id string again and adds every id that
     * resolves to that label. The result therefore follows labelsById order, not the order of the
     * ids. Example: "7,3", with 3 indexed before 7, returns label 3 then label 7. A repeated id
     * adds its label twice, and empty pieces and unknown ids are skipped.
     */
    public List<PersonalLabelItemBean> getLabelsByIds(String labelIds) {
        List<PersonalLabelItemBean> values = new ArrayList<>();
        try {
            for (Map.Entry<Integer, PersonalLabelItemBean> entry : labelsById.entrySet()) {
                String[] labelIdss = (labelIds + ",").split(",");
                for (String labelId : labelIdss) {
                    if (!TextUtils.isEmpty(labelId)) {
                        PersonalLabelItemBean label = getLabelByKey(labelId);
                        if (label != null && label.dataId == entry.getKey()) {
                            values.add(label);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return values;
    }

    /**
     * Keeps the entries of labels whose dataId matches a resolved id, in the order of the ids and
     * without duplicates by equals. An id missing from the leaf index is skipped even if an entry
     * in labels has that dataId. Null input returns whatever was collected.
     */
    public List<PersonalLabelItemBean> filterLabelsByIds(List<PersonalLabelItemBean> labels,String ids){
        List<PersonalLabelItemBean> values = new ArrayList<>();
        try {
            String[] idss = ids.split(",");
            for (String labelId : idss) {
                if (!TextUtils.isEmpty(labelId)) {
                    PersonalLabelItemBean erery = getLabelByKey(labelId);
                    if(erery!=null){
                        for(PersonalLabelItemBean lab:labels){
                            if(lab.dataId==erery.dataId && !values.contains(lab)){
                                values.add(lab);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
        return values;
    }


    /**
     * A label is added once per matching type argument, so passing the same type twice adds it
     * twice. The order follows getLabelsByIds.
     */
    public List<PersonalLabelItemBean> getLabelsOfTypes(String labelIds, int... labelTypes) {
        List<PersonalLabelItemBean> values = new ArrayList<>();
        List<PersonalLabelItemBean> allLabels = getLabelsByIds(labelIds);
        for (PersonalLabelItemBean label : allLabels) {
            for (int labelType : labelTypes)
                if (label.labelType == labelType)
                    values.add(label);
        }
        return values;
    }

    /**
     * Unlike getLabelsOfTypes, keeps the order and repeats of the ids string, because it resolves
     * each id directly instead of iterating labelsById.
     */
    public List<PersonalLabelItemBean> getLabelsOfType10(String labelIds) {
        List<PersonalLabelItemBean> values = new ArrayList<>();
        String[] labelIdss = (labelIds + ",").split(",");
        for (String labelId : labelIdss) {
            if (!TextUtils.isEmpty(labelId)) {
                PersonalLabelItemBean label = getLabelByKey(labelId);
                if (label != null && label.labelType == LABEL_TYPE_10) {
                    values.add(label);
                }
            }
        }
        return values;
    }

    /**
     * Same approach as getLabelsOfType10, filtered to type 9.
     */
    public List<PersonalLabelItemBean> getLabelsOfType9(String labelIds) {
        List<PersonalLabelItemBean> values = new ArrayList<>();
        String[] labelIdss = (labelIds + ",").split(",");
        for (String labelId : labelIdss) {
            if (!TextUtils.isEmpty(labelId)) {
                PersonalLabelItemBean label = getLabelByKey(labelId);
                if (label != null && label.labelType == LABEL_TYPE_9) {
                    values.add(label);
                }
            }
        }
        return values;
    }

    public List<PersonalLabelItemBean> getLabelsOfType2(String labelIds) {
        return getLabelsOfTypes(labelIds, LABEL_TYPE_2);
    }

    public List<PersonalLabelItemBean> getLabelsOfType3(String labelIds) {
        return getLabelsOfTypes(labelIds, LABEL_TYPE_3);
    }

    /**
     * Walks the tree on each call with no caching, and can return a parent label.
     */
    public PersonalLabelItemBean getType4Label(){
       return findLabelOfType(LABEL_TYPE_4);
    }

    public List<PersonalLabelItemBean> findType10Labels(String labelIds) {
        return getLabelsOfTypes(labelIds, LABEL_TYPE_10);
    }

    /**
     * Returns the first type-1 label in labelsById order, or null. get(0) throws on an empty list,
     * and the catch turns that into null.
     */
    public PersonalLabelItemBean getFirstType1Label(String labelIds) {
        try {
            List<PersonalLabelItemBean> labels = getLabelsOfTypes(labelIds, LABEL_TYPE_1);
            return labels.get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same pattern as getFirstType1Label: the first match or null.
     */
    public PersonalLabelItemBean getFirstType2Label(String labelIds) {
        try {
            List<PersonalLabelItemBean> labels = getLabelsOfType2(labelIds);
            return labels.get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    public PersonalLabelItemBean getFirstType5Label(String labelIds) {
        try {
            List<PersonalLabelItemBean> labels = getLabelsOfTypes(labelIds, LABEL_TYPE_5);
            return labels.get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    public PersonalLabelItemBean getFirstType6Label(String labelIds) {
        try {
            List<PersonalLabelItemBean> labels = getLabelsOfTypes(labelIds, LABEL_TYPE_6);
            return labels.get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Fetches once. A null result leaves allLabels null, so the next call fetches again.
     */
    public final List<PersonalLabelItemBean> loadAllLabels() {
        if (allLabels == null) {
            allLabels = StaticResourceManager.getInstance().getPersonalLabels();
        }
        return allLabels;
    }

    /**
     * Searches the whole tree, parents included, so the result can be a group label rather than a
     * leaf.
     */
    public final synchronized PersonalLabelItemBean findLabelOfType(int labelType) {
        List<PersonalLabelItemBean> labels = loadAllLabels();
        return findLabelOfTypeIn(labels, labelType);
    }

    /**
     * The match is by labelType alone, and dataId plays no part.
     */
    public final PersonalLabelItemBean findLabelOfTypeIn(List<PersonalLabelItemBean> labels, int labelType) {
        // Depth-first with a parent checked before its children, so the first match in tree order
        // wins. A non-matching label with a null childrenList is skipped.
        for (PersonalLabelItemBean label : labels)
            if (label.labelType == labelType)
                return label;
            else if (label.childrenList != null && label.childrenList.size() > 0) {
                PersonalLabelItemBean found = findLabelOfTypeIn(label.childrenList, labelType);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Cached after the first non-null find, like the other getType*Label methods that use the
     * cached fields.
     */
    public PersonalLabelItemBean getType5Label() {
        if (cachedType5Label == null) {
            cachedType5Label = findLabelOfType(LABEL_TYPE_5);
        }
        return cachedType5Label;
    }

    public PersonalLabelItemBean getType6Label() {
        if (cachedType6Label == null) {
            cachedType6Label = findLabelOfType(LABEL_TYPE_6);
        }
        return cachedType6Label;
    }

    public PersonalLabelItemBean getFirstType10Label() {
        if (cachedType10Label == null) {
            cachedType10Label = findLabelOfType(LABEL_TYPE_10);
        }
        return cachedType10Label;
    }

    public PersonalLabelItemBean getType1Label() {
        if (cachedType1Label == null) {
            cachedType1Label = findLabelOfType(LABEL_TYPE_1);
        }
        return cachedType1Label;
    }

    public PersonalLabelItemBean getType2Label() {
        if (cachedType2Label == null) {
            cachedType2Label = findLabelOfType(LABEL_TYPE_2);
        }
        return cachedType2Label;
    }

    public PersonalLabelItemBean getType3Label() {
        if (cachedType3Label == null) {
            cachedType3Label = findLabelOfType(LABEL_TYPE_3);
        }
        return cachedType3Label;
    }

    /**
     * Gives null for unknown ids, and for parent ids, because only childless labels are indexed.
     */
    public PersonalLabelItemBean getLabelById(int labelId) {
        try {
            return labelsById.get(labelId);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Not cached, like getType4Label, so each call walks the tree.
     */
    public PersonalLabelItemBean getType9Label() {
        return findLabelOfType(LABEL_TYPE_9);
    }

    /**
     * Parses with NumberUtils.parseInt, and any exception from parsing or lookup gives null.
     */
    public PersonalLabelItemBean getLabelByKey(String labelId) {
        try {
            return getLabelById(NumberUtils.parseInt(labelId));
        } catch (Throwable e) {
            return null;
        }
    }
}
