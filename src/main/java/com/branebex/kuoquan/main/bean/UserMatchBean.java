/*
 * Carries a match percentage as a string, so any numeric parsing falls to the caller.
 */
package com.branebex.kuoquan.main.bean;

public class UserMatchBean {
    public String matchingPercentage;
}
