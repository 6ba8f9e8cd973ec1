/*
 * Holds the long connection's ip, port and heartbeat time. There are no setters, so the values can
 * only be read through the getters.
 */
package com.branebex.kuoquan.link.bean;

/**
 * 数据连接配置
 */
public class GlobalLinkConfig {

    /**
     * 长连接地址
     */
    private String ip;
    /**
     * 长连接端口
     */
    private int port;
    /**
     * 心跳时间
     */
    private int heartBeat;

    public int getHeartBeat() {
        return heartBeat;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

}
