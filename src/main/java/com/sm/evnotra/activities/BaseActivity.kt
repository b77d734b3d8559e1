package com.sm.evnotra.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ads.PermissionUtils
import ads.setAdsEnabled
import ads.showLoadingDialog
import bluetooth.callbacks.CompletionCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.common.module.storage.AppPref
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Base of the app's screens. On creation it gathers ad consent and then calls the screen's
 * completion callback; it also holds the permission, loading, message and purchase helpers the
 * screens share.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Called when consent gathering ends and after each purchase-state change; null for none.
     */
    abstract fun getCompletionCallback(): CompletionCallback?

    /**
     * The screen's title, or null to keep the default one.
     */
    abstract fun getTitleResId(): Int?

    /**
     * Request code of the runtime-permission request (askPermissions) and of the return from the
     * app's settings page.
     */
    val permissionRequestCode: Int = 100

    val loadingOverlay = LoadingOverlay()

    private val mainHandler = Handler(Looper.getMainLooper())

    private var billingClient: BillingClient? = null

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases != null) {
                        processPurchases(purchases)
                    }
                }
                // Bought before, e.g. on another device: the store's list says what is owned.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> handlePurchase()
                // Cancelled or failed: nothing changed.
                else -> {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTitleResId()?.let { setTitle(it) }
        // Subclasses set their views after super.onCreate, so consent is gathered (and the
        // callback called) only once their onCreate has returned.
        mainHandler.post { gatherConsent() }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        loadingOverlay.setVisible(false)
        billingClient?.endConnection()
        billingClient = null
        super.onDestroy()
    }

    /**
     * Requests the consent information, shows the consent form when it is required, then enables
     * ads as the consent allows, records whether the user is one that consent applies to
     * (EEA_USER) and calls the completion callback. When the update fails, ads follow the consent
     * given earlier and EEA_USER keeps its stored value.
     */
    private fun gatherConsent() {
        if (isFinishing || isDestroyed) return
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { _ ->
                    onConsentGathered(consentInformation, true)
                }
            },
            { _ ->
                onConsentGathered(consentInformation, false)
            })
    }

    private fun onConsentGathered(consentInformation: ConsentInformation, updated: Boolean) {
        setAdsEnabled(consentInformation.canRequestAds())
        if (updated) {
            val status = consentInformation.consentStatus
            AppPref.getInstance().setValue(
                AppPref.EEA_USER_KEY,
                status == ConsentInformation.ConsentStatus.REQUIRED ||
                    status == ConsentInformation.ConsentStatus.OBTAINED
            )
        }
        if (!isDestroyed) {
            getCompletionCallback()?.onComplete()
        }
    }

    /**
     * The runtime permissions the app asks for on this platform version.
     */
    fun getPermissions(): Array<String> {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return permissions.toTypedArray()
    }

    fun askPermissions() {
        PermissionUtils.requestPermissions(this, getPermissions(), permissionRequestCode)
    }

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    fun showMessage(text: String, long: Boolean = false) {
        Toast.makeText(this, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks the store for the purchases the user owns and records their state.
     */
    fun handlePurchase() {
        withBillingClient { client ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    processPurchases(purchases)
                }
            }
        }
    }

    fun buyAdFree() {
        launchPurchase(PRODUCT_AD_FREE)
    }

    fun removeAds() {
        launchPurchase(PRODUCT_REMOVE_ADS)
    }

    /**
     * Looks the product up in the store and starts the store's purchase flow for it. The result
     * arrives in purchasesUpdatedListener. When the store can't be reached or doesn't know the
     * product, nothing happens.
     */
    private fun launchPurchase(productId: String) {
        withBillingClient { client ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(product))
                .build()
            client.queryProductDetailsAsync(params) { billingResult, result ->
                val productDetails = result.productDetailsList.firstOrNull()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    productDetails != null
                ) {
                    val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                    productDetails.oneTimePurchaseOfferDetails?.offerToken?.let {
                        detailsParams.setOfferToken(it)
                    }
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(detailsParams.build()))
                        .build()
                    runOnUiThread {
                        if (!isFinishing && !isDestroyed) {
                            client.launchBillingFlow(this, flowParams)
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the state of the app's products: a PURCHASED one sets REMOVE_ADS_KEY once the store
     * has it acknowledged (it is acknowledged here first when needed); IS_PURCHASE_PENDING
     * records whether one is PENDING, so a pending purchase the store dropped clears it. Then the
     * completion callback is called.
     */
    private fun processPurchases(purchases: List<Purchase>) {
        val ownPurchases = purchases.filter { purchase ->
            purchase.products.any { it == PRODUCT_AD_FREE || it == PRODUCT_REMOVE_ADS }
        }
        val purchased = ownPurchases.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        AppPref.getInstance().setValue(
            AppPref.IS_PURCHASE_PENDING,
            ownPurchases.any { it.purchaseState == Purchase.PurchaseState.PENDING }
        )

        val acknowledged = purchased.firstOrNull { it.isAcknowledged }
        if (acknowledged != null) {
            onPurchased()
        } else if (purchased.isNotEmpty()) {
            acknowledge(purchased.first())
        } else {
            notifyPurchaseStateChanged()
        }
    }

    private fun acknowledge(purchase: Purchase) {
        val client = billingClient ?: return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        client.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onPurchased()
            } else {
                // Not acknowledged: REMOVE_ADS_KEY stays as it was; the next check retries.
                notifyPurchaseStateChanged()
            }
        }
    }

    private fun onPurchased() {
        val pref = AppPref.getInstance()
        pref.setValue(AppPref.REMOVE_ADS_KEY, true)
        pref.setValue(AppPref.IS_PURCHASE_PENDING, false)
        notifyPurchaseStateChanged()
    }

    private fun notifyPurchaseStateChanged() {
        runOnUiThread {
            if (!isDestroyed) {
                getCompletionCallback()?.onComplete()
            }
        }
    }

    /**
     * Runs block with a connected billing client, connecting first when needed. When the
     * connection fails (no store on the device), block doesn't run.
     */
    private fun withBillingClient(block: (BillingClient) -> Unit) {
        val client = billingClient ?: BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            block(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    block(client)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * The full-screen loading dialog; visible while a screen waits for something.
     */
    inner class LoadingOverlay {
        private var dialog: Dialog? = null

        fun setVisible(visible: Boolean) {
            if (visible) {
                if (dialog?.isShowing != true) {
                    dialog = showLoadingDialog()
                }
            } else {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    /**
     * Process-wide state kept for the application class and the splash screen.
     */
    class AppStateHolder {
        var isDiscoveryActivityState: Boolean = false
    }

    companion object {
        private const val PRODUCT_AD_FREE = "ad_free"
        private const val PRODUCT_REMOVE_ADS = "remove_ads"

        val appStateHolder = AppStateHolder()

        /**
         * Plain state set through setLaunchFlag; the splash screen clears it when it starts.
         */
        private var launchFlag = false

        fun setLaunchFlag(flag: Boolean) {
            launchFlag = flag
        }
    }
}
