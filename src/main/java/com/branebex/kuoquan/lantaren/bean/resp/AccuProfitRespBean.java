package com.branebex.kuoquan.lantaren.bean.resp;

/**
 * The accumulated profit of a mic seat. No field of it is read by the code yet.
 */
public class AccuProfitRespBean {
}
