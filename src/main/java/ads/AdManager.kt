/*
 * Shows banner, medium-rectangle, interstitial and rewarded ads through Google Mobile Ads. Each ad
 * is gated by shared-preference flags and an in-memory switch. When "isStatusChanged" is set, both
 * banner slots instead get a house banner built from JSON read from a file, and clicking it opens
 * a URL. The interstitial and rewarded ads live in file-level variables shared across calls.
 * loadInterstitialAd fills its slot and attaches callbacks, showInterstitialAd shows it, and
 * showing clears the slot and fetches the next one. A rewarded ad is loaded and shown in one call,
 * then cleared.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.common.module.utils.readeDataFromFile
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import res.LayoutIds
import res.ViewIds

/**
 * Holds at most one loaded interstitial; while it is non-null, loadInterstitialAd returns without
 * making a request.
 */
private var interstitialAd: InterstitialAd? = null

/**
 * Holds a loaded rewarded ad until presentRewardedAd shows and clears it; one left unshown is
 * reused by the next loadRewardedAd.
 */
private var rewardedAd: RewardedAd? = null



/**
 * Kept only in memory and false at process start, so every Google ad path stays idle until
 * setAdsEnabled(true) is called.
 */
private var adsEnabled = false


fun Context.loadBanner(parent: ViewGroup?) {
    // The house-banner flag is checked first and bypasses the Play Store flag, the ad-removal
    // purchase and the enabled switch.
    val isStatusChanged =
        AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)

    if (isStatusChanged) {
        val adView = LayoutInflater.from(this).inflate(
            LayoutIds.demoBanner, parent, false
        )
        // A repeat call replaces the house banner instead of stacking a second one.
        parent?.removeAllViews()
        parent?.addView(adView)
        bindBannerContent(this, adView)
        parent?.visibility = View.VISIBLE
    }else {
        // If the install is not flagged as from the Play Store, nothing happens and the parent
        // keeps its current visibility.
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (isFromPlayStore) {
            val isPurchase = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isPurchase && isAdsEnabled()) {
                // Only an empty parent is filled, so a repeat call while a banner is shown or
                // loading makes no new request.
                if (parent != null && parent.childCount == 0) {
                    val adView = AdView(this)
                    // The adaptive size uses the full screen width, so the parent is expected to
                    // span the screen.
                    adView.setAdSize(getAdSize(this))
                    adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                    parent.removeAllViews()
                    parent.addView(adView)
                    parent.visibility = View.VISIBLE
                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // Emptying the parent on failure puts childCount back to 0, which lets
                            // a later call retry.
                            parent.removeAllViews()
                        }

                        override fun onAdLoaded() {
                            // The purchase and the switch are read again here because either may
                            // have changed while the request was in flight; if ads are now
                            // blocked, the container is hidden while the AdView stays inside it.
                            if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false) && isAdsEnabled()) {
                                parent.visibility = View.VISIBLE
                                super.onAdLoaded()
                            } else {
                                parent.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                parent?.visibility = View.GONE
            }
        }
    }
}

/**
 * Follows loadBanner with a fixed 300x250 size, but the parent only becomes visible on load and no
 * failure handler is set, so a failed AdView stays as the child and later calls with that parent
 * make no request.
 */
fun Context.loadMediumBanner(parent: RelativeLayout?) {
    val isStatusChanged =
        AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)

    if (isStatusChanged) {
        val adView = LayoutInflater.from(this).inflate(
            LayoutIds.demoBanner, parent, false
        )
        // A repeat call replaces the house banner instead of stacking a second one.
        parent?.removeAllViews()
        parent?.addView(adView)
        bindBannerContent(this, adView)
        parent?.visibility = View.VISIBLE
    } else {

        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (isFromPlayStore) {
            val isPurchase = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!isPurchase && isAdsEnabled()) {
                if (parent != null && parent.childCount == 0) {
                    val adView = AdView(this)
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                    adView.adUnitId = "YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID"
                    parent.removeAllViews()
                    parent.addView(adView)

                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)
                    adView.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false) && isAdsEnabled()) {
                                parent.visibility = View.VISIBLE
                                super.onAdLoaded()
                            } else {
                                parent.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                parent?.visibility = View.GONE
            }
        }
    }
}

/**
 * Converts the screen width to dp, for example 1080 px at density 2.75 gives 392.7, truncated to
 * 392, and lets the SDK pick a height for the current orientation.
 */
fun getAdSize(context: Context): AdSize {
    val display = context.resources.displayMetrics
    val adWidthPixels = display.widthPixels.toFloat()
    val density = display.density
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}

fun Context.loadInterstitialAd() {
    val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
    if (isFromPlayStore) {
        val isPurchase = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!isPurchase && isAdsEnabled()) {
            // Only one interstitial is held at a time; a stored ad is kept for showInterstitialAd
            // rather than replaced.
            if (interstitialAd != null) {
                return
            }
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        // The callback is attached as soon as the ad arrives so that showing it
                        // clears the slot and starts the next load.
                        this@loadInterstitialAd.attachFullScreenCallback()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                    }
                }
            )
        }
    }
}

/**
 * Does nothing when no ad is loaded yet and does not start a load itself.
 */
fun Activity.showInterstitialAd() {
    val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
    if (isFromPlayStore) {
        val isPurchase = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!isPurchase && isAdsEnabled()) {
            if (interstitialAd != null) {
                interstitialAd!!.show(this)
            }
        }
    }
}


/**
 * Unlike the interstitial path, REMOVE_ADS_KEY is not checked, so the purchase does not suppress
 * rewarded ads; the caller's callbacks receive show events and the reward.
 */
