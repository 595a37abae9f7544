// Stand-in for the editor that this library configures: a small pack with made-up ids, not the editor's.
package ly.img.android.pesdk.assets.filter.basic

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.FilterItem
import ly.img.android.pesdk.ui.panels.item.FolderItem

object FilterPackBasic {
    /**
     * The pack's filters in their folders.
     */
    @JvmStatic
    fun getFilterPack() = listOf(
        FolderItem("basic_filter_folder_color", "Color", null, listOf(FilterItem("basic_filter_warm", "Warm"), FilterItem("basic_filter_cool", "Cool"))),
        FolderItem("basic_filter_folder_mono", "Mono", null, listOf(FilterItem("basic_filter_gray", "Gray")))
    )

    /**
     * The same filters without their folders.
     */
    @JvmStatic
    fun getFilterPackWithoutFolders(): List<AbstractIdItem> = getFilterPack().flatMap { it.itemList }
}
