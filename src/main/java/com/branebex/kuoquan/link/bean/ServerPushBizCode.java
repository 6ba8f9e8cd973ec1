/*
 * Business code constants for server pushes; 1 means refresh resources.
 */
package com.branebex.kuoquan.link.bean;

public class ServerPushBizCode {

    /**
     * 刷新资源
     */
    public static final int REFRESH_RESOURCE = 1;

}
