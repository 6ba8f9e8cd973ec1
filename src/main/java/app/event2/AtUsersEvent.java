package app.event2;

import com.branebex.kuoquan.lantaren.bean.AtUser;

import java.util.ArrayList;
import java.util.List;

public class AtUsersEvent {
    public String text;
    /**
     * Never null: starts empty, and the text-only constructor leaves it empty.
     */
    public List<AtUser> atUsers = new ArrayList<>();

    public AtUsersEvent(String text) {
        this.text = text;
    }

    public AtUsersEvent(String text, List<AtUser> users) {
        this.text = text;
        // Copies the elements into this event's own list; null users throws.
        this.atUsers.addAll(users);
    }
}
