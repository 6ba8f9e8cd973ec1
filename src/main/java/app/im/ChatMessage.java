/*
 * Message type that passes its raw data string unchanged to ContractBaseMessage for parsing.
 */
package app.im;

import app.message.ContractBaseMessage;

public class ChatMessage extends ContractBaseMessage {
    public ChatMessage(String data) {
        super(data);
    }
}
