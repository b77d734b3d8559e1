package com.sm.evnotra.datalayers.retrofit

import android.content.Context
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.common.module.utils.AD_FILE_NAME
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Fetches the app data in the background. A response is saved as JSON to the data file that
 * readeDataFromFile reads, then changeStatus.isSuspended sets isStatusChanged. A failed call
 * leaves the file and the flag from the last fetch that answered.
 */
fun fetchAdData(context: Context) {
    val dataFile = File(context.applicationInfo.dataDir + "/" + AD_FILE_NAME)
    RetrofitProvider.createAdService(AdService::class.java).getAdData()
        .enqueue(object : Callback<AdDataResponse> {
            override fun onResponse(call: Call<AdDataResponse>, response: Response<AdDataResponse>) {
                val adData = response.body() ?: return
                try {
                    dataFile.writeText(Gson().toJson(adData))
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                AppPref.getInstance().setValue(
                    AppPref.IS_STATUS_CHANGED, adData.changeStatus?.isSuspended == true
                )
            }

            override fun onFailure(call: Call<AdDataResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
}
