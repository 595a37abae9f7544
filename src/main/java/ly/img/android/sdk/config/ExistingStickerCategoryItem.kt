/*
 * Holds a sticker category's settings. When adjustments is true, the tint mode is forced to
 * ADJUSTMENTS, and a missing thumbnail falls back to the sticker URI.
 */
package ly.img.android.sdk.config

class ExistingStickerCategoryItem {
    var identifier: String? = null
    var name: String? = null
    var tintMode: TintMode? = null
        get() = if (adjustments == true) {
            TintMode.ADJUSTMENTS
        } else {
            field
        }

    var thumbnailURI: URI? = null
        get() = field ?: stickerURI

    var stickerURI: URI? = null
    var adjustments: Boolean? = null
}
