/*
 * Holds the common data of an analytics event (a parameter list, a timestamp and an id) and writes
 * the id and timestamp into an EventParams map. Events are made only from a self-typed Builder:
 * the builder fills in defaults, subclass builders set their own fields, and the event constructor
 * checks and copies the builder's values.
 */
package analytics.event;

import eventdata.EventField;
import eventdata.EventParams;
import support.Checks;
import support.IdGenerator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AnalyticsEvent {

    public final List<EventField> parameters;

    public final long timestamp;

    public final String eventId;

    /**
     * Checks run before any field is assigned, so a null parameter list, a null id or an empty id
     * fails construction. The parameter list is stored as the same reference the builder holds,
     * not a copy.
     */
    public AnalyticsEvent(Builder<?> builder) {
        Checks.requireNonNull(Builder.getParameters(builder));
        Checks.requireNonNull(Builder.getEventId(builder));

        Checks.checkArgument(!Builder.getEventId(builder).isEmpty(), "eventId cannot be empty");

        this.parameters = Builder.getParameters(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.eventId = Builder.getEventId(builder);
    }

    /**
     * Adds the id under "ei" and the timestamp as a decimal string under "ts" to the given map,
     * then returns that same map so subclasses can end their own serialization with this call.
     */
    public EventParams writeTo(EventParams params) {
        params.put("ei", getEventId());
        params.put("ts", Long.toString(getTimestamp()));
        return params;
    }

    /**
     * Returns a new ArrayList on each call, so adding to or removing from the result does not
     * change the event's list.
     */
    public List<EventField> getParameters() {
        return new ArrayList<>(parameters);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * T is the concrete builder type, so setters declared here and in subclasses can return self()
     * and keep chaining on the subclass type. New builders start with an empty LinkedList, the
     * current time in milliseconds and a generated id.
     */
    public abstract static class Builder<T extends Builder<T>> {

        public List<EventField> parameters;

        public long timestamp;

        public String eventId;

        public Builder() {
            this.parameters = new LinkedList<>();
            this.timestamp = System.currentTimeMillis();
            this.eventId = IdGenerator.generateId();
        }

        /**
         * Static raw-typed readers that the event constructor uses to pull values out of any
         * builder subtype.
         */
        public static List getParameters(Builder builder) {
            return builder.parameters;
        }

        public static String getEventId(Builder builder) {
            return builder.eventId;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public abstract T self();

        public T setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return self();
        }
    }
}
