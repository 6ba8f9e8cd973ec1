package indexbar;

/**
 * 按拼音首字母分组的列表（省份、城市）所用的条目约定。
 */
public class IndexBar {

    /**
     * 一个条目：index 为分组字母（"@" 排最前，"#" 排最后），name 为显示的名字。
     */
    public interface IndexItem {
        String getIndex();

        String getName();
    }
}
