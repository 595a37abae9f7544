// Stand-in for the editor that this library configures: a small pack with made-up ids, not the editor's.
package ly.img.android.pesdk.assets.sticker.shapes

import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem

object StickerPackShapes {
    @JvmStatic
    fun getStickerPack() = listOf(ImageStickerItem("basic_sticker_circle", "Circle", null), ImageStickerItem("basic_sticker_star", "Star", null))

    @JvmStatic
    fun getStickerCategory() = StickerCategoryItem("basic_sticker_category_shapes", "Shapes", null, getStickerPack())
}
