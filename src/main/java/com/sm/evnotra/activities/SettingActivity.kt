/*
 * Settings screen that lays out a grid of rows and sends each row tap to an action picked by the
 * tapped view's id. Some actions open other screens and some show dialogs. Others start ad removal
 * or an ad-free purchase. Three SharedPreferences flags decide which purchase rows and banners are
 * visible: REMOVE_ADS_KEY, IS_FROM_PLAY_STORE and EEA_USER. The flags are checked once in init and
 * again in onComplete. The binding must be inflated in onCreate before init touches any view.
 */
package com.sm.evnotra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ads.loadBanner
import ads.loadInterstitialAd
import ads.showInterstitialAd
import ads.AppUtils
import ads.showCloseDialog
import ads.showOkDialog
import ads.showDialogForCheckUpdate
import bluetooth.callbacks.CompletionCallback
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showRateAppDialog
import app.ui.binding.GridRowsBinding
import res.DrawableResources
import res.StringResources
import res.ViewIds

class SettingActivity : BaseActivity(), CompletionCallback, View.OnClickListener {
    /**
     * Assigned in onCreate before init runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GridRowsBinding

    /**
     * Supplies this activity as the CompletionCallback, so onComplete below is what runs through
     * it.
     */
    override fun getCompletionCallback(): CompletionCallback = this

    override fun getTitleResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GridRowsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so every bound row already exists when visibility and
        // listeners are set.
        init()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them after the root
            // takes the system bar padding.
            insets
        }
    }

    private fun init() {
        loadInterstitialAd()

        binding.includeSecond.rootView.visibility = View.VISIBLE
        binding.includeSecond.title.setText(getString(StringResources.buyAdFreeText))
        binding.includeSecond.rootView.setImageResource(DrawableResources.logo)

        // Purchase rows are hidden once ads are removed or when the app was not installed from the Play Store
        if (AppPref.getInstance().sharedPreferences.getBoolean(
                "REMOVE_ADS_KEY",
                false
            ) || !AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        ) {
            binding.rowTwo.visibility = View.GONE
            binding.rowThree.visibility = View.GONE
        }
        // This check is separate from the one above. rowTwo stays visible only when ads are not
        // removed, IS_FROM_PLAY_STORE is true and EEA_USER is true. With EEA_USER false, rowTwo is
        // hidden even though rowThree may still show.
        if (!AppPref.getInstance().sharedPreferences.getBoolean("EEA_USER", false)) binding.rowTwo.visibility =
            View.GONE

        loadBannerAd()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The list order has no effect, because onClick picks the action by view id rather than by
        // position.
        val views = arrayOf<View>(
            binding.includeSecond.rootView,
            binding.rowOne,
            binding.rowFour,
            binding.rowFive,
            binding.rowTwo,
            binding.rowSix,
            binding.rowSeven,
            binding.rowThree
        )
        for (v in views) {
            v.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the tap does nothing; ids
        // outside these branches are ignored the same way.
        when (view?.id) {
            ViewIds.backButton -> onBackPressed()
            ViewIds.updateButton -> {
                showDialogForCheckUpdate()
            }

            ViewIds.licenseButton -> {
                openLicenseDetail()
            }

            ViewIds.feedbackButton -> {
                val subject = getString(StringResources.feedbackSubject)
                AppUtils.sendEmail(this, subject)
            }

            ViewIds.privacyButton -> {
                // Privacy and buy-ad-free both check connectivity first and fall back to the close
                // dialog when offline.
                if (AppUtils.isOnline(this)) {
                    openPrivacyPolicy()
                } else {
                    showCloseDialog()
                }
            }

            ViewIds.removeAdsButton -> {
                updateAdBanner()
            }

            ViewIds.rateButton -> {
                // The lambda is handed to the dialog as its callback, so the rating screen opens
                // only from inside that dialog.
                showRateAppDialog(this) { AppUtils.openRateApp(this) }
            }

            ViewIds.buyAdFreeButton -> {
                if (AppUtils.isOnline(this)) {
                    showDialogBuyAdFree(this) { buyAdFree() }
                } else {
                    showCloseDialog()
                }
            }
        }
    }

    private fun openLicenseDetail() {
        val intent = Intent(this, LicenseDetailActivity::class.java)
        launchActivity(intent)
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra("url", "http://policy.example:8081/consent/policy/AppInfo")
        startActivity(intent)
    }

    private fun updateAdBanner() {
        // When offline, the close dialog is shown and the method returns before the flag is read.
        // When online and the flag is false, removeAds runs. When the flag is already true, only
        // rowTwo is hidden.
        if (!AppUtils.isOnline(this)) {
            showCloseDialog()
            return
        }
        if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            removeAds()
        } else {
            binding.rowTwo.visibility = View.GONE
        }
    }

    private fun loadBannerAd() {
        loadBanner(binding.includeFirst.relativeLayoutId)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The interstitial is requested after the base back handling has run.
        showInterstitialAd()
    }

    override fun onComplete() {
        // The flag is read again on each completion, so a purchase that just finished hides the
        // banner container and rowTwo. Otherwise the banner is reloaded.
        if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            loadBannerAd()
        } else {
            binding.includeFirst.relativeLayoutId.visibility = View.GONE
            binding.rowTwo.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.rowThree.visibility = View.GONE
        }

        // This check does not depend on the ad flag, so a pending purchase shows the OK dialog
        // whether or not ads were removed.
        if (AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)) showOkDialog(this)
    }
}
