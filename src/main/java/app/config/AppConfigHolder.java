/*
 * Lazily supplies the shared AppConfig through INSTANCE: the first getUiConfig call with no config
 * set builds a DefaultAppConfig.
 */
package app.config;

import app.uiconfig.AppConfig;

/**
 * 持有应用程序的 UI 配置。
 */
public class AppConfigHolder {
    
    public static final AppConfigHolder INSTANCE = new AppConfigHolder();
    
    public AppConfig uiConfig;
    
    public AppConfig getUiConfig() {
        if (uiConfig == null) {
            createUiConfig();
        }
        return uiConfig;
    }
    
    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }
    
    /**
     * Overwrites whatever config is held, including one assigned straight to the public field.
     */
    public void createUiConfig() {
        uiConfig = new DefaultAppConfig();
    }
}
