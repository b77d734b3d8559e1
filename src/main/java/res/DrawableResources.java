/*
 * Each constant takes its value from the app.R drawable on its right, so callers name a drawable
 * by the left-hand name; deviceIcon, for one, points at ic_adv.
 */
package res;

/**
 * Drawable ids of the app, as app.R assigns them.
 */
public final class DrawableResources {
    public static final int audioDeviceIcon = app.R.drawable.ic_audio_device;
    public static final int deviceBackground = app.R.drawable.bg_device;
    public static final int deviceIcon = app.R.drawable.ic_adv;
    public static final int effectBackground = app.R.drawable.bg_effect;
    public static final int ic_reward = app.R.drawable.ic_reward;
    public static final int ic_save = app.R.drawable.ic_save;
    public static final int logo = app.R.drawable.logo;
    public static final int selectedDeviceBackground = app.R.drawable.bg_device_selected;
    public static final int selectedEffectBackground = app.R.drawable.bg_effect_selected;

    /**
     * Private, so the class is used only through its static ids.
     */
    private DrawableResources() {
    }
}
