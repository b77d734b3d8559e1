/*
 * Each constant reads the app.R string named on its right. The left-hand name can differ from that
 * string's name: effectLabel reads apply, selectedEffectLabel reads stop, and buyAdFreeText reads
 * settings.
 */
package res;

/**
 * String ids of the app, as app.R assigns them.
 */
public final class StringResources {
    public static final int buyAdFreeText = app.R.string.settings;
    public static final int effectLabel = app.R.string.apply;
    public static final int feedbackSubject = app.R.string.feedback_subject;
    public static final int licenseTitle = app.R.string.licenses;
    public static final int notificationBody = app.R.string.notification_body;
    public static final int notificationTitle = app.R.string.notification_title;
    public static final int permissionMessage = app.R.string.permission_message;
    public static final int permissionTitle = app.R.string.permission_title;
    public static final int selectedEffectLabel = app.R.string.stop;
    public static final int versionLabel = app.R.string.version_label;

    /**
     * Private, so only the static ids are used.
     */
    private StringResources() {
    }
}
