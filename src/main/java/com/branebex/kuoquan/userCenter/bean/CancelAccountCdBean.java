/*
 * Holds one long, which Gson reads from the JSON key "1" into time.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.google.gson.annotations.SerializedName;

public class CancelAccountCdBean {

    @SerializedName("1")
    public long time;
}
