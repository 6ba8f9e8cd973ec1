/*
 * Gives the CREATOR hook a way to build a CfToClientData from a stream.
 */
package protocol.message;

import marshal.Marshallable;
import marshal.ProtocolStream;

public final class CfToClientDataCreator implements Marshallable.Creator {
    @Override
    public final Object create(ProtocolStream stream) {
        return new CfToClientData(stream);
    }

}
