/*
 * Serializable holder for a map named navs plus ip and version strings, with public fields and no
 * logic.
 */
package com.branebex.kuoquan.base.db.bean;

import java.io.Serializable;
import java.util.Map;

public class HostUrlBean implements Serializable {
    private static final long serialVersionUID = 8039526232565881184L;

    public Map<String, String> navs;
    public String ip;
    public String version;
}
