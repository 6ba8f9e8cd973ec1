/*
 * Notice type that hands its raw data string straight to UserPairMessage and adds no fields of its
 * own.
 */
package app.im;

import app.message.UserPairMessage;

public class ChatNotice extends UserPairMessage {
    public ChatNotice(String data) {
        super(data);
    }
}
