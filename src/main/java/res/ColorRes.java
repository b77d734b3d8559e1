package res;

/**
 * Color ids of the app, as app.R assigns them.
 */
public final class ColorRes {
    public static final int statusBarColor = app.R.color.colorPrimaryDark;

    private ColorRes() {
    }
}
