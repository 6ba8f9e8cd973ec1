/*
 * Adds no fields; it only passes the extern string to the parent parser.
 */
package app.message;

import user.model.ExternUserInfoParser;

public class SimpleNoticeMessage extends ExternUserInfoParser {

    public SimpleNoticeMessage(String messageExtern) {
        super(messageExtern);
    }
}
