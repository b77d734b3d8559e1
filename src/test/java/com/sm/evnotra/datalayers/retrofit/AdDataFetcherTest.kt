package com.sm.evnotra.datalayers.retrofit

import android.os.Looper
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.common.module.utils.readeDataFromFile
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/**
 * Start-up fetch against the server stand-in's own appdata.json, served from 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class AdDataFetcherTest {

    private lateinit var server: HttpServer
    private var runBaseUrl: String? = null

    @Before
    fun startServer() {
        val json = File("stubs/adserver/appdata.json").readBytes()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/appdata.json") { exchange ->
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, json.size.toLong())
            exchange.responseBody.use { it.write(json) }
        }
        server.start()
        runBaseUrl = System.getProperty("ads.base.url")
        System.setProperty("ads.base.url", "http://127.0.0.1:${server.address.port}/")
        forgetRetrofit()
    }

    @After
    fun stopServer() {
        server.stop(0)
        val url = runBaseUrl
        if (url == null) System.clearProperty("ads.base.url") else System.setProperty("ads.base.url", url)
        forgetRetrofit()
        // AppPref's instance outlives the test: leave the flag as an app start finds it.
        AppPref.getInstance().sharedPreferences.edit().remove(AppPref.IS_STATUS_CHANGED).commit()
    }

    /**
     * RetrofitProvider keeps the Retrofit it built first (an earlier app start built it with the
     * default base URL): forget it, so the next call reads ads.base.url.
     */
    private fun forgetRetrofit() {
        RetrofitProvider::class.java.getDeclaredField("adRetrofit").apply {
            isAccessible = true
            set(null, null)
        }
    }

    @Test
    fun fetchSavesTheAppDataAndSetsStatusChanged() {
        val app = RuntimeEnvironment.getApplication()
        AppPref.initialize(app)
        val prefs = AppPref.getInstance().sharedPreferences
        prefs.edit().remove(AppPref.IS_STATUS_CHANGED).commit()

        fetchAdData(app)

        // Retrofit answers on the main looper on a device, on OkHttp's thread on the JVM.
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.getBoolean(AppPref.IS_STATUS_CHANGED, false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(prefs.getBoolean(AppPref.IS_STATUS_CHANGED, false))
        val saved = Gson().fromJson(readeDataFromFile(app), AdDataResponse::class.java)
        assertEquals("Install##Later", saved.changeStatus?.buttonText)
        assertEquals(true, saved.changeStatus?.isSuspended)
    }
}
