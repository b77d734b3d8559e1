/*
 * Builds one shared OkHttp client and one Retrofit instance for ad services. Each is created on
 * first use and kept in the companion object for later calls. createAdService calls getAdRetrofit,
 * which reads httpClient, so the client always exists before the Retrofit that wraps it.
 */
package com.sm.evnotra.datalayers.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider {
    companion object {
        // Log lines are discarded
        private val loggingInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor { }.setLevel(HttpLoggingInterceptor.Level.BODY)
        private var okHttpClient: OkHttpClient? = null
        private var adRetrofit: Retrofit? = null
        /**
         * Connect and read timeouts are both 60 seconds, and every later read returns the same
         * client instance.
         */
        private val httpClient: OkHttpClient
            private get() {
                if (okHttpClient == null) {
                    okHttpClient = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(loggingInterceptor)
                        .build()
                }
                return okHttpClient!!
            }

        private fun getAdRetrofit(): Retrofit? {
            if (adRetrofit == null) {
                adRetrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("ads.base.url", "http://ads.example/"))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return adRetrofit
        }

        fun <S> createAdService(serviceClass: Class<S>): S {
            val retrofit = getAdRetrofit()
            return retrofit!!.create(serviceClass)
        }
    }
}
