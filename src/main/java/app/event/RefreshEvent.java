package app.event;

/**
 * 提现页的数量有变：count 为 showWithdrawCount 收到的数量，提现成功后为 0。
 */
public class RefreshEvent {
    public int count;

    public RefreshEvent(int count) {
        this.count = count;
    }
}
