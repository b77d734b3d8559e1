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
            // The field is cleared on the calling thread, so an enable that follows at once
            // builds a new effect instead of turning on the one released below.
            final AudioEffect effect = equalizer;
            equalizer = null;
            new Thread() {
                @Override
                public void run() {
                    try {
                        effect.release();
                    } catch (Exception ignored) {
                    }
                }
            }.start();
        }
    }
}
