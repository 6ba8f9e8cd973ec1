/*
 * Fixes ResultCallback's result type to StateInfo.
 */
package state;

public interface StateInfoCallback extends ResultCallback<StateInfo> {
}
