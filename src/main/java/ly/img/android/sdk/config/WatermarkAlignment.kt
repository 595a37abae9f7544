/*
 * Names the five watermark positions with their hyphenated string values; forValue returns the
 * constant whose value equals the input exactly, or throws IOException.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class WatermarkAlignment(private val value: String) {
    CENTER("center"),
    TOP_LEFT("top-left"),
    TOP_RIGHT("top-right"),
    BOTTOM_LEFT("bottom-left"),
    BOTTOM_RIGHT("bottom-right");

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String) = values().firstOrNull { it.value == value }
            ?: throw IOException("Cannot deserialize WatermarkAlignment")
    }
}
