package manager;

import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精彩时刻列表的内存缓存。列表页以自己的 hashCode 为键存放已载入的精彩时刻，详情页凭同一个键
 * （TOP_HASH）读取并左右翻看；翻到末尾时经 refresh() 让登记的列表页再载入一页。
 */
public class HighlightCache {

    /**
     * 列表页实现：缓存需要更多数据时调用。
     */
    public interface LoadMoreListener {
        void loadMore();
    }

    private static final HighlightCache INSTANCE = new HighlightCache();

    private final Map<Integer, List<HighlightsTimeSingle>> lists = new HashMap<>();
    private LoadMoreListener listener;

    public static HighlightCache getInstance() {
        return INSTANCE;
    }

    public void register(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * 键对应的列表；没有时建一个空列表并记下，调用方直接往里增删。
     */
    public List<HighlightsTimeSingle> getList(int key) {
        List<HighlightsTimeSingle> list = lists.get(key);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(key, list);
        }
        return list;
    }

    /**
     * 列表页关闭时丢掉它的列表；登记的正是这个列表页时一并取消登记。
     */
    public void release(int key) {
        lists.remove(key);
        if (listener != null && listener.hashCode() == key) {
            listener = null;
        }
    }

    public void refresh() {
        if (listener != null) {
            listener.loadMore();
        }
    }
}
