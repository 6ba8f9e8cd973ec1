package app.event2;

import com.branebex.kuoquan.lantaren.bean.AtUser;
import java.util.List;

public class HornMessageRequest {
    public String content;
    public List<AtUser> atUsers;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The horn text; the same value that setContent stores.
     */
    public String getMessage() {
        return content;
    }

    public void setAtUsers(List<AtUser> atUsers) {
        this.atUsers = atUsers;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }
}
