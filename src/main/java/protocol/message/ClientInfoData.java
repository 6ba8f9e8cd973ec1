/*
 * Holds client details (package name, version code, creation time and flags) that are serialized
 * to and from a ProtocolStream in a fixed order. The stream constructor reverses write, and
 * CREATOR exposes it.
 */
package protocol.message;

import marshal.Marshallable;
import marshal.ProtocolStream;
import org.json.JSONException;
import com.branebex.kuoquan.base.application.App;

public final class ClientInfoData implements Marshallable {
    public String packageName;
    public int versionCode;
    public long timestamp;
    public int flags;
    public static final Creator<ClientInfoData> CREATOR = new ClientInfoDataCreator();

    /**
     * Takes the package name from the App instance and sets the timestamp to the current time in
     * milliseconds.
     */
    public ClientInfoData(int versionCode, int flags) {
        super();
        this.packageName = App.getInstance().getPackageName();
        this.versionCode = versionCode;
        this.timestamp = System.currentTimeMillis();
        this.flags = flags;
    }



    @Override
    public final void write(ProtocolStream to) {
        to.writeString(this.packageName);
        to.writeInt(this.versionCode);
        to.writeLong(this.timestamp);
        to.writeInt(this.flags);
    }

    /**
     * Reads in write's order. On a JSONException the stack trace is printed and the remaining
     * fields keep their defaults.
     */
    public ClientInfoData(ProtocolStream stream) {
        try {
            this.packageName = stream.readString();
            this.versionCode = stream.readInt();
            this.timestamp = stream.readLong();
            this.flags = stream.readInt();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
