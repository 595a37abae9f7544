/*
 * Maps each configured layout mode onto the editor's CustomPatchFrameAsset.LayoutMode through
 * native; HORIZONTAL_INSIDE is the only constant, so it is the only mode a frame can get.
 */
package ly.img.android.sdk.config

import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset

/**
 * How the four image groups of a frame share the corners: with HORIZONTAL_INSIDE the top and bottom
 * groups span the full width and the left and right groups fit between them.
 */
enum class FrameLayoutMode(val native: CustomPatchFrameAsset.LayoutMode) {
    HORIZONTAL_INSIDE(CustomPatchFrameAsset.LayoutMode.HORIZONTAL_INSIDE)
}
