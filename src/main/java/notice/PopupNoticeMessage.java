package notice;

import org.json.JSONObject;

/**
 * A notice the server asks to show as a popup (system message 60001): title, text, optional
 * picture and the link the popup's button opens.
 */
public class PopupNoticeMessage {
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_PIC = "pic";
    public static final String KEY_LINK_URL = "linkUrl";

    public String title;
    public String content;
    public String pic;
    public String linkUrl;

    public PopupNoticeMessage(String data) {
        try {
            JSONObject json = new JSONObject(data);
            title = json.optString(KEY_TITLE);
            content = json.optString(KEY_CONTENT);
            pic = json.optString(KEY_PIC);
            linkUrl = json.optString(KEY_LINK_URL);
        } catch (Exception e) {
            // malformed notice: nothing to show
        }
    }
}
