/*
 * Names layout ids by role rather than file: settingsLayout holds activity_main, gridRowsLayout
 * holds activity_setting and recyclerPanelLayout holds activity_paired_devices.
 */
package resources;

/**
 * Layout ids of the app, as app.R assigns them.
 */
public final class LayoutIds {
    public static final int gridRowsLayout = app.R.layout.activity_setting;
    public static final int itemTitleLayout = app.R.layout.activity_splash;
    public static final int listPanelLayout = app.R.layout.activity_volume_manager;
    public static final int recyclerPanelLayout = app.R.layout.activity_paired_devices;
    public static final int settingsLayout = app.R.layout.activity_main;

    private LayoutIds() {
    }
}
