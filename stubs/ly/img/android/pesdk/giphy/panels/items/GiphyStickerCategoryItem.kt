// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.giphy.panels.items

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/**
 * The sticker category whose stickers come from GIPHY, reached with [apiKey]. Nothing is fetched.
 */
class GiphyStickerCategoryItem : AbstractIdItem("giphy", "GIPHY", null) {
    var apiKey: String? = null
}
