/*
 * Shows bundled license HTML from the assets license folder in a WebView, under a toolbar whose
 * end icon acts as back. onCreate inflates the binding, and init then sets the toolbar, side
 * margins and status bar color before loading the page. After that, the root view is padded by the
 * system bar insets.
 */
package com.sm.evnotra.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import bluetooth.callbacks.CompletionCallback
import com.common.module.databinding.CommanActivityWebviewAllBinding
import java.io.IOException
import res.ColorRes
import res.StringResources

class LicenseDetailActivity : BaseActivity() {
    private lateinit var binding: CommanActivityWebviewAllBinding

    private fun init() {
        setUpToolbar()

        val layoutParams = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are in pixels: 20 on the left and right, and none above or below.
        layoutParams.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = layoutParams
        val color = ContextCompat.getColor(this, ColorRes.statusBarColor)
        window.statusBarColor = color

        loadUrl()
    }

    private fun loadUrl() {
        val webView = binding.wvAll
        webView.clearCache(true)
        webView.settings.builtInZoomControls = true
        webView.setInitialScale(2)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        try {
            val list = assets.list("license")!!
            // Each .html name starts a new load in the same WebView, so when several files match,
            // later calls replace the earlier pages.
            for (fileName in list) {
                if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".html")) {
                    webView.loadUrl("file:///android_asset/license/$fileName")
                }
            }
        } catch (e: IOException) {
            // A failed asset listing is only logged, which leaves the WebView without a page.
            e.printStackTrace()
        }
    }

    private fun onBackClicked(view: View, licenseDetailActivity: LicenseDetailActivity) {
        licenseDetailActivity.onBackPressed()
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(StringResources.licenseTitle)
        binding.ivEnd.visibility = View.VISIBLE
        binding.ivEnd.setOnClickListener { onBackClicked(view = it, licenseDetailActivity = this) }
    }

    override fun getTitleResId(): Int? = null

    override fun getCompletionCallback(): CompletionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the root by the status and navigation bar insets keeps the content from
            // being drawn under those bars. Returning the insets unchanged lets child views still
            // receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
