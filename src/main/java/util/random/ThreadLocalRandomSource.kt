/*
 * Supplies RandomSource with the current thread's shared ThreadLocalRandom instance.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class ThreadLocalRandomSource : RandomSource() {

	override fun createRandom(): Random = ThreadLocalRandom.current()

}
