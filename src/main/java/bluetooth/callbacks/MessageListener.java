/*
 * Single-method callback that receives one message as a String.
 */
package bluetooth.callbacks;

public interface MessageListener {
    void onMessage(String message);
}
