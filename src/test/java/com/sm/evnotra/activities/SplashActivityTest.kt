/*
 * Follows the launcher splash from launch to the screen it opens, varying granted permissions,
 * connectivity, install source and stored flags. launch can grant the three requested permissions,
 * mark the Play Store as installer and give the network internet capability before it builds the
 * activity. after() advances the main looper's clock, so the timed hand-off is checked just before
 * and at 3000 ms. deny() answers the last permission request with only the first permission
 * granted and returns the rationale dialog. That dialog's buttons continue to the main screen, ask
 * again, or open the app settings page, depending on the rationale flags set on the package
 * manager shadow.
 */
package com.sm.evnotra.activities

import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.widget.TextView
import ads.isAdsEnabled
import ads.setAdsEnabled
import androidx.appcompat.app.AlertDialog
import com.common.module.storage.AppPref
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import resources.ViewIds

/** The launcher splash, from its launch to the screen it opens. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private val pref = AppPref.getInstance().sharedPreferences
    /**
     * The order must match the splash's request, checked with assertArrayEquals, and the positions
     * of deny()'s result array.
     */
    private val asked = arrayOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT, POST_NOTIFICATIONS)

    @Before
    fun clearPrefs() {
        pref.edit().clear().commit()
    }

    @After
    fun resetAds() {
        setAdsEnabled(false)
        // Turns ads and the interstitial test fill off so one test's ad state does not reach the
        // next.
        MobileAds.setTestFill(false)
    }

    private fun launch(granted: Boolean = true, online: Boolean = false, playStore: Boolean = false): SplashActivity {
        if (granted) shadowOf(app).grantPermissions(*asked)
        if (playStore) shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        if (online) {
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * idleFor runs every main-looper task that falls due within the given number of milliseconds.
     */
    private fun after(ms: Long) = looper.idleFor(Duration.ofMillis(ms))

    /**
     * Pops the next started activity and returns null when there is none, so a second call after a
     * start checks that nothing else was started.
     */
    private fun opened(splash: SplashActivity) = shadowOf(splash).nextStartedActivity?.component?.className

    private fun deny(splash: SplashActivity): AlertDialog {
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED))
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun startShowsVersionThenOpensMainAfterTheWait() {
        val splash = launch()
        after(2_900)
        assertEquals("version 1.1.3", splash.findViewById<TextView>(ViewIds.primaryText).text.toString())
        // At 2900 ms nothing has opened; 100 ms more reaches 3000 ms and the main screen opens.
        assertNull(opened(splash))
        after(100)
        assertEquals(MainActivity::class.java.name, opened(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deniedPermissionShowsRationaleWhoseContinueOpensMain() {
        val splash = launch(granted = false)
        after(3_000)
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(splash.permissionRequestCode, request.requestCode)
        assertArrayEquals(asked, request.requestedPermissions)
        // A cancelled request (empty result) neither navigates nor shows the dialog.
        splash.onRequestPermissionsResult(request.requestCode, arrayOf(), intArrayOf())
        assertNull(ShadowDialog.getLatestDialog())
        val dialog = deny(splash)
        assertTrue(dialog.isShowing)
        assertEquals("Permissions needed", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(opened(splash))
        // The negative button closes the dialog and goes on to the main screen despite the denial.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(MainActivity::class.java.name, opened(splash))
    }

    @Test
    fun retryAsksAgainOrOpensSettingsWhoseReturnIsCheckedAgain() {
        val splash = launch(granted = false)
        after(3_000)
        val first = shadowOf(splash).lastRequestedPermission
        // Denied, but the system may still ask: retry asks again.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        deny(splash).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A different request object shows that the retry asked for permissions again.
        assertNotSame(first, shadowOf(splash).lastRequestedPermission)
        assertNull(opened(splash))
        // Denied for good: retry opens the app's settings page; back without them, the dialog again.
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        deny(splash).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var settings = shadowOf(splash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The settings page is started for a result under the same request code, so its return
        // runs the permission check again.
        assertEquals(splash.permissionRequestCode, settings.requestCode)
        // Returning still without the permissions shows the rationale dialog again.
        shadowOf(splash).receiveResult(settings.intent, 0, null)
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(again.isShowing)
        // Granted in settings: the return opens the main screen.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settings = shadowOf(splash).nextStartedActivityForResult
        shadowOf(app).grantPermissions(*asked)
        // The permissions are granted before the return, so this time the check passes and the
        // main screen opens.
        shadowOf(splash).receiveResult(settings.intent, 0, null)
        assertEquals(MainActivity::class.java.name, opened(splash))
    }

    /** A rotation recreates the splash and the screen turning off stops it: neither ends the app. */
    @Test
    fun rotationAndScreenOffKeepTheStartGoing() {
        shadowOf(app).grantPermissions(*asked)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        after(1_000)
        controller.recreate()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        // The activity is recreated at 1000 ms and then paused and stopped with the screen off;
        // the next 3000 ms still open the main screen.
        controller.pause().stop()
        after(3_000)
        assertEquals(MainActivity::class.java.name, opened(controller.get()))
        // The second poll is empty, so the main screen is opened once across the recreation.
        assertNull(opened(controller.get()))
    }

    @Test
    fun offlineWithStatusChangedOpensDemo() {
        // Offline, a stored status-changed flag sends the splash to the demo screen instead of the
        // main screen.
        pref.edit().putBoolean(AppPref.IS_STATUS_CHANGED, true).commit()
        val splash = launch()
        after(3_000)
        assertEquals(DemoActivity::class.java.name, opened(splash))
    }

    @Test
    fun onlineStartWaitsForConsentThenThreeSecondsWhenNotFromPlayStore() {
        pref.edit().putBoolean(AppPref.IS_STATUS_CHANGED, true).putBoolean(AppPref.EEA_USER_KEY, true).commit()
        val splash = launch(online = true)
        // Online and not ad-free, consent's completion starts the wait; the load fails, so 3 s.
        after(2_900)
        assertTrue(isAdsEnabled())
        // Completing the consent step turns ads on and rewrites the stored EEA flag to false.
        assertFalse(pref.getBoolean(AppPref.EEA_USER_KEY, true))
        assertEquals("version 1.1.3", splash.findViewById<TextView>(ViewIds.primaryText).text.toString())
        assertNull(opened(splash))
        after(100)
        // Online, isStatusChanged doesn't lead to the demo screen.
        assertEquals(MainActivity::class.java.name, opened(splash))
    }

    @Test
    fun loadedInterstitialEndsTheWaitAtOnce() {
        // With test fill on, the interstitial loads, and idling without moving the clock is enough
        // for the main screen to open.
        MobileAds.setTestFill(true)
        val splash = launch(online = true, playStore = true)
        looper.idle()
        assertEquals(MainActivity::class.java.name, opened(splash))
    }
}
