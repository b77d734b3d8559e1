/*
 * Single-method callback with no arguments, fired when an operation completes.
 */
package bluetooth.callbacks;

public interface CompletionCallback {
    void onComplete();
}
