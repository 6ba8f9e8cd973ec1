package app.event2;

/**
 * Asks any open tip dialog (TipDialog2) to close.
 */
public class DismissTipEvent {
}
