/*
 * Shared UI and file helpers. Screen size is cached in top-level variables by
 * setBaseWindowDimensions, and the Play Store dialog sizes itself from SCREEN_WIDTH. That makes
 * the call order matter: while the width is still 0, the dialog width comes out as 0. The dialog
 * fills its views from an AdsOfThisCategory item and passes the Yes click on to the caller's
 * listener. readeDataFromFile returns the whole ad data file as UTF-8 text.
 */
package com.common.module.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.common.module.R
import com.common.module.model.AdsOfThisCategory
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Pixel sizes, left at 0 until setBaseWindowDimensions runs.
 */
var SCREEN_HEIGHT = 0
var SCREEN_WIDTH = 0

fun setBaseWindowDimensions(context: Context) {
    val metrics = context.resources.displayMetrics
    SCREEN_HEIGHT = metrics.heightPixels
    SCREEN_WIDTH = metrics.widthPixels
}

/**
 * The name is set even when ivIcon is null. When ivIcon is set, a null context throws inside the
 * try, and the catch only prints it, so the image stays unloaded.
 */
fun loadImageFromPath(ivIcon: ImageView?,icon: String?,appName: String?,tvApplName: TextView?,context: Activity?) {
    tvApplName?.text = appName

    try{
        if(ivIcon != null) {
            Glide.with(context!!)
                    .load(icon)
                    .thumbnail(0.2f)
                    .into(ivIcon)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun showNavigateToPlaystoreDialog(
        context: Activity,
        adsOfThisCategory: AdsOfThisCategory,
        playstoreClickListner: View.OnClickListener
) {

    val dialog = Dialog(context)
    dialog.setContentView(R.layout.dialog_navigate_playstore)
    val params = WindowManager.LayoutParams()
    val window = dialog.window
    if (window != null) {
        params.copyFrom(dialog.window!!.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This replaces the MATCH_PARENT width with 90% of the screen, e.g. 1080 - 108 = 972 px.
        params.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = params
    }

    val ivAdvAppIcon: AppCompatImageView = dialog.findViewById(R.id.ivAdvAppLogo)
    val tvApplName: AppCompatTextView = dialog.findViewById(R.id.tvAdvAppName)
    val tvMessage: TextView = dialog.findViewById<AppCompatTextView>(R.id.tvAdvDescription)
    val btnYes: View = dialog.findViewById<AppCompatTextView>(R.id.tvYes)
    val btnNo: View = dialog.findViewById<AppCompatTextView>(R.id.tvNo)

    loadImageFromPath(ivAdvAppIcon, adsOfThisCategory.appLogo, adsOfThisCategory.appName, tvApplName, context)
    // Joined with no added spaces, so any spacing must come from the two string resources.
    tvMessage.text = context.resources.getString(R.string.are_you_sure_you_want_to_open) + adsOfThisCategory.appName + context.resources.getString(R.string.in_playstore)
    // The dialog is dismissed before the listener runs, and the listener receives the Yes view as
    // v.
    btnYes.setOnClickListener { v ->
        dialog.dismiss()
        playstoreClickListner.onClick(v)
    }
    btnNo.setOnClickListener {
        dialog.dismiss()

    }

    // Only outside touches are blocked. The back key can still cancel the dialog.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

var AD_FILE_NAME = "adDataFile"

/**
 * Reads the file in the app's data directory named by AD_FILE_NAME, using available() as the
 * buffer size. Any IOException, including a missing file, is printed and yields "".
 */
fun readeDataFromFile(context: Context): String {
    var fileData = ""
    try {
        val dirData = context.applicationInfo.dataDir
        val file = File(dirData + "/" + AD_FILE_NAME)
        val fileInputStream = FileInputStream(file)
        val bytes = ByteArray(fileInputStream.available())
        fileInputStream.read(bytes)
        fileInputStream.close()
        fileData = String(bytes, Charsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return fileData
}
