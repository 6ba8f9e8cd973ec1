package manager;

/**
 * Holds the shop settings the server sends for the gift panel.
 */
public class ConfigManager {

    public static final ConfigManager INSTANCE = new ConfigManager();

    public ShopConfig shopConfig = new ShopConfig();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ShopConfig getShopConfig() {
        return shopConfig;
    }

    public void setShopConfig(ShopConfig shopConfig) {
        this.shopConfig = shopConfig == null ? new ShopConfig() : shopConfig;
    }

    /**
     * Shop settings. boxUnlockScore: the wealth score from which the treasure-box tab is shown
     * (0 until the server sets one: the tab is shown to everyone).
     */
    public static class ShopConfig {
        public int boxUnlockScore;

        public int getBoxUnlockScore() {
            return boxUnlockScore;
        }
    }
}
