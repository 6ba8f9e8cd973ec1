/*
 * Wraps a list of user tag ids given at construction. It keeps the caller's list reference and has
 * no accessors.
 */
package com.branebex.kuoquan.main.bean;

import java.util.List;

/**
 * 更新用户的标签
 */
public class UpdateUserLablesBean {

    public UpdateUserLablesBean(List<Integer> userTagIds) {
        this.userTagIds = userTagIds;
    }

    List<Integer> userTagIds;


}
