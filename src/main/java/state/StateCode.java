/*
 * Wraps an int state code and exposes it through a getter.
 */
package state;

public class StateCode {

    public int code;

    public StateCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
