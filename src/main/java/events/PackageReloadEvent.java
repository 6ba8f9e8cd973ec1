package events;

/**
 * PackageManager2 loaded the whole bag again from the server.
 */
public class PackageReloadEvent {
}
