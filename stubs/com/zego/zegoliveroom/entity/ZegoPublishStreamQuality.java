// Stand-in for com.zego.zegoliveroom.entity.ZegoPublishStreamQuality (Zego AudioRoom/LiveRoom SDK; native, not served): publish quality report.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public double fps;
    public double kbps;
    public int rtt;
    public int pktLostRate;
    public int quality;
}
