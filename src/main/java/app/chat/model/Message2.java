/*
 * Holds one chat message as public id, timestamp and content fields with getters and setters. The
 * content-only constructor stamps the current time in epoch milliseconds and a random UUID string.
 * The no-argument constructor leaves all three fields for the caller to fill, and the
 * three-argument one takes them as given.
 */
package app.chat.model;

import java.util.UUID;

public class Message2 {

    public String id;

    public long timestamp;

    public String content;

    public Message2() {
    }

    public Message2(String content) {
        this.timestamp = System.currentTimeMillis();
        this.content = content;
        this.id = UUID.randomUUID().toString();
    }

    public Message2(String id, long timestamp, String content) {
        this.id = id;
        this.timestamp = timestamp;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }
}
