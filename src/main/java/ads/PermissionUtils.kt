package ads

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * The rationale dialog on screen, if any; dismissDialog closes it.
     */
    private var dialog: AlertDialog? = null

    /**
     * True when every permission is granted (also for an empty array).
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all { isGranted(context, it) }
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with this request code.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * True when the system will still show its prompt for some permission not yet granted, that
     * is, the user denied it without choosing "don't ask again".
     */
    fun canRequestAgain(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any {
            !isGranted(activity, it) &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * True when some permission is not granted and no rationale may be shown for it. This also
     * holds for a permission that was never asked for.
     */
    fun isPermanentlyDenied(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any {
            !isGranted(activity, it) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * Shows the rationale dialog; a button closes it and then passes itself to its action.
     * Back and outside touches don't close it, so one of the two actions always runs.
     */
    fun showRationaleDialog(
        activity: Activity,
        title: String,
        message: String,
        retry: (View) -> Unit,
        onContinue: (View) -> Unit,
    ) {
        dismissDialog()
        val alert = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Retry", null)
            .setNegativeButton("Continue", null)
            .setCancelable(false)
            .create()
        alert.setOnDismissListener {
            if (dialog === alert) dialog = null
        }
        dialog = alert
        alert.show()
        // Listeners on the buttons themselves, so the actions receive the button view.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            alert.dismiss()
            retry(view)
        }
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view ->
            alert.dismiss()
            onContinue(view)
        }
    }

    /**
     * The same dialog as showRationaleDialog: onClick is the retry action, onDismiss the continue
     * action.
     */
    fun showPermissionRationale(
        activity: Activity,
        title: String,
        message: String,
        onClick: (View?) -> Unit,
        onDismiss: (View?) -> Unit,
    ) {
        showRationaleDialog(activity, title, message, onClick, onDismiss)
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
