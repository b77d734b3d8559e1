/*
 * Shows a web page in a WebView whose address comes from the launching intent's "url" extra, under
 * a toolbar titled with the privacy policy string. onCreate must inflate the binding before init,
 * setUpToolbar and loadUrl run, because each of them reads binding. It then pads the root view by
 * the system bar insets so that content sits clear of the status and navigation bars.
 */
package com.common.module.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.common.module.R
import com.common.module.databinding.CommanActivityWebviewAllBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    private lateinit var binding: CommanActivityWebviewAllBinding

    private fun init() {
        setUpToolbar()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        val params = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes raw pixels, not dp, so 20 gives a narrower gap on denser screens.
        params.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = params
        loadUrl()
    }

    private fun loadUrl() {
        try {
            if (intent == null) {
                finish()
            }
            binding.wvAll.clearCache(true)
            binding.wvAll.settings.javaScriptEnabled = true
            binding.wvAll.settings.builtInZoomControls = true
            // Scale 1 together with overview mode and a wide viewport makes the page open zoomed
            // out to fit the screen width.
            binding.wvAll.setInitialScale(1)
            binding.wvAll.settings.loadWithOverviewMode = true
            binding.wvAll.settings.useWideViewPort = true
            // The intent and its "url" extra are both forced non-null here, so a missing extra
            // throws, and the catch below ignores that exception.
            binding.wvAll.loadUrl(intent!!.getStringExtra("url")!!)
        } catch (ignored: Exception) {

        }
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.privacy_policy)
        binding.ivEnd.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setUpToolbar()
        loadUrl()


    }

}
