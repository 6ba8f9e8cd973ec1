package region;

/**
 * Reordering these constants changes their ordinal() values.
 */
@Deprecated

public enum Region {
    /** 中国大陆 */
    China,
    Global,
    /** 欧洲 */
    Europe,
    /** 俄罗斯 */
    Russia,
    /** 印度 */
    India;


}
