/*
 * Holds a frame's image group for each side; a side left unset stays null.
 */
package ly.img.android.sdk.config

class ImageGroups {
    var top: FrameImageGroup? = null
    var left: FrameImageGroup? = null
    var right: FrameImageGroup? = null
    var bottom: FrameImageGroup? = null
}
