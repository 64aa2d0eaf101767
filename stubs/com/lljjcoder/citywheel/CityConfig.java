// Stand-in for citypicker's CityConfig (library not served).
package com.lljjcoder.citywheel;

/**
 * Settings of the city picker; the default shows province, city and district.
 */
public class CityConfig {
    private final String title;

    private CityConfig(Builder builder) {
        this.title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title = "选择地区";

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
