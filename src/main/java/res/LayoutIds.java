/*
 * Names app.R layout ids by role rather than by file; for example, listScreen holds
 * activity_equalizer_manager and controlPanel holds activity_equalizer.
 */
package res;

/**
 * Layout ids of the app, as app.R assigns them.
 */
public final class LayoutIds {
    public static final int controlPanel = app.R.layout.activity_equalizer;
    public static final int demoBanner = app.R.layout.layout_demo_banner;
    public static final int equalizerDeviceItem = app.R.layout.item_equalizer_device;
    public static final int imageTextRow = app.R.layout.activity_demo;
    public static final int listScreen = app.R.layout.activity_equalizer_manager;

    private LayoutIds() {
    }
}
