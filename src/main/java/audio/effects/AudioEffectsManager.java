/*
 * Turns on the equalizer, virtualizer and bass boost effects in turn, and releases the same three
 * in turn.
 */
package audio.effects;

public abstract class AudioEffectsManager {

    public static void enableAll() {
        EqualizerManager.enable();
        VirtualizerManager.enable();
        BassBoostManager.enable();
    }

    public static void releaseAll() {
        EqualizerManager.release();
        VirtualizerManager.release();
        BassBoostManager.release();
    }
}
