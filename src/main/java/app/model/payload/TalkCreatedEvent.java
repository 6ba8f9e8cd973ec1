/*
 * Holds one user in a public, mutable field, set at construction.
 */
package app.model.payload;

import com.branebex.kuoquan.login.bean.UserInfo;

public class TalkCreatedEvent {
    public UserInfo user;

    public TalkCreatedEvent(UserInfo user) {
        this.user = user;
    }
}
