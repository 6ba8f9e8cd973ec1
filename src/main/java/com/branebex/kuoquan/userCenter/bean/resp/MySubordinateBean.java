package com.branebex.kuoquan.userCenter.bean.resp;

public class MySubordinateBean {
}
