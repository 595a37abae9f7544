// Stand-in for the editor that this library configures: not the editor itself.
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.FocusOption
import ly.img.android.pesdk.ui.panels.item.FrameItem
import ly.img.android.pesdk.ui.panels.item.FrameOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

data class UiConfigFilter(var filterList: DataSourceIdItemList<AbstractIdItem> = DataSourceIdItemList())

data class UiConfigFocus(val optionList: ArrayList<FocusOption> = ArrayList())

data class UiConfigFrame(
    val optionList: ArrayList<FrameOption> = ArrayList(),
    private var frames: DataSourceIdItemList<FrameItem> = DataSourceIdItemList<FrameItem>()
) {
    val frameList get() = frames

    fun setFrameList(frameList: DataSourceIdItemList<FrameItem>) {
        frames = frameList
    }
}

data class UiConfigSticker(
    private val stickerColorList: ArrayList<Any> = ArrayList(),
    private val optionList: ArrayList<Any> = ArrayList(),
    private val quickOptionList: ArrayList<Any> = ArrayList(),
    private var stickerLists: ArrayList<AbstractIdItem> = ArrayList()
) {
    fun getStickerColorList() = stickerColorList

    fun getOptionList() = optionList

    fun getQuickOptionList() = quickOptionList

    fun getStickerLists() = stickerLists

    fun setStickerLists(stickerLists: ArrayList<AbstractIdItem>) {
        this.stickerLists = stickerLists
    }
}

data class UiConfigComposition(
    val quickOptionList: ArrayList<Any> = ArrayList(),
    val quickOptionListTrimView: ArrayList<Any> = ArrayList()
)

data class UiConfigVideoLibrary(val videoClipLists: ArrayList<AbstractIdItem> = ArrayList())
