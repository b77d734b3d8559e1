/*
 * Shows a splash screen that waits for an interstitial ad or a countdown, then checks runtime
 * permissions and opens the next activity. onCreate records the install source and usually calls
 * init, which shows the version, starts the ad load and starts a fallback timer. Whichever of the
 * ad callbacks or the timer fires first calls proceedWithPermissions, which either navigates or
 * asks for permissions. Permission results and the rationale dialog lead back to
 * navigateToNextScreen, which shows any loaded ad as it leaves. The isLeaving flag separates a
 * handoff to another screen or to settings from any other way of leaving, which kills the process.
 */
package com.sm.evnotra.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.ItemTitleBinding
import bluetooth.callbacks.CompletionCallback
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import res.StringResources
import ads.isAdsEnabled
import ads.AppUtils
import ads.PermissionUtils

class SplashActivity : BaseActivity(), CompletionCallback {

    private lateinit var binding: ItemTitleBinding
    /**
     * Set only by onAdLoaded; stays null when loading fails or ads are disabled, so nothing is
     * shown on navigation.
     */
    private var interstitialAd: InterstitialAd? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * One-shot guard, because the timer, ad callbacks, permission results and the Continue button
     * can all reach navigateToNextScreen.
     */
    private var isNavigating = false
    private var delayMillis = 0
    /**
     * Becomes true once the splash hands off to the next screen or to app settings, so onStop and
     * onBackPressed do not kill the process.
     */
    private var isLeaving = false
    /**
     * Makes the permission step run at most once per instance, so a later timer or ad callback
     * cannot ask again.
     */
    private var permissionRequested = false

    /**
     * Lets the base class report completion back to onComplete, which restarts init.
     */
    override fun getCompletionCallback(): CompletionCallback = this
    override fun getTitleResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ItemTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pref = AppPref.getInstance().sharedPreferences
        // Premium users and free users with a pending purchase both go through handlePurchase.
        val isPremiumUser = pref.getBoolean("REMOVE_ADS_KEY", false)
        if (!isPremiumUser) {
            val purchasePending = pref.getBoolean("IS_PURCHASE_PENDING", false)

            if (purchasePending) {
                handlePurchase()
            }
        } else {
            handlePurchase()
        }

        // Stored in preferences because configureDelay and navigateToNextScreen read it from there
        // later.
        val isFromPlayStore = AppUtils.isFromPlayStore(this)
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", isFromPlayStore)


