// Stand-in for io.rong.imlib.model.ReceivedProfile (RongCloud IMLib; not served): how a message
// arrived (how many are still queued behind it, and whether it waited offline).
package io.rong.imlib.model;

public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    public int getLeft() {
        return left;
    }

    public boolean isOffline() {
        return offline;
    }
}
