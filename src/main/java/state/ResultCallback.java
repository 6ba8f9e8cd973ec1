/*
 * Generic single-method callback that delivers one result of type R.
 */
package state;

public interface ResultCallback<R> {

    void onResult(R result);
}
