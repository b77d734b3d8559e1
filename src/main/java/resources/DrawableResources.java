package resources;

/**
 * Drawable ids of the app, as app.R assigns them.
 */
public final class DrawableResources {
    public static final int bg_less_rounded = app.R.drawable.bg_less_rounded;
    public static final int bg_less_rounded_unselect = app.R.drawable.bg_less_rounded_unselect;
    public static final int emptyDevices = app.R.drawable.ic_empty_devices;
    public static final int equalizer_icon = app.R.drawable.equalizer_icon;

    private DrawableResources() {
    }
}
