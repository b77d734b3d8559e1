/*
 * Holds helpers shared by activity tests, together with the DemoActivity tests. writeAppData saves
 * the JSON file named AD_FILE_NAME in the app's data directory and sets IS_STATUS_CHANGED;
 * AdManagerTest uses the same helper for its house banner. awaitGlideBitmap polls until Glide has
 * delivered the logo. The tests start the splash with no network set, follow it to DemoActivity,
 * and check the labels split from buttonText, the store link and the continue button.
 */
package com.sm.evnotra.activities

import ads.loadBanner
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import com.common.module.storage.AppPref
import com.common.module.utils.AD_FILE_NAME
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.ViewIds

/**
 * Saved as playStoreUrl and expected back as the data of the ACTION_VIEW intent.
 */
const val STORE_URL = "https://play.google.com/store/apps/details?id=com.example.newapp"

/** The server stand-in's logo, as a local file. */
val LOGO: String = File("stubs/adserver/logo.png").absolutePath

/** Saves app data with a suspended status as the start-up fetch does and sets isStatusChanged. */
fun writeAppData(buttonText: String) {
    // buttonText goes into the JSON unescaped, so it must hold no double quote or backslash.
    File(RuntimeEnvironment.getApplication().applicationInfo.dataDir, AD_FILE_NAME).writeText(
        """{"isError":false,"changeStatus":{"description":"Install the new app.","buttonText":"$buttonText",""" +
            """"playStoreUrl":"$STORE_URL","appLogo":"$LOGO","isSuspended":true}}"""
    )
    AppPref.getInstance().setValue(AppPref.IS_STATUS_CHANGED, true)
}

/** Waits (Glide decodes on its own threads) until Glide has put a bitmap into the view. */
fun awaitGlideBitmap(view: ImageView) {
    // Ten seconds at most; each round idles the main looper so Glide's main-thread delivery can
    // run, then sleeps 20 ms while its workers decode.
    val deadline = System.currentTimeMillis() + 10_000
    while (view.drawable !is BitmapDrawable && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // Fails if the deadline passed without a bitmap.
    assertTrue(view.drawable is BitmapDrawable)
}

/**
 * The status-changed path: an offline start with isStatusChanged opens DemoActivity, which shows
 * the saved app data.
 */
@RunWith(RobolectricTestRunner::class)
class DemoActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearPrefs() {
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
    }

    private fun DemoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun offlineStartAfterASuspendedStatusOpensTheDemoScreen() {
        writeAppData("Install##Later")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(*splash.getPermissions())
        // Moves the looper clock 4 s ahead so the splash's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DemoActivity::class.java.name, next.component?.className)

        // Built from the exact intent the splash started, so DemoActivity gets whatever extras the
        // splash put in it.
        val demo = Robolectric.buildActivity(DemoActivity::class.java, next).setup().get()
        awaitGlideBitmap(demo.findViewById(R.id.imageView))
        // "Install##Later" is split on "##": the first part goes to subtitleText and the second to
        // valueText.
        assertEquals("Install the new app.", demo.text(R.id.titleText))
        assertEquals("Install", demo.text(R.id.subtitleText))
        assertEquals("Later", demo.text(R.id.valueText))

        demo.findViewById<View>(ViewIds.storeButton).performClick()
        val store = shadowOf(demo).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(STORE_URL, store.dataString)
        demo.findViewById<View>(ViewIds.continueButton).performClick()
        // Continue starts MainActivity and finishes the demo screen.
        assertEquals(MainActivity::class.java.name, shadowOf(demo).nextStartedActivity.component?.className)
        assertTrue(demo.isFinishing)
    }

    @Test
    fun aTextWithoutTheSeparatorIsOneLabelOnTheStoreButton() {
        // Text without "##": the whole of it goes to valueText and subtitleText stays empty.
        writeAppData("Install")
        val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        assertEquals("Install", demo.text(R.id.valueText))
        assertEquals("", demo.text(R.id.subtitleText))
        // The house banner likewise: the one label on its button, the other text left as laid out.
        val slot = RelativeLayout(demo).also { demo.loadBanner(it) }
        assertEquals("Install", slot.findViewById<TextView>(R.id.buttonTwo).text.toString())
        // buttonOne keeps the layout's R.string.open text.
        assertEquals(demo.getString(R.string.open), slot.findViewById<TextView>(R.id.buttonOne).text.toString())
    }
}
