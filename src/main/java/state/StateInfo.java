/*
 * A StateCode that adds a message string, exposed through getMessage.
 */
package state;

public class StateInfo extends StateCode {

    public String message;

    public StateInfo(int code, String message) {
        super(code);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
