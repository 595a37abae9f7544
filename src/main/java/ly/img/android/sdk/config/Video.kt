/*
 * Holds video export bitRate, codec and format, each null until set; a JSON bitRate of 3.0 reads
 * as 3.
 */
package ly.img.android.sdk.config

class Video {
    var bitRate: Int? = null
    var codec: VideoCodec? = null
    var format: VideoFormat? = null
}
