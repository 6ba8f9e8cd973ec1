/*
 * Response envelope with a typed payload and a timestamp; code 0 means success.
 */
package com.branebex.kuoquan.base.bean;

public class BaseBean<T> {
    public int code;
    public T dataInfo;

    public long timestamp;

    public boolean requestSuccess() {
        return this.code == 0;
    }
}
