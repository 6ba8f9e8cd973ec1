/*
 * Holds a long time plus three maps keyed by integer user ID: time, last login time and online
 * flag.
 */
package com.branebex.kuoquan.friend.bean.resp;

import java.util.HashMap;

public class FriendActiveTimeBean {
    public long time;
    public HashMap<Integer, Long> userTime;
    public HashMap<Integer, Long> userLastLoginTime;
    public HashMap<Integer, Boolean> userOnline;
}
