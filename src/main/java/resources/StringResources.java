/*
 * Each name reads the app.R string of nearly the same name, except volumeManagerTitle, which reads
 * volume_manager.
 */
package resources;

/**
 * String ids of the app, as app.R assigns them.
 */
public final class StringResources {
    public static final int bluetoothPermissionMessage = app.R.string.bluetooth_permission_message;
    public static final int bluetoothPermissionTitle = app.R.string.bluetooth_permission_title;
    public static final int deviceNotFound = app.R.string.device_not_found;
    public static final int disable = app.R.string.disable;
    public static final int enable = app.R.string.enable;
    public static final int locationPermissionMessage = app.R.string.location_permission_message;
    public static final int locationPermissionTitle = app.R.string.location_permission_title;
    public static final int notification_text = app.R.string.notification_text;
    public static final int volumeManagerTitle = app.R.string.volume_manager;

    /**
     * Private, so only the static ids are used.
     */
    private StringResources() {
    }
}
