/*
 * Holds a userId with a position and len span; two AtUser objects are equal when their hashCode,
 * which is userId, matches.
 */
package com.branebex.kuoquan.lantaren.bean;

public class AtUser {
    public int position;
    public int len;
    public int userId;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AtUser) {
            return obj.hashCode() == this.hashCode();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
