/*
 * Holds image export quality and format, both null until set; a quality of 0.856 ends up as JPEG
 * quality 86.
 */
package ly.img.android.sdk.config

class Image {
    /**
     * A fraction from 0 to 1.
     */
    var quality: Float? = null
    var format: ImageFormat? = null
}
