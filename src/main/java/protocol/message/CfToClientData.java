/*
 * Holds one message record (key, count, timestamp, width, height, duration) that is read from and
 * written to a ProtocolStream in a fixed field order. CREATOR lets generic code build instances
 * from a stream.
 */
package protocol.message;

import marshal.Marshallable;
import marshal.ProtocolStream;
import app.util.Logger;

import org.json.JSONException;

/**
 * CF消息前端结构
 */
public final class CfToClientData implements Marshallable {
    public String key;
    public int count;
    public long timestamp;
    public int width;
    public int height;
    public int duration;

    /**
     * Delegates to CfToClientDataCreator, which calls the stream constructor.
     */
    public static final Marshallable.Creator<CfToClientData> CREATOR = new CfToClientDataCreator();

    public final int getCount() {
        return this.count;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * Reads in the same order that write uses. If a JSONException is thrown partway, it is logged,
     * the fields already read keep their values and the rest stay at zero or null.
     */
    public CfToClientData(ProtocolStream stream) {
        try {
            this.key = stream.readString();
            this.count = stream.readInt();
            this.timestamp = stream.readLong();
            this.width = stream.readInt();
            this.height = stream.readInt();
            this.duration = stream.readInt();
        } catch (JSONException e) {
            Logger.logError("CFToClientDS", e);
        }
    }

    /**
     * The order of writes must match the order of reads in the stream constructor.
     */
    @Override
    public final void write(ProtocolStream to) {
        to.writeString(this.key);
        to.writeInt(this.count);
        to.writeLong(this.timestamp);
        to.writeInt(this.width);
        to.writeInt(this.height);
        to.writeInt(this.duration);
    }

}
