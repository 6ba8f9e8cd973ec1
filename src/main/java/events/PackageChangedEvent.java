package events;

/**
 * The bag (PackageManager2's goods list) changed: goods were added, used up or reloaded.
 */
public class PackageChangedEvent {
}
