package bluetooth.callbacks;

/**
 * No default methods, so implementers must provide all three callbacks.
 */
public interface StateListener {
    void onStateChanged(int state);

    void onError(int errorType);

    void onResult(boolean isScanCompleted, String message);
}
