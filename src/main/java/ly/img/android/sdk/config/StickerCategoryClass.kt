/*
 * Holds one sticker category's identifier, name, thumbnail, items and optional provider, all
 * nullable.
 */
package ly.img.android.sdk.config

class StickerCategoryClass {
    var identifier: String? = null
    var name: String? = null
    var thumbnailURI: URI? = null
    var items: Array<ExistingStickerCategoryItem>? = null
    var provider: StickerCategoryProvider? = null
}
