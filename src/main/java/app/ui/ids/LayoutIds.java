/*
 * Gives code in app.ui.ids the app.R layout ids under the same names, each field holding exactly
 * that app.R value.
 */
package app.ui.ids;

/**
 * Layout ids of the app, as app.R assigns them.
 */
public final class LayoutIds {
    public static final int edit_text_panel = app.R.layout.edit_text_panel;
    public static final int image_text_panel = app.R.layout.image_text_panel;
    public static final int image_text_row = app.R.layout.image_text_row;
    public static final int lottie_row = app.R.layout.lottie_row;
    public static final int seek_bar_panel = app.R.layout.seek_bar_panel;
    public static final int three_text_row = app.R.layout.three_text_row;
    public static final int vertical_seek_bar_panel = app.R.layout.vertical_seek_bar_panel;

    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private LayoutIds() {
    }
}
