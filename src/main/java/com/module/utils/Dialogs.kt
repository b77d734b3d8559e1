package com.module.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager

import com.common.module.utils.SCREEN_WIDTH
import com.module.databinding.SmDialogBuyAdfreeBinding
import com.module.databinding.SmDialogRateAppBinding

/**
 * Offers the ad-free version: buy runs onBuy and closes the dialog, cancel only closes it.
 */
fun showDialogBuyAdFree(activity: Activity, onBuy: () -> Unit) {
    val dialog = Dialog(activity)
    val binding = SmDialogBuyAdfreeBinding.inflate(activity.layoutInflater)
    dialog.setContentView(binding.root)
    styleWindow(dialog)
    binding.tvBuy.setOnClickListener {
        onBuy()
        dialog.dismiss()
    }
    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Asks for a rating: rate now runs onRate and closes the dialog, later only closes it.
 */
fun showRateAppDialog(activity: Activity, onRate: () -> Unit) {
    val dialog = Dialog(activity)
    val binding = SmDialogRateAppBinding.inflate(activity.layoutInflater)
    dialog.setContentView(binding.root)
    styleWindow(dialog)
    binding.tvRateNow.setOnClickListener {
        onRate()
        dialog.dismiss()
    }
    binding.tvLater.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Transparent window background and 90% of the screen width, as the app's other dialogs.
 */
private fun styleWindow(dialog: Dialog) {
    dialog.window?.let {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(it.attributes)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        it.attributes = layoutParams
    }
}
