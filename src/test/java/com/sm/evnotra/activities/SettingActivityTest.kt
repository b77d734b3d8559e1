/*
 * Exercises the settings screen reached the way a user reaches it, with preference flags chosen
 * per test to decide which rows show and how the store, mail, licence, policy and purchase rows
 * respond online and offline. settings() is the shared entry point: it clears preferences,
 * installs a fresh WorkManager, starts MainActivity and idles it before writing the flags, then
 * follows the settings row. started() pops the next activity the given activity started, so each
 * check sees the start caused by the click just before it.
 */
package com.sm.evnotra.activities

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import ads.setAdsEnabled
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import res.StringResources

/**
 * The settings screen as the user reaches it: MainActivity's settings row, then its rows.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val pref = AppPref.getInstance().sharedPreferences
    /**
     * Both the update dialog and the rate dialog are expected to open this store URI.
     */
    private val storeUrl = "market://details?id=com.sm.evnotra"

    @After
    fun reset() {
        // Runs after every test so ads stay off and the next WorkManager.initialize does not find
        // a leftover instance.
        setAdsEnabled(false)
        forgetWorkManager()
    }

    /** WorkManager's statics outlive a test. */
    private fun forgetWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Opens MainActivity, sets [flags] in the preferences (after its consent pass, which rewrites
     * EEA_USER), clicks its settings row and builds the SettingActivity it starts.
     */
    private fun settings(vararg flags: String): SettingActivity {
        // commit() writes synchronously, so MainActivity starts from empty preferences.
        pref.edit().clear().commit()
        // MainActivity enqueues work: a fresh WorkManager whose tasks never run.
        forgetWorkManager()
        // The task executor is an empty lambda that discards each Runnable it is given.
        WorkManager.initialize(ctx, Configuration.Builder().setTaskExecutor {}.build())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Flushes what MainActivity posted at start, so its rewrites finish before the flags are
        // written.
        idle()
        // Each named flag is stored as true; any flag not named stays unset.
        flags.forEach { pref.edit().putBoolean(it, true).commit() }
        main.findViewById<View>(app.R.id.rowThird).performClick()
        // Idling again lets the settings screen's posted work run, such as the pending-purchase
        // dialog.
        return Robolectric.buildActivity(SettingActivity::class.java, started(main)).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun online() {
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the INTERNET capability; tests that skip this run the screen as
        // offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Returns the visibility of rowTwo, the remove-ads row that starts at once, and rowThree, the
     * ad-free row that asks in a dialog first.
     */
    private fun visibility(a: Activity) = listOf(app.R.id.rowTwo, app.R.id.rowThree).map { a.findViewById<View>(it).visibility }

    @Test
    fun licencesRowShowsTheLicenceFiles() {
        val setting = settings()
        setting.click(app.R.id.rowFour)
        val licence = Robolectric.buildActivity(LicenseDetailActivity::class.java, started(setting)).setup().get()
        val webView = licence.findViewById<WebView>(com.common.module.R.id.wvAll)
        // The licence screen loads the bundled HTML asset, and the asset itself is checked for the
        // Apache License text.
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(ctx.assets.open("license/licenses.html").reader().readText().contains("Apache License"))
    }

    @Test
    fun rowsOpenTheStoreTheMailAppAndThePolicy() {
        online()
        val setting = settings()
        setting.click(app.R.id.rowOne)
        // The update button in rowOne's dialog opens the store; rowSeven's rate button opens the
        // same URI.
        dialog().click(app.R.id.update_btn)
        assertEquals(storeUrl, started(setting).dataString)
        setting.click(app.R.id.rowSeven)
        dialog().click(com.module.R.id.tvRateNow)
        assertEquals(storeUrl, started(setting).dataString)

        setting.click(app.R.id.rowFive)
        val mail = started(setting)
        // rowFive opens a SENDTO mail intent whose subject comes from the feedback string
        // resource.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(setting.getString(StringResources.feedbackSubject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        setting.click(app.R.id.rowSix)
        // The policy screen is built from rowSix's intent and expected to load the policy URL into
        // its WebView.
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, started(setting)).setup().get()
        val url = "http://policy.example:8081/consent/policy/AppInfo"
        assertEquals(url, shadowOf(policy.findViewById<WebView>(com.common.module.R.id.wvAll)).lastLoadedUrl)
    }

    @Test
    fun offlineThePolicyAndPurchaseRowsShowTheCloseDialog() {
        // online() is not called, so the screen runs offline; both flags are set so rows two and
        // three are visible.
        val setting = settings(AppPref.IS_FROM_PLAY_STORE, AppPref.EEA_USER_KEY)
        for (row in listOf(app.R.id.rowSix, app.R.id.rowThree, app.R.id.rowTwo)) {
            // Resetting makes getLatestDialog return this row's dialog rather than an earlier one.
            ShadowDialog.reset()
            setting.click(row)
            assertNotNull(dialog().findViewById<View>(app.R.id.closeBtn))
            // The missing update button tells the close dialog apart from rowOne's update dialog.
            assertNull(dialog().findViewById<View>(app.R.id.update_btn))
        }
        assertNull(shadowOf(setting).nextStartedActivity)
        // Offline, none of the three rows starts an activity or a service.
        assertNull(shadowOf(ctx).nextStartedService)
    }

    @Test
    fun purchaseRowsStartAStorePurchaseThatEndsUnpaid() {
        online()
        // The Play Store's billing service is there but answers nothing.
        val store = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        shadowOf(ctx.packageManager).addServiceIfNotPresent(store)
        // The BIND intent filter makes the billing bind resolve to the registered service.
        shadowOf(ctx.packageManager).addIntentFilterForService(store, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
        // Each on a fresh screen: the store connection it starts is checked as it is asked for.
        for (row in listOf(app.R.id.rowThree, app.R.id.rowTwo)) {
            // Each row gets its own settings() call, so the billing service start the test checks
            // belongs to that row's click.
            val setting = settings(AppPref.IS_FROM_PLAY_STORE, AppPref.EEA_USER_KEY)
            setting.click(row)
            // Buy ad-free asks in its dialog first; remove ads starts at once.
            if (row == app.R.id.rowThree) dialog().click(com.module.R.id.tvBuy)
            assertEquals(store, shadowOf(ctx).nextStartedService.component)
            idle()
            // With no answer from billing, neither a removed-ads flag nor a pending purchase is
            // stored.
            assertFalse(pref.contains(AppPref.REMOVE_ADS_KEY) || pref.contains(AppPref.IS_PURCHASE_PENDING))
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), visibility(setting))
        }
    }

    @Test
    fun purchaseRowsShowOnlyForPlayStoreInstallsWithAds() {
        // Visibility by flags: EEA alone hides both rows; Play Store alone shows only rowThree;
        // both flags show both rows.
        assertEquals(listOf(View.GONE, View.GONE), visibility(settings(AppPref.EEA_USER_KEY)))
        assertEquals(listOf(View.GONE, View.VISIBLE), visibility(settings(AppPref.IS_FROM_PLAY_STORE)))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), visibility(settings(AppPref.IS_FROM_PLAY_STORE, AppPref.EEA_USER_KEY)))
        // Ad-free: the test's own write, as only a real purchase would set it.
        val adFree = settings(AppPref.IS_FROM_PLAY_STORE, AppPref.EEA_USER_KEY, AppPref.REMOVE_ADS_KEY)
        assertEquals(listOf(View.GONE, View.GONE), visibility(adFree))
        // Once ads are removed, the header is hidden along with both purchase rows.
        assertEquals(View.GONE, adFree.findViewById<View>(app.R.id.includeHeader).visibility)
    }

    @Test
    fun pendingPurchaseShowsTheOkDialogOnCompletion() {
        settings(AppPref.IS_FROM_PLAY_STORE)
        assertNull(ShadowDialog.getLatestDialog())
        settings(AppPref.IS_FROM_PLAY_STORE, AppPref.IS_PURCHASE_PENDING)
        // Only with the pending flag does the screen open the OK dialog at start; the first call
        // above shows no dialog.
        assertNotNull(dialog().findViewById<View>(app.R.id.ok_btn))
    }
}
