/*
 * Random helpers seeded from the current time: uniform values with an inclusive upper bound, a
 * Gaussian clipped to (-1, 1), and a random sign.
 */
package com.global.live.ui.live.view.giftfalling

import java.util.Random
import kotlin.math.abs

class Randomizer {
    private val random = Random(System.currentTimeMillis())
    /**
     * Returns a value in [0, max + 1).
     */
    fun randomDouble(max: Int): Double {
        return random.nextDouble() * (max + 1)
    }

    fun randomInt(min: Int, max: Int, gaussian: Boolean = false): Int {
        return min + randomInt(max - min, gaussian)
    }

    /**
     * Both modes return 0..max, because |gaussian| < 1 is scaled by max + 1; gaussian mode favours
     * small values.
     */
    fun randomInt(max: Int, gaussian: Boolean = false): Int {
        return if (gaussian) {
            (abs(randomGaussian()) * (max + 1)).toInt()
        } else {
            random.nextInt(max + 1)
        }
    }

    fun randomGaussian(): Double {
        // Scales a standard normal by 1/3 and redraws anything outside (-1, 1).
        val r = random.nextGaussian() / 3
        return if (r <= -1 || r >= 1) {
            randomGaussian()
        } else {
            r
        }
    }

    fun randomSignum(): Int {
        return if (random.nextBoolean()) {
            1
        } else {
            -1
        }
    }
}
