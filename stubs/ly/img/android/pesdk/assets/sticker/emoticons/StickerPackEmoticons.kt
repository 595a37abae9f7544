// Stand-in for the editor that this library configures: a small pack with made-up ids, not the editor's.
package ly.img.android.pesdk.assets.sticker.emoticons

import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem

object StickerPackEmoticons {
    @JvmStatic
    fun getStickerPack() = listOf(ImageStickerItem("basic_sticker_smile", "Smile", null), ImageStickerItem("basic_sticker_wink", "Wink", null))

    @JvmStatic
    fun getStickerCategory() = StickerCategoryItem("basic_sticker_category_emoticons", "Emoticons", null, getStickerPack())
}
