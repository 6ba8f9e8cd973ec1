package com.branebex.kuoquan.lantaren.bean.resp;

public class GiftRecordRespBean {
}
