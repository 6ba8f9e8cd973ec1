package app.preload;

/**
 * @Description 加载方式
 */
public enum LoadMode {

    /**
     * 未定义
     */
    UNDEFINED,

    /**
     * 正常加载
     */
    NORMAL,

    /**
     * 暂停加载
     */
    PAUSE,

    /**
     * 暂时挂起的加载
     */
    HANG_UP
    ;
}
