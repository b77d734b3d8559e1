/*
 * Holds app-wide values in one singleton object: intent and preference key strings, runtime
 * permission arrays with their request codes, directory paths under external storage, and mutable
 * state such as the selected equalizer, band levels and current device address. Because it is an
 * object, every var here is global state shared by all readers and writers, and no synchronization
 * guards it.
 */
package ads

import android.os.Environment

import com.sm.evnotra.datalayers.model.EqualizerModel

import java.io.File

object AppConstants {
    var adDataFileKey: String = "adDataFile"
    var launchedFromNotifKey: String = "launchedFromNotif"
    var fromVolumeKey: String = "fromVolume"
    var isReady: Boolean = false
    var selectedEqualizer: EqualizerModel? = null
    /**
     * Permission name strings passed to runtime permission requests; the request codes below let
     * the result callback tell the requests apart.
     */
    val locationPermissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
    )
    val bluetoothPermissions = arrayOf(
        "android.permission.BLUETOOTH_SCAN",
        "android.permission.BLUETOOTH_CONNECT",
    )

    /**
     * Evaluated once, when the object is first accessed; the two paths after it are built from
     * this value with the platform separator.
     */
    private var photoBlenderDir: String = Environment.getExternalStorageDirectory().toString() + File.separator + "Photo Blender"
    private var photoBlenderImagesDir = photoBlenderDir + File.separator + "Photo Blender Images"
    private var tempDir = photoBlenderDir + File.separator + ".temp"
    val locationRequestCode: Int = 9
    val bluetoothRequestCode: Int = 22
    val testActionStartKey: String = "test.action.start"
    val testActionStopKey: String = "test.action.stop"
    val firstPort: Int = 5555
    val bluetoothPermissionsRequestCode: Int = 7777
    val locationPermissionsRequestCode: Int = 8989
    private val thumbnailWidth = 150
    val thumbnailHeight = 150
    /**
     * Five zero-filled slots until some caller writes levels into the shared array.
     */
    var bandLevels: IntArray = IntArray(5)
    var equalizerIdKey: String = "EQUALIZER_ID"
    var equalizerNameKey: String = "EQUALIZER_NAME"
    /**
     * Empty until a device address is assigned; readers see the empty string before then.
     */
    var currentDeviceAddress: String = ""
}
