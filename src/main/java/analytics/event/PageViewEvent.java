/*
 * Describes a page-view analytics event: page, device, session, connection and brightness fields
 * on top of the base event's id and timestamp. Callers get a builder from newBuilder, chain the
 * setters and call build, which passes the builder to the constructor. The constructor lets the
 * base class validate first and then copies each field through the builder's static getters.
 * toJson flattens the event into an EventParams map under short keys and appends the base keys.
 */
package analytics.event;

import eventdata.EventParams;

public class PageViewEvent extends AnalyticsEvent {

    /**
     * Serialized under "en"; the builder has no default for it, so it stays null unless
     * setEventName is called.
     */
    public String eventName;

    /**
     * 页面标题
     */
    public String title;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * 页面版本
     */
    public String pageVersion;

    /**
     * 页面名称
     */
    public String pageName;

    public String sessionId;

    public String message;

    /**
     * 网络连接类型
     */
    public String connectionType;

    /**
     * 螢幕亮度
     */
    public int brightness;


    /**
     * super(builder) runs first, so an empty or null event id throws before any page field is
     * copied.
     */
    public PageViewEvent(PageViewEventBuilderBase<?> builder) {
        super(builder);
        this.title = PageViewEventBuilderBase.getTitle(builder);
        this.deviceId = PageViewEventBuilderBase.getDeviceId(builder);
        this.eventName = PageViewEventBuilderBase.getEventName(builder);
        this.pageVersion = PageViewEventBuilderBase.getPageVersion(builder);
        this.pageName = PageViewEventBuilderBase.getPageName(builder);
        this.sessionId = PageViewEventBuilderBase.getSessionId(builder);
        this.message = PageViewEventBuilderBase.getMessage(builder);
        this.connectionType = PageViewEventBuilderBase.getConnectionType(builder);
        this.brightness = PageViewEventBuilderBase.getBrightness(builder);
    }

    /**
     * 获取事件Builder的实例
     *
     * @return 返回实例
     */
    public static PageViewEventBuilderBase<?> newBuilder() {
        // The concrete builder is returned typed as the wildcard base, so setter chains keep
        // returning the base builder type and end in build().
        return new PageViewEventBuilder();
    }

    /**
     * Writes the nine page fields under their short keys, with brightness as an int through
     * putValue instead of put, then calls writeTo to add "ei" and "ts" to the same map before
     * returning it.
     */
    public EventParams toJson() {
        final EventParams params = new EventParams();
        params.put("en", eventName);
        params.put("ti", title);
        params.put("di", deviceId);
        params.put("pv", pageVersion);
        params.put("pn", pageName);
        params.put("si", sessionId);
        params.put("ms", message);
        params.put("ect", connectionType);
        params.putValue("br", brightness);

        return writeTo(params);
    }

    /**
     * The concrete builder extends the base as a raw type, and self() returns this. This is why
     * the unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    public static class PageViewEventBuilder extends PageViewEventBuilderBase {

        public PageViewEventBuilder() {
        }

        @Override
        public Builder self() {
            return asBuilder();
        }

        public PageViewEventBuilder asBuilder() {
            return this;
        }
    }

    /**
     * Holds the values for a PageViewEvent until build. Every String field starts null and
     * brightness starts at 0. Each setter stores its value and returns self() for chaining.
     */
    @SuppressWarnings("unchecked")
    public abstract static class PageViewEventBuilderBase<T extends PageViewEventBuilderBase<T>> extends Builder<T> {

        public String eventName;
        public String title;
        public String deviceId;
        public String pageVersion;
        public String pageName;
        public String sessionId;
        public String message;
        public String connectionType;
        public int brightness = 0;

        public PageViewEventBuilderBase() {
            super();
        }


        /**
         * These static getters take the raw base type so the event constructor can read any
         * builder subtype.
         */
        public static String getTitle(PageViewEventBuilderBase builder) {
            return builder.title;
        }

        public static String getDeviceId(PageViewEventBuilderBase builder) {
            return builder.deviceId;
        }

        public static String getEventName(PageViewEventBuilderBase builder) {
            return builder.eventName;
        }

        public static String getPageVersion(PageViewEventBuilderBase builder) {
            return builder.pageVersion;
        }

        public static String getPageName(PageViewEventBuilderBase builder) {
            return builder.pageName;
        }

        public static String getSessionId(PageViewEventBuilderBase builder) {
            return builder.sessionId;
        }

        public static String getMessage(PageViewEventBuilderBase builder) {
            return builder.message;
        }

        public static String getConnectionType(PageViewEventBuilderBase builder) {
            return builder.connectionType;
        }

        public static int getBrightness(PageViewEventBuilderBase builder) {
            return builder.brightness;
        }

        /**
         * Stores the value as given, with no range check.
         */
        public T setBrightness(int value) {
            this.brightness = value;
            return self();
        }

        public T setEventName(String eventName) {
            this.eventName = eventName;
            return self();
        }

        public T setTitle(String title) {
            this.title = title;
            return self();
        }

        public T setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return self();
        }

        public T setPageVersion(String pageVersion) {
            this.pageVersion = pageVersion;
            return self();
        }

        public T setPageName(String pageName) {
            this.pageName = pageName;
            return self();
        }

        public T setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return self();
        }

        public T setMessage(String message) {
            this.message = message;
            return self();
        }

        public T setConnectionType(String connectionType) {
            this.connectionType = connectionType;
            return self();
        }

        /**
         * Each call creates a new event from the builder's current values, so the same builder can
         * produce several events that share its id, timestamp and parameter list.
         */
        public PageViewEvent build() {
            return new PageViewEvent(this);
        }
    }
}
