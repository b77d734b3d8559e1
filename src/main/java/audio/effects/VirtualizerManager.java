package audio.effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Virtualizer;

public abstract class VirtualizerManager {

    public static Virtualizer virtualizer;


    /**
     * Constructor failures propagate here, unlike in enable.
     */
    public static Virtualizer getVirtualizer() {
        if (virtualizer == null) {
            virtualizer = new Virtualizer(Integer.MAX_VALUE, 0);
        }
        return virtualizer;
    }


    public static void enable() {

        try {
            if (virtualizer == null) {
                // Highest priority, audio session 0.
                virtualizer = new Virtualizer(Integer.MAX_VALUE, 0);
                virtualizer.setEnabled(false);
            }
            virtualizer.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the instance lets the next enable build a fresh one.
            virtualizer = null;
        }
    }

    // Releases the effect on a background thread.
    public static void release() {
        if (virtualizer != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Local copy guards against the field being cleared between the check and
                        // the call.
                        AudioEffect effect = virtualizer;
                        if (effect != null) {
                            effect.release();
                            virtualizer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
