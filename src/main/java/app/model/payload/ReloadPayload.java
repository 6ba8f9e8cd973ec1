package app.model.payload;

/**
 * Asks ContractManager2 and RingWallManager to load their lists from the server again.
 */
public class ReloadPayload {
}
