/*
 * Builds Retrofit service proxies for one base address, sharing one lazily built Retrofit whose
 * OkHttp client adds a request token header. init stores the address and the token source and
 * drops any built Retrofit. The next create then builds a new one under the class lock, and create
 * throws IllegalStateException while no base address is set. The token is read from the provider
 * on every request, so a changed token takes effect without a rebuild.
 */
package com.alnovex.app.library.network;

import android.text.TextUtils;

import java.io.IOException;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口,所有接口通过 create 创建
 * 使用前必须先调用 init 设置基础地址和令牌来源
 */
public final class ApiClient {
    public static final String HEADER_REQUEST_TOKEN = "X-Request-Token";

    /**
     * 请求令牌来源,每次请求时读取
     */
    public interface TokenProvider {
        String getToken();
    }

    /**
     * Set only by init, and read by getRetrofit while it builds.
     */
    private static String baseUrl;
    private static TokenProvider tokenProvider;
    /**
     * Null until the first create after init, and reset to null by each init.
     */
    private static Retrofit retrofit;

    private ApiClient() {
    }

    /**
     * 设置基础地址(以"/"结尾)和令牌来源,再次调用会重建Retrofit
     */
    public static synchronized void init(String baseUrl, TokenProvider tokenProvider) {
        ApiClient.baseUrl = baseUrl;
        ApiClient.tokenProvider = tokenProvider;
        // Dropping the built instance makes the next create pick up the new base address.
        retrofit = null;
    }

    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Synchronized on the class, like init, so concurrent first calls build one instance and never
     * read half-set state.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            if (baseUrl == null)
                throw new IllegalStateException("ApiClient.init must be called first.");
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeadersInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // 请求在io线程执行,调用方只切换到主线程
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
        }
        return retrofit;
    }

    /**
     * 为每个请求加上令牌请求头,没有令牌时不加
     */
    private static final class HeadersInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // With no provider set, or a null token, the request goes out unchanged.
            String token = tokenProvider != null ? tokenProvider.getToken() : null;
            // Both null and "" count as no token, so the header is left off.
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header(HEADER_REQUEST_TOKEN, token).build();
            }
            return chain.proceed(request);
        }
    }
}
