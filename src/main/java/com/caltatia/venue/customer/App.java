/*
 * Application entry point that stores the application context for static access. In onCreate it
 * starts image loading, the database, foreground tracking, the API client and the step counter in
 * that order.
 */
package com.caltatia.venue.customer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.caltatia.venue.customer.callback.AppForegroundTracker;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.database.DbCore;
import com.caltatia.venue.customer.pedometer.StepCounterManager;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.ImageLoaderConfig;
import com.alnovex.app.library.network.ApiClient;

/**
 * 应用入口：初始化图片加载、数据库、前后台监听、网络请求和计步服务
 */
public class App extends Application {

    /**
     * 系统属性，设置后接口请求和h5页面都发往该地址(以"/"结尾，见ApiUrls.resolveBaseUrl)，否则使用ApiUrls.apiBaseUrl
     */
    public static final String PROPERTY_API_BASE_URL = "api.base.url";

    private static final String DB_NAME = "venue_customer.db";

    /**
     * Null until onCreate runs; ObjectUtils reads it through getAppContext.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        ImageLoader2.init(new ImageLoaderConfig(this));
        DbCore.init(this, DB_NAME);
        registerActivityLifecycleCallbacks(AppForegroundTracker.getInstance());
        initApiClient();
        StepCounterManager.getInstance(this).start();
    }

    private void initApiClient() {
        String baseUrl = System.getProperty(PROPERTY_API_BASE_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiUrls.apiBaseUrl;
        }
        // The token is read from preferences each time ApiClient calls getToken, so a token stored
        // later is seen without calling init again.
        ApiClient.init(baseUrl, new ApiClient.TokenProvider() {
            @Override
            public String getToken() {
                return PreferenceHelper.getRequestToken(appContext);
            }
        });
    }
}
