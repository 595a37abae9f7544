// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.backend.frame

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * One side of a frame: a start image, a middle image that fills the side, and an end image.
 */
data class FrameImageGroup(val start: ImageSource?, val mid: ImageSource?, val midMode: TileMode, val end: ImageSource?) {
    enum class TileMode { REPEAT }
}

/**
 * A frame built from the image groups of its four sides.
 */
data class CustomPatchFrameAsset(
    val layoutMode: LayoutMode,
    val top: FrameImageGroup?,
    val left: FrameImageGroup?,
    val right: FrameImageGroup?,
    val bottom: FrameImageGroup?
) {
    /**
     * Which groups reach into the corners: with HORIZONTAL_INSIDE top and bottom do.
     */
    enum class LayoutMode { HORIZONTAL_INSIDE }
}
