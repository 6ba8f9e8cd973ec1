package com.branebex.kuoquan.main.bean;

/**
 * 首冲状态
 */
public class FirstRechargeStateBean {
}
