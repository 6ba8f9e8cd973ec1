/*
 * Upload state of one picture: local path, server slot, URL, check status, upload status and
 * progress.
 */
package com.branebex.kuoquan.userCenter.bean;

public class PicListBean {
    public static final int STATUS_SUCCESS = 100;
    public static final int STATUS_FAILED = 101;
    public static final int STATUS_ING = 102;
    public String filePath;
    public int serverIndex;
    public String url;
    public int checkStatus;
    public int uploadStatus;//100 成功，101：失败， 102，上传中
    public int progress;
}
