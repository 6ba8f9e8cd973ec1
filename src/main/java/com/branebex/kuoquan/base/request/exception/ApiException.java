package com.branebex.kuoquan.base.request.exception;

/**
 * A failed API call: the server's business code (0 is success, so a code-0 exception means a
 * successful reply without data), the reply's timestamp and its dataInfo, or a local failure
 * (code -9 and others) with a message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    private long timestamp;

    private Object dataInfo;

    /**
     * The message is the reply's dataInfo when that is text, else "code " and the code.
     */
    public ApiException(int code, long timestamp, Object dataInfo) {
        super(dataInfo instanceof String ? (String) dataInfo : "code " + code);
        this.code = code;
        this.timestamp = timestamp;
        this.dataInfo = dataInfo;
    }

    public ApiException(int code, long timestamp) {
        this(code, timestamp, null);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getDataInfo() {
        return dataInfo;
    }
}
