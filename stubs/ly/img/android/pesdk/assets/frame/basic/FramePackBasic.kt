// Stand-in for the editor that this library configures: a small pack with made-up ids, not the editor's.
package ly.img.android.pesdk.assets.frame.basic

import ly.img.android.pesdk.ui.panels.item.FrameItem

object FramePackBasic {
    @JvmStatic
    fun getFramePack() = listOf(FrameItem("basic_frame_wood", "Wood", null), FrameItem("basic_frame_metal", "Metal", null))
}
