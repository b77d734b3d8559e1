/*
 * Builds and shows modal Dialogs for confirmation, deletion, unpairing, progress, loading, app
 * update, reward offers and equalizer-name entry. Nearly every function follows one pattern: set a
 * layout or view binding, copy the window's current attributes into fresh LayoutParams, make the
 * window background transparent, size the width from SCREEN_WIDTH with wrapped height, wire the
 * buttons, then show. Results reach callers through a View.OnClickListener or MessageListener
 * fired from the positive button. The functions that return the Dialog let the caller dismiss it
 * later, which matters for the non-cancelable ones.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import bluetooth.callbacks.MessageListener

import com.common.module.utils.SCREEN_WIDTH
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.EqualizerEffectTable

import app.R
import app.ui.binding.EditTextPanelBinding
import app.ui.binding.LottieRowBinding
import app.ui.binding.ThreeTextRowBinding

/**
 * The delete button dismisses first and then forwards its click to the caller's listener, so the
 * callback runs with the dialog already closed; cancel only dismisses.
 */
fun Context.showDeleteDialog(delete: View.OnClickListener) {
    val connectingDialog = Dialog(this)
    connectingDialog.setContentView(R.layout.layout_delete_screen_alert)
    val layoutParams = WindowManager.LayoutParams()
    val window = connectingDialog.window
    window?.run {
        // Copying the existing attributes keeps fields such as gravity, so only width and height
        // change when the params are assigned back.
        layoutParams.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // This overrides the MATCH_PARENT set two lines up with 90% of the screen width, using
        // integer division: SCREEN_WIDTH 1080 gives 1080 - 108 = 972, and 1085 gives 1085 - 108 =
        // 977.
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        attributes = layoutParams
    }
    // The cast requires the layout to contain these ids as AppCompatTextView; a missing id or a
    // different view type throws here.
    val cancelBtn = connectingDialog.findViewById<View>(R.id.cancel) as AppCompatTextView
    val deleteBtn = connectingDialog.findViewById<View>(R.id.delete_btn) as AppCompatTextView
    cancelBtn.setOnClickListener {
        connectingDialog.dismiss()
    }
    deleteBtn.setOnClickListener {
        connectingDialog.dismiss()
        delete.onClick(it)
    }
    connectingDialog.show()
}

/**
 * firstTextId is the confirming button and secondTextId only closes. As in the delete dialog, the
 * dialog closes before the listener runs.
 */
fun Context.showConfirmDialog(onClickListener: View.OnClickListener) {
    val alert = Dialog(this)
    val binding = ThreeTextRowBinding.inflate(LayoutInflater.from(this))
    alert.setContentView(binding.root)
    val window = alert.window

    window?.let {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(it.attributes)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        it.attributes = layoutParams
    }

    binding.secondTextId.setOnClickListener {
        alert.dismiss()
    }
    binding.firstTextId.setOnClickListener {
        alert.dismiss()
        onClickListener.onClick(it)
    }
    alert.show()
}

/**
 * Has a single close button and leaves cancelability at its default, so back press and outside
 * touches also close it.
 */
fun Context.showCloseDialog() {
    val alert = Dialog(this)
    alert.setContentView(R.layout.dialog_refreshed_results)
    val window = alert.window
    val layoutParams = WindowManager.LayoutParams()
    window?.apply {
        layoutParams.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        attributes = layoutParams
    }
    val closeBtn = alert.findViewById<View>(R.id.closeBtn) as AppCompatImageView
    closeBtn.setOnClickListener { alert.dismiss() }
    alert.show()
}

/**
 * Shown already and returned. setCancelable(false) blocks back press and outside touches, so only
 * the caller's dismiss on the returned Dialog removes it.
 */
fun Context.showProgressDialog(): Dialog {
    val builder = Dialog(this)
    val binding = LottieRowBinding.inflate(LayoutInflater.from(this))
    builder.setContentView(binding.root)
    val window = builder.window

    window?.let {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(it.attributes)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        it.attributes = layoutParams
    }

    builder.setCancelable(false)
    builder.show()
    return builder
}

/**
 * isSaveMode picks which of two panels is visible. Each panel confirms through its own button with
 * a different duplicate check, and on success the listener receives the trimmed name before the
 * dialog closes. Because the dialog is not cancelable, only the buttons close it.
 */
