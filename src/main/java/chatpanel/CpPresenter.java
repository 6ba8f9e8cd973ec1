package chatpanel;

/**
 * Presenter of the CP (intimacy) counter shown on the private chat page.
 */
public class CpPresenter {
}
