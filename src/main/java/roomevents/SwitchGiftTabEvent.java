package roomevents;

/**
 * 切换礼物面板的页签；tabType 10021 是背包页，selectHeadgear 时选中头饰分类
 */
public class SwitchGiftTabEvent {
    public int tabType;
    public boolean selectHeadgear;

    public SwitchGiftTabEvent(int tabType, boolean selectHeadgear) {
        this.tabType = tabType;
        this.selectHeadgear = selectHeadgear;
    }
}
