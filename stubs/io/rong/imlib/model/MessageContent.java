// Stand-in for io.rong.imlib.model.MessageContent (RongCloud IMLib; not served): the body of a
// message; encode() gives the bytes sent, and a registered type is rebuilt from them through its
// (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
