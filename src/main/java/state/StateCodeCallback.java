/*
 * Fixes ResultCallback's result type to StateCode.
 */
package state;

public interface StateCodeCallback extends ResultCallback<StateCode> {
}
