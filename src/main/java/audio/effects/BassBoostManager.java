package audio.effects;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;

public abstract class BassBoostManager {

    public static BassBoost bassBoost;

    /**
     * Constructor failures propagate here, unlike in enable.
     */
    public static BassBoost getBassBoost() {
        if (bassBoost == null) {
            // Highest priority, audio session 0.
            bassBoost = new BassBoost(Integer.MAX_VALUE, 0);
        }
        return bassBoost;
    }

    public static void enable() {
        try {
            if (bassBoost == null) {
                bassBoost = new BassBoost(Integer.MAX_VALUE, 0);
                bassBoost.setEnabled(false);
            }
            bassBoost.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the instance lets the next enable build a fresh one.
            bassBoost = null;
        }
    }

    // Releases the effect on a background thread.
    public static void release() {
        if (bassBoost != null) {
            // The field is cleared on the calling thread, so an enable that follows at once
            // builds a new effect instead of turning on the one released below.
            final AudioEffect effect = bassBoost;
            bassBoost = null;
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
