package listener;

/**
 * 标签页：选中的标签变化后重画。
 */
public interface LabelRefreshable {
    void refresh();
}
