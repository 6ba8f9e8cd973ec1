/*
 * Supplies IndexBar with an index string and a name, returned straight from public fields.
 */
package com.branebex.kuoquan.userCenter.bean;

import indexbar.IndexBar;

public class CityItemBean implements IndexBar.IndexItem {
    public String index;
    public String name;

    @Override
    public String getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }
}
