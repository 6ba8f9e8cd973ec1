package com.branebex.kuoquan.userCenter.bean;

import json.Key;

public class CancelAccountCdBean {

    /**
     * Tagged with key "1" rather than named after the field.
     */
    @Key("1")
    public long time;
}