        // Offline always starts init. With ads disabled, only a premium user starts it. Otherwise
        // init runs.
        when {
            !AppUtils.isOnline(this) -> {
                init()
            }
            !isAdsEnabled() -> {
                if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
                    init()
                }
            }
            else -> {
                init()
            }
        }

        // Pads the root by the system bar insets so the content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reached on return from the settings screen opened by onPermissionRetry; the permissions
        // are checked again instead of trusting resultCode.
        if (requestCode == permissionRequestCode) {
            if (PermissionUtils.hasPermissions(this, getPermissions())) {
                navigateToNextScreen()
            } else {
                val title = getString(StringResources.permissionTitle)
                val message = getString(StringResources.permissionMessage)
                showPermissionDialog(requestCode, title, message)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            val grantedPermissions = mutableListOf<String>()
            // Every request must be granted: with 3 requested and 2 granted, 2 differs from 3 and
            // the rationale dialog appears.
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permissions[i])
                }
            }
            if (grantedPermissions.size == grantResults.size) {
                // Empty arrays come from an interrupted request; then neither navigation nor the
                // dialog happens.
                if (grantResults.isNotEmpty()) {
                    navigateToNextScreen()
                }
            } else {
                val title = getString(StringResources.permissionTitle)
                val message = getString(StringResources.permissionMessage)
                showPermissionDialog(requestCode, title, message)
            }
        }
    }

    /**
     * Back during the splash exits the whole app unless a handoff is already under way.
     */
    override fun onBackPressed() {
        if (!isLeaving) {
            exitApp()
        }
        super.onBackPressed()
    }

    override fun onStop() {
        // Leaving the splash any other way, such as pressing Home, ends the whole process; a
        // rotation or the screen turning off is not leaving.
        if (!isLeaving && !isChangingConfigurations && getSystemService(PowerManager::class.java).isInteractive) {
            exitApp()
        }
        super.onStop()
    }


    private fun init() {
        BaseActivity.setLaunchFlag(false)
        showVersion()
        loadInterstitialAd()
        configureDelay()
        // delayMillis is read here, so configureDelay must run first. onTick does nothing; the
        // timer only acts as a fallback in case no ad callback has arrived in time.
        countDownTimer = object : CountDownTimer(delayMillis.toLong(), 1_000L) {
            override fun onFinish() {
                proceedWithPermissions()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()

    }


    /**
     * Example: a free user who is online and installed from the Play Store waits 15000 ms.
     * Premium, offline or non-Play-Store installs wait 3000 ms.
     */
    private fun configureDelay() {
        val isPremiumUser = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        delayMillis = if (isPremiumUser) 3_000 else 15_000
        // Force short delay when offline or not installed from the Play Store
        if (!AppUtils.isOnline(this)) {
            delayMillis = 3_000
        }
        val isFromPlayStore =
            AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!isFromPlayStore) {
            delayMillis = 3000
        }
    }

    private fun loadInterstitialAd() {
        if (isAdsEnabled()) {
            val adRequest = AdRequest.Builder().build()
            val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

            // The load races the countdown started in init.
            InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        this@SplashActivity.interstitialAd = ad
                        // A loaded ad stops the fallback timer and moves on at once.
                        cancelTimer()
                        proceedWithPermissions()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        this@SplashActivity.interstitialAd = null
                        // On failure the countdown is replaced by a fixed 3000 ms wait before
                        // continuing.
                        cancelTimer()
                        Handler(Looper.getMainLooper()).postDelayed({
                            cancelTimer()
                            proceedWithPermissions()
                        }, 3000)
                    }
                })
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        // Clearing the field makes a repeated cancel a no-op.
        countDownTimer = null
    }

    private fun proceedWithPermissions() {
        // A splash recreated by a configuration change leaves the rest to its new instance.
        if (permissionRequested || isDestroyed) return
        val permissions = getPermissions()
        when {
            // With nothing to request, or all of it already granted, the splash navigates
            // directly.
            permissions.isEmpty() -> {
                navigateToNextScreen()
            }

            PermissionUtils.hasPermissions(this, getPermissions()) -> {
                navigateToNextScreen()
            }

            else -> {
                // Flagged before asking, so callbacks that arrive later skip this step. Any open
                // rationale dialog is closed first.
                permissionRequested = true
                PermissionUtils.dismissDialog()
                askPermissions()
            }
        }
    }

    private fun navigateToNextScreen() {
        if (isNavigating) return
        isNavigating = true
        val isOnline = AppUtils.isOnline(this)
        val pref = AppPref.getInstance().sharedPreferences
        // Offline with isStatusChanged stored opens DemoActivity. Every other case goes to
        // MainActivity through launchActivity.
        if (!isOnline && pref.getBoolean("isStatusChanged", false)) {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
        } else {
            launchActivity(Intent(this, MainActivity::class.java))
        }
        val isFromPlayStore =
            AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        // The ad appears over the next screen only for Play Store installs, and only if one has
        // loaded.
        if (isFromPlayStore)
            this.interstitialAd?.show(this)
        isLeaving = true
        finish()
    }

    private fun exitApp() {
        // Sends the task to the back and finishes, then ends this process.
        moveTaskToBack(true)
        finish()
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    private fun showVersion() {
        // Version label resource followed by a fixed version string.
        binding.primaryText.text = "${getString(StringResources.versionLabel)}1.1.3"
    }

    private fun showPermissionDialog(requestCode: Int, title: String, message: String) {
        PermissionUtils.dismissDialog()
        // Retry repeats the request or opens settings. Continue navigates even though permissions
        // are missing.
        PermissionUtils.showRationaleDialog(
            this,
            title,
            message,
            { view ->
                onPermissionRetry(requestCode, view)
            },
            { view ->
                onContinueClick(view)
            }
        )
    }

    private fun onPermissionRetry(requestCode: Int, view: View) {
        // When the system will no longer show the prompt, the user is sent to app settings.
        // isLeaving stops the following onStop from killing the process, and the result returns
        // through onActivityResult.
        if (!PermissionUtils.canRequestAgain(this, getPermissions())) {
            AppUtils.openAppSettings(this, requestCode)
            isLeaving = true
        } else {
            PermissionUtils.requestPermissions(this, getPermissions(), requestCode)
        }
    }

    private fun onContinueClick(view: View) {
        navigateToNextScreen()
    }

    /**
     * Completion restarts the whole sequence: a new ad load and a new countdown.
     */
    override fun onComplete() {
        init()
    }
}
