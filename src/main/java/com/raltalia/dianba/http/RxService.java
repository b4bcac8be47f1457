/*
 * Builds Retrofit service proxies that convert bodies with Gson and return RxJava 2 types, all
 * sharing one OkHttpClient. Each createApi call builds a new Retrofit instance and reads the base
 * URL again, so changing the system property affects later calls.
 */
package com.raltalia.dianba.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxService {
    /**
     * Shared by every proxy, so all requests use one connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    //接口地址可由系统属性dianba.baseurl指定
    public static String baseUrl() {
        return System.getProperty("dianba.baseurl", ApiConstant.BASETESTURL);
    }

    public static <T> T createApi(Class<T> clazz) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
