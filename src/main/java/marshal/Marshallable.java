package marshal;

/**
 * A message body that writes its fields, in a fixed order, into a {@link ProtocolStream}; its
 * CREATOR reads them back in the same order.
 */
public interface Marshallable {

    void write(ProtocolStream to);

    /**
     * Rebuilds a message from a stream written by {@link Marshallable#write(ProtocolStream)}.
     */
    interface Creator<T> {

        T create(ProtocolStream stream);
    }
}
