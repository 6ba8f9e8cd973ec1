/*
 * A pair of public title and content strings, set by the constructor.
 */
package app.dialog4;

public class InfoItem {
    public String title;
    public String content;

    public InfoItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
