// Stand-in for the editor that this library configures: a small pack with made-up ids, not the editor's.
package ly.img.android.pesdk.assets.sticker.animated

import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem

object StickerPackAnimated {
    @JvmStatic
    fun getStickerPack() = listOf(ImageStickerItem("basic_sticker_spinner", "Spinner", null))

    @JvmStatic
    fun getStickerCategory() = StickerCategoryItem("basic_sticker_category_animated", "Animated", null, getStickerPack())
}
