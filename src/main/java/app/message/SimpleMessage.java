/*
 * Adds nothing and passes the extern string to UserLevelMessage.
 */
package app.message;

import user.model.UserLevelMessage;

public class SimpleMessage extends UserLevelMessage {

    public SimpleMessage(String messageExtern) {
        super(messageExtern);
    }
}
