/*
 * Creates the ApiService the app calls: Retrofit decodes JSON bodies with Gson and wraps each call
 * in an RxJava Observable. When the api.host property is set, an interceptor sends every request
 * over http to that host and port, keeping its path and query. Otherwise requests go to the fixed
 * base address.
 */
package com.eltevio.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * function:创建 ApiService；设了系统属性 api.host（host:port）时请求都以 http 发到那里
 */
public class ApiClient {

    public static ApiService create() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String host = System.getProperty("api.host");
        if (host != null) {
            final HttpUrl target = HttpUrl.get("http://" + host + "/");
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
