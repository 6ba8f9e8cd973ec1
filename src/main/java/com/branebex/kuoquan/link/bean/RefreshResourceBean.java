/*
 * Holds a refresh's resource items and API map, and summarizes their types and keys in one string.
 */
package com.branebex.kuoquan.link.bean;

import java.util.List;
import java.util.Map;

public class RefreshResourceBean {

    private List<RefreshResourceItemBean> resource = null;
    private Map<String, String> api = null;

    /**
     * For example, item types 3 and 5 and API key "a" give "type=3,5,#api=a,". A null or empty
     * part adds nothing, so both empty give "type=". API keys follow the map's iteration order.
     */
    public String event() {
        StringBuilder builder = new StringBuilder();
        builder.append("type=");
        if (resource != null && !resource.isEmpty()) {
            for (RefreshResourceItemBean itemBean : resource) {
                builder.append(itemBean.getType());
                builder.append(",");
            }
        }
        if (api != null && !api.isEmpty()) {
            builder.append("#api=");
            for (Map.Entry<String, String> entry : api.entrySet()) {
                builder.append(entry.getKey());
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public Map<String, String> getApiMap() {
        return api;
    }

    public List<RefreshResourceItemBean> getResourceList() {
        return resource;
    }

}
