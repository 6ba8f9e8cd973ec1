/*
 * The states a download can be reported in, with UNKNOWN as a catch-all.
 */
package app.download;

public enum Status {

    PENDING,

    RUNNING,

    COMPLETED,

    IDLE,

    UNKNOWN
}
