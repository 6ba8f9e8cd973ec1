/*
 * Callback type through which one Rong IM message and a string tag reach onResult.
 */
package app.im2;

import io.rong.imlib.model.Message;

import messaging.Callback2;

public interface ImMessageListener extends Callback2<Message> {
}
