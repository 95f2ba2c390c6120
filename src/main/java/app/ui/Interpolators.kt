package app.ui

import kotlin.math.floor

/** Seeded value noise for the icon morph. */
object Interpolators {
    /** Noise in -1..1 at ([x], [y]): the seeded values at the four lattice corners, blended smoothly. */
    fun lerp(x: Double, y: Double, seed: Long): Float {
        val x0 = floor(x)
        val y0 = floor(y)
        val fx = smooth(x - x0)
        val fy = smooth(y - y0)
        val ix = x0.toLong()
        val iy = y0.toLong()
        val top = mix(corner(ix, iy, seed), corner(ix + 1, iy, seed), fx)
        val bottom = mix(corner(ix, iy + 1, seed), corner(ix + 1, iy + 1, seed), fx)
        return mix(top, bottom, fy).toFloat()
    }

    private fun smooth(t: Double) = t * t * (3 - 2 * t)

    private fun mix(a: Double, b: Double, t: Double) = a + (b - a) * t

    // A splitmix64 hash of the corner and seed, mapped to -1..1.
    private fun corner(x: Long, y: Long, seed: Long): Double {
        var h = seed + x * -0x61c8864680b583ebL + y * 0x632be59bd9b4e019L
        h = (h xor (h ushr 30)) * -0x40a7b892e31b1a47L
        h = (h xor (h ushr 27)) * -0x6b2fb644ecceee15L
        h = h xor (h ushr 31)
        return (h ushr 11) * (2.0 / (1L shl 53)) - 1.0
    }
}
