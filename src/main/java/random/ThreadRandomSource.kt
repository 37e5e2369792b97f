/*
 * Supplies random values from the calling thread's ThreadLocalRandom and ignores any constructor
 * argument, always passing 0 to the base class.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randombase.PlatformRandomSource

class ThreadRandomSource : PlatformRandomSource {
    constructor() : super(0)

    constructor(variant: Int) : super(0)

    override val random: Random get() = ThreadLocalRandom.current()

    /**
     * The upper bound is exclusive, so results run from 0 to 0x7fff0000 minus one.
     */
    override fun nextRandomInt(): Int = ThreadLocalRandom.current().nextInt(0, 0x7fff0000)
}
