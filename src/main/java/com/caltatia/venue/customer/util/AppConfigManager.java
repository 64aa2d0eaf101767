/*
 * Process-wide holder for one mutable AppConfig. getInstance always returns the same manager, and
 * getConfig yields null until setConfig stores a value, which any later setConfig call replaces.
 */
package com.caltatia.venue.customer.util;

/**
 * 程序配置管理单例类
 */

public class AppConfigManager {

    private AppConfig config;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    private static class SingletonHolder {
        private static final AppConfigManager INSTANCE = new AppConfigManager();
    }

    public static class AppConfig {
        public int flags;
        public int mode;
        public String key;
    }
}
