/*
 * Shows a one-screen prompt built from JSON read by readeDataFromFile, where the parsed
 * changeStatus supplies a logo, a description and one or two button labels. onCreate inflates the
 * binding before init, because init fills its views and then attaches this activity as the click
 * listener. onClick reads the same adDataResponse field, so clicks rely on init having run first;
 * one target opens the store URL and the other starts MainActivity.
 */
package com.sm.evnotra.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.binding.ImageTextRowBinding
import bluetooth.callbacks.CompletionCallback
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.google.gson.Gson
import res.ViewIds
import com.common.module.utils.readeDataFromFile

class DemoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ImageTextRowBinding
    private lateinit var adDataResponse: AdDataResponse

    private fun init() {
        val rawData = readeDataFromFile(this)
        adDataResponse = Gson().fromJson(rawData, AdDataResponse::class.java)
        val changeStatus = adDataResponse.changeStatus

        try {
            // If Glide throws, the error is only logged and the texts below are still filled in.
            Glide.with(this).load(changeStatus?.appLogo).into(binding.imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.titleText.text = changeStatus?.description
        // The button text may carry two labels separated by "##"
        val buttonValues = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (buttonValues != null && buttonValues.size == 2) {
            val labels = changeStatus?.buttonText?.split("##".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            binding.subtitleText.text = labels?.get(0)
            binding.valueText.text = labels?.get(1)
            bindClickListeners()
        } else {
            binding.valueText.text = changeStatus?.buttonText
            bindClickListeners()
        }
    }

    private fun openUrl(url: String?) {
        // A null URL does nothing; otherwise an ACTION_VIEW intent is started for the parsed URI.
        url?.let {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(it)
                startActivity(this)
            }
        }
    }

    private fun openMainScreen() {
        Intent(this, MainActivity::class.java).apply {
            putExtra("comeFromDemo", true)
            startActivity(this)
        }
        // Finishing here removes this screen from the back stack, so back from MainActivity does
        // not return to it.
        finish()
    }

    private fun bindClickListeners() {
        binding.valueText.setOnClickListener(this)
        binding.detailText.setOnClickListener(this)
    }

    override fun onClick(it: View?) {
        when (it?.id) {
            ViewIds.storeButton -> openUrl(adDataResponse.changeStatus?.playStoreUrl)
            ViewIds.continueButton -> openMainScreen()
        }
    }

    override fun onBackPressed() {
        // Back closes this activity along with the activities beneath it in the same affinity,
        // instead of returning to them.
        finishAffinity()
    }

    override fun getTitleResId(): Int? = null

    override fun getCompletionCallback(): CompletionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageTextRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
