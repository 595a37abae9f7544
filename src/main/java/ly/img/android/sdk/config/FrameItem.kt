/*
 * Holds one configured frame; relativeScale defaults to 0.1, layoutMode to HORIZONTAL_INSIDE, and
 * the rest to null.
 */
package ly.img.android.sdk.config

class FrameItem {
    var identifier: String? = null
    var name: String? = null
    var thumbnailURI: URI? = null
    var imageGroups: ImageGroups? = null
    var relativeScale: Float = 0.1f
    var layoutMode: FrameLayoutMode = FrameLayoutMode.HORIZONTAL_INSIDE
}
