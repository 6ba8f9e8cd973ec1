/*
 * A mutable record of one package download: path, package name, version, url, md5, start and end
 * times, retry count and load type.
 */
package app.preload;

public class PackageTask {
    /**
     * 包全路径
     */
    public String path;

    public String packageName;

    /**
     * 版本号
     */
    public String version;

    /**
     * 下载url
     */
    public String url;

    /**
     * md5校验值
     */
    public String md5;

    public long startTime = 0;

    public long endTime = 0;

    public int retryCount;

    /**
     * 预加载类型
     */
    public PackageLoadType type;

    public PackageTask() {
        // Each new task starts with retryCount 1, not 0, while startTime and endTime start at 0.
        this.retryCount = 1;
    }
}
