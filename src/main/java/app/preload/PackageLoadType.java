/*
 * The four preload kinds: loading or predownloading the core package or a game package. Each has a
 * fixed code from 1 to 4 in declaration order.
 */
package app.preload;

/**
 * @Description 预加载类型
 */
public enum PackageLoadType {

    /**
     * 加载核心包
     */
    LoadMGPackageCore(1),

    /**
     * 加载具体游戏包
     */
    LoadMGPackageGamePackage(2),

    /**
     * 预下载核心包
     */
    PreloadPackageCore(3),


    /**
     * 预下载具体游戏包
     */
    PreloadPackageGamePackage(4),

    ;

    public final int code;

    /**
     * True only for the two LoadMG constants; both preload constants and null give false.
     */
    public static boolean isLoadMGPackage(PackageLoadType type) {
        return type == LoadMGPackageCore || type == LoadMGPackageGamePackage;
    }

    PackageLoadType(int code) {
        this.code = code;
    }
}
