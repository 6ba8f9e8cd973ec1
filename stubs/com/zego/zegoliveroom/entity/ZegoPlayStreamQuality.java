// Stand-in for com.zego.zegoliveroom.entity.ZegoPlayStreamQuality (Zego AudioRoom/LiveRoom SDK; native, not served): play quality report.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public double fps;
    public double kbps;
    public int rtt;
    public int pktLostRate;
    public int quality;
}
