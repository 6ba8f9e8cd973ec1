/*
 * Carries four profile values as public fields, and toString renders all four, wrapping the three
 * string values in single quotes.
 */
package com.branebex.kuoquan.login.bean;

public class RegisterInfo {

    public int sex;
    public String nickName;
    public String picUrl;
    public String birthday;

    @Override
    public String toString() {
        return "RegisterInfo{" +
                "sex=" + sex +
                ", nickName='" + nickName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
