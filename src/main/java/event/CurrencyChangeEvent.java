package event;

public class CurrencyChangeEvent {
    public int currency;

    public CurrencyChangeEvent(int currency) {
        this.currency = currency;
    }
}
