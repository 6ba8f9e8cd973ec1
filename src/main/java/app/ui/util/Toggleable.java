/*
 * Contract for a component whose integer state can be read, set and toggled.
 */
package app.ui.util;

public interface Toggleable {
    int getState();
    void setState(int state);
    void toggle();
}
