/*
 * Province entry for an index bar, carrying its name, index string and city list, with a
 * comparator for ordering index items.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.Comparator;
import java.util.List;

import indexbar.IndexBar;

public class ProvinceItemBean implements IndexBar.IndexItem {
    public String name;

    public String index;

    public List<CityItemBean> cityList;


    @Override
    public String getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    public static class PinyinComparator implements Comparator<IndexBar.IndexItem> {
        @Override
        public int compare(IndexBar.IndexItem lhs, IndexBar.IndexItem rhs) {
            // Pins "@" first and "#" last, else plain string order: "@" vs "A" gives -1, "B" vs
            // "#" gives -1, "#" vs "A" gives 1; a null index throws NullPointerException.
            if (lhs.getIndex().equals(rhs.getIndex())) {
                return 0;
            } else if (lhs.getIndex().equals("@") || rhs.getIndex().equals("#")) {
                return -1;
            } else if (lhs.getIndex().equals("#") || rhs.getIndex().equals("@")) {
                return 1;
            } else {
                return lhs.getIndex().compareTo(rhs.getIndex());
            }
        }
    }

}
