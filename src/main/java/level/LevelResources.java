/*
 * File name patterns for charm level assets, filled with the level number.
 */
package level;

public class LevelResources {
    public static final String ICON_FORMAT = "grade_charm_icon_%d.png";
    public static final String BG_FORMAT = "grade_charm_bg_%d.pag";
}
