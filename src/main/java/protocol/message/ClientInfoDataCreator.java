/*
 * Gives the CREATOR hook a way to build a ClientInfoData from a stream by calling its stream
 * constructor.
 */
package protocol.message;

import marshal.Marshallable;
import marshal.ProtocolStream;

public final class ClientInfoDataCreator implements Marshallable.Creator {
        @Override
        public final Object create(ProtocolStream stream) {
            return new ClientInfoData(stream);
        }

}