fun showEqualizerSaveDialog(
    context: Activity,
    onEqualizerSaveInterface: MessageListener,
    isSaveMode: Boolean,
    lstEqualizerEffect: ArrayList<EqualizerEffectTable>,
): Dialog {
    val builder = Dialog(context)
    val binding = EditTextPanelBinding.inflate(context.layoutInflater)
    builder.setContentView(binding.root)
    val layoutParams = WindowManager.LayoutParams()

    builder.window?.let {
        layoutParams.copyFrom(it.attributes)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        it.attributes = layoutParams
    }
    builder.setCancelable(false)
    binding.inputId.requestFocus()
    binding.inputId.isFocusable = true
    if (isSaveMode) {
        binding.containerId.visibility = View.VISIBLE
        binding.editPanelId.visibility = View.GONE
    } else {
        binding.containerId.visibility = View.GONE
        binding.editPanelId.visibility = View.VISIBLE
    }
    binding.hintTextId.setOnClickListener {
        // Trimming means input made only of spaces counts as empty and gets the invalid-name
        // error.
        val value = binding.inputId.text.toString().trim()
        if (value.isNotEmpty()) {
            // Exact, case-sensitive match against the in-memory list, skipping entries with a null
            // name. For example, input " Rock " is trimmed to "Rock" and is rejected when an
            // effect named "Rock" exists, while "rock" is accepted.
            val filteredList = lstEqualizerEffect.filter {
                it.effectName != null && it.effectName == value
            }
            if (filteredList.isNotEmpty()) {
                // On a duplicate the error is shown on the field and the dialog stays open for
                // another attempt.
                binding.inputId.error = context.getString(R.string.name_already_exist)
            } else {
                onEqualizerSaveInterface.onMessage(value)
                builder.dismiss()
            }
        } else {
            binding.inputId.error = context.getString(R.string.enter_a_valid_name)
        }
    }
    binding.valueTextId.setOnClickListener {
        val value = binding.inputId.text.toString().trim()
        if (value.isNotEmpty()) {
            // This check runs the DAO query inside the click handler. If getInstance returns null,
            // isExistInDb is null, that is not equal to true, and the name is accepted.
            val db = SelectedPairedDeviceDatabase.getInstance(context)
            val isExistInDb = db?.selectedPairedDevicesDao()?.isEffectNameInDatabase(value)
            if (isExistInDb == true) {
                binding.inputId.error = context.getString(R.string.name_already_exist)
            } else {
                onEqualizerSaveInterface.onMessage(value)
                builder.dismiss()
            }
        } else {
            binding.inputId.error = context.getString(R.string.enter_a_valid_name)
        }
    }
    // Both this button and firstTextId close the dialog without calling the listener.
    binding.subtitleTextId.setOnClickListener {
        builder.dismiss()
    }
    binding.firstTextId.setOnClickListener {
        builder.dismiss()
    }
    builder.show()
    return builder
}

/**
 * Takes the Context as a parameter rather than as a receiver. It is not cancelable, so only the OK
 * button closes it.
 */
fun showOkDialog(context: Context) {
    val alert = Dialog(context)
    alert.setContentView(R.layout.dialog_wrong)
    val window = alert.window
    val layoutParams = WindowManager.LayoutParams()
    window?.apply {
        layoutParams.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        attributes = layoutParams
    }
    alert.setCancelable(false)
    val okBtn: AppCompatTextView = alert.findViewById(R.id.ok_btn)
    okBtn.setOnClickListener { alert.dismiss() }
    alert.show()
}

fun Context.showDialogForCheckUpdate() {
    val alert = Dialog(this)
    alert.setContentView(R.layout.update_app_layout)
    val window = alert.window
    val layoutParams = WindowManager.LayoutParams()
    window?.apply {
        layoutParams.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        attributes = layoutParams
    }
    val updateBtn = alert.findViewById<TextView>(R.id.update_btn)
    val closeBtn = alert.findViewById<AppCompatImageView>(R.id.closeBtn)
    // Starts the update flow through AppUtils before cancelling. cancel also fires any cancel
    // listener, unlike dismiss.
    updateBtn.setOnClickListener {
        AppUtils.startAppUpdate(this@showDialogForCheckUpdate)
        alert.cancel()
    }
    closeBtn.setOnClickListener {
        alert.cancel()
    }
    // Only outside touches are blocked here; back press still cancels, because setCancelable is
    // not turned off.
    alert.setCanceledOnTouchOutside(false)
    alert.show()
}

fun Context.showRewardAdsDialog(
    rewardAdsClickListener: View.OnClickListener,
): Dialog {
    val builder = Dialog(this)
    builder.setContentView(R.layout.reward_dialog)
    val layoutParams = WindowManager.LayoutParams()
    val window = builder.window
    // These views are looked up before the window is sized; that works because setContentView has
    // already attached the layout.
    val closeBtn = builder.findViewById<AppCompatImageView>(R.id.closeBtn)
    val watchAdBtn = builder.findViewById<AppCompatTextView>(R.id.watchAdBtn)
    window?.let {
        layoutParams.copyFrom(it.attributes)
        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        it.attributes = layoutParams
    }

    closeBtn.setOnClickListener { builder.dismiss() }
    watchAdBtn.setOnClickListener {
        // Unlike the delete and confirm dialogs, the caller's listener runs while the dialog is
        // still showing, and the dismiss follows.
        rewardAdsClickListener.onClick(it)
        builder.dismiss()
    }
    builder.setCanceledOnTouchOutside(false)
    builder.show()
    return builder
}

/**
 * Fills the whole screen (MATCH_PARENT on both axes, no 90% width) and blocks both back press and
 * outside touches. The caller must dismiss the returned Dialog.
 */
fun Context.showLoadingDialog(): Dialog {
    val connectingDialog = Dialog(this)
    connectingDialog.setContentView(R.layout.loading_ads_alert)
    val layoutParams = WindowManager.LayoutParams()
    val window = connectingDialog.window
    window?.apply {
        layoutParams.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes = layoutParams
    }
    connectingDialog.setCanceledOnTouchOutside(false)
    connectingDialog.setCancelable(false)
    connectingDialog.show()
    return connectingDialog
}

/**
 * Same flow as the delete dialog, using the unpair layout and its ids. The unpair click dismisses
 * before the caller's listener runs.
 */
fun Context.showUnpairDialog(unpair: View.OnClickListener) {
    val connectingDialog = Dialog(this)
    connectingDialog.setContentView(R.layout.layout_unpair_screen_alert)
    val layoutParams = WindowManager.LayoutParams()
    val window = connectingDialog.window
    window?.apply {
        layoutParams.copyFrom(attributes)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        attributes = layoutParams
    }
    val cancelBtn = connectingDialog.findViewById<View>(R.id.unpair_cancel_btn) as AppCompatTextView
    val deleteBtn = connectingDialog.findViewById<View>(R.id.unpair_btn) as AppCompatTextView
    cancelBtn.setOnClickListener {
        connectingDialog.dismiss()
    }
    deleteBtn.setOnClickListener {
        connectingDialog.dismiss()
        unpair.onClick(it)
    }
    connectingDialog.show()
}