fun Activity.loadRewardedAd(
    fullScreenContentCallback: FullScreenContentCallback,
    onUserEarnedRewardListener: OnUserEarnedRewardListener
) {
    val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
    if (isFromPlayStore) {
        if (isAdsEnabled()) {
            if (rewardedAd != null) {
                // An ad left unshown (its activity was finishing) is shown now, with this call's
                // callback.
                rewardedAd!!.fullScreenContentCallback = fullScreenContentCallback
                presentRewardedAd(onUserEarnedRewardListener, this)
                return
            }
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                "YOUR_REWARDED_AD_UNIT_ID",
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        setRewardedAd(rewardedAd)
                        // The caller's callback is set before showing so it receives every show
                        // event.
                        getRewardedAd()?.fullScreenContentCallback =
                            fullScreenContentCallback
                        // If the activity is finishing when the load completes, the ad stays in
                        // rewardedAd for the next call.
                        if (!this@loadRewardedAd.isFinishing) {
                            presentRewardedAd(onUserEarnedRewardListener, this@loadRewardedAd)
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A load failure reaches the caller through the same method as a show
                        // failure; LoadAdError is a kind of AdError, so it can be passed straight
                        // through.
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(loadAdError)
                        setRewardedAd(null)
                    }
                }
            )
        }
    }
}

/**
 * Blank URLs are ignored, and any exception from startActivity, such as no app handling the URL,
 * is swallowed so the click does nothing.
 */
private fun openUrl(context: Context, url: String) {
    if (!TextUtils.isEmpty(url)) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}

/**
 * AppConstants.isReady is true while an interstitial is on screen and false after it is dismissed
 * or fails to show.
 */
fun Context.attachFullScreenCallback() {
    if (interstitialAd != null) {
        interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AppConstants.isReady = false
                // A dead ad is dropped so that the next loadInterstitialAd requests a new one.
                setInterstitialAd(null)
            }

            override fun onAdShowedFullScreenContent() {
                AppConstants.isReady = true
                // The slot must be cleared before reloading, or the non-null guard in
                // loadInterstitialAd would return at once; this fetches the next ad while the
                // current one is on screen.
                setInterstitialAd(null)
                this@attachFullScreenCallback.loadInterstitialAd()
            }

            override fun onAdDismissedFullScreenContent() {
                AppConstants.isReady = false
            }
        }
    }
}


/**
 * Clearing the slot right after show ensures a rewarded ad object is shown at most once.
 */
private fun presentRewardedAd(
    onUserEarnedRewardListener: OnUserEarnedRewardListener,
    activity: Activity
) {
    val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
    if (isFromPlayStore) {
        if (isAdsEnabled()) {
            if (rewardedAd != null) {
                rewardedAd!!.show(activity, onUserEarnedRewardListener)
                setRewardedAd(null)
            }
        }
    }
}

fun isAdsEnabled(): Boolean {
    return adsEnabled
}

/**
 * Turning ads off does not remove banners already shown; it applies to the next load and to banner
 * onAdLoaded checks.
 */
fun setAdsEnabled(enabled: Boolean) {
    adsEnabled = enabled
}


/**
 * This function used to bind the ui data.
 * @param context used to pass the screen reference of the ui.
 * @param view used to pass the current view.
 */
private fun bindBannerContent(context: Context, view: View) {
    val demoBannerLayout: RelativeLayout = view.findViewById(ViewIds.demoBannerLayout)
    val appLogo: ImageView = view.findViewById(ViewIds.appLogo)
    val description: AppCompatTextView = view.findViewById(ViewIds.description)
    val buttonOne: AppCompatTextView = view.findViewById(ViewIds.buttonOne)
    val buttonTwo: AppCompatTextView = view.findViewById(ViewIds.buttonTwo)
    // The JSON is read and parsed on every bind; changeStatus supplies the logo, description,
    // button labels and click URL.
    val jsonData = readeDataFromFile(context)
    val adData: AdDataResponse = Gson().fromJson(jsonData, AdDataResponse::class.java)
    val changeStatus = adData.changeStatus
    try {
        // The catch covers exceptions thrown synchronously by Glide, for example when the context
        // is a destroyed activity.
        Glide.with(context).load(changeStatus?.appLogo).into(appLogo)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    description.text = changeStatus?.description
    // Button text is split on "##" with trailing empty parts dropped: "Later##Install" sets
    // buttonOne to "Later" and buttonTwo to "Install". Any other count, such as plain "Install",
    // puts the raw text on buttonTwo and leaves buttonOne unchanged.
    val splitButton =
        changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
    if (splitButton?.size == 2) {
        val splitText = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
        buttonOne.text = splitText?.get(0)
        buttonTwo.text = splitText?.get(1)
    } else {
        buttonTwo.text = changeStatus?.buttonText
    }

    // The whole banner layout is the click target, not the individual buttons.
    demoBannerLayout.setOnClickListener {
        onBannerClick(adData, context, it)
    }
}

/**
 * This method used to execute the click event on the ad.
 * @param adData used to pass the banner data.
 * @param context used to pass the screen reference of the ui.
 * @param view used to pass the current view.
 */
private fun onBannerClick(adData: AdDataResponse?, context: Context, view: View?) {
    // If the data, changeStatus or the URL is null, the click does nothing.
    adData?.changeStatus?.let { changeStatus ->
        changeStatus.playStoreUrl?.let { url ->
            openUrl(context, url)
        }
    }
}

/**
 * Used by the full-screen callback to empty the slot after a show or a failed show.
 */
fun setInterstitialAd(ad: InterstitialAd?) {
    interstitialAd = ad
}

fun setRewardedAd(ad: RewardedAd?) {
    rewardedAd = ad
}

fun getRewardedAd(): RewardedAd? {
    return rewardedAd
}
