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
            // The field is cleared on the calling thread, so an enable that follows at once
            // builds a new effect instead of turning on the one released below.
            final AudioEffect effect = virtualizer;
            virtualizer = null;
            new Thread() {
                @Override
                public void run() {
                    try {
                        effect.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
