/*
 * Parses a color given as a list of 3 or 4 numeric channels, each from 0.0 to 1.0, into a packed
 * Android ARGB integer kept in value. parseRaw picks the channel layout by list size, and
 * convertPart scales each channel to 0..255.
 */
package ly.img.android.sdk.config

import android.util.Log

class Color {
    var value: Int = 0

    fun parseRaw(rawValue: Any?) {
        // Input that is not an ArrayList is ignored, and value keeps its previous content.
        val raw = (rawValue as? ArrayList<*>) ?: return

        try {
            value = when {
                raw.size == 4 -> android.graphics.Color.argb(
                    convertPart(rawValue, raw[3]), // alpha
                    convertPart(rawValue, raw[0]), // red
                    convertPart(rawValue, raw[1]), // green
                    convertPart(rawValue, raw[2]) // blue
                )
                raw.size == 3 -> android.graphics.Color.argb(
                    255, // alpha
                    convertPart(rawValue, raw[0]), // red
                    convertPart(rawValue, raw[1]), // green
                    convertPart(rawValue, raw[2]) // blue
                )
                else -> {
                    Log.e("ConfigLoader", "Color array must have 3 value for RGB or 4 values for RGBA, but the value is $rawValue")
                    value
                }
            }
        } catch (ex: Exception) {
            Log.e("ConfigLoader", "can't parse color value $rawValue")
        }
    }

    private fun convertPart(rawValue: Any?, part: Any?): Int {
        val floatPart: Double? = when (part) {
            is Double? -> part
            is Float? -> part?.toDouble()
            is Int? -> part?.toDouble()
            else -> null
        }

        // Missing, non-numeric or out-of-range parts become 255 instead of failing. For example,
        // 0.5 gives (255 * 0.5).toInt() = 127, while 1.5 gives 255.
        return if (floatPart == null || floatPart !in 0.0..1.0) {
            Log.e("ConfigLoader", "can't read color, value parts must be in range 0.0 - 1.0 $rawValue")
            255
        } else {
            (255F * floatPart).toInt()
        }
    }
}
