/*
 * Drives the ad helpers (loadBanner, loadMediumBanner, loadInterstitialAd, loadRewardedAd) under
 * Robolectric, both on the app's screens and on plain activities. Each test toggles four inputs:
 * the Mobile Ads test fill, the Play Store flag, the ad-free key and the ads-enabled switch.
 * Set-up gives every test cleared preferences marked as a Play Store install, with ads on and a
 * newly initialized WorkManager. Teardown turns fill and ads off and drops the cached interstitial
 * and rewarded ads, because these live in top-level statics that outlive a test. Each request is
 * followed by idling the main looper, so posted load callbacks have run before slot children,
 * visibility, height or the reflected interstitial are checked.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.R
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.sm.evnotra.activities.EqualizerActivity
import com.sm.evnotra.activities.EqualizerManagerActivity
import com.sm.evnotra.activities.MainActivity
import com.sm.evnotra.activities.PairedDevicesActivity
import com.sm.evnotra.activities.STORE_URL
import com.sm.evnotra.activities.SettingActivity
import com.sm.evnotra.activities.SplashActivity
import com.sm.evnotra.activities.VolumeManagerActivity
import com.sm.evnotra.activities.writeAppData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * ads/AdManager.kt on the app's screens, against the Mobile Ads stand-in (no fill unless a test
 * hands it an ad) and, with isStatusChanged, the house banner.
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use goes back through AppPref.getInstance().
     */
    private val prefs get() = AppPref.getInstance().sharedPreferences
    /**
     * Screens that each carry a banner slot; every one must hold a view with id includeHeader or
     * includedHeader, or slotOf fails.
     */
    private val screens = listOf<Class<out Activity>>(
        MainActivity::class.java, SettingActivity::class.java, VolumeManagerActivity::class.java,
        EqualizerManagerActivity::class.java, PairedDevicesActivity::class.java, EqualizerActivity::class.java
    )

    /** A Play Store install past the splash, whose consent has enabled ads. */
    @Before
    fun playStoreInstallWithAdsEnabled() {
        // clear() drops keys left by an earlier test, such as REMOVE_ADS_KEY written true in
        // bannerRulesOffPlayStoreAdFreeAndAdsOff; commit() writes synchronously, so the flag is in
        // place before any screen reads it.
        prefs.edit().clear().putBoolean("IS_FROM_PLAY_STORE", true).commit()
        setAdsEnabled(true)
        // What the manifest's start-up provider does on a device (Robolectric runs none); its
        // statics outlive a test, so start it afresh.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Both private static instances are nulled by reflection, because
            // WorkManager.initialize throws an IllegalStateException when an instance already
            // exists.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun reset() {
        // Each of these statics would otherwise leak into the next test: a held rewarded or
        // interstitial ad could be shown without any load.
        MobileAds.setTestFill(false)
        setAdsEnabled(false)
        setInterstitialAd(null)
        setRewardedAd(null)
    }

    /**
     * Runs every task already due on the paused main looper without moving the clock, which is
     * where the ad load callbacks are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the screen; the equalizer editor as the list opens it, for a chosen device. */
    private fun open(screen: Class<out Activity>): Activity = Robolectric.buildActivity(
        screen, Intent(app, screen).putExtra("BLUETOOTH_DEVICE_NAME", "Car").putExtra("BLUETOOTH_DEVICE_ADDRESS", "00:11:22:33:44:55")
    ).setup().get().also { idle() }

    /**
     * Screens name their header include differently, so includeHeader is tried first and
     * includedHeader second; if neither exists the null fails the non-null return.
     */
    private fun slotOf(activity: Activity): ViewGroup =
        (activity.findViewById(R.id.includeHeader) ?: activity.findViewById<ViewGroup>(R.id.includedHeader))

    /**
     * Top-level properties of AdManager.kt are statics on AdManagerKt, so this reads the cached
     * interstitial directly; null means none is held.
     */
    private fun cachedInterstitial() = Class.forName("ads.AdManagerKt").getDeclaredField("interstitialAd")
        .apply { isAccessible = true }.get(null) as InterstitialAd?

    @Test
    fun noFillLeavesEveryScreensBannerSlotEmpty() {
        for (screen in screens) {
            val slot = slotOf(open(screen))
            // The simple name labels the failure, so a broken screen is named; with no fill no
            // AdView is added and the slot keeps zero height.
            assertEquals(screen.simpleName, 0, slot.childCount)
            assertEquals(screen.simpleName, 0, slot.height)
        }
    }

    @Test
    fun handedBannerShowsOnceOnTheScreen() {
        MobileAds.setTestFill(true)
        val slot = slotOf(open(MainActivity::class.java))
        // MainActivity asks twice (on create and after consent): one AdView.
        assertEquals(1, slot.childCount)
        // The slot's child is the AdView itself, and the height check shows it was laid out with a
        // real size.
        assertTrue(slot.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, slot.visibility)
        assertTrue(slot.getChildAt(0).height > 0)
    }

    @Test
    fun bannerRulesOffPlayStoreAdFreeAndAdsOff() {
        MobileAds.setTestFill(true)
        // A plain Activity makes no ad calls of its own, so only loadBanner touches the slot.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call makes a fresh INVISIBLE slot, which tells the three outcomes apart: INVISIBLE
        // means untouched, GONE means hidden, VISIBLE means shown.
        fun load(): RelativeLayout = RelativeLayout(activity).apply {
            visibility = View.INVISIBLE
            activity.loadBanner(this)
            idle()
        }
        // Not from the Play Store: the slot is left as it was.
        prefs.edit().putBoolean("IS_FROM_PLAY_STORE", false).commit()
        load().let { assertEquals(View.INVISIBLE, it.visibility); assertEquals(0, it.childCount) }
        // Ad-free, or ads off: hidden.
        prefs.edit().putBoolean("IS_FROM_PLAY_STORE", true).putBoolean("REMOVE_ADS_KEY", true).commit()
        load().let { assertEquals(View.GONE, it.visibility); assertEquals(0, it.childCount) }
        prefs.edit().putBoolean("REMOVE_ADS_KEY", false).commit()
        // Even with fill on, ads switched off ends in GONE with no child.
        setAdsEnabled(false)
        load().let { assertEquals(View.GONE, it.visibility); assertEquals(0, it.childCount) }
        // Ad-free arriving while the request is in flight hides the loaded ad.
        setAdsEnabled(true)
        val slot = RelativeLayout(activity)
        activity.loadBanner(slot)
        // The ad-free key is written after the request and before idle() delivers the result, so
        // the GONE comes from the load callback re-reading the preference.
        prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        idle()
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun mediumBannerShowsOnlyWhenFilled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val empty = RelativeLayout(activity).apply { visibility = View.INVISIBLE }
        activity.loadMediumBanner(empty)
        idle()
        // With no fill the medium slot is left as it was, not hidden.
        assertEquals(View.INVISIBLE, empty.visibility)
        MobileAds.setTestFill(true)
        val filled = RelativeLayout(activity).apply { visibility = View.INVISIBLE }
        activity.loadMediumBanner(filled)
        idle()
        assertEquals(View.VISIBLE, filled.visibility)
        assertTrue(filled.getChildAt(0) is AdView)
    }

    @Test
    fun handedInterstitialIsShownThenDismissedAndTheNextOneRequested() {
        // SettingActivity shows the cached interstitial when back is pressed.
        val setting = open(SettingActivity::class.java) as SettingActivity
        assertNull(cachedInterstitial())
        MobileAds.setTestFill(true)
        setting.loadInterstitialAd()
        idle()
        val ad = cachedInterstitial()!!
        // Wraps the app's own callback and calls it first, so each recorded isReady value is the
        // one left by the app's handler.
        val appCallback = ad.fullScreenContentCallback
        val events = mutableListOf<String>()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                appCallback.onAdShowedFullScreenContent()
                events += "shown, ready=${AppConstants.isReady}"
            }

            override fun onAdDismissedFullScreenContent() {
                appCallback.onAdDismissedFullScreenContent()
                events += "dismissed, ready=${AppConstants.isReady}"
            }
        }
        setting.onBackPressed()
        idle()
        // isReady is true while the ad is up and false after it closes.
        assertEquals(listOf("shown, ready=true", "dismissed, ready=false"), events)
        assertNotNull(cachedInterstitial())
        // A new, different interstitial is cached after dismissal, so another request was made and
        // served.
        assertNotSame(ad, cachedInterstitial())
    }

    @Test
    fun rewardedRunsShownRewardDismissedOrFallsToTheFailureCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val callback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "shown" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { events += "failed" }
        }
        activity.loadRewardedAd(callback) { events += "reward earned" }
        idle()
        // With no fill only the failure callback runs, and the reward lambda is never called.
        assertEquals(listOf("failed"), events)
        events.clear()
        MobileAds.setTestFill(true)
        activity.loadRewardedAd(callback) { events += "reward earned" }
        idle()
        assertEquals(listOf("shown", "reward earned", "dismissed"), events)
        // A rewarded ad that has been shown is dropped from the cache.
        assertNull(getRewardedAd())
        // Loaded after its screen began to finish, the ad is kept and the next request shows it.
        events.clear()
        // finish() runs before idle() delivers the load, so the screen is already finishing when
        // the ad arrives and it is not shown.
        Robolectric.buildActivity(Activity::class.java).setup().get().apply { loadRewardedAd(callback) { events += "reward earned" } }.finish()
        idle()
        assertEquals(emptyList<String>(), events)
        // This request on the live activity shows the kept ad, without a new load being needed for
        // the three events.
        activity.loadRewardedAd(callback) { events += "reward earned" }
        idle()
        assertEquals(listOf("shown", "reward earned", "dismissed"), events)
    }

    @Test
    fun splashGoesOnAfterAFailedInterstitialLoad() {
        // Ads off and the preferences empty, so the splash itself must decide the Play Store flag
        // from the installer package set next.
        setAdsEnabled(false)
        prefs.edit().clear().commit()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A network with NET_CAPABILITY_INTERNET, so AppUtils.isOnline reports online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Grants whatever getPermissions() lists, so the splash goes past its permission step.
        shadowOf(app).grantPermissions(*splash.getPermissions())
        idle()
        assertTrue(AppUtils.isOnline(splash) && prefs.getBoolean("IS_FROM_PLAY_STORE", false))
        // Online from the Play Store the splash would wait 15 s for an ad; the failed load
        // goes on 3 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        // The clock was moved 3100 ms, past the 3 s step but far short of the 15 s wait, so the
        // MainActivity start can only come from the failed-load path.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun everyBannerSlotShowsTheHouseBannerThatOpensTheStore() {
        // Writes status-changed data whose button text "Install##Later" splits into two labels,
        // with test fill left off.
        writeAppData("Install##Later")
        for (screen in screens) {
            val slot = slotOf(open(screen))
            // Exactly one child: the house banner, with no AdView beside it.
            assertEquals(screen.simpleName, 1, slot.childCount)
            val banner = slot.getChildAt(0)
            assertEquals("Install the new app.", banner.findViewById<TextView>(R.id.description).text.toString())
            assertEquals("Install", banner.findViewById<TextView>(R.id.buttonOne).text.toString())
            assertEquals("Later", banner.findViewById<TextView>(R.id.buttonTwo).text.toString())
            banner.performClick()
            // nextStartedActivity removes the intent it returns, so each screen's check sees only
            // its own click.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(STORE_URL, opened.dataString)
        }
    }
}
