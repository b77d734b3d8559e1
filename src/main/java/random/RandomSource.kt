package random

import java.util.Random

/**
 * A source of random number generators; subclasses decide which generator a call gets.
 */
abstract class RandomSource {
    abstract fun createRandom(): Random
}
