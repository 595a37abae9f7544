// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset

data class FocusOption(val id: Int)

data class FrameOption(val id: Int, val nameRes: Int, val icon: ImageSource?)

data class StickerOption(val id: Int)

data class StickerColorOption(val id: Int, val color: Int)

data class ActivatableOption(val id: Int, val nameRes: Int, val iconRes: Int)

data class QuickOptionItem(val id: Int, val nameRes: Int, val icon: ImageSource?)

data class ToggleOption(val id: Int, val nameRes: Int, val icon: ImageSource?)

data class HistoryOption(val id: Int, val iconRes: Int, val enabled: Boolean)

data class ColorItem(val name: String?, val color: ColorAsset)

/**
 * The entry that picks a color from the image.
 */
data class ColorPipetteItem(val nameRes: Int)

/**
 * A gap between groups of options.
 */
class SpaceItem {
    override fun toString() = "SpaceItem"

    companion object {
        /**
         * Clears [list], then adds each group's entries that are not null, with a SpaceItem between groups.
         */
        fun fillListSpacedByGroups(list: MutableList<Any>, groups: List<List<Any?>>) {
            list.clear()
            groups.forEachIndexed { index, group ->
                if (index > 0) {
                    list.add(SpaceItem())
                }
                group.filterNotNullTo(list)
            }
        }
    }
}
