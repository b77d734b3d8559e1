package com.sm.evnotra.datalayers.retrofit

import com.common.module.model.AdDataResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * The app data, relative to RetrofitProvider's base URL.
 */
interface AdService {
    @GET("appdata.json")
    fun getAdData(): Call<AdDataResponse>
}
