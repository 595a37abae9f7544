/*
 * Maps each configured tile mode onto the editor's FrameImageGroup.TileMode through native; REPEAT
 * is the only constant.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.frame.FrameImageGroup

/**
 * How the middle image of a frame group fills the space between its start and end.
 */
enum class FrameTileMode(val native: FrameImageGroup.TileMode) {
    REPEAT(FrameImageGroup.TileMode.REPEAT)
}
