package audio.effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

public abstract class EqualizerManager {

    public static Equalizer equalizer;

    /**
     * Returns null when the effect cannot be created; callers must check.
     */
    public static Equalizer getEqualizer() {
        if (equalizer == null) {
            try {
                equalizer = new Equalizer(Integer.MAX_VALUE, 0);
            } catch (Exception ignored) {
            }
        }
        return equalizer;
    }

    /**
     * Any failure leaves the field null, so the next call retries creation.
     */
    public static void enable() {
        try {
            if (equalizer == null) {
                equalizer = new Equalizer(Integer.MAX_VALUE, 0);
            }
            equalizer.setEnabled(true);
        } catch (Exception e) {
            equalizer = null;
        }
    }

    // Releases the effect on a background thread.
    public static void release() {
        if (equalizer != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Read once into a local so a concurrent clear cannot cause a null
                        // dereference.
                        AudioEffect effect = equalizer;
                        if (effect != null) {
                            effect.release();
                            equalizer = null;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }.start();
        }
    }
}
