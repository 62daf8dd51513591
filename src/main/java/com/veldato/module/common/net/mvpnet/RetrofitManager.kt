/*
 * Holds a single ApiService, created on first access of service; Kotlin's default lazy is
 * synchronized, so concurrent first reads still build it only once. Its OkHttp client's
 * interceptor sets the appKey and token headers on each outgoing request, and results are parsed
 * with Gson and returned as RxJava 2 Observables.
 */
package com.veldato.module.common.net.mvpnet

import app.util.SslConfig
import com.veldato.module.common.Model.Constant
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit service on the news server's base URL; every call carries the appKey and
 * token headers.
 */
object RetrofitManager {

    val service: ApiService by lazy {
        // header() replaces any existing value, and the token is read on each request, so a token
        // set after login applies without rebuilding the client.
        val client = OkHttpClient.Builder()
            .sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.getTrustManager())
            .hostnameVerifier(SslConfig.getHostnameVerifier())
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("appKey", Constant.appKey)
                        .header("token", Constant.usertoken ?: "")
                        .build()
                )
            }
            .build()
        // Retrofit rejects a base URL that does not end with a slash, and Constant.URL is read
        // only once, when the service is first built.
        Retrofit.Builder()
            .baseUrl(Constant.URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
