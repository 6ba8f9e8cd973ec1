/*
 * A public-field data holder for one package to preload: its url, file name, priority, checksum,
 * time, load type and a pass-through extra object.
 */
package app.preload;

public class PackageInfo2 {
    /**
     * 下载url
     */
    public String url;

    /**
     * 文件名
     */
    public String name;

    public int priority;

    /**
     * md5校验值
     */
    public String checksum;

    /**
     * 时间
     */
    public long timeMillis;

    /**
     * 预加载类型
     */
    public PackageLoadType type;

    /**
     * 透传参数
     */
    public Object extra;

}
