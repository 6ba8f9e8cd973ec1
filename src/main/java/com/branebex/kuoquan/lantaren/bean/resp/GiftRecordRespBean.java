package com.branebex.kuoquan.lantaren.bean.resp;

/**
 * One entry of a room gift record or send rank. No field of it is read by the code yet.
 */
public class GiftRecordRespBean {
}
