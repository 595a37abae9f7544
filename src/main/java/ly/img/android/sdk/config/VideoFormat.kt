/*
 * Maps video container formats to and from MIME type strings; forValue matches exactly and throws
 * IOException for any string it does not list.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class VideoFormat {
    VIDEO_MP4,
    VIDEO_QUICKTIME;

    fun toValue(): String? = when (this) {
        VIDEO_MP4 -> "video/mp4"
        VIDEO_QUICKTIME -> "video/quicktime"
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun forValue(value: String): VideoFormat = when (value) {
            "video/mp4" -> VIDEO_MP4
            "video/quicktime" -> VIDEO_QUICKTIME
            else -> throw IOException("Cannot deserialize VideoFormat")
        }
    }
}
