/*
 * Adds no fields and only hands the extern string to the parent parser.
 */
package app.message;

import user.model.ExternUserInfoParser;

public class PlainNoticeMessage extends ExternUserInfoParser {

    public PlainNoticeMessage(String messageExtern) {
        super(messageExtern);
    }
}
